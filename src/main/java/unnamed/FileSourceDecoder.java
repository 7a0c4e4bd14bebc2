/*
 * Glide decoder that passes a File through unchanged, wrapped as a FileResource, so the loaded
 * resource is the file itself and not decoded content.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;
import java.io.IOException;

public class FileSourceDecoder implements ResourceDecoder {
    @Override
    public boolean handles(@NonNull Object file, @NonNull Options opts) throws IOException {
        // Every input is accepted; the cast throws ClassCastException for anything that is not a
        // File.
        File f = (File)file;
        return true;
    }

    @Override
    public Resource decode(@NonNull Object file, int width, int height, @NonNull Options opts) throws IOException {
        // width, height and opts are not used here.
        File f = (File)file;
        return new FileResource(f);
    }
}
