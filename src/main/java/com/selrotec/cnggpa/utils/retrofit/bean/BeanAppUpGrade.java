package com.selrotec.cnggpa.utils.retrofit.bean;

/**
 * 接口返回内容没有被读取
 */
public class BeanAppUpGrade {
}
