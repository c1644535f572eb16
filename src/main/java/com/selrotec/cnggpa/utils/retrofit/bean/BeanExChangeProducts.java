/*
 * Read-only model of an exchange-product response: a success flag plus entries carrying name,
 * code, buy and sell price, MP and margin, all as text.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetExchangeProducts 返回的交易所产品
 */
public class BeanExChangeProducts {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        /**
         * Prices are Strings, so comparing buyPrice with sellPrice needs numeric parsing; as text,
         * "10.5" sorts before "9.8".
         */
        private String buyPrice;
        private String sellPrice;
        private String MP;
        private String margin;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getMP() {
            return MP;
        }

        public String getMargin() {
            return margin;
        }
    }
}
