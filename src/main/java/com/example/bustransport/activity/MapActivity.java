/*
 * Shows a waybill's transport route on an AMap map. initData reads the WaybillDetailBean passed in
 * the "ydDetail" extra, fills the origin and destination labels, and uses the "type" extra to
 * choose one of two track requests. Both request callbacks turn the returned points into LatLng
 * values, add start and end markers, center the camera on the first point and draw a red polyline.
 * The MapView follows the activity's lifecycle: initView forwards the saved state to its onCreate
 * before initData asks it for the map, and onResume, onPause and onDestroy are forwarded as well.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.HisMapBean;
import com.example.librarycore.bean.WaybillDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.MapApi;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Route screen for a single waybill; the back button is its only click target.
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.sfd_tv)
    TextView sfdTv;
    @BindView(R.id.mdd_tv)
    TextView mddTv;

    private String waybillId;
    private String loadTime;
    private String actualweightTime;

    private String type;
    /**
     * Map controller taken from mBmapView in initData. It is null until then, so both request
     * callbacks depend on initData having run before a request is sent.
     */
    private AMap mBmapMap;
    @BindView(R.id.bmapView)
    MapView mBmapView;

    /**
     * Current time as yyyy-MM-dd HH:mm:ss, set once in initData.
     */
    private String format;
    private Polyline mPolyline;
    private PolylineOptions mPolylineOptions;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before getMap is called in initData;
        // otherwise the map is not ready to draw on.
        mBmapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("运输路线");
        Intent intent = getIntent();
        // Callers must put a WaybillDetailBean under "ydDetail". The cast and every getter below
        // depend on that extra being present and of that type.
        Serializable ydDetail = intent.getSerializableExtra("ydDetail");
        type = intent.getStringExtra("type");
        WaybillDetailBean bean = (WaybillDetailBean) ydDetail;
        waybillId = bean.getWaybillId();
        loadTime = bean.getLoadTime();
        actualweightTime = bean.getActualweightTime();
        //时间
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        format = formatter.format(curDate);
        sfdTv.setText(bean.getPlace2());
        mddTv.setText(bean.getDestination2());
        // The map is fetched before either request is sent, so the asynchronous callbacks always
        // find mBmapMap set.
        mBmapMap = mBmapView.getMap();
        // A type of "1" goes to getHisMap through runUpMap. Otherwise getHisMaps is used through
        // runHIstoricas, which also swaps the end-marker icon.
        if(type.equals("1")){
            //未完成
            runUpMap(waybillId);
        }else {
            //已完成
            runHIstoricas(waybillId);
        }
    }

    /**
     * 未完成轨迹请求
     */
    private void runUpMap(String waybillId) {
        // Asynchronous Retrofit request. The callback draws onto mBmapMap once the response
        // arrives, so nothing is drawn before then.
        RetrofitCompat.buildApi(MapActivity.this, MapApi.class)
                .<Result<ArrayList<HisMapBean>>>getHisMap(waybillId)
                .enqueue(new Callback<Result<ArrayList<HisMapBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<HisMapBean>>> call, Response<Result<ArrayList<HisMapBean>>> response) {
                        Result<ArrayList<HisMapBean>> body = response.body();
                        // A null body, as Retrofit returns for a non-2xx reply, is dropped with no
                        // toast.
                        if(body!=null){
                            ArrayList<HisMapBean> dataBeans = body.getData();
                            if (body.getStatus().equals("0000")) {
                                // Only status "0000" with at least one point draws anything. An
                                // empty or null list draws nothing and shows no message.
                                if (dataBeans!=null&&dataBeans.size()>0){
                                    List<LatLng> pointList;
                                    pointList = new ArrayList<>();
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        // Lon and lat arrive as strings. A value that is not
                                        // numeric throws NumberFormatException out of onResponse,
                                        // and no markers or line are drawn.
                                        double finlong = Double.parseDouble(dataBeans.get(i).getLon());
                                        double finlat = Double.parseDouble(dataBeans.get(i).getLat());
                                        // Each raw value is divided by 600000 before LatLng is
                                        // built, with latitude first. For example, a lat of
                                        // "18000000" and a lon of "72000000" give LatLng(30.0,
                                        // 120.0).
                                        pointList.add(new LatLng(finlat/ 600000, finlong/ 600000));
                                    }
                                    //构造图标
                                    BitmapDescriptor startBD = BitmapDescriptorFactory.fromResource(R.drawable.qiidan);
                                    // The end marker here uses R.drawable.zaitu; runHIstoricas
                                    // uses R.drawable.zhongdian for the same role.
                                    BitmapDescriptor endBD = BitmapDescriptorFactory.fromResource(R.drawable.zaitu);
                                    // pointList gets one entry per bean, so inside the non-empty
                                    // branch this check always passes.
                                    if (pointList.size()>0){
                                        //构造开始点
                                        MarkerOptions startOption = new MarkerOptions();
                                        startOption.position(pointList.get(0)).icon(startBD);
                                        //结束点
                                        MarkerOptions endOption = new MarkerOptions();
                                        // With a single point, the start and end markers sit on
                                        // the same spot.
                                        endOption.position(pointList.get(pointList.size()-1));
                                        endOption.icon(endBD);
                                        mBmapMap.addMarker(startOption);
                                        mBmapMap.addMarker(endOption);
                                    }
                                    //传入起点坐标，并确定放大等级
                                    mBmapMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pointList.get(0),7));
                                    mBmapMap.setMapTextZIndex(2);
                                    mBmapMap.addPolyline(new PolylineOptions()
                                            .addAll(pointList)
                                            .width(10)
                                            .setDottedLine(false)
                                            .geodesic(false)
                                            .color(0xAAFF0000));
                                }
                            }else {
                                // For any status other than "0000", the server's msg is shown as a
                                // toast.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast(body.getMsg());
                                    }
                                });
                            }
                        }

                    }

                    // A network failure shows a toast and draws no route.
                    @Override
                    public void onFailure(Call<Result<ArrayList<HisMapBean>>> call, Throwable t) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("路线加载失败，请检查网络");
                            }
                        });
                    }
                });
    }

    /**
     * 已完成轨迹请求
     */
    private void runHIstoricas(String waybillId) {
        // Mirrors runUpMap step for step. Only the endpoint (getHisMaps) and the end-marker
        // drawable differ, so any change to point parsing or drawing has to be made in both
        // methods.
        RetrofitCompat.buildApi(MapActivity.this, MapApi.class)
                .<Result<ArrayList<HisMapBean>>>getHisMaps(waybillId)
                .enqueue(new Callback<Result<ArrayList<HisMapBean>>>() {
                    @Override
                    public void onResponse(Call<Result<ArrayList<HisMapBean>>> call, Response<Result<ArrayList<HisMapBean>>> response) {
                        Result<ArrayList<HisMapBean>> body = response.body();
                        if(body!=null){
                            ArrayList<HisMapBean> dataBeans = body.getData();
                            if (body.getStatus().equals("0000")) {
                                if (dataBeans!=null&&dataBeans.size()>0){
                                    List<LatLng> pointList;
                                    pointList = new ArrayList<>();
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        double finlong = Double.parseDouble(dataBeans.get(i).getLon());
                                        double finlat = Double.parseDouble(dataBeans.get(i).getLat());
                                        pointList.add(new LatLng(finlat/ 600000, finlong/ 600000));
                                    }
                                    //构造图标
                                    BitmapDescriptor startBD = BitmapDescriptorFactory.fromResource(R.drawable.qiidan);
                                    // The last point gets R.drawable.zhongdian here, where
                                    // runUpMap uses R.drawable.zaitu.
                                    BitmapDescriptor endBD = BitmapDescriptorFactory.fromResource(R.drawable.zhongdian);
                                    if (pointList.size()>0){
                                        //构造开始点
                                        MarkerOptions startOption = new MarkerOptions();
                                        startOption.position(pointList.get(0)).icon(startBD);
                                        //结束点
                                        MarkerOptions endOption = new MarkerOptions();
                                        endOption.position(pointList.get(pointList.size()-1));
                                        endOption.icon(endBD);
                                        mBmapMap.addMarker(startOption);
                                        mBmapMap.addMarker(endOption);
                                    }
                                    //传入起点坐标，并确定缩放等级
                                    mBmapMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pointList.get(0),7));
                                    mBmapMap.setMapTextZIndex(2);
                                    mBmapMap.addPolyline(new PolylineOptions()
                                            .addAll(pointList)
                                            .width(10)
                                            .setDottedLine(false)
                                            .geodesic(false)
                                            .color(0xAAFF0000));
                                }
                            }else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtils.showToast(body.getMsg());
                                    }
                                });
                            }
                        }

                    }

                    // A network failure shows the same toast as in runUpMap and leaves the map
                    // empty.
                    @Override
                    public void onFailure(Call<Result<ArrayList<HisMapBean>>> call, Throwable t) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast("路线加载失败，请检查网络");
                            }
                        });
                    }
                });
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        // Only the back button is registered in initListener, so it is the only id handled here.
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive each lifecycle event of the activity; these three overrides
        // forward resume, pause and destroy to it.
        mBmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded after super.onDestroy so the map releases its resources together with the
        // activity.
        mBmapView.onDestroy();
    }
}
