/*
 * Parcelable wrapper that carries WorkerParameters.RuntimeExtras across a Parcel. Each of the
 * three fields (network, triggered content URIs and triggered authorities) is written as an int
 * flag, 1 or 0, followed by its value only when the flag is 1. The Parcel constructor reads the
 * fields back in the same order. Each field is kept only on API levels where RuntimeExtras has it:
 * network from P, URIs and authorities from N.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("BanParcelableUsage")
public class WorkerParamsParcel implements Parcelable {

  @NonNull
  public WorkerParameters.RuntimeExtras params;

  public WorkerParamsParcel(@NonNull WorkerParameters.RuntimeExtras params) {
    this.params = params;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @SuppressLint("NewApi")
  @Override
  public void writeToParcel(@NonNull Parcel parcel, int i) {
    // Below P no network is read, so the flag is written as 0.
    Network network = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? params.network : null;
    boolean hasNetwork = network != null;
    parcel.writeInt(hasNetwork ? 1 : 0);
    if (hasNetwork) {
      parcel.writeParcelable(network, i);
    }

    List<Uri> uris = null;
    List<String> tags = null;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uris = params.triggeredContentUris;
      tags = params.triggeredContentAuthorities;
    }

    // An empty list is written as absent, so after a round trip triggeredContentUris keeps the
    // RuntimeExtras default instead of becoming an empty list; tags follow the same rule.
    boolean hasContentUri = uris != null && !uris.isEmpty();
    parcel.writeInt(hasContentUri ? 1 : 0);
    if (hasContentUri) {
      // Copied into an array because writeParcelableArray takes an array, not a List.
      Uri[] uriArray = new Uri[uris.size()];
      for (int j = 0; j < uris.size(); ++j) {
        //noinspection ConstantConditions
        uriArray[j] = uris.get(j);
      }
      parcel.writeParcelableArray(uriArray, i);
    }

    boolean hasTags = tags != null && !tags.isEmpty();
    parcel.writeInt(hasTags ? 1 : 0);
    if (hasTags) {
      parcel.writeStringList(tags);
    }
  }

  public static final Parcelable.Creator<WorkerParamsParcel> CREATOR =
      new Creator<WorkerParamsParcel>() {
        @NonNull
        @Override
        public WorkerParamsParcel createFromParcel(Parcel parcel) {
          return new WorkerParamsParcel(parcel);
        }

        @Override
        public WorkerParamsParcel[] newArray(int i) {
          return new WorkerParamsParcel[i];
        }
      };

  public WorkerParamsParcel(@NonNull Parcel parcel) {
    // This class's loader is passed so readParcelable can resolve the Network and Uri classes.
    ClassLoader loader = WorkerParamsParcel.class.getClassLoader();

    // Flags and values must be read in exactly the order writeToParcel wrote them, or later reads
    // take the wrong data.
    boolean readNetwork = parcel.readInt() == 1;
    Network network = null;
    if (readNetwork) {
      network = parcel.readParcelable(loader);
    }

    boolean readContentUri = parcel.readInt() == 1;
    List<Uri> uris = null;
    if (readContentUri) {
      Parcelable[] parcelables = parcel.readParcelableArray(loader);
      uris = new ArrayList<>(parcelables.length);
      for (Parcelable parcelable : parcelables) {
        //noinspection ConstantConditions
        uris.add((Uri) parcelable);
      }
    }

    boolean readTags = parcel.readInt() == 1;
    List<String> tags = null;
    if (readTags) {
      tags = parcel.createStringArrayList();
    }

    // Starts from a fresh RuntimeExtras, so any field whose flag was 0 keeps its default.
    params = new WorkerParameters.RuntimeExtras();
    // Below P the network is dropped even if the parcel held one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      params.network = network;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (uris != null) {
        //noinspection ConstantConditions
        params.triggeredContentUris = uris;
      }
      if (tags != null) {
        //noinspection ConstantConditions
        params.triggeredContentAuthorities = tags;
      }
    }
  }
}
