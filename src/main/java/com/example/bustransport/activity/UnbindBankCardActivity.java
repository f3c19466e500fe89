/*
 * Shows one bank card described by intent extras and lets the user unbind it after entering a
 * transaction password on a custom keypad in a popup. Tapping unbind opens the popup; the done key
 * reads the entered digits, closes the popup and hands them to isJYpass, which compares their MD5
 * with the stored hash before unBindCard sends the request. A success status opens AccountActivity
 * and closes this screen; other replies show the server message. The card id and logged-in user id
 * are read once in initData and shared by these steps.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.Keyboard;
import com.example.bustransport.utils.MD5Util;
import com.example.bustransport.utils.PayEditText;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;
import com.facebook.drawee.view.SimpleDraweeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnbindBankCardActivity extends BaseActivity {
    LinearLayout toolbar_back_img;
    TextView toolbar_title_tv;
    //银行卡
    SimpleDraweeView bankIcon;
    TextView bankCardName;
    TextView bankCardNum;
    TextView unbindCard;
    TextView bankPhoneNumber;
    /**
     * The three click targets all route to progressClick, with this activity as their listener.
     */
    @Override
    protected void initListener() {
        toolbar_back_img.setOnClickListener(this);
        unbindCard.setOnClickListener(this);
        bankPhoneNumber.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.unbind_card:
                popupWindow_Show(1,false);
                break;
            // Opens the dialer with the service number currently shown in bankPhoneNumber, so it
            // depends on initData having filled that text.
            case R.id.bank_phoneNumber:
                Intent intentPhone = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + bankPhoneNumber.getText().toString()));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                break;
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_unbind_bank_card;
    }

    private Keyboard keyboard;
    private PayEditText payEditText;
    private PopupWindow popupWindow = null;
    private String loginUserid;//登录的用户id
    private String cardid;//拉去卡列表时候 cardid 值
    private String cardid2;//显示用的卡号
    @Override
    protected void initData() {
        toolbar_title_tv.setText("解绑银行卡");
        Intent intent = getIntent();
        String cardimage = intent.getStringExtra("cardimage");
        String bankName = intent.getStringExtra("bankName");
        // Card type 0, also the default when the extra is absent, gives the debit-card label; any
        // other value gives the credit-card label.
        int cardtype = intent.getIntExtra("cardtype", 0);
        String Servicetel = intent.getStringExtra("Servicetel");
        cardid = intent.getStringExtra("cardid");
        cardid2 = intent.getStringExtra("cardid2");
        // Null when no user id is stored; this value is passed as userid to the unbind request.
        loginUserid = App.SP.getString("loginUserid",null);

        bankCardNum.setText("卡号：" + cardid2);
        bankIcon.setImageURI(cardimage);
        if(cardtype==0){
            bankCardName.setText(bankName+" - 储蓄卡");
        }else{
            bankCardName.setText(bankName+" - 信用卡");
        }
        bankPhoneNumber.setText(Servicetel);
    }

    private  void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }

    /**
     * Twelve keys read left to right in a 3x4 grid, so positions 0–8 are digits 1–9, 9 is delete,
     * 10 is zero and 11 is done; onKeyClick relies on these positions.
     */
    private static final String[] KEY = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "<<", "0", "完成"
    };
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 are handled, and their obj must be a Float for the cast
            // to succeed.
            if (msg.what == 1) {
                backgroundAlpha((float) msg.obj);
            }
        }
    };
    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        // FLAG_DIM_BEHIND is added on every call, alongside the new alpha.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 支付密码框（输入支付密码以后的跳转 验证的界面 弹窗）
     */
    private void popupWindow_Show(int type,boolean isFocusable) {
        View viewPop = LayoutInflater.from(UnbindBankCardActivity.this).inflate(R.layout.unbindcard_poass_item, null);
        // A new PopupWindow and view are built on each call, replacing the window held in the
        // field.
        popupWindow = null;
        popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, isFocusable);
        // Called after the constructor, this leaves the window focusable whatever isFocusable was.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        //这个是设置Gravity的如：下面就是底部显示
        popupWindow.setAnimationStyle(R.style.PopupAnimation1);
        // The popup is anchored under the bank phone number view with no offset.
        popupWindow.showAsDropDown(bankPhoneNumber, 0, 0, Gravity.BOTTOM);
        payEditText = (PayEditText) viewPop.findViewById(R.id.PayEditText_pay);
        // Both views come from this popup's freshly inflated layout, so they are replaced each
        // time the popup opens and setSubView must run after this lookup.
        keyboard = (Keyboard) viewPop.findViewById(R.id.KeyboardView_pay);
        // Alpha 1.0 keeps the activity window fully opaque while the popup shows.
        backgroundAlpha(1.0f);
        setSubView();
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Worked example: the key at position 10 passes value "0" to add, position 4
                // passes "5", position 9 removes the last character, and position 11 submits.
                if (position < 11 && position != 9) {
                    //数字键
                    payEditText.add(value);
                } else if (position == 9) {
                    //删除键
                    payEditText.remove();
                } else if(position==11){
                    // The text is read before the popup is dismissed, and whatever digits were
                    // entered so far are submitted, whatever their count.
                    String toString = payEditText.getText().toString();
                    popupWindow_Dismiss();
                    isJYpass(toString);
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psw) {

            }
        });
    }

    private void popupWindow_Dismiss() {
        // Guards both a never-created window and one already closed, so calling it twice is
        // harmless.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * 解绑银行卡的请求
     * @param cardid 银行卡id
     * @param userid userid
     * @param paypass 支付密码
     */
    public void unBindCard(String cardid,String userid,String paypass) {
        RetrofitCompat.buildApi(this, BankCardApi.class).getUnbindCard(cardid, userid, paypass).enqueue(new Callback<Result>() {

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A reply without a body is ignored with no message to the user.
                if (response.body()==null) {
                    return;
                }
                // Status "0" counts as success: the server message is shown, AccountActivity is
                // started and this screen finishes; any other status only shows the message.
                if (response.body().getStatus().equals("0")) {
                    CommonUtils.showToast(response.body().getMsg());
                    startActivity(new Intent(UnbindBankCardActivity.this, AccountActivity.class));
                    finish();
                } else {
                    CommonUtils.showToast(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Transport failures get a fixed network-error toast; the popup has already closed
                // by then.
                CommonUtils.showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 校验交易密码，正确则发起解绑请求
     * @param pass 输入的交易密码
     */
    public void isJYpass(String pass){
        // Only the MD5 of the entry is compared with the stored bankPwd value; on a match the
        // plain entered text, not the hash, is sent as paypass.
        if(MD5Util.string2MD5(pass).equals(App.SP.getString("bankPwd",""))){
            unBindCard(cardid,loginUserid,pass);
        }else{
            CommonUtils.showToast("交易密码错误");
        }
    }
}
