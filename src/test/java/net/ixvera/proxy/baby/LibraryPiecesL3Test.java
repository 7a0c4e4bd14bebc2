/*
 * These tests exercise crash-report values, Firebase installation responses and a task worker,
 * WebView bridge adapters, and analytics rules. Value classes are built twice and compared by
 * equals, hashCode and toString, including against the library's own InstallationResponse. The
 * session log is written under a temporary folder and follows whatever session name is set.
 * WebView parts are driven through hand-made boundary objects and a reflective proxy. Analytics
 * output is read back from Robolectric's log under the FlurryAgent tag.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.remote.InstallationResponse.ResponseCode;
import com.google.firebase.installations.remote.TokenResult;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.BackgroundWorker;
import unnamed.BinaryImage;
import unnamed.BinaryImageBuilder;
import unnamed.CrashGuard;
import unnamed.FileStore;
import unnamed.FlurryAnalytics;
import unnamed.InstallationResponse;
import unnamed.InstallationResponseBuilder;
import unnamed.LogManager;
import unnamed.RegistryEntry;
import unnamed.ReplyProxyCallable;
import unnamed.SerializedThrowable;
import unnamed.WebViewProviderFactoryAdapter;

/** Library pieces of group L3: crash reports, Firebase, web view and analytics. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesL3Test {
    /**
     * Each test gets a fresh folder, which acts as the FileStore root below and is removed after
     * the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void crashReportValuesSnapshotAndSessionLog() throws Exception {
        // The shift is done on a long: 0x7f00 << 32 on an int would shift by 0 and stay 0x7f00,
        // while the long form gives 0x7f0000000000.
        BinaryImage lib = new BinaryImageBuilder().setBaseAddress(0x7f00L << 32).setSize(4096).setName("libc.so").build();
        BinaryImage same = new BinaryImageBuilder().setBaseAddress(0x7f00L << 32).setSize(4096).setName("libc.so").build();
        assertEquals(lib, same);
        assertEquals(lib.hashCode(), same.hashCode());
        // This image differs only by its uuid, so uuid takes part in equals.
        assertNotEquals(lib, new BinaryImageBuilder().setBaseAddress(0x7f00L << 32).setSize(4096).setName("libc.so").setUuid("u1").build());
        // An unset uuid appears as null in toString.
        assertTrue(lib.toString().endsWith("name=libc.so, uuid=null}"));

        // Each level of the cause chain keeps only what the trimmer leaves.
        Throwable cause = new IllegalStateException();
        // The trimmer keeps only the first frame, and it is applied at every level of the cause
        // chain, not just the top.
        SerializedThrowable t = new SerializedThrowable(new RuntimeException("top", cause), frames -> Arrays.copyOf(frames, 1));
        assertEquals("top", t.message);
        assertEquals(1, t.stackTrace.length);
        assertEquals(IllegalStateException.class.getName(), t.cause.className);
        // The cause was made without a message, so its serialized message is null, and the chain
        // ends after it.
        assertNull(t.cause.message);
        assertEquals(1, t.cause.stackTrace.length);
        assertNull(t.cause.cause);

        // The session log goes to the session's own file; no name means no log.
        FileStore store = new FileStore(tmp.getRoot());
        LogManager logs = new LogManager(store, "s1");
        logs.logger.write(1000L, "connect\npressed");
        // A read gives the timestamp, then the message with its line break turned into a space,
        // and ends with a newline.
        assertEquals("1000 connect pressed\n", logs.logger.read());
        assertTrue(new File(tmp.getRoot(), "sessions/s1/userlog").isFile());
        logs.setLogName(null);
        logs.logger.write(2000L, "lost");
        // With no log name, a write is dropped and a read gives null.
        assertNull(logs.logger.read());
        logs.setLogName("s2");
        // Switching to "s2" starts from nothing: nothing was written under that name, so the read
        // is null.
        assertNull(logs.logger.read());
    }

    @Test
    public void firebaseInstallationResponseAndTaskChain() {
        TokenResult token = TokenResult.builder().setToken("t").setTokenExpirationTimestamp(3600L)
                .setResponseCode(TokenResult.ResponseCode.OK).build();
        InstallationResponse ours = (InstallationResponse) new InstallationResponseBuilder().setUri("projects/1/installations/f")
                .setFid("f").setRefreshToken("r").setAuthToken(token).setResponseCode(ResponseCode.OK).build();
        com.google.firebase.installations.remote.InstallationResponse library =
                com.google.firebase.installations.remote.InstallationResponse.builder().setUri("projects/1/installations/f")
                        .setFid("f").setRefreshToken("r").setAuthToken(token).setResponseCode(ResponseCode.OK).build();
        // Equality holds both ways between our class and the library's, with equal hash codes, so
        // either can be used where the other is expected.
        assertEquals(ours, library);
        assertEquals(library, ours);
        assertEquals(library.hashCode(), ours.hashCode());
        // toBuilder carries every field over, so only the response code changes and the fid stays
        // "f".
        com.google.firebase.installations.remote.InstallationResponse bad = ours.toBuilder().setResponseCode(ResponseCode.BAD_CONFIG).build();
        assertNotEquals(ours, bad);
        assertEquals("f", bad.getFid());
        // The constructor takes all six fields; with only the fid set it equals a library response
        // built with only the fid.
        InstallationResponse noCode = new InstallationResponse(null, "f", null, null, null, null);
        assertEquals(noCode, com.google.firebase.installations.remote.InstallationResponse.builder().setFid("f").build());
        assertTrue(noCode.toString().endsWith("responseCode=null}"));

        // Work submitted to the worker runs in order, and a failed callable does not stop the next.
        List<String> ran = new ArrayList<>();
        // Runnable::run runs each task on the calling thread, so both tasks finish inside submit
        // and their results can be read at once.
        BackgroundWorker worker = new BackgroundWorker(Runnable::run);
        Task<Object> first = worker.submit(() -> { ran.add("first"); throw new IllegalStateException("no network"); });
        Task<Object> second = worker.submit(() -> { ran.add("second"); return "fid"; });
        assertEquals(Arrays.asList("first", "second"), ran);
        // The first task's exception is kept in its Task rather than thrown, and the second task
        // still runs and yields "fid".
        assertEquals("no network", first.getException().getMessage());
        assertEquals("fid", second.getResult());
    }

    @Test
    public void webViewReplyProxyAndProviderFactory() throws Exception {
        List<String> posted = new ArrayList<>();
        // The boundary records posted messages, so an empty list shows that no post got through to
        // it.
        JsReplyProxyBoundaryInterface boundary = new JsReplyProxyBoundaryInterface() {
            @Override public void postMessage(String message) { posted.add(message); }
            @Override public Object getOrCreatePeer(Callable<Object> callable) { throw new UnsupportedOperationException(); }
        };
        // Each call wraps the page's reply channel in a new JavaScriptReplyProxy; posting on it needs
        // the WebView's message-listener feature, which this WebView lacks.
        ReplyProxyCallable replies = new ReplyProxyCallable(boundary);
        JavaScriptReplyProxy reply = (JavaScriptReplyProxy) replies.call();
        // Two calls give two different proxy objects.
        assertNotSame(reply, replies.call());
        assertThrows(UnsupportedOperationException.class, () -> reply.postMessage("connected"));
        assertTrue(posted.isEmpty());

        // The provider the factory hands back answers through the boundary interface it asked for.
        List<String> called = new ArrayList<>();
        // The handler records each method name called on the provider and answers null.
        InvocationHandler provider = (proxy, method, args) -> { called.add(method.getName()); return null; };
        String[] features = {"VISUAL_STATE_CALLBACK"};
        // The fake factory answers createWebView with the handler above and every other method
        // with the feature array.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebViewProviderFactoryBoundaryInterface.class},
                (proxy, method, args) -> method.getName().equals("createWebView") ? provider : features);
        WebViewProviderFactoryAdapter adapter = new WebViewProviderFactoryAdapter(factory);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // getWebViewClient on the created provider reaches the handler, which answers null and
        // records the call.
        assertNull(adapter.createWebView(webView).getWebViewClient());
        assertEquals(Arrays.asList("getWebViewClient"), called);
        // The feature array comes back as the same object the factory gave, unchanged.
        assertSame(features, adapter.getSupportedFeatures());
    }

    @Test
    public void analyticsFlurrySinkAndGuardedRules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlurryAnalytics flurry = new FlurryAnalytics();
        // An event sent before init produces no FlurryAgent log at all.
        flurry.send("before_init");
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").isEmpty());
        flurry.init(app);
        flurry.logEventWithInfo("connect", "ok");
        flurry.send("disconnect");
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            // The 14 characters removed are exactly "Logged event: ", leaving the event name and
            // its parameter map.
            if (item.msg.startsWith("Logged event: ")) sent.add(item.msg.substring(14));
        }
        // The info string is sent as an "info" parameter, and a plain send carries an empty map.
        assertEquals(Arrays.asList("connect {info=ok}", "disconnect {}"), sent);

        // Rules without keys are skipped; a rule whose code faulted answers nothing afterwards.
        RegistryEntry.Companion.loadFromJson(new JSONObject(
                "{\"l3_rule\":{\"k\":\"email,phone\",\"v\":\"1\"},\"l3_empty\":{\"k\":\"\",\"v\":\"2\"}}"));
        RegistryEntry rule = null;
        for (RegistryEntry e : RegistryEntry.Companion.getRegistry()) {
            assertNotEquals("l3_empty", e.getName());
            if ("l3_rule".equals(e.getName())) rule = e;
        }
        assertEquals(Arrays.asList("email", "phone"), rule.getKeys());
        assertEquals("1", rule.getValue());
        rule.getKeys().clear();
        // Clearing the list returned by getKeys leaves the entry's keys at 2, so the caller does
        // not get the entry's own list.
        assertEquals(2, rule.getKeys().size());
        // Reporting a fault for this rule clears its name and keys, while the class as a whole is
        // not marked as crashing.
        CrashGuard.handleThrowable(new RuntimeException("rule fault"), rule);
        assertNull(rule.getName());
        assertNull(rule.getKeys());
        assertFalse(CrashGuard.isObjectCrashing(RegistryEntry.class));
    }
}
