package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds a 32-character uppercase hex id into the static uniqueId, so each new instance replaces
 * the value every instance returns.
 */
public class UniqueIdGenerator {
    public static String uniqueId;
    public static final AtomicLong counter = new AtomicLong(0);

    public UniqueIdGenerator(IdSettings mQSettings) {
        // Layout is 4 bytes of seconds, 2 of leftover milliseconds, 2 of counter and 2 of pid,
        // giving 20 hex digits.
        byte[] bArr = new byte[10];
        long currentTimeMillis = Utils.currentTimeMillis();
        // For 1234 ms, j = 1 and j2 = 234, written as 00000001 and 00EA.
        long j = currentTimeMillis / 1000;
        long j2 = currentTimeMillis % 1000;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.putInt((int) j);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        byte[] array = allocate.array();
        bArr[0] = array[0];
        bArr[1] = array[1];
        bArr[2] = array[2];
        bArr[3] = array[3];
        byte[] shortBytes = toShortBytes(j2);
        bArr[4] = shortBytes[0];
        bArr[5] = shortBytes[1];
        // Only the low 16 bits of the counter are kept, so it repeats every 65536 ids.
        byte[] shortBytes2 = toShortBytes(counter.incrementAndGet());
        bArr[6] = shortBytes2[0];
        bArr[7] = shortBytes2[1];
        byte[] shortBytes3 = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        bArr[8] = shortBytes3[0];
        bArr[9] = shortBytes3[1];
        String l = HexUtils.valueToHex(mQSettings.getSeed());
        String i = HexUtils.bytesToHex(bArr);
        Locale locale = Locale.US;
        // The seed's hex form must be at least 12 characters, else substring throws.
        uniqueId = String.format(locale, "%s%s%s%s", i.substring(0, 12), i.substring(12, 16), i.subSequence(16, 20), l.substring(0, 12)).toUpperCase(locale);
    }

    public static byte[] toShortBytes(long j) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        allocate.putShort((short) j);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    @Override
    public String toString() {
        return uniqueId;
    }
}
