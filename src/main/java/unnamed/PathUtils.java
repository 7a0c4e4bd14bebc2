package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where downloaded videos are saved: a folder in the public Download directory, one file per video
 * id. The folder lies under the external-storage root that the app's FileProvider shares.
 */
public final class PathUtils {
    public static final String VIDEO_FOLDER = "Echo VPN";

    public static String getDownloadDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), VIDEO_FOLDER);
        return dir.getAbsolutePath();
    }

    public static String getVideoPath(int id) {
        return new File(getDownloadDir(), id + ".mp4").getAbsolutePath();
    }
}
