/*
 * Shows a paged list of OptionsBean records for the user id stored in App.SP under "loginUserid",
 * fetched with OptionsApi.getOptions. initData wires the adapter to optionsBeans and loads page 1
 * through runApi. Pull-to-refresh clears the list and reloads page 1. Load-more advances pageNo
 * and appends through runMoreApi. Both methods add to the same optionsBeans list that the adapter
 * holds, then hand it to the adapter again. Item taps open ReleaseOptionsActivity for one record,
 * while the fbcy_layout path first asks runFindInfo for the user's auth state.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.bustransport.R;
import com.example.bustransport.activity.FilteringOptionsActivity;
import com.example.bustransport.activity.NumberEnquiryActivity;
import com.example.bustransport.activity.RegisterInfoActivity;
import com.example.bustransport.activity.ReleaseOptionsActivity;
import com.example.bustransport.adapter.OptionsListAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.utils.PromptDialog;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.bean.OptionsBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;
import com.example.librarycore.remote.api.OptionsApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarsourceFragment extends BaseFragment implements OptionsListAdapter.AdapterClickListener {
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;

    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;

    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @BindView(R.id.query)
    LinearLayout query;

    @BindView(R.id.cy_lv)
    ListView cyLv;

    @BindView(R.id.goods_refresh)
    SmartRefreshLayout goodsRefresh;

    @BindView(R.id.ss_iv)
    ImageView ssIv;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.zwsj_layout)
    RelativeLayout zwsjLayout;

    @BindView(R.id.fbcy_layout)
    LinearLayout fbcyLayout;

    private View rootView;

    /**
     * Read from App.SP in initData, with "" when the key is absent, and sent unchanged to both
     * OptionsApi and LoginApi.
     */
    private String userid;

    /**
     * The same list object is given to the adapter, so rows are added here and the adapter is then
     * refreshed; it is never replaced.
     */
    private ArrayList<OptionsBean> optionsBeans=new ArrayList<>();

    private OptionsListAdapter optionsListAdapter;

    /**
     * Last page number requested, starting at 1; refresh resets it and load-more raises it before
     * the request.
     */
    private int pageNo=1;

    private PromptDialog dialog;

    /**
     * Overwritten by each runFindInfo response; only read inside that callback.
     */
    private int userAuth;

    /**
     * Read from App.SP and forwarded to RegisterInfoActivity as the "type" extra.
     */
    private String type;

    /**
     * Touches the bound view fields directly, so it needs the bindings to be in place before it
     * runs.
     */
    @Override
    public void initData() {
        // Stays visible until runApi gets a non-null body or fails.
        avi.show();
        userid=App.SP.getString("loginUserid","");
        type=App.SP.getString("type","");
        toolbarBackImg.setVisibility(View.GONE);
        toolbarTitleTv.setText("发布车源");
        toolbarRightTv.setText("高级搜索");

        // Resetting here means a repeated initData starts again from page 1 with no rows left
        // over, since runApi only appends.
        optionsBeans.clear();
        pageNo=1;

        // The adapter is built around optionsBeans itself, so later addAll calls change its data
        // before setData is called.
        optionsListAdapter=new OptionsListAdapter(getActivity(),optionsBeans,this);
        optionsListAdapter.setData(optionsBeans);
        cyLv.setAdapter(optionsListAdapter);
        runApi(pageNo);

        goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared before the request because runApi appends; without this, page 1 would be
                // added after the rows already shown.
                optionsBeans.clear();
                optionsListAdapter.notifyDataSetChanged();
                pageNo=1;
                runApi(pageNo);
                // Called straight after enqueueing, so the header closes before the response
                // arrives rather than when it does.
                refreshLayout.finishRefresh();
            }
        });

        goodsRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request. An empty page still leaves pageNo one higher; a
                // failed request steps it back.
                pageNo++;
                runMoreApi(pageNo);
                refreshLayout.finishLoadmore();
            }
        });

        // The footer's but2 button opens ReleaseOptionsActivity with type "2" directly, without
        // the runFindInfo auth check that fbcy_layout goes through.
        View view=View.inflate(getActivity(),R.layout.bur_layout,null);
        cyLv.addFooterView(view);

        view.findViewById(R.id.but2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),ReleaseOptionsActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
            }
        });

    }

    /**
     * Requests one page with every filter argument empty and the last argument "0". Results are
     * appended, so callers must clear optionsBeans first when starting over. A null or empty page
     * hides the list and shows zwsjLayout. A null body leaves the loading indicator visible; a
     * failure hides it and shows a message.
     */
    private void runApi(int page) {
        OptionsApi loginApi= RetrofitCompat.buildApi(getActivity(),OptionsApi.class);
        loginApi.getOptions(userid,page,"","","","","","","0").enqueue(new Callback<Result<ArrayList<OptionsBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<OptionsBean>>> call, Response<Result<ArrayList<OptionsBean>>> response) {
                try {
                    Result<ArrayList<OptionsBean>> result=response.body();
                    if (result!=null){
                        avi.hide();
                        ArrayList<OptionsBean> data=result.getData();
                        if (data==null||data.size()==0){
                            zwsjLayout.setVisibility(View.VISIBLE);
                            cyLv.setVisibility(View.GONE);
                        }else {
                            optionsBeans.addAll(data);
                            cyLv.setVisibility(View.VISIBLE);
                            zwsjLayout.setVisibility(View.GONE);
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                optionsListAdapter.setData(optionsBeans);
                            }
                        });

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<OptionsBean>>> call, Throwable t) {
                avi.hide();
                if (getActivity()!=null){
                    Toast.makeText(getActivity(),"加载失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the same request as runApi for a later page. Only non-empty data is appended, and the
     * empty view and list visibility are never changed. The indicator is hidden even when the body
     * is null. The adapter is handed the list even after an empty page.
     */
    private void runMoreApi(int page) {
        OptionsApi loginApi= RetrofitCompat.buildApi(getActivity(),OptionsApi.class);
        loginApi.getOptions(userid,page,"","","","","","","0").enqueue(new Callback<Result<ArrayList<OptionsBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<OptionsBean>>> call, Response<Result<ArrayList<OptionsBean>>> response) {
                try {
                    Result<ArrayList<OptionsBean>> result=response.body();
                    avi.hide();
                    if (result!=null){
                        ArrayList<OptionsBean> data=result.getData();
                        if (data!=null&&data.size()!=0)
                            optionsBeans.addAll(data);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                optionsListAdapter.setData(optionsBeans);
                            }
                        });

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<OptionsBean>>> call, Throwable t) {
                // Steps back only if no later load-more has moved pageNo on. For example, if page
                // 3 fails while pageNo is still 3, it becomes 2 and the next load-more asks for 3
                // again. If another load-more has already raised pageNo to 4, it stays at 4.
                if (pageNo==page){
                    pageNo--;
                }
            }
        });
    }

    /**
     * Passes the fragment itself as the listener for all three views; processClick then switches
     * on the clicked view's id.
     */
    @Override
    protected void initListener() {
        toolbarRightTv.setOnClickListener(this);
        query.setOnClickListener(this);
        fbcyLayout.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.fbcy_layout:
                // Publishing from this view goes through the auth lookup instead of opening
                // ReleaseOptionsActivity at once.
                runFindInfo(userid);
                break;
            case R.id.toolbar_right_tv:
                startActivity(new Intent(getActivity(),FilteringOptionsActivity.class));
                break;
            case R.id.query:
                startActivity(new Intent(getActivity(),NumberEnquiryActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adapter callback for row views. The view's tag must hold the row position as an Integer, and
     * that position indexes optionsBeans.
     */
    @Override
    public void click(View view) {
        int tag=(Integer) view.getTag();
        switch (view.getId()){
            case R.id.xq_ll:
                // Returns early while no rows are held, so get(tag) is never reached on an empty
                // list.
                if (optionsBeans.size()==0||optionsBeans==null){
                    return;
                }
                Intent intent=new Intent(getActivity(),ReleaseOptionsActivity.class);
                // Type "1" with a VehicleSourceInfoid opens an existing record, unlike the type
                // "2" launches elsewhere, which send no id.
                intent.putExtra("VehicleSourceInfoid",optionsBeans.get(tag).getVehicleSourceInfoid());
                intent.putExtra("type","1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the user's auth state and branches on it. 0 offers to open RegisterInfoActivity. 1
     * opens ReleaseOptionsActivity. 2 and 3 show info-only dialogs. Any other value, a null body
     * or null data does nothing, and a failure shows a toast. The try covers only enqueue, not
     * exceptions thrown later inside onResponse.
     */
    private void runFindInfo(String userid) {
        LoginApi findinfoBeanLoginApi= RetrofitCompat.buildApi(getActivity(),LoginApi.class);
        Call< Result< FindinfoBean>> call=findinfoBeanLoginApi.getFindinfo(userid);
        try{
            call.enqueue(new Callback<Result<FindinfoBean>>(){

                @Override
                public void onResponse(Call<Result<FindinfoBean>> call, Response<Result<FindinfoBean>> response) {
                    // The callback can arrive after the fragment has left its activity; dialogs
                    // and intents need one, so it stops here.
                    if (getActivity()==null){
                        return;
                    }
                    Result<FindinfoBean> result=response.body();
                    if (result!=null){
                        FindinfoBean findinfoBean=result.getData();
                        if (findinfoBean!=null){
                            userAuth=findinfoBean.getUserAuth();
                            if (userAuth==0){
                                dialog=new PromptDialog(getActivity(), 0);
                                dialog.setContentText("当前用户信息未认证，是否前往认证？");
                                dialog.setTitleText("身份认证");
                                dialog.setCancelable(false);
                                dialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener(){

                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        Intent intent=new Intent(getActivity(),RegisterInfoActivity.class);
                                        intent.putExtra("type",type);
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
                            }else if (userAuth==1){
                                Intent intent=new Intent(getActivity(),ReleaseOptionsActivity.class);
                                intent.putExtra("type","2");
                                startActivity(intent);
                            }else if (userAuth==2){
                                dialog=new PromptDialog(getActivity(), 0);
                                dialog.setTitleText("当前用户信息认证审核中……");
                                dialog.setCancelable(false);
                                dialog.setOnListener("ok", new PromptDialog.OnOkListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }else if (userAuth==3){
                                dialog=new PromptDialog(getActivity(), 0);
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
                    if (getActivity()!=null){
                        Toast.makeText(getActivity(),"网络请求失败，请稍后重试",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.carsource_fragment_layout;
    }
}
