/*
 * Read-only model of an index quote response: no success flag, just a list of entries with name,
 * code and eight market fields, all as text.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetIndexData 返回的指数行情
 */
public class EntiyIndexData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        /**
         * Values such as close, preClose, high, low and open are Strings, so a range such as high
         * minus low needs parsing first; "3010" and "3000" give 10 only after conversion.
         */
        private String change;
        private String close;
        private String preClose;
        private String high;
        private String low;
        private String open;
        private String amount;
        private String time;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getChange() {
            return change;
        }

        public String getClose() {
            return close;
        }

        public String getPreClose() {
            return preClose;
        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getOpen() {
            return open;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}
