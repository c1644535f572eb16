/*
 * Maps HomeBannerDatas objects to rows of the HOME_BANNER_DATAS table. The id is an
 * autoincrementing key, and each of the five string-list fields is stored in one TEXT column
 * through its own StringConverter. Writing goes through bindValues, which converts each list and
 * binds it by 1-based position; reading goes through readEntity, which reads the same columns by
 * 0-based offset and converts back. createTable, both bindValues overloads, both readEntity
 * methods and Properties rely on one shared column order, so a column added or moved must be
 * changed in all of them. A null list is stored as SQL NULL and read back as null.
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

public class HomeBannerDatasDao extends AbstractDao<HomeBannerDatas, Long> {

    /**
     * Same name as the one quoted in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "HOME_BANNER_DATAS";

    /**
     * Builds the DAO without a session; DaoSession uses the second constructor.
     */
    public HomeBannerDatasDao(DaoConfig config) {
        super(config);
    }

    public HomeBannerDatasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * One converter instance per list column, used in both directions by the bind and read methods
     * below.
     */
    private final StringConverter bannerPicTitleConverter = new StringConverter();

    private final StringConverter bannerPicActionUrlNativeConverter = new StringConverter();

    private final StringConverter bannerPicUrlConverter = new StringConverter();

    private final StringConverter bannerContentTitleConverter = new StringConverter();

    private final StringConverter bannerContentActionUrlNativeConverter = new StringConverter();

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BANNER_DATAS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BANNER_PIC_TITLE\" TEXT," + // 1: bannerPicTitle
                "\"BANNER_PIC_ACTION_URL_NATIVE\" TEXT," + // 2: bannerPicActionUrlNative
                "\"BANNER_PIC_URL\" TEXT," + // 3: bannerPicUrl
                "\"BANNER_CONTENT_TITLE\" TEXT," + // 4: bannerContentTitle
                "\"BANNER_CONTENT_ACTION_URL_NATIVE\" TEXT);"); // 5: bannerContentActionUrlNative
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BANNER_DATAS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBannerDatas entity) {
        // Clearing first matters when a compiled statement is reused: a field that is null for
        // this entity must not keep the previous entity's bound value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite assigns the next rowid, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        List<String> bannerPicTitle = entity.getBannerPicTitle();
        if (bannerPicTitle != null) {
            // Bind positions run one above the column index in createTable: column 1,
            // BANNER_PIC_TITLE, is bound at position 2.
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

    /**
     * Same bindings as the DatabaseStatement overload, for the platform statement type; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBannerDatas entity) {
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
        // The key is the first column of the entity's block, hence offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor row. With offset 3, id is read
     * from column 3 and bannerContentActionUrlNative from column 8.
     */
    @Override
    public HomeBannerDatas readEntity(Cursor cursor, int offset) {
        return new HomeBannerDatas(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : bannerPicTitleConverter.convertToEntityProperty(cursor.getString(offset + 1)), // bannerPicTitle
            cursor.isNull(offset + 2) ? null : bannerPicActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 2)), // bannerPicActionUrlNative
            cursor.isNull(offset + 3) ? null : bannerPicUrlConverter.convertToEntityProperty(cursor.getString(offset + 3)), // bannerPicUrl
            cursor.isNull(offset + 4) ? null : bannerContentTitleConverter.convertToEntityProperty(cursor.getString(offset + 4)), // bannerContentTitle
            cursor.isNull(offset + 5) ? null : bannerContentActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 5)) // bannerContentActionUrlNative
        );
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeBannerDatas entity, int offset) {
        // Overwrites every field of an existing instance, setting lists to null where the column
        // is NULL, so no stale value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerPicTitle(cursor.isNull(offset + 1) ? null : bannerPicTitleConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setBannerPicActionUrlNative(cursor.isNull(offset + 2) ? null : bannerPicActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setBannerPicUrl(cursor.isNull(offset + 3) ? null : bannerPicUrlConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setBannerContentTitle(cursor.isNull(offset + 4) ? null : bannerContentTitleConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setBannerContentActionUrlNative(cursor.isNull(offset + 5) ? null : bannerContentActionUrlNativeConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HomeBannerDatas entity, long rowId) {
        // The rowId from SQLite becomes the entity's id. An entity inserted with a null id and
        // given rowId 7 afterwards has id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeBannerDatas entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeBannerDatas entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing rows of this table.
        return true;
    }
    
    /** Properties of entity HomeBannerDatas.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 follow the column order. The list fields are typed String.class because
         * queries compare against the converted TEXT value, not the list.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BannerPicTitle = new Property(1, String.class, "bannerPicTitle", false, "BANNER_PIC_TITLE");
        public final static Property BannerPicActionUrlNative = new Property(2, String.class, "bannerPicActionUrlNative", false, "BANNER_PIC_ACTION_URL_NATIVE");
        public final static Property BannerPicUrl = new Property(3, String.class, "bannerPicUrl", false, "BANNER_PIC_URL");
        public final static Property BannerContentTitle = new Property(4, String.class, "bannerContentTitle", false, "BANNER_CONTENT_TITLE");
        public final static Property BannerContentActionUrlNative = new Property(5, String.class, "bannerContentActionUrlNative", false, "BANNER_CONTENT_ACTION_URL_NATIVE");
    }

}
