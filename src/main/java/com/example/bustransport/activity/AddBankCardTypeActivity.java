/*
 * Drives a screen where the user picks a card type, a supported bank and a province/city/district
 * region, types a detailed address and a phone number, and then moves on to
 * BindBankCardCodeActivity. initData fills the two card-type labels and starts two asynchronous
 * requests. getCards fills bankCards and dataBeans side by side. runApi turns the region tree into
 * matching name and id lists at three levels. Each picker's callback stores its result in a field
 * (cardType, bankCardInfoid or jsonString) and shows the chosen text. The next-step branch reads
 * that shown text to check every choice before it passes the fields on as intent extras.
 */
package com.example.bustransport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.bustransport.utils.RegexUtils;
import com.example.bustransport.view.CustomProgressDialog;
import com.example.librarycore.bean.BankCardsBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;
import com.example.librarycore.remote.api.OptionsApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加银行卡类型
 */
public class AddBankCardTypeActivity extends BaseActivity {
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbar_back_img;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbar_title_tv;
    @BindView(R.id.cardtype_layout)
    LinearLayout cardtype_layout;
    @BindView(R.id.bank_card_type)
    TextView bank_card_type;
    @BindView(R.id.cardname_layout)
    LinearLayout cardname_layout;
    @BindView(R.id.bank_card_name)
    TextView bank_card_name;
    @BindView(R.id.bank_card_num)
    EditText bank_card_num;
    @BindView(R.id.cardname_adress_layout)
    LinearLayout cardnameAdressLayout;
    @BindView(R.id.bank_adress_name)
    TextView bankAdressName;
    @BindView(R.id.adress_tv)
    EditText adressTv;
    @BindView(R.id.bank_usernext)
    Button bank_usernext;
    /**
     * Index 0 is 储蓄卡 and index 1 is 信用卡; showBankType reads the picker's first index from this
     * list.
     */
    private List<String> bankTypes = new ArrayList<>();
    /**
     * bankCards and dataBeans are filled in the same loop in getCards, so position i in the bank
     * picker and position i in dataBeans describe the same bank.
     */
    private List<String> bankCards = new ArrayList<>();
    private List<BankCardsBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * The level-1 lists are indexed [province], the level-2 lists [province][city] and the level-3
     * lists [province][city][district]. Each name list and its id list are built in the same loop,
     * so region() can read an id with the same picker indices it uses for the name.
     */
    final List<String> options1Item = new ArrayList<>();
    final List<String> options1Itemid = new ArrayList<>();
    final List<List<String>> options2Item = new ArrayList<>();
    final List<List<String>> options2Itemid = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Item = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> options3Itemid = new ArrayList<>();
    /**
     * Holds the raw region response; runApi appends to it only while options3Item is still empty.
     */
    final List<RegionBean> regionBeans = new ArrayList<>();

    /**
     * Stays null until the type picker confirms; the next-step check on the shown text can only
     * pass after such a confirm.
     */
    private String cardType;//银行卡类型 0储蓄卡 1信用卡
    private String bankCardInfoid;//银行卡id
    private JSONObject object = null;
    /**
     * Empty until a valid region is confirmed in region(); it is then replaced by the serialized
     * JSON of the province, city and district ids and names.
     */
    private String jsonString = ""; //开户支行地址
    @Override
    protected void initListener() {
        // progressClick has one case for each of these five view ids.
        toolbar_back_img.setOnClickListener(this);
        cardtype_layout.setOnClickListener(this);
        cardname_layout.setOnClickListener(this);
        bank_usernext.setOnClickListener(this);
        cardnameAdressLayout.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_img:
                finish();
                break;
            case R.id.cardtype_layout:
                //选择银行卡类型
                showBankType();
                break;
            // The picker is built from the bankCards content at tap time; the getCards request
            // that follows only changes what the next opening shows.
            case R.id.cardname_layout:
                //选择银行卡名称
                showBankCards();
                getCards();
                break;
            case R.id.cardname_adress_layout:
                //区域选择
                if (options3Item.size() == 0) {
                    CustomProgressDialog.show(AddBankCardTypeActivity.this, "请稍后...", false);
                    runApi();
                } else {
                    region();
                }
                break;
            case R.id.bank_usernext:
                //下一步
                String str = bank_card_num.getText().toString().trim();
                String bankAdressNameStr = bankAdressName.getText().toString();
                String adressStr = adressTv.getText().toString();
                // The checks run in order and the first failure only shows its toast. A "请选择"
                // label means its picker was never confirmed.
                if (bank_card_type.getText().toString().equals("请选择")) {
                    CommonUtils.showToast("请选择您的银行卡类型");
                } else if (bank_card_name.getText().toString().equals("请选择")) {
                    CommonUtils.showToast("请选择您的银行卡");
                } else if (bankAdressNameStr.equals("请选择")) {
                    CommonUtils.showToast("请选择开户支行地址");
                } else if (TextUtils.isEmpty(adressStr)) {
                    CommonUtils.showToast("请输入详细地址");
                } else if (TextUtils.isEmpty(str)) {
                    CommonUtils.showToast("请输入您的预留手机号");
                } else if (!RegexUtils.isChinaPhoneLegal(str)) {
                    CommonUtils.showToast("请输入正确的预留手机号");
                } else {
                    // The "empot" extra carries jsonString. Calling finish() after startActivity
                    // removes this screen, so pressing back on the next screen does not come back
                    // here.
                    Intent intent = new Intent(AddBankCardTypeActivity.this, BindBankCardCodeActivity.class);
                    intent.putExtra("reservedMp", str);
                    intent.putExtra("cardtype", "" + cardType);
                    intent.putExtra("bankCardInfoid", bankCardInfoid);
                    intent.putExtra("empot", jsonString);
                    intent.putExtra("detailedAddress",adressStr);//详细地址
                    startActivity(intent);
                    finish();
                }
                break;
        }

    }

    /**
     * 可支持银行
     */
    public void getCards() {
        // Requests the list of supported banks. The result only goes into the fields; no picker is
        // opened from here.
        Call<BankCardsBean> bankCardsDone = RetrofitCompat.buildApi(AddBankCardTypeActivity.this, BankCardApi.class).getBankCards();
        bankCardsDone.enqueue(new Callback<BankCardsBean>() {
            @Override
            public void onResponse(Call<BankCardsBean> call, Response<BankCardsBean> response) {
                BankCardsBean bankCardsBean = response.body();
                if (bankCardsBean != null) {
                    // Only status "0" replaces the lists; any other status, or a null body, leaves
                    // the earlier content in place.
                    if (bankCardsBean.getStatus().equals("0")) {
                        List<BankCardsBean.DataBean> data = bankCardsBean.getData();
                        // Clearing first stops duplicates when this runs more than once (in
                        // initData and on every bank tap). An empty or null data leaves both lists
                        // empty.
                        bankCards.clear();
                        dataBeans.clear();
                        if (data != null && data.size() > 0) {
                            dataBeans.addAll(data);
                            for (int i = 0; i < data.size(); i++) {
                                bankCards.add(data.get(i).getBankName());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BankCardsBean> call, Throwable t) {
                // The bank lists keep whatever they held before this request.
                CommonUtils.showToast("获取银行列表失败，请稍后重试");
            }
        });
    }

    @Override
    protected void initData() {
        toolbar_title_tv.setText("添加银行卡");
        /*储蓄卡和信用卡*/
        bankTypes.add("储蓄卡");
        bankTypes.add("信用卡");
        // Both requests are in flight at once and may finish in either order.
        getCards();
        runApi(); //获取地区
    }

    /**
     * 银行卡类型
     */
    private void showBankType() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String types = bankTypes.get(options1);
                if (types.equals("储蓄卡")) {
                    // Picker index 0 gives "0" and index 1 gives "1", following the order of the
                    // bankTypes list.
                    cardType = "0"; //储蓄借记卡
                } else {
                    cardType = "1"; //信用卡
                }
                bank_card_type.setText(types);
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.rgb(221, 221, 221))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.rgb(72, 137, 219))
                .setSubmitColor(Color.rgb(72, 137, 219))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(bankTypes);
        pvOptions.show();
    }

    /**
     * 银行省市区
     */
    private void runApi() {
        // Downloads the province/city/district tree and flattens it into the options lists.
        Call<Result<ArrayList<RegionBean>>> region = RetrofitCompat.buildApi(AddBankCardTypeActivity.this, OptionsApi.class).getRegion();
        region.enqueue(new Callback<Result<ArrayList<RegionBean>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<RegionBean>>> call, Response<Result<ArrayList<RegionBean>>> response) {
                try {
                    Result<ArrayList<RegionBean>> body = response.body();
                    // The "请稍后..." dialog opened by the region tap closes here, whenever a
                    // response arrives.
                    CustomProgressDialog.stop();
                    // The isEmpty check means only the first successful response builds the lists,
                    // so overlapping requests from initData and a tap do not add the provinces
                    // twice.
                    if (body != null && options3Item.isEmpty()) {
                        regionBeans.addAll(body.getData());
                        // Example: province P with cities C1 (districts D1, D2) and C2 (no
                        // districts) gives options1Item=[P], options2Item=[[C1, C2]] and
                        // options3Item=[[[D1, D2], []]]. The id lists get the same shape.
                        for (int i = 0; i < regionBeans.size(); i++) {   //请求出全部省份 遍历添加进集合
                            ArrayList<String> options2ItemList = new ArrayList<>();
                            ArrayList<String> options2Itemidlist = new ArrayList<>();
                            ArrayList<ArrayList<String>> options3ItemList = new ArrayList<>();
                            ArrayList<ArrayList<String>> options3Itemidlist = new ArrayList<>();
                            options1Item.add(regionBeans.get(i).getOnePortCityname());
                            options1Itemid.add(regionBeans.get(i).getOnePortCityid());
                            for (int e = 0; e < regionBeans.get(i).getList().size(); e++) {  //遍历省下一级 市 的集合 添加进集合
                                String cityItem = regionBeans.get(i).getList().get(e).getTwoPortCityname();
                                String cityItem2Id = regionBeans.get(i).getList().get(e).getTwoPortCityid();
                                options2ItemList.add(cityItem);
                                options2Itemidlist.add(cityItem2Id);
                                ArrayList<String> options3ItemCityList = new ArrayList<>();
                                ArrayList<String> options3ItemidCitylist = new ArrayList<>();
                                for (int a = 0; a < regionBeans.get(i).getList().get(e).getList().size(); a++) {  //遍历市下一级 区县 的集合 添加进集合
                                    String cityItem3 = regionBeans.get(i).getList().get(e).getList().get(a).getThreePortCityname();
                                    String cityItem3Id = regionBeans.get(i).getList().get(e).getList().get(a).getThreePortCityid();
                                    options3ItemCityList.add(cityItem3);
                                    options3ItemidCitylist.add(cityItem3Id);
                                }
                                options3ItemList.add(options3ItemCityList);
                                options3Itemidlist.add(options3ItemidCitylist);
                            }
                            options2Item.add(options2ItemList); //将市集合添加进 省下
                            options2Itemid.add(options2Itemidlist);
                            options3Item.add(options3ItemList);
                            options3Itemid.add(options3Itemidlist);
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
                // The lists stay empty, so the next region tap shows the dialog and requests
                // again.
                CustomProgressDialog.stop();
            }
        });

    }

    /**
     * 支行地址
     */
    private void region() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A city without districts has an empty inner list. In the example above, choosing
                // C2 gives size 0 <= index 0, so the method returns and the shown text and
                // jsonString keep their earlier values.
                if (options2Item.get(options1).size() <= option2 || options3Item.get(options1).get(option2).size() <= options3) {
                    return;
                }
                // The three names are joined with spaces, for example "P C1 D1".
                String tx = options1Item.get(options1) + " " + options2Item.get(options1).get(option2) + " " + options3Item.get(options1).get(option2).get(options3);
                bankAdressName.setText(tx);

                // For each of the three levels the JSON holds the id under emptyPortN and the name
                // under emptyPortNname.
                object = new JSONObject();
                try {
                    object.put("emptyPort1", options1Itemid.get(options1));//省id
                    object.put("emptyPort1name", options1Item.get(options1)); //省name
                    object.put("emptyPort2", options2Itemid.get(options1).get(option2)); //市 id
                    object.put("emptyPort2name", options2Item.get(options1).get(option2)); //市name
                    object.put("emptyPort3", options3Itemid.get(options1).get(option2).get(options3));//区 id
                    object.put("emptyPort3name", options3Item.get(options1).get(option2).get(options3));//区 name
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonString = object.toString();
            }
        })
                .setTitleText("始发地")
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
        // The three nested lists feed linked wheels: the second and third wheels show the sublists
        // under the current first and second choices.
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }

    /**
     * 银行列表
     */
    private void showBankCards() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes bankCards and dataBeans at the same position, because getCards
                // fills them together.
                String cardsName = bankCards.get(options1);
                bankCardInfoid = dataBeans.get(options1).getBankCardInfoid();
                bank_card_name.setText(cardsName);
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.rgb(221, 221, 221))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.rgb(72, 137, 219))
                .setSubmitColor(Color.rgb(72, 137, 219))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(bankCards);
        pvOptions.show();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_add_bank_card_type;
    }

}
