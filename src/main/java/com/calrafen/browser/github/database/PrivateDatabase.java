package com.calrafen.browser.github.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.Core;

/**
 * The app-private database (version 29) with the Profile and KeyValuePair tables. It carries no
 * Room annotation on purpose: the implementation is the kept {@link PrivateDatabase_Impl}, which
 * Room.databaseBuilder finds by its "_Impl" name, so the annotation processor must not generate a
 * second one.
 */
public abstract class PrivateDatabase extends RoomDatabase {
    public static final String NAME = "profile.db";

    /**
     * Built on first use of this class, which comes after BabyApp has set Core.app. Room opens the
     * file only on the first query. Reads run on the main thread in the callers, hence
     * allowMainThreadQueries.
     */
    public static final PrivateDatabase instance = Room.databaseBuilder(Core.getApp(), PrivateDatabase.class, NAME)
            .allowMainThreadQueries()
            .setQueryExecutor(task -> new PrivateInitCoroutine(task).invokeSuspend())
            .build();

    /**
     * The Profile DAO of the shared instance.
     */
    public static Profile.ProfileDao profileDao() {
        return instance.getProfileDao();
    }

    public abstract KeyValuePair.KeyValueAccessor getKeyValuePairDao();

    public abstract Profile.ProfileDao getProfileDao();

    @Override
    public void clearAllTables() {
        clearTables(this, "Profile", "KeyValuePair");
    }

    /** Empties the given tables in one transaction, then checkpoints and compacts the file. */
    static void clearTables(RoomDatabase database, String... tables) {
        database.assertNotMainThread();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        try {
            database.beginTransaction();
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
