/*
 * Result of a login: a success flag, a server message, and a data object with the user ID and
 * token.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * Login 的结果
 */
public class BeanLoginAccount {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Nothing initialises this field, so check it for null before reading the ID or token.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userID;
        private String token;

        public String getUserID() {
            return userID;
        }

        public String getToken() {
            return token;
        }
    }
}
