/*
 * Result of a password reset: a success flag and the server message shown to the user.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * ResetPassword 的结果
 */
public class BeanGetNewPassWord {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
