/*
 * Plays movies and episodes end to end with ExoPlayer under Robolectric, checking stream URLs,
 * video heights, subtitles, picture-in-picture, watch progress stored locally and synced to the
 * test server, resuming, the next-episode countdown and retries across servers. Device time only
 * moves when play advances the main looper in 40 ms steps, so every wait for playback goes through
 * it. Activities the app asks for are not started on their own: next takes the matching intent
 * from the app's queue of started activities, sets the activity up and records its controller in
 * opened. close, current and tearDown all work on that list.
 */
package com.pridetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pridetro.entities.Movie;
import com.pridetro.entities.Series;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.ui.EpisodeDetailsScreen;
import com.pridetro.ui.FullScreenEpisodePlayer;
import com.pridetro.ui.FullScreenMoviePlayer;
import com.pridetro.ui.MovieDetailsScreen;
import com.pridetro.ui.SeriesDetailsScreen;
import com.pridetro.ui.UserLibraryScreen;
import com.skydoves.powermenu.PowerMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Playing a movie, watch progress, playing an episode and the next one; ExoPlayer against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Controllers of activities started by next and not yet closed, in start order; the last one
     * is what current() returns.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // Declares picture-in-picture support so the player screens can enter that mode when their
        // pip button is tapped.
        shadowOf(AppHost.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
    }

    @After
    public void tearDown() {
        // Iterates over a copy because close removes entries from opened.
        new ArrayList<>(opened).forEach(c -> close(c.get()));
    }

    /** Lets the app run while device time passes: the player's clock is the device's. */
    static boolean play(BooleanSupplier until, long timeoutMs) {
        return AppHost.idleUntil(() -> {
            // Advances the paused main looper by 40 ms of device time before each check, so
            // ExoPlayer's position and timed UI changes move on between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            return until.getAsBoolean();
        }, timeoutMs);
    }


    static View await(Activity a, int id, Predicate<Object> tag) {
        View[] v = {null};
        // The assignment inside the condition keeps the last view found; the tag predicate picks
        // one among many views with the same id, such as the card of one movie.
        assertTrue(play(() -> (v[0] = AppHost.find(a.getWindow().getDecorView(), x -> x.getId() == id && tag.test(x.getTag()))) != null, 60000));
        return v[0];
    }

    /** Taps the item with this label in the menu on top. */
    static void pick(String label) {
        // Idles first so the menu just requested is attached as a window before the windows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The last window view is taken as the menu on top, and its first ListView as the list of
        // PowerMenu items.
        ListView list = (ListView) AppHost.find(windows.get(windows.size() - 1), v -> v instanceof ListView);
        for (int i = 0; i < list.getCount(); i++)
            if (((PowerMenuItem) list.getItemAtPosition(i)).getTitle().toString().equals(label)) {
                // Clicks with a real item view from the adapter at the matching index and stops at
                // the first label that matches; no match fails the test.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        fail("no menu item " + label);
    }

    /** Starts the next activity of this type the app asked for. */
    <T extends Activity> T next(Class<T> type) {
        Intent[] i = {null};
        assertTrue(play(() -> {
            // Drains the queue of started activities until an intent for this type appears;
            // intents for other activities are consumed on the way and are lost.
            while ((i[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null)
                if (i[0].getComponent() != null && i[0].getComponent().getClassName().equals(type.getName())) return true;
            return false;
        }, 60000));
        // setup runs the activity up to resumed and visible; the controller is kept so close can
        // end its lifecycle.
        ActivityController<T> c = Robolectric.buildActivity(type, i[0]).setup();
        opened.add(c);
        return c.get();
    }

    /** Pauses, stops and destroys an activity, as Android does once it finished. */
    void close(Activity a) {
        // The lifecycle calls sit inside the predicate: for this activity's controller they run
        // pause, stop and destroy, and the non-null controller they return makes removeIf drop it.
        // Other controllers are left untouched.
        opened.removeIf(c -> c.get() == a && c.pause().stop().destroy() != null);
    }

    Activity current() {
        // Fails with an exception when nothing is open.
        return opened.get(opened.size() - 1).get();
    }

    /** The player of the screen once it plays. */
    static ExoPlayer player(Activity a) {
        ExoPlayer[] p = {null};
        // Polls until the screen's PlayerView holds a player that is ready and playing; the cast
        // expects that player to be an ExoPlayer.
        assertTrue(play(() -> (p[0] = (ExoPlayer) ((PlayerView) a.findViewById(R.id.playerView)).getPlayer()) != null
                && p[0].getPlaybackState() == Player.STATE_READY && p[0].isPlaying(), 60000));
        return p[0];
    }

    static String uri(ExoPlayer p) {
        // The URI of the current media item, used to check which stream URL the app built.
        return p.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static Map<String, Object> synced(WatchedVideo entry) {
        // Reads the server's stored watchedVideos by watch id; a missing collection becomes an
        // empty map, so the result is null until the entry has synced.
        return apiserver.ApiServer.store().getOrDefault("watchedVideos", Map.of()).get(entry.getWatchID());
    }

    MovieDetailsScreen details(int movieID) throws Exception {
        // Waits for the landing screen's card tagged with this movie and opens it, then waits
        // until the play button has a listener, since only then does a tap start the player.
        await(AppHost.launch(), R.id.root, t -> t instanceof Movie && ((Movie) t).getMovieID() == movieID).performClick();
        MovieDetailsScreen details = next(MovieDetailsScreen.class);
        View playButton = await(details, R.id.playButton, t -> true);
        assertTrue(play(playButton::hasOnClickListeners, 60000));
        return details;
    }

    FullScreenMoviePlayer playMovie(MovieDetailsScreen details) {
        details.findViewById(R.id.playButton).performClick();
        return next(FullScreenMoviePlayer.class);
    }

    /** Plays the movie, skips forward past 11 s and leaves the player. */
    void watchPast11s(MovieDetailsScreen details) {
        FullScreenMoviePlayer screen = playMovie(details);
        ExoPlayer p = player(screen);
        screen.findViewById(R.id.movieDetailsTopConstraintLayout).performClick();
        screen.findViewById(R.id.seekForwardButton).performClick();
        // The forward seek must bring the position past 11 s within 30 s of device time.
        assertTrue(play(() -> p.getCurrentPosition() > 11000, 30000));
        screen.onBackPressed();
        // Back leaves the player and close then runs its pause, stop and destroy before callers
        // read the watch record.
        close(screen);
    }

    @Test
    public void playMovie() throws Exception {
        FullScreenMoviePlayer screen = playMovie(details(1));
        ExoPlayer p = player(screen);
        // A plain file is played through the direct-stream URL, with the file's path as a query
        // parameter.
        assertTrue(uri(p).startsWith("https://api-one.example/movies-api/direct-stream.php?path="));
        assertEquals(360, p.getVideoFormat().height); // the highest of the movie's files
        assertFalse(p.isPlayingAd());
        long start = p.getCurrentPosition();
        // The position must grow by over a second of device time, which proves playback and not
        // just readiness.
        assertTrue(play(() -> p.getCurrentPosition() > start + 1000, 30000));

        screen.findViewById(R.id.movieDetailsTopConstraintLayout).performClick();
        screen.findViewById(R.id.seekBackwardButton).performClick();
        // The backward seek from just over a second must land before the one-second mark.
        assertTrue(p.getCurrentPosition() < 1000);
        screen.findViewById(R.id.subTitlesButton2).performClick();
        pick("en");
        // Choosing en selects a text track; choosing the off label must then leave no text track
        // selected.
        assertTrue(AppHost.idleUntil(() -> p.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 10000));
        screen.findViewById(R.id.subTitlesButton2).performClick();
        pick(screen.getString(R.string.subTitlesOffLabel));
        assertTrue(AppHost.idleUntil(() -> !p.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 10000));
        screen.findViewById(R.id.pipButton).performClick();
        // Works because setUp declared the picture-in-picture feature.
        assertTrue(screen.isInPictureInPictureMode());

        screen.findViewById(R.id.resolutionSelectorButton).performClick();
        pick("180p");
        assertTrue(AppHost.idleUntil(() -> current() != screen, 10000)); // recreated with the chosen file
        // current() reads the recorded controller again, and the poll above waited until it gives
        // an instance other than the old screen; its player must show the 180 line file.
        ExoPlayer p180 = player(current());
        assertEquals(180, p180.getVideoFormat().height);
    }

    @Test
    public void hlsMovieInPictureInPicture() throws Exception {
        details(4).findViewById(R.id.pipButton).performClick();
        FullScreenMoviePlayer screen = next(FullScreenMoviePlayer.class);
        screen.findViewById(R.id.resolutionSelectorButton).performClick(); // while the stream loads: no menu yet
        ExoPlayer p = player(screen);
        // Opened from the details' pip button, the screen is in picture-in-picture from the start.
        assertTrue(screen.isInPictureInPictureMode());
        // HLS is played from its master playlist URL as it is, not through the direct-stream URL.
        assertEquals("https://api-one.example/hls/master.m3u8", uri(p));
        assertEquals(360, p.getVideoFormat().height);
        long start = p.getCurrentPosition();
        assertTrue(play(() -> p.getCurrentPosition() > start + 1000, 30000));
        assertFalse(p.isPlayingAd());
    }

    @Test
    public void watchProgressIsStoredSyncedAndResumed() throws Exception {
        MovieDetailsScreen details = details(2);
        WatchedVideoManager watched = new WatchedVideoManager(details);
        watchPast11s(details);
        WatchedVideo entry = watched.getWatchRecordForMovie(2);
        assertFalse(entry.isWatchCompleted());
        // The stored position is in milliseconds and lies past the 11 s reached by the seek.
        assertTrue(entry.getWatchPosition() > 11000);
        assertTrue(play(() -> synced(entry) != null, 30000));
        // The synced record carries the movie id as a long.
        assertEquals(2L, synced(entry).get("movieID"));

        // Played again, it resumes where it was left and, once played to the end, counts as watched.
        FullScreenMoviePlayer screen = playMovie(details);
        ExoPlayer again = player(screen);
        // Resumption is checked to the whole second below the stored position: for a stored 11480
        // ms, 11480 / 1000 * 1000 = 11000, so any start from 11000 ms passes.
        assertTrue(again.getCurrentPosition() >= entry.getWatchPosition() / 1000 * 1000);
        // Played on from there, the movie ends and the screen finishes itself.
        assertTrue(play(screen::isFinishing, 30000));
        close(screen);
        assertTrue(watched.getWatchRecordForMovie(2).isWatchCompleted());
        // The server stores the completion as the long 1.
        assertTrue(play(() -> Long.valueOf(1).equals(synced(entry).get("watchCompleted")), 30000));
        // A movie once completed starts again from the beginning instead of resuming.
        assertTrue(player(playMovie(details)).getCurrentPosition() < 2000);
    }

    /** The drawer's "Your library" lists the movie just watched past 10 s. */
    @Test
    public void libraryFromTheDrawerListsAMovieJustWatched() throws Exception {
        MovieDetailsScreen details = details(2);
        watchPast11s(details);
        AppHost.drawer(details, R.id.userLibraryMenu);
        // The library screen must come to show a card tagged with movie 2.
        await(next(UserLibraryScreen.class), R.id.root, t -> t instanceof Movie && ((Movie) t).getMovieID() == 2);
    }

    /** The first episode of the dashboard's top series, played from its details. */
    FullScreenEpisodePlayer firstEpisode() throws Exception {
        // Each details screen loads before its buttons get listeners, so every tap below waits for
        // hasOnClickListeners first.
        await(AppHost.launch(), R.id.root, t -> t instanceof Series && ((Series) t).getSeriesID() == 1).performClick();
        SeriesDetailsScreen series = next(SeriesDetailsScreen.class);
        await(series, R.id.watchFirstEpisodeButton, t -> true);
        // The method reference binds the button found now, so the poll checks that same view.
        assertTrue(play(series.findViewById(R.id.watchFirstEpisodeButton)::hasOnClickListeners, 60000));
        series.findViewById(R.id.watchFirstEpisodeButton).performClick();
        EpisodeDetailsScreen episode = next(EpisodeDetailsScreen.class);
        assertTrue(play(episode.findViewById(R.id.playButton)::hasOnClickListeners, 60000));
        episode.findViewById(R.id.playButton).performClick();
        return next(FullScreenEpisodePlayer.class);
    }

    @Test
    public void playEpisodeThenTheNextAfterTheCountdown() throws Exception {
        FullScreenEpisodePlayer first = firstEpisode();
        ExoPlayer p = player(first);
        assertTrue(uri(p).startsWith("https://api-one.example/movies-api/direct-stream.php?path="));
        long start = p.getCurrentPosition();
        assertTrue(play(() -> p.getCurrentPosition() > start + 1000, 30000));

        // Near the end of the first episode the next-episode layer shows the next episode's title.
        assertTrue(play(() -> first.findViewById(R.id.playNextEpisodeLayer).isShown(), 30000));
        assertEquals("Power Cut", ((TextView) first.findViewById(R.id.nextEpisodeTitleValueLabel)).getText().toString());
        // The countdown label must start counting within 5 s; its end is what starts the second
        // episode.
        assertTrue(play(() -> ((TextView) first.findViewById(R.id.startingInSecondsLabel)).getText().toString().startsWith("Starting in"), 5000));
        FullScreenEpisodePlayer second = next(FullScreenEpisodePlayer.class);
        // The first screen finishes itself when it hands over to the next episode.
        assertTrue(first.isFinishing());
        close(first);
        // The next episode is passed by its number under series.episode.
        assertEquals(2, second.getIntent().getIntExtra("series.episode", 0));
        assertTrue(player(second).getCurrentPosition() >= 0);
    }

    /** A tap on the next-episode layer before the countdown ends starts the next episode once, not again when it ends. */
    @Test
    public void nextEpisodeTappedEarlyStartsOnce() throws Exception {
        FullScreenEpisodePlayer first = firstEpisode();
        player(first);
        assertTrue(play(() -> first.findViewById(R.id.playNextEpisodeLayer).isShown(), 30000));
        // Tapping the layer starts the next episode before the countdown ends.
        first.findViewById(R.id.playNextEpisodeLayer).performClick();
        next(FullScreenEpisodePlayer.class);
        close(first);
        // Runs 12 s of device time, past the end of the countdown; the result is ignored because
        // the condition never holds.
        play(() -> false, 12000);
        Intent again;
        // Any further episode player left in the queue would be a second start and fails the test.
        while ((again = shadowOf(AppHost.app()).getNextStartedActivity()) != null)
            assertFalse(again.getComponent() != null && again.getComponent().getClassName().equals(FullScreenEpisodePlayer.class.getName()));
    }

    /** An episode paused, then left for another app and returned to, goes on from where it was paused. */
    @Test
    public void pausedEpisodeResumesWhereItWasLeft() throws Exception {
        FullScreenEpisodePlayer screen = firstEpisode();
        ExoPlayer p = player(screen);
        assertTrue(play(() -> p.getCurrentPosition() > 2000, 30000));
        // The play button here pauses the playing episode.
        screen.findViewById(R.id.playButton).performClick();
        long paused = p.getCurrentPosition();
        ActivityController<?> c = opened.get(opened.size() - 1);
        // Pause and stop as when another app comes to the front, then start and resume as when the
        // user returns.
        c.pause().stop().start().resume();
        ExoPlayer[] again = {null};
        // The returned screen builds a new player, so the poll waits for an instance other than p
        // that is ready.
        assertTrue(play(() -> (again[0] = (ExoPlayer) ((PlayerView) screen.findViewById(R.id.playerView)).getPlayer()) != p
                && again[0].getPlaybackState() == Player.STATE_READY, 30000));
        // The same whole-second rule as for movies: the new player must be no earlier than the
        // paused position rounded down to a second.
        assertTrue(again[0].getCurrentPosition() >= paused / 1000 * 1000);
        // It comes back paused, not playing.
        assertFalse(again[0].getPlayWhenReady());
    }

    /** A server answering with a bad HTTP status makes the player retry on the next server, one server per failure, until each was tried; then the error shows. */
    @Test
    public void badStatusMovesOnOneServer() throws Exception {
        MovieDetailsScreen details = details(1);
        MovieManager movies = new MovieManager(details);
        Movie movie = movies.getMovieFromID(1);
        // Points every file of movie 1 in local storage at a name the test server has no file for,
        // before the player screen reads it.
        movie.getFiles().forEach(f -> f.setFileName("missing.mp4"));
        movies.updateMovieList(Collections.singletonList(movie));
        FullScreenMoviePlayer screen = playMovie(details);
        // Starts the record with the server index the screen opened with; later indexes are
        // appended only when they differ from the last one, so each switch counts once.
        List<Integer> servers = new ArrayList<>(List.of(screen.getIntent().getIntExtra("load_balancing_index", -1)));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        android.widget.Toast before = ShadowToast.getLatestToast();
        // Steps the looper one task at a time so no index change between tasks is missed; when it
        // is idle, device time moves 10 ms and the thread sleeps 5 ms of real time so background
        // loading can answer. The loop ends at the first new toast or after 60 s of real time.
        for (long end = System.currentTimeMillis() + 60000; ShadowToast.getLatestToast() == before && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                Thread.sleep(5);
            } else main.runOneTask();
            int server = screen.getIntent().getIntExtra("load_balancing_index", -1);
            if (server != servers.get(servers.size() - 1)) servers.add(server);
        }
        // Servers 0, 1 and 2 must be tried in that order, one switch per failure.
        assertEquals(List.of(0, 1, 2), servers);
        assertNotSame(before, ShadowToast.getLatestToast());                 // the error, once every server failed
    }
}
