/*
 * Result of a team-join request: a success flag and a server message.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * JoinTeam 的结果
 */
public class BeanPostJoinZhanDui {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
