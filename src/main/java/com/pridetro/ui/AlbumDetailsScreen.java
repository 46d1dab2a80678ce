/*
 * Shows one music album and lets the user play it through a bound playback service, download
 * songs, like, rate and share. initialize chooses the data path: an album already in the local
 * store renders at once, otherwise fetchAlbumDetails starts an "album-details" call whose reply
 * comes back in onResponse, is stored and then rendered. Each song row is tagged with strings
 * built from the song ID, and one "SONG-<id>" key names three things: the download request, the
 * local broadcast action for its progress, and the download index entry. Player callbacks, a 500
 * ms timeline task and connectivity broadcasts keep the controls in step. The playback service is
 * bound in onStart and unbound in onStop.
 */
package com.pridetro.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicCategory;
import com.pridetro.entities.MusicFile;
import com.pridetro.entities.MusicGenre;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.VideoDownload;
import com.pridetro.entities.VideoLike;
import com.pridetro.managers.MusicCategoryManager;
import com.pridetro.managers.MusicGenreManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.VideoDownloadManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.music.MusicPlaybackService;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.fragments.RateMusicFragment;
import com.pridetro.ui.fragments.SongMenuFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.pridetro.util.MoviesVideoDownloadService;
import com.pridetro.util.MusicDownloadQualitySelectionAdapter;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The activity is its own click, seek-bar, session and player listener, and also the Runnable that
 * timeLineHandler posts, so all of these callbacks share the fields below.
 */
public class AlbumDetailsScreen extends BaseActivity implements View.OnClickListener, AppSessionEventListener, SeekBar.OnSeekBarChangeListener, Player.Listener, Runnable {
    /**
     * Created once in initialize and reused for the bind in each onStart and the unbind in each
     * onStop.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * Set when the service connects. Every use checks for null because clicks and player callbacks
     * can arrive before binding has finished.
     */
    private MusicPlaybackService playbackService = null;
    /**
     * Main-thread handler that drives run(). onDestroy sets it to null, which stops run() from
     * posting itself again.
     */
    private Handler timeLineHandler = null;
    /**
     * Local receiver for "music.session.terminated". It is registered in initialize and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver musicPlaybackReceiver = null;
    /**
     * Holds one progress receiver per album song, filled by initializeDownloadMonitors and
     * unregistered in onDestroy. It stays null when the album has no songs.
     */
    private List<BroadcastReceiver> downloadReceivers = null;
    /**
     * Holds one error receiver per album song, built and released together with downloadReceivers.
     */
    private List<BroadcastReceiver> downloadErrorReceivers = null;
    /**
     * Non-null only between onResume and onPause. The null check in onResume prevents a second
     * registration of the same detector.
     */
    private BroadcastReceiver offLineDetector = null;
    /**
     * Every inflated song row, in album order. renderForOnlineMode and renderForOfflineMode walk
     * this list to recolor and enable or disable each row's buttons.
     */
    private ArrayList<View> songViews = null;
    /**
     * Song IDs that have already been retried after a download error. A second error for the same
     * ID makes Set.add return false.
     */
    private final Set<Integer> retriedSongDownloads = new HashSet<>();
    /**
     * Raised just before the service is asked to play. It is cleared the first time the player
     * then reports STATE_READY, or when the user pauses before that.
     */
    private boolean startPlaybackWhenReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dark theme is set before setContentView so the layout inflates with its colors.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            this.setTheme(R.style.DarkAppTheme);
        }

        setContentView(R.layout.album_details_screen);

        initialize();
    }

    @Override
    protected void initialize() {
        try {
            super.initialize();

            getSupportActionBar().hide();

            bottomNavigationView.setSelectedItemId(R.id.musicNavigationMenu);
            bottomNavigationView.setOnNavigationItemSelectedListener(this);

            Intent carrier = getIntent();

            // Without the album extra nothing can be looked up. The exception sends the screen
            // straight to the error layer through the catch below.
            if (!carrier.hasExtra("music-album")) {
                throw new Exception("Missing album id parameter in intent");
            }

            //Prepare music service connection
            initializeServiceConnection();

            // The extra is known to be present at this point; 0 is only the default that
            // getIntExtra requires.
            int albumID = carrier.getIntExtra("music-album", 0);

            MusicManager manager = new MusicManager(this);

            MusicAlbum musicAlbum = manager.getMusicAlbumByID(albumID);

            songViews = new ArrayList<>();

            // A locally stored album renders immediately. Otherwise the server is asked, and
            // rendering waits for onResponse.
            if (musicAlbum != null) {
                renderAlbumDetails(musicAlbum);
            } else {
                fetchAlbumDetails(albumID);
            }

            // Starts the timeline loop on the main looper. Each run() reposts itself 500 ms later
            // while this handler is non-null.
            timeLineHandler = new Handler(Looper.getMainLooper());
            timeLineHandler.postDelayed(this, 500);

            initializeMusicTerminationReceiver();

            // The interstitial ad is skipped whenever the caller put an "ignoreOffline" extra,
            // whatever its value.
            if (!carrier.hasExtra("ignoreOffline")) {
                MovieUtility.renderInterstitialAd(this);
            }

        } catch (Throwable error) {
            onError(error);
        }
    }

    private void initializeMusicTerminationReceiver() {
        //Register for music playback session termination
        musicPlaybackReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.d("Movies.AlbumDetailScreen.musicPlaybackReceiver.onReceive", "Music playback terminated");

                findViewById(R.id.playbackControlLayer).setVisibility(View.GONE);
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(musicPlaybackReceiver, new IntentFilter("music.session.terminated"));
    }

    private void initializeServiceConnection() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {

                // The cast relies on this connection being bound only to MusicPlaybackService, as
                // in onStart.
                MusicPlaybackService.MusicPlaybackServiceBinder musicBinder = (MusicPlaybackService.MusicPlaybackServiceBinder) binder;

                playbackService = musicBinder.getService();

                SimpleExoPlayer player = playbackService.getPlayer();

                // The player can be null when no session exists yet. Then no listener is attached
                // and the controls keep the state set while rendering.
                if (player != null) {
                    // Registers this activity for player events. onStop and onDestroy remove it
                    // again, so a hidden screen stops reacting.
                    player.addListener(AlbumDetailsScreen.this);

                    MusicSong currentPlayingSong = playbackService.getCurrentPlayingSong();

                    // Brings the control bar up to date with what the service is already playing,
                    // so returning to this screen mid-song shows that song.
                    updateUIForCurrentSong(currentPlayingSong);

                    MaterialButton repeatButton = findViewById(R.id.repeatButton);
                    MaterialButton shuffleButton = findViewById(R.id.shuffleButton);

                    // The icons and tags mirror the player's current modes. The tags are what the
                    // toggle and play handlers read as the user's choice.
                    if (player.getRepeatMode() == Player.REPEAT_MODE_ALL) {
                        repeatButton.setTag(true);
                        repeatButton.setIcon(ContextCompat.getDrawable(AlbumDetailsScreen.this, R.drawable.repeat_on_icon));
                    } else {
                        repeatButton.setTag(false);
                        repeatButton.setIcon(ContextCompat.getDrawable(AlbumDetailsScreen.this, R.drawable.repeat_playlist_icon));
                    }

                    if (player.getShuffleModeEnabled()) {
                        shuffleButton.setTag(true);
                        shuffleButton.setIcon(ContextCompat.getDrawable(AlbumDetailsScreen.this, R.drawable.shuffle_on_icon));
                    } else {
                        shuffleButton.setTag(false);
                        shuffleButton.setIcon(ContextCompat.getDrawable(AlbumDetailsScreen.this, R.drawable.shuffle_icon));
                    }

                    // The loading callback fires only on changes, so the buffering indicator is
                    // synced here with the player's present loading state.
                    onIsLoadingChanged(player.isLoading());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }


    /**
     * Bind to receive updates from music playback service
     */
    @Override
    protected void onStart() {
        super.onStart();

        Intent serviceIntent = new Intent(this, MusicPlaybackService.class);

        // BIND_AUTO_CREATE creates the service if it is not running, so onServiceConnected follows
        // the bind even when no music has played yet.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE | BIND_IMPORTANT);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The listener is removed before unbinding, so player events stop reaching a screen that
        // is no longer visible.
        if (playbackService != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            if (player != null) {
                player.removeListener(this);
            }
        }


        unbindService(serviceConnection);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler makes the next run() skip its repost, which ends the timeline loop.
        timeLineHandler = null;

        if (playbackService != null && playbackService.getPlayer() != null) {
            playbackService.getPlayer().removeListener(this);
        }


        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);

        if (musicPlaybackReceiver != null) {
            broadcastManager.unregisterReceiver(musicPlaybackReceiver);

            musicPlaybackReceiver = null;
        }



        // Receiver lists are created only when the album has songs, so either list can still be
        // null here.
        if (downloadReceivers != null && downloadReceivers.size() > 0) {
            for (BroadcastReceiver receiver : downloadReceivers) {
                broadcastManager.unregisterReceiver(receiver);
            }
        }

        if (downloadErrorReceivers != null && downloadErrorReceivers.size() > 0) {
            for (BroadcastReceiver receiver : downloadErrorReceivers) {
                broadcastManager.unregisterReceiver(receiver);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (offLineDetector == null) {
            offLineDetector = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each connectivity broadcast re-reads the active network. Available and
                    // connected counts as online; anything else, including no active network at
                    // all, counts as offline.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();

                    if (isConnected) {
                        renderForOnlineMode();
                    } else {
                        renderForOfflineMode();
                    }
                }
            };


            IntentFilter connectivityIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            registerReceiver(offLineDetector, connectivityIntentFilter);
        }

    }

    /**
     * Re-enables the details, download, like and menu buttons in every song row and tints them
     * with the theme's primary color, falling back to black when the attribute is missing.
     */
    private void renderForOnlineMode() {
        LogUtil.i("Movies.AlbumDetailsScreen.renderForOnlineMode", "Online mode detected");
        if (songViews != null && songViews.size() > 0) {
            for (View child : songViews) {
                String tag = (String) child.getTag();

                int activeColor = MaterialColors.getColor(this, R.attr.colorPrimary, Color.BLACK);

                ColorStateList activeTint = ColorStateList.valueOf(activeColor);

                MaterialButton songDetailsButton = child.findViewById(R.id.songDetailsButton);
                AppCompatImageButton downloadSongButton = child.findViewById(R.id.downloadSongButton);
                AppCompatImageButton likeSongButton = child.findViewById(R.id.likeSongButton);
                AppCompatImageButton songMenuButton = child.findViewById(R.id.songMenuButton);

                songDetailsButton.setTextColor(activeColor);
                songDetailsButton.setIconTint(activeTint);
                songDetailsButton.setEnabled(true);

                downloadSongButton.setImageTintList(activeTint);
                downloadSongButton.setEnabled(true);

                likeSongButton.setImageTintList(activeTint);
                likeSongButton.setEnabled(true);

                songMenuButton.setImageTintList(activeTint);
                songMenuButton.setEnabled(true);
            }
        }
    }

    /**
     * Offline, only songs cached on the device stay playable, so only their details button keeps
     * the active color. The download, like and menu buttons need the server and are dimmed in each
     * processed row.
     */
    private void renderForOfflineMode() {
        LogUtil.i("Movies.AlbumDetailsScreen.renderForOnlineMode", "Offline mode detected");
        if (songViews != null && songViews.size() > 0) {

            VideoDownloadManager manager = new VideoDownloadManager(this);

            for (View child : songViews) {
                String tag = (String) child.getTag();

                if (tag == null) {
                    return;
                }

                // Row tags have the form "SONG-VIEW-<id>", so stripping the prefix leaves the
                // numeric song ID; for example "SONG-VIEW-42" gives 42.
                tag = tag.replace("SONG-VIEW-", "").trim();

                int songID = Integer.parseInt(tag);

                int passiveColor = ContextCompat.getColor(this, R.color.divider);

                ColorStateList passiveTint = ColorStateList.valueOf(passiveColor);

                MaterialButton songDetailsButton = child.findViewById(R.id.songDetailsButton);
                AppCompatImageButton downloadSongButton = child.findViewById(R.id.downloadSongButton);
                AppCompatImageButton likeSongButton = child.findViewById(R.id.likeSongButton);
                AppCompatImageButton songMenuButton = child.findViewById(R.id.songMenuButton);

                if (!manager.isSongCached(songID)) {
                    songDetailsButton.setTextColor(passiveColor);
                    songDetailsButton.setIconTint(passiveTint);
                    songDetailsButton.setEnabled(false);
                } else {
                    int activeColor = MaterialColors.getColor(this, R.attr.colorPrimary, Color.BLACK);

                    ColorStateList activeTint = ColorStateList.valueOf(activeColor);

                    songDetailsButton.setTextColor(activeColor);
                    songDetailsButton.setIconTint(activeTint);
                    songDetailsButton.setEnabled(true);
                }

                downloadSongButton.setImageTintList(passiveTint);
                downloadSongButton.setEnabled(false);

                likeSongButton.setImageTintList(passiveTint);
                likeSongButton.setEnabled(false);

                songMenuButton.setImageTintList(passiveTint);
                songMenuButton.setEnabled(false);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Unregistered here and re-created on the next onResume, so connectivity changes are
        // ignored while the screen is paused.
        if (offLineDetector != null) {
            this.unregisterReceiver(offLineDetector);
            offLineDetector = null;
        }
    }

    @Override
    public void run() {
        // Positions refresh only while audio is actually playing. A paused or buffering player
        // leaves the bar and labels as they were.
        if (playbackService != null && playbackService.getPlayer() != null) {
            if (playbackService.getPlayer().isPlaying()) {
                SimpleExoPlayer player = playbackService.getPlayer();

                MusicSong currentSong = playbackService.getCurrentPlayingSong();

                // Falls back to 0 seconds when the service has no current song, which gives the
                // seek bar a maximum of 0.
                long runTimeInSeconds = 0;

                if (currentSong != null) {
                    runTimeInSeconds = currentSong.getSongRuntime();
                }

                // Seek-bar units are whole seconds. A position of 83500 ms gives progress 83, and
                // a 240 s song gives a maximum of 240. This matches onProgressChanged, which
                // multiplies by 1000 when seeking.
                long playBackProgress = player.getCurrentPosition() / 1000;

                long bufferedProgress = player.getBufferedPosition() / 1000;

                String playBackPosition = MovieUtility.getDurationString2(player.getCurrentPosition());

                String songRunTimeLabel = MovieUtility.getDurationString2(runTimeInSeconds * 1000);

                AppCompatSeekBar seekBar = findViewById(R.id.playbackProgress);

                seekBar.setMax((int) runTimeInSeconds);
                seekBar.setProgress((int) playBackProgress);
                seekBar.setSecondaryProgress((int) bufferedProgress);

                MaterialTextView playBackPositionLabel = findViewById(R.id.playbackDurationLabel);
                MaterialTextView songRunTimeLabelView = findViewById(R.id.songDurationLabel);

                playBackPositionLabel.setText(playBackPosition);
                songRunTimeLabelView.setText(songRunTimeLabel);
            }
        }


        // Reposts itself every 500 ms whether or not anything was playing, for as long as the
        // activity holds the handler.
        if (timeLineHandler != null) {
            timeLineHandler.postDelayed(this, 500);
        }
    }

    /**
     * Shows only the loading layer while the server call runs. The session replies through
     * onResponse or onError on this activity.
     */
    private void fetchAlbumDetails(int albumID) {
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        mainLayer.setVisibility(View.GONE);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Sends the stored "gcm.key" preference, or an empty string when none is stored, along
        // with the album ID.
        String gcmID = preferences.getString("gcm.key", "");

        ApiParameters parameters = new ApiParameters("id", albumID).put("gcm", gcmID);

        MoviesApplication application = (MoviesApplication) getApplication();

        application.getAppSession().serviceCall("album-details", parameters, this);
    }

    /**
     * The cover size depends on the laid-out width of albumPreviewLayer, so the real rendering is
     * put off until the first global layout pass.
     */
    private void renderAlbumDetails(@NonNull MusicAlbum album) {
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.VISIBLE);

        LinearLayout albumPreviewLayer = findViewById(R.id.albumPreviewLayer);

        ViewTreeObserver viewTreeObserver = albumPreviewLayer.getViewTreeObserver();

        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the rendering runs once and not on every later
                // layout pass.
                albumPreviewLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // For example, a 720 px wide layer gives a 700 px target width for the cover.
                int parentWidth = albumPreviewLayer.getWidth() - 20;

                renderAlbumDetails(album, parentWidth);
            }
        };

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Builds the whole album view: cover, names, chips, song rows, similar albums, the like, rate
     * and play controls, playback controls, ads and download monitors. Any exception switches the
     * screen to the error layer through onError.
     */
    private void renderAlbumDetails(@NonNull MusicAlbum album, int parentWidth) {

        try {
            // The layout callback can fire after the activity has started finishing, when loading
            // images and views into it no longer makes sense.
            if (this.isDestroyed() || this.isFinishing()) {
                return;
            }

            AppCompatImageView previewImage = findViewById(R.id.albumPreview);

            int albumID = album.getAlbumID();

            MoviesApplication application = MoviesApplication.getInstance();

            String domain = application.getAppSession().getPhpDomain();

            // The cover URL is built from the session's domain and the album ID. For album 57 the
            // path ends in "/musalthumbs/57.jpg".
            String preview_image_name = String.format(Locale.US, "https://%s/%s/%d.jpg", domain, "musalthumbs", albumID);

            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();

            builder = builder.fitCenter();

            //Time based signature so that the cached preview is refreshed periodically
            ObjectKey key = new ObjectKey(System.currentTimeMillis() / -1702967296L);

            builder = builder.load(preview_image_name).signature(key);

            builder = builder.placeholder(R.drawable.video_placeholder);

            builder = builder.error(R.drawable.video_placeholder);

            // Cover height is 1.5 times the width. With parentWidth 700, Glide is asked for a 700
            // by 1050 bitmap.
            int virtualHeight = parentWidth * 3 / 2;

            builder = builder.override(parentWidth, virtualHeight);

            builder.into(previewImage);

            //Render album name
            MaterialTextView albumNameLabel = findViewById(R.id.albumNameLabel);

            albumNameLabel.setText(album.getAlbumName());

            //Render album date and band or artist name
            ChipGroup chipGroup = findViewById(R.id.albumDateGroup);

            MusicManager manager = new MusicManager(this);

            int artistID = album.getArtistID();
            int bandID = album.getBandID();

            MaterialTextView bandOrArtistNameLabel = findViewById(R.id.bandOrArtistNameLabel);

            // A positive artist ID takes precedence, and the band is used only when there is none.
            // The label's tag holds the artist or band object, which onBandOrArtistLabelClicked
            // uses to pick the screen to open.
            if (artistID > 0) {
                MusicArtist artist = manager.getMusicArtistByID(artistID);

                bandOrArtistNameLabel.setText(artist.getArtistName());
                bandOrArtistNameLabel.setTag(artist);
            } else if (bandID > 0) {
                MusicBand band = manager.getMusicBandByID(bandID);

                bandOrArtistNameLabel.setText(band.getBandName());
                bandOrArtistNameLabel.setTag(band);
            }

            bandOrArtistNameLabel.setOnClickListener(this);

            // Each chip is created with a themed context so it picks up the movieChip style.
            Chip albumDateChip = new Chip(new ContextThemeWrapper(this, R.style.movieChip));

            // Only the year of the album date is shown, formatted with a US locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.US);

            String albumDate = dateFormat.format(album.getAlbumDate());

            albumDateChip.setText(albumDate);
            albumDateChip.setCheckable(false);
            albumDateChip.setClickable(false);

            chipGroup.addView(albumDateChip);

            //Render album category
            int albumCategoryID = album.getAlbumCategory();

            MusicCategoryManager categoryManager = new MusicCategoryManager(this);

            MusicCategory category = categoryManager.getMusicCategoryFromID(albumCategoryID);

            // Category, genres and tags all go into albumInfoGroup; the year chip went into
            // albumDateGroup above.
            chipGroup = findViewById(R.id.albumInfoGroup);

            Chip albumCategoryChip = new Chip(new ContextThemeWrapper(this, R.style.movieChip));

            albumCategoryChip.setText(category.getCategoryName());
            albumCategoryChip.setCheckable(false);
            albumCategoryChip.setClickable(false);

            chipGroup.addView(albumCategoryChip);

            //Album genres
            List<Integer> albumGenres = album.getAlbumGenres();

            if (albumGenres != null && albumGenres.size() > 0) {
                MusicGenreManager genreManager = new MusicGenreManager(this);
                // Genre IDs with no matching stored genre are skipped and get no chip.
                for (Integer genreID : albumGenres) {
                    MusicGenre genre = genreManager.getGenreFromID(genreID);

                    if (genre != null) {
                        Chip albumGenreChip = new Chip(new ContextThemeWrapper(this, R.style.movieChip));

                        albumGenreChip.setText(genre.getGenreName());
                        albumGenreChip.setCheckable(false);
                        albumGenreChip.setClickable(false);

                        chipGroup.addView(albumGenreChip);
                    }
                }
            }

            String albumTags = album.getAlbumTags();

            if (albumTags != null && !albumTags.trim().isEmpty()) {
                // Tags are comma-separated and trimmed: "rock, live" becomes the chips "rock" and
                // "live".
                String[] tags = albumTags.split("[,]");

                for (String tag : tags) {
                    Chip albumTagChip = new Chip(new ContextThemeWrapper(this, R.style.movieChip));

                    albumTagChip.setText(tag.trim());
                    albumTagChip.setCheckable(false);
                    albumTagChip.setClickable(false);

                    chipGroup.addView(albumTagChip);
                }
            }

            // Song rows are built before initializeDownloadMonitors runs further down. That method
            // finds progress views by the tags these rows set.
            fillAlbumSongsList(album);

            //Render similar albums
            List<MusicAlbum> similarAlbums = manager.getSimilarAlbums(album.getAlbumID());

            if (similarAlbums != null && similarAlbums.size() > 0) {

                RecyclerView similarAlbumsList = findViewById(R.id.similarAlbumsList);

                similarAlbumsList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

                similarAlbumsList.setItemAnimator(new DefaultItemAnimator());

                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in);

                similarAlbumsList.setLayoutAnimation(controller);

                // The adapter shares this list, and the observer appends to it as chunks arrive.
                List<MusicAlbum> albumCollection = new ArrayList<>();

                SimilarAlbumAdapter albumAdapter = new SimilarAlbumAdapter(albumCollection);

                similarAlbumsList.setAdapter(albumAdapter);

                Observer<List<MusicAlbum>> albumObserver = new Observer<List<MusicAlbum>>() {

                    @Override
                    public void onNext(@NonNull List<MusicAlbum> musicAlbums) {

                        // The observer runs on a background thread, so list changes and adapter
                        // notifications are moved to the UI thread.
                        runOnUiThread(() -> {
                            albumCollection.addAll(musicAlbums);

                            albumAdapter.notifyDataSetChanged();

                            similarAlbumsList.scheduleLayoutAnimation();
                        });

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        runOnUiThread(() -> {

                            // A failure while delivering similar albums replaces the whole screen
                            // with the error layer, not just the similar-albums section.
                            AlbumDetailsScreen.this.onError(e);
                        });
                    }

                    @Override
                    public void onComplete() {

                        // Notifies once more after the last chunk so the grid's fade-in layout
                        // animation runs on the full list.
                        runOnUiThread(() -> {
                            albumAdapter.notifyDataSetChanged();

                            similarAlbumsList.scheduleLayoutAnimation();
                        });


                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                };

                // Albums are emitted on a new thread and delivered in chunks of up to five. Twelve
                // similar albums arrive as 5, 5 and 2, each appended in onNext.
                Observable.fromIterable(similarAlbums).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).buffer(5).subscribe(albumObserver);
            } else {
                // With no similar albums the whole section is hidden instead of showing an empty
                // grid.
                findViewById(R.id.similarAlbumsLayer).setVisibility(View.GONE);
            }

            //Album like button
            MaterialButton likeAlbumButton = findViewById(R.id.likeAlbumButton);

            VideoLikeManager likeManager = new VideoLikeManager(this);

            boolean userLikedAlbum = likeManager.isAlbumLikedByUser(albumID);

            // The icon shows the state the album is in: the unlike icon once it is liked.
            likeAlbumButton.setIconResource(userLikedAlbum ? R.drawable.unlike_song_icon : R.drawable.like_icon);

            likeAlbumButton.setOnClickListener(this);

            MaterialButton rateAlbumButton = findViewById(R.id.rateAlbumButton);

            rateAlbumButton.setOnClickListener(this);

            AppCompatRatingBar albumRating = findViewById(R.id.albumRating);

            float avgRating = album.getAvgRating();

            // A rating of zero or less means the album has no ratings, and the bar is hidden
            // instead of showing empty stars.
            if (avgRating > 0) {
                albumRating.setRating(avgRating);
            } else {
                albumRating.setVisibility(View.GONE);
            }

            MaterialButton playAlbumButton = findViewById(R.id.playAlbumButton);

            playAlbumButton.setOnClickListener(this);

            //Set shuffle button tag
            MaterialButton shuffleButton = findViewById(R.id.shuffleButton);

            // The shuffle and repeat tags start from the player's current modes, or false without
            // a player. onServiceConnected later overwrites them with the player's real modes, and
            // the play handlers read them as the user's choice.
            SimpleExoPlayer player = playbackService != null ? playbackService.getPlayer() : null;

            shuffleButton.setTag(player != null && player.getShuffleModeEnabled());

            shuffleButton.setOnClickListener(this);

            //Set repeat button tag
            MaterialButton repeatButton = findViewById(R.id.repeatButton);

            repeatButton.setTag(player != null && player.getRepeatMode() != Player.REPEAT_MODE_OFF);
            repeatButton.setOnClickListener(this);

            //Set playback progress bar
            AppCompatSeekBar seekBar = findViewById(R.id.playbackProgress);

            seekBar.setOnSeekBarChangeListener(this);

            //Configure pause/play button
            AppCompatImageButton playOrPauseButton = findViewById(R.id.pauseResumeButton);

            playOrPauseButton.setOnClickListener(this);

            //Configure previous button
            AppCompatImageButton playPreviousButton = findViewById(R.id.playPreviousButton);

            playPreviousButton.setOnClickListener(this);

            //Configure next button
            AppCompatImageButton playNextButton = findViewById(R.id.playNextButton);

            playNextButton.setOnClickListener(this);

            //Configure buffering progress bar
            Drawable nextIcon = ContextCompat.getDrawable(this, R.drawable.next_song_icon);

            // Makes the buffering spinner a square slightly smaller than the next-song icon; a 48
            // px icon gives a 43 by 43 spinner.
            int dimension = nextIcon.getIntrinsicWidth() - 5;

            ContentLoadingProgressBar bufferingBar = findViewById(R.id.bufferingBar);

            LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(dimension, dimension);

            bufferingBar.setLayoutParams(layoutParameters);

            if (MovieUtility.isActiveConnectionAvailable(this)) {
                MovieUtility.renderCustomBannerAd(this);
            } else {
                findViewById(R.id.adView).setVisibility(View.GONE);
            }

            // Besides listening for future progress, this also shows progress for downloads of
            // these songs that are already running.
            initializeDownloadMonitors(album);

            // Liking and rating need the server, so both album buttons are dimmed and disabled
            // when no connection is available.
            if (!MovieUtility.isActiveConnectionAvailable(this)) {
                int passiveColor = ContextCompat.getColor(this, R.color.divider);

                ColorStateList passiveTint = ColorStateList.valueOf(passiveColor);

                likeAlbumButton.setIconTint(passiveTint);
                likeAlbumButton.setEnabled(false);

                rateAlbumButton.setIconTint(passiveTint);
                rateAlbumButton.setEnabled(false);
            }

            MaterialButton shareButton = findViewById(R.id.shareButton);

            // The share handler reads the album back from this tag.
            shareButton.setTag(album);

            shareButton.setOnClickListener(this);

            //stopMusicButton
            AppCompatImageButton stopMusicButton = findViewById(R.id.stopMusicButton);

            stopMusicButton.setOnClickListener(this);

            NestedScrollView scrollView = findViewById(R.id.scrollView);

            // Resets the scroll position to the top after the content has been filled in.
            scrollView.scrollTo(0, 0);
        } catch (Throwable error) {
            onError(error);
        }
    }


    /**
     * Clears both the layout and songViews before inflating, so a repeated render does not
     * duplicate rows or leave stale views in songViews.
     */
    private void fillAlbumSongsList(@NonNull MusicAlbum album) {
        LinearLayout songsListLayer = findViewById(R.id.songsListLayer);

        songsListLayer.removeAllViews();

        songViews.clear();

        List<MusicSong> songs = album.getAlbumSongs();

        LayoutInflater inflater = getLayoutInflater();

        for (MusicSong song : songs) {
            View songView = inflater.inflate(R.layout.album_song_detail_item, songsListLayer, false);

            fillInSongInfo(song, songView);

            songsListLayer.addView(songView);
        }
    }

    /**
     * Sets up one row. Each control's tag suits its click handler: the details, like, menu and
     * download-menu buttons hold the MusicSong itself. The download button and the progress views
     * hold strings ending in the song ID, so they can be found later with findViewWithTag.
     */
    private void fillInSongInfo(@NonNull MusicSong song, @NonNull View songView) {

        songView.setTag("SONG-VIEW-" + song.getSongID());

        songViews.add(songView);

        MaterialButton songDetailsButton = songView.findViewById(R.id.songDetailsButton);

        songDetailsButton.setText(song.getSongName());

        songDetailsButton.setTag(song);

        songDetailsButton.setOnClickListener(this);

        VideoDownloadManager downloadManager = new VideoDownloadManager(this);

        AppCompatImageButton downloadSongButton = songView.findViewById(R.id.downloadSongButton);

        downloadSongButton.setTag("DOWNLOAD-SONG-BUTTON-" + song.getSongID());

        // A cached song shows the remove-download icon, so the same button later offers removal
        // instead of download.
        boolean songCached = downloadManager.isSongCached(song.getSongID());

        downloadSongButton.setImageResource(songCached ? R.drawable.remove_song_download_icon : R.drawable.download_song_icon2);

        downloadSongButton.setOnClickListener(this);

        //Song like button
        VideoLikeManager likeManager = new VideoLikeManager(this);

        // The like icon reflects the stored like state when the row is built; onLikeSongClicked
        // re-reads that state on each tap.
        boolean userHasLikedSong = likeManager.isSongLikedByUser(song.getSongID());

        AppCompatImageButton likeSongButton = songView.findViewById(R.id.likeSongButton);

        likeSongButton.setTag(song);

        likeSongButton.setImageResource(userHasLikedSong ? R.drawable.unlike_song_icon : R.drawable.like_song_icon);

        likeSongButton.setOnClickListener(this);

        AppCompatImageButton songMenuButton = songView.findViewById(R.id.songMenuButton);

        songMenuButton.setTag(song);

        songMenuButton.setOnClickListener(this);

        // Same rule as renderForOfflineMode: without a connection only cached songs keep an
        // enabled details button, and the server-backed buttons are disabled.
        if (!MovieUtility.isActiveConnectionAvailable(this)) {
            int passiveColor = ContextCompat.getColor(this, R.color.divider);

            ColorStateList passiveTint = ColorStateList.valueOf(passiveColor);

            boolean songIsCached = downloadManager.isSongCached(song.getSongID());

            if (!songIsCached) {
                songDetailsButton.setTextColor(passiveColor);
                songDetailsButton.setIconTint(passiveTint);
                songDetailsButton.setEnabled(false);
            }

            downloadSongButton.setImageTintList(passiveTint);
            downloadSongButton.setEnabled(false);

            likeSongButton.setImageTintList(passiveTint);
            likeSongButton.setEnabled(false);

            songMenuButton.setImageTintList(passiveTint);
            songMenuButton.setEnabled(false);
        }

        // These tags let the broadcast handlers reach a row's progress views by song ID, for
        // example "SONG-DOWNLOAD-PROGRESS-42" and "SONG-DOWNLOAD-PROGRESS-LABEL-42".
        LinearLayout downloadProgressLayer = songView.findViewById(R.id.downloadProgressLayer);

        downloadProgressLayer.setTag("SONG-DOWNLOAD-LAYER-" + song.getSongID());

        ProgressBar downloadProgress = songView.findViewById(R.id.downloadProgressBar);

        downloadProgress.setTag("SONG-DOWNLOAD-PROGRESS-" + song.getSongID());

        MaterialTextView progressLabel = songView.findViewById(R.id.downloadProgressLabel2);

        progressLabel.setTag("SONG-DOWNLOAD-PROGRESS-LABEL-" + song.getSongID());

        AppCompatImageButton downloadMenuButton = songView.findViewById(R.id.downloadMenuButton);

        downloadMenuButton.setTag(song);

        // The lambda captures the song directly, so this button bypasses the id dispatch in
        // onClick.
        downloadMenuButton.setOnClickListener(view -> onDownloadMenuClicked(song, view));

        AppCompatRatingBar ratingBar = songView.findViewById(R.id.songRating);

        float rating = song.getAvgRating();

        // As with the album, a rating of zero or less hides the stars.
        if (rating > 0) {
            ratingBar.setRating(rating);
        } else {
            ratingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows pause/resume and cancel options for a song download that is still in progress
     *
     * @param song Selected song
     * @param view The view that the user clicked. We use this to anchor the menu
     */
    private void onDownloadMenuClicked(@NonNull MusicSong song, @NonNull View view) {
        try {
            // Must match the ID used in downloadSong so the index lookup finds this song's
            // download.
            String downloadID = "SONG-" + song.getSongID();

            ArrayList<PowerMenuItem> menuItems = new ArrayList<>();

            DownloadIndex downloadIndex = MovieUtility.defaultDownLoadManager(this).getDownloadIndex();

            Download download = downloadIndex.getDownload(downloadID);

            // Completed, failed or unknown downloads get no menu at all.
            if (download == null || download.isTerminalState()) {
                return;
            }

            // A stopped download offers resume, and any other non-terminal state offers pause. The
            // item tags 0, 1 and 2 select the action in the click listener below.
            if (download.state == Download.STATE_STOPPED) {
                PowerMenuItem resume = new PowerMenuItem(getString(R.string.resumeDownloadLabel));

                resume.setTag(0);

                menuItems.add(resume);
            } else {
                PowerMenuItem pause = new PowerMenuItem(getString(R.string.pauseDownloadLabel));

                pause.setTag(1);

                menuItems.add(pause);
            }

            PowerMenuItem cancelDownload = new PowerMenuItem(getString(R.string.cancelDownloadLabel));

            cancelDownload.setTag(2);

            menuItems.add(cancelDownload);

            // Menu, selection and background colors follow the theme: black in dark mode, the
            // primary color otherwise.
            PowerMenu menu = new PowerMenu.Builder(this)
                    .setLifecycleOwner(this)
                    .addItemList(menuItems)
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


            menu.setOnMenuItemClickListener((position, item) -> {
                int tag = (int) item.getTag();

                if (tag == 0) {
                    // Clearing the stop reason lets the download service continue the download.
                    DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, downloadID, Download.STOP_REASON_NONE, false);
                } else if (tag == 1) {
                    // A stop reason other than STOP_REASON_NONE keeps the download stopped until
                    // resume clears it again.
                    DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, downloadID, 100, false);
                } else if (tag == 2) {
                    // Cancelling is confirmed first because it throws away the partial data.
                    String confirmMessage = getString(R.string.confirmCancelDownloadLabel, song.getSongName());

                    String confirmTitle = getString(R.string.genericConfirmationLabel);

                    MovieUtility.confirm(confirmMessage, confirmTitle, this, (dialog, which) -> {
                        dialog.dismiss();

                        cancelSongDownload(song);
                    }, (dialog, which) -> dialog.dismiss());
                }
            });


            menu.showAsDropDown(view);

        } catch (Throwable error) {
            onError(error);
        }
    }

    /**
     * Removes the download from the download service and from the local record, then resets the
     * row and its notification.
     */
    private void cancelSongDownload(@NonNull MusicSong song) {
        int songID = song.getSongID();

        String downloadID = "SONG-" + songID;

        DownloadService.sendRemoveDownload(this, MoviesVideoDownloadService.class, downloadID, false);

        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);

        videoDownloadManager.removeDownloadForSong(songID);

        onDownloadCancelled(song);
    }

    /**
     * Finds the song's position in the list that playback will use. Offline that list holds only
     * cached songs: with songs A (not cached), B and C (both cached), choosing C gives 1 offline
     * and 2 online. Returns 0 when the song is not found. If the album cannot be loaded, the error
     * layer is shown and 0 is returned.
     */
    private int getSongIndex(@NonNull MusicSong selectedSong) {
        try {
            Intent carrier = getIntent();

            int albumID = carrier.getIntExtra("music-album", 0);

            MusicManager manager = new MusicManager(this);

            MusicAlbum album = manager.getMusicAlbumByID(albumID);

            if (album == null) {
                throw new RuntimeException("Invalid album id: " + albumID);
            }

            List<MusicSong> songs = album.getAlbumSongs();

            List<MusicSong> finalSongCollection = new ArrayList<>();

            boolean noInternetAvailable = !(MovieUtility.isActiveConnectionAvailable(this));

            VideoDownloadManager downloadManager = new VideoDownloadManager(this);

            for (MusicSong song : songs) {
                if (noInternetAvailable) {
                    if (downloadManager.isSongCached(song.getSongID())) {
                        finalSongCollection.add(song);
                    }
                } else {
                    finalSongCollection.add(song);
                }
            }

            int songCount = finalSongCollection.size();

            for (int i = 0; i < songCount; i++) {
                MusicSong song = finalSongCollection.get(i);

                // Relies on MusicSong.equals to match the tagged instance against the freshly
                // loaded one.
                if (song.equals(selectedSong)) {
                    return i;
                }
            }

            return 0;
        } catch (Throwable error) {
            onError(error);
        }

        return 0;
    }

    /**
     * Hides the row's progress layer, restores the download icon, and clears the notification
     * posted under tag "SONG" with this song's ID.
     */
    private void onDownloadCancelled(@NonNull MusicSong song) {
        LinearLayout songsListLayer = findViewById(R.id.songsListLayer);

        LinearLayout downloadProgressView = songsListLayer.findViewWithTag("SONG-DOWNLOAD-LAYER-" + song.getSongID());

        downloadProgressView.setVisibility(View.GONE);

        AppCompatImageButton downloadSongButton = songsListLayer.findViewWithTag("DOWNLOAD-SONG-BUTTON-" + song.getSongID());

        downloadSongButton.setImageResource(R.drawable.download_song_icon2);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel("SONG", song.getSongID());
    }

    /**
     * Registers two receivers per song: one on "SONG-<id>" for progress, completion or
     * cancellation, and one on the error action. Downloads already under way are shown before the
     * receivers are registered.
     */
    private void initializeDownloadMonitors(@NonNull MusicAlbum album) {
        try {

            List<MusicSong> songs = album.getAlbumSongs();

            if (songs == null || songs.size() == 0) {
                return;
            }

            downloadReceivers = new ArrayList<>(songs.size());
            downloadErrorReceivers = new ArrayList<>(songs.size());

            DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(this);

            // Active downloads may belong to other albums; checkPausedDownloadForSong picks out
            // those for this album's songs.
            List<Download> pendingDownloads = downloadManager.getCurrentDownloads();

            if (pendingDownloads != null && pendingDownloads.size() > 0) {
                for (Download download : pendingDownloads) {
                    checkPausedDownloadForSong(download, songs);
                }
            }

            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);

            for (MusicSong song : songs) {

                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A cancellation flag wins over completion. Otherwise each progress update
                        // refreshes the row until an intent with "complete" set arrives.
                        boolean download_complete = intent.getBooleanExtra("complete", false);
                        boolean cancelled = intent.getBooleanExtra("cancelled", false);

                        if (cancelled) {
                            onDownloadCancelled(song);
                        } else {
                            if (!download_complete) {
                                long downloadedSize = intent.getLongExtra("downloaded", 0L);
                                long totalSize = intent.getLongExtra("total", 0L);
                                float percentDownloaded = intent.getFloatExtra("percent", 0.0f);
                                long startTime = intent.getLongExtra("starttime", 1);
                                long updateTime = intent.getLongExtra("updatetime", 2);
                                int downloadState = intent.getIntExtra("downloadstate", Download.STATE_DOWNLOADING);

                                updateDownloadProgressForSong(song, percentDownloaded, totalSize, downloadedSize);
                            } else {
                                onDownloadCompletedForSong(song);
                            }
                        }
                    }
                };

                String downloadAction = "SONG-" + song.getSongID();


                // The action string is the download ID, so each receiver hears only its own song's
                // progress.
                broadcastManager.registerReceiver(receiver, new IntentFilter(downloadAction));

                downloadReceivers.add(receiver);

                BroadcastReceiver errorReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onSongDownloadError(song);
                    }
                };

                // Errors come on a separate action, "download-error-SONG-<id>".
                broadcastManager.registerReceiver(errorReceiver, new IntentFilter("download-error-SONG-" + song.getSongID()));

                downloadErrorReceivers.add(errorReceiver);
            }


        } catch (Throwable error) {
            onError(error);
        }
    }

    /**
     * On a download error the partial download is removed and the song is requested again, once per
     * screen, at its best quality file. The user's earlier quality choice is not kept.
     */
    private void onSongDownloadError(@NonNull MusicSong song) {

        LogUtil.d("Movies.AlbumDetailsScreen.onSongDownloadError", "Error while trying to download song: " + song.getSongName() + ". Retrying download");

        removeSongDownload(song);

        // The download is removed on every error. Only the first error for a song ID starts a new
        // request, so after a second failure the song is left not downloaded.
        if (!retriedSongDownloads.add(song.getSongID())) {
            return;
        }

        MusicFile bestQualityFile = song.getBestQualityFile();

        downloadSong(song, bestQualityFile);
    }

    private void updateDownloadProgressForSong(@NonNull MusicSong song, float percentDownloaded, long totalSize, long downloadedSize) {

        // Both sizes are turned into short readable strings for the progress label.
        String formattedSize = Formatter.formatFileSize(this, totalSize);

        String formattedDownloadedSize = Formatter.formatFileSize(this, downloadedSize);

        LinearLayout songsListLayer = findViewById(R.id.songsListLayer);

        int songID = song.getSongID();

        ProgressBar progressBar = songsListLayer.findViewWithTag("SONG-DOWNLOAD-PROGRESS-" + songID);

        // The percentage is truncated for the bar, so 42.7 shows as 42, while the label receives
        // the unrounded float.
        progressBar.setProgress((int) percentDownloaded);

        String progressText = getString(R.string.downloadProgressLabel, percentDownloaded, formattedDownloadedSize, formattedSize);

        MaterialTextView downloadProgressLabel = songsListLayer.findViewWithTag("SONG-DOWNLOAD-PROGRESS-LABEL-" + songID);

        downloadProgressLabel.setVisibility(View.VISIBLE);

        downloadProgressLabel.setText(progressText);
    }

    /**
     * Switches the row to the remove-download icon, so the next tap on that button offers removal.
     */
    private void onDownloadCompletedForSong(@NonNull MusicSong song) {
        LinearLayout songsListLayer = findViewById(R.id.songsListLayer);

        LinearLayout downloadProgressLayer = songsListLayer.findViewWithTag("SONG-DOWNLOAD-LAYER-" + song.getSongID());

        downloadProgressLayer.setVisibility(View.GONE);

        AppCompatImageButton downloadSongButton = songsListLayer.findViewWithTag("DOWNLOAD-SONG-BUTTON-" + song.getSongID());

        downloadSongButton.setImageResource(R.drawable.remove_song_download_icon);
    }

    /**
     * Ignores terminal downloads. A running or paused one whose request ID equals "SONG-<id>" for
     * one of the songs, ignoring case and surrounding spaces, shows that row's progress layer with
     * the stored byte counts and percentage.
     */
    private void checkPausedDownloadForSong(@NonNull Download download, @NonNull List<MusicSong> songs) {
        if (download.isTerminalState()) {
            return;
        }

        DownloadRequest request = download.request;

        String downloadID = request.id;

        for (MusicSong song : songs) {
            String songDownloadID = "SONG-" + song.getSongID();

            if (downloadID.trim().equalsIgnoreCase(songDownloadID)) {
                long downloadedBytes = download.getBytesDownloaded();
                long totalBytes = download.contentLength;

                float percent = download.getPercentDownloaded();

                long startTime = download.startTimeMs;

                long updateTime = download.updateTimeMs;

                View mainLayer = findViewById(R.id.mainLayer);

                View downloadProgressLayer = mainLayer.findViewWithTag("SONG-DOWNLOAD-LAYER-" + song.getSongID());

                downloadProgressLayer.setVisibility(View.VISIBLE);

                updateDownloadProgressForSong(song, percent, totalBytes, downloadedBytes);
            }
        }
    }


    @Override
    public void onClick(@NonNull View view) {
        // Dispatches by view ID. Every song row shares the same IDs, so the handlers read the song
        // or album from the clicked view's tag.
        int id = view.getId();

        if (id == R.id.root) {
            // Similar-album grid items are recognised by their root ID.
            onSimilarAlbumClicked(view);
        } else if (id == R.id.playAlbumButton) {
            onPlayAlbumClicked();
        } else if (id == R.id.pauseResumeButton) {
            onPlayOrPausedClicked();
        } else if (id == R.id.songDetailsButton) {
            onPlaySongClicked(view);
        } else if (id == R.id.playPreviousButton) {
            onPlayPreviousClicked();
        } else if (id == R.id.playNextButton) {
            onPlayNextClicked();
        } else if (id == R.id.repeatButton) {
            onRepeatToggled();
        } else if (id == R.id.shuffleButton) {
            onShuffleToggled();
        } else if (id == R.id.downloadSongButton) {
            onDownloadSongClicked(view);
        } else if (id == R.id.songMenuButton) {
            onSongMenuClicked(view);
        } else if (id == R.id.likeAlbumButton) {
            onLikeAlbumClicked();
        } else if (id == R.id.likeSongButton) {
            onLikeSongClicked(view);
        } else if (id == R.id.rateAlbumButton) {
            onRateAlbumClicked();
        } else if (id == R.id.shareButton) {
            onShareAlbumClicked(view);
        } else if (id == R.id.stopMusicButton) {
            onStopMusicClicked();
        } else if (id == R.id.bandOrArtistNameLabel) {
            onBandOrArtistLabelClicked(view);
        }
    }

    /**
     * The tag was set while rendering to a MusicArtist or a MusicBand. A missing tag or any other
     * type does nothing.
     */
    private void onBandOrArtistLabelClicked(@NonNull View view) {
        Object tag = view.getTag();

        if (tag == null) {
            return;
        }

        if (tag instanceof MusicArtist) {
            MusicArtist musicArtist = (MusicArtist) tag;

            int artistID = musicArtist.getArtistID();

            Intent carrier = new Intent(this, ArtistDetailsScreen.class).putExtra("music-artist", artistID);

            // Transitions are turned off on both sides of startActivity, so the new screen appears
            // without animation.
            this.overridePendingTransition(0, 0);

            startActivity(carrier);

            this.overridePendingTransition(0, 0);
        } else if (tag instanceof MusicBand) {
            MusicBand band = (MusicBand) tag;

            int bandID = band.getBandID();

            Intent carrier = new Intent(this, BandDetailsScreen.class).putExtra("music-band", bandID);

            this.overridePendingTransition(0, 0);

            startActivity(carrier);

            this.overridePendingTransition(0, 0);
        }
    }

    /**
     * Releases the player, then broadcasts the termination that hides the control bar here and on
     * any other registered screen, and takes the service out of the foreground, removing its
     * notification.
     */
    private void onStopMusicClicked() {
        if (playbackService != null) {
            playbackService.releasePlayer();

            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);

            broadcastManager.sendBroadcast(new Intent("music.session.terminated"));

            playbackService.stopForeground(true);
        }
    }

    private void onShareAlbumClicked(@NonNull View source) {
        // The album comes from the tag set in renderAlbumDetails. The album builds the share
        // intent itself, and the share is then logged to analytics with the album ID.
        MusicAlbum album = (MusicAlbum) source.getTag();

        int albumID = album.getAlbumID();

        if (album == null) {
            return;
        }

        Intent intent = album.createShareIntent();

        startActivity(intent);

        AnalyticsUtility.getInstance(this).logAlbumShare(albumID);
    }

    private void onRateAlbumClicked() {
        // The rating dialog receives only the album ID, under the same "music-album" key.
        Intent carrier = getIntent();
        int albumID = carrier.getIntExtra("music-album", 0);

        Bundle args = new Bundle();

        args.putInt("music-album", albumID);

        RateMusicFragment rateMusicFragment = new RateMusicFragment();

        rateMusicFragment.setArguments(args);

        rateMusicFragment.show(getSupportFragmentManager(), "RATE-ALBUM");
    }

    /**
     * The button toggles, and the stored like state, not the icon, decides whether this tap likes
     * or unlikes.
     */
    private void onLikeSongClicked(@NonNull View songLikeButtonView) {
        MusicSong song = (MusicSong) songLikeButtonView.getTag();

        if (song == null) {
            return;
        }

        VideoLikeManager likeManager = new VideoLikeManager(this);

        boolean userLikedSong = likeManager.isSongLikedByUser(song.getSongID());

        if (!userLikedSong) {
            likeSong(song, (AppCompatImageButton) songLikeButtonView);
        } else {
            removeLikeForSong(song, (AppCompatImageButton) songLikeButtonView);
        }


    }

    private void likeSong(@NonNull MusicSong song, @NonNull AppCompatImageButton songLikeButton) {
        try {
            int songID = song.getSongID();

            VideoLikeManager likeManager = new VideoLikeManager(this);

            // An existing like record is reused, so liking again keeps its original ID.
            VideoLike like = likeManager.getVideoLikeForSong(songID);

            if (like == null) {
                like = new VideoLike();

                like.setLikeID(MovieUtility.getUniqueID());
                like.setAddedDate(System.currentTimeMillis());
                like.setSongID(songID);
            }

            List<VideoLike> likes = Collections.singletonList(like);

            // The like is saved locally first. The entry is then passed to MoviesUtilityService
            // with the command "add.video.like".
            likeManager.saveVideoLikes(likes);

            Intent command = new Intent(this, MoviesUtilityService.class);

            command.putExtra("service.command", "add.video.like").putExtra("video.like.entry", like);

            startService(command);

            // The icon flips only after the save and the service command, so an exception before
            // then leaves the old icon.
            songLikeButton.setImageResource(R.drawable.unlike_song_icon);

            AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logVideoLike(like);
        } catch (Throwable error) {
            onError(error);
        }
    }

    private void removeLikeForSong(@NonNull MusicSong song, @NonNull AppCompatImageButton songLikeButton) {
        try {
            int songID = song.getSongID();

            VideoLikeManager likeManager = new VideoLikeManager(this);

            VideoLike like = likeManager.getVideoLikeForSong(songID);

            // The like is read before deletion because its ID is still needed for the delete
            // command, which is sent after the local record is gone.
            AnalyticsUtility.getInstance(this).logVideoUnLike(like);

            String likeID = like.getLikeID();

            likeManager.deleteLikeForSong(songID);

            Intent command = new Intent(this, MoviesUtilityService.class);

            // Only the like ID is sent for deletion, whereas adding sends the whole entry.
            command.putExtra("service.command", "delete.video.like").putExtra("video.like.entry", likeID);

            startService(command);

            songLikeButton.setImageResource(R.drawable.like_song_icon);
        } catch (Throwable error) {
            onError(error);
        }
    }


    /**
     * Same toggle as for songs, keyed by the album ID from the intent.
     */
    private void onLikeAlbumClicked() {
        Intent carrier = getIntent();

        int albumID = carrier.getIntExtra("music-album", 0);

        VideoLikeManager likeManager = new VideoLikeManager(this);

        boolean userLikedAlbum = likeManager.isAlbumLikedByUser(albumID);

        if (!userLikedAlbum) {
            likeAlbum();
        } else {
            removeLikeForAlbum();
        }
    }

    private void likeAlbum() {
        try {
            Intent carrier = getIntent();

            int albumID = carrier.getIntExtra("music-album", 0);

            VideoLikeManager likeManager = new VideoLikeManager(this);

            // An existing album like is reused as in likeSong, otherwise a new one is made with a
            // unique ID and the current time.
            VideoLike like = likeManager.getVideoLikeForAlbum(albumID);

            if (like == null) {
                like = new VideoLike();

                like.setLikeID(MovieUtility.getUniqueID());
                like.setAddedDate(System.currentTimeMillis());
                like.setAlbumID(albumID);
            }

            List<VideoLike> likes = Collections.singletonList(like);

            likeManager.saveVideoLikes(likes);

            Intent command = new Intent(this, MoviesUtilityService.class);

            command.putExtra("service.command", "add.video.like").putExtra("video.like.entry", like);

            startService(command);

            MaterialButton likeAlbumButton = findViewById(R.id.likeAlbumButton);

            likeAlbumButton.setIconResource(R.drawable.unlike_song_icon);

            AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logVideoLike(like);
        } catch (Throwable error) {
            onError(error);
        }
    }

    private void removeLikeForAlbum() {
        try {
            Intent carrier = getIntent();

            int albumID = carrier.getIntExtra("music-album", 0);

            VideoLikeManager likeManager = new VideoLikeManager(this);

            VideoLike like = likeManager.getVideoLikeForAlbum(albumID);

            AnalyticsUtility.getInstance(this).logVideoUnLike(like);

            String likeID = like.getLikeID();

            likeManager.deleteLikeForAlbum(albumID);

            Intent command = new Intent(this, MoviesUtilityService.class);

            command.putExtra("service.command", "delete.video.like").putExtra("video.like.entry", likeID);

            startService(command);

            MaterialButton likeAlbumButton = findViewById(R.id.likeAlbumButton);

            likeAlbumButton.setIconResource(R.drawable.like_song_icon);
        } catch (Throwable error) {
            onError(error);
        }
    }

    /**
     * The menu fragment gets only the song ID, under "music-song".
     */
    private void onSongMenuClicked(@NonNull View source) {
        MusicSong song = (MusicSong) source.getTag();

        if (song == null) {
            return;
        }

        int songID = song.getSongID();

        Bundle args = new Bundle();

        args.putInt("music-song", songID);

        SongMenuFragment menuFragment = new SongMenuFragment();

        menuFragment.setArguments(args);

        menuFragment.show(getSupportFragmentManager(), "Rate-Song");
    }

    /**
     * The download button's tag is "DOWNLOAD-SONG-BUTTON-<id>", so stripping the prefix yields the
     * ID. The song is then reloaded from the store.
     */
    private void onDownloadSongClicked(@NonNull View downloadSongButton) {

        String songID = (String) downloadSongButton.getTag();

        if (songID == null) {
            return;
        }

        songID = songID.replace("DOWNLOAD-SONG-BUTTON-", "").trim().trim();

        int id = Integer.parseInt(songID);

        MusicManager manager = new MusicManager(this);

        MusicSong song = manager.getMusicSongByID(id);

        VideoDownloadManager downloadManager = new VideoDownloadManager(this);

        boolean songCached = downloadManager.isSongCached(id);

        // A song that is not cached goes to quality selection and then a confirmation. A cached
        // one goes to a removal confirmation.
        if (!songCached) {
            showDownloadPopupForSong(song, downloadSongButton);
        } else {
            confirmRemoveSongDownload(song);
        }
    }

    private void confirmRemoveSongDownload(@NonNull MusicSong song) {
        String confirmMessage = getString(R.string.removeSongDownloadLabel, song.getSongName());

        String confirmTitle = getString(R.string.genericConfirmationLabel);

        MovieUtility.confirm(confirmMessage, confirmTitle, this, (dialog, which) -> {
            dialog.dismiss();

            removeSongDownload(song);
        }, (dialog, which) -> dialog.dismiss());
    }

    /**
     * Used both for user removal and for download errors. It takes the same steps as
     * cancelSongDownload.
     */
    private void removeSongDownload(@NonNull MusicSong song) {
        int songID = song.getSongID();

        String downloadID = "SONG-" + songID;

        DownloadService.sendRemoveDownload(this, MoviesVideoDownloadService.class, downloadID, false);

        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);

        videoDownloadManager.removeDownloadForSong(song.getSongID());

        onDownloadCancelled(song);
    }

    /**
     * The quality list is anchored to the download button, spans nearly the full screen width, and
     * shows a prompt above the items.
     */
    private void showDownloadPopupForSong(@NonNull MusicSong song, @NonNull View downloadSongButton) {
        try {

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            int width = displayMetrics.widthPixels - 10;

            ListPopupWindow popupWindow = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);

            popupWindow.setAnchorView(downloadSongButton);
            popupWindow.setWidth(width);
            popupWindow.setModal(true);

            LayoutInflater inflater = getLayoutInflater();

            View promptView = inflater.inflate(R.layout.download_menu_item, null);

            MaterialTextView promptViewText = promptView.findViewById(R.id.menu);

            promptViewText.setText(getString(R.string.selectDownloadQualityLabel));

            popupWindow.setPromptView(promptViewText);

            popupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);

            List<MusicFile> files = song.getFiles();

            MusicDownloadQualitySelectionAdapter adapter = new MusicDownloadQualitySelectionAdapter(this, files);

            popupWindow.setAdapter(adapter);

            popupWindow.setOnItemClickListener((parent, view, position, id) -> {
                popupWindow.dismiss();

                // The click position indexes the same files list that was given to the adapter.
                MusicFile file = files.get(position);

                confirmDownloadSong(song, file);
            });

            popupWindow.show();


        } catch (Throwable error) {
            onError(error);
        }
    }

    private void confirmDownloadSong(@NonNull MusicSong song, @NonNull MusicFile file) {
        DialogInterface.OnClickListener positiveAction = (dialog, which) -> {
            dialog.dismiss();

            downloadSong(song, file);
        };

        DialogInterface.OnClickListener negativeAction = (dialog, which) -> dialog.dismiss();

        String title = getString(R.string.genericConfirmationLabel);

        String message = getString(R.string.confirmDownloadSongLabel, song.getSongName());

        MovieUtility.confirm(message, title, this, positiveAction, negativeAction);
    }


    /**
     * Records the download locally, then hands the request to the download service and reveals the
     * row's progress layer. Progress then arrives through the receivers set up in
     * initializeDownloadMonitors.
     */
    private void downloadSong(@NonNull MusicSong song, @NonNull MusicFile file) {
        try {
            MovieUtility.setupDefaultCertificateTrust(this);

            int songID = song.getSongID();

            String url = urlForDownloadStream(song, file);

            Uri uri = Uri.parse(url);

            // Same key as the progress broadcast action and the download index lookup.
            String downloadID = "SONG-" + songID;

            // The stream URL is also attached to the request as its data bytes, encoded in UTF-8.
            byte[] contents = url.getBytes(StandardCharsets.UTF_8);

            DownloadRequest request = new DownloadRequest.Builder(downloadID, uri).setData(contents).build();

            VideoDownload download = new VideoDownload();

            download.setDownloadID(MovieUtility.getUniqueID());
            download.setDownloadType(3);
            download.setSongID(songID);
            download.setUri(url);

            //Save download info for song
            VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);

            // The local record is written before the service gets the request, so isSongCached and
            // removeDownloadForSong can refer to it from then on.
            videoDownloadManager.addVideoDownload(download);

            Class<? extends DownloadService> serviceClass = MoviesVideoDownloadService.class;

            DownloadService.sendAddDownload(this, serviceClass, request, false);

            View mainLayer = findViewById(R.id.mainLayer);

            View downloadProgressLayer = mainLayer.findViewWithTag("SONG-DOWNLOAD-LAYER-" + songID);

            downloadProgressLayer.setVisibility(View.VISIBLE);
        } catch (Throwable error) {
            onError(error);
        }


    }

    /**
     * Rotates through the session's music domains and keeps the last index used in this activity's
     * intent. From the default of -1, three domains give 0, 1, 2 and then 0 again on successive
     * downloads.
     */
    private String urlForDownloadStream(@NonNull MusicSong song, @NonNull MusicFile file) throws Throwable {
        Intent carrier = getIntent();

        int loadBalancingIndex = carrier.getIntExtra("load_balancing_index", -1);

        MoviesApplication application = (MoviesApplication) getApplication();

        List<String> musicDomains = application.getAppSession().getMusicDomains();

        loadBalancingIndex += 1;

        // The wrap to 0 also covers a domain list that has become shorter since the index was
        // stored.
        if (loadBalancingIndex >= musicDomains.size()) {
            loadBalancingIndex = 0;
        }

        LogUtil.d("Movies.AlbumDetailsScreen.urlForDownloadStream", "Playing url index: " + loadBalancingIndex);

        carrier.putExtra("load_balancing_index", loadBalancingIndex);

        String domain = musicDomains.get(loadBalancingIndex);

        // The file path is URL-encoded as a single query value; "a b/c.mp3" becomes "a+b%2Fc.mp3".
        String filePath = URLEncoder.encode(file.getPath(), "UTF-8");


        String url = String.format(Locale.US, "https://%s/movies-api/music-stream.php?path=%s", domain, filePath);

        LogUtil.d("Movies.AlbumDetailsScreen.urlForDownloadStream", "Url is " + url);

        return url;
    }


    /**
     * Flips the tag, treating a missing tag as false, then applies it when a player exists.
     * Without a player the new choice stays in the tag for the next play request.
     */
    private void onShuffleToggled() {
        MaterialButton shuffleButton = findViewById(R.id.shuffleButton);

        Boolean shuffleMode = (Boolean) shuffleButton.getTag();
        if (shuffleMode == null) {
            shuffleMode = false;
        }

        shuffleMode = !shuffleMode;

        shuffleButton.setTag(shuffleMode);

        if (playbackService != null && playbackService.getPlayer() != null) {
            playbackService.getPlayer().setShuffleModeEnabled(shuffleMode);
        }
    }

    /**
     * On maps to REPEAT_MODE_ALL and off to REPEAT_MODE_OFF. The player's onRepeatModeChanged
     * callback then updates the icon.
     */
    private void onRepeatToggled() {
        MaterialButton repeatButton = findViewById(R.id.repeatButton);

        Boolean repeatMode = (Boolean) repeatButton.getTag();

        if (repeatMode == null) {
            repeatMode = false;
        }

        repeatMode = !repeatMode;

        repeatButton.setTag(repeatMode);

        if (playbackService != null && playbackService.getPlayer() != null) {
            int mode = repeatMode ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF;

            playbackService.getPlayer().setRepeatMode(mode);
        }
    }

    /**
     * Does nothing at the first item or when there is no player.
     */
    private void onPlayPreviousClicked() {
        if (playbackService != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            if (player != null && player.hasPreviousWindow()) {
                player.seekToPreviousWindow();
            }
        }
    }

    /**
     * Does nothing at the last item or when there is no player.
     */
    private void onPlayNextClicked() {
        if (playbackService != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            if (player != null && player.hasNextWindow()) {
                player.seekToNextWindow();
            }
        }
    }

    /**
     * Plays the album from the tapped song, passing the repeat and shuffle choices kept in the
     * button tags. Nothing happens until the service is bound.
     */
    private void onPlaySongClicked(@NonNull View clickedView) {
        try {
            if (playbackService != null) {

                MusicSong song = (MusicSong) clickedView.getTag();

                if (song != null) {
                    // Offline, the index counts only cached songs, as explained in getSongIndex.
                    int songIndex = getSongIndex(song);

                    Intent carrier = getIntent();

                    int albumID = carrier.getIntExtra("music-album", 0);

                    MaterialButton shuffleButton = findViewById(R.id.shuffleButton);

                    Boolean shuffle = (Boolean) shuffleButton.getTag();

                    if (shuffle == null) {
                        shuffle = false;
                    }

                    MaterialButton repeatButton = findViewById(R.id.repeatButton);

                    Boolean repeat = (Boolean) repeatButton.getTag();

                    if (repeat == null) {
                        repeat = false;
                    }

                    // Set before playAlbum, so the READY state that follows starts playback.
                    startPlaybackWhenReady = true;

                    playbackService.playAlbum(albumID, songIndex, repeat, shuffle, this);

                    findViewById(R.id.playbackControlLayer).setVisibility(View.VISIBLE);

                    MaterialTextView currentSongTitleLabel = findViewById(R.id.currentSongTitleLabel);

                    currentSongTitleLabel.setText(song.getSongName());

                    // The service refreshes the control bar's album view once the title is set.
                    playbackService.updatePlayBackViewForAlbum(this);
                }

            }
        } catch (Throwable error) {
            onError(error);
        }
    }

    private void onPlayOrPausedClicked() {
        if (playbackService != null && playbackService.getPlayer() != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            // getPlayWhenReady decides, not isPlaying, so a buffering player that is set to play
            // gets paused. Pausing also clears the pending start, so a later READY does not resume
            // playback.
            boolean playRequested = player.getPlayWhenReady();

            if (playRequested) {
                startPlaybackWhenReady = false;
                player.pause();
            } else {
                player.play();
            }
        }
    }


    /**
     * Plays from the first song. Errors here are logged and shown as a message instead of going to
     * onError, so the album stays on screen.
     */
    private void onPlayAlbumClicked() {
        Intent carrier = getIntent();

        int albumID = carrier.getIntExtra("music-album", 0);

        try {
            if (!(MovieUtility.isActiveConnectionAvailable(this))) {
                Toast.makeText(this, getString(R.string.playingAlbumInOfflineModeLabel), Toast.LENGTH_LONG).show();
            }

            MaterialButton shuffleButton = findViewById(R.id.shuffleButton);

            Boolean shuffle = (Boolean) shuffleButton.getTag();

            if (shuffle == null) {
                shuffle = false;
            }

            MaterialButton repeatButton = findViewById(R.id.repeatButton);

            Boolean repeat = (Boolean) repeatButton.getTag();

            if (repeat == null) {
                repeat = false;
            }

            if (playbackService != null) {
                startPlaybackWhenReady = true;

                playbackService.playAlbum(albumID, 0, repeat, shuffle, this);

                findViewById(R.id.playbackControlLayer).setVisibility(View.VISIBLE);

                MaterialTextView currentSongTitleLabel = findViewById(R.id.currentSongTitleLabel);

                // Both labels are cleared first, so no stale title remains when the album has no
                // songs.
                currentSongTitleLabel.setText(null);

                MaterialTextView albumOrBandNameLabel = findViewById(R.id.albumOrBandNameLabel);

                albumOrBandNameLabel.setText(null);

                MusicManager manager = new MusicManager(this);

                MusicAlbum album = manager.getMusicAlbumByID(albumID);

                List<MusicSong> songs = album.getAlbumSongs();

                if (songs != null && songs.size() > 0) {
                    MusicSong firstSong = songs.get(0);

                    currentSongTitleLabel.setText(firstSong.getSongName());

                    playbackService.updatePlayBackViewForAlbum(this);
                }


            }
        } catch (Throwable error) {
            if (MovieUtility.logAnalytics(this)) {
                AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);

                analyticsUtility.logError(error);
            }

            LogUtil.e("Movies.AlbumDetailsScreen.onPlayAlbumClicked", error.getMessage(), error);

            MovieUtility.showError(error.getMessage(), this);
        }
    }

    /**
     * Opens the chosen album in a new instance of this screen and finishes the current one, so
     * screens do not pile up.
     */
    private void onSimilarAlbumClicked(@NonNull View album) {
        MusicAlbum selectedAlbum = (MusicAlbum) album.getTag();

        if (selectedAlbum != null) {
            Intent intent = new Intent(this, AlbumDetailsScreen.class).putExtra("music-album", selectedAlbum.getAlbumID());

            overridePendingTransition(0, 0);

            startActivity(intent);

            overridePendingTransition(0, 0);

            finish();
        }
    }


    /**
     * Handles the "album-details" reply. The body must be non-empty JSON with no "error" node, a
     * "status" of OK in any case, and an "album" object. The album is passed to
     * synchronizeMusicAlbums before rendering; the play and like handlers later reload it by ID
     * through MusicManager.
     */
    @Override
    public void onResponse(byte[] response) {
        try {
            if (response == null || response.length == 0) {
                throw new Exception("Empty or null response");
            }

            String responseString = new String(response);

            // A body of only whitespace is rejected the same way as an empty one.
            if (responseString.trim().isEmpty()) {
                throw new Exception("Empty or null response");
            }

            LogUtil.d("Movies.AlbumDetailsScreen.onResponse", "Got response: " + responseString);

            Gson gson = new GsonBuilder().serializeNulls().create();

            LinkedTreeMap<String, Object> responseMap = gson.fromJson(responseString, LinkedTreeMap.class);

            LinkedTreeMap<String, Object> errorMap = (LinkedTreeMap<String, Object>) responseMap.get("error");

            // An error node fails the call with its "msg" text, or with "Unspecified error" when
            // that text is missing or blank.
            if (errorMap != null) {
                String errorMessage = (String) errorMap.get("msg");

                if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                    throw new RuntimeException(errorMessage);
                } else {
                    throw new RuntimeException("Unspecified error");
                }
            }

            String status = (String) responseMap.get("status");

            if (status == null || !status.trim().equalsIgnoreCase("OK")) {
                throw new RuntimeException("Invalid status: " + status);
            }

            LinkedTreeMap<String, Object> albumMap = (LinkedTreeMap<String, Object>) responseMap.get("album");

            if (albumMap == null) {
                throw new Exception("Missing album node in response");
            }

            MusicAlbum album = MusicAlbum.createFromJSONNode(albumMap);

            MusicManager musicManager = new MusicManager(this);

            List<MusicAlbum> albums = Collections.singletonList(album);

            musicManager.synchronizeMusicAlbums(albums);

            renderAlbumDetails(album);

        } catch (Throwable error) {

            onError(error);

        }
    }

    /**
     * Any failure replaces the whole screen with the error layer. The error is logged, sent to
     * analytics when that is enabled, and the label shows only the generic text.
     */
    @Override
    public void onError(Throwable error) {
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.GONE);

        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);

            analyticsUtility.logError(error);
        }

        LogUtil.e("Movies.AlbumDetailsScreen.onError", error.getMessage(), error);

        String message = error.getMessage();

        if (message == null || message.trim().isEmpty()) {
            message = error.toString();
        }

        AppCompatTextView errorLabel = findViewById(R.id.errorLabel);

        errorLabel.setText(getString(R.string.genericErrorLabel));
    }

    /**
     * Called when the session starts the request; it shows the loading layer again.
     */
    @Override
    public void onCallInitialized() {
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        ConstraintLayout mainLayer = findViewById(R.id.mainLayer);

        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        mainLayer.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the updates from run() report fromUser as false and are ignored.
        // Progress is in seconds, so 83 seeks to 83000 ms.
        if (fromUser) {
            if (playbackService != null && playbackService.getPlayer() != null) {

                long seekProgress = progress * 1000L;

                playbackService.getPlayer().seekTo(seekProgress);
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
     * Shows the buffering indicator while the player is loading
     *
     * @param isLoading Whether the player is currently loading media
     */
    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        ContentLoadingProgressBar bufferingBar = findViewById(R.id.bufferingBar);

        AppCompatImageButton pauseButton = findViewById(R.id.pauseResumeButton);

        if (isLoading) {
            bufferingBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the spinner's space in the layout, so the neighbouring controls do
            // not shift.
            bufferingBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes the playback views for the current song when the player starts or stops playing
     *
     * @param isPlaying Information as to whether the player is playing or paused
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // The current item's mediaId holds the song ID as decimal text; Integer.parseInt throws
        // NumberFormatException for anything else.
        if (playbackService != null && playbackService.getPlayer() != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            MediaItem currentItem = player.getCurrentMediaItem();

            if (currentItem != null) {
                String songID = currentItem.mediaId.trim();

                int id = Integer.parseInt(songID);

                MusicManager manager = new MusicManager(this);

                MusicSong song = manager.getMusicSongByID(id);

                if (song != null) {
                    updateUIForCurrentSong(song);
                }
            }
        }
    }

    /**
     * Shows the control bar with the song title and asks the service to refresh its album view.
     * Previous and next are shown only when the playlist has an item on that side, and the media
     * notification is updated. Returns early without a service or player.
     */
    private void updateUIForCurrentSong(@NonNull MusicSong song) {
        if (playbackService == null) {
            return;
        }

        SimpleExoPlayer player = playbackService.getPlayer();

        if (player == null) {
            return;
        }

        findViewById(R.id.playbackControlLayer).setVisibility(View.VISIBLE);

        MaterialTextView currentSongTitleLabel = findViewById(R.id.currentSongTitleLabel);

        currentSongTitleLabel.setText(song.getSongName());

        playbackService.updatePlayBackViewForAlbum(this);

        AppCompatImageButton previousButton = findViewById(R.id.playPreviousButton);
        AppCompatImageButton nextButton = findViewById(R.id.playNextButton);

        previousButton.setVisibility(player.hasPreviousWindow() ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(player.hasNextWindow() ? View.VISIBLE : View.GONE);

        playbackService.notifyMediaSessionNotificationForSong(song);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        MaterialButton repeatButton = findViewById(R.id.repeatButton);

        repeatButton.setIcon(ContextCompat.getDrawable(this, repeatMode == Player.REPEAT_MODE_OFF ? R.drawable.repeat_playlist_icon : R.drawable.repeat_on_icon));

        // The tag is true for any mode other than REPEAT_MODE_OFF, and that is the value
        // onRepeatToggled flips.
        repeatButton.setTag(repeatMode != Player.REPEAT_MODE_OFF);

        String repeatModeMessage = "Playlist repeat mode " + (repeatMode == Player.REPEAT_MODE_OFF ? "off" : "on");

        Snackbar.make(findViewById(R.id.navigationView), repeatModeMessage, Snackbar.LENGTH_SHORT).show();

        // Repeat and shuffle change whether previous and next items exist, so those buttons are
        // refreshed for the current song.
        updateUIAfterRepeatOrShuffleModeChange();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        MaterialButton shuffleButton = findViewById(R.id.shuffleButton);

        shuffleButton.setIcon(ContextCompat.getDrawable(this, shuffleModeEnabled ? R.drawable.shuffle_on_icon : R.drawable.shuffle_icon));

        // Keeps the tag in step with the player, so the next toggle or play request starts from
        // the real mode.
        shuffleButton.setTag(shuffleModeEnabled);

        String repeatModeMessage = "Playlist shuffle mode " + (shuffleModeEnabled ? "on" : "off");

        Snackbar.make(findViewById(R.id.navigationView), repeatModeMessage, Snackbar.LENGTH_SHORT).show();

        updateUIAfterRepeatOrShuffleModeChange();
    }

    private void updateUIAfterRepeatOrShuffleModeChange() {
        if (playbackService != null && playbackService.getPlayer() != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            MediaItem currentItem = player.getCurrentMediaItem();

            if (currentItem != null) {
                // As in onIsPlayingChanged, the media ID must be the song ID in decimal form.
                String songID = currentItem.mediaId.trim();

                int id = Integer.parseInt(songID);

                MusicManager manager = new MusicManager(this);

                MusicSong song = manager.getMusicSongByID(id);

                if (song != null) {
                    updateUIForCurrentSong(song);
                }
            }
        }
    }

    /**
     * A new item resets both progress bars to zero before run() fills them for the new song.
     */
    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        if (mediaItem != null && playbackService != null && playbackService.getPlayer() != null) {
            AppCompatSeekBar playBackProgress = findViewById(R.id.playbackProgress);

            playBackProgress.setSecondaryProgress(0);

            playBackProgress.setProgress(0);

            String songID = mediaItem.mediaId.trim();

            int id = Integer.parseInt(songID);

            MusicManager manager = new MusicManager(this);

            MusicSong song = manager.getMusicSongByID(id);

            if (song != null) {
                updateUIForCurrentSong(song);
            }
        }
    }

    /**
     * In here, we react to ready, buffering and end states
     *
     * @param playbackState Constant denoting the player state.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackService != null) {
            SimpleExoPlayer player = playbackService.getPlayer();

            if (player != null) {
                AppCompatImageButton playOrPauseButton = findViewById(R.id.pauseResumeButton);
                AppCompatImageButton playPreviousButton = findViewById(R.id.playPreviousButton);

                AppCompatImageButton playNextButton = findViewById(R.id.playNextButton);

                MaterialTextView playbackDuration = findViewById(R.id.playbackDurationLabel);
                MaterialTextView songDuration = findViewById(R.id.songDurationLabel);

                AppCompatSeekBar playBackProgress = findViewById(R.id.playbackProgress);

                // Playback starts when the player first becomes ready after this screen asked
                // for it, so a later pause is kept across rebuffering.
                if (playbackState == Player.STATE_READY) {
                    if (startPlaybackWhenReady) {
                        startPlaybackWhenReady = false;
                        player.play();
                    }

                    // Previous and next are only ever made visible here, never hidden;
                    // updateUIForCurrentSong hides them when no such item exists.
                    playOrPauseButton.setVisibility(View.VISIBLE);
                    if (player.hasPreviousWindow()) {
                        playPreviousButton.setVisibility(View.VISIBLE);
                    }

                    if (player.hasNextWindow()) {
                        playNextButton.setVisibility(View.VISIBLE);
                    }

                    playbackDuration.setVisibility(View.VISIBLE);
                    songDuration.setVisibility(View.VISIBLE);
                    playBackProgress.setVisibility(View.VISIBLE);

                    playPreviousButton.setEnabled(true);
                    playOrPauseButton.setEnabled(true);
                    playNextButton.setEnabled(true);
                } else if (playbackState == Player.STATE_BUFFERING) {

                    // Controls are disabled while buffering and enabled again on READY.
                    playPreviousButton.setEnabled(false);
                    playOrPauseButton.setEnabled(false);
                    playNextButton.setEnabled(false);
                } else if (playbackState == Player.STATE_ENDED) {
                    // The control bar is hidden right away instead of waiting for the termination
                    // broadcast that onStopMusicClicked sends.
                    findViewById(R.id.playbackControlLayer).setVisibility(View.GONE);
                    if (playbackService != null) {
                        // The end of the list ends the session as the Stop button does.
                        onStopMusicClicked();
                    }
                }

            }
        }

    }


    /**
     * Restarts playback at the current item. It tags a throwaway button with that item's song and
     * passes it to onPlaySongClicked, which asks the service to play the album from that song.
     */
    private void retryPlaybackOnPlayerError() {
        try {
            if (playbackService != null && playbackService.getPlayer() != null) {
                SimpleExoPlayer player = playbackService.getPlayer();

                MediaItem mediaItem = player.getCurrentMediaItem();

                if (mediaItem != null) {
                    String currentSongID = player.getCurrentMediaItem().mediaId.trim();

                    MusicManager manager = new MusicManager(this);

                    MusicSong song = manager.getMusicSongByID(Integer.parseInt(currentSongID));

                    MaterialButton dummySongButton = new MaterialButton(this);

                    dummySongButton.setTag(song);

                    onPlaySongClicked(dummySongButton);
                }

            }
        } catch (Throwable error) {
            onError(error);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // The icon shows the action the button will take: pause while playback is requested, play
        // otherwise.
        int drawableResourceID = playWhenReady ? R.drawable.pause_album_song_icon : R.drawable.play_album_song_icon2;

        AppCompatImageButton playOrPauseButton = findViewById(R.id.pauseResumeButton);

        playOrPauseButton.setImageResource(drawableResourceID);

        // The service's notification is refreshed so its controls match the new play state.
        if (playbackService != null) {
            playbackService.updateMediaNotification();
        }
    }

    /**
     * Grid adapter for similar albums that reuses LandingScreen.VideoHolder and the dashboard item
     * layout. Its list is the one that the observer in renderAlbumDetails fills in chunks.
     */
    private class SimilarAlbumAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {

        private List<MusicAlbum> albums = null;

        /**
         * Item width, measured once from the first bound item and reused for all later binds; 0
         * means not yet measured.
         */
        private int width = 0;

        private SimilarAlbumAdapter(@NonNull List<MusicAlbum> albums) {
            this.albums = albums;
        }

        @NonNull
        @Override
        public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();

            LayoutInflater inflater = LayoutInflater.from(context);

            View child = inflater.inflate(R.layout.dashboard_movie_item, parent, false);

            return new LandingScreen.VideoHolder(child);
        }

        @Override
        public void onBindViewHolder(@NonNull LandingScreen.VideoHolder holder, int position) {
            MusicAlbum album = albums.get(position);

            // The tag lets onSimilarAlbumClicked find the album when the item's root is clicked.
            holder.root.setTag(album);

            // Until a width is known, rendering waits for the item's first layout pass. The
            // listener removes itself so it fires only once.
            if (width <= 0) {
                ViewTreeObserver viewTreeObserver = holder.root.getViewTreeObserver();

                ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        width = holder.root.getWidth();

                        MovieUtility.renderForStandardVideoHolder(album, holder, width, AlbumDetailsScreen.this);
                    }
                };

                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
            } else {
                MovieUtility.renderForStandardVideoHolder(album, holder, width, AlbumDetailsScreen.this);
            }
        }

        @Override
        public int getItemCount() {
            // Grows as chunks arrive, and each addition is followed by a notify on the UI thread.
            return albums.size();
        }
    }
}
