/*
 * Shows the 常见问题 screen: it sets the toolbar title, listens for taps on the back control, and
 * closes the activity when that control is tapped. The other toolbar views are bound but not used
 * here.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class QuestionActivity extends BaseActivity {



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
        return R.layout.activity_question;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("常见问题");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    /**
     * Only toolbarBackImg is registered in initListener, so that is the only id handled; any other
     * id matches no case and does nothing.
     */
    @Override
    protected void progressClick(View view) {
        switch (view.getId()){


            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }
}
