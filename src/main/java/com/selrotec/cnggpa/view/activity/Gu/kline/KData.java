/*
 * Holds one immutable candle; the constructor fixes all six values, and only getters follow.
 */
package com.selrotec.cnggpa.view.activity.Gu.kline;

/**
 * 一根K线：时间(毫秒)、开、收、高、低、量
 */
public class KData {
    /**
     * Milliseconds, as the class comment says; FragmentChartKLine parses it from the response with
     * Long.parseLong.
     */
    private long time;
    private double open;
    private double close;
    private double high;
    private double low;
    private double volume;

    /**
     * Argument order is open, close, high, low, so close comes before high; callers that follow
     * OHLC order will swap them.
     */
    public KData(long time, double open, double close, double high, double low, double volume) {
        this.time = time;
        this.open = open;
        this.close = close;
        this.high = high;
        this.low = low;
        this.volume = volume;
    }

    public long getTime() {
        return time;
    }

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getVolume() {
        return volume;
    }
}
