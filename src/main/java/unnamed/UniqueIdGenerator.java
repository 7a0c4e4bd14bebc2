/*
 * Builds an uppercase hex identifier from the current time, a process-wide counter, the process id
 * and a settings seed, and stores it in a static field that toString returns. Because the field is
 * static, every instance reports the identifier from the most recent construction.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class UniqueIdGenerator {
    public static String uniqueId;
    public static final AtomicLong counter = new AtomicLong(0);

    public UniqueIdGenerator(IdSettings settings) {
        // Ten bytes hold, in order, 4 for seconds, 2 for milliseconds, 2 for the counter and 2 for
        // the pid, all big-endian.
        byte[] idBytes = new byte[10];
        long currentTimeMillis = Utils.currentTimeMillis();
        // For 1234 ms, seconds = 1 and millis = 234, written as 00000001 and 00EA.
        long seconds = currentTimeMillis / 1000;
        long millis = currentTimeMillis % 1000;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // Seconds are cast to int; ByteBuffer writes big-endian by default, so the later order
        // call does not change the bytes already written.
        allocate.putInt((int) seconds);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        byte[] array = allocate.array();
        idBytes[0] = array[0];
        idBytes[1] = array[1];
        idBytes[2] = array[2];
        idBytes[3] = array[3];
        byte[] millisBytes = toShortBytes(millis);
        idBytes[4] = millisBytes[0];
        idBytes[5] = millisBytes[1];
        // Only the low 16 bits of the counter are kept, so 70000 is stored as 0x1170, and values
        // repeat every 65536 constructions.
        byte[] counterBytes = toShortBytes(counter.incrementAndGet());
        idBytes[6] = counterBytes[0];
        idBytes[7] = counterBytes[1];
        // The pid is cut to a short, so only its low 16 bits are kept.
        byte[] pidBytes = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        idBytes[8] = pidBytes[0];
        idBytes[9] = pidBytes[1];
        String seedHex = HexUtils.valueToHex(settings.getSeed());
        String idHex = HexUtils.bytesToHex(idBytes);
        Locale locale = Locale.US;
        // The three substrings rejoin the first 20 id hex characters, followed by the first 12
        // seed hex characters; a seed hex shorter than 12 characters throws.
        uniqueId = String.format(locale, "%s%s%s%s", idHex.substring(0, 12), idHex.substring(12, 16), idHex.subSequence(16, 20), seedHex.substring(0, 12)).toUpperCase(locale);
    }

    public static byte[] toShortBytes(long value) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        allocate.putShort((short) value);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    @Override
    public String toString() {
        return uniqueId;
    }
}
