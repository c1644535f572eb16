/*
 * Result of registration: a success flag and the server message to display.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * Register 的结果
 */
public class BeanRegisterAccount {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
