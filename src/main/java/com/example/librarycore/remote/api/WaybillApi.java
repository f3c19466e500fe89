/*
 * Declares Retrofit calls for listing waybills, cancelling one, querying and generating its
 * insurance policy, and reading its details and insurance address. The list calls page by an int
 * pageNo and filter by TWaybillState. The POST calls send form fields, and all of them except
 * getInsuranceUrl return an untyped Result.
 */
package com.example.librarycore.remote.api;

import com.example.librarycore.bean.InsurBean;
import com.example.librarycore.bean.InsuranceBean;
import com.example.librarycore.bean.WaybillBean;
import com.example.librarycore.bean.WaybillDetailBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSelWaybill and getWaybillInsur send the same request and differ only in decoding to
 * WaybillBean or InsuranceBean. In getUpdaPolicy and getUpstats the Java parameter state is sent
 * as waybillId. getCancelWabill names its user field userId, whereas every other call here uses
 * userid. The server receives these names exactly as written.
 */
public interface WaybillApi {

    /**
     * 我的运单
     */
    @GET("TWaybill/findTWaybillList.shtml")
    Call<Result<ArrayList<WaybillBean>>> getSelWaybill(@Query("userid") String userid, @Query("TWaybillState") String state, @Query("pageNo") int pageNo);

    /**
     * 我的运单取消订单
     */
    @FormUrlEncoded
    @POST("TWaybill/cancelWaybill.shtml")
    Call<Result> getCancelWabill(@Field("userId") String userId, @Field("waybillId") String waybillId);

    /**
     * 投保上下架
     */
    @FormUrlEncoded
    @POST("TWaybill/generatePolicy.shtml")
    Call<Result> getUpdaPolicy(@Field("userid") String userid, @Field("waybillId") String state);

    //保险
    @GET("TWaybill/findTWaybillList.shtml")
    Call<Result<ArrayList<InsuranceBean>>> getWaybillInsur(@Query("userid") String userid, @Query("TWaybillState") String TWaybillState, @Query("pageNo") int pageNo);


    /**
     * 运单详情
     */
    @GET("TWaybill/findTWaybillOne.shtml")
    Call<Result<WaybillDetailBean>> getSelWaybillOne(@Query("userid") String userid, @Query("waybillId") String waybillId);

    /**
     * 投保上下架状态
     */
    @FormUrlEncoded
    @POST("TWaybill/selectPolicy.shtml")
    Call<Result> getUpstats(@Field("userid") String userid, @Field("waybillId") String state);

    /**
     * 获取保险地址
     */
    @FormUrlEncoded
    @POST("TWaybill/insurancePayment.shtml")
    Call<Result<InsurBean>> getInsuranceUrl(@Field("userid") String userid, @Field("waybillId") String waybillId);

}
