/*
 * Robolectric end-to-end tests that drive the app against the local API server in this process and
 * check five user flows: reaching the landing screen, the forced update prompt, switching to
 * downloads when offline, the dashboard catalogue, and removing a resume-watching entry. Each test
 * starts after AppHost.prepare() and usually calls landing(), which launches the app and waits for
 * the dashboard tabs. The helpers read the UI: tabs() lists tab labels, cards() collects the card
 * views of the selected page, and expectCards() polls until those cards' titles match. Tests that
 * change the server's data or store either undo the change in a finally block or add only records
 * that the test itself removes.
 */
package com.pridetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.DashboardManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.ui.DownloadedScreen;
import com.pridetro.ui.LandingScreen;
import com.pridetro.ui.MovieDetailsScreen;
import com.pridetro.util.MovieUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** The landing screen once its dashboard tabs are shown. */
    private static LandingScreen landing() throws Exception {
        // The second argument of idleUntil is a limit of 30000; assertTrue fails the test if the
        // tabs never appear within it.
        LandingScreen landing = (LandingScreen) AppHost.launch();
        TabLayout tabs = landing.findViewById(R.id.tabLayout);
        // Both conditions are needed, since a tab layout that is shown but still empty would pass
        // on visibility alone.
        assertTrue(AppHost.idleUntil(() -> tabs.isShown() && tabs.getTabCount() > 0, 30000));
        return landing;
    }

    private static List<String> tabs(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<String> labels = new ArrayList<>();
        // String.valueOf turns a tab without text into the label "null" rather than throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) labels.add(String.valueOf(tabs.getTabAt(i).getText()));
        return labels;
    }

    /** The cards (R.id.root) of the selected tab's page. */
    private static List<View> cards(Activity a) {
        List<View> out = new ArrayList<>();
        // The view pager's first child is taken as a RecyclerView of pages; pages next to the
        // selected one can also be laid out, so only the child whose adapter position equals the
        // selected tab is walked (with tab 3 selected, pages 2, 3 and 4 may all be children, but
        // only page 3 counts).
        RecyclerView pages = (RecyclerView) ((ViewGroup) a.findViewById(R.id.viewPager)).getChildAt(0);
        int selected = ((TabLayout) a.findViewById(R.id.tabLayout)).getSelectedTabPosition();
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAdapterPosition(pages.getChildAt(i)) == selected) walk(pages.getChildAt(i), out);
        return out;
    }

    private static void walk(View v, List<View> out) {
        // The walk stops descending at a view with id root, so views nested inside a card are
        // never collected as further cards; cards come out in depth-first child order.
        if (v.getId() == R.id.root) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
    }

    private static String title(View card) {
        return String.valueOf(((TextView) card.findViewById(R.id.header)).getText());
    }

    /** Waits until the selected tab shows cards of these titles (the category tabs shuffle their order). */
    private static void expectCards(Activity a, String... titles) {
        // Set.of throws on duplicate titles, and the comparison ignores order and count, so two
        // cards with the same title match one expected title.
        Set<String> want = Set.of(titles);
        Set<String> shown = new HashSet<>();
        AppHost.idleUntil(() -> {
            // Cleared on every poll so that shown holds only the titles of the latest layout.
            shown.clear();
            for (View c : cards(a)) shown.add(title(c));
            return shown.equals(want);
        }, 10000);
        // The result of idleUntil is ignored; this assertion gives the failure and reports the
        // last set of titles seen.
        assertEquals(want, shown);
    }

    private static Object downloadURL() {
        // The same generalConfig map is sent to the app in the init-session answer, so tests
        // compare the app's stored value against what the server served.
        return ((Map<?, ?>) apiserver.ApiServer.data().get("generalConfig")).get("APP_DOWNLOAD_URL");
    }

    private static AlertDialog dialog() {
        // This is the latest dialog of any kind, or null if none has been shown yet.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The system's side of a connection change: the active network and the sticky CONNECTIVITY_ACTION broadcast. */
    private static void connection(boolean up) {
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        ConnectivityManager cm = AppHost.app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
        // A sticky broadcast also reaches receivers that register after it is sent, so screens
        // created during the change still see the new state.
        AppHost.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Splash, session handshake with the server (its configuration stored), then the landing screen with the dashboard stored and shown. */
    @Test
    public void launchReachesLandingScreen() throws Exception {
        LandingScreen landing = landing();
        assertTrue(new DashboardManager(landing).dashboardDataExists());
        // The server accepts session 1 as the default before any handshake and numbers new
        // sessions from 2, so a different ID shows that init-session succeeded.
        assertNotEquals(1, ((MoviesApplication) landing.getApplication()).getAppSession().getSessionID());
        assertEquals(downloadURL(), MovieUtility.getAppUpdateURL(landing));
        assertTrue(((BottomNavigationView) landing.findViewById(R.id.navigation)).getMenu().findItem(R.id.moviesNavigationMenu).isEnabled());
    }

    /** A newer version offered by get-latest-version: the prompt offers the store and leads to the website; declining a forced one closes the app's home. */
    @Test
    public void newerVersionShowsUpdatePrompt() throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, Object> latest = (Map<String, Object>) apiserver.ApiServer.data().get("latestVersion");
        // Map.copyOf rejects null keys and values, so the latestVersion entry must contain no
        // nulls; the copy keeps the earlier values for the finally block.
        Map<String, Object> kept = Map.copyOf(latest);
        // latest is the live map the server answers from, so these changes affect only requests
        // made after this point.
        latest.put("versionCode", "9.0.0");
        latest.put("force", true);
        try {
            LandingScreen landing = landing();
            assertTrue(AppHost.idleUntil(() -> dialog() != null && dialog().isShowing(), 10000));
            assertEquals(landing.getString(R.string.forcedUpdateAvailableLabel), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
            // Accepting the forced-update message opens a second dialog whose positive and
            // negative buttons offer the store and the website.
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idleFor(200);
            assertEquals(landing.getString(R.string.updateFromPlayStoreLabel), dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals(landing.getString(R.string.updateFromWebsiteLabel), dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppHost.idleFor(200);
            // When no started activity remains, getNextStartedActivity gives null, and the loop
            // then fails the test with a NullPointerException.
            Intent browser; // passing over the phone-state permission request
            while (!Intent.ACTION_VIEW.equals((browser = shadowOf(landing).getNextStartedActivity()).getAction())) ;
            assertEquals(downloadURL(), browser.getDataString());

            ((MoviesApplication) landing.getApplication()).versionCheck = false;
            LandingScreen again = (LandingScreen) AppHost.start(new Intent(landing, LandingScreen.class));
            assertTrue(AppHost.idleUntil(() -> dialog() != null && dialog().isShowing() && dialog().getOwnerActivity() != landing, 10000));
            dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppHost.idleFor(200);
            // Declining the forced prompt must finish the screen and show this exact toast.
            assertTrue(again.isFinishing());
            assertEquals("Sorry, cannot continue without updating the app", ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts back every value saved in kept so that later tests see the catalogue as loaded.
            latest.putAll(kept);
        }
    }

    /** A lost connection moves the user from home to the downloads screen; when it returns, back home. */
    @Test
    public void lostConnectionLeadsToDownloads() throws Exception {
        LandingScreen landing = landing();
        connection(false);
        // Losing the connection must finish the landing screen and open the downloads screen
        // within the limit.
        DownloadedScreen downloads = AppHost.follow(DownloadedScreen.class, 10000);
        assertTrue(landing.isFinishing());
        assertEquals(landing.getString(R.string.workingInOfflineModeLabel2), ((TextView) downloads.findViewById(R.id.workingInOfflineModeLabel2)).getText().toString());
        connection(true);
        // Advances the main looper's clock by three seconds so that anything the app posted with a
        // delay of up to three seconds runs before the wait for the landing screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.follow(LandingScreen.class, 10000);
        assertTrue(downloads.isFinishing());
    }

    /** The dashboard's tabs and cards come from the server's catalogue; a card opens its details screen. */
    @Test
    public void dashboardShowsCatalogueAndOpensDetails() throws Exception {
        LandingScreen landing = landing();
        // The tabs must appear in exactly this order; index 5 below is "TV SERIES" and index 3 is
        // "Hollywood MOVIES".
        assertEquals(List.of("Recommended for you", "Recommended albums", "Bollywood MOVIES", "Hollywood MOVIES", "Dubbed MOVIES", "TV SERIES"), tabs(landing));
        // cards() sees only the views that are laid out, so cards further down the page do not
        // count toward the match.
        expectCards(landing, "Red Horizon", "Paper Lanterns"); // the recommended series follow below the fold
        ((TabLayout) landing.findViewById(R.id.tabLayout)).getTabAt(5).select();
        expectCards(landing, "Night Shift", "Garden Club");
        ((TabLayout) landing.findViewById(R.id.tabLayout)).getTabAt(3).select();
        expectCards(landing, "Iron Valley", "Paper Lanterns");

        // get() throws NoSuchElementException if no laid-out card is titled "Paper Lanterns".
        cards(landing).stream().filter(c -> title(c).equals("Paper Lanterns")).findFirst().get().performClick();
        MovieDetailsScreen details = AppHost.follow(MovieDetailsScreen.class, 10000);
        // getIntExtra gives 0 when the extra is absent, so only a card that passes movie ID 4
        // satisfies this check.
        assertEquals(4, details.getIntent().getIntExtra("movie", 0));
    }

    /** A movie in progress shows under "Continue watching" with its progress; removing it clears it here and on the server. */
    @Test
    public void resumeWatchingEntryCanBeRemoved() throws Exception {
        // 90000 of 120000 watched is 90000 × 100 / 120000 = 75 percent, the progress checked
        // below.
        WatchedVideo watched = new WatchedVideo();
        watched.setWatchID("w-start-1");
        watched.setMovieID(1);
        watched.setVideoDuration(120000);
        watched.setWatchPosition(90000);
        new WatchedVideoManager(AppHost.app()).saveWatchedVideoRecord(List.of(watched));
        // The record is kept under the same watch ID both locally and in the server's store, so
        // its removal can be checked on both sides.
        apiserver.ApiServer.store().get("watchedVideos").put("w-start-1", Map.of("watchID", "w-start-1", "movieID", 1));

        LandingScreen landing = landing();
        // The local record alone puts "Continue watching" first, with the card of movie 1.
        assertEquals("Continue watching", tabs(landing).get(0));
        expectCards(landing, "Red Horizon");
        View card = cards(landing).get(0);
        assertEquals(75, ((ProgressBar) card.findViewById(R.id.watchedProgress)).getProgress());

        // The menu button opens a popup list, and its first item is clicked; the confirmation
        // dialog that follows is then accepted.
        card.findViewById(R.id.menuButton).performClick();
        AppHost.idleFor(200);
        ((ListView) shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(com.skydoves.powermenu.R.id.power_menu_listView)).performItemClick(null, 0, 0);
        AppHost.idleFor(200);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for the server's deletion first, and only then checks that the local
        // records and the tab are gone.
        assertTrue(AppHost.idleUntil(() -> !apiserver.ApiServer.store().get("watchedVideos").containsKey("w-start-1"), 10000));
        assertTrue(new WatchedVideoManager(landing).getWatchedVideos().isEmpty());
        assertFalse(tabs(landing).contains("Continue watching"));
    }
}
