/*
 * Holds one stock quote as strings: identity, time text, exchange code, prices, change and a cycle
 * type. The getters for the open, close, sell, buy, change, change percent, low and high prices
 * turn missing values into "0" and store that back, so later reads also see "0". isRise reads the
 * raw change field. getPreviousSellPrice seeds itself from the sell price the first time it is
 * read while unset. Most of the public constants are key strings that match field names.
 */
package com.selrotec.cnggpa.view.activity.chart;

/**
 * 股票信息
 */
public class StockVO {
    private String stockId; //当前股票代码
    private String name; //当前股票名称
    private String timeStr; //当前时间描述
    private String bourseCode; //股交所代码
    private String price; //当前价格
    /**
     * Price fields start at "0", so their getters return "0" before any setter call. Setters
     * accept any string, including null, and the getters then replace it.
     */
    private String openPrice = "0"; //开盘价
    private String closePrice = "0"; //昨收
    private String sellPrice = "0"; //卖一
    private String buyPrice = "0"; //买一
    private String margin = "0"; //涨跌
    private String marginPercent = "0"; //涨跌%
    private String lowPrice = "0"; //最低
    private String topPrice = "0"; //最高
    private String cycleType; //周期类型
    /**
     * Has no default; getPreviousSellPrice fills it lazily from sellPrice.
     */
    private String previousSellPrice;
    public static final String STOCK_ID = "stockId";
    /**
     * NAME and TIME hold strings that differ from the field names name and timeStr, and ID matches
     * no field in this class.
     */
    public static final String NAME = "stockName";
    public static final String CYCLE_TYPE = "cycleType";
    public static final String TIME = "stockTime";
    public static final String OPEN_PRICE = "openPrice";
    public static final String CLOSE_PRICE = "closePrice";
    public static final String SELL_PRICE = "sellPrice";
    public static final String BUY_PRICE = "buyPrice";
    public static final String MARGIN = "margin";
    public static final String MARGIN_PERCENT = "marginPercent";
    public static final String LOW_PRICE = "lowPrice";
    public static final String TOP_PRICE = "topPrice";
    public static final String BOURSE_CODE = "bourseCode";
    public static final String ID = "id";
    public static final String PRICE = "price";

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getOpenPrice() {
        // A null, empty or literal "null" value becomes "0" and is written back to the field. The
        // same check guards the next five getters.
        if (openPrice == null || "".equals(openPrice) || "null".equals(openPrice)) {
            openPrice = "0";
        }
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getClosePrice() {
        if (closePrice == null || "".equals(closePrice) || "null".equals(closePrice)) {
            closePrice = "0";
        }
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public String getSellPrice() {
        if (sellPrice == null || "".equals(sellPrice) || "null".equals(sellPrice)) {
            sellPrice = "0";
        }
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getBuyPrice() {
        if (buyPrice == null || "".equals(buyPrice) || "null".equals(buyPrice)) {
            buyPrice = "0";
        }
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getMargin() {
        if (margin == null || "".equals(margin) || "null".equals(margin)) {
            margin = "0";
        }
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getMarginPercent() {
        if (marginPercent == null || "".equals(marginPercent) || "null".equals(marginPercent)) {
            marginPercent = "0";
        }
        return marginPercent;
    }

    public void setMarginPercent(String marginPercent) {
        this.marginPercent = marginPercent;
    }

    public String getLowPrice() {
        // Unlike the getters above, this one and getTopPrice do not treat the text "null" as
        // missing, so "null" is returned unchanged.
        if (lowPrice == null || "".equals(lowPrice)) {
            lowPrice = "0";
        }
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getTopPrice() {
        if (topPrice == null || "".equals(topPrice)) {
            topPrice = "0";
        }
        return topPrice;
    }

    public void setTopPrice(String topPrice) {
        this.topPrice = topPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getCycleType() {
        return cycleType;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    /**
     * Reads the raw margin field, not getMargin. "1.2" gives true, and "0" or "-0.5" gives false.
     * Null or non-numeric text makes parseFloat throw, and the catch turns that into true.
     */
    public boolean isRise() {
        try {
            if (Float.parseFloat(margin) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // 无法解析涨跌值时按上涨处理
            return true;
        }
    }

    public String getPreviousSellPrice() {
        // Only a read while this is unset copies sellPrice, and it copies the raw field. A null
        // sellPrice leaves this null, so the copy is retried on the next call. Once set, later
        // changes to sellPrice don't reach it unless this is reset to null.
        if (previousSellPrice == null) {
            previousSellPrice = sellPrice;
        }
        return previousSellPrice;
    }

    public void setPreviousSellPrice(String previousSellPrice) {
        this.previousSellPrice = previousSellPrice;
    }

    public String getBourseCode() {
        return bourseCode;
    }

    public void setBourseCode(String bourseCode) {
        this.bourseCode = bourseCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
