/*
 * Declares the Retrofit endpoints for vehicle lengths and types, regions, vehicles and vehicle
 * sources, drivers, carrier–vehicle bindings, shipping addresses and load capacity. Retrofit
 * builds each method into an HTTP request whose relative path resolves against the base URL the
 * Retrofit instance was built with. It returns a Call that the caller must execute or enqueue, and
 * a Call runs once, so repeating a request needs clone(). Most methods are GETs with @Query
 * parameters. The four form-encoded POSTs send @Field values: unbundlingDriver, getUnbingCars,
 * releaseOptions and addDriver. Replies decode into the shared Result wrapper, typed with a bean
 * or an ArrayList of beans for reads and left raw where no payload type is declared.
 */
package com.example.librarycore.remote.api;

import com.example.librarycore.bean.BearBean;
import com.example.librarycore.bean.ConductorBean;
import com.example.librarycore.bean.DetailsOptionsBean;
import com.example.librarycore.bean.DriverBean;
import com.example.librarycore.bean.DriverBindingBean;
import com.example.librarycore.bean.DriverDetailsBean;
import com.example.librarycore.bean.ModelsBean;
import com.example.librarycore.bean.NewBindCarsBean;
import com.example.librarycore.bean.NewDriverBean;
import com.example.librarycore.bean.OptionsBean;
import com.example.librarycore.bean.RegionBean;
import com.example.librarycore.bean.ShippingAdressBean;
import com.example.librarycore.bean.VehicleBean;
import com.example.librarycore.bean.VehicleBindingBean;
import com.example.librarycore.bean.ZhiPaiBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OptionsApi {

    //查询车长
    @GET("TVehicleLen/findTVehicleLenAll.shtml")
    Call<Result<ArrayList<ConductorBean>>> getConductor();

    //查询车型
    @GET("TCartype/findTCartypeAll.shtml")
    Call<Result<ArrayList<ModelsBean>>> getModels();

    //查询省市区
    @GET("HxProvCityArea/findThreeTPortCity.shtml")
    Call<Result<ArrayList<RegionBean>>> getRegion();

    //按状态查询省市区
    @GET("HxProvCityArea/findThreeTPortCity.shtml")
    Call<Result<ArrayList<RegionBean>>> getRegions(@Query("status") String status);

    //车辆列表 --全部
    @GET("TVehicleInfo/findTVehicleInfoAll.shtml")
    Call<Result<ArrayList<ZhiPaiBean>>> getVehicle04(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("carNo") String carNo);

    //车源列表
    @GET("TVehicleSourceInfo/findTVehicleSourceInfoList.shtml")
    Call<Result<ArrayList<OptionsBean>>> getOptions(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("carNo") String carNo, @Query("cartypeId") String cartypeId, @Query("provinceNam") String provinceNam, @Query("cityName") String cityName, @Query("areanoName") String areanoName, @Query("vehicleLenId") String vehicleLenId, @Query("type") String type);

    //车辆列表
    @GET("TVehicleInfo/findTVehicleInfoList.shtml")
    Call<Result<ArrayList<VehicleBean>>> getVehicle(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("carNo") String carNo, @Query("state") String state);

    //车源详情
    @GET("TVehicleSourceInfo/findTVehicleSourceInfoOne.shtml")
    Call<Result<DetailsOptionsBean>> getDetailsOptions(@Query("userid") String userid, @Query("vehicleSourceInfoid") String vehicleSourceInfoid);

    /**
     * 司机管理---通过电话查询司机信息
     */
    @GET("HxDrivers/findHxDrivers.shtml")
    Call<Result<NewDriverBean>> getDriver02(@Query("userid") String userid, @Query("userMp") String userMp, @Query("userName") String userName);

    /**
     * 司机管理---指派车辆
     */
    @GET("HxDrivers/saveHxDriversBindingState.shtml")
    Call<Result> getDriver03(@Query("userid") String userid, @Query("driversId") String driversId);

    /**
     * 司机管理---已经绑定的司机
     */
    @GET("HxDrivers/findHxDriversList.shtml")
    Call<Result<ArrayList<DriverBean>>> getDriver(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("userName") String userName);

    /**
     * 司机管理---已经被指派的司机
     */
    @GET("HxDrivers/findHxDriversList.shtml")
    Call<Result<ArrayList<DriverBean>>> getzpDriver(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("userName") String userName, @Query("drivesStatus") String drivesStatus, @Query("userState") String userState);

    /**
     * 司机管理---司机详情信息
     */
    @GET("HxDrivers/findHxDriversOne.shtml")
    Call<Result<DriverDetailsBean>> getDriverDetails(@Query("userid") String userid, @Query("driversId") String driversId);

    //删除指派车辆
    @GET("HxDrivers/saveHxDriversBindingState.shtml")
    Call<Result> getSavehxdrivers(@Query("userid") String userid, @Query("driversId") String driversId);

    //删除绑定司机
    @FormUrlEncoded
    @POST("HxDrivers/updateHxDrivers.shtml")
    Call<Result> unbundlingDriver(@Field("userid") String userid, @Field("driversId") String driversId);

    //绑定司机状态
    @GET("HxDrivers/selectHxDrivers.shtml")
    Call<Result<DriverBindingBean>> getSelecthxdrivers(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("userName") String userName);

    //绑定车辆状态
    @GET("TVehicleInfo/selectTVehicleInfoAll.shtml")
    Call<Result<VehicleBindingBean>> getVehicleBinding(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("carNo") String carNo);

    /**
     * Sends userid, cysVehicleRelation and vehicleInfoid as query parameters to the updateState
     * path. This is the same path and parameter set that getUpdatestate uses further down, so the
     * two produce the same request only while their paths and annotation names stay in step.
     * Because this is a GET, the three values travel in the URL rather than in a form body. A null
     * cysVehicleRelation or vehicleInfoid is dropped from the query string instead of being sent
     * as an empty value.
     */
    @GET("TVehicleInfo/updateState.shtml")
    Call<Result> getbindCars(@Query("userid") String userid, @Query("cysVehicleRelation") String cysVehicleRelation, @Query("vehicleInfoid") String vehicleInfoid);

    /**
     * Looks up one NewBindCarsBean by carNo on the selectHxCysVehicleRelation path.
     * getVehicleBinding, by contrast, pages with pageNo and decodes a VehicleBindingBean from
     * selectTVehicleInfoAll. The declared payload is a single object, not a list, so a reply
     * carrying an array would fail to decode into this type. With a null carNo the parameter is
     * omitted and only userid reaches the server.
     */
    @GET("TVehicleInfo/selectHxCysVehicleRelation.shtml")
    Call<Result<NewBindCarsBean>> getSearchCars(@Query("userid") String userid, @Query("carNo") String carNo);

    //车辆解绑车辆
    @FormUrlEncoded
    @POST("TVehicleInfo/untyingVehicle.shtml")
    Call<Result> getUnbingCars(@Field("userid") String userid, @Field("vehicleInfoid") String vehicleInfoid);

    /**
     * 车辆服优资源下单 选择车辆 车辆列表 (没有绑定过车的)
     */
    @GET("TVehicleInfo/findTVehicleInfoList.shtml")
    Call<Result<ArrayList<VehicleBean>>> getNewVehicle(@Query("userid") String userid, @Query("pageNo") int pageNo, @Query("carNo") String carNo, @Query("state") String state, @Query("Auditstatus") String auditstatus);

    //发布车源
    @FormUrlEncoded
    @POST("TVehicleSourceInfo/saveTVehicleSourceInfo.shtml")
    Call<Result> releaseOptions(@Field("vehicleInfoid") String vehicleInfoid, @Field("userid") String userid, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("destination") String destination, @Field("availableLoad") String availableLoad,
                                @Field("linkman") String linkman, @Field("linkmanMp") String linkmanMp, @Field("place") String place, @Field("vehicleSourceInfoid") String vehicleSourceInfoid);

    //车辆绑定车辆
    @GET("TVehicleInfo/updateState.shtml")
    Call<Result> getUpdatestate(@Query("userid") String userid, @Query("cysVehicleRelation") String cysVehicleRelation, @Query("vehicleInfoid") String vehicleInfoid);

    //查询绑定或者未绑定的货品
    @GET("TShippinglist/slectShippAddss.shtml")
    Call<Result<ArrayList<ShippingAdressBean>>> getShippingBean(@Query("userid") String userid, @Query("adossId") String adossId);

    //载重量
    @GET("TVehicleInfo/iTVehicleBearingCapacityService.shtml")
    Call<Result<BearBean>> getBearing(@Query("userid") String userid, @Query("TVehicleBearingState") String TVehicleBearingState);


    //添加司机

    @FormUrlEncoded
    @POST("HxDrivers/saveHxDrivers.shtml")
    Call<Result> addDriver(
            @Field("driversId") String driversId,
            @Field("userid") String userid,
            @Field("userPwd") String userPwd,
            @Field("userMp") String userMp,
            @Field("userHend") String userHend,
            @Field("realName") String realName,
            @Field("idNumber") String idNumber,
            @Field("idPositive") String idPositive,
            @Field("idOpposite") String idOpposite,
            @Field("driversLicense") String driversLicense,
            @Field("practitionersNo") String practitionersNo,
            @Field("practitionersImage") String practitionersImage,
            @Field("empot") String empot,
            @Field("address") String address,
            @Field("documentType") String documentType,
            @Field("licenseissued") String licenseissued,
            @Field("issuingauthority") String issuingauthority,
            @Field("qualificationcertificatestarttime") String qualificationcertificatestarttime,
            @Field("qualificationcertificateendtime") String qualificationcertificateendtime,
            @Field("taxpayerstatus") String taxpayerstatus,
            @Field("startingtimeofidcard") String startingtimeofidcard,
            @Field("deadlineofidcard") String deadlineofidcard,
            @Field("licensedeadline") String licensedeadline,
            @Field("registrationclassification") String registrationclassification,
            @Field("industrytype") String industrytype,
            @Field("corporatename") String corporatename,
            @Field("nameoftaxpayer") String nameoftaxpayer,
            @Field("taxpayeridentificationnumber") String taxpayeridentificationnumber,
            @Field("qualification") String qualification,
            @Field("sex") String sex,
            @Field("jZdaddress") String jZdaddress,
            @Field("chushengTime") String chushengTime,
            @Field("vechilecType") String vechilecType,
            @Field("driversLicenseNo") String driversLicenseNo);

}
