/*
 * Shows one image, loaded from a URL string passed in the launching Intent under "pownloadUrl", in
 * a SimpleDraweeView under a toolbar. Its view fields are assigned by ImageActivity_ViewBinding.
 * The only interaction is the toolbar back control, which closes the activity.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageActivity extends BaseActivity {

    TextView mToolbarInperentTv;
    LinearLayout mToolbarBackImg;
    TextView mToolbarTitleTv;
    TextView mToolbarRightTv;
    SimpleDraweeView mInsuranceSdv;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {
        mToolbarTitleTv.setText("查看保单图片");

        // A missing extra yields null from getStringExtra, and that null is passed on to
        // setImageURI as is.
        String pownloadUrl = getIntent().getStringExtra("pownloadUrl");
        mInsuranceSdv.setImageURI(pownloadUrl);
    }

    @Override
    protected void initListener() {
        // The activity itself is the click listener; ids other than the back control fall to the
        // default branch and do nothing.
        mToolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            default:
                break;
        }
    }

}
