/*
 * Result of a reset-code request: a success flag and a server message for display.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * SendPwdCodeV1 的结果
 */
public class BeanGetNewPassWordCode {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
