/*
 * Request body for joining a team; the constructor sets all five fields once and there are no
 * getters, so only serialisation reads them.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * JoinTeam 的请求体，由 Gson 序列化
 */
public class PostBeanJoinZhanDui {
    private String insId;
    private String name;
    private String phone;
    private String qq;
    private String appid;

    public PostBeanJoinZhanDui(String insId, String name, String phone, String qq, String appid) {
        this.insId = insId;
        this.name = name;
        this.phone = phone;
        this.qq = qq;
        this.appid = appid;
    }
}
