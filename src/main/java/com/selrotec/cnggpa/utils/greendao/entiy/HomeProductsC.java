package com.selrotec.cnggpa.utils.greendao.entiy;

/**
 * Same fields as HomeProductsA, stored in its own table.
 */
public class HomeProductsC {
    private Long id;

    private String Code;
    private String Name;
    private String Margin;
    private String MP;
    private String SellPrice;
    private String BuyPrice;
    private String TopPrice;
    private String LowPrice;
    private String OpenPrice;

    public HomeProductsC(Long id, String Code, String Name, String Margin,
            String MP, String SellPrice, String BuyPrice, String TopPrice,
            String LowPrice, String OpenPrice) {
        this.id = id;
        this.Code = Code;
        this.Name = Name;
        this.Margin = Margin;
        this.MP = MP;
        this.SellPrice = SellPrice;
        this.BuyPrice = BuyPrice;
        this.TopPrice = TopPrice;
        this.LowPrice = LowPrice;
        this.OpenPrice = OpenPrice;
    }

    public HomeProductsC() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMargin() {
        return this.Margin;
    }

    public void setMargin(String Margin) {
        this.Margin = Margin;
    }

    public String getMP() {
        return this.MP;
    }

    public void setMP(String MP) {
        this.MP = MP;
    }

    public String getSellPrice() {
        return this.SellPrice;
    }

    public void setSellPrice(String SellPrice) {
        this.SellPrice = SellPrice;
    }

    public String getBuyPrice() {
        return this.BuyPrice;
    }

    public void setBuyPrice(String BuyPrice) {
        this.BuyPrice = BuyPrice;
    }

    public String getTopPrice() {
        return this.TopPrice;
    }

    public void setTopPrice(String TopPrice) {
        this.TopPrice = TopPrice;
    }

    public String getLowPrice() {
        return this.LowPrice;
    }

    public void setLowPrice(String LowPrice) {
        this.LowPrice = LowPrice;
    }

    public String getOpenPrice() {
        return this.OpenPrice;
    }

    public void setOpenPrice(String OpenPrice) {
        this.OpenPrice = OpenPrice;
    }
}
