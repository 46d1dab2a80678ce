package com.pridetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import com.pridetro.entities.AppConfiguration;
import com.pridetro.managers.AppConfigurationManager;
import com.pridetro.music.MusicPlaybackService;

import java.util.HashMap;
import java.util.Map;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The host's part of running the app under Robolectric, shared by the launcher and the tests: prepares the JVM as a
 * device would be (SpongyCastle's DRBG loaded before the app makes it provider 1, the replacement server running),
 * starts activities from the intents the app fires, and lets the paused main looper run while the app waits for the
 * server.
 */
public final class AppHost {
    private AppHost() { }

    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    public static void prepare() throws Exception {
        Class.forName("org.spongycastle.jcajce.provider.drbg.DRBG$Default");
        apiserver.ApiServer.startIfNotRunning();
        installDecoders();
        // A fresh process: androidx MediaRouter's global would keep the previous test's (reset) framework router.
        java.lang.reflect.Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        services.clear();
        Service music = service(MusicPlaybackService.class);
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MusicPlaybackService.class), music.onBind(null));
    }

    /** Decoders a device has for the server's media (H.264 video, AAC audio) and Robolectric lacks: they pass samples through. */
    public static void installDecoders() {
        for (String mime : new String[] {"video/avc", "audio/mp4a-latm"}) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, mime);
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(format).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]);
            if (mime.startsWith("video")) caps.setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host." + mime).setCapabilities(caps.build()).build());
            ShadowMediaCodec.addDecoder("host." + mime, new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
        }
    }

    /**
     * Downloads as on a fresh device: the app's download manager and cache, and the DownloadService's helper kept in
     * statics from an earlier test's app, are dropped; the network counts as validated (ExoPlayer's NETWORK requirement).
     */
    public static void freshDownloads() throws Exception {
        for (String f : new String[] {"downloadManager", "simpleCache"}) {
            java.lang.reflect.Field field = com.pridetro.util.MovieUtility.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        java.lang.reflect.Field helpers = com.google.android.exoplayer2.offline.DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((Map<?, ?>) helpers.get(null)).clear();
        android.net.ConnectivityManager cm = app().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The running instance of a service, created as Android creates it on the first start or bind. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> type) {
        return (T) services.computeIfAbsent(type, t -> Robolectric.buildService((Class<T>) t).create()).get();
    }

    /** The binder of a service already running (what a receiver's peekService gets on a device), or null. */
    public static android.os.IBinder runningBinder(Intent intent) {
        for (ServiceController<? extends Service> c : services.values())
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName())) return c.get().onBind(intent);
        return null;
    }

    /** Delivers the service starts the app asked for, as Android would. */
    public static void runStartedServices() {
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                service(type);
                ServiceController<? extends Service> controller = services.get(type);
                controller.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static void idleFor(long ms) {
        idleUntil(() -> false, ms);
    }

    /** Starts an activity as Android would for this intent and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Waits for the next screen the app starts, passing over platform intents without a component (a permission request). */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] next = {null};
        if (!idleUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null && next[0].getComponent() != null, timeoutMs))
            throw new AssertionError("no activity was started");
        return next[0];
    }

    /** Waits for the next screen the app starts, and starts it. */
    public static <T extends Activity> T follow(long timeoutMs) throws ClassNotFoundException {
        return start(nextStarted(timeoutMs));
    }

    /** The first view in this tree that matches, or null. */
    public static View find(View v, Predicate<View> which) {
        if (which.test(v)) return v;
        View found = null;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount() && found == null; i++) found = find(((ViewGroup) v).getChildAt(i), which);
        return found;
    }

    /** The record of this kind and id that the app synced to the replacement server, or null. */
    public static Map<String, Object> synced(String kind, String id) {
        return apiserver.ApiServer.store().getOrDefault(kind, Map.of()).get(id);
    }

    /** Picks a drawer item as a person would. */
    public static void drawer(Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
    }

    /** Waits for the app to start an activity of this type, passing over other starts (a permission dialog, a browser), and starts it. */
    public static <T extends Activity> T follow(Class<T> type, long timeoutMs) throws ClassNotFoundException {
        Intent[] next = {null};
        if (!idleUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(type.getName()), timeoutMs))
            throw new AssertionError("no " + type.getSimpleName() + " was started");
        return start(next[0]);
    }

    /** The app's start: its launch intent, then the screens it moves on to until LandingScreen; no interstitial ad after it. */
    public static Activity launch() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launch);
        Activity landing = follow(60000);
        showInterstitials(Double.MIN_VALUE);
        return landing;
    }

    /** Stores the share of details-screen openings that show the interstitial ad, as the server's config would. */
    public static void showInterstitials(double share) {
        AppConfigurationManager config = new AppConfigurationManager(app());
        AppConfiguration c = config.getAppConfiguration();
        c.setINTERSTITIAL_AD_PROBABILITY(share);
        config.saveAppConfiguration(c);
    }
}
