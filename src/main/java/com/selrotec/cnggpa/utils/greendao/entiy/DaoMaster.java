/*
 * Defines the database schema at version 1 and ties six generated DAO classes to it.
 * createAllTables and dropAllTables create or remove each entity table. OpenHelper creates the
 * tables when the database file is first made, and DevOpenHelper, on any version change, drops
 * every table and recreates it, losing stored rows. A DaoMaster built on an open database
 * registers one config per DAO class, and each newSession call hands that config map to a fresh
 * DaoSession.
 */
package com.selrotec.cnggpa.utils.greendao.entiy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; raising it makes an existing
     * database go through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HomeBannerDatasDao.createTable(db, ifNotExists);
        HomeBannerInformationDao.createTable(db, ifNotExists);
        HomeProductsADao.createTable(db, ifNotExists);
        HomeProductsBDao.createTable(db, ifNotExists);
        HomeProductsCDao.createTable(db, ifNotExists);
        NormalProductsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        HomeBannerDatasDao.dropTable(db, ifExists);
        HomeBannerInformationDao.dropTable(db, ifExists);
        HomeProductsADao.dropTable(db, ifExists);
        HomeProductsBDao.dropTable(db, ifExists);
        HomeProductsCDao.dropTable(db, ifExists);
        NormalProductsDao.dropTable(db, ifExists);
    }

    /** Opens a session on a database created with DevOpenHelper. */
    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so a schema version bump on an existing file wipes its data before
        // the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs for a brand-new database, where no
            // table can exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from the old schema does not make DROP fail;
            // onCreate then rebuilds all six tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // The classes registered here, those in createAllTables and dropAllTables, and those
        // DaoSession looks up must be the same set. DaoSession throws on a class missing from
        // daoConfigMap.
        registerDaoClass(HomeBannerDatasDao.class);
        registerDaoClass(HomeBannerInformationDao.class);
        registerDaoClass(HomeProductsADao.class);
        registerDaoClass(HomeProductsBDao.class);
        registerDaoClass(HomeProductsCDao.class);
        registerDaoClass(NormalProductsDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so repeated loads within one session return
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
