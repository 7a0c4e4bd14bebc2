/*
 * Checks small helpers one test at a time: byte-array ordering, a field and a pair written back to
 * back and read back, the id format, one-dimensional barcode scaling, a locking cache whose
 * iterator survives a concurrent put, an array-backed list, a class registry, bean-to-map copying,
 * formatted exceptions, and Kotlin regex, thread-context and coroutine helpers.
 * ClassRegistry.INSTANCE and RequestContextHolder.INSTANCE are singletons. The tests therefore use
 * a local key class and fresh threads, so they do not depend on entries left by earlier runs.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Library pieces of group L2 (issue 11): bytes, barcodes, collections, errors, Kotlin helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesL2Test {

    @Test
    public void bytesOrderRoundTripAndIds() throws Exception {
        List<byte[]> list = new ArrayList<>(Arrays.asList(new byte[] {1, 2}, new byte[] {5}, new byte[] {-1}));
        // The asserted order {-1}, {5}, {1, 2} puts the two-byte array after both one-byte arrays,
        // although its first byte 1 is smaller than 5. Between the one-byte arrays, -1 comes
        // before 5, which is a signed comparison.
        list.sort(ByteArrayComparator.INSTANCE);
        assertEquals(-1, list.get(0)[0]);
        assertEquals(5, list.get(1)[0]);
        assertEquals(2, list.get(2).length);

        BytesField field = new BytesField(3);
        field.bytes = new byte[] {10, (byte) 0xff};
        RangePair pair = new RangePair();
        pair.code = 7;
        pair.first = new DataValue(new byte[] {1});
        pair.second = new DataValue(new byte[0]);
        DataWriter writer = new DataWriter();
        // Field and pair share one writer, so the reader must take them back in the same order;
        // swapping the reads would misparse both.
        field.writeTo(writer);
        pair.writeFields(writer, null, false);
        DataReader reader = new DataReader(writer.toByteArray());
        BytesField readField = new BytesField(3);
        readField.readFrom(reader);
        RangePair readPair = new RangePair();
        readPair.readFields(reader);
        // Bytes print as lowercase hex inside angle brackets: 10 and 0xff give "<0aff>". The pair
        // prints code 7 and first value 01, and the empty second value leaves only its separating
        // space.
        assertEquals("<0aff>", readField.describe());
        assertEquals("7 01 ", readPair.describe());

        // The id is 32 characters of uppercase hex. Its last twelve, 000012345678, are the
        // setting's upper bits 0x12345678, zero-padded; the low bits 9abc do not appear.
        String id = new UniqueIdGenerator(new IdSettings(0x123456789abcL)).toString();
        assertEquals(32, id.length());
        assertTrue(id, id.matches("[0-9A-F]{20}000012345678"));
    }

    @Test
    public void oneDimensionalBarcodeIsScaledAndCentred() throws Exception {
        // fillModules with widths 1, 1, 2 starting from true yields the pattern true, false, true,
        // true. The other overrides run work inline and return null providers, so encoding needs
        // no real container.
        CompactOneDimensionalWriter writer = new CompactOneDimensionalWriter() {
            @Override public boolean[] encodeContents(String contents) {
                boolean[] modules = new boolean[4];
                fillModules(modules, 0, new int[] {1, 1, 2}, true);
                return modules;
            }
            @Override public void runInBackground(Runnable r) { r.run(); }
            @Override public void runOnUiThread(Runnable r) { r.run(); }
            @Override public boolean isReady() { return true; }
            @Override public com.google.firebase.inject.Provider getProvider(Class c) { return null; }
            @Override public com.google.firebase.inject.Deferred getDeferred(Class c) { return null; }
            @Override public com.google.firebase.inject.Provider setOfProvider(Class c) { return null; }
        };
        // 4 modules + margin 9 = 13; width 100: 7 pixels a module, left offset (100 - 28) / 2 = 36.
        BitMatrix m = writer.encode("x", BarcodeFormat.EAN_8, 100, 0, null);
        // The requested height 0 comes back as 1, and the width 100 is kept.
        assertEquals(100, m.getWidth());
        assertEquals(1, m.getHeight());
        // Pixel 35 is margin. Pixels 36–42 are module 0 and 43–49 module 1, which is off. Pixels
        // 50–63 are modules 2 and 3, and pixel 64 is margin again.
        assertFalse(m.get(35, 0));
        assertTrue(m.get(36, 0) && m.get(42, 0));
        assertFalse(m.get(43, 0));
        assertTrue(m.get(50, 0) && m.get(63, 0));
        assertFalse(m.get(64, 0));
        Map<EncodeHintType, Object> noMargin = new EnumMap<>(EncodeHintType.class);
        noMargin.put(EncodeHintType.MARGIN, 0);
        // With margin 0 and width 8, each module is 2 pixels wide. Pixel (0, 1) is module 0 on the
        // second row, so every row repeats the same pattern.
        assertTrue(writer.encode("x", BarcodeFormat.EAN_8, 8, 2, noMargin).get(0, 1));
        assertNull(writer.get(String.class));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.EAN_8, 10, 10, null));
    }

    @Test
    public void cacheIterationGoesOnWhileAnotherThreadPuts() throws Exception {
        LockingCache<String, String> cache = new LockingCache<>();
        cache.put("a", "1");
        cache.put("b", "2");
        // The iterator starts with entries a and b; after the first next, another thread puts c.
        Iterator<Map.Entry<String, String>> it = cache.iterator();
        it.next();
        Thread writer = new Thread(() -> cache.put("c", "3"));
        writer.start();
        // join makes the put finish before the iterator moves on, so the check does not depend on
        // timing.
        writer.join();
        it.next();
        // The iterator yields just the one remaining entry and ends without a
        // ConcurrentModificationException; the new entry is still readable through get.
        assertFalse(it.hasNext());
        assertEquals("3", cache.get("c"));
    }

    /**
     * One property of each kind: a public field without a getter, a private field with a getter, a
     * transient field, and a getter that throws.
     */
    public static class Bean {
        public int code = 5;
        private String name = "n";
        private transient String token = "t";
        private String broken;
        public String getName() { return name; }
        public String getToken() { return token; }
        public String getBroken() { throw new IllegalStateException("no"); }
    }

    private static BeanProperty property(String name) throws Exception {
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        java.lang.reflect.Method m = null;
        // The method stays null when no public getter exists, as for code.
        try { m = Bean.class.getMethod(getter); } catch (NoSuchMethodException ignored) { }
        return new BeanProperty(Bean.class.getDeclaredField(name), m);
    }

    @Test
    public void collectionsListCacheAndBeanCopy() throws Exception {
        // The backing array has three elements but the size is 2, so only "a" and "b" are visible
        // and index 2 is out of range.
        ArrayBackedList<String> list = new ArrayBackedList<>(new Object[] {"a", "b", "c"}, 2);
        assertEquals(Arrays.asList("a", "b"), list);
        Object[] dst = new Object[5];
        // Copying starts at destination index 2 and returns 4, the index after the last element
        // written.
        assertEquals(4, list.copyIntoArray(dst, 2));
        assertEquals("b", dst[3]);
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertThrows(NullPointerException.class, () -> new ArrayBackedList<String>(new Object[1], 1).get(0));

        // A local class is a new key, so the singleton registry holds no earlier entry for it. The
        // second lookup returns the first holder without calling its supplier, and calls stays 1.
        class Key { }
        AtomicInteger calls = new AtomicInteger();
        ProviderHolder first = ClassRegistry.INSTANCE.getOrCompute(Key.class, () -> new ProviderHolder(calls.incrementAndGet()));
        assertSame(first, ClassRegistry.INSTANCE.getOrCompute(Key.class, () -> new ProviderHolder(calls.incrementAndGet())));
        assertEquals(1, calls.get());
        // The supplier's checked IOException comes out wrapped in a RuntimeException that keeps it
        // as the cause.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new LockingCache<String, String>().getOrCompute("k", () -> { throw new java.io.IOException("io"); }));
        assertTrue(e.getCause() instanceof java.io.IOException);

        BeanMapCopier copier = new BeanMapCopier();
        copier.override = false;
        copier.ignoreError = true;
        copier.fieldMapping.put("code", "number");
        // Mapping code to "number" renames that key. The key editor returns null for "name", which
        // drops that property.
        copier.keyEditor = key -> key.equals("name") ? null : key;
        Map<String, Object> target = new HashMap<>();
        target.put("number", null);
        Bean bean = new Bean();
        for (String name : new String[] {"code", "name", "token", "broken"}) {
            new PropertyCopyConsumer(copier, new HashSet<>(), target, bean).accept(property(name));
        }
        // Only number=5 arrives: it is written over the existing null even though override is
        // false. name is dropped by the editor, the transient token does not appear, and the
        // failing getter is skipped because ignoreError is true.
        assertEquals(Collections.singletonMap("number", 5), target);
        copier.ignoreError = false;
        // With ignoreError off, the getter's exception becomes a BeanCopyException whose message
        // names the property.
        BeanCopyException failure = assertThrows(BeanCopyException.class,
                () -> new PropertyCopyConsumer(copier, new HashSet<>(), target, bean).accept(property("broken")));
        assertEquals("Get value of [broken] error!", failure.getMessage());
    }

    @Test
    public void errorsCarryFormattedMessages() {
        // The range includes its upper bound, so 1.0 in [0, 1] is returned unchanged.
        assertEquals(1.0, Assertions.requireInRange(1.0, 0, 1, "x"), 0);
        IllegalArgumentException range = assertThrows(IllegalArgumentException.class,
                () -> Assertions.requireInRange(2, 0, 1, "{} is out of [{}, {}]", 2, 0, 1));
        // Each {} placeholder is filled in order from the trailing arguments.
        assertEquals("2 is out of [0, 1]", range.getMessage());
        assertThrows(IllegalArgumentException.class, () -> Assertions.requireNotEmpty("", "empty"));
        assertThrows(IllegalArgumentException.class, () -> Assertions.requireNonNull(null));
        assertEquals("bad a", ((Exception) new FormattedExceptionSupplier("bad {}", new Object[] {"a"}).get()).getMessage());
        java.io.IOException cause = new java.io.IOException("boom");
        // Built from a cause, the message is the cause's simple class name, a colon, then its
        // message.
        assertEquals("IOException: boom", new FormattedRuntimeException(cause).getMessage());
        assertEquals("Failed, status code: 404", new StatusCodeException("Failed", 404, null).getMessage());
        assertSame(cause, new RequestException(cause).getCause());
        assertSame(cause, new CauseException("m", cause).getCause());
        assertEquals("LOADED", Utils.getLoadStateName(8));
        // State 0 has no name and yields the string "null", not a null reference.
        assertEquals("null", Utils.getLoadStateName(0));
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7}, Utils.getStateArray());
    }

    @Test
    public void kotlinHelpers() throws Exception {
        MatchResult match = new Regex("a").find("aXa", 0);
        // The first match is at index 0; the function returns the next match, at index 2, and
        // returns null after the last one.
        MatchResult next = (MatchResult) MatchResultNextFunction.INSTANCE.invoke(match);
        assertEquals(2, next.getRange().getFirst());
        assertNull(MatchResultNextFunction.INSTANCE.invoke(next));

        RequestContext here = RequestContextHolder.INSTANCE.currentContext();
        // The holder returns the same context on repeated calls from one thread; another thread
        // gets its own context, bound to that thread.
        assertSame(here, RequestContextHolder.INSTANCE.currentContext());
        RequestContext[] there = new RequestContext[1];
        Thread t = new Thread(() -> there[0] = RequestContextHolder.INSTANCE.currentContext());
        t.start();
        t.join();
        assertSame(t, there[0].getThread());
        assertNotSame(here, there[0]);

        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        List<Object> done = new ArrayList<>();
        kotlin.coroutines.Continuation<Object> completion = new kotlin.coroutines.Continuation<Object>() {
            @Override public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { done.add(result); }
        };
        // The lambda suspends on the unfinished job. completion is called only after
        // job.complete(), and then once with Unit.
        Object first = new ClosePoolJobLambda(job, null).invoke(null, completion);
        assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        assertTrue(done.isEmpty());
        job.complete();
        assertEquals(Collections.singletonList(kotlin.Unit.INSTANCE), done);
    }
}
