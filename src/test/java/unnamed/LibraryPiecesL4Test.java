/*
 * Drives media-player, ad and analytics glue with fakes. The recorder turns any listener interface
 * into a dynamic proxy that logs every call as text, so each test asserts the exact callback
 * sequence that a factory, invoker or dispatcher produced. Dispatchers that post through a
 * main-looper Handler need the looper idled before their calls appear. One test polls with
 * Thread.sleep, because a postponed bidding step runs again later while the test thread waits.
 * Switches in UserSettings and the CodelessSessions and DeferredInitializer singletons are static,
 * so the test sets each switch it depends on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonReader;
import android.widget.RelativeLayout;


import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.gms.ads.query.QueryInfo;
import com.ironsource.mediationsdk.H;
import com.ironsource.mediationsdk.J;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesL4Test {

    /** A listener of the given interface that writes each call as "name arg1 arg2 ...". */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // StringBuilder.append prints "null" for null arguments. Boolean methods return false
        // because null cannot unbox to a primitive; an interface method with another primitive
        // return type would throw at the call.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // args is null for methods without parameters.
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg);
            }
            calls.add(call.toString());
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void playerFactoriesBuildThePartsTheirKindNames() {
        Application app = RuntimeEnvironment.getApplication();
        // Kind 0 builds a renderers factory and kind 5 a media-source factory.
        assertTrue(new PlayerFactory(app, 0).get() instanceof DefaultRenderersFactory);
        assertTrue(new PlayerFactory(app, 5).get() instanceof DefaultMediaSourceFactory);
        // the context kind gives the one shared meter; the other gives back the meter it holds
        Object meter = new ExoPlayerProvider(app, 0).get();
        assertSame(DefaultBandwidthMeter.getSingletonInstance(app), meter);
        assertSame(meter, new ExoPlayerProvider(meter, 1).get());

        Object fallback = FactorySupplier.FACTORY_FOUR.get();
        assertTrue(fallback instanceof FallbackProduct);
        // Each call creates a new FallbackProduct instead of reusing one.
        assertTrue(FactorySupplier.FACTORY_FOUR.get() != fallback);
        assertTrue(FactorySupplier.FACTORY_ZERO.get() instanceof FirstProduct);

        TypedFactory factory = TypedFactory.typeSeven;
        assertTrue(factory.createExtractors()[0] instanceof Ac3Extractor);
        assertTrue(factory.createExtractors(Uri.parse("http://127.0.0.1/a"), Collections.emptyMap())[0] instanceof Ac3Extractor);
        assertTrue(factory.createMp4Extractors()[0] instanceof Mp4Extractor);
        // A non-default bitrate makes the Bundle round trip carry a real value, so equality shows
        // the parameters were rebuilt from the bundle.
        DefaultTrackSelector.Parameters params = DefaultTrackSelector.Parameters.DEFAULT.buildUpon().setMaxVideoBitrate(800).build();
        assertEquals(params, factory.fromBundle(params.toBundle()));
        MediaItem.LiveConfiguration live = new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(1500).build();
        assertEquals(live, TypedFactory.typeZero.mediaFromBundle(live.toBundle()));
        Uri uri = Uri.parse("http://127.0.0.1/v.mp4");
        // Without an explicit key, the cache key is the URI string; a key set on the DataSpec
        // takes its place.
        assertEquals(uri.toString(), factory.buildCacheKey(new DataSpec(uri)));
        assertEquals("k", factory.buildCacheKey(new DataSpec.Builder().setUri(uri).setKey("k").build()));
        Object json = factory.parseJson(new JsonReader(new StringReader("{\"a\":[1,true,null,\"s\"]}")));
        // JSON numbers become Doubles (1 becomes 1.0), arrays become lists, and JSON null stays
        // null.
        assertEquals(Collections.singletonMap("a", Arrays.asList(1.0, true, null, "s")), json);
    }

    @Test
    public void playerEventsReachTheirListeners() {
        List<String> calls = new ArrayList<>();
        AnalyticsListener analytics = recorder(AnalyticsListener.class, calls);
        AnalyticsListener.EventTime time = null;
        // The first two invokers pass their values straight through: true and 3 become the
        // arguments of onPlayWhenReadyChanged, and 7 and false those of onDeviceVolumeChanged.
        new EventInvoker(time, true, 3).invoke(analytics);
        new EventInvoker(time, 7, false).invoke(analytics);
        // For these two classes, the last number selects the callback: 0 and 2 give load started
        // and completed, 0 and 4 give decoder released and player error. The null event time
        // prints as "null".
        new EventDispatcher(time, null, null, 0).invoke(analytics);
        new EventDispatcher(time, null, null, 2).invoke(analytics);
        new DeferredCallback(time, "decoder", 0).invoke(analytics);
        new DeferredCallback(time, null, 4).invoke(analytics);
        assertEquals(Arrays.asList("onPlayWhenReadyChanged null true 3", "onDeviceVolumeChanged null 7 false",
                "onLoadStarted null null null", "onLoadCompleted null null null",
                "onVideoDecoderReleased null decoder", "onPlayerError null null"), calls);
    }

    @Test
    public void dispatchersPassTheirEventOn() {
        List<String> calls = new ArrayList<>();
        MediaSourceEventListener source = recorder(MediaSourceEventListener.class, calls);
        MediaSourceEventListener.EventDispatcher dispatcher = new MediaSourceEventListener.EventDispatcher();
        // The last number selects load started or completed; the leading 0 in each logged call is
        // the window index the dispatched call carries.
        new DispatchRunnable(dispatcher, source, null, null, 0).run();
        new DispatchRunnable(dispatcher, source, null, null, 1).run();
        AudioRendererEventListener audio = recorder(AudioRendererEventListener.class, calls);
        new DispatchTask(new AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), audio),
                4096, 20, 5, 1).run();
        // The audio dispatcher posts through its Handler, so idling the main looper is what
        // delivers onAudioUnderrun with 4096, 20 and 5.
        ShadowLooper.idleMainLooper();

        DrmSessionEventListener.EventDispatcher drm = new DrmSessionEventListener.EventDispatcher();
        drm.addEventListener(new Handler(Looper.getMainLooper()), recorder(DrmSessionEventListener.class, calls));
        TypedFactory.typeOne.accept(drm);
        TypedFactory.typeTwo.accept(drm);
        // The DRM listener is also called through a Handler, so the keys loaded and keys removed
        // calls appear only after this idle.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onLoadStarted 0 null null null", "onLoadCompleted 0 null null null",
                "onAudioUnderrun 4096 20 5", "onDrmKeysLoaded 0 null", "onDrmKeysRemoved 0 null"), calls);

        // replacing a DRM session takes the new one before it lets the old one go
        calls.clear();
        DrmSession previous = recorder(DrmSession.class, calls);
        DrmSession next = recorder(DrmSession.class, calls);
        PlayerListenerUtil.replaceListeners(previous, next);
        PlayerListenerUtil.replaceListeners(next, next);
        // Replacing acquires the new session before releasing the old one; replacing a session
        // with itself logs nothing.
        assertEquals(Arrays.asList("acquire null", "release null"), calls);
    }

    @Test
    public void biddingTaskSplitsBiddersFromTheWaterfallAndWaitsItsTurn() throws Exception {
        H manager = new H();
        manager.bannerLayout = new Object();
        manager.w.add("lost");
        manager.m_3.put("a", new J("nameA", 2, true, Collections.singletonMap("token", "t")));
        J silent = new J("nameB", 2, true, null);
        manager.m_3.put("b", silent);
        manager.m_3.put("c", new J("nameC", 1, false, null));
        // The entry with a token map goes to auctionBidders. The flagged entry without a map gets
        // event 83041 and is left out. The unflagged entry goes to the waterfall. The pending
        // "lost" is handed on and the list cleared.
        new BiddingTask(manager).run();
        assertEquals(Collections.singletonList("lost"), manager.u.received);
        assertTrue(manager.w.isEmpty());
        assertEquals(Collections.singletonList(3500), manager.events);
        assertEquals(Collections.singleton("nameA"), manager.auctionBidders.keySet());
        assertEquals(Collections.singletonList("nameC"), manager.auctionWaterfall);
        // The trials string is each entry's number followed by its name, with a comma after each.
        assertEquals("2nameA,1nameC,", manager.auctionTrials);
        assertEquals(Collections.singletonList(83041), silent.events);

        // server-to-server: bidders are asked through the auction, which goes on with their data
        H s2s = new H();
        s2s.bannerLayout = new Object();
        s2s.A = true;
        s2s.m_3.put("a", new J("nameA", 2, true, Collections.singletonMap("token", "t")));
        new BiddingTask(s2s).run();
        // With A set, the run reports 3520 after 3500 and still keeps nameA as a bidder.
        assertEquals(Arrays.asList(3500, 3520), s2s.events);
        assertEquals(Collections.singleton("nameA"), s2s.auctionBidders.keySet());

        // too early: nothing is reported, and the step runs again once the wait is over
        H early = new H();
        early.bannerLayout = new Object();
        early.e_3.minTimeBetweenAuctions = 200;
        // A minimum gap of 200 ms measured from now makes the first run too early, so it reports
        // nothing.
        early.x = new java.util.Date().getTime();
        early.auction = new BiddingTask(early);
        early.auction.run();
        assertTrue(early.events.isEmpty());
        // Polls every 20 ms for at most about one second until the repeated step sets
        // auctionTrials; it is empty because no entries were added.
        for (int i = 0; i < 50 && early.auctionTrials == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(Collections.singletonList(3500), early.events);
        assertEquals("", early.auctionTrials);
    }

    @Test
    public void sdkCallbacksForwardTheirResults() {
        List<String> done = new ArrayList<>();
        QueryInfoListener listener = new QueryInfoListener(() -> done.add("complete"));
        AdQueryCallback callback = new AdQueryCallback("unit-1", listener);
        callback.onSuccess(new QueryInfo("q=1"));
        assertEquals("unit-1", listener.result.adUnitId);
        assertEquals("q=1", listener.result.query);
        callback.onFailure("no fill");
        assertEquals("no fill", listener.result.error);
        // The listener runs its Runnable once for each result, success or failure, which gives two
        // "complete" entries.
        assertEquals(Arrays.asList("complete", "complete"), done);

        // the codeless session is checked only when both codeless switches are on
        AppSettings settings = new AppSettings();
        settings.codelessEventsEnabled = true;
        UserSettings.codelessSetup.enabled = false;
        new DeferredCallback(settings, "app-off", 1).onTrigger();
        UserSettings.codelessSetup.enabled = true;
        new DeferredCallback(settings, "app-on", 1).onTrigger();
        new DeferredCallback(null, "app-null", 1).onTrigger();
        // Only the app triggered with both switches on was checked; the switch off and null
        // settings both skip the check.
        assertTrue(CodelessSessions.INSTANCE.checkedAppIds.contains("app-on"));
        assertTrue(!CodelessSessions.INSTANCE.checkedAppIds.contains("app-off"));
        assertTrue(!CodelessSessions.INSTANCE.checkedAppIds.contains("app-null"));

        // enabling the feature starts the deferred part
        TypedFactory.typeThree.onToggled(true);
        assertTrue(DeferredInitializer.started);

        // deferred actions: a held callback runs; the test suite panel is emptied and taken off
        CallbackHolder holder = new CallbackHolder();
        holder.callback = () -> done.add("callback");
        // Kind 2 runs the held callback, which lands after the two completions.
        new DelayedAction(holder, 2).run();
        assertEquals("callback", done.get(2));
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).create().get();
        a_2 panel = new a_2(activity);
        panel.c = new RelativeLayout(activity);
        panel.c.addView(new RelativeLayout(activity));
        activity.getContainer().addView(panel.c);
        RelativeLayout shown = panel.c;
        // Kind 9 removes the panel's child views, takes the panel out of the activity's container,
        // and clears the field.
        new DelayedAction(panel, 9).run();
        assertNull(panel.c);
        assertEquals(0, shown.getChildCount());
        assertEquals(0, activity.getContainer().getChildCount());
    }
}
