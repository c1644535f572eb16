/*
 * Read-only model of an instructor response: a success flag and one object that holds only a
 * description string.
 */
package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * GetInstructor 返回的讲师介绍
 */
public class BeanTeacherData {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
