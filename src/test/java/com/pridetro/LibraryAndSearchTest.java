/*
 * Robolectric tests that drive the library lists and the search screen through real clicks, then
 * check the local managers and the server store read through AppHost.synced. Small helpers walk
 * the window's view tree for visible R.id.root cards, turn each card's tag into a display name,
 * and wait on conditions by idling the looper. Each test begins with AppHost.prepare, launches or
 * follows started activities with AppHost.follow, and checks the intents a tap produces. The
 * search tests attach searchable info to the toolbar SearchView and hand each SEARCH intent to the
 * open screen themselves.
 */
package com.pridetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchableInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoLike;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.managers.WatchLaterEntryManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.ui.AlbumDetailsScreen;
import com.pridetro.ui.EpisodeDetailsScreen;
import com.pridetro.ui.LikedScreen;
import com.pridetro.ui.MovieDetailsScreen;
import com.pridetro.ui.MusicLikedScreen;
import com.pridetro.ui.SeriesDetailsScreen;
import com.pridetro.ui.VideoSearchScreen;
import com.pridetro.ui.WatchLaterScreen;
import com.pridetro.ui.WatchedScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** My lists, from the drawer, and the search of videos and music, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LibraryAndSearchTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /**
     * Idles until the condition holds or the 30000 limit passes; a false result fails the test
     * here, so callers need no assert of their own.
     */
    private static void await(BooleanSupplier condition) {
        assertTrue(AppHost.idleUntil(condition, 30000));
    }


    /**
     * Consumes the next started intent and checks its target class and one int extra; getIntExtra
     * gives 0 when the extra is absent, so a missing extra fails against any nonzero id.
     */
    private static void assertOpens(Class<?> screen, String extra, int id) {
        Intent i = AppHost.nextStarted(30000);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getIntExtra(extra, 0));
    }

    /** The shown cards (R.id.root) and the names of what they are tagged with. */
    private static List<View> cards(View v) {
        List<View> found = new ArrayList<>();
        // A view counts only with id root, a non-null tag and isShown true, so hidden or untagged
        // layouts are skipped; children are still searched below a match, giving pre-order
        // results.
        if (v.getId() == R.id.root && v.getTag() != null && v.isShown()) found.add(v);
        // Depth-first over every child, so the list follows on-screen tree order, which the
        // List.of comparisons in the tests rely on.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(cards(((ViewGroup) v).getChildAt(i)));
        return found;
    }

    /**
     * Picks the title getter by the tag's type; any other tag falls back to toString, so an
     * Integer tag of 2 gives "2".
     */
    private static String name(Object o) {
        return o instanceof Movie ? ((Movie) o).getMovieName() : o instanceof Series ? ((Series) o).getSeriesName()
                : o instanceof Episode ? ((Episode) o).getEpisodeTitle() : o instanceof MusicAlbum ? ((MusicAlbum) o).getAlbumName() : o.toString();
    }

    private static List<String> names(Activity a) {
        List<String> n = new ArrayList<>();
        // Names come in the same tree order as cards, so equals checks on these lists test display
        // order as well as content.
        for (View v : cards(a.getWindow().getDecorView())) n.add(name(v.getTag()));
        return n;
    }

    private static View card(Activity a, String name) {
        // Waits up to 30000 for the name to appear and reports the names actually shown if it
        // never does.
        if (!AppHost.idleUntil(() -> names(a).contains(name), 30000)) throw new AssertionError(name + " is not among " + names(a));
        // The first card in tree order wins, so with two same-named cards, as on the liked music
        // screen, the earlier one is returned.
        for (View v : cards(a.getWindow().getDecorView())) if (name(v.getTag()).equals(name)) return v;
        throw new AssertionError(name);
    }

    /** The card's menu button, its one "remove" item, then Yes. */
    private static void remove(Activity a, String name) {
        // findViewById on the card searches only that card's subtree, so the button pressed
        // belongs to this card.
        card(a, name).findViewById(R.id.menuButton).performClick();
        // Lets the popup menu attach its window before the scan below.
        AppHost.idleFor(200);
        ListView menu = null;
        // The popup sits in a window of its own, so every root view from WindowManagerGlobal is
        // scanned, keeping the first list found.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) menu = menu != null ? menu : powerMenu(v);
        // Position 0 is the only item, the remove action; it opens a confirmation dialog.
        menu.performItemClick(null, 0, 0);
        // Waits for that dialog so the positive button pressed next is on the newest one.
        AppHost.idleFor(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(200);
    }

    private static ListView powerMenu(View v) {
        // A list qualifies only if shown and its adapter's class lies in the popup library's
        // package, which keeps the app's own lists out.
        if (v instanceof ListView && v.isShown() && ((AdapterView<?>) v).getAdapter().getClass().getName().startsWith("com.skydoves")) return (ListView) v;
        // Returns the first non-null match among the children; a matching child is searched twice,
        // once to test and once to return it.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (powerMenu(((ViewGroup) v).getChildAt(i)) != null) return powerMenu(((ViewGroup) v).getChildAt(i));
        return null;
    }


    /**
     * Tests pass exactly one nonzero id, which chooses what is liked: like("l-series", 0, 1, 0, 0)
     * is a like of series 1.
     */
    private static VideoLike like(String id, int movie, int series, int song, int album) {
        VideoLike l = new VideoLike();
        l.setLikeID(id);
        l.setAddedDate(System.currentTimeMillis());
        l.setMovieID(movie);
        l.setSeriesID(series);
        l.setSongID(song);
        l.setAlbumID(album);
        return l;
    }

    @Test
    public void myListsFromTheDrawer() throws Exception {
        Activity landing = AppHost.launch();
        card(landing, "Red Horizon").performClick();
        MovieDetailsScreen details = AppHost.follow(30000);
        // Waits until the details are filled in before pressing the watch-later and like buttons.
        await(() -> ((TextView) details.findViewById(R.id.movieNameLabel)).getText().length() > 0);
        details.findViewById(R.id.watchLaterButton).performClick();
        details.findViewById(R.id.likeButton).performClick();
        // The ids are read straight after the clicks, so the test expects both records stored by
        // then; a missing one ends in a null dereference.
        String laterID = new WatchLaterEntryManager(details).getWatchLaterEntryForMovie(1).getWatchLaterEntryID();
        String likeID = new VideoLikeManager(details).getVideoLikeForMovie(1).getLikeID();
        // The server copies arrive later, so the test waits until both ids are in the synced store
        // before going on.
        await(() -> AppHost.synced("watchLaterVideos", laterID) != null && AppHost.synced("videoLikes", likeID) != null);

        // Watch later: the card opens the movie; removing it deletes the entry here and on the server.
        AppHost.drawer(details, R.id.watchLaterVideosMenu);
        WatchLaterScreen later = AppHost.follow(30000);
        // Exact list equality: this one entry and nothing else.
        await(() -> names(later).equals(List.of("Red Horizon")));
        card(later, "Red Horizon").performClick();
        assertOpens(MovieDetailsScreen.class, "movie", 1);
        remove(later, "Red Horizon");
        // The local record is gone at once, while the server deletion is awaited on the next line.
        assertFalse(new WatchLaterEntryManager(later).watchLaterRecordExistsForMovie(1));
        await(() -> AppHost.synced("watchLaterVideos", laterID) == null);
        // With its only entry removed the screen shows its no-records layer.
        assertTrue(later.findViewById(R.id.noRecordsFoundLayer).isShown());

        // Watch history: what the player recorded; the card opens the movie.
        WatchedVideo watched = new WatchedVideo();
        // nanoTime keeps the watch id unique across runs.
        watched.setWatchID("w-" + System.nanoTime());
        watched.setMovieID(3);
        watched.setWatchtimeStamp(System.currentTimeMillis());
        // The record goes in through the manager, as the player would store it, and the history
        // screen then shows movie 3 as Iron Valley.
        new WatchedVideoManager(later).saveWatchedVideoRecord(List.of(watched));
        AppHost.drawer(later, R.id.watchHistoryMenu);
        WatchedScreen history = AppHost.follow(30000);
        card(history, "Iron Valley").performClick();
        assertOpens(MovieDetailsScreen.class, "movie", 3);

        // Liked videos: the liked movie and a liked show, each opening its screen; unliking the movie reaches the server.
        new VideoLikeManager(history).saveVideoLikes(List.of(like("l-series", 0, 1, 0, 0)));
        // The series like just saved joins the movie like from earlier; the expected order puts
        // the movie first.
        AppHost.drawer(history, R.id.likedVideosMenu);
        LikedScreen liked = AppHost.follow(30000);
        await(() -> names(liked).equals(List.of("Red Horizon", "Night Shift")));
        card(liked, "Night Shift").performClick();
        assertOpens(SeriesDetailsScreen.class, "series", 1);
        remove(liked, "Red Horizon");
        assertFalse(new VideoLikeManager(liked).isMovieLikedByUser(1));
        // Waits for both the server deletion and the card list dropping to the show alone.
        await(() -> AppHost.synced("videoLikes", likeID) == null && names(liked).equals(List.of("Night Shift")));
    }

    @Test
    public void likedMusicRemovesTheRightLike() throws Exception {
        Activity landing = AppHost.launch();
        VideoLikeManager likes = new VideoLikeManager(landing);
        // Two likes: song 1 and album 1.
        likes.saveVideoLikes(List.of(like("l-song", 0, 0, 1, 0), like("l-album", 0, 0, 0, 1)));
        // Song 1 is stored only once the dashboard's albums are in; the song card is shown through
        // its album's name, so this must come first.
        await(() -> new MusicManager(landing).getMusicSongByID(1) != null);   // the dashboard's albums are stored
        AppHost.drawer(landing, R.id.likedMusicMenu);
        MusicLikedScreen music = AppHost.follow(30000);
        await(() -> names(music).equals(List.of("Morning Songs", "Morning Songs")));   // the album, and the song shown through its album
        // card picks the first of the two same-named cards; the asserts below show it was the
        // album's like that went.
        remove(music, "Morning Songs");
        assertNull(likes.getVideoLikeForAlbum(1));
        assertTrue(likes.isSongLikedByUser(1));
        await(() -> names(music).size() == 1);
        // The card left is the song's, and it opens album 1.
        card(music, "Morning Songs").performClick();
        assertOpens(AlbumDetailsScreen.class, "music-album", 1);
    }

    /** The searchable info a device's SearchManager reads from the manifest's meta-data (Robolectric's gives none). */
    private static SearchView searchView(VideoSearchScreen screen) throws Exception {
        SearchView view = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.searchView).getActionView();
        // SearchView launches a SEARCH intent on submit only when it has searchable info, so
        // without this deliver would find no intent.
        view.setSearchableInfo(SearchableInfo.getActivityMetaData(screen, screen.getPackageManager().getActivityInfo(screen.getComponentName(), PackageManager.GET_META_DATA), 0));
        return view;
    }

    /** Submits the text as a person does; the SEARCH intent reaches the singleTop screen on top through onNewIntent. */
    private static void submit(VideoSearchScreen screen, SearchView view, String text) {
        // The second argument submits the query, which starts the SEARCH intent.
        view.setQuery(text, true);
        deliver(screen);
    }

    private static void deliver(VideoSearchScreen screen) {
        Intent search = AppHost.nextStarted(30000);
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        // Robolectric records started intents instead of routing them, so the intent is handed to
        // the open screen through callActivityOnNewIntent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, search);
    }

    private static List<String> tabs(VideoSearchScreen screen) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        List<String> t = new ArrayList<>();
        // Tab titles in order, as shown.
        for (int i = 0; i < tabs.getTabCount(); i++) t.add(tabs.getTabAt(i).getText().toString());
        return t;
    }

    /**
     * Picks a result tab and taps the named card once it shows. The page's cards render in a global-layout callback; the
     * frames of a device's page swipe (tab indicator, images coming in) lay the window out again: here the test asks for them.
     */
    private static void open(VideoSearchScreen screen, int tab, String name) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        await(() -> {
            // Each poll asks for a fresh layout and advances the main looper 20 ms, so the
            // global-layout callback that renders the page's cards gets to run.
            screen.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return names(screen).contains(name);
        });
        card(screen, name).performClick();
    }

    @Test
    public void searchVideosAndMusic() throws Exception {
        card(AppHost.launch(), "Night Shift").performClick();
        SeriesDetailsScreen series = AppHost.follow(30000);   // the show's seasons are stored now, so its episodes can be shown
        // Waits for the show's own name so its seasons are stored before searching.
        await(() -> "Night Shift".contentEquals(((TextView) series.findViewById(R.id.movieNameLabel)).getText()));
        // The search item on this screen opens VideoSearchScreen.
        series.findViewById(R.id.searchNavigationMenu).performClick();
        VideoSearchScreen search = AppHost.follow(30000);
        SearchView view = searchView(search);
        submit(search, view, "night");
        await(() -> tabs(search).size() == 4);
        // Four tabs for "night"; the last one's title is a single space.
        assertEquals(List.of("Shows matching night", "Episodes matching night", "Albums matching night", " "), tabs(search));
        // The first tab lists only the show.
        await(() -> names(search).equals(List.of("Night Shift")));
        // Tab 1 holds episodes.
        open(search, 1, "First Night");
        Intent episode = AppHost.nextStarted(30000);
        assertEquals(EpisodeDetailsScreen.class.getName(), episode.getComponent().getClassName());
        assertEquals(1, episode.getIntExtra("series", 0));
        // The episode intent carries the series id and the episode id, 1 each.
        assertEquals(1, episode.getIntExtra("series.episode", 0));

        // A second query replaces the tabs: movies, albums and songs for "tide".
        submit(search, view, "tide");
        await(() -> tabs(search).equals(List.of("Movies matching tide", "Albums matching tide", "Songs matching tide", " ")));
        // The first tab, movies, shows the matching movie, id 7.
        card(search, "Glass Tide").performClick();
        assertOpens(MovieDetailsScreen.class, "movie", 7);
        open(search, 2, "Coastline");   // the song "Low Tide" opens its album
        assertOpens(AlbumDetailsScreen.class, "music-album", 3);

        // Suggestions: the earlier searches, newest first; picking one searches it again.
        assertEquals(List.of("tide", "night"), List.of(view.getSuggestionsAdapter().getItem(0), view.getSuggestionsAdapter().getItem(1)));
        ((AutoCompleteTextView) view.findViewById(androidx.appcompat.R.id.search_src_text)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        // The item click at position 1, the older query, started a new SEARCH intent that deliver
        // routes back, so the first tab returns to the show title.
        deliver(search);
        await(() -> tabs(search).get(0).equals("Shows matching night"));
    }

    @Test
    public void searchWithNoResultsShowsItsMessage() throws Exception {
        BottomNavigationView nav = AppHost.launch().findViewById(R.id.navigation);
        await(() -> nav.getMenu().findItem(R.id.searchNavigationMenu).isEnabled());   // once the dashboard is in
        nav.findViewById(R.id.searchNavigationMenu).performClick();
        VideoSearchScreen search = AppHost.follow(30000);
        SearchView view = searchView(search);
        view.setQuery("   ", true);   // a blank text is not searched
        AppHost.idleFor(300);
        // The blank query left the prompt label showing.
        assertTrue(search.findViewById(R.id.searchForVideosLabel).isShown());
        submit(search, view, "zzz");
        TextView empty = search.findViewById(R.id.emtpySearchResultsLabel);
        await(empty::isShown);
        // The message quotes the query typed, in curly quotes.
        assertEquals("Nothing found for “zzz”.", empty.getText().toString());
        // The results layer stays hidden while the empty message shows.
        assertFalse(search.findViewById(R.id.mainLayer).isShown());
    }
}
