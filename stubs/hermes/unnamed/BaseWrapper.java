// Stand-in for the Hermes IPC library's BaseWrapper (xiaofei.library:hermes): whether name is a
// ClassId value (flag) or a class name, and the name.
package unnamed;

import android.os.Parcel;

public class BaseWrapper {
    public boolean flag;
    public String name;

    /** Reads what a subclass's writeToParcel writes first: the flag as an int, then the name. */
    public void readFromParcel(Parcel parcel) {
        this.flag = parcel.readInt() == 1;
        this.name = parcel.readString();
    }
}
