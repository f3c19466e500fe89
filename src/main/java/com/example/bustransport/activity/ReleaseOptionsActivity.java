/*
 * Publishes a vehicle-source offer or, when the "type" extra is "1", loads a saved offer by its id
 * so it can be edited. On start it requests the user's vehicles and a province, city and district
 * tree, and stores them in parallel lists that feed the picker dialogs. In edit mode it also
 * fetches the saved offer and fills the form with it. A SelectcarEvent delivered through EventBus
 * sets the vehicle, the times come from a date-time picker, and the start place is kept as a JSON
 * string of three ids and three names. Submit checks the form in a fixed order and sends
 * everything in one request, closing the screen when the status is "0".
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.SelectcarEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.DetailsOptionsBean;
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

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseOptionsActivity extends BaseActivity {
    //嵌套布局
    @BindView(R.id.type2)
    LinearLayout type2;//车型
    @BindView(R.id.conductor2)
    LinearLayout conductor2;//车长
    @BindView(R.id.Maximum2)
    LinearLayout Maximum2;//最大载重
    //控件
    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;//标题左边
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;//返回键
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;//标题
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;//标题右边

    @BindView(R.id.plate)
    RelativeLayout plate;//车牌号布局
    @BindView(R.id.start)
    RelativeLayout start;//开始时间布局
    @BindView(R.id.end)
    RelativeLayout end;//结束时间布局
    @BindView(R.id.place)
    RelativeLayout place;//启运地布局

    @BindView(R.id.plate2)
    TextView plate2;//车牌号
    @BindView(R.id.type)
    TextView type;//车型
    @BindView(R.id.start2)
    TextView start2;//开始时间
    @BindView(R.id.end2)
    TextView end2;//结束时间
    @BindView(R.id.place2)
    TextView place2;//启运地
    @BindView(R.id.conductor)
    TextView conductor;//车长
    @BindView(R.id.Maximum)
    TextView Maximum;//最大载重
    @BindView(R.id.destination)
    EditText destination;//目达范围
    @BindView(R.id.carrying)
    EditText carrying;//运载量
    @BindView(R.id.contact)
    EditText contact;//联系人
    @BindView(R.id.phone)
    EditText phone;//联系人手机号
    @BindView(R.id.but2)
    Button but2;
    //标题栏
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    //车牌号
    List<String> options1Items = new ArrayList<>();
    /**
     * This list, chechang, chengzai and vehicleInfoids run parallel to options1Items: index i of
     * each holds one field of the i-th vehicle from runApi2, so a single picker index reads all of
     * them.
     */
    List<String> chexing = new ArrayList<>();
    List<String> chechang = new ArrayList<>();
    List<String> chengzai = new ArrayList<>();
    List<String> vehicleInfoids = new ArrayList<>();
    /**
     * Holds the raw vehicle list from the last runApi2 response. A null list makes the size check
     * throw, and the surrounding catch swallows it.
     */
    ArrayList<VehicleBean> vehicleBeans;
    /**
     * Flat copy of the region tree. runApis reads it to build the option lists below.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();
   //填充
    ImageView fan,fan2,fan3,fan4;
    View v1,v2,v3;
    /**
     * Value of the "type" intent extra. initData and progressClick both compare it with "1" to
     * choose edit mode.
     */
    String types;
    // 启运地
    String[] placeids;//id
    /**
     * Place names split from the loaded offer, in the same order as placeids.
     */
    String[]places;//汉字
     //启运地
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    /**
     * True while a runApis request is pending. progressClick checks it so that repeated taps on
     * the place row start no second request.
     */
    private boolean regionLoading;
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    /**
     * Vehicle id sent as the first argument of releaseOptions. It is set from the loaded offer or
     * from a SelectcarEvent.
     */
    String vehicleInfoid;
    private String provinceStr;
    int pageNo =1;
    private JSONObject object = null;
    /**
     * Start place as JSON text with the keys emptyPort1 to emptyPort3 and emptyPort1name to
     * emptyPort3name. It stays empty until an offer is loaded or a region is picked, and submit
     * sends it as it is.
     */
    private String jsonString ="";
    private String cheliangid;
    private String VehicleSourceInfoid;//车源id
    String userid;//UserId
    private String carNo;//车牌号
    DetailsOptionsBean detailsOptionsBean;//选项数据

    @Override
    protected int initLayoutResId() {
        // Registering here ties EventBus delivery to this screen's creation, and onDestroy undoes
        // it. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return R.layout.activity_release_options;
    }

    @Override
    protected void initData() {
        types = getIntent().getStringExtra("type");
        userid = App.SP.getString("loginUserid", "");
        // Both lookups start in either mode and answer asynchronously, so their lists can still be
        // empty when the user first taps a picker row.
        runApi2();
        runApis();
        // Edit mode shows the rows for vehicle type, length and maximum load, relabels the submit
        // button, and fetches the saved values to fill the form.
        if(types.equals("1")){
            toolbarTitleTv.setText("车源详情");
            VehicleSourceInfoid = getIntent().getStringExtra("VehicleSourceInfoid");
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);
            type2.setVisibility(View.VISIBLE);
            conductor2.setVisibility(View.VISIBLE);
            Maximum2.setVisibility(View.VISIBLE);
            but2.setText("确认修改");
            runApi();
        }else{
            toolbarTitleTv.setText("发布车源");
        }


    }
    /**
     * Fetches the saved offer for userid and VehicleSourceInfoid behind a non-cancelable dialog.
     * The dialog is stopped once a body arrives, and the form is filled inside runOnUiThread.
     */
    private void runApi() {//接口
        CustomProgressDialog.show(this,"请稍后...",false);
        OptionsApi optionsApi = RetrofitCompat.buildApi(this, OptionsApi.class);
        Call<Result<DetailsOptionsBean>> detailsOptions = optionsApi.getDetailsOptions(userid, VehicleSourceInfoid);
        detailsOptions.enqueue(new Callback<Result<DetailsOptionsBean>>() {
            @Override
            public void onResponse(Call<Result<DetailsOptionsBean>> call, Response<Result<DetailsOptionsBean>> response) {
                try {
                    Result<DetailsOptionsBean> body = response.body();
                    if(body!=null){
                      CustomProgressDialog.stop();
                        detailsOptionsBean =  body.getData();
                        if (detailsOptionsBean!=null){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cheliangid = String.valueOf(detailsOptionsBean.getVehicleInfoid());//id记录
                                    plate2.setText(detailsOptionsBean.getCarNo());
                                    type.setText(detailsOptionsBean.getCarttypeName());
                                    conductor.setText(detailsOptionsBean.getVehicleLenName());
                                    Maximum.setText(detailsOptionsBean.getMaxLoad()+"吨");
                                    start2.setText(detailsOptionsBean.getStartTime());
                                    end2.setText(detailsOptionsBean.getEndTime());
                                    place2.setText(detailsOptionsBean.getPlace());
                                    destination.setText(detailsOptionsBean.getDestination());
                                    carrying.setText(detailsOptionsBean.getAvailableLoad());
                                    contact.setText(detailsOptionsBean.getLinkman());
                                    phone.setText(detailsOptionsBean.getLinkmanMp());
                                    // The saved place and place id are hyphen-separated triples,
                                    // for example "P-C-D", which split into three parts that fill
                                    // emptyPort1 to emptyPort3 in the order region() uses. With
                                    // fewer than three parts the index throws, the inner catch
                                    // swallows it, and jsonString keeps only the keys written
                                    // before that point.
                                    String place = detailsOptionsBean.getPlace();
                                    places = place.split("-");
                                    String placeId = detailsOptionsBean.getPlaceId();
                                    // This replaces the vehicle id, so a submit without a new
                                    // selection resends the saved vehicle.
                                    vehicleInfoid = detailsOptionsBean.getVehicleInfoid();
                                    placeids = placeId.split("-");
                                    object = new JSONObject();
                                    try {
                                        object.put("emptyPort1", placeids[0]);
                                        object.put("emptyPort1name", places[0]);
                                        object.put("emptyPort2", placeids[1]);
                                        object.put("emptyPort2name", places[1]);
                                        object.put("emptyPort3", placeids[2]);
                                        object.put("emptyPort3name",places[2]);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    jsonString = object.toString();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<DetailsOptionsBean>> call, Throwable t) {
                CustomProgressDialog.stop();
                CommonUtils.showToast("请求失败");
            }


        });
    }
    /**
     * Loads the user's vehicles with the fixed arguments 1, two empty strings and "2". For each
     * vehicle it appends the plate, type name, length name, maximum load and id at the same index
     * of the parallel lists. An empty result adds nothing, and a failure leaves every list empty.
     */
    private void runApi2() {//接口
        OptionsApi optionsApi = RetrofitCompat.buildApi(this, OptionsApi.class);
        Call<Result<ArrayList<VehicleBean>>> newVehicle = optionsApi.getNewVehicle(userid,1,"","","2");
        newVehicle.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                try {
                    Result<ArrayList<VehicleBean>> body = response.body();
                    if (body != null) {
                        vehicleBeans = body.getData();
                        if (vehicleBeans.size()!= 0) {
                            // Entries are appended without clearing the lists, so a second
                            // response would add each vehicle again.
                            for (int i=0;i<vehicleBeans.size();i++){
                                options1Items.add(vehicleBeans.get(i).getCarNo());
                                chexing.add(vehicleBeans.get(i).getCarttypeName());
                                chechang.add(vehicleBeans.get(i).getVehicleLenName());
                                chengzai.add(vehicleBeans.get(i).getMaxLoad());
                                vehicleInfoids.add(vehicleBeans.get(i).getVehicleInfoid());
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<VehicleBean>>> call, Throwable t) {

            }
        });
    }
    /**
     * Requests the region tree and flattens it into the three name levels and three id levels that
     * region() hands to the picker. The flag is raised before enqueue so that progressClick can
     * tell a request is in flight.
     */
    private void runApis() {//区域
        regionLoading = true;
        OptionsApi optionsApi = RetrofitCompat.buildApi(this, OptionsApi.class);
        Call<Result<ArrayList<RegionBean>>> region = optionsApi.getRegion();
        region.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                // The flag is reset and the dialog stopped before the body is checked, which
                // closes the dialog progressClick shows while it waits for this answer.
                regionLoading = false;
                CustomProgressDialog.stop();
                try {
                    Result<ArrayList<RegionBean>> body = response.body();
                    if(body!=null){
                        ArrayList<RegionBean> data = body.getData();
                        // The loop below walks all of regionBeans rather than only the new data.
                        // progressClick retries only while options3Item is still empty.
                        regionBeans.addAll(data);
                        // Each province adds exactly one entry to each of the four outer lists, so
                        // a province index p is valid in all of them. For example, a province with
                        // two cities that have three districts and one district adds a two-name
                        // list to options2Item and a list of two lists, sized three and one, to
                        // options3Item.
                        for (int i = 0; i < regionBeans.size(); i++) {//遍历省份
                            ArrayList<String> Item = new ArrayList<>();
                            ArrayList<String> Itemid = new ArrayList<>();
                            ArrayList<ArrayList<String>> item = new ArrayList<>();
                            ArrayList<ArrayList<String>> itemid = new ArrayList<>();
                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());
                            for (int k=0;k<regionBeans.get(i).getList().size();k++){//遍历城市
                                String twoPortCityname = regionBeans.get(i).getList().get(k).getTwoPortCityname();
                                String twoPortCityid = regionBeans.get(i).getList().get(k).getTwoPortCityid();
                                Item.add(twoPortCityname);
                                Itemid.add(twoPortCityid);
                                ArrayList<String> item2 = new ArrayList<>();
                                ArrayList<String> itemid2 = new ArrayList<>();
                        // Districts of city k are collected into item2 and itemid2. A city without
                        // districts still adds an empty list, which keeps the city and district
                        // indices aligned.
                        for (int m=0;m<regionBeans.get(i).getList().get(k).getList().size();m++){//遍历区域
                            String threePortCityname = regionBeans.get(i).getList().get(k).getList().get(m).getThreePortCityname();
                            String threePortCityid = regionBeans.get(i).getList().get(k).getList().get(m).getThreePortCityid();
                            item2.add(threePortCityname);
                            itemid2.add(threePortCityid);
                         }
                                item.add(item2);
                                itemid.add(itemid2);
                            }
                            options2Item.add(Item);
                            options2Itemid.add(Itemid);
                            options3Item.add(item);
                            options3Itemid.add(itemid);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                // Clearing the flag on failure lets the next tap on the place row request the tree
                // again.
                regionLoading = false;
                CustomProgressDialog.stop();
            }
        });
    }
    @Override
    protected void initListener() {
        // These five views are the ids that progressClick switches on.
        toolbarBackImg.setOnClickListener(this);
        plate.setOnClickListener(this);
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        but2.setOnClickListener(this);
        place.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back_img://返回
                finish();
                break;
            case R.id.plate://车牌号
                // No result is requested here. The plate text changes when onSelectcar receives a
                // SelectcarEvent.
                Intent intent = new Intent(this, SelectCarActivity.class);
                startActivity(intent);
                break;
            case R.id.start://开始时间
                // Argument 1 writes the start time, and any other value writes the end time.
                setTime(1);
                break;
            case R.id.end://结束时间
                setTime(2);
                break;
            case R.id.place://启运地
                // An empty third level means the region tree has not arrived. The dialog is shown
                // instead of the picker and, if no region request is pending, the tree is
                // requested again; its answer or failure closes the dialog, and a later tap opens
                // the picker.
                if(options3Item.size()==0){
                    CustomProgressDialog.show(this,"请稍后...",false);
                    if (!regionLoading) {
                        runApis();
                    }
                }else {
                    region();
                }
                break;
            case R.id.but2://提交
                // Edit mode sends the loaded source id, and publish mode sends an empty string in
                // its place.
                if(types.equals("1")){
                    submit(userid,VehicleSourceInfoid);
                }else {
                    submit(userid,"");
                }
                break;
        }

    }
    @Subscribe
    public void onSelectcar(SelectcarEvent event){//获取到发送过来的数据
        vehicleInfoid = event.getVehicleInfoid();
        carNo = event.getCarNo();
        if(!carNo.equals("")){
            plate2.setText(carNo);
        }
    }
    /**
     * Single-level picker over the plates from runApi2. The selected index also reads the type,
     * length, load and id lists, which stay aligned with options1Items.
     */
    private void showParent(){
        //弹出器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceStr = options1Items.get(options1);
                plate2.setText(provinceStr);
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                type2.setVisibility(View.VISIBLE);
                conductor2.setVisibility(View.VISIBLE);
                Maximum2.setVisibility(View.VISIBLE);
               type.setText(chexing.get(options1));
               conductor.setText(chechang.get(options1));
               Maximum.setText(chengzai.get(options1));
               cheliangid = vehicleInfoids.get(options1);
            }
        })
                .setTitleText("选择车牌")//标题
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0)//设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();

    }
    /**
     * Three-level picker over the region lists. Confirming a choice shows the three names and
     * rebuilds jsonString from the matching ids.
     */
    private void region(){
        //弹出器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options2Item.get(options1).size() <= option2 || options3Item.get(options1).get(option2).size() <= options3) {
                    return;
                }
                String str1 = options1Item.get(options1);
                String str2  = options2Item.get(options1).get(option2);
                String str3  = options3Item.get(options1).get(option2).get(options3);
                // Names are joined with spaces here, while a loaded place is shown exactly as the
                // server sent it.
                place2.setText(str1 +" "+ str2 +" "+str3);
                // A fresh object replaces any JSON built from the loaded offer, so all six keys
                // always come from the same pick.
                object = new JSONObject();
                try {
                    object.put("emptyPort1", options1Itemid.get(options1));
                    object.put("emptyPort1name", str1);
                    object.put("emptyPort2", options2Itemid.get(options1).get(option2));
                    object.put("emptyPort2name", str2);
                    object.put("emptyPort3", options3Itemid.get(options1).get(option2).get(options3));
                    object.put("emptyPort3name", str3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonString = object.toString();
            }
        })
                .setTitleText("始发地")//标题
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0,0)//设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(true)
                .setBackgroundId(0x66000000)
                .build();
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }
    /**
     * Shows a date-time picker whose confirmed value goes to the start field when timetype is 1
     * and to the end field otherwise.
     */
    private void setTime(final int timetype){
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The seconds column is hidden, but the pattern still prints the seconds of the
                // returned Date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String times = sdf.format(date);
                times.split(" ");
                if (timetype==1){
                    start2.setText(times);
                }else {
                    end2.setText(times);
                }
            }
        });

        // Flags run in the order year, month, day, hour, minute, second, matching the labels set
        // below, so only the seconds column is hidden.
        boolean[] type = new boolean[]{true, true, true, true, true, false};
        builder.setType(type);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentSize(18);
        builder.setTitleSize(20);
        if(timetype==1){
            builder.setTitleText("开始时间");
        }else {
            builder.setTitleText("结束时间");
        }
        builder.setOutSideCancelable(true);
        builder.isCyclic(false);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(Color.parseColor("#4889DB"));
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        // The picker opens at the current time. setRangDate(null, null) sets no explicit range.
        builder.setDate(Calendar.getInstance());
        builder.setRangDate(null,null);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        TimePickerView pickerView = builder.build();
        pickerView.show();

    }
    /**
     * Checks the fields in a fixed order, and the first failure shows its toast and sends nothing.
     * The start, end and place fields are compared with the literal "请选择", so their initial layout
     * text must equal it for those checks to fire. The plate, destination, load, contact and phone
     * fields are only checked for empty text.
     */
    private void submit(String userid,String VehicleSourceInfoid) {
        if(plate2.getText().toString().equals("")){
            CommonUtils.showToast("请选择车牌号");
        }else if(start2.getText().toString().equals("请选择")){
            CommonUtils.showToast("请选择开始时间");
        }else if(end2.getText().toString().equals("请选择")){
            CommonUtils.showToast("请选择结束时间");
        }else if(place2.getText().toString().equals("请选择")){
            CommonUtils.showToast("请选择启运地");
        }else if(TextUtils.isEmpty(destination.getText().toString())){
            CommonUtils.showToast("请填写目的地范围");
        }else if(TextUtils.isEmpty(carrying.getText().toString())){
            CommonUtils.showToast("请填写运载重量");
        }else if(TextUtils.isEmpty(contact.getText().toString())){
            CommonUtils.showToast("请填写联系人姓名");
        }else if(TextUtils.isEmpty(phone.getText().toString())){
            CommonUtils.showToast("请填写联系人手机号");
        }else{
            OptionsApi optionsApi = RetrofitCompat.buildApi(this, OptionsApi.class);
            // Dialog is shown before enqueue and stopped in onResponse or onFailure.
            CustomProgressDialog.show(this,"请稍后...",false);
            // The vehicle comes from the field vehicleInfoid rather than a parameter, and the
            // start place is sent as the jsonString text.
            Call<Result> alter = optionsApi.releaseOptions(vehicleInfoid,
                    userid,
                    start2.getText().toString(),
                    end2.getText().toString(),
                    destination.getText().toString(),
                    carrying.getText().toString(),
                    contact.getText().toString(),
                    phone.getText().toString(),
                    jsonString,
                    VehicleSourceInfoid);
            try {
                alter.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        CustomProgressDialog.stop();
                        Result body = response.body();
                        if (body!=null){
                            // Status "0" shows the server message and closes the screen. Any other
                            // status shows the message and keeps the form. A null body only stops
                            // the dialog.
                            if(body.getStatus().equals("0")){
                                CommonUtils.showToast(body.getMsg());
                                finish();
                            }else{
                                CommonUtils.showToast(body.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        CustomProgressDialog.stop();
                        CommonUtils.showToast("请求失败");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initLayoutResId, so no event reaches a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
