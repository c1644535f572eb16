package com.selrotec.cnggpa.view.activity.chart;

/**
 * One point of a trend line: a date and its value.
 */
public class DateValueEntity {

    private int date;
    private float value;

    public DateValueEntity(int date, float value) {
        this.date = date;
        this.value = value;
    }

    public int getDate() {
        return date;
    }

    public float getValue() {
        return value;
    }
}
