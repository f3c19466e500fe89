/*
 * Shows a screen titled with the insurance-management text. Its only action is the back view,
 * which finishes the activity.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class InsuranceManagerActivity extends BaseActivity {


    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Override
    protected int initLayoutResId() {

        return R.layout.activity_insurance_manager;

    }

    /**
     * Only the title is set; no data is loaded.
     */
    @Override
    protected void initData() {
        toolbarTitleTv.setText("保险管理");


    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
// Only the back view's id is handled, because that is the only view given a listener in
// initListener.
switch (v.getId()){
            case R.id.toolbar_back_img:
                finish();
                break;

}
    }
    }
