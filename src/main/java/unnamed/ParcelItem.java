/*
 * Parcelable record that adds a timestamp and a priority to BaseWrapper's flag and name. CREATOR
 * rebuilds it by reading the fields in the order they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem extends BaseWrapper implements Parcelable {
    public long timestamp;
    public int priority;

    public ParcelItem(ParcelItemBuilder builder) {
    }

    public ParcelItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flag is written as an int. readFromParcel reads timestamp and priority right after
        // BaseWrapper.readFromParcel, so that call must consume exactly this int and the name
        // string for the fields to line up.
        parcel.writeInt(this.flag ? 1 : 0);
        parcel.writeString(this.name);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.priority);
    }

    @Override // unnamed.BaseWrapper
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        this.timestamp = parcel.readLong();
        this.priority = parcel.readInt();
    }

    public static final Parcelable.Creator<ParcelItem> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public ParcelItem createFromParcel(Parcel parcel) {
            // This constructor leaves this class's fields at their defaults until readFromParcel
            // fills them.
            ParcelItem item = new ParcelItem(null);
            item.readFromParcel(parcel);
            return item;
        }

        @Override // android.os.Parcelable.Creator
        public ParcelItem[] newArray(int size) {
            return new ParcelItem[size];
        }
    };
}
