/*
 * Plays a single series episode and keeps its watch progress. onCreate builds the controls, loads
 * the episode and copies any unfinished watch position into the intent. Each onResume then calls
 * playVideo, which releases the previous player and ads loader, pauses the music service's player
 * and builds a new ExoPlayer with this activity as its listener. onPlaybackStateChanged applies
 * the stored seek, pause and picture-in-picture requests on READY, and on ENDED counts down to the
 * next episode. onPause and onStop write the position back, and onPlayerError rebuilds the player
 * with playVideo while untried servers remain.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.Episode;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.VideoDownload;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoStreamKeys;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.SeriesManager;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.realm.Realm;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Full-screen player for one series episode, either a direct stream or HLS, played online, from
 * the download cache, or offline. It records watch progress and offers the next episode when
 * playback ends. Any state that must survive recreate() or a player rebuild is kept in this
 * activity's own intent extras, not in fields: "current.playback.position" (seconds), "paused",
 * "current.movie.track", "load_balancing_index", "playback_retry_count", "pip.mode" and
 * "desired.video.height".
 */
public class FullScreenEpisodePlayer extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, Player.Listener, Runnable {
    /**
     * Built in initialize and again in onStart whenever onStop has cleared it, bound in onStart,
     * and unbound and nulled in onStop.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * Set only when the bind completes, so it is null until then and after onStop. playVideo uses
     * it to pause any music before video starts.
     */
    private MusicPlaybackService playbackService = null;
    /**
     * Loaded once in initialize from the "series.episode" extra. The stream builders, the
     * resolution menu and the watch record all read it, and each assumes it is non-null.
     */
    private Episode episode = null;
    /**
     * Replaced on every playVideo call and released in onStop and onDestroy. Each method that
     * reads it checks it for null or runs only while a player exists.
     */
    private SimpleExoPlayer player = null;
    /**
     * Assigned inside the AdsLoaderProvider callbacks when a media source with an ad tag is built.
     * playVideo and onDestroy release it and set it to null, so the next build makes a fresh one.
     */
    private ImaAdsLoader adsLoader = null;
    /**
     * Runs the five-second hide of the on-screen controls. onStop nulls it and onResume creates it
     * again.
     */
    private Handler handler = null;
    /**
     * Drives run() every 500 ms. run() reposts only while this field is non-null, so nulling it in
     * onStop ends the loop.
     */
    private Handler timeLineHandler = null;
    /**
     * Non-null only between its registration in onResume and its removal in onPause. It is never
     * registered when the intent carries "ignoreOffline".
     */
    private BroadcastReceiver networkStateReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must come before setContentView so the inflated layout picks up the dark
        // theme's attributes.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.fullscreen_episode_player);
        initialize();
    }

    private void initialize() {
        // Logs the screen view only when MovieUtility.logAnalytics allows it.
        if (MovieUtility.logAnalytics(this)) AnalyticsUtility.getInstance(this).logScreenView("FullScreenEpisodePlayer");
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        // The error layer stays hidden until onError shows it after a failed player build.
        errorLayer.setVisibility(View.GONE);
        initializeServiceConnection();
        handler = new Handler();
        timeLineHandler = new Handler();

        AppCompatImageButton playButton = findViewById(R.id.playButton);
        playButton.setOnClickListener(this);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. The lookups below then get whatever the
        // managers return for ID 0.
        int episodeID = intent.getIntExtra("series.episode", 0);
        WatchedVideo watchedVideo = new WatchedVideoManager(this).getWatchRecordForEpisode(episodeID);
        // Only an unfinished record sets a resume point, so a completed episode starts again from
        // 0.
        if (watchedVideo != null && !watchedVideo.isWatchCompleted()) {
            // The record holds milliseconds and the intent extra holds seconds. For example,
            // 754,300 ms is stored as 754, and STATE_READY later seeks to 754 * 1000 = 754,000 ms.
            long position = watchedVideo.getWatchPosition() / 1000L;
            intent.putExtra("current.playback.position", (int) position);
        }
        // The playback controls start hidden. A tap on the top layer shows them through
        // onConstraintLayoutClicked.
        playButton.setVisibility(View.GONE);
        AppCompatSeekBar playSeekBar = findViewById(R.id.playSeekBar);
        playSeekBar.setVisibility(View.GONE);
        playSeekBar.setOnSeekBarChangeListener(this);
        LinearLayout bottomLayer = findViewById(R.id.bottomLayer);
        bottomLayer.setVisibility(View.GONE);
        AppCompatImageButton seekBackwardButton = findViewById(R.id.seekBackwardButton);
        seekBackwardButton.setOnClickListener(this);
        seekBackwardButton.setVisibility(View.GONE);
        AppCompatImageButton seekForwardButton = findViewById(R.id.seekForwardButton);
        seekForwardButton.setOnClickListener(this);
        seekForwardButton.setVisibility(View.GONE);
        AppCompatImageButton resolutionSelectorButton = findViewById(R.id.resolutionSelectorButton);
        resolutionSelectorButton.setOnClickListener(this);
        AppCompatImageButton subTitlesButton = findViewById(R.id.subTitlesButton2);
        subTitlesButton.setOnClickListener(this);
        AppCompatImageButton halfScreenButton = findViewById(R.id.halfScreenButton);
        halfScreenButton.setOnClickListener(this);
        View decorView = getWindow().getDecorView();
        // Hides the status bar for full-screen playback. This flag is set only here.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        Episode episode = new SeriesManager(this).getEpisodeByID(episodeID);
        // Without episode data none of the stream or resolution paths can work, so the screen logs
        // the failure, shows a toast and finishes.
        if (episode == null) {
            AnalyticsUtility.getInstance(this).logError(new Exception("Unable to fetch episode info for episode id: " + episodeID));
            Toast.makeText(this, "Unable to fetch episode information", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        this.episode = episode;

        AppCompatTextView movieNameLabel = findViewById(R.id.movieNameLabel);
        movieNameLabel.setText(this.episode.getEpisodeTitle());
        // The title is shown only while the other controls are visible.
        movieNameLabel.setVisibility(View.GONE);
        // run() is called directly on the main thread. It refreshes the timeline and reposts
        // itself on the handler created above, which starts the 500 ms loop. This start is needed
        // because onResume posts run() only when it has to create a new handler.
        runOnUiThread(this);

        ConstraintLayout movieDetailsTopLayer = findViewById(R.id.movieDetailsTopConstraintLayout);
        // Tapping the top layer toggles the controls.
        movieDetailsTopLayer.setOnClickListener(this);

        AppCompatImageButton pipButton = findViewById(R.id.pipButton);
        // The button stays visible and clickable only where MovieUtility reports
        // picture-in-picture support, and otherwise it is hidden.
        if (MovieUtility.isPIPModeAvailable(this))
            pipButton.setOnClickListener(this);
        else pipButton.setVisibility(View.GONE);
    }

    private void onPIPModeClicked() {
        // Returns early so a repeated request does not re-enter picture-in-picture mode.
        if (isInPictureInPictureMode()) return;
        if (Build.VERSION.SDK_INT >= 26) {
            // Requests a fixed 16:9 window through PictureInPictureParams, which needs API 26.
            PictureInPictureParams params = new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build();
            enterPictureInPictureMode(params);
        } else {
            enterPictureInPictureMode();
        }
    }

    private void onPlayNextEpisode(View source) {
        // The series ID is carried over as-is. The next screen's own logic does not read it.
        int seriesId = getIntent().getIntExtra("series", 0);
        // The tag is the Integer episode ID that the ENDED branch of onPlaybackStateChanged stored
        // on the play-next layer.
        int episodeId = (int) source.getTag();
        // The new intent holds only the series and episode IDs. Position, track, paused state,
        // server index and retry count therefore all start fresh for the next episode.
        Intent intent = new Intent(this, FullScreenEpisodePlayer.class).
                putExtra("series", seriesId).
                putExtra("series.episode", episodeId);
        // Finishes this screen and starts the next one with both transitions set to 0, so the
        // switch shows no animation.
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void onResolutionSelectorClicked() {
        // Any streaming type other than 1 or 2 leaves the button without effect.
        int streamingType = episode.getStreamingType();
        // 1: direct stream, 2: HLS stream
        if (streamingType == 1) {
            onResolutionSelectorClickedForDirectStream();
        } else if (streamingType == 2) {
            onResolutionSelectorClickedForHLSStream();
        }
    }

    private void onResolutionSelectorClickedForHLSStream() {
        // While the stream loads, no tracks are mapped and no video format is known yet.
        if (player.getVideoFormat() == null) return;
        // Lists the heights of all mapped video tracks in mapping order. Two tracks with the same
        // height give two menu items.
        List<Integer> resolutions = getCurrentAdaptiveVideoResolutions();
        List<PowerMenuItem> menuItems = new ArrayList<>();
        // The current format's height picks the checked item. For example, if the player is
        // showing 720-line video, each "720p" item is checked and gets the checkbox icon.
        int selectedVideoResolution = player.getVideoFormat().height;
        for (int resolution : resolutions) {
            boolean isSelected = selectedVideoResolution == resolution;
            PowerMenuItem menuItem = new PowerMenuItem(resolution + "p", isSelected);
            // The Integer height stored as the tag is read back in the click listener and passed
            // to selectAdaptiveTrack.
            menuItem.setTag(resolution);
            if (isSelected) {
                menuItem.setIcon(R.drawable.menu_checkbox_white);
            }
            menuItems.add(menuItem);
        }
        PowerMenu powerMenu = new PowerMenu.Builder(this).
                setLifecycleOwner(this).
                addItemList(menuItems).
                setMenuRadius(10f).
                setMenuShadow(10f).
                setTextColor(Color.WHITE).
                setTextGravity(Gravity.START).
                setTextSize(16).
                setTextTypeface(MovieUtility.getDefaultFont(this)).
                setSelectedTextColor(ContextCompat.getColor(this, R.color.white)).
                setTextColor(ContextCompat.getColor(this, R.color.white)).
                setSelectedMenuColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                setMenuColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                setAutoDismiss(true).
                setBackgroundColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                build();

        // Choosing an item only overrides the track selection. Unlike the direct-stream menu, it
        // does not rebuild the player or recreate the activity.
        powerMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                int videoResolution = (int) item.getTag();
                selectAdaptiveTrack(videoResolution);
            }
        });

        // The menu is anchored to the resolution button at the bottom-right, offset by 10 pixels
        // on each axis.
        powerMenu.showAtLocation(findViewById(R.id.resolutionSelectorButton), Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
    }

    /**
     * Walks every video renderer, each of its track groups and each track, collecting
     * Format.height. It needs tracks to be mapped, which the videoFormat check in the caller
     * implies.
     */
    private List<Integer> getCurrentAdaptiveVideoResolutions() {
        List<Integer> adaptiveFormats = new ArrayList<>();
        // The cast holds because every player built in this class is given a DefaultTrackSelector.
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        int numRenderers = trackInfo.getRendererCount();
        // Audio and text renderers are skipped. Only renderers of type TRACK_TYPE_VIDEO contribute
        // heights.
        for (int i = 0; i < numRenderers; i++) {
            if (trackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                TrackGroupArray videoTrackGroups = trackInfo.getTrackGroups(i);
                for (int groupIndex = 0; groupIndex < videoTrackGroups.length; groupIndex++) {
                    TrackGroup videoTrackGroup = videoTrackGroups.get(groupIndex);
                    for (int trackIndex = 0; trackIndex < videoTrackGroup.length; trackIndex++) {
                        adaptiveFormats.add(videoTrackGroup.getFormat(trackIndex).height);
                    }
                }
            }
        }
        return adaptiveFormats;
    }

    /**
     * Looks for a video track whose height equals the request and sets a SelectionOverride for
     * that renderer, group and track. If no track matches, the parameters stay unchanged. Both the
     * HLS menu and the "desired.video.height" extra on STATE_READY come through here.
     */
    private void selectAdaptiveTrack(int videoResolution) {
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        int numRenderers = trackInfo.getRendererCount();
        for (int i = 0; i < numRenderers; i++) {
            if (trackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                TrackGroupArray videoTrackGroups = trackInfo.getTrackGroups(i);
                for (int groupIndex = 0; groupIndex < videoTrackGroups.length; groupIndex++) {
                    TrackGroup videoTrackGroup = videoTrackGroups.get(groupIndex);
                    for (int trackIndex = 0; trackIndex < videoTrackGroup.length; trackIndex++) {
                        if (videoTrackGroup.getFormat(trackIndex).height == videoResolution) {
                            // The override pins one track, which stops adaptive switching on that
                            // renderer until the parameters change again.
                            DefaultTrackSelector.SelectionOverride trackOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
                            trackSelector.setParameters(
                                    trackSelector.buildUponParameters().
                                            setSelectionOverride(i, videoTrackGroups, trackOverride).build());
                            // The break leaves only the track loop, and the group loop carries on.
                            // A later group holding a track of the same height then sets its own
                            // override for the same renderer.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a menu of the episode's files for direct streams. The choice is applied by recreating
     * the activity, not by switching tracks inside the player.
     */
    private void onResolutionSelectorClickedForDirectStream() {
        Intent intent = getIntent();
        VideoFile selectedVideoTrack = (VideoFile) intent.getSerializableExtra("current.movie.track");
        // With no earlier choice in the intent, the highest-resolution file counts as selected.
        // This matches what nextURLForDirectStream streams by default.
        if (selectedVideoTrack == null) selectedVideoTrack = this.episode.getHighestResolution();

        List<VideoFile> videoFiles = episode.getFiles();
        List<PowerMenuItem> menuItems = new ArrayList<>(videoFiles.size());
        for (VideoFile videoFile : videoFiles) {
            // Labels use the file's height with Locale.US so the digits are not localized. For
            // example, a height of 1080 gives "1080p".
            String label = String.format(Locale.US, "%dp", videoFile.getVideoHeight());
            // Files are matched by name, trimming only the selected file's name and ignoring case.
            // Two files with the same name would both show as selected.
            boolean isSelected = selectedVideoTrack != null &&
                    selectedVideoTrack.getFileName().trim().equalsIgnoreCase(videoFile.getFileName());
            PowerMenuItem menuItem = new PowerMenuItem(label, isSelected);
            // The whole VideoFile is the tag, so the listener can hand it straight to
            // selectVideoTrackForDirectStream.
            menuItem.setTag(videoFile);
            if (selectedVideoTrack != null &&
                    selectedVideoTrack.getFileName().trim().equalsIgnoreCase(videoFile.getFileName())) {
                menuItem.setIcon(R.drawable.menu_checkbox_white);
            }
            menuItems.add(menuItem);
        }
        PowerMenu powerMenu = new PowerMenu.Builder(this).
                setLifecycleOwner(this).
                addItemList(menuItems).
                setMenuRadius(10f).
                setMenuShadow(10f).
                setTextColor(Color.WHITE).
                setTextGravity(Gravity.START).
                setTextSize(16).
                setTextTypeface(MovieUtility.getDefaultFont(this)).
                setSelectedTextColor(ContextCompat.getColor(this, R.color.white)).
                setTextColor(ContextCompat.getColor(this, R.color.white)).
                setSelectedMenuColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                setMenuColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                setAutoDismiss(true).
                setBackgroundColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                build();

        powerMenu.setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                VideoFile videoFile = (VideoFile) item.getTag();

                List<PowerMenuItem> itemList = powerMenu.getItemList();
                // Clears every item's selected flag before marking the clicked one, so at most one
                // item reads as selected.
                for (PowerMenuItem menuItem : itemList) {
                    menuItem.setIsSelected(false);
                }
                item.setIsSelected(true);

                // This ends in recreate(), so nothing after it in this screen's instance matters
                // for playback.
                selectVideoTrackForDirectStream(videoFile);
            }
        });

        powerMenu.showAtLocation(findViewById(R.id.resolutionSelectorButton), Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
    }

    /**
     * Stores the content position in seconds and the chosen file in the intent, then calls
     * recreate(). The new instance builds its URL from "current.movie.track" and seeks to the
     * stored position on STATE_READY. During the recreate, onPause stores the position again from
     * the live player, and onStop saves the watch record before the player is released.
     */
    private void selectVideoTrackForDirectStream(VideoFile videoFile) {
        // Without a player there is no position to keep, so the switch is ignored.
        if (player == null) return;
        // getContentPosition excludes ad time, so an ad that is playing does not shift the resume
        // point.
        long currentPlaybackPosition = player.getContentPosition() / 1000L;
        Intent intent = getIntent();
        intent.putExtra("current.playback.position", (int) currentPlaybackPosition);
        intent.putExtra("current.movie.track", videoFile);
        recreate();
    }

    /**
     * Jumps 10 s ahead, capped at the duration. For example, at 95,000 ms of 100,000 ms the target
     * is 105,000, which is lowered to 100,000.
     */
    private void onSeekForward() {
        if (player != null) {
            long totalDuration = player.getDuration();
            long seekPosition = player.getCurrentPosition() + (1000 * 10);
            seekPosition = seekPosition <= totalDuration ? seekPosition : totalDuration;
            player.seekTo(seekPosition);
        }
    }

    /**
     * Jumps 10 s back, floored at 0. For example, from 4,000 ms the target is -6,000, which is
     * raised to 0.
     */
    private void onSeekBackward() {
        if (player != null) {
            long seekPosition = player.getCurrentPosition() - (1000 * 10);
            seekPosition = seekPosition <= 0 ? 0 : seekPosition;
            player.seekTo(seekPosition);
        }
    }

    private void onPlayOrPauseClicked() {
        // The "paused" extra is flipped together with the player. STATE_READY sets playWhenReady
        // from this extra, so a rebuilt player keeps the user's choice.
        Intent intent = getIntent();
        intent.putExtra("paused", !intent.getBooleanExtra("paused", false));
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    /**
     * A tap after the episode has ended keeps the controls hidden while the play-next layer shows.
     * Any other tap shows the controls, sets the subtitle button from the available text tracks
     * and schedules the controls to hide again.
     */
    private void onConstraintLayoutClicked() {
        if (player != null && player.getPlaybackState() == Player.STATE_ENDED) {
            findViewById(R.id.playButton).setVisibility(View.GONE);
            findViewById(R.id.playSeekBar).setVisibility(View.GONE);
            findViewById(R.id.bottomLayer).setVisibility(View.GONE);
            findViewById(R.id.seekBackwardButton).setVisibility(View.GONE);
            findViewById(R.id.seekForwardButton).setVisibility(View.GONE);
            findViewById(R.id.movieNameLabel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.playButton).setVisibility(View.VISIBLE);
            findViewById(R.id.playSeekBar).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomLayer).setVisibility(View.VISIBLE);
            findViewById(R.id.seekBackwardButton).setVisibility(View.VISIBLE);
            findViewById(R.id.seekForwardButton).setVisibility(View.VISIBLE);
            findViewById(R.id.movieNameLabel).setVisibility(View.VISIBLE);

            List<String> subTitleList;
            // Any failure while reading text tracks, including the call on a null player before
            // one is built, is treated as "no subtitles", so the tap never crashes.
            try {
                subTitleList = getSubTitleLanguages();
            }catch (Throwable error){
                subTitleList = null;
            }
            // The subtitle button is shown only when at least one text track is mapped.
            if (subTitleList == null || subTitleList.size() == 0){
                findViewById(R.id.subTitlesButton2).setVisibility(View.GONE);
            }else{
                findViewById(R.id.subTitlesButton2).setVisibility(View.VISIBLE);
            }
            // Hide the controls again after five seconds
            Runnable runnable = () -> {
                findViewById(R.id.playButton).setVisibility(View.GONE);
                findViewById(R.id.playSeekBar).setVisibility(View.GONE);
                findViewById(R.id.bottomLayer).setVisibility(View.GONE);
                findViewById(R.id.seekBackwardButton).setVisibility(View.GONE);
                findViewById(R.id.seekForwardButton).setVisibility(View.GONE);
                findViewById(R.id.movieNameLabel).setVisibility(View.GONE);
                // The delayed hide also covers the subtitle button, which the ended branch above
                // does not touch.
                findViewById(R.id.subTitlesButton2).setVisibility(View.GONE);
            };
            // Removing every pending callback first means each tap restarts the full five seconds
            // instead of leaving an earlier, shorter timer running.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runnable, 5 * 1000);
        }
    }

    /**
     * Returns one language entry per text track across every text renderer, in mapping order.
     * Entries may repeat or be null. The method returns null when tracks are not mapped yet or
     * when there are no text tracks, so callers must check for both null and empty.
     */
    private List<String> getSubTitleLanguages(){
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) return null;
        int rendererCount = trackInfo.getRendererCount();
        List<String>languages = null;
        for (int renderIndex=0;renderIndex<rendererCount;renderIndex++){
            if (trackInfo.getRendererType(renderIndex) == C.TRACK_TYPE_TEXT){
                TrackGroupArray textTrackGroups = trackInfo.getTrackGroups(renderIndex);
                for (int groupIndex=0;groupIndex<textTrackGroups.length;groupIndex++){
                    TrackGroup trackGroup = textTrackGroups.get(groupIndex);
                    for (int format = 0; format < trackGroup.length; format++){
                        String language = trackGroup.getFormat(format).language;
                        // The list is created on the first text track only, which is why a stream
                        // without subtitles gives null rather than an empty list.
                        if (languages == null) languages = new ArrayList<>();
                        languages.add(language);
                    }
                }
            }
        }
        return languages;
    }

    /**
     * Finishes the same cleanup as onStop for the case where a player is still alive. A player
     * that onStop already released is null here and skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
        timeLineHandler = null;
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
        if (player != null) {
            long videoDuration = player.getContentDuration();
            long watchPosition = player.getContentPosition();
            // Progress is recorded only after more than 10,000 ms of content. For example, 8 s of
            // viewing leaves any existing record unchanged.
            if (watchPosition > (10 * 1000L))
                updateWatchedVideoEntry(videoDuration, watchPosition);
            // stop() is called only while content or an ad is playing, and release() always
            // follows.
            if (player.isPlaying() || player.isPlayingAd()) player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop nulls both handlers, so they are recreated here when the screen returns.
        if (handler == null) handler = new Handler();
        if (timeLineHandler == null) {
            timeLineHandler = new Handler();
            // run() is posted only together with a freshly created handler. This keeps a single
            // 500 ms loop running instead of adding a second one on each resume.
            timeLineHandler.post(this);
        }
        // If a player is still playing at this point, its position is saved in seconds before
        // playVideo replaces it. This keeps the rebuilt player from restarting at the beginning.
        if (player != null && (player.isPlaying() || player.isPlayingAd())) {
            long playerPosition = player.getContentPosition();
            LogUtil.d("Movies.FullScreenEpisodePlayer.onResume", "FullScreenEpisodePlayer position is: " + playerPosition);
            if (playerPosition > 0)
                getIntent().putExtra("current.playback.position", (int) (playerPosition / 1000));
        }
        // Every resume builds a new player, even when one already exists.
        playVideo();
        //noinspection ConstantConditions
        if (!getIntent().hasExtra("ignoreOffline") && networkStateReceiver == null) {
            networkStateReceiver = MovieUtility.createOfflineDetectionReceiver(this);
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkStateReceiver, filter);
        }
        LogUtil.d("Movies.FullScreenEpisodePlayer.onResume", "FullScreenEpisodePlayer resumed");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While an ad plays, the previously stored content position is kept. A paused episode
        // stores its position too, so the player rebuilt on resume continues from it.
        if (player != null && (!player.isPlayingAd())) {
            // A position of 0 is not stored, so an earlier stored resume point is not overwritten
            // with the start.
            if (player.getContentPosition() > 0) {
                long currentPlaybackPosition = player.getContentPosition() / 1000;
                getIntent().putExtra("current.playback.position", (int) currentPlaybackPosition);
            }
        }
        if (networkStateReceiver != null) {
            // Unregistering here pairs with the registration in onResume. The null reset lets the
            // next onResume register a new receiver.
            unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }

    private void initializeServiceConnection() {
        // onServiceConnected keeps the bound service's instance for playVideo. A disconnect leaves
        // playbackService as it was until onStop clears it.
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The binder is cast to MusicPlaybackServiceBinder, so binding succeeds only with
                // a service that returns that binder type.
                MusicPlaybackService.MusicPlaybackServiceBinder binder = (MusicPlaybackService.MusicPlaybackServiceBinder) iBinder;
                playbackService = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, MusicPlaybackService.class);
        // onStop unbinds and clears serviceConnection, so it is created again here before binding.
        if (serviceConnection == null) initializeServiceConnection();
        if (serviceConnection != null)
            this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    @Override
    protected void onStop() {
        // Nulling the handler and removing the pending run() both stop the timeline loop.
        handler = null;
        if (timeLineHandler != null) timeLineHandler.removeCallbacks(this);
        timeLineHandler = null;
        if (player != null) {
            long videoDuration = player.getContentDuration();
            long watchPosition = player.getContentPosition();
            // The same more-than-10-second threshold as onDestroy decides whether progress is
            // written.
            if (watchPosition > (10 * 1000L))
                updateWatchedVideoEntry(videoDuration, watchPosition);
            if (player.isPlaying() || player.isPlayingAd()) player.stop();
            // Releasing the player here means every return to the screen goes through onResume and
            // playVideo to build a new one.
            player.release();
            player = null;
        }
        if (serviceConnection != null) {
            // Unbinding pairs with onStart. Clearing both fields makes the next onStart create a
            // new connection.
            unbindService(serviceConnection);
            serviceConnection = null;
            playbackService = null;
        }
        LogUtil.d("Movies.FullScreenEpisodePlayer.onStop", "FullScreenEpisodePlayer stopped");
        // super.onStop is called last, after the player and the service binding are released.
        super.onStop();
    }

    /**
     * Writes progress in milliseconds: the position, the duration, a completed flag set only when
     * the player is in STATE_ENDED, and the current time. An existing record is changed inside a
     * Realm transaction. Otherwise a new record is built with a unique watch ID and the season and
     * series IDs of the episode. Either way the record is saved, the utility service is asked to
     * handle it by watch ID, and the watch is logged to analytics.
     */
    private void updateWatchedVideoEntry(long videoDuration, long watchPosition) {
        Episode episode = this.episode;
        Intent intent = getIntent();
        // The episode ID comes from the intent, and the season and series IDs come from the loaded
        // episode.
        int episodeID = intent.getIntExtra("series.episode", 0);
        int seasonID = episode.getSeasonID();
        int seriesID = episode.getSeriesID();
        WatchedVideoManager watchedVideoManager = new WatchedVideoManager(this);
        WatchedVideo watchedVideo = watchedVideoManager.getWatchRecordForEpisode(episodeID);
        if (watchedVideo != null) {
            // The existing record's setters run between beginTransaction and commitTransaction,
            // and try-with-resources closes the Realm afterwards.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.beginTransaction();
                watchedVideo.setVideoDuration(videoDuration);
                // The player is still live when onStop or onDestroy calls this method, so its
                // state decides completion. An episode stopped before the end is stored as
                // unfinished and resumed next time.
                watchedVideo.setWatchCompleted(player != null && player.getPlaybackState() == Player.STATE_ENDED);
                watchedVideo.setWatchPosition(watchPosition);
                watchedVideo.setWatchtimeStamp(System.currentTimeMillis());
                realm.commitTransaction();
            }
        } else {
            watchedVideo = new WatchedVideo();
            watchedVideo.setEpisodeID(episodeID);
            watchedVideo.setSeasonID(seasonID);
            watchedVideo.setSeriesID(seriesID);
            watchedVideo.setWatchID(MovieUtility.getUniqueID());
            watchedVideo.setVideoDuration(videoDuration);
            watchedVideo.setWatchCompleted(player != null && player.getPlaybackState() == Player.STATE_ENDED);
            watchedVideo.setWatchPosition(watchPosition);
            watchedVideo.setWatchtimeStamp(System.currentTimeMillis());
        }
        // Both branches save through the manager, so a new record is persisted here rather than in
        // the else block.
        watchedVideoManager.saveWatchedVideoRecord(Collections.singletonList(watchedVideo));
        startService(new Intent(this, MoviesUtilityService.class).
                putExtra("service.command", "save.watched.video.entry").
                putExtra("watched.video.entry", watchedVideo.getWatchID()));
        AnalyticsUtility.getInstance(this).logWatchedVideo(watchedVideo);
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.movieDetailsTopConstraintLayout) {
            onConstraintLayoutClicked();
        } else if (vid == R.id.playButton) {
            onPlayOrPauseClicked();
        } else if (vid == R.id.seekBackwardButton) {
            onSeekBackward();
        } else if (vid == R.id.seekForwardButton) {
            onSeekForward();
        } else if (vid == R.id.resolutionSelectorButton) {
            onResolutionSelectorClicked();
        }  else if (vid == R.id.playNextEpisodeLayer) {
            onPlayNextEpisode(view);
        } else if (vid == R.id.pipButton) {
            // Picture-in-picture is started from the button only on API 26 or later.
            if (Build.VERSION.SDK_INT >= 26) onPIPModeClicked();
        } else if (vid == R.id.subTitlesButton2){
            onSubtitleLanguagesClicked(view);
        }
    }

    /**
     * Offers an "Off" item plus one item per text track, acting on the first text renderer. Off
     * disables that renderer. Choosing a language enables it and sets that language as the
     * preferred text language, and the track selector then picks a matching track.
     */
    private void onSubtitleLanguagesClicked(View source) {
        List<String> languages = getSubTitleLanguages();
        // Returns when there are no subtitles. A non-empty list means a text renderer exists, so
        // the search below always finds an index of 0 or more.
        if (languages == null || languages.size() == 0) return;
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) player.getTrackSelector();
        int rendererCount = trackSelector.getCurrentMappedTrackInfo().getRendererCount();
        int captionRendererIndex = -1;
        for (int renderIndex=0;renderIndex<rendererCount;renderIndex++){
            if (trackSelector.getCurrentMappedTrackInfo().getRendererType(renderIndex) == C.TRACK_TYPE_TEXT){
                captionRendererIndex = renderIndex;
                break;
            }
        }
        final int currentRenderer = captionRendererIndex;
        // An item with a null tag means Off. Only the Off item is built without a tag, while
        // language items carry their language as the tag.
        OnMenuItemClickListener clickListener = (OnMenuItemClickListener<PowerMenuItem>)(index, item)->{
            String language = (String) item.getTag();
            if (language == null){
                /*Disabling captions*/
                if (currentRenderer >= 0){
                    trackSelector.setParameters(
                            trackSelector.buildUponParameters()
                                    .setRendererDisabled(currentRenderer, true)
                                    .build());
                }
            }else{
                if (currentRenderer >= 0){
                    trackSelector.setParameters(
                            trackSelector.buildUponParameters()
                                    .setRendererDisabled(currentRenderer, false)
                                    .setPreferredTextLanguage(language)
                                    .build());
                }
            }
        };
        List<PowerMenuItem> menuItems = new ArrayList<>();
        PowerMenuItem disableCaptions = new PowerMenuItem(getString(R.string.subTitlesOffLabel));
        // Off is checked when the caption renderer is currently disabled.
        if (trackSelector.getParameters().getRendererDisabled(captionRendererIndex)){
            disableCaptions.setIsSelected(true);
            disableCaptions.setIcon(R.drawable.menu_checkbox_white);
        }
        menuItems.add(disableCaptions);

        for (String language: languages){
            PowerMenuItem menuItem = new PowerMenuItem(language);
            menuItem.setTag(language);
            // Language checks are shown only while captions are enabled. Only the first preferred
            // language is compared, trimmed and ignoring case, so duplicate language entries are
            // all checked.
            if (!trackSelector.getParameters().getRendererDisabled(captionRendererIndex)){
                String preferredLanguage = null;
                if (trackSelector.getParameters().preferredTextLanguages != null &&
                        trackSelector.getParameters().preferredTextLanguages.size() > 0){
                    preferredLanguage = trackSelector.getParameters().preferredTextLanguages.get(0);
                }
                if (preferredLanguage != null && language != null && preferredLanguage.trim().equalsIgnoreCase(language.trim())){
                    menuItem.setIsSelected(true);
                    menuItem.setIcon(R.drawable.menu_checkbox_white);
                }
            }

            menuItems.add(menuItem);
        }

        PowerMenu subTitleLanguagesMenu = new PowerMenu.Builder(this).
                setLifecycleOwner(this).
                addItemList(menuItems).
                setMenuRadius(10f).
                setMenuShadow(10f).
                setTextColor(Color.WHITE).
                setTextGravity(Gravity.START).
                setTextSize(16).
                setTextTypeface(MovieUtility.getDefaultFont(this)).
                setSelectedTextColor(ContextCompat.getColor(this, R.color.white)).
                setTextColor(ContextCompat.getColor(this, R.color.white)).
                setSelectedMenuColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                setMenuColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                setAutoDismiss(true).
                setBackgroundColor(ContextCompat.getColor(this, !MovieUtility.isDarkThemeEnabled(this)?R.color.colorPrimary:R.color.black)).
                setOnMenuItemClickListener(clickListener).
                build();
        subTitleLanguagesMenu.showAtLocation(source, Gravity.BOTTOM | Gravity.END, 10, 10);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && player != null) {
            player.seekTo(progress * 1000L);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs every 500 ms through timeLineHandler. It refreshes the seek bar and the time labels
     * only while the player is playing, so the display freezes on pause. The seek bar uses
     * seconds: a 2,700,000 ms episode gives a maximum of 2700.
     */
    @Override
    public void run() {
        if (player != null && player.isPlaying()) {
            long totalDuration = player.getDuration() / 1000L;
            long playbackPosition = player.getCurrentPosition() / 1000L;
            AppCompatSeekBar playSeekBar = findViewById(R.id.playSeekBar);
            playSeekBar.setMax((int) totalDuration);
            playSeekBar.setProgress((int) playbackPosition);
            String currentPosition = MovieUtility.getDurationString2(player.getCurrentPosition());
            String totalDuration2 = MovieUtility.getDurationString2(player.getDuration());
            AppCompatTextView currentPositionField = findViewById(R.id.currentPositionField);
            currentPositionField.setText(currentPosition);
            AppCompatTextView totalDurationField = findViewById(R.id.totalDurationField);
            totalDurationField.setText(totalDuration2);
        }
        // Reposts itself only while the handler exists, so onStop's nulling ends the loop.
        if (timeLineHandler != null) {
            timeLineHandler.postDelayed(this, 500);
        }
    }

    /**
     * The buffering bar is hidden first for every state and shown again only for STATE_BUFFERING.
     * READY applies the one-shot requests stored in the intent. ENDED either starts the
     * next-episode countdown or finishes the screen.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        ContentLoadingProgressBar bufferingBar = findViewById(R.id.bufferingBar);
        bufferingBar.setVisibility(View.GONE);
        AppCompatSeekBar seekBar = findViewById(R.id.playSeekBar);
        switch (state) {
            case Player.STATE_READY:{
                // Reaching READY resets the retry count, so the next bad-status error gets the
                // full retry budget again.
                getIntent().removeExtra("playback_retry_count");
                if (player.getPlayWhenReady()){
                    // A positive desired height is applied only while the player is set to play
                    // and its current format has a different height.
                    int desiredHeight = getIntent().getIntExtra("desired.video.height", 0);
                    if (desiredHeight > 0){
                        if (player.getVideoFormat().height != desiredHeight)
                            selectAdaptiveTrack(desiredHeight);
                    }
                }
                seekBar.setOnSeekBarChangeListener(this);
                // While an ad plays, the stored position is left in place and applied at a later
                // READY during content.
                if (!player.isPlayingAd()) {
                    long totalDuration = player.getDuration() / 1000L;
                    seekBar.setMax((int) totalDuration);
                    // The default -1 means no request, so 0 is a valid request to start from the
                    // beginning.
                    int currentPlaybackPosition = getIntent().getIntExtra("current.playback.position", -1);
                    if (currentPlaybackPosition >= 0) {
                        // Removing the extra before seeking makes the restore one-shot. Later
                        // READY events, such as those after user seeks, do not jump back.
                        getIntent().removeExtra("current.playback.position");
                        player.seekTo(currentPlaybackPosition * 1000L);
                    }
                }
                boolean isPaused = getIntent().getBooleanExtra("paused", false);
                // The stored paused flag decides playback after each READY, so a screen rebuilt
                // while paused stays paused.
                player.setPlayWhenReady(!isPaused);
                if (!isPaused) {
                    Intent intent = getIntent();
                    //noinspection ConstantConditions
                    if (intent.getBooleanExtra("pip.mode", false)){
                        if (Build.VERSION.SDK_INT >= 26){
                            // The PiP request is removed before entering picture-in-picture, so
                            // later READY events do not repeat it. On older API levels the request
                            // is kept and ignored.
                            intent.removeExtra("pip.mode");
                            onPIPModeClicked();
                        }
                    }
                }
                break;
            }
            case Player.STATE_BUFFERING:
                bufferingBar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED: {
                findViewById(R.id.playButton).setVisibility(View.GONE);
                findViewById(R.id.playSeekBar).setVisibility(View.GONE);
                findViewById(R.id.bottomLayer).setVisibility(View.GONE);
                findViewById(R.id.seekBackwardButton).setVisibility(View.GONE);
                findViewById(R.id.seekForwardButton).setVisibility(View.GONE);
                findViewById(R.id.movieNameLabel).setVisibility(View.GONE);

                int episodeId = getIntent().getIntExtra("series.episode", 0);
                // SeriesManager chooses the next episode from the current episode ID. With none,
                // the screen finishes.
                Episode nextEpisode = new SeriesManager(this).getNextEpisode(episodeId);
                if (nextEpisode != null) {
                    PlayerView playerView = findViewById(R.id.playerView);
                    playerView.setVisibility(View.GONE);
                    LinearLayout layout = findViewById(R.id.playNextEpisodeLayer);
                    layout.setVisibility(View.VISIBLE);
                    // The tag is the next episode's ID, read back as an Integer by
                    // onPlayNextEpisode.
                    layout.setTag(nextEpisode.getEpisodeID());
                    layout.setOnClickListener(this);
                    MaterialTextView nextEpisodeTitleValueLabel = findViewById(R.id.nextEpisodeTitleValueLabel);
                    nextEpisodeTitleValueLabel.setText(nextEpisode.getEpisodeTitle());

                    // The handler is bound to the main looper, so the background countdown can
                    // post label updates to the main thread.
                    Handler handler = new Handler(getMainLooper());
                    Map<String, Integer> data = new HashMap<>();
                    // The counter lives in a map because the lambda cannot change a local int.
                    // Starting from 10, the label shows 10 down to 1 about one second apart, and
                    // the click follows after roughly 10 s.
                    data.put("count", 10);
                    LottieAnimationView nextEpisodeAnimation = findViewById(R.id.nextEpisodeAnimation);
                    nextEpisodeAnimation.setAnimation(R.raw.play_next_episode);
                    nextEpisodeAnimation.setRepeatCount(0);
                    // The animation plays once alongside the countdown.
                    nextEpisodeAnimation.playAnimation();
                    // Count down on a background thread, then start the next episode
                    Runnable asyncTask = ()->{
                        MaterialTextView startingInSecondsLabel = findViewById(R.id.startingInSecondsLabel);
                        while (data.get("count") > 0){
                            int count = data.get("count");
                            // A final copy of the count for the posted lambda, since count changes
                            // right after.
                            int secondsLeft = count;
                            handler.post(()->{
                                startingInSecondsLabel.setText(String.format(Locale.US, "Starting in %d seconds", secondsLeft));
                            });
                            count--;
                            data.put("count", count);
                            try{
                                //noinspection BusyWait
                                Thread.sleep(1000L);
                            }catch (Throwable error){ error.printStackTrace(); }
                        }
                        // performClick routes through onClick to onPlayNextEpisode. It uses the
                        // episode ID stored as the layout's tag. It is skipped once the screen is
                        // finishing or stopped, after an early tap on the layer or after the user
                        // left.
                        handler.post(()->{
                            if (!isFinishing() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                                layout.performClick();
                        });
                    };
                    // The countdown runs on its own thread because it sleeps for a second between
                    // steps.
                    new Thread(asyncTask).start();
                }else {
                    finish();
                }
                break;
            }
            case Player.STATE_IDLE:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        LogUtil.e("Movies.FullScreenEpisodePlayer.onPlayerError", error.getMessage(), error);
        // Only a bad HTTP status triggers a retry, until each server has been tried once since
        // playback was last ready. playVideo releases this player and builds a new one, and for a
        // direct stream that also advances the domain index. Every other error, and a bad status
        // once the retries are used up, is logged and shown as a toast, and playback is not
        // rebuilt.
        int retryCount = getIntent().getIntExtra("playback_retry_count", 0);
        // For example, with three domains the first bad status sets the count to 1 (0 + 1 < 3) and
        // the second sets it to 2 (1 + 1 < 3). The third error fails the check (2 + 1 < 3), so it
        // only shows a toast.
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
                && retryCount + 1 < ((MoviesApplication) getApplication()).getAppSession().getTvDomains().size()) {
            /*Retry playback; a direct stream moves on to the next domain*/
            getIntent().putExtra("playback_retry_count", retryCount + 1);
            playVideo();
        } else {
            if (MovieUtility.logAnalytics(this)) AnalyticsUtility.getInstance(this).logError(error);
            LogUtil.e("Movies.FullScreenEpisodePlayer.onPlayerError", error.getMessage(), error);
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        // A non-null error is handled by onPlayerError, which the player also calls.
        if (error != null) {
            LogUtil.d("Movies.FullScreenEpisodePlayer.onPlayerErrorChanged", error.getMessage());
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        AppCompatImageButton playButton = findViewById(R.id.playButton);
        playButton.setImageResource(isPlaying ? R.drawable.pause_icon : R.drawable.play_icon);
        PlayerView playerView = findViewById(R.id.playerView);
        if(isPlaying){
            playerView.setKeepScreenOn(true);
        }else{
            playerView.setKeepScreenOn(false);
        }
    }

    /**
     * Reports a failure to build or start a player. It logs the error, shows the generic error
     * text and hides the whole playback layer. directStream and hlsStream reach it through their
     * catch blocks, including errors from building the URL and from a missing download.
     */
    private void onError(Throwable error) {
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        ConstraintLayout playBackLayer = findViewById(R.id.playBackLayer);
        if (MovieUtility.logAnalytics(this))
            AnalyticsUtility.getInstance(this).logError(error);
        LogUtil.e("Movies.FullScreenEpisodePlayer.onError", error.getMessage(), error);
        String errorMessage = error.getMessage();
        if (errorMessage == null || errorMessage.trim().isEmpty()) {
            errorMessage = error.toString();
        }
        AppCompatTextView errorLabel = findViewById(R.id.errorLabel);
        errorLabel.setText(getString(R.string.genericErrorLabel));
        errorLayer.setVisibility(View.VISIBLE);
        playBackLayer.setVisibility(View.GONE);
    }

    /**
     * Releases any old player and ads loader before building new ones, so only one player uses the
     * view at a time. It then pauses music from the bound service and refreshes that song's
     * notification before picking the streaming path.
     */
    private void playVideo() {
        if (player != null) {
            if (player.isPlayingAd() || player.isPlaying()) player.stop();
            player.release();
            player = null;
        }

        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }

        if (playbackService != null) {
            SimpleExoPlayer audioPlayer = playbackService.getPlayer();
            if (audioPlayer != null) {
                if (audioPlayer.isPlaying()) audioPlayer.pause();
                MusicSong songInfo = playbackService.getCurrentPlayingSong();
                // The music notification is refreshed for the current song even after its player
                // was paused.
                if (songInfo != null) playbackService.notifyMediaSessionNotificationForSong(songInfo);
            }
        }

        int streamingType = this.episode.getStreamingType();
        // 1: direct stream, 2: HLS stream
        if (streamingType == 1) {
            directStream();
        } else if (streamingType == 2) {
            hlsStream();
        }
    }

    /**
     * Picks the next server by advancing the "load_balancing_index" extra with wrap-around, stores
     * it and builds the direct-stream URL. With three domains the index goes -1 → 0, 0 → 1, 1 → 2
     * and 2 → 0, so the first call uses domain 0. An empty domain list makes get throw, and
     * directStream turns that into the error layer.
     */
    private String nextURLForDirectStream() throws Throwable {
        Intent intent = getIntent();

        int currentLoadBalancingIndex = intent.getIntExtra("load_balancing_index", -1);
        LogUtil.d("Movies.FullScreenEpisodePlayer.nextURLForDirectStream", "Playing url index: " + currentLoadBalancingIndex);

        AppSession appSession = ((MoviesApplication) getApplication()).getAppSession();
        List<String> tvDomains = appSession.getTvDomains();

        int nextLoadBalancingIndex = currentLoadBalancingIndex + 1;
        if (nextLoadBalancingIndex >= tvDomains.size()) nextLoadBalancingIndex = 0;

        // The index is stored before the URL is built, so a failure after this point still counts
        // as having used this server.
        intent.putExtra("load_balancing_index", nextLoadBalancingIndex);

        String domain = tvDomains.get(nextLoadBalancingIndex);
        VideoFile selectedVideoTrack = (VideoFile) intent.getSerializableExtra("current.movie.track");
        if (selectedVideoTrack == null) selectedVideoTrack = this.episode.getHighestResolution();

        // The episode's path is passed through decryptShared, the chosen file's name is appended,
        // and the result is passed through encryptShared. URL encoding keeps the output
        // query-safe.
        String encryptedData = appSession.encryptShared(appSession.decryptShared(this.episode.getVideoPath()) + selectedVideoTrack.getFileName());
        String videoURLEncryptedPath = URLEncoder.encode(encryptedData, "UTF-8");
        String videoURL = String.format(Locale.US, "https://%s/movies-api/direct-stream.php?path=%s", domain, videoURLEncryptedPath);
        LogUtil.d("Movies.FullScreenEpisodePlayer.nextURLForDirectStream", "Url is " + videoURL);
        return videoURL;
    }

    /**
     * Plays the stored download for the intent's episode with no ads. Reads go through the
     * download cache with setCacheWriteDataSinkFactory(null), so playback does not write to the
     * cache. The resolution button is hidden because only the downloaded file exists. A missing
     * download record throws here, and directStream's catch reports it through onError.
     */
    private void playInOfflineMode(){
        Intent intent = getIntent();
        DataSource.Factory dataSourceFactory = MovieUtility.defaultPlayerFactory();
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
        int episodeID = intent.getIntExtra("series.episode", 0);
        SimpleExoPlayer.Builder playerBuilder = null;
        MediaSource mediaSource = null;
        PlayerView playerView = findViewById(R.id.playerView);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        // Lets the selector exceed audio, video and renderer limits when nothing fits, and sizes
        // the viewport to the physical display, so a track is still chosen on limited devices.
        DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().
                setExceedAudioConstraintsIfNecessary(true).
                setExceedVideoConstraintsIfNecessary(true).
                setExceedRendererCapabilitiesIfNecessary(true).
                setViewportSizeToPhysicalDisplaySize(this, false).
                build();
        trackSelector.setParameters(parameters);


        VideoDownload videoDownload = videoDownloadManager.getVideoDownloadForEpisode(episodeID);
        Uri videoUri = Uri.parse(videoDownload.getUri());
        playerBuilder = new SimpleExoPlayer.Builder(this, renderersFactory).
                setWakeMode(C.WAKE_MODE_NETWORK).
                setTrackSelector(trackSelector).
                setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT).
                setUseLazyPreparation(true);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);

        SimpleCache downloadCache = MovieUtility.getDefaultDownloadCache(this);
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().
                setCache(downloadCache).
                setUpstreamDataSourceFactory(dataSourceFactory).
                setCacheWriteDataSinkFactory(null);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory);
        mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        playerBuilder = playerBuilder.setMediaSourceFactory(mediaSourceFactory);


        View button = findViewById(R.id.resolutionSelectorButton);
        button.setVisibility(View.GONE);
        player = playerBuilder.build();
        player.addListener(this);
        player.setMediaSource(mediaSource);
        playerView.setPlayer(player);
        playerView.hideController();
        playerView.setUseController(false);
        // Subtitles get a fixed 19.5 sp size and white bold text with transparent background,
        // window and edge.
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 19.5f);
        CaptionStyleCompat captionStyle = new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT,
                MovieUtility.getBoldFont(this));
        playerView.getSubtitleView().setStyle(captionStyle);
        player.prepare();
        player.play();
    }

    /**
     * Builds the same plain path as nextURLForDirectStream, the episode path after decryptShared
     * followed by the file name. It encrypts it with MovieUtility.encryptCBC using the streaming
     * shared secret and the caller's iv. If the application has no session, the default session is
     * used.
     */
    private String getEncryptedPathForHeader(byte[] iv) throws Throwable {
        MoviesApplication application = (MoviesApplication) getApplication();
        AppSession appSession = application.getAppSession();
        if (appSession == null) {
            appSession = AppSession.getDefaultSession();
        }
        Intent intent = getIntent();
        VideoFile selectedVideoTrack = (VideoFile) intent.getSerializableExtra("current.movie.track");
        if (selectedVideoTrack == null) selectedVideoTrack = this.episode.getHighestResolution();
        String videoURLEncryptedPath = MovieUtility.encryptCBC(appSession.decryptShared(this.episode.getVideoPath()) +
                        selectedVideoTrack.getFileName(),
                MovieUtility.getSharedSecretForStreaming(), iv);
        return videoURLEncryptedPath;
    }

    /**
     * Chooses among three sources. An intent with "ignoreOffline" plays the local download. A
     * cached episode reads its download through the cache, with ads only while a connection
     * exists. Otherwise it streams from the next server with a VAST ad tag. Each online call
     * advances the server index, which is how retries from onPlayerError reach a different domain.
     */
    private void directStream() {
        try {
            Intent intent = getIntent();
            if (intent.hasExtra("ignoreOffline")) {
                playInOfflineMode();
                return;
            } else {
                String playbackURL = nextURLForDirectStream();
                LogUtil.d("Movies.FullScreenEpisodePlayer.directStream", "Loading url: " + playbackURL);
                MediaSource mediaSource = null;
                DataSource.Factory dataSourceFactory = MovieUtility.defaultPlayerFactory();

                VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
                int episodeID = intent.getIntExtra("series.episode", 0);
                boolean progressiveEpisodeCached = videoDownloadManager.isProgressiveEpisodeTrackCached(episodeID);
                SimpleExoPlayer.Builder playerBuilder = null;
                PlayerView playerView = findViewById(R.id.playerView);

                Uri videoUri = Uri.parse(playbackURL);

                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
                renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
                DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().
                        setExceedAudioConstraintsIfNecessary(true).
                        setExceedVideoConstraintsIfNecessary(true).
                        setExceedRendererCapabilitiesIfNecessary(true).
                        setViewportSizeToPhysicalDisplaySize(this, false).
                        build();
                trackSelector.setParameters(parameters);

                playerBuilder = new SimpleExoPlayer.Builder(this, renderersFactory).
                        setWakeMode(C.WAKE_MODE_NETWORK).
                        setTrackSelector(trackSelector).
                        setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT).
                        setUseLazyPreparation(true);
                MediaItem mediaItem = MediaItem.fromUri(videoUri);
                // The VAST tag is read from configuration on every build, even when the cached
                // branch ends up without ads.
                Uri adTagUri = Uri.parse(MovieUtility.getStringConfig("VAST_AD_URL"));

                DefaultMediaSourceFactory.AdsLoaderProvider adsLoaderProvider = null;
                // The ads loader provider is created only with an active connection. Otherwise it
                // stays null.
                if (MovieUtility.isActiveConnectionAvailable(this)){
                    adsLoaderProvider = new DefaultMediaSourceFactory.AdsLoaderProvider() {
                        @Nullable
                        @Override
                        public AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
                            ImaAdsLoader.Builder builder = new ImaAdsLoader.Builder(FullScreenEpisodePlayer.this);
                            builder = builder.setPlayAdBeforeStartPosition(true);
                            adsLoader = builder.build();
                            return adsLoader;
                        }
                    };
                }

                // An uncached episode streams from the URL built above, with the ad tag attached
                // to its media item.
                if (!progressiveEpisodeCached) {
                    MediaItem.Builder builder = mediaItem.buildUpon();
                    builder = builder.setAdTagUri(adTagUri);
                    mediaItem = builder.build();
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
                    mediaSourceFactory = mediaSourceFactory.setAdsLoaderProvider(adsLoaderProvider).setAdViewProvider(playerView);
                    mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
                    playerBuilder = playerBuilder.setMediaSourceFactory(mediaSourceFactory);

                } else {
                    LogUtil.d("Movies.FullScreenEpisodePlayer.directStream", "Playing from cached source");
                    SimpleCache downloadCache = MovieUtility.getDefaultDownloadCache(this);
                    VideoDownload videoDownload = videoDownloadManager.getVideoDownloadForEpisode(episodeID);
                    // Being marked as cached but having no download record is treated as a
                    // failure, which the catch below shows through onError.
                    if (videoDownload == null) throw new RuntimeException("Invalid download");

                    CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().
                            setCache(downloadCache).
                            setUpstreamDataSourceFactory(dataSourceFactory).
                            setCacheWriteDataSinkFactory(null);

                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory);
                    if (MovieUtility.isActiveConnectionAvailable(this)){
                        mediaSourceFactory = mediaSourceFactory.setAdsLoaderProvider(adsLoaderProvider);
                        mediaSourceFactory.setAdViewProvider(playerView);
                    }


                    // The cached branch plays the download's stored URI. The server URL built
                    // above is not used here, although building it still advanced the server
                    // index.
                    MediaItem offlineMediaItem = MediaItem.fromUri(videoDownload.getUri());

                    if (MovieUtility.isActiveConnectionAvailable(this)){
                        MediaItem.Builder builder = offlineMediaItem.buildUpon();
                        builder = builder.setAdTagUri(adTagUri);
                        offlineMediaItem = builder.build();
                    }

                    mediaSource = mediaSourceFactory.createMediaSource(offlineMediaItem);
                    playerBuilder = playerBuilder.setMediaSourceFactory(mediaSourceFactory);

                    // A cached direct stream has one fixed file, so the resolution button is
                    // hidden.
                    View button = findViewById(R.id.resolutionSelectorButton);
                    button.setVisibility(View.GONE);
                }


                player = playerBuilder.build();
                player.addListener(FullScreenEpisodePlayer.this);
                player.setMediaSource(mediaSource);
                playerView.setPlayer(player);
                playerView.hideController();
                playerView.setUseController(false);
                // adsLoader is set by the provider when the factory builds the ads source. Once
                // set, it needs the player before prepare so it can insert ads.
                if (adsLoader != null) adsLoader.setPlayer(player);
                playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 19.5f);
                CaptionStyleCompat captionStyle = new CaptionStyleCompat(Color.WHITE,Color.TRANSPARENT, Color.TRANSPARENT,
                        CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT,
                        MovieUtility.getBoldFont(this));
                playerView.getSubtitleView().setStyle(captionStyle);
                // prepare() starts loading, and play() sets playWhenReady. STATE_READY may still
                // pause afterwards from the stored "paused" extra.
                player.prepare();
                player.play();
            }
        } catch (Throwable error) {
            onError(error);
        }
    }

    /**
     * Plays the episode's HLS URL with an ad tag, or, for a cached episode, the download's URI
     * limited to the downloaded stream keys, through the cache without writing to it. The server
     * index is not touched, so a retry from onPlayerError reloads the same URL. Any failure is
     * shown through onError.
     */
    private void hlsStream() {
        try {
            String playbackURL = this.episode.getHlsURL();
            LogUtil.d("Movies.FullScreenEpisodePlayer.hlsStream", "Loading url: " + playbackURL);
            Intent intent = getIntent();
            int episodeID = intent.getIntExtra("series.episode", 0);
            VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
            boolean progressiveEpisodeCached = videoDownloadManager.isProgressiveEpisodeTrackCached(episodeID);
            PlayerView playerView = findViewById(R.id.playerView);

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().
                    setExceedAudioConstraintsIfNecessary(true).
                    setExceedVideoConstraintsIfNecessary(true).
                    setExceedRendererCapabilitiesIfNecessary(true).
                    setViewportSizeToPhysicalDisplaySize(this, false).
                    build();
            trackSelector.setParameters(parameters);

            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this, renderersFactory).
                    setWakeMode(C.WAKE_MODE_NETWORK).
                    setTrackSelector(trackSelector).
                    setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT).
                    setUseLazyPreparation(true);

            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(playbackURL));
            DefaultMediaSourceFactory mediaSourceFactory = null;
            if (!progressiveEpisodeCached) {
                Uri adTagUri = Uri.parse("https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/ad_rule_samples&ciu_szs=300x250&ad_rule=1&impl=s&gdfp_req=1&env=vp&output=vmap&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ar%3Dpreonly&cmsid=496&vid=short_onecue&correlator=");
                MediaItem.Builder builder = mediaItem.buildUpon();
                builder = builder.setAdTagUri(adTagUri);
                mediaItem = builder.build();

                DefaultMediaSourceFactory.AdsLoaderProvider adsLoaderProvider = new DefaultMediaSourceFactory.AdsLoaderProvider() {
                    @Nullable
                    @Override
                    public AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
                        ImaAdsLoader.Builder builder = new ImaAdsLoader.Builder(FullScreenEpisodePlayer.this);
                        builder = builder.setPlayAdBeforeStartPosition(true);
                        adsLoader = builder.build();
                        return adsLoader;
                    }
                };
                mediaSourceFactory = new DefaultMediaSourceFactory(this);
                mediaSourceFactory = mediaSourceFactory.setAdsLoaderProvider(adsLoaderProvider).setAdViewProvider(playerView);
            } else {
                LogUtil.d("Movies.FullScreenEpisodePlayer.hlsStream", "Playing from cache");
                SimpleCache downloadCache = MovieUtility.getDefaultDownloadCache(this);
                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().
                        setCache(downloadCache).
                        setUpstreamDataSourceFactory(MovieUtility.defaultPlayerFactory()).
                        setCacheWriteDataSinkFactory(null);
                VideoDownload videoDownload = videoDownloadManager.getVideoDownloadForEpisode(this.episode.getEpisodeID());
                if (videoDownload == null) throw new RuntimeException("Invalid download");
                // Turns each stored stream key (period, group, track) into an ExoPlayer StreamKey,
                // so only the renditions that were downloaded are requested from the cache.
                List<StreamKey> streamKeys = new ArrayList<>(videoDownload.getStreamKeys().size());
                for (VideoStreamKeys realmStreamKey : videoDownload.getStreamKeys()) {
                    StreamKey streamKey = new StreamKey(realmStreamKey.periodIndex,
                            realmStreamKey.groupIndex, realmStreamKey.trackIndex);
                    streamKeys.add(streamKey);
                }
                Uri videoUri = Uri.parse(videoDownload.getUri());
                // The online media item is replaced, so the cached path carries no ad tag.
                mediaItem = new MediaItem.Builder().setUri(videoUri).setStreamKeys(streamKeys).build();
                mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory);
            }
            playerBuilder = playerBuilder.setMediaSourceFactory(mediaSourceFactory);
            player = playerBuilder.build();
            player.addListener(FullScreenEpisodePlayer.this);
            // Unlike directStream, the item is handed to the player, which builds its source
            // through the media source factory set on the builder.
            player.setMediaItem(mediaItem);
            playerView.setPlayer(player);
            playerView.hideController();
            playerView.setUseController(false);
            // In the online branch the provider assigns adsLoader while the factory builds the
            // source. When it is set, it is attached to the player before prepare.
            if (adsLoader != null) adsLoader.setPlayer(player);
            playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 19.5f);
            CaptionStyleCompat captionStyle = new CaptionStyleCompat(Color.WHITE,Color.TRANSPARENT, Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT,
                    MovieUtility.getBoldFont(this));
            playerView.getSubtitleView().setStyle(captionStyle);
            player.prepare();
            player.play();
        } catch (Throwable error) {
            onError(error);
        }
    }

    /**
     * Cues need no handling in the activity. The player view's subtitle view, styled in the stream
     * builders, displays them.
     */
    @Override
    public void onCues(List<Cue> cues) {

    }
}
