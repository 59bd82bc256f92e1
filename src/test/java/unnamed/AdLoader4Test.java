package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NoConnectionError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.Profiles;
import com.syvetor.drama.main.Hidden;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto.AdConfigResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.adsource.baidusource.BaiduAdSourceInitializer;
import com.talratra.guang.adsource.csjsource.CsjAdSourceInitializer;
import com.talratra.guang.adsource.gdtsource.GdtAdSourceInitializer;
import com.talratra.guang.adsource.kuaishousource.KuaishouAdSourceInitializer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Ad framework (b): an ad loaded through the app's own loader answers through the caller's listener, once per event. */
@RunWith(RobolectricTestRunner.class)
public class AdLoader4Test {
    private int shown, closed, failed, dismissed;
    private final AdListener3 caller = new AdListener3() {
        @Override public void onAdShow() { shown++; }
        @Override public void onAdClose() { closed++; }
        @Override public void onError(String msg) { failed++; }
        @Override public void onAdDismiss() { dismissed++; }
    };

    private AdLoader4 loader() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return new AdLoader4(activity, "p1", caller);
    }

    @Test
    public void aLoadThatGetsNoAdAnswersFailedOnce() throws Exception {
        AdLoader4 loader = loader();
        loader.loadWithTimeout(1000);
        // the ad config server is out of reach: the load fails or times out
        Profiles.await(() -> { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return failed > 0; });
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, failed);
        assertEquals(0, shown + closed);
    }

    @Test
    public void eachEventReachesTheCallersOverrideOnce() {
        AdLoader4 loader = loader();
        AdListener3 reported = loader.getAdParam().getStatusListener(); // what the ad handler reports to
        assertTrue(reported instanceof AdLoader4.ListenerBridge);
        reported.onAdShowed();
        reported.onAdClosed();
        assertEquals(1, shown);
        assertEquals(1, closed);
        reported.onAdDismiss(); // its own event, not a second close
        assertEquals(1, dismissed);
        assertEquals(1, closed);
    }

    /** The ad config server's answer for a position, as the request's own listener converts it; the network it names is a hidden string (""). */
    @Implements(AdConfigRequester.class)
    public static class Positions {
        static int adType, rules = 1, fill = 1; // the answer's waterfall rules, its fill target
        static boolean cache; // the position's cache setting
        static double[] ecpm = new double[3]; // each rule's ecpm

        @Implementation
        protected void requestAdConfig(Snapshot2 params, ResponseListeners.SuccessCallback<PositionConfigBean> ok, ResponseListeners.ErrorCallback error) {
            if (params.getUrl().isEmpty()) { // positions named by hidden strings (the hot-start ad): offline
                error.onError(new NoConnectionError());
                return;
            }
            AdConfigResp.Builder config = AdConfigResp.newBuilder().setAdPositionType(adType).setSupportCacheStatus(cache).setFillAdTargetNum(fill);
            for (int i = 1; i <= rules; i++) config.addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("-").setAdType(adType).setAdId("900" + i).setEcpm(ecpm[i - 1]));
            PositionConfigBean answer = ConfigConverter.convertPositionConfig(config.build());
            answer.getAdConfig().forEach(item -> item.setAdPlatform(""));
            new Handler(Looper.getMainLooper()).post(() -> ok.onSuccess(answer));
        }
    }

    /** The networks' names are hidden strings (""), which the registry turns away; here they register under that name. */
    @Implements(AdSourceRegistry.class)
    public static class Names {
        @SuppressWarnings("unchecked")
        @Implementation
        protected static void addConfig(AdClassEntry config) throws ReflectiveOperationException {
            Field configs = AdSourceRegistry.class.getDeclaredField("configs");
            configs.setAccessible(true);
            ((Map<String, AdClassEntry>) configs.get(null)).put(config.name, config);
        }
    }

    /** The CSJ, Baidu, Kuaishou and GDT app ids, hidden build constants. */
    @Implements(ConfigProvider2.BuildConstants.class)
    public static class AppIds {
        @Implementation
        protected String getStringConst47() { return "5001"; }

        @Implementation
        protected String getStringConst48() { return "5002"; }

        @Implementation
        protected String getStringConst37() { return "5003"; }

        @Implementation
        protected String getStringConst10() { return "5004"; }
    }

    private final StringBuilder heard = new StringBuilder();
    private AdLoader4 last; // the last loadAndShow's loader

    /** Loads a position's ad through the app's loader as the play screen does and shows it once loaded; what the caller heard. */
    private String loadAndShow(Activity activity, String position, int adType, ViewGroup feedContainer) throws Exception {
        Positions.adType = adType;
        heard.setLength(0);
        AdLoader4[] loader = new AdLoader4[1];
        AdListener3 listener = new AdListener3() {
            @Override public void onAdLoaded() { heard.append("loaded "); loader[0].showAdWithTip(activity, ""); }
            @Override public void onAdShowed() { heard.append("shown "); }
            @Override public void onAdReward() { heard.append("reward "); }
            @Override public void onVideoFinished() { heard.append("end "); }
            @Override public void onAdClosed() { heard.append("closed "); }
            @Override public void onAdFailed(String msg) { heard.append("failed "); }
        };
        if (feedContainer == null) {
            AdParams params = new AdParams();
            params.setActivity(activity);
            params.setKey(position);
            loader[0] = new AdLoader4(params);
            loader[0].setAdListener(listener);
        } else {
            loader[0] = new AdLoader4(activity, position, feedContainer, listener);
        }
        last = loader[0];
        loader[0].loadWithDefaultTimeout();
        waitForTheLoad(() -> heard.length() > 0);
        return heard.toString().trim();
    }

    /** The load answers from a worker thread: waits for it in real time until it has answered, then runs the clock past the load's time-out. */
    private static void waitForTheLoad(BooleanSupplier answered) throws InterruptedException {
        for (int i = 0; i < 1000 && !answered.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** From the start: a reward ad of one network (a second one too, as the play screen loads one for each unlock) and a native feed ad of it, then an interstitial and a feed ad of another, load, show in the activity and are heard once each. */
    @Test
    @Config(shadows = {Positions.class, Names.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.ConfigProvider2", Hidden.ROUTER})
    public void adsOfTwoNetworksLoadAndShowFromTheStart() throws Exception {
        new CsjAdSourceInitializer().create(RuntimeEnvironment.getApplication()); // the CSJ source: the last one registered
        Activity main = fromTheStart();
        assertTrue(AdSourceRegistry.requireInstance().getSource("") instanceof AdSdkInitializer); // the start registered the network

        assertEquals("loaded shown end reward closed", loadAndShow(main, "3001", 2, null));
        assertEquals("loaded shown end reward closed", loadAndShow(main, "3001", 2, null));
        FrameLayout csjFeed = new FrameLayout(main);
        main.addContentView(csjFeed, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // a native feed ad is drawn in its container (shown twice: its view registers once more here, the base method it looks for has a hidden name)
        assertEquals("loaded shown shown", loadAndShow(main, "3004", 4, csjFeed));
        assertEquals(1, csjFeed.getChildCount());
        new KuaishouAdSourceInitializer().create(main); // another network: Kuaishou's source
        assertEquals("loaded shown closed", loadAndShow(main, "3002", 9, null));
        FrameLayout feed = new FrameLayout(main);
        main.addContentView(feed, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        assertEquals("loaded shown", loadAndShow(main, "3003", 4, feed));
        assertEquals(1, feed.getChildCount());
    }

    /** The GDT loader factory makes loaders only for its network's hidden name (checked by its text and its hash); here it makes the native loader. */
    @Implements(AdLoaderFactory3.class)
    public static class GdtLoaders {
        @Implementation
        protected static AdLoader createLoader(Context context, BaseAdController source, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slot, String codeId) {
            return item.getAdType() == 9 ? new NativeAdAdapter(context, source, item, listener, slot, codeId) : null;
        }
    }

    /** Starts the app from the launcher, agrees and opens the main screen. */
    private Activity fromTheStart() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** From the start: a GDT native ad loads and is drawn in its container. */
    @Test
    @Config(shadows = {Positions.class, Names.class, GdtLoaders.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.AdLoaderFactory3", "unnamed.ConfigProvider2", Hidden.ROUTER})
    public void aGdtNativeAdIsDrawnInItsContainer() throws Exception {
        new GdtAdSourceInitializer().create(RuntimeEnvironment.getApplication());
        Activity main = fromTheStart();
        FrameLayout feed = new FrameLayout(main);
        main.addContentView(feed, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // shown twice: its view registers once more, as the CSJ feed ad's does (the base method it looks for has a hidden name)
        assertEquals("loaded shown shown", loadAndShow(main, "3005", 9, feed));
        assertEquals(1, feed.getChildCount());
    }

    /** From the main screen: the Baidu content module takes the Baidu ad source it waits for (its version code is one the module accepts) and answers a channels request. */
    @Test
    @Config(shadows = {Names.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdSourceRegistry", "unnamed.ConfigProvider2", Hidden.ROUTER})
    public void theBaiduContentModuleTakesTheBaiduAdSource() throws Exception {
        new BaiduAdSourceInitializer().create(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance().setStringPref("on"); // the content SDK's feature switch, kept under a hidden key
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // as TabBaiduNewsFragmentTest starts it
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> channels = new ArrayList<>();
        ModuleRegistry2.getModule(ContentLoaderFactory.class).loadInfo(main, ApiConfig2.newBuilder("").setCallback(new Callback2() {
            @Override public void onLoaded(ContentSource source, List<String> list) { channels.addAll(list); }
            @Override public void onLoadedError(String msg) { }
        }).build(), new ContentConfig());
        assertEquals(List.of("1090"), channels);
    }

    /** From the start: a Kuaishou reward ad is heard loaded, shown, video end, reward and closed once each, also when its position answers with two waterfall rules (one fills it); its full-screen video ads (types 2 and 10) are heard closed once; Baidu native feed ads (types 4 and 5) show in their containers, the second load too. */
    @Test
    @Config(shadows = {Positions.class, Names.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.ConfigProvider2", "unnamed.KsAdSdkAdapter", Hidden.ROUTER}) // a sandbox of its own
    public void kuaishouRewardAndBaiduFeedsFromTheStart() throws Exception {
        new KuaishouAdSourceInitializer().create(RuntimeEnvironment.getApplication()); // the source the start takes (else one of the app's start-up initializers, in no fixed order)
        Activity main = fromTheStart();
        assertEquals("loaded shown end reward closed", loadAndShow(main, "3005", 1, null));
        Positions.rules = 2;
        assertEquals("loaded shown end reward closed", loadAndShow(main, "3006", 1, null));
        Positions.rules = 1;
        assertEquals("loaded shown end closed", loadAndShow(main, "3012", 2, null));
        assertEquals("loaded shown end closed", loadAndShow(main, "3013", 10, null));
        new BaiduAdSourceInitializer().create(main);
        for (int type = 4; type <= 5; type++) { // shown twice: the view registers once more, as the base method it looks for has a hidden name
            FrameLayout feed = new FrameLayout(main);
            main.addContentView(feed, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            assertEquals("loaded shown shown", loadAndShow(main, "300" + (5 + type), type, feed));
            assertEquals(1, feed.getChildCount());
        }
    }

    /** From the start (in a sandbox of its own, as the cache test): a Kuaishou splash (type 7) shows in its container and, its countdown over, is heard closed once. */
    @Test
    @Config(shadows = {Positions.class, Names.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.SplashAdController", "unnamed.ConfigProvider2", Hidden.ROUTER})
    public void aKuaishouSplashClosesWhenItsCountdownEnds() throws Exception {
        new KuaishouAdSourceInitializer().create(RuntimeEnvironment.getApplication()); // the Kuaishou source: the last one registered
        Activity main = fromTheStart();
        FrameLayout splash = new FrameLayout(main);
        main.addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // shown twice: its view registers once more, as the native feed ads' do (the base method it looks for has a hidden name)
        assertEquals("loaded shown shown closed", loadAndShow(main, "3014", 7, splash));
    }

    /** A loader that has just started loading with a timeout hasn't timed out; it has once the timeout passes unanswered. */
    @Test
    public void aLoadTimesOutOnlyAfterItsTimeout() throws InterruptedException {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, new AdSlotState(), "") { };
        loader.setTimeoutMs(300);
        loader.prepareLoad();
        loader.started = true; // as the waterfall slot marks a loader it starts
        assertFalse(loader.hasTimedOut());
        Thread.sleep(400);
        assertTrue(loader.hasTimedOut());
    }

    /** From the start: a preloaded position with cache on and two waterfall rules keeps both loaded ads, and the valid caches find them. */
    @Test
    @Config(shadows = {Positions.class, Names.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.AdPreLoader", Hidden.ROUTER})
    public void aCachePositionKeepsItsPreloadedAds() throws Exception {
        new CsjAdSourceInitializer().create(RuntimeEnvironment.getApplication());
        fromTheStart();
        Positions.adType = 2;
        Positions.rules = 2;
        Positions.cache = true;
        preload("3010", 2);
        Positions.rules = 1;
        Positions.cache = false;
        assertEquals(2, ComponentManager.getInstance().getCacheProvider().queryValidCaches("3010", 6).size());
    }

    /** Preloads a position as the app's preloader does and waits until its valid caches hold the given number of ads. */
    private static void preload(String id, int ads) throws InterruptedException {
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = id;
        PreLoadBean preload = new PreLoadBean();
        preload.adLoadQueueSize = 1;
        preload.positionList = new ArrayList<>(List.of(position));
        AdPreLoader.dispatchPreLoad(AdPreLoader.getInstance(), preload, false);
        waitForTheLoad(() -> ComponentManager.getInstance().getCacheProvider().queryValidCaches(id, 6).size() >= ads);
    }

    /** From the start: a preloaded position with cache on and two rules (ecpm 260 and 140) shows its ads best first, each once and with its reward, then loads afresh. */
    @Test
    @Config(shadows = {Positions.class, Names.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.AdPreLoader", "unnamed.CachedLoader", Hidden.ROUTER}) // a sandbox of its own: a sandbox agrees to the start once
    public void aCachePositionShowsItsAdsBestFirstAndEachOnce() throws Exception {
        new CsjAdSourceInitializer().create(RuntimeEnvironment.getApplication());
        Activity main = fromTheStart();
        Positions.rules = 2;
        Positions.cache = true;
        Positions.adType = 2;
        Positions.ecpm = new double[]{260, 140};
        preload("3014", 2);
        List<String> shows = new ArrayList<>();
        for (int i = 0; i < 3; i++) shows.add(loadAndShow(main, "3014", 2, null) + " " + (int) last.getAdData().getEcpm());
        assertEquals(List.of("loaded shown end reward closed 260", "loaded shown end reward closed 140", "loaded shown end reward closed 260"), shows);
    }

    /** From the start: a position asking for two ads filled, with one rule and with two, is heard loaded once and its ad plays once. */
    @Test
    @Config(shadows = {Positions.class, Names.class, AppIds.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.ConfigProvider2", "unnamed.AbstractAdChainLoader", Hidden.ROUTER})
    public void aFillTargetOfTwoIsHeardLoadedOnce() throws Exception {
        new CsjAdSourceInitializer().create(RuntimeEnvironment.getApplication());
        Activity main = fromTheStart();
        Positions.fill = 2;
        assertEquals("loaded shown end reward closed", loadAndShow(main, "3015", 2, null));
        Positions.rules = 2;
        assertEquals("loaded shown end reward closed", loadAndShow(main, "3016", 2, null));
    }

    /** What EventTracker hands its tracker: each event's name and data. */
    @Implements(EventTracker3.class)
    public static class Tracked {
        static final List<String> events = new CopyOnWriteArrayList<>();

        @Implementation
        protected void trackEventWithData(String name, JSONObject data) { events.add(name + data); }
    }

    /** From the start: an ad load's reports of its position config reach EventTracker with the position's values. */
    @Test
    @Config(shadows = {Positions.class, Names.class, Tracked.class, Hidden.Colors.class, Hidden.Routes.class},
            instrumentedPackages = {"unnamed.AdConfigRequester", "unnamed.AdSourceRegistry", "unnamed.EventTracker3", Hidden.ROUTER})
    public void aPositionsReportReachesEventTracker() throws Exception {
        new KuaishouAdSourceInitializer().create(RuntimeEnvironment.getApplication());
        loadAndShow(fromTheStart(), "3005", 1, null);
        assertTrue(Tracked.events.toString(), Tracked.events.stream().anyMatch(e -> e.startsWith("AdPositionConfig{") && e.contains("\"positionId\":\"3005\"")));
    }
}
