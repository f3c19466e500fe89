/*
 * Collects a phone number and password for a new driver, checks them, and hands them on to
 * AddCarrierActivity rather than sending them anywhere itself. initData sets the toolbar title,
 * initListener wires the back area and the register button to this activity, and progressClick
 * branches on the clicked view id. Validation stops at the first failing check with a toast, so
 * only one message shows per tap.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.RegexUtils;

public class DriverRegisteredActivity extends BaseActivity {




    @BindView(R.id.toolbar_back_img)    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)    TextView toolbarRightTv;
    @BindView(R.id.registered_but)      Button registeredBut;
    @BindView(R.id.phone)               EditText phone;
    @BindView(R.id.psw)                 EditText psw;
    @BindView(R.id.fake_status_bar)     View fakeStatusBar;
    @BindView(R.id.toolbar_inperent_tv) TextView toolbarInperentTv;
    /**
     * Trimmed copies of the two inputs, refreshed on every register tap before validation.
     */
    private String phones,psws;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_driver_registered;
    }



    @Override
    protected void initData() {
        toolbarTitleTv.setText("添加司机");

    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        registeredBut.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_back_img://返回
                this.finish();
                break;
            case R.id.registered_but://注册账号
                // Trimming happens before every check, so a field of only spaces counts as empty
                // and surrounding spaces never count toward the password length.
                phones = phone.getText().toString().trim();
                psws = psw.getText().toString().trim();

                if (TextUtils.isEmpty(phones)) {
                    CommonUtils.showToast("请输入手机号");
                    return;
                }
                if (!RegexUtils.isChinaPhoneLegal(phones)) {
                    CommonUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(psws)) {
                    CommonUtils.showToast("请输入密码");
                    return;
                }
                // Length is measured after trimming: "  abc12 " becomes "abc12", five characters,
                // and is rejected.
                if (psws.length() < 6) {
                    CommonUtils.showToast("密码不少于6位");
                    return;
                }
                Intent intent=new Intent(DriverRegisteredActivity.this,AddCarrierActivity.class);
                intent.putExtra("phone",phones);
                intent.putExtra("psw",psws);
                intent.putExtra("type","2");
                startActivity(intent);
                // Finishing here removes this form from the back stack, so backing out of the next
                // screen does not return to it.
                DriverRegisteredActivity.this.finish();
                break;
        }
    }






}
