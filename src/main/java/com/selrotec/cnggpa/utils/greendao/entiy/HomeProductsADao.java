/*
 * Gives HomeProductsA its own table name and entity factory, while ProductsDao supplies the column
 * binding and reading. The static createTable and dropTable pass TABLENAME to the shared helpers,
 * so schema code can call them before any DAO instance exists.
 */
package com.selrotec.cnggpa.utils.greendao.entiy;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HomeProductsA to HOME_PRODUCTS_A with a Long key. Every other column is TEXT.
 */
public class HomeProductsADao extends ProductsDao<HomeProductsA> {

    /**
     * Quoted into every CREATE and DROP statement; changing it points the DAO at another table,
     * and the rows in the old table stay where they are.
     */
    public static final String TABLENAME = "HOME_PRODUCTS_A";

    public HomeProductsADao(DaoConfig config) {
        super(config);
    }

    public HomeProductsADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Called by ProductsDao.readEntity, so each row comes back as a HomeProductsA rather than as a
     * sibling type.
     */
    @Override
    protected HomeProductsA newEntity() {
        return new HomeProductsA();
    }

    /** Properties of entity HomeProductsA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in ProductsDao.createTable and also its readEntity
         * offset, so a new property must take the next number in all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Margin = new Property(3, String.class, "Margin", false, "MARGIN");
        public final static Property MP = new Property(4, String.class, "MP", false, "MP");
        public final static Property SellPrice = new Property(5, String.class, "SellPrice", false, "SELL_PRICE");
        public final static Property BuyPrice = new Property(6, String.class, "BuyPrice", false, "BUY_PRICE");
        public final static Property TopPrice = new Property(7, String.class, "TopPrice", false, "TOP_PRICE");
        public final static Property LowPrice = new Property(8, String.class, "LowPrice", false, "LOW_PRICE");
        public final static Property OpenPrice = new Property(9, String.class, "OpenPrice", false, "OPEN_PRICE");
    }
}
