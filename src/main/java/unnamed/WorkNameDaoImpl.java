package unnamed;

import androidx.work.impl.model.WorkName;

/**
 * Room DAO for WorkName rows. INSERT OR IGNORE skips a row that breaks a table constraint instead
 * of failing.
 */
public final class WorkNameDaoImpl implements WorkNameDao {
    public final InsertionAdapter<WorkName> __insertionAdapterOfWorkName;
    public final RoomDatabaseHandle __db;

    public WorkNameDaoImpl(RoomDatabaseHandle roomDatabaseHandle) {
        this.__db = roomDatabaseHandle;
        this.__insertionAdapterOfWorkName = new InsertionAdapter(roomDatabaseHandle) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SqliteStatement supportSQLiteStatement, Object entity) {
                WorkName workName = (WorkName) entity;
                String str = workName.a;
                // Field a binds to column 1 (name) and field b to column 2 (work_spec_id). Null
                // values are bound as SQL NULL.
                if (str == null) {
                    supportSQLiteStatement.delegate.bindNull(1);
                } else {
                    supportSQLiteStatement.delegate.bindString(1, str);
                }
                String str2 = workName.b;
                if (str2 == null) {
                    supportSQLiteStatement.delegate.bindNull(2);
                } else {
                    supportSQLiteStatement.delegate.bindString(2, str2);
                }
            }
        };
    }
}
