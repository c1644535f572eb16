/*
 * Read-only model of a single-product price response: a success flag and one object, not a list,
 * with MP, name, sell price, margin and code.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * GetProductPrice 返回的单个产品行情
 */
public class BeanFragmengHomeMarket {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Shares field names with BeanExChangeProducts.DataBean but is a distinct type, so values
         * must be copied across by hand.
         */
        private String MP;
        private String name;
        private String sellPrice;
        private String margin;
        private String code;

        public String getMP() {
            return MP;
        }

        public String getName() {
            return name;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getMargin() {
            return margin;
        }

        public String getCode() {
            return code;
        }
    }
}
