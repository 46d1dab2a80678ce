/*
 * Robolectric tests of the download features from the app's start: a movie download paused and
 * resumed from the details screen, the download notification's pause and cancel, a song download
 * that retries on the next server, and offline play and removal from the downloads screen. They
 * share until, next, shown and confirm with MusicJobsTest. State is read from the ExoPlayer
 * download manager that MovieUtility holds, and from the sizes of the files under the server's
 * media directory. slowNetwork replaces the JVM-wide ProxySelector so stream.php requests pass a
 * throttling local tunnel; tearDown puts the earlier selector back.
 */
package com.pridetro;

import static com.pridetro.MusicJobsTest.confirm;
import static com.pridetro.MusicJobsTest.next;
import static com.pridetro.MusicJobsTest.shown;
import static com.pridetro.MusicJobsTest.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.pridetro.download.DownloadNotificationReceiverActivity;
import com.skydoves.powermenu.PowerMenuItem;
import com.pridetro.entities.*;
import com.pridetro.managers.VideoDownloadManager;
import com.pridetro.ui.*;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesVideoDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** The download jobs from the app's start: the screens, MoviesVideoDownloadService and the server's files. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Captured when the test instance is created, before slowNetwork can replace the selector, so
     * tearDown restores what was there first.
     */
    private final ProxySelector direct = ProxySelector.getDefault();

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // Drops the download manager, cache and DownloadService helpers held in statics, and marks
        // the network validated so downloads may run.
        AppHost.freshDownloads();
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(direct);
    }

    /**
     * A slow network, as a device's may be: media streams pass a CONNECT tunnel that hands on 512 bytes every 80 ms; the
     * hosts named cannot be reached through it (502).
     */
    static void slowNetwork(String... unreachable) throws Exception {
        // Port 0 picks any free port. The tunnel accepts loopback connections only, with a backlog
        // of 50.
        ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // One daemon thread accepts, and each connection gets its own. Any exception, such as a
        // closed socket, ends the thread silently.
        daemon(() -> {
            try {
                while (true) {
                    Socket app = tunnel.accept();
                    daemon(() -> {
                        try (app; InputStream in = app.getInputStream()) {
                            StringBuilder head = new StringBuilder();
                            while (!head.toString().endsWith("\r\n\r\n")) head.append((char) in.read());
                            // The second word of the request line is host:port. For example,
                            // "CONNECT h:8080 HTTP/1.1" gives to = ["h", "8080"].
                            String[] to = head.toString().split(" ")[1].split(":");
                            // Hosts named by the caller get a 502, and the try-with-resources then
                            // closes the app's socket.
                            if (List.of(unreachable).contains(to[0])) {
                                app.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\n\r\n".getBytes());
                                return;
                            }
                            Socket server = new Socket(to[0], Integer.parseInt(to[1]));
                            app.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
                            // Bytes from the app go to the server without pauses on a separate
                            // thread. Bytes back are throttled to 512 bytes per 80 ms, about 6.4
                            // KB/s.
                            daemon(() -> pump(in, server, 0));
                            pump(server.getInputStream(), app, 80);
                        } catch (Exception e) { /* closed */ }
                    });
                }
            } catch (Exception e) { /* closed */ }
        });
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                // Only request URIs containing stream.php use the tunnel; every other request
                // connects directly.
                return List.of(uri.toString().contains("stream.php") ? new Proxy(Proxy.Type.HTTP, tunnel.getLocalSocketAddress()) : Proxy.NO_PROXY);
            }
            public void connectFailed(URI uri, SocketAddress sa, java.io.IOException e) { }
        });
    }

    /**
     * Daemon threads do not keep the JVM alive after the tests end.
     */
    static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    static void pump(InputStream in, Socket to, long pauseMs) {
        byte[] b = new byte[512];
        try (OutputStream out = to.getOutputStream()) {
            // The loop sleeps pauseMs after each chunk and ends when read returns -1. Closing the
            // socket's output stream then closes that socket.
            for (int n; (n = in.read(b)) > 0; Thread.sleep(pauseMs)) out.write(b, 0, n);
        } catch (Exception e) { /* closed */ }
    }

    static Download download(String id) {
        // Looks only at the manager's current downloads and gives null when the id is not among
        // them. notificationPausesAndCancels relies on that null after a cancel.
        return MovieUtility.defaultDownLoadManager(AppHost.app()).getCurrentDownloads().stream().filter(d -> d.request.id.equals(id)).findFirst().orElse(null);
    }

    /** The service's record of a download, finished ones included. */
    static long bytes(String id) throws Exception {
        // Unlike download(), this reads the download index, which keeps a record after completion.
        return MovieUtility.defaultDownLoadManager(AppHost.app()).getDownloadIndex().getDownload(id).getBytesDownloaded();
    }

    static boolean state(String id, int state) {
        // Polls up to 30 s until the download is current and in the given state.
        return until(() -> download(id) != null && download(id).state == state, 30000);
    }

    static long served(String file) throws Exception {
        // The file's size on disk, under the media folder of the directory the apiserver.dir
        // property names.
        return Files.size(Path.of(System.getProperty("apiserver.dir"), "media", file));
    }

    /** The list of the popup (quality choice, download menu) shown last. */
    static ListView popup() {
        // Idles 300 ms so the popup the last click asked for is shown before it is read.
        until(() -> false, 300);
        return list(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView());
    }

    static ListView list(View v) {
        // Searches depth-first and returns the first ListView found, or null.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
        return null;
    }

    /** Clicks the popup's row of this menu title or file name ("" the first row). */
    static void pick(ListView list, String label) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Rows that are neither menu items nor video files get the name "", which only the
            // label "" matches.
            String name = item instanceof PowerMenuItem ? ((PowerMenuItem) item).getTitle().toString() : item instanceof VideoFile ? ((VideoFile) item).getFileName() : "";
            // A prefix match; "" matches the first row because every string starts with it.
            if (name.startsWith(label)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no " + label);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first movie of the landing screen, its details shown. */
    static MovieDetailsScreen movie() throws Exception {
        // The details screen is followed after the click on the first movie card the landing
        // screen shows.
        shown(AppHost.launch(), R.id.root, Movie.class).performClick();
        MovieDetailsScreen d = next(MovieDetailsScreen.class);
        // Waits until the download button has a click listener, so the click does not land before
        // the screen has set one up.
        assertTrue(until(() -> shadowOf((View) d.findViewById(R.id.downloadVideoButton)).getOnClickListener() != null, 20000));
        return d;
    }

    /** The download button, the quality popup (the movie's files) and the confirmation. */
    static void startDownload(MovieDetailsScreen d, String file) {
        d.findViewById(R.id.downloadVideoButton).performClick();
        pick(popup(), file);
        confirm();
    }

    static boolean downloaded(MovieDetailsScreen d) {
        // A download counts as done once the download toggle is checked and the progress layer is
        // hidden.
        return ((MaterialButtonToggleGroup) d.findViewById(R.id.buttonGroup)).getCheckedButtonIds().contains(R.id.downloadVideoButton)
                && !d.findViewById(R.id.downloadProgressLayer).isShown();
    }

    /** Quality chosen, paused and resumed from the screen's menu, progress shown from the service's broadcasts, complete and cached. */
    @Test
    public void movieDownloadPausesResumesShowsProgressAndCompletes() throws Exception {
        slowNetwork();
        MovieDetailsScreen d = movie();
        // Download ids are "MOV-" plus the movie id the details screen got in its intent.
        String id = "MOV-" + d.getIntent().getIntExtra("movie", 0);
        startDownload(d, "clip_360.mp4");
        // Right after confirming, the label shows the starting text rather than a percentage.
        assertEquals(d.getString(R.string.downloadStartingLabel), text(d, R.id.downloadingVideoLabel));
        assertTrue(state(id, Download.STATE_DOWNLOADING));
        d.findViewById(R.id.downloadMenuButton).performClick();
        pick(popup(), d.getString(R.string.pauseDownloadLabel));
        // Pausing from the menu moves the download to STATE_STOPPED.
        assertTrue(state(id, Download.STATE_STOPPED));
        d.findViewById(R.id.downloadMenuButton).performClick();
        pick(popup(), d.getString(R.string.resumeDownloadLabel));
        // After resuming, the progress text must include a percentage followed by " (".
        assertTrue(until(() -> d.findViewById(R.id.downloadProgressLayer).isShown() && text(d, R.id.downloadProgressLabel2).contains("% ("), 30000));
        assertTrue(until(() -> downloaded(d), 30000));
        assertTrue(new VideoDownloadManager(d).isProgressiveMovieTrackCached(d.getIntent().getIntExtra("movie", 0)));
        // The bytes recorded for the download must equal the served file's size, so the whole file
        // was fetched.
        assertEquals(served("videos/clip_360.mp4"), bytes(id));
    }

    /** The download notification's pause and cancel open DownloadNotificationReceiverActivity, which asks by the movie's title and tells the service. */
    @Test
    public void notificationPausesAndCancels() throws Exception {
        slowNetwork();
        MovieDetailsScreen d = movie();
        int movieID = d.getIntent().getIntExtra("movie", 0);
        startDownload(d, "clip_360.mp4");
        assertTrue(state("MOV-" + movieID, Download.STATE_DOWNLOADING));
        MoviesVideoDownloadService service = AppHost.service(MoviesVideoDownloadService.class);
        Notification[] n = {null};
        // Waits for a foreground notification that has actions. The test takes action 0 as pause,
        // which the next line checks by title, and action 1 as cancel.
        assertTrue(until(() -> (n[0] = shadowOf(service).getLastForegroundNotification()) != null && n[0].actions != null, 10000));
        assertEquals(d.getString(R.string.pauseDownloadLabel), n[0].actions[0].title.toString());
        n[0].actions[0].actionIntent.send();
        next(DownloadNotificationReceiverActivity.class);
        String title = new com.pridetro.managers.MovieManager(d).getMovieFromID(movieID).getMovieName();
        TextView asked = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The question names the movie by its title, as stored by MovieManager.
        assertEquals(d.getString(R.string.confirmPauseDownloadLabel, title), asked.getText().toString());
        confirm();
        assertTrue(state("MOV-" + movieID, Download.STATE_STOPPED));
        n[0].actions[1].actionIntent.send();
        DownloadNotificationReceiverActivity cancel = next(DownloadNotificationReceiverActivity.class);
        confirm();
        // The receiver screen finishes once the cancel is confirmed.
        assertTrue(cancel.isFinishing());
        // The download leaves the current list after the cancel, and its track is no longer
        // cached.
        assertTrue(until(() -> download("MOV-" + movieID) == null, 20000));
        assertFalse(new VideoDownloadManager(d).isProgressiveMovieTrackCached(movieID));
    }

    /**
     * A song's download button, its quality popup and confirmation. The first music server cannot be reached: the
     * service reports the error ("download-error-SONG-<id>") and the album screen retries on the next server; the
     * progress row is filled from the broadcasts, then the song is cached.
     */
    @Test
    public void songDownloadRetriesOnNextServerAfterError() throws Exception {
        // Requests through the tunnel to api-one.example get a 502, so the first music server
        // fails.
        slowNetwork("api-one.example");
        AlbumDetailsScreen a = MusicJobsTest.album();
        View button = shown(a, R.id.downloadSongButton, String.class);
        // The song id is the button tag with its "DOWNLOAD-SONG-BUTTON-" prefix removed.
        int songID = Integer.parseInt(((String) button.getTag()).replace("DOWNLOAD-SONG-BUTTON-", ""));
        button.performClick();
        pick(popup(), "");
        confirm();
        View row = a.findViewById(R.id.mainLayer).findViewWithTag("SONG-DOWNLOAD-LAYER-" + songID);
        // The 90 s limit covers the failed attempt, the retry and the throttled transfer.
        assertTrue(until(() -> new VideoDownloadManager(a).isSongCached(songID) && !row.isShown(), 90000));
        // The cached download's URI must come from the second server.
        assertTrue(new VideoDownloadManager(a).getDownloadForSong(songID).getUri().startsWith("https://api-two.example/"));
        assertTrue(((TextView) a.findViewById(R.id.mainLayer).findViewWithTag("SONG-DOWNLOAD-PROGRESS-LABEL-" + songID)).getText().toString().contains("%"));
        // The cached bytes must equal the size of the song's best-quality file on the server.
        assertEquals(served(new com.pridetro.managers.MusicManager(a).getMusicSongByID(songID).getBestQualityFile().getPath()), bytes("SONG-" + songID));
    }

    /** The downloads screen from the drawer lists the movie; its card plays it offline from the cache; its menu removes it. */
    @Test
    public void downloadsScreenPlaysOfflineAndRemoves() throws Exception {
        // No slowNetwork here, so the download runs at full speed.
        MovieDetailsScreen d = movie();
        int movieID = d.getIntent().getIntExtra("movie", 0);
        startDownload(d, "clip_360.mp4");
        assertTrue(until(() -> downloaded(d), 30000));
        AppHost.drawer(d, R.id.downloadedVideosMenu);
        DownloadedScreen s = next(DownloadedScreen.class);
        View card = shown(s, R.id.root, Movie.class);
        assertEquals(s.getString(R.string.downloadedMoviesLabel2), ((com.google.android.material.tabs.TabLayout) s.findViewById(R.id.tabs)).getTabAt(0).getText());
        card.performClick();
        MovieDetailsScreen offline = next(MovieDetailsScreen.class);
        // The downloads screen opens the details with ignoreOffline set to true.
        assertTrue(offline.getIntent().getBooleanExtra("ignoreOffline", false));
        assertTrue(until(() -> shadowOf((View) offline.findViewById(R.id.playButton)).getOnClickListener() != null, 20000));
        offline.findViewById(R.id.playButton).performClick();
        FullScreenMoviePlayer player = next(FullScreenMoviePlayer.class);
        VideoDownload record = new VideoDownloadManager(s).getVideoDownloadForMovie(movieID);
        assertTrue(until(() -> player.findViewById(R.id.playerView) != null && ((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.playerView)).getPlayer() != null, 20000));
        // The player must be playing the URI stored in the movie's download record.
        assertEquals(record.getUri(), ((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.playerView)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // The cache must hold the whole served file for that URI.
        assertEquals(served("videos/clip_360.mp4"), MovieUtility.getDefaultDownloadCache(s).getCachedBytes(record.getUri(), 0, Long.MAX_VALUE));
        card.findViewById(R.id.menuButton).performClick();
        pick(popup(), s.getString(R.string.removeFromListLabel));
        confirm();
        assertFalse(new VideoDownloadManager(s).isProgressiveMovieTrackCached(movieID));
        // After removal, the screen must show its empty-state layer within 10 s.
        assertTrue(until(() -> s.findViewById(R.id.noDownloadsLayer).isShown(), 10000));
    }
}
