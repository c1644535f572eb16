/*
 * Produces RetrofitAPI proxies for three base URLs, each with the RxJava 2 call adapter and a Gson
 * converter that shares one date format. A lazily created singleton owns that Gson. Every static
 * getter builds a new Retrofit and proxy on each call, so repeated calls repeat that setup.
 */
package com.selrotec.cnggpa.utils.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitTool {

    /**
     * Date fields in responses must match yyyy-MM-dd HH:mm:ss on a 24-hour clock, and Gson raises
     * JsonSyntaxException for other shapes.
     */
    private final Gson mGsonDateFormat = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private RetrofitTool() {
    }

    /**
     * The JVM initializes this holder on first access to INSTANCE, so the instance is created
     * lazily and only once, with no explicit locking.
     */
    private static class SingletonRetrofit {
        private static final RetrofitTool INSTANCE = new RetrofitTool();
    }

    public static RetrofitAPI getInstance() {
        return SingletonRetrofit.INSTANCE.createService(RetrofitAPI.class);
    }


    public static RetrofitAPI getMinZhongInstance() {
        return SingletonRetrofit.INSTANCE.createMinZhongService(RetrofitAPI.class);
    }

    public static RetrofitAPI getVideoInstance() {
        return SingletonRetrofit.INSTANCE.createVideoService(RetrofitAPI.class);

    }

    /**
     * Uses the same host as CHILDREN_DAY_BASE_URL without the trailing slash, which resolves to
     * the same root.
     */
    public <S> S createVideoService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl("https://ai.server.example")
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(serviceClass);
    }


    /**
     * Reads the base URL from the static field by name. Field.get ignores its argument for a
     * static field, so passing serviceClass there has no effect.
     */
    public <S> S createService(Class<S> serviceClass) {
        String baseUrl = "";
        try {
            baseUrl = (String) serviceClass.getField("CHILDREN_DAY_BASE_URL").get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(serviceClass);
    }

    public <S> S createMinZhongService(Class<S> serviceClass) {
        String baseUrl = "";
        try {
            baseUrl = (String) serviceClass.getField("MINZHONG_URL").get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(serviceClass);
    }

}
