/*
 * Robolectric tests of browsing movies and acting on a single video: category and genre spinners,
 * the sort dialog, refresh, the per-genre screen, details, likes, watch later, ratings, sharing,
 * direct download links and an unknown movie. Helpers walk the window for shown R.id.root cards
 * tagged with a Movie or Series, compare sorted name sets, and follow activities through AppHost.
 * Each action is checked in the local manager at once and then awaited in the server copy through
 * AppHost.synced. Helpers such as openMovies, details and series chain the bottom bar, the
 * spinners and a card tap in the order the app needs.
 */
package com.pridetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.MovieGenre;
import com.pridetro.entities.Series;
import com.pridetro.entities.UserRating;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.UserRatingManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.managers.WatchLaterEntryManager;
import com.pridetro.ui.MovieDetailsScreen;
import com.pridetro.ui.MoviesInGenresScreen;
import com.pridetro.ui.MoviesScreen;
import com.pridetro.ui.VideoSearchScreen;
import com.pridetro.util.DirectDownloadQualitySelectionAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts after AppHost.prepare.
        AppHost.prepare();
    }

    private static void await(BooleanSupplier condition) {
        // Fails the test if the condition is still false when the 30000 limit passes.
        assertTrue(AppHost.idleUntil(condition, 30000));
    }

    /** The landing screen once its dashboard is in, then a tap on the bottom bar's Movies item. */
    private static MoviesScreen openMovies() throws Exception {
        Activity landing = AppHost.launch();
        BottomNavigationView nav = landing.findViewById(R.id.navigation);
        // The Movies item is enabled only once the dashboard is in; tapping earlier would not open
        // the screen.
        await(() -> nav.getMenu().findItem(R.id.moviesNavigationMenu).isEnabled());
        nav.findViewById(R.id.moviesNavigationMenu).performClick();
        MoviesScreen movies = AppHost.follow(10000);
        // Returns only after at least one movie card shows.
        await(() -> !shown(movies).isEmpty());
        return movies;
    }

    /** Picks the category or genre of this name in a filter spinner, as a person does. */
    private static void pick(Activity screen, int spinner, String name) {
        Spinner s = screen.findViewById(spinner);
        // Every matching position is selected in turn, so the last match wins; with no match the
        // selection stays as it was.
        for (int i = 0; i < s.getCount(); i++) {
            Object o = s.getItemAtPosition(i);
            // Items that are not a MovieCategory are cast to MovieGenre, so a spinner holding any
            // other type throws here.
            if (name.equals(o instanceof MovieCategory ? ((MovieCategory) o).getCategoryName() : ((MovieGenre) o).getGenreName())) s.setSelection(i);
        }
        // Lets the selection listener reload the cards.
        AppHost.idleFor(300);
    }

    private static void expect(Activity screen, String... names) {
        TreeSet<String> want = new TreeSet<>(List.of(names));
        // The wait's result is ignored so that on timeout the assert below reports the set
        // actually shown.
        AppHost.idleUntil(() -> shown(screen).equals(want), 30000);
        // TreeSet equality ignores order and duplicates; only which names show is checked.
        assertEquals(want, shown(screen));
    }

    /** Names of the movies on the cards the screen shows, sorted. */
    private static TreeSet<String> shown(Activity screen) {
        TreeSet<String> names = new TreeSet<>();
        // Only Movie tags count, so series cards on the same screen are left out.
        for (View v : cards(screen.getWindow().getDecorView())) if (v.getTag() instanceof Movie) names.add(name(v.getTag()));
        return names;
    }

    private static String name(Object tag) {
        // Anything not a Movie is cast to Series; cards only returns views tagged with one of the
        // two.
        return tag instanceof Movie ? ((Movie) tag).getMovieName() : ((Series) tag).getSeriesName();
    }

    private static List<View> cards(View v) {
        List<View> found = new ArrayList<>();
        // Shown root views tagged with a Movie or Series, searched depth-first through every
        // child.
        if (v.getId() == R.id.root && (v.getTag() instanceof Movie || v.getTag() instanceof Series) && v.isShown()) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(cards(((ViewGroup) v).getChildAt(i)));
        return found;
    }

    /** Taps the card of this movie and waits for its details screen to show the server's data. */
    private static <T extends Activity> T open(Activity screen, String name) throws Exception {
        // Clicks every card of that name, not just the first.
        for (View v : cards(screen.getWindow().getDecorView())) if (name(v.getTag()).equals(name)) v.performClick();
        // follow returns the started screen and loaded waits for its data.
        return loaded(AppHost.follow(10000));
    }

    private static <T extends Activity> T loaded(T details) {
        // Both the movie layer and a non-empty name label are required, so a layer shown before
        // the data arrives does not count.
        await(() -> details.findViewById(R.id.movieLayer).isShown() && ((TextView) details.findViewById(R.id.movieNameLabel)).getText().length() > 0);
        return details;
    }

    /** Series details of Night Shift from the bottom bar's TV shows item of this screen. */
    private static Activity series(Activity from) throws Exception {
        BottomNavigationView nav = from.findViewById(R.id.navigation);
        await(() -> nav.getMenu().findItem(R.id.tvShowsNavigationMenu).isEnabled());
        // Drops intents queued earlier so follow picks up the TV shows screen, not a leftover.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        nav.findViewById(R.id.tvShowsNavigationMenu).performClick();
        Activity list = AppHost.follow(10000);
        await(() -> !cards(list.getWindow().getDecorView()).isEmpty());
        // The Drama genre is picked so Night Shift is among the cards.
        pick(list, R.id.genresField, "Drama");
        await(() -> cards(list.getWindow().getDecorView()).stream().anyMatch(v -> name(v.getTag()).equals("Night Shift")));
        return open(list, "Night Shift");
    }

    /** A tap on an episode's card on the series details screen. */
    private static Activity episode(Activity series, int id) throws Exception {
        View[] item = {null};
        // Episode items are tagged with their Integer id, so the match uses Integer.equals.
        await(() -> (item[0] = AppHost.find(series.getWindow().getDecorView(), v -> v.getId() == R.id.episodeItem && Integer.valueOf(id).equals(v.getTag()))) != null);
        item[0].performClick();
        // The episode screen uses the same layer and label ids as a movie, so loaded serves both.
        return loaded(AppHost.follow(10000));
    }


    private static MovieDetailsScreen details(String category, String genre, String name) throws Exception {
        MoviesScreen movies = openMovies();
        // Category first, then genre, matching how the screen filters.
        pick(movies, R.id.categoriesField, category);
        pick(movies, R.id.genresField, genre);
        // Waits for the movie before tapping, since open clicks only cards already shown.
        await(() -> shown(movies).contains(name));
        return open(movies, name);
    }


    private static boolean checked(Activity a, int button) {
        // True when the toggle group lists this button as checked.
        return ((MaterialButtonToggleGroup) a.findViewById(R.id.buttonGroup)).getCheckedButtonIds().contains(button);
    }

    /** The next activity the app asked for, past the landing screen's permission request. */
    private static Intent started() {
        Intent next;
        // Skips permission requests, which carry the REQUEST_PERMISSIONS action, until another
        // intent or none is left.
        do next = shadowOf(AppHost.app()).getNextStartedActivity(); while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        // A null here means the app started nothing beyond permission requests.
        assertNotNull(next);
        return next;
    }

    private static AlertDialog dialog() {
        // The newest dialog, cast to the appcompat type so getListView and getButton work.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void browseMoviesByCategoryAndGenre() throws Exception {
        MoviesScreen movies = openMovies();
        // The catalogue's popular list (fetched here) adds Glass Tide, which the dashboard never sent.
        assertEquals(new TreeSet<>(List.of("Red Horizon")), shown(movies));
        // Each pick narrows the cards: a category alone, then with a genre.
        pick(movies, R.id.categoriesField, "Hollywood");
        expect(movies, "Glass Tide", "Iron Valley");
        pick(movies, R.id.genresField, "Comedy");
        expect(movies, "Paper Lanterns");
        pick(movies, R.id.categoriesField, "Dubbed");
        expect(movies, "Blue Orbit");

        pick(movies, R.id.categoriesField, "Hollywood");
        movies.findViewById(R.id.sortButton).performClick();
        ListView options = dialog().getListView();
        // Position 2 of the sort options is Name - Descending.
        assertEquals("Name - Descending", options.getAdapter().getItem(2).toString());
        options.performItemClick(null, 2, 2);
        // The choice is written into the screen's own intent under sort.option with field
        // movieName.
        assertEquals("movieName", ((VideoSortOption) movies.getIntent().getSerializableExtra("sort.option")).getSortField());
        movies.findViewById(R.id.sortButton).performClick();
        // Reopening shows the chosen option checked.
        assertEquals(2, dialog().getListView().getCheckedItemPosition()); // the dialog reopens on the chosen option
        dialog().dismiss();
        // The sorted list still holds only the movie the filters allow.
        expect(movies, "Paper Lanterns");

        shadowOf(movies).clickMenuItem(R.id.refreshMenu);
        // Refresh keeps the filters that were set.
        expect(movies, "Paper Lanterns");

        SearchView search = (SearchView) ((Toolbar) movies.findViewById(R.id.toolbar)).getMenu().findItem(R.id.searchView).getActionView();
        search.setQuery("glass", true);
        // Submitting from the movies screen starts VideoSearchScreen with the query in q.
        Intent query = started();
        assertEquals(VideoSearchScreen.class.getName(), query.getComponent().getClassName());
        assertEquals("glass", query.getStringExtra("q"));
    }

    @Test
    public void moviesOfOneGenre() throws Exception {
        MovieDetailsScreen details = details("Bollywood", "Action", "Red Horizon");
        ChipGroup genres = details.findViewById(R.id.genresGroup);
        // Taps the Drama chip, which starts the per-genre screen.
        for (int i = 0; i < genres.getChildCount(); i++) if (((Chip) genres.getChildAt(i)).getText().equals("Drama")) genres.getChildAt(i).performClick();
        // Built through an ActivityController from the started intent so recreate can be called at
        // the end.
        ActivityController<MoviesInGenresScreen> controller = Robolectric.buildActivity(MoviesInGenresScreen.class, AppHost.nextStarted(10000)).setup();
        MoviesInGenresScreen screen = controller.get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        await(() -> !shown(screen).isEmpty());
        // Three tabs, the first titled with the movie's category.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Bollywood", tabs.getTabAt(0).getText().toString());
        assertEquals(new TreeSet<>(List.of("Red Horizon")), shown(screen));
        tabs.getTabAt(1).select();
        expect(screen, "Paper Lanterns");

        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.searchView).getActionView();
        // A query not submitted still filters the page as it is typed.
        search.setQuery("nothing like it", false);
        // With no match the first tab reads Search Results and no cards show.
        await(() -> "Search Results".contentEquals(tabs.getTabAt(0).getText()) && shown(screen).isEmpty());
        search.setQuery("fields", false);
        // A match leaves one tab, its title the match's category.
        await(() -> tabs.getTabCount() == 1 && shown(screen).equals(new TreeSet<>(List.of("Silent Fields"))));
        assertEquals("Dubbed", tabs.getTabAt(0).getText().toString());
        expect(controller.recreate().get(), "Silent Fields");              // a rotation keeps the page's movies
    }

    @Test
    public void movieDetails() throws Exception {
        MovieDetailsScreen details = details("Hollywood", "Action", "Iron Valley");
        ChipGroup header = details.findViewById(R.id.primaryHeaderGroup);
        assertEquals("December 2023", ((Chip) header.getChildAt(0)).getText().toString());
        // Three header chips.
        assertEquals(3, header.getChildCount());
        assertEquals("Action", ((Chip) ((ChipGroup) details.findViewById(R.id.genresGroup)).getChildAt(0)).getText().toString());
        TabLayout tabs = details.findViewById(R.id.detailsTabs);
        assertEquals(2, tabs.getTabCount());
        // The cast label joins the names with a comma and a space.
        assertEquals("Jane Cole, Tom Reed", ((TextView) details.findViewById(R.id.movieCastValueLabel)).getText().toString());
        // the full record from movie-details is stored: files and plot
        Movie stored = new MovieManager(details).getMovieFromID(3);
        // The stored record holds the details' two files and the plot.
        assertEquals(2, stored.getFiles().size());
        assertEquals("A miner defends her town from a land grab.", stored.getMoviePlot());

        details.findViewById(R.id.imdbLinkButton).performClick();
        // The IMDb button opens a VIEW intent for the movie's title page.
        Intent imdb = started();
        assertEquals(Intent.ACTION_VIEW, imdb.getAction());
        assertEquals(Uri.parse("https://www.imdb.example/title/tt0000003/"), imdb.getData());

        tabs.getTabAt(1).select();
        // Tab 1 lists similar movies.
        await(() -> shown(details).contains("Glass Tide"));
        assertFalse(shown(details).contains("Paper Lanterns")); // same category, no shared genre
        MovieDetailsScreen similar = open(details, "Glass Tide");
        // The similar movie opens with id 7.
        assertEquals(7, similar.getIntent().getIntExtra("movie", 0));
    }

    @Test
    public void likeAndUnlikeMovie() throws Exception {
        MovieDetailsScreen details = details("Dubbed", "Action", "Blue Orbit");
        VideoLikeManager likes = new VideoLikeManager(details);
        details.findViewById(R.id.likeButton).performClick();
        // The like is stored locally when the button is pressed, so its id can be read at once.
        String id = likes.getVideoLikeForMovie(5).getLikeID();
        assertTrue(checked(details, R.id.likeButton));
        await(() -> AppHost.synced("videoLikes", id) != null);
        // The store holds numbers as Long, hence 5L.
        assertEquals(5L, AppHost.synced("videoLikes", id).get("movieID"));

        details.findViewById(R.id.likeButton).performClick();
        // A second press removes the like locally at once; the server deletion follows.
        assertFalse(likes.isMovieLikedByUser(5));
        assertFalse(checked(details, R.id.likeButton));
        await(() -> AppHost.synced("videoLikes", id) == null);
    }

    @Test
    public void likeSeriesAndEpisode() throws Exception {
        Activity series = series(AppHost.launch());
        VideoLikeManager likes = new VideoLikeManager(series);
        // The series like behaves like the movie's: stored, synced, then removed on a second
        // press.
        series.findViewById(R.id.likeButton).performClick();
        String sid = likes.getVideoLikeForSeries(1).getLikeID();
        await(() -> AppHost.synced("videoLikes", sid) != null);
        assertEquals(1L, AppHost.synced("videoLikes", sid).get("seriesID"));
        series.findViewById(R.id.likeButton).performClick();
        assertFalse(likes.isSeriesLikedByUser(1));
        await(() -> AppHost.synced("videoLikes", sid) == null);

        // Episode 2 is opened from the series screen, where the like button works the same way.
        Activity episode = episode(series, 2);
        episode.findViewById(R.id.likeButton).performClick();
        String id = likes.getVideoLikeForEpisode(2).getLikeID();
        assertTrue(checked(episode, R.id.likeButton));
        await(() -> AppHost.synced("videoLikes", id) != null);
        // The synced episode like carries episodeID 2.
        assertEquals(2L, AppHost.synced("videoLikes", id).get("episodeID"));
    }

    @Test
    public void watchLaterAddAndRemove() throws Exception {
        MovieDetailsScreen details = details("Bollywood", "Comedy", "Quiet Harbour");
        WatchLaterEntryManager later = new WatchLaterEntryManager(details);
        details.findViewById(R.id.watchLaterButton).performClick();
        // Entry for movie 2, read right after the press.
        String id = later.getWatchLaterEntryForMovie(2).getWatchLaterEntryID();
        assertTrue(checked(details, R.id.watchLaterButton));
        await(() -> AppHost.synced("watchLaterVideos", id) != null);
        assertEquals(2L, AppHost.synced("watchLaterVideos", id).get("movieID"));

        details.findViewById(R.id.watchLaterButton).performClick();
        // A second press removes it locally; the server deletion is awaited next.
        assertFalse(later.watchLaterRecordExistsForMovie(2));
        await(() -> AppHost.synced("watchLaterVideos", id) == null);
    }

    @Test
    public void rateAndClearRating() throws Exception {
        MovieDetailsScreen details = details("Dubbed", "Drama", "Silent Fields");
        UserRatingManager ratings = new UserRatingManager(details);
        View sheet = rateSheet(details);
        // The sheet's header names the movie.
        assertTrue(((TextView) sheet.findViewById(R.id.ratingHeaderLabel)).getText().toString().contains("Silent Fields"));
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(4.5f);
        sheet.findViewById(R.id.submitButton).performClick();
        UserRating rating = ratings.getUserRatingForMovie(6);
        assertEquals(4, rating.getRatingValue()); // whole stars only
        await(() -> AppHost.synced("userRatings", rating.getRatingID()) != null);
        // The 4.5 set on the bar is stored and synced as 4.
        assertEquals(4L, AppHost.synced("userRatings", rating.getRatingID()).get("ratingValue"));
        assertEquals(6L, AppHost.synced("userRatings", rating.getRatingID()).get("movieID"));

        sheet = rateSheet(details);
        RatingBar bar = sheet.findViewById(R.id.ratingBar);
        // Reopening shows the saved rating.
        assertEquals(4f, bar.getRating(), 0f);
        sheet.findViewById(R.id.clearRatingButton).performClick();
        assertEquals(0f, bar.getRating(), 0f);
        sheet.findViewById(R.id.submitButton).performClick();
        // Submitting a cleared bar deletes the rating, locally and then on the server.
        assertNull(ratings.getUserRatingForMovie(6));
        await(() -> AppHost.synced("userRatings", rating.getRatingID()) == null);
    }

    private static View rateSheet(AppCompatActivity details) {
        details.findViewById(R.id.rateButton).performClick();
        AppHost.idleFor(200);
        // The rating sheet is a DialogFragment added under the tag rating.
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("rating");
        return sheet.getView();
    }

    @Test
    public void shareMovieSeriesAndEpisode() throws Exception {
        MovieDetailsScreen details = details("Bollywood", "Action", "Red Horizon");
        details.findViewById(R.id.shareButton).performClick();
        // The shared text ends with the movie's share link.
        assertTrue(shared().endsWith("https://api-one.example/res/share.php/movie/1"));
        // The share button does not stay checked in the toggle group.
        assertFalse(checked(details, R.id.shareButton));

        // Moves on to Night Shift from this screen's bottom bar.
        Activity series = series(details);
        series.findViewById(R.id.shareButton).performClick();
        assertTrue(shared().endsWith("/share.php/series/1"));
        episode(series, 2).findViewById(R.id.shareButton).performClick();
        // Series and episode links use the same share path with their type and id.
        assertTrue(shared().endsWith("/share.php/episode/2"));
    }

    private static String shared() {
        Intent chooser = started();
        // Sharing wraps an ACTION_SEND intent in a chooser; the text is read from the inner
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void openDirectDownloadLink() throws Exception {
        MovieDetailsScreen details = details("Bollywood", "Action", "Red Horizon");
        details.findViewById(R.id.directDownloadButton).performClick();
        AppHost.idleFor(200);
        ListView links = null; // the popup's list, in a window of its own
        for (View w : WindowManagerGlobal.getInstance().getWindowViews())
            if (links == null) links = (ListView) AppHost.find(w, v -> v instanceof ListView && ((ListView) v).getAdapter() instanceof DirectDownloadQualitySelectionAdapter);
        assertNotNull(links);
        // Red Horizon offers one quality.
        assertEquals(1, links.getCount());
        links.performItemClick(null, 0, 0);
        AppHost.idleFor(200);
        // A confirmation dialog follows the pick; its positive button opens the file link.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(200);
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The VIEW intent carries the chosen file's URL.
        assertEquals(Uri.parse("https://api-one.example/videos/clip_360.mp4"), open.getData());
    }

    @Test
    public void unknownMovieShowsErrorLayer() throws Exception {
        // A shared link to a movie the server does not know: the app opens its details, the server answers 404.
        AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api-one.example/res/share.php/movie/999")).setClassName(AppHost.app(), SplashScreen.class.getName()));
        // Follows the splash screen to the landing screen.
        AppHost.follow(60000);
        Intent[] next = {null}; // the landing screen opens the linked movie (and asks for a permission)
        // Intents with no component, such as the permission request, are skipped until one names a
        // screen.
        await(() -> (next[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null && next[0].getComponent() != null);
        MovieDetailsScreen details = AppHost.start(next[0]);
        await(() -> details.findViewById(R.id.errorLayer).isShown());
        // The error layer shows the generic error text and the screen stays open.
        assertEquals(details.getString(R.string.genericErrorLabel), ((TextView) details.findViewById(R.id.errorLabel)).getText().toString());
        assertFalse(details.isFinishing());
        // Nothing is stored for the movie the server did not know.
        assertNull(new MovieManager(details).getMovieFromID(999));
    }
}
