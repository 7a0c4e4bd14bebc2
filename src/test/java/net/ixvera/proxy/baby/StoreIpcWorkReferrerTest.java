/*
 * Runs four Robolectric tests, each of which sets up MainActivity and idles the app's startup
 * first. The first writes to the public key/value store and reads the value back through a second
 * Room handle on the same database file. The second sends a parceled item through a reflective
 * constructor call, and the new object's listener argument turns into calls on a callback. The
 * third checks that work enqueued through WorkManager runs, and that tag filters find, cancel and
 * parcel delayed work. The fourth installs a fake store referrer service and checks the deep-link
 * parameters it fills.
 */
package net.ixvera.proxy.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.multiprocess.IWorkManagerImplCallback;

import com.calrafen.browser.github.database.PublicDatabase;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import net.ixvera.proxy.baby.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.Core;
import unnamed.DataStore;
import unnamed.DeepLinkHandler;
import unnamed.HermesException;
import unnamed.MethodWrapper;
import unnamed.ParameterWrapper;
import unnamed.ParcelItem;
import unnamed.ReflectiveConstructorFactory;
import unnamed.RemoteInvocation;
import unnamed.RemoteWorkResultSerializer;
import unnamed.StopWorkRunnable;
import unnamed.WorkFilter;
import unnamed.WorkInfoParcelable;
import unnamed.WorkSpecLoader;
import unnamed.WithinProcess;
import xiaofei.library.hermes.internal.IHermesServiceCallback;

/** Issue 9: the public key/value store, Hermes calls, WorkManager and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class StoreIpcWorkReferrerTest {

    /**
     * Builds and fully sets up MainActivity, then AppStart.idle(1) lets the startup work run. The
     * referrer test calls this only after its package and service fakes are installed.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle(1);
        return activity;
    }

    @Test
    public void aValuePutThroughDataStoreSurvivesARestart() {
        launch();
        // Startup has already stored the package's lastUpdateTime under assetUpdateTime. A key
        // that was never put reads back as null, not 0.
        assertEquals(Long.valueOf(Core.getPackageInfo().lastUpdateTime), DataStore.publicStore.getLong("assetUpdateTime"));
        assertNull(DataStore.publicStore.getLong("never-put"));
        DataStore.publicStore.putLong("profileId", 7);
        // Putting the same key twice must leave only the later value, 9, as both the reopened
        // database and getProfileId confirm.
        DataStore.publicStore.putLong("profileId", 9);
        // A restarted process opens the file anew.
        PublicDatabase reopened = Room.databaseBuilder(Core.getDeviceStorage(), PublicDatabase.class, PublicDatabase.NAME)
                .allowMainThreadQueries().build();
        // A separate Room instance on the same name reads 9, so the value reached the database
        // file and not only this process's DataStore object.
        assertEquals(Long.valueOf(9), reopened.getKeyValuePairDao().get("profileId").getValue());
        reopened.close();
        // DataStore.instance reads the same key through its own getter.
        assertEquals(9, DataStore.instance.getProfileId());
    }

    /**
     * An interface-typed constructor parameter. The test expects the factory to fill it with an
     * object whose calls come back through the Hermes callback.
     */
    public interface Listener {
        void onEvent(String text);
    }

    public static class Remote {
        public final String text;
        public final int count;
        public final Context context;
        public final Listener listener;

        public Remote(String text, int count, Context context, Listener listener) {
            this.text = text;
            this.count = count;
            this.context = context;
            this.listener = listener;
        }

        /**
         * A call passing just a String is expected to be refused with error code 20. A call that
         * fits no constructor, such as one passing a long, expects 15.
         */
        @WithinProcess
        public Remote(String text) {
            this(text, 0, null, null);
        }
    }

    @Test
    public void aRemoteConstructorCallReachesItsObjectAndItsCallbackTheCaller() throws Exception {
        launch();
        // The class to create arrives in a parcel, as from another process.
        ParcelItem sent = new ParcelItem();
        sent.name = Remote.class.getName();
        // The timestamp becomes the key under which the created object is stored, which the test
        // reads back as 4242L.
        sent.timestamp = 4242;
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was just written.
        parcel.setDataPosition(0);
        ParcelItem item = ParcelItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        List<Object[]> calls = new ArrayList<>();
        ReflectiveConstructorFactory factory = new ReflectiveConstructorFactory(item);
        factory.callback = new IHermesServiceCallback() {
            public Object callback(long proxyId, int index, String methodId, Object[] args) {
                calls.add(new Object[]{proxyId, index, methodId, args[0]});
                return null;
            }
            public void gc(List ids, List indexes) {
            }
            public android.os.IBinder asBinder() {
                return null;
            }
        };
        // The first argument, 5, comes back as the proxy id on every callback. The Context
        // parameter passed as null ends up as the application, and the null Listener ends up as an
        // object that forwards its calls to factory.callback.
        factory.invoke(5, new MethodWrapper(), new ParameterWrapper[]{new ParameterWrapper("hi \"you\""),
                new ParameterWrapper(int.class, 3), new ParameterWrapper(Context.class, null),
                new ParameterWrapper(Listener.class, null)});
        Remote remote = (Remote) RemoteInvocation.objectStore.objects.get(4242L);
        assertEquals("hi \"you\"", remote.text);
        assertEquals(3, remote.count);
        assertSame(RuntimeEnvironment.getApplication(), remote.context);
        // Calling the listener must produce exactly one callback, carrying proxy id 5, index 3,
        // the method's signature text and the argument "done".
        remote.listener.onEvent("done");
        assertEquals(1, calls.size());
        assertEquals(5L, calls.get(0)[0]);
        assertEquals(3, calls.get(0)[1]);
        assertEquals("onEvent(java.lang.String)", calls.get(0)[2]);
        assertEquals("done", calls.get(0)[3]);

        // A constructor kept within the process, or none that fits, is refused.
        try {
            factory.invoke(5, new MethodWrapper(), new ParameterWrapper[]{new ParameterWrapper("x")});
            fail();
        } catch (HermesException e) {
            assertEquals(20, e.errorCode);
        }
        try {
            factory.invoke(5, new MethodWrapper(), new ParameterWrapper[]{new ParameterWrapper(1L)});
            fail();
        } catch (HermesException e) {
            assertEquals(15, e.errorCode);
        }
    }

    public static class RecordingWorker extends Worker {
        /**
         * Static so the test can wait on a worker that WorkManager constructs itself. It must be
         * set before any RecordingWorker runs, since doWork counts it down.
         */
        static CountDownLatch ran;

        public RecordingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            ran.countDown();
            return Result.success();
        }
    }

    @Test
    public void workEnqueuedThroughTheAppsConfigurationRuns() throws Exception {
        launch();
        RecordingWorker.ran = new CountDownLatch(1);
        // No initializer in the manifest: WorkManager starts from BabyApp's configuration.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(OneTimeWorkRequest.from(RecordingWorker.class));
        // Polls at most 100 times, 50 ms apart, which is about 5 s. Each round idles the main
        // looper and sleeps to give background threads time.
        for (int i = 0; i < 100 && RecordingWorker.ran.getCount() > 0; i++) {
            AppStart.idle(0);
            Thread.sleep(50);
        }
        assertEquals(0, RecordingWorker.ran.getCount());
    }

    @Test
    public void theWorkPiecesFindCancelAndParcelWorkByTag() throws Exception {
        launch();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        // nanoTime keeps the tag distinct, so the filters below match only this request.
        String tag = "later-" + System.nanoTime();
        // The one-hour delay keeps the work ENQUEUED instead of running during the test.
        OneTimeWorkRequest later = new OneTimeWorkRequest.Builder(RecordingWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS).addTag(tag).build();
        // The enqueue's answer as the multi-process service sends it: the empty success.
        List<byte[]> answers = new ArrayList<>();
        // The serializer gets a direct executor and the enqueue's result future. The loop below
        // waits at most 50 × 20 ms for its onSuccess bytes.
        new RemoteWorkResultSerializer(null, Runnable::run, new IWorkManagerImplCallback() {
            public void onSuccess(byte[] response) {
                answers.add(response);
            }
            public void onFailure(String error) {
            }
            public android.os.IBinder asBinder() {
                return null;
            }
        }, workManager.enqueue(later).getResult());
        for (int i = 0; i < 50 && answers.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // An empty byte array is the serialized success answer for an enqueue.
        assertEquals(0, answers.get(0).length);
        // The loader and the stop runnable run on this executor and are awaited with get(), so any
        // exception they throw surfaces in the test as an ExecutionException.
        ExecutorService background = Executors.newSingleThreadExecutor();
        WorkFilter byTag = new WorkFilter();
        byTag.tags.add(tag);
        // Filtering by the tag alone must find exactly the one delayed request, still ENQUEUED.
        List<WorkInfo> found = (List<WorkInfo>) background.submit(() -> new WorkSpecLoader(workManager, byTag).loadWorkSpecs()).get();
        assertEquals(1, found.size());
        assertEquals(WorkInfo.State.ENQUEUED, found.get(0).getState());

        background.submit(new StopWorkRunnable(workManager, tag)).get();
        // After cancelling by tag, the filter names the tag, the CANCELLED state and the request
        // id, and the cancelled request must still be found once.
        byTag.states.add(WorkInfo.State.CANCELLED);
        byTag.ids.add(later.getId());
        found = (List<WorkInfo>) background.submit(() -> new WorkSpecLoader(workManager, byTag).loadWorkSpecs()).get();
        background.shutdown();
        assertEquals(1, found.size());

        Parcel parcel = Parcel.obtain();
        // Round-trips the WorkInfo through a Parcel, then checks that its id, state and tag
        // survive.
        new WorkInfoParcelable(found.get(0)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        WorkInfo sent = WorkInfoParcelable.CREATOR.createFromParcel(parcel).workInfo;
        parcel.recycle();
        assertEquals(later.getId(), sent.getId());
        assertEquals(WorkInfo.State.CANCELLED, sent.getState());
        assertTrue(sent.getTags().contains(tag));
    }

    @Test
    public void aReferrerAnswerFromTheStoreSetsTheDeepLinkParams() {
        Context app = RuntimeEnvironment.getApplication();
        // The store app and its referrer service, answering for this install.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.setLongVersionCode(80837300);
        shadowOf(app.getPackageManager()).installPackage(store);
        // The bind intent names the referrer service inside the store package. The ResolveInfo
        // makes the intent resolvable, and the shadow binds it to the stub below.
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                .setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = "com.android.vending";
        resolve.serviceInfo.name = bind.getComponent().getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolve);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                new IGetInstallReferrerService.Stub() {
                    // The app's request reaches this c method. The install_referrer entry holds
                    // the query string the app turns into deep-link parameters.
                    public Bundle c(Bundle request) {
                        Bundle answer = new Bundle();
                        answer.putString("install_referrer", "utm_source=google-play&utm_medium=CPC");
                        return answer;
                    }
                });

        // Launching only now, after the fakes exist, lets startup find the store package and its
        // service.
        launch();
        // The answer arrives asynchronously, so the looper is idled up to 50 times until src reads
        // "referrer".
        for (int i = 0; i < 50 && !"referrer".equals(DeepLinkHandler.params.get("src")); i++) {
            AppStart.idle(0);
        }
        // Each query pair, such as utm_source, is split out on its own, while the whole string is
        // kept under referrerUrl.
        assertEquals("google-play", DeepLinkHandler.params.get("utm_source"));
        assertEquals("utm_source=google-play&utm_medium=CPC", DeepLinkHandler.params.get("referrerUrl"));
        assertEquals("referrer", DeepLinkHandler.params.get("src"));
        assertTrue(DeepLinkHandler.isSegmentValid());
    }
}
