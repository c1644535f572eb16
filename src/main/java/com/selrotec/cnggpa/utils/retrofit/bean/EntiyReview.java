/*
 * Read-only model of a stock review response: a data list with no success flag, each entry holding
 * stock name, stock code, price, max rise and open time.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetReview (Stock) 返回的复盘
 */
public class EntiyReview {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String stockName;
        private String stockCode;
        private String price;
        /**
         * maxRise is text, so sorting by it needs numeric parsing first.
         */
        private String maxRise;
        private String openTime;

        public String getStockName() {
            return stockName;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getPrice() {
            return price;
        }

        public String getMaxRise() {
            return maxRise;
        }

        public String getOpenTime() {
            return openTime;
        }
    }
}
