/*
 * Represents one trade record and computes its profit or loss at a given current price. Direction
 * comes from bullbear, where "0" marks the long side and any other value the short side, and the
 * stored date string is reformatted for display.
 */
package com.selrotec.cnggpa.view.activity.chart;

public class ProfitVO {
	private String itemId;
	private String stockid;
	private float price;  // 本次交易成交价格（单位不变，FUTURES期货上为1个合约数，STOCK股票上为1个单位）
	private float  count; // 本次交易成交个数（单位不变，FUTURES期货上为1个合约数，STOCK股票上为1个单位）
	private String bullbear;
	private String salesbuy;
	private String createddate;

	
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getStockid() {
		return stockid;
	}
	public void setStockid(String stockid) {
		this.stockid = stockid;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public float getCount() {
		return count;
	}
	public void setCount(float count) {
		this.count = count;
	}
	public String getBullbear() {
		return bullbear;
	}
	public void setBullbear(String bullbear) {
		this.bullbear = bullbear;
	}
	public String getSalesbuy() {
		return salesbuy;
	}
	public void setSalesbuy(String salesbuy) {
		this.salesbuy = salesbuy;
	}
	public String getCreateddate() {
		return createddate;
	}
	public void setCreateddate(String createddate) {
		this.createddate = createddate;
	}

	/**
	 * Reads characters 4-5, 6-7, 8-9 and 10-11 of createddate, so a value laid out as YYYYMMDDhhmm
	 * gives "MM-DD hh:mm"; a string shorter than 12 characters throws
	 * StringIndexOutOfBoundsException and a null one throws NullPointerException.
	 */
	public String getDateByYYYYMMDD () {
		return  createddate.substring(4, 6) + "-" + createddate.substring(6, 8)+ " " +
				createddate.substring(8, 10) + ":" + createddate.substring(10, 12);
	}
	/*
	 * 根据输入的当前交易的期货品价格，计算本头寸收益
	 * 统一按照单个多头和空头，来算平均价结算
	 * */
	public float getProfit(float stockPrice) {
		float profitleft = 0, profitright = 0;
		// 总成交量，操作成本 ，左边是多头，右边是空头
		float countleft = 0, countright = 0;
		float priceleft = 0, priceright = 0;
		// 多头 左侧
		if (("0".equals(getBullbear()) && getCount() > 0)) {
			profitleft = profitleft
					+ (stockPrice - getPrice()) * getCount();
			countleft += getCount();
			priceleft = priceleft + getPrice() * getCount();
		} else if ( getCount() > 0) {
			//空头 右侧
			profitright = profitright
					+ (getPrice() - stockPrice) * getCount();
			countright += getCount();
			priceright = priceright + getPrice() * getCount();
		}
		if (countleft > 0)
			priceleft = priceleft / countleft;
		if (priceleft > 0)
			priceleft = priceleft;
		else
			priceleft = 0;
		if (countright > 0)
			priceright = priceright / countright;
		if (priceright > 0)
			priceright = priceright;
		else
			priceright = 0;

		// At most one of the two terms is non-zero for a single record, so this is that record's
		// signed profit.
		return profitleft + profitright;
		
	}
}
