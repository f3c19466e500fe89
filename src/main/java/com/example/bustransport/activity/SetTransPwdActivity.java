/*
 * Collects a new transaction password twice and passes it on. The Next button checks in turn that
 * the first field is filled, then the second, and that both match, and shows a toast for the first
 * check that fails. Only when all three pass is TransCodeActivity started with the text under
 * "transPwd" and this screen closed.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;

public class SetTransPwdActivity extends BaseActivity {

    TextView mToolbarInperentTv;
    LinearLayout mToolbarBackImg;
    TextView mToolbarTitleTv;
    TextView mToolbarRightTv;
    EditText mTransPwdEt;
    EditText mTransPwdEts;
    Button mNextBtn;

    @Override
    protected void initData() {
        mToolbarTitleTv.setText("设置交易密码");
    }

    @Override
    protected void initListener() {
        mToolbarBackImg.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_set_trans_pwd;
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.next_btn:
                // The text is not trimmed, so spaces count toward both the empty check and the
                // match.
                String transPwd = mTransPwdEt.getText().toString();
                String transPwds = mTransPwdEts.getText().toString();
                if (TextUtils.isEmpty(transPwd)) {
                    CommonUtils.showToast("请输入交易密码");
                } else if (TextUtils.isEmpty(transPwds)) {
                    CommonUtils.showToast("请再次输入交易密码");
                } else if (!transPwd.equals(transPwds)) {
                    CommonUtils.showToast("两次输入的密码不一致，请重新输入");
                } else {
                    Intent intent = new Intent(this, TransCodeActivity.class);
                    intent.putExtra("transPwd", transPwd);
                    startActivity(intent);
                    // Because this screen is finished, Back from the next screen does not return
                    // to this form.
                    finish();
                }
                break;
        }
    }
}
