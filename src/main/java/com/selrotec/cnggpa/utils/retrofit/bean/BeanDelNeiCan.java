/*
 * Read-only model of a reference-list response: a success flag plus entries of type, title, native
 * action link, ID and release date, reachable only through getters.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetReferenceList 返回的内参列表
 */
public class BeanDelNeiCan {
    private boolean success;
    /**
     * Left null unless bound, so callers should check it before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All five fields are text, and releaseDate is not parsed here.
         */
        private String type;
        private String title;
        private String actionUrlNative;
        private String ID;
        private String releaseDate;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getActionUrlNative() {
            return actionUrlNative;
        }

        public String getID() {
            return ID;
        }

        public String getReleaseDate() {
            return releaseDate;
        }
    }
}
