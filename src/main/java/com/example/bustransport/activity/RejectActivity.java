/*
 * Shows a detail screen made of text fields under a toolbar whose back button closes the activity.
 * The fields are filled in by RejectActivity_ViewBinding.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class RejectActivity extends BaseActivity {
    /**
     * These fields carry no annotations here. RejectActivity_ViewBinding assigns them directly, so
     * they must stay visible within this package.
     */
    TextView lxrTv;
    TextView lxrPhoneTv;
    TextView lxrTv2;
    TextView qydPhoneTv;
    TextView qydLxrTv;
    TextView lxrPhoneTv2;
    TextView mddPhoneTv;
    TextView mddLxrTv;
    TextView ysjlTv;
    TextView kdTv;
    TextView jjfsTv;
    TextView cphTv;
    TextView zzzcsjTv;
    TextView zwzcsjTv;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView hwmxTv;
    TextView lhzlTv;
    TextView lhdjTv;
    TextView xxfTv;
    TextView ywlxTv;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_reject;
    }

    @Override
    protected void initData() {
        // Dereferences toolbarTitleTv, so it must run after the bindings are set, or it throws
        // NullPointerException.
        toolbarTitleTv.setText("运单详情");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        // Only the back button's id is handled; any other view id falls through with no effect.
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }
}
