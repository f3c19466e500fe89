/*
 * Drives login, registration and password reset through the app's activities under Robolectric,
 * against a backend started once for the class. Each test signs up its own phone number first, so
 * the tests share the backend but not accounts. Results are checked through toasts, next-screen
 * intents, shared preferences and direct posts to the login endpoint.
 */
package com.example.bustransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.example.bustransport.Jobs.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.bustransport.activity.ContractorActivity;
import com.example.bustransport.activity.LoginActivity;
import com.example.bustransport.activity.MainActivity;
import com.example.bustransport.activity.RegisterInfoActivity;
import com.example.bustransport.activity.UserClauseActivity;
import com.example.bustransport.application.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Phone;

/** J2 log in, J3 register, J4 reset a forgotten password: through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startBackend() {
        // server comes from the static import of Jobs, and the shared helpers read it, so it has
        // to be set before any test runs.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void logInAsEitherRoleAfterTheScreensChecks() throws Exception {
        signUp("13800000001", "secret1");
        Activity login = loginScreen();
        // Each step fixes the field the previous toast complained about, so only the next rule
        // fails: empty phone, seven-digit phone, five-character password, then a wrong password.
        type(login, R.id.phone_edt, "");
        clickExpectingToast(login, R.id.bt_login, "请输入手机号");
        type(login, R.id.phone_edt, "1380000");
        clickExpectingToast(login, R.id.bt_login, "请输入正确的手机号");
        type(login, R.id.phone_edt, "13800000001");
        type(login, R.id.password_edt, "12345");
        clickExpectingToast(login, R.id.bt_login, "密码不少于6位");
        type(login, R.id.password_edt, "secret2");
        clickExpectingToast(login, R.id.bt_login, "密码错误");

        type(login, R.id.password_edt, "secret1");
        assertEquals(MainActivity.class.getName(), clickToNextScreen(login, R.id.bt_login).getComponent().getClassName());
        assertEquals("1", App.SP.getString("userType", ""));
        assertTrue(App.SP.getString("token", "").length() > 5);

        // Checking cyr_rudiobtn logs the same account in as role "2", which opens
        // ContractorActivity instead, with no second sign-up needed.
        login.findViewById(R.id.cyr_rudiobtn).performClick();
        assertEquals(ContractorActivity.class.getName(), clickToNextScreen(login, R.id.bt_login).getComponent().getClassName());
        assertEquals("2", App.SP.getString("userType", ""));
    }

    @Test
    public void registerWithSmsCodeThenVerification() {
        signUp("13800000002", "secret1");
        // The path to the form is login screen, then the type chooser's first tab. The clause link
        // is checked as an intent only, so the form stays open.
        Activity type = Phone.open(clickToNextScreen(loginScreen(), R.id.new_register_tv));
        Activity register = Phone.open(clickToNextScreen(type, R.id.tab1_btn));
        assertEquals(UserClauseActivity.class.getName(), clickToNextScreen(register, R.id.register_xy_tv).getComponent().getClassName());

        type(register, R.id.register_phone_edt, "13800000002");
        // The number signed up above is refused a code, and the next number is fresh.
        clickExpectingToast(register, R.id.yzm_btn, "手机号已存在，请重新输入");
        type(register, R.id.register_phone_edt, "13800000003");
        clickExpectingToast(register, R.id.yzm_btn, "验证码发送成功");
        type(register, R.id.login_password_edt, "secret3");
        type(register, R.id.qr_password_edt, "secret3");
        register.findViewById(R.id.gx_check).performClick();
        // The code passed through wrong is expected to be refused before the real code is typed.
        type(register, R.id.code_edt, wrong(server.lastSmsCode("13800000003")));
        clickExpectingToast(register, R.id.bt_register, "验证码有误");

        type(register, R.id.code_edt, server.lastSmsCode("13800000003"));
        Intent info = clickToNextScreen(register, R.id.bt_register);
        assertTrue(Phone.open(info) instanceof RegisterInfoActivity);
        // The info screen gets type "0" and the phone is kept in preferences. The direct login
        // post then shows that the new account accepts the new password.
        assertEquals("0", info.getStringExtra("type"));
        assertEquals("13800000003", App.SP.getString("userphone", ""));
        assertEquals("0", post("tuser/userlogin.shtml", "userMp", "13800000003", "userPwd", "secret3", "userType", "1"));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        signUp("13800000004", "oldpass");
        Activity login = loginScreen();
        type(login, R.id.phone_edt, "13800000004");
        Activity retrieve = Phone.open(clickToNextScreen(login, R.id.forget_password_tv));
        assertEquals("13800000004", ((EditText) retrieve.findViewById(R.id.forget_phone_edt)).getText().toString());
        clickExpectingToast(retrieve, R.id.yzm_btn, "验证码发送成功");
        type(retrieve, R.id.code_edt, server.lastSmsCode("13800000004"));
        type(retrieve, R.id.new_password_edt, "newpass");
        type(retrieve, R.id.affirm_edt, "newpass");
        assertEquals(LoginActivity.class.getName(), clickToNextScreen(retrieve, R.id.next_btn).getComponent().getClassName());

        // Status "-1" for the old password and "0" for the new one show that the reset replaced
        // the password.
        assertEquals("-1", post("tuser/userlogin.shtml", "userMp", "13800000004", "userPwd", "oldpass", "userType", "1"));
        assertEquals("0", post("tuser/userlogin.shtml", "userMp", "13800000004", "userPwd", "newpass", "userType", "1"));
    }
}
