/*
 * Declares the carrier's waybill endpoints for Retrofit: a paged waybill list filtered by state,
 * one waybill's details, and a form post that saves a receipt. The same three server paths appear
 * in BankCardApi with other result types, so a change in the server's reply shape affects both
 * interfaces.
 */
package com.example.librarycore.remote.api;

import com.example.librarycore.bean.DetailsBean;
import com.example.librarycore.bean.ShipperWaybillBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CarrierApi {

    /**
     * 货运单列表---运输中
     *
     * @return
     */
    @GET("TWaybill/findTWaybillListThred.shtml")
    Call<Result<ArrayList<ShipperWaybillBean>>> getWaybill(@Query("userid") String userid,
                                                          @Query("TWaybillState") String TWaybillState,
                                                          @Query("pageNo") int pageNo);

    /**
     * 货运单信息---查询详情
     * @return
     */
    @GET("TWaybill/findTWaybillOne.shtml")
    Call<Result<DetailsBean>> getDetails(@Query("userid") String userid,
                                         @Query("waybillId") String waybillId);

    /**
     *上传回单
     */
    @FormUrlEncoded
    @POST("TWaybill/saveTWaybill.shtml")
    Call<Result> uploadList(@Field("userid") String userid,
                            @Field("waybillId") String waybillId,
                            @Field("loadingweight") String loadingweight,
                            @Field("loadingimage") String loadingimage,
                            @Field("loadTime") String loadTime,
                            @Field("actualweight") String actualweight,
                            @Field("landedimage") String landedimage,
                            @Field("actualweightTime") String actualweightTime,
                            @Field("TWaybillState") String TWaybillState);


}
