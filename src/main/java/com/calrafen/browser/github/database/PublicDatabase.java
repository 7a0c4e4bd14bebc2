package com.calrafen.browser.github.database;

import androidx.room.RoomDatabase;

/**
 * The public key/value database (version 3) with the KeyValuePair table only. Like
 * {@link PrivateDatabase} it carries no Room annotation: the kept {@link PublicDatabase_Impl} is
 * its implementation, found by Room.databaseBuilder through the "_Impl" name.
 */
public abstract class PublicDatabase extends RoomDatabase {

    public abstract KeyValuePair.KeyValueAccessor getKeyValuePairDao();

    @Override
    public void clearAllTables() {
        PrivateDatabase.clearTables(this, "KeyValuePair");
    }
}
