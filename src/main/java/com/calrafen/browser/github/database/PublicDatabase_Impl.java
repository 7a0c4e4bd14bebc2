package com.calrafen.browser.github.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import unnamed.DbUtil;
import unnamed.RoomDatabaseHandle;
import unnamed.SchemaOpenHelper;
import unnamed.DbConfig;
import unnamed.SqliteDatabase;
import unnamed.SqliteHelper;
import unnamed.SqliteDatabaseWrapper;
import unnamed.TableSchema;

/**
 * Holds only the KeyValuePair table, with the same columns as the KeyValuePair table in
 * PrivateDatabase_Impl.
 */
public final class PublicDatabase_Impl extends PublicDatabase {
    /**
     * The field is volatile for the unlocked read in getKeyValuePairDao.
     */
    public volatile KeyValuePair.KeyValueAccessor keyValuePairDao;

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Only KeyValuePair is tracked. Keep this list in step with createAllTables.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"KeyValuePair"});
    }

    @Override
    public SqliteHelper createOpenHelper(DbConfig configuration) {
        // The first hash passed after this delegate must equal the value inserted into
        // room_master_table in createAllTables.
        SchemaOpenHelper openHelper = new SchemaOpenHelper(configuration, new SchemaOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SqliteDatabase _connection) {
                SqliteDatabaseWrapper _db = (SqliteDatabaseWrapper)_connection;
                _db.delegate.execSQL("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
                SqliteDatabaseWrapper _db_1 = (SqliteDatabaseWrapper)_connection;
                _db_1.delegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqliteDatabaseWrapper _db_2 = (SqliteDatabaseWrapper)_connection;
                // OR REPLACE keeps a single row with this id when creation runs again.
                _db_2.delegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1aab1fb633378621635c344dbc8ac7b')");
            }

            @Override
            public void dropAllTables(SqliteDatabase connection) {
                SqliteDatabaseWrapper db = (SqliteDatabaseWrapper)connection;
                // room_master_table is not dropped.
                db.delegate.execSQL("DROP TABLE IF EXISTS `KeyValuePair`");
                List<RoomDatabaseHandle.Callback> callbacks = PublicDatabase_Impl.this.callbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        // Callbacks are only checked for null. A null entry throws, and none is
                        // invoked.
                        Objects.requireNonNull(PublicDatabase_Impl.this.callbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SqliteDatabase connection) {
                List<RoomDatabaseHandle.Callback> callbacks = PublicDatabase_Impl.this.callbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        Objects.requireNonNull(PublicDatabase_Impl.this.callbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SqliteDatabase connection) {
                // The connection and tracker are set before any callback receives onOpen.
                PublicDatabase_Impl.this.database = connection;
                PublicDatabase_Impl.this.initInvalidationTracker(connection);
                List<RoomDatabaseHandle.Callback> callbacks = PublicDatabase_Impl.this.callbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        RoomDatabaseHandle.Callback next = PublicDatabase_Impl.this.callbacks.get(i);
                        next.onOpen(connection);
                    }
                }
            }

            @Override
            public void onPostMigrate(SqliteDatabase connection) {
                DbUtil.cleanUpAfterMigration(connection);
            }

            @Override
            public SchemaOpenHelper.ValidationResult validateMigration(SqliteDatabase _connection) {
                // This must match the CREATE TABLE in createAllTables. Only key is given 1 in the
                // fourth argument, in line with its PRIMARY KEY.
                HashMap _columnsKeyValuePair = new HashMap(3);
                _columnsKeyValuePair.put("key", new TableSchema.Column("key", "TEXT", true, 1, null, 1));
                _columnsKeyValuePair.put("valueType", new TableSchema.Column("valueType", "INTEGER", true, 0, null, 1));
                _columnsKeyValuePair.put("value", new TableSchema.Column("value", "BLOB", true, 0, null, 1));
                HashSet _foreignKeysKeyValuePair = new HashSet(0);
                HashSet _indicesKeyValuePair = new HashSet(0);
                TableSchema _infoKeyValuePair = new TableSchema("KeyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
                TableSchema _existingKeyValuePair = TableSchema.read(_connection, "KeyValuePair");
                if(!_infoKeyValuePair.equals(_existingKeyValuePair)) {
                    return new SchemaOpenHelper.ValidationResult(false, new StringBuilder("KeyValuePair(com.calrafen.browser.github.database.KeyValuePair).\n Expected:\n").append(_infoKeyValuePair).append("\n Found:\n").append(_existingKeyValuePair).toString());
                }
                return new SchemaOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(SqliteDatabase connection) {
            }
        }, "f1aab1fb633378621635c344dbc8ac7b", "a79ada0ab5ab3b894f420add507b1e8f");

        Context context = configuration.context;
        String name = configuration.name;
        // A null context throws before the factory is asked for a helper.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SqliteHelper.Configuration helperConfig = new SqliteHelper.Configuration(context, name, openHelper, false);
        return configuration.factory.create(helperConfig);
    }

    @Override
    public KeyValuePair.KeyValueAccessor getKeyValuePairDao() {
        KeyValuePair.KeyValueAccessor keyValueAccessor;
        if(keyValuePairDao != null) {
            return keyValuePairDao;
        }

        // Checking again under the lock ensures only one PublicKeyValuePairDao is created.
        synchronized(this) {
            if(keyValuePairDao == null) {
                keyValuePairDao = new PublicKeyValuePairDao(this);
            }
            keyValueAccessor = keyValuePairDao;

        }
        return keyValueAccessor;
    }
}
