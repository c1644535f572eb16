/*
 * Read-only model of an ad-position response: a success flag plus entries of eight text fields
 * that mix ad data (type, title, image, action link) with post-like data (release date, avatar,
 * nickname, content).
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetAdvertPositionList 返回的广告位
 */
public class EntiyGetAdvertPositionList {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An entry need not have every field set; each getter returns null when its field was never
     * bound, so check each field separately.
     */
    public static class DataBean {
        private String type;
        private String title;
        private String image;
        private String actionUrlNative;
        private String releaseDate;
        private String avatar;
        private String nickName;
        private String content;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getActionUrlNative() {
            return actionUrlNative;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }
    }
}
