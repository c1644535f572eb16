/*
 * Read-only model of a media list: a data list without a success flag, each entry giving cover,
 * title, description, teacher, release time and play URL.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetMediaList 返回的视频
 */
public class EntiyVideoList {
    /**
     * Null until bound, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String title;
        private String desc;
        private String teacher;
        private String releaseTime;
        /**
         * Stored as given, with no URL validation here.
         */
        private String playUrl;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
