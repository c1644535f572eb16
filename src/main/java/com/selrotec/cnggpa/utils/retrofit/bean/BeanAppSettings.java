/*
 * Response shape with a success flag, a message and a nested settings object. Nothing in the class
 * assigns these private fields, so they keep their defaults unless reflection sets them.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * GetAppSetting 返回的应用设置
 */
public class BeanAppSettings {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unset booleans read as false and unset strings read as null.
     */
    public static class DataBean {
        private String stockLink;
        private String liveUrl;
        private boolean showAcctAndroid;
        private boolean maintenance;

        public String getStockLink() {
            return stockLink;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public boolean isShowAcctAndroid() {
            return showAcctAndroid;
        }

        public boolean isMaintenance() {
            return maintenance;
        }
    }
}
