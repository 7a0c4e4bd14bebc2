/*
 * Builds a filtered SELECT over the workspec table, runs it, and turns each row into a WorkInfo
 * pojo with its tags and progress, then maps the list through WorkSpec.WORK_INFO_MAPPER. The
 * state, id, tag and name filters are joined with AND; an empty list adds no clause, so a filter
 * with all lists empty selects every row. The cursor is read twice: the first pass collects the
 * distinct ids, tags and progress are then loaded per id from their DAOs, and the second pass
 * builds one pojo per row.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkSpecLoader extends StatusTask {
    public final WorkManagerImpl workManager;
    public final WorkFilter filter;

    public WorkSpecLoader(WorkManagerImpl workManager, WorkFilter filter) {
        super();
        this.workManager = workManager;
        this.filter = filter;
    }

    /**
     * Example: states [ENQUEUED] and tags ["a","b"] build SELECT * FROM workspec WHERE state IN
     * (?) AND id IN (SELECT work_spec_id FROM worktag WHERE tag IN (?,?)); with the arguments
     * [ENQUEUED's int code, "a", "b"].
     */
    @Override
    public Object loadWorkSpecs() {
        WorkDatabase workDatabase = workManager.getWorkDatabase();

        List<Object> arguments = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder("SELECT * FROM workspec");
        // The prefix starts as WHERE, and each added clause switches it to AND, so only the first
        // clause opens the WHERE.
        String prefix = " WHERE";
        List<WorkInfo.State> states = filter.states;
        if (!states.isEmpty()) {
            List<Integer> stateIds = new ArrayList<>(states.size());
            for (WorkInfo.State state : states) {
                // States are bound as the integer codes the table stores.
                stateIds.add(WorkTypeConverters.stateToInt(state));
            }
            queryBuilder.append(prefix);
            queryBuilder.append(" state IN (");
            int stateSize = stateIds.size();
            StringUtil.appendPlaceholders(queryBuilder, stateSize);
            queryBuilder.append(")");
            arguments.addAll(stateIds);
            prefix = " AND";
        }
        List<UUID> ids = filter.ids;
        if (!ids.isEmpty()) {
            List<String> stringIds = new ArrayList<>(ids.size());
            for (UUID id : ids) {
                // Ids are bound as their string form to match the id column.
                stringIds.add(id.toString());
            }
            queryBuilder.append(prefix);
            queryBuilder.append(" id IN (");
            int idSize = ids.size();
            StringUtil.appendPlaceholders(queryBuilder, idSize);
            queryBuilder.append(")");
            arguments.addAll(stringIds);
            prefix = " AND";
        }
        List<String> tags = filter.tags;
        if (!tags.isEmpty()) {
            queryBuilder.append(prefix);
            // Tags and names are matched through subqueries on their link tables instead of joins,
            // so a row appears once even if several of its tags match.
            queryBuilder.append(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN (");
            StringUtil.appendPlaceholders(queryBuilder, tags.size());
            queryBuilder.append("))");
            arguments.addAll(tags);
            prefix = " AND";
        }
        List<String> names = filter.names;
        if (!names.isEmpty()) {
            queryBuilder.append(prefix);
            queryBuilder.append(" id IN (SELECT work_spec_id FROM workname WHERE name IN (");
            StringUtil.appendPlaceholders(queryBuilder, names.size());
            queryBuilder.append("))");
            arguments.addAll(names);
        }
        queryBuilder.append(";");
        // Arguments are in the same order as the placeholders were appended: states, ids, tags,
        // then names.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryBuilder.toString(), arguments.toArray());
        // Room throws here when called on the main thread.
        workDatabase.assertNotMainThread();
        // Runs the query without a cancellation signal; the cursor must be closed, which the
        // finally block below does.
        Cursor cursor = DBUtil.query(workDatabase, query, true, null);
        List<WorkSpec.WorkInfoPojo> workInfos;
        try {
            // getColumnIndex gives -1 for a missing column, and the matching pojo field is then
            // left unset.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int stateIndex = CursorUtil.getColumnIndex(cursor, "state");
            int outputIndex = CursorUtil.getColumnIndex(cursor, "output");
            int runAttemptCountIndex = CursorUtil.getColumnIndex(cursor, "run_attempt_count");
            // Keyed by id, so rows with the same id share one list; rows with a null id get no
            // entry.
            ArrayMap<String, ArrayList<String>> tagsById = new ArrayMap<>();
            ArrayMap<String, ArrayList<Data>> progressById = new ArrayMap<>();
            // first pass: collect the ids whose tags and progress are fetched below
            while (cursor.moveToNext()) {
                if (!cursor.isNull(idIndex)) {
                    String id = cursor.getString(idIndex);
                    if (tagsById.get(id) == null) {
                        tagsById.put(id, new ArrayList<>());
                    }
                }
                if (!cursor.isNull(idIndex)) {
                    String id = cursor.getString(idIndex);
                    if (progressById.get(id) == null) {
                        progressById.put(id, new ArrayList<>());
                    }
                }
            }
            // Rewinds to before the first row so that the second pass's moveToNext starts at row
            // 0.
            cursor.moveToPosition(-1);
            // Both maps are filled before the second pass reads the lists back by id.
            for (String id : tagsById.keySet()) {
                // Runs one tag query and one progress query per distinct id, with all lists filled
                // before they are read back.
                tagsById.get(id).addAll(workDatabase.workTagDao().getTagsForWorkSpecId(id));
                Data progress = workDatabase.workProgressDao().getProgressForWorkSpecId(id);
                if (progress != null) {
                    // Each progress list holds at most one Data; if an id has no progress, its
                    // list stays empty.
                    progressById.get(id).add(progress);
                }
            }
            workInfos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ArrayList<String> rowTags;
                if (!cursor.isNull(idIndex)) {
                    rowTags = tagsById.get(cursor.getString(idIndex));
                } else {
                    rowTags = null;
                }
                // A row with a null id, or an id with no entry, gets fresh empty lists instead of
                // null.
                if (rowTags == null) {
                    rowTags = new ArrayList<>();
                }
                ArrayList<Data> rowProgress;
                if (!cursor.isNull(idIndex)) {
                    rowProgress = progressById.get(cursor.getString(idIndex));
                } else {
                    rowProgress = null;
                }
                if (rowProgress == null) {
                    rowProgress = new ArrayList<>();
                }
                WorkSpec.WorkInfoPojo workInfo = new WorkSpec.WorkInfoPojo();
                if (idIndex != -1) {
                    workInfo.id = cursor.getString(idIndex);
                }
                if (stateIndex != -1) {
                    workInfo.state = WorkTypeConverters.intToState(cursor.getInt(stateIndex));
                }
                if (outputIndex != -1) {
                    // The output column is a serialized Data blob, decoded here.
                    workInfo.output = Data.fromByteArray(cursor.getBlob(outputIndex));
                }
                if (runAttemptCountIndex != -1) {
                    workInfo.runAttemptCount = cursor.getInt(runAttemptCountIndex);
                }
                workInfo.tags = rowTags;
                workInfo.progress = rowProgress;
                workInfos.add(workInfo);
            }
        } finally {
            // Closed even when a DAO call or decoding throws.
            cursor.close();
        }
        // The pojos are in cursor order when they are handed to the mapper.
        return WorkSpec.WORK_INFO_MAPPER.apply(workInfos);
    }
}
