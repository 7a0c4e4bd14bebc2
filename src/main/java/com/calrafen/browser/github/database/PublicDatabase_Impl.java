/*
 * A Room database holding only the KeyValuePair table. createOpenHelper wraps a delegate in a
 * RoomOpenHelper at schema version 3. The delegate creates or drops the table and writes the
 * identity hash into room_master_table. It checks the on-disk columns against the expected key,
 * valueType and value layout. On open, it stores the connection and starts the invalidation
 * tracker before calling each registered callback's onOpen. getKeyValuePairDao builds one
 * KeyValuePairDaoImpl per instance on first use and passes this database, so the DAO's
 * transactions and queries run against it.
 */
package com.calrafen.browser.github.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PublicDatabase_Impl extends PublicDatabase {
    /**
     * This is volatile so that the DAO assigned under the lock is seen fully built by threads
     * reading it without the lock.
     */
    public volatile KeyValuePair.KeyValueAccessor keyValuePairDao;

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // The tracker watches only KeyValuePair, with no shadow tables and no view links.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"KeyValuePair"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version the helper compares with the stored one. The first hash string
        // after the delegate must equal the identity hash written into room_master_table below.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `key` is the primary key and no column may be NULL, so KeyValuePairDaoImpl's put
                // replaces any row with the same key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that RoomOpenHelper checks on open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1aab1fb633378621635c344dbc8ac7b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the entity table is dropped, and room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `KeyValuePair`");
                List<RoomDatabase.Callback> callbacks = PublicDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        Objects.requireNonNull(PublicDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase connection) {
                List<RoomDatabase.Callback> callbacks = PublicDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        Objects.requireNonNull(PublicDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase connection) {
                // The connection is stored before the tracker is set up and before any callback
                // runs.
                PublicDatabase_Impl.this.mDatabase = connection;
                PublicDatabase_Impl.this.internalInitInvalidationTracker(connection);
                List<RoomDatabase.Callback> callbacks = PublicDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        RoomDatabase.Callback next = PublicDatabase_Impl.this.mCallbacks.get(i);
                        // Callbacks receive the connection in list order.
                        next.onOpen(connection);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase connection) {
                // This runs after a migration finishes.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _connection) {
                // Only key has primary-key position 1, and all three columns are not-null. These
                // entries must match the CREATE TABLE statement above.
                HashMap _columnsKeyValuePair = new HashMap(3);
                _columnsKeyValuePair.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsKeyValuePair.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, 1));
                _columnsKeyValuePair.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, 1));
                HashSet _foreignKeysKeyValuePair = new HashSet(0);
                HashSet _indicesKeyValuePair = new HashSet(0);
                TableInfo _infoKeyValuePair = new TableInfo("KeyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
                // This reads the table's actual layout from the connection so it can be compared
                // with the expected one.
                TableInfo _existingKeyValuePair = TableInfo.read(_connection, "KeyValuePair");
                // On a mismatch it returns a failed result whose message shows both layouts.
                if(!_infoKeyValuePair.equals(_existingKeyValuePair)) {
                    return new RoomOpenHelper.ValidationResult(false, new StringBuilder("KeyValuePair(com.calrafen.browser.github.database.KeyValuePair).\n Expected:\n").append(_infoKeyValuePair).append("\n Found:\n").append(_existingKeyValuePair).toString());
                }
                // It succeeds only when the single table matches.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase connection) {
            }
        }, "f1aab1fb633378621635c344dbc8ac7b", "a79ada0ab5ab3b894f420add507b1e8f");

        Context context = configuration.context;
        String name = configuration.name;
        // The context must be set before the helper configuration can be built.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // openHelper is the callback, so open and upgrade events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public KeyValuePair.KeyValueAccessor getKeyValuePairDao() {
        KeyValuePair.KeyValueAccessor keyValueAccessor;
        // Once the DAO exists, it is returned here without taking the lock.
        if(keyValuePairDao != null) {
            return keyValuePairDao;
        }

        // Checking again under the lock ensures only one KeyValuePairDaoImpl is created.
        synchronized(this) {
            if(keyValuePairDao == null) {
                keyValuePairDao = new KeyValuePairDaoImpl(this);
            }
            keyValueAccessor = keyValuePairDao;

        }
        return keyValueAccessor;
    }
}
