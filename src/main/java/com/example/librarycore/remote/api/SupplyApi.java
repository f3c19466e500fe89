/*
 * Declares Retrofit calls for searching shipments, listing drivers, creating a waybill and
 * fetching one shipment's details. Each method yields a Call that must be executed or enqueued
 * once. The reads send GET query parameters, while getPaidan, the only write, posts form-encoded
 * fields and returns an untyped Result.
 */
package com.example.librarycore.remote.api;

import com.example.librarycore.bean.CryListBean;
import com.example.librarycore.bean.SupplyItemInfoBean;
import com.example.librarycore.bean.SupplyListBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getCyylist and getCyylist02 are identical requests to the driver-list path that
 * OptionsApi.getzpDriver also uses, but they decode into CryListBean instead of DriverBean. They
 * take pageNo as a String, so a null page is left out of the URL rather than sent, unlike the int
 * pageNo of getFindShipping. In getSupplyiteminfo the Java parameter id goes on the wire as
 * ShippinglistId, and getFindShipping sends TargetOrePointId with its capital T.
 */
public interface SupplyApi {

    /**
     * 货源  下单
     */
    @GET("TShippinglist/findTShipping.shtml")
    Call<Result<ArrayList<SupplyListBean>>> getFindShipping(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("sAreanoid") String sAreanoid, @Query("dAreanoid") String dAreanoid, @Query("goodName") String goodName, @Query("originOrePointId") String originOrePointId, @Query("TargetOrePointId") String TargetOrePointId);

    /**
     * 货源   开单
     */
    @GET("HxDrivers/findHxDriversList.shtml")
    Call<Result<ArrayList<CryListBean>>> getCyylist(@Query("userid") String userid, @Query("userName") String userName, @Query("pageNo") String pageNo, @Query("drivesStatus") String drivesStatus, @Query("userState") String userState);

    /**
     * 货源  开单接口
     */
    @GET("HxDrivers/findHxDriversList.shtml")
    Call<Result<ArrayList<CryListBean>>> getCyylist02(@Query("userid") String userid, @Query("userName") String userName, @Query("pageNo") String pageNo, @Query("drivesStatus") String drivesStatus, @Query("userState") String userState);


    /*
     *货源开单接口  承运商本身开单的
     */
    @FormUrlEncoded
    @POST("TWaybill/addTWaybill.shtml")
    Call<Result> getPaidan(@Field("userid") String userid,
                           @Field("mycarrierid") String mycarrierid,
                           @Field("driversid") String driversid,
                           @Field("weight") String weight,
                           @Field("vehicleinfoid") String vehicleinfoid,
                           @Field("shippinglistId") String shippinglistId,
                           @Field("businesstypecode") String businesstypecode,
                           @Field("cysVehicleRelation") String cysVehicleRelation);

    /**
     * 货源详情信息货源详情信息接口
     */
    @GET("TShippinglist/findTShippingOne.shtml")
    Call<Result<SupplyItemInfoBean>> getSupplyiteminfo(@Query("userid") String userid, @Query("ShippinglistId") String id);

}
