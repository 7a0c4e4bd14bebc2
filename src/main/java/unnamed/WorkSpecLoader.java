package unnamed;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkSpecLoader extends StatusTask {
    public final WorkManagerHandle database;
    public final WorkFilter spec;

    public WorkSpecLoader(WorkManagerHandle database, WorkFilter spec) {
        super();
        this.database = database;
        this.spec = spec;
    }

    /**
     * Each non-empty filter list adds one IN clause, joined by AND. With every list empty the
     * query is "SELECT * FROM workspec;" and returns all rows. Example: two states and one tag
     * give "... WHERE state IN (two placeholders) AND id IN (SELECT work_spec_id FROM worktag
     * WHERE tag IN (one placeholder));" with arguments [state1, state2, tag].
     */
    @Override
    public Object loadWorkSpecs() {
        androidx.work.impl.model.a workSpecDao = database.workDatabase.workInfoDao();

        WorkFilter filter = spec;

        List<Object> arguments = new ArrayList<>();
        StringBuilder queryBuilder = new StringBuilder("SELECT * FROM workspec");
        // Becomes " AND" after the first clause, so only the first filter added gets WHERE.
        String prefix = " WHERE";
        List<WorkStatus.State> states = filter.states;
        if (!states.isEmpty()) {
            List<Integer> stateIds = new ArrayList<>(states.size());
            for (WorkStatus.State state : states) {
                stateIds.add(WorkStateMapper.stateToInt(state));
            }
            queryBuilder.append(prefix);
            queryBuilder.append(" state IN (");
            int stateSize = stateIds.size();
            PlaceholderUtils.appendPlaceholders(queryBuilder, stateSize);
            queryBuilder.append(")");
            // Arguments are added in the same order as the clauses, so each placeholder binds the
            // right value.
            arguments.addAll(stateIds);
            prefix = " AND";
        }
        List<UUID> ids = filter.ids;
        if (!ids.isEmpty()) {
            List<String> stringIds = new ArrayList<>(ids.size());
            for (UUID id : ids) {
                stringIds.add(id.toString());
            }
            queryBuilder.append(prefix);
            queryBuilder.append(" id IN (");
            int idSize = ids.size();
            PlaceholderUtils.appendPlaceholders(queryBuilder, idSize);
            queryBuilder.append(")");
            arguments.addAll(stringIds);
            prefix = " AND";
        }
        List<String> tags = filter.tags;
        if (!tags.isEmpty()) {
            queryBuilder.append(prefix);
            queryBuilder.append(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN (");
            PlaceholderUtils.appendPlaceholders(queryBuilder, tags.size());
            queryBuilder.append("))");
            arguments.addAll(tags);
            prefix = " AND";
        }
        List<String> names = filter.names;
        if (!names.isEmpty()) {
            queryBuilder.append(prefix);
            queryBuilder.append(" id IN (SELECT work_spec_id FROM workname WHERE name IN (");
            PlaceholderUtils.appendPlaceholders(queryBuilder, names.size());
            queryBuilder.append("))");
            // Names are the last clause, so the prefix need not change here.
            arguments.addAll(names);
        }
        queryBuilder.append(";");
        RawQuery query = new RawQuery(queryBuilder.toString(), arguments.toArray());
        androidx.work.impl.model.b workSpecDaoImpl = (androidx.work.impl.model.b) workSpecDao;
        // Checked before the query runs, not after.
        workSpecDaoImpl.a.ensureQueryAllowed();
        Cursor cursor = DbQueries.query(workSpecDaoImpl.a, query, true, null);
        List<WorkSpec.c> workInfos;
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int stateIndex = CursorUtil.getColumnIndex(cursor, "state");
            int outputIndex = CursorUtil.getColumnIndex(cursor, "output");
            int runAttemptCountIndex = CursorUtil.getColumnIndex(cursor, "run_attempt_count");
            LookupMap<String, ArrayList<String>> tagsById = new LookupMap<>();
            LookupMap<String, ArrayList<androidx.work.b>> progressById = new LookupMap<>();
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
            // Rewinds to before the first row so the second pass's moveToNext starts at row 0.
            cursor.moveToPosition(-1);
            // Both maps are handed to the DAO before the second pass reads the lists back by id.
            workSpecDaoImpl.b(tagsById);
            workSpecDaoImpl.a(progressById);
            workInfos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ArrayList<String> rowTags;
                if (!cursor.isNull(idIndex)) {
                    rowTags = tagsById.get(cursor.getString(idIndex));
                } else {
                    rowTags = null;
                }
                // A row whose id is null or missing from the map gets an empty list, never null.
                if (rowTags == null) {
                    rowTags = new ArrayList<>();
                }
                ArrayList<androidx.work.b> rowProgress;
                if (!cursor.isNull(idIndex)) {
                    rowProgress = progressById.get(cursor.getString(idIndex));
                } else {
                    rowProgress = null;
                }
                if (rowProgress == null) {
                    rowProgress = new ArrayList<>();
                }
                WorkSpec.c workInfo = new WorkSpec.c();
                // A column missing from the result (index -1) leaves that field at its default.
                if (idIndex != -1) {
                    workInfo.a = cursor.getString(idIndex);
                }
                if (stateIndex != -1) {
                    workInfo.b = WorkStateMapper.intToState(cursor.getInt(stateIndex));
                }
                if (outputIndex != -1) {
                    workInfo.c = androidx.work.b.g(cursor.getBlob(outputIndex));
                }
                if (runAttemptCountIndex != -1) {
                    workInfo.d = cursor.getInt(runAttemptCountIndex);
                }
                workInfo.e = rowTags;
                workInfo.f = rowProgress;
                workInfos.add(workInfo);
            }
        } finally {
            // Closed even if mapping a row throws.
            cursor.close();
        }
        return ((WorkSpec.a) WorkSpec.s).apply(workInfos);
    }
}
