/*
 * A Room DAO implementation that keeps the database and an insertion adapter, which writes
 * WorkName entities into the WorkName table.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

public final class WorkNameDaoImpl implements WorkNameDao {
    public final InsertionAdapter<WorkName> __insertionAdapterOfWorkName;
    public final RoomDatabase __db;

    public WorkNameDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfWorkName = new InsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a table constraint instead of
                // failing, so a conflicting duplicate is silently dropped.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                // The entity arrives as Object and is cast, so anything other than a WorkName
                // throws ClassCastException.
                WorkName workName = (WorkName) entity;
                String name = workName.name;
                // name binds to column 1 and workSpecId to column 2 (work_spec_id). Null
                // values are bound as SQL NULL.
                if (name == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, name);
                }
                String workSpecId = workName.workSpecId;
                if (workSpecId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, workSpecId);
                }
            }
        };
    }
}
