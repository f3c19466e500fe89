/*
 * Collects optional search filters and forwards them as Intent extras to SourceSearchActivity.
 * initData starts two asynchronous requests that fill list fields for the region and car-type
 * pickers, and each request has its own in-flight flag. A tap that finds its list empty shows a
 * wait dialog and re-requests instead of opening a picker. Picker and time callbacks write the
 * chosen ids and time into String fields that start as "", and the OK tap reads those fields at
 * that moment, so unchanged filters go out as "".
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.ModelsBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.OptionsApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 高级搜索：选出发地、目的地（省市两级，取市级 id）、货物名称、装车时间和车型，
 * 点确定后带着这些条件打开 SourceSearchActivity。每个条件都可以不填，不填时传 ""。
 */
public class HightSeActivity extends BaseActivity {

    /**
     * View fields used by initData, initListener and the pickers; they must be non-null by the
     * time initData runs, or the first setText or setOnClickListener throws.
     */
    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    ImageView qydImg;
    ImageView right1BackImg;
    ImageView mddImg;
    ImageView right2BackImg;
    ImageView hwmxImg;
    ImageView kssjImg;
    ImageView right3BackImg;
    ImageView qxImg;
    ImageView right4BackImg;
    Button btOk;
    RelativeLayout start_add;
    TextView sfd_tv;
    RelativeLayout stop_add;
    TextView mdd_tv;
    EditText shop_what;
    RelativeLayout start_car;
    TextView up_car_time;
    RelativeLayout start_carType;
    TextView car_type;

    /**
     * 出发地、目的地的市级 id，装车时间和车型 id；没选时为 ""
     */
    private String sfd_id = "";
    private String mdd_id = "";
    private String startTime = "";
    private String cartypeId = "";

    //地址两级联动（省、市）
    private final List<String> options1Item = new ArrayList<>();
    private final List<List<String>> options2Item = new ArrayList<>();
    private final List<List<String>> options2Itemid = new ArrayList<>();
    //车型
    private final List<String> carTypeNames = new ArrayList<>();
    private final List<String> carTypeIds = new ArrayList<>();

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_hight_se;
    }

    @Override
    protected void initData() {
        // Both requests start here so the pickers usually have data before the first tap; an
        // earlier tap falls into the empty-list branches in progressClick.
        toolbarTitleTv.setText("高级搜索");
        //获取始发地和目的地
        runRegionApi();
        //获取车型
        runCarTypeApi();
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        start_add.setOnClickListener(this);
        stop_add.setOnClickListener(this);
        start_car.setOnClickListener(this);
        start_carType.setOnClickListener(this);
        btOk.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.start_add:
            case R.id.stop_add:
                hideInput();
                // 地区数据还没回来时只显示等待框，数据到了会关掉它，再点一次即可
                if (options1Item.size() == 0) {
                    // If a request is already in flight, runRegionApi returns at once and the
                    // dialog is closed by that request's response or failure.
                    CustomProgressDialog.show(this, "请稍后...", false);
                    runRegionApi();
                } else {
                    // One picker serves both rows; 0 makes its callback write the departure
                    // fields, 1 the destination fields.
                    runAddress(v.getId() == R.id.start_add ? 0 : 1);
                }
                break;
            case R.id.start_car:
                hideInput();
                setTime();
                break;
            case R.id.start_carType:
                hideInput();
                // Same wait-and-retry pattern as the region rows, with its own in-flight flag.
                if (carTypeNames.size() == 0) {
                    CustomProgressDialog.show(this, "请稍后...", false);
                    runCarTypeApi();
                } else {
                    runCarType();
                }
                break;
            case R.id.bt_ok:
                // Every extra is a String; the three fields hold "" until a picker sets them and
                // the cargo name is the trimmed text, so an untouched form sends "" for every
                // extra.
                Intent intent = new Intent(HightSeActivity.this, SourceSearchActivity.class);
                intent.putExtra("sfd_id", sfd_id);
                intent.putExtra("mdd_id", mdd_id);
                intent.putExtra("shops", shop_what.getText().toString().trim());
                intent.putExtra("startTime", startTime);
                // The car-type id goes out under the key provinceStrid, so the receiving activity
                // has to read that key; choosing 不限 leaves it "".
                intent.putExtra("provinceStrid", cartypeId);
                startActivity(intent);
                break;
        }
    }

    /**
     * True while a region request is in flight, so repeated taps do not stack requests; both
     * callbacks reset it.
     */
    private boolean regionLoading;

    /**
     * 省市区三级数据只取前两级：options1Item 是省名，options2Item/options2Itemid 是各省的市名和市 id，下标一一对应
     */
    private void runRegionApi() {
        if (regionLoading) {
            return;
        }
        regionLoading = true;
        Call<Result<ArrayList<RegionBean>>> regions = RetrofitCompat.buildApi(this, OptionsApi.class).getRegions("1");
        regions.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                // Reset before any early return, so a response without data still allows a later
                // retry.
                regionLoading = false;
                CustomProgressDialog.stop();
                Result<ArrayList<RegionBean>> body = response.body();
                // A null body, as Retrofit gives for an error status, or missing data leaves the
                // lists as they were; if they were empty, the next tap retries.
                if (body == null || body.getData() == null) {
                    return;
                }
                // Cleared before refilling, so a retried load replaces the lists instead of
                // appending to them, which would break the province-city index pairing.
                options1Item.clear();
                options2Item.clear();
                options2Itemid.clear();
                for (RegionBean province : body.getData()) {
                    List<String> cityNames = new ArrayList<>();
                    List<String> cityIds = new ArrayList<>();
                    // A province without a city list still gets an empty list, which keeps all
                    // three lists the same length; runAddress then drops a selection in that
                    // province.
                    if (province.getList() != null) {
                        for (RegionBean.ListBeanX city : province.getList()) {
                            cityNames.add(city.getTwoPortCityname());
                            cityIds.add(city.getTwoPortCityid());
                        }
                    }
                    options1Item.add(province.getOnePortCityname());
                    options2Item.add(cityNames);
                    options2Itemid.add(cityIds);
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                regionLoading = false;
                CustomProgressDialog.stop();
                CommonUtils.showToast("获取地区失败");
            }
        });
    }

    private boolean carTypeLoading;

    /**
     * Mirrors runRegionApi with its own flag, so a region load in flight does not block a car-type
     * load.
     */
    private void runCarTypeApi() {
        if (carTypeLoading) {
            return;
        }
        carTypeLoading = true;
        Call<Result<ArrayList<ModelsBean>>> models = RetrofitCompat.buildApi(this, OptionsApi.class).getModels();
        models.enqueue(new Callback<Result<ArrayList<ModelsBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<ModelsBean>>> call, Response<Result<ArrayList<ModelsBean>>> response) {
                carTypeLoading = false;
                CustomProgressDialog.stop();
                Result<ArrayList<ModelsBean>> body = response.body();
                if (body == null || body.getData() == null) {
                    return;
                }
                carTypeNames.clear();
                carTypeIds.clear();
                //第一项“不限”表示不按车型筛选
                carTypeNames.add("不限");
                carTypeIds.add("");
                // Example: two models with ids "5" and "7" give ids ["", "5", "7"] and names [不限,
                // first, second]; picking index 2 sets cartypeId to "7".
                for (ModelsBean bean : body.getData()) {
                    carTypeNames.add(bean.getCarttypeName());
                    carTypeIds.add(bean.getCartypeId());
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<ModelsBean>>> call, Throwable t) {
                carTypeLoading = false;
                CustomProgressDialog.stop();
                CommonUtils.showToast("获取车型失败");
            }
        });
    }

    /**
     * type 0 写出发地，其它写目的地；只保存市级名称和 id
     */
    private void runAddress(final int type) {
        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 and options2 index the province list and that province's city list; for
                // a province with no cities the list is empty, index 0 fails the check below and
                // nothing is stored.
                List<String> cities = options2Item.get(options1);
                if (options2 >= cities.size()) {
                    return;
                }
                String city = cities.get(options2);
                // The id is read with the same two indexes, relying on options2Itemid mirroring
                // options2Item.
                String cityId = options2Itemid.get(options1).get(options2);
                if (type == 0) {
                    sfd_tv.setText(city);
                    sfd_id = cityId;
                } else {
                    mdd_tv.setText(city);
                    mdd_id = cityId;
                }
            }
        })
                .setTitleText(type == 0 ? "出发地" : "目的地")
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
                .setBackgroundId(0x66000000)
                .build();
        // A new picker is built on every tap and given the current lists, so data that loaded
        // after an earlier tap is used.
        pvOptions.setPicker(options1Item, options2Item);
        pvOptions.show();
    }

    private void runCarType() {
        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 is 不限 with id "", so picking it clears both the stored id and the shown
                // text rather than displaying 不限.
                cartypeId = carTypeIds.get(options1);
                car_type.setText(cartypeId.isEmpty() ? "" : carTypeNames.get(options1));
            }
        })
                .setTitleText("车型")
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
                .setBackgroundId(0x66000000)
                .build();
        pvOptions.setPicker(carTypeNames);
        pvOptions.show();
    }

    /**
     * Opens a picker at the current time; the type flags show year through minute and hide
     * seconds.
     */
    private void setTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted text is both shown and sent as the startTime extra, so this
                // pattern is the format the search screen receives.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                startTime = sdf.format(date);
                up_car_time.setText(startTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("装车时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#4889DB"))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(Calendar.getInstance())
                .setRangDate(null, null)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }
}
