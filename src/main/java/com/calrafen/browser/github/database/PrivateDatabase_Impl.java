/*
 * A Room database with two tables, Profile and KeyValuePair. createOpenHelper wraps a delegate in
 * a RoomOpenHelper at schema version 29. The delegate creates or drops both tables and records the
 * schema identity hash in room_master_table. It also checks that the on-disk columns match the
 * expected layout. On open, it stores the connection and starts the invalidation tracker before
 * handing the connection to registered callbacks. The two DAO getters create one
 * KeyValuePairDaoImpl and one ProfileDaoImpl per database instance on first use, with
 * double-checked locking on the volatile fields, and pass this database to each.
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

public final class PrivateDatabase_Impl extends PrivateDatabase {
    /**
     * These fields are volatile, so a DAO assigned inside the synchronized block is seen fully
     * built by threads that read the field without the lock.
     */
    public volatile KeyValuePair.KeyValueAccessor keyValuePairDao;
    public volatile Profile.ProfileDao profileDao;

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // The tracker watches both tables. The two empty maps mean there are no shadow tables and
        // no view-to-table links.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"Profile", "KeyValuePair"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 29 is the schema version the helper compares with the stored one. The first hash string
        // after the delegate must match the identity hash that createAllTables writes into
        // room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only name, plugin and udpFallback may be NULL, and id is an autoincrement
                // primary key. These flags must match the Column entries in onValidateSchema, or
                // validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `host` TEXT NOT NULL, `remotePort` INTEGER NOT NULL, `password` TEXT NOT NULL, `method` TEXT NOT NULL, `route` TEXT NOT NULL, `remoteDns` TEXT NOT NULL, `proxyApps` INTEGER NOT NULL, `bypass` INTEGER NOT NULL, `udpdns` INTEGER NOT NULL, `ipv6` INTEGER NOT NULL, `metered` INTEGER NOT NULL, `individual` TEXT NOT NULL, `plugin` TEXT, `udpFallback` INTEGER, `subscription` INTEGER NOT NULL, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL, `userOrder` INTEGER NOT NULL)");
                // The schema is identical to the KeyValuePair table in the other database, which
                // is why the same KeyValuePairDaoImpl serves both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. The same string is passed to RoomOpenHelper
                // below, which compares the two when the database opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b5c55a1277c63e14416316f9198ed43')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped, and room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `Profile`");
                db.execSQL("DROP TABLE IF EXISTS `KeyValuePair`");
                List<RoomDatabase.Callback> callbacks = PrivateDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        Objects.requireNonNull(PrivateDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase connection) {
                List<RoomDatabase.Callback> callbacks = PrivateDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        Objects.requireNonNull(PrivateDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase connection) {
                // The connection is stored before the tracker is set up and before any callback
                // sees it.
                PrivateDatabase_Impl.this.mDatabase = connection;
                PrivateDatabase_Impl.this.internalInitInvalidationTracker(connection);
                List<RoomDatabase.Callback> callbacks = PrivateDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    for(; i < size; i++) {
                        RoomDatabase.Callback next = PrivateDatabase_Impl.this.mCallbacks.get(i);
                        // Each registered callback gets the same connection, in list order.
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
                // Each Column takes a name, a type, a not-null flag, a position in the primary key
                // (1 for id, 0 for the rest), a default and a source. The map holds 20 entries,
                // one per CREATE TABLE column.
                HashMap _columnsProfile = new HashMap(20);
                _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsProfile.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
                _columnsProfile.put("remotePort", new TableInfo.Column("remotePort", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsProfile.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
                _columnsProfile.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, 1));
                _columnsProfile.put("remoteDns", new TableInfo.Column("remoteDns", "TEXT", true, 0, null, 1));
                _columnsProfile.put("proxyApps", new TableInfo.Column("proxyApps", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("bypass", new TableInfo.Column("bypass", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("udpdns", new TableInfo.Column("udpdns", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("ipv6", new TableInfo.Column("ipv6", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("metered", new TableInfo.Column("metered", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("individual", new TableInfo.Column("individual", "TEXT", true, 0, null, 1));
                _columnsProfile.put("plugin", new TableInfo.Column("plugin", "TEXT", false, 0, null, 1));
                _columnsProfile.put("udpFallback", new TableInfo.Column("udpFallback", "INTEGER", false, 0, null, 1));
                _columnsProfile.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("tx", new TableInfo.Column("tx", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("rx", new TableInfo.Column("rx", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("userOrder", new TableInfo.Column("userOrder", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysProfile = new HashSet(0);
                HashSet _indicesProfile = new HashSet(0);
                TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
                // This reads the layout of the table as it exists on the connection, to compare
                // columns, foreign keys and indices with the expected layout.
                TableInfo _existingProfile = TableInfo.read(_connection, "Profile");
                // On a mismatch it returns at once with the expected and found layouts in the
                // message, so KeyValuePair is not checked.
                if(!_infoProfile.equals(_existingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, new StringBuilder("Profile(com.calrafen.browser.github.database.Profile).\n Expected:\n").append(_infoProfile).append("\n Found:\n").append(_existingProfile).toString());
                }
                HashMap _columnsKeyValuePair = new HashMap(3);
                _columnsKeyValuePair.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsKeyValuePair.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, 1));
                _columnsKeyValuePair.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, 1));
                HashSet _foreignKeysKeyValuePair = new HashSet(0);
                HashSet _indicesKeyValuePair = new HashSet(0);
                TableInfo _infoKeyValuePair = new TableInfo("KeyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
                TableInfo _existingKeyValuePair = TableInfo.read(_connection, "KeyValuePair");
                if(!_infoKeyValuePair.equals(_existingKeyValuePair)) {
                    return new RoomOpenHelper.ValidationResult(false, new StringBuilder("KeyValuePair(com.calrafen.browser.github.database.KeyValuePair).\n Expected:\n").append(_infoKeyValuePair).append("\n Found:\n").append(_existingKeyValuePair).toString());
                }
                // It succeeds only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase connection) {
            }
        }, "5b5c55a1277c63e14416316f9198ed43", "94a7fe8226719d48c1ec5aa5a851976f");

        Context context = configuration.context;
        String name = configuration.name;
        // The context is checked before the helper configuration is built from it. A null name is
        // passed through to the builder as given.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Setting openHelper as the callback routes create, upgrade and open events through the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public KeyValuePair.KeyValueAccessor getKeyValuePairDao() {
        KeyValuePair.KeyValueAccessor keyValueAccessor;
        // Once the DAO exists, this path returns it without taking the lock.
        if(keyValuePairDao != null) {
            return keyValuePairDao;
        }

        // Checking again under the lock means callers racing on the first access all receive the
        // same instance.
        synchronized(this) {
            if(keyValuePairDao == null) {
                keyValuePairDao = new KeyValuePairDaoImpl(this);
            }
            keyValueAccessor = keyValuePairDao;

        }
        return keyValueAccessor;
    }

    @Override
    public Profile.ProfileDao getProfileDao() {
        Profile.ProfileDao profileDao;
        // This follows the same lock-free fast path as getKeyValuePairDao.
        if(this.profileDao != null) {
            return this.profileDao;
        }

        // The second check under the lock keeps ProfileDaoImpl to a single instance per database.
        synchronized(this) {
            if(this.profileDao == null) {
                this.profileDao = new ProfileDaoImpl(this);
            }
            profileDao = this.profileDao;

        }
        return profileDao;
    }
}
