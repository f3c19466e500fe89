/*
 * Loads the user's evaluation list from UserApi and shows it in haveLv, or shows zwsjLayout when
 * there are no entries. initData reads loginUserid, registers a pull-to-refresh listener that
 * reloads the list, clears haveList and makes the first request. runEvalua shows a progress dialog
 * and enqueues the call. Its callback stops the dialog, refills haveList and sets a new adapter on
 * the list, or shows the empty layout. Every load replaces the whole list.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.bustransport.R;
import com.example.bustransport.adapter.HaveEvaluationAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.HaveBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.UserApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaveEvaluationFragment extends BaseFragment {


    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.zwsj_layout)
    RelativeLayout zwsjLayout;
    @BindView(R.id.have_lv)
    ListView haveLv;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout goodsRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    Unbinder unbinder;
    private HaveEvaluationAdapter haveEvaluationAdapter;
    /**
     * The rows shown; the same instance is passed to each new adapter and is cleared and refilled
     * on every successful response.
     */
    private List<HaveBean.ListBean> haveList = new ArrayList<>();
    private String loginUserid;
    int pageNo = 1;
    @Override
    protected int getLayoutID() {
        return R.layout.have_evaluation_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {
        loginUserid = App.SP.getString("loginUserid", "");
        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                runEvalua(loginUserid);
                // The header closes right after the request is enqueued; the progress dialog
                // covers the wait.
                refreshlayout.finishRefresh();
            }
        });
        haveList.clear();
        runEvalua(loginUserid);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }
    /**
     * The parameter named orderId receives loginUserid at both call sites, and "0" is always sent
     * as the second argument.
     */
    private void runEvalua(String orderId) {
        CustomProgressDialog.show(getActivity(), "请稍后...", false);
        Call<Result<HaveBean>> enrout = RetrofitCompat.buildApi(getActivity(), UserApi.class).getSelEvalua(orderId, "0");
        enrout.enqueue(new Callback<Result<HaveBean>>() {
            @Override
            public void onResponse(Call<Result<HaveBean>> call, Response<Result<HaveBean>> response) {
                CustomProgressDialog.stop();
                // The dialog is stopped before the attachment check, so it closes even when the
                // fragment has been detached.
                if (getActivity() == null) {
                    return;
                }
                Result<HaveBean> body = response.body();
                // Only a status of "0" counts as success; any other status, or a missing body,
                // leaves the list and views unchanged.
                if (body != null && body.getStatus().equals("0")) {
                    HaveBean data = body.getData();
                    if (data != null) {
                        List<HaveBean.ListBean> list = data.getList();
                        // Cleared before the list is checked, so a null or empty result drops the
                        // earlier rows; the old adapter shares this list, and notifyDataSetChanged
                        // then shows it empty.
                        haveList.clear();
                        if (list != null && list.size() > 0) {
                            zwsjLayout.setVisibility(View.GONE);
                            haveList.addAll(list);
                            // Each non-empty response builds a new adapter and sets it on haveLv.
                            haveEvaluationAdapter = new HaveEvaluationAdapter(getActivity(), haveList);
                            haveLv.setAdapter(haveEvaluationAdapter);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    haveEvaluationAdapter.setData(haveList);
                                }
                            });
                        } else {
                            zwsjLayout.setVisibility(View.VISIBLE);
                            // Still null when no non-empty list has loaded yet.
                            if (haveEvaluationAdapter != null) {
                                haveEvaluationAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<HaveBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                // On failure the toast appears and the current rows stay as they were.
                CommonUtils.showToast("加载失败");
            }
        });
    }
}
