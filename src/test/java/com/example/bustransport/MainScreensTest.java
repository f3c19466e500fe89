/*
 * Drives the app's two main screens end to end under Robolectric against one backend started once
 * for the class and held in the shared `server` field. Each test signs up a fresh phone number so
 * the accounts do not collide, then logs in through the shared job helpers. Those helpers return
 * the opened screen; the tests assert on its tabs, on the verification-gate prompts, on role
 * switching and on logging out. After log-out, the stored login keys must be gone and the backend
 * must answer -1 for the old token.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.example.bustransport.activity.AccountActivity;
import com.example.bustransport.activity.CarsManageActivity;
import com.example.bustransport.activity.ContractorActivity;
import com.example.bustransport.activity.DriverManageActivity;
import com.example.bustransport.activity.LoginActivity;
import com.example.bustransport.activity.MainActivity;
import com.example.bustransport.activity.RegisterInfoActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.fragment.CarrierMineFragment;
import com.example.bustransport.fragment.MineFragment;
import com.example.bustransport.fragment.WaybillFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.host.Phone;

/** The two main screens with their tabs; J45 verification gate, J5 switch role, J6 log out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @BeforeClass
    public static void startBackend() {
        // One backend serves every test in the class, so each test uses its own phone number to
        // avoid sharing account state.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void bothMainScreensOpenWithAllTheirTabs() {
        signUp("13900000001", "secret1");
        // The login with false opens a screen with five tabs, one of which holds a
        // WaybillFragment; its own pager must show seven tabs.
        assertTabsLaidOut(logIn("13900000001", "secret1", false), 5);
        ViewPager waybills = fragment(Phone.launch(), WaybillFragment.class).getView().findViewById(R.id.waybill_pager);
        assertEquals(7, waybills.getAdapter().getCount());

        signUp("13900000002", "secret1");
        // The second account logs in without the first account's stored session token.
        App.SP.edit().remove("token").commit();
        // The login with true opens a screen with four tabs.
        assertTabsLaidOut(logIn("13900000002", "secret1", true), 4);
    }

    /** Each prompt of the gate in turn, as the carrier gets his verification, an audited vehicle, a driver; each opens its screen. */
    @Test
    public void verificationGateOnTheFindGoodsTab() {
        signUp("13900000003", "secret1");
        Activity main = logIn("13900000003", "secret1", false);
        assertEquals("身份认证", gateTitle(main));
        assertTrue(promptConfirmed() instanceof RegisterInfoActivity);

        // Each review status given to the server changes the gate's title on the next launch: 2, 3
        // and 1 each yield a different title.
        server.review("13900000003", 2);
        assertEquals("当前用户信息认证审核中……", gateTitle(Phone.launch()));
        server.review("13900000003", 3);
        assertEquals("当前用户信息无法认证，请联系客服", gateTitle(Phone.launch()));

        server.review("13900000003", 1);
        assertEquals("温馨提示", gateTitle(Phone.launch()));
        assertTrue(promptConfirmed() instanceof CarsManageActivity);

        // After approval the gate asks in turn for a vehicle, then for a driver once the vehicle
        // is audited, then leads to the account screen.
        String userid = userid("13900000003");
        addVehicle(userid, "晋A10003");
        server.auditVehicle("晋A10003", 2);
        assertEquals("温馨提示", gateTitle(Phone.launch()));
        assertTrue(promptConfirmed() instanceof DriverManageActivity);

        addDrivers(userid, "15900010003");
        assertEquals("温馨提示", gateTitle(Phone.launch()));
        assertTrue(promptConfirmed() instanceof AccountActivity);
    }

    @Test
    public void switchRoleBothWays() {
        signUp("13900000004", "secret1");
        Activity main = logIn("13900000004", "secret1", false);
        // Switching from the main screen leads to ContractorActivity and stores userType "2";
        // switching back leads to MainActivity and stores "1".
        Activity driver = Phone.open(clickToNextScreen(fragment(main, MineFragment.class).getView().findViewById(R.id.switch_btn)));
        assertTrue(driver instanceof ContractorActivity);
        assertEquals("2", App.SP.getString("userType", ""));
        Activity carrier = Phone.open(clickToNextScreen(fragment(driver, CarrierMineFragment.class).getView().findViewById(R.id.switch_btn)));
        assertTrue(carrier instanceof MainActivity);
        assertEquals("1", App.SP.getString("userType", ""));
    }

    @Test
    public void logOutFromEitherRole() {
        signUp("13900000005", "secret1");
        logOut(fragment(logIn("13900000005", "secret1", false), MineFragment.class).getView().findViewById(R.id.bt_esc));
        logOut(fragment(logIn("13900000005", "secret1", true), CarrierMineFragment.class).getView().findViewById(R.id.bt_esc));
    }

    private static void logOut(android.view.View escButton) {
        String userid = App.SP.getString("loginUserid", "");
        String token = App.SP.getString("token", "");
        // Before logging out, the backend accepts the stored token and user id with the reply "0".
        assertEquals("0", post("tuser/userlogin.shtml", "token", token, "userid", userid, "userType", "1"));
        assertEquals(LoginActivity.class.getName(), clickToNextScreen(escButton).getComponent().getClassName());
        assertFalse(App.SP.contains("token"));
        assertFalse(App.SP.contains("loginUserid"));
        assertFalse(App.SP.contains("userPwdOld"));
        // After the click, the same token gets "-1", so logging out has ended the session on the
        // server as well as clearing the three stored keys.
        assertEquals("-1", post("tuser/userlogin.shtml", "token", token, "userid", userid, "userType", "1"));
    }

    private static void assertTabsLaidOut(Activity screen, int tabs) {
        ViewPager pager = screen.findViewById(R.id.vp_home);
        assertEquals(tabs, pager.getAdapter().getCount());
        // Waits one second so the fragment manager has created every tab's view before they are
        // counted.
        Phone.idle(Duration.ofSeconds(1));
        int laidOut = 0;
        for (Fragment tab : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            assertTrue(tab.getClass().getSimpleName(), tab.getView() != null);
            laidOut++;
        }
        // The manager must hold exactly as many fragments as the pager has pages, each with a
        // view, so every tab is laid out rather than only the visible one.
        assertEquals(tabs, laidOut);
    }
}
