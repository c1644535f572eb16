/*
 * Holds user ID, product code and token, which are set only in the constructor and have no
 * setters, so build a new instance for each request.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * AddUserProduct / RemoveUserProduct 的请求体，由 Gson 序列化
 */
public class PostBeanUserProducts {
    private String userId;
    private String code;
    private String token;

    public PostBeanUserProducts(String userId, String code, String token) {
        this.userId = userId;
        this.code = code;
        this.token = token;
    }
}
