/*
 * Lets the user choose one of two member types, by tapping either a button or the image beside it,
 * and then opens RegisterActivity with that choice. The back button closes the screen.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class UserTypeActivity extends BaseActivity {

    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    Button tab1Btn;
    Button tab2Btn;
    ImageView img1;
    ImageView img2;

    /**
     * Stays -1 until a choice is made; progressClick sets 0 for the first option and 1 for the
     * second.
     */
    int type = -1;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_user_type;
    }

    @Override
    protected void initListener() {
        tab1Btn.setOnClickListener(this);
        tab2Btn.setOnClickListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            // Each image shares a case with its button, so both set the same type.
            case R.id.img_1:
            case R.id.tab1_btn:
                type = 0;
                setActiviy();
                break;
            case R.id.img_2:
            case R.id.tab2_btn:
                type = 1;
                setActiviy();
                break;
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("选择会员类型");
    }

    public void setActiviy() {
        Intent intent = new Intent(UserTypeActivity.this, RegisterActivity.class);
        // The type travels as a string extra, for example "0" for the first option, so it has to
        // be read back as a String, not an int.
        intent.putExtra("type", type + "");
        // This screen is not finished here, so pressing back in RegisterActivity returns to the
        // type choice.
        startActivity(intent);
    }
}
