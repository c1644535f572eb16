/*
 * Result holder with a success flag and a message; only reflection can fill its private fields.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * SendPwdCode 的结果
 */
public class BeanActivityRegisterCode {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
