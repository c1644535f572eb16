/*
 * Response wrapper holding a success flag and a list of holding rows. The private fields have no
 * setters, so only reflection can fill them; anything left unset stays null or false.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetHold 返回的当前持仓
 */
public class BeanAtPresentData {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns null, not an empty list, when the field was never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field here is a String, prices and percent included, so numeric use needs parsing
     * first, for example through BigDecimal as UtilsRounding does.
     */
    public static class DataBean {
        private String dealProduct;
        private String dealType;
        private String cycle;
        private String winPrice;
        private String openPrice;
        private String openTime;
        private String losePrice;
        private String percent;

        public String getDealProduct() {
            return dealProduct;
        }

        public String getDealType() {
            return dealType;
        }

        public String getCycle() {
            return cycle;
        }

        public String getWinPrice() {
            return winPrice;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getLosePrice() {
            return losePrice;
        }

        public String getPercent() {
            return percent;
        }
    }
}
