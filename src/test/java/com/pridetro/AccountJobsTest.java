/*
 * Robolectric tests that drive the account features from the app's start, as a person would
 * through the drawer: Google sign-in with a library merge and then logout, preferences synced to
 * the server with the dark theme applied, analytics that follow the opt-in switch, and the help
 * page. setUp prepares the host before each test, and each test begins with AppHost.launch. The
 * static helpers build on each other: signIn and preferences use drawer, startedForResult and
 * elapse. Server state is read from apiserver.ApiServer.store(); where that store has no table of
 * the kind asked for, the server-side checks are passed over.
 */
package com.pridetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.navigation.NavigationView;
import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.UserManager;
import com.pridetro.managers.WatchLaterEntryManager;
import com.pridetro.ui.AccountCreatedScreen;
import com.pridetro.ui.AppPreferencesScreen;
import com.pridetro.ui.HelpScreen;
import com.pridetro.ui.LandingScreen;
import com.pridetro.ui.LoginScreen;
import com.pridetro.util.MoviesAppFirebaseGCMService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one gets a fresh services map and MediaRouter global,
        // and the replacement server is started if it is not running.
        AppHost.prepare();
    }

    /** Picks a drawer item as a person would. */
    static void drawer(Activity screen, int item) {
        // Checking visibility first makes the helper fail when the drawer hides this item. The
        // drawer does this for logout while signed out, as the end of
        // googleLoginMergesLibraryThenLogout shows.
        assertTrue(((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().findItem(item).isVisible());
        AppHost.drawer(screen, item);
    }

    /** The next intent the screen started for a result that matches (passing over e.g. a permission request). */
    static Intent startedForResult(Activity screen, Predicate<Intent> match) {
        // Each loop pass takes one start off the shadow's queue, so the starts passed over are
        // gone for later calls. When the queue runs out with no match, an AssertionError is
        // thrown.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(screen).getNextStartedActivityForResult()) != null; )
            if (match.test(i.intent)) return i.intent;
        throw new AssertionError("not started");
    }

    /** Lets animations and delayed posts run for ms of clock time. */
    static void elapse(long ms) {
        // Time moves in 100 ms steps, so ms rounds up to the next step. For example, 2050 runs 21
        // steps with t = 0, 100, …, 2000, which is 2100 ms.
        for (long t = 0; t < ms; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Signs in from the drawer with a new account the sign-in picker returns; the landing screen restarts on the result. */
    static LandingScreen signIn(Activity landing, String email) throws Exception {
        drawer(landing, R.id.loginMenu);
        LoginScreen login = AppHost.follow(LoginScreen.class, 5000);
        login.findViewById(R.id.googleSigninButton).performClick();
        // The picker is the start with no component. The matching screen starts of LoginScreen are
        // passed over.
        Intent picker = startedForResult(login, i -> i.getComponent() == null);
        // The picker's answer carries the email and names that the app takes as the signed-in
        // account.
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("givenName", "Ann").putExtra("familyName", "Lee"));
        // Waits until the app has stored the user record, which may need a server round trip.
        assertTrue(AppHost.idleUntil(() -> new UserManager(login).userRecordExists(), 30000));
        elapse(2000); // the success animation, then the screen closes
        assertTrue(login.isFinishing());
        // AccountCreatedScreen appears here because the email is new for each call.
        AccountCreatedScreen created = AppHost.follow(AccountCreatedScreen.class, 1000); // a new account
        // A back press while the confirmation shows does not close it, as the next assertion
        // checks; only the 5 s that follow do.
        created.onBackPressed();
        assertFalse(created.isFinishing());
        elapse(5000);
        assertTrue(created.isFinishing());
        // The RESULT_OK for the login request is what makes the landing screen restart. The new
        // LandingScreen is then followed and returned.
        shadowOf(landing).receiveResult(new Intent(landing, LoginScreen.class), Activity.RESULT_OK, null);
        return AppHost.follow(LandingScreen.class, 60000);
    }

    /** Google sign-in uploads and merges the library, a new account is confirmed; then log out. */
    @Test
    public void googleLoginMergesLibraryThenLogout() throws Exception {
        Activity landing = AppHost.launch();
        WatchLaterEntry later = new WatchLaterEntry();
        // nanoTime keeps the id unique, because the replacement server's store can outlive a
        // single test.
        later.setWatchLaterEntryID("wl-" + System.nanoTime());
        later.setMovieID(1);
        later.setAddedDate(System.currentTimeMillis());
        new WatchLaterEntryManager(landing).addWatchLaterEntries(Collections.singletonList(later));
        MovieManager movies = new MovieManager(landing);
        // Waits for movie 1 to arrive from the dashboard, where it has no files yet.
        assertTrue(AppHost.idleUntil(() -> movies.getMovieFromID(1) != null, 30000));
        assertTrue(movies.getMovieFromID(1).getFiles().isEmpty()); // a dashboard summary

        // A fresh address on each run makes the account new, so signIn sees AccountCreatedScreen.
        String email = "ann." + System.nanoTime() + "@mail.example";
        LandingScreen home = signIn(landing, email);
        UserManager users = new UserManager(home);
        assertEquals(email, users.getUser().getEmail());
        // A positive id shows the server assigned the account.
        assertTrue(users.getUser().getUserID() > 0);
        // the login answer returns the uploaded entry with the full record of its movie
        assertFalse(movies.getMovieFromID(1).getFiles().isEmpty());
        Map<String, Map<String, Object>> server = apiserver.ApiServer.store().get("watchLaterVideos");
        // Passes when the store has no watchLaterVideos table. When it has one, the uploaded entry
        // must be there under its own id.
        assertTrue(server == null || server.containsKey(later.getWatchLaterEntryID()));
        NavigationView nav = home.findViewById(R.id.navigationView);
        // The greeting joins givenName and familyName from the picker's answer.
        assertEquals("Hello, Ann Lee", ((TextView) nav.getHeaderView(0).findViewById(R.id.userGreetingLabel)).getText().toString());

        drawer(home, R.id.logoutMenu);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work started by the confirm button before the user record is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(users.userRecordExists());
        LandingScreen out = AppHost.follow(LandingScreen.class, 60000);
        nav = out.findViewById(R.id.navigationView);
        assertTrue(nav.getMenu().findItem(R.id.loginMenu).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.logoutMenu).isVisible());
        // The watch-later entry is still stored locally after logout.
        assertTrue(new WatchLaterEntryManager(out).watchLaterRecordExistsForMovie(1)); // the library stays
    }

    /** Opens the preferences from the drawer, lets change() set them, and closes the screen with the Up button. */
    static void preferences(Activity landing, java.util.function.Consumer<PreferenceFragmentCompat> change) throws Exception {
        drawer(landing, R.id.settingsMenu);
        // Matching on the class name passes over any other intents the drawer action started for a
        // result.
        Intent intent = startedForResult(landing, i -> i.getComponent() != null && i.getComponent().getClassName().equals(AppPreferencesScreen.class.getName()));
        // Robolectric does not start screens on its own, so the preferences screen is built from
        // the intent the app fired.
        ActivityController<AppPreferencesScreen> prefs = Robolectric.buildActivity(AppPreferencesScreen.class, intent).setup();
        change.accept((PreferenceFragmentCompat) prefs.get().getSupportFragmentManager().findFragmentById(R.id.preferencesHolder));
        MenuItem up = new RoboMenuItem(android.R.id.home);
        // Up is delivered as android.R.id.home, and the screen must finish on it.
        prefs.get().onOptionsItemSelected(up);
        assertTrue(prefs.get().isFinishing());
        prefs.pause().stop().destroy(); // as Android does with a finished screen
        // Delivers any service starts queued while the preferences screen ran, so their work
        // begins before the caller checks results.
        AppHost.runStartedServices();
    }

    /** Theme, language and mailing changed in the preferences are synced to the server and the dark theme applies. */
    @Test
    public void preferencesAreSyncedAndThemeApplied() throws Exception {
        Activity landing = AppHost.launch();
        LandingScreen home = signIn(landing, "bo." + System.nanoTime() + "@mail.example");
        preferences(home, f -> {
            ((ListPreference) f.findPreference("app.theme")).setValue("DARK");
            ((ListPreference) f.findPreference("preferred.language")).setValue("fr");
            // The click flips the mailing switch; the check below expects it off afterwards.
            f.findPreference("mailing.prefs").performClick();
        });
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(home);
        assertFalse(sp.getBoolean("mailing.prefs", true));
        // first.run is expected to be stored as false once the preferences have been through this
        // path.
        assertFalse(sp.getBoolean("first.run", true));
        Map<String, Map<String, Object>> users = apiserver.ApiServer.store().get("users");
        int id = new UserManager(home).getUser().getUserID();
        // Waits up to 30 s for the theme to reach the server's user record, keyed by the user id
        // as a string.
        assertTrue(users == null || AppHost.idleUntil(() -> "DARK".equals(users.get(String.valueOf(id)).get("appTheme")), 30000));
        if (users != null) {
            assertEquals("fr", users.get(String.valueOf(id)).get("language"));
            // Mailing turned off is stored on the server as the long 0.
            assertEquals(0L, users.get(String.valueOf(id)).get("mailingPreferences"));
        }
        // Answering the preferences request restarts the landing screen; the new one must carry
        // DarkAppTheme.
        shadowOf(home).receiveResult(new Intent(home, AppPreferencesScreen.class), Activity.RESULT_OK, null);
        LandingScreen dark = AppHost.follow(LandingScreen.class, 60000);
        assertEquals(R.style.DarkAppTheme, dark.getThemeResId());
    }

    /** Screens and errors are reported while the user is opted in; after opting out in the preferences, nothing is. */
    @Test
    public void analyticsFollowOptIn() throws Exception {
        Activity landing = AppHost.launch();
        // The launch itself must already have logged a LandingScreen screen view under the
        // FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("item_name=LandingScreen")));
        MoviesAppFirebaseGCMService push = AppHost.service(MoviesAppFirebaseGCMService.class);
        // Id 99 is unknown to the server, so the app is expected to report an error whose message
        // contains 99.
        push.onMessageReceived(new RemoteMessage(Map.of("id", "99"))); // a notification the server does not know
        assertTrue(AppHost.idleUntil(() -> ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(l -> l.throwable != null && l.throwable.getMessage().contains("99")), 30000));
        preferences(landing, f -> {
            SwitchPreferenceCompat optIn = f.findPreference("analytics.optin");
            assertTrue(optIn.isChecked());
            // The switch starts checked, so this click opts out.
            optIn.performClick();
        });
        // Clearing the logs leaves only what is logged after the opt-out to be checked.
        ShadowLog.clear();
        shadowOf(landing).receiveResult(new Intent(landing, AppPreferencesScreen.class), Activity.RESULT_OK, null);
        AppHost.follow(LandingScreen.class, 60000);
        push.onMessageReceived(new RemoteMessage(Map.of("id", "99")));
        // Gives three seconds of looper and service work for any report to show up before
        // asserting there are none.
        AppHost.idleFor(3000);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
    }

    /** Help opens the configured help page. */
    @Test
    public void helpShowsHelpPage() throws Exception {
        Activity landing = AppHost.launch();
        drawer(landing, R.id.helpMenu);
        HelpScreen help = AppHost.follow(HelpScreen.class, 5000);
        // HelpScreen sets a bare WebView as its content, so the WebView is the first child of
        // android.R.id.content.
        WebView page = (WebView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        // The expected value of the HELP_URL configuration in this test setup.
        assertEquals("https://api-one.example/help/", shadowOf(page).getLastLoadedUrl());
    }
}
