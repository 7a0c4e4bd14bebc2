/*
 * Parcelable creator that rebuilds VerticalViewPager.SavedState objects from a parcel and returns
 * them as T through unchecked casts, so T must be SavedState or a supertype.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import net.ixvera.proxy.baby.ui.plugins.VerticalViewPager;

public class SavedStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final ParcelCreatorSource<T> delegate;

    public SavedStateCreator(ParcelCreatorSource<T> cb) {
        this.delegate = cb;
    }

    @Override
    public T createFromParcel(Parcel in) {
        // The cast throws ClassCastException unless the delegate is a SavedState.CreatorCallbacks;
        // each method repeats the same cast.
        VerticalViewPager.SavedState.CreatorCallbacks cb = (VerticalViewPager.SavedState.CreatorCallbacks)delegate;
        // Without a class loader, null is passed to the SavedState constructor.
        VerticalViewPager.SavedState ret = new VerticalViewPager.SavedState(in, null);
        return (T)ret;
    }

    @Override
    public T createFromParcel(Parcel in, ClassLoader loader) {
        VerticalViewPager.SavedState.CreatorCallbacks cb = (VerticalViewPager.SavedState.CreatorCallbacks)delegate;
        VerticalViewPager.SavedState ret = new VerticalViewPager.SavedState(in, loader);
        return (T)ret;
    }

    @Override
    public T[] newArray(int size) {
        VerticalViewPager.SavedState.CreatorCallbacks cb = (VerticalViewPager.SavedState.CreatorCallbacks)delegate;
        VerticalViewPager.SavedState[] ret = new VerticalViewPager.SavedState[size];
        return (T[])ret;
    }
}
