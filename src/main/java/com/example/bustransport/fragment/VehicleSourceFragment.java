/*
 * Runs a form for publishing a vehicle offer. initData starts two requests in parallel: one loads
 * the user's vehicles into parallel lists, and one flattens the region tree into three name levels
 * and three matching id levels for the origin picker. The user picks a vehicle in
 * SelectCarActivity, and the choice comes back as a SelectcarEvent to onSelectcar. Start and end
 * times come from time pickers, and the origin comes from a three-level options picker whose
 * choice is stored as a JSON string. submit checks every field in order, posts them to
 * releaseOptions and opens SearchResultsActivity on status "0". The iType flag, set by onSelectcar
 * and cleared in onStop, decides whether onStart wipes the form.
 */
package com.example.bustransport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.bustransport.R;
import com.example.bustransport.activity.FilteringOptionsActivity;
import com.example.bustransport.activity.SearchResultsActivity;
import com.example.bustransport.activity.SelectCarActivity;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.event.SelectcarEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.bean.VehicleBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are package-private because VehicleSourceFragment_ViewBinding assigns them in
 * its constructor and sets them back to null in unbind.
 */
public class VehicleSourceFragment extends BaseFragment {
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView plate2;
    RelativeLayout plate;
    TextView start2;
    RelativeLayout start;
    TextView end2;
    RelativeLayout end;
    View fakeStatusBar;
    ImageView fan;
    TextView type;
    TextView conductor;
    TextView Maximum;
    ImageView fan2;
    ImageView fan3;
    RelativeLayout place;
    ImageView fan4;
    EditText destination;
    EditText carrying;
    Button but2;
    EditText contact;
    EditText phone;
    View v1;
    LinearLayout type2;
    View v2;
    LinearLayout conductor2;
    View v3;
    LinearLayout Maximum2;
    LinearLayout ll;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    TextView place2;
    /**
     * Replaced by each vehicle-list response from runApi2, which reads it in the same callback to
     * fill the parallel lists below.
     */
    ArrayList<VehicleBean> vehicleBeans;

    /**
     * Only onSelectcar sets this, in the same event that puts the plate number into plate2. It is
     * sent as the first argument of releaseOptions, and onStart does not reset it.
     */
    private String vehicleInfoid1;
    private String carNo;
    private String provinceStr;


    //车牌号
    final List<String> options1Items = new ArrayList<>();

    /**
     * These lists are index-aligned with vehicleBeans: entry i of each holds the type name, length
     * name, max load and id of vehicle i. runApi2 only appends to them.
     */
    final List<String> chexing = new ArrayList<>();
    final List<String> chechang = new ArrayList<>();
    final List<String> chengzai = new ArrayList<>();
    final List<String> vehicleInfoids=new ArrayList<>();

    /**
     * Three name levels with matching id levels, all index-aligned. options1Item.get(p) is a
     * province, options2Item.get(p).get(c) is one of its cities and
     * options3Item.get(p).get(c).get(a) is one of that city's areas. Each *id list holds the id at
     * the same position as the name.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    /**
     * True while a getRegion request is pending. The place click reads it so that a tap during
     * loading does not send a second request.
     */
    private boolean regionLoading;
    String userid;
    private String userType;
    int pageNo = 1;
    /**
     * Registers the fragment with EventBus so that onSelectcar receives the event sent after a
     * vehicle is chosen. onDestroy holds the matching unregister.
     */
    @Override
    protected int getLayoutID() {
        EventBus.getDefault().register(this);
        return R.layout.activity_release_options;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * userid must be read from the shared preferences (empty if absent) before runApi2, because
     * the request takes it as its first argument. Both requests run at the same time and are not
     * ordered.
     */
    @Override
    public void initData() {
        toolbarBackImg.setVisibility(View.GONE);
        userid = App.SP.getString("loginUserid", "");
        userType = App.SP.getString("type", "");
        runApi2();
        runApis();
        toolbarTitleTv.setText("发布车源");
        toolbarRightTv.setText("高级搜索");
    }



    /**
     * Requests page 1 of the user's vehicles with fixed filter arguments. It appends each
     * vehicle's fields to the parallel lists. Any exception in the callback, such as a null data
     * list failing at size(), is printed and dropped, which leaves the lists as they were.
     */
    private void runApi2() {
        Call<Result<ArrayList<VehicleBean>>> call = RetrofitCompat.buildApi(getActivity(), OptionsApi.class)
                .getNewVehicle(userid, 1, "", "", "2");
        call.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                try {
                    Result<ArrayList<VehicleBean>> result = response.body();
                    if (result != null) {
                        vehicleBeans = result.getData();
                        // An empty list adds nothing, so the parallel lists stay empty.
                        if (vehicleBeans.size()!=0){
                            for (int i = 0; i <vehicleBeans.size() ; i++) {
                                options1Items.add(vehicleBeans.get(i).getCarNo());
                                chexing.add(vehicleBeans.get(i).getCarttypeName());
                                chechang.add(vehicleBeans.get(i).getVehicleLenName());
                                chengzai.add(vehicleBeans.get(i).getMaxLoad());
                                vehicleInfoids.add(vehicleBeans.get(i).getVehicleInfoid());
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {

            }
        });
    }


    /**
     * Turns the nested region response into the picker's name and id lists. For example, province
     * A with city B (areas C and D) and city E (no areas) gives options1Item [A], options2Item
     * [[B, E]] and options3Item [[[C, D], []]], and the id lists get the same shape.
     */
    private void runApis() {
        regionLoading = true;
        Call<Result<ArrayList<RegionBean>>> call = RetrofitCompat.buildApi(getActivity(), OptionsApi.class).getRegion();
        call.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                // The flag is cleared and the dialog closed before parsing, so a progress dialog
                // opened by the place click closes even if parsing throws.
                regionLoading = false;
                CustomProgressDialog.stop();
                try {
                    Result<ArrayList<RegionBean>> result = response.body();
                    if (result != null) {
                        regionBeans.addAll(result.getData());
                        for (int j = 0; j < regionBeans.size(); j++) {//遍历省份
                            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<String> id1 = new ArrayList<>();//该省的城市id列表（第二级）
                            // One inner list per city is added even when the city has no areas.
                            // This keeps the third level aligned with the second by index.
                            ArrayList<ArrayList<String>> AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                            ArrayList<ArrayList<String>> idcity2 = new ArrayList<>();
                            options1Item.add(regionBeans.get(j).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(j).getOnePortCityid());
                            for (int c = 0; c < regionBeans.get(j).getList().size(); c++) {//遍历该省份的所有城市
                                String CityName = regionBeans.get(j).getList().get(c).getTwoPortCityname();
                                String idcity = regionBeans.get(j).getList().get(c).getTwoPortCityid();
                                CityList.add(CityName);//添加城市
                                id1.add(idcity);//添加城市id
                                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                                ArrayList<String> City_idcity2 = new ArrayList<>();
                                for (int d = 0; d < regionBeans.get(j).getList().get(c).getList().size(); d++) {//该城市对应地区所有数据
                                    String AreaName = regionBeans.get(j).getList().get(c).getList().get(d).getThreePortCityname();
                                    String idarea = regionBeans.get(j).getList().get(c).getList().get(d).getThreePortCityid();
                                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                                    City_idcity2.add(idarea);
                                }
                                AreaList.add(City_AreaList);//添加该省所有地区数据
                                idcity2.add(City_idcity2);
                            }
                            options2Item.add(CityList);
                            options2Itemid.add(id1);
                            options3Item.add(AreaList);
                            options3Itemid.add(idcity2);
                        }
                        // The empty runnable does nothing. The picker reads the lists only when
                        // region() is called on a later tap.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                // Clearing the flag on failure lets the next place tap send the request again.
                regionLoading = false;
                CustomProgressDialog.stop();
            }
        });
    }

    @Override
    protected void initListener() {
        plate.setOnClickListener(this);
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        but2.setOnClickListener(this);
        place.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.plate:
                // The chosen vehicle does not come back as an activity result. It arrives as a
                // SelectcarEvent handled by onSelectcar.
                startActivity(new Intent(getActivity(), SelectCarActivity.class));
                break;
            case R.id.start://开始时间
                setTime(1);
                break;
            case R.id.end://结束时间
                setTime(2);
                break;
            case R.id.place://始发地
                // An empty area level means the region data has not arrived yet, so there is
                // nothing to put in the picker columns; if no request is pending, the regions are
                // requested again.
                if (options3Item.size()==0){
                    // The dialog is closed by runApis' callback, or by the callback of the request
                    // already in flight. Once the data arrives, the picker does not open by
                    // itself, so the user must tap again.
                    CustomProgressDialog.show(getActivity(),"请稍后...",false);
                    if (!regionLoading){
                        runApis();
                    }
                }else {
                    region();
                }
                break;
            case R.id.but2://提交

                // The remark is always sent as an empty string from this form.
                submit(userid,"");
                break;
            case R.id.toolbar_right_tv:
                startActivity(new Intent(getActivity(), FilteringOptionsActivity.class));
                break;
        }
    }

    /**
     * object holds the last origin pick. jsonString is its serialized form, with keys emptyPort1
     * to emptyPort3 for the ids and emptyPort1name to emptyPort3name for the names. submit sends
     * jsonString, and it stays "" until a pick succeeds.
     */
    private JSONObject object = null;
    private String jsonString = "";

    /**
     * Builds and shows the three-level origin picker, starting at the first entry of each level. A
     * confirmed choice writes the joined names into place2 and the ids and names into jsonString.
     */
    private void region() {
        //条件选择器
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options2Item.get(options1).size() <= option2 || options3Item.get(options1).get(option2).size() <= options3) {
                    return;
                }
                String origin = options1Item.get(options1);
                String origin2 = options2Item.get(options1).get(option2);
                String origin3 = options3Item.get(options1).get(option2).get(options3);
                place2.setText(origin + " " + origin2 + " " + origin3);

                // A new object for each pick, so no key from an earlier pick can remain.
                object = new JSONObject();

                try {
                    object.put("emptyPort1", options1Itemid.get(options1));
                    object.put("emptyPort1name", origin);
                    object.put("emptyPort2", options2Itemid.get(options1).get(option2));
                    object.put("emptyPort2name", origin2);
                    object.put("emptyPort3", options3Itemid.get(options1).get(option2).get(options3));
                    object.put("emptyPort3name", origin3);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonString = object.toString();
            }
        }).setTitleText("始发地")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The three lists must share their outer indices, as runApis builds them, or the picker's
        // lower columns would not match the chosen upper entry.
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }


    /**
     * type 1 fills the start field and any other value fills the end field. The title is chosen
     * the same way, and the chosen time is written in the yyyy-MM-dd HH:mm:ss pattern.
     */
    private void setTime(final int type) {
        TimePickerView.Builder pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = sdf.format(date);
                String[] split = time.split(" ");
                if (type == 1) {
                    start2.setText(time);
                } else {
                    end2.setText(time);
                }
            }
        });
        //时间选择器
        pvTime.setType(new boolean[]{true, true, true, true, true, false});//分别对应年月日时分秒
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setContentSize(18);
        pvTime.setTitleSize(20);
        if (type == 1) {
            pvTime.setTitleText("开始时间");
        } else {
            pvTime.setTitleText("结束时间");
        }
        pvTime.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        pvTime.isCyclic(false);//是否循环滚动
        pvTime.setTitleColor(Color.BLACK);//标题文字颜色
        pvTime.setSubmitColor(Color.parseColor("#4889DB"));//确定按钮文字颜色
        pvTime.setCancelColor(Color.BLACK);//取消按钮文字颜色
        pvTime.setTitleBgColor(Color.WHITE);//标题背景颜色
        pvTime.setBgColor(Color.WHITE);//滚轮背景颜色
        // The wheels open at the current time.
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间
        pvTime.setRangDate(null, null);//起始终止年月日设定
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.build().show();

    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. The untouched-field
     * tests compare against the exact texts onStart writes: "" for the plate and the placeholder
     * for the two times and the origin. If those texts change, these checks must change with them.
     */
    private void submit(String userId, String remark) {
        if (plate2.getText().toString().equals(""))
            CommonUtils.showToast("请选择车牌号");
        else if (start2.getText().toString().equals("请选择")) {
            CommonUtils.showToast("请选择开始时间");
        } else if (end2.getText().toString().equals("请选择")) {
            CommonUtils.showToast("请选择结束时间");
        } else if (place2.getText().toString().equals("请选择")) {
            CommonUtils.showToast("请选择启运地");
        } else if (TextUtils.isEmpty(destination.getText().toString())) {
            CommonUtils.showToast("请填写目的地范围");
        } else if (TextUtils.isEmpty(carrying.getText().toString())) {
            CommonUtils.showToast("请填写运载重量");
        } else if (TextUtils.isEmpty(contact.getText().toString())) {
            CommonUtils.showToast("请填写联系人姓名");
        } else if (TextUtils.isEmpty(phone.getText().toString())) {
            CommonUtils.showToast("请填写联系人手机号");
        } else {
            OptionsApi api = RetrofitCompat.buildApi(getActivity(), OptionsApi.class);
            // The dialog opens before the request is queued and is closed in both callbacks.
            CustomProgressDialog.show(getActivity(), "请稍后...", false);
            // The order of arguments is vehicle id, user id, start, end, destination range, load
            // weight, contact name, phone, origin JSON and remark, and it must match the
            // parameters of releaseOptions.
            Call<Result> call = api.releaseOptions(vehicleInfoid1, userId, start2.getText().toString(),  end2.getText().toString(), destination.getText().toString(), carrying.getText().toString(), contact.getText().toString(), phone.getText().toString(), jsonString,remark);
            try {
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> jsonResult, Response<Result> response) {
                        CustomProgressDialog.stop();
                        Result result = response.body();
                        // A null body only closes the dialog, with no toast or navigation.
                        if (result != null) {
                            // Status "0" counts as success. Any other status shows the server's
                            // message and stays on the form.
                            if (result.getStatus().equals("0")) {
                                CommonUtils.showToast(result.getMsg());
                                Intent intent = new Intent(getActivity(), SearchResultsActivity.class);
                                // SearchResultsActivity reads "type" as the vehicle-type filter, not the
                                // identity type kept under SP "type": every filter extra is empty here.
                                intent.putExtra("type","");
                                intent.putExtra("cityStrid","");
                                intent.putExtra("cityStrid2","");
                                intent.putExtra("cityStrid3","");
                                intent.putExtra("length", "");
                                startActivity(intent);
                            } else {
                                CommonUtils.showToast(result.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("请求失败");
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * 1 means a vehicle was chosen since the last onStop. Tapping the plate opens
     * SelectCarActivity, which triggers onStop and sets 0. The event then arrives while the
     * fragment is still registered and sets 1, so the next onStart keeps the form.
     */
    private int iType=0;
    @Subscribe
    public void onSelectcar(SelectcarEvent event) {
        Log.i("Vehicle","onSelectcar: ---------");
        vehicleInfoid1 = event.getVehicleInfoid();
        iType = 1;
        carNo = event.getCarNo();
        if (!carNo.equals("")){
            plate2.setText(carNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        iType = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (iType == 0){
            plate2.setText("");
            start2.setText("请选择");
            end2.setText("请选择");
            place2.setText("请选择");
            destination.setText("");
            carrying.setText("");
            contact.setText("");
            phone.setText("");
        }
    }
}
