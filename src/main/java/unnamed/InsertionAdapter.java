package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter.
 *
 * @param <T> The class handles insertion of objects of the type {@link T}.
 */
public abstract class InsertionAdapter<T> extends SharedSQLiteStatement {

    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds {@code T} into {@code statement}
     *
     * @param statement the insertion statement
     * @param entity the entity to be inserted
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    /**
     * Acquires an insertion {@link SupportSQLiteStatement} for {@code entity}, binds its parameters, and executes it.
     *
     * @param entity the entity to be inserted
     */
    public final void insert(T entity) {
        SupportSQLiteStatement stmt = this.acquire();
        try {
            this.bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            this.release(stmt);
            throw e;
        }
        // Frees the shared statement after a successful insert
        this.release(stmt);
    }

    /**
     * Acquires an insertion {@link SupportSQLiteStatement} for {@code entity}, binds its parameters,
     * executes it, and returns the last inserted row ID.
     *
     * @param entity the entity to be inserted
     * @return the SQL row ID
     */
    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement stmt = this.acquire();
        long rowId;
        try {
            this.bind(stmt, entity);
            rowId = stmt.executeInsert();
        } catch (Throwable e) {
            // As in insert, a failed bind or insert releases the statement before the exception
            // propagates, so no row ID is returned.
            this.release(stmt);
            throw e;
        }
        // Frees the shared statement after a successful insert
        this.release(stmt);
        return rowId;
    }

}
