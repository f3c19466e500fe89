/*
 * Lets the user set region, vehicle type and vehicle length filters, then starts the results page
 * with the chosen ids. All three option lists are requested when the page starts. Each loader has
 * its own in-flight flag, so tapping a row whose list is still empty only shows a waiting dialog
 * and retries, without sending a duplicate request. Region data is flattened into parallel name
 * and id lists at three levels, indexed like the picker's three columns, and the picker callbacks
 * turn the selected indices back into ids and label text. This page stays open after the confirm
 * button starts the search.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.CheChangBean;
import com.example.librarycore.bean.ModelsBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.AddBusApi;
import com.example.librarycore.remote.api.OptionsApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车源高级搜索（筛选）：选所在地区（省市区）、车型、车长，点确定后带着条件打开 SearchResultsActivity。
 * 传给它的 extras 正是它读取的 type（车型 id）、cityStrid/cityStrid2/cityStrid3（省、市、区 id）和 length（车长 id），
 * 没选的条件传 ""。标题栏右侧“重置”清空所有条件。
 */
public class FilteringOptionsActivity extends BaseActivity {

    View fakeStatusBar;
    TextView toolbarInperentTv;
    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    TextView toolbarRightTv;
    RelativeLayout regionLayout;
    TextView regionTv;
    RelativeLayout typeLayout;
    TextView typeTv;
    RelativeLayout lengthLayout;
    TextView lengthTv;
    Button okBtn;

    /**
     * Picking a new region clears cityStrid2 and cityStrid3 before refilling them, so a city or
     * district id never outlives the province it belonged to.
     */
    private String cityStrid = "", cityStrid2 = "", cityStrid3 = "", cartypeId = "", vehicleLenId = "";

    //地址三级联动，名称和 id 下标一一对应
    private final List<String> options1Item = new ArrayList<>();
    /**
     * Position i at level one, [i][j] at level two and [i][j][k] at level three name the same
     * place in both the name and id lists; the region loader rebuilds all six together so they
     * stay aligned.
     */
    private final List<String> options1Itemid = new ArrayList<>();
    private final List<List<String>> options2Item = new ArrayList<>();
    private final List<List<String>> options2Itemid = new ArrayList<>();
    private final List<List<List<String>>> options3Item = new ArrayList<>();
    private final List<List<List<String>>> options3Itemid = new ArrayList<>();
    //车型、车长，第一项“不限”的 id 为 ""
    private final List<String> typeNames = new ArrayList<>();
    /**
     * Index 0 holds the placeholder entry, so an id of "" is how showSingle recognises the
     * no-filter choice.
     */
    private final List<String> typeIds = new ArrayList<>();
    private final List<String> lengthNames = new ArrayList<>();
    private final List<String> lengthIds = new ArrayList<>();

    /**
     * Each flag is true only while its request is outstanding; it is set in the run method and
     * cleared in both callbacks, which stops repeated taps from firing parallel requests.
     */
    private boolean regionLoading, typeLoading, lengthLoading;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_filtering_options;
    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("高级搜索");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("重置");
        // The three requests run independently; if one fails, its row can be tapped later to retry
        // just that list.
        runRegionApi();
        runTypeApi();
        runLengthApi();
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);
        regionLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        lengthLayout.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // Reset clears only the chosen ids and labels; the loaded option lists are kept,
                // so the pickers open again at once.
                cityStrid = cityStrid2 = cityStrid3 = cartypeId = vehicleLenId = "";
                regionTv.setText("");
                typeTv.setText("");
                lengthTv.setText("");
                break;
            case R.id.filter_region_layout:
                // 数据还没回来时只显示等待框，数据到了会关掉它，再点一次即可
                if (options1Item.size() == 0) {
                    // The dialog is not cancelable, and the callback of the request started here,
                    // or of one already running, is what stops it.
                    CustomProgressDialog.show(this, "请稍后...", false);
                    runRegionApi();
                } else {
                    showRegion();
                }
                break;
            case R.id.filter_type_layout:
                // This row uses the same wait-and-retry pattern as the region row.
                if (typeNames.size() == 0) {
                    CustomProgressDialog.show(this, "请稍后...", false);
                    runTypeApi();
                } else {
                    // true routes the pick into cartypeId and typeTv; the length row passes false
                    // to use vehicleLenId and lengthTv.
                    showSingle("车型", typeNames, typeIds, true);
                }
                break;
            case R.id.filter_length_layout:
                if (lengthNames.size() == 0) {
                    CustomProgressDialog.show(this, "请稍后...", false);
                    runLengthApi();
                } else {
                    showSingle("车长", lengthNames, lengthIds, false);
                }
                break;
            case R.id.filter_ok_btn:
                // Unset filters are sent as empty strings, and this page is not finished, so going
                // back returns to the same choices.
                Intent intent = new Intent(FilteringOptionsActivity.this, SearchResultsActivity.class);
                intent.putExtra("type", cartypeId);
                intent.putExtra("cityStrid", cityStrid);
                intent.putExtra("cityStrid2", cityStrid2);
                intent.putExtra("cityStrid3", cityStrid3);
                intent.putExtra("length", vehicleLenId);
                startActivity(intent);
                break;
        }
    }

    private void runRegionApi() {
        // Returns at once if a region request is already outstanding; that request's callback will
        // still stop any waiting dialog.
        if (regionLoading) {
            return;
        }
        regionLoading = true;
        RetrofitCompat.buildApi(this, OptionsApi.class).getRegion().enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                regionLoading = false;
                // The dialog is stopped on every response, including an empty one, so the dialog a
                // tap opened is closed whatever the outcome.
                CustomProgressDialog.stop();
                Result<ArrayList<RegionBean>> body = response.body();
                // A response without a body or data keeps any previously loaded lists unchanged.
                if (body == null || body.getData() == null) {
                    return;
                }
                // Cleared only after valid data has arrived, so a bad reload does not empty a
                // picker that already works.
                options1Item.clear();
                options1Itemid.clear();
                options2Item.clear();
                options2Itemid.clear();
                options3Item.clear();
                options3Itemid.clear();
                // Example: a province with two cities, the first with three districts and the
                // second with none, adds one name to options1Item, a two-name list to options2Item
                // and a three-name list plus an empty list to options3Item, with the ids mirrored.
                for (RegionBean province : body.getData()) {
                    List<String> cityNames = new ArrayList<>();
                    List<String> cityIds = new ArrayList<>();
                    List<List<String>> areaNames = new ArrayList<>();
                    List<List<String>> areaIds = new ArrayList<>();
                    // A province or city with no child list still gets an empty list, so every
                    // index at the upper level has a matching entry below.
                    if (province.getList() != null) {
                        for (RegionBean.ListBeanX city : province.getList()) {
                            cityNames.add(city.getTwoPortCityname());
                            cityIds.add(city.getTwoPortCityid());
                            List<String> names = new ArrayList<>();
                            List<String> ids = new ArrayList<>();
                            if (city.getList() != null) {
                                for (RegionBean.ListBeanX.ListBean area : city.getList()) {
                                    names.add(area.getThreePortCityname());
                                    ids.add(area.getThreePortCityid());
                                }
                            }
                            areaNames.add(names);
                            areaIds.add(ids);
                        }
                    }
                    // The province entry is added after its children are built, and all six adds
                    // run for every province, so the levels keep sharing indices.
                    options1Item.add(province.getOnePortCityname());
                    options1Itemid.add(province.getOnePortCityid());
                    options2Item.add(cityNames);
                    options2Itemid.add(cityIds);
                    options3Item.add(areaNames);
                    options3Itemid.add(areaIds);
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<RegionBean>>> call, Throwable t) {
                regionLoading = false;
                CustomProgressDialog.stop();
                // On failure the old lists stay; if they were empty, the next tap on the row shows
                // the dialog and requests them again.
                CommonUtils.showToast("获取地区失败");
            }
        });
    }

    private void runTypeApi() {
        if (typeLoading) {
            return;
        }
        typeLoading = true;
        RetrofitCompat.buildApi(this, OptionsApi.class).getModels().enqueue(new Callback<Result<ArrayList<ModelsBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<ModelsBean>>> call, Response<Result<ArrayList<ModelsBean>>> response) {
                typeLoading = false;
                CustomProgressDialog.stop();
                Result<ArrayList<ModelsBean>> body = response.body();
                if (body == null || body.getData() == null) {
                    return;
                }
                typeNames.clear();
                typeIds.clear();
                // The placeholder is always added first, so even a successful empty response
                // leaves a picker holding just that entry.
                typeNames.add("不限");
                typeIds.add("");
                for (ModelsBean bean : body.getData()) {
                    typeNames.add(bean.getCarttypeName());
                    typeIds.add(bean.getCartypeId());
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<ModelsBean>>> call, Throwable t) {
                typeLoading = false;
                CustomProgressDialog.stop();
                // As with regions, a failure keeps the previous lists and only the toast tells the
                // user.
                CommonUtils.showToast("获取车型失败");
            }
        });
    }

    private void runLengthApi() {
        if (lengthLoading) {
            return;
        }
        lengthLoading = true;
        RetrofitCompat.buildApi(this, AddBusApi.class).getSelChechang().enqueue(new Callback<Result<ArrayList<CheChangBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<CheChangBean>>> call, Response<Result<ArrayList<CheChangBean>>> response) {
                lengthLoading = false;
                CustomProgressDialog.stop();
                Result<ArrayList<CheChangBean>> body = response.body();
                if (body == null || body.getData() == null) {
                    return;
                }
                lengthNames.clear();
                lengthIds.clear();
                // The same placeholder scheme as vehicle types: index 0 with id "" means no length
                // filter.
                lengthNames.add("不限");
                lengthIds.add("");
                for (CheChangBean bean : body.getData()) {
                    lengthNames.add(bean.getVehicleLenName());
                    lengthIds.add(bean.getVehicleLenId());
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<CheChangBean>>> call, Throwable t) {
                lengthLoading = false;
                CustomProgressDialog.stop();
                CommonUtils.showToast("获取车长失败");
            }
        });
    }

    private void showRegion() {
        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The province id is always set and the deeper ids are reset before being refilled
                // from the chosen indices.
                String province = options1Item.get(options1);
                cityStrid = options1Itemid.get(options1);
                cityStrid2 = "";
                cityStrid3 = "";
                String text = province;
                //没有下级的省或市只按上一级筛选
                if (options2 < options2Item.get(options1).size()) {
                    text += " " + options2Item.get(options1).get(options2);
                    cityStrid2 = options2Itemid.get(options1).get(options2);
                    List<String> areas = options3Item.get(options1).get(options2);
                    // A city without districts fails this check in the same way, leaving
                    // cityStrid3 empty and the label at province and city.
                    if (options3 < areas.size()) {
                        text += " " + areas.get(options3);
                        cityStrid3 = options3Itemid.get(options1).get(options2).get(options3);
                    }
                }
                regionTv.setText(text);
            }
        })
                .setTitleText("所在地区")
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
        // Only the nested name lists feed the three columns; the id lists are read back in the
        // callback by the same indices.
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }

    /**
     * 单列选择；isType 为 true 时写车型，否则写车长。选“不限”清空该条件
     */
    private void showSingle(String title, final List<String> names, final List<String> ids, final boolean isType) {
        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: picking index 0 gives id "", so the label is cleared and the filter is
                // dropped; picking index 2 stores ids[2] and shows names[2].
                String id = ids.get(options1);
                String name = id.isEmpty() ? "" : names.get(options1);
                if (isType) {
                    cartypeId = id;
                    typeTv.setText(name);
                } else {
                    vehicleLenId = id;
                    lengthTv.setText(name);
                }
            }
        })
                .setTitleText(title)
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
        // There is a single column, so only options1 is used in the callback.
        pvOptions.setPicker(names);
        pvOptions.show();
    }
}
