/*
 * Read-only model of a video list: a data list with no success flag, each entry holding cover URL,
 * headline, source and video URL.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * student.json 中的教学视频
 */
public class EntiyMinZhongStudent {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coverUrl;
        private String headline;
        private String source;
        /**
         * Stored as text, with no URL check here.
         */
        private String videoUrl;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getHeadline() {
            return headline;
        }

        public String getSource() {
            return source;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
