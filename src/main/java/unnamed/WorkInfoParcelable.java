/*
 * Lets a WorkManager WorkInfo cross a Parcel. writeToParcel writes the id, state, output data,
 * tags, progress and run attempt count in that order, and the Parcel constructor reads them back
 * in the same order to build a new WorkInfo. Both Data payloads go through WorkInfoParcel in each
 * direction, and CREATOR is the hook Android uses to unmarshal.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@SuppressLint("BanParcelableUsage")
public class WorkInfoParcelable implements Parcelable {
    /**
     * Passed to toArray only to fix the element type; toArray allocates a right-sized array.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final Creator<WorkInfoParcelable> CREATOR = new Creator<WorkInfoParcelable>() {
        @Override
        public WorkInfoParcelable createFromParcel(Parcel source) {
            return new WorkInfoParcelable(source);
        }

        @Override
        public WorkInfoParcelable[] newArray(int size) {
            return new WorkInfoParcelable[size];
        }
    };

    @NonNull
    public final WorkInfo workInfo;

    public WorkInfoParcelable(@NonNull WorkInfo workInfo) {
        this.workInfo = workInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The id travels as its string form, which UUID.fromString parses back.
        dest.writeString(workInfo.getId().toString());
        // State is written as an int through WorkTypeConverters, and intToState reverses it on
        // reading.
        dest.writeInt(WorkTypeConverters.stateToInt(workInfo.getState()));
        new WorkInfoParcel(workInfo.getOutputData()).writeToParcel(dest, flags);
        // Tags are copied into a list, then into a String array for the parcel; they are read back
        // in the order written.
        dest.writeStringArray(new ArrayList<>(workInfo.getTags()).toArray(EMPTY_STRING_ARRAY));
        new WorkInfoParcel(workInfo.getProgress()).writeToParcel(dest, flags);
        dest.writeInt(workInfo.getRunAttemptCount());
    }

    /**
     * Reads must match writeToParcel field for field and in the same order; adding a field means
     * adding it at the same position on both sides.
     */
    public WorkInfoParcelable(@NonNull Parcel in) {
        UUID id = UUID.fromString(in.readString());
        WorkInfo.State state = WorkTypeConverters.intToState(in.readInt());

        Data outputData = new WorkInfoParcel(in).data;

        // Arrays.asList gives a fixed-size list backed by the unparceled array.
        List<String> tags = Arrays.asList(in.createStringArray());

        Data progress = new WorkInfoParcel(in).data;

        int runAttemptCount = in.readInt();
        this.workInfo = new WorkInfo(id, state, outputData, tags, progress, runAttemptCount);
    }
}
