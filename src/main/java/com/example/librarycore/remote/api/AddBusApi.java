/*
 * Describes the vehicle endpoints as a Retrofit interface: saving a vehicle, reading one vehicle's
 * details, listing vehicle lengths and types, fetching energy data and uploading an image. Each
 * method returns an unexecuted Call, and Retrofit builds the implementation from the annotations.
 * @Field POSTs are form-encoded and @Query values are appended to GETs. Replies are decoded into
 * Result by the converter of the Retrofit that created the service.
 */
package com.example.librarycore.remote.api;

import com.example.librarycore.bean.CheChangBean;
import com.example.librarycore.bean.CheXingBean;
import com.example.librarycore.bean.EnergBean;
import com.example.librarycore.bean.VehicleDetailBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AddBusApi {
    /**
     * 实名认证添加车辆
     *
     * @return
     */
    @FormUrlEncoded
    @POST("TVehicleInfo/saveTVehicleInfo.shtml")
    Call<Result> getAddVehicle(@Field("userid") String userid,
                               @Field("vehicleInfoid") String vehicleInfoid,
                               @Field("vehiclelicenseplatecolor") String vehiclelicenseplatecolor,
                               @Field("carNo") String carNo,
                               @Field("cartypeId") String cartypeId,
                               @Field("daoluzhengImage") String daoluzhengImage,
                               @Field("drivingLicense") String drivingLicense,
                               @Field("drivingLicenseFan") String drivingLicenseFan,
                               @Field("affiliationagreement") String affiliationagreement,
                               @Field("peopleandvehicles") String peopleandvehicles,
                               @Field("vehicleproperties") String vehicleproperties);
    /**
     * 修改填写车辆
     * @param userid
     * @param vehicleinfoid
     * @return
     */
    @GET("TVehicleInfo/findTVehicleInfoOne.shtml")
    Call<Result<VehicleDetailBean>> getSelVehDetail(@Query("userid") String userid, @Query("vehicleInfoid") String vehicleinfoid);

    /**
     * 查询车辆车长
     * @return
     */
    @GET("TVehicleLen/findTVehicleLenAll.shtml")
    Call<Result<ArrayList<CheChangBean>>> getSelChechang();
    /**
     * 查询车辆车型
     * @return
     */
    @GET("TCartype/findTCartypeAll.shtml")
    Call<Result<ArrayList<CheXingBean>>> getSelChexing();
    /**
     * 查询车的能源
     * @return
     */
    @GET("HxEnerg/findHxEnergList.shtml")
    Call<Result<EnergBean>> getEnerg(@Query("userid") String userid);
    /**
     * 上传图片
     * @return
     */
    @Multipart
    @POST("uploadimage/uploadimage.shtml")
    Call<ResponseBody> upLoadImage(@Part MultipartBody.Part multipartBody);

}
