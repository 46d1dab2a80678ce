/*
 * Walks the series screens of the app under Robolectric: category and genre filters, a genre's
 * series with search and recreation, series and episode details, launches carrying only ids, and
 * served data lacking a node or a series. Screens are reached by tapping and AppHost.follow, or by
 * taking the next started intent from AppHost.nextStarted and checking its extras with
 * assertStarted without starting it. What a screen shows is read from its shown views by id, and
 * await polls such a reading for up to 60 s before asserting it, so a mismatch reports the last
 * value seen.
 */
package com.pridetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoFile;
import com.pridetro.managers.SeriesManager;
import com.pridetro.ui.EpisodeDetailsScreen;
import com.pridetro.ui.FullScreenEpisodePlayer;
import com.pridetro.ui.SeriesDetailsScreen;
import com.pridetro.ui.SeriesInGenresScreen;
import com.pridetro.ui.SeriesScreen;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

/** Series lists, a genre's series, series details and episode details, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SeriesJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** The shown views with this id. */
    private static List<View> views(Activity a, int id) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        return found;
    }

    /**
     * Walks the tree depth first, so views come in layout order; isShown leaves out hidden views
     * and views inside hidden parents.
     */
    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    private static List<String> texts(Activity a, int id) {
        List<String> t = new ArrayList<>();
        // Expects each shown view with this id to be a TextView.
        for (View v : views(a, id)) t.add(((TextView) v).getText().toString());
        return t;
    }

    /** The names of the series on the shown, clickable cards, sorted. */
    private static List<String> seriesCards(Activity a) {
        List<String> names = new ArrayList<>();
        for (View v : views(a, R.id.root))
            if (v.getTag() instanceof Series && v.hasOnClickListeners()) names.add(((Series) v.getTag()).getSeriesName());
        // A null comparator sorts by natural order, so expected lists are written alphabetically.
        names.sort(null);
        return names;
    }

    private static View seriesCard(Activity a, String name) {
        // Waits until a clickable card with this name is listed, then returns the first shown root
        // tagged with that series.
        await(() -> seriesCards(a).contains(name), true);
        for (View v : views(a, R.id.root))
            if (v.getTag() instanceof Series && ((Series) v.getTag()).getSeriesName().equals(name)) return v;
        throw new AssertionError(name);
    }

    /** Lets the app run until what it shows is as expected. */
    private static <T> void await(Supplier<T> shown, T expected) {
        // The outcome of the wait is ignored; the assertion that follows reports the expected and
        // the last shown value.
        AppHost.idleUntil(() -> Objects.equals(shown.get(), expected), 60000);
        assertEquals(expected, shown.get());
    }


    private static void assertStarted(Intent intent, Class<?> screen, int series, int episode) {
        // Only reads the intent; the screen it names is not started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Missing extras read as 0, so 0 is expected where a series is opened without an episode.
        assertEquals(series, intent.getIntExtra("series", 0));
        assertEquals(episode, intent.getIntExtra("series.episode", 0));
    }

    /** From the landing screen, taps the series' card (the dashboard's top series). */
    private static SeriesDetailsScreen openSeries(String name) throws Exception {
        seriesCard(AppHost.launch(), name).performClick();
        SeriesDetailsScreen details = AppHost.follow(60000);
        // The title label is polled until it lists exactly this name, which shows the details have
        // loaded.
        await(() -> texts(details, R.id.movieNameLabel), List.of(name));
        return details;
    }

    @Test
    public void browseSeriesByCategoryAndGenre() throws Exception {
        Activity landing = AppHost.launch();
        // Waits until the TV shows item of the bottom navigation is enabled before tapping it.
        await(() -> ((BottomNavigationView) landing.findViewById(R.id.navigation)).getMenu().findItem(R.id.tvShowsNavigationMenu).isEnabled(), true);
        landing.findViewById(R.id.tvShowsNavigationMenu).performClick();
        SeriesScreen screen = AppHost.follow(60000);
        Spinner categories = screen.findViewById(R.id.categoriesField), genres = screen.findViewById(R.id.genresField);
        // A single category is offered, and it is the selected one.
        assertEquals(1, categories.getCount());
        assertEquals("TV", ((MovieCategory) categories.getSelectedItem()).getCategoryName());
        await(() -> seriesCards(screen), List.of("Night Shift"));            // Action
        genres.setSelection(1);
        await(() -> seriesCards(screen), List.of("Garden Club"));            // Comedy
        genres.setSelection(2);
        await(() -> seriesCards(screen), List.of("Garden Club", "Night Shift")); // Drama
        // Garden Club is stored with two genre ids, which is why it shows under more than one
        // genre.
        assertEquals(List.of(2, 3), new SeriesManager(screen).getSeriesFromID(2).getGenres());
        seriesCard(screen, "Garden Club").performClick();
        SeriesDetailsScreen details = AppHost.follow(60000);
        // The details open for series id 2 with no episode.
        assertEquals(2, details.getIntent().getIntExtra("series", 0));
        await(() -> texts(details, R.id.movieNameLabel), List.of("Garden Club"));
    }

    /** The app started with only a series and an episode id, as from a notification's launch extras. */
    private static EpisodeDetailsScreen fromIds(int series, int episode) throws Exception {
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        // The launcher intent carries only the series and episode ids as extras.
        AppHost.start(launch.putExtra("series", series).putExtra("episode", episode));
        AppHost.follow(60000);                                   // the landing screen, which stores the series as summaries
        AppHost.showInterstitials(Double.MIN_VALUE);
        // The second screen followed is the episode details.
        return AppHost.follow(60000);
    }

    @Test
    public void seriesOfOneGenre() throws Exception {
        SeriesDetailsScreen details = openSeries("Night Shift");
        await(() -> texts(details, R.id.videoGenre), List.of("Drama", "Action"));
        views(details, R.id.videoGenre).get(0).performClick();
        // The genre screen is built by hand from the started intent so its controller can recreate
        // it later.
        ActivityController<SeriesInGenresScreen> controller = Robolectric.buildActivity(SeriesInGenresScreen.class, AppHost.nextStarted(60000)).setup();
        SeriesInGenresScreen genre = controller.get();
        assertEquals(3, genre.getIntent().getIntExtra("movie.genre", 0));
        // Genre 3 gives the upper-cased title, and the series category is the first tab.
        assertEquals("DRAMA SHOWS", genre.getSupportActionBar().getTitle().toString());
        assertEquals("TV", ((TabLayout) genre.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        await(() -> seriesCards(genre), List.of("Garden Club", "Night Shift"));
        Toolbar toolbar = genre.findViewById(R.id.toolbar);
        // The search item is expanded before the query is set; setQuery with false filters without
        // submitting.
        toolbar.getMenu().findItem(R.id.searchView).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.searchView).getActionView()).setQuery("gard", false);
        await(() -> seriesCards(genre), List.of("Garden Club"));
        SeriesInGenresScreen rotated = controller.recreate().get();         // a rotation keeps the page
        // The filtered card is still there after recreation, and tapping it opens series 2 with no
        // episode.
        seriesCard(rotated, "Garden Club").performClick();
        assertStarted(AppHost.nextStarted(60000), SeriesDetailsScreen.class, 2, 0);

        // The old toolbar belongs to the destroyed instance, so the recreated screen's toolbar is
        // looked up.
        toolbar = rotated.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.searchView).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.searchView).getActionView()).setQuery("nothing like it", false);
        // A query matching nothing shows the empty label, which a further recreation keeps.
        await(() -> texts(rotated, R.id.label), List.of("No series found"));
        SeriesInGenresScreen again = controller.recreate().get();
        await(() -> texts(again, R.id.label), List.of("No series found"));
    }

    @Test
    public void seriesDetails() throws Exception {
        SeriesDetailsScreen details = openSeries("Night Shift");
        Series stored = new SeriesManager(details).getSeriesFromID(1);
        assertEquals(2, stored.getSeasons().size());                        // the dashboard's summary was replaced
        await(() -> texts(details, R.id.episodeTitleLabel), List.of("First Night", "Power Cut"));
        ((Spinner) details.findViewById(R.id.seasonsDropdown)).setSelection(1);
        await(() -> texts(details, R.id.episodeTitleLabel), List.of("Back Again", "Last Round"));
        views(details, R.id.episodeItem).get(1).performClick();
        // The second episode of that season is episode id 4.
        assertStarted(AppHost.nextStarted(60000), EpisodeDetailsScreen.class, 1, 4);
        details.findViewById(R.id.watchFirstEpisodeButton).performClick();
        assertStarted(AppHost.nextStarted(60000), EpisodeDetailsScreen.class, 1, 1);
        // The first watch button opens episode 3 with the watch flag set; started, that screen
        // forwards to the player for the same episode.
        views(details, R.id.watchButton).get(0).performClick();
        Intent watch = AppHost.nextStarted(60000);
        assertStarted(watch, EpisodeDetailsScreen.class, 1, 3);
        assertTrue(watch.getBooleanExtra("watch", false));
        AppHost.start(watch);
        assertStarted(AppHost.nextStarted(60000), FullScreenEpisodePlayer.class, 1, 3);  // "watch" goes on to the player
        ((TabLayout) details.findViewById(R.id.detailsTabs)).getTabAt(2).select();
        await(() -> seriesCards(details), List.of("Garden Club"));          // same category, shares Drama
        seriesCard(details, "Garden Club").performClick();
        assertStarted(AppHost.nextStarted(60000), SeriesDetailsScreen.class, 2, 0);
    }

    @Test
    public void episodeDetailsFromSeries() throws Exception {
        SeriesDetailsScreen details = openSeries("Garden Club");
        await(() -> texts(details, R.id.episodeTitleLabel), List.of("Seeds", "Rain"));
        views(details, R.id.episodeItem).get(1).performClick();
        EpisodeDetailsScreen episode = AppHost.follow(60000);
        await(() -> texts(episode, R.id.movieNameLabel), List.of("Rain"));
        assertEquals("A storm floods the beds.", texts(episode, R.id.expandable_text).get(0));
        List<String> chips = new ArrayList<>();
        ViewGroup header = episode.findViewById(R.id.primaryHeaderGroup);
        // The first two children of the header hold the season and episode chips.
        for (int i = 0; i < 2; i++) chips.add(((TextView) header.getChildAt(i)).getText().toString());
        assertEquals(List.of("Season 1", "Episode 2"), chips);
        assertEquals(List.of("Comedy", "Drama"), texts(episode, R.id.videoGenre));
        episode.findViewById(R.id.playButton).performClick();
        // Play passes series 2 and episode id 6 to the player.
        assertStarted(AppHost.nextStarted(60000), FullScreenEpisodePlayer.class, 2, 6);
    }

    /** An episode stored with unknown file sizes asks the server for them and stores them (get-video-stats). */
    @Test
    public void episodeWithUnknownFileSizesFetchesThem() throws Exception {
        SeriesDetailsScreen details = openSeries("Garden Club");
        await(() -> texts(details, R.id.episodeTitleLabel), List.of("Seeds", "Rain"));
        RealmList<VideoFile> files = new SeriesManager(details).getEpisodeByID(6).getFiles();
        // A zero size is written to local storage and read back, so the test knows the update took
        // before the episode opens.
        files.get(0).setFileSize(0);
        SeriesManager.updateEpisodeFiles(files, 6);
        assertEquals(0, new SeriesManager(details).getEpisodeByID(6).getFiles().get(0).getFileSize());
        views(details, R.id.episodeItem).get(1).performClick();
        EpisodeDetailsScreen episode = AppHost.follow(60000);
        await(() -> texts(episode, R.id.movieNameLabel), List.of("Rain"));
        // Opening the details must fill the size in again from the server.
        await(() -> new SeriesManager(episode).getEpisodeByID(6).getFiles().get(0).getFileSize() > 0, true);
    }

    /** A notification's launch extras and a shared link carry only ids; the series may be stored as the dashboard's summary. */
    @Test
    public void episodeDetailsFromIdsOnly() throws Exception {
        EpisodeDetailsScreen episode = fromIds(2, 7);
        assertStarted(episode.getIntent(), EpisodeDetailsScreen.class, 2, 7);
        await(() -> texts(episode, R.id.movieNameLabel), List.of("Bloom"));
        // Series 2 ends up stored with both of its seasons.
        assertEquals(2, new SeriesManager(episode).getSeriesFromID(2).getSeasons().size());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api-one.example/res/share.php/episode/6"));
        // A share link is routed to the splash screen, and two screens are followed from there to
        // reach the episode details.
        AppHost.start(link.setClassName(AppHost.app(), SplashScreen.class.getName()));
        AppHost.follow(60000);
        EpisodeDetailsScreen shared = AppHost.follow(60000);
        assertStarted(shared.getIntent(), EpisodeDetailsScreen.class, 2, 6);
        await(() -> texts(shared, R.id.movieNameLabel), List.of("Rain"));
    }

    /** An episode the server sends without its external links node: the episode and its series show all the same. */
    @Test
    @SuppressWarnings("unchecked")
    public void episodeWithoutExternalLinksNodeShows() throws Exception {
        Map<String, Object> served = null;
        // Walks the served series, seasons and episodes to find episode 7; ids are read through
        // Number so any numeric type matches.
        for (Object series : (List<Object>) apiserver.ApiServer.data().get("series"))
            for (Object season : (List<Object>) ((Map<String, Object>) series).get("seasons"))
                for (Object episode : (List<Object>) ((Map<String, Object>) season).get("episodes"))
                    if (((Number) ((Map<String, Object>) episode).get("episodeID")).intValue() == 7) served = (Map<String, Object>) episode;
        // The node is removed from the served data itself, so every request in this test gets the
        // episode without it; finally puts it back for the tests that follow.
        Object links = served.remove("extFileLinks");
        try {
            EpisodeDetailsScreen episode = fromIds(2, 7);
            await(() -> texts(episode, R.id.movieNameLabel), List.of("Bloom"));
            SeriesDetailsScreen details = openSeries("Garden Club");
            ((Spinner) details.findViewById(R.id.seasonsDropdown)).setSelection(1);
            // Dropdown position 1 of Garden Club must list Bloom.
            await(() -> texts(details, R.id.episodeTitleLabel).contains("Bloom"), true);
        } finally {
            served.put("extFileLinks", links);
        }
    }

    /** A series the server doesn't know (a stale link): the error layer, not a crash. */
    @Test
    public void unknownSeriesShowsErrorLayer() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api-one.example/res/share.php/series/99"));
        AppHost.start(link.setClassName(AppHost.app(), SplashScreen.class.getName()));
        AppHost.follow(60000);
        SeriesDetailsScreen details = AppHost.follow(60000);
        // Series 99 is unknown to the server: the details show the error layer with the generic
        // label, hide the movie layer and store nothing under that id.
        await(() -> details.findViewById(R.id.errorLayer).getVisibility(), View.VISIBLE);
        assertEquals(details.getString(R.string.genericErrorLabel), texts(details, R.id.errorLabel).get(0));
        assertEquals(View.GONE, details.findViewById(R.id.movieLayer).getVisibility());
        assertNull(new SeriesManager(details).getSeriesFromID(99));
    }
}
