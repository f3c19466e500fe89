/*
 * Declares Retrofit calls for sending feedback, reading evaluation counts and pages, and posting
 * an evaluation, each returned as a Call around the shared Result type.
 */
package com.example.librarycore.remote.api;

import com.example.librarycore.bean.EvalueBean;
import com.example.librarycore.bean.HaveBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSelEvalua and getSelEvaluas hit the same path: the first omits pageNo and decodes one
 * HaveBean, while the second decodes a page of EvalueBean. In getEvalue the Java parameter rating
 * is sent as ratingStar, and the feedback phone field goes out as pohone.
 */
public interface UserApi {
    //意见反馈
    @FormUrlEncoded
    @POST("TProposal/saveTProposal.shtml")
    Call<Result> getFeedBack(@Field("userid") String userid, @Field("proposalContext") String proposalContext, @Field("pohone") String pohone);


    //评价数量
    @GET("HxTWaybillEvaluation/findHxTWaybillEvaluationList.shtml")
    Call<Result<HaveBean>> getSelEvalua(@Query("userid") String userid, @Query("type") String type);

    //查询评价列表
    @GET("HxTWaybillEvaluation/findHxTWaybillEvaluationList.shtml")
    Call<Result<ArrayList<EvalueBean>>> getSelEvaluas(@Query("userid") String userid, @Query("type") String type, @Query("pageNo") int pageNo);


    //评论
    @FormUrlEncoded
    @POST("HxTShipperEvaluation/saveHxTShipperEvaluation.shtml")
    Call<Result> getEvalue(@Field("userid") String userid, @Field("ratingStar") String rating, @Field("evaluationContent") String evaluationContent, @Field("releaseSourceId") String releaseSourceId);

}
