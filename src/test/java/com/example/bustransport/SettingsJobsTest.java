/*
 * Robolectric tests of the settings area and the driver's other rows of 我的, run through the app's
 * screens against one backend started for the class. Each test signs up its own phone numbers,
 * logs in, and navigates with the helpers. settings opens the gear on either role's 我的; smsCheck
 * goes on from there to an SMS-checked row; more opens the driver's last row. Some tests post
 * straight to the server with post and reply to check its rules apart from the screens. Before a
 * click that opens a dialog, ShadowDialog is reset, so promptTitle and getLatestDialog refer to
 * that dialog. logInAgain ends the phone and password changes: the old credentials are refused,
 * then the new ones log in.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.bustransport.activity.ContractorActivity;
import com.example.bustransport.activity.LoginActivity;
import com.example.bustransport.activity.MainActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.fragment.CarrierCommonFragment;
import com.example.bustransport.fragment.CarrierMineFragment;
import com.example.bustransport.fragment.MineFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.host.Phone;

/**
 * J50 change the phone, J51 change the login password, J52 clear the cache, J53 legal texts and about us,
 * J54 the driver's carrier, J55 customer service, J56 feedback, J57 FAQ, J58 update check, J59 share: through the app's screens
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void startBackend() {
        // Started once before all tests and shared through the server field, so each test needs
        // numbers no other test uses.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the shared server after the last test of the class.
        server.stop();
    }

    @Test
    public void changeTheBoundPhone() {
        signUp("13400000101", "secret1");
        // The second number is registered, so binding the first account to it must be refused.
        signUp("13400000102", "secret1");
        Activity check = smsCheck(logIn("13400000101", "secret1", false), R.id.sjh_rl);
        assertEquals("13400000101", text(check, R.id.old_phone_tv));
        // wrong gives a code other than the one the server sent, which the next button refuses.
        type(check, R.id.phone_code_et, wrong(server.lastSmsCode("13400000101")));
        clickExpectingToast(check, R.id.phone_next_btn, "验证码有误");
        type(check, R.id.phone_code_et, server.lastSmsCode("13400000101"));

        Activity bind = Phone.open(clickToNextScreen(check, R.id.phone_next_btn));
        // On the bind screen the new number is typed into the view with id old_phone_tv.
        type(bind, R.id.old_phone_tv, "13400000102");
        clickExpectingToast(bind, R.id.code_tv, "验证码发送成功");
        type(bind, R.id.phone_code_et, server.lastSmsCode("13400000102"));
        clickExpectingToast(bind, R.id.complete_btn, "该手机号已注册");
        // A minute of phone time passes before the next code is requested on the same screen.
        Phone.idle(Duration.ofSeconds(60));
        type(bind, R.id.old_phone_tv, "15400000101");
        clickExpectingToast(bind, R.id.code_tv, "验证码发送成功");
        type(bind, R.id.phone_code_et, wrong(server.lastSmsCode("15400000101")));
        clickExpectingToast(bind, R.id.complete_btn, "请输入正确的验证码");
        type(bind, R.id.phone_code_et, server.lastSmsCode("15400000101"));
        // A successful change leaves for the login screen, whose intent logInAgain opens.
        Intent login = clickToNextScreen(bind, R.id.complete_btn);
        // The password is unchanged: only the phone differs between the refused and the accepted
        // login. A carrier lands on MainActivity.
        assertTrue(logInAgain(login, "13400000101", "secret1", "15400000101", "secret1", false) instanceof MainActivity);
    }

    @Test
    public void changeTheLoginPassword() {
        signUp("13400000103", "secret1");
        Activity check = smsCheck(logIn("13400000103", "secret1", true), R.id.dlmm_rl);
        type(check, R.id.phone_code_et, server.lastSmsCode("13400000103"));

        Activity password = Phone.open(clickToNextScreen(check, R.id.phone_next_btn));
        type(password, R.id.new_pwd_et, "secret2");
        type(password, R.id.confirm_pwd_et, "secret3");
        // The two password fields must match before anything is sent.
        clickExpectingToast(password, R.id.login_pwd_btn, "两次输入的密码不一致，请重新输入");
        type(password, R.id.confirm_pwd_et, "secret2");
        Intent login = clickToNextScreen(password, R.id.login_pwd_btn);
        // The driver role lands on ContractorActivity after logging in with the new password.
        assertTrue(logInAgain(login, "13400000103", "secret1", "13400000103", "secret2", true) instanceof ContractorActivity);
    }

    /** The server changes a phone or a password only after the SMS check of the user's phone. */
    @Test
    public void phoneAndPasswordChangeOnlyAfterTheSmsCheck() {
        signUp("13400000104", "secret1");
        logIn("13400000104", "secret1", false);
        // The userid comes from the shared preferences that logIn filled. Without a prior SMS
        // check, the server answers -1.
        assertEquals("-1", post("tuser/updateUserPwd.shtml", "userid", App.SP.getString("loginUserid", ""),
                "userPwdNew", "secret2", "userPwdConfirm", "secret2"));
        // A code sent to the new number alone does not unlock the phone change, because the old
        // phone has not been checked.
        assertEquals("0", post("XpSmsRecord/saveXpSmsRecord.shtml", "mobile", "15400000104", "ident", "4"));
        assertEquals("-1", post("tuser/findsaveUpdatePhone.shtml", "type", "0", "Oldphone", "13400000104", "NewPhone", "15400000104"));
        // The old password still logs in as carrier, so the refused change left it as it was.
        assertEquals("0", post("tuser/userlogin.shtml", "userMp", "13400000104", "userPwd", "secret1", "userType", "1"));
    }

    @Test
    public void cacheSizeShowsAndClearingEmptiesIt() throws Exception {
        signUp("13400000105", "secret1");
        Activity settings = settings(logIn("13400000105", "secret1", false));
        // A 2048-byte file makes the cache non-empty, so the prompt shows a size in KB.
        Files.write(new File(settings.getCacheDir(), "picture.tmp").toPath(), new byte[2048]);
        ShadowDialog.reset();
        settings.findViewById(R.id.clear_icon).performClick();
        assertEquals("清理缓存", promptTitle());
        // The size is checked only by pattern, since the cache dir may hold other files besides
        // this one.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.prompt_content).matches("当前缓存[0-9.]+KB,是否清理"));
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_positive).performClick();
        // Confirming leaves no entry at all in the cache directory.
        assertEquals(0, settings.getCacheDir().list().length);

        ShadowDialog.reset();
        settings.findViewById(R.id.clear_icon).performClick();
        // With nothing cached, the same icon opens a prompt with another title.
        assertEquals("暂无缓存", promptTitle());
    }

    @Test
    public void legalTextsAndAboutUs() {
        // The registration agreement is reached from the login screen without an account:
        // register, then the first user type.
        Activity type = Phone.open(clickToNextScreen(loginScreen(), R.id.new_register_tv));
        Activity register = Phone.open(clickToNextScreen(type, R.id.tab1_btn));
        assertLegalText(clickToNextScreen(register, R.id.register_xy_tv), "注册协议", "zhuce.html");

        signUp("13400000106", "secret1");
        Activity settings = settings(logIn("13400000106", "secret1", false));
        assertLegalText(clickToNextScreen(settings, R.id.privacy_icon), "隐私政策", "yinsi.html");
        assertLegalText(clickToNextScreen(settings, R.id.clause_icon), "服务协议", "fuwu.html");
        Activity about = Phone.open(clickToNextScreen(settings, R.id.about_us));
        assertEquals("关于我们", text(about, R.id.toolbar_title_tv));
        // withText collects views whose text equals the string; exactly one must carry the about
        // text.
        assertEquals(1, withText(about.getWindow().getDecorView(), "本平台是一款服务于货运承运商和司机的运输管理应用").size());
    }

    @Test
    public void customerServiceDialsTheHotline() {
        readyCarrier("13400000107", "晋A00107", "15900010107");
        Activity service = mineGridItem("13400000107", 8);
        Intent dial = clickToNextScreen(service, R.id.call_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills the dialer, so no call permission is needed, and the intent
        // carries the hotline number.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void driverSeesCallsAndLeavesHisCarrier() {
        // Returns the carrier's id; the driver with the second number is bound to him.
        String carrierId = carrierWithDrivers("13400000121", "15400000121");
        // The driver logs in, and this fragment shows the carrier he is bound to.
        View carrier = fragment(logIn("15400000121", "secret1", true), CarrierCommonFragment.class).getView();
        awaitText(carrier.findViewById(R.id.carrier_iphone), "13400000121");
        assertEquals("认证完成", text(carrier, R.id.carrier_permit));
        assertEquals("0辆", text(carrier, R.id.carrier_cars));
        Intent dial = clickToNextScreen(carrier.findViewById(R.id.call_phone));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13400000121", dial.getDataString());

        // Unbinding clears the carrier card and swaps in the empty layout.
        clickExpectingToast(carrier.findViewById(R.id.carrier_remove), "解绑成功");
        assertEquals(View.VISIBLE, carrier.findViewById(R.id.zwsj_layout).getVisibility());
        // The default is null, so the assertion fails if the key was removed rather than set to an
        // empty string.
        assertEquals("", App.SP.getString("loginUserid2", null));
        // On the server, the carrier's driver list no longer holds him.
        assertEquals(0, reply("HxDrivers/findHxDriversList.shtml", "userid", carrierId, "pageNo", "1", "userName", "")
                .getJSONArray("data").size());
    }

    @Test
    public void feedbackIsRecordedAndAnEmptyTextRefused() {
        signUp("13400000108", "secret1");
        Activity feedback = Phone.open(clickToNextScreen(more(logIn("13400000108", "secret1", true)), R.id.complaints));
        // The form checks the text first, then the phone, and only sends once both are filled.
        clickExpectingToast(feedback, R.id.fk_btn, "反馈的内容不能为空");
        type(feedback, R.id.info_edt, "装货点排队太久，希望能预约装货时间。");
        clickExpectingToast(feedback, R.id.fk_btn, "手机号不能为空");
        type(feedback, R.id.phone_edt, "15400000108");
        clickExpectingToast(feedback, R.id.fk_btn, "反馈成功，您的意见我们会虚心接受的");
        assertTrue(feedback.isFinishing());
        // The server keeps each feedback as text and phone, under the account that sent it.
        assertArrayEquals(new String[]{"装货点排队太久，希望能预约装货时间。", "15400000108"}, server.feedback("13400000108").get(0));
    }

    @Test
    public void faqShows() {
        signUp("13400000109", "secret1");
        Activity faq = Phone.open(clickToNextScreen(more(logIn("13400000109", "secret1", true)), R.id.question));
        assertEquals("常见问题", text(faq, R.id.toolbar_title_tv));
        for (String topic : new String[]{"注册", "认证", "车源", "派车", "磅单", "银行卡", "运费"}) {
            // Each topic must appear as the exact text of at least one view. The topic is passed
            // as the message, so a failure names it.
            assertFalse(topic, withText(faq.getWindow().getDecorView(), topic).isEmpty());
        }
    }

    @Test
    public void updateCheckAnswers() {
        signUp("13400000110", "secret1");
        Activity more = more(logIn("13400000110", "secret1", true));
        ShadowDialog.reset();
        more.findViewById(R.id.update_version).performClick();
        // The update check answers with a prompt dialog whose title says the version is current.
        assertEquals("当前为最新版本", promptTitle());
    }

    /** WeChat is not on the phone: the SDK refuses each request as it does there, after the page has handed it over. */
    @Test
    public void shareHandsTheWebPageToWeChatChatAndMoments() {
        signUp("13400000111", "secret1");
        Activity more = more(logIn("13400000111", "secret1", true));
        // The chat and the moments button each go through the same open, tap, check steps.
        for (int button : new int[]{R.id.t1_img, R.id.t2_img}) {
            more.findViewById(R.id.share_frind).performClick();
            PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(share.isShowing());
            // Clearing the log first means only this tap's SDK lines are read.
            ShadowLog.clear();
            share.getContentView().findViewById(button).performClick();
            // Tapping a target closes the popup before the request goes to the SDK.
            assertFalse(share.isShowing());
            List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
            // Only the SDK's last line is checked: the refusal that follows the hand-over.
            assertEquals("sendReq failed for wechat app signature check failed", sdk.get(sdk.size() - 1).msg);
        }
    }

    /** The settings screen, from the gear on 我的 of either role. */
    private static Activity settings(Activity main) {
        // The carrier's main screen is MainActivity with MineFragment; any other main screen is
        // taken as the driver's, with CarrierMineFragment.
        View mine = main instanceof MainActivity ? fragment(main, MineFragment.class).getView()
                : fragment(main, CarrierMineFragment.class).getView();
        return Phone.open(clickToNextScreen(mine.findViewById(R.id.mine_set_img)));
    }

    /** The SMS check that a row of 账号管理 opens from the settings, once it has sent the code to the user's phone. */
    private static Activity smsCheck(Activity main, int row) {
        Activity account = Phone.open(clickToNextScreen(settings(main), R.id.account_number));
        Activity check = Phone.open(clickToNextScreen(account, row));
        // The code is sent before returning, so callers can read it from server.lastSmsCode.
        clickExpectingToast(check, R.id.code_tv, "验证码发送成功");
        return check;
    }

    /** A change ends on the login screen: the old phone and password no longer log in, the new ones do. */
    private static Activity logInAgain(Intent next, String oldPhone, String oldPassword, String phone, String password,
            boolean driver) {
        Activity login = Phone.open(next);
        assertTrue(login instanceof LoginActivity);
        // userType is 2 for the driver role and 1 for the carrier, matching the role logIn then
        // uses.
        assertEquals("-1", post("tuser/userlogin.shtml", "userMp", oldPhone, "userPwd", oldPassword, "userType", driver ? "2" : "1"));
        return logIn(login, phone, password, driver);
    }

    /** 更多, the last row of the driver's 我的. */
    private static Activity more(Activity driver) {
        ListView rows = fragment(driver, CarrierMineFragment.class).getView().findViewById(R.id.zhuye_layout_lv);
        // Position 3 is the fourth row; Phone.follow then opens the screen the driver's activity
        // started.
        rows.performItemClick(null, 3, 3);
        return Phone.follow(driver);
    }

    private static void assertLegalText(Intent intent, String title, String page) {
        Activity clause = Phone.open(intent);
        assertEquals(title, text(clause, R.id.toolbar_title_tv));
        // The shadow WebView records the URL the legal screen loaded, without rendering it.
        String url = shadowOf((WebView) clause.findViewById(R.id.clause_webview)).getLastLoadedUrl();
        // Each legal text is a static page on the server, named by the page argument.
        assertEquals(server.baseUrl() + "static/" + page, url);
        // Fetching the same URL over HTTP proves the server serves it, with a title equal to the
        // screen's. try-with-resources closes the response.
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, served.code());
            assertTrue(served.body().string().contains("<title>" + title + "</title>"));
        } catch (IOException e) {
            // A network failure turns into a test failure that carries the cause.
            throw new AssertionError(e);
        }
    }
}
