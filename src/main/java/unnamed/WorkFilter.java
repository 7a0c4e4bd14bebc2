package unnamed;

import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Which work WorkSpecLoader looks up: every non-empty list narrows the result, an all-empty filter
 * matches all work.
 */
public class WorkFilter {
    public final List<WorkInfo.State> states = new ArrayList<>();
    public final List<UUID> ids = new ArrayList<>();
    public final List<String> tags = new ArrayList<>();
    public final List<String> names = new ArrayList<>();
}
