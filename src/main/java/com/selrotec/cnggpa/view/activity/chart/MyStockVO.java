package com.selrotec.cnggpa.view.activity.chart;

/**
 * A StockVO listed under a bourse; the name is read as the stock name.
 */
public class MyStockVO extends StockVO {

    public String getStockName() {
        return getName();
    }
}
