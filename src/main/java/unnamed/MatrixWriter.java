package unnamed;

import java.util.Map;

/**
 * Encodes contents as a BitGrid of the requested size. The hints may adjust encoding, and failures
 * throw EncodeException.
 */
public interface MatrixWriter {
	BitGrid encode(String contents, CodeFormat format, int width, int height, Map<EncodeHint, ?> hints) throws EncodeException;
}
