/*
 * Read-only model of a banner response: a success flag plus entries with title, type, native
 * action link and cover, exposed only through getters.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetBanner 返回的轮播图
 */
public class BeanBannerPic {
    private boolean success;
    /**
     * Has no initializer, so callers must handle null when no list was bound.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String type;
        private String actionUrlNative;
        private String cover;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getActionUrlNative() {
            return actionUrlNative;
        }

        public String getCover() {
            return cover;
        }
    }
}
