/*
 * Stores, removes and reads rows of the KeyValuePair table through the Room database given to the
 * constructor. The constructor builds two reusable statements: an insert-or-replace that binds
 * key, valueType and value as parameters 1 to 3, and a delete matched on `key`. put and delete
 * each run their statement inside a transaction and reject calls from the main thread. get takes a
 * pooled one-parameter query, maps at most the first row into a new KeyValuePair, and returns null
 * when no row matches. Each shared statement is released after use so a later call can acquire it
 * again.
 */
package com.calrafen.browser.github.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import unnamed.InsertionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValuePairDaoImpl implements KeyValuePair.KeyValueAccessor {
    /**
     * Shared by all three operations for the thread check, the transactions and the query.
     */
    public final RoomDatabase database;
    public final InsertionAdapter<KeyValuePair> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public KeyValuePairDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // The bind positions follow the column order in createQuery: 1 is key, 2 is valueType, 3
        // is value. A null key or data is bound as SQL NULL, and the table's NOT NULL columns then
        // make SQLite refuse the row.
        insertionAdapter = new InsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                KeyValuePair pair = (KeyValuePair)value;
                if(pair.key == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, pair.key);
                }
                // SQLite integers are bound as 64-bit values, so the int type is widened to long.
                statement.bindLong(2, (long)pair.type);
                if(pair.data == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindBlob(3, pair.data);
                }
            }

            @Override
            public String createQuery() {
                // Because `key` is the primary key, writing an existing key replaces that row, so
                // put inserts or updates.
                return "INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)";
            }
        };
        deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `KeyValuePair` WHERE `key` = ?";
            }
        };
    }

    @Override  // KeyValuePair.KeyValueAccessor
    public long put(KeyValuePair pair) {
        // Room's check throws when this runs on the main thread, unless the database was built to
        // allow main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The returned id is the SQLite rowid of the written row, not the key.
            long id = this.insertionAdapter.insertAndReturnId(pair);
            // The commit happens only if the insert returns normally; if it throws, endTransaction
            // in the finally block rolls the write back.
            this.database.setTransactionSuccessful();
            return id;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override  // KeyValuePair.KeyValueAccessor
    public int delete(String key) {
        this.database.assertNotMainThread();
        // The statement is shared, so it stays held until release is called on every path below.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        statement.bindString(1, key);
        this.database.beginTransaction();
        int rows;
        try {
            // With `key` as the primary key, this is 0 when the key is absent and 1 when it is
            // found.
            rows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        catch(Throwable e) {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
            throw e;
        }
        this.database.endTransaction();
        // Unlock the shared statement so it can be reused
        this.deleteAdapter.release(statement);
        return rows;
    }

    @Override  // KeyValuePair.KeyValueAccessor
    public KeyValuePair get(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `KeyValuePair` WHERE `key` = ?", 1);
        statement.bindString(1, key);
        this.database.assertNotMainThread();
        RoomDatabase db = this.database;
        byte[] value = null;
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valueType");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            KeyValuePair pair = null;
            // Only the first row is read, and the primary key allows at most one. An empty result
            // leaves pair null, and null is returned.
            if(cursor.moveToFirst()) {
                pair = new KeyValuePair();
                String str = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                pair.key = str;
                pair.type = cursor.getInt(typeIndex);
                // A NULL value column leaves value as null.
                if(!cursor.isNull(valueIndex)) {
                    value = cursor.getBlob(valueIndex);
                }
                Intrinsics.checkNotNullParameter(value, "<set-?>");
                pair.data = value;
            }
            return pair;
        }
        finally {
            // Closing the cursor and returning the query to the pool happen on every exit,
            // including exceptions.
            cursor.close();
            statement.release();
        }
    }
}
