/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Each method's GET or POST
 * path plus its @Query or @Body arguments become one request. Its return type decides how that
 * request runs: a Call is run with execute or enqueue, and an RxJava 2 Observable runs on
 * subscription. Implementations come from Retrofit.create in RetrofitTool and RetrofitUtils, which
 * supply the base URL and a Gson converter that fills the bean types from the JSON response. POST
 * methods take a ready RequestBody, so callers serialize the JSON first, as RetrofitUtils does.
 * The two String constants carry the base URLs that RetrofitTool reads by field name.
 */
package com.selrotec.cnggpa.utils.retrofit;

import com.selrotec.cnggpa.utils.retrofit.bean.BeanAccountContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanActivityRegisterCode;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAddUserProduct;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAppADPic;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAppSettings;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAppUpGrade;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanApplyAccount;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAskAQuestionCallBack;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAtPresentData;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBannerContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBannerPic;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBigData;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBigStar;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanDelNeiCan;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanDellNeiCanContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanExChangeProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmengHomeMarket;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmentNewsPageListViewTwo;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetExChange;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetNewPassWord;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetNewPassWordCode;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanHomePageParities;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanLoginAccount;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanLookBack;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanNewAccountContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanPostJoinZhanDui;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanProductsPrice;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanRegisterAccount;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanRemoveUserProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanTeacherData;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanTeacherList;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanTheProfitList;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanUserProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyAD;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyGetAdvertPositionList;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyIndexData;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinZhong;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyMinsData;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyReview;
import com.selrotec.cnggpa.utils.retrofit.bean.EntiyVideoList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface at runtime with a dynamic proxy built by Retrofit.create.
 * Paths with a leading slash resolve from the host root, and paths without one resolve against the
 * base URL's path. The base URLs used here carry no path, so api/Data/X and /api/Data/X reach the
 * same address. Constants declared in an interface are implicitly public static final, which is
 * what lets Class.getField in RetrofitTool find them. Observable methods need a Retrofit that
 * registered the RxJava 2 adapter, as RetrofitTool does, while RetrofitUtils calls only Call
 * methods.
 */
public interface RetrofitAPI {

    /**
     * 默认服务器地址，RetrofitTool 通过反射按名称读取
     */
    String CHILDREN_DAY_BASE_URL ="https://ai.server.example/";

    /**
     * MinZhong 数据的服务器地址，RetrofitTool 通过反射按名称读取
     */
    String MINZHONG_URL = "http://app.data.example";

    /**
     * This method and the next one send the identical request: GetAdvertPositionList with one
     * appid query. They differ only in how the result is delivered and which bean Gson fills, so
     * the JSON has to fit whichever type the caller picks. A Call sends nothing until execute or
     * enqueue is invoked. Each Call instance can run only once, so a retry needs clone().
     */
    @GET("/api/Data/GetAdvertPositionList")
    Call<BeanBigStar> getAdvertPositionListDatesCall(@Query("appid") String appid);

    /**
     * The Observable is cold, so each subscription issues a new HTTP request. With
     * RxJava2CallAdapterFactory.create(), as registered in RetrofitTool, the request runs
     * synchronously on the subscribing thread unless subscribeOn moves it. A non-2xx status
     * reaches onError as an HttpException instead of arriving as an item. The other Observable
     * methods below, such as getAppUpGrade, getVideoList and getMinsData, follow the same rules.
     */
    @GET("/api/Data/GetAdvertPositionList")
    Observable<EntiyGetAdvertPositionList> getAdvertPositionList(@Query("appid") String appid);
    /**
     * 获取广告接口
     */
    @GET("/api/Data/GetAD?")
    Call<BeanAppADPic> getAppADPicCall(@Query("appid") String appid);
    /**
     * 获取提示更新接口
     */
    @GET("/api/data/checkupdate?")
    Observable<BeanAppUpGrade> getAppUpGrade(@Query("appid") String appid,
                                       @Query("version") String version,
                                       @Query("device") String device);
    /**
     * 获取注册短信验证码
     */
    @GET("/api/User/SendPwdCode")
    Call<BeanActivityRegisterCode> getRegisterActivityCode(@Query("mobile") String mobile,
                                                         @Query("signature") String signature,
                                                         @Query("timestamp") String timestamp,
                                                         @Query("nonce") String nonce,
                                                         @Query("appid") String appid);


    /**
     *获取交易所产品
     */
    @GET("api/Data/GetExchangeProducts?")
    Call<BeanExChangeProducts> getExChangeProductsCall(@Query("appid") String appid,
                                                       @Query("exCode") String exCode);
    /**
     *获取老师列表
     */
    @GET("/api/Data/GetInstructors")
    Call<BeanTeacherList> getTeacherListCall(@Query("appid") String appid);

    /**
     * 获取 MinZhong 资讯列表
     */
    @GET("/information/list")
    Observable<EntiyMinZhong> getMineZhongData(@Query("classify") String classify, @Query("page") String page);


    /**
     *登录
     */
    @GET("/api/User/Login?")
    Call<BeanLoginAccount> getLoginCall(@Query("mobile") String mobile,
                  @Query("password") String password,@Query("signature") String signature,
                  @Query("timestamp") String timestamp,
                  @Query("nonce") String nonce,
                  @Query("appid") String appid);

    /**
     *添加自选
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/Data/AddUserProduct")
    Call<BeanAddUserProduct> postAddUserProductCall(@Body RequestBody body);

    /**
     *获取我的自选
     */
    @GET("api/Data/GetUserProducts?")
    Call<BeanUserProducts> getUserProductssCall(@Query("userId") String userId,
                  @Query("token") String token);

    /**
     * 删除自选
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/Data/RemoveUserProduct")
    Call<BeanRemoveUserProducts> postRemoveUserProductCall(@Body RequestBody body);

    /**
     *忘记密码 --- 获取忘记密码短信验证码
     */
    @GET("/api/User/SendPwdCodeV1?")
    Call<BeanGetNewPassWordCode> getNewPassWordCode(@Query("mobile") String mobile,
                              @Query("signature") String signature,
                              @Query("timestamp") String timestamp,
                              @Query("nonce") String nonce,
                              @Query("appid") String appid);

    /**
     *忘记密码 --- 忘记密码
     */
    @GET("/api/User/ResetPassword?")
    Call<BeanGetNewPassWord> getNewPassWord(@Query("mobile") String mobile,
                               @Query("password") String password,
                               @Query("smsCode") String smsCode);

    /**
     * 获取战队列表数据
     */
    @GET("/api/Data/GetRankingList?")
    Call<BeanTheProfitList> getTheProfitListCall(@Query("appid") String appid);

    /**
     * 获取轮播图
     */
    @GET("/api/Data/GetBanner?")
    Call<BeanBannerPic> getBannerPicCall(@Query("appid") String appid);

    /**
     * 获取大数据
     */
    @GET("/api/Data/GetSuperData?")
    Call<BeanBigData> getBigDataCall(@Query("appid") String appid);

    /**
     * 获取回顾数据
     */
    @GET("/api/Data/GetReview?")
    Call<BeanLookBack> getLookBackData(@Query("appid") String appid);

    /**
     * 获取视频列表
     */
    @GET("api/data/GetMediaList")
    Observable<EntiyVideoList> getVideoList(@Query("appid") String appid);

    /**
     * 获取分时数据
     */
    @GET("/api/Stock/GetMinsData")
    Observable<EntiyMinsData> getMinsData(@Query("scale") String scale, @Query("code") String code);

    /**
     * 获取持仓数据
     */
    @GET("/api/Data/GetHold?")
    Call<BeanAtPresentData> getPresentData(@Query("appid") String appid);

    /**
     * 获取内参
     */
    @GET("/api/Data/GetReferenceList?")
    Call<BeanDelNeiCan> getDellNeiCanCall(@Query("appid") String appid);

    /**
     * 获取内参内容
     */
    @GET("/api/Data/GetReference?")
    Call<BeanDellNeiCanContent> getDellNeiCanContentCall(@Query("docID") String docID);

    /**
     * 刷新token
     */
    @GET("/api/User/RefreshToken?")
    Call<BeanNewAccountContent> getAccountNewContentCall(@Query("refreshToken") String refreshToken);
    /**
     * 获取用户信息
     */
    @GET("/api/User/GetUserInfo?")
    Call<BeanAccountContent> getAccountContentCall(@Query("userId") String userId, @Query("token") String token);

    /**
     * 获取公告列表
     */
    @GET("/api/Data/GetNoticeList?")
    Call<BeanBannerContent> getBannerContentCall(@Query("appid") String appid);

    /**
     * 获取应用设置
     */
    @GET("/api/Data/GetAppSetting?")
    Call<BeanAppSettings> getAppSettings(@Query("appid") String appid);

    /**
     * 获取价格
     */
    @GET("api/Data/GetProductPrice?")
    Call<BeanProductsPrice> getProductPriceCall(@Query("pcode") String pcode);

    /**
     * 获取首页市场价格
     */
    @GET("/api/Data/GetProductPrice?")
    Call<BeanFragmengHomeMarket> getFragmentHomeMarketCall(@Query("pcode") String pcode);

    /**
     * 获取交易所地址
     */
    @GET("/api/Data/GetExchange?")
    Call<BeanGetExChange> getExChangerCall(@Query("appid") String appid);

    /**
     *发送申请账号
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/api/User/ApplyAccount")
    Call<BeanAskAQuestionCallBack> postAskAQuestionCall(@Body RequestBody body);
    /**
     *发送申请账号
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/api/User/ApplyAccount")
    Observable<BeanApplyAccount> postApplyAccount(@Body RequestBody body);

    /**
     * 注册账号
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/api/User/Register")
    Call<BeanRegisterAccount> postRegisterCall(@Body RequestBody body);

    /**
     * 获取指数数据
     */
    @GET("/api/Stock/GetIndexData")
    Observable<EntiyIndexData> getIndexData();

    /**
     * 动态广告
     */
    @GET("/api/Data/GetAD")
    Observable<EntiyAD> getAD(@Query("appid") String appid);

    /**
     * 获取汇率
     */
    @GET("/ifuture/getExchangeRate")
    Call<BeanHomePageParities> getHomePageParitiesCall();

    /**
     *获取财经日历数据
     */
    @GET("/cjrl/getData?system=ios&version=5.3.2&idfv=777DA3E7-D346-4AEF-881F-36751D902972&")
    Call<BeanFragmentNewsPageListViewTwo> getNewsPageListViewTwoCall(@Query("date") String date);

    /**
     * 加入战队
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/Data/JoinTeam")
    Call<BeanPostJoinZhanDui> postJoinZhanDuiCall(@Body RequestBody body);

    /**
     * Takes no parameters, so every call requests the same fixed URL. The host comes from
     * whichever instance is used: getInstance and getVideoInstance both point at the same host,
     * while getMinZhongInstance points elsewhere. The path is under /api/Stock, not the
     * /api/Data/GetReview endpoint that getLookBackData reads through a Call.
     */
    @GET("/api/Stock/GetReview")
    Observable<EntiyReview> getReview();

    /**
     *获取老师数据
     */
    @GET("api/Data/GetInstructor")
    Call<BeanTeacherData> getTeacherDataCall(@Query("insID") String insID);

}
