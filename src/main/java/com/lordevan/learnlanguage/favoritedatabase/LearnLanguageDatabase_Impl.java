/*
 * Concrete Room database for the favorites table: it creates and checks the single FavoriteDb
 * table, passes create and open events on to registered callbacks, and lazily builds one item
 * store. createOpenHelper gives Room a delegate at schema version 1 whose createAllTables, onOpen
 * and validateMigration run while the database is opened. The resulting helper is built from the
 * caller's configuration and helper factory. The item store, clearAllTables and the invalidation
 * tracker all work on the same FavoriteDb table.
 */
package com.lordevan.learnlanguage.favoritedatabase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import lordevan.FavoriteDaoImpl;
import lordevan.ItemStore;

public class LearnLanguageDatabase_Impl extends LearnLanguageDatabase {
    /**
     * Volatile so that the unlocked null check in getFavoriteDao sees a fully built store
     * published by another thread.
     */
    private volatile ItemStore favoriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; Room compares the two hash strings passed after the
        // delegate with the hash stored in the file to detect a changed schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // The composite primary key is id plus sound, so one id may appear once for each
                // distinct sound value; every column is NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteDb` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `nativeLang` TEXT NOT NULL, `foreignLang` TEXT NOT NULL, `spellLang` TEXT NOT NULL, `sound` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`, `sound`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row however often table creation runs.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"88119911169d9c56bea99260085daae0\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `FavoriteDb`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                if (LearnLanguageDatabase_Impl.this.mCallbacks != null) {
                    int size = LearnLanguageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LearnLanguageDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The open database is stored first so that the base class, the tracker set up
                // next and the callbacks all work on it.
                LearnLanguageDatabase_Impl.this.mDatabase = database;
                LearnLanguageDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (LearnLanguageDatabase_Impl.this.mCallbacks != null) {
                    int size = LearnLanguageDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LearnLanguageDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase database) {
                // Expected shape of FavoriteDb. The last Column argument is the column's position
                // in the primary key and 0 for columns outside it, so id is 1 and sound is 2.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columns.put("category", new TableInfo.Column("category", "TEXT", true, 0));
                columns.put("nativeLang", new TableInfo.Column("nativeLang", "TEXT", true, 0));
                columns.put("foreignLang", new TableInfo.Column("foreignLang", "TEXT", true, 0));
                columns.put("spellLang", new TableInfo.Column("spellLang", "TEXT", true, 0));
                columns.put("sound", new TableInfo.Column("sound", "TEXT", true, 2));
                columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
                TableInfo expectedInfo = new TableInfo("FavoriteDb", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingInfo = TableInfo.read(database, "FavoriteDb");
                // Any difference from the expected table, such as a missing column or a changed
                // type, stops opening, with both descriptions in the message.
                if (!expectedInfo.equals(existingInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle FavoriteDb(com.lordevan.learnlanguage.favoritedatabase.FavoriteDb).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
            }
        }, "88119911169d9c56bea99260085daae0", "64b0aa0301a3debb0a1f25b01df73cfd");
        // The open helper is registered as the SQLite callback, so its delegate runs when the
        // named database is created or opened.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public void clearAllTables() {
        // Room refuses this on the main thread, as it does every other query.
        super.assertNotMainThread();
        final SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is never reached, and endTransaction in
            // the finally block rolls the delete back.
            super.beginTransaction();
            database.execSQL("DELETE FROM `FavoriteDb`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only FavoriteDb is tracked, so observers hear only about changes to that table.
        return new InvalidationTracker(this, "FavoriteDb");
    }

    @Override
    public ItemStore getFavoriteDao() {
        // Double-checked lazy creation: once the store is set, the fast path returns without
        // locking. The second check inside the lock stops two threads that both saw null from
        // building two stores.
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            if (this.favoriteDao == null) {
                this.favoriteDao = new FavoriteDaoImpl(this);
            }
            return this.favoriteDao;
        }
    }
}
