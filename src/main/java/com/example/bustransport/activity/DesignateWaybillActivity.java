/*
 * Shows a cargo order passed in through the launching Intent and lets the user pick a vehicle, a
 * driver, a load weight and a business type before submitting the assignment to the server.
 * initData fills the read-only labels from the Intent and starts two asynchronous list fetches.
 * Vehicle and driver choices arrive later as EventBus events and are kept in fields. The submit
 * button checks the on-screen selections in a fixed order and makes a blocking Retrofit call
 * inside a posted Runnable, switching back with runOnUiThread for every dialog and toast. EventBus
 * registration lasts from layout setup until onDestroy.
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
import com.example.bustransport.R;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.event.DeriderEvent;
import com.example.bustransport.event.DriverEvent;
import com.example.bustransport.event.MessageEvent;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.PromptDialog;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.CryListBean;
import com.example.librarycore.bean.VehicleBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;
import com.example.librarycore.remote.api.SupplyApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the BaseActivity hooks initLayoutResId, initData, initListener and progressClick. The
 * view fields are package-private so DesignateWaybillActivity_ViewBinding, in the same package,
 * can assign and clear them.
 */
public class DesignateWaybillActivity extends BaseActivity {


    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    TextView qdTv;
    TextView zdTv;
    TextView hwdhTv;
    TextView hwmcTv;
    TextView hwzlTv;
    TextView hwylTv;
    TextView hwkdTv;
    /**
     * Latest submit response. It is a field rather than a local so the nested runOnUiThread
     * Runnables can read it after execute returns.
     */
    private Result body;
    TextView ysjlTv;
    TextView ysjgTv;
    ImageView cllxImg;
    ImageView xzCllxImg;
    ImageView zzlImg;
    EditText zdlEdt;
    ImageView xzcyrImg;
    ImageView xzCyrImg;
    ImageView ywlxImg;
    ImageView xzYwlxImg;
    Button btDesignate;
    TextView cpTv;
    TextView cyrTv;
    TextView ywlxTv;
    RelativeLayout cyrLayout;
    TextView zuo;
    RelativeLayout xzclLayout;
    /**
     * Last vehicle list returned by runcpApi; each response replaces it rather than merging into
     * it.
     */
    private ArrayList<VehicleBean> vehicleBeans;
    private String userid;
    /**
     * Driver id from the latest DriverEvent, sent as the driver argument of the submit call; the
     * success dialog resets it to an empty string.
     */
    private String driversId;
    /**
     * Car numbers and their vehicle ids from runcpApi, appended in the same loop so index i of one
     * list matches index i of the other.
     */
    final List<String> options1Items = new ArrayList<>();
    final List<String> options1ItemsID = new ArrayList<>();
    /**
     * Driver names and driver ids from runcyrApi, kept index-aligned in the same way.
     */
    final List<String> options1Items1 = new ArrayList<>();
    final List<String> options1Items1ID = new ArrayList<>();
    /**
     * Business-type labels shown by the picker; their text must match the strings getYunType
     * compares against, or that method returns null.
     */
    final List<String> options1Items2 = new ArrayList<>();
    private String cyrname;
    private String hwdh;
    private String hwmc;
    private String hwzl;
    private String hwkd;
    private String qyd;
    private String mdd;
    private String ysjl;
    private String ysjg;
    private String hwyl;
    private String hwzz;
    private String zzlEdt;
    private String realName;
    private EditText zdlEdt1;
    /**
     * Car number from the latest DeriderEvent; it is shown in cpTv only when non-empty.
     */
    private String carNo = "";
    private String provinceStr2;
    /**
     * Passed unchanged from DeriderEvent to the submit call as its last argument.
     */
    private String cysVehicleRelation;
    /**
     * Read from the Intent's "hzid" extra and sent as the first argument of the submit call.
     */
    private String hzid;
    private PromptDialog dialog;
    /**
     * Vehicle id from the latest DeriderEvent, sent with the submit call.
     */
    private String vehicleInfoid;

    @Override
    protected int initLayoutResId() {
        // Registers for EventBus as soon as the layout id is requested, so DeriderEvent and
        // DriverEvent can reach this screen; onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        return R.layout.activity_designate_waybill;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("我要运货");
        // Falls back to an empty string when no login user id is stored; the value is still used
        // for both list fetches and for the submit call.
        userid = App.SP.getString("loginUserid", "");
        Intent intent = getIntent();
        hwdh = intent.getStringExtra("hwdh");
        hwmc = intent.getStringExtra("hwmc");
        hwzl = intent.getStringExtra("hwzl");
        hwkd = intent.getStringExtra("hwkd");
        ysjl = intent.getStringExtra("ysjl");
        ysjg = intent.getStringExtra("ysjg");
        qyd = intent.getStringExtra("qyd");
        mdd = intent.getStringExtra("mdd");
        hwzz = intent.getStringExtra("hwzz");
        hwyl = intent.getStringExtra("hwyz");
        hzid = intent.getStringExtra("hzid");
        qdTv.setText(qyd);
        zdTv.setText(mdd);
        hwdhTv.setText(hwdh);
        hwmcTv.setText(hwmc);
        hwzlTv.setText(hwzl);
        hwkdTv.setText(hwkd);
        // The distance extra is shown with a kilometre suffix, so "120" becomes "120公里".
        ysjlTv.setText(ysjl + "公里");
        ysjgTv.setText(ysjg);
        hwzlTv.setText(hwzz);
        hwylTv.setText(hwyl);
        // initData also runs on every DeriderEvent, so the lists are cleared first; without this
        // step the five business types below would be appended again each time.
        options1Items1.clear();
        options1Items2.clear();
        options1Items.clear();
        options1ItemsID.clear();
        options1Items1ID.clear();

        // Both fetches are asynchronous and only append to the cleared lists when their responses
        // arrive; nothing here waits for them.
        runcpApi(userid);
        runcyrApi(userid);
        options1Items2.add("干线普货运输");
        options1Items2.add("城市配送");
        options1Items2.add("农村配送");
        options1Items2.add("集装箱运输");
        options1Items2.add("其他");
    }

    /**
     * Fetches the driver list for userId and appends each entry's real name and driver id to
     * options1Items1 and options1Items1ID. A null body or an empty data list adds nothing, and
     * onFailure ignores network errors, so the lists then stay empty.
     */
    private void runcyrApi(String userId) {

        Call<Result<ArrayList<CryListBean>>> cyylist02 = RetrofitCompat.buildApi(DesignateWaybillActivity.this, SupplyApi.class).getCyylist02(
                userId,
                "",
                "",
                "0",
                "1"
        );
        try {
            cyylist02.enqueue(new Callback<Result<ArrayList<CryListBean>>>() {
                @Override
                public void onResponse(Call<Result<ArrayList<CryListBean>>> call, Response<Result<ArrayList<CryListBean>>> response) {
                    Result<ArrayList<CryListBean>> body = response.body();
                    if (body != null) {
                        ArrayList<CryListBean> data3 = body.getData();
                        if (data3 != null && data3.size() != 0) {
                            for (int i = 0; i < data3.size(); i++) {
                                options1Items1.add(data3.get(i).getRealName());
                                String driversId = data3.get(i).getDriversId();
                                options1Items1ID.add(driversId);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<ArrayList<CryListBean>>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the vehicle list for userId and appends each car number and vehicle id to
     * options1Items and options1ItemsID. Any exception while reading the response, including one
     * caused by a missing data list, is printed and leaves the lists as they were; network
     * failures are ignored.
     */
    private void runcpApi(String userId) {

        Call<Result<ArrayList<VehicleBean>>> vehicle = RetrofitCompat.buildApi(DesignateWaybillActivity.this, OptionsApi.class).getVehicle(
                userId,
                0,
                "",
                ""
        );

        vehicle.enqueue(new Callback<Result<ArrayList<VehicleBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<VehicleBean>>> call, Response<Result<ArrayList<VehicleBean>>> response) {
                try {
                    Result<ArrayList<VehicleBean>> body = response.body();

                    if (body != null) {
                        vehicleBeans = body.getData();
                        if (vehicleBeans.size() != 0) {
                            for (int i = 0; i < vehicleBeans.size(); i++) {
                                options1Items.add(vehicleBeans.get(i).getCarNo());
                                options1ItemsID.add(vehicleBeans.get(i).getVehicleInfoid());
                            }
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
     * progressClick has cases only for bt_designate, toolbar_back_img, cyr_layout, xzcl_layout and
     * ywlx_tv. Clicks that reach it from the other views registered here match no case and do
     * nothing.
     */
    @Override
    protected void initListener() {

        toolbarBackImg.setOnClickListener(this);
        btDesignate.setOnClickListener(this);
        xzCllxImg.setOnClickListener(this);
        xzCyrImg.setOnClickListener(this);
        xzYwlxImg.setOnClickListener(this);
        cpTv.setOnClickListener(this);
        cyrTv.setOnClickListener(this);
        ywlxTv.setOnClickListener(this);
        cyrLayout.setOnClickListener(this);
        xzclLayout.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View view) {
        switch (view.getId()) {
            case R.id.bt_designate:
                // The submit checks run in this order: weight entered, vehicle label non-empty,
                // weight at most 40, driver label non-empty. The first check that fails shows its
                // toast and stops. For example, "30" with a car and a driver shown passes, "40"
                // also passes, and "41" stops at the weight limit.
                zzlEdt = zdlEdt.getText().toString().trim();
                if (zzlEdt != null && zzlEdt.length() > 0) {
                    int i = Integer.parseInt(zzlEdt);
                    // The business type is read from the label at submit time, so an untouched,
                    // empty label gives getYunType an empty string and it returns null.
                    provinceStr2 = ywlxTv.getText().toString();
                    if (!TextUtils.isEmpty(cpTv.getText().toString())) {
                        if (!TextUtils.isEmpty(zzlEdt)) {
                            if (i <= 40) {
                                if (!TextUtils.isEmpty(cyrTv.getText().toString())) {

                                    // Shown before the request and stopped either when execute
                                    // returns a response or in the catch block below.
                                    CustomProgressDialog.show(this, "请稍后...", false);
                                    // Sends hzid, userid, driversId, the trimmed weight text,
                                    // vehicleInfoid, hwdh, the code from getYunType and
                                    // cysVehicleRelation, in that order.
                                    Call paidan = RetrofitCompat.buildApi(DesignateWaybillActivity.this, SupplyApi.class)
                                            .getPaidan(hzid, userid, driversId, zzlEdt, vehicleInfoid, hwdh, getYunType(provinceStr2), cysVehicleRelation);
                                    // execute() is Retrofit's blocking call, and every view update
                                    // inside this Runnable goes through runOnUiThread.
                                    post(new Runnable() {
                                        @Override
                                        public void run() {

                                            try {
                                                Response execute = paidan.execute();
                                                if (execute != null) {
                                                    CustomProgressDialog.stop();
                                                    body = (Result) execute.body();
                                                    if (body != null) {
                                                        // Status "0" is the only success case; any other
                                                        // status shows the server's msg as a toast.
                                                        if (body.getStatus().equals("0")) {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    dialog = new PromptDialog(DesignateWaybillActivity.this, 0);
                                                                    dialog.setTitleText("抢单成功");
                                                                    dialog.setDialogType(3);
                                                                    dialog.setCancelable(false);
                                                                    dialog.setOnListener("确定", new PromptDialog.OnOkListener() {
                                                                        @Override
                                                                        public void onClick(PromptDialog pDialog) {

                                                                            pDialog.dismiss();
                                                                            // After the user confirms, an empty MessageEvent is
                                                                            // posted and the driver selection is cleared. A
                                                                            // second submit therefore fails the driver check
                                                                            // until another DriverEvent arrives, while the
                                                                            // vehicle stays selected.
                                                                            EventBus.getDefault().post(new MessageEvent<>(""));
                                                                            realName = "";
                                                                            driversId = "";
                                                                            cyrTv.setText("");
                                                                        }
                                                                    });
                                                                    dialog.show();

                                                                }
                                                            });
                                                        } else {

                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    CommonUtils.showToast(body.getMsg());
                                                                }
                                                            });
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // Any exception from execute or from reading the
                                                // body lands here; the handler stops the progress
                                                // dialog and shows a retry toast on the UI thread.
                                                e.printStackTrace();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        CustomProgressDialog.stop();
                                                        CommonUtils.showToast("提交失败，请重试");
                                                    }
                                                });
                                            }
                                        }
                                    });
                                } else {
                                    CommonUtils.showToast("请选择司机");
                                }
                            } else {
                                CommonUtils.showToast("载重量不能超过39吨");
                            }
                        } else {
                            CommonUtils.showToast("请输入载重量");
                        }
                    } else {
                        CommonUtils.showToast("请选择车辆");
                    }

                } else {
                    CommonUtils.showToast("请输入载重量");
                }
                break;
            case R.id.toolbar_back_img:
                finish();
                break;

            case R.id.cyr_layout:
                // Opens the driver screen without requesting a result; the driver fields here
                // change only through onDriverEvent.
                startActivity(new Intent(DesignateWaybillActivity.this, NewDriverActivity.class));
                break;

            case R.id.xzcl_layout:
                // Opens the vehicle screen without requesting a result; the vehicle fields here
                // change only through onEvent.
                startActivity(new Intent(DesignateWaybillActivity.this, NewCarsActivity.class));

                break;

            case R.id.ywlx_tv:
                runSelectTypeApi();
                break;
        }
    }

    /**
     * Builds a new single-column picker over options1Items2 on every call and writes the chosen
     * label into provinceStr2 and ywlxTv. For example, selecting index 1 puts "城市配送" in the label,
     * which getYunType turns into "1003997" on submit.
     */
    private void runSelectTypeApi() {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                provinceStr2 = options1Items2.get(options1);
                ywlxTv.setText(provinceStr2);
            }
        })
                .setTitleText("选择业务类型")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        pvOptions.setPicker(options1Items2);//一级选择器
        pvOptions.show();
    }

    /**
     * Default-mode subscriber, so it runs on the thread that posted the event. It stores the
     * vehicle fields, then re-runs initData, which resets the labels from the Intent and
     * re-fetches both lists but leaves cpTv, cyrTv and ywlxTv unchanged. The car number is shown
     * afterwards only if it is non-empty.
     */
    @Subscribe
    public void onEvent(DeriderEvent event) {
        vehicleInfoid = event.getVehicleInfoid();
        carNo = event.getCarNo();
        cysVehicleRelation = event.getCysVehicleRelation();
        initData();
        if (!carNo.equals("")) {
            cpTv.setText(carNo);
        }
    }

    /**
     * Stores the driver name and id; an empty name still replaces driversId but leaves the cyrTv
     * text as it was.
     */
    @Subscribe
    public void onDriverEvent(DriverEvent event) {
        realName = event.getRealName();
        driversId = event.getDriversId();
        if (!realName.equals("")) {
            cyrTv.setText(realName);
        }
    }

    /**
     * Unregisters so the destroyed activity stops receiving events and EventBus no longer keeps a
     * reference to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps a business-type label to the code sent with the submit call by exact string match; for
     * example, "集装箱运输" gives "1002998". Any other text, including an empty label, returns null.
     */
    public static String getYunType(String type) {
        String yuntype = null;
        if (type.equals("干线普货运输")) {
            yuntype = "1002996";

        } else if (type.equals("城市配送")) {
            yuntype = "1003997";

        } else if (type.equals("农村配送")) {
            yuntype = "1003998";

        } else if (type.equals("集装箱运输")) {
            yuntype = "1002998";

        } else if (type.equals("其他")) {
            yuntype = "1003999";
        }
        return yuntype;
    }
}
