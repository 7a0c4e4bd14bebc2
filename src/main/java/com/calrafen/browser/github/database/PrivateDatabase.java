package com.calrafen.browser.github.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import net.ixvera.proxy.baby.pojo.NodeChildEntity;
import net.ixvera.proxy.baby.pojo.NodeParentEntity;

import unnamed.Core;
import unnamed.NodeManager;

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
            .addCallback(new RoomDatabase.Callback() {
                // The kept _Impl hands callbacks onOpen only, so an empty table is seeded there.
                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    try (Cursor cursor = db.query("SELECT COUNT(*) FROM `Profile`")) {
                        if (cursor.moveToFirst() && cursor.getLong(0) == 0) seedProfiles(db);
                    }
                }
            })
            .setQueryExecutor(task -> new QueryTask(task).run())
            .build();

    /** Port of the servers that ship with the app. */
    public static final int DEFAULT_PORT = 8388;

    /**
     * An empty database gets one Profile row for each server of the shipped list (assets/nodes.json),
     * in its order; the node's add value is the row's host, which is how a picked node finds it.
     */
    static void seedProfiles(SupportSQLiteDatabase db) {
        long order = 0;
        for (NodeParentEntity group : NodeManager.load(Core.getApp())) {
            for (NodeChildEntity node : group.getChild()) {
                ContentValues row = new ContentValues();
                row.put("name", node.getName());
                row.put("host", node.getAdd());
                row.put("remotePort", DEFAULT_PORT);
                for (String column : new String[]{"password", "method", "route", "remoteDns", "individual"}) {
                    row.put(column, "");
                }
                for (String column : new String[]{"proxyApps", "bypass", "udpdns", "ipv6", "metered", "subscription", "tx", "rx"}) {
                    row.put(column, 0);
                }
                row.put("userOrder", order++);
                db.insert("Profile", SQLiteDatabase.CONFLICT_ABORT, row);
            }
        }
    }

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
