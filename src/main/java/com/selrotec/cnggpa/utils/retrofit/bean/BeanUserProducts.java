/*
 * Read-only model of the user's saved products: a success flag plus entries with name, code, MP,
 * sell price and margin, all as text and read through getters.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetUserProducts 返回的自选产品
 */
public class BeanUserProducts {
    private boolean success;
    /**
     * Null until bound, and a successful response can still carry an empty list, so handle both
     * cases.
     */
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
        private String MP;
        private String sellPrice;
        private String margin;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getMP() {
            return MP;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getMargin() {
            return margin;
        }
    }
}
