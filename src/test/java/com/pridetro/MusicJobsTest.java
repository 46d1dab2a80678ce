/*
 * Robolectric tests that drive the app's music features through its screens, the way a user would.
 * Shared helpers launch the app, tap into the music screen, open an album and start playback in
 * MusicPlaybackService. Tests then check views, the service's player and notification, and the
 * records held by the local ApiServer store. All waiting goes through until, which advances device
 * time on the main looper while it polls a condition, so helpers must run in the order of the user
 * flow: music() before album(), and album() before playing().
 */
package com.pridetro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pridetro.entities.*;
import com.pridetro.music.MusicPlaybackService;
import com.pridetro.ui.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The music jobs from the app's start (playlists: MusicPlaylistJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test so that every test starts from host state that AppHost has
        // prepared.
        AppHost.prepare();
    }

    /** Lets the app run while device time passes (layout, animations, delayed posts, the player). */
    static boolean until(BooleanSupplier c, long ms) {
        // Each poll first idles the main looper for 40 ms of device time and only then checks the
        // condition, so time-driven state such as the player position moves on between checks; the
        // result is whatever AppHost.idleUntil reports within the ms limit.
        return AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            return c.getAsBoolean();
        }, ms);
    }

    /** Starts the next activity of this type the app asked for (an interstitial ad it may open first is left alone). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) throws Exception {
        // A one-element array lets the lambda hand back the intent it took; each poll removes the
        // next started intent from the queue, so intents for other activities, or ones without a
        // component such as a chooser, are dropped until the wanted class appears.
        Intent[] i = {null};
        assertTrue("no " + type.getSimpleName(), until(() -> (i[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null
                && i[0].getComponent() != null && type.getName().equals(i[0].getComponent().getClassName()), 20000));
        // The cast holds because the intent's component class name was matched against type before
        // the loop ended.
        return (T) AppHost.start(i[0]);
    }

    /** The first view with this id whose tag is of this type (any tag for null). */
    static View find(View v, int id, Class<?> tag) {
        // List rows share an id such as R.id.root, so the tag's class picks the kind of row; for
        // example, MusicAlbum selects album rows and skips artist rows with the same id.
        return AppHost.find(v, x -> x.getId() == id && (tag == null || tag.isInstance(x.getTag())));
    }

    /**
     * Waits up to 20 s until a matching view exists and isShown, which needs the view and all its
     * ancestors to be visible; it returns the view found by the last poll.
     */
    static View shown(View root, int id, Class<?> tag) {
        View[] v = {null};
        assertTrue(until(() -> (v[0] = find(root, id, tag)) != null && v[0].isShown(), 20000));
        return v[0];
    }

    static View shown(Activity a, int id, Class<?> tag) {
        // Searches only the activity's own window; views inside dialog fragments are reached
        // through dialog instead.
        return shown(a.getWindow().getDecorView(), id, tag);
    }

    /** The view of the dialog fragment shown under this tag. */
    static View dialog(AppCompatActivity a, String tag) {
        Fragment[] f = {null};
        // Waits up to 5 s for the fragment under this tag to exist and to have created its view;
        // the tag doubles as the failure message.
        assertTrue(tag, until(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null, 5000));
        return f[0].requireView();
    }

    static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is never true, so this only lets 300 ms of device time pass for the
        // click's effects to run.
        until(() -> false, 300);
    }


    /** Records of this kind the app synced to the server. */
    static Map<String, Map<String, Object>> synced(String kind) {
        return apiserver.ApiServer.store().get(kind);
    }

    static boolean syncedWith(String kind, String field, long value) {
        // Polls up to 10 s for any record of the kind whose field equals value; the Number cast
        // lets an Integer or Long field compare, so a stored 3 matches 3L.
        return until(() -> synced(kind).values().stream().anyMatch(r -> ((Number) r.get(field)).longValue() == value), 10000);
    }

    /** The way in to music: the music screen from the bottom navigation, then albums and artists shown through the options dialog. */
    static MusicLandingScreen music() throws Exception {
        Activity landing = AppHost.launch();
        android.view.MenuItem item = ((com.google.android.material.bottomnavigation.BottomNavigationView) landing.findViewById(R.id.navigation)).getMenu().findItem(R.id.musicNavigationMenu);
        // The music menu item is only clicked once it is enabled, which can take up to 20 s of
        // device time.
        assertTrue(until(item::isEnabled, 20000));
        landing.findViewById(R.id.navigation).findViewById(R.id.musicNavigationMenu).performClick();
        MusicLandingScreen m = next(MusicLandingScreen.class);
        // Bands are the default list, so a band row being shown means the music screen has loaded
        // its data.
        shown(m, R.id.root, MusicBand.class);
        m.findViewById(R.id.listOptionsButton).performClick();
        View opts = dialog(m, "MUSIC-OPTS");
        // Each click toggles a checkbox in the options dialog; both must end up on for the album
        // and artist rows that later helpers and tests look for.
        opts.findViewById(R.id.showAlbumsInListField).performClick();
        opts.findViewById(R.id.showArtistsInListField).performClick();
        opts.findViewById(R.id.okButton).performClick();
        return m;
    }

    static AlbumDetailsScreen album() throws Exception {
        // Opens the first album row shown; a song row's details button becoming visible means the
        // album's songs have loaded.
        shown(music(), R.id.root, MusicAlbum.class).performClick();
        AlbumDetailsScreen a = next(AlbumDetailsScreen.class);
        shown(a, R.id.songDetailsButton, MusicSong.class);
        return a;
    }

    /** Plays the album on repeat (its songs are short). */
    static MusicPlaybackService playing(AlbumDetailsScreen a) {
        // Repeat is switched on before play so that the short album keeps playing for the length
        // of a test instead of ending.
        a.findViewById(R.id.repeatButton).performClick();
        a.findViewById(R.id.playAlbumButton).performClick();
        MusicPlaybackService s = AppHost.service(MusicPlaybackService.class);
        assertTrue(until(() -> s.getPlayer() != null && s.getPlayer().isPlaying(), 20000));
        return s;
    }

    /** Bands by default, albums and artists after the options dialog, all for the chosen category and genre. */
    @Test
    public void browseMusicByCategoryAndGenre() throws Exception {
        MusicLandingScreen m = music();
        // The first rows shown before any filter is applied belong to category 1.
        MusicAlbum album = (MusicAlbum) shown(m, R.id.root, MusicAlbum.class).getTag();
        MusicArtist artist = (MusicArtist) shown(m, R.id.root, MusicArtist.class).getTag();
        assertEquals(1, album.getAlbumCategory());
        assertEquals(1, artist.getArtistCategory());
        assertEquals(View.VISIBLE, m.findViewById(R.id.bandsLayer).getVisibility());
        ((android.widget.Spinner) m.findViewById(R.id.categoriesField)).setSelection(1);
        ((android.widget.Spinner) m.findViewById(R.id.genresField)).setSelection(1);
        // Position 1 of each spinner is expected to reload the album and band lists with category
        // 2 entries; the check polls up to 10 s, since the lists refresh asynchronously.
        assertTrue(until(() -> { View v = find(m.findViewById(R.id.albumsList), R.id.root, MusicAlbum.class),
                b = find(m.findViewById(R.id.bandsList), R.id.root, MusicBand.class);
            return v != null && b != null && ((MusicAlbum) v.getTag()).getAlbumCategory() == 2 && ((MusicBand) b.getTag()).getBandCategory() == 2; }, 10000));
    }

    /** The album plays in the service with its media notification, on after the album screen is left; the mini player controls it. */
    @Test
    public void playAlbumInBackgroundAndControlItFromMiniPlayer() throws Exception {
        AlbumDetailsScreen a = album();
        MusicPlaybackService s = playing(a);
        MusicAlbum album = s.getCurrentMusicAlbum();
        // The service plays the album that the screen was opened for through its "music-album"
        // intent extra.
        assertEquals(a.getIntent().getIntExtra("music-album", 0), album.getAlbumID());
        String first = album.getAlbumSongs().get(0).getSongName(), second = album.getAlbumSongs().get(1).getSongName();
        // The foreground notification's title is the current song and its text is the album name.
        android.app.Notification n = shadowOf(s).getLastForegroundNotification();
        assertEquals(first, n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals(album.getAlbumName(), n.extras.getString(android.app.Notification.EXTRA_TEXT));
        a.findViewById(R.id.navigation).findViewById(R.id.dashboardNavigationMenu).performClick();
        LandingScreen home = next(LandingScreen.class);
        // Leaving through the bottom navigation finishes the album screen, yet the service keeps
        // playing.
        assertTrue(a.isFinishing());
        View layer = home.findViewById(R.id.musicPlayingIndicatorLayer);
        assertTrue(until(layer::isShown, 5000));
        // The mini player joins song and album as "song - album", so it starts on the first song.
        assertEquals(first + " - " + album.getAlbumName(), ((TextView) home.findViewById(R.id.currentSongDescriptionLabel)).getText().toString());
        home.findViewById(R.id.musicPlaybackLayerPlayOrPauseButton).performClick();
        // Play/pause toggles playWhenReady; the second click before skip-next resumes playback.
        assertFalse(s.getPlayer().getPlayWhenReady());
        home.findViewById(R.id.musicPlaybackLayerPlayOrPauseButton).performClick();
        home.findViewById(R.id.musicPlaybackLayerSkipNextButton).performClick();
        // Skip-next moves the label to the second song, and playback stays on.
        assertTrue(until(() -> (second + " - " + album.getAlbumName()).equals(((TextView) home.findViewById(R.id.currentSongDescriptionLabel)).getText().toString()), 10000));
        assertTrue(s.getPlayer().getPlayWhenReady());
        home.findViewById(R.id.musicPlaybackLayerStopMusicButton).performClick();
        // Stop releases the player, so the service holds none, and the mini player layer is
        // hidden.
        assertNull(s.getPlayer());
        assertFalse(layer.isShown());
    }

    /** Music paused on the album screen stays paused when a drag of the seek bar makes the player buffer and become ready again. */
    @Test
    public void pausedAlbumStaysPausedAfterSeeking() throws Exception {
        AlbumDetailsScreen a = album();
        MusicPlaybackService s = playing(a);
        a.findViewById(R.id.pauseResumeButton).performClick();
        // Simulates a user drag of the seek bar to progress 1, which the test expects to seek to
        // at least 1000 ms.
        a.onProgressChanged(a.findViewById(R.id.playbackProgress), 1, true);
        assertTrue(until(() -> s.getPlayer().getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY && s.getPlayer().getCurrentPosition() >= 1000, 10000));
        // The condition must stay false for all 2 s, so buffering back to ready must not restart
        // the paused player.
        assertFalse(until(() -> s.getPlayer().getPlayWhenReady(), 2000));
    }

    /** Played to its end without repeat, the album ends its session as Stop does, with its screen open or left: the service leaves the foreground and the mini player goes. */
    @Test
    public void albumPlayedToItsEndEndsTheSession() throws Exception {
        shown(music(), R.id.root, MusicAlbum.class).performClick();
        // The screen is built through a controller rather than next(), so the test can later
        // pause, stop and destroy it itself; repeat stays off, so the album reaches its end.
        ActivityController<AlbumDetailsScreen> screen = Robolectric.buildActivity(AlbumDetailsScreen.class, AppHost.nextStarted(20000)).setup();
        AlbumDetailsScreen a = screen.get();
        shown(a, R.id.songDetailsButton, MusicSong.class);
        MusicPlaybackService s = AppHost.service(MusicPlaybackService.class);
        a.findViewById(R.id.playAlbumButton).performClick();
        assertTrue(until(() -> s.getPlayer() != null && s.getPlayer().isPlaying(), 20000));
        // Reaching the album's end must take the service out of the foreground, as Stop does,
        // within 30 s.
        assertTrue(until(() -> shadowOf(s).isForegroundStopped(), 30000));

        a.findViewById(R.id.playAlbumButton).performClick();
        assertTrue(until(() -> s.getPlayer() != null && s.getPlayer().isPlaying(), 20000));
        a.findViewById(R.id.navigation).findViewById(R.id.dashboardNavigationMenu).performClick();
        View layer = next(LandingScreen.class).findViewById(R.id.musicPlayingIndicatorLayer);
        // Destroys the album screen, so the second session ends with no album screen alive.
        screen.pause().stop().destroy();
        assertTrue(until(layer::isShown, 5000));
        assertTrue(until(() -> shadowOf(s).isForegroundStopped(), 30000));
        // Once the session has ended, the mini player layer must be hidden again.
        assertFalse(layer.isShown());
    }

    /** A ringing call pauses the music, the end of the call resumes it, unless the user had paused it (PHONE_STATE delivered as the platform does). */
    @Test
    public void phoneCallPausesMusic() throws Exception {
        MusicPlaybackService s = playing(album());
        // Broadcasts carry the state in EXTRA_STATE, as the platform's PHONE_STATE_CHANGED intents
        // do; ringing must clear playWhenReady.
        AppHost.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(until(() -> !s.getPlayer().getPlayWhenReady(), 5000));
        AppHost.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertTrue(until(() -> s.getPlayer().getPlayWhenReady(), 5000));

        s.getPlayer().pause();                                    // music the user paused stays paused after a call
        AppHost.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        AppHost.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // After a call during a user pause, playWhenReady must stay false for the full 2 s.
        assertFalse(until(() -> s.getPlayer().getPlayWhenReady(), 2000));
    }

    /** A band's albums, artists and info tabs; like, rate and share the band. */
    @Test
    public void viewBand() throws Exception {
        shown(music(), R.id.root, MusicBand.class).performClick();
        BandDetailsScreen b = next(BandDetailsScreen.class);
        TabLayout tabs = b.findViewById(R.id.bandDetailsTabs);
        // The band screen is ready once its three tabs exist; the first two tabs are Albums and
        // Artists.
        assertTrue(until(() -> tabs.getTabCount() == 3, 10000));
        assertEquals("Albums", tabs.getTabAt(0).getText().toString());
        assertEquals("Artists", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals("Asha Lane", ((MusicArtist) shown(b, R.id.root, MusicArtist.class).getTag()).getArtistName());
        b.findViewById(R.id.likeBandButton).performClick();
        // The band like is expected in the videoLikes store under bandID 1.
        assertTrue(syncedWith("videoLikes", "bandID", 1));
        b.findViewById(R.id.rateBandButton).performClick();
        View rate = dialog(b, "RATE-BAND");
        ((android.widget.RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        rate.findViewById(R.id.submitButton).performClick();
        assertTrue(syncedWith("userRatings", "bandID", 1));
        b.findViewById(R.id.shareButton).performClick();
        // Sharing starts a chooser, and the share intent itself, with the link in its text, sits
        // in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/band/1"));
    }

    /** An artist's info, bands and solo albums tabs; the artist is liked. */
    @Test
    public void viewArtist() throws Exception {
        shown(music(), R.id.root, MusicArtist.class).performClick();
        ArtistDetailsScreen a = next(ArtistDetailsScreen.class);
        // The artist screen uses the same tab layout and like button ids as the band screen.
        TabLayout tabs = a.findViewById(R.id.bandDetailsTabs);
        assertTrue(until(() -> tabs.getTabCount() == 3, 10000));
        tabs.getTabAt(1).select();
        assertNotNull(shown(a, R.id.root, MusicBand.class));
        a.findViewById(R.id.likeBandButton).performClick();
        // Tab 1 holds the artist's bands; the artist like is expected in videoLikes under artistID
        // 1.
        assertTrue(syncedWith("videoLikes", "artistID", 1));
    }

    /** Album and song liked, then unliked; the server gets both. */
    @Test
    public void likeAndUnlikeAlbumAndSong() throws Exception {
        AlbumDetailsScreen a = album();
        int albumID = a.getIntent().getIntExtra("music-album", 0);
        a.findViewById(R.id.likeAlbumButton).performClick();
        // The like button of the first shown song row carries that song as its tag, which gives
        // the song's id.
        View song = shown(a, R.id.likeSongButton, MusicSong.class);
        int songID = ((MusicSong) song.getTag()).getSongID();
        song.performClick();
        assertTrue(syncedWith("videoLikes", "albumID", albumID));
        assertTrue(syncedWith("videoLikes", "songID", songID));
        // A second click on each like button toggles the like off, and the poll waits until no
        // record holds either id.
        a.findViewById(R.id.likeAlbumButton).performClick();
        song.performClick();
        assertTrue(until(() -> synced("videoLikes").values().stream().noneMatch(r -> ((Number) r.get("albumID")).longValue() == albumID
                || ((Number) r.get("songID")).longValue() == songID), 10000));
    }

    /** The album and a song rated; album and song shared with their links. */
    @Test
    public void rateAndShareMusic() throws Exception {
        AlbumDetailsScreen a = album();
        int albumID = a.getIntent().getIntExtra("music-album", 0);
        a.findViewById(R.id.rateAlbumButton).performClick();
        View rate = dialog(a, "RATE-ALBUM");
        ((android.widget.RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        rate.findViewById(R.id.submitButton).performClick();
        assertTrue(syncedWith("userRatings", "albumID", albumID));
        // The song menu button carries its song as its tag; its menu dialog is tagged "Rate-Song",
        // while the rating dialog it opens is "RATE-SONG".
        View menu = shown(a, R.id.songMenuButton, MusicSong.class);
        int songID = ((MusicSong) menu.getTag()).getSongID();
        menu.performClick();
        dialog(a, "Rate-Song").findViewById(R.id.rateSongButton).performClick();
        rate = dialog(a, "RATE-SONG");
        ((android.widget.RatingBar) rate.findViewById(R.id.ratingBar)).setRating(3);
        rate.findViewById(R.id.submitButton).performClick();
        assertTrue(syncedWith("userRatings", "songID", songID));
        // The album share text must end with its album link.
        a.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/album/" + albumID));
        // The song menu is opened again because choosing the rate action took the flow away from
        // the menu.
        menu.performClick();
        dialog(a, "Rate-Song").findViewById(R.id.shareSongbutton).performClick();
        share = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/song/" + songID));
    }
}
