package com.calrafen.browser.github.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.Core;

/**
 * The public key/value database (version 3) with the KeyValuePair table only. Like
 * {@link PrivateDatabase} it carries no Room annotation: the kept {@link PublicDatabase_Impl} is
 * its implementation, found by Room.databaseBuilder through the "_Impl" name.
 */
public abstract class PublicDatabase extends RoomDatabase {
    /** The file BabyApp moves into device-protected storage before anything reads it. */
    public static final String NAME = "config.db";

    /**
     * Built on first use, after BabyApp has set Core.app, in device-protected storage so it can be
     * read before the user unlocks the device. BabyApp reads it on the main thread; queries run
     * on the calling thread through QueryTask.
     */
    public static final PublicDatabase instance = Room.databaseBuilder(Core.getDeviceStorage(), PublicDatabase.class, NAME)
            .allowMainThreadQueries()
            .setQueryExecutor(task -> new QueryTask(task).run())
            .build();

    /** The key/value DAO of the shared instance. */
    public static KeyValuePair.KeyValueAccessor kvPairDao() {
        return instance.getKeyValuePairDao();
    }


    public abstract KeyValuePair.KeyValueAccessor getKeyValuePairDao();

    @Override
    public void clearAllTables() {
        PrivateDatabase.clearTables(this, "KeyValuePair");
    }
}
