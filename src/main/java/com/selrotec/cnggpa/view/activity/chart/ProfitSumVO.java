/*
 * Holds summary values for one item in the chart views: two parallel sets of fields suffixed left
 * and right, a price with two unit strings, the number of decimal places for display, and the list
 * of ProfitVO trade records behind the summary. It is a plain mutable bean with no computation;
 * each setter stores its argument as is, and the only logic is in the unit getters. String fields
 * start empty, numeric fields start at 0, and subItems starts as an empty list.
 */
package com.selrotec.cnggpa.view.activity.chart;

import java.util.ArrayList;
import java.util.List;

public class ProfitSumVO {
	private String id="";
	private String name="";
	private String bullbearleft="";
	private float zhuanleft=0;
	private float junjialeft=0;
	private float chichangleft=0;
	private float shouyilvleft=0;
	private int timesleft=0;
	private String bullbearright="";
	private float zhuanright=0;
	private float junjiaright=0;
	private float chichangright=0;
	private float shouyilvright=0;
	/**
	 * Declared float while timesleft is an int; each getter and setter follows its own field's
	 * type.
	 */
	private float timesright=0;
	private float price;
	/**
	 * uom and priceUom start null; their getters map null to an empty string so callers can append
	 * them to text without a null check.
	 */
	private String uom;
	private String priceUom;
	//股数，金额 小数点后保留的 位数
	private int digitnumber = 2; 
	
	
	/**
	 * Starts as an empty list, so getSubItems returns null only after setSubItems is given null;
	 * the getter returns this same list, so changes made through it alter this object.
	 */
	List<ProfitVO> subItems=new ArrayList<ProfitVO>();
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBullbearleft() {
		return bullbearleft;
	}
	public void setBullbearleft(String bullbearleft) {
		this.bullbearleft = bullbearleft;
	}
	public float getZhuanleft() {
		return zhuanleft;
	}
	public void setZhuanleft(float zhuanleft) {
		this.zhuanleft = zhuanleft;
	}
	public float getJunjialeft() {
		return junjialeft;
	}
	public void setJunjialeft(float junjialeft) {
		this.junjialeft = junjialeft;
	}
	public float getChichangleft() {
		return chichangleft;
	}
	public void setChichangleft(float chichangleft) {
		this.chichangleft = chichangleft;
	}
	public float getShouyilvleft() {
		return shouyilvleft;
	}
	public void setShouyilvleft(float shouyilvleft) {
		this.shouyilvleft = shouyilvleft;
	}
	public String getBullbearright() {
		return bullbearright;
	}
	public void setBullbearright(String bullbearright) {
		this.bullbearright = bullbearright;
	}
	public float getZhuanright() {
		return zhuanright;
	}
	public void setZhuanright(float zhuanright) {
		this.zhuanright = zhuanright;
	}
	public float getJunjiaright() {
		return junjiaright;
	}
	public void setJunjiaright(float junjiaright) {
		this.junjiaright = junjiaright;
	}
	public float getChichangright() {
		return chichangright;
	}
	public void setChichangright(float chichangright) {
		this.chichangright = chichangright;
	}
	public float getShouyilvright() {
		return shouyilvright;
	}
	public void setShouyilvright(float shouyilvright) {
		this.shouyilvright = shouyilvright;
	}
	public List<ProfitVO> getSubItems() {
		return subItems;
	}
	/**
	 * Replaces the list reference rather than copying the elements.
	 */
	public void setSubItems(List<ProfitVO> subItems) {
		this.subItems = subItems;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public int getTimesleft() {
		return timesleft;
	}
	public void setTimesleft(int timesleft) {
		this.timesleft = timesleft;
	}
	public float getTimesright() {
		return timesright;
	}
	public void setTimesright(float timesright) {
		this.timesright = timesright;
	}
	public String getUom() {
		if (uom == null) return "";
		return uom;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	public String getPriceUom() {
		if (priceUom == null) return "";
		return priceUom;
	}
	public void setPriceUom(String priceUom) {
		this.priceUom = priceUom;
	}
	public int getDigitnumber() {
		return digitnumber;
	}
	public void setDigitnumber(int digitnumber) {
		this.digitnumber = digitnumber;
	}
	
	
}
