/*
 * Produces a 22-character URL-safe Base64 identifier from a random UUID.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class ShortUuid {

	@NonNull
	public String generate() {
		byte[] array;
		UUID uuid = UUID.randomUUID();
		ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
			wrap.putLong(uuid.getMostSignificantBits());
			wrap.putLong(uuid.getLeastSignificantBits());
			array = wrap.array();
			byte firstByte = array[0];
			array[16] = firstByte;
			// The low four bits of the first byte stay and the high four become 0111. The original
			// byte is saved in slot 16, and its high four bits fall within the 132 bits that 22
			// characters cover, so all 128 UUID bits remain in the output.
			array[0] = (byte) ((versionMask & firstByte) | versionFlag);
		// 17 bytes give 23 characters, and the first 22 are kept.
		return new String(Base64.encode(array, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset()).substring(0, 22);
	}

	public static final byte versionMask = Byte.parseByte("00001111", 2);
	public static final byte versionFlag = Byte.parseByte("01110000", 2);
}
