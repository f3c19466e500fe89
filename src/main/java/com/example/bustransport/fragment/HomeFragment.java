/*
 * Home screen with an auto-playing banner of three drawables and a tappable layout that checks the
 * user's authentication state before opening the supply search. initData reads the user id and
 * type from App.SP and sets up the banner. initListener registers the click on czhyLayout, and
 * processClick sends that click to runFindInfo. runFindInfo fetches FindinfoBean through LoginApi,
 * and its callback branches on userAuth. Depending on the value, it shows a prompt leading to
 * RegisterInfoActivity, opens FindSupplyActivity directly, or shows a one-button notice.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.bustransport.R;
import com.example.bustransport.activity.FindSupplyActivity;
import com.example.bustransport.activity.RegisterInfoActivity;
import com.example.bustransport.adapter.AdapterDemo;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.utils.PromptDialog;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;
import com.github.wanglu1209.bannerlibrary.Banner;
import com.github.wanglu1209.bannerlibrary.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cz_img)
    ImageView czImg;
    @BindView(R.id.cz_tv)
    TextView czTv;
    @BindView(R.id.czhy_layout)
    LinearLayout czhyLayout;
    Unbinder unbinder;
    /**
     * The banner's drawable resource IDs; it is cleared before the three are added, so repeated
     * initData calls do not add them twice.
     */
    List<Integer> data = new ArrayList<Integer>();
    private PromptDialog dialog;
    private String userid;
    private int userAuth;
    /**
     * Read from App.SP and forwarded as the "type" extra when RegisterInfoActivity is opened.
     */
    private String type;

    @Override
    protected int getLayoutID() {
        return R.layout.home_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void initData() {
        userid = App.SP.getString("loginUserid", "");
        type = App.SP.getString("type", "");
        data.clear();
        data.add(R.drawable.a1);
        data.add(R.drawable.a2);
        data.add(R.drawable.a3);
        AdapterDemo adapterDemo = new AdapterDemo(getActivity(), data);
        banner.setDot(R.drawable.no_selected_dot, R.drawable.selected_dot)
                .setDotGravity(Gravity.CENTER_HORIZONTAL)
                .setAdapter(adapterDemo)
                .setOnItemClickListener(new BannerPagerAdapter.onItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The toast shows only the index of the tapped banner page.
                        Toast.makeText(getActivity(), "" + position, Toast.LENGTH_SHORT).show();
                    }
                }).startAutoPlay();
    }

    @Override
    protected void initListener() {
        // This fragment itself is passed as the View.OnClickListener, so BaseFragment implements
        // that interface.
        czhyLayout.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.czhy_layout:
                runFindInfo(userid);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every tap sends a new request; userid is an empty string when none is stored.
     */
    private void runFindInfo(String userid) {
        Call<Result<FindinfoBean>> findinfo = RetrofitCompat.buildApi(getActivity(), LoginApi.class).getFindinfo(userid);
        // The catch covers only exceptions thrown while enqueueing; anything thrown later inside
        // the callback is not caught here.
        try {
            findinfo.enqueue(new Callback<Result<FindinfoBean>>() {
                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response) {
                    final Result<FindinfoBean> body = response.body();
                    if (body != null) {
                        FindinfoBean data = body.getData();
                        if (data != null) {
                            // Values 0 to 3 each have a branch below; any other value, or a
                            // missing body or data, produces no visible result.
                            userAuth = data.getUserAuth();
                            if (userAuth == 0) {
                                // Each branch builds a new PromptDialog and stores it in the
                                // dialog field, replacing the previous one.
                                dialog = new PromptDialog(getActivity(), 0);
                                dialog.setContentText("当前用户信息未认证，是否前往认证？");
                                dialog.setTitleText("身份认证");
                                // With cancelling turned off, the user has to press one of the
                                // buttons to close the dialog.
                                dialog.setCancelable(false);
                                dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        //进入证件绑定
                                        Intent intent = new Intent(getActivity(), RegisterInfoActivity.class);
                                        // RegisterInfoActivity receives the type value read in
                                        // initData.
                                        intent.putExtra("type", type);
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
                            } else if (userAuth == 1) {
                                // For userAuth 1, the supply search opens with no dialog.
                                Intent intent = new Intent(getActivity(), FindSupplyActivity.class);
                                startActivity(intent);
                            } else if (userAuth == 2) {
                                // Values 2 and 3 both show a notice that only an "ok" button
                                // closes; they differ only in the title text.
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
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<FindinfoBean>> call, Throwable t) {
                    // The toast needs a context, so it is skipped when the fragment is detached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
