/*
 * Holds one exchange's name and code together with its product list and two integer values, seqNo
 * and digitnumber.
 */
package com.selrotec.cnggpa.view.activity.chart;

import java.util.ArrayList;
import java.util.List;

public class BourseVO {

    private String bourseName = "";//交易所名称
    private String bourseCode = "";//交易所代码
    /**
     * Starts as an empty list. getStockList returns this same list, so changes made through it
     * alter this object, and setStockList can replace it with any list, null included.
     */
    private List<MyStockVO> stockList = new ArrayList<MyStockVO>();//产品
    private int seqNo;
    private int digitnumber;

    public String getBourseName() {
        return bourseName;
    }

    public void setBourseName(String bourseName) {
        this.bourseName = bourseName;
    }

    public String getBourseCode() {
        return bourseCode;
    }

    public void setBourseCode(String bourseCode) {
        this.bourseCode = bourseCode;
    }

    public List<MyStockVO> getStockList() {
        return stockList;
    }

    public void setStockList(List<MyStockVO> stockList) {
        this.stockList = stockList;
    }


    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getDigitnumber() {
        return digitnumber;
    }

    public void setDigitnumber(int digitnumber) {
        this.digitnumber = digitnumber;
    }
}
