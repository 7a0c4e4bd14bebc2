/*
 * Declares a buffered byte source that is also a NIO ReadableByteChannel. It exposes reads of
 * bytes, shorts, ints, longs, strings, UTF-8 lines and byte strings, including Le-suffixed
 * variants. It also offers searching by byte or ByteString, matching against Options, range
 * comparison, and calls that ask for bytes to be available.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
    @Deprecated
    Buffer buffer();

    boolean exhausted() throws IOException;

    long indexOf(byte b) throws IOException;

    InputStream inputStream();

    int select(Options options) throws IOException;

    byte readByte() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    long readDecimalLong() throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8LineStrict() throws IOException;

    String readUtf8LineStrict(long limit) throws IOException;

    /**
     * request reports through its boolean result, whereas require returns nothing.
     */
    boolean request(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    /**
     * Searches for a whole ByteString rather than a single byte as indexOf(byte) does, and returns
     * a long position.
     */
    long indexOfByteString(ByteString bytes) throws IOException;
}
