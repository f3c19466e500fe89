/*
 * Settings screen whose rows open other screens or clear the app cache. initListener registers the
 * activity as click listener for the back button and five rows, and progressClick routes each id.
 * The account and about rows open their activities. The clause and privacy rows both open
 * UserClauseActivity, with a "count" extra of "2" or "0". The clear row measures the cache through
 * DataCleanManager and asks for confirmation before clearing it.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.DataCleanManager;
import com.example.bustransport.utils.PromptDialog;

import butterknife.BindView;

public class MineSetActivity extends BaseActivity {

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

    @BindView(R.id.account_number)
    RelativeLayout accountNumber;
    @BindView(R.id.about_us)
    RelativeLayout aboutUs;
    @BindView(R.id.clause_icon)
    RelativeLayout clauseIcon;
    @BindView(R.id.complaints_icon)
    ImageView complaintsIcon;
    @BindView(R.id.privacy_icon)
    RelativeLayout privacyIcon;
    @BindView(R.id.clear_icon)
    RelativeLayout clearIcon;

    /**
     * Latest cache size string from DataCleanManager, refreshed on each tap of the clear row.
     */
    private String totalCacheSize;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_mine_set;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("设置");
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        accountNumber.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        clauseIcon.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        privacyIcon.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.account_number:
                startActivity(new Intent(this, AccountNumActivity.class));
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            // The braces scope this intent so the privacy case can declare its own intent1.
            case R.id.clause_icon:{
                Intent intent = new Intent(MineSetActivity.this, UserClauseActivity.class);
                String clause = "2";
                intent.putExtra("count",clause);
                startActivity(intent);
            }
                break;
            case R.id.clear_icon:
                try {
                    totalCacheSize = DataCleanManager.getTotalCacheSize(this);
                    // Only the exact string "0.0" counts as an empty cache and shows the "暂无缓存"
                    // dialog with a single ok button. Any other string is placed inside the
                    // confirmation text.
                    if (!totalCacheSize.equals("0.0")){
                        PromptDialog promptDialog = new PromptDialog(this, 0);
                        promptDialog.setContentText("当前缓存"+totalCacheSize+",是否清理");
                        promptDialog.setTitleText("清理缓存");
                        promptDialog.setCancelable(false);
                        promptDialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                // The cache is cleared only after the user confirms; the toast
                                // does not report the size freed.
                                DataCleanManager.clearAllCache(MineSetActivity.this);
                                CommonUtils.showToast("清理完成");
                                dialog.dismiss();
                            }
                        });
                        promptDialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        promptDialog.show();
                    }else {
                        PromptDialog promptDialog = new PromptDialog(this, 0);
                        promptDialog.setTitleText("暂无缓存");
                        promptDialog.setCancelable(false);
                        promptDialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        promptDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.privacy_icon:
                Intent intent1 = new Intent(MineSetActivity.this, UserClauseActivity.class);
                // UserClauseActivity receives "0" for privacy, while the clause row sends "2"
                // under the same "count" key.
                String policy = "0";
                intent1.putExtra("count",policy);
                startActivity(intent1);
                break;
        }
    }
}
