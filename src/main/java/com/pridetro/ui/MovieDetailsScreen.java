/*
 * Shows the details screen for one movie, named by the int "movie" extra, and runs every action
 * offered on it: playing, casting, liking, watch-later, rating, sharing and downloading. When a
 * connection is available, initialize asks the app session's "movie-details" service for the
 * movie; the response is parsed on a worker thread, stored through MovieManager and then drawn by
 * renderMovieDetails. Offline, the screen draws the copy MovieManager already holds. Most later
 * actions read the movie again by ID, and the activity's own Intent keeps state between calls: the
 * server rotation index, the retry count and the chosen download file. Downloads go to
 * MoviesVideoDownloadService under the ID "MOV-<movieID>", and progress, completion, cancellation
 * and errors come back as local broadcasts keyed on that ID.
 */
package com.pridetro.ui;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.cast.ExpandedControlsActivity;
import com.pridetro.entities.AppConfiguration;
import com.pridetro.entities.ContentRating;
import com.pridetro.entities.DirectDownload;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MovieGenre;
import com.pridetro.entities.VideoDownload;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoLike;
import com.pridetro.entities.VideoStreamKeys;
import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.managers.AppConfigurationManager;
import com.pridetro.managers.ContentRatingManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.MovieManager;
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
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.realm.RealmList;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for every button and chip on the screen. It also receives the app
 * session's callbacks (onCallInitialized, onResponse, onError) for the details request, and the
 * Cast session and state callbacks, which are registered only while the activity is resumed.
 */
public class MovieDetailsScreen extends BaseActivity implements View.OnClickListener, AppSessionEventListener, SessionManagerListener<CastSession>, CastStateListener {

    /**
     * Receives progress, completion and cancellation broadcasts for this movie's download. It is
     * created in initDownloadMonitor, and onDestroy unregisters it only if it is not null.
     */
    private BroadcastReceiver downloadMonitor = null;
    /**
     * Receives the "download-error-MOV-<id>" broadcast and starts a retry. Like downloadMonitor,
     * it stays null until initDownloadMonitor runs.
     */
    private BroadcastReceiver downloadErrorReceiver = null;
    /**
     * Set in initialize. It stays null if initialize threw before reaching that point, which is
     * why onPause and onResume check it before adding or removing listeners.
     */
    private CastContext castContext = null;
    /**
     * The Cast session that playCastSession loads media into. It starts as whatever session is
     * current when the screen opens, and onCastConnected replaces it with each session that starts
     * or resumes.
     */
    private CastSession castSession = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout; applied
        // afterwards, the views that were already inflated would keep the default theme's
        // attributes.
        if(MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.movie_details_screen);
        this.initialize();
    }



    /**
     * Checks the movie ID, hooks up Cast and the bottom navigation, then either requests fresh
     * details or draws the stored copy. Any throwable, including a missing action bar or cast
     * button, ends up in onError and shows the error layer rather than crashing the activity.
     */
    @Override
    protected void initialize() {
        try {
            super.initialize();
            getSupportActionBar().hide();
            Intent intent = getIntent();
            // Leaving is done in two steps: a missing extra is reported as its own case, while an
            // extra present with a value of 0 or below falls to the next check, since getIntExtra
            // returns 0 when the key is absent.
            if(!intent.hasExtra("movie")) {
                AnalyticsUtility.getInstance(this).logError(new Exception("Missing intent constant: MovieConstants.IntentConstants.MOVIE"));
                Toast.makeText(this, "Unable to fetch movie information", Toast.LENGTH_LONG).show();
                this.finish();
                return;
            }
            int movieID = intent.getIntExtra("movie", 0);
            if(movieID <= 0) {
                AnalyticsUtility.getInstance(this).logError(new Exception("movieID is" + movieID));
                Toast.makeText(this, "Unable to fetch movie information", Toast.LENGTH_LONG).show();
                this.finish();
                return;
            }
            MovieManager movieManager = new MovieManager(this);
            movieManager.getMovieFromID(movieID);
            // CastContext.getSharedInstance initializes the Cast framework on first use. The
            // current session is captured now so that playCastSession has a session even if no
            // start or resume callback arrives later.
            this.castContext = CastContext.getSharedInstance(this);
            this.castSession = this.castContext.getSessionManager().getCurrentCastSession();
            CastButtonFactory.setUpMediaRouteButton(this, (MediaRouteButton) this.findViewById(R.id.castButton));
            this.bottomNavigationView.setSelectedItemId(R.id.moviesNavigationMenu);
            this.bottomNavigationView.setOnNavigationItemSelectedListener(this);
            // Online, the screen waits for onResponse, which renders only after the fetched movie
            // has been stored. Offline, it renders at once from what MovieManager already has, so
            // a movie that was never stored reaches renderMovieDetails with nothing to draw, and
            // the resulting failure goes to onError.
            if(MovieUtility.isActiveConnectionAvailable(this)) {
                this.fetchMovieDetails();
            } else {
                this.renderMovieDetails();
            }
            // Only the presence of "ignoreOffline" is tested, not its value. A caller that passes
            // that extra also suppresses the interstitial ad.
            if(!intent.hasExtra("ignoreOffline"))
                MovieUtility.renderInterstitialAd(this);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Shows only the loading layer and sends the "movie-details" call with the movie ID and the
     * stored "gcm.key" preference, which is an empty string when unset. Since this activity is the
     * listener, the reply arrives in onCallInitialized, onResponse or onError.
     */
    private void fetchMovieDetails() {
        LinearLayout offlineModeLayer = (LinearLayout) this.findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = (LinearLayout) this.findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = (LinearLayout) this.findViewById(R.id.loadingLayer);
        NestedScrollView movieLayer = (NestedScrollView) this.findViewById(R.id.movieLayer);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        movieLayer.setVisibility(View.GONE);
        int movieID = getIntent().getIntExtra("movie", 0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String gcm = preferences.getString("gcm.key", "");
        ApiParameters parameters = new ApiParameters("id", movieID).put("gcm", gcm);
        AppSession session = ((MoviesApplication)this.getApplication()).getAppSession();
        // The call returns without waiting; rendering happens later in buildMovieFromJSON, after
        // the parsed movie has been saved on the UI thread.
        session.serviceCall("movie-details", parameters, this);
    }

    /**
     * Both receivers were registered with LocalBroadcastManager in initDownloadMonitor. If they
     * are not unregistered here, the destroyed activity keeps receiving download broadcasts and
     * touching its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        if(this.downloadMonitor != null) {
            broadcastManager.unregisterReceiver(this.downloadMonitor);
        }
        if(this.downloadErrorReceiver != null)
            broadcastManager.unregisterReceiver(this.downloadErrorReceiver);
    }

    /**
     * This pairs with onResume, so Cast callbacks reach the screen only while it is in the
     * foreground. A session that starts while another activity is on top does not trigger
     * playCastSession here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(this.castContext != null) {
            this.castContext.removeCastStateListener(this);
            this.castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
        }

    }

    /**
     * Registers again on every resume, because onPause removes both listeners each time the screen
     * leaves the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("Movies.MovieDetailsScreen.onResume", "Window resumed");

        if(this.castContext != null) {
            this.castContext.addCastStateListener(this);
            this.castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
        }
    }

    /**
     * Starting or resuming any Cast session while this screen is resumed immediately loads the
     * current movie onto the receiver, with autoplay.
     */
    private void onCastConnected(CastSession session) {
        this.castSession = session;
        LogUtil.d("Movies.MovieDetailsScreen.onCastConnected", "Chromecast connected");
        this.playCastSession();
    }

    /**
     * Builds a Cast MediaInfo for the movie and loads it with autoplay. Streaming type 1 uses a
     * direct-stream URL from urlForDownloadStream with a generic video content type; type 2 uses
     * the movie's HLS URL with the "application/x-mpegURL" type. Both share the same thumbnail URL
     * and metadata. Any other type loads nothing but still logs the cast event. Any failure,
     * including an IOException from URL encoding, goes to onError.
     */
    private void playCastSession() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            MovieManager movieManager = new MovieManager(this);
            Movie selectedMovie = movieManager.getMovieFromID(movieID);
            int streamingType = selectedMovie.getStreamingType();
            AppSession appSession = ((MoviesApplication)this.getApplication()).getAppSession();
            // The same encrypted ID is used for the thumbnail query in both branches. It is
            // URL-encoded before being placed into the query string, so characters such as '+',
            // '/' or '=' from the encrypted form survive the request.
            String encMovieID = appSession.encryptLocal(String.valueOf(movieID).getBytes());
            // getHighestResolution picks the file to cast. urlForDownloadStream also moves the
            // server rotation index stored in the Intent forward, so each cast attempt may use a
            // different domain.
            if(streamingType == 1) {
                VideoFile defaultVideo = selectedMovie.getHighestResolution();
                String videoURL = this.urlForDownloadStream(selectedMovie, defaultVideo);
                LogUtil.d("Movies.MovieDetailsScreen.playCastSession", "Using video url: " + videoURL);
                // The thumbnail always uses the first movie domain, unlike the video URL, which
                // rotates; the session ID is formatted as a decimal long.
                String thumbURL = String.format(Locale.US, "https://%s/movies-api/movie-image.php?id=%s&session=%d", appSession.getMovieDomains().get(0), URLEncoder.encode(encMovieID, "UTF-8"), Long.valueOf(appSession.getSessionID()));
                LogUtil.d("Movies.MovieDetailsScreen.playCastSession", "Using image url: " + thumbURL);

                com.google.android.gms.cast.MediaMetadata movieMetadata = new MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
                movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, selectedMovie.getMovieName());
                movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, selectedMovie.getMoviePlot());
                movieMetadata.addImage(new WebImage(Uri.parse(thumbURL)));
                // STREAM_TYPE_BUFFERED marks the content as on-demand with a known length rather
                // than live.
                MediaInfo mediaInfo = new MediaInfo.Builder(videoURL)
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("video/x-unknown")
                        .setMetadata(movieMetadata)
                        .build();
                RemoteMediaClient mRemoteMediaClient = this.castSession.getRemoteMediaClient();
                if(mRemoteMediaClient != null) {
                    final RemoteMediaClient client = mRemoteMediaClient;
                    // A one-shot callback: the first status update after loading opens the
                    // expanded controls, and the callback then unregisters itself so that later
                    // status updates do not open another copy of that activity.
                    RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
                        @Override
                        public void onStatusUpdated() {
                            Intent intent = new Intent(MovieDetailsScreen.this, ExpandedControlsActivity.class);
                            startActivity(intent);
                            client.unregisterCallback(this);
                        }
                    };
                    mRemoteMediaClient.registerCallback(callback);
                    // The callback is registered before load is called so that the first status
                    // update produced by this load is not missed.
                    mRemoteMediaClient.load(new MediaLoadRequestData.Builder()
                            .setMediaInfo(mediaInfo)
                            .setAutoplay(true)
                            .build());
                } else
                    throw new RuntimeException("Unable to get remote media client");
            } else if(streamingType == 2) {
                // This branch mirrors type 1 except for the source: getHlsURL is passed through as
                // is, with no server rotation or path encryption.
                String videoURL = selectedMovie.getHlsURL();
                LogUtil.d("Movies.MovieDetailsScreen.playCastSession", "Using video url: " + videoURL);
                String thumbURL = String.format(Locale.US, "https://%s/movies-api/movie-image.php?id=%s&session=%d", appSession.getMovieDomains().get(0), URLEncoder.encode(encMovieID, "UTF-8"), Long.valueOf(appSession.getSessionID()));
                LogUtil.d("Movies.MovieDetailsScreen.playCastSession", "Using image url: " + thumbURL);

                com.google.android.gms.cast.MediaMetadata movieMetadata = new MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
                movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, selectedMovie.getMovieName());
                movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, selectedMovie.getMoviePlot());
                movieMetadata.addImage(new WebImage(Uri.parse(thumbURL)));
                MediaInfo mediaInfo = new MediaInfo.Builder(videoURL)
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("application/x-mpegURL")
                        .setMetadata(movieMetadata)
                        .build();
                RemoteMediaClient mRemoteMediaClient = this.castSession.getRemoteMediaClient();
                if(mRemoteMediaClient != null) {
                    final RemoteMediaClient client = mRemoteMediaClient;
                    RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
                        @Override
                        public void onStatusUpdated() {
                            Intent intent = new Intent(MovieDetailsScreen.this, ExpandedControlsActivity.class);
                            startActivity(intent);
                            client.unregisterCallback(this);
                        }
                    };
                    mRemoteMediaClient.registerCallback(callback);
                    mRemoteMediaClient.load(new MediaLoadRequestData.Builder()
                            .setMediaInfo(mediaInfo)
                            .setAutoplay(true)
                            .build());
                } else
                    throw new RuntimeException("Unable to get remote media client");
            }
            // Logged after either branch, and also when the streaming type matched neither branch
            // and nothing was loaded.
            AnalyticsUtility.getInstance(this).logCastMovie(movieID);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Runs on start failure, resume failure and end. If the stored session is still connected, it
     * stops playback that is in progress and ends the session with stopCasting set to true, which
     * also stops the receiver app.
     */
    private void onCastDisconnected() {
        if (castContext != null) {
            if (this.castSession != null && this.castSession.isConnected()) {
                RemoteMediaClient client = this.castSession.getRemoteMediaClient();
                if(client != null) {
                    if (client.isPlaying()) {
                        client.stop();
                    }
                }
                // Runs whenever the old session is still connected, whether or not a remote client
                // was found, so a session that failed to load media is torn down as well.
                castContext.getSessionManager().endCurrentSession(true);
            }
        }
        LogUtil.d("Movies.MovieDetailsScreen.onCastDisconnected", "Chromecast disconnected");
    }

    /**
     * Session starts and resumes both route to onCastConnected, so reconnecting to an existing
     * session also reloads this movie.
     */
    @Override
    public void onSessionStarted(CastSession session, String s) {
        this.onCastConnected(session);
    }

    @Override
    public void onSessionStarting(CastSession session) { /* Do nothing */ }

    @Override
    public void onSessionResuming(CastSession session, String s) { /* Do nothing */ }

    /**
     * Start failure, resume failure and end all share onCastDisconnected. Starting,
     * resuming-in-progress, suspended, ending and cast-state changes are ignored.
     */
    @Override
    public void onSessionStartFailed(CastSession session, int i) {
        this.onCastDisconnected();
    }

    @Override
    public void onSessionEnded(CastSession session, int i) {
        this.onCastDisconnected();
    }

    @Override
    public void onSessionResumed(CastSession session, boolean b) {
        this.onCastConnected(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int i) {
        this.onCastDisconnected();
    }

    @Override
    public void onSessionSuspended(CastSession session, int i) { /* Do Nothing */ }

    @Override
    public void onSessionEnding(CastSession session) { /* Do Nothing */ }

    @Override
    public void onCastStateChanged(int i) { /* Do Nothing */ }

    /**
     * One dispatcher for every clickable view this activity registers itself on: buttons in the
     * toggle group, genre chips sharing the videoGenre ID, the IMDb button inside the details
     * fragment, and views with the root ID whose tag holds a Movie. A view with any other ID is
     * ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.imdbLinkButton) {
            this.onimdbLinkClicked(view);
        } else if(id == R.id.root) {
            this.onMovieItemClicked(view);
        } else if(id == R.id.playButton) {
            this.onPlayClicked();
        } else if(id == R.id.downloadVideoButton) {
            this.onDownloadClicked();
        } else if(id == R.id.directDownloadButton) {
            this.onDirectDownloadClicked();
        } else if(id == R.id.downloadMenuButton) {
            this.onDownloadMenuClicked();
        } else if(id == R.id.watchLaterButton) {
            this.onWatchLaterClicked();
        } else if(id == R.id.likeButton) {
            this.onLikeClicked();
        } else if(id == R.id.videoGenre) {
            this.onGenreClicked(view);
        } else if(id == R.id.shareButton) {
            this.onShareClicked();
        } else if(id == R.id.pipButton) {
            this.onPIPClicked();
        } else if(id == R.id.rateButton) {
            this.onRateClicked((MaterialButton) view);
        }
    }

    /**
     * Opens RatingDialogFragment with the movie ID in its arguments, tagged "rating". The button
     * is unchecked first because it sits in a MaterialButtonToggleGroup, where a click would
     * otherwise leave it looking selected like a toggle.
     */
    private void onRateClicked(MaterialButton btn) {
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
        toggleGroup.uncheck(R.id.rateButton);
        int movieID = getIntent().getIntExtra("movie", 0);
        Bundle args = new Bundle();
        args.putInt("movie", movieID);
        RatingDialogFragment dialogFragment = new RatingDialogFragment();
        dialogFragment.setArguments(args);
        dialogFragment.show(this.getSupportFragmentManager(), "rating");
    }

    /**
     * Starts the full-screen player with "pip.mode" set to true and forwards the "ignoreOffline"
     * flag when this screen received it. The PIP button is then unchecked so it behaves as a plain
     * action and not a toggle.
     */
    private void onPIPClicked() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        Intent playerIntent = new Intent(this, FullScreenMoviePlayer.class)
                .putExtra("movie", movieID)
                .putExtra("pip.mode", true);
        if(intent.hasExtra("ignoreOffline")) {
            startActivity(playerIntent.putExtra("ignoreOffline", true));
        } else {
            startActivity(playerIntent);
        }
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
        toggleGroup.uncheck(R.id.pipButton);
    }

    /**
     * The Movie builds its own share Intent. The button is unchecked only after startActivity
     * succeeds; if building or starting throws, onError shows the error layer and the button stays
     * checked.
     */
    private void onShareClicked() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            MovieManager movieManager = new MovieManager(this);
            Movie movie = movieManager.getMovieFromID(movieID);
            Intent shareIntent = movie.createShareIntent();
            this.startActivity(shareIntent);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            toggleGroup.uncheck(R.id.shareButton);
            AnalyticsUtility.getInstance(this).logMovieShare(movieID);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Opens the genre listing for the chip's genre inside this movie's category.
     */
    private void onGenreClicked(View view) {
        try {
            // The tag is the Integer genre ID set in renderMovieDetails. A chip with no tag would
            // fail the unboxing here, and onError would catch it.
            int genreID = (Integer) view.getTag();
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            MovieManager movieManager = new MovieManager(this);
            Movie movie = movieManager.getMovieFromID(movieID);
            int categoryID = movie.getCategoryID();
            Intent moviesInGenreIntent = new Intent(this, MoviesInGenresScreen.class)
                    .putExtra("movie.genre", genreID)
                    .putExtra("movie.category", categoryID);
            // Passing zeros removes the transition animation for the genre screen.
            this.overridePendingTransition(0, 0);
            this.startActivity(moviesInGenreIntent);
            this.overridePendingTransition(0, 0);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * The stored like state decides the direction: no like saves one, an existing like deletes it.
     * The button's checked state is then set by likeMovie or unLikeMovie.
     */
    private void onLikeClicked() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            VideoLikeManager videoLikeManager = new VideoLikeManager(this);
            boolean isMovieLiked = videoLikeManager.isMovieLikedByUser(movieID);
            if (!isMovieLiked) {
                this.likeMovie();
            } else {
                this.unLikeMovie();
            }
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    private void confirmLikeMovie() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            MovieManager movieManager = new MovieManager(this);
            Movie movie = movieManager.getMovieFromID(movieID);
            String movieName = movie.getMovieName();
            String confirmMessage = this.getString(R.string.confirmVideoLikeLabel, movieName);
            String title = this.getString(R.string.genericConfirmationLabel);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            MovieUtility.confirm(confirmMessage, title, this, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                likeMovie();
            }, (dialogInterface, i) ->{
                dialogInterface.dismiss();
                toggleGroup.uncheck(R.id.likeButton);
            });
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Reuses an existing like for the movie, or builds one with a new unique ID and the current
     * time. It saves the like locally, asks MoviesUtilityService to run "add.video.like" with the
     * entry, checks the button and logs the like. Saving an existing record again does no harm to
     * the flow because the same object goes back to the store.
     */
    private void likeMovie() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            VideoLikeManager videoLikeManager = new VideoLikeManager(this);
            VideoLike videoLike = videoLikeManager.getVideoLikeForMovie(movieID);
            // A stored like keeps its original ID and added date; only a movie with no like gets
            // fresh values.
            if (videoLike == null) {
                videoLike = new VideoLike();
                videoLike.setLikeID(MovieUtility.getUniqueID());
                videoLike.setAddedDate(System.currentTimeMillis());
                videoLike.setMovieID(movieID);
            }
            // The local save happens before the service is started, so the screen shows the liked
            // state even if the service's later work fails.
            videoLikeManager.saveVideoLikes(Collections.singletonList(videoLike));
            Intent utilityIntent = new Intent(this, MoviesUtilityService.class);
            utilityIntent.putExtra("service.command", "add.video.like").putExtra("video.like.entry", videoLike);
            this.startService(utilityIntent);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            toggleGroup.check(R.id.likeButton);
            AnalyticsUtility.getInstance(this).logVideoLike(videoLike);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    private void confirmUnlikeMovie() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            MovieManager movieManager = new MovieManager(this);
            Movie movie = movieManager.getMovieFromID(movieID);
            String movieName = movie.getMovieName();
            String confirmMessage = this.getString(R.string.confirmRemoveVideoLikeLabel, movieName);
            String title = this.getString(R.string.genericConfirmationLabel);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            MovieUtility.confirm(confirmMessage, title, this, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                unLikeMovie();
            }, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                toggleGroup.check(R.id.likeButton);
            });
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Removes the stored like and asks MoviesUtilityService to run "delete.video.like" with the
     * like's ID, then unchecks the button. If no like is stored, getLikeID throws on null and
     * onError shows the error layer without deleting anything.
     */
    private void unLikeMovie() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            VideoLikeManager videoLikeManager = new VideoLikeManager(this);
            VideoLike videoLike = videoLikeManager.getVideoLikeForMovie(movieID);
            // Logging and reading the ID must happen before deleteLikeForMovie, because the record
            // cannot be looked up for this movie once it has been removed.
            AnalyticsUtility.getInstance(this).logVideoUnLike(videoLike);
            String videoLikeID = videoLike.getLikeID();
            videoLikeManager.deleteLikeForMovie(movieID);
            Intent utilityIntent = new Intent(this, MoviesUtilityService.class);
            utilityIntent.putExtra("service.command", "delete.video.like").putExtra("video.like.entry", videoLikeID);
            this.startService(utilityIntent);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            toggleGroup.uncheck(R.id.likeButton);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Adds the movie to the watch-later list or removes it from that list, depending on whether a
     * local record exists for the movie ID.
     */
    private void onWatchLaterClicked() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
            boolean watchLaterExists = watchLaterEntryManager.watchLaterRecordExistsForMovie(movieID);
            if (!watchLaterExists) {
                this.addToWatchLater();
            } else {
                this.removeFromWatchLater();
            }
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    private void confirmRemoveFromWatchLater() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            MovieManager movieManager = new MovieManager(this);
            Movie movie = movieManager.getMovieFromID(movieID);
            String movieName = movie.getMovieName();
            String confirmMessage = this.getString(R.string.confirmRemoveFromWatchLaterLabel, movieName);
            String title = this.getString(R.string.genericConfirmationLabel);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            MovieUtility.confirm(confirmMessage, title, this, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                removeFromWatchLater();
            },(dialogInterface, i) -> {
                dialogInterface.dismiss();
                toggleGroup.check(R.id.watchLaterButton);
            });
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Removes the local watch-later record and starts MoviesUtilityService with
     * "remove.watch.later.entry" and the entry's ID. When no record exists, reading the ID throws
     * on null and onError handles it.
     */
    private void removeFromWatchLater() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        try {
            WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
            WatchLaterEntry watchLaterEntry = watchLaterEntryManager.getWatchLaterEntryForMovie(movieID);
            // The ID and the analytics event are taken before the delete call, since after it
            // there is no record left to read them from.
            String watchLaterEntryID = watchLaterEntry.getWatchLaterEntryID();
            AnalyticsUtility.getInstance(this).logRemoveFromWatchLater(watchLaterEntry);
            watchLaterEntryManager.deleteWatchLaterEntryForMovie(movieID);
            Intent utilityIntent = new Intent(this, MoviesUtilityService.class);
            utilityIntent.putExtra("service.command", "remove.watch.later.entry").putExtra("watch.later.entry", watchLaterEntryID);
            this.startService(utilityIntent);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            toggleGroup.uncheck(R.id.watchLaterButton);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    private void confirmAddtoWatchLater() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            MovieManager movieManager = new MovieManager(this);
            Movie movie = movieManager.getMovieFromID(movieID);
            String movieName = movie.getMovieName();
            String confirmMessage = this.getString(R.string.confirmAddtoWatchLaterLabel, movieName);
            String title = this.getString(R.string.genericConfirmationLabel);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            MovieUtility.confirm(confirmMessage, title, this, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                addToWatchLater();
            }, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                toggleGroup.uncheck(R.id.watchLaterButton);
            });
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Reuses or creates the watch-later record (new unique ID, current time), saves it, passes the
     * whole entry to MoviesUtilityService as "add.watch.later", checks the button and logs the
     * addition.
     */
    private void addToWatchLater() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        try {
            WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
            WatchLaterEntry watchLaterEntry = watchLaterEntryManager.getWatchLaterEntryForMovie(movieID);
            if(watchLaterEntry == null) {
                watchLaterEntry = new WatchLaterEntry();
                watchLaterEntry.setAddedDate(System.currentTimeMillis());
                watchLaterEntry.setMovieID(movieID);
                watchLaterEntry.setWatchLaterEntryID(MovieUtility.getUniqueID());
            }
            // The record is written locally before the service starts, so the checked state set
            // below matches the store even if the service fails.
            watchLaterEntryManager.addWatchLaterEntries(Collections.singletonList(watchLaterEntry));
            Intent utilityIntent = new Intent(this, MoviesUtilityService.class);
            utilityIntent.putExtra("service.command", "add.watch.later").putExtra("watch.later.entry", watchLaterEntry);
            this.startService(utilityIntent);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            toggleGroup.check(R.id.watchLaterButton);
            AnalyticsUtility.getInstance(this).logAddToWatchLater(watchLaterEntry);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Builds a pop-up menu only while a download for this movie exists and is not complete or
     * failed. It offers resume when stopped and pause otherwise, plus cancel in both cases. With
     * no such download, the click does nothing.
     */
    private void onDownloadMenuClicked() {
        try {
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            // This ID format ("MOV-42" for movie 42) must match the ID used in
            // downloadDirectStream, downloadHLSStream, cancelCurrentDownload and
            // initDownloadMonitor, or the index lookup and the broadcasts will not find the
            // download.
            String downloadID = "MOV-" + movieID;
            ArrayList<PowerMenuItem> downloadMenuEntries = new ArrayList<>();
            DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(this);
            DownloadIndex downloadIndex = downloadManager.getDownloadIndex();
            Download download = downloadIndex.getDownload(downloadID);
            // Download.isTerminalState is true for completed and failed downloads, so finished
            // downloads get no menu here. Removing a finished download goes through the download
            // button instead.
            if (download != null && !download.isTerminalState()) {
                if (download.state == Download.STATE_STOPPED) {
                    PowerMenuItem menuItem = new PowerMenuItem(this.getString(R.string.resumeDownloadLabel));
                    menuItem.setTag(0);
                    downloadMenuEntries.add(menuItem);
                } else {
                    PowerMenuItem menuItem = new PowerMenuItem(this.getString(R.string.pauseDownloadLabel));
                    menuItem.setTag(1);
                    downloadMenuEntries.add(menuItem);
                }
                PowerMenuItem menuItem = new PowerMenuItem(this.getString(R.string.cancelDownloadLabel));
                menuItem.setTag(2);
                downloadMenuEntries.add(menuItem);

                PowerMenu powerMenu = new PowerMenu.Builder(this)
                        .setLifecycleOwner(this)
                        .addItemList(downloadMenuEntries)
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
                // The menu tags are 0 for resume, 1 for pause and 2 for cancel. Only cancel asks
                // for confirmation; resume and pause are sent to the download service right away,
                // and the pop-up's auto-dismiss closes it.
                powerMenu.setOnMenuItemClickListener((pos, item) -> {
                    Integer tag = (Integer) item.getTag();
                    if (tag == 0) {
                        DownloadService.sendSetStopReason(MovieDetailsScreen.this, MoviesVideoDownloadService.class, downloadID, Download.STOP_REASON_NONE, false);
                    } else if(tag == 1) {
                        // ExoPlayer treats any nonzero stop reason as stopped, and
                        // STOP_REASON_NONE (0) lets the download run again. The menu shows
                        // "resume" next time because the download's state becomes STATE_STOPPED.
                        DownloadService.sendSetStopReason(MovieDetailsScreen.this, MoviesVideoDownloadService.class, downloadID, 100, false);
                    } else if(tag == 2) {
                        MovieManager movieManager = new MovieManager(MovieDetailsScreen.this);
                        Movie movie = movieManager.getMovieFromID(movieID);
                        String movieName = movie.getMovieName();
                        MovieUtility.confirm(MovieDetailsScreen.this.getString(R.string.confirmCancelDownloadLabel, movieName), MovieDetailsScreen.this.getString(R.string.genericConfirmationLabel), MovieDetailsScreen.this, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            cancelCurrentDownload();
                        }, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        });
                    }
                });
                powerMenu.showAsDropDown(findViewById(R.id.downloadMenuButton));
            }
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Asks the download service to remove the "MOV-<id>" download, deletes the local VideoDownload
     * record, then resets the progress UI and clears the notification through onDownloadCancelled.
     * It is shared by the menu's cancel action and by removeVideoDownload.
     */
    private void cancelCurrentDownload() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        String downloadID = "MOV-" + movieID;
        DownloadService.sendRemoveDownload(this, MoviesVideoDownloadService.class, downloadID, false);
        VideoDownloadManager downloadManager = new VideoDownloadManager(this);
        downloadManager.removeDownloadForMovie(movieID);
        this.onDownloadCancelled();
    }

    /**
     * Uses the cache check to decide what the button does: start a new download when no cached
     * track exists, or ask to remove the cached one when it does.
     */
    private void onDownloadClicked() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
        boolean isVideoDownloaded = videoDownloadManager.isProgressiveMovieTrackCached(movieID);
        if(!isVideoDownloaded) {
            this.downloadVideo();
        } else {
            this.removeVideoDownload();
        }
    }

    /**
     * Type 1 asks the user to pick a file quality first; type 2 asks for a single confirmation and
     * then downloads the HLS stream. Any other streaming type does nothing.
     */
    private void downloadVideo() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        MovieManager movieManager = new MovieManager(this);
        Movie movie = movieManager.getMovieFromID(movieID);
        int streamingType = movie.getStreamingType();
        // Resets the retry counter in the Intent, so each download the user starts has the full
        // number of retries available in retryDownload.
        intent.putExtra("download_retry_count", 0);
        if(streamingType == 1) {
            this.showDownloadPopupForDirectStream(movie);
        } else if(streamingType == 2) {
            this.confirmDownloadHLSStream(movie);
        }
    }

    /**
     * Shows the list of the movie's direct links. Unlike the download button, a direct download is
     * not tracked by the download service or the local download records.
     */
    private void onDirectDownloadClicked() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        MovieManager movieManager = new MovieManager(this);
        Movie movie = movieManager.getMovieFromID(movieID);
        this.showDownloadPopupForDirectDownload(movie);
    }

    /**
     * Lists the movie's files in a modal popup anchored to the download button. Choosing a file
     * dismisses the popup and asks for confirmation before downloading. Any failure while building
     * the popup goes to onError.
     */
    private void showDownloadPopupForDirectStream(final Movie movie) {
        try {
            // The popup is 50 pixels narrower than the screen; on a 1080-pixel-wide display it is
            // 1030 pixels wide.
            int width = getResources().getDisplayMetrics().widthPixels - 50;
            final MaterialButton downloadButton = (MaterialButton) findViewById(R.id.downloadVideoButton);
            final ListPopupWindow popupWindow = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);
            popupWindow.setAnchorView(downloadButton);
            popupWindow.setWidth(width);
            popupWindow.setModal(true);
            // Every dismissal, including the one triggered by choosing an item, unchecks the
            // button. A confirmed download checks it again in downloadDirectStream.
            popupWindow.setOnDismissListener(() -> {
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) MovieDetailsScreen.this.findViewById(R.id.buttonGroup);
                toggleGroup.uncheck(R.id.downloadVideoButton);
            });
            View downloadMenuItem = this.getLayoutInflater().inflate(R.layout.download_menu_item, null, false);
            MaterialTextView menuLabel = (MaterialTextView) downloadMenuItem.findViewById(R.id.menu);
            menuLabel.setText(this.getString(R.string.selectDownloadQualityLabel));
            popupWindow.setPromptView(menuLabel);
            popupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);
            RealmList<VideoFile> videos = movie.getFiles();
            DownloadQualitySelectionAdapter adapter = new DownloadQualitySelectionAdapter(this, videos);
            popupWindow.setAdapter(adapter);
            // The popup is dismissed before the confirmation opens, so the two windows are never
            // on screen together.
            popupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
                VideoFile videoFile = (VideoFile) adapterView.getItemAtPosition(i);
                LogUtil.i("Movies.MovieDetailsScreen.showDownloadPopupForDirectStream.onItemClick", "Downloading file " + videoFile.getFileName());
                popupWindow.dismiss();
                confirmDownloadFileForDirectStream(movie, videoFile);
            });
            popupWindow.show();
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Does the same as the download-button popup, but lists the movie's direct links and anchors
     * to the direct-download button, which is the button its dismissal unchecks.
     */
    private void showDownloadPopupForDirectDownload(final Movie movie) {
        try {
            int width = getResources().getDisplayMetrics().widthPixels - 50;
            final MaterialButton downloadButton = (MaterialButton) findViewById(R.id.directDownloadButton);
            final ListPopupWindow popupWindow = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);
            popupWindow.setAnchorView(downloadButton);
            popupWindow.setWidth(width);
            popupWindow.setModal(true);
            popupWindow.setOnDismissListener(() -> {
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) MovieDetailsScreen.this.findViewById(R.id.buttonGroup);
                toggleGroup.uncheck(R.id.directDownloadButton);
            });
            View downloadMenuItem = this.getLayoutInflater().inflate(R.layout.download_menu_item, null, false);
            MaterialTextView menuLabel = (MaterialTextView) downloadMenuItem.findViewById(R.id.menu);
            menuLabel.setText(this.getString(R.string.selectDownloadQualityLabel));
            popupWindow.setPromptView(menuLabel);
            popupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);
            // DirectDownloadQualitySelectionAdapter supplies DirectDownload items, so the click
            // handler casts the chosen item to that type.
            RealmList<DirectDownload> downloads = movie.getDirectLinks();
            DirectDownloadQualitySelectionAdapter adapter = new DirectDownloadQualitySelectionAdapter(this, downloads);
            popupWindow.setAdapter(adapter);
            popupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
                DirectDownload download = (DirectDownload) adapterView.getItemAtPosition(i);
                LogUtil.i("Movies.MovieDetailsScreen.showDownloadPopupForDirectDownload.onItemClick", "Downloading file " + download.getFileName());
                popupWindow.dismiss();
                confirmDownloadFileForDirectDownload(movie, download);
            });
            popupWindow.show();
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    private void confirmDownloadFileForDirectStream(Movie movie, VideoFile videoFile) {
        DialogInterface.OnClickListener yesListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            downloadDirectStream(movie, videoFile);
        };
        DialogInterface.OnClickListener noListener =  (dialogInterface, i) -> {
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) MovieDetailsScreen.this.findViewById(R.id.buttonGroup);
            toggleGroup.uncheck(R.id.downloadVideoButton);
            dialogInterface.dismiss();
        };
        String title = this.getString(R.string.genericConfirmationLabel);
        MovieUtility.confirm(this.getString(R.string.confirmDownloadMovieLabel, movie.getMovieName()), title, this, yesListener, noListener);
    }

    private void confirmDownloadFileForDirectDownload(Movie movie, DirectDownload download) {
        DialogInterface.OnClickListener yesListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            downloadDirectDownload(movie, download);
        };
        DialogInterface.OnClickListener noListener =  (dialogInterface, i) -> {
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) MovieDetailsScreen.this.findViewById(R.id.buttonGroup);
            toggleGroup.uncheck(R.id.directDownloadButton);
            dialogInterface.dismiss();
        };
        String title = this.getString(R.string.genericConfirmationLabel);
        MovieUtility.confirm(this.getString(R.string.confirmDirectDownloadMovieLabel, movie.getMovieName()), title, this, yesListener, noListener);
    }

    /**
     * Queues a download of one file through MoviesVideoDownloadService. It records a local
     * VideoDownload of type 1, swaps the download button for the progress layer showing a
     * "starting" label, and stores the chosen file in the Intent so that retryDownload can request
     * the same quality again.
     */
    private void downloadDirectStream(Movie movie, VideoFile file) {
        try {
            MovieUtility.setupDefaultCertificateTrust(this);
            // Each call moves the server rotation forward, so a retry through this method asks the
            // next domain for the file.
            String videoURL = this.urlForDownloadStream(movie, file);
            Uri uri = Uri.parse(videoURL);
            int movieID = movie.getMovieID();
            String downloadID = "MOV-" + movieID;
            // The URL bytes ride along as the request's custom data; the request ID "MOV-<id>" is
            // the key that the menu, cancellation and broadcasts all use.
            byte[] data = videoURL.getBytes(StandardCharsets.UTF_8);
            DownloadRequest request = new DownloadRequest.Builder(downloadID, uri).setData(data).build();
            VideoDownload videoDownload = new VideoDownload();
            videoDownload.setDownloadID(MovieUtility.getUniqueID());
            videoDownload.setDownloadType(1);
            videoDownload.setMovieID(movieID);
            videoDownload.setUri(videoURL);
            VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
            videoDownloadManager.addVideoDownload(videoDownload);
            DownloadService.sendAddDownload(this, MoviesVideoDownloadService.class, request, false);
            this.findViewById(R.id.downloadProgressLayer).setVisibility(View.VISIBLE);
            MaterialTextView progressLabel = (MaterialTextView) this.findViewById(R.id.downloadingVideoLabel);
            progressLabel.setText(MovieDetailsScreen.this.getString(R.string.downloadStartingLabel));
            this.findViewById(R.id.downloadVideoButton).setVisibility(View.GONE);
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            toggleGroup.check(R.id.downloadVideoButton);
            // This is written only after the request is sent. If an earlier step throws, the
            // Intent keeps its previous value, or none, and retryDownload falls back to the
            // highest resolution.
            this.getIntent().putExtra("download_resolution", file);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Hands the direct link to whatever app handles ACTION_VIEW for that URI, and logs the
     * download event. No local record or progress UI is created. If no app can handle the link,
     * the ActivityNotFoundException is caught here and goes to onError.
     */
    private void downloadDirectDownload(Movie movie, DirectDownload file) {
        try {
            MovieUtility.setupDefaultCertificateTrust(this);
            String movieName = movie.getMovieName();
            String downloadTitle = file.getFileName();
            Uri uri = Uri.parse(file.getDirectDownloadLink());
            LogUtil.i("Direct Download Link", "is:" + uri);
            // The link is opened as a plain view Intent, so the receiving app, not this screen,
            // decides how the file is fetched.
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
            this.startActivity(downloadIntent);
            AnalyticsUtility.getInstance(this).logDirectDownload(1, movieName, downloadTitle);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    private void confirmDownloadHLSStream(final Movie movie) {
        DialogInterface.OnClickListener yesListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            downloadHLSStream(movie);
        };
        DialogInterface.OnClickListener noListener =  (dialogInterface, i) -> {
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) MovieDetailsScreen.this.findViewById(R.id.buttonGroup);
            toggleGroup.uncheck(R.id.downloadVideoButton);
            dialogInterface.dismiss();
        };
        String title = this.getString(R.string.genericConfirmationLabel);
        MovieUtility.confirm(this.getString(R.string.confirmDownloadMovieLabel, movie.getMovieName()), title, this, yesListener, noListener);
    }

    /**
     * Prepares a DownloadHelper for the HLS URL with extension renderers enabled. Once it is
     * prepared, each period is limited to its tallest video track, and a DownloadRequest with ID
     * "MOV-<id>" and the URL bytes as data is built and handed to downloadHLS.
     */
    private void downloadHLSStream(Movie movie) {
        try {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
            DataSource.Factory dataSourceFactory = MovieUtility.defaultPlayerFactory();
            String videoURL = movie.getHlsURL();
            MovieUtility.setupDefaultCertificateTrust(this);
            // Preparation finishes asynchronously through these two callbacks, and both release
            // the helper so that its loaded media is freed whether preparation succeeded or
            // failed.
            DownloadHelper.Callback helperCallback = new DownloadHelper.Callback() {
                @Override
                public void onPrepared(DownloadHelper helper) {
                    int periodCount = helper.getPeriodCount();
                    LogUtil.d("Movies.MovieDetailsScreen.downloadHLSStream", "Period count is: " + periodCount);
                    // For each period, the default selections are cleared first so that only the
                    // single override added next is downloaded. For example, with renditions of
                    // 360, 720 and 1080 pixels, only the 1080-pixel track is selected.
                    for (int i = 0; i < periodCount; i++) {
                        helper.clearTrackSelections(i);
                        MappingTrackSelector.MappedTrackInfo trackInfo = helper.getMappedTrackInfo(i);
                        int highestResolution = getHighestResolutionForTrack(trackInfo);
                        helper.addTrackSelection(i, getAdaptiveTrackSelectionParameter(trackInfo, highestResolution));
                        LogUtil.d("Movies.MovieDetailsScreen.downloadHLSStream", "Highest resolution is : " + highestResolution);
                    }
                    int movieID = movie.getMovieID();
                    String downloadID = "MOV-" + movieID;
                    byte[] data = videoURL.getBytes(StandardCharsets.UTF_8);
                    // The request has to be taken before release, because releasing the helper
                    // discards the prepared media the request is built from.
                    DownloadRequest downloadRequest = helper.getDownloadRequest(downloadID, data);
                    helper.release();
                    downloadHLS(downloadRequest, movie);
                }

                // Preparation errors, such as a failed playlist fetch, are released and shown
                // through the activity's onError like any other failure.
                @Override
                public void onPrepareError(DownloadHelper helper, IOException e) {
                    helper.release();
                    onError(e);
                }
            };
            DownloadHelper downloadHelper = DownloadHelper.forMediaItem(this, MediaItem.fromUri(Uri.parse(videoURL)), renderersFactory, dataSourceFactory);
            LogUtil.d("Movies.MovieDetailsScreen.downloadHLSStream", "HLS URL is " + videoURL);
            downloadHelper.prepare(helperCallback);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Stores a local VideoDownload of type 1 for the HLS URL, copies each stream key's period,
     * group and stream indexes into VideoStreamKeys, then sends the request and swaps the button
     * for the progress layer. Unlike downloadDirectStream, it neither checks the button nor stores
     * a chosen file in the Intent.
     */
    private void downloadHLS(DownloadRequest request, Movie movie) {
        try {
            MovieUtility.setupDefaultCertificateTrust(this);
            String hlsURL = movie.getHlsURL();
            List<StreamKey> streamKeys = request.streamKeys;
            VideoDownload videoDownload = new VideoDownload();
            videoDownload.setDownloadID(MovieUtility.getUniqueID());
            videoDownload.setDownloadType(1);
            videoDownload.setMovieID(movie.getMovieID());
            videoDownload.setUri(hlsURL);
            // The keys come from the track selection made in downloadHLSStream. A request with no
            // keys is saved without stream keys.
            if (streamKeys != null && streamKeys.size() > 0) {
                RealmList<VideoStreamKeys> videoStreamKeys = new RealmList<>();
                for (StreamKey key : streamKeys) {
                    int peroid = key.periodIndex, group = key.groupIndex, track = key.streamIndex;
                    videoStreamKeys.add(new VideoStreamKeys(peroid, group, track));
                }
                videoDownload.setStreamKeys(videoStreamKeys);
            }
            VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
            videoDownloadManager.addVideoDownload(videoDownload);
            LogUtil.d("Movies.MovieDetailsScreen.downloadHLS", "Downloading from url: " + hlsURL);
            DownloadService.sendAddDownload(this, MoviesVideoDownloadService.class, request, false);
            this.findViewById(R.id.downloadProgressLayer).setVisibility(View.VISIBLE);
            MaterialTextView progressLabel = (MaterialTextView) this.findViewById(R.id.downloadingVideoLabel);
            progressLabel.setText(MovieDetailsScreen.this.getString(R.string.downloadStartingLabel));
            this.findViewById(R.id.downloadVideoButton).setVisibility(View.GONE);
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Returns selector parameters that override the first video renderer's selection with the
     * first track whose height equals maxVideoHeight, searching renderers, then groups, then
     * tracks in order. Returns null when no video track has that exact height.
     */
    private DefaultTrackSelector.Parameters getAdaptiveTrackSelectionParameter(MappingTrackSelector.MappedTrackInfo trackInfo, int maxVideoHeight) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        int renderCount = trackInfo.getRendererCount();
        for(int i=0; i<renderCount; i++) {
            int trackType = trackInfo.getRendererType(i);
            if(trackType != C.TRACK_TYPE_VIDEO)
                continue;
            TrackGroupArray groupArray = trackInfo.getTrackGroups(i);
            int groupCount = groupArray.length;
            for(int j=0; j<groupCount; j++) {
                TrackGroup trackGroup = groupArray.get(j);
                int trackGroupSize = trackGroup.length;
                for(int k=0; k<trackGroupSize; k++) {
                    Format format = trackGroup.getFormat(k);
                    // Matching is by exact pixel height, so two tracks of equal height but
                    // different bitrates resolve to whichever comes first.
                    if(format.height != maxVideoHeight) {
                        continue;
                    }
                    DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(j, k);
                    // The override is keyed by renderer index and that renderer's full group
                    // array, with the group index j and track index k. For example, the third
                    // track of the second group becomes SelectionOverride(1, 2).
                    DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().setSelectionOverride(i, groupArray, override).build();
                    trackSelector.setParameters(parameters);
                    return parameters;
                }
            }
        }
        // Reached only when no video track in any renderer has that height.
        return null;
    }

    /**
     * Gathers the height of every track on every video renderer and returns the largest. With no
     * video tracks the list stays empty and get(0) throws IndexOutOfBoundsException.
     */
    private int getHighestResolutionForTrack(MappingTrackSelector.MappedTrackInfo trackInfo) {
        ArrayList<Integer> resolutions = new ArrayList<>();
        int renderCount = trackInfo.getRendererCount();
        for(int i=0; i<renderCount; i++) {
            int trackType = trackInfo.getRendererType(i);
            if(trackType != C.TRACK_TYPE_VIDEO)
                continue;
            TrackGroupArray groupArray = trackInfo.getTrackGroups(i);
            int groupCount = groupArray.length;
            for(int j=0; j<groupCount; j++) {
                TrackGroup trackGroup = groupArray.get(j);
                int trackGroupSize = trackGroup.length;
                for(int k=0; k<trackGroupSize; k++) {
                    Format format = trackGroup.getFormat(k);
                    resolutions.add(format.height);
                }
            }
        }
        // Sorting ascending and then reversing puts the maximum first. For example, [720, 360,
        // 1080] becomes [360, 720, 1080] and then [1080, 720, 360], giving 1080.
        Collections.sort(resolutions, Integer::compare); Collections.reverse(resolutions);
        int maxResolution = resolutions.get(0);
        return maxResolution;
    }

    private void updateMovieVideoFiles(Movie movie) {
        AppSessionEventListener eventListener = new AppSessionEventListener() {

            @Override
            public void onResponse(byte[] response) {
                new Thread(() -> parseMovieVideoFilesResponse(response, movie)).start();
            }

            @Override
            public void onError(Throwable tr) {
                if(MovieUtility.logAnalytics(MovieDetailsScreen.this))
                    AnalyticsUtility.getInstance(MovieDetailsScreen.this).logError(tr);
                LogUtil.e("Movies.MovieDetailsScreen.updateMovieVideoFiles.onError", tr.getMessage(), tr);
            }
        };
        ApiParameters parameters = new ApiParameters().put("movie", movie.getMovieID());
        AppSession session = ((MoviesApplication)this.getApplication()).getAppSession();
        session.serviceCall("get-video-stats", parameters, eventListener);
    }

    private void parseMovieVideoFilesResponse(byte[] response, Movie movie) {
        try {
            RealmList<VideoFile> videoFiles = MovieUtility.parseVideoFilesResponse(response);
            MovieManager.updateVideoFiles(videoFiles, movie.getMovieID());
        } catch(Throwable tr) {
            if(MovieUtility.logAnalytics(this))
                AnalyticsUtility.getInstance(this).logError(tr);
            LogUtil.e("Movies.MovieDetailsScreen.parseMovieVideoFilesResponse", tr.getMessage(), tr);
        }
    }

    /**
     * Builds a direct-stream URL on the next domain in rotation. The shared-key encrypted video
     * path is decrypted, the file name is appended, the result is encrypted again with the shared
     * key and then URL-encoded as the "path" query value.
     */
    private String urlForDownloadStream(Movie movie, VideoFile file) throws Throwable {
        Intent intent = this.getIntent();
        // -1 means no domain has been used yet, so the first call picks index 0.
        int loadBalancingIndex = intent.getIntExtra("load_balancing_index", -1);
        AppSession appSession = ((MoviesApplication) getApplication()).getAppSession();
        List<String> urls = appSession.getMovieDomains();
        // The index moves forward and wraps around. With three domains, successive calls use 0, 1,
        // 2, 0 and so on. The new index is written back into the Intent, so casting and download
        // retries share one rotation for as long as this activity lives.
        int index = loadBalancingIndex + 1;
        if (index >= urls.size())
            index = 0;
        LogUtil.d("Movies.FullScreenMoviePlayer.urlForDownloadStream", "Playing url index: " + index);
        intent.putExtra("load_balancing_index", index);
        String domainName = urls.get(index);
        String encMovieID = appSession.encryptLocal(String.valueOf(movie.getMovieID()).getBytes());
        // The stored path is kept encrypted; it is decrypted only to append the file name, then
        // encrypted again for the URL.
        String decVideoPath = appSession.decryptShared(movie.getVideoPath());
        String encVideoPath = appSession.encryptShared(decVideoPath + file.getFileName());
        String encodedVideoPath = URLEncoder.encode(encVideoPath, "UTF-8");
        String videoURL = String.format(Locale.US, "https://%s/movies-api/direct-stream.php?path=%s", domainName, encodedVideoPath);
        LogUtil.d("Movies.FullScreenMoviePlayer.urlForDownloadStream", "Url is " + videoURL);
        return videoURL;
    }

    private String getEncryptedPathForDownload(Movie movie, VideoFile file, byte[] iv) throws Throwable {
        AppSession appSession = ((MoviesApplication)this.getApplication()).getAppSession();
        if(appSession == null) {
            appSession = AppSession.getDefaultSession();
        }
        String decVideoPath = appSession.decryptShared(movie.getVideoPath());
        String encVideoPath = MovieUtility.encryptCBC(decVideoPath + file.getFileName(), MovieUtility.getSharedSecretForStreaming(), iv);
        return encVideoPath;
    }

    /**
     * Asks the user to confirm before removing a cached download. Yes cancels and removes it
     * through cancelCurrentDownload. No checks the button again, because the click that opened
     * this dialog has already toggled it off.
     */
    private void removeVideoDownload() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        MovieManager movieManager = new MovieManager(this);
        Movie movie = movieManager.getMovieFromID(movieID);
        String movieName = movie.getMovieName();
        String confirmMessage = this.getString(R.string.removeMovieDownloadLabel, movieName);
        String title = this.getString(R.string.genericConfirmationLabel);
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
        MovieUtility.confirm(confirmMessage, title, this,(dialogInterface, i) -> {
            dialogInterface.dismiss();
            cancelCurrentDownload();
        }, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            toggleGroup.check(R.id.downloadVideoButton);
        });
    }

    /**
     * Playback requires a stored AppConfiguration with at least one movie server. Offline, it also
     * requires a cached progressive track for the movie. When every check passes, it starts
     * FullScreenMoviePlayer, forwarding "ignoreOffline" if it was set.
     */
    private void onPlayClicked() {
        AppConfigurationManager appConfigurationManager = new AppConfigurationManager(this);
        AppConfiguration appConfiguration = appConfigurationManager.getAppConfiguration();
        if(appConfiguration == null) {
            MovieUtility.showError("Sorry, unable to play the video at this time. Please try restarting the app", this);
            return;
        }
        // A missing configuration and an empty server list show the same restart message.
        List movieServers = appConfiguration.getMovieServers();
        if(movieServers == null || movieServers.size() == 0) {
            MovieUtility.showError("Sorry, unable to play the video at this time. Please try restarting the app", this);
            return;
        }
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        // With a connection, playback starts even if nothing is cached; without one, only a cached
        // track lets it continue.
        if(!MovieUtility.isActiveConnectionAvailable(this)) {
            VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
            boolean isPlayable = videoDownloadManager.isProgressiveMovieTrackCached(movieID);
            if(!isPlayable) {
                MovieUtility.showError(this.getString(R.string.noInternetConnectionForPlaybackLabel), this);
                return;
            }
        }
        Intent played = new Intent(this, FullScreenMoviePlayer.class).putExtra("movie", movieID);
        if(intent.hasExtra("ignoreOffline")) {
            startActivity(played.putExtra("ignoreOffline", true));
        } else {
            startActivity(played);
        }
    }

    /**
     * The tag holds a Movie, placed there outside this class by the code that renders
     * similar-movie items. A new details screen is opened for that movie, without "ignoreOffline",
     * so it may show an interstitial ad.
     */
    private void onMovieItemClicked(View view) {
        Movie movie = (Movie) view.getTag();
        int movieID = movie.getMovieID();
        this.startActivity(new Intent(this, MovieDetailsScreen.class).putExtra("movie", movieID));
    }

    /**
     * The tag holds the IMDb link string set by MovieDetailsFragment. Only the case of no app
     * being able to open it is handled, with a toast.
     */
    private void onimdbLinkClicked(View view) {
        try {
            String link = (String) view.getTag();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link));
            this.startActivity(browserIntent);
        } catch(ActivityNotFoundException tr) {
            Toast.makeText(this, "Unable to open browser", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Callback for the "movie-details" call. A null, empty or whitespace-only response logs an
     * error, shows a toast and closes the screen on the UI thread. Otherwise the JSON is parsed on
     * a new thread.
     */
    @Override
    public void onResponse(byte[] response) {
        try {
            // UI work here is wrapped in runOnUiThread, so it runs on the main thread whichever
            // thread delivers the response.
            if (response == null || response.length == 0) {
                this.runOnUiThread(() -> {
                    AnalyticsUtility.getInstance(this).logError(new Exception("response is null or empty"));
                    Toast.makeText(this, "Unable to fetch movie information", Toast.LENGTH_LONG).show();
                    this.finish();
                });
                return;
            }
            String responseString = new String(response);
            responseString = responseString.trim();
            if (responseString.isEmpty()) {
                this.runOnUiThread(() -> {
                    AnalyticsUtility.getInstance(this).logError(new Exception("json is empty"));
                    Toast.makeText(this, "Unable to fetch movie information", Toast.LENGTH_LONG).show();
                    this.finish();
                });
                return;
            }
            LogUtil.d("Movies.MovieDetailsScreen.onResponse", "Got response: " + responseString);
            final String json = responseString;
            // Parsing runs off the main thread. buildMovieFromJSON moves back to the UI thread
            // itself for saving, rendering and error handling.
            new Thread(() -> this.buildMovieFromJSON(json)).start();
        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * Parses the response with Gson into maps. An "error" object becomes a thrown exception
     * carrying its "msg", or "Unspecified error"; that exception is shown through onError. A
     * status other than "OK" (checked after trimming, ignoring case) or a missing "movie" node
     * closes the screen. Otherwise the movie is built from the node, then saved and rendered on
     * the UI thread.
     */
    private void buildMovieFromJSON(String json) {
        try {
            Gson gson = new GsonBuilder().serializeNulls().create();
            LinkedTreeMap<String,Object> jsonResponse = gson.fromJson(json, LinkedTreeMap.class);
            // The error check runs before the status check, so a response such as
            // {"status":"OK","error":{"msg":"x"}} still fails with message "x".
            LinkedTreeMap<String,String> error = (LinkedTreeMap<String, String>) jsonResponse.get("error");
            if(error != null) {
                String message = error.get("msg");
                if(message != null && !message.trim().isEmpty()) {
                    throw new RuntimeException(message);
                } else {
                    throw new RuntimeException("Unspecified error");
                }
            }
            // An error is raised if "status" is present but is not a string, because of this cast;
            // that error also reaches onError.
            String status = (String) jsonResponse.get("status");
            if(status == null || !status.trim().equalsIgnoreCase("OK")) {
                this.runOnUiThread(() -> {
                    AnalyticsUtility.getInstance(this).logError(new Exception("status is "+ status));
                    Toast.makeText(this, "Unable to fetch movie information", Toast.LENGTH_LONG).show();
                    this.finish();
                });
                return;
            }
            LinkedTreeMap<String,Object> movieNode = (LinkedTreeMap<String, Object>) jsonResponse.get("movie");
            if(movieNode == null) {
                this.runOnUiThread(() -> {
                    AnalyticsUtility.getInstance(this).logError(new Exception("movieNode is null"));
                    Toast.makeText(this, "Unable to fetch movie information", Toast.LENGTH_LONG).show();
                    this.finish();
                });
                return;
            }
            Movie movie = MovieManager.createMovieFromJSONNode(movieNode);
            // Saving and rendering share one UI-thread block, so renderMovieDetails reads the
            // freshly stored movie through MovieManager in the next step.
            this.runOnUiThread(() -> {
                MovieManager movieManager = new MovieManager(this);
                movieManager.updateMovieList(Collections.singletonList(movie));
                this.renderMovieDetails();
            });
        } catch(Throwable tr) {
            // This catch runs on the worker thread, so onError is posted to the UI thread before
            // it touches any views.
            this.runOnUiThread(() -> this.onError(tr));
        }
    }

    /**
     * Shows the movie layer and fills it from the stored movie: preview, name, header chips, genre
     * chips, plot, the two-tab pager, toggle-button states, click listeners, the download monitor,
     * the banner ad and the rating bar. Any exception leaves the error layer showing instead.
     */
    private void renderMovieDetails() {
        try {
            LinearLayout offlineModeLayer = (LinearLayout) this.findViewById(R.id.offlineModeLayer);
            LinearLayout errorLayer = (LinearLayout) this.findViewById(R.id.errorLayer);
            LinearLayout loadingLayer = (LinearLayout) this.findViewById(R.id.loadingLayer);
            NestedScrollView movieLayer = (NestedScrollView) this.findViewById(R.id.movieLayer);
            offlineModeLayer.setVisibility(View.GONE);
            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            movieLayer.setVisibility(View.VISIBLE);
            Intent intent = this.getIntent();
            int movieID = intent.getIntExtra("movie", 0);
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;

            MovieManager movieManager = new MovieManager(this);
            Movie movie = movieManager.getMovieFromID(movieID);
            AppCompatImageView preview = (AppCompatImageView) this.findViewById(R.id.preview);
            MovieUtility.renderPreview(movie, preview, width, this);

            MaterialTextView movieLabel = this.findViewById(R.id.movieNameLabel);
            movieLabel.setText(movie.getMovieName());

            ChipGroup headerGroup = (ChipGroup) this.findViewById(R.id.primaryHeaderGroup);
            Chip releaseDateChip = new Chip(new ContextThemeWrapper(this, R.style.Widget_MaterialComponents_Chip_Action));
            // Formats the release date as full month name and four-digit year in US English,
            // whatever the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
            String releaseDate = dateFormat.format(movie.getMovieDate());
            releaseDateChip.setText(releaseDate);
            releaseDateChip.setCheckable(false);
            releaseDateChip.setClickable(false);
            headerGroup.addView(releaseDateChip);
            Chip durationChip = new Chip(new ContextThemeWrapper(this, R.style.Widget_MaterialComponents_Chip_Action));
            // Runtime is kept in seconds and converted to milliseconds for getDurationString; for
            // example, 5400 seconds becomes 5,400,000 ms.
            long duration = movie.getMovieRuntime() * 1000L;
            String durationString = MovieUtility.getDurationString(duration);
            durationChip.setText(durationString);
            durationChip.setCheckable(false);
            durationChip.setClickable(false);
            headerGroup.addView(durationChip);
            int movieContentRatingID = movie.getMovieContentRating();
            // IDs of 0 or below mean there is no rating to show. An ID the store cannot resolve
            // also adds no chip.
            if(movieContentRatingID > 0) {
                ContentRatingManager contentRatingManager = new ContentRatingManager(this);
                ContentRating contentRating = contentRatingManager.getContentRatingFromID(movieContentRatingID);
                if(contentRating != null) {
                    Chip contentRatingChip = new Chip(new ContextThemeWrapper(this, R.style.Widget_MaterialComponents_Chip_Action));
                    contentRatingChip.setText(contentRating.getRatingName());
                    contentRatingChip.setCheckable(false);
                    contentRatingChip.setClickable(false);
                    headerGroup.addView(contentRatingChip);
                }
            }

            ChipGroup genreGroup = this.findViewById(R.id.genresGroup);
            RealmList<Integer> genres = movie.getGenres();
            if(genres != null && genres.size() > 0) {
                MovieGenreManager movieGenreManager = new MovieGenreManager(this);
                // Genres missing from the local genre store are skipped. Each chip shares the
                // videoGenre ID so that onClick can route it, and carries its own genre ID as the
                // tag.
                for (int genre : genres) {
                    MovieGenre movieGenre = movieGenreManager.getGenreFromID(genre);
                    if(movieGenre == null) {
                        continue;
                    }
                    Chip movieGenreChip = new Chip(new ContextThemeWrapper(this, R.style.Widget_MaterialComponents_Chip_Action));
                    movieGenreChip.setText(movieGenre.getGenreName());
                    movieGenreChip.setCheckable(false);
                    movieGenreChip.setClickable(true);
                    movieGenreChip.setId(R.id.videoGenre);
                    movieGenreChip.setOnClickListener(this);
                    movieGenreChip.setTag(genre);
                    genreGroup.addView(movieGenreChip);
                }
            } else {
                genreGroup.setVisibility(View.GONE);
            }

            ExpandableTextView moviePlot = this.findViewById(R.id.plotView);
            moviePlot.setText(movie.getMoviePlot());

            TabLayout movieInfoTabLayout = (TabLayout) this.findViewById(R.id.detailsTabs);
            CustomPager movieInfoPager = (CustomPager) this.findViewById(R.id.viewPager);
            final MovieInfoAdapter movieInfoAdapter = new MovieInfoAdapter(movie);
            movieInfoPager.setAdapter(movieInfoAdapter);
            movieInfoTabLayout.setupWithViewPager(movieInfoPager);

            MaterialButton playButton = (MaterialButton) this.findViewById(R.id.playButton);
            playButton.setOnClickListener(this);

            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
            // The group is reset first, and the download, watch-later and like buttons are then
            // checked from the local stores, so the buttons reflect stored state rather than
            // whatever was selected before.
            toggleGroup.clearChecked();

            VideoDownloadManager videoDownloadManager = new VideoDownloadManager(this);
            boolean isVideoDownloaded = videoDownloadManager.isProgressiveMovieTrackCached(movieID);
            if(isVideoDownloaded) {
                toggleGroup.check(R.id.downloadVideoButton);
            }

            WatchLaterEntryManager watchLaterEntryManager = new WatchLaterEntryManager(this);
            boolean isWatchLaterAdded = watchLaterEntryManager.watchLaterRecordExistsForMovie(movieID);
            if(isWatchLaterAdded) {
                toggleGroup.check(R.id.watchLaterButton);
            }

            VideoLikeManager videoLikeManager = new VideoLikeManager(this);
            boolean isMovieLiked = videoLikeManager.isMovieLikedByUser(movieID);
            if(isMovieLiked) {
                toggleGroup.check(R.id.likeButton);
            }

            this.findViewById(R.id.downloadVideoButton).setOnClickListener(this);
            this.findViewById(R.id.directDownloadButton).setOnClickListener(this);
            this.findViewById(R.id.downloadMenuButton).setOnClickListener(this);
            this.findViewById(R.id.watchLaterButton).setOnClickListener(this);
            this.findViewById(R.id.likeButton).setOnClickListener(this);
            this.findViewById(R.id.shareButton).setOnClickListener(this);
            // When picture-in-picture is unavailable the button is hidden and gets no listener.
            if (MovieUtility.isPIPModeAvailable(this)) {
                this.findViewById(R.id.pipButton).setOnClickListener(this);
            } else {
                this.findViewById(R.id.pipButton).setVisibility(View.GONE);
            }
            this.initDownloadMonitor();
            if(MovieUtility.isActiveConnectionAvailable(this)) {
                MovieUtility.renderCustomBannerAd(this);
            } else {
                this.findViewById(R.id.adView).setVisibility(View.GONE);
            }
            movieLayer.scrollTo(0, 0);

            movie.getFiles();

            MaterialButton rateButton = (MaterialButton) this.findViewById(R.id.rateButton);
            rateButton.setOnClickListener(this);

            AppCompatRatingBar videoRating = (AppCompatRatingBar) this.findViewById(R.id.videoRating);
            long ratingCount = movie.getRatingCount();
            // With ratingCount 0 or below, the bar is hidden. Otherwise the number of stars is the
            // whole part of the average plus one; for example, an average of 3.4 gives 4 stars
            // with 3.4 filled, and 4.0 gives 5 stars.
            if(ratingCount > 0) {
                float avgRating = movie.getAvgRating();
                int stars = Double.valueOf(avgRating).intValue() + 1;
                videoRating.setNumStars(stars);
                videoRating.setRating(avgRating);
            } else {
                videoRating.setVisibility(View.GONE);
            }

        } catch(Throwable tr) {
            this.onError(tr);
        }
    }

    /**
     * First shows progress for an existing stopped or queued download of this movie, then
     * registers two local receivers: one on the "MOV-<id>" action for progress, completion and
     * cancellation, and one on "download-error-MOV-<id>" for errors.
     */
    private void initDownloadMonitor() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        String downloadID = "MOV-" + movieID;
        DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(this);
        List<Download> downloads = downloadManager.getCurrentDownloads();
        // Downloads for other movies and downloads that are complete or failed are skipped; the
        // IDs are compared after trimming and without regard to case.
        for(Download d : downloads) {
            if(!d.request.id.trim().equalsIgnoreCase(downloadID.trim()) || d.isTerminalState())
                continue;
            // Only stopped and queued downloads are drawn here. An actively downloading one
            // appears when its next progress broadcast arrives.
            if (d.state == Download.STATE_STOPPED || d.state == Download.STATE_QUEUED) {
                long downloaded = d.getBytesDownloaded();
                long total = d.contentLength;
                this.updateDownloadProgress(d.getPercentDownloaded(), total, downloaded, d.startTimeMs, d.updateTimeMs, d.state);
            }
        }

        // Cancellation is checked first, so a broadcast carrying both "cancelled" and "complete"
        // is treated as a cancellation.
        this.downloadMonitor = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isCompleted = intent.getBooleanExtra("complete", false);
                boolean cancelled = intent.getBooleanExtra("cancelled", false);
                if(cancelled) {
                    onDownloadCancelled();
                } else if(!isCompleted) {
                    long downloaded = intent.getLongExtra("downloaded", 0);
                    long total = intent.getLongExtra("total", 0);
                    float percentage = intent.getFloatExtra("percent", 0);
                    // When the times are missing, the defaults of 1 and 2 make the elapsed time 1
                    // ms, which keeps the remaining-time estimate near zero.
                    long startTime = intent.getLongExtra("starttime", 1);
                    long updateTime = intent.getLongExtra("updatetime", 2);
                    int downloadState = intent.getIntExtra("downloadstate", Download.STATE_DOWNLOADING);
                    updateDownloadProgress(percentage, total, downloaded, startTime, updateTime, downloadState);
                } else {
                    onDownloadCompleted();
                }
            }
        };
        // The filter matches broadcasts whose action is exactly the download ID, such as "MOV-42".
        IntentFilter filter = new IntentFilter(downloadID);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(this.downloadMonitor, filter);

        // Each error broadcast is logged and then starts a retry. The "error" extra is cast to
        // Exception, and its getMessage is read when logging.
        this.downloadErrorReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Exception err = (Exception) intent.getSerializableExtra("error");
                if(MovieUtility.logAnalytics(MovieDetailsScreen.this))
                    AnalyticsUtility.getInstance(MovieDetailsScreen.this).logError(err);
                LogUtil.e("Movies.MovieDetailsScreen.downloadErrorReceiver.onReceive", err.getMessage(), err);
                retryDownload();
            }
        };
        // For movie 42 this action becomes "download-error-MOV-42".
        String downloadErrorID = String.format(Locale.US, "download-error-%s", downloadID);
        IntentFilter downloadErrorFilter = new IntentFilter(downloadErrorID);
        broadcastManager.registerReceiver(this.downloadErrorReceiver, downloadErrorFilter);
    }

    /**
     * Restarts a failed download. Type 2 prepares the HLS stream again; any other type downloads
     * the file stored in "download_resolution" again, or the highest resolution when none is
     * stored, on the next domain in rotation. Retries stop once the counter reaches the number of
     * movie domains.
     */
    private void retryDownload() {
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        MovieManager movieManager = new MovieManager(this);
        Movie movie = movieManager.getMovieFromID(movieID);
        VideoFile prevResolution = (VideoFile) intent.getSerializableExtra("download_resolution");
        if(prevResolution == null)
            prevResolution = movie.getHighestResolution();
        // A download the user started is retried at most once per server.
        int retryCount = intent.getIntExtra("download_retry_count", 0);
        // Traced with three domains: the counter goes 0, 1, 2 on the three retries, which use
        // rotation indexes 1, 2 and 0 after a first attempt on 0. On the fourth error the counter
        // is 3 and the method returns without retrying.
        if(retryCount >= ((MoviesApplication) getApplication()).getAppSession().getMovieDomains().size()) {
            LogUtil.e("Movies.MovieDetailsScreen.retryDownload", "Download failed on every server");
            return;
        }
        // The counter is written back into the Intent before retrying, so the next error broadcast
        // sees the higher count.
        intent.putExtra("download_retry_count", retryCount + 1);
        LogUtil.e("Movies.MovieDetailsScreen.retryDownload", "Download failed. Trying next server...");
        // Only type 2 takes the HLS path; a direct-stream retry always goes through
        // downloadDirectStream.
        if(movie.getStreamingType() == 2) {
            this.downloadHLSStream(movie);
            return;
        }
        this.downloadDirectStream(movie, prevResolution);
    }

    /**
     * Hides the progress layer, shows and enables the download button, unchecks it, and cancels
     * this movie's notification, posted under the tag "MOV" with the movie ID as its ID.
     */
    private void onDownloadCancelled() {
        LinearLayout loadingLayer = (LinearLayout) this.findViewById(R.id.downloadProgressLayer);
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
        MaterialButton btn = (MaterialButton) this.findViewById(R.id.downloadVideoButton);
        loadingLayer.setVisibility(View.GONE);
        btn.setVisibility(View.VISIBLE);
        btn.setEnabled(true);
        toggleGroup.uncheck(R.id.downloadVideoButton);
        Intent intent = this.getIntent();
        int movieID = intent.getIntExtra("movie", 0);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The tag and ID must match the ones used when the notification was posted, or it stays
        // visible after cancellation.
        notificationManager.cancel("MOV", movieID);
    }

    /**
     * Hides the progress layer and shows the download button checked, which marks the movie as
     * downloaded; the next click then offers removal.
     */
    private void onDownloadCompleted() {
        LinearLayout loadingLayer = (LinearLayout) this.findViewById(R.id.downloadProgressLayer);
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
        MaterialButton btn = (MaterialButton) this.findViewById(R.id.downloadVideoButton);
        loadingLayer.setVisibility(View.GONE);
        btn.setVisibility(View.VISIBLE);
        btn.setEnabled(true);
        toggleGroup.check(R.id.downloadVideoButton);
    }

    /**
     * Draws the progress layer for a download. Only a percentage strictly between 0 and 100 shows
     * the bar, the percent and size text, and a paused or downloading label. Any other value
     * restores the download button in its checked state.
     */
    private void updateDownloadProgress(float percentage, long total, long downloaded, long startTime, long updateTime, int downloadState) {
        // Truncated for the ProgressBar, so 45.7 shows as 45, while the label text receives the
        // float value.
        int p = (int) percentage;
        // Estimates the remaining seconds as elapsed time per downloaded byte times the remaining
        // bytes; the 1 added to downloaded avoids dividing by zero. For example, 10,000 ms elapsed
        // with 250 of 1,000 bytes done gives (10000 × 750) / (251 × 1000) = 29 seconds.
        long secs = ((updateTime - startTime) * (total - downloaded)) / ((1 + downloaded) * 1000);
        String totalStr = Formatter.formatFileSize(this, total);
        String downloadedStr = Formatter.formatFileSize(this, downloaded);
        String timeStr = DateUtils.formatElapsedTime(secs);
        LinearLayout loadingLayer = (LinearLayout) this.findViewById(R.id.downloadProgressLayer);
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.findViewById(R.id.buttonGroup);
        MaterialButton btn = (MaterialButton) this.findViewById(R.id.downloadVideoButton);
        ProgressBar downloadProgress = (ProgressBar) this.findViewById(R.id.downloadProgressBar);
        MaterialTextView progressLabel = (MaterialTextView) this.findViewById(R.id.downloadingVideoLabel);
        MaterialTextView progressLabel2 = (MaterialTextView) this.findViewById(R.id.downloadProgressLabel2);
        // A value of 0, such as a queued download that has not started, falls to the else branch
        // and shows the button checked.
        if(percentage > 0 && percentage < 100) {
            loadingLayer.setVisibility(View.VISIBLE);
            progressLabel2.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
            downloadProgress.setProgress(p);
            progressLabel2.setText(this.getString(R.string.downloadProgressLabel, percentage, downloadedStr, totalStr));
            if(downloadState == Download.STATE_STOPPED || downloadState == Download.STATE_QUEUED) {
                progressLabel.setText(R.string.pausedVideoLabel);
            } else {
                progressLabel.setText(R.string.downloadingVideoLabel);
            }
        } else {
            // This also runs at 100%, just before onDownloadCompleted would set the same state.
            btn.setVisibility(View.VISIBLE);
            toggleGroup.check(R.id.downloadVideoButton);
        }

    }

    /**
     * Shared failure path for the details call, the cast and download actions, and the child
     * fragments. It shows only the error layer, logs the throwable (to analytics when enabled),
     * and sets the label.
     */
    @Override
    public void onError(Throwable tr) {
        LinearLayout offlineModeLayer = (LinearLayout) this.findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = (LinearLayout) this.findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = (LinearLayout) this.findViewById(R.id.loadingLayer);
        NestedScrollView movieLayer = (NestedScrollView) this.findViewById(R.id.movieLayer);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        movieLayer.setVisibility(View.GONE);
        if(MovieUtility.logAnalytics(this))
            AnalyticsUtility.getInstance(this).logError(tr);
        LogUtil.e("Movies.MovieDetailsScreen.onError", tr.getMessage(), tr);
        AppCompatTextView errorMessageLabel = (AppCompatTextView) this.findViewById(R.id.errorLabel);
        String errorMessage = tr.getMessage();
        if(errorMessage == null || errorMessage.trim().isEmpty()) {
            errorMessage = tr.toString();
        }
        // The label always shows the generic error string, never the throwable's own message.
        errorMessageLabel.setText(this.getString(R.string.genericErrorLabel));
    }

    /**
     * Called by the app session when the details request begins; it shows only the loading layer,
     * the same state fetchMovieDetails sets before sending the request.
     */
    @Override
    public void onCallInitialized() {
        LinearLayout offlineModeLayer = (LinearLayout) this.findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = (LinearLayout) this.findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = (LinearLayout) this.findViewById(R.id.loadingLayer);
        NestedScrollView movieLayer = (NestedScrollView) this.findViewById(R.id.movieLayer);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        movieLayer.setVisibility(View.GONE);
    }

    /**
     * First tab of the pager: shows tags, cast, director, franchise, recognition and the IMDb
     * link. When a section's value is empty, that section is hidden together with its divider.
     */
    public static class MovieDetailsFragment extends Fragment {

        /**
         * Both fields are set by MovieInfoAdapter. A fragment that the system re-creates gets
         * neither, so onViewCreated recovers them from the host activity and its Intent.
         */
        public Movie movie = null;
        public MovieDetailsScreen parent = null;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View movieDetails = inflater.inflate(R.layout.movie_details_details_screen, container, false);
            return movieDetails;
        }

        @Override
        public void onViewCreated(@NonNull View movieDetails, @Nullable Bundle savedInstanceState) {
            // requireActivity throws if the fragment is not attached, and the cast to
            // MovieDetailsScreen assumes this activity hosts it.
            if(this.parent == null) {
                this.parent = (MovieDetailsScreen) this.requireActivity();
            }
            if(movie == null) {
                Intent intent = this.parent.getIntent();
                int movieID = intent.getIntExtra("movie", 0);
                MovieManager movieManager = new MovieManager(this.parent);
                Movie movie = movieManager.getMovieFromID(movieID);
                this.movie = movie;
            }

            Typeface boldFont = MovieUtility.getBoldFont(this.parent);
            MaterialTextView tagsLabel = (MaterialTextView) movieDetails.findViewById(R.id.tagsLabel);
            tagsLabel.setTypeface(boldFont);
            ChipGroup tagsGroup = (ChipGroup) movieDetails.findViewById(R.id.tagsGroup);
            String movieTags = null;

            // A getter that throws is treated the same as having no tags, so the section is hidden
            // instead of failing the whole view.
            try {
                movieTags = movie.getMovieTags();
            } catch(Throwable tr) {
                movieTags = null;
            }

            if(movieTags != null && !movieTags.trim().isEmpty()) {
                // Splits on commas and prefixes '#' where it is missing. For example, "action,
                // drama" becomes "#action" and "#drama". A part that already starts with '#' after
                // trimming is kept untrimmed, so " #fun" stays " #fun".
                String[] tags = movieTags.split("[,]");
                for(String t : tags) {
                    // The trim here applies only to the check; the trimmed text is used only when
                    // '#' is being added.
                    if(!t.trim().startsWith("#"))
                        t = "#" + t.trim();
                    Chip movieTagsChip = new Chip(new ContextThemeWrapper(this.parent, R.style.Widget_MaterialComponents_Chip_Action));
                    movieTagsChip.setText(t);
                    movieTagsChip.setCheckable(false);
                    movieTagsChip.setClickable(true);
                    movieTagsChip.setId(R.id.videoTag);
                    movieTagsChip.setOnClickListener(this.parent);
                    movieTagsChip.setTag(t);
                    tagsGroup.addView(movieTagsChip);
                }
            } else {
                tagsLabel.setVisibility(View.GONE);
                tagsGroup.setVisibility(View.GONE);
                movieDetails.findViewById(R.id.tagsDivider).setVisibility(View.GONE);
            }

            MaterialTextView movieCastLabel = (MaterialTextView) movieDetails.findViewById(R.id.movieCastLabel);
            movieCastLabel.setTypeface(boldFont);
            MaterialTextView movieCastValueLabel = (MaterialTextView) movieDetails.findViewById(R.id.movieCastValueLabel);
            movieCastValueLabel.setText(movie.getMovieStarCast());

            MaterialTextView directedByLabel = (MaterialTextView) movieDetails.findViewById(R.id.directedByLabel);
            directedByLabel.setTypeface(boldFont);
            MaterialTextView directedByValueLabel = (MaterialTextView) movieDetails.findViewById(R.id.directedByValueLabel);
            directedByValueLabel.setText(movie.getMovieDirector());

            TextView divider = (TextView) movieDetails.findViewById(R.id.franchiseDivider);

            MaterialTextView movieFranchiseLabel = (MaterialTextView) movieDetails.findViewById(R.id.movieFranchiseLabel);
            MaterialTextView movieFranchiseValueLabel = (MaterialTextView) movieDetails.findViewById(R.id.movieFranchiseValueLabel);
            String movieFranchise = null;
            try {
                movieFranchise = movie.getMovieFranchise();
            } catch(Throwable tr) {
                movieFranchise = null;
            }
            // The franchise label gets the bold font only when shown. When it is empty, its
            // divider, label and value are all hidden.
            if(movieFranchise != null && !movieFranchise.trim().isEmpty()) {
                movieFranchiseLabel.setTypeface(boldFont);
                movieFranchiseValueLabel.setText(movieFranchise);
            } else {
                divider.setVisibility(View.GONE);
                movieFranchiseLabel.setVisibility(View.GONE);
                movieFranchiseValueLabel.setVisibility(View.GONE);
            }

            TextView recognitionDivider = (TextView) movieDetails.findViewById(R.id.recognitionDivider);

            MaterialTextView movieRecognitionLabel = (MaterialTextView) movieDetails.findViewById(R.id.movieRecognitionLabel);
            MaterialTextView movieRecognitionValueLabel = (MaterialTextView) movieDetails.findViewById(R.id.movieRecognitionValueLabel);
            String movieRecognition = null;
            try {
                movieRecognition = movie.getMovieRecognition();
            } catch(Throwable tr) {
                movieRecognition = null;
            }
            if(movieRecognition != null && !movieRecognition.trim().isEmpty()) {
                movieRecognitionLabel.setTypeface(boldFont);
                movieRecognitionValueLabel.setText(movieRecognition);
            } else {
                recognitionDivider.setVisibility(View.GONE);
                movieRecognitionLabel.setVisibility(View.GONE);
                movieRecognitionValueLabel.setVisibility(View.GONE);
            }

            String imbdLink = movie.getImdbLink();
            TextView imdbLinkDivider = (TextView) movieDetails.findViewById(R.id.imdbLinkDivider);
            MaterialButton imdbLinkBtn = (MaterialButton) movieDetails.findViewById(R.id.imdbLinkButton);
            // The link is stored as the button's tag and opened through the activity's onClick. An
            // empty or missing link hides the button and its divider.
            if(imbdLink != null && !imbdLink.trim().isEmpty()) {
                imdbLinkBtn.setTag(imbdLink);
                imdbLinkBtn.setOnClickListener(this.parent);
            } else {
                imdbLinkDivider.setVisibility(View.GONE);
                imdbLinkBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Supplies two pages, details and "more like this", to the CustomPager. It keeps the pager's
     * height matched to the page currently shown.
     */
    private class MovieInfoAdapter extends FragmentStatePagerAdapter {

        private Movie movie = null;
        /**
         * Position of the page whose view was last measured; -1 means none has been measured yet.
         */
        private int mCurrentPosition = -1;

        private MovieInfoAdapter(Movie movie) {
            super(MovieDetailsScreen.this.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.movie = movie;
        }

        /**
         * When the primary page changes, the pager is measured to that page's view. The position
         * is recorded only once the fragment has a view, so a call made before the view exists is
         * repeated on the next call.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Checking the position skips measuring again on repeated calls for the same page.
            if (position != mCurrentPosition) {
                Fragment fragment = (Fragment) object;
                CustomPager pager = (CustomPager) container;
                if (fragment.getView() != null) {
                    mCurrentPosition = position;
                    pager.measureCurrentView(fragment.getView());
                }
            }
        }

        /**
         * Creates a new fragment each time it is called and passes it the movie and this activity.
         * Position 0 gives the details fragment; any other position gives the similar-movies
         * fragment.
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            SimilarMoviesFragment moreMoviesFragment = new SimilarMoviesFragment();
            moreMoviesFragment.movie = this.movie;
            moreMoviesFragment.parent = MovieDetailsScreen.this;
            MovieDetailsFragment movieDetailsFragment = new MovieDetailsFragment();
            movieDetailsFragment.movie = this.movie;
            movieDetailsFragment.parent = MovieDetailsScreen.this;
            // Both fragments are constructed on every call, and only the one for this position is
            // returned.
            return position == 0 ? movieDetailsFragment : moreMoviesFragment;
        }

        /**
         * The count is fixed at two pages, which matches the two titles from getPageTitle.
         */
        @Override
        public int getCount() {
            int count = 2;
            return count;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? MovieDetailsScreen.this.getString(R.string.videoDetailsLabel) : MovieDetailsScreen.this.getString(R.string.moreLikeThisLabel);
        }
    }

    /**
     * Second tab: lists movies that MovieManager considers similar in a two-column grid, fed in
     * batches of five, or shows a "no similar movies" message naming the movie.
     */
    public static class SimilarMoviesFragment extends Fragment {

        public Movie movie = null;
        public MovieDetailsScreen parent = null;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View moreMoviesFragment = inflater.inflate(R.layout.similar_videos_screen, container, false);
            return moreMoviesFragment;
        }

        @Override
        public void onViewCreated(@NonNull View moreMoviesFragment, @Nullable Bundle savedInstanceState) {
            MaterialTextView noSimilarVideosLabel = (MaterialTextView) moreMoviesFragment.findViewById(R.id.noSimilarVideosFoundLabel);
            RecyclerView similarVideos = (RecyclerView) moreMoviesFragment.findViewById(R.id.similarVideosList);

            // As in the details fragment, the activity and the movie are recovered when the
            // fragment was re-created without its fields set.
            if(parent == null) {
                parent = (MovieDetailsScreen) this.requireActivity();
            }

            MovieManager movieManager = new MovieManager(this.parent);
            if(movie == null) {
                Intent intent = this.parent.getIntent();
                int movieID = intent.getIntExtra("movie", 0);
                movie = movieManager.getMovieFromID(movieID);
            }

            // The list is fetched all at once. Only adding the items to the adapter is spread
            // across batches.
            List<Movie> similarMovies = movieManager.getSimilarMovies(movie);
            if(similarMovies.size() > 0) {
                noSimilarVideosLabel.setVisibility(View.GONE);
                similarVideos.setVisibility(View.VISIBLE);
                similarVideos.setLayoutManager(new GridLayoutManager(parent, 2, RecyclerView.VERTICAL, false));
                similarVideos.setItemAnimator(new DefaultItemAnimator());
                similarVideos.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.parent, R.anim.layout_animation_fade_in));
                // The adapter starts empty; items arrive through onNext.
                similarVideos.setAdapter(new SimilarMoviesAdapter(new ArrayList<>()));
                Observer<List<Movie>> observer = new Observer<List<Movie>>() {
                    @Override
                    public void onSubscribe(Disposable d) { /* Do Nothing */ }

                    // Each batch is appended to the adapter's list, and the fade-in layout
                    // animation runs again.
                    @Override
                    public void onNext(List<Movie> movieList) {
                        SimilarMoviesAdapter adapter = (SimilarMoviesAdapter) similarVideos.getAdapter();
                        adapter.movies.addAll(movieList);
                        adapter.notifyDataSetChanged();
                        similarVideos.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(Throwable error) {
                        SimilarMoviesFragment.this.parent.onError(error);
                    }

                    // A final refresh and animation after the last batch.
                    @Override
                    public void onComplete() {
                        similarVideos.getAdapter().notifyDataSetChanged();
                        similarVideos.scheduleLayoutAnimation();
                    }
                };
                // buffer(5) emits lists of up to five movies, so twelve movies arrive as 5, 5 and
                // 2. Subscribing and observing on the main thread keeps every adapter change on
                // the UI thread.
                Observable.fromIterable(similarMovies)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .buffer(5)
                        .subscribe(observer);
            } else {

                noSimilarVideosLabel.setText(this.getString(R.string.noSimilarMoviesFoundLabel, this.movie.getMovieName()));
                noSimilarVideosLabel.setVisibility(View.VISIBLE);
                similarVideos.setVisibility(View.GONE);
            }
        }

        /**
         * Binds similar movies into VideoHolder rows shared with LandingScreen. Each item is drawn
         * by MovieUtility.renderForStandardVideoHolder at one item width, cached after it is first
         * measured.
         */
        private class SimilarMoviesAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {

            private List<Movie> movies = null;
            /**
             * 0 until the first bound item has been laid out. After that, every bind reuses this
             * width.
             */
            private int width = 0;

            private SimilarMoviesAdapter(List<Movie> movies) {
                this.movies = movies;
            }

            @NonNull
            @Override
            public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View parentLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                LandingScreen.VideoHolder holder = new LandingScreen.VideoHolder(parentLayout);
                return holder;
            }

            /**
             * Inside this method, parent resolves to the enclosing fragment's MovieDetailsScreen
             * field, not to a ViewGroup, because onCreateViewHolder's parameter of that name is
             * out of scope here.
             */
            @Override
            public void onBindViewHolder(@NonNull LandingScreen.VideoHolder holder, int position) {
                Movie movie = this.movies.get(position);
                // Each bind before the width is known adds its own one-shot listener. Every such
                // item renders once its own layout pass reports the width.
                if(this.width <= 0) {
                    // Item width is only known after the first layout pass
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            // The listener removes itself first, so later layout passes do not
                            // render the item again.
                            MovieUtility.renderForStandardVideoHolder(movie, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    MovieUtility.renderForStandardVideoHolder(movie, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                return this.movies.size();
            }
        }
    }
}
