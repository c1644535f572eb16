/*
 * Maps HomeBannerInformation objects to rows of the HOME_BANNER_INFORMATION SQLite table for
 * greenDAO. Properties, createTable, the two bindValues overloads and the two readEntity methods
 * all share one column order, id first and the five lists after it, so a column can only be added
 * or moved by changing every one of them together. Each list is turned into one TEXT value by its
 * own converter on write and turned back on read, and a null list or NULL column stays null both
 * ways. After an insert the base class hands back the row id, which updateKeyAfterInsert stores in
 * the entity as its key.
 */
package com.selrotec.cnggpa.utils.greendao.entiy;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_BANNER_INFORMATION".
*/
public class HomeBannerInformationDao extends AbstractDao<HomeBannerInformation, Long> {

    public static final String TABLENAME = "HOME_BANNER_INFORMATION";

    /**
     * Properties of entity HomeBannerInformation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key on column _id; each ordinal is the
         * cursor column readEntity reads relative to offset, and ordinal plus one is the statement
         * parameter bindValues fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The list properties are declared as String because the column holds the converted text,
         * not the List the entity carries.
         */
        public final static Property BannerPicTitle = new Property(1, String.class, "bannerPicTitle", false, "BANNER_PIC_TITLE");
        public final static Property BannerPicActionUrlNative = new Property(2, String.class, "bannerPicActionUrlNative", false, "BANNER_PIC_ACTION_URL_NATIVE");
        public final static Property BannerPicUrl = new Property(3, String.class, "bannerPicUrl", false, "BANNER_PIC_URL");
        public final static Property BannerContentTitle = new Property(4, String.class, "bannerContentTitle", false, "BANNER_CONTENT_TITLE");
        public final static Property BannerContentActionUrlNative = new Property(5, String.class, "bannerContentActionUrlNative", false, "BANNER_CONTENT_ACTION_URL_NATIVE");
    }

    /**
     * One converter per list column, created with the DAO and used on both the write path
     * (convertToDatabaseValue in bindValues) and the read path (convertToEntityProperty in
     * readEntity).
     */
    private final StringConverter bannerPicTitleConverter = new StringConverter();
    private final StringConverter bannerPicActionUrlNativeConverter = new StringConverter();
    private final StringConverter bannerPicUrlConverter = new StringConverter();
    private final StringConverter bannerContentTitleConverter = new StringConverter();
    private final StringConverter bannerContentActionUrlNativeConverter = new StringConverter();

    public HomeBannerInformationDao(DaoConfig config) {
        super(config);
    }
    
    public HomeBannerInformationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BANNER_INFORMATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BANNER_PIC_TITLE\" TEXT," + // 1: bannerPicTitle
                "\"BANNER_PIC_ACTION_URL_NATIVE\" TEXT," + // 2: bannerPicActionUrlNative
                "\"BANNER_PIC_URL\" TEXT," + // 3: bannerPicUrl
                "\"BANNER_CONTENT_TITLE\" TEXT," + // 4: bannerContentTitle
                "\"BANNER_CONTENT_ACTION_URL_NATIVE\" TEXT);"); // 5: bannerContentActionUrlNative
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BANNER_INFORMATION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBannerInformation entity) {
        // Statements are reused across entities, so clearing first makes every parameter this
        // entity leaves unbound go in as NULL rather than a value left from the previous entity;
        // for example, an entity with id null and only bannerPicUrl set binds just parameter 4,
        // and the other five are NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets the INTEGER PRIMARY KEY AUTOINCREMENT
        // column pick the next row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<String> bannerPicTitle = entity.getBannerPicTitle();
        if (bannerPicTitle != null) {
            stmt.bindString(2, bannerPicTitleConverter.convertToDatabaseValue(bannerPicTitle));
        }
 
        List<String> bannerPicActionUrlNative = entity.getBannerPicActionUrlNative();
        if (bannerPicActionUrlNative != null) {
            stmt.bindString(3, bannerPicActionUrlNativeConverter.convertToDatabaseValue(bannerPicActionUrlNative));
        }
 
        List<String> bannerPicUrl = entity.getBannerPicUrl();
        if (bannerPicUrl != null) {
            stmt.bindString(4, bannerPicUrlConverter.convertToDatabaseValue(bannerPicUrl));
        }
 
        List<String> bannerContentTitle = entity.getBannerContentTitle();
        if (bannerContentTitle != null) {
            stmt.bindString(5, bannerContentTitleConverter.convertToDatabaseValue(bannerContentTitle));
        }
 
        List<String> bannerContentActionUrlNative = entity.getBannerContentActionUrlNative();
        if (bannerContentActionUrlNative != null) {
            stmt.bindString(6, bannerContentActionUrlNativeConverter.convertToDatabaseValue(bannerContentActionUrlNative));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBannerInformation entity) {
        // Same bindings as the DatabaseStatement overload but on Android's own SQLiteStatement;
        // the two must stay identical, or rows would differ depending on which statement type the
        // base class uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<String> bannerPicTitle = entity.getBannerPicTitle();
        if (bannerPicTitle != null) {
            stmt.bindString(2, bannerPicTitleConverter.convertToDatabaseValue(bannerPicTitle));
        }
 
        List<String> bannerPicActionUrlNative = entity.getBannerPicActionUrlNative();
        if (bannerPicActionUrlNative != null) {
            stmt.bindString(3, bannerPicActionUrlNativeConverter.convertToDatabaseValue(bannerPicActionUrlNative));
        }
 
        List<String> bannerPicUrl = entity.getBannerPicUrl();
        if (bannerPicUrl != null) {
            stmt.bindString(4, bannerPicUrlConverter.convertToDatabaseValue(bannerPicUrl));
        }
 
        List<String> bannerContentTitle = entity.getBannerContentTitle();
        if (bannerContentTitle != null) {
            stmt.bindString(5, bannerContentTitleConverter.convertToDatabaseValue(bannerContentTitle));
        }
 
        List<String> bannerContentActionUrlNative = entity.getBannerContentActionUrlNative();
        if (bannerContentActionUrlNative != null) {
            stmt.bindString(6, bannerContentActionUrlNativeConverter.convertToDatabaseValue(bannerContentActionUrlNative));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, checking isNull first so a NULL key comes back as
        // null rather than through getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeBannerInformation readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, so with offset 3 the id comes
        // from column 3 and bannerPicUrl from column 6; each NULL column becomes null without
        // calling its converter.
        return new HomeBannerInformation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : bannerPicTitleConverter.convertToEntityProperty(cursor.getString(offset + 1)), // bannerPicTitle
            cursor.isNull(offset + 2) ? null : bannerPicActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 2)), // bannerPicActionUrlNative
            cursor.isNull(offset + 3) ? null : bannerPicUrlConverter.convertToEntityProperty(cursor.getString(offset + 3)), // bannerPicUrl
            cursor.isNull(offset + 4) ? null : bannerContentTitleConverter.convertToEntityProperty(cursor.getString(offset + 4)), // bannerContentTitle
            cursor.isNull(offset + 5) ? null : bannerContentActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 5)) // bannerContentActionUrlNative
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeBannerInformation entity, int offset) {
        // Overwrites every field of an existing entity from the same columns as the other
        // readEntity, so a field whose column is NULL is set to null rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerPicTitle(cursor.isNull(offset + 1) ? null : bannerPicTitleConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setBannerPicActionUrlNative(cursor.isNull(offset + 2) ? null : bannerPicActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setBannerPicUrl(cursor.isNull(offset + 3) ? null : bannerPicUrlConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setBannerContentTitle(cursor.isNull(offset + 4) ? null : bannerContentTitleConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setBannerContentActionUrlNative(cursor.isNull(offset + 5) ? null : bannerContentActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeBannerInformation entity, long rowId) {
        // Stores the row id SQLite assigned, so after inserting with a null id and getting rowId 7
        // the entity's id is 7 and hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeBannerInformation entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeBannerInformation entity) {
        // Unlike getKey, the entity must not be null here, since getId is called on it directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type have setters and can be
        // changed in place, which the three-argument readEntity relies on.
        return true;
    }
    
}
