/*
 * Shows a customer-service screen. Its button opens the phone dialer with a fixed number, and its
 * toolbar back button closes the screen. Clicks are registered with this activity as listener in
 * initListener and handled by view id in progressClick.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class UserTerraceServiceActivity extends BaseActivity {

    TextView mToolbarInperentTv;
    LinearLayout mToolbarBackImg;
    TextView mToolbarTitleTv;
    TextView mToolbarRightTv;
    Button callPhone;

    @Override
    protected int initLayoutResId() {
        return R.layout.user_terrace_service_activity;
    }

    @Override
    protected void initListener() {
        callPhone.setOnClickListener(this);
        mToolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone:
                // opens the dialer with the service number filled in
                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "4000000000"));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in a task of its own instead of on top
                // of this screen's task.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        mToolbarTitleTv.setText("平台客服");
    }


}
