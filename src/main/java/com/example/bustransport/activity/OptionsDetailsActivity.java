/*
 * Fixed detail screen: it inflates activity_options_details, sets the toolbar title to a constant
 * label, and closes when the toolbar back area is tapped.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class OptionsDetailsActivity extends BaseActivity {
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_options_details;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("车源详情");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        // Only toolbarBackImg is given a listener in initListener, so that id is the only one
        // handled here.
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }
}
