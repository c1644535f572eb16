/*
 * Read-only model of a data-list response: a success flag plus entries of six text fields, product
 * through remark, with no setters, so values can only be filled reflectively.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetSuperData 返回的大数据列表
 */
public class BeanBigData {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field is a String, dates included, so any sorting or arithmetic needs the caller
         * to parse it.
         */
        private String product;
        private String releaseDate;
        private String shortDesc;
        private String dailyDesc;
        private String result;
        private String remark;

        public String getProduct() {
            return product;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getDailyDesc() {
            return dailyDesc;
        }

        public String getResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }
    }
}
