/*
 * Exercises the bank-card and trade-password screens under Robolectric, against a backend started
 * once per class. Each test creates its own approved carrier with a distinct phone number through
 * approvedCarrier. The other helpers build on that carrier: bankCards opens the card list, addCard
 * fills the card form, bind completes a binding, and loaded waits until the list shows exactly the
 * expected masked numbers.
 */
package com.example.bustransport;

import static com.example.bustransport.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bustransport.activity.AccountActivity;
import com.example.bustransport.activity.AccountNumActivity;
import com.example.bustransport.activity.AddBankActivity;
import com.example.bustransport.activity.BindBankCardCodeActivity;
import com.example.bustransport.activity.SetTransPwdActivity;
import com.example.bustransport.activity.UnBindPwdActivity;
import com.example.bustransport.activity.UnbindBankCardActivity;
import com.example.bustransport.activity.UpdateTransactionActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.fragment.AccountFragment;
import com.example.bustransport.fragment.MineFragment;
import com.example.bustransport.utils.MD5Util;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.host.Phone;

/**
 * J38 the card list, J39 the first trade password, J40 bind a typed card or one taken with the camera, J41 unbind on the
 * keypad, J42 change the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

    private static final String PASSWORD = "secret1";
    /**
     * TRADE is the trade password given with a first card and the one the first-password test
     * sets. "135791", one digit off, serves as the wrong one.
     */
    private static final String TRADE = "135790";

    @BeforeClass
    public static void startBackend() {
        // server comes from the static import of Jobs, and lastSmsCode and the shared helpers read
        // it, so it is set before any test runs.
        server = Phone.backend(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void cardListFromTheAccountTab() {
        Activity account = bankCards(approvedCarrier("13500000001", "6222020200112233445"), "6222 **** **** 3445");
        ListView list = account.findViewById(R.id.listview);
        assertEquals("中国工商银行", ((TextView) list.getChildAt(0).findViewById(R.id.bank_name)).getText().toString());
        assertEquals("储蓄卡", ((TextView) list.getChildAt(0).findViewById(R.id.bank_type)).getText().toString());
        // The label changes asynchronously, so the check waits for it instead of reading it right
        // after the click.
        list.getChildAt(0).findViewById(R.id.bank_rbtn).performClick();
        Phone.await(() -> ((TextView) list.getChildAt(0).findViewById(R.id.bank_rbtn_text)).getText().toString().equals("已设为默认卡"));
    }

    @Test
    public void firstTradePasswordTwiceThenSmsCode() {
        // With no first card the list is empty, and the add footer raises the set-trade-password
        // prompt instead of opening the form.
        Activity account = bankCards(approvedCarrier("13500000002", null));
        // Clearing earlier dialogs makes getLatestDialog and promptTitle see only the prompt this
        // click raises.
        ShadowDialog.reset();
        account.findViewById(R.id.addcard).performClick();
        assertEquals("设置交易密码", promptTitle());
        Activity set = Phone.open(clickToNextScreen(ShadowDialog.getLatestDialog().findViewById(R.id.prompt_positive)));
        assertTrue(set instanceof SetTransPwdActivity);
        clickExpectingToast(set, R.id.next_btn, "请输入交易密码");
        type(set, R.id.trans_pwd_et, TRADE);
        clickExpectingToast(set, R.id.next_btn, "请再次输入交易密码");
        type(set, R.id.trans_pwd_ets, "135791");
        clickExpectingToast(set, R.id.next_btn, "两次输入的密码不一致，请重新输入");

        type(set, R.id.trans_pwd_ets, TRADE);
        // Matching entries move on to the SMS code screen, and the stored hashes are checked only
        // after a correct code is accepted.
        Activity code = Phone.open(clickToNextScreen(set, R.id.next_btn));
        clickExpectingToast(code, R.id.code_tv, "验证码发送成功");
        type(code, R.id.phone_code_et, wrong(server.lastSmsCode("13500000002")));
        clickExpectingToast(code, R.id.phone_next_btn, "验证码有误");
        type(code, R.id.phone_code_et, server.lastSmsCode("13500000002"));
        assertEquals(AccountActivity.class.getName(), clickToNextScreen(code, R.id.phone_next_btn).getComponent().getClassName());
        // The hash is checked in two places: the app's stored copy and the value the server
        // returns on login.
        assertEquals(MD5Util.string2MD5(TRADE), App.SP.getString("bankPwd", ""));
        assertEquals(MD5Util.string2MD5(TRADE), bankPwb("13500000002"));
    }

    @Test
    public void bindATypedCardWithTradePasswordAndSmsCode() {
        Activity add = addCard(approvedCarrier("13500000003", "6222020200112233445"));
        // The first card is already bound, so the new card becomes the list's second entry.
        type(add, R.id.bank_usernumber, "6217000010001234567");
        bind(add, "13500000003");
    }

    /**
     * The card's picture: the form's scan opens the camera screen, which takes the card in front of the phone's camera
     * (its number and type printed as a QR code); recognition fills in the number, and the card is bound with the type
     * it was read as, a credit card here, though the form picked 储蓄卡.
     * Pictures carry pixels only in the native graphics mode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = Phone.Lens.class)
    public void bindACardTakenWithTheCamera() {
        Activity add = addCard(approvedCarrier("13900010001", "6222020200112233445"));
        // Camera permission is granted before the scan click so the camera screen can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shoot(add, clickToNextScreen(add, R.id.scanning_img), qr("卡号:6217 0000 1000 1234 567\n卡类型:信用卡"));
        // The QR text carries the number with spaces, and the field is awaited without them
        // because recognition fills it in asynchronously.
        awaitText(add.findViewById(R.id.bank_usernumber), "6217000010001234567");
        ListView list = bind(add, "13900010001").findViewById(R.id.listview);
        assertEquals("信用卡", ((TextView) list.getChildAt(1).findViewById(R.id.bank_type)).getText().toString());
    }

    /** The SMS code and the server's own rule: a card number once per user. */
    @Test
    public void bindRefusesAWrongCodeAndACardBoundTwice() {
        Activity add = addCard(approvedCarrier("13500000004", "6222020200112233445"));
        type(add, R.id.bank_usernumber, "6222020200112233445");
        type(add, R.id.bank_userpass, TRADE);
        Activity code = Phone.open(clickToNextScreen(add, R.id.bank_usernext));
        type(code, R.id.bankcard_phone_code, wrong(server.lastSmsCode("13500000004")));
        // A wrong code is refused. Only with the right code does the duplicate rule answer, since
        // this is the card already bound.
        clickExpectingToast(code, R.id.bank_usernext, "验证码输入错误");
        type(code, R.id.bankcard_phone_code, server.lastSmsCode("13500000004"));
        clickExpectingToast(code, R.id.bank_usernext, "该银行卡已绑定");
    }

    @Test
    public void unbindACardOnTheKeypad() {
        Activity account = bankCards(approvedCarrier("13500000005", "6222020200112233445"), "6222 **** **** 3445");
        Activity unbind = Phone.open(clickToNextScreen(account.findViewById(R.id.cardView)));
        assertTrue(unbind instanceof UnbindBankCardActivity);
        assertEquals("tel:95588", clickToNextScreen(unbind, R.id.bank_phoneNumber).getDataString());
        assertEquals("卡号：6222 **** **** 3445", ((TextView) unbind.findViewById(R.id.bank_card_num)).getText().toString());
        // A wrong trade password leaves the card bound and the right one unbinds it. After that
        // the list is awaited empty, because loaded is given no numbers.
        keypad(unbind, "135791", "交易密码错误");
        keypad(unbind, TRADE, "解绑成功");
        loaded(Phone.follow(unbind));
    }

    @Test
    public void changeTradePasswordAfterSmsCheck() {
        Activity main = approvedCarrier("13500000006", "6222020200112233445");
        // The change path runs from the mine tab's settings icon through the settings and account
        // screens to an SMS check.
        Activity settings = Phone.open(clickToNextScreen(fragment(main, MineFragment.class).getView().findViewById(R.id.mine_set_img)));
        Activity accountNum = Phone.open(clickToNextScreen(settings, R.id.account_number));
        Activity check = Phone.open(clickToNextScreen(accountNum, R.id.jymm_rl));
        clickExpectingToast(check, R.id.code_tv, "验证码发送成功");
        type(check, R.id.phone_code_et, server.lastSmsCode("13500000006"));
        Activity update = Phone.open(clickToNextScreen(check, R.id.phone_next_btn));
        assertTrue(update instanceof UpdateTransactionActivity);
        clickExpectingToast(update, R.id.transaction_pwd_btn, "请输入密码");
        type(update, R.id.new_pwd_et, "246800");
        clickExpectingToast(update, R.id.transaction_pwd_btn, "请再次输入密码");
        type(update, R.id.confirm_pwd_et, "246801");
        clickExpectingToast(update, R.id.transaction_pwd_btn, "两次输入的密码不一致，请重新输入");

        type(update, R.id.confirm_pwd_et, "246800");
        // The new hash replaces the old one both in preferences and on the server.
        assertEquals(AccountNumActivity.class.getName(), clickToNextScreen(update, R.id.transaction_pwd_btn).getComponent().getClassName());
        assertEquals(MD5Util.string2MD5("246800"), App.SP.getString("bankPwd", ""));
        assertEquals(MD5Util.string2MD5("246800"), bankPwb("13500000006"));

        // UnBindPwdActivity is opened directly to check its own path: phone number first, then the
        // code, leading to the same update screen.
        Activity other = Phone.open(new Intent(RuntimeEnvironment.getApplication(), UnBindPwdActivity.class));
        clickExpectingToast(other, R.id.phone_next_btn, "请输入正确的手机号");
        type(other, R.id.old_phone_tv, "13500000006");
        clickExpectingToast(other, R.id.code_tv, "验证码发送成功");
        type(other, R.id.phone_code_et, wrong(server.lastSmsCode("13500000006")));
        clickExpectingToast(other, R.id.phone_next_btn, "验证码有误");
        type(other, R.id.phone_code_et, server.lastSmsCode("13500000006"));
        assertTrue(Phone.open(clickToNextScreen(other, R.id.phone_next_btn)) instanceof UpdateTransactionActivity);
    }

    /** A registered carrier whom the platform approved, with a card bound when number is given, logged in from the start. */
    private static Activity approvedCarrier(String phone, String number) {
        signUp(phone, PASSWORD);
        server.review(phone, 1);
        if (number != null) {
            // The first card is bound before login, so it is on the account when the list first
            // opens.
            bankCard(phone, PASSWORD, TRADE, number);
        }
        Activity main = logIn(phone, PASSWORD, false);
        // userAuth may be stored after logIn returns. With the default of -1, the wait lasts until
        // the value 1 arrives.
        Phone.await(() -> App.SP.getInt("userAuth", -1) == 1);
        return main;
    }

    /** The account tab's bank-card row opens the card list; waits until it shows these masked numbers. */
    private static Activity bankCards(Activity main, String... numbers) {
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(3);
        // The line above switches the home pager to page 3, the account tab, and that fragment's
        // bank-card row opens the list.
        return loaded(Phone.open(clickToNextScreen(fragment(main, AccountFragment.class).getView().findViewById(R.id.bankcard_manage))), numbers);
    }

    private static Activity loaded(Activity account, String... numbers) {
        assertTrue(account instanceof AccountActivity);
        // The loading indicator must be hidden and the shown numbers must equal the given ones in
        // order. With no numbers given, this waits for an empty list.
        Phone.await(() -> account.findViewById(R.id.avi).getVisibility() != View.VISIBLE && shown(account).equals(Arrays.asList(numbers)));
        return account;
    }

    /** The trade password's MD5 as the login answers it. */
    private static String bankPwb(String phone) {
        // The login reply's data.bankPwb holds the trade password hash, so logging in with the
        // carrier's password reads it back.
        return reply("tuser/userlogin.shtml", "userMp", phone, "userPwd", PASSWORD, "userType", "1").getJSONObject("data").getString("bankPwb");
    }

    private static List<String> shown(Activity account) {
        ListView list = account.findViewById(R.id.listview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.bank_num);
            // Children without a bank_num view, such as the add footer, are skipped.
            if (number != null) {
                out.add(number.getText().toString());
            }
        }
        return out;
    }

    /** From the card list, the add footer opens the card form (a trade password is set); fills all but the number and the trade password. */
    private static Activity addCard(Activity main) {
        // The list is awaited with the single first card before the footer is clicked, so every
        // caller of addCard needs a carrier that has that card.
        Activity add = Phone.open(clickToNextScreen(bankCards(main, "6222 **** **** 3445").findViewById(R.id.addcard)));
        assertTrue(add instanceof AddBankActivity);
        pick(add, R.id.layout_bank_name, R.id.bank_name_edt);
        type(add, R.id.bank_username, "张三");
        ((TextView) add.findViewById(R.id.bank_phone_edt)).setText("13500009999");
        pick(add, R.id.cardtype_layout, R.id.bank_card_type);
        pick(add, R.id.cardname_layout, R.id.bank_card_name);
        pick(add, R.id.cardname_adress_layout, R.id.bank_adress_name);
        type(add, R.id.adress_tv, "建国路1号");
        return add;
    }

    /**
     * Binds the card 6217 **** **** 4567 that the form holds: a wrong trade password is refused; the right one and the
     * SMS code sent to the carrier's phone save it, and the card list shows it after the carrier's first card.
     */
    private static Activity bind(Activity add, String phone) {
        type(add, R.id.bank_userpass, "135791");
        clickExpectingToast(add, R.id.bank_usernext, "交易密码错误");

        type(add, R.id.bank_userpass, TRADE);
        Activity code = Phone.open(clickToNextScreen(add, R.id.bank_usernext));
        assertTrue(code instanceof BindBankCardCodeActivity);
        type(code, R.id.bankcard_phone_code, server.lastSmsCode(phone));
        // Success shows up as a dialog rather than a new screen, so the dialog is awaited by its
        // text.
        code.findViewById(R.id.bank_usernext).performClick();
        Phone.await(() -> ShadowDialog.getLatestDialog() != null && !withText(ShadowDialog.getLatestDialog(), "银行卡保存成功").isEmpty());
        // The new card must come after the first one, matching the order of the two masked numbers
        // given to loaded.
        return loaded(Phone.open(clickToNextScreen(withText(ShadowDialog.getLatestDialog(), "确定").get(0))), "6222 **** **** 3445", "6217 **** **** 4567");
    }

    /** Opens a picker and confirms its first entry, again until its list has arrived and the choice shows. */
    private static void pick(Activity screen, int opens, int shows) {
        // Opening and confirming repeat inside the wait because the picker's list may not have
        // arrived on the first try. The placeholder text means nothing was chosen yet.
        Phone.await(() -> {
            confirmPicker(screen, opens);
            String chosen = ((TextView) screen.findViewById(shows)).getText().toString();
            return !chosen.isEmpty() && !chosen.equals("请选择");
        });
    }

    /** Opens the keypad, types the digits, presses 完成 and waits for the toast. */
    private static void keypad(Activity unbind, String digits, String toast) {
        expectingToast(toast, () -> {
            unbind.findViewById(R.id.unbind_card).performClick();
            View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ViewGroup keys = content.findViewById(R.id.KeyboardView_pay);
            // '完' is appended so the last press is the keypad's finish key.
            for (char d : (digits + "完").toCharArray()) {
                // Keys sit in rows of three: '1' to '9' map to 0 to 8, '0' to 10 and '完' to 11. So
                // '7' is row 6/3=2, column 0, and '完' is row 3, column 2, while position 9 is
                // never pressed.
                int position = d == '完' ? 11 : d == '0' ? 10 : d - '1';
                ((ViewGroup) keys.getChildAt(position / 3)).getChildAt(position % 3).performClick();
            }
        });
    }
}
