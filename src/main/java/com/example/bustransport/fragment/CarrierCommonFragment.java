/*
 * Shows the carrier that the logged-in account is linked to and lets the user call or unlink that
 * carrier. initData reads a stored carrier id and either shows the empty-state layout or calls
 * getData, whose async callback fills the detail views. A click on the remove button runs
 * UbindCarrier; a successful reply shows the empty-state layout and clears the stored carrier id.
 * A click on the phone icon dials the number that getData placed in carrierIphone. Both callbacks
 * act only when a body is present with status "0", and a failed request changes nothing on screen.
 */
package com.example.bustransport.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.bustransport.R;
import com.example.bustransport.adapter.CarrierAdapter;
import com.example.bustransport.application.App;
import com.example.bustransport.base.BaseFragment;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.CarrierDetailBean;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.BankCardApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierCommonFragment extends BaseFragment implements CarrierAdapter.AdapterClickListener {


    @BindView(R.id.toolbar_inperent_tv)
    TextView toolbarInperentTv;
    @BindView(R.id.toolbar_back_img)
    LinearLayout toolbarBackImg;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.zwsj_layout)
    RelativeLayout zwsjLayout;
    @BindView(R.id.carrier_name)
    TextView carrierName;
    @BindView(R.id.carrier_iphone)
    TextView carrierIphone;
    @BindView(R.id.call_phone)
    ImageView callPhone;
    @BindView(R.id.carrier_call)
    LinearLayout carrierCall;
    @BindView(R.id.carrier_capName)
    TextView carrierCapName;
    @BindView(R.id.carrier_address)
    TextView carrierAddress;
    @BindView(R.id.carrier_addDetail)
    TextView carrierAddDetail;
    @BindView(R.id.carrier_permit)
    TextView carrierPermit;
    @BindView(R.id.carrier_papers)
    TextView carrierPapers;
    @BindView(R.id.carrier_cars)
    TextView carrierCars;
    @BindView(R.id.carrier_cartype)
    TextView carrierCartype;
    @BindView(R.id.carrier_remove)
    Button carrierRemove;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Both ids come from stored preferences in initData; loginUserid2 holds the linked carrier id,
     * and an empty value means no carrier is linked.
     */
    private String loginUserid;
    private String loginUserid2;
    /**
     * userid and types are declared but never read or written in this class.
     */
    private String userid;
    private String types;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_carrier_common;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Hides the back button and sets a fixed title before it reads the stored ids, which both
     * default to the empty string when absent.
     */
    @Override
    public void initData() {
        toolbarBackImg.setVisibility(View.GONE);
        toolbarTitleTv.setText("所属承运商");
        loginUserid = App.SP.getString("loginUserid", "");
        loginUserid2 = App.SP.getString("loginUserid2", "");
        // An empty stored carrier id shows only the empty-state layout and sends no request;
        // otherwise the detail request is sent with that id.
        if (loginUserid2.equals("") || loginUserid2 == null) {
            zwsjLayout.setVisibility(View.VISIBLE);
        } else {
            getData(loginUserid2);
        }
    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void initListener() {
        callPhone.setOnClickListener(this);
        carrierRemove.setOnClickListener(this);
        callPhone.setOnClickListener(this);
    }

    /**
     * Handles clicks by view id for the views that initListener registers with this fragment.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.carrier_remove:
                UbindCarrier(loginUserid, loginUserid2);

                break;

            case R.id.call_phone:
                // Uses the number shown on screen, so before getData fills it in the text is empty
                // and the call is skipped.
                String phone = carrierIphone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    CommonUtils.callPhone(phone);
                }
                break;
        }
    }

    /**
     * Fetches the carrier details for fuid asynchronously and binds them into the views when the
     * reply arrives, so this returns before any view changes.
     */
    public void getData(String fuid) {

        RetrofitCompat.buildApi(getActivity(), BankCardApi.class).getCarrierDetail(fuid).enqueue(new Callback<Result<CarrierDetailBean>>() {
            @Override
            public void onResponse(Call<Result<CarrierDetailBean>> call, Response<Result<CarrierDetailBean>> response) {
                Result<CarrierDetailBean> result = response.body();
                // Status "0" marks success; a missing body, another status or null data leaves all
                // views as they were.
                if (result != null && result.getStatus().equals("0")) {

                    CarrierDetailBean carrierDetailBean = result.getData();
                    if (carrierDetailBean != null) {
                        carrierName.setText(carrierDetailBean.getRealName());
                        carrierIphone.setText(carrierDetailBean.getUserMp());
                        carrierCapName.setText(carrierDetailBean.getEnterpriseName());
                        // The province, city and area names are joined with no separator, for
                        // example "A", "B", "C" gives "ABC".
                        carrierAddress.setText(carrierDetailBean.getProvincename() + carrierDetailBean.getCityname() + carrierDetailBean.getAreanoname());
                        carrierAddDetail.setText(carrierDetailBean.getAddress());
                        // Identity type 0 hides the layout section; any other value leaves its
                        // current visibility unchanged.
                        if (carrierDetailBean.getIdentityType() == 0) {
                            layout.setVisibility(View.GONE);
                        }
                        // The auth code picks one label shared by both permit and papers: 0 and 1
                        // each have their own text, and every other value, such as 2, falls to the
                        // last label.
                        if (carrierDetailBean.getUserAuth() == 0) {
                            carrierPermit.setText("未认证");
                            carrierPapers.setText("未认证");
                        } else if (carrierDetailBean.getUserAuth() == 1) {
                            carrierPermit.setText("认证完成");
                            carrierPapers.setText("认证完成");
                        } else {
                            carrierPermit.setText("拒绝");
                            carrierPapers.setText("拒绝");
                        }
                        // Shows the vehicle count followed by a unit suffix, for example 3 gives
                        // "3" plus that suffix.
                        carrierCars.setText(carrierDetailBean.getSize() + "辆");
                        // Only the first vehicle type in the list is shown; a null or empty list
                        // shows a fixed fallback text.
                        if (carrierDetailBean.getList() != null && carrierDetailBean.getList().size() > 0) {
                            carrierCartype.setText(carrierDetailBean.getList().get(0));
                        } else {
                            carrierCartype.setText("无");
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<Result<CarrierDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the unlink request asynchronously and updates the screen and stored state only after a
     * successful reply.
     */
    public void UbindCarrier(String fuid, String iuid) {

        RetrofitCompat.buildApi(getActivity(), BankCardApi.class).getUnbindCarrier(fuid, fuid).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result result = response.body();
                // On success the server message is shown as a toast, the empty-state layout is
                // revealed, and the stored loginUserid2 entry is emptied and committed, the same
                // key initData reads.
                if (result != null && result.getStatus().equals("0")) {
                    Toast.makeText(getActivity(), "" + result.getMsg(), Toast.LENGTH_SHORT).show();
                    zwsjLayout.setVisibility(View.VISIBLE);
                    App.EDIT.putString("loginUserid2", "");
                    App.EDIT.commit();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {

            }
        });

    }
}
