/*
 * Robolectric tests that drive the profile screen and the avatar change through the app, against a
 * backend that is started once for the class and shared through the server field. The first test
 * sets up the server state directly: it uploads four pictures, posts a verification with them, and
 * has the server review it. It then checks what the profile and the full-screen viewer show. The
 * second test changes the avatar twice: from the album as carrier, then with the camera as driver.
 * It waits each time until the server reports a new head URL that the avatar view also requests.
 * The helpers compare a view's Fresco request with a URL, read a picture's centre colour, and read
 * the viewer's counter.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.bustransport.activity.UserInfoActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.fragment.CarrierMineFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


import standin.host.Phone;

/**
 * J48 the profile with the certificates a verification kept, a picture full screen; J49 the avatar, the carrier's
 * on the profile and the driver's on his last tab, from the album or the camera. Pictures carry pixels only in the
 * native graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before all tests of the class, so every test shares one server and must use
        // its own phone numbers.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after the last test, stopping the server the class shared.
        server.stop();
    }

    @Before
    public void userAllowsCameraAndAlbum() {
        // Runs before each test, so the album and camera pickers find both permissions already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void theProfileShowsTheVerifiedCompanyAndAPictureFullScreen() {
        signUp("13000000011", "secret1", "1");
        // Each picture is a solid different colour, so each certificate view can be matched to
        // exactly one uploaded file.
        String[] pictures = {uploaded(photo(Color.RED)), uploaded(photo(Color.GREEN)), uploaded(photo(Color.BLUE)),
                uploaded(photo(Color.YELLOW))};
        // Posting the verification straight to the server skips the verification screens; the JSON
        // area codes in it come back on the profile as the joined place names checked below.
        assertEquals("0", post("tuser/saveEnterpriseinfo.shtml", "userid", userid("13000000011"),
                "identityType", "1", "realName", "李娜", "idNumber", "110108199203041226", "idPositive", pictures[0],
                "idOpposite", pictures[1], "enterpriseName", "顺达物流有限公司", "legalPerson", "李娜", "entLicense", pictures[2],
                "transpermit", pictures[3], "permrtNumber", "京交运管许可字110108002号", "laundry",
                "{\"emptyPort1\":\"110000\",\"emptyPort2\":\"110100\",\"emptyPort3\":\"110108\"}", "laundryX", "中关村大街8号"));
        // The server reviews the verification before the login passes the gate, so the profile
        // loads reviewed data.
        server.review("13000000011", 1);
        pastTheGate("13000000011", "晋A00011", "15900010011");

        Activity profile = mineGridItem("13000000011", 0);
        assertTrue(profile instanceof UserInfoActivity);
        // The profile fills its views after the server answers, so the test waits on the name
        // before reading the other texts at once.
        awaitText(profile.findViewById(R.id.user_name), "李娜");
        assertEquals("110108199203041226 顺达物流有限公司 李娜 京交运管许可字110108002号 北京市-北京市-海淀区", texts(profile,
                R.id.user_card, R.id.user_qymc, R.id.user_qyfr, R.id.user_xkzh, R.id.user_adre));
        // The views are in the same order as pictures, so views[i] must request pictures[i].
        int[] views = {R.id.user_card_z, R.id.user_card_f, R.id.yyzz, R.id.dlysxkz};
        for (int i = 0; i < views.length; i++) {
            // The uploaded value carries quotes, which are stripped before it is joined to the
            // server's base URL.
            assertTrue(shows(profile.findViewById(views[i]), server.baseUrl() + pictures[i].replace("\"", "")));
        }

        Activity viewer = Phone.open(clickToNextScreen(profile, R.id.yyzz));
        ViewGroup root = (ViewGroup) viewer.findViewById(android.R.id.content);
        // The viewer's content holds one group whose first child is the pager and whose second is
        // the counter read by count.
        ViewPager pager = (ViewPager) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        // The viewer opens on the tapped picture, the business licence, which is index 2 of the
        // four.
        assertEquals(2, pager.getCurrentItem());
        View page = null;
        // A ViewPager keeps neighbouring pages as children, so the page on screen is the child
        // whose left edge equals the pager's scroll offset; if none matches, page stays null and
        // shows fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            page = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : page;
        }
        assertTrue(shows(page, server.baseUrl() + pictures[2].replace("\"", "")));
        // Zero-based item 2 shows as one-based 3, out of the four pictures the verification kept.
        assertEquals("3/4", count(viewer));
    }

    /** The carrier is an individual: his profile shows the company name he verified with, and his three certificates. */
    @Test
    public void changeTheAvatarAsCarrierFromTheAlbumAndAsDriverWithTheCamera() {
        signUp("13000000012", "secret1", "1");
        String picture = uploaded(photo(Color.BLUE));
        // Identity type 0 with one picture for both ID sides and the permit. The profile then has
        // three certificates, not four.
        assertEquals("0", post("tuser/saveEnterpriseinfo.shtml", "userid", userid("13000000012"), "identityType", "0",
                "realName", "王强", "idNumber", "140105198805061234", "idPositive", picture, "idOpposite", picture,
                "enterpriseName", "王强货运部", "transpermit", picture));
        server.review("13000000012", 1);
        pastTheGate("13000000012", "晋A00012", "15900010012");
        Activity profile = mineGridItem("13000000012", 0);
        awaitText(profile.findViewById(R.id.user_qymc), "王强货运部");
        // Besides the text, the company row must actually be visible for this kind of carrier.
        assertTrue(profile.findViewById(R.id.user_qymc).isShown());
        // Queues a green photo for the album, which the avatar pick then receives.
        Phone.album(photo(Color.GREEN));
        pickUploaded(profile, profile.findViewById(R.id.uesr_head), 0);
        // An empty before accepts the first head URL the server reports, once the avatar requests
        // it too.
        String green = newHead(profile.findViewById(R.id.uesr_head), "13000000012", "");
        assertEquals(Color.GREEN, color(green));
        // Three certificates, the front card first: the viewer opened from it counts 1 of 3.
        assertEquals("1/3", count(Phone.open(clickToNextScreen(profile, R.id.user_card_z))));

        // Removing the stored token means the next logIn goes through the login screen, this time
        // in the driver role.
        App.SP.edit().remove("token").commit();
        Activity driver = logIn("13000000012", "secret1", true);
        // The driver's last tab is a CarrierMineFragment, whose head view takes the camera shot.
        View head = fragment(driver, CarrierMineFragment.class).getView().findViewById(R.id.uesr_head);
        shootUploaded(driver, head, photo(Color.RED));
        // Passing the green URL as before makes the wait end only once the server has replaced it.
        assertEquals(Color.RED, color(newHead(head, "13000000012", green)));
    }

    /** The full-screen viewer's count: this picture's place among all. */
    private static String count(Activity viewer) {
        ViewGroup root = (ViewGroup) viewer.findViewById(android.R.id.content);
        // The counter TextView is the second child of the group under the viewer's content view.
        return ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /** Waits until the server answers a head picture other than the one before and the avatar shows it; answers its URL. */
    private static String newHead(View head, String phone, String before) {
        String[] url = new String[1];
        // The one-element array lets the polled lambda keep the latest URL. The && means the
        // avatar is checked only once the server's URL has changed. Polling ends when both hold.
        Phone.await(() -> !(url[0] = profile(phone).getString("userHead")).equals(before) && shows(head, url[0]));
        return url[0];
    }

    /** The colour of the picture at this URL, at its centre, each channel rounded to full or none. */
    private static int color(String url) {
        // Reads the pixel at the centre of the picture at this URL.
        int pixel = centreColour(url);
        // Rounding snaps each channel to 0 or 255, so small encoding shifts still compare equal.
        // For example, a red of 240 gives 0.94, which rounds to 255, and a green of 20 gives 0.08,
        // which rounds to 0. Color.rgb sets full alpha.
        return Color.rgb(Math.round(Color.red(pixel) / 255f) * 255, Math.round(Color.green(pixel) / 255f) * 255,
                Math.round(Color.blue(pixel) / 255f) * 255);
    }

    /** Whether the picture view asks the image pipeline for this URL. */
    private static boolean shows(View view, String url) {
        // The instanceof check comes first, so a view with another controller, or none, answers
        // false instead of failing the cast. The request is compared with one built fresh for the
        // URL.
        return ((SimpleDraweeView) view).getController() instanceof PipelineDraweeController
                && ((PipelineDraweeController) ((SimpleDraweeView) view).getController())
                .isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(url).build());
    }
}
