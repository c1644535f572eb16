/*
 * Read-only model of a notice-list response: a success flag plus entries that each carry a title,
 * a type and a native action link.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetNoticeList 返回的公告
 */
public class BeanBannerContent {
    /**
     * Primitive boolean, so it reads false if it is never set.
     */
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String actionUrlNative;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getActionUrlNative() {
            return actionUrlNative;
        }

        public String getType() {
            return type;
        }
    }
}
