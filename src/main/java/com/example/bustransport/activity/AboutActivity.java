/*
 * Shows a static about screen: the toolbar title comes from a string resource, and tapping the
 * toolbar back area closes the activity.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;

    @Override
    protected void initData() {
        toolbarTitleTv.setText(R.string.about_us);
    }

    @Override
    protected void initListener() {
        // The activity itself is registered as the listener, and progressClick matches only the
        // back area's id. The other toolbar views get no listener, so tapping them does nothing.
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_about;
    }
}
