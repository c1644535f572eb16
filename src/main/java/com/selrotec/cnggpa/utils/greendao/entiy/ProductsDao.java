/*
 * Implements the greenDAO row mapping once for the four product DAOs; each subclass supplies only
 * a table name and newEntity. Writes go through bindValues, which binds the key to placeholder 1
 * and the nine text fields to placeholders 2 to 10. Reads go through readEntity, which takes
 * columns offset+0 to offset+9 in the same order. After an insert, updateKeyAfterInsert stores the
 * generated row id on the entity so that later calls can find the row by key.
 */
package com.selrotec.cnggpa.utils.greendao.entiy;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Shared mapping of the product tables (HomeProductsA, B, C and NormalProducts): a Long key and
 * nine TEXT columns, in the order of the DAOs' Properties.
 */
public abstract class ProductsDao<E extends HomeProductsA> extends AbstractDao<E, Long> {

    ProductsDao(DaoConfig config) {
        super(config);
    }

    ProductsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The table name is placed between double quotes exactly as given, so it must be a plain
     * identifier such as a DAO's TABLENAME.
     */
    static void createTable(Database db, boolean ifNotExists, String table) {
        // Column positions must match the Properties ordinals and the indexes below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + table + "\" (" +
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
    static void dropTable(Database db, boolean ifExists, String table) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    /** A new, empty entity of this table. */
    protected abstract E newEntity();

    @Override
    protected final void bindValues(DatabaseStatement stmt, E entity) {
        // Bindings are cleared first, so a null field stays NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
        // A null id leaves placeholder 1 NULL, and SQLite's AUTOINCREMENT then assigns the key.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // The order must match the CREATE TABLE columns: texts[0] (Code) binds to placeholder 2
        // and texts[8] (OpenPrice) binds to placeholder 10.
        String[] texts = {entity.getCode(), entity.getName(), entity.getMargin(), entity.getMP(), entity.getSellPrice(),
                entity.getBuyPrice(), entity.getTopPrice(), entity.getLowPrice(), entity.getOpenPrice()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, E entity) {
        // Wraps the raw Android statement so that both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and the key is that
        // first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public E readEntity(Cursor cursor, int offset) {
        // newEntity supplies the concrete subclass, so each DAO returns its own entity type.
        E entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, E entity, int offset) {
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
    protected final Long updateKeyAfterInsert(E entity, long rowId) {
        // rowId is the id SQLite assigned; storing it makes hasKey return true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(E entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(E entity) {
        // Unlike getKey, this method dereferences entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
