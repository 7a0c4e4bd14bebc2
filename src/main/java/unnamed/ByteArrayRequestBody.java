/*
 * Wraps a slice of a byte array as an OkHttp request body with a given media type, and reports the
 * slice length as the content length.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ByteArrayRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final int length;
    public final byte[] bytes;
    public final int offset;

    public ByteArrayRequestBody(MediaType type, int length, byte[] bytes, int offset) {
        this.mediaType = type;
        this.length = length;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes bytes offset through offset+length-1, so that whole range must lie inside the
        // array; for a 100-byte array with offset 10 and length 50, bytes 10 to 59 are sent.
        sink.write(this.bytes, this.offset, this.length);
    }
}
