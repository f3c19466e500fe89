package com.example.librarycore.remote.api;

import com.example.librarycore.bean.ActicityBean;
import com.example.librarycore.bean.ActivityDetailBean;
import com.example.librarycore.bean.AgreeMentBean;
import com.example.librarycore.bean.AppUploadBean;
import com.example.librarycore.bean.AuthcodeBean;
import com.example.librarycore.bean.BankCardsBean;
import com.example.librarycore.bean.CancelWailBean;
import com.example.librarycore.bean.CarrierDetailBean;
import com.example.librarycore.bean.CarrierListBean;
import com.example.librarycore.bean.CarrierPersonBean;
import com.example.librarycore.bean.MoneyListBean;
import com.example.librarycore.bean.SdkInfo;
import com.example.librarycore.bean.ShopDetailBean;
import com.example.librarycore.bean.SystemMessageBean;
import com.example.librarycore.bean.SystemMessageDetailBean;
import com.example.librarycore.bean.UserCardsBean;
import com.example.librarycore.bean.WailDetailOneBean;
import com.example.librarycore.bean.WaybilManagerBean;
import com.example.librarycore.okface.result.Result;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 银行
 */

public interface BankCardApi {

    /**
     * 查询增值服务费
     *
     * @return
     */

    @GET("TWaybill/findTWaybillMoneyList.shtml")
    Call<MoneyListBean> getMonreyList(@Query("userid") String userid,
                                      @Query("pageNo") String pageNo,
                                      @Query("type") String type);


    /**
     * 查询待解绑托运人
     *
     * @return
     */

    @GET("TWaybill/TransportTWaybill.shtml")
    Call<Result<CancelWailBean>> getCancelWailList(@Query("userid") String userid,
                                                   @Query("StartTime") String StartTime,
                                                   @Query("closingTime") String closingTime,
                                                   @Query("type") String type,
                                                   @Query("pageNo") String pageNo);

    /**
     * 查询托运人详情
     *
     * @param userid
     * @return
     */
    @GET("TWaybill/TransportTWaybillList.shtml")
    Call<Result<List<WailDetailOneBean>>> getWailDetailLists(
            @Query("StartTime") String StartTime, @Query("userid") String userid, @Query("sAreanon") String sAreanon,
            @Query("dAreanon") String dAreanon, @Query("pageNo") String pageNo);


    /**
     * 查询托运人
     *
     * @param userid
     * @return
     */
    @GET("TWaybill/TransportTWaybill.shtml")
    Call<Result<WaybilManagerBean>> getWaybilManagerList(@Query("userid") String userid,
                                                         @Query("StartTime") String StartTime,
                                                         @Query("closingTime") String closingTime,
                                                         @Query("type") String type,
                                                         @Query("pageNo") String pageNo);

    /**
     * 查询货源运输中
     *
     * @return
     */
    @GET("TWaybill/findTWaybillList.shtml")
    Call<Result<ArrayList<AgreeMentBean>>> getWaybillList(@Query("userid") String userid,
                                                          @Query("TWaybillState") String TWaybillState,
                                                          @Query("pageNo") int pageNo);

    /**
     * 查询回单详情
     *
     * @param userid
     * @return
     */
    @GET("TWaybill/findTWaybillListThred.shtml")
    Call<Result<List<CarrierPersonBean>>> getCarrierPersonLists(@Query("userid") String userid,
                                                                @Query("TWaybillState") String TWaybillState,
                                                                @Query("pageNo") String pageNo);

    /**
     * 查询回单列表
     *
     * @param userid
     * @return
     */
    @GET("HxDrivers/findHxDriversList.shtml")
    Call<Result<CarrierDetailBean>> getCarrierPerson(@Query("userid") String userid,
                                                     @Query("userName") String userName,
                                                     @Query("pageNo") String pageNo);

    /**
     * 查询托运人详情列表
     *
     * @return
     */
    @GET("HxDrivers/findUserOne.shtml")
    Call<Result<ArrayList<CarrierListBean>>> getCarrierList(@Query("userid") String userid);

    /**
     * 查询托运人列表
     *
     * @param userid
     * @return
     */
    @GET("HxDrivers/findUserDetailed.shtml")
    Call<Result<CarrierDetailBean>> getCarrierDetail(@Query("userid") String userid);

    /**
     * 获取是否设置支付密码
     *
     * @return
     */
    @GET("TUsrbankcard/ifTransactionPwd.shtml")
    Call<Result> isPassSetting(@Query("userid") String userid);

    /**
     * 查询所绑定的银行卡
     *
     * @return
     */
    @GET("TUsrbankcard/findTUsrbankcardList.shtml")
    Call<Result<ArrayList<UserCardsBean>>> getuserCards(@Query("userid") String userid);

    /**
     * 查询所以银行卡
     *
     * @return
     */
    @GET("TBankCardInfo/findTBankCardInfoAll.shtml")
    Call<BankCardsBean> getBankCards();

    /**
     * 银行卡解绑
     *
     */
    @GET("TUsrbankcard/deleteTUsrbankcard.shtml")
    Call<Result> getUnbindCard(
            @Query("cardid") String cardid, @Query("userUserid") String userUserid, @Query("bankPwd") String bankPwd);

    /**
     * 托运人解绑
     *
     * @return
     */
    @FormUrlEncoded
    @POST("HxDrivers/updateHxDrivers.shtml")
    Call<Result> getUnbindCarrier(@Field("userid") String userid, @Field("driversId") String driversId);

    //回单
    @FormUrlEncoded
    @POST("TWaybill/saveTWaybill.shtml")
    Call<Result> getSaveWaybill(@Field("userid") String userid,
                                @Field("waybillId") String waybillId,
                                @Field("loadingweight") String loadingweight,
                                @Field("loadingimage") String loadingimage,
                                @Field("loadTime") String loadTime,
                                @Field("TWaybillState") int TWaybillState);

    /**
     * 查询系统消息
     *
     * @param userid
     * @param pageNo
     * @param type
     * @return
     */
    @GET("HxTSystemMessage/findHxTSystemMessage.shtml")
    Call<Result<SystemMessageBean>> getSystemList(@Query("userid") String userid,
                                                  @Query("pageNo") String pageNo,
                                                  @Query("type") String type);


    /**
     * 绑定银行卡
     *
     * @return
     */
    @FormUrlEncoded
    @POST("TUsrbankcard/saveTUsrbankcard.shtml")
    Call<Result> getBindCard(
            @Field("realName") String realName, @Field("cardid") String cardid,
            @Field("userUserid") String userUserid, @Field("bankCardInfoid") long bankCardInfoid,
            @Field("cardtype") String cardtype, @Field("bankPwd") String bankPwd, @Field("empot") String empot,
            @Field("detailedAddress") String detailedAddress, @Field("userMp") String userMp,
            @Field("zhName") String zhName, @Field("hangBie") String hangBie);

    /**
     * 查询系统内详情消息
     *
     * @param messId
     * @return
     */
    @GET("HxTSystemMessage/findHxTSystemMessageOne.shtml")
    Call<Result<SystemMessageDetailBean>> getSystemListDetail(@Query("MessageId") String messId);

    /**
     * 查询电子签开关
     *
     * @param userid
     * @return
     */
    @GET("TWaybill/activeEmail.shtml")
    Call<Result> getCenterEmail(@Query("userid") String userid,
                                @Query("WaybillId") Long[] WaybillId,
                                @Query("enimal") String enimal,
                                @Query("type") String type);

    /**
     * 查询活动列表
     *
     * @param pageNo
     * @param type
     * @return
     */
    @GET("Activity/findActivity.shtml")
    Call<Result<ActicityBean>> getActivityList(@Query("pageNo") int pageNo, @Query("type") String type);

    /**
     * 查询活动列表详情
     *
     * @param messId
     * @return
     */
    @GET("Activity/findActivityOne.shtml")
    Call<Result<ActivityDetailBean>> getActivityListDetail(@Query("MessageId") String messId);


    /**
     * 短信验证码
     *
     * @return
     */

    @GET("XpSmsRecord/checkVerificationCode.shtml")
    Call<Result> getIsCode(
            @Query("usermp") String userphone,
            @Query("vcode") String authcode);


    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("XpSmsRecord/saveXpSmsRecord.shtml")
    Call<Result<AuthcodeBean>> getAuthcode(
            @Field("mobile") String phone,
            @Field("ident") String ident);

    /**
     * 查询所有的app版本信息
     *
     * @return
     */
    @GET("XpEdition/selectXpEdition.shtml")
    Call<Result<AppUploadBean>> getLoadNewApp();

    //------------
    //托运人
    //------------

    /**
     * 回单
     *
     * @param userid
     * @param waybillId
     * @param actualweight
     * @param landedimage
     * @param actualweightTime
     * @return
     */
    @FormUrlEncoded
    @POST("TWaybill/saveTWaybill.shtml")
    public Call<Result> getSaveWaybills(@Field("userid") String userid,
                                        @Field("waybillId") String waybillId,
                                        @Field("actualweight") String actualweight,
                                        @Field("landedimage") String landedimage,
                                        @Field("actualweightTime") String actualweightTime,
                                        @Field("TWaybillState") int TWaybillState);



    /**
     * 第三方运单信息详情字段
     *
     * @param waybillId
     * @return
     */
    @GET("TWaybill/sjwzXinxiGoods.shtml")
    Call<Result<SdkInfo>> getSdkInfo(@Query("waybillId") String waybillId);

    /**
     * 运单详情
     *
     * @param userid
     * @param waybillId
     * @return
     */
    @GET("TWaybill/findTWaybillOne.shtml")
    Call<Result<ShopDetailBean>> getShopdetail(@Query("userid") String userid,
                                               @Query("waybillId") String waybillId);


}
