/*
 * Stores and loads Profile records in a SQLite table named Profile through Room. The constructor
 * builds three reusable write statements on the one RoomDatabase: an insert, an update keyed on
 * id, and a delete by id. Three read methods run SELECT queries and rebuild each Profile column by
 * column through its setters. Writes and reads must agree on how values are stored. Booleans go in
 * as 1 or 0 and come back true for any nonzero value, the subscription status goes through
 * getPersistedValue and fromPersistedValue, and udpFallback is the only numeric column that keeps
 * NULL.
 */
package com.calrafen.browser.github.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import unnamed.InsertionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Profile.ProfileDao on top of the given database. Each instance holds only the
 * database reference and the statement holders built in its constructor.
 */
public final class ProfileDaoImpl implements Profile.ProfileDao {
    /**
     * Every statement holder below is created against this database, and each read method checks
     * its transaction state before querying it.
     */
    public final RoomDatabase database;

    /**
     * Holds the INSERT statement, whose bind callback copies one Profile into 20 placeholders in
     * column order.
     */
    public final InsertionAdapter<Profile> insertionAdapter;

    /**
     * Holds the UPDATE statement, whose 21 placeholders are the 20 columns followed by the id used
     * to find the row.
     */
    public final EntityDeletionOrUpdateAdapter<Profile> updateAdapter;

    /**
     * Reusable DELETE statement with a single placeholder for the id.
     */
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Each holder overrides createQuery with its SQL, and the insert and update holders also
     * override bind to copy a Profile into the placeholders.
     */
    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter<Profile>(database) {
            @Override
            public String createQuery() {
                // Placeholders follow the column list, so bind must use index 1 for id through
                // index 20 for userOrder. nullif writes an id of 0 as NULL, so a Profile that
                // still has id 0 is stored without an explicit id. If id is an INTEGER PRIMARY KEY
                // column, SQLite then picks the key. OR ABORT makes a constraint violation fail
                // the statement with an exception instead of replacing the existing row.
                return "INSERT OR ABORT INTO `Profile` (`id`,`name`,`host`,`remotePort`,`password`,`method`,`route`,`remoteDns`,`proxyApps`,`bypass`,`udpdns`,`ipv6`,`metered`,`individual`,`plugin`,`udpFallback`,`subscription`,`tx`,`rx`,`userOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Profile value) {
                // Reused for every boolean and for the subscription code, since each of them is
                // bound as a long.
                long _tmp;
                // The raw id is bound even when it is 0; the nullif in the query, not this line,
                // turns that case into NULL.
                stmt.bindLong(1, value.getId());
                // Android's bindString does not accept null, so every nullable text field goes
                // through this isNull-style split and binds NULL instead. Readers then turn that
                // NULL back into a null field.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getHost() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHost());
                }
                // remotePort is a primitive int widened to long, so it needs no null branch.
                stmt.bindLong(4, value.getRemotePort());
                if (value.getPassword() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPassword());
                }
                if (value.getMethod() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMethod());
                }
                if (value.getRoute() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRoute());
                }
                if (value.getRemoteDns() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemoteDns());
                }
                // Flags are stored as 1 for true and 0 for false. The readers decode with != 0, so
                // a flag written as true always reads back as true.
                _tmp = value.getProxyApps() ? 1L : 0L;
                stmt.bindLong(9, _tmp);
                _tmp = value.getBypass() ? 1L : 0L;
                stmt.bindLong(10, _tmp);
                _tmp = value.getUdpdns() ? 1L : 0L;
                stmt.bindLong(11, _tmp);
                _tmp = value.getIpv6() ? 1L : 0L;
                stmt.bindLong(12, _tmp);
                _tmp = value.getMetered() ? 1L : 0L;
                stmt.bindLong(13, _tmp);
                if (value.getIndividual() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIndividual());
                }
                if (value.getPlugin() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPlugin());
                }
                // udpFallback is a nullable Long: null becomes a NULL column, and any other value
                // is unboxed for bindLong.
                if (value.getUdpFallback() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getUdpFallback());
                }
                // The subscription must not be null. checkNotNull throws a NullPointerException
                // with the message "status" before column 17 is bound.
                Profile.SubscriptionStatus status = value.getSubscription();
                Intrinsics.checkNotNull(status, "status");
                // The status is stored as the integer from getPersistedValue, which the readers
                // map back with fromPersistedValue.
                _tmp = status.getPersistedValue();
                stmt.bindLong(17, _tmp);
                // tx and rx are primitive longs and are bound unchanged.
                stmt.bindLong(18, value.getTx());
                stmt.bindLong(19, value.getRx());
                // userOrder is the sort key that getAllOrdered orders by.
                stmt.bindLong(20, value.getUserOrder());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Profile>(database) {
            @Override
            public String createQuery() {
                // The SET list mirrors the insert's column order, and the extra placeholder
                // selects the row. SET id reuses the same id, so the row keeps its key. If no row
                // has that id, nothing changes. There is no nullif here, so an id of 0 only
                // matches a row whose stored id is 0.
                return "UPDATE OR ABORT `Profile` SET `id` = ?,`name` = ?,`host` = ?,`remotePort` = ?,`password` = ?,`method` = ?,`route` = ?,`remoteDns` = ?,`proxyApps` = ?,`bypass` = ?,`udpdns` = ?,`ipv6` = ?,`metered` = ?,`individual` = ?,`plugin` = ?,`udpFallback` = ?,`subscription` = ?,`tx` = ?,`rx` = ?,`userOrder` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Profile value) {
                long _tmp;
                // Same binding sequence as the insert. A column change must be made in both bind
                // methods and in both query strings, or every later placeholder shifts by one.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getHost() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getHost());
                }
                stmt.bindLong(4, value.getRemotePort());
                if (value.getPassword() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPassword());
                }
                if (value.getMethod() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMethod());
                }
                if (value.getRoute() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRoute());
                }
                if (value.getRemoteDns() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemoteDns());
                }
                _tmp = value.getProxyApps() ? 1L : 0L;
                stmt.bindLong(9, _tmp);
                _tmp = value.getBypass() ? 1L : 0L;
                stmt.bindLong(10, _tmp);
                _tmp = value.getUdpdns() ? 1L : 0L;
                stmt.bindLong(11, _tmp);
                _tmp = value.getIpv6() ? 1L : 0L;
                stmt.bindLong(12, _tmp);
                _tmp = value.getMetered() ? 1L : 0L;
                stmt.bindLong(13, _tmp);
                if (value.getIndividual() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIndividual());
                }
                if (value.getPlugin() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPlugin());
                }
                if (value.getUdpFallback() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getUdpFallback());
                }
                // As in the insert, a null subscription throws before the statement runs, leaving
                // the row untouched.
                Profile.SubscriptionStatus status = value.getSubscription();
                Intrinsics.checkNotNull(status, "status");
                _tmp = status.getPersistedValue();
                stmt.bindLong(17, _tmp);
                stmt.bindLong(18, value.getTx());
                stmt.bindLong(19, value.getRx());
                // Index 20 is the last SET value; index 21 follows for the WHERE clause.
                stmt.bindLong(20, value.getUserOrder());
                // id for the WHERE clause
                stmt.bindLong(21, value.getId());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on id only, so an id that is not present deletes nothing.
                return "DELETE FROM `Profile` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Looks up one Profile by id and returns null when the query yields no row. Only the first row
     * of the cursor is read.
     */
    @Override
    public Profile getById(long id) {
        final String __sql = "SELECT * FROM `Profile` WHERE `id` = ?";
        // acquire takes a pooled query object sized for one argument. It must be released
        // afterwards, which the finally block does even when reading throws.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int __argIndex = 1;
        // Argument indices start at 1, as SQLite numbers its placeholders.
        __statement.bindLong(__argIndex, id);
        // Room throws IllegalStateException here when the call comes from a coroutine context
        // inherited from a suspending transaction while not inside that transaction.
        this.database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is returned. The null signal means this query
        // cannot be cancelled.
        final Cursor __cursor = DBUtil.query(database, __statement, false, null);
        Profile result = null;
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // does not depend on the column order SELECT * returns. CursorUtil.getColumnIndex
            // gives -1 for a name the result lacks.
            final int __cursorIndexOfId = CursorUtil.getColumnIndex(__cursor, "id");
            final int __cursorIndexOfName = CursorUtil.getColumnIndex(__cursor, "name");
            final int __cursorIndexOfHost = CursorUtil.getColumnIndex(__cursor, "host");
            final int __cursorIndexOfRemotePort = CursorUtil.getColumnIndex(__cursor, "remotePort");
            final int __cursorIndexOfPassword = CursorUtil.getColumnIndex(__cursor, "password");
            final int __cursorIndexOfMethod = CursorUtil.getColumnIndex(__cursor, "method");
            final int __cursorIndexOfRoute = CursorUtil.getColumnIndex(__cursor, "route");
            final int __cursorIndexOfRemoteDns = CursorUtil.getColumnIndex(__cursor, "remoteDns");
            final int __cursorIndexOfProxyApps = CursorUtil.getColumnIndex(__cursor, "proxyApps");
            final int __cursorIndexOfBypass = CursorUtil.getColumnIndex(__cursor, "bypass");
            final int __cursorIndexOfUdpdns = CursorUtil.getColumnIndex(__cursor, "udpdns");
            final int __cursorIndexOfIpv6 = CursorUtil.getColumnIndex(__cursor, "ipv6");
            final int __cursorIndexOfMetered = CursorUtil.getColumnIndex(__cursor, "metered");
            final int __cursorIndexOfIndividual = CursorUtil.getColumnIndex(__cursor, "individual");
            final int __cursorIndexOfPlugin = CursorUtil.getColumnIndex(__cursor, "plugin");
            final int __cursorIndexOfUdpFallback = CursorUtil.getColumnIndex(__cursor, "udpFallback");
            // Holds the index of the subscription column, the one written from getPersistedValue.
            final int __cursorIndexOfStatus = CursorUtil.getColumnIndex(__cursor, "subscription");
            final int __cursorIndexOfTx = CursorUtil.getColumnIndex(__cursor, "tx");
            final int __cursorIndexOfRx = CursorUtil.getColumnIndex(__cursor, "rx");
            final int __cursorIndexOfUserOrder = CursorUtil.getColumnIndex(__cursor, "userOrder");
            // moveToFirst is false on an empty result, which leaves result null.
            if (__cursor.moveToFirst()) {
                final Profile _tmpAccount;
                final String _tmp;
                // The Profile is created with its no-argument constructor and filled one setter at
                // a time, in the same column order as the insert binds.
                _tmpAccount = new Profile();
                final long _tmpId;
                _tmpId = __cursor.getLong(__cursorIndexOfId);
                _tmpAccount.setId(_tmpId);
                // Each text column is checked with isNull first, so a stored NULL becomes a null
                // field and does not depend on how getString treats NULL.
                if (__cursor.isNull(__cursorIndexOfName)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(__cursorIndexOfName);
                }
                _tmpAccount.setName(_tmp);
                final String _tmp_1;
                if (__cursor.isNull(__cursorIndexOfHost)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __cursor.getString(__cursorIndexOfHost);
                }
                _tmpAccount.setHost(_tmp_1);
                final int _tmpRemotePort;
                // Read with getInt to match the int field, mirroring the widening done on write.
                _tmpRemotePort = __cursor.getInt(__cursorIndexOfRemotePort);
                _tmpAccount.setRemotePort(_tmpRemotePort);
                final String _tmp_2;
                if (__cursor.isNull(__cursorIndexOfPassword)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __cursor.getString(__cursorIndexOfPassword);
                }
                _tmpAccount.setPassword(_tmp_2);
                final String _tmp_3;
                if (__cursor.isNull(__cursorIndexOfMethod)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = __cursor.getString(__cursorIndexOfMethod);
                }
                _tmpAccount.setMethod(_tmp_3);
                final String _tmp_4;
                if (__cursor.isNull(__cursorIndexOfRoute)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = __cursor.getString(__cursorIndexOfRoute);
                }
                _tmpAccount.setRoute(_tmp_4);
                final String _tmp_5;
                if (__cursor.isNull(__cursorIndexOfRemoteDns)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = __cursor.getString(__cursorIndexOfRemoteDns);
                }
                _tmpAccount.setRemoteDns(_tmp_5);
                final boolean _tmpProxyApps;
                final int _tmp_6;
                // Any nonzero integer decodes as true: 1 and 2 both give true, and only 0 gives
                // false.
                _tmp_6 = __cursor.getInt(__cursorIndexOfProxyApps);
                _tmpProxyApps = _tmp_6 != 0;
                _tmpAccount.setProxyApps(_tmpProxyApps);
                final boolean _tmpBypass;
                final int _tmp_7;
                _tmp_7 = __cursor.getInt(__cursorIndexOfBypass);
                _tmpBypass = _tmp_7 != 0;
                _tmpAccount.setBypass(_tmpBypass);
                final boolean _tmpUdpdns;
                final int _tmp_8;
                _tmp_8 = __cursor.getInt(__cursorIndexOfUdpdns);
                _tmpUdpdns = _tmp_8 != 0;
                _tmpAccount.setUdpdns(_tmpUdpdns);
                final boolean _tmpIpv6;
                final int _tmp_9;
                _tmp_9 = __cursor.getInt(__cursorIndexOfIpv6);
                _tmpIpv6 = _tmp_9 != 0;
                _tmpAccount.setIpv6(_tmpIpv6);
                final boolean _tmpMetered;
                final int _tmp_10;
                _tmp_10 = __cursor.getInt(__cursorIndexOfMetered);
                _tmpMetered = _tmp_10 != 0;
                _tmpAccount.setMetered(_tmpMetered);
                final String _tmp_11;
                if (__cursor.isNull(__cursorIndexOfIndividual)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = __cursor.getString(__cursorIndexOfIndividual);
                }
                _tmpAccount.setIndividual(_tmp_11);
                final String _tmp_12;
                if (__cursor.isNull(__cursorIndexOfPlugin)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = __cursor.getString(__cursorIndexOfPlugin);
                }
                _tmpAccount.setPlugin(_tmp_12);
                final Long _tmpUdpFallback;
                // udpFallback keeps NULL as a null Long, because a plain getLong has no way to
                // express absence.
                if (__cursor.isNull(__cursorIndexOfUdpFallback)) {
                    _tmpUdpFallback = null;
                } else {
                    _tmpUdpFallback = __cursor.getLong(__cursorIndexOfUdpFallback);
                }
                _tmpAccount.setUdpFallback(_tmpUdpFallback);
                final Profile.SubscriptionStatus _tmpStatus;
                final int _tmp_13;
                _tmp_13 = __cursor.getInt(__cursorIndexOfStatus);
                // The stored integer is handed to fromPersistedValue, the inverse of the
                // getPersistedValue call used on write.
                _tmpStatus = Profile.SubscriptionStatus.fromPersistedValue(_tmp_13);
                _tmpAccount.setSubscription(_tmpStatus);
                final long _tmpTx;
                _tmpTx = __cursor.getLong(__cursorIndexOfTx);
                _tmpAccount.setTx(_tmpTx);
                final long _tmpRx;
                _tmpRx = __cursor.getLong(__cursorIndexOfRx);
                _tmpAccount.setRx(_tmpRx);
                final long _tmpUserOrder;
                _tmpUserOrder = __cursor.getLong(__cursorIndexOfUserOrder);
                _tmpAccount.setUserOrder(_tmpUserOrder);
                // Assigned only after every column is read, so an exception partway through
                // returns nothing, while the finally block still cleans up.
                result = _tmpAccount;
            }
        } finally {
            // The cursor is closed first and then the pooled query is released for reuse; both
            // happen on every path out of the try.
            __cursor.close();
            __statement.release();
        }
        return result;
    }

    /**
     * Returns every Profile whose stored subscription value is not 2, sorted by userOrder
     * ascending. The result is a new list, empty rather than null when nothing matches.
     */
    @Override
    public List<Profile> getAllOrdered() {
        // SQLite column names are case-insensitive, so `Subscription` refers to the subscription
        // column. A row whose subscription is NULL is also left out, because NULL != 2 is not true
        // in SQL. Rows with equal userOrder come back in no guaranteed order.
        final String __sql = "SELECT * FROM `Profile` WHERE `Subscription` != 2 ORDER BY `userOrder`";
        // The query has no placeholders, so the pooled query is acquired with zero arguments.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        // Same coroutine-transaction guard as getById, run before the cursor is opened.
        this.database.assertNotSuspendingTransaction();
        final Cursor __cursor = DBUtil.query(database, __statement, false, null);
        ArrayList<Profile> list;
        try {
            // Indices are resolved once for the whole result instead of once per row, and are then
            // reused for every row in the loop.
            final int __cursorIndexOfId = CursorUtil.getColumnIndex(__cursor, "id");
            final int __cursorIndexOfName = CursorUtil.getColumnIndex(__cursor, "name");
            final int __cursorIndexOfHost = CursorUtil.getColumnIndex(__cursor, "host");
            final int __cursorIndexOfRemotePort = CursorUtil.getColumnIndex(__cursor, "remotePort");
            final int __cursorIndexOfPassword = CursorUtil.getColumnIndex(__cursor, "password");
            final int __cursorIndexOfMethod = CursorUtil.getColumnIndex(__cursor, "method");
            final int __cursorIndexOfRoute = CursorUtil.getColumnIndex(__cursor, "route");
            final int __cursorIndexOfRemoteDns = CursorUtil.getColumnIndex(__cursor, "remoteDns");
            final int __cursorIndexOfProxyApps = CursorUtil.getColumnIndex(__cursor, "proxyApps");
            final int __cursorIndexOfBypass = CursorUtil.getColumnIndex(__cursor, "bypass");
            final int __cursorIndexOfUdpdns = CursorUtil.getColumnIndex(__cursor, "udpdns");
            final int __cursorIndexOfIpv6 = CursorUtil.getColumnIndex(__cursor, "ipv6");
            final int __cursorIndexOfMetered = CursorUtil.getColumnIndex(__cursor, "metered");
            final int __cursorIndexOfIndividual = CursorUtil.getColumnIndex(__cursor, "individual");
            final int __cursorIndexOfPlugin = CursorUtil.getColumnIndex(__cursor, "plugin");
            final int __cursorIndexOfUdpFallback = CursorUtil.getColumnIndex(__cursor, "udpFallback");
            final int __cursorIndexOfStatus = CursorUtil.getColumnIndex(__cursor, "subscription");
            final int __cursorIndexOfTx = CursorUtil.getColumnIndex(__cursor, "tx");
            final int __cursorIndexOfRx = CursorUtil.getColumnIndex(__cursor, "rx");
            final int __cursorIndexOfUserOrder = CursorUtil.getColumnIndex(__cursor, "userOrder");
            // Presizing with getCount avoids regrowing the list. The cursor starts before the
            // first row, so moveToNext visits each row exactly once.
            list = new ArrayList<Profile>(__cursor.getCount());
            while (__cursor.moveToNext()) {
                final Profile _item;
                final String _tmp;
                // A fresh Profile is built for each row, so no two list entries share an object.
                _item = new Profile();
                final long _tmpId;
                _tmpId = __cursor.getLong(__cursorIndexOfId);
                _item.setId(_tmpId);
                if (__cursor.isNull(__cursorIndexOfName)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(__cursorIndexOfName);
                }
                _item.setName(_tmp);
                final String _tmp_1;
                if (__cursor.isNull(__cursorIndexOfHost)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __cursor.getString(__cursorIndexOfHost);
                }
                _item.setHost(_tmp_1);
                final int _tmpRemotePort;
                _tmpRemotePort = __cursor.getInt(__cursorIndexOfRemotePort);
                _item.setRemotePort(_tmpRemotePort);
                final String _tmp_2;
                if (__cursor.isNull(__cursorIndexOfPassword)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __cursor.getString(__cursorIndexOfPassword);
                }
                _item.setPassword(_tmp_2);
                final String _tmp_3;
                if (__cursor.isNull(__cursorIndexOfMethod)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = __cursor.getString(__cursorIndexOfMethod);
                }
                _item.setMethod(_tmp_3);
                final String _tmp_4;
                if (__cursor.isNull(__cursorIndexOfRoute)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = __cursor.getString(__cursorIndexOfRoute);
                }
                _item.setRoute(_tmp_4);
                final String _tmp_5;
                if (__cursor.isNull(__cursorIndexOfRemoteDns)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = __cursor.getString(__cursorIndexOfRemoteDns);
                }
                _item.setRemoteDns(_tmp_5);
                final boolean _tmpProxyApps;
                final int _tmp_6;
                _tmp_6 = __cursor.getInt(__cursorIndexOfProxyApps);
                // Same 1/0 decoding as getById; the reader and both bind methods must change
                // together if this encoding changes.
                _tmpProxyApps = _tmp_6 != 0;
                _item.setProxyApps(_tmpProxyApps);
                final boolean _tmpBypass;
                final int _tmp_7;
                _tmp_7 = __cursor.getInt(__cursorIndexOfBypass);
                _tmpBypass = _tmp_7 != 0;
                _item.setBypass(_tmpBypass);
                final boolean _tmpUdpdns;
                final int _tmp_8;
                _tmp_8 = __cursor.getInt(__cursorIndexOfUdpdns);
                _tmpUdpdns = _tmp_8 != 0;
                _item.setUdpdns(_tmpUdpdns);
                final boolean _tmpIpv6;
                final int _tmp_9;
                _tmp_9 = __cursor.getInt(__cursorIndexOfIpv6);
                _tmpIpv6 = _tmp_9 != 0;
                _item.setIpv6(_tmpIpv6);
                final boolean _tmpMetered;
                final int _tmp_10;
                _tmp_10 = __cursor.getInt(__cursorIndexOfMetered);
                _tmpMetered = _tmp_10 != 0;
                _item.setMetered(_tmpMetered);
                final String _tmp_11;
                if (__cursor.isNull(__cursorIndexOfIndividual)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = __cursor.getString(__cursorIndexOfIndividual);
                }
                _item.setIndividual(_tmp_11);
                final String _tmp_12;
                if (__cursor.isNull(__cursorIndexOfPlugin)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = __cursor.getString(__cursorIndexOfPlugin);
                }
                _item.setPlugin(_tmp_12);
                final Long _tmpUdpFallback;
                if (__cursor.isNull(__cursorIndexOfUdpFallback)) {
                    _tmpUdpFallback = null;
                } else {
                    // A non-NULL udpFallback is boxed into a Long; NULL stays null.
                    _tmpUdpFallback = __cursor.getLong(__cursorIndexOfUdpFallback);
                }
                _item.setUdpFallback(_tmpUdpFallback);
                final Profile.SubscriptionStatus _tmpStatus;
                final int _tmp_13;
                _tmp_13 = __cursor.getInt(__cursorIndexOfStatus);
                // Each row's raw subscription integer goes through fromPersistedValue, as in
                // getById.
                _tmpStatus = Profile.SubscriptionStatus.fromPersistedValue(_tmp_13);
                _item.setSubscription(_tmpStatus);
                final long _tmpTx;
                _tmpTx = __cursor.getLong(__cursorIndexOfTx);
                _item.setTx(_tmpTx);
                final long _tmpRx;
                _tmpRx = __cursor.getLong(__cursorIndexOfRx);
                _item.setRx(_tmpRx);
                final long _tmpUserOrder;
                _tmpUserOrder = __cursor.getLong(__cursorIndexOfUserOrder);
                _item.setUserOrder(_tmpUserOrder);
                // Rows are appended in cursor order, so the list keeps the userOrder sort from the
                // query.
                list.add(_item);
            }
        } finally {
            // Runs even if a row fails to map, so this method never leaves the cursor open or the
            // query unreleased.
            __cursor.close();
            __statement.release();
        }
        return list;
    }

    /**
     * Returns every row with no filter, including the rows getAllOrdered leaves out. With no ORDER
     * BY, the order is whatever SQLite produces.
     */
    @Override
    public List<Profile> getAll() {
        final String __sql = "SELECT * FROM `Profile`";
        // Zero arguments, since the statement has no placeholders.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        // The guard runs before the query, so a misplaced call fails without touching the
        // database.
        this.database.assertNotSuspendingTransaction();
        final Cursor __cursor = DBUtil.query(database, __statement, false, null);
        ArrayList<Profile> list;
        try {
            // The same name lookups as the other readers. A column rename in the table must be
            // reflected here, in the other two readers and in both write queries.
            final int __cursorIndexOfId = CursorUtil.getColumnIndex(__cursor, "id");
            final int __cursorIndexOfName = CursorUtil.getColumnIndex(__cursor, "name");
            final int __cursorIndexOfHost = CursorUtil.getColumnIndex(__cursor, "host");
            final int __cursorIndexOfRemotePort = CursorUtil.getColumnIndex(__cursor, "remotePort");
            final int __cursorIndexOfPassword = CursorUtil.getColumnIndex(__cursor, "password");
            final int __cursorIndexOfMethod = CursorUtil.getColumnIndex(__cursor, "method");
            final int __cursorIndexOfRoute = CursorUtil.getColumnIndex(__cursor, "route");
            final int __cursorIndexOfRemoteDns = CursorUtil.getColumnIndex(__cursor, "remoteDns");
            final int __cursorIndexOfProxyApps = CursorUtil.getColumnIndex(__cursor, "proxyApps");
            final int __cursorIndexOfBypass = CursorUtil.getColumnIndex(__cursor, "bypass");
            final int __cursorIndexOfUdpdns = CursorUtil.getColumnIndex(__cursor, "udpdns");
            final int __cursorIndexOfIpv6 = CursorUtil.getColumnIndex(__cursor, "ipv6");
            final int __cursorIndexOfMetered = CursorUtil.getColumnIndex(__cursor, "metered");
            final int __cursorIndexOfIndividual = CursorUtil.getColumnIndex(__cursor, "individual");
            final int __cursorIndexOfPlugin = CursorUtil.getColumnIndex(__cursor, "plugin");
            final int __cursorIndexOfUdpFallback = CursorUtil.getColumnIndex(__cursor, "udpFallback");
            final int __cursorIndexOfStatus = CursorUtil.getColumnIndex(__cursor, "subscription");
            final int __cursorIndexOfTx = CursorUtil.getColumnIndex(__cursor, "tx");
            final int __cursorIndexOfRx = CursorUtil.getColumnIndex(__cursor, "rx");
            final int __cursorIndexOfUserOrder = CursorUtil.getColumnIndex(__cursor, "userOrder");
            // The capacity matches the row count, so an empty table yields an empty list with no
            // rows visited.
            list = new ArrayList<Profile>(__cursor.getCount());
            while (__cursor.moveToNext()) {
                final Profile _item;
                final String _tmp;
                // Each row gets its own Profile, filled through setters in the same order as the
                // other readers.
                _item = new Profile();
                final long _tmpId;
                _tmpId = __cursor.getLong(__cursorIndexOfId);
                _item.setId(_tmpId);
                if (__cursor.isNull(__cursorIndexOfName)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(__cursorIndexOfName);
                }
                _item.setName(_tmp);
                final String _tmp_1;
                if (__cursor.isNull(__cursorIndexOfHost)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __cursor.getString(__cursorIndexOfHost);
                }
                _item.setHost(_tmp_1);
                final int _tmpRemotePort;
                _tmpRemotePort = __cursor.getInt(__cursorIndexOfRemotePort);
                _item.setRemotePort(_tmpRemotePort);
                final String _tmp_2;
                if (__cursor.isNull(__cursorIndexOfPassword)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __cursor.getString(__cursorIndexOfPassword);
                }
                _item.setPassword(_tmp_2);
                final String _tmp_3;
                if (__cursor.isNull(__cursorIndexOfMethod)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = __cursor.getString(__cursorIndexOfMethod);
                }
                _item.setMethod(_tmp_3);
                final String _tmp_4;
                if (__cursor.isNull(__cursorIndexOfRoute)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = __cursor.getString(__cursorIndexOfRoute);
                }
                _item.setRoute(_tmp_4);
                final String _tmp_5;
                if (__cursor.isNull(__cursorIndexOfRemoteDns)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = __cursor.getString(__cursorIndexOfRemoteDns);
                }
                _item.setRemoteDns(_tmp_5);
                final boolean _tmpProxyApps;
                final int _tmp_6;
                _tmp_6 = __cursor.getInt(__cursorIndexOfProxyApps);
                // Stored flags decode with != 0, matching the 1/0 written by the bind methods.
                _tmpProxyApps = _tmp_6 != 0;
                _item.setProxyApps(_tmpProxyApps);
                final boolean _tmpBypass;
                final int _tmp_7;
                _tmp_7 = __cursor.getInt(__cursorIndexOfBypass);
                _tmpBypass = _tmp_7 != 0;
                _item.setBypass(_tmpBypass);
                final boolean _tmpUdpdns;
                final int _tmp_8;
                _tmp_8 = __cursor.getInt(__cursorIndexOfUdpdns);
                _tmpUdpdns = _tmp_8 != 0;
                _item.setUdpdns(_tmpUdpdns);
                final boolean _tmpIpv6;
                final int _tmp_9;
                _tmp_9 = __cursor.getInt(__cursorIndexOfIpv6);
                _tmpIpv6 = _tmp_9 != 0;
                _item.setIpv6(_tmpIpv6);
                final boolean _tmpMetered;
                final int _tmp_10;
                _tmp_10 = __cursor.getInt(__cursorIndexOfMetered);
                _tmpMetered = _tmp_10 != 0;
                _item.setMetered(_tmpMetered);
                final String _tmp_11;
                if (__cursor.isNull(__cursorIndexOfIndividual)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = __cursor.getString(__cursorIndexOfIndividual);
                }
                _item.setIndividual(_tmp_11);
                final String _tmp_12;
                if (__cursor.isNull(__cursorIndexOfPlugin)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = __cursor.getString(__cursorIndexOfPlugin);
                }
                _item.setPlugin(_tmp_12);
                final Long _tmpUdpFallback;
                if (__cursor.isNull(__cursorIndexOfUdpFallback)) {
                    _tmpUdpFallback = null;
                } else {
                    _tmpUdpFallback = __cursor.getLong(__cursorIndexOfUdpFallback);
                }
                _item.setUdpFallback(_tmpUdpFallback);
                final Profile.SubscriptionStatus _tmpStatus;
                final int _tmp_13;
                _tmp_13 = __cursor.getInt(__cursorIndexOfStatus);
                // Maps the stored subscription integer back to a SubscriptionStatus, as in the
                // other readers.
                _tmpStatus = Profile.SubscriptionStatus.fromPersistedValue(_tmp_13);
                _item.setSubscription(_tmpStatus);
                final long _tmpTx;
                _tmpTx = __cursor.getLong(__cursorIndexOfTx);
                _item.setTx(_tmpTx);
                final long _tmpRx;
                _tmpRx = __cursor.getLong(__cursorIndexOfRx);
                _item.setRx(_tmpRx);
                final long _tmpUserOrder;
                _tmpUserOrder = __cursor.getLong(__cursorIndexOfUserOrder);
                _item.setUserOrder(_tmpUserOrder);
                // Entries are appended in the order the cursor yields rows, with no sorting
                // applied here.
                list.add(_item);
            }
        } finally {
            // Cleanup runs on every path, returning the pooled query even when mapping a row
            // throws.
            __cursor.close();
            __statement.release();
        }
        return list;
    }
}
