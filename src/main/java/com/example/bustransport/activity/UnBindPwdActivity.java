package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

import butterknife.BindView;

public class UnBindPwdActivity extends BaseActivity {


    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.old_phone_tv)
    EditText oldPhoneTv;
    @BindView(R.id.yzm_tv)
    TextView yzmTv;
    @BindView(R.id.phone_code_et)
    EditText phoneCodeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.phone_next_btn)
    Button phoneNextBtn;

    @Override
    protected void initData() {
        toolbarTitleTv.setText("修改交易密码");
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_unbindpwd_phone;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        codeTv.setOnClickListener(this);
        phoneNextBtn.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.phone_next_btn:
                startActivity(new Intent(this, UpdateTransactionActivity.class));

                break;
        }
    }
}
