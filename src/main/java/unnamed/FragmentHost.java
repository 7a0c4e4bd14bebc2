/*
 * Abstract fragment host. Subclasses supply the host object, the inflater, permission checks, menu
 * invalidation, state-saving decisions and dumping. This base holds the activity, the same object
 * as its context, a Handler and its own HostFragmentManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentHost<E> extends FragmentContainer {
    /**
     * A new manager is created for each host instance, before the constructor body runs.
     */
    public final FragmentManager fragmentManager = new HostFragmentManager();
    @NonNull
    public final Context context;
    @Nullable
    public final Activity activity;
    @NonNull
    public final Handler handler;

    public abstract void dump(@NonNull String prefix, @Nullable FileDescriptor fd, @NonNull PrintWriter writer, @Nullable String[] args);

    @Nullable
    public abstract E getHost();

    @NonNull
    public abstract LayoutInflater getLayoutInflater();

    public abstract boolean hasPermission(@NonNull String permission);

    public abstract void onSupportInvalidateOptionsMenu();

    public abstract boolean onShouldSaveFragmentState(@NonNull Fragment fragment);

    public FragmentHost(@NonNull FragmentActivity context) {
        super();
        // The no-argument Handler binds to the Looper of the constructing thread, so the
        // constructing thread must have a Looper.
        Handler handler = new Handler();
        this.activity = context;
        // A null activity throws NullPointerException here, after activity is assigned but before
        // context and handler are set.
        Preconditions.checkNotNull(context, "context == null");
        this.context = context;
        this.handler = handler;
    }
}
