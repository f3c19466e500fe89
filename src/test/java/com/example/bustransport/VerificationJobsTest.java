/*
 * Drives the app through its screens as a user would, using the shared helpers imported from Jobs,
 * to check identity verification from start to finish. It covers an individual's one-screen form,
 * a company's two-screen form, and the profile the backend keeps afterwards. One backend on a free
 * port serves every test in the class. Before each test, permissions are granted and the album is
 * filled with four single-colour pictures, which the form tests choose by index. The third test
 * posts straight to SAVE and checks the server's refusals before one accepted save.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.alibaba.fastjson.JSONObject;
import com.example.bustransport.activity.EnterpriseAuthenticationActivity;
import com.example.bustransport.activity.LoginActivity;
import com.example.bustransport.activity.PersonageAuthenticationActivity;
import com.example.bustransport.activity.RegisterInfoActivity;
import com.example.bustransport.fragment.MineFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import standin.host.Phone;

/**
 * J46 an individual's and J47 a company's verification, from the verification gate through the forms (ID card
 * through the camera screen and recognition, the other pictures from the album) to the platform's review; and the
 * server's rules for a verification. Pictures carry pixels only in the native graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Phone.Lens.class)
public class VerificationJobsTest {

    /**
     * Front side of the card as key:value lines; the tests expect recognition to fill the name,
     * sex and number fields from it, and the company screen also fills the address.
     */
    private static final String FRONT = "姓名:李娜\n性别:女\n民族:汉\n出生:19920304\n住址:北京市海淀区中关村大街2号\n公民身份号码:110108199203041226";
    /**
     * Back side of the card, shot after the front in both form tests.
     */
    private static final String BACK = "签发机关:北京市公安局海淀分局\n签发日期:20160301\n失效日期:20360301";
    /**
     * Save endpoint that the third test posts to directly, given relative to the backend's base
     * URL.
     */
    private static final String SAVE = "tuser/saveEnterpriseinfo.shtml";

    @BeforeClass
    public static void startBackend() {
        // Port 0 lets the backend choose a free port; the server is kept in the statically
        // imported server field so tests can call review and baseUrl on it.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        // The single backend stops only after the last test, so every test shares its users and
        // uploads.
        server.stop();
    }

    @Before
    public void userAllowsCameraAlbumAndLocation() {
        // Granted before each test so the app's permission checks for camera, album and location
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION);
        // Four album pictures, so the index arguments 0 to 3 given to pickPicture and pickUploaded
        // each select one of these colours.
        Phone.album(photo(Color.BLUE), photo(Color.GREEN), photo(Color.YELLOW), photo(Color.CYAN));
    }

    @Test
    public void anIndividualVerifiesAndThePlatformApproves() {
        // Signed up without a third argument; the company test passes "1" there and later finds
        // identityType 1 saved.
        signUp("13000000001", "secret1");
        Activity form = verificationForm("13000000001");
        // The individual form submits in one step, so its button reads submit, where the company
        // form's reads next step.
        assertEquals("提交", text(form, R.id.next_btn));
        // Front shot first; the recognised fields are checked together after the back shot.
        upload(takeCard(form, R.id.sfz_img, qr(FRONT)));
        upload(takeCard(form, R.id.sfzf_img, qr(BACK)));
        assertEquals("李娜 女 110108199203041226", texts(form, R.id.personal_name_edt, R.id.xb_xz_tv,
                R.id.personal_certificates_number_edt));
        // A seven-digit number is refused before the eleven-digit one is accepted; the next
        // refusal then names the missing qualification certificate picture.
        type(form, R.id.edit_text_phone, "1300000");
        clickExpectingToast(form, R.id.next_btn, "请输入正确的手机号");
        type(form, R.id.edit_text_phone, "13000000001");
        clickExpectingToast(form, R.id.next_btn, "请上传从业资格证");
        pickUploaded(form, form.findViewById(R.id.cyzgz_img), 0);
        type(form, R.id.personal_phone_edt, "顺达物流有限公司");
        pickPicture(form, R.id.driving_img, 1);
        type(form, R.id.edit_text_driving, "110108001234");
        pickPicture(form, R.id.licence_img, 2);
        pickUploaded(form, form.findViewById(R.id.mancar_img), 3);
        pickUploaded(form, form.findViewById(R.id.lease_img), 0);
        pickUploaded(form, form.findViewById(R.id.yyz_lease_img), 1);
        type(form, R.id.edit_text_special, "个体货运");
        type(form, R.id.edit_text_manage, "京交运管许可字110108001号");
        confirmPicker(form, R.id.cz_layouty);
        type(form, R.id.personal_region_edt, "北京市东城区");
        type(form, R.id.personal_detailsadd_edt, "东直门大街1号");
        // With every field and picture in place, the success toast shows and the form closes.
        clickExpectingToast(form, R.id.next_btn, "认证成功");
        assertTrue(form.isFinishing());

        JSONObject kept = profile("13000000001");
        // userAuth is 2 right after submission, and the gate reports the review in progress until
        // the platform reviews.
        assertEquals(2, kept.getIntValue("userAuth"));
        assertEquals("李娜 女 110108199203041226 顺达物流有限公司 京交运管许可字110108001号 北京市 东城区 东直门大街1号",
                fields(kept, "realName", "sex", "idNumber", "enterpriseName", "TranspermitNumber", "provincename",
                        "areanoname", "address"));
        // The picture field keeps a URL under the backend's upload folder.
        assertTrue(kept.getString("Transpermit").startsWith(server.baseUrl() + "upload/"));
        assertEquals("当前用户信息认证审核中……", gateTitle(Phone.launch()));
        // Review result 1 changes the gate title on the next launch.
        server.review("13000000001", 1);
        assertEquals("温馨提示", gateTitle(Phone.launch()));

        // While the personal screen opens, the server property points at port 1 on the local host,
        // so its requests cannot reach the backend; the old value is restored right after, and the
        // region choice is checked in that state.
        String api = System.getProperty("bustransport.server");
        System.setProperty("bustransport.server", "http://127.0.0.1:1/");
        Activity personal = Phone.open(new Intent(RuntimeEnvironment.getApplication(), PersonageAuthenticationActivity.class));
        Phone.idle(Duration.ofSeconds(1));
        System.setProperty("bustransport.server", api);
        // Indexes 0, 0, 1 choose province, city and district, giving the text asserted next.
        pick(personal.findViewById(R.id.cz_layouty_ju), 0, 0, 1);
        assertEquals("北京市 北京市 西城区", text(personal, R.id.add_tv_ju));
    }

    @Test
    public void aCompanyVerifiesInTwoStepsAndLogsInVerified() {
        // The third argument "1" makes this a company account; the profile later shows
        // identityType 1.
        signUp("13000000002", "secret1", "1");
        Activity form = verificationForm("13000000002");
        assertEquals("下一步", text(form, R.id.next_btn));
        type(form, R.id.certificate_edt, "顺达物流有限公司");
        type(form, R.id.certificate_name_edt, "王强");
        type(form, R.id.papers_name_edt, "91110108MA01ABCD2X");
        type(form, R.id.phone_name_edt, "13000000002");
        type(form, R.id.papers_mun_edt, "110108005678");
        type(form, R.id.permission_mun_edt, "京交运管许可字110108002号");
        confirmPicker(form, R.id.layout_area);
        type(form, R.id.location_edt, "中关村大街8号");
        // The first screen's next button opens the second screen and closes the first.
        Activity company = Phone.open(clickToNextScreen(form, R.id.next_btn));
        assertTrue(company instanceof EnterpriseAuthenticationActivity);
        assertTrue(form.isFinishing());

        // An empty second screen is refused first for the legal representative's name, which card
        // recognition then fills.
        clickExpectingToast(company, R.id.next_btn, "请输入法定代表人名称");
        upload(takeCard(company, R.id.legal_img, qr(FRONT)));
        upload(takeCard(company, R.id.legal_fimg, qr(BACK)));
        // Here recognition also fills the address from the front side; the expected order is name,
        // number, sex, address.
        assertEquals("李娜 110108199203041226 女 北京市海淀区中关村大街2号", texts(company, R.id.enterprise_name_edt,
                R.id.enterprise_identity_mun_edt, R.id.property_sex_edt, R.id.address_edt));
        pickPicture(company, R.id.yyzz_img, 0);
        type(company, R.id.legal_name2_edt, "王强");
        type(company, R.id.legal_phone2_edt, "13000000002");
        pickPicture(company, R.id.legal_driving_img, 1);
        pickUploaded(company, company.findViewById(R.id.deal_img), 2);
        pickPicture(company, R.id.yuns_img, 3);
        pickUploaded(company, company.findViewById(R.id.vehicle_img), 0);
        pickUploaded(company, company.findViewById(R.id.Man_car_img), 1);
        pickUploaded(company, company.findViewById(R.id.guan_ka_img), 2);
        pickPicture(company, R.id.qualifications_img, 3);
        pickUploaded(company, company.findViewById(R.id.yyzse_img), 0);
        type(company, R.id.property_edt, "普通货运");
        type(company, R.id.property_lianxi_edt, "王强");
        type(company, R.id.business_license_edt, "京交运管许可字110108003号");
        confirmPicker(company, R.id.layout_address_j);
        // Toasts are cleared so the success toast read after the click comes from this submission.
        ShadowToast.reset();
        Activity login = Phone.open(clickToNextScreen(company, R.id.next_btn));
        assertTrue(login instanceof LoginActivity);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());

        JSONObject kept = profile("13000000002");
        // legalPerson comes from the card, while enterpriseName, creditcode, the permit number and
        // the address come from the first screen's typed fields.
        assertEquals("2 1 顺达物流有限公司 李娜 91110108MA01ABCD2X 京交运管许可字110108002号 北京市 中关村大街8号",
                fields(kept, "userAuth", "identityType", "enterpriseName", "legalPerson", "creditcode",
                        "TranspermitNumber", "provincename", "address"));
        assertTrue(kept.getString("entLicense").startsWith(server.baseUrl() + "upload/"));
        server.review("13000000002", 1);
        // After approval, a fresh login shows the mine tab's verification status as complete once
        // the screen catches up.
        MineFragment mine = fragment(logIn(login, "13000000002", "secret1", false), MineFragment.class);
        awaitText(mine.getView().findViewById(R.id.rz_type), "认证完成");
    }

    @Test
    public void theServerKeepsAVerificationWithItsIdCardAndUploadedPicturesOnly() {
        signUp("13000000003", "secret1");
        String userid = userid("13000000003");
        // One uploaded picture serves as both sides of the card.
        String card = uploaded(photo(Color.RED));
        // userid 0 matches no user, so the save is refused before any other check is reported.
        assertEquals("用户不存在", msg(SAVE, "userid", "0", "idPositive", card, "idOpposite", card,
                "realName", "李娜", "idNumber", "110108199203041226"));
        // Without idNumber the save is refused.
        assertEquals("请上传身份证并填写姓名和身份证号", msg(SAVE, "userid", userid, "idPositive", card, "idOpposite", card,
                "realName", "李娜"));
        // A path with no uploaded file behind it is refused, even with every text field present.
        assertEquals("图片不存在，请重新上传", msg(SAVE, "userid", userid, "idPositive", card, "idOpposite", "upload/none.jpg",
                "realName", "李娜", "idNumber", "110108199203041226"));
        // None of the refusals changed the stored status.
        assertEquals(0, profile("13000000003").getIntValue("userAuth"));
        // The accepted save answers "0"; the names kept for the region are 北京市 朝阳区, not the 别处
        // sent with code 110105.
        assertEquals("0", post(SAVE, "userid", userid, "identityType", "0", "idPositive", card, "idOpposite", card,
                "realName", "李娜", "idNumber", "110108199203041226", "laundry", "{\"emptyPort3\":\"110105\",\"emptyPort3name\":\"别处\"}"));
        assertEquals("2 北京市 朝阳区", fields(profile("13000000003"), "userAuth", "provincename", "areanoname"));
    }

    /** Logs in from the start as the carrier; the find-goods tab's verification gate opens the verification form. */
    private static Activity verificationForm(String phone) {
        // An unverified user meets the identity-verification gate, and its positive button opens
        // the form.
        assertEquals("身份认证", gateTitle(logIn(phone, "secret1", false)));
        Activity form = Phone.open(clickToNextScreen(ShadowDialog.getLatestDialog().findViewById(R.id.prompt_positive)));
        assertTrue(form instanceof RegisterInfoActivity);
        return form;
    }

    /**
     * Joins the values with single spaces in key order so one assertion checks many fields; a
     * missing key adds the text null, since String.join writes null elements that way.
     */
    private static String fields(JSONObject o, String... keys) {
        ArrayList<String> values = new ArrayList<>();
        for (String k : keys) {
            values.add(o.getString(k));
        }
        return String.join(" ", values);
    }
}
