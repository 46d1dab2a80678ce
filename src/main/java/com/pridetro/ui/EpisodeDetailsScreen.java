/*
 * Shows one episode of a series, chosen by the "series" and "series.episode" intent extras, and
 * drives playback, casting, likes, watch-later entries, rating and offline downloads for it.
 * Details come from the local SeriesManager store, or from the "series-details" service call when
 * the series or episode is not stored yet. That reply is checked on the calling thread, converted
 * and saved on a worker thread, and then rendered on the UI thread. The intent doubles as mutable
 * state shared across calls: the load-balancing domain index, the download retry count and the
 * chosen download file. Downloads run in MoviesVideoDownloadService under the ID "EPI-" plus the
 * episode ID, and the same ID names the local broadcasts that report progress, completion,
 * cancellation and errors back to receivers registered in initDownloadMonitor.
 */
package com.pridetro.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.preference.PreferenceManager;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.cast.ExpandedControlsActivity;
import com.pridetro.entities.AppConfiguration;
import com.pridetro.entities.ContentRating;
import com.pridetro.entities.DirectDownload;
import com.pridetro.entities.Episode;
import com.pridetro.entities.MovieGenre;
import com.pridetro.entities.Season;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoDownload;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoLike;
import com.pridetro.entities.VideoStreamKeys;
import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.managers.AppConfigurationManager;
import com.pridetro.managers.ContentRatingManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.VideoDownloadManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.managers.WatchLaterEntryManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSession;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.fragments.RatingDialogFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.CustomPager;
import com.pridetro.util.DirectDownloadQualitySelectionAdapter;
import com.pridetro.util.DownloadQualitySelectionAdapter;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.pridetro.util.MoviesVideoDownloadService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.realm.RealmList;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Implements View.OnClickListener so that every button, chip and episode card, including those
 * built by the nested fragments, routes to onClick by view ID. It implements
 * AppSessionEventListener to receive the series-details reply, and the cast session and state
 * listeners, which are attached in onResume and detached in onPause.
 */
public class EpisodeDetailsScreen extends BaseActivity implements View.OnClickListener, AppSessionEventListener, SessionManagerListener<CastSession>, CastStateListener {

    /**
     * Receives progress, completion and cancellation broadcasts whose action is the download ID;
     * created in initDownloadMonitor and unregistered in onDestroy.
     */
    private BroadcastReceiver downloadMonitor = null;
    /**
     * Receives broadcasts on "download-error-" plus the download ID and answers each one with
     * retryDownload.
     */
    private BroadcastReceiver downloadErrorReceiver = null;
    private CastContext castContext = null;
    /**
     * Current cast session, read at start-up and replaced whenever a session starts or resumes;
     * playCastSession reaches the remote media client through it, and it may be null when nothing
     * is casting.
     */
    private CastSession castSession = null;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final boolean darkTheme = MovieUtility.isDarkThemeEnabled(this);

        // The theme has to be applied before setContentView inflates the layout, or the views
        // would be built with the default style.
        if (darkTheme) {
            setTheme(R.style.DarkAppTheme);
        }

        setContentView(R.layout.episode_details_screen);

        initialize();
    }

    /**
     * Validates the intent, wires the cast button and bottom navigation, then either fetches or
     * renders the episode. Both extras must be present and greater than 0; otherwise a
     * RuntimeException is thrown, and the catch hands it to onError, which swaps the screen to the
     * error layer instead of crashing the activity.
     */
    @Override
    protected void initialize() {
        try {
            super.initialize();

            getSupportActionBar().hide();

            final Intent intent = getIntent();

            if (!intent.hasExtra("series")) {
                throw new RuntimeException("Missing intent data:series");
            }

            if (!intent.hasExtra("series.episode")) {
                throw new RuntimeException("Missing intent data:series.episode");
            }

            // The hasExtra checks above guarantee the keys exist, so a 0 here means the value
            // itself was 0 or not stored as an int, and the checks below reject it.
            final int seriesID = intent.getIntExtra("series", 0);
            final int episodeID = intent.getIntExtra("series.episode", 0);

            if (seriesID <= 0) {
                throw new RuntimeException("Invalid series id:" + seriesID);
            }

            if (episodeID <= 0) {
                throw new RuntimeException("Invalid episode id:" + episodeID);
            }

            final Series series = new SeriesManager(this).getSeriesFromID(seriesID);

            this.castContext = CastContext.getSharedInstance(this);
            this.castSession = this.castContext.getSessionManager().getCurrentCastSession();

            CastButtonFactory.setUpMediaRouteButton(this, (MediaRouteButton) findViewById(R.id.castButton));

            final BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);

            // The tab is selected before the listener is attached, so this selection does not
            // reach this activity's navigation handler.
            bottomNavigationView.setSelectedItemId(R.id.tvShowsNavigationMenu);
            bottomNavigationView.setOnNavigationItemSelectedListener(this);

            // A series not yet stored with this episode is fetched from the server, and onResponse then
            // parses, saves and renders it. A stored series is rendered straight from the local
            // database.
            if (series == null || new SeriesManager(this).getEpisodeByID(episodeID) == null) {
                fetchSeriesDetails();
            } else {
                renderEpisodeDetails();
            }

            // Callers that pass "ignoreOffline" skip the interstitial ad; onPIPClicked and
            // onPlayEpisode forward the same extra to the player.
            if (!intent.hasExtra("ignoreOffline")) {
                MovieUtility.renderInterstitialAd(this);
            }

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Shows only the loading layer and requests "series-details" for the intent's series ID,
     * together with the push token stored under "gcm.key", which is empty when none was saved.
     * This activity is the listener, so the reply arrives through onCallInitialized, onResponse or
     * onError.
     */
    private void fetchSeriesDetails() {
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final LinearLayout errorLayer = findViewById(R.id.errorLayer);
        final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        final ScrollView movieLayer = findViewById(R.id.movieLayer);

        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        movieLayer.setVisibility(View.GONE);

        final int seriesID = getIntent().getIntExtra("series", 0);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String token = sharedPreferences.getString("gcm.key", "");

        final ApiParameters apiParameters = new ApiParameters("id", seriesID).put("gcm", token);

        final MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        final AppSession appSession = moviesApplication.getAppSession();

        appSession.serviceCall("series-details", apiParameters, this);
    }

    /**
     * Unregisters the two download receivers. The null checks cover screens that failed before
     * renderEpisodeDetails, which is the only place initDownloadMonitor registers them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

        if (downloadMonitor != null) {
            localBroadcastManager.unregisterReceiver(downloadMonitor);
        }

        if (downloadErrorReceiver != null) {
            localBroadcastManager.unregisterReceiver(downloadErrorReceiver);
        }
    }

    /**
     * Detaches both cast listeners so a backgrounded screen does not react to sessions starting or
     * ending; onResume attaches them again, so the two methods must stay paired.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (this.castContext != null) {
            this.castContext.removeCastStateListener(this);
            this.castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.d("Movies.EpisodeDetailsScreen.onResume", "Window resumed");

        if (this.castContext != null) {
            this.castContext.addCastStateListener(this);
            this.castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
        }
    }

    /**
     * The new session is stored before playCastSession runs, because playCastSession reads the
     * remote media client from the field rather than from the parameter.
     */
    private void onCastConnected(final CastSession castSession) {
        this.castSession = castSession;

        LogUtil.d("Movies.EpisodeDetailsScreen.onCastConnected", "Chromecast connected");

        playCastSession();
    }

    /**
     * Loads the current episode on the cast receiver with autoplay. Progressive episodes cast
     * their highest-resolution file through urlForDownloadStream, which also advances the stored
     * load-balancing index shared with downloads. HLS episodes keep their playlist path but move
     * to the first TV domain. Any other streaming type loads nothing. Failures, such as a missing
     * episode, a malformed URL or a missing media client, go to onError.
     */
    private void playCastSession() {
        try {
            final Intent intent = getIntent();
            final int episodeID = intent.getIntExtra("series.episode", 0);

            final SeriesManager seriesManager = new SeriesManager(this);
            final Episode episode = seriesManager.getEpisodeByID(episodeID);
            final int streamingType = episode.getStreamingType();
            final String contentType = "video/x-unknown";

            final MoviesApplication moviesApplication = (MoviesApplication) getApplication();
            final AppSession appSession = moviesApplication.getAppSession();
            // The episode ID is encrypted with the session's local key, then URL-encoded below, so
            // it can travel as the image URL's id parameter.
            final String encodedID = appSession.encryptLocal(String.valueOf(episodeID).getBytes());

            // 1 = progressive file stream, 2 = HLS stream
            if (streamingType == 1) {
                // The chosen file's name is appended by urlForDownloadStream to the episode's
                // decrypted video path.
                final VideoFile videoFile = episode.getHighestResolution();
                final String videoURL = urlForDownloadStream(episode, videoFile);

                LogUtil.d("Movies.EpisodeDetailsScreen.playCastSession", "Using video url: " + videoURL);

                // The receiver fetches the poster itself, so the URL points at the first TV domain
                // and carries the session ID alongside the encrypted episode ID.
                final String imageURL = String.format(Locale.US, "https://%s/movies-api/episode-image.php?id=%s&session=%d",
                        appSession.getTvDomains().get(0), URLEncoder.encode(encodedID, "UTF-8"), appSession.getSessionID());

                LogUtil.d("Movies.EpisodeDetailsScreen.playCastSession", "Using image url: " + imageURL);

                final MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

                movieMetadata.putString(MediaMetadata.KEY_TITLE, episode.getEpisodeTitle());
                movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getEpisodePlot());
                movieMetadata.addImage(new WebImage(Uri.parse(imageURL)));

                final MediaInfo mediaInfo =
                        new MediaInfo.Builder(videoURL)
                                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                .setContentType(contentType)
                                .setMetadata(movieMetadata)
                                .build();

                final RemoteMediaClient client = this.castSession.getRemoteMediaClient();

                // A session without a media client cannot play anything; the throw ends in onError
                // and the error layer.
                if (client == null) {
                    throw new RuntimeException("Unable to get remote media client");
                }

                // Opens the expanded controls on the first status update after the load, then
                // unregisters itself so later status updates do not open the controls screen
                // again.
                client.registerCallback(new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        final Intent intent = new Intent(EpisodeDetailsScreen.this, ExpandedControlsActivity.class);
                        startActivity(intent);
                        client.unregisterCallback(this);
                    }
                });

                client.load(new MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo)
                        .setAutoplay(true)
                        .build());

            } else if (streamingType == 2) {
                final String contentType2 = "application/x-mpegURL";
                final String chunkedURL = episode.getHlsURL();
                final String tvURL = appSession.getTvDomains().get(0);

                // java.net.URL is used only to pull out the host; a malformed playlist URL throws
                // MalformedURLException, which the catch passes to onError.
                final URL aURL = new URL(chunkedURL);
                final String host = aURL.getHost();

                // String.replace swaps every occurrence of the host text for the first TV domain,
                // keeping scheme, path and query as they were.
                final String newVideoURI = chunkedURL.replace(host, tvURL);

                LogUtil.d("Movies.EpisodeDetailsScreen.playCastSession", "Using video url: " + newVideoURI);

                final String imageURL = String.format(Locale.US, "https://%s/movies-api/episode-image.php?id=%s&session=%d",
                        appSession.getTvDomains().get(0), URLEncoder.encode(encodedID, "UTF-8"), appSession.getSessionID());

                LogUtil.d("Movies.EpisodeDetailsScreen.playCastSession", "Using image url: " + imageURL);

                final MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

                movieMetadata.putString(MediaMetadata.KEY_TITLE, episode.getEpisodeTitle());
                movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getEpisodePlot());
                movieMetadata.addImage(new WebImage(Uri.parse(imageURL)));

                final MediaInfo mediaInfo =
                        new MediaInfo.Builder(newVideoURI)
                                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                .setContentType(contentType2)
                                .setMetadata(movieMetadata)
                                .build();

                final RemoteMediaClient client = this.castSession.getRemoteMediaClient();

                if (client == null) {
                    throw new RuntimeException("Unable to get remote media client");
                }

                client.registerCallback(new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        final Intent intent = new Intent(EpisodeDetailsScreen.this, ExpandedControlsActivity.class);
                        startActivity(intent);
                        client.unregisterCallback(this);
                    }
                });

                client.load(new MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo)
                        .setAutoplay(true)
                        .build());
            }

            // The cast event is logged for every streaming type once the branches above finish
            // without throwing, even when neither branch loaded anything.
            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logCastEpisode(episodeID);

        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * Runs after a failed start, a failed resume or an ended session. It stops remote playback and
     * ends the session only while the stored session still reports connected. A null context or
     * session means nothing was cast from this screen, so there is nothing to stop.
     */
    private void onCastDisconnected() {
        LogUtil.d("Movies.EpisodeDetailsScreen.onCastDisconnected", "Chromecast disconnected");

        if (this.castContext == null) {
            return;
        }

        if (this.castSession == null) {
            return;
        }

        if (this.castSession.isConnected()) {
            final RemoteMediaClient remoteMediaClient = this.castSession.getRemoteMediaClient();

            if (remoteMediaClient != null) {
                if (remoteMediaClient.isPlaying()) {
                    remoteMediaClient.stop();
                }
            }

            // Passing true ends casting on the receiver as well, not only this sender's
            // connection.
            this.castContext.getSessionManager().endCurrentSession(true);
        }
    }

    /**
     * Cast state changes need no handling here; the session callbacks below drive connect and
     * disconnect.
     */
    @Override
    public void onCastStateChanged(int i) {

    }

    @Override
    public void onSessionStarting(CastSession castSession) {

    }

    /**
     * A newly started session and a resumed one both begin playback through onCastConnected.
     */
    @Override
    public void onSessionStarted(CastSession castSession, String s) {
        onCastConnected(castSession);
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int i) {
        onCastDisconnected();
    }

    @Override
    public void onSessionEnding(CastSession castSession) {

    }

    @Override
    public void onSessionEnded(CastSession castSession, int i) {
        onCastDisconnected();
    }

    @Override
    public void onSessionResuming(CastSession castSession, String s) {

    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        onCastConnected(castSession);
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int i) {
        onCastDisconnected();
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int i) {

    }

    /**
     * Dispatches on view ID, so the same listener serves this layout and the fragments' views.
     * Genre chips share the videoGenre ID and carry the genre ID as tag. Episode cards carry the
     * episode ID and watch buttons carry the Episode as tags, and each handler reads its data from
     * the clicked view.
     */
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();

        if (viewId == R.id.episodeItem) {

            onEpisodeClicked(view);

        } else if (viewId == R.id.playButton) {

            onPlayEpisode();

        } else if (viewId == R.id.downloadVideoButton) {

            onDownloadClicked();

        } else if (viewId == R.id.directDownloadButton) {

            onDirectDownloadClicked();

        } else if (viewId == R.id.downloadMenuButton) {

            onDownloadMenuClicked();

        } else if (viewId == R.id.watchLaterButton) {

            onWatchLaterClicked();

        } else if (viewId == R.id.likeButton) {

            onLikeClicked();

        } else if (viewId == R.id.videoGenre) {

            onGenreClicked(view);

        } else if (viewId == R.id.shareButton) {

            onShareClicked();

        } else if (viewId == R.id.pipButton) {

            onPIPClicked();

        } else if (viewId == R.id.watchButton) {

            onWatchEpisodeClicked(view);

        } else if (viewId == R.id.rateButton) {

            onRateClicked((MaterialButton) view);
        }
    }

    /**
     * The toggle group's buttons work as plain actions here, so the rate button is unchecked at
     * once. The dialog gets the episode ID under the same key the intent uses.
     */
    private void onRateClicked(MaterialButton clickedView) {
        final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
        buttonGroup.uncheck(R.id.rateButton);

        final int episodeID = getIntent().getIntExtra("series.episode", 0);
        final Bundle params = new Bundle();
        params.putInt("series.episode", episodeID);

        final RatingDialogFragment dialogFragment = new RatingDialogFragment();
        dialogFragment.setArguments(params);
        dialogFragment.show(getSupportFragmentManager(), "rating");
    }

    /**
     * Opens a fresh details screen for the tagged episode with "watch" set; that screen's
     * renderEpisodeDetails then launches the full-screen player itself.
     */
    private void onWatchEpisodeClicked(final View view) {
        final Episode episode = (Episode) view.getTag();
        final Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                .putExtra("series", episode.getSeriesID())
                .putExtra("series.episode", episode.getEpisodeID())
                .putExtra("watch", true);
        // Zero animations before and after startActivity keep the switch between screens free of
        // transition animation; the other launches in this class follow the same pattern.
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Without a network connection, picture-in-picture playback starts only when the episode's
     * progressive track is cached; otherwise an error message is shown and no player starts.
     */
    private void onPIPClicked() {
        final Intent intent = getIntent();
        final int episodeID = intent.getIntExtra("series.episode", 0);
        final int movieID = intent.getIntExtra("series", 0);
        final boolean isNetworkConnected = MovieUtility.isActiveConnectionAvailable(this);

        if (!isNetworkConnected) {
            final VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);

            if (!videoDownloadManager.isProgressiveEpisodeTrackCached(episodeID)) {
                MovieUtility.showError(getString(R.string.noInternetConnectionForPlaybackLabel), this);
                return;
            }
        }

        Intent playerIntent = new Intent(this, FullScreenEpisodePlayer.class)
                .putExtra("series.episode", episodeID)
                .putExtra("series", movieID)
                .putExtra("pip.mode", true);

        if (intent.hasExtra("ignoreOffline")) {
            playerIntent = playerIntent.putExtra("ignoreOffline", true);
        }

        overridePendingTransition(0, 0);
        startActivity(playerIntent);
        overridePendingTransition(0, 0);

        // The PIP toggle only triggers an action, so it is unchecked again after launching.
        final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
        buttonGroup.uncheck(R.id.pipButton);
    }

    /**
     * Starts the share intent that Episode builds, clears the share toggle and logs the share. A
     * missing episode fails in createShareIntent and ends in onError.
     */
    private void onShareClicked() {
        try {
            final int episodeID = getIntent().getIntExtra("series.episode", 0);
            final SeriesManager seriesManager = new SeriesManager(this);
            final Episode episode = seriesManager.getEpisodeByID(episodeID);
            final Intent shareIntent = episode.createShareIntent();

            startActivity(shareIntent);

            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.uncheck(R.id.shareButton);

            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logEpisodeShare(episodeID);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Opens the genre listing for the chip's genre ID, limited to the series' category. The tag
     * must be an Integer, as renderEpisodeDetails sets it, and the series must be stored;
     * otherwise onError takes over.
     */
    private void onGenreClicked(final View view) {
        try {
            final int genreID = (int) view.getTag();
            final int seriesID = getIntent().getIntExtra("series", 0);
            final SeriesManager seriesManager = new SeriesManager(this);
            final Series movie = seriesManager.getSeriesFromID(seriesID);
            final int category = movie.getCategoryID();

            final Intent intent = new Intent(this, SeriesInGenresScreen.class).putExtra("movie.genre", genreID).putExtra("movie.category", category);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);

        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * Toggles the like: the locally stored like decides whether likeEpisode or unlikeEpisode runs.
     */
    private void onLikeClicked() {
        try {
            final int episodeID = getIntent().getIntExtra("series.episode", 0);
            final VideoLikeManager videoLikeManager = new VideoLikeManager(this);

            if (!videoLikeManager.isEpisodeLikedByUser(episodeID)) {
                likeEpisode();
            } else {
                unlikeEpisode();
            }

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Reuses a stored like for the episode, or builds a new one with a unique ID, the current time
     * and the episode's series and season. It saves locally first, then asks MoviesUtilityService
     * to sync the whole entry with "add.video.like", and checks the like button to match.
     */
    private void likeEpisode() {
        try {
            final int episodeID = getIntent().getIntExtra("series.episode", 0);
            final SeriesManager seriesManager = new SeriesManager(this);
            final Episode episode = seriesManager.getEpisodeByID(episodeID);
            final VideoLikeManager videoLikeManager = new VideoLikeManager(this);
            VideoLike videoLike = videoLikeManager.getVideoLikeForEpisode(episodeID);

            if (videoLike == null) {
                videoLike = new VideoLike();
                videoLike.setLikeID(MovieUtility.getUniqueID());
                videoLike.setAddedDate(System.currentTimeMillis());
                videoLike.setSeriesID(episode.getSeriesID());
                videoLike.setSeasonID(episode.getSeasonID());
                videoLike.setEpisodeID(episodeID);
            }

            videoLikeManager.saveVideoLikes(Collections.singletonList(videoLike));

            startService(new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "add.video.like")
                    .putExtra("video.like.entry", videoLike));

            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.check(R.id.likeButton);

            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logVideoLike(videoLike);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * The like and its ID are read before the local delete, because getVideoLikeForEpisode is
     * where the ID comes from; the service then receives only the ID with "delete.video.like".
     * With no stored like, getLikeID throws and onError takes over.
     */
    private void unlikeEpisode() {
        try {
            final int episodeID = getIntent().getIntExtra("series.episode", 0);
            final VideoLikeManager videoLikeManager = new VideoLikeManager(this);
            final VideoLike videoLike = videoLikeManager.getVideoLikeForEpisode(episodeID);
            final String likeID = videoLike.getLikeID();

            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logVideoUnLike(videoLike);

            videoLikeManager.deleteLikeForEpisode(episodeID);

            startService(new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", likeID));

            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.uncheck(R.id.likeButton);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Toggles the watch-later entry in the same way, with the stored entry deciding between adding
     * and removing.
     */
    private void onWatchLaterClicked() {
        try {
            final int episodeID = getIntent().getIntExtra("series.episode", 0);
            final WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
            final boolean watchLaterEntryExists = watchLaterEntryManager.watchLaterRecordExistsForEpisode(episodeID);

            if (!watchLaterEntryExists) {
                addToWatchLater();
            } else {
                removeFromWatchLater();
            }
        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Reads the entry and its ID before the local delete, logs the removal, then sends only the ID
     * with "remove.watch.later.entry" and clears the toggle.
     */
    private void removeFromWatchLater() {
        final int episodeID = getIntent().getIntExtra("series.episode", 0);

        try {
            final WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
            final WatchLaterEntry entry = watchLaterEntryManager.getWatchLaterEntryForEpisode(episodeID);
            final String entryID = entry.getWatchLaterEntryID();

            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logRemoveFromWatchLater(entry);

            watchLaterEntryManager.deleteWatchLaterEntryForEpisode(episodeID);

            startService(new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "remove.watch.later.entry")
                    .putExtra("watch.later.entry", entryID));

            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.uncheck(R.id.watchLaterButton);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Reuses the stored entry when there is one, so a repeated add keeps the same entry ID. The
     * full entry is saved locally and then sent to MoviesUtilityService with "add.watch.later".
     */
    private void addToWatchLater() {
        final int episodeID = getIntent().getIntExtra("series.episode", 0);

        try {
            final WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
            WatchLaterEntry entry = watchLaterEntryManager.getWatchLaterEntryForEpisode(episodeID);

            final SeriesManager seriesManager = new SeriesManager(this);
            final Episode episode = seriesManager.getEpisodeByID(episodeID);

            if (entry == null) {
                entry = new WatchLaterEntry();
                entry.setAddedDate(System.currentTimeMillis());
                entry.setSeasonID(episode.getSeasonID());
                entry.setSeriesID(episode.getSeriesID());
                entry.setEpisodeID(episode.getEpisodeID());
                entry.setWatchLaterEntryID(MovieUtility.getUniqueID());
            }

            watchLaterEntryManager.addWatchLaterEntries(Collections.singletonList(entry));

            startService(new Intent(this, MoviesUtilityService.class)
                    .putExtra("service.command", "add.watch.later")
                    .putExtra("watch.later.entry", entry));

            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.check(R.id.watchLaterButton);

            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logAddToWatchLater(entry);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Shows a pause-or-resume and cancel menu for the episode's download. Nothing is shown when
     * the download index has no record under the ID, or when the record is completed or failed. A
     * stopped download offers Resume with tag 0, any other live state offers Pause with tag 1, and
     * Cancel always comes last with tag 2. The click listener dispatches on those tags.
     */
    private void onDownloadMenuClicked() {
        try {
            final int episodeID = getIntent().getIntExtra("series.episode", 0);
            final String downloadID = "EPI-" + episodeID;

            final ArrayList<PowerMenuItem> powerMenuItems = new ArrayList<>();

            final DownloadManager manager = MovieUtility.defaultDownLoadManager(this);
            final Download download = manager.getDownloadIndex().getDownload(downloadID);

            if (download == null) {
                return;
            }

            if (download.isTerminalState()) {
                return;
            }

            if (download.state == Download.STATE_STOPPED) {
                final PowerMenuItem item = new PowerMenuItem(getString(R.string.resumeDownloadLabel));
                item.setTag(0);
                powerMenuItems.add(item);
            } else {
                final PowerMenuItem item = new PowerMenuItem(getString(R.string.pauseDownloadLabel));
                item.setTag(1);
                powerMenuItems.add(item);
            }

            final PowerMenuItem item = new PowerMenuItem(getString(R.string.cancelDownloadLabel));
            item.setTag(2);
            powerMenuItems.add(item);

            // Menu, selection and background colours follow the dark theme check, black when
            // enabled and the primary colour otherwise; text stays white in both.
            final PowerMenu powerMenu = new PowerMenu.Builder(this)
                    .setLifecycleOwner(this)
                    .addItemList(powerMenuItems)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setWidth(500)
                    .setTextTypeface(MovieUtility.getDefaultFont(this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(this, MovieUtility.isDarkThemeEnabled(this) ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(this, MovieUtility.isDarkThemeEnabled(this) ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(this, MovieUtility.isDarkThemeEnabled(this) ? R.color.black : R.color.colorPrimary))
                    .build();

            final OnMenuItemClickListener<PowerMenuItem> listener = (position, item1) -> {
                final int tag = (int) item1.getTag();

                if (tag == 0) {
                    // STOP_REASON_NONE clears the stop reason, so the download service may run the
                    // download again.
                    DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, downloadID, Download.STOP_REASON_NONE, false);
                } else if (tag == 1) {
                    // In ExoPlayer's DownloadManager any stop reason other than STOP_REASON_NONE
                    // keeps a download stopped, which is how this pause holds until Resume clears
                    // it.
                    DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, downloadID, 100, false);
                } else if (tag == 2) {
                    // Cancel first asks for confirmation with the episode title; only the positive
                    // button removes the download.
                    final String title = getString(R.string.confirmCancelDownloadLabel, new SeriesManager(this).getEpisodeByID(episodeID).getEpisodeTitle());
                    final String positive = getString(R.string.genericConfirmationLabel);

                    MovieUtility.confirm(title, positive, this, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        cancelCurrentDownload();

                    }, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
                }
            };

            powerMenu.setOnMenuItemClickListener(listener);

            final View clickedView = findViewById(R.id.downloadMenuButton);
            powerMenu.showAsDropDown(clickedView);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * The download button works as a toggle: an uncached progressive track starts a new download,
     * a cached one offers removal.
     */
    private void onDownloadClicked() {
        final int episodeID = getIntent().getIntExtra("series.episode", 0);
        final VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);

        if (!videoDownloadManager.isProgressiveEpisodeTrackCached(episodeID)) {
            downloadVideo();
        } else {
            removeVideoDownload();
        }
    }

    /**
     * Confirms removal by episode title. Declining checks the download button again, because the
     * toggle group unchecked it on the click that led here.
     */
    private void removeVideoDownload() {
        final int submissionID = getIntent().getIntExtra("series.episode", 0);
        final String title = getString(R.string.removeEpisodeDownloadLabel, new SeriesManager(this).getEpisodeByID(submissionID).getEpisodeTitle());
        final String positive = getString(R.string.genericConfirmationLabel);
        final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);

        MovieUtility.confirm(title, positive, this, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            cancelCurrentDownload();

        }, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            buttonGroup.check(R.id.downloadVideoButton);
        });
    }

    /**
     * Removes the download from the service under the shared ID, deletes the local VideoDownload
     * record and resets the buttons. The cancel menu entry and the removal of a finished download
     * both end here.
     */
    private void cancelCurrentDownload() {
        final int episodeID = getIntent().getIntExtra("series.episode", 0);
        final String downloadID = "EPI-" + episodeID;

        DownloadService.sendRemoveDownload(this, MoviesVideoDownloadService.class, downloadID, false);

        final VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
        videoDownloadManager.removeDownloadForEpisode(episodeID);
        onDownloadCancelled();
    }

    /**
     * Also called by the progress receiver when a "cancelled" broadcast arrives. It restores an
     * enabled, unchecked download button, and cancels the notification posted with tag "EPI" and
     * the episode ID.
     */
    private void onDownloadCancelled() {
        final LinearLayout downloadProgressLayer = findViewById(R.id.downloadProgressLayer);
        final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
        final MaterialButton downloadButton = findViewById(R.id.downloadVideoButton);

        downloadProgressLayer.setVisibility(View.GONE);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setEnabled(true);
        buttonGroup.uncheck(R.id.downloadVideoButton);

        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final int movieID = getIntent().getIntExtra("series.episode", 0);
        manager.cancel("EPI", movieID);
    }

    /**
     * Starts a download chosen by the user. The retry count in the intent is reset to 0 so that
     * retryDownload again allows one attempt per server. Progressive episodes, type 1, go through
     * the quality picker; HLS episodes, type 2, go straight to a confirmation; other types do
     * nothing.
     */
    private void downloadVideo() {
        final int episodeID = getIntent().getIntExtra("series.episode", 0);
        final SeriesManager seriesManager = new SeriesManager(this);
        final Episode episode = seriesManager.getEpisodeByID(episodeID);
        final int streamType = episode.getStreamingType();
        getIntent().putExtra("download_retry_count", 0);

        if (streamType == 1) {
            showDownloadPopupForDirectStream(episode);
        } else if (streamType == 2) {
            confirmDownloadHLSStream(episode);
        }
    }

    /**
     * Lists the episode's external direct links for choice; unlike downloadVideo it starts no
     * tracked download.
     */
    private void onDirectDownloadClicked() {
        final Intent intent = getIntent();
        LogUtil.i("Episode", "onDirectDownloadClicked");

        final int episodeID = intent.getIntExtra("series.episode", 0);
        final SeriesManager seriesManager = new SeriesManager(this);
        final Episode episode = seriesManager.getEpisodeByID(episodeID);

        showDownloadPopupForDirectDownload(episode);
    }

    /**
     * Anchors a modal list of the episode's VideoFile qualities to the download button, 50 pixels
     * narrower than the screen. Choosing an item dismisses the window, which fires the dismiss
     * listener and unchecks the button before the confirmation dialog opens. downloadDirectStream
     * checks the button again once the download is queued.
     */
    private void showDownloadPopupForDirectStream(final Episode episode) {
        try {
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            final int widthInPixels = displayMetrics.widthPixels - 50;
            final MaterialButton clickedView = findViewById(R.id.downloadVideoButton);

            final ListPopupWindow window = new ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle);
            window.setAnchorView(clickedView);
            window.setWidth(widthInPixels);
            window.setModal(true);

            window.setOnDismissListener(() -> {
                final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
                buttonGroup.uncheck(R.id.downloadVideoButton);
            });

            final LayoutInflater inflater = getLayoutInflater();
            final View header = inflater.inflate(R.layout.download_menu_item, null);
            final MaterialTextView downloadMenu = header.findViewById(R.id.menu);

            // The prompt text comes from an inflated menu item layout and sits above the list as a
            // header.
            downloadMenu.setText(getString(R.string.selectDownloadQualityLabel));
            window.setPromptView(downloadMenu);
            window.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);

            final RealmList<VideoFile> files = episode.getFiles();
            final DownloadQualitySelectionAdapter adapter = new DownloadQualitySelectionAdapter(this, files);
            window.setAdapter(adapter);

            window.setOnItemClickListener((parent, view, position, id) -> {
                final VideoFile file = (VideoFile) parent.getItemAtPosition(position);

                LogUtil.i("Movies.EpisodeDetailsScreen.showDownloadPopupForDirectStream.onItemClick", "Downloading file " + file.getFileName());

                window.dismiss();
                confirmDownloadFileForDirectStream(episode, file);
            });

            window.show();

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Same popup as the quality picker above, but filled with the DirectDownload links and
     * anchored to the direct download button, whose check it clears when the window closes.
     */
    private void showDownloadPopupForDirectDownload(final Episode episode) {
        try {
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            final int widthInPixels = displayMetrics.widthPixels - 50;
            final MaterialButton clickedView = findViewById(R.id.directDownloadButton);
            final ListPopupWindow window = new ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle);
            window.setAnchorView(clickedView);
            window.setWidth(widthInPixels);
            window.setModal(true);

            window.setOnDismissListener(() -> {
                final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
                buttonGroup.uncheck(R.id.directDownloadButton);
            });

            final LayoutInflater inflater = getLayoutInflater();
            final View header = inflater.inflate(R.layout.download_menu_item, null);
            final MaterialTextView downloadMenu = header.findViewById(R.id.menu);

            downloadMenu.setText(getString(R.string.selectDownloadQualityLabel));
            window.setPromptView(downloadMenu);
            window.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);

            final RealmList<DirectDownload> files = episode.getDirectLinks();
            final DirectDownloadQualitySelectionAdapter adapter = new DirectDownloadQualitySelectionAdapter(this, files);
            window.setAdapter(adapter);

            window.setOnItemClickListener((parent, view, position, id) -> {
                final DirectDownload file = (DirectDownload) parent.getItemAtPosition(position);

                LogUtil.i("Movies.EpisodeDetailsScreen.showDownloadPopupForDirectDownload.onItemClick", "Downloading file " + file.getFileName());

                window.dismiss();
                confirmDownloadFileForDirectDownload(episode, file);
            });

            window.show();

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * The positive button starts the download of the chosen file; the negative one only clears the
     * button's check and closes the dialog.
     */
    private void confirmDownloadFileForDirectStream(final Episode episode, final VideoFile file) {
        final DialogInterface.OnClickListener positive = (dialog, which) -> {
            dialog.dismiss();
            downloadDirectStream(episode, file);
        };
        final DialogInterface.OnClickListener negative = (dialog, which) -> {
            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.uncheck(R.id.downloadVideoButton);
            dialog.dismiss();
        };

        final String positiveButton = getString(R.string.genericConfirmationLabel);
        final String message = getString(R.string.confirmDownloadEpisodeLabel, episode.getEpisodeTitle());

        MovieUtility.confirm(message, positiveButton, this, positive, negative);
    }

    /**
     * The positive button hands the chosen link to downloadDirectDownload; the negative one clears
     * the direct download button's check.
     */
    private void confirmDownloadFileForDirectDownload(final Episode video, final DirectDownload directDownload) {
        final DialogInterface.OnClickListener positive = (dialog, which) -> {
            dialog.dismiss();

            downloadDirectDownload(video, directDownload);
        };
        final DialogInterface.OnClickListener negative = (dialog, which) -> {
            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.uncheck(R.id.directDownloadButton);
            dialog.dismiss();
        };

        final String positiveButton = getString(R.string.genericConfirmationLabel);
        final String message = getString(R.string.confirmDirectDownloadEpisodeLabel, video.getEpisodeTitle());

        MovieUtility.confirm(message, positiveButton, this, positive, negative);
    }

    /**
     * Queues a progressive download. The URL comes from urlForDownloadStream, which advances the
     * load-balancing index, so each retry after a failure asks the next TV domain. The URL bytes
     * ride along as the request's custom data. The VideoDownload record is saved before the add
     * command is sent, and the progress layer replaces the download button.
     */
    private void downloadDirectStream(final Episode episode, final VideoFile videoFile) {
        try {

            // Certificate trust is set up before the URL is built and the download is sent, as in
            // the HLS paths.
            MovieUtility.setupDefaultCertificateTrust(this);

            final String videoURI = urlForDownloadStream(episode, videoFile);
            final Uri loadURI = Uri.parse(videoURI);
            final int episodeID = episode.getEpisodeID();
            final String downloadID = "EPI-" + episodeID;
            final byte[] data = videoURI.getBytes(StandardCharsets.UTF_8);

            // "EPI-" plus the episode ID is the key shared with the download index, both broadcast
            // actions, the download menu and cancelCurrentDownload.
            final DownloadRequest downloadRequest =
                    new DownloadRequest.Builder(downloadID, loadURI)
                            .setData(data)
                            .build();

            final VideoDownload videoDownload = new VideoDownload();
            videoDownload.setDownloadID(MovieUtility.getUniqueID());
            videoDownload.setDownloadType(2);
            videoDownload.setSeasonID(episode.getSeasonID());
            videoDownload.setSeriesID(episode.getSeriesID());
            videoDownload.setEpisodeID(episode.getEpisodeID());
            videoDownload.setUri(videoURI);

            final VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
            videoDownloadManager.addVideoDownload(videoDownload);

            DownloadService.sendAddDownload(this, MoviesVideoDownloadService.class, downloadRequest, false);
            final LinearLayout downloadProgressLayer = findViewById(R.id.downloadProgressLayer);
            downloadProgressLayer.setVisibility(View.VISIBLE);
            final MaterialTextView downloadingVideoLabel = findViewById(R.id.downloadingVideoLabel);
            downloadingVideoLabel.setText(getString(R.string.downloadStartingLabel));
            final MaterialButton downloadButton = findViewById(R.id.downloadVideoButton);
            downloadButton.setVisibility(View.GONE);
            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.check(R.id.downloadVideoButton);

            final Intent intent = getIntent();
            // The chosen file is kept in the intent so that retryDownload can read it back with
            // getSerializableExtra and repeat the same quality.
            intent.putExtra("download_resolution", videoFile);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Hands the direct link to whichever app handles ACTION_VIEW for it. No VideoDownload record
     * or progress tracking is created; only an analytics event with the title and file name is
     * logged.
     */
    private void downloadDirectDownload(final Episode video, final DirectDownload directDownload) {
        try {
            final String videoName = video.getEpisodeTitle();
            final String movieID = directDownload.getFileName();
            final String downloadLink = directDownload.getDirectDownloadLink();
            final Uri aURI = Uri.parse(downloadLink);

            LogUtil.i("Direct Download Link", "is:" + aURI);

            final Intent downloadIntent = new Intent(Intent.ACTION_VIEW, aURI);
            startActivity(downloadIntent);

            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logDirectDownload(2, videoName, movieID);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * The positive button starts preparing the HLS download; the negative one clears the download
     * button's check.
     */
    private void confirmDownloadHLSStream(final Episode episode) {
        DialogInterface.OnClickListener positive = (dialog, which) -> {
            dialog.dismiss();
            downloadHLSStream(episode);
        };
        DialogInterface.OnClickListener negative = (dialog, which) -> {
            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            buttonGroup.uncheck(R.id.downloadVideoButton);
            dialog.dismiss();
        };

        final String positiveButton = getString(R.string.genericConfirmationLabel);
        final String message = getString(R.string.confirmDownloadEpisodeLabel, episode.getEpisodeTitle());

        MovieUtility.confirm(message, positiveButton, this, positive, negative);
    }

    /**
     * Prepares the HLS playlist with a DownloadHelper to learn its tracks. For each period it then
     * replaces the default selection with a single override on the tallest video format. The
     * finished request is keyed "EPI-" plus the episode ID, carries the playlist URL bytes as
     * data, and goes to downloadHLS. The helper is released on both outcomes, and a prepare error
     * goes to onError.
     */
    private void downloadHLSStream(final Episode episode) {
        try {

            final DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            // Extension renderers are included when the helper maps renderers to the stream's
            // tracks.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

            final DataSource.Factory dataSourceFactory = MovieUtility.defaultPlayerFactory();
            final String videoURL = episode.getHlsURL();
            final MoviesApplication moviesApplication = (MoviesApplication) getApplication();
            final AppSession appSession = moviesApplication.getAppSession();
            final String tvURL = appSession.getTvDomains().get(0);

            new URL(videoURL).getHost();

            LogUtil.d("Movies.FullScreenEpisodePlayer.downloadHLSStream", "Loading url: " + videoURL);

            MovieUtility.setupDefaultCertificateTrust(this);

            final DownloadHelper downloadHelper = DownloadHelper.forMediaItem(this,
                    MediaItem.fromUri(Uri.parse(videoURL)), renderersFactory, dataSourceFactory);

            LogUtil.d("Movies.EpisodeDetailsScreen.downloadHLSStream", "HLS URL is " + videoURL);

            downloadHelper.prepare(new DownloadHelper.Callback() {
                @Override
                public void onPrepared(DownloadHelper downloadHelper) {
                    final int periodCount = downloadHelper.getPeriodCount();

                    LogUtil.d("Movies.EpisodeDetailsScreen.downloadHLSStream", "Period count is: " + periodCount);

                    for (int i = 0; i < periodCount; i++) {
                        // Default selections are cleared first so that only the override added
                        // below remains for this period.
                        downloadHelper.clearTrackSelections(i);

                        final MappingTrackSelector.MappedTrackInfo trackInfo = downloadHelper.getMappedTrackInfo(i);
                        final int height = getHighestResolutionForTrack(trackInfo);

                        DefaultTrackSelector.Parameters parameters = getAdaptiveTrackSelectionParameter(trackInfo, height);

                        downloadHelper.addTrackSelection(i, parameters);

                        LogUtil.d("Movies.EpisodeDetailsScreen.downloadHLSStream", "Highest resolution is : " + height);
                    }

                    // The request holds the stream keys of the overrides chosen above, which
                    // downloadHLS copies into the stored record.
                    final String downloadID = "EPI-" + episode.getEpisodeID();
                    final DownloadRequest request = downloadHelper.getDownloadRequest(downloadID, videoURL.getBytes(StandardCharsets.UTF_8));
                    downloadHelper.release();

                    downloadHLS(request, episode);
                }

                @Override
                public void onPrepareError(DownloadHelper downloadHelper, IOException e) {
                    downloadHelper.release();
                    onError(e);
                }
            });

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Returns DefaultTrackSelector parameters with a single override: the first format, scanning
     * video renderers, then groups, then formats in order, whose height equals the given height.
     * With one group of heights 360, 720 and 1080 and a height of 1080, the override is group 0,
     * format 2. With no format of that height it returns null.
     */
    private DefaultTrackSelector.Parameters getAdaptiveTrackSelectionParameter(MappingTrackSelector.MappedTrackInfo trackInfo, int height) {
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        final int rendererCount = trackInfo.getRendererCount();

        for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
            final int rendererType = trackInfo.getRendererType(rendererIndex);
            if (rendererType == C.TRACK_TYPE_VIDEO) {
                final TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
                final int groupCount = trackGroups.length;

                for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                    final TrackGroup trackGroup = trackGroups.get(groupIndex);
                    final int formatCount = trackGroup.length;

                    for (int formatIndex = 0; formatIndex < formatCount; ++formatIndex) {
                        if (trackGroup.getFormat(formatIndex).height == height) {
                            final DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, formatIndex);
                            final DefaultTrackSelector.Parameters parameters = trackSelector
                                    .buildUponParameters()
                                    .setSelectionOverride(rendererIndex, trackGroups, selectionOverride)
                                    .build();
                            trackSelector.setParameters(parameters);
                            return parameters;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects the height of every format on every video renderer and returns the largest: sorting
     * ascending and then reversing puts it first, so heights 360, 1080 and 720 give 1080. At least
     * one video format is needed; with none, get(0) throws IndexOutOfBoundsException.
     */
    private int getHighestResolutionForTrack(final MappingTrackSelector.MappedTrackInfo trackInfo) {
        final ArrayList<Integer> heights = new ArrayList<>();
        final int rendererCount = trackInfo.getRendererCount();

        for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
            final int rendererType = trackInfo.getRendererType(rendererIndex);
            if (rendererType == C.TRACK_TYPE_VIDEO) {
                final TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
                final int groupCount = trackGroups.length;

                for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                    final TrackGroup trackGroup = trackGroups.get(groupIndex);
                    final int formatCount = trackGroup.length;

                    for (int formatIndex = 0; formatIndex < formatCount; ++formatIndex) {
                        final int height = trackGroup.getFormat(formatIndex).height;
                        heights.add(height);
                    }
                }
            }
        }

        Collections.sort(heights, Integer::compare);
        Collections.reverse(heights);

        return heights.get(0);
    }

    /**
     * Records and queues the prepared HLS download. The stored VideoDownload gets the playlist URL
     * with its host swapped for the first TV domain. The request handed to the service is the one
     * prepared in downloadHLSStream. The progress layer then replaces the download button.
     */
    private void downloadHLS(DownloadRequest request, Episode episode) {
        try {
            MovieUtility.setupDefaultCertificateTrust(this);

            final String videoURL = episode.getHlsURL();
            final MoviesApplication moviesApplication = (MoviesApplication) getApplication();
            final AppSession appSession = moviesApplication.getAppSession();
            final String tvURL = appSession.getTvDomains().get(0);

            final URL aURL = new URL(videoURL);
            final String host = aURL.getHost();
            final String newVideoURI = videoURL.replace(host, tvURL);
            final List<StreamKey> streamKeys = request.streamKeys;

            final VideoDownload videoDownload = new VideoDownload();
            videoDownload.setDownloadID(MovieUtility.getUniqueID());
            videoDownload.setDownloadType(2);
            videoDownload.setSeasonID(episode.getSeasonID());
            videoDownload.setSeriesID(episode.getSeriesID());
            videoDownload.setEpisodeID(episode.getEpisodeID());

            videoDownload.setUri(newVideoURI);

            // Stream keys are copied only when the request names specific streams; otherwise the
            // record's key list stays unset.
            if (streamKeys != null) {
                if (streamKeys.size() > 0) {
                    final RealmList<VideoStreamKeys> aStreamKeys = new RealmList<>();

                    // Each key is copied field by field: period index, group index and stream
                    // index become a VideoStreamKeys entry.
                    for (StreamKey streamKey : streamKeys) {
                        final int periodID = streamKey.periodIndex;
                        final int streamID = streamKey.groupIndex;
                        final int trackID = streamKey.streamIndex;
                        final VideoStreamKeys keys = new VideoStreamKeys(periodID, streamID, trackID);
                        aStreamKeys.add(keys);
                    }

                    videoDownload.setStreamKeys(aStreamKeys);
                }
            }

            final VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
            videoDownloadManager.addVideoDownload(videoDownload);

            LogUtil.d("Movies.EpisodeDetailsScreen.downloadHLS", "Downloading from url: " + newVideoURI);

            DownloadService.sendAddDownload(this, MoviesVideoDownloadService.class, request, false);
            final LinearLayout downloadProgressLayer = findViewById(R.id.downloadProgressLayer);
            downloadProgressLayer.setVisibility(View.VISIBLE);
            final MaterialTextView downloadingVideoLabel = findViewById(R.id.downloadingVideoLabel);
            downloadingVideoLabel.setText(getString(R.string.downloadStartingLabel));
            final MaterialButton downloadVideoButton = findViewById(R.id.downloadVideoButton);
            downloadVideoButton.setVisibility(View.GONE);

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Builds a direct-stream URL on the next TV domain in turn. The index lives in the intent as
     * "load_balancing_index" and starts at -1, so the first call uses domain 0, and with three
     * domains successive calls use 0, 1, 2, 0. The shared-key-encrypted video path is decrypted,
     * the file name appended, and the result re-encrypted and URL-encoded as the path parameter.
     * Casting and every download attempt share this index.
     */
    private String urlForDownloadStream(final Episode episode, final VideoFile videoFile) throws Throwable {
        final Intent intent = getIntent();

        int loadBalancingIndex = intent.getIntExtra("load_balancing_index", -1);
        LogUtil.d("Movies.EpisodeDetailsScreen.urlForDownloadStream", "Playing url index: " + loadBalancingIndex);

        final MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        final AppSession appSession = moviesApplication.getAppSession();
        final List<String> domains = appSession.getTvDomains();

        // Incrementing before use and wrapping at the domain count keeps the index in range, even
        // if the list is shorter than when the index was stored; at least one domain is needed for
        // get to succeed.
        ++loadBalancingIndex;

        if (loadBalancingIndex >= domains.size()) {
            loadBalancingIndex = 0;
        }

        intent.putExtra("load_balancing_index", loadBalancingIndex);

        final String selectedDomain = domains.get(loadBalancingIndex);
        final String originalVideoPath = appSession.decryptShared(episode.getVideoPath());
        final String streamPath = originalVideoPath + videoFile.getFileName();
        final String encryptedPath = appSession.encryptShared(streamPath);
        final String urlEncodedPath = URLEncoder.encode(encryptedPath, "UTF-8");
        final String url = String.format(Locale.US, "https://%s/movies-api/direct-stream.php?path=%s", selectedDomain, urlEncodedPath);

        LogUtil.d("Movies.EpisodeDetailsScreen.urlForDownloadStream", "Url is " + url);

        return url;
    }


    /**
     * Encrypts the episode's full file path, the decrypted video path plus the file name, in CBC
     * mode with the streaming shared secret and the caller's IV. When the application holds no
     * session, the default session decrypts the stored path.
     */
    private String getEncryptedPathForDownload(Episode episode, VideoFile file, byte[] ivData) throws Throwable {
        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        AppSession appSession = moviesApplication.getAppSession();

        if (appSession == null) {
            appSession = AppSession.getDefaultSession();
        }

        final String originalVideoPath = appSession.decryptShared(episode.getVideoPath());
        final String streamPath = originalVideoPath + file.getFileName();
        final String encryptedVideo = MovieUtility.encryptCBC(streamPath, MovieUtility.getSharedSecretForStreaming(), ivData);

        return encryptedVideo;
    }

    /**
     * Opens the full-screen player only when the stored app configuration lists at least one TV
     * server. A missing configuration, a null list and an empty list all show the same restart
     * message. "ignoreOffline" is passed on to the player when this screen received it.
     */
    private void onPlayEpisode() {
        final AppConfigurationManager appConfigurationManager = new AppConfigurationManager(this);
        final AppConfiguration appConfiguration = appConfigurationManager.getAppConfiguration();

        if (appConfiguration == null) {
            MovieUtility.showError("Sorry, unable to play the video at this time. Please try restarting the app", this);
            return;
        }

        final List<?> tvServers = appConfiguration.getTvServers();

        if (tvServers == null) {
            MovieUtility.showError("Sorry, unable to play the video at this time. Please try restarting the app", this);
            return;
        } else if (tvServers.size() == 0) {
            MovieUtility.showError("Sorry, unable to play the video at this time. Please try restarting the app", this);
            return;
        }

        final Intent currentIntent = getIntent();

        final int episodeID = currentIntent.getIntExtra("series.episode", 0);
        final int seriesID = currentIntent.getIntExtra("series", 0);

        Intent intent = new Intent(this, FullScreenEpisodePlayer.class)
                .putExtra("series.episode", episodeID)
                .putExtra("series", seriesID);

        if (currentIntent.hasExtra("ignoreOffline")) {
            intent = intent.putExtra("ignoreOffline", true);
        }

        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Opens another details screen for the same series. The card's tag holds the episode ID as an
     * Integer, set by EpisodeListFragment.renderEpisode.
     */
    private void onEpisodeClicked(View view) {
        final int seriesID = getIntent().getIntExtra("series", 0);
        final int episodeID = (int) view.getTag();

        final Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                .putExtra("series", seriesID)
                .putExtra("series.episode", episodeID);

        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Checks the series-details reply on the calling thread. Null, zero-length or blank data, an
     * "error" node, a missing status and a status other than OK (case and surrounding spaces
     * ignored) all throw into onError. An error node's own "msg" becomes the message, or
     * "Unspecified error" when it is missing or blank. The series node is then handed to a new
     * thread, which saves it and posts the rendering back to the UI thread.
     */
    @Override
    public void onResponse(byte[] data) {
        try {

            if (data == null) {
                throw new RuntimeException("Empty response");
            }

            if (data.length == 0) {
                throw new RuntimeException("Empty response");
            }

            // new String(data) decodes with the platform's default charset.
            final String response = (new String(data)).trim();

            if (response.isEmpty()) {
                throw new RuntimeException("Empty response");
            }

            LogUtil.d("Movies.EpisodeDetailsScreen.onResponse", "Got response: " + response);

            final Gson gson = new GsonBuilder().serializeNulls().create();
            // Parsing into a LinkedTreeMap leaves every JSON number as a Double, which is why
            // numeric fields here and in the parsers below are cast to Double and then narrowed.
            final LinkedTreeMap root = gson.fromJson(response, LinkedTreeMap.class);

            final LinkedTreeMap errorNode = (LinkedTreeMap) root.get("error");

            if (errorNode != null) {
                final String errorMessage = (String) errorNode.get("msg");

                if (errorMessage == null) {
                    throw new RuntimeException("Unspecified error");
                } else if (errorMessage.trim().isEmpty()) {
                    throw new RuntimeException("Unspecified error");
                } else {
                    throw new RuntimeException(errorMessage);
                }
            }

            final String status = (String) root.get("status");

            if (status == null) {
                throw new RuntimeException("Invalid status: " + status);
            }

            if (!status.trim().equalsIgnoreCase("OK")) {
                throw new RuntimeException("Invalid status: " + status);
            }

            final LinkedTreeMap movieNode = (LinkedTreeMap) root.get("series");

            if (movieNode == null) {
                throw new RuntimeException("Missing series node in response");
            }

            final Thread t = new Thread(() -> buildSeriesFromResponseData(movieNode));

            t.start();

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Runs on a worker thread and converts the series node, its seasons and their episodes into
     * Realm entities. It saves the series through updateSeriesList and then renders on the UI
     * thread. A missing numeric field fails its Double unboxing, and an empty seasons or episodes
     * list throws. Any failure is posted to onError on the UI thread, and a failure before
     * updateSeriesList saves nothing.
     */
    private void buildSeriesFromResponseData(LinkedTreeMap<String, Object> seriesNode) {
        try {
            // Dates arrive as day-month-year text and are stored as epoch milliseconds.
            final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            final int seriesID = ((Double) seriesNode.get("seriesID")).intValue();
            final int categoryID = ((Double) seriesNode.get("categoryID")).intValue();
            final String seriesName = (String) seriesNode.get("seriesName");
            final String seriesPlot = (String) seriesNode.get("seriesPlot");
            final String seriesStartDate = (String) seriesNode.get("seriesStartDate");
            final String seriesEndDate = (String) seriesNode.get("seriesEndDate");
            final int totalEpisodes = ((Double) seriesNode.get("totalEpisodes")).intValue();
            final String seriesStarCast = (String) seriesNode.get("seriesStarCast");
            final String seriesDirector = (String) seriesNode.get("seriesDirector");
            final String seriesIMDBLink = (String) seriesNode.get("imdbLink");
            final String seriesTags = (String) seriesNode.get("seriesTags");
            final String seriesIMDBRating = (String) seriesNode.get("imdbRating");
            final String seriesIMDBVotes = (String) seriesNode.get("imdbVotes");
            final String seriesFranchise = (String) seriesNode.get("seriesFranchise");
            final String seriesRecognition = (String) seriesNode.get("seriesRecognition");
            final int isPopular = ((Double) seriesNode.get("isPopular")).intValue();
            final String preview = (String) seriesNode.get("thumbnail");
            final int likes = ((Double) seriesNode.get("likes")).intValue();
            final int seriesContentRating = ((Double) seriesNode.get("seriesContentRating")).intValue();
            final int seriesRanking = ((Double) seriesNode.get("seriesRanking")).intValue();
            final List<Double> genresList = (List<Double>) seriesNode.get("genres");

            final List<LinkedTreeMap<String, Object>> seasonsNodes = (List<LinkedTreeMap<String, Object>>) seriesNode.get("seasons");

            if (seasonsNodes == null) {
                throw new RuntimeException("Missing seasons node in series");
            } else if (seasonsNodes.size() == 0) {
                throw new RuntimeException("Missing seasons node in series");
            }

            final RealmList<Season> seasons = new RealmList<>();

            for (LinkedTreeMap<String, Object> seasonNode : seasonsNodes) {
                final int seasonID = ((Double) seasonNode.get("seasonID")).intValue();
                final String seasonName = (String) seasonNode.get("seasonName");
                final Season season = new Season();

                season.setSeasonID(seasonID);
                season.setSeasonName(seasonName);
                season.setSeriesID(seriesID);

                final List<LinkedTreeMap<String, Object>> episodesNodes = (List<LinkedTreeMap<String, Object>>) seasonNode.get("episodes");

                if (episodesNodes == null) {
                    throw new RuntimeException("Missing episodes node in season");
                } else if (episodesNodes.size() == 0) {
                    throw new RuntimeException("Missing episodes node in season");
                }

                // Each season's episodes are parsed with the series and season IDs, so every
                // stored episode can be traced back to both.
                final RealmList<Episode> episodes = parseEpisodesNode(episodesNodes, seriesID, seasonID);
                season.setEpisodes(episodes);

                seasons.add(season);
            }

            final Series series = new Series();
            series.setCategoryID(categoryID);
            series.setImdbLink(seriesIMDBLink);
            series.setImdbRating(seriesIMDBRating);
            series.setImdbVotes(seriesIMDBVotes);
            series.setSeasons(seasons);
            series.setSeriesDirector(seriesDirector);

            // An absent or blank end date is stored as 0. The start date has no such fallback, so
            // a missing or unparseable one fails the whole conversion.
            if ((seriesEndDate != null) && (!seriesEndDate.trim().isEmpty())) {
                series.setSeriesEndDate(format.parse(seriesEndDate).getTime());
            } else {
                series.setSeriesEndDate(0L);
            }

            series.setSeriesFranchise(seriesFranchise);
            series.setSeriesID(seriesID);
            series.setSeriesName(seriesName);
            series.setSeriesPlot(seriesPlot);
            series.setSeriesRecognition(seriesRecognition);
            series.setSeriesStarCast(seriesStarCast);
            series.setSeriesStartDate(format.parse(seriesStartDate).getTime());
            series.setSeriesTags(seriesTags);
            series.setTotalEpisodes(totalEpisodes);
            series.setLikes(likes);
            series.setSeriesContentRating(seriesContentRating);
            series.setRanking(seriesRanking);

            // Genre IDs arrive as Doubles and are narrowed to ints for the Realm list.
            final RealmList<Integer> genres = new RealmList<>();

            for (Double genreID : genresList) {
                genres.add(genreID.intValue());
            }

            series.setGenres(genres);
            // The series thumbnail comes as Base64 text without line breaks and is stored as raw
            // image bytes.
            series.setThumbnail(Base64.decode(preview, Base64.NO_WRAP));

            final SeriesManager seriesManager = new SeriesManager(this);
            seriesManager.updateSeriesList(Collections.singletonList(series));

            // Views may only be touched on the UI thread, so rendering is posted there;
            // renderEpisodeDetails then reads the freshly saved series back from the store.
            runOnUiThread(this::renderEpisodeDetails);
        } catch (Throwable t) {
            runOnUiThread(() -> onError(t));
        }
    }

    /**
     * Builds one Episode per node, with its VideoFile list and an optional DirectDownload list,
     * tied to the given series and season IDs. Every episode needs at least one file entry, or the
     * whole series conversion fails.
     */
    private RealmList<Episode> parseEpisodesNode(final List<LinkedTreeMap<String, Object>> episodesNodes, final int seriesID, final int seasonID) throws Throwable {
        final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final RealmList<Episode> episodes = new RealmList<>();

        for (final LinkedTreeMap<String, Object> episodeNode : episodesNodes) {
            final int episodeID = ((Double) episodeNode.get("episodeID")).intValue();
            final int episodeNumber = ((Double) episodeNode.get("episodeNumber")).intValue();
            final String episodeDate = (String) episodeNode.get("episodeDate");
            final String episodeTitle = (String) episodeNode.get("episodeTitle");
            final String episodePlot = (String) episodeNode.get("episodePlot");
            final String episodeStarCast = (String) episodeNode.get("episodeStarCast");
            final String episodeDirector = (String) episodeNode.get("episodeDirector");
            final String episodeRating = (String) episodeNode.get("episodeRating");
            final int likes = ((Double) episodeNode.get("likes")).intValue();
            final int streamType = ((Double) episodeNode.get("streamType")).intValue();
            final String chunkedURL = (String) episodeNode.get("hlsURL");
            final String dashURL = (String) episodeNode.get("dashURL");
            final String smoothStreamingURL = (String) episodeNode.get("smoothStreamingURL");
            final int episodeRuntime = ((Double) episodeNode.get("episodeRuntime")).intValue();
            final String preview = (String) episodeNode.get("thumbnail");
            final String videoPath = (String) episodeNode.get("videoPath");

            final List<LinkedTreeMap> filesNodes = (List<LinkedTreeMap>) episodeNode.get("files");
            final List<LinkedTreeMap> extFileNodes = (List<LinkedTreeMap>) episodeNode.get("extFileLinks");

            if (filesNodes == null) {
                throw new RuntimeException("Missing files node for episode: " + episodeID);
            } else if (filesNodes.size() == 0) {
                throw new RuntimeException("Missing files node for episode: " + episodeID);
            }

            final RealmList<VideoFile> files = new RealmList<>();

            for (LinkedTreeMap fileNode : filesNodes) {
                final String fileName = (String) fileNode.get("fileName");
                final int videoWidth = ((Double) fileNode.get("videoWidth")).intValue();
                final int videoHeight = ((Double) fileNode.get("videoHeight")).intValue();
                final String videoCodec = (String) fileNode.get("videoCodec");
                final String audioCodec = (String) fileNode.get("audioCodec");
                final int bitRate = ((Double) fileNode.get("bitRate")).intValue();
                // The size is narrowed with longValue, so sizes beyond the int range survive.
                // renderEpisodeDetails treats a size of 0 or less as a reason to refresh the file
                // stats.
                final long fileSize = ((Double) fileNode.get("fileSize")).longValue();

                final VideoFile file = new VideoFile();
                file.setAudioCodec(audioCodec);
                file.setBitRate(bitRate);
                file.setFileName(fileName);
                file.setVideoCodec(videoCodec);
                file.setVideoHeight(videoHeight);
                file.setVideoWidth(videoWidth);
                file.setFileSize(fileSize);

                files.add(file);
            }

            final RealmList<DirectDownload> extFiles = new RealmList<>();

            // Each external link becomes a DirectDownload, which the direct download popup lists.
            // An episode without external links may come without the node.
            if (extFileNodes != null) {
                for (LinkedTreeMap fileNode : extFileNodes) {
                    final String fileName = (String) fileNode.get("fileName");
                    final String downloadLinks = (String) fileNode.get("downloadLinks");

                    final DirectDownload directDownload = new DirectDownload();
                    directDownload.setFileName(fileName);
                    directDownload.setDirectDownloadLink(downloadLinks);

                    extFiles.add(directDownload);
                }
            }

            final Episode episode = new Episode();
            episode.setDashURL(dashURL);
            // No direct URL is taken from this reply; it is always stored as null.
            episode.setDirectURL(null);
            episode.setEpisodeDate(format.parse(episodeDate).getTime());
            episode.setEpisodeDirector(episodeDirector);
            episode.setEpisodeID(episodeID);
            episode.setEpisodeNumber(episodeNumber);
            episode.setEpisodePlot(episodePlot);
            episode.setEpisodeRating(episodeRating);
            episode.setEpisodeStarCast(episodeStarCast);
            episode.setEpisodeTitle(episodeTitle);
            episode.setFiles(files);
            episode.setDirectLinks(extFiles);
            episode.setHlsURL(chunkedURL);
            episode.setLikes(likes);
            episode.setSeasonID(seasonID);
            episode.setSeriesID(seriesID);
            episode.setSmoothStreamingURL(smoothStreamingURL);
            episode.setStreamingType(streamType);
            episode.setEpisodeRuntime(episodeRuntime);
            episode.setVideoPath(videoPath);

            // A null or blank thumbnail leaves the episode's thumbnail unset instead of being
            // decoded.
            if (preview != null) {
                if (!preview.trim().isEmpty()) {
                    episode.setThumbnail(Base64.decode(preview, Base64.NO_WRAP));
                }
            }

            episodes.add(episode);
        }

        return episodes;
    }

    /**
     * Fills the content layer from the local store: header chips, genres, plot, the tab pager,
     * button states and the rating bar. Check states mirror stored data (cached download,
     * watch-later entry, like), and every button routes back to onClick. It also registers the
     * download receivers, may launch the player at once, and requests a stats refresh when a file
     * lacks a size. Any failure, such as an episode missing from the store, shows the error layer.
     */
    private void renderEpisodeDetails() {
        try {
            final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
            final LinearLayout errorLayer = findViewById(R.id.errorLayer);
            final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
            final ScrollView movieLayer = findViewById(R.id.movieLayer);

            offlineModeLayer.setVisibility(View.GONE);
            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            movieLayer.setVisibility(View.VISIBLE);

            final Display display = getWindowManager().getDefaultDisplay();
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            // The full screen width in pixels sizes the series preview image.
            final int screenWidth = displayMetrics.widthPixels;

            final Intent intent = getIntent();
            final int episodeID = intent.getIntExtra("series.episode", 0);

            final SeriesManager seriesManager = new SeriesManager(this);
            final Episode episode = seriesManager.getEpisodeByID(episodeID);
            // The season is found through the episode's own season ID, so an episode stored
            // without its season fails here and shows the error layer.
            final Season season = seriesManager.getSeasonByID(episode.getSeasonID());
            final int seriesID = intent.getIntExtra("series", 0);
            final Series series = seriesManager.getSeriesFromID(seriesID);

            final AppCompatImageView previewImageView = findViewById(R.id.preview);

            MovieUtility.renderPreview(series, previewImageView, screenWidth, this);

            final MaterialTextView movieNameLabel = findViewById(R.id.movieNameLabel);
            movieNameLabel.setText(episode.getEpisodeTitle());

            final ChipGroup primaryHeaderGroup = findViewById(R.id.primaryHeaderGroup);

            final Chip chip1 = new Chip(new ContextThemeWrapper(this,
                    com.google.android.material.R.style.Widget_MaterialComponents_Chip_Action));
            chip1.setText(season.getSeasonName());
            chip1.setCheckable(false);
            chip1.setClickable(false);
            primaryHeaderGroup.addView(chip1);

            final Chip chip2 = new Chip(new ContextThemeWrapper(this,
                    com.google.android.material.R.style.Widget_MaterialComponents_Chip_Action));
            chip2.setText(String.format(Locale.US, "Episode %d", episode.getEpisodeNumber()));
            chip2.setCheckable(false);
            chip2.setClickable(false);
            primaryHeaderGroup.addView(chip2);

            final Chip chip3 = new Chip(new ContextThemeWrapper(this,
                    com.google.android.material.R.style.Widget_MaterialComponents_Chip_Action));
            final SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMMM yyyy", Locale.US);
            final String episodeDate = dateFormat2.format(episode.getEpisodeDate());
            chip3.setText(episodeDate);
            chip3.setCheckable(false);
            chip3.setClickable(false);
            primaryHeaderGroup.addView(chip3);

            final Chip chip4 = new Chip(new ContextThemeWrapper(this,
                    com.google.android.material.R.style.Widget_MaterialComponents_Chip_Action));
            // The runtime is multiplied by 1000 before formatting, so a stored runtime of 2700 is
            // passed on as 2,700,000.
            final String runtimeString = MovieUtility.getDurationString((episode.getEpisodeRuntime()) * 1000L);
            chip4.setText(runtimeString);
            chip4.setCheckable(false);
            chip4.setClickable(false);
            primaryHeaderGroup.addView(chip4);

            final int contentRatingID = series.getSeriesContentRating();

            // A content rating ID of 0 or less means none, and an ID the local store does not know
            // adds no chip either.
            if (contentRatingID > 0) {
                final ContentRatingManager contentRatingManager = new ContentRatingManager(this);
                final ContentRating rating = contentRatingManager.getContentRatingFromID(contentRatingID);
                if (rating != null) {
                    final Chip chip5 = new Chip(new ContextThemeWrapper(this,
                            com.google.android.material.R.style.Widget_MaterialComponents_Chip_Action));
                    chip5.setText(rating.getRatingName());
                    chip5.setCheckable(false);
                    chip5.setClickable(false);
                    primaryHeaderGroup.addView(chip5);
                }
            }

            final ChipGroup genresGroup = findViewById(R.id.genresGroup);
            final RealmList<Integer> genres = series.getGenres();

            // Genres missing from the local genre store are skipped; the group is hidden only when
            // the series has no genre IDs at all.
            if (genres != null) {
                if (genres.size() > 0) {
                    final MovieGenreManager movieGenreManager = new MovieGenreManager(this);

                    for (int genre : genres) {
                        final MovieGenre movieGenre = movieGenreManager.getGenreFromID(genre);

                        if (movieGenre != null) {
                            final Chip chip = new Chip(new ContextThemeWrapper(this,
                                    com.google.android.material.R.style.Widget_MaterialComponents_Chip_Action));
                            chip.setText(movieGenre.getGenreName());
                            chip.setCheckable(false);
                            chip.setClickable(true);
                            // The shared videoGenre ID and the genre tag let onClick route the
                            // chip to onGenreClicked.
                            chip.setId(R.id.videoGenre);
                            chip.setOnClickListener(this);
                            chip.setTag(genre);
                            genresGroup.addView(chip);
                        }
                    }
                } else {
                    genresGroup.setVisibility(View.GONE);
                }
            } else {
                genresGroup.setVisibility(View.GONE);
            }

            final ExpandableTextView plotView = findViewById(R.id.plotView);
            plotView.setText(episode.getEpisodePlot());

            final TabLayout tabLayout = findViewById(R.id.detailsTabs);
            final CustomPager viewPager = findViewById(R.id.viewPager);
            // The pager holds two pages, the season episode list and the cast and director
            // details.
            final EpisodeInfoAdapter episodeInfoAdapter = new EpisodeInfoAdapter(episode, series);
            viewPager.setAdapter(episodeInfoAdapter);
            tabLayout.setupWithViewPager(viewPager);

            final View playButton = findViewById(R.id.playButton);
            playButton.setOnClickListener(this);

            final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
            final MaterialButton downloadVideoButton = findViewById(R.id.downloadVideoButton);
            final VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);

            // Check states come from stored data, so reopening the screen shows a finished
            // download, a watch-later entry and a like as checked.
            if (videoDownloadManager.isProgressiveEpisodeTrackCached(episodeID)) {
                buttonGroup.check(R.id.downloadVideoButton);
            }

            downloadVideoButton.setOnClickListener(this);
            findViewById(R.id.directDownloadButton).setOnClickListener(this);
            findViewById(R.id.downloadMenuButton).setOnClickListener(this);

            final WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);

            if (watchLaterEntryManager.watchLaterRecordExistsForEpisode(episodeID)) {
                buttonGroup.check(R.id.watchLaterButton);
            }

            final VideoLikeManager videoLikeManager = new VideoLikeManager(this);

            if (videoLikeManager.isEpisodeLikedByUser(episodeID)) {
                buttonGroup.check(R.id.likeButton);
            }

            findViewById(R.id.watchLaterButton).setOnClickListener(this);
            findViewById(R.id.likeButton).setOnClickListener(this);
            findViewById(R.id.shareButton).setOnClickListener(this);

            // On devices where picture-in-picture is unavailable, the button is hidden rather than
            // left without a listener.
            if (MovieUtility.isPIPModeAvailable(this)) {
                findViewById(R.id.pipButton).setOnClickListener(this);
            } else {
                findViewById(R.id.pipButton).setVisibility(View.GONE);
            }

            // Runs after the buttons are set up, because for a paused or queued download it
            // updates the progress layer and download button at once.
            initDownloadMonitor();

            movieLayer.scrollTo(0, 0);

            final boolean shouldWatchVideo = intent.getBooleanExtra("watch", false);

            // Set by onWatchEpisodeClicked: the player opens straight away, and this screen stays
            // beneath it.
            if (shouldWatchVideo) {
                final Intent intent1 = new Intent(this, FullScreenEpisodePlayer.class)
                        .putExtra("series.episode", episodeID)
                        .putExtra("series", seriesID);

                overridePendingTransition(0, 0);
                startActivity(intent1);
                overridePendingTransition(0, 0);
            }

            final boolean isConnected = MovieUtility.isActiveConnectionAvailable(this);

            // Offline, the banner view is hidden instead of requesting an ad.
            if (isConnected) {
                MovieUtility.renderCustomBannerAd(this);
            } else {
                final View adView = findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
            }

            final RealmList<VideoFile> files = episode.getFiles();
            boolean validSize = true;

            // A single file with a size of 0 or less is enough to refresh the episode's whole file
            // list from the server.
            for (VideoFile file : files) {
                if (file.getFileSize() <= 0) {
                    validSize = false;
                    break;
                }
            }

            if (!validSize) {
                updateEpisodeVideoFiles(episode);
            }

            final MaterialButton rateButton = findViewById(R.id.rateButton);
            rateButton.setOnClickListener(this);

            final AppCompatRatingBar ratingBar = findViewById(R.id.videoRating);

            if (episode.getRatingCount() > 0) {
                final float rating = episode.getAvgRating();
                // The bar has one star more than the integer part of the average, so a 3.6 average
                // shows 3.6 filled out of 4 stars.
                ratingBar.setNumStars(Double.valueOf(rating).intValue() + 1);
                ratingBar.setRating(rating);
            } else {
                ratingBar.setVisibility(View.GONE);
            }

        } catch (final Throwable t) {
            onError(t);
        }
    }

    /**
     * Asks "get-video-stats" for the episode's file details with a listener of its own, so a
     * failure is only logged instead of replacing the screen with the error layer. The reply is
     * parsed and stored on a new thread, and the screen is not rendered again afterwards.
     */
    private void updateEpisodeVideoFiles(final Episode episode) {
        final AppSessionEventListener listener = new AppSessionEventListener() {
            @Override
            public void onError(Throwable throwable) {
                if (MovieUtility.logAnalytics(EpisodeDetailsScreen.this)) {
                    final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(EpisodeDetailsScreen.this);
                    analyticsUtility.logError(throwable);
                }
                LogUtil.e("Movies.EpisodeDetailsScreen.updateEpisodeVideoFiles.onError", throwable.getMessage(), throwable);
            }

            @Override
            public void onResponse(byte[] response) {
                final Thread t = new Thread(() -> parseEpisodeVideoFilesResponse(response, episode));
                t.start();
            }
        };

        final ApiParameters apiParameters = new ApiParameters().put("episode", episode.getEpisodeID());

        final MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        final AppSession session = moviesApplication.getAppSession();

        session.serviceCall("get-video-stats", apiParameters, listener);
    }

    /**
     * Runs off the UI thread. Parse or store failures are logged, and reported when analytics
     * logging is enabled, but nothing on screen changes.
     */
    private void parseEpisodeVideoFilesResponse(final byte[] response, final Episode episode) {
        try {
            SeriesManager.updateEpisodeFiles(MovieUtility.parseVideoFilesResponse(response), episode.getEpisodeID());
        } catch (final Throwable t) {
            if (MovieUtility.logAnalytics(EpisodeDetailsScreen.this)) {
                final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(EpisodeDetailsScreen.this);
                analyticsUtility.logError(t);
            }
            LogUtil.e("Movies.EpisodeDetailsScreen.parseMovieVideoFilesResponse", t.getMessage(), t);
        }
    }

    /**
     * Restores and then follows the episode's download progress. Known downloads under the same
     * ID, compared trimmed and ignoring case, that are stopped or queued get a progress update at
     * once; running downloads are updated by broadcasts. Two receivers are then registered with
     * LocalBroadcastManager: one on the download ID for progress, completion and cancellation, one
     * on "download-error-" plus the ID.
     */
    private void initDownloadMonitor() {
        final Intent intent = getIntent();
        final int episodeID = intent.getIntExtra("series.episode", 0);
        final String downloadID = "EPI-" + episodeID;

        final DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(this);
        final List<Download> currentDownloads = downloadManager.getCurrentDownloads();

        for (Download download : currentDownloads) {
            if (download.request.id.trim().equalsIgnoreCase(downloadID.trim())) {
                if (!download.isTerminalState()) {
                    if (download.state == Download.STATE_STOPPED || download.state == Download.STATE_QUEUED) {
                        final long downloadedBytes = download.getBytesDownloaded();
                        final long totalBytes = download.contentLength;
                        updateDownloadProgress(download.getPercentDownloaded(),
                                totalBytes, downloadedBytes, download.startTimeMs, download.updateTimeMs, download.state);
                    }
                }
            }
        }

        downloadMonitor = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A "cancelled" flag wins over "complete"; with neither set, the broadcast is read
                // as a progress report. Missing times default to 1 and 2, and a missing state
                // counts as downloading.
                final boolean isDownloadCompleted = intent.getBooleanExtra("complete", false);
                final boolean isDownloadCancelled = intent.getBooleanExtra("cancelled", false);

                if (isDownloadCancelled) {
                    onDownloadCancelled();
                } else {
                    if (!isDownloadCompleted) {
                        final long downloaded = intent.getLongExtra("downloaded", 0);
                        final long total = intent.getLongExtra("total", 0);
                        final float percent = intent.getFloatExtra("percent", 0);
                        final long starttime = intent.getLongExtra("starttime", 1);
                        final long updatetime = intent.getLongExtra("updatetime", 2);
                        final int downloadstate = intent.getIntExtra("downloadstate", Download.STATE_DOWNLOADING);

                        updateDownloadProgress(percent, total, downloaded, starttime, updatetime, downloadstate);
                    } else {
                        onDownloadCompleted();
                    }
                }
            }
        };

        final IntentFilter filter = new IntentFilter(downloadID);
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

        localBroadcastManager.registerReceiver(downloadMonitor, filter);

        downloadErrorReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The error travels as a Serializable extra and is cast to Exception before
                // logging.
                final Exception error = (Exception) intent.getSerializableExtra("error");
                if (MovieUtility.logAnalytics(EpisodeDetailsScreen.this)) {
                    final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(EpisodeDetailsScreen.this);
                    analyticsUtility.logError(error);
                }
                LogUtil.e("Movies.EpisodeDetailsScreen.downloadErrorReceiver.onReceive", error.getMessage(), error);
                // Each error broadcast starts the download again, up to one retry per server; a
                // direct stream moves on to the next domain through urlForDownloadStream.
                retryDownload();
            }
        };

        final String errorAction = String.format(Locale.US, "download-error-%s", downloadID);
        final IntentFilter filter2 = new IntentFilter(errorAction);

        localBroadcastManager.registerReceiver(downloadErrorReceiver, filter2);
    }

    /**
     * Repeats a failed download. It reuses the quality saved by downloadDirectStream, or the
     * highest resolution when none was saved. The retry count, reset to 0 by downloadVideo, is
     * compared with the TV domain count: with three domains, counts 0, 1 and 2 retry, and the
     * fourth error stops. HLS episodes are prepared again from the start; others go back through
     * downloadDirectStream.
     */
    private void retryDownload() {
        final Intent intent = getIntent();
        final int episodeID = intent.getIntExtra("series.episode", 0);
        final SeriesManager seriesManager = new SeriesManager(this);
        final Episode episode = seriesManager.getEpisodeByID(episodeID);
        VideoFile file = (VideoFile) intent.getSerializableExtra("download_resolution");

        if (file == null) {
            file = episode.getHighestResolution();
        }

        // A download the user started is retried at most once per server.
        final int retryCount = intent.getIntExtra("download_retry_count", 0);
        if (retryCount >= ((MoviesApplication) getApplication()).getAppSession().getTvDomains().size()) {
            LogUtil.e("Movies.EpisodeDetailsScreen.retryDownload", "Download failed on every server");
            return;
        }
        intent.putExtra("download_retry_count", retryCount + 1);

        LogUtil.e("Movies.EpisodeDetailsScreen.retryDownload", "Download failed. Trying next server...");

        // Type 2 is the HLS stream, whose download request must come from a fresh DownloadHelper
        // preparation.
        if (episode.getStreamingType() == 2) {
            downloadHLSStream(episode);
            return;
        }

        downloadDirectStream(episode, file);
    }

    /**
     * Hides the progress layer and shows the download button enabled and checked, the same state
     * renderEpisodeDetails gives a cached track.
     */
    private void onDownloadCompleted() {
        final LinearLayout downloadProgressLayer = findViewById(R.id.downloadProgressLayer);
        final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
        final MaterialButton downloadVideoButton = findViewById(R.id.downloadVideoButton);

        downloadProgressLayer.setVisibility(View.GONE);
        downloadVideoButton.setVisibility(View.VISIBLE);
        downloadVideoButton.setEnabled(true);
        buttonGroup.check(R.id.downloadVideoButton);
    }

    /**
     * Shared by the stored-download check in initDownloadMonitor and by every progress broadcast,
     * so it must accept both paused and running states.
     */
    private void updateDownloadProgress(float percent, long total, long downloaded,
                                        long starttime, long updatetime, int downloadstate) {
        final int percentInt = (int) percent;
        final long millis = ((updatetime - starttime) * (total - downloaded)) / ((1 + downloaded) * 1000);
        final String mediaSize = Formatter.formatFileSize(this, total);
        final String downloadedSize = Formatter.formatFileSize(this, downloaded);
        final String timeRemaining = DateUtils.formatElapsedTime(millis);

        final LinearLayout downloadProgressLayer = findViewById(R.id.downloadProgressLayer);
        final MaterialButtonToggleGroup buttonGroup = findViewById(R.id.buttonGroup);
        final MaterialButton downloadButton = findViewById(R.id.downloadVideoButton);
        final ProgressBar downloadProgressBar = findViewById(R.id.downloadProgressBar);
        final MaterialTextView videoDownloadingLabel = findViewById(R.id.downloadingVideoLabel);
        final MaterialTextView downloadProgressLabel2 = findViewById(R.id.downloadProgressLabel2);

        // Only a percentage strictly between 0 and 100 shows the progress layer. A value of 0, 100
        // or below 0 instead shows the download button checked. Stopped and queued downloads are
        // labelled as paused; every other state reads as downloading.
        if (percent > 0 && percent < 100) {
            downloadProgressLayer.setVisibility(View.VISIBLE);
            downloadProgressLabel2.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
            downloadProgressBar.setProgress(percentInt);
            // The label combines the float percentage with the downloaded and total sizes, which
            // Formatter renders in readable units.
            downloadProgressLabel2.setText(getString(R.string.downloadProgressLabel, percent, downloadedSize, mediaSize));

            if (downloadstate == Download.STATE_STOPPED || downloadstate == Download.STATE_QUEUED) {
                videoDownloadingLabel.setText(R.string.pausedVideoLabel);
            } else {
                videoDownloadingLabel.setText(R.string.downloadingVideoLabel);
            }
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            buttonGroup.check(R.id.downloadVideoButton);
        }
    }

    /**
     * Shared failure path for this screen and for the series-details call it listens to. It shows
     * only the error layer, logs the throwable, and reports it when analytics logging is enabled.
     * The label always shows the generic error text, not the throwable's message.
     */
    @Override
    public void onError(Throwable throwable) {
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final LinearLayout errorLayer = findViewById(R.id.errorLayer);
        final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        final ScrollView movieLayer = findViewById(R.id.movieLayer);

        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        movieLayer.setVisibility(View.GONE);

        if (MovieUtility.logAnalytics(this)) {
            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logError(throwable);
        }

        LogUtil.e("Movies.EpisodeDetailsScreen.onError", throwable.getMessage(), throwable);

        final String message = throwable.getMessage();

        if (message == null || message.trim().isEmpty()) {
            throwable.toString();
        }

        final AppCompatTextView errorLabel = findViewById(R.id.errorLabel);
        errorLabel.setText(getString(R.string.genericErrorLabel));
    }

    /**
     * Shows only the loading layer, the same state fetchSeriesDetails sets before calling the
     * service.
     */
    @Override
    public void onCallInitialized() {
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final LinearLayout errorLayer = findViewById(R.id.errorLayer);
        final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        final ScrollView movieLayer = findViewById(R.id.movieLayer);

        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        movieLayer.setVisibility(View.GONE);
    }

    /**
     * First pager page: a season spinner and the episode cards of the chosen season. The adapter
     * sets series and parent directly. When the fragment manager recreates the fragment without
     * them, both are read again from the host activity and its intent. Card and watch-button
     * clicks go to the host's onClick.
     */
    public static class EpisodeListFragment extends Fragment implements AdapterView.OnItemSelectedListener {

        public Series series = null;
        private EpisodeDetailsScreen parent = null;
        private SimpleDateFormat dateFormat = null;

        /**
         * Card dates read as day, full month name and year.
         */
        public EpisodeListFragment() {
            this.dateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.US);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.episodes_list_fragment, container, false);
        }

        /**
         * Fills the season spinner and selects the season that contains the screen's episode. The
         * episode cards are built in onItemSelected once the spinner reports a selection. If no
         * season matches, the loop selects nothing.
         */
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            final AppCompatSpinner spinner = view.findViewById(R.id.seasonsDropdown);
            final Intent parentIntent;

            if (this.parent == null) {
                this.parent = (EpisodeDetailsScreen) requireActivity();
            }

            parentIntent = this.parent.getIntent();
            final SeriesManager seriesManager = new SeriesManager(this.parent);

            if (this.series == null) {
                final int seriesID = parentIntent.getIntExtra("series", 0);
                this.series = seriesManager.getSeriesFromID(seriesID);
            }

            final RealmList<Season> seasons = this.series.getSeasons();

            spinner.setAdapter(new SeasonsAdapter(seasons));
            spinner.setOnItemSelectedListener(this);

            // The season ID of the screen's own episode decides which spinner entry is selected.
            final int seasonID = seriesManager.getEpisodeByID(parentIntent.getIntExtra("series.episode", 0)).getSeasonID();

            for (int c = 0, count = spinner.getCount(); c < count; c++) {
                final Season season1 = (Season) spinner.getItemAtPosition(c);

                if (season1.getSeasonID() == seasonID) {
                    spinner.setSelection(c, true);
                    break;
                }
            }
        }

        /**
         * Rebuilds the card list for the newly chosen season.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            final Season season = (Season) parent.getItemAtPosition(position);
            final List<Episode> episodes = season.getEpisodes();
            renderEpisodesList(episodes);
        }

        /**
         * Clears and rebuilds the cards. Each card waits for its first layout so its preview width
         * is known; the listener removes itself, so each card renders once.
         */
        private void renderEpisodesList(final List<Episode> episodes) {
            final View mainView = requireView();
            final LinearLayout episodesList = mainView.findViewById(R.id.episodesList);

            episodesList.removeAllViews();

            final LayoutInflater inflater = LayoutInflater.from(requireContext());

            for (final Episode episode : episodes) {
                final View itemView = inflater.inflate(R.layout.episode_list_item, episodesList, false);
                final LinearLayout previewLayer = itemView.findViewById(R.id.previewLayer);

                final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        previewLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        final int width = previewLayer.getWidth();

                        renderEpisode(episode, itemView, width);
                    }
                };

                previewLayer.getViewTreeObserver().addOnGlobalLayoutListener(listener);

                episodesList.addView(itemView);
            }
        }

        /**
         * Fills one card once its width is known. The card carries the episode ID for
         * onEpisodeClicked, and the watch button carries the Episode for onWatchEpisodeClicked.
         * The screen's own episode is shown pressed and checked. Drawing stops there once the host
         * is destroyed or finishing.
         */
        private void renderEpisode(final Episode episode, final View itemView, final int maxWidth) {
            if (this.parent == null) {
                this.parent = (EpisodeDetailsScreen) requireActivity();
            }

            final MaterialCardView materialCardView = itemView.findViewById(R.id.episodeItem);
            final AppCompatImageView imageView = itemView.findViewById(R.id.episodeImage);
            final MaterialTextView episodeTitleLabel = itemView.findViewById(R.id.episodeTitleLabel);
            final MaterialTextView episodePlotLabel = itemView.findViewById(R.id.episodePlotLabel);
            final Chip episodeNumberLabel = itemView.findViewById(R.id.episodeNumberLabel);
            final Chip episodeDateLabel = itemView.findViewById(R.id.episodeDateLabel);
            final MaterialButton watchNow = itemView.findViewById(R.id.watchButton);

            episodeNumberLabel.setCheckable(false);
            episodeDateLabel.setCheckable(false);

            materialCardView.setTag(episode.getEpisodeID());
            materialCardView.setOnClickListener(this.parent);

            final int episodeID = episode.getEpisodeID();
            final int selectedEpisodeID = this.parent.getIntent().getIntExtra("series.episode", 0);

            materialCardView.setCheckable(false);

            if (selectedEpisodeID == episodeID) {
                materialCardView.setPressed(true);
                materialCardView.setChecked(true);
            }

            if (this.parent.isDestroyed()) {
                return;
            }

            if (this.parent.isFinishing()) {
                return;
            }

            // The card height is 13/10 of the preview width plus the watch button's height: a
            // 300-pixel width gives 390 pixels plus the button.
            final int height = ((maxWidth * 13) / 10);

            MovieUtility.renderPreview(episode, imageView, maxWidth, getActivity());

            final ViewGroup.LayoutParams layoutParams = materialCardView.getLayoutParams();

            final int totalHeight = height + watchNow.getHeight();

            layoutParams.height = totalHeight;
            materialCardView.setLayoutParams(layoutParams);

            episodeTitleLabel.setText(episode.getEpisodeTitle());
            episodePlotLabel.setText(episode.getEpisodePlot());

            final int episodeNumber = episode.getEpisodeNumber();
            // Number and date share one chip, so the separate date chip is hidden.
            final String episodeNumberText = String.format(Locale.US, "Episode %d - %s", episodeNumber, this.dateFormat.format(episode.getEpisodeDate()));

            episodeNumberLabel.setText(episodeNumberText);
            episodeDateLabel.setVisibility(View.GONE);

            watchNow.setTag(episode);
            watchNow.setOnClickListener(this.parent);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        /**
         * Shows season names in both the closed spinner and its dropdown, using one row layout and
         * reusing recycled rows.
         */
        private class SeasonsAdapter extends ArrayAdapter<Season> {
            private List<Season> seasons = null;
            private LayoutInflater inflater = null;

            private SeasonsAdapter(List<Season> seasons) {
                super(requireActivity(), R.layout.series_season_item, R.id.stringItem, seasons);
                this.seasons = seasons;
                this.inflater = LayoutInflater.from(requireActivity());
            }

            @Override
            public int getCount() {
                return seasons.size();
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.series_season_item, parent, false);
                }

                final MaterialTextView seasonLabel = convertView.findViewById(R.id.stringItem);
                seasonLabel.setText(this.seasons.get(position).getSeasonName());

                return convertView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getDropDownView(position, convertView, parent);
            }

            @Override
            public int getItemViewType(int position) {
                // A single view type lets any recycled row be reused for any position.
                return 1;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }
        }
    }

    /**
     * Second pager page. It reuses the movie details layout, hides the rows that have no episode
     * data, and fills cast and director from the episode. After recreation by the fragment
     * manager, the host and episode are looked up again from the activity and its intent.
     */
    public static class EpisodeDetailsFragment extends Fragment {

        private EpisodeDetailsScreen parent = null;
        private Series series = null;
        private Episode episode = null;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.movie_details_details_screen, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // Tags, franchise, recognition and IMDb rows belong to the shared layout but have no
            // episode data behind them, so they are hidden.
            view.findViewById(R.id.tagsLabel).setVisibility(View.GONE);
            view.findViewById(R.id.tagsGroup).setVisibility(View.GONE);
            view.findViewById(R.id.tagsDivider).setVisibility(View.GONE);
            view.findViewById(R.id.franchiseDivider).setVisibility(View.GONE);
            view.findViewById(R.id.movieFranchiseLabel).setVisibility(View.GONE);
            view.findViewById(R.id.movieFranchiseValueLabel).setVisibility(View.GONE);
            view.findViewById(R.id.recognitionDivider).setVisibility(View.GONE);
            view.findViewById(R.id.movieRecognitionLabel).setVisibility(View.GONE);
            view.findViewById(R.id.movieRecognitionValueLabel).setVisibility(View.GONE);
            view.findViewById(R.id.imdbLinkDivider).setVisibility(View.GONE);
            view.findViewById(R.id.imdbLinkButton).setVisibility(View.GONE);

            if (this.parent == null) {
                this.parent = (EpisodeDetailsScreen) requireActivity();
            }

            if (this.episode == null) {
                final SeriesManager seriesManager = new SeriesManager(this.parent);
                final int episodeID = parent.getIntent().getIntExtra("series.episode", 0);
                this.episode = seriesManager.getEpisodeByID(episodeID);
            }

            ((MaterialTextView) view.findViewById(R.id.movieCastLabel)).setTypeface(((EpisodeDetailsScreen) this.parent).boldFont);
            ((MaterialTextView) view.findViewById(R.id.movieCastValueLabel)).setText(this.episode.getEpisodeStarCast());
            ((MaterialTextView) view.findViewById(R.id.directedByLabel)).setTypeface(((EpisodeDetailsScreen) this.parent).boldFont);
            ((MaterialTextView) view.findViewById(R.id.directedByValueLabel)).setText(this.episode.getEpisodeDirector());
        }
    }

    /**
     * Two-page adapter: position 0 is the episode list and 1 the details, and any other position
     * falls back to the details page. Only the current fragment is resumed. Each getItem call
     * builds both fragments and returns one of them.
     */
    private class EpisodeInfoAdapter extends FragmentStatePagerAdapter {

        private Series series = null;
        private Episode episode = null;
        private int mCurrentPosition = -1;

        private EpisodeInfoAdapter(final Episode episode, final Series series) {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.episode = episode;
            this.series = series;
        }

        /**
         * Asks the CustomPager to measure the newly current page so the pager's height fits it.
         * The position is remembered only once the page has a view, so a page without one is
         * measured on a later call. Starting from -1 makes the first page measure too.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);

            if (position != this.mCurrentPosition) {
                final Fragment fragment = (Fragment) object;
                final CustomPager customPager = (CustomPager) container;

                if (fragment != null && fragment.getView() != null) {
                    this.mCurrentPosition = position;
                    customPager.measureCurrentView(fragment.getView());
                }
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            final EpisodeDetailsFragment fragment = new EpisodeDetailsFragment();
            fragment.episode = this.episode;
            fragment.series = this.series;
            fragment.parent = EpisodeDetailsScreen.this;

            final EpisodeListFragment fragment2 = new EpisodeListFragment();
            fragment2.parent = EpisodeDetailsScreen.this;
            fragment2.series = this.series;

            switch (position) {
                case 0:
                    return fragment2;
                case 1:
                    return fragment;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.episodesListHolderLabel);
                case 1:
                    return getString(R.string.videoDetailsLabel);
            }

            return null;
        }
    }
}
