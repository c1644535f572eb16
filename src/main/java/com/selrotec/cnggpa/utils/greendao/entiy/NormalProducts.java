package com.selrotec.cnggpa.utils.greendao.entiy;

/**
 * Same fields as HomeProductsA, stored in its own table.
 */
public class NormalProducts extends HomeProductsA {

    public NormalProducts(Long id, String Code, String Name, String Margin,
            String MP, String SellPrice, String BuyPrice, String TopPrice,
            String LowPrice, String OpenPrice) {
        super(id, Code, Name, Margin, MP, SellPrice, BuyPrice, TopPrice, LowPrice, OpenPrice);
    }

    public NormalProducts() {
    }
}
