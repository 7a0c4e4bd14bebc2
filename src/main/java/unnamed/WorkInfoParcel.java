package unnamed;

import android.os.Parcel;

import androidx.work.Data;

/** Work Data in a Parcel, as WorkInfoParcelable writes and reads it: its bytes as a byte array. */
public class WorkInfoParcel {
    public final Data data;

    public WorkInfoParcel(Data data) {
        this.data = data;
    }

    public WorkInfoParcel(Parcel in) {
        this.data = Data.fromByteArray(in.createByteArray());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data.toByteArray());
    }
}
