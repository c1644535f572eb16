/*
 * Read-only model of an exchange-list response: a success flag, a server message and entries of
 * exchange code, name and sequence number.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

import java.util.List;

/**
 * GetExchange 返回的交易所列表
 */
public class BeanGetExChange {
    private boolean success;
    private String message;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String exchangeCode;
        private String name;
        /**
         * seqNum is a String, so ordering by it as text puts "10" before "9".
         */
        private String seqNum;

        public String getExchangeCode() {
            return exchangeCode;
        }

        public String getName() {
            return name;
        }

        public String getSeqNum() {
            return seqNum;
        }
    }
}
