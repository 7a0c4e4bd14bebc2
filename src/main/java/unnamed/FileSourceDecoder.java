package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class FileSourceDecoder implements SourceDecoder {
    @Override
    public boolean canDecode(@NonNull Object file, @NonNull DecodeOptions opts) throws IOException {
        // Accepts any input, but throws ClassCastException if the source is not a File.
        File f = (File)file;
        return true;
    }

    @Override
    public DecodedResource decode(@NonNull Object file, int answer, int timeoutAfterAnswer, @NonNull DecodeOptions opts) throws IOException {
        // answer, timeoutAfterAnswer and opts are not used here.
        File f = (File)file;
        return new FileDecodedResource(f);
    }
}
