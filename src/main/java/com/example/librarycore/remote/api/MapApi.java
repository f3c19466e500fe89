package com.example.librarycore.remote.api;

import com.example.librarycore.bean.HisMapBean;
import com.example.librarycore.bean.UpMapBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 地图轨迹历史
 */
public interface MapApi {
    /**
     * 第一次获取时间
     * @return
     */
    @FormUrlEncoded
    @POST("TWaybillOperDetails/updateHistoricalTrack.shtml")
    Call<Result<ArrayList<UpMapBean>>> getUpMap(@Field("waybillId") String waybillId,
                                                                   @Field("startTime") String startTime,
                                                                   @Field("endTime") String starTime);
    /**
     * 历史轨迹
     * @return
     */
    @FormUrlEncoded
    @POST("TWaybillOperDetails/findTWaybillMediumGps.shtml")
    Call<Result<ArrayList<HisMapBean>>> getHisMaps(@Field("waybillId") String waybillId);

    /**
     * 实时轨迹
     * @return
     */
    @FormUrlEncoded
    @POST("TWaybillOperDetails/findRealTimePosition.shtml")
    Call<Result<ArrayList<HisMapBean>>> getHisMap(@Field("waybillId") String waybillId);

}
