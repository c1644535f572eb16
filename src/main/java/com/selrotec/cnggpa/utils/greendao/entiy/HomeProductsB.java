package com.selrotec.cnggpa.utils.greendao.entiy;

/**
 * Same fields as HomeProductsA, stored in its own table.
 */
public class HomeProductsB extends HomeProductsA {
}
