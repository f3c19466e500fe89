/*
 * Declares the account endpoints as a Retrofit interface, covering login, registration, passwords,
 * SMS codes, profile and verification data, logout and a few lookups. Each method only describes a
 * request: Retrofit builds the implementation, and every call returns an unexecuted Call that the
 * caller runs with execute or enqueue. POST methods are form-encoded through @Field, and GET
 * methods send @Query parameters. Replies are decoded into Result, typed or raw, by the converter
 * of the Retrofit that created the service.
 */
package com.example.librarycore.remote.api;

import com.example.librarycore.bean.AddressBean;
import com.example.librarycore.bean.AuthcodeBean;
import com.example.librarycore.bean.FindInfosBean;
import com.example.librarycore.bean.FindinfoBean;
import com.example.librarycore.bean.LegendBean;
import com.example.librarycore.bean.LoginBean;
import com.example.librarycore.bean.RegisterBean;
import com.example.librarycore.okface.result.Result;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two methods share the name getAuthcode and are told apart only by parameter types.
 * getAuthcode(phone, 1), with an int ident, posts to XpSmsRecord/saveXpSmsRecord.shtml and expects
 * Result<AuthcodeBean>. getAuthcode(phone, "1234"), with a String vcode, issues a GET to
 * XpSmsRecord/checkVerificationCode.shtml and expects Result<String>, so passing the other
 * argument type selects the other request. In the same way, getLogin and getLoginToken both post
 * to tuser/userlogin.shtml and differ only in the form fields they send.
 */
public interface LoginApi {

    /**
     * Posts userid, the new password and its confirmation as three form fields to
     * tuser/updateUserPwd.shtml. The client does not compare the two password values before
     * sending. The raw Result gives the caller no typed payload, only the wrapper itself.
     */
    @FormUrlEncoded
    @POST("tuser/updateUserPwd.shtml")
    Call<Result> getSavePwd(@Field("userid") String userid,
                            @Field("userPwdNew") String userPwdNew,
                            @Field("userPwdConfirm") String userPwdConfirm);

    /**
     * 保存企业信息
     *
     * @param userid                    主键
     * @param identityType              认证类别 1个人 2经办人 3司机 4企业
     * @param permrtNumber              许可证号
     * @param realName                  真实姓名 认证类别为 2、3、4需要 认证类别为1可不填
     * @param idNumber                  身份证号
     * @param idPositive                身份证正面照 地址(上传后返回的数据)
     * @param idOpposite                身份证反面照 地址(上传后返回的数据)
     * @param enterpriseName            企业名称
     * @param legalPerson               法人姓名 至 省市区不为null则表示为企业认证
     * @param entLicense                营业执照 地址(上传后返回的数据)
     * @param transpermit               道路运输经营许可证 地址(上传后返回的数据)
     * @param laundry                   入场消防认证 地址(上传后返回的数据)
     * @param documentType              证件类型 身份证为0 暂无其他状态
     * @param unifiedSocialCreditCode   统一社会信用代码
     * @param contactPhoneNumber        联系人电话 企业认证 为联系人电话 其他为 手机号码
     * @param contactName               联系人
     * @param sex                       1为男 2为女
     * @param permrt                    从业资格证照片 地址(上传后返回的数据) 用于  经办人
     * @param transpermitgood           旷工人员 portrayal byte 图片 用于  门店管理员
     * @param qualificationCertificate  资质证书 地址(上传后返回的数据)
     * @param travelNumber              从业资格证编号 用于 经办人
     * @param affiliation               挂靠单位
     * @param businessLicenseNo         营业执照社会统一信用代码
     * @param residentAddress           户籍地址
     * @param residentialAddress        住所地址
     * @param taxilicenses              出租车资质 地址(上传后返回的数据)
     * @return
     */
    @FormUrlEncoded
    @POST("tuser/saveEnterpriseinfo.shtml")
    Call<Result> getSaveEnterprise(@Field("userid") String userid, @Field("identityType") String identityType,
                                   @Field("permrtNumber") String permrtNumber, @Field("realName") String realName,
                                   @Field("idNumber") String idNumber, @Field("idPositive") String idPositive,
                                   @Field("idOpposite") String idOpposite, @Field("enterpriseName") String enterpriseName,
                                   @Field("legalPerson") String legalPerson, @Field("entLicense") String entLicense,
                                   @Field("transpermit") String transpermit, @Field("laundry") String laundry,
                                   @Field("laundryX") String laundryX, @Field("documentType") int documentType,
                                   @Field("unifiedSocialCreditCode") String unifiedSocialCreditCode, @Field("contactPhoneNumber") String contactPhoneNumber
            , @Field("contactName") String contactName, @Field("sex") int sex, @Field("permrt") String permrt,
                                   @Field("transpermitgood") String transpermitgood, @Field("qualificationCertificate") String qualificationCertificate,
                                   @Field("travelNumber") String travelNumber, @Field("affiliation") String affiliation,
                                   @Field("businessLicenseNo") String businessLicenseNo, @Field("residentAddress") String residentAddress, @Field("residentialAddress") String residentialAddress,
                                   @Field("taxilicenses") String taxilicenses);

    /**
     * 修改或保存手机号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tuser/findsaveUpdatePhone.shtml")
    Call<Result> getSavePhone(@Field("type") String type,
                              @Field("Oldphone") String Oldphone,
                              @Field("NewPhone") String NewPhone);

    /**
     * 保存修改交易密码
     *
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("tuser/updateTUser.shtml")
    Call<Result> getSaveTransaction(@Field("userid") String userid, @Field("breakPwd") String breakPwd);

    /**
     * getFindinfo and getFindinfos issue the identical GET to tuser/findHxTUserById.shtml with the
     * same userid query and differ only in the bean the reply is decoded into. The Java parameter
     * is named userUserid but goes out as userid, e.g. getFindinfo("42") requests
     * tuser/findHxTUserById.shtml?userid=42.
     */
    @GET("tuser/findHxTUserById.shtml")
    Call<Result<FindinfoBean>> getFindinfo(@Query("userid") String userUserid);
    /**
     * Same request as getFindinfo, decoded into FindInfosBean instead of FindinfoBean, so a change
     * in the server's reply fields has to be reflected in both beans for both callers to keep
     * decoding it.
     */
    @GET("tuser/findHxTUserById.shtml")
    Call<Result<FindInfosBean>> getFindinfos(@Query("userid") String userUserid);
    /**
     * 保存或修改头像
     * @param userid
     * @param oss
     * @return
     */
    @FormUrlEncoded
    @POST("tuser/updateHead.shtml")
    Call<Result> getPhone(@Field("userid") String userid,
                          @Field("userHead") String oss);

    /**
     * 注册
     *
     * @param userMp
     * @param userPwd
     * @param userPwdConfirm
     * @param userType
     * @param regIp
     * @param identityType
     * @return
     */
    @FormUrlEncoded
    @POST("tuser/register.shtml")
    Call<Result<RegisterBean>> getRegister(@Field("userMp") String userMp, @Field("userPwd") String userPwd,
                                           @Field("userPwdConfirm") String userPwdConfirm,
                                           @Field("userType") String userType, @Field("regIp") String regIp,
                                           @Field("identityType") String identityType);

    /**
     * 查看地址是否匹配
     *
     * @return
     */
    @GET("HxDrivers/verificationAddress.shtml")
    Call<Result<AddressBean>>getAddress(
            @Query("userid") String userid,
            @Query("address") String address);
    /**
     * 查询图例
     *
     * @return
     */
    @GET("HxLegend/findHxLegend.shtml")
    Call<Result<LegendBean>>getLegend(
            @Query("userid") String userid,
            @Query("legendstate") int legendstate
            );

    /**
     * 重置密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tuser/sightpassword.shtml")
    Call<Result> getForgetpassword(
            @Field("userMp") String userphone,
            @Field("userPwdNew") String userPwdNew,
            @Field("userPwdConfirm") String userPwdConfirms);

    /**
     * 退出登录
     */
@FormUrlEncoded
@POST("tuser/deleteRedis.shtml")
    Call<Result> getEsclogin(@Field("userid") String user_id);

    /**
     * 短信验证码
     *
     * @return
     */

    @FormUrlEncoded
    @POST("XpSmsRecord/saveXpSmsRecord.shtml")
    Call<Result<AuthcodeBean>> getAuthcode(
            @Field("mobile") String phone,
            @Field("ident") int ident);

    /**
     * 校验短信验证码
     *
     * @return
     */

    @GET("XpSmsRecord/checkVerificationCode.shtml")
    Call<Result<String>> getAuthcode(@Query("usermp") String userphone,
                                      @Query("vcode") String authcode);

    /**
     * 身份是否重复
     *
     * @return
     */

    @FormUrlEncoded
    @POST("tuser/checkIdNumber.shtml")
    Call<Result> getChecknumber(
            @Field("userid") String userid,
            @Field("idNumber") String idNumber);

    /**
     * 账号密码登录
     *
     * @param userMp
     * @param userPwd
     * @param userLastip
     * @param userType
     * @param operatsys
     * @return
     */

    @FormUrlEncoded
    @POST("tuser/userlogin.shtml")
    Call<Result<LoginBean>> getLogin(@Field("userMp") String userMp, @Field("userPwd") String userPwd,
                                 @Field("userLastip") String userLastip, @Field("userType") String userType,
                                 @Field("operatsys") String operatsys);

    /**
     * 验证码登录
     * @param token
     * @param userid
     * @param userType
     * @return
     */
    @FormUrlEncoded
    @POST("tuser/userlogin.shtml")
    Call<Result<LoginBean>> getLoginToken(@Field("token") String token,
                                        @Field("userid") String userid,
                                        @Field("userType") String userType);

    /**
     * Posts to the same tuser/saveEnterpriseinfo.shtml path as getSaveEnterprise, but with a
     * different field set. It adds travel, imageGoods and yeHuixinxi, and leaves out permrtNumber,
     * legalPerson, entLicense, transpermit, laundryX, unifiedSocialCreditCode, contactName and
     * transpermitgood. Parameter order also differs, so argument lists cannot be moved between the
     * two. documentType is a String here but an int there; both go out as text, e.g. "0" and 0
     * both send documentType=0. sex is a primitive int, so it is always sent, even as 0, while
     * null String arguments are left out of the form.
     */
    @FormUrlEncoded
    @POST("tuser/saveEnterpriseinfo.shtml")
    Call<Result> getSaveEnterpriseinfo(
            @Field("userid") String userId,
            @Field("identityType") String identityType,
            @Field("documentType") String documentType,
            @Field("idPositive") String idPositive,
            @Field("idOpposite") String idOpposite,
            @Field("realName") String realName,
            @Field("sex") int sex,
            @Field("idNumber") String idNumber,
            @Field("qualificationCertificate") String qualificationCertificate,
            @Field("enterpriseName") String enterpriseName,
            @Field("contactPhoneNumber") String contactPhoneNumber,
            @Field("travel") String travel,
            @Field("travelNumber") String travelNumber,
            @Field("permrt") String permrt,
            @Field("imageGoods") String imageGoods,
            @Field("affiliation") String affiliation,
            @Field("yeHuixinxi") String yeHuixinxi,
            @Field("businessLicenseNo") String businessLicenseNo,
            @Field("residentAddress") String residentAddress,
            @Field("residentialAddress") String residentialAddress,
            @Field("laundry") String laundry,
            @Field("taxilicenses") String taxilicenses);

    /**
     * 保存或更新收货记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("SReceivingRecords/saveOrUpdateSReceivingRecords.shtml")
    Call<Result> saveOrUpdateSReceivingRecord(@Field("goodsType") String goodsType,
                                              @Field("venderInfoSId") String venderInfoSId,
                                              @Field("venderInfoDId") String venderInfoDId,
                                              @Field("operatorUserSId") String operatorUserSId,
                                              @Field("vehicleInfoId") String vehicleInfoId,
                                              @Field("carNo") String carNo,
                                              @Field("tel") String tel,
                                              @Field("provinceid") String provinceid,
                                              @Field("provincename") String provincename,
                                              @Field("cityid") String cityid,
                                              @Field("cityname") String cityname,
                                              @Field("areano") String areano,
                                              @Field("areanoname") String areanoname,
                                              @Field("detailedAddress") String detailedAddress,
                                              @Field("longitude") String longitude,
                                              @Field("latitude") String latitude,
                                              @Field("codeNum") String codeNum);


}
