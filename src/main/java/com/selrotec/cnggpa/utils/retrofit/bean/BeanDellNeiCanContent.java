/*
 * Read-only model of a single-article response: a success flag and one object, not a list, holding
 * title, release date and content.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * GetReference 返回的一篇内参
 */
public class BeanDellNeiCanContent {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String releaseDate;
        /**
         * Held as one String with no transformation here.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getContent() {
            return content;
        }
    }
}
