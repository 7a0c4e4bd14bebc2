/*
 * Exercises helpers against real library objects: an OkHttp request body written into an Okio
 * buffer, a hostname verifier checked against a parsed self-signed certificate, an ALPN adapter on
 * a fresh platform TLS socket, an EventBus drain handler run on the Robolectric main looper, an
 * executor-keyed event bus, a cancelled handler callback, and a class-filtering object stream.
 * Each test builds the objects it checks. The only state the tests share is the main looper, which
 * each test idles or advances itself.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.*;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.*;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Library pieces of group L2 (issue 11): HTTP and TLS helpers, event plumbing, object streams. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesL2IoTest {
    // Self-signed; subject alternative names *.example.com, host.test and 127.0.0.1.
    private static final String CERT = "MIIBmTCCAUCgAwIBAgIUSW20LiZIPc+eb2c8Ufav937UHZswCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAgFw0yNjEyMTYxNTU1MDdaGA8yMTI2MTEyMjE1NTUwN1owDDEKMAgGA1UEAwwBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJbwtKeCWlj9X4Aql1XzXnCEACiiqwMKE4EBKwntjRJ7cQjHXKNg2WN/VAaXyLbTtQnuIPlWeThV7yUaQ/JuDcujfjB8MB0GA1UdDgQWBBQGcSqTdqFtbLHOSXvLr7yu8o2IozAfBgNVHSMEGDAWgBQGcSqTdqFtbLHOSXvLr7yu8o2IozAPBgNVHRMBAf8EBTADAQH/MCkGA1UdEQQiMCCCDSouZXhhbXBsZS5jb22CCWhvc3QudGVzdIcEfwAAATAKBggqhkjOPQQDAgNHADBEAiArYaFQkCfYHBo6l7rNyRnxBqKIR4vvqRcspAZubSgcIgIgHxD0E/swHal0jPTgpzuwB/rPoeuPzPEW8AW68qt9ye0=";

    @Test
    public void httpBodyAndTls() throws Exception {
        // The arguments give a byte count of 3 and a start offset of 2, so writeTo must copy
        // "abcdef" from index 2 up to index 5, which is "cde". contentLength must report the count
        // 3, not the array length 6.
        ByteArrayRequestBody body = new ByteArrayRequestBody(MediaType.get("text/plain"), 3, "abcdef".getBytes(), 2);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals("cde", sink.readUtf8());
        assertEquals(3, body.contentLength());

        // Decodes the Base64 DER text and parses it as X.509; the verifier reads the names it
        // matches from this certificate.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        CertHostnameVerifier v = CertHostnameVerifier.DEFAULT;
        // A wildcard entry covers exactly one label: a.example.com matches, but a.b.example.com
        // (two labels) and the bare example.com below do not.
        assertTrue(v.verifyHostname("a.example.com", cert));
        // The match ignores case and drops a trailing dot from the requested name.
        assertTrue(v.verifyHostname("HOST.test.", cert));
        assertTrue(v.verifyHostname("127.0.0.1", cert));
        assertFalse(v.verifyHostname("a.b.example.com", cert));
        assertFalse(v.verifyHostname("example.com", cert));
        assertFalse(v.verifyHostname("127.0.0.2", cert));

        // Initialising with nulls uses the default key managers, trust managers and random source,
        // which is enough to create an unconnected socket; no handshake takes place.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        AndroidAlpnSocketAdapter adapter = new AndroidAlpnSocketAdapter(Object.class);
        adapter.configureTlsExtensions(socket, "host.test", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        // Runs through on the platform's socket (the names list is cast to ArrayList); Conscrypt here
        // keeps no protocols from SSLParameters, so only the unnegotiated answer is checked.
        assertNull(adapter.getSelectedProtocol(socket));
    }

    /**
     * Collects every posted String in delivery order, so the test can compare the order of the
     * drained events directly.
     */
    public static class Receiver {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    @Test
    public void eventsAreDrainedAndCallbacksCancelled() {
        EventBus bus = new EventBus();
        Receiver receiver = new Receiver();
        bus.register(receiver);
        QueueDrainHandler handler = new QueueDrainHandler(bus, Looper.getMainLooper(), 10);
        // Both posts go into the handler's own queue before any message is sent, so a single
        // message has to drain them both.
        handler.queue.enqueue(new PendingPost("a"));
        handler.queue.enqueue(new PendingPost("b"));
        handler.sendMessage(handler.obtainMessage());
        // Idling runs the drain on the main looper. Afterwards the draining flag must be false
        // again, otherwise a later message would not start a new drain.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a", "b"), receiver.got);
        assertFalse(handler.draining);

        ExecutorEventBus bus2 = new ExecutorEventBus(Runnable::run);
        com.google.firebase.events.EventHandler<String> h = event -> { };
        Executor other = Runnable::run;
        // Registering the same handler twice with different executors replaces the executor
        // instead of adding an entry: the map for String keeps one subscriber, mapped to the last
        // executor.
        bus2.register(String.class, Runnable::run, h);
        bus2.register(String.class, other, h);
        assertEquals(1, bus2.subscribers.get(String.class).size());
        assertSame(other, bus2.subscribers.get(String.class).get(h));

        // A one-element array lets the lambda set a flag, because a captured local must be
        // effectively final.
        boolean[] ran = new boolean[1];
        Runnable job = () -> ran[0] = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(job, 1000);
        new RemoveCallbackTask(new HandlerScheduler(main), job).dispose();
        // The clock moves two seconds, well past the one-second delay, so the job still not
        // running shows that dispose removed it from the handler rather than merely delaying it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(ran[0]);
    }

    static class Payload implements Serializable {
        String text = "p";
    }

    /**
     * Closing the stream in try-with-resources flushes it before toByteArray, so the returned
     * bytes hold the whole serialized object.
     */
    private static byte[] serialize(Object o) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
            oos.writeObject(o);
        }
        return out.toByteArray();
    }

    @Test
    public void objectStreamResolvesOnlyAllowedClasses() throws Exception {
        byte[] payload = serialize(new Payload());
        WhitelistObjectInputStream in = new WhitelistObjectInputStream(new ByteArrayInputStream(payload), String.class);
        // Only String is allowed, so resolving the Payload class descriptor fails with
        // InvalidClassException.
        assertThrows(InvalidClassException.class, in::readObject);
        in = new WhitelistObjectInputStream(new ByteArrayInputStream(payload), String.class);
        in.allowClasses(Payload.class);
        assertEquals("p", ((Payload) in.readObject()).text);
        // An ArrayList read with only String named on the list still resolves, so the stream lets
        // through more classes than the explicit list.
        Object list = new WhitelistObjectInputStream(new ByteArrayInputStream(serialize(new ArrayList<>(Arrays.asList("x")))),
                String.class).readObject();
        assertEquals(Collections.singletonList("x"), list);
    }
}
