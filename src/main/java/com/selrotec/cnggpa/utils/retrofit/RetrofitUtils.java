/*
 * Static helpers that each build a fresh Retrofit against the main host, with a default Gson and
 * the RxJava 1 call adapter, and return an unstarted Call for one RetrofitAPI endpoint. The caller
 * must execute or enqueue that Call, and nothing goes over the network before then. POST helpers
 * first serialize a request bean to JSON with a new Gson and wrap it in a RequestBody. No state is
 * shared between calls, because every invocation constructs a new Retrofit and proxy. Unlike
 * RetrofitTool, no date format is set, so Date fields use Gson's default handling.
 */
package com.selrotec.cnggpa.utils.retrofit;

import com.google.gson.Gson;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAccountContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanAddUserProduct;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanBigData;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanDelNeiCan;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanDellNeiCanContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanExChangeProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanFragmengHomeMarket;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanGetExChange;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanNewAccountContent;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanPostJoinZhanDui;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanProductsPrice;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanRemoveUserProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanTeacherData;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanTeacherList;
import com.selrotec.cnggpa.utils.retrofit.bean.BeanUserProducts;
import com.selrotec.cnggpa.utils.retrofit.bean.PostBeanJoinZhanDui;
import com.selrotec.cnggpa.utils.retrofit.bean.PostBeanUserProducts;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {


    /**
     * Returns an unbound proxy for callers that pick the endpoint themselves, and its Call methods
     * behave like the helpers below.
     */
    public static RetrofitAPI RetrofitCreate(){
        // The base URL ends with a slash, so relative paths such as api/Data/GetProductPrice
        // resolve under the host root.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return retrofit.create(RetrofitAPI.class);
    }

    //获取市场数据
    public static Call<BeanFragmengHomeMarket> getFragmentHomeMarket(String pcode) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // getFragmentHomeMarketCall and getProductPriceCall request the same GetProductPrice
        // endpoint with the same pcode. This helper lets Gson fill BeanFragmengHomeMarket, while
        // getProductsPrice fills BeanProductsPrice from the same JSON.
        return retrofit.create(RetrofitAPI.class).getFragmentHomeMarketCall(pcode);
    }

    //获取大数据
    public static Call<BeanBigData> getFragmentHomeBigData(String appid) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return retrofit.create(RetrofitAPI.class).getBigDataCall(appid);
    }

    //获取内参
    public static Call<BeanDelNeiCan> getDellNeiCan(String appid) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return retrofit.create(RetrofitAPI.class).getDellNeiCanCall(appid);
    }

    //获取内参数据
    public static Call<BeanDellNeiCanContent> getDellNeiCanContent(String docId) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // docId is sent as the docID query parameter, so its exact value reaches the server in the
        // URL.
        return retrofit.create(RetrofitAPI.class).getDellNeiCanContentCall(docId);
    }

    //获取用户信息
    public static Call<BeanAccountContent> getUserInfo(String userId, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // userId and token travel as query parameters, so both appear in the request URL rather
        // than in a header or body.
        return retrofit.create(RetrofitAPI.class).getAccountContentCall(userId,token);
    }

    //获取交易所地址
    public static Call<BeanGetExChange> getExChange(String appid) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return retrofit.create(RetrofitAPI.class).getExChangerCall(appid);
    }

    //获取交易所产品
    public static Call<BeanExChangeProducts> getExChangeProducts(String appid, String exCode) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // appid and exCode go out as two query parameters, in the order declared in RetrofitAPI.
        return retrofit.create(RetrofitAPI.class).getExChangeProductsCall(appid, exCode);
    }




    //获取价格
    public static Call<BeanProductsPrice> getProductsPrice(String pcode) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return retrofit.create(RetrofitAPI.class).getProductPriceCall(pcode);
    }

    //获取我的自选
    public static Call<BeanUserProducts> getUserProducts(String userId, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // As in getUserInfo, the token is sent in the query string alongside userId.
        return retrofit.create(RetrofitAPI.class).getUserProductssCall(userId, token);
    }

    /**
     * 刷新token获取新的token
     */
    public static Call<BeanNewAccountContent> getUserNewToken(String refreshToken) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // The refresh token goes out as the refreshToken query parameter, and the caller reads the
        // new credentials from BeanNewAccountContent.
        return retrofit.create(RetrofitAPI.class).getAccountNewContentCall(refreshToken);
    }

    //删除我的自选
    public static Call<BeanRemoveUserProducts> postRemoveUserProducts(PostBeanUserProducts postBeanUserProducts) {
        // Gson's default configuration leaves out null fields, so any unset field of the bean is
        // absent from the JSON rather than sent as null.
        String json = new Gson().toJson(postBeanUserProducts);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // The declared utf-8 charset tells RequestBody.create how to encode the string. Retrofit
        // passes a RequestBody parameter through without running the Gson converter on it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return retrofit.create(RetrofitAPI.class).postRemoveUserProductCall(body);
    }

    //增加我的自选
    public static Call<BeanAddUserProduct> postAddUserProducts(PostBeanUserProducts postBeanUserProducts) {
        // Serialized the same way as in postRemoveUserProducts. Add and remove share the
        // PostBeanUserProducts bean, so one object can drive both calls.
        String json = new Gson().toJson(postBeanUserProducts);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return retrofit.create(RetrofitAPI.class).postAddUserProductCall(body);
    }

    /**
     * 获取老师列表
     */
    public static Call<BeanTeacherList> getTeacherListCall(String appid) {
        // Same configuration as the other helpers, only split across lines.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(RetrofitAPI.class).getTeacherListCall(appid);
    }

    /**
     * 获取老师数据
     */

    public static Call<BeanTeacherData> getTeacherDataCall(String insId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // insId is sent under the query name insID.
        return retrofit.create(RetrofitAPI.class).getTeacherDataCall(insId);
    }

    /**
     * 加入战队
     */

    public static Call<BeanPostJoinZhanDui> postJoinZhanDui(PostBeanJoinZhanDui postBeanJoinZhanDui) {
        // Serialized the same way as the product posts, with null fields dropped by Gson's
        // defaults.
        String json = new Gson().toJson(postBeanJoinZhanDui);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://ai.server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The JSON goes to api/Data/JoinTeam, and the response fills BeanPostJoinZhanDui.
        return retrofit.create(RetrofitAPI.class).postJoinZhanDuiCall(body);
    }


}
