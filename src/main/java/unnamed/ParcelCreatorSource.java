package unnamed;

import android.os.Parcel;

/**
 * Builds instances of a saved-state class for a SavedStateCreator.
 */
public interface ParcelCreatorSource<T> {
    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
