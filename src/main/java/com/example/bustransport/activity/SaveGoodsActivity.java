/*
 * Single-button screen. When fahuo is pressed, it sends a receiving-record request built entirely
 * from fixed literal arguments. It then writes a success or failure message into text.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;
import com.example.librarycore.okface.RetrofitCompat;
import com.example.librarycore.okface.result.Result;
import com.example.librarycore.remote.api.LoginApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SaveGoodsActivity extends BaseActivity {


    /**
     * Package-visible so SaveGoodsActivity_ViewBinding can assign both views.
     */
    TextView text;
    Button fahuo;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_save_goods;
    }

    @Override
    protected void initListener() {
        fahuo.setOnClickListener(this);
    }


    @Override
    protected void progressClick(View v) {
        int id = v.getId();
        if(id==R.id.fahuo) {
            saveGoods();
        }
    }

    /**
     * Builds the API and executes the call synchronously inside the Runnable given to post. The
     * result text is set through runOnUiThread in every handled outcome.
     */
    private void saveGoods() {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    LoginApi loginApi = RetrofitCompat.buildApi(SaveGoodsActivity.this, LoginApi.class);
                    Call<Result<Object>> call = (Call) loginApi.saveOrUpdateSReceivingRecord("原煤", "1088676340011511808", "1097304482468999168", "1088687947395510272", "0", "苏123", "13900000000", "110000", "北京市", "110000", "北京市", "110105", "朝阳区", "东源港", "4.9E-324", "4.9E-324", "50");
                    Response<Result<Object>> execute = call.execute();
                    Result<Object> body = execute.body();
                    // Success needs a non-null body whose status is exactly "0000". A null body,
                    // or any other status, shows the failure text.
                    if(body != null && body.getStatus().equals("0000")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                text.setText("发货成功");
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                text.setText("发货失败");
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            text.setText("发货失败");
                        }
                    });
                }

            }
        });
    }


}
