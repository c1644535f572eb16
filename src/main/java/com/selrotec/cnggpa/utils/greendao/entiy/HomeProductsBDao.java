package com.selrotec.cnggpa.utils.greendao.entiy;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HomeProductsB to HOME_PRODUCTS_B with a Long key. Every other column is TEXT.
 */
public class HomeProductsBDao extends AbstractDao<HomeProductsB, Long> {

    public static final String TABLENAME = "HOME_PRODUCTS_B";

    public HomeProductsBDao(DaoConfig config) {
        super(config);
    }

    public HomeProductsBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Column positions must match the Properties ordinals and the indexes below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_PRODUCTS_B\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: Code
                "\"NAME\" TEXT," + // 2: Name
                "\"MARGIN\" TEXT," + // 3: Margin
                "\"MP\" TEXT," + // 4: MP
                "\"SELL_PRICE\" TEXT," + // 5: SellPrice
                "\"BUY_PRICE\" TEXT," + // 6: BuyPrice
                "\"TOP_PRICE\" TEXT," + // 7: TopPrice
                "\"LOW_PRICE\" TEXT," + // 8: LowPrice
                "\"OPEN_PRICE\" TEXT);"); // 9: OpenPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_PRODUCTS_B\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeProductsB entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String margin = entity.getMargin();
        if (margin != null) {
            stmt.bindString(4, margin);
        }

        String mP = entity.getMP();
        if (mP != null) {
            stmt.bindString(5, mP);
        }

        String sellPrice = entity.getSellPrice();
        if (sellPrice != null) {
            stmt.bindString(6, sellPrice);
        }

        String buyPrice = entity.getBuyPrice();
        if (buyPrice != null) {
            stmt.bindString(7, buyPrice);
        }

        String topPrice = entity.getTopPrice();
        if (topPrice != null) {
            stmt.bindString(8, topPrice);
        }

        String lowPrice = entity.getLowPrice();
        if (lowPrice != null) {
            stmt.bindString(9, lowPrice);
        }

        String openPrice = entity.getOpenPrice();
        if (openPrice != null) {
            stmt.bindString(10, openPrice);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeProductsB entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String margin = entity.getMargin();
        if (margin != null) {
            stmt.bindString(4, margin);
        }

        String mP = entity.getMP();
        if (mP != null) {
            stmt.bindString(5, mP);
        }

        String sellPrice = entity.getSellPrice();
        if (sellPrice != null) {
            stmt.bindString(6, sellPrice);
        }

        String buyPrice = entity.getBuyPrice();
        if (buyPrice != null) {
            stmt.bindString(7, buyPrice);
        }

        String topPrice = entity.getTopPrice();
        if (topPrice != null) {
            stmt.bindString(8, topPrice);
        }

        String lowPrice = entity.getLowPrice();
        if (lowPrice != null) {
            stmt.bindString(9, lowPrice);
        }

        String openPrice = entity.getOpenPrice();
        if (openPrice != null) {
            stmt.bindString(10, openPrice);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeProductsB readEntity(Cursor cursor, int offset) {
        HomeProductsB entity = new HomeProductsB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Margin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MP
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SellPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BuyPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TopPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LowPrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // OpenPrice
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeProductsB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMargin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMP(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSellPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuyPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTopPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLowPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpenPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeProductsB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeProductsB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeProductsB entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity HomeProductsB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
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
