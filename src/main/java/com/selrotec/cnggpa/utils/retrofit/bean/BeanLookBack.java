/*
 * Read-only model of a trade-history response: a success flag plus entries of twelve text fields,
 * from admin and dealProduct through soldTime and percent, reachable only through getters.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetReview 返回的历史交易记录
 */
public class BeanLookBack {
    private boolean success;
    /**
     * Has no initializer and stays null until bound, so check it before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String admin;
        private String dealProduct;
        private String dealType;
        private String cycle;
        private String openTime;
        /**
         * openPrice, winPrice, losePrice and soldPrice are all Strings, so any profit calculation
         * must parse them first; as text, "100" compares less than "99".
         */
        private String openPrice;
        private String winPrice;
        private String losePrice;
        private String soldPrice;
        private String earnPoint;
        private String soldTime;
        /**
         * Kept as raw text; nothing here decides whether it carries a percent sign.
         */
        private String percent;

        public String getAdmin() {
            return admin;
        }

        public String getDealProduct() {
            return dealProduct;
        }

        public String getDealType() {
            return dealType;
        }

        public String getCycle() {
            return cycle;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getWinPrice() {
            return winPrice;
        }

        public String getLosePrice() {
            return losePrice;
        }

        public String getSoldPrice() {
            return soldPrice;
        }

        public String getEarnPoint() {
            return earnPoint;
        }

        public String getSoldTime() {
            return soldTime;
        }

        public String getPercent() {
            return percent;
        }
    }
}
