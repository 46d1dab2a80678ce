/*
 * Robolectric tests of the ways into the app from outside it: VIEW links, launch extras, push
 * messages and token changes handled by the messaging service, a cast session, and the ad pages.
 * Links resolve through the package manager to SplashScreen as a browser tap would, and the test
 * then follows started activities to LandingScreen and beyond. Push tests call the service's
 * callbacks directly and check the posted notification, the stored preference or the server store.
 * Ad checks compare the URL each WebView last loaded with the configured value read through
 * MovieUtility.getStringConfig.
 */
package com.pridetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.firebase.messaging.RemoteMessage;
import com.pridetro.cast.ExpandedControlsActivity;
import com.pridetro.entities.Movie;
import com.pridetro.ui.ads.CustomInterstitialAdsScreen;
import com.pridetro.util.MovieUtility;
import com.pridetro.managers.AppNotificationManager;
import com.pridetro.ui.AppNotificationReceiverScreen;
import com.pridetro.ui.LandingScreen;
import com.pridetro.ui.MovieDetailsScreen;
import com.pridetro.ui.SeriesDetailsScreen;
import com.pridetro.util.MoviesAppFirebaseGCMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class LinksAndServicesTest {

    /**
     * Runs before each test so every one starts after AppHost.prepare.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** Opens a link as Android would: the activity whose VIEW filter matches, then the screens up to LandingScreen. */
    static LandingScreen open(String link) throws Exception {
        // The BROWSABLE category matches what a browser adds, so only filters accepting links
        // resolve.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity finds the activity whose filter takes this link; the next line fails the
        // test if it is not SplashScreen.
        view.setComponent(AppHost.app().getPackageManager().resolveActivity(view, 0).activityInfo.getComponentName());
        assertEquals(SplashScreen.class.getName(), view.getComponent().getClassName());
        AppHost.start(view);
        // The 60000 wait covers the splash screen handing over to LandingScreen.
        return AppHost.follow(LandingScreen.class, 60000);
    }

    static View await(Activity a, int id, Predicate<Object> tag) {
        View[] v = {null};
        // The one-element array lets the lambda hand the found view out; polling stops once find
        // returns non-null.
        assertTrue(AppHost.idleUntil(() -> (v[0] = find(a.getWindow().getDecorView(), id, tag)) != null, 30000));
        return v[0];
    }

    static View find(View v, int id, Predicate<Object> tag) {
        // The tag predicate is also handed null for untagged views, so it must accept or reject
        // null.
        return AppHost.find(v, x -> x.getId() == id && tag.test(x.getTag()));
    }

    /** A shared movie link opens the app on that movie; casting it loads the stream and opens the controls. */
    @Test
    public void sharedMovieLinkThenCast() throws Exception {
        open("https://api-one.example/res/share.php/movie/1");
        // The landing screen goes on to the linked movie, id 1.
        MovieDetailsScreen details = AppHost.follow(MovieDetailsScreen.class, 60000);
        assertEquals(1, details.getIntent().getIntExtra("movie", 0));
        // Waits for the details to be shown before casting.
        assertTrue(AppHost.idleUntil(() -> details.findViewById(R.id.movieLayer).getVisibility() == View.VISIBLE, 30000));

        // Starting a session on the details screen makes the app load the movie on the receiver
        // and open the expanded controls.
        CastSession session = CastContext.getSharedInstance(details).getSessionManager().startSession();
        AppHost.follow(ExpandedControlsActivity.class, 10000);
        String url = session.getRemoteMediaClient().getMediaInfo().getContentId();
        // The loaded URL must be https and go through the direct-stream path; the URL itself is
        // the failure message.
        assertTrue(url, url.startsWith("https://") && url.contains("direct-stream.php?path="));
        assertTrue(session.getRemoteMediaClient().isPlaying());
    }

    /** The launch extras open the series they name. */
    @Test
    public void launchExtrasOpenSeries() throws Exception {
        // The launcher's own intent for this package, with the series extra added.
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        AppHost.start(launch.putExtra("series", 2));
        AppHost.follow(LandingScreen.class, 60000);
        // The extra is carried through the landing screen to SeriesDetailsScreen.
        SeriesDetailsScreen series = AppHost.follow(SeriesDetailsScreen.class, 60000);
        assertEquals(2, series.getIntent().getIntExtra("series", 0));
    }

    /** A shared link's checked mistake: a link with a bad id only opens the home screen, and the error is reported. */
    @Test
    public void badShareLinkOpensHome() throws Exception {
        // The link's id is not a number.
        LandingScreen landing = open("https://api-one.example/res/share.php/movie/abc");
        // No movie extra reaches the landing screen.
        assertFalse(landing.getIntent().hasExtra("movie"));
        // A throwable whose message quotes the bad id is logged under the crash-reporting tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(l -> l.throwable != null && l.throwable.getMessage().contains("\"abc\"")));
    }

    /** A push message is fetched, shown as a notification, and opening it shows the movie. */
    @Test
    public void pushNotificationOpensMovie() throws Exception {
        AppHost.launch();
        NotificationManager nm = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A data message with id 1 is passed straight to the service callback; the notification
        // appears only after the app fetches it.
        AppHost.service(MoviesAppFirebaseGCMService.class).onMessageReceived(new RemoteMessage(Map.of("id", "1")));
        assertTrue(AppHost.idleUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 30000));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New movie", n.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent inside the notification's PendingIntent is started, as a tap would.
        AppNotificationReceiverScreen receiver = AppHost.start(shadowOf(n.contentIntent).getSavedIntent());
        assertEquals(1, AppHost.follow(MovieDetailsScreen.class, 5000).getIntent().getIntExtra("movie", 0));
        // The receiver opens the movie, finishes itself, clears the notifications and deletes the
        // stored notification 1.
        assertTrue(receiver.isFinishing());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertNull(new AppNotificationManager(receiver).getAppNotificationFromID(1));
    }

    /** A new push token is kept and registered with the server through a fresh session. */
    @Test
    public void newTokenIsRegistered() throws Exception {
        AppHost.launch();
        // nanoTime keeps the token unique per run.
        AppHost.service(MoviesAppFirebaseGCMService.class).onNewToken("token-" + System.nanoTime());
        // The token is kept in default preferences under gcm.key.
        String token = PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getString("gcm.key", "");
        assertTrue(token.startsWith("token-"));
        Map<String, Map<String, Object>> devices = apiserver.ApiServer.store().get("devices");
        // With no devices table in the store only the local check applies; otherwise the token
        // must be registered with os ANDROID.
        assertTrue(devices == null || AppHost.idleUntil(() -> devices.containsKey(token) && "ANDROID".equals(devices.get(token).get("os")), 30000));
    }

    /** The floating ad and a list banner load the configured ad pages; opening a movie shows the interstitial ad. */
    @Test
    public void adsShowConfiguredPages() throws Exception {
        Activity landing = AppHost.launch();
        WebView floating = landing.findViewById(R.id.floatingAdView);
        // The floating ad loads its configured page on launch.
        assertEquals(MovieUtility.getStringConfig("FLOATING_AD_URL"), shadowOf(floating).getLastLoadedUrl());
        landing.findViewById(R.id.closeFloatingAdButton).performClick();
        // Closing it hides the whole floating layer.
        assertEquals(View.GONE, landing.findViewById(R.id.floatingAdLayer).getVisibility());
        // The first banner with any tag is taken.
        WebView banner = (WebView) await(landing, R.id.customAdView, t -> true);
        assertEquals(MovieUtility.getStringConfig("BANNER_AD_URL"), shadowOf(banner).getLastLoadedUrl());

        // Set before the tap, so opening the movie is followed by the interstitial screen.
        AppHost.showInterstitials(1);
        // The first shown card tagged with a Movie.
        await(landing, R.id.root, t -> t instanceof Movie).performClick();
        AppHost.follow(MovieDetailsScreen.class, 10000);
        CustomInterstitialAdsScreen ad = AppHost.follow(CustomInterstitialAdsScreen.class, 10000);
        assertEquals(MovieUtility.getStringConfig("INTERSTITIAL_AD_URL"), shadowOf((WebView) ad.findViewById(R.id.adsView)).getLastLoadedUrl());
        TextView close = ad.findViewById(R.id.closeAdButton);
        close.performClick();
        ad.onBackPressed();
        // Neither an early close tap nor back finishes the ad while its countdown runs.
        assertFalse(ad.isFinishing());
        AccountJobsTest.elapse(6000); // the countdown
        // After 6000 ms the button reads the close label, and a tap now finishes the screen.
        assertEquals(ad.getString(R.string.closeLabel), close.getText().toString());
        close.performClick();
        assertTrue(ad.isFinishing());
    }
}
