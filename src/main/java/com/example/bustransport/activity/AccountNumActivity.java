/*
 * Menu for account settings. Each of the three rows opens UnBindPhoneActivity with a different
 * codeType and closes this screen, and the back area just closes it. Whether the jymm row is shown
 * depends on the account type stored in App.SP.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;

/**
 * 账号管理页
 */
public class AccountNumActivity extends BaseActivity {
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    RelativeLayout sjhRl;
    RelativeLayout dlmmRl;
    RelativeLayout jymmRl;

    @Override
    protected void initData() {
        // A "type" of "2" hides the jymm row, so that account type cannot reach codeType 3. The ""
        // default makes a missing key show the row instead of throwing.
        if (App.SP.getString("type", "").equals("2")) {
            jymmRl.setVisibility(View.GONE);
        } else {
            jymmRl.setVisibility(View.VISIBLE);
        }
        toolbarTitleTv.setText("账号管理");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        sjhRl.setOnClickListener(this);
        dlmmRl.setOnClickListener(this);
        jymmRl.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        // codeType is the only extra and the only difference between the rows: 1 for sjh, 2 for
        // dlmm and 3 for jymm. UnBindPhoneActivity must read it as an int under the same key.
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.sjh_rl://手机号
                Intent intent1 = new Intent(AccountNumActivity.this, UnBindPhoneActivity.class);
                intent1.putExtra("codeType", 1);
                startActivity(intent1);
                finish();
                break;
            case R.id.dlmm_rl://登录密码
                Intent intent2 = new Intent(AccountNumActivity.this, UnBindPhoneActivity.class);
                intent2.putExtra("codeType", 2);
                startActivity(intent2);
                finish();
                break;
            case R.id.jymm_rl://交易密码
                Intent intent3 = new Intent(AccountNumActivity.this, UnBindPhoneActivity.class);
                intent3.putExtra("codeType", 3);
                startActivity(intent3);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_account_num;
    }
}
