package unnamed;

import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Maps a video URL to its copy in the local video cache: getProxyUrl gives the cached file's URI
 * when the whole video has been preloaded, else the URL itself.
 */
public class AppProxy {
    public final File cacheDir;

    public AppProxy(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public File getCacheFile(String url) {
        return new File(cacheDir, md5(url) + ".mp4");
    }

    public boolean isCached(String url) {
        return getCacheFile(url).isFile();
    }

    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        return file.isFile() ? Uri.fromFile(file).toString() : url;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
