/*
 * Personal account screen: initData hides the toolbar back control and sets the title,
 * initListener makes this fragment the click listener for two rows, and processClick picks the
 * next screen by view id. The transaction-record row always opens UserMoneyMXActivity. The
 * account-info row branches on the userAuth value kept in App.SP: it opens AccountActivity, offers
 * identity verification through setDol, or shows a status dialog. AccountFragment_ViewBinding
 * assigns the view fields, so they must be bound before initData or initListener touch them.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.example.bustransport.R;
import com.example.bustransport.activity.AccountActivity;
import com.example.bustransport.activity.RegisterInfoActivity;
import com.example.bustransport.activity.UserMoneyMXActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.utils.PromptDialog;

/**
 * 个人账户
 */
public class AccountFragment extends BaseFragment {

    Unbinder unbinder;
    /**
     * 左上角布局
     */
    LinearLayout toolbarBackImg;
    /**
     * 中间标题
     */
    TextView toolbarTitleTv;
    /**
     * 右侧文字
     */
    TextView toolbarRightTv;
    TextView toolbarInperentTv;
    /**
     * 弹窗
     */
    private PromptDialog dialog;
    /**
     * These are the two clickable rows, and processClick tells them apart by id.
     */
    LinearLayout money_list, bankcard_manage;


    @Override
    protected int getLayoutID() {
        return R.layout.account_fragment_layout;
    }


    @Override
    public void initData() {
        toolbarBackImg.setVisibility(View.GONE);//隐藏回退
        toolbarTitleTv.setText("个人账户");//设置标题
    }

    @Override
    protected void initListener() {

        // The fragment itself is the listener for both rows, so both clicks share one handler that
        // switches on the view id.
        money_list.setOnClickListener(this);
        bankcard_manage.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.money_list: //交易记录
                intent = new Intent(getActivity(), UserMoneyMXActivity.class);
                startActivity(intent);
                break;
            case R.id.bankcard_manage: //账户信息

                // userAuth is -1 when it is not stored, and -1 or any value outside 0 to 3 matches
                // no branch, so the click does nothing. identityType defaults to the empty string
                // and only the unverified branch uses it.
                int userAuth = App.SP.getInt("userAuth", -1);
                String identityType = App.SP.getString("identityType", "");
                if (userAuth == 0) {
                    setDol(identityType);
                } else if (userAuth == 1) {
                    intent = new Intent(getActivity(), AccountActivity.class);
                    startActivity(intent);
                } else if (userAuth == 2) {
                    // The dialog is made non-cancelable, and its ok listener is what dismisses it.
                    dialog = new PromptDialog(getActivity(), 0);
                    dialog.setTitleText("当前用户信息认证审核中……");
                    dialog.setCancelable(false);
                    dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                        @Override
                        public void onClick(PromptDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (userAuth == 3) {
                    // This follows the same non-cancelable, single-button pattern as the pending
                    // case, with the cannot-verify text.
                    dialog = new PromptDialog(getActivity(), 0);
                    dialog.setTitleText("当前用户信息无法认证，请联系客服");
                    dialog.setCancelable(false);
                    dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                        @Override
                        public void onClick(PromptDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }


                break;
        }

    }

    /**
     * Asks whether to start identity verification. The positive button opens RegisterInfoActivity
     * with identityType as the "type" extra and then dismisses, and the negative button only
     * dismisses. Each call builds a new dialog and overwrites the dialog field.
     */
    public void setDol(String identityType) {
        dialog = new PromptDialog(getActivity(), 0);
        dialog.setContentText("当前用户信息未认证，是否前往认证？");
        dialog.setTitleText("身份认证");
        dialog.setCancelable(false);
        dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                Intent intent = new Intent(getActivity(), RegisterInfoActivity.class);
                // Concatenating with the empty string turns a null identityType into the text
                // "null" instead of passing null.
                intent.putExtra("type", identityType + "");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeListener("取消", new PromptDialog.OnNegativeListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
