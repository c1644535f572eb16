/*
 * Read-only model of a launch-ad response: a success flag and one ad object with cover, type, two
 * action links (native and plain) and title.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * GetAD 返回的启动广告
 */
public class EntiyAD {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String type;
        /**
         * Holds one of two separate link fields; nothing here chooses between them, so the caller
         * decides which one to follow.
         */
        private String actionUrlNative;
        private String actionUrl;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getType() {
            return type;
        }

        public String getActionUrlNative() {
            return actionUrlNative;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
