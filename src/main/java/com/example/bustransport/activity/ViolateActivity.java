/*
 * Shows a waybill screen whose only actions are setting the toolbar title and closing on the back
 * control. initData writes the title, initListener registers the activity for back clicks, and
 * progressClick finishes the activity when that id arrives.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

/**
 * 违约单
 */
public class ViolateActivity extends BaseActivity {
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView zzzcsjTv;
    TextView lxrTv;
    TextView lxrPhoneTv;
    TextView mddLxrTv;
    TextView mddPhoneTv;
    TextView zwzcsjTv;
    TextView lxrTv2;
    TextView lxrPhoneTv2;
    TextView qydLxrTv;
    TextView qydPhoneTv;
    TextView kdTv;
    TextView ysjlTv;
    TextView ywlxTv;
    TextView jjfsTv;
    TextView lhdjTv;
    TextView lhzlTv;
    TextView cphTv;
    TextView xxfTv;
    TextView hwmxTv;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_violate;
    }

    @Override
    protected void initData() {
        // The title text set here is the only text this class writes into the layout.
        toolbarTitleTv.setText("运单详情");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        // Only the back control is registered, so it is the only id handled.
        switch (v.getId()) {
            case R.id.toolbar_back_img://返回
                finish();
                break;
        }
    }
}
