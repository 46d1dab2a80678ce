/*
 * Plays one movie full screen with ExoPlayer, looking the movie up by the ID in the launching
 * intent and drawing its own controls over a PlayerView. Every onResume discards the previous
 * player and calls playVideo, which builds either a progressive stream rotated across the
 * session's domains (streaming type 1) or an HLS stream (type 2). Either one can be read from the
 * download cache and, while a connection is active, carries an IMA ad tag. Because recreate() and
 * player rebuilds lose field state, position, chosen file, pause and retry state go through intent
 * extras and are read back in onPlaybackStateChanged. Watch progress goes to a Realm record and
 * MoviesUtilityService.
 */
package com.pridetro.ui;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Rational;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.VideoDownload;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoStreamKeys;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.VideoDownloadManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.music.MusicPlaybackService;
import com.pridetro.session.AppSession;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.realm.Realm;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen movie player. It is its own click, seek-bar, player-event and text listener, and
 * also the Runnable that refreshes the timeline. State that must survive recreate() or a rebuild
 * is kept in intent extras: "movie", "current.playback.position" (seconds), "current.movie.track",
 * "paused", "load_balancing_index", "playback_retry_count", "ignoreOffline",
 * "desired.video.height" and "pip.mode".
 */
public class FullScreenMoviePlayer extends AppCompatActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        Player.Listener,
        Runnable {

    /**
     * Created in initialize and again in onStart when missing. onStop unbinds it and then sets it
     * to null, so null here means the activity is not bound.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * Set only once the bind completes, and cleared in onStop. playVideo can therefore pause the
     * music player only if the connection arrived before it ran.
     */
    private MusicPlaybackService playbackService = null;
    private Movie movie = null;
    /**
     * Built again by every playVideo call and released by onStop and onDestroy. The listener
     * callbacks and UI actions all read this field, and most of them check it for null first.
     */
    private SimpleExoPlayer player = null;
    /**
     * Assigned inside the AdsLoaderProvider callbacks when a media source with an ad tag is
     * created. It stays null when no ads provider was set. playVideo and onDestroy release it.
     */
    private ImaAdsLoader adsLoader = null;
    /**
     * Posts the 5-second auto-hide for the controls. onStop sets it to null and onResume creates a
     * new one.
     */
    private Handler handler = null;
    /**
     * Drives run(). Setting it to null is what ends the timeline loop, because run() only reposts
     * while it is non-null.
     */
    private Handler timeLineHandler = null;
    /**
     * Registered in onResume unless the intent carries "ignoreOffline", and unregistered in
     * onPause. A null value means it is not registered.
     */
    private BroadcastReceiver networkStateReceiver = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be applied before setContentView, or the inflated layout would keep the
        // default theme.
        if(MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }

        setContentView(R.layout.fullscreen_movie_player);

        initialize();
    }

    private void initialize() {
        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logScreenView("FullScreenMoviePlayer");
        }

        LinearLayout errorLayer = (LinearLayout) findViewById(R.id.errorLayer);
        errorLayer.setVisibility(View.GONE);
        // Only the ServiceConnection object is built here. The bind itself happens in onStart,
        // which always runs after onCreate.
        initializeServiceConnection();

        handler = new Handler();
        timeLineHandler = new Handler();

        AppCompatImageButton playButton = (AppCompatImageButton) findViewById(R.id.playButton);
        playButton.setOnClickListener(this);

        Intent intent = getIntent();

        // A missing "movie" extra gives ID 0. The lookup below then decides whether the activity
        // can continue.
        int movieID = intent.getIntExtra("movie", 0);

        // Because initialize runs again after recreate(), an unfinished watch record resets the
        // resume position every time the activity is created.
        WatchedVideoManager watchedVideoManager = new WatchedVideoManager(this);
        WatchedVideo watchedVideo = watchedVideoManager.getWatchRecordForMovie(movieID);

        if(watchedVideo != null && !watchedVideo.isWatchCompleted()) {
            long position = watchedVideo.getWatchPosition();

            // The record holds milliseconds and the extra holds whole seconds. For example,
            // 125_400 ms becomes 125, which onPlaybackStateChanged later seeks to as 125_000 ms.
            int currentPlayBackPosition = (int)(position / 1000L);
            intent.putExtra("current.playback.position", currentPlayBackPosition);
        }

        // Every control starts hidden. A tap on the surface shows them through
        // onConstraintLayoutClicked.
        playButton.setVisibility(View.GONE);

        AppCompatSeekBar seekBar = (AppCompatSeekBar) findViewById(R.id.playSeekBar);
        seekBar.setVisibility(View.GONE);
        // The listener is set here and again on each STATE_READY, so seeking works from the first
        // ready state.
        seekBar.setOnSeekBarChangeListener(this);

        LinearLayout bottomLayer = (LinearLayout) findViewById(R.id.bottomLayer);
        bottomLayer.setVisibility(View.GONE);

        AppCompatImageButton seekBackwardButton = (AppCompatImageButton) findViewById(R.id.seekBackwardButton);
        seekBackwardButton.setOnClickListener(this);
        seekBackwardButton.setVisibility(View.GONE);

        AppCompatImageButton seekForwardButton = (AppCompatImageButton) findViewById(R.id.seekForwardButton);
        seekForwardButton.setOnClickListener(this);
        seekForwardButton.setVisibility(View.GONE);

        AppCompatImageButton resolutionSelectorButton = (AppCompatImageButton) findViewById(R.id.resolutionSelectorButton);
        resolutionSelectorButton.setOnClickListener(this);

        AppCompatImageButton subTitlesButton = (AppCompatImageButton) findViewById(R.id.subTitlesButton2);
        subTitlesButton.setOnClickListener(this);

        AppCompatImageButton halfScreenButton = (AppCompatImageButton) findViewById(R.id.halfScreenButton);
        halfScreenButton.setOnClickListener(this);

        // Hides the status bar so the video uses the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        MovieManager movieManager = new MovieManager(this);
        movie = movieManager.getMovieFromID(movieID);

        // When the movie cannot be found, the activity logs, warns and finishes. Finishing inside
        // onCreate skips onStart and onResume, so playVideo never runs with a null movie.
        if(movie == null) {
            AnalyticsUtility.getInstance(this).logError(new Exception("Unable to play movie id: " + movieID));
            Toast.makeText(this,  "Unable to play movie", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        AppCompatTextView movieNameLabel = (AppCompatTextView) findViewById(R.id.movieNameLabel);
        movieNameLabel.setText(movie.getMovieName());
        movieNameLabel.setVisibility(View.GONE);
        // Run on the UI thread, this calls run() at once. That starts the timeline loop, which
        // then reposts itself through timeLineHandler.
        runOnUiThread(this);

        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.movieDetailsTopConstraintLayout);
        // Taps on the top layout reach onClick, which shows the controls or hides them.
        constraintLayout.setOnClickListener(this);

        AppCompatImageButton pipButton = (AppCompatImageButton) findViewById(R.id.pipButton);

        // The PiP button is wired only when MovieUtility reports PiP as available. Otherwise it is
        // hidden.
        if(MovieUtility.isPIPModeAvailable(this)) {
            pipButton.setOnClickListener(this);
        }
        else {
            pipButton.setVisibility(View.GONE);
        }
    }


    /**
     * Lists every file of the movie as "<height>p" and ticks the one now playing, which is the
     * "current.movie.track" extra or, when that is absent, the highest resolution. Picking an
     * entry saves the position and recreates the activity, so the new instance streams the chosen
     * file.
     */
    private void onResolutionSelectorClickedForDirectStream() {
        Intent intent = getIntent();
        VideoFile currentlyPlayingFile = (VideoFile) intent.getSerializableExtra("current.movie.track");

        if(currentlyPlayingFile == null) {
            currentlyPlayingFile = movie.getHighestResolution();
        }

        List<VideoFile> files = movie.getFiles();
        List<PowerMenuItem> menuItems = new ArrayList<>(files.size());

        for(VideoFile file : files) {
            String label = String.format(Locale.US, "%dp", file.getVideoHeight());
            // Matching uses the trimmed name of the current file, compared case-insensitively
            // against each file name as stored.
            PowerMenuItem powerMenuItem = new PowerMenuItem(label, currentlyPlayingFile.getFileName().trim().equalsIgnoreCase(file.getFileName()));
            powerMenuItem.setTag(file);

            if(currentlyPlayingFile.getFileName().trim().equalsIgnoreCase(file.getFileName())) {
                powerMenuItem.setIcon(R.drawable.menu_checkbox_white);
            }

            menuItems.add(powerMenuItem);
        }

        // With the dark theme both the menu and its background are black. Otherwise both use
        // colorPrimary.
        int positive;

        if(MovieUtility.isDarkThemeEnabled(this)) {
            positive = ContextCompat.getColor(this, R.color.black);
        }
        else {
            positive = ContextCompat.getColor(this, R.color.colorPrimary);
        }

        int backgroundColor = ContextCompat.getColor(this, R.color.black);

        if(!MovieUtility.isDarkThemeEnabled(this)) {
            backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        }

        final PowerMenu powerMenu = new PowerMenu.Builder(this)
                .setLifecycleOwner(this)
                .addItemList(menuItems)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(Color.WHITE)
                .setTextGravity(Gravity.START)
                .setTextSize(16)
                .setTextTypeface(MovieUtility.getDefaultFont(this))
                .setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setSelectedMenuColor(positive)
                .setMenuColor(positive)
                .setAutoDismiss(true)
                .setBackgroundColor(backgroundColor)
                .build();

        powerMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int i, PowerMenuItem powerMenuItem) {
                VideoFile file = (VideoFile) powerMenuItem.getTag();

                // Only the tapped item stays marked selected, before the track switch recreates
                // the activity.
                for(PowerMenuItem item : powerMenu.getItemList()) {
                    item.setIsSelected(false);
                }

                powerMenuItem.setIsSelected(true);
                selectVideoTrackForDirectStream(file);
            }
        });

        powerMenu.showAtLocation(findViewById(R.id.resolutionSelectorButton), Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
    }

    /**
     * Does nothing until a player exists, because both the position and the duration come from it.
     */
    private void selectVideoTrackForDirectStream(VideoFile selectedFile) {
        if(player == null) {
            return;
        }

        long videoDuration = player.getContentDuration();
        long playBackPosition = player.getContentPosition();
        // Converting to whole seconds drops the fraction. For example, 93_750 ms is stored as 93,
        // so playback resumes at 93_000 ms.
        playBackPosition = playBackPosition / 1000L;

        Intent intent = getIntent();
        int currentPlayBackPosition = (int)playBackPosition;
        intent.putExtra("current.playback.position", currentPlayBackPosition);
        intent.putExtra("current.movie.track", selectedFile);
        // The record is written with the same position before recreate(). The next initialize
        // reads this record and puts the same seconds back into the extra.
        updateWatchedVideoEntry(videoDuration, player.getContentPosition());
        // recreate() runs the full lifecycle again. onResume then calls playVideo, which picks up
        // the new "current.movie.track" extra.
        recreate();
    }

    /**
     * Skips ahead 10 seconds, clamped to the duration. For example, 95 s in a 100 s video gives
     * 105 s, which is clamped to 100 s.
     */
    private void onSeekForward() {
        if(player != null) {
            long duration = player.getDuration();
            long position = player.getCurrentPosition();

            position += 10_000L;

            if(position > duration) {
                position = duration;
            }

            player.seekTo(position);
        }
    }

    /**
     * Skips back 10 seconds, clamped to zero. For example, 4 s gives -6 s, which becomes 0.
     */
    private void onSeekBackward() {
        if(player != null) {
            long position = player.getCurrentPosition();
            position -= 10_000L;

            if(position <= 0) {
                position = 0;
            }

            player.seekTo(position);
        }
    }

    /**
     * Flips the "paused" extra in step with playWhenReady. The next STATE_READY reapplies this
     * flag, so it has to match what the user chose.
     */
    private void onPlayOrPauseClicked() {
        Intent intent = getIntent();
        boolean paused = !intent.getBooleanExtra("paused", false);
        intent.putExtra("paused", paused);
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    /**
     * Once playback has ended, a tap hides every control. Otherwise it shows them, shows the
     * subtitle button only when text tracks exist, and schedules all of them to hide again after 5
     * seconds.
     */
    private void onConstraintLayoutClicked() {
        if(player != null && player.getPlaybackState() == Player.STATE_ENDED) {
            findViewById(R.id.playButton).setVisibility(View.GONE);
            findViewById(R.id.playSeekBar).setVisibility(View.GONE);
            findViewById(R.id.bottomLayer).setVisibility(View.GONE);
            findViewById(R.id.seekBackwardButton).setVisibility(View.GONE);
            findViewById(R.id.seekForwardButton).setVisibility(View.GONE);
            findViewById(R.id.movieNameLabel).setVisibility(View.GONE);
            return;
        }

        findViewById(R.id.playButton).setVisibility(View.VISIBLE);
        findViewById(R.id.playSeekBar).setVisibility(View.VISIBLE);
        findViewById(R.id.bottomLayer).setVisibility(View.VISIBLE);
        findViewById(R.id.seekBackwardButton).setVisibility(View.VISIBLE);
        findViewById(R.id.seekForwardButton).setVisibility(View.VISIBLE);
        findViewById(R.id.movieNameLabel).setVisibility(View.VISIBLE);

        List<String> subtitles = null;

        // getSubTitleLanguages dereferences the player. Any failure, such as no player yet, is
        // treated as having no subtitles.
        try {
            subtitles = getSubTitleLanguages();
        }
        catch (Throwable t) {
            subtitles = null;
        }

        if(subtitles == null || subtitles.size() == 0) {
            findViewById(R.id.subTitlesButton2).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.subTitlesButton2).setVisibility(View.VISIBLE);
        }

        Runnable runnable = () -> {
            findViewById(R.id.playButton).setVisibility(View.GONE);
            findViewById(R.id.playSeekBar).setVisibility(View.GONE);
            findViewById(R.id.bottomLayer).setVisibility(View.GONE);
            findViewById(R.id.seekBackwardButton).setVisibility(View.GONE);
            findViewById(R.id.seekForwardButton).setVisibility(View.GONE);
            findViewById(R.id.movieNameLabel).setVisibility(View.GONE);
            findViewById(R.id.subTitlesButton2).setVisibility(View.GONE);
        };

        // Removing earlier posts means each tap restarts the 5-second countdown instead of an
        // older hide firing early.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, 5000L);
    }

    /**
     * Releases any existing player and ads loader so only one player exists at a time. It then
     * pauses the bound music player and refreshes its media notification before starting the
     * movie.
     */
    private void playVideo() {
        if(player != null) {
            if(player.isPlayingAd() || player.isPlaying()) {
                player.stop();
            }

            player.release();
            player = null;
        }

        if(adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }

        if(playbackService != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            if(player != null) {
                if(player.isPlaying()) {
                    player.pause();
                }

                MusicSong song = playbackService.getCurrentPlayingSong();

                if(song != null) {
                    // The notification is refreshed after the pause, so it reflects the paused
                    // song.
                    playbackService.notifyMediaSessionNotificationForSong(song);
                }
            }
        }

        // Type 1 is a direct progressive stream and type 2 is HLS. Any other value leaves no
        // player built.
        int streamingType = movie.getStreamingType();

        if(streamingType == 1) {
            directStream();
        }
        else if(streamingType == 2) {
            hlsStream();
        }
    }

    /**
     * Plays the downloaded file straight from the download cache, with no ad tag and no resolution
     * choice. It is called only from inside directStream's try block, so a failure here, including
     * a missing download record, reaches onError.
     */
    private void playInOfflineMode() {
        Intent intent = getIntent();

        DataSource.Factory factory = MovieUtility.defaultPlayerFactory();
        int movieID = intent.getIntExtra("movie", 0);
        VideoDownloadManager downloadManager = new VideoDownloadManager(this);
        VideoDownload videoDownload = downloadManager.getVideoDownloadForMovie(movieID);

        PlayerView playerView = (PlayerView) findViewById(R.id.playerView);

        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
        // Extension renderers may be used when present, indexed after the core renderers.
        defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

        // The selector may go past audio, video and renderer limits when nothing fits them. It
        // sizes video to the physical display, without following orientation changes.
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setExceedAudioConstraintsIfNecessary(true)
                .setExceedVideoConstraintsIfNecessary(true)
                .setExceedRendererCapabilitiesIfNecessary(true)
                .setViewportSizeToPhysicalDisplaySize(this, false).build());

        Uri uri = Uri.parse(videoDownload.getUri());

        // WAKE_MODE_NETWORK keeps the wake and Wi-Fi locks held during playback. Lazy preparation
        // delays loading a source until it is needed.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, defaultRenderersFactory)
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .setTrackSelector(trackSelector)
                .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                .setUseLazyPreparation(true);

        MediaItem mediaItem = MediaItem.fromUri(uri);
        SimpleCache cache = MovieUtility.getDefaultDownloadCache(this);

        // With a null write sink the cache is only read from, never written to. Data missing from
        // the cache comes from the upstream factory.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(factory)
                .setCacheWriteDataSinkFactory(null);

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory);
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);

        // The player gets the same factory that built the media source, so any later sources it
        // creates also read from the cache.
        builder = builder.setMediaSourceFactory(mediaSourceFactory);

        AppCompatImageButton resolutionSelectorButton = (AppCompatImageButton) findViewById(R.id.resolutionSelectorButton);
        resolutionSelectorButton.setVisibility(View.GONE);

        player = builder.build();
        player.addListener(this);
        player.setMediaSource(mediaSource);

        playerView.setPlayer(player);
        playerView.hideController();
        // The built-in controller is turned off, because the layout's own buttons and seek bar
        // drive the player.
        playerView.setUseController(false);

        SubtitleView subtitleView = playerView.getSubtitleView();
        // Subtitles use a fixed 19.5sp bold white text, with no background, window or edge.
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 19.5f);

        CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(Color.WHITE
                , Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, MovieUtility.getBoldFont(this));

        subtitleView.setStyle(captionStyleCompat);

        // Playback starts from the beginning. The seek to the saved position waits for STATE_READY
        // in onPlaybackStateChanged.
        player.prepare();
        player.play();

    }

    /**
     * Builds the same plain path as nextURLForDirectStream, which is the decrypted movie path
     * followed by the current file name. It then encrypts that path with MovieUtility.encryptCBC,
     * using the shared streaming secret and the caller's header. When the application holds no
     * session, the default session is used.
     */
    private String getEncryptedPathForHeader(byte[] header) throws Throwable {
        MoviesApplication application = (MoviesApplication) getApplication();
        AppSession appSession = application.getAppSession();

        if (appSession == null) {
            appSession = AppSession.getDefaultSession();
        }

        Intent intent = getIntent();
        VideoFile currentlyPlayingFile = (VideoFile) intent.getSerializableExtra("current.movie.track");

        if (currentlyPlayingFile == null) {
            currentlyPlayingFile = movie.getHighestResolution();
        }

        String path = movie.getVideoPath();
        String plain = appSession.decryptShared(path);
        plain += currentlyPlayingFile.getFileName();
        String encrypted = plain;
        byte[] secret = MovieUtility.getSharedSecretForStreaming();

        return MovieUtility.encryptCBC(encrypted, secret, header);
    }

    /**
     * Builds the player for a progressive stream. The source is either the next load-balanced URL
     * with an ad tag, or the cached download when isProgressiveMovieTrackCached says it is
     * present. Any exception while building leads to onError, which replaces the playback layer
     * with the error layer.
     */
    private void directStream() {
        try {
            DataSource.Factory factory = MovieUtility.defaultPlayerFactory();
            Intent intent = getIntent();

            // The "ignoreOffline" extra sends playback to the downloaded copy without building a
            // network URL.
            if (intent.hasExtra("ignoreOffline")) {
                playInOfflineMode();
                return;
            }

            // Each call moves "load_balancing_index" forward by one. A rebuild from onPlayerError
            // therefore asks the next domain.
            String url = nextURLForDirectStream();

            LogUtil.d("Movies.FullScreenMoviePlayer.directStream", "Loading url: " + url);

            int movieID = intent.getIntExtra("movie", 0);
            VideoDownloadManager downloadManager = new VideoDownloadManager(this);
            boolean canPlayFromCache = downloadManager.isProgressiveMovieTrackCached(movieID);
            PlayerView playerView = (PlayerView) findViewById(R.id.playerView);

            DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
            defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setExceedAudioConstraintsIfNecessary(true)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setExceedRendererCapabilitiesIfNecessary(true)
                    .setViewportSizeToPhysicalDisplaySize(this, false)
                    .build()
            );

            Uri uri = Uri.parse(url);

            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, defaultRenderersFactory)
                    .setWakeMode(C.WAKE_MODE_NETWORK)
                    .setTrackSelector(trackSelector)
                    .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                    .setUseLazyPreparation(true);

            DefaultMediaSourceFactory mediaSourceFactory = null;
            MediaSource mediaSource;
            MediaItem mediaItem = MediaItem.fromUri(uri);
            // The ad tag comes from the "VAST_AD_URL" config value.
            String vastAd = MovieUtility.getStringConfig("VAST_AD_URL");
            Uri adTagUri = Uri.parse(vastAd);
            DefaultMediaSourceFactory.AdsLoaderProvider adsLoaderProvider = null;

            // Without a connection the provider stays null, so no ImaAdsLoader is created and
            // adsLoader keeps the null set by playVideo.
            if(MovieUtility.isActiveConnectionAvailable(this)) {
                // The factory calls this when it builds a source for an item with an ad tag.
                // Keeping the loader in the field lets the code below hand it the player, and lets
                // playVideo or onDestroy release it. The preroll plays even when playback resumes
                // past position zero.
                adsLoaderProvider = new DefaultMediaSourceFactory.AdsLoaderProvider() {
                    @Override
                    public AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
                        adsLoader = new ImaAdsLoader.Builder(FullScreenMoviePlayer.this)
                                .setPlayAdBeforeStartPosition(true)
                                .build();

                        return adsLoader;
                    }
                };
            }

            if (!canPlayFromCache) {
                MediaItem mediaItem1 = mediaItem.buildUpon()
                        .setAdTagUri(adTagUri)
                        .build();

                mediaSourceFactory = new DefaultMediaSourceFactory(this)
                        .setAdsLoaderProvider(adsLoaderProvider)
                        .setAdViewProvider(playerView);

                // Building the source here runs the ads provider. adsLoader is therefore set
                // before the setPlayer check below.
                mediaSource = mediaSourceFactory.createMediaSource(mediaItem1);
                builder = builder.setMediaSourceFactory(mediaSourceFactory);
            } else {
                LogUtil.d("Movies.FullScreenMoviePlayer.directStream", "Playing from cached source");

                SimpleCache cache = MovieUtility.getDefaultDownloadCache(this);
                VideoDownload videoDownload = downloadManager.getVideoDownloadForMovie(movieID);

                if (videoDownload == null) {
                    // The cache reports the track as present but the download record is missing.
                    // The exception leads to onError.
                    throw new RuntimeException("Invalid download");
                }

                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(factory)
                        .setCacheWriteDataSinkFactory(null);

                mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory);

                // In the cached case, ads are added only while online. The factory and the media
                // item are checked separately.
                if(MovieUtility.isActiveConnectionAvailable(this)) {
                    mediaSourceFactory = mediaSourceFactory.setAdsLoaderProvider(adsLoaderProvider);
                    mediaSourceFactory.setAdViewProvider(playerView);
                }

                MediaItem mediaItem1 = MediaItem.fromUri(videoDownload.getUri());

                if(MovieUtility.isActiveConnectionAvailable(this)) {
                    mediaItem1 = mediaItem1.buildUpon().setAdTagUri(adTagUri).build();
                }

                mediaSource = mediaSourceFactory.createMediaSource(mediaItem1);
                builder = builder.setMediaSourceFactory(mediaSourceFactory);

                AppCompatImageButton resolutionSelectorButton = (AppCompatImageButton) findViewById(R.id.resolutionSelectorButton);
                // A cached download offers a single file, so the resolution menu is hidden.
                resolutionSelectorButton.setVisibility(View.GONE);
            }

            player = builder.build();
            player.addListener(this);
            player.setMediaSource(mediaSource);

            playerView.setPlayer(player);
            playerView.hideController();
            playerView.setUseController(false);

            // The ads loader needs the player before prepare(), or the ad cannot be inserted into
            // this playback.
            if(adsLoader != null) {
                adsLoader.setPlayer(player);
            }

            SubtitleView subtitleView = playerView.getSubtitleView();
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 19.5f);

            CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(Color.WHITE
                    , Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, MovieUtility.getBoldFont(this));

            subtitleView.setStyle(captionStyleCompat);

            player.prepare();
            player.play();

        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * Builds the player for the movie's HLS URL. Unlike directStream it does not rotate domains,
     * so a retry reloads the same URL. When the HLS download is cached, the item points at the
     * download and carries the stored stream keys, so only the downloaded renditions are
     * requested.
     */
    private void hlsStream() {
        try {
            Intent intent = getIntent();
            int movieID = intent.getIntExtra("movie", 0);

            String url = movie.getHlsURL();
            LogUtil.d("Movies.FullScreenMoviePlayer.hlsStream", "Loading url: " + url);

            VideoDownloadManager downloadManager = new VideoDownloadManager(this);
            boolean canPlayFromCache = downloadManager.isProgressiveMovieTrackCached(movieID);
            PlayerView playerView = (PlayerView) findViewById(R.id.playerView);

            DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
            defaultRenderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setExceedAudioConstraintsIfNecessary(true)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setExceedRendererCapabilitiesIfNecessary(true)
                    .setViewportSizeToPhysicalDisplaySize(this, false)
                    .build()
            );

            Uri uri = Uri.parse(url);

            MediaItem mediaItem = MediaItem.fromUri(uri);
            MediaItem mediaItem1 = null;
            DefaultMediaSourceFactory mediaSourceFactory = null;
            String vastAd = "https://ads.vast.example/ads/vast-ads/index.xml";
            Uri adTagUri = Uri.parse(vastAd);
            DefaultMediaSourceFactory.AdsLoaderProvider adsLoaderProvider = null;

            if(MovieUtility.isActiveConnectionAvailable(this)) {
                adsLoaderProvider = new DefaultMediaSourceFactory.AdsLoaderProvider() {
                    @Override
                    public AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
                        adsLoader = new ImaAdsLoader.Builder(FullScreenMoviePlayer.this)
                                .setPlayAdBeforeStartPosition(true)
                                .build();

                        return adsLoader;
                    }
                };
            }

            // Not cached: the network item carries the ad tag, and the factory gets the ads
            // provider and the player view for ad display.
            if(!canPlayFromCache) {
                mediaItem1 = mediaItem.buildUpon()
                        .setAdTagUri(adTagUri)
                        .build();

                mediaSourceFactory = new DefaultMediaSourceFactory(this)
                        .setAdsLoaderProvider(adsLoaderProvider)
                        .setAdViewProvider(playerView);
            }
            else {
                LogUtil.d("Movies.FullScreenMoviePlayer.hlsStream", "Playing from cache");
                SimpleCache cache = MovieUtility.getDefaultDownloadCache(this);
                DataSource.Factory factory = MovieUtility.defaultPlayerFactory();

                // The cache is read-only here as well. Segments missing from the cache come from
                // the default upstream factory.
                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(factory)
                        .setCacheWriteDataSinkFactory(null);

                VideoDownload videoDownload = downloadManager.getVideoDownloadForMovie(movieID);

                if(videoDownload == null) {
                    throw new RuntimeException("Invalid download");
                }

                List<VideoStreamKeys> videoStreamKeysList = videoDownload.getStreamKeys();
                List<StreamKey> streamKeys = new ArrayList<>(videoStreamKeysList.size());

                // Each stored key maps field for field to an ExoPlayer StreamKey. For example,
                // period 0, group 1, track 2 selects the third track of the second group in the
                // first period.
                for(VideoStreamKeys keys : videoStreamKeysList) {
                    int index = keys.periodIndex;
                    int group = keys.groupIndex;
                    int track = keys.trackIndex;
                    StreamKey streamKey = new StreamKey(index, group, track);
                    streamKeys.add(streamKey);
                }

                uri = Uri.parse(videoDownload.getUri());
                mediaItem1 = new MediaItem.Builder()
                        .setUri(uri)
                        .setStreamKeys(streamKeys)
                        .build();

                mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory);

                // The cached HLS item gets ads only while online. Offline it plays the download
                // alone.
                if(MovieUtility.isActiveConnectionAvailable(this)) {
                    mediaItem1 = mediaItem1.buildUpon()
                            .setAdTagUri(adTagUri)
                            .build();
                    mediaSourceFactory = mediaSourceFactory.setAdsLoaderProvider(adsLoaderProvider)
                            .setAdViewProvider(playerView);
                }
            }

            // The factory goes to the builder because setMediaItem below has the player's own
            // factory build the source, which is where the cache and ads settings take effect.
            player = new SimpleExoPlayer.Builder(this, defaultRenderersFactory)
                            .setWakeMode(C.WAKE_MODE_NETWORK)
                            .setTrackSelector(trackSelector)
                            .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                            .setUseLazyPreparation(true)
                            .setMediaSourceFactory(mediaSourceFactory)
                            .build();

            player.addListener(this);
            player.setMediaItem(mediaItem1);

            playerView.setPlayer(player);
            playerView.hideController();
            playerView.setUseController(false);

            // adsLoader is non-null only if the ads provider ran while the media item was being
            // set. It must reach the player before prepare().
            if(adsLoader != null) {
                adsLoader.setPlayer(player);
            }

            SubtitleView subtitleView = playerView.getSubtitleView();
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 19.5f);

            CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(Color.WHITE
                    , Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, MovieUtility.getBoldFont(this));

            subtitleView.setStyle(captionStyleCompat);

            player.prepare();
            player.play();

        }
        catch(Throwable throwable) {
            onError(throwable);
        }
    }

    /**
     * Collects the height of every format in every video renderer and returns the largest. For
     * example, 480, 1080 and 720 are sorted to 480, 720, 1080, reversed, and 1080 is returned. A
     * format with no known height adds Format.NO_VALUE, which sorts last. With no video formats,
     * get(0) throws IndexOutOfBoundsException.
     */
    private int getHighestResolutionForTrack(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        List<Integer> verticalResolutions = new ArrayList<>();
        int trackCount = mappedTrackInfo.getRendererCount();

        for(int x = 0; x < trackCount; ++x) {
            int trackType = mappedTrackInfo.getRendererType(x);

            if(trackType != C.TRACK_TYPE_VIDEO) {
                continue;
            }

            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(x);

            for(int groupIndex = 0; groupIndex < trackGroupArray.length; ++groupIndex) {
                TrackGroup trackGroup = trackGroupArray.get(groupIndex);

                for(int i = 0; i < trackGroup.length; ++i) {
                    Format format = trackGroup.getFormat(i);
                    verticalResolutions.add(format.height);
                }
            }
        }

        Collections.sort(verticalResolutions, Integer::compare);
        Collections.reverse(verticalResolutions);

        return verticalResolutions.get(0);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // onStop sets both handlers to null. They are created again here.
        if(handler == null) {
            handler = new Handler();
        }

        // The timeline loop restarts only when onStop ended it. On the first resume initialize has
        // already started it, so posting again would run two loops.
        if(timeLineHandler == null) {
            timeLineHandler = new Handler();
            timeLineHandler.post(this);
        }

        // Only a player that survived a pause without a stop is still here. Its content position,
        // in whole seconds, becomes the resume point for the rebuild below.
        if(player != null && (player.isPlaying() || player.isPlayingAd())) {
            long playbackPosition = player.getContentPosition();
            LogUtil.d("Movies.FullScreenMoviePlayer.onResume", "FullScreenMoviePlayer position is: " + playbackPosition);

            if(playbackPosition > 0) {
                getIntent().putExtra("current.playback.position", (int)(playbackPosition / 1000L));
            }
        }

        // Every resume builds the player again, including the first resume after onCreate, because
        // initialize never starts playback.
        playVideo();

        // No connectivity receiver is registered in offline mode. The null check keeps it from
        // being registered twice.
        if(!getIntent().hasExtra("ignoreOffline") && networkStateReceiver == null) {
            networkStateReceiver = MovieUtility.createOfflineDetectionReceiver(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkStateReceiver, filter);
        }

        LogUtil.d("Movies.FullScreenMoviePlayer.onResume", "FullScreenMoviePlayer resumed");
    }

    private void initializeServiceConnection() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder has to be MusicPlaybackService's own binder type, or this cast fails.
                // Disconnection leaves playbackService unchanged.
                MusicPlaybackService.MusicPlaybackServiceBinder musicPlaybackServiceBinder = (MusicPlaybackService.MusicPlaybackServiceBinder) service;
                playbackService = musicPlaybackServiceBinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    /**
     * onStop clears serviceConnection after unbinding, so it is created again here before binding.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, MusicPlaybackService.class);

        if(serviceConnection == null) {
            initializeServiceConnection();
        }

        if(serviceConnection != null) {
            bindService(intent, serviceConnection, Context.BIND_IMPORTANT | Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Ends the timeline loop, saves progress, releases the player and unbinds the music service.
     * onDestroy then finds the player already null and saves nothing a second time.
     */
    @Override
    protected void onStop() {
        handler = null;

        if(timeLineHandler != null) {
            timeLineHandler.removeCallbacks(this);
        }

        // With the field null, a run() already queued finishes without reposting.
        timeLineHandler = null;

        if(player != null) {
            long videoDuration = player.getContentDuration();
            long positon = player.getContentPosition();

            // Progress is recorded only past 10 seconds. For example, stopping at 8_000 ms saves
            // nothing, while 12_000 ms is written.
            if(positon > 10_000L) {
                updateWatchedVideoEntry(videoDuration, positon);
            }

            if (player.isPlaying() || player.isPlayingAd()) {
                player.stop();
            }

            player.release();
            player = null;
        }

        // unbindService runs only while a connection exists. Clearing it afterwards prevents a
        // second unbind, and onStart creates a new connection.
        if(serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
            playbackService = null;
        }

        LogUtil.d("Movies.FullScreenMoviePlayer.onStop", "FullScreenMoviePlayer stopped");

        super.onStop();
    }

    /**
     * The position is saved while content, not an ad, plays or is paused, so a resume seeks within
     * the movie.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(player != null && !player.isPlayingAd()) {
            // A position of zero is not stored, so an earlier saved extra is kept.
            if (player.getContentPosition() > 0) {
                long playbackPosition = player.getContentPosition();
                playbackPosition = playbackPosition / 1000L;
                getIntent().putExtra("current.playback.position", (int)(playbackPosition));
            }
        }

        // Balances the registration done in onResume. The null also lets the next onResume
        // register a fresh receiver.
        if(networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }

    /**
     * Repeats onStop's save and release for any player still alive at destruction, and also
     * releases the ads loader.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler = null;
        timeLineHandler = null;

        if(adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }

        if(player != null) {
            long videoDuration = player.getContentDuration();
            long positon = player.getContentPosition();

            if(positon > 10_000L) {
                updateWatchedVideoEntry(videoDuration, positon);
            }

            if (player.isPlaying() || player.isPlayingAd()) {
                player.stop();
            }

            player.release();
            player = null;
        }
    }

    /**
     * Writes the watch state for the intent's movie. An existing record has its fields set inside
     * a transaction on the default Realm instance. Otherwise a new record with a generated unique
     * ID is filled in. The record is then saved through WatchedVideoManager, its ID is sent to
     * MoviesUtilityService with "save.watched.video.entry", and analytics logs it.
     */
    private void updateWatchedVideoEntry(long videoDuration, long positon) {
        Intent intent = getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        WatchedVideoManager manager = new WatchedVideoManager(this);
        WatchedVideo watchedVideo = manager.getWatchRecordForMovie(movieID);

        if(watchedVideo != null) {
            // try-with-resources closes the Realm instance after the commit.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.beginTransaction();
                watchedVideo.setVideoDuration(videoDuration);
                // A watch counts as completed only when the player is in STATE_ENDED. When
                // playback ends, onPlaybackStateChanged calls finish, and the following onStop
                // saves the record with completed true.
                boolean completed = player != null && player.getPlaybackState() == Player.STATE_ENDED ? true : false;
                watchedVideo.setWatchCompleted(completed);
                watchedVideo.setWatchPosition(positon);
                watchedVideo.setWatchtimeStamp(System.currentTimeMillis());
                realm.commitTransaction();
            }
        } else {
            watchedVideo = new WatchedVideo();
            watchedVideo.setMovieID(movieID);
            String uniqueID = MovieUtility.getUniqueID();
            watchedVideo.setWatchID(uniqueID);
            watchedVideo.setVideoDuration(videoDuration);
            boolean completed = player != null && player.getPlaybackState() == Player.STATE_ENDED ? true : false;
            watchedVideo.setWatchCompleted(completed);
            watchedVideo.setWatchPosition(positon);
            watchedVideo.setWatchtimeStamp(System.currentTimeMillis());
        }

        manager.saveWatchedVideoRecord(Collections.singletonList(watchedVideo));

        Intent serviceIntent = new Intent(this, MoviesUtilityService.class);
        serviceIntent.putExtra("service.command", "save.watched.video.entry");
        serviceIntent.putExtra("watched.video.entry", watchedVideo.getWatchID());
        startService(serviceIntent);
        AnalyticsUtility.getInstance(this).logWatchedVideo(watchedVideo);
    }

    /**
     * For each video renderer, searches the groups for a format whose height equals the request
     * and sets a SelectionOverride on that group and track. The break leaves only the inner loop,
     * so a match in a later group of the same renderer replaces the override set for an earlier
     * group. When no format matches, the parameters stay unchanged and adaptive selection
     * continues.
     */
    private void selectAdaptiveTrack(int videoHeight) {
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        int trackCount = mappedTrackInfo.getRendererCount();

        for(int x = 0; x < trackCount; ++x) {
            int trackType = mappedTrackInfo.getRendererType(x);

            if(trackType != C.TRACK_TYPE_VIDEO) {
                continue;
            }

            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(x);

            for(int groupIndex = 0; groupIndex < trackGroupArray.length; ++groupIndex) {
                TrackGroup trackGroup = trackGroupArray.get(groupIndex);

                for(int i = 0; i < trackGroup.length; ++i) {
                    Format format = trackGroup.getFormat(i);

                    if(format.height == videoHeight) {
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, i);
                        trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(x, trackGroupArray, selectionOverride).build());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Moves to the next domain in the session's list, wrapping around, and builds the stream URL
     * for the current file. The domain index lives in the "load_balancing_index" extra, starting
     * from -1. With three domains, successive calls give indexes 0, 1, 2 and then 0 again.
     */
    private String nextURLForDirectStream() throws Throwable {
        String retVal = null;
        Intent intent = getIntent();
        int loadBalancingIndex = intent.getIntExtra("load_balancing_index", -1);
        MoviesApplication application = (MoviesApplication) getApplication();
        AppSession appSession = application.getAppSession();
        List<String> domains = appSession.getMovieDomains();
        ++loadBalancingIndex;

        if(loadBalancingIndex >= domains.size()) {
            loadBalancingIndex = 0;
        }

        LogUtil.d("Movies.FullScreenMoviePlayer.nextURLForDirectStream", "Playing url index: " + loadBalancingIndex);

        // The index is written back so the next call, after a rebuild or a recreate, moves on from
        // here.
        intent.putExtra("load_balancing_index", loadBalancingIndex);
        String domain = domains.get(loadBalancingIndex);
        String path = null;

        VideoFile currentlyPlayingFile = (VideoFile) intent.getSerializableExtra("current.movie.track");

        if(currentlyPlayingFile == null) {
            currentlyPlayingFile = movie.getHighestResolution();
        }

        path = movie.getVideoPath();
        LogUtil.d("Movies.FullScreenMoviePlayer.nextURLForDirectStream", "path is " + path);
        // The stored video path is decrypted and the file name appended, and the whole path is
        // then encrypted again. The server therefore receives one encrypted path.
        path = appSession.decryptShared(path);
        path += currentlyPlayingFile.getFileName();
        path = appSession.encryptShared(path);
        // URL encoding keeps any reserved characters in the encrypted text inside the single path
        // query value.
        path = URLEncoder.encode(path, "UTF-8");

        retVal = String.format(Locale.US, "https://%s/movies-api/direct-stream.php?path=%s", domain, path);

        LogUtil.d("Movies.FullScreenMoviePlayer.nextURLForDirectStream", "Url is " + retVal);

        return retVal;
    }


    /**
     * Routes each click by view ID. Every listener set in initialize ends here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.movieDetailsTopConstraintLayout) {
            onConstraintLayoutClicked();
        }
        else if(id == R.id.playButton) {
            onPlayOrPauseClicked();
        }
        else if(id == R.id.seekBackwardButton) {
            onSeekBackward();
        }
        else if(id == R.id.seekForwardButton) {
            onSeekForward();
        }
        else if(id == R.id.resolutionSelectorButton) {
            onResolutionSelectorClicked();
        }
        else if(id == R.id.pipButton) {
            // Picture-in-picture parameters need API 26, so older devices ignore the button.
            if(Build.VERSION.SDK_INT >= 26) {
                onPIPModeClicked();
            }
        }
        else if(id == R.id.subTitlesButton2) {
            onSubtitleLanguagesClicked(v);
        }
    }

    private void onPIPModeClicked() {
        if(!this.isInPictureInPictureMode()) {
            if(Build.VERSION.SDK_INT >= 26) {
                // Requests a 16:9 window for picture-in-picture.
                Rational rational = new Rational(16, 9);
                PictureInPictureParams params = new PictureInPictureParams.Builder()
                        .setAspectRatio(rational)
                        .build();
                this.enterPictureInPictureMode(params);
            }
            else {
                this.enterPictureInPictureMode();
            }
        }
    }

    /**
     * Returns the height of every format in every video renderer, in mapping order. Duplicates are
     * kept, so two 720p variants with different bitrates both appear.
     */
    private List<Integer> getCurrentAdaptiveVideoResolutions() {
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        List<Integer> adaptiveTracks = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        int trackCount = mappedTrackInfo.getRendererCount();

        for(int x = 0; x < trackCount; ++x) {
            int trackType = mappedTrackInfo.getRendererType(x);

            if(trackType != C.TRACK_TYPE_VIDEO) {
                continue;
            }

            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(x);

            for(int groupIndex = 0; groupIndex < trackGroupArray.length; ++groupIndex) {
                TrackGroup trackGroup = trackGroupArray.get(groupIndex);

                for(int i = 0; i < trackGroup.length; ++i) {
                    Format format = trackGroup.getFormat(i);
                    adaptiveTracks.add(format.height);
                }
            }
        }

        return adaptiveTracks;
    }


    /**
     * Lists the heights of the current HLS renditions and ticks the one equal to the height of the
     * video format now playing. A pick overrides the track in place through selectAdaptiveTrack,
     * so unlike the direct-stream menu nothing is recreated.
     */
    private void onResolutionSelectorClickedForHLSStream() {
        // While the stream loads, no tracks are mapped and no video format is known yet.
        if(player.getVideoFormat() == null) {
            return;
        }

        List<Integer> videoHeights = getCurrentAdaptiveVideoResolutions();
        List<PowerMenuItem> menuItems = new ArrayList<>();
        int selectedHeight = player.getVideoFormat().height;

        for(int videoTrack : videoHeights) {
            boolean selected = selectedHeight == videoTrack ? true : false;
            PowerMenuItem powerMenuItem = new PowerMenuItem(videoTrack + "p", selected);
            powerMenuItem.setTag(videoTrack);

            if(selectedHeight == videoTrack) {
                powerMenuItem.setIcon(R.drawable.menu_checkbox_white);
            }

            menuItems.add(powerMenuItem);
        }

        int positive;

        if(MovieUtility.isDarkThemeEnabled(this)) {
            positive = ContextCompat.getColor(this, R.color.black);
        }
        else {
            positive = ContextCompat.getColor(this, R.color.colorPrimary);
        }

        int backgroundColor = ContextCompat.getColor(this, R.color.black);

        if(!MovieUtility.isDarkThemeEnabled(this)) {
            backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        }

        final PowerMenu powerMenu = new PowerMenu.Builder(this)
                .setLifecycleOwner(this)
                .addItemList(menuItems)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(Color.WHITE)
                .setTextGravity(Gravity.START)
                .setTextSize(16)
                .setTextTypeface(MovieUtility.getDefaultFont(this))
                .setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setSelectedMenuColor(positive)
                .setMenuColor(positive)
                .setAutoDismiss(true)
                .setBackgroundColor(backgroundColor)
                .build();

        powerMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int i, PowerMenuItem powerMenuItem) {
                // The tag holds the boxed height set above. The cast unboxes it back to an int.
                int videoHeight = (int) powerMenuItem.getTag();
                selectAdaptiveTrack(videoHeight);
            }
        });

        powerMenu.showAtLocation(findViewById(R.id.resolutionSelectorButton), Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
    }


    /**
     * Only streaming types 1 and 2 have a resolution menu. Any other type ignores the button.
     */
    private void onResolutionSelectorClicked() {
        int streamingType = movie.getStreamingType();

        if (streamingType == 1) {
            onResolutionSelectorClickedForDirectStream();
        } else if (streamingType == 2) {
            onResolutionSelectorClickedForHLSStream();
        }
    }

    /**
     * Returns the language of every format in every text renderer, with duplicates and null
     * languages kept. Returns null when no tracks are mapped yet or when there is no text track at
     * all.
     */
    private List<String> getSubTitleLanguages() {
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        List<String> languages = null;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();

        if(mappedTrackInfo == null) {
            return null;
        }

        int trackCount = mappedTrackInfo.getRendererCount();

        for(int x = 0; x < trackCount; ++x) {
            int trackType = mappedTrackInfo.getRendererType(x);

            if(trackType != C.TRACK_TYPE_TEXT) {
                continue;
            }

            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(x);

            for(int groupIndex = 0; groupIndex < trackGroupArray.length; ++groupIndex) {
                TrackGroup trackGroup = trackGroupArray.get(groupIndex);

                for(int i = 0; i < trackGroup.length; ++i) {
                    Format format = trackGroup.getFormat(i);

                    String language = format.language;

                    if(languages == null) {
                        languages = new ArrayList<>();
                    }

                    languages.add(language);
                }
            }
        }

        return languages;
    }

    /**
     * Shows an Off item followed by one item per subtitle language. Off disables the first text
     * renderer. A language item enables that renderer again and makes the language the preferred
     * text language, leaving the player to choose the matching track.
     */
    private void onSubtitleLanguagesClicked(View view) {
        List<String> languages = getSubTitleLanguages();

        if(languages == null || languages.size() == 0) {
            return;
        }

        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        int trackCount = trackSelector.getCurrentMappedTrackInfo().getRendererCount();
        // A non-empty language list means a text renderer exists, so the loop below always finds
        // an index for it.
        int subTitleRenderrer = -1;

        for(int x = 0; x < trackCount; ++x) {
            int trackType = trackSelector.getCurrentMappedTrackInfo().getRendererType(x);

            if(trackType != C.TRACK_TYPE_TEXT) {
                continue;
            }

            subTitleRenderrer = x;
            break;
        }

        final int finalSubTitleRenderrer = subTitleRenderrer;

        OnMenuItemClickListener listener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int i, PowerMenuItem powerMenuItem) {
                // Off has no tag, so a null language disables subtitles. A track with no language
                // also gets a null tag and acts the same way.
                String language = (String) powerMenuItem.getTag();

                if(language == null) {
                    if(finalSubTitleRenderrer >= 0) {
                        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(finalSubTitleRenderrer, true).build());
                    }
                }
                else {
                    if(finalSubTitleRenderrer >= 0) {
                        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(finalSubTitleRenderrer, false).setPreferredTextLanguage(language).build());
                    }
                }
            }
        };

        List<PowerMenuItem> menuItems = new ArrayList<>();

        PowerMenuItem offMenuItem = new PowerMenuItem(getString(R.string.subTitlesOffLabel));

        // Off is ticked whenever the text renderer is disabled.
        if(trackSelector.getParameters().getRendererDisabled(finalSubTitleRenderrer)) {
            offMenuItem.setIsSelected(true);
            offMenuItem.setIcon(R.drawable.menu_checkbox_white);
        }

        menuItems.add(offMenuItem);

        for(String language : languages) {
            PowerMenuItem languageItem = new PowerMenuItem(language);
            languageItem.setTag(language);

            // While subtitles are on, the language equal to the first preferred text language,
            // trimmed and ignoring case, gets the tick.
            if(!trackSelector.getParameters().getRendererDisabled(finalSubTitleRenderrer)) {
                String prefLanguage = null;

                if(trackSelector.getParameters().preferredTextLanguages != null && trackSelector.getParameters().preferredTextLanguages.size() > 0) {
                    prefLanguage = trackSelector.getParameters().preferredTextLanguages.get(0);
                }

                if(prefLanguage != null && language != null && prefLanguage.trim().equalsIgnoreCase(language.trim())) {
                    languageItem.setIsSelected(true);
                    languageItem.setIcon(R.drawable.menu_checkbox_white);
                }
            }

            menuItems.add(languageItem);
        }

        int positive;

        if(MovieUtility.isDarkThemeEnabled(this)) {
            positive = ContextCompat.getColor(this, R.color.black);
        }
        else {
            positive = ContextCompat.getColor(this, R.color.colorPrimary);
        }

        int backgroundColor = ContextCompat.getColor(this, R.color.black);

        if(!MovieUtility.isDarkThemeEnabled(this)) {
            backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        }

        final PowerMenu powerMenu = new PowerMenu.Builder(this)
                .setLifecycleOwner(this)
                .addItemList(menuItems)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(Color.WHITE)
                .setTextGravity(Gravity.START)
                .setTextSize(16)
                .setTextTypeface(MovieUtility.getDefaultFont(this))
                .setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setSelectedMenuColor(positive)
                .setMenuColor(positive)
                .setAutoDismiss(true)
                .setBackgroundColor(backgroundColor)
                .setOnMenuItemClickListener(listener)
                .build();

        powerMenu.showAtLocation(view, Gravity.END | Gravity.BOTTOM, 10, 10);
    }


    /**
     * The seek bar works in seconds, so a user drag to 125 seeks to 125_000 ms. Progress set by
     * run() has fromUser false and does not seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser) {
            if(player != null) {
                player.seekTo(progress * 1000L);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Timeline refresh loop, started from initialize() and again from onResume after onStop, and
     * reposted every 500 ms. It reposts even
     * while paused, so updates resume without restarting. The loop ends the first time it finishes
     * with timeLineHandler null, which happens after onStop or onDestroy.
     */
    @Override
    public void run() {
        // Only a playing player updates the timeline. Duration and position are cut to whole
        // seconds to match the seek bar, so 5_400_000 ms sets a maximum of 5400.
        if(player != null && player.isPlaying()) {
            long duration = player.getDuration();
            long currentPosition = player.getCurrentPosition();
            duration = duration / 1000L;
            currentPosition = currentPosition / 1000L;

            AppCompatSeekBar seekBar = (AppCompatSeekBar) findViewById(R.id.playSeekBar);
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) currentPosition);

            // The labels are formatted from the full millisecond values, not from the truncated
            // seconds.
            String currentPositionText = MovieUtility.getDurationString2(player.getCurrentPosition());
            String totalDurationText = MovieUtility.getDurationString2(player.getDuration());

            AppCompatTextView currentPositionField = (AppCompatTextView) findViewById(R.id.currentPositionField);
            currentPositionField.setText(currentPositionText);

            AppCompatTextView totalDurationField = (AppCompatTextView) findViewById(R.id.totalDurationField);
            totalDurationField.setText(totalDurationText);
        }

        if(timeLineHandler != null) {
            timeLineHandler.postDelayed(this, 500L);
        }
    }

    /**
     * The buffering bar is hidden first and shown again only in STATE_BUFFERING. STATE_READY
     * restores the saved state, and STATE_ENDED closes the player.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        ContentLoadingProgressBar bufferingBar = (ContentLoadingProgressBar) findViewById(R.id.bufferingBar);
        bufferingBar.setVisibility(View.GONE);
        AppCompatSeekBar seekBar = (AppCompatSeekBar) findViewById(R.id.playSeekBar);

        if(state == Player.STATE_READY) {
            // Reaching ready clears the retry count, so onPlayerError gets a full set of retries
            // for the next failure.
            getIntent().removeExtra("playback_retry_count");
            if(player.getPlayWhenReady()) {
                // A desired height above zero is applied only while playback is set to run, and
                // only if the current format's height differs.
                int desiredHeight = getIntent().getIntExtra("desired.video.height", 0);

                if(desiredHeight > 0) {
                    int currentHeight = player.getVideoFormat().height;

                    if(currentHeight != desiredHeight) {
                        selectAdaptiveTrack(desiredHeight);
                    }
                }
            }

            seekBar.setOnSeekBarChangeListener(this);

            // During an ad the saved position stays in the extra, so it is applied at the first
            // ready state after the ad.
            if(!player.isPlayingAd()) {
                long duration = player.getDuration();
                duration = duration / 1000L;
                seekBar.setMax((int)duration);

                int currentPosition = getIntent().getIntExtra("current.playback.position", -1);

                if(currentPosition >= 0) {
                    // The extra is removed before seeking, so the ready state that follows the
                    // seek does not seek again. For example, 125 seeks to 125_000 ms once.
                    getIntent().removeExtra("current.playback.position");
                    player.seekTo(((long)currentPosition) * 1000L);
                }
            }

            boolean paused = getIntent().getBooleanExtra("paused", false);
            // Each ready state reapplies the user's pause flag, so a rebuild or recreate keeps the
            // player paused if the user paused it.
            player.setPlayWhenReady(!paused);

            if(!paused) {
                Intent intent = getIntent();

                if(intent.getBooleanExtra("pip.mode", false)) {
                    if(Build.VERSION.SDK_INT >= 26) {
                        // The extra is cleared before entering picture-in-picture, so later ready
                        // states do not ask again.
                        intent.removeExtra("pip.mode");
                        onPIPModeClicked();
                    }
                }
            }
        }
        else if(state == Player.STATE_BUFFERING) {
            bufferingBar.setVisibility(View.VISIBLE);
        }
        else if(state == Player.STATE_ENDED) {
            // The movie has finished, so the activity closes. onStop then saves the record as
            // completed.
            finish();
        }
    }

    /**
     * A bad HTTP status rebuilds the whole player through playVideo, until each server has been
     * tried once since playback was last ready. For a direct stream that also moves on to the next
     * domain via nextURLForDirectStream. An HLS stream reloads the same URL. Any other error, and a
     * bad status once the retries are used up, is logged and shown as a toast.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        LogUtil.e("Movies.FullScreenMoviePlayer.onPlayerError", error.getMessage(), error);

        int retryCount = getIntent().getIntExtra("playback_retry_count", 0);
        // With three domains, retry count 0 gives 1 < 3 and a rebuild, count 1 gives 2 < 3 and a
        // rebuild, and count 2 gives 3, which stops. That is three attempts in all.
        if(error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
                && retryCount + 1 < ((MoviesApplication) getApplication()).getAppSession().getMovieDomains().size()) {
            getIntent().putExtra("playback_retry_count", retryCount + 1);
            // playVideo releases the failed player before building the next one, and directStream
            // picks the next domain.
            playVideo();
        }
        else {
            if (MovieUtility.logAnalytics(this)) {
                AnalyticsUtility.getInstance(this).logError(error);
            }

            LogUtil.e("Movies.FullScreenMoviePlayer.onPlayerError", error.getMessage(), error);
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called with null when an error clears. A non-null error is handled by onPlayerError, which
     * the player also calls, so it is only logged here.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        if(error != null) {
            LogUtil.d("Movies.FullScreenMoviePlayer.onPlayerErrorChanged", error.getMessage());
        }
    }

    /**
     * The button shows pause while playing and play otherwise. The screen stays on only during
     * playback, so it can sleep while paused.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        AppCompatImageButton playButton = (AppCompatImageButton) findViewById(R.id.playButton);
        playButton.setImageResource(isPlaying ? R.drawable.pause_icon : R.drawable.play_icon);

        PlayerView playerView = (PlayerView) findViewById(R.id.playerView);

        if(isPlaying) {
            playerView.setKeepScreenOn(true);
        }
        else {
            playerView.setKeepScreenOn(false);
        }
    }

    /**
     * Cues need no handling here, because the PlayerView's subtitle view draws them.
     */
    @Override
    public void onCues(List<Cue> cues) {

    }


    /**
     * Handles exceptions thrown while the player is being built, as opposed to playback errors. It
     * logs the error when analytics allow, then hides the playback layer and shows the error layer
     * with the generic error text.
     */
    private void onError(Throwable error) {
        LinearLayout errorLayer = (LinearLayout) findViewById(R.id.errorLayer);
        ConstraintLayout playBackLayer = (ConstraintLayout) findViewById(R.id.playBackLayer);

        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(error);
        }

        LogUtil.e("Movies.FullScreenMoviePlayer.onError", error.getMessage(), error);
        String errorMessage = error.getMessage();

        if(errorMessage == null || errorMessage.trim().isEmpty()) {
            errorMessage = error.toString();
        }

        AppCompatTextView errorLabel = (AppCompatTextView) findViewById(R.id.errorLabel);
        errorLabel.setText(getString(R.string.genericErrorLabel));
        errorLayer.setVisibility(View.VISIBLE);
        playBackLayer.setVisibility(View.GONE);
    }

}
