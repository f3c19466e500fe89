package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.bustransport.R;
import com.example.bustransport.activity.GoEvaluateActivity;
import com.example.bustransport.adapter.NoEvaluationAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.librarycore.bean.EvalueBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.UserApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoEvaluationFragment extends BaseFragment implements NoEvaluationAdapter.AdapterClickListener{

    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.zwsj_layout)
    RelativeLayout zwsjLayout;
    @BindView(R.id.no_lv)
    ListView noLv;
    @BindView(R.id.goods_refresh)
    SmartRefreshLayout goodsRefresh;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    private List<EvalueBean> nobeanList = new ArrayList<>();
    private NoEvaluationAdapter noEvaluationAdapter;
    private String loginUserid;

    private int tag;
    int pageNo = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.no_evaluation_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

        loginUserid = App.SP.getString("loginUserid", null);
        getData(loginUserid,pageNo);
        noEvaluationAdapter = new NoEvaluationAdapter(getContext(),nobeanList,this);
        noLv.setAdapter(noEvaluationAdapter);

        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                nobeanList.clear();
                noEvaluationAdapter.setData(nobeanList);
                pageNo=1;
                getData(loginUserid,pageNo);
                refreshlayout.finishRefresh();
            }

        });
        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                getMoreData(loginUserid,pageNo);
                refreshlayout.finishLoadmore();
            }
        });
    }
    public void getData(String loginUserid,int pageNo){

        UserApi userApi = RetrofitCompat.buildApi(getActivity(), UserApi.class);
        userApi.getSelEvaluas(loginUserid,"1",pageNo).enqueue(new Callback<Result<ArrayList<EvalueBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<EvalueBean>>> call, Response<Result<ArrayList<EvalueBean>>> response) {
                if (getActivity() == null) {
                    return;
                }
                Result<ArrayList<EvalueBean>> body = response.body();
                if (body!=null){
                    String status = body.getStatus();
                    if (status.equals("0")){
                        ArrayList<EvalueBean> data = body.getData();
                        if (data!=null && data.size()>0){
                            zwsjLayout.setVisibility(View.GONE);
                            nobeanList.addAll(data);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    noEvaluationAdapter.setData(nobeanList);
                                }
                            });

                        }else {
                            zwsjLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<EvalueBean>>> call, Throwable t) {

            }
        });

    }

    public void getMoreData(String loginUserid,final int pageNo){
        UserApi userApi = RetrofitCompat.buildApi(getActivity(), UserApi.class);

        userApi.getSelEvaluas(loginUserid, "1", pageNo).enqueue(new Callback<Result<ArrayList<EvalueBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<EvalueBean>>> call, Response<Result<ArrayList<EvalueBean>>> response) {
                if (getActivity() == null) {
                    return;
                }
                Result<ArrayList<EvalueBean>> body = response.body();
                if (body!=null){
                    String status = body.getStatus();
                    if (status.equals("0")){
                        ArrayList<EvalueBean> data = body.getData();
                        if (data!=null && data.size()>0){
                            nobeanList.addAll(data);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    noEvaluationAdapter.setData(nobeanList);
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<EvalueBean>>> call, Throwable t) {
                if (NoEvaluationFragment.this.pageNo == pageNo) NoEvaluationFragment.this.pageNo--;
            }
        });


    }


    @Override
    protected void processClick(View view) {

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void click(View view) {
        tag = (int) view.getTag();
        switch (view.getId()) {
            case R.id.qpj_btn:
                Intent intent = new Intent(getActivity(), GoEvaluateActivity.class);
                intent.putExtra("evalueBean", nobeanList.get(tag));
                startActivity(intent);
                getActivity().finish();
                break;
        }

    }


}
