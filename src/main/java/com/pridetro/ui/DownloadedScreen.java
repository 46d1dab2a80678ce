/*
 * Shows a download manager screen with one tab for each non-empty group: downloaded movies,
 * downloaded episodes, downloaded songs, and downloads still running. renderDownloadedList builds
 * one model per group from VideoDownloadManager and the ExoPlayer DownloadManager, then
 * DownloadedScreenAdapter gives each model to a DownloadedScreenFragment, which fills a
 * RecyclerView through an adapter for that group. Rows for running downloads listen for local
 * broadcasts whose action is the download id (a "MOV-", "EPI-" or "SONG-" prefix followed by a
 * numeric id). Those receivers are tracked in downloadReceivers so that a rebuild or onDestroy can
 * unregister them. Pause, resume and cancel go to MoviesVideoDownloadService as stop reasons or
 * removals, and code that triggers a rebuild sets the "type" extra on the activity's intent to
 * choose the tab. A connectivity receiver, active between onResume and onPause, switches an
 * offline label and can send the user back to the calling screen.
 */
package com.pridetro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.VideoDownload;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.VideoDownloadManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesVideoDownloadService;
import com.pridetro.util.MusicUtility;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener so the fragments can pass it to row roots and to the
 * playlist button; onClick then dispatches on the view id.
 */
public class DownloadedScreen extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in initialize and read by the rows for running downloads when they style their
     * headers, so those rows depend on initialize having run first.
     */
    private Typeface boldFont = null;
    /**
     * Created empty in initialize just before the first renderDownloadedList. Rows for running
     * downloads add their receivers here, and a receiver removes itself when its download
     * completes or is cancelled.
     */
    private List<BroadcastReceiver> downloadReceivers = null;
    /**
     * Non-null only while registered: onResume registers it only when it is null, and onPause
     * unregisters it and clears it, so a resume after a pause always registers a fresh receiver
     * and never a second copy.
     */
    private BroadcastReceiver networkStateReceiver = null;
    /**
     * RESUMED is the value the running-download menus fall back to when their anchor view has no
     * Integer tag or a zero tag.
     */
    private static final int PAUSED = 1;
    private static final int RESUMED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be applied before setContentView, because views inflated afterwards
        // read their styles from the theme that is active at that point.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            this.setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.downloaded_screen);

        // initialize looks up views by id, so it must run after setContentView has inflated
        // downloaded_screen.
        initialize();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // The screen view is reported only when MovieUtility.logAnalytics allows analytics for
        // this context.
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logScreenView("DownloadedScreen");
        }

        Intent callingIntent = getIntent();

        getSupportActionBar().setTitle("Download Manager");
        // The Up arrow starts hidden and is turned on only when the intent has neither "offline"
        // nor "callingActivity". When it is shown, onOptionsItemSelected opens or closes the
        // navigation drawer instead of navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        if (!callingIntent.hasExtra("offline") && !callingIntent.hasExtra("callingActivity")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        boldFont = MovieUtility.getBoldFont(this);

        // The list must exist before renderDownloadedList, because rows for running downloads add
        // their receivers to it while the pager's pages are being built.
        downloadReceivers = new ArrayList<>();
        renderDownloadedList();

        LogUtil.d("Movies.DownloadedScreen.initialize", "callingActivity is " + callingIntent.getSerializableExtra("callingActivity"));

        // A screen opened with "offline" always shows the offline label. Otherwise the label
        // appears only when MovieUtility finds no active connection. After this, the connectivity
        // receiver set up in onResume controls the label's text, color and visibility.
        if (!callingIntent.hasExtra("offline")) {
            if (!MovieUtility.isActiveConnectionAvailable(this)) {
                MaterialTextView label = (MaterialTextView) findViewById(R.id.workingInOfflineModeLabel2);
                label.setVisibility(View.VISIBLE);
            }
        } else {
            MaterialTextView label = (MaterialTextView) findViewById(R.id.workingInOfflineModeLabel2);
            label.setVisibility(View.VISIBLE);
        }

        MusicUtility musicUtility = new MusicUtility(this);
        musicUtility.initializeMusicPlaybackListener();
    }

    /**
     * Rebuilds the tabs and pages from scratch. It runs at first display, after a row removal,
     * when a running download completes or is cancelled, after the cancel-all and single-cancel
     * delays, and when a fragment arrives without a model. The receivers from the previous build
     * are unregistered first, because the rows that registered them are about to be replaced and
     * would otherwise keep getting progress broadcasts.
     */
    private void renderDownloadedList() {
        if (downloadReceivers != null && downloadReceivers.size() > 0) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

            for (BroadcastReceiver receiver : downloadReceivers) {
                localBroadcastManager.unregisterReceiver(receiver);
            }

            // Clearing the list after unregistering stops onDestroy from unregistering the same
            // receivers again later.
            downloadReceivers.clear();
        }

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Tabs are cleared on every call, so repeated rebuilds replace the tabs rather than adding
        // to them.
        tabs.removeAllTabs();

        List<DownloadedScreenModel> models = getDownloadedModels();

        LinearLayout noDownloadsLayer = (LinearLayout) findViewById(R.id.noDownloadsLayer);
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);

        // With no groups at all, the noDownloadsLayer placeholder replaces the pager.
        if (models.size() > 0) {
            noDownloadsLayer.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            Intent callingIntent = getIntent();
            // The "type" extra names the group whose tab should be selected. For example, removing
            // a song sets type to 3 (DOWNLOADED_SONGS), and this loop selects the songs tab when
            // it reaches that model. With the default of 0 no model matches and no tab is selected
            // here.
            int expectedType = callingIntent.getIntExtra("type", 0);

            for (DownloadedScreenModel model : models) {
                TabLayout.Tab tab = tabs.newTab();
                tab.setText(model.header);
                // Each tab carries its model as a tag, so a listener can read the group from the
                // tab alone.
                tab.setTag(model);
                tabs.addTab(tab);

                if (expectedType == model.type) {
                    tabs.selectTab(tab);
                }
            }

            // A new adapter is created on every rebuild, so each page's fragment is created again
            // with the current model.
            DownloadedScreenAdapter adapter = new DownloadedScreenAdapter(models);
            viewPager.setAdapter(adapter);
            // MarginPageTransformer(2) puts a 2 pixel gap between neighbouring pages while
            // swiping.
            viewPager.setPageTransformer(new MarginPageTransformer(2));

            // The mediator calls this strategy with each page position, so tab text is read from
            // models by position, and the order of models is also the order of the tabs.
            TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = (tab, position) -> {
                DownloadedScreenModel model = models.get(position);
                tab.setText(model.header);
            };

            // attach links the TabLayout to the ViewPager2, so selecting a tab changes the page
            // and swiping changes the selected tab.
            new TabLayoutMediator(tabs, viewPager, tabConfigurationStrategy).attach();
        } else {
            noDownloadsLayer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the groups in a fixed order: movies, episodes, songs, then running downloads. A group
     * is added only when its list is non-null and non-empty. For example, with no movies, two
     * episodes, three songs and one running download, the result has three models at positions 0,
     * 1 and 2 for episodes, songs and running downloads.
     */
    private List<DownloadedScreenModel> getDownloadedModels() {
        List<DownloadedScreenModel> models = new ArrayList<>();

        VideoDownloadManager downloadManager = new VideoDownloadManager(this);
        List<VideoDownload> movieDownloads = downloadManager.getDownloadedMovies();
        List<VideoDownload> episodeDownloads = downloadManager.getDownloadedEpisodes();
        List<VideoDownload> musicDownloads = downloadManager.getDownloadedSongs();

        if (movieDownloads != null && movieDownloads.size() > 0) {
            DownloadedScreenModel model = new DownloadedScreenModel();
            model.type = DownloadedScreenModel.DOWNLOADED_MOVIES;
            model.header = this.getString(R.string.downloadedMoviesLabel2);
            model.downloads = movieDownloads;

            models.add(model);
        }

        if (episodeDownloads != null && episodeDownloads.size() > 0) {
            DownloadedScreenModel model = new DownloadedScreenModel();
            model.type = DownloadedScreenModel.DOWNLOADED_EPISODES;
            model.header = this.getString(R.string.downloadedEpisodesLabel);
            model.downloads = episodeDownloads;

            models.add(model);
        }

        if (musicDownloads != null && musicDownloads.size() > 0) {
            DownloadedScreenModel model = new DownloadedScreenModel();
            model.type = DownloadedScreenModel.DOWNLOADED_SONGS;
            model.header = this.getString(R.string.downloadedSongsLabel);
            model.downloads = musicDownloads;

            models.add(model);
        }

        // Running downloads come from the ExoPlayer DownloadManager rather than from
        // VideoDownloadManager, so this group holds Download objects in downloadsInProgress
        // instead of VideoDownload entries.
        DownloadManager downloadManager1 = MovieUtility.defaultDownLoadManager(this);
        List<Download> currentDownloads = downloadManager1.getCurrentDownloads();

        if (currentDownloads.size() > 0) {
            List<Download> inProgressDownloads = new ArrayList<>();

            for (Download download : currentDownloads) {
                // Downloads in a terminal state (completed or failed) and downloads being removed
                // are left out, so a download that is being cancelled does not appear as running.
                if (!download.isTerminalState() && download.state != Download.STATE_REMOVING) {
                    inProgressDownloads.add(download);
                }
            }

            if (inProgressDownloads.size() > 0) {
                DownloadedScreenModel model = new DownloadedScreenModel();
                model.type = DownloadedScreenModel.DOWNLOADS_IN_PROGRESS;
                model.header = this.getString(R.string.ongoingDownloadsLabel);
                model.downloadsInProgress = inProgressDownloads;

                models.add(model);
            }
        }

        return models;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters every receiver that is still tracked when the activity goes away. Receivers
        // that already removed themselves after a completion or cancellation are no longer in the
        // list.
        if (downloadReceivers != null && downloadReceivers.size() > 0) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

            for (BroadcastReceiver receiver : downloadReceivers) {
                localBroadcastManager.unregisterReceiver(receiver);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration depends on the field being null, which onPause guarantees, so every resume
        // registers exactly one receiver.
        if (networkStateReceiver == null) {
            networkStateReceiver = (new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // The network counts as usable only when there is an active network that is
                    // both available and connected; a null active network means offline.
                    boolean isNetworkAvailable = (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected());

                    Intent callingIntent = getIntent();
                    MaterialTextView label = (MaterialTextView) findViewById(R.id.workingInOfflineModeLabel2);
                    int redColor = ContextCompat.getColor(DownloadedScreen.this, android.R.color.holo_red_dark);
                    int greenColor = ContextCompat.getColor(DownloadedScreen.this, R.color.colorPrimary);

                    String dangerLabel = DownloadedScreen.this.getString(R.string.workingInOfflineModeLabel2);
                    String successLabel = DownloadedScreen.this.getString(R.string.backInOnlineModeLabel);

                    // A screen opened in offline mode turns the label green with the back-online
                    // text and, 2500 ms later, returns to the calling screen; while still offline
                    // it shows the red offline text. A screen opened normally shows the red label
                    // while offline and hides it when the network returns.
                    if (callingIntent.hasExtra("offline")) {
                        if (isNetworkAvailable) {
                            label.setTextColor(greenColor);
                            label.setText(successLabel);

                            Handler handler = new Handler(Looper.getMainLooper());
                            // The return runs on the main looper 2500 ms after the green label is
                            // shown. If the intent has no "callingActivity",
                            // returnToPreviousScreen does nothing and the screen stays open.
                            handler.postDelayed(() -> returnToPreviousScreen(), 2500);
                        } else {
                            label.setTextColor(redColor);
                            label.setText(dangerLabel);
                        }
                    } else {
                        if (!isNetworkAvailable) {
                            label.setVisibility(View.VISIBLE);
                            label.setTextColor(redColor);
                            label.setText(dangerLabel);
                        } else {
                            label.setVisibility(View.GONE);
                        }
                    }
                }
            });

            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // A receiver registered with the activity context runs on the main thread, which is
            // why onReceive can change the label directly.
            this.registerReceiver(networkStateReceiver, intentFilter);
        }
    }

    /**
     * Reopens the screen named by the "callingActivity" extra and passes along the ids that screen
     * reads. For example, a caller of EpisodeDetailsScreen with series 12 and series.episode 34
     * gets back an intent with both values. Ids missing from this screen's intent are passed as 0.
     * A caller that matches none of the listed classes is started without extras.
     */
    private void returnToPreviousScreen() {
        Intent callingIntent = getIntent();

        if (!callingIntent.hasExtra("callingActivity")) return;

        Class callingActivity = (Class) callingIntent.getSerializableExtra("callingActivity");
        Intent returnToHomeScreenIntent = new Intent(this, callingActivity);

        if (callingActivity.equals(MovieDetailsScreen.class) || callingActivity.equals(FullScreenMoviePlayer.class)) {
            int movieID = callingIntent.getIntExtra("movie", 0);
            returnToHomeScreenIntent = returnToHomeScreenIntent.putExtra("movie", movieID);
        } else if (callingActivity.equals(SeriesDetailsScreen.class)) {
            int seriesID = callingIntent.getIntExtra("series", 0);
            returnToHomeScreenIntent = returnToHomeScreenIntent.putExtra("series", seriesID);
        } else if (callingActivity.equals(EpisodeDetailsScreen.class) || callingActivity.equals(FullScreenEpisodePlayer.class)) {
            int seriesID = callingIntent.getIntExtra("series", 0);
            int episodeID = callingIntent.getIntExtra("series.episode", 0);
            returnToHomeScreenIntent = returnToHomeScreenIntent.putExtra("series", seriesID).putExtra("series.episode", episodeID);
        } else if (callingActivity.equals(MoviesInGenresScreen.class) || callingActivity.equals(SeriesInGenresScreen.class)) {
            int genreID = callingIntent.getIntExtra("movie.genre", 0);
            returnToHomeScreenIntent = returnToHomeScreenIntent.putExtra("movie.genre", genreID);
        } else if (callingActivity.equals(AlbumDetailsScreen.class)) {
            int albumID = callingIntent.getIntExtra("music-album", 0);
            returnToHomeScreenIntent = returnToHomeScreenIntent.putExtra("music-album", albumID);
        }

        // Calling overridePendingTransition(0, 0) both before and after startActivity and finish
        // turns off the switch animations. finish takes this screen off the back stack, so Back
        // from the reopened screen does not come back here.
        this.overridePendingTransition(0, 0);
        this.startActivity(returnToHomeScreenIntent);
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering here, together with clearing the field, keeps the receiver active only
        // while the activity is in the foreground.
        if (networkStateReceiver != null) {
            this.unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }

    /**
     * Receives errors from the fragments' list observers. It logs the error, reports it to
     * analytics when allowed, and shows the generic error label, not the exception text.
     */
    private void onError(Throwable error) {
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(error);
        }

        LogUtil.e("Movies.DownloadedScreen.onError", error.getMessage(), error);
        String message = error.getMessage();

        if (message == null || message.trim().isEmpty()) {
            message = error.toString();
        }

        String errorLabel = this.getString(R.string.genericErrorLabel);
        MovieUtility.showError(errorLabel, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_screen_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true for every item, including ids it does not handle, so the base
        // class never receives these events.
        int itemID = item.getItemId();

        if (itemID == android.R.id.home) {
            // The navigation menu is refreshed for the current login state just before the drawer
            // opens, so its items match the session at that moment.
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        } else if (itemID == R.id.pauseAllDownloadsMenu) {
            onPauseAllDownloads();
        } else if (itemID == R.id.resumeAllDownloadsMenu) {
            onResumeAllDownloads();
        } else if (itemID == R.id.cancelAllDownloadsMenu) {
            onCancelAllDownloads();
        }

        return true;
    }

    /**
     * Cancel-all asks for confirmation first; only the confirm button calls cancelAllDownloads,
     * and the cancel button just closes the dialog.
     */
    private void onCancelAllDownloads() {
        DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
            dialog.dismiss();
            cancelAllDownloads();
        };

        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
        String dialogHeader = this.getString(R.string.genericConfirmationLabel);
        String dialogMessage = this.getString(R.string.confirmCancelAllDownloadsLabel);

        MovieUtility.confirm(dialogMessage, dialogHeader, this, confirmListener, cancelListener);
    }

    /**
     * Works through every current ExoPlayer download and asks VideoDownloadManager to remove the
     * matching movie, episode or song. The number is the id with its prefix removed and whitespace
     * trimmed; for example "MOV-42" gives movie 42. Ids without one of the three uppercase
     * prefixes are skipped, and a non-numeric remainder makes Integer.parseInt throw.
     */
    private void cancelAllDownloads() {
        VideoDownloadManager downloadManager = new VideoDownloadManager(this);

        DownloadManager defaultDownloadManager = MovieUtility.defaultDownLoadManager(this);
        List<Download> currentDownloads = defaultDownloadManager.getCurrentDownloads();

        // With no current downloads the method returns before scheduling a rebuild, so the screen
        // stays as it is.
        if (currentDownloads.size() == 0) return;

        for (Download download : currentDownloads) {
            String id = download.request.id;

            if (id.trim().startsWith("MOV-")) {
                String idStr = id.trim().replace("MOV-", "").trim();
                int movieID = Integer.parseInt(idStr);
                downloadManager.removeDownloadForMovie(movieID);
            }  else if (id.trim().startsWith("EPI-")) {
                String idStr = id.trim().replace("EPI-", "").trim();
                int episodeID = Integer.parseInt(idStr);
                downloadManager.removeDownloadForEpisode(episodeID);
            }  else if (id.trim().startsWith("SONG-")) {
                String idStr = id.trim().replace("SONG-", "").trim();
                int songID = Integer.parseInt(idStr);
                downloadManager.removeDownloadForSong(songID);
            }
        }

        // The rebuild is delayed 2500 ms instead of running at once, so getDownloadedModels reads
        // the download state some time after the removals were requested.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::renderDownloadedList, 2500);
    }

    /**
     * Sends each non-terminal download's id to MoviesVideoDownloadService with stop reason 0 and
     * foreground set to false. The list is not rebuilt here; visible rows change through their
     * progress broadcasts.
     */
    private void onResumeAllDownloads() {
        DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(this);
        List<Download> currentDownloads = downloadManager.getCurrentDownloads();

        if (currentDownloads.size() == 0) return;

        for (Download download : currentDownloads) {
            if (download.isTerminalState()) continue;

            // a stop reason of 0 lets the download run again
            DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, download.request.id, 0, false);
        }
    }

    /**
     * Pauses every non-terminal download with stop reason 100, the same value the single-row pause
     * uses, so resume-all and row resume (both reason 0) undo either kind of pause.
     */
    private void onPauseAllDownloads() {
        DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(this);
        List<Download> currentDownloads = downloadManager.getCurrentDownloads();

        if (currentDownloads.size() == 0) return;

        for (Download download : currentDownloads) {
            if (download.isTerminalState()) continue;

            // any non-zero stop reason halts the download
            DownloadService.sendSetStopReason(this, MoviesVideoDownloadService.class, download.request.id, 100, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Views tagged "root" come from rows for running downloads, whose tags are a Movie,
        // Episode or MusicAlbum; viewAsPlayListButton is on the songs page.
        int id = v.getId();

        if (id == R.id.root) {
            onItemHolderClicked(v);
        } else if (id == R.id.viewAsPlayListButton) {
            onViewDownloadedSongsAsPlayListClicked();
        }
    }

    /**
     * Calls MusicPlayListManager.getPlaylistForDownloadedSongs, then opens PlaylistDetailsScreen
     * with the "Downloaded.Songs" key and no transition animation. This screen stays on the back
     * stack.
     */
    private void onViewDownloadedSongsAsPlayListClicked() {
        MusicPlayListManager musicPlayListManager = new MusicPlayListManager(this);
        musicPlayListManager.getPlaylistForDownloadedSongs();

        Intent playListDetailsIntent = new Intent(this, PlaylistDetailsScreen.class).putExtra("music-playlist", "Downloaded.Songs");

        this.overridePendingTransition(0, 0);
        this.startActivity(playListDetailsIntent);
        this.overridePendingTransition(0, 0);
    }

    /**
     * The tag's type decides where to go: a Movie opens MovieDetailsScreen, an Episode opens
     * EpisodeDetailsScreen with its series and episode ids, and a MusicAlbum opens
     * AlbumDetailsScreen. Each target also gets "ignoreOffline" set to true. An untagged view or
     * any other tag type is ignored.
     */
    private void onItemHolderClicked(View view) {
        Object object = view.getTag();

        if (object == null) return;

        if (object instanceof Movie) {
            Movie movie = (Movie) object;
            int movieID = movie.getMovieID();

            Intent intent = new Intent(this, MovieDetailsScreen.class).putExtra("movie", movieID).putExtra("ignoreOffline", true);

            this.overridePendingTransition(0, 0);
            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        } else if (object instanceof Episode) {
            Episode episode = (Episode) object;
            int episodeID = episode.getEpisodeID();
            int seriesID = episode.getSeriesID();

            Intent intent = new Intent(this, EpisodeDetailsScreen.class).putExtra("series", seriesID).putExtra("series.episode", episodeID).putExtra("ignoreOffline", true);

            this.overridePendingTransition(0, 0);
            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        } else if (object instanceof MusicAlbum) {
            MusicAlbum album = (MusicAlbum) object;
            int albumID = album.getAlbumID();

            Intent intent = new Intent(this, AlbumDetailsScreen.class).putExtra("music-album", albumID).putExtra("ignoreOffline", true);

            this.overridePendingTransition(0, 0);
            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        }
    }

    /**
     * One page of the pager. model and parent are not passed as arguments; DownloadedScreenAdapter
     * assigns them directly, and setRetainInstance keeps them across configuration changes. The
     * parent is taken again from the new activity after such a change.
     */
    public static class DownloadedScreenFragment extends Fragment {
        /**
         * Null here means the fragment did not come from DownloadedScreenAdapter.createFragment;
         * onViewCreated answers that by asking the activity to rebuild the pager.
         */
        private DownloadedScreenModel model = null;
        private DownloadedScreen parent = null;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setRetainInstance(true);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because ViewPager2 adds the returned view to its own
            // container.
            return inflater.inflate(R.layout.downloaded_screen_list_item, container, false);
        }

        /**
         * All list setup is inside one try block. Any Throwable is logged, reported to analytics
         * when allowed, and shown as a long toast, so a failure leaves this page empty instead of
         * ending the activity.
         */
        @Override
        public void onViewCreated(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
            try {
                if (parent == null || parent != requireActivity()) {
                    parent = (DownloadedScreen) requireActivity();
                }

                RecyclerView listView = (RecyclerView) itemView.findViewById(R.id.listView);
                listView.setItemAnimator(new DefaultItemAnimator());

                // The fade-in layout animation defined here is replayed through
                // scheduleLayoutAnimation each time an observer adds a batch of rows.
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_fade_in);
                listView.setLayoutAnimation(controller);

                if (model == null) {
                    // With no model, this page cannot pick a list type; the activity rebuilds the
                    // pager, which creates new fragments that do have models.
                    parent.renderDownloadedList();
                } else if (model.type == DownloadedScreenModel.DOWNLOADED_MOVIES) {
                    setHasOptionsMenu(false);

                    View viewAsPlayListButton = itemView.findViewById(R.id.viewAsPlayListButton);
                    viewAsPlayListButton.setVisibility(View.GONE);

                    // Finished movies, episodes and songs are shown in a vertical grid with 2
                    // columns; only running downloads use a single-column list.
                    GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
                    listView.setLayoutManager(layoutManager);

                    // The adapter starts with an empty list, and the observer fills that same list
                    // batch by batch, so rows appear in groups and not all at once.
                    List<VideoDownload> videoDownloads = new ArrayList<>();
                    listView.setAdapter(new MoviesAdapter(videoDownloads));

                    Observer<List<VideoDownload>> observer = new Observer<List<VideoDownload>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<VideoDownload> downloads) {
                            // The adapter is read back from the RecyclerView so that each batch
                            // goes into the list the adapter is displaying.
                            MoviesAdapter adapter = (MoviesAdapter) listView.getAdapter();
                            adapter.downloads.addAll(downloads);

                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ((DownloadedScreen) requireActivity()).onError(e);
                        }

                        @Override
                        public void onComplete() {
                            listView.getAdapter().notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        }
                    };

                    Observable<VideoDownload> downloadObservable = Observable.fromIterable(model.downloads);
                    // fromIterable followed by buffer(5) delivers the downloads in batches of up
                    // to five. For example, 12 downloads give onNext calls with 5, 5 and 2 items,
                    // then onComplete. Both subscription and observation use the Android
                    // main-thread scheduler, so the observer runs on the main thread and can
                    // change the adapter directly.
                    downloadObservable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
                } else if (model.type == DownloadedScreenModel.DOWNLOADED_EPISODES) {
                    setHasOptionsMenu(false);

                    View viewAsPlayListButton = itemView.findViewById(R.id.viewAsPlayListButton);
                    viewAsPlayListButton.setVisibility(View.GONE);

                    GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
                    listView.setLayoutManager(layoutManager);

                    List<VideoDownload> downloads = new ArrayList<>();
                    listView.setAdapter(new EpisodesAdapter(downloads));

                    Observer<List<VideoDownload>> observer = new Observer<List<VideoDownload>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<VideoDownload> downloads) {
                            EpisodesAdapter adapter = (EpisodesAdapter) listView.getAdapter();
                            adapter.downloads.addAll(downloads);

                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ((DownloadedScreen) requireActivity()).onError(e);
                        }

                        @Override
                        public void onComplete() {
                            listView.getAdapter().notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        }
                    };

                    Observable<VideoDownload> downloadObservable = Observable.fromIterable(model.downloads);
                    downloadObservable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
                } else if (model.type == DownloadedScreenModel.DOWNLOADED_SONGS) {
                    // On the songs page the playlist button stays visible and sends clicks to the
                    // activity, whose onClick opens the downloaded-songs playlist.
                    View viewAsPlayListButton = itemView.findViewById(R.id.viewAsPlayListButton);
                    viewAsPlayListButton.setOnClickListener(parent);

                    setHasOptionsMenu(false);

                    GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
                    listView.setLayoutManager(layoutManager);

                    List<VideoDownload> downloads = new ArrayList<>();
                    listView.setAdapter(new SongsAdapter(downloads));

                    Observer<List<VideoDownload>> observer = new Observer<List<VideoDownload>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<VideoDownload> downloads) {
                            // The songs stream runs on Schedulers.newThread, so onNext arrives off
                            // the main thread. runOnUiThread moves the adapter change and the
                            // animation back to the main thread, as RecyclerView requires.
                            parent.runOnUiThread(() -> {
                                SongsAdapter adapter = (SongsAdapter) listView.getAdapter();
                                adapter.downloads.addAll(downloads);

                                adapter.notifyDataSetChanged();
                                listView.scheduleLayoutAnimation();
                            });
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // This local parent hides the fragment's field; the error is passed to
                            // the activity on its UI thread, as onNext and onComplete do.
                            DownloadedScreen parent = (DownloadedScreen) requireActivity();
                            parent.runOnUiThread(() -> parent.onError(e));
                        }

                        @Override
                        public void onComplete() {
                            parent.runOnUiThread(() -> {
                                listView.getAdapter().notifyDataSetChanged();
                                listView.scheduleLayoutAnimation();
                            });
                        }
                    };

                    Observable<VideoDownload> downloadObservable = Observable.fromIterable(model.downloads);
                    // Unlike the other pages, subscription and observation both use new threads
                    // here, which is why each observer callback on this page switches to the UI
                    // thread first.
                    downloadObservable.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).buffer(5).subscribe(observer);
                } else if (model.type == DownloadedScreenModel.DOWNLOADS_IN_PROGRESS) {
                    setHasOptionsMenu(true);

                    View viewAsPlayListButton = itemView.findViewById(R.id.viewAsPlayListButton);
                    viewAsPlayListButton.setVisibility(View.GONE);

                    // Running downloads use a single-column vertical list, with one
                    // ongoing_download_item row per download.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                    listView.setLayoutManager(layoutManager);

                    List<Download> downloads = new ArrayList<>();
                    listView.setAdapter(new OngoingDownloadsAdapter(downloads));

                    Observer<List<Download>> observer = new Observer<List<Download>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<Download> downloads) {
                            OngoingDownloadsAdapter adapter = (OngoingDownloadsAdapter) listView.getAdapter();
                            adapter.downloads.addAll(downloads);

                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ((DownloadedScreen) requireActivity()).onError(e);
                        }

                        @Override
                        public void onComplete() {
                            listView.getAdapter().notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        }
                    };

                    // This page reads downloadsInProgress; the finished-download pages read
                    // downloads. Only the list that matches the model's type is set by
                    // getDownloadedModels.
                    Observable<Download> downloadObservable = Observable.fromIterable(model.downloadsInProgress);
                    downloadObservable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
                }
            } catch (Throwable ex) {
                LogUtil.e("Movies.DownloadedScreen.DownloadedScreenFragment.onViewCreated", ex.getMessage(), ex);

                if (MovieUtility.logAnalytics(requireActivity())) {
                    AnalyticsUtility.getInstance(requireActivity()).logError(ex);
                }

                Toast.makeText(requireActivity(), "An error has occured. Please try again", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Shows finished movie downloads. Each bind looks up the Movie by the download's movie id
         * through MovieManager and hands the drawing to MovieUtility.renderForStandardVideoHolder.
         */
        private class MoviesAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {
            private List<VideoDownload> downloads = null;
            /**
             * The row width is 0 until the first bound row has been laid out. After that it is
             * kept for the adapter's lifetime and used for every later row, since all cells in the
             * 2-column grid have the same width.
             */
            private int width = 0;
            private MovieManager movieManager = null;

            private MoviesAdapter(List<VideoDownload> downloads) {
                this.downloads = downloads;

                DownloadedScreen parent = (DownloadedScreen) requireActivity();
                this.movieManager = new MovieManager(parent);
            }

            @NonNull
            @Override
            public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_watching_item, parent, false);
                return new LandingScreen.VideoHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull LandingScreen.VideoHolder holder, int position) {
                final VideoDownload download = downloads.get(position);
                int movieID = download.getMovieID();

                Movie movie = movieManager.getMovieFromID(movieID);

                // On the first bind the width is not known yet, so drawing waits for a global
                // layout pass and then reads the root's measured width. For example, if the first
                // root measures 540 px, that row and every later row are drawn with width 540.
                if (width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself before doing any work, so it runs once
                            // and does not fire again on later layout passes.
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();

                            renderMovie(download, movie, holder, position);
                        }
                    };

                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    renderMovie(download, movie, holder, position);
                }
            }

            private void renderMovie(final VideoDownload download, Movie movie, LandingScreen.VideoHolder holder, int position) {
                try {
                    // Rendering stops when the fragment has no activity or the activity is
                    // destroyed or finishing. Any exception during this check also stops it. The
                    // following call uses the fragment's parent field, because this local variable
                    // goes out of scope when the try block ends.
                    DownloadedScreen parent = (DownloadedScreen) getActivity();

                    if (parent == null || parent.isDestroyed()) return;
                    if (parent.isFinishing()) return;
                } catch (Throwable ex) {
                    return;
                }

                MovieUtility.renderForStandardVideoHolder(movie, holder, width, parent);

                holder.menuButton.setOnClickListener(v -> onMenuClicked(movie, download, v));
            }

            /**
             * Opens a one-item popup for removing the download. Confirming sets "type" to
             * DOWNLOADED_MOVIES, asks VideoDownloadManager to remove the movie's download, and
             * rebuilds the pager straight away, so the movies tab is chosen again.
             */
            private void onMenuClicked(Movie movie, VideoDownload download, View anchorView) {
                OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = (position1, item) -> {
                    DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                        dialog.dismiss();

                        DownloadedScreen parent = (DownloadedScreen) requireActivity();
                        parent.getIntent().putExtra("type", DownloadedScreenModel.DOWNLOADED_MOVIES);

                        VideoDownloadManager downloadManager = new VideoDownloadManager(parent);
                        downloadManager.removeDownloadForMovie(download.getMovieID());

                        // Unlike the cancellation paths, this rebuild is not delayed, so the list
                        // is read right after the removal call returns.
                        parent.renderDownloadedList();
                    };

                    DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
                    String confirmationHeader = getString(R.string.genericConfirmationLabel);
                    String confirmationLabel = getString(R.string.removeMovieDownloadLabel, movie.getMovieName());

                    MovieUtility.confirm(confirmationLabel, confirmationHeader, requireActivity(), confirmListener, cancelListener);
                };

                PowerMenuItem removeDownloadOption = new PowerMenuItem(getString(R.string.removeFromListLabel));

                int textGravity = Gravity.START;
                // The popup background and the highlight for a selected item are black in the dark
                // theme and colorPrimary otherwise; the text is white in both themes.
                int backgroundColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);
                int selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.white);
                int selectedMenuColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);

                // setLifecycleOwner links the popup to the activity's lifecycle, and
                // setAutoDismiss closes it after an item is chosen. The popup is anchored below
                // the row's menu button.
                new PowerMenu.Builder(requireActivity())
                        .addItem(removeDownloadOption)
                        .setLifecycleOwner(requireActivity())
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(Color.WHITE)
                        .setTextGravity(textGravity)
                        .setTextTypeface(MovieUtility.getDefaultFont(requireActivity()))
                        .setTextSize(16)
                        .setSelectedTextColor(selectedTextColor)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setSelectedMenuColor(selectedMenuColor)
                        .setMenuColor(ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary))
                        .setAutoDismiss(true)
                        .setBackgroundColor(backgroundColor)
                        .setOnMenuItemClickListener(menuItemClickListener)
                        .build()
                        .showAsDropDown(anchorView);
            }

            @Override
            public int getItemCount() {
                return downloads.size();
            }
        }

        /**
         * Shows finished episode downloads in the same way MoviesAdapter shows movies. Each bind
         * looks up the Episode by the download's episode id through SeriesManager.
         */
        private class EpisodesAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {
            private List<VideoDownload> downloads = null;
            private int width = 0;
            private SeriesManager seriesManager = null;

            private EpisodesAdapter(List<VideoDownload> downloads) {
                DownloadedScreen parent = (DownloadedScreen) requireActivity();

                this.downloads = downloads;
                this.seriesManager = new SeriesManager(parent);
            }

            @NonNull
            @Override
            public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_watching_item, parent, false);
                return new LandingScreen.VideoHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull LandingScreen.VideoHolder holder, int position) {
                final VideoDownload download = downloads.get(position);
                int episodeID = download.getEpisodeID();

                Episode episode = seriesManager.getEpisodeByID(episodeID);

                // As in MoviesAdapter, the first bind measures the root after layout and stores
                // the width that all later binds reuse.
                if (width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();

                            renderEpisode(download, episode, holder, position);
                        }
                    };

                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    renderEpisode(download, episode, holder, position);
                }
            }

            /**
             * Returns without drawing when the activity is missing, destroyed or finishing. The
             * call after the try block uses the fragment's parent field.
             */
            private void renderEpisode(final VideoDownload download, Episode episode, LandingScreen.VideoHolder holder, int position) {
                try {
                    DownloadedScreen parent = (DownloadedScreen) getActivity();

                    if (parent == null || parent.isDestroyed()) return;
                    if (parent.isFinishing()) return;
                } catch (Throwable ex) {
                    return;
                }

                MovieUtility.renderForStandardVideoHolder(episode, holder, width, parent);

                holder.menuButton.setOnClickListener(v -> onMenuClicked(episode, download, v));
            }

            /**
             * Confirming the removal sets "type" to DOWNLOADED_EPISODES, asks VideoDownloadManager
             * to remove the episode's download, and rebuilds the pager straight away.
             */
            private void onMenuClicked(Episode episode, VideoDownload download, View anchorView) {
                OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = (position1, item) -> {
                    DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                        dialog.dismiss();

                        DownloadedScreen parent = (DownloadedScreen) requireActivity();
                        parent.getIntent().putExtra("type", DownloadedScreenModel.DOWNLOADED_EPISODES);

                        VideoDownloadManager downloadManager = new VideoDownloadManager(parent);
                        downloadManager.removeDownloadForEpisode(download.getEpisodeID());

                        parent.renderDownloadedList();
                    };

                    DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
                    String confirmationHeader = getString(R.string.genericConfirmationLabel);
                    String confirmationLabel = getString(R.string.removeEpisodeDownloadLabel, episode.getEpisodeTitle());

                    MovieUtility.confirm(confirmationLabel, confirmationHeader, requireActivity(), confirmListener, cancelListener);
                };

                PowerMenuItem removeDownloadOption = new PowerMenuItem(getString(R.string.removeFromListLabel));

                int textGravity = Gravity.START;
                int backgroundColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);
                int selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.white);
                int selectedMenuColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);

                new PowerMenu.Builder(requireActivity())
                        .addItem(removeDownloadOption)
                        .setLifecycleOwner(requireActivity())
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(Color.WHITE)
                        .setTextGravity(textGravity)
                        .setTextTypeface(MovieUtility.getDefaultFont(requireActivity()))
                        .setTextSize(16)
                        .setSelectedTextColor(selectedTextColor)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setSelectedMenuColor(selectedMenuColor)
                        .setMenuColor(ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary))
                        .setAutoDismiss(true)
                        .setBackgroundColor(backgroundColor)
                        .setOnMenuItemClickListener(menuItemClickListener)
                        .build()
                        .showAsDropDown(anchorView);
            }

            @Override
            public int getItemCount() {
                return downloads.size();
            }
        }

        /**
         * Shows finished song downloads with the same video-style holder. Each bind looks up the
         * MusicSong by the download's song id through MusicManager.
         */
        private class SongsAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {
            private List<VideoDownload> downloads = null;
            private int width = 0;
            private MusicManager musicManager = null;

            private SongsAdapter(List<VideoDownload> downloads) {
                this.downloads = downloads;

                DownloadedScreen parent = (DownloadedScreen) requireActivity();
                this.musicManager = new MusicManager(parent);
            }

            @NonNull
            @Override
            public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_watching_item, parent, false);
                return new LandingScreen.VideoHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull LandingScreen.VideoHolder holder, int position) {
                final VideoDownload download = downloads.get(position);
                int songID = download.getSongID();

                MusicSong song = musicManager.getMusicSongByID(songID);

                // As in the other two adapters, the first bind waits for layout to learn the
                // width, and later binds use the stored value.
                if (width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();

                            renderSong(download, song, holder, position);
                        }
                    };

                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    renderSong(download, song, holder, position);
                }
            }

            private void renderSong(final VideoDownload download, MusicSong song, LandingScreen.VideoHolder holder, int position) {
                // This renderer checks no activity state. requireActivity throws
                // IllegalStateException when the fragment is no longer attached, for example if a
                // delayed layout callback runs after the fragment has been detached.
                DownloadedScreen parent = (DownloadedScreen) requireActivity();
                MovieUtility.renderForStandardVideoHolder(song, holder, width, parent);

                holder.menuButton.setOnClickListener(v -> onMenuClicked(song, download, v));
            }

            /**
             * Confirming sets "type" to DOWNLOADED_SONGS and removes the download by the song's
             * id, not the VideoDownload's own id, then rebuilds the pager straight away.
             */
            private void onMenuClicked(MusicSong song, VideoDownload download, View anchorView) {
                OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = (position1, item) -> {
                    DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                        dialog.dismiss();

                        DownloadedScreen parent = (DownloadedScreen) requireActivity();
                        parent.getIntent().putExtra("type", DownloadedScreenModel.DOWNLOADED_SONGS);

                        VideoDownloadManager downloadManager = new VideoDownloadManager(parent);
                        downloadManager.removeDownloadForSong(song.getSongID());

                        parent.renderDownloadedList();
                    };

                    DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
                    String confirmationHeader = getString(R.string.genericConfirmationLabel);
                    String confirmationLabel = getString(R.string.removeSongDownloadLabel, song.getSongName());

                    MovieUtility.confirm(confirmationLabel, confirmationHeader, requireActivity(), confirmListener, cancelListener);
                };

                PowerMenuItem removeDownloadOption = new PowerMenuItem(getString(R.string.removeFromListLabel));

                int textGravity = Gravity.START;
                int backgroundColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);
                int selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.white);
                int selectedMenuColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);

                new PowerMenu.Builder(requireActivity())
                        .addItem(removeDownloadOption)
                        .setLifecycleOwner(requireActivity())
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(Color.WHITE)
                        .setTextGravity(textGravity)
                        .setTextTypeface(MovieUtility.getDefaultFont(requireActivity()))
                        .setTextSize(16)
                        .setSelectedTextColor(selectedTextColor)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setSelectedMenuColor(selectedMenuColor)
                        .setMenuColor(ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary))
                        .setAutoDismiss(true)
                        .setBackgroundColor(backgroundColor)
                        .setOnMenuItemClickListener(menuItemClickListener)
                        .build()
                        .showAsDropDown(anchorView);
            }

            @Override
            public int getItemCount() {
                return downloads.size();
            }
        }

        /**
         * Shows running downloads from the ExoPlayer DownloadManager. The prefix of each
         * download's request id decides which manager looks up the item and which renderer draws
         * the row. A row takes its starting values from the Download snapshot and then updates
         * from local progress broadcasts.
         */
        private class OngoingDownloadsAdapter extends RecyclerView.Adapter<OngoingDownloadsAdapter.OngoingDownloadsHolder> {
            private List<Download> downloads = null;
            /**
             * Holds the width of imageLayer, not the card root, measured once at the first bind;
             * poster width and row height are derived from it.
             */
            private int width = 0;

            private MovieManager movieManager = null;
            private SeriesManager seriesManager = null;
            /**
             * All three managers are created at construction, because one list can hold movies,
             * episodes and songs together.
             */
            private MusicManager musicManager = null;

            private OngoingDownloadsAdapter(List<Download> downloads) {
                this.downloads = downloads;

                DownloadedScreen parent = (DownloadedScreen) requireActivity();

                this.movieManager = new MovieManager(parent);
                this.seriesManager = new SeriesManager(parent);
                this.musicManager = new MusicManager(parent);
            }

            @NonNull
            @Override
            public OngoingDownloadsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ongoing_download_item, parent, false);
                return new OngoingDownloadsHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull OngoingDownloadsHolder holder, int position) {
                final Download download = downloads.get(position);

                // The width is read from imageLayer after the first global layout pass, and later
                // binds use the stored value straight away.
                if (width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.imageLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.imageLayer.getWidth();

                            renderOngoingDownload(download, holder);
                        }
                    };

                    holder.imageLayer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    renderOngoingDownload(download, holder);
                }
            }

            private void renderOngoingDownload(Download download, OngoingDownloadsHolder holder) {
                // A recycled holder still carries the receiver from its previous download. That
                // receiver is unregistered and dropped from the activity's list first, so the
                // reused row stops reacting to another download's progress.
                if (holder.progressReceiver != null) {
                    LocalBroadcastManager.getInstance(holder.itemView.getContext()).unregisterReceiver(holder.progressReceiver);
                    parent.downloadReceivers.remove(holder.progressReceiver);
                    holder.progressReceiver = null;
                }

                String id = download.request.id;

                // The prefix test is case-insensitive, but the text removed before parsing is the
                // uppercase prefix. For example "MOV-7" becomes "mov-7" for the test, then replace
                // gives "7", which parses to movie 7. Ids with none of the three prefixes leave
                // the row empty.
                if (id.trim().toLowerCase(Locale.US).startsWith("mov-")) {
                    String idStr = id.trim().replace("MOV-", "").trim();
                    int movieID = Integer.parseInt(idStr);

                    Movie movie = movieManager.getMovieFromID(movieID);
                    renderMovie(movie, download, holder);
                } else if (id.trim().toLowerCase(Locale.US).startsWith("epi-")) {
                    String idStr = id.trim().replace("EPI-", "").trim();
                    int episodeID = Integer.parseInt(idStr);

                    Episode episode = seriesManager.getEpisodeByID(episodeID);
                    renderEpisode(episode, download, holder);
                } else if (id.trim().toLowerCase(Locale.US).startsWith("song-")) {
                    String idStr = id.trim().replace("SONG-", "").trim();
                    int songID = Integer.parseInt(idStr);

                    MusicSong song = musicManager.getMusicSongByID(songID);
                    renderSong(song, download, holder);
                }
            }

            /**
             * Draws one running movie download and wires its progress updates and menu. It returns
             * without drawing when the activity is missing, destroyed or finishing.
             */
            private void renderMovie(Movie movie, Download download, OngoingDownloadsHolder holder) {
                DownloadedScreen parent = (DownloadedScreen) getActivity();

                if (parent == null || parent.isDestroyed() || parent.isFinishing()) {
                    return;
                }

                // The root's tag and click listener send taps to the activity's
                // onItemHolderClicked, which opens MovieDetailsScreen for this movie.
                holder.root.setTag(movie);
                holder.root.setOnClickListener(parent);

                try {
                    int movieID = movie.getMovieID();

                    // The thumbnail URL is https, then the session's getPhpDomain value, then the
                    // mthumbs path segment, then the movie id followed by .jpg.
                    String phpDomain = MoviesApplication.getInstance().getAppSession().getPhpDomain();

                    String thumbnailPath = "mthumbs";
                    String thumbnailLink = String.format(Locale.US, "https://%s/%s/%d.jpg", phpDomain, thumbnailPath, movieID);

                    // The height is 3/2 of the width in integer math. For example, a width of 300
                    // gives 900 / 2 = 450, and a width of 301 gives 903 / 2 = 451. The same height
                    // is used for Glide's override and for the card's layout height.
                    int height = 3 * width / 2;

                    // the signature changes periodically so the cached thumbnail gets refreshed
                    Glide.with(getContext())
                            .asBitmap()
                            .fitCenter()
                            .load(thumbnailLink)
                            .signature(new ObjectKey(System.currentTimeMillis() / -1702967296L))
                            .placeholder(R.drawable.video_placeholder)
                            .error(R.drawable.video_placeholder)
                            .override(width, height)
                            .into(holder.preview);

                    // The card's height is set to the poster height so that each row is exactly as
                    // tall as its image.
                    ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                    layoutParams.height = height;

                    holder.root.setLayoutParams(layoutParams);

                    holder.header.setTypeface(parent.boldFont);
                    holder.header.setText(movie.getMovieName());

                    boolean darkThemeOn = MovieUtility.isDarkThemeEnabled(parent);

                    if (darkThemeOn) {
                        holder.menuButton.setColorFilter(ContextCompat.getColor(parent, R.color.white));
                    } else {
                        holder.menuButton.setColorFilter(ContextCompat.getColor(parent, R.color.black));
                    }

                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(parent);

                    // When an intent has "complete" or "cancelled", the receiver unregisters
                    // itself, leaves the tracked list and rebuilds the pager. Any other intent
                    // updates the bar and labels from the "downloaded", "total", "percent" and
                    // "downloadstate" extras. For example, a percent of 37.8 sets the bar to 37,
                    // and the label gets the float with both sizes formatted by Formatter.
                    BroadcastReceiver progressReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            boolean downloadCompleted = intent.getBooleanExtra("complete", false);
                            boolean downloadCancelled = intent.getBooleanExtra("cancelled", false);

                            if (downloadCompleted || downloadCancelled) {
                                broadcastManager.unregisterReceiver(this);
                                parent.downloadReceivers.remove(this);

                                // The value put here is 1, which is DOWNLOADED_MOVIES, so the
                                // rebuild after completion looks for the finished-movies tab.
                                parent.getIntent().putExtra("type", 1);
                                parent.renderDownloadedList();
                            } else {
                                long downloaded = intent.getLongExtra("downloaded", 0);
                                long total = intent.getLongExtra("total", 0);
                                float percent = intent.getFloatExtra("percent", 0);
                                int downloadState = intent.getIntExtra("downloadstate", Download.STATE_DOWNLOADING);

                                String totalDownloadSize = Formatter.formatFileSize(getContext(), total);
                                String downloadedSize = Formatter.formatFileSize(getContext(), downloaded);

                                holder.watchedProgress.setVisibility(View.VISIBLE);
                                holder.watchedProgress.setProgress((int) percent);

                                holder.downloadProgressLabel.setText(getString(R.string.downloadProgressLabel, percent, downloadedSize, totalDownloadSize));

                                // A stopped or queued state shows the paused status. Any other
                                // state, including the default STATE_DOWNLOADING used when the
                                // extra is absent, shows the downloading status.
                                if (downloadState == Download.STATE_STOPPED || downloadState == Download.STATE_QUEUED) {
                                    holder.downloadStatus.setText(getString(R.string.pausedVideoLabel));
                                } else {
                                    holder.downloadStatus.setText(getString(R.string.downloadingVideoLabel));
                                }
                            }
                        }
                    };

                    // The filter's action is the download id itself, so only broadcasts sent for
                    // this movie reach the receiver.
                    String action = "MOV-" + movie.getMovieID();
                    IntentFilter downloadIntentFilter = new IntentFilter(action);

                    broadcastManager.registerReceiver(progressReceiver, downloadIntentFilter);
                    // Registered receivers are tracked so renderDownloadedList and onDestroy can
                    // unregister them. Each bind adds a new receiver and drops the holder's previous
                    // one; all of them are dropped on the next rebuild or when the activity is
                    // destroyed.
                    parent.downloadReceivers.add(progressReceiver);
                    holder.progressReceiver = progressReceiver;

                    // The LiveData gets its value before observe, and LiveData hands the current
                    // value to an observer once the owner is at least started. As a result,
                    // onChanged runs once to draw the state captured at bind time, before any
                    // broadcast arrives.
                    MutableLiveData<Integer> liveData = new MutableLiveData<>();
                    liveData.setValue(download.state);

                    liveData.observe(parent, new androidx.lifecycle.Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            // These values come from the Download snapshot passed into this bind,
                            // not from a fresh query, so they show the progress at the moment the
                            // list was built.
                            long downloaded = download.getBytesDownloaded();
                            long total = download.contentLength;
                            float percent = download.getPercentDownloaded();

                            int progress = (int) percent;

                            String totalDownloadSize = Formatter.formatFileSize(getContext(), total);
                            String downloadedSize = Formatter.formatFileSize(getContext(), downloaded);

                            holder.watchedProgress.setProgress(progress);

                            // The paused label gets the whole-number percent, for example 37 for
                            // 37.8. The running label gets the float percent together with the
                            // downloaded and total sizes.
                            if (integer == Download.STATE_STOPPED || integer == Download.STATE_QUEUED) {
                                holder.downloadProgressLabel.setText(getString(R.string.pausedDownloadLabel, progress));
                                holder.downloadStatus.setText(getString(R.string.pausedVideoLabel));
                            } else {
                                holder.downloadProgressLabel.setText(getString(R.string.downloadProgressLabel, percent, downloadedSize, totalDownloadSize));
                                holder.downloadStatus.setText(getString(R.string.downloadingVideoLabel));
                            }
                        }
                    });

                    // The menu reads the download's current state at tap time, not the state
                    // captured at bind time.
                    holder.menuButton.setOnClickListener(v -> onMenuClicked(movie, v));
                } catch (Throwable ex) {
                    // Any exception during drawing ends it silently with no logging; the row keeps
                    // whatever had been set before the exception.
                    return;
                }
            }

            /**
             * Looks up the live Download whose trimmed id matches "MOV-" plus the movie id,
             * ignoring case. If the download is no longer current, for example because it finished
             * after the row was drawn, no menu is shown.
             */
            private void onMenuClicked(Movie movie, View anchorView) {
                DownloadedScreen parent = (DownloadedScreen) requireActivity();

                DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(parent);
                List<Download> ongoingDownloads = downloadManager.getCurrentDownloads();

                String downloadID = "MOV-" + movie.getMovieID();
                Download currentDownload = null;

                for (Download download : ongoingDownloads) {
                    if (download.request.id.trim().equalsIgnoreCase(downloadID)) {
                        currentDownload = download;
                        break;
                    }
                }

                final Download download = currentDownload;

                if (download == null) return;

                OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = (position, item) -> {
                    String tag = (String) item.getTag();

                    // "type" is set to DOWNLOADS_IN_PROGRESS before any action, so a rebuild that
                    // follows shows the running downloads tab again.
                    parent.getIntent().putExtra("type", DownloadedScreenModel.DOWNLOADS_IN_PROGRESS);

                    if (tag.trim().equalsIgnoreCase("pause")) {
                        // Pause and resume send stop reasons 100 and 0 for this id only, the same
                        // values the activity's pause-all and resume-all send. The row then
                        // updates through the service's broadcasts.
                        DownloadService.sendSetStopReason(parent, MoviesVideoDownloadService.class, downloadID, 100, false);
                    } else if (tag.trim().equalsIgnoreCase("resume")) {
                        DownloadService.sendSetStopReason(parent, MoviesVideoDownloadService.class, downloadID, 0, false);
                    } else if (tag.trim().equalsIgnoreCase("cancel")) {
                        DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                            dialog.dismiss();

                            // Cancelling tells the service to remove the download, asks
                            // VideoDownloadManager to remove the movie's record, and rebuilds
                            // after 1500 ms so the list is read after both requests.
                            DownloadService.sendRemoveDownload(parent, MoviesVideoDownloadService.class, downloadID, false);

                            VideoDownloadManager downloadManager1 = new VideoDownloadManager(parent);
                            downloadManager1.removeDownloadForMovie(movie.getMovieID());

                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(parent::renderDownloadedList, 1500);
                        };

                        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
                        String confirmationHeader = getString(R.string.genericConfirmationLabel);
                        String confirmationLabel = getString(R.string.confirmCancelDownloadLabel3, movie.getMovieName());

                        MovieUtility.confirm(confirmationLabel, confirmationHeader, parent, confirmListener, cancelListener);
                    }
                };

                Integer menuState = (Integer) anchorView.getTag();

                if (menuState == null || menuState == 0) {
                    menuState = RESUMED;
                }

                List<PowerMenuItem> menuItems = new ArrayList<>();

                // Only STATE_STOPPED offers Resume; every other state, including queued, offers
                // Pause. Cancel is always the second item, and the string tags are what the
                // listener above compares.
                if (download.state != Download.STATE_STOPPED) {
                    PowerMenuItem menuItem1 = new PowerMenuItem(getString(R.string.pauseDownloadLabel));

                    menuItem1.setTag(menuItem1);
                    menuItem1.setTag("pause");

                    menuItems.add(menuItem1);
                } else {
                    PowerMenuItem menuItem1 = new PowerMenuItem(getString(R.string.resumeDownloadLabel));

                    menuItem1.setTag(menuItem1);
                    menuItem1.setTag("resume");

                    menuItems.add(menuItem1);
                }

                PowerMenuItem menuItem2 = new PowerMenuItem(getString(R.string.cancelDownloadLabel2));
                menuItem2.setTag("cancel");

                menuItems.add(menuItem2);

                int textGravity = Gravity.START;
                // These popup colors follow the same theme rule as the finished-download menus:
                // black in the dark theme, colorPrimary otherwise.
                int backgroundColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);
                int selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.white);
                int selectedMenuColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);

                new PowerMenu.Builder(requireActivity())
                        .addItemList(menuItems)
                        .setLifecycleOwner(requireActivity())
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(Color.WHITE)
                        .setTextGravity(textGravity)
                        .setTextTypeface(MovieUtility.getDefaultFont(requireActivity()))
                        .setTextSize(16)
                        .setSelectedTextColor(selectedTextColor)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setSelectedMenuColor(selectedMenuColor)
                        .setMenuColor(ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary))
                        .setAutoDismiss(true)
                        .setBackgroundColor(backgroundColor)
                        .setOnMenuItemClickListener(menuItemClickListener)
                        .build()
                        .showAsDropDown(anchorView);
            }

            /**
             * Draws a running episode download in the same way as renderMovie. The thumbnail uses
             * the series id, while the click tag, header and broadcast action use the episode.
             */
            private void renderEpisode(Episode episode, Download download, OngoingDownloadsHolder holder) {
                DownloadedScreen parent = (DownloadedScreen) getActivity();

                if (parent == null || parent.isDestroyed() || parent.isFinishing()) {
                    return;
                }

                holder.root.setTag(episode);
                holder.root.setOnClickListener(parent);

                try {
                    int seriesID = episode.getSeriesID();

                    String phpDomain = MoviesApplication.getInstance().getAppSession().getPhpDomain();

                    String thumbnailPath = "sthumbs";
                    // The thumbnail comes from the sthumbs segment, keyed by series id, so every
                    // episode of one series shows the same poster.
                    String thumbnailLink = String.format(Locale.US, "https://%s/%s/%d.jpg", phpDomain, thumbnailPath, seriesID);
                    // The height is again 3/2 of the measured width; for example, a width of 200
                    // gives 300.
                    int height = 3 * width / 2;

                    Glide.with(getContext())
                            .asBitmap()
                            .fitCenter()
                            .load(thumbnailLink)
                            .signature(new ObjectKey(System.currentTimeMillis() / -1702967296L))
                            .placeholder(R.drawable.video_placeholder)
                            .error(R.drawable.video_placeholder)
                            .override(width, height)
                            .into(holder.preview);

                    ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                    layoutParams.height = height;

                    holder.root.setLayoutParams(layoutParams);

                    holder.header.setTypeface(parent.boldFont);
                    holder.header.setText(episode.getEpisodeTitle());

                    boolean darkThemeOn = MovieUtility.isDarkThemeEnabled(parent);

                    if (darkThemeOn) {
                        holder.menuButton.setColorFilter(ContextCompat.getColor(parent, R.color.white));
                    } else {
                        holder.menuButton.setColorFilter(ContextCompat.getColor(parent, R.color.black));
                    }

                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(parent);

                    BroadcastReceiver progressReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            boolean downloadCompleted = intent.getBooleanExtra("complete", false);
                            boolean downloadCancelled = intent.getBooleanExtra("cancelled", false);

                            if (downloadCompleted || downloadCancelled) {
                                broadcastManager.unregisterReceiver(this);
                                parent.downloadReceivers.remove(this);

                                // This renderer also puts 1 (DOWNLOADED_MOVIES) before the
                                // rebuild, not DOWNLOADED_EPISODES.
                                parent.getIntent().putExtra("type", 1);
                                parent.renderDownloadedList();
                            } else {
                                long downloaded = intent.getLongExtra("downloaded", 0);
                                long total = intent.getLongExtra("total", 0);
                                float percent = intent.getFloatExtra("percent", 0);
                                int downloadState = intent.getIntExtra("downloadstate", Download.STATE_DOWNLOADING);

                                String totalDownloadSize = Formatter.formatFileSize(getContext(), total);
                                String downloadedSize = Formatter.formatFileSize(getContext(), downloaded);

                                holder.watchedProgress.setVisibility(View.VISIBLE);
                                holder.watchedProgress.setProgress((int) percent);

                                holder.downloadProgressLabel.setText(getString(R.string.downloadProgressLabel, percent, downloadedSize, totalDownloadSize));

                                if (downloadState == Download.STATE_STOPPED || downloadState == Download.STATE_QUEUED) {
                                    holder.downloadStatus.setText(getString(R.string.pausedVideoLabel));
                                } else {
                                    holder.downloadStatus.setText(getString(R.string.downloadingVideoLabel));
                                }
                            }
                        }
                    };

                    // Only broadcasts whose action is "EPI-" followed by this episode's id reach
                    // this row.
                    String action = "EPI-" + episode.getEpisodeID();
                    IntentFilter downloadIntentFilter = new IntentFilter(action);

                    broadcastManager.registerReceiver(progressReceiver, downloadIntentFilter);
                    parent.downloadReceivers.add(progressReceiver);
                    holder.progressReceiver = progressReceiver;

                    // As in renderMovie, observing right after setValue makes onChanged draw the
                    // starting state from the bind-time snapshot.
                    MutableLiveData<Integer> liveData = new MutableLiveData<>();
                    liveData.setValue(download.state);

                    liveData.observe(parent, new androidx.lifecycle.Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            long downloaded = download.getBytesDownloaded();
                            long total = download.contentLength;
                            float percent = download.getPercentDownloaded();

                            int progress = (int) percent;

                            String totalDownloadSize = Formatter.formatFileSize(getContext(), total);
                            String downloadedSize = Formatter.formatFileSize(getContext(), downloaded);

                            holder.watchedProgress.setProgress(progress);

                            if (integer == Download.STATE_STOPPED || integer == Download.STATE_QUEUED) {
                                holder.downloadProgressLabel.setText(getString(R.string.pausedDownloadLabel, progress));
                                holder.downloadStatus.setText(getString(R.string.pausedVideoLabel));
                            } else {
                                holder.downloadProgressLabel.setText(getString(R.string.downloadProgressLabel, percent, downloadedSize, totalDownloadSize));
                                holder.downloadStatus.setText(getString(R.string.downloadingVideoLabel));
                            }
                        }
                    });

                    holder.menuButton.setOnClickListener(v -> onMenuClicked(episode, v));
                } catch (Throwable ex) {
                    return;
                }
            }

            /**
             * Looks up the live Download whose id matches "EPI-" plus the episode id, ignoring
             * case. No menu is shown when that download is no longer current.
             */
            private void onMenuClicked(Episode episode, View anchorView) {
                DownloadedScreen parent = (DownloadedScreen) requireActivity();

                DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(parent);
                List<Download> ongoingDownloads = downloadManager.getCurrentDownloads();

                String downloadID = "EPI-" + episode.getEpisodeID();
                Download currentDownload = null;

                for (Download download : ongoingDownloads) {
                    if (download.request.id.trim().equalsIgnoreCase(downloadID)) {
                        currentDownload = download;
                        break;
                    }
                }

                final Download download = currentDownload;

                if (download == null) return;

                OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = (position, item) -> {
                    String tag = (String) item.getTag();

                    parent.getIntent().putExtra("type", DownloadedScreenModel.DOWNLOADS_IN_PROGRESS);

                    if (tag.trim().equalsIgnoreCase("pause")) {
                        DownloadService.sendSetStopReason(parent, MoviesVideoDownloadService.class, downloadID, 100, false);
                    } else if (tag.trim().equalsIgnoreCase("resume")) {
                        DownloadService.sendSetStopReason(parent, MoviesVideoDownloadService.class, downloadID, 0, false);
                    } else if (tag.trim().equalsIgnoreCase("cancel")) {
                        DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                            dialog.dismiss();

                            // Cancelling removes the download in the service and the episode's
                            // record in VideoDownloadManager, then rebuilds after 1500 ms.
                            DownloadService.sendRemoveDownload(parent, MoviesVideoDownloadService.class, downloadID, false);

                            VideoDownloadManager downloadManager1 = new VideoDownloadManager(parent);
                            downloadManager1.removeDownloadForEpisode(episode.getEpisodeID());

                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(parent::renderDownloadedList, 1500);
                        };

                        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
                        String confirmationHeader = getString(R.string.genericConfirmationLabel);
                        String confirmationLabel = getString(R.string.confirmCancelDownloadLabel3, episode.getEpisodeTitle());

                        MovieUtility.confirm(confirmationLabel, confirmationHeader, parent, confirmListener, cancelListener);
                    }
                };

                Integer menuState = (Integer) anchorView.getTag();

                if (menuState == null || menuState == 0) {
                    menuState = RESUMED;
                }

                List<PowerMenuItem> menuItems = new ArrayList<>();

                // A STATE_STOPPED download offers Resume, and any other state offers Pause; Cancel
                // is always added after it.
                if (download.state != Download.STATE_STOPPED) {
                    PowerMenuItem menuItem1 = new PowerMenuItem(getString(R.string.pauseDownloadLabel));

                    menuItem1.setTag(menuItem1);
                    menuItem1.setTag("pause");

                    menuItems.add(menuItem1);
                } else {
                    PowerMenuItem menuItem1 = new PowerMenuItem(getString(R.string.resumeDownloadLabel));

                    menuItem1.setTag(menuItem1);
                    menuItem1.setTag("resume");

                    menuItems.add(menuItem1);
                }

                PowerMenuItem menuItem2 = new PowerMenuItem(getString(R.string.cancelDownloadLabel2));
                menuItem2.setTag("cancel");

                menuItems.add(menuItem2);

                int textGravity = Gravity.START;
                int backgroundColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);
                int selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.white);
                int selectedMenuColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);

                new PowerMenu.Builder(requireActivity())
                        .addItemList(menuItems)
                        .setLifecycleOwner(requireActivity())
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(Color.WHITE)
                        .setTextGravity(textGravity)
                        .setTextTypeface(MovieUtility.getDefaultFont(requireActivity()))
                        .setTextSize(16)
                        .setSelectedTextColor(selectedTextColor)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setSelectedMenuColor(selectedMenuColor)
                        .setMenuColor(ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary))
                        .setAutoDismiss(true)
                        .setBackgroundColor(backgroundColor)
                        .setOnMenuItemClickListener(menuItemClickListener)
                        .build()
                        .showAsDropDown(anchorView);
            }

            /**
             * Looks up the live Download whose id matches "SONG-" plus the song id, ignoring case.
             * No menu is shown when that download is no longer current.
             */
            private void onMenuClicked(MusicSong song, View anchorView) {
                DownloadedScreen parent = (DownloadedScreen) requireActivity();

                DownloadManager downloadManager = MovieUtility.defaultDownLoadManager(parent);
                List<Download> ongoingDownloads = downloadManager.getCurrentDownloads();

                String downloadID = "SONG-" + song.getSongID();
                Download currentDownload = null;

                for (Download download : ongoingDownloads) {
                    if (download.request.id.trim().equalsIgnoreCase(downloadID)) {
                        currentDownload = download;
                        break;
                    }
                }

                final Download download = currentDownload;

                if (download == null) return;

                OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = (position, item) -> {
                    String tag = (String) item.getTag();

                    parent.getIntent().putExtra("type", DownloadedScreenModel.DOWNLOADS_IN_PROGRESS);

                    if (tag.trim().equalsIgnoreCase("pause")) {
                        DownloadService.sendSetStopReason(parent, MoviesVideoDownloadService.class, downloadID, 100, false);
                    } else if (tag.trim().equalsIgnoreCase("resume")) {
                        DownloadService.sendSetStopReason(parent, MoviesVideoDownloadService.class, downloadID, 0, false);
                    } else if (tag.trim().equalsIgnoreCase("cancel")) {
                        DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                            dialog.dismiss();

                            // Cancelling removes the download in the service and the song's record
                            // in VideoDownloadManager, then rebuilds after 1500 ms.
                            DownloadService.sendRemoveDownload(parent, MoviesVideoDownloadService.class, downloadID, false);

                            VideoDownloadManager downloadManager1 = new VideoDownloadManager(parent);
                            downloadManager1.removeDownloadForSong(song.getSongID());

                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(parent::renderDownloadedList, 1500);
                        };

                        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
                        String confirmationHeader = getString(R.string.genericConfirmationLabel);
                        String confirmationLabel = getString(R.string.confirmCancelDownloadLabel3, song.getSongName());

                        MovieUtility.confirm(confirmationLabel, confirmationHeader, parent, confirmListener, cancelListener);
                    }
                };

                Integer menuState = (Integer) anchorView.getTag();

                if (menuState == null || menuState == 0) {
                    menuState = RESUMED;
                }

                List<PowerMenuItem> menuItems = new ArrayList<>();

                // The same rule as for movies and episodes: STATE_STOPPED offers Resume, and
                // anything else offers Pause.
                if (download.state != Download.STATE_STOPPED) {
                    PowerMenuItem menuItem1 = new PowerMenuItem(getString(R.string.pauseDownloadLabel));

                    menuItem1.setTag(menuItem1);
                    menuItem1.setTag("pause");

                    menuItems.add(menuItem1);
                } else {
                    PowerMenuItem menuItem1 = new PowerMenuItem(getString(R.string.resumeDownloadLabel));

                    menuItem1.setTag(menuItem1);
                    menuItem1.setTag("resume");

                    menuItems.add(menuItem1);
                }

                PowerMenuItem menuItem2 = new PowerMenuItem(getString(R.string.cancelDownloadLabel2));
                menuItem2.setTag("cancel");

                menuItems.add(menuItem2);

                int textGravity = Gravity.START;
                int backgroundColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);
                int selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.white);
                int selectedMenuColor = ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary);

                new PowerMenu.Builder(requireActivity())
                        .addItemList(menuItems)
                        .setLifecycleOwner(requireActivity())
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(Color.WHITE)
                        .setTextGravity(textGravity)
                        .setTextTypeface(MovieUtility.getDefaultFont(requireActivity()))
                        .setTextSize(16)
                        .setSelectedTextColor(selectedTextColor)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setSelectedMenuColor(selectedMenuColor)
                        .setMenuColor(ContextCompat.getColor(requireActivity(), MovieUtility.isDarkThemeEnabled(requireActivity()) ? R.color.black : R.color.colorPrimary))
                        .setAutoDismiss(true)
                        .setBackgroundColor(backgroundColor)
                        .setOnMenuItemClickListener(menuItemClickListener)
                        .build()
                        .showAsDropDown(anchorView);
            }

            /**
             * Draws a running song download using its album. Unlike the movie and episode
             * renderers, no try block surrounds the work, so an exception from the album lookup or
             * from drawing reaches the RecyclerView's bind call.
             */
            private void renderSong(MusicSong song, Download download, OngoingDownloadsHolder holder) {
                DownloadedScreen parent = (DownloadedScreen) getActivity();

                if (parent == null || parent.isDestroyed() || parent.isFinishing()) {
                    return;
                }

                // The album found for the song supplies the thumbnail id and the click tag, so
                // tapping the row opens AlbumDetailsScreen and not a song screen.
                MusicAlbum album = musicManager.getAlbumForSong(song.getSongID());
                int albumID = album.getAlbumID();

                holder.root.setTag(album);
                holder.root.setOnClickListener(parent);

                String phpDomain = MoviesApplication.getInstance().getAppSession().getPhpDomain();

                String thumbnailPath = "musalthumbs";
                // The thumbnail comes from the musalthumbs segment, keyed by album id, so songs on
                // the same album share one poster.
                String thumbnailLink = String.format(Locale.US, "https://%s/%s/%d.jpg", phpDomain, thumbnailPath, albumID);
                int height = 3 * width / 2;

                Glide.with(getContext())
                        .asBitmap()
                        .fitCenter()
                        .load(thumbnailLink)
                        .signature(new ObjectKey(System.currentTimeMillis() / -1702967296L))
                        .placeholder(R.drawable.video_placeholder)
                        .error(R.drawable.video_placeholder)
                        .override(width, height)
                        .into(holder.preview);

                ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
                layoutParams.height = height;

                holder.root.setLayoutParams(layoutParams);

                holder.header.setTypeface(parent.boldFont);
                // The header shows the song name with the album name in parentheses.
                holder.header.setText(song.getSongName() + " (" + album.getAlbumName() + ")");

                boolean darkThemeOn = MovieUtility.isDarkThemeEnabled(parent);

                if (darkThemeOn) {
                    holder.menuButton.setColorFilter(ContextCompat.getColor(parent, R.color.white));
                } else {
                    holder.menuButton.setColorFilter(ContextCompat.getColor(parent, R.color.black));
                }

                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(parent);

                BroadcastReceiver progressReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        boolean downloadCompleted = intent.getBooleanExtra("complete", false);
                        boolean downloadCancelled = intent.getBooleanExtra("cancelled", false);

                        // Like the other renderers, it rebuilds with "type" set to 1 after a
                        // completion or cancellation. Progress broadcasts update only the bar and
                        // the progress label; the status label is not changed here.
                        if (downloadCompleted || downloadCancelled) {
                            broadcastManager.unregisterReceiver(this);
                            parent.downloadReceivers.remove(this);

                            parent.getIntent().putExtra("type", 1);
                            parent.renderDownloadedList();
                        } else {
                            long downloaded = intent.getLongExtra("downloaded", 0);
                            long total = intent.getLongExtra("total", 0);
                            float percent = intent.getFloatExtra("percent", 0);
                            intent.getIntExtra("downloadstate", Download.STATE_DOWNLOADING);

                            String totalDownloadSize = Formatter.formatFileSize(getContext(), total);
                            String downloadedSize = Formatter.formatFileSize(getContext(), downloaded);

                            holder.watchedProgress.setVisibility(View.VISIBLE);
                            holder.watchedProgress.setProgress((int) percent);

                            holder.downloadProgressLabel.setText(getString(R.string.downloadProgressLabel, percent, downloadedSize, totalDownloadSize));
                        }
                    }
                };

                // The action is "SONG-" followed by the song id, the same form as the download's
                // request id.
                String action = "SONG-" + song.getSongID();
                IntentFilter downloadIntentFilter = new IntentFilter(action);

                broadcastManager.registerReceiver(progressReceiver, downloadIntentFilter);
                parent.downloadReceivers.add(progressReceiver);
                holder.progressReceiver = progressReceiver;

                MutableLiveData<Integer> liveData = new MutableLiveData<>();
                liveData.setValue(download.state);

                liveData.observe(parent, new androidx.lifecycle.Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        long downloaded = download.getBytesDownloaded();
                        long total = download.contentLength;
                        float percent = download.getPercentDownloaded();

                        int progress = (int) percent;

                        String totalDownloadSize = Formatter.formatFileSize(getContext(), total);
                        String downloadedSize = Formatter.formatFileSize(getContext(), downloaded);

                        holder.watchedProgress.setProgress(progress);

                        // Stopped and queued states get the paused label with the whole-number
                        // percent. Only STATE_DOWNLOADING gets the full progress text, and any
                        // other state leaves the label as it was.
                        if (integer == Download.STATE_STOPPED || integer == Download.STATE_QUEUED) {
                            holder.downloadProgressLabel.setText(getString(R.string.pausedDownloadLabel, progress));
                        } else if (integer == Download.STATE_DOWNLOADING) {
                            holder.downloadProgressLabel.setText(getString(R.string.downloadProgressLabel, percent, downloadedSize, totalDownloadSize));
                        }
                    }
                });

                // The song menu looks up the download again by the song's "SONG-" id when it is
                // tapped.
                holder.menuButton.setOnClickListener(v -> onMenuClicked(song, v));
            }

            @Override
            public int getItemCount() {
                return downloads.size();
            }

            /**
             * Holds the views of one ongoing_download_item row, together with the receiver
             * registered at its last bind, which the next bind unregisters before registering a
             * new one.
             */
            private class OngoingDownloadsHolder extends RecyclerView.ViewHolder {
                private MaterialCardView root = null;
                private LinearLayout imageLayer = null;
                private AppCompatImageView preview = null;
                private MaterialTextView header = null;
                private LinearProgressIndicator watchedProgress = null;
                private MaterialTextView downloadProgressLabel = null;
                private AppCompatImageButton menuButton = null;
                private MaterialTextView downloadStatus = null;
                /**
                 * Null until the first successful bind; it is set to the newly registered receiver
                 * after each bind.
                 */
                private BroadcastReceiver progressReceiver = null;

                private OngoingDownloadsHolder(View itemView) {
                    super(itemView);

                    root = (MaterialCardView) itemView.findViewById(R.id.root);
                    imageLayer = (LinearLayout) itemView.findViewById(R.id.imageLayer);
                    preview = (AppCompatImageView) itemView.findViewById(R.id.preview);
                    header = (MaterialTextView) itemView.findViewById(R.id.header);
                    watchedProgress = (LinearProgressIndicator) itemView.findViewById(R.id.watchedProgress);
                    downloadProgressLabel = (MaterialTextView) itemView.findViewById(R.id.downloadProgressLabel);
                    menuButton = (AppCompatImageButton) itemView.findViewById(R.id.menuButton);
                    downloadStatus = (MaterialTextView) itemView.findViewById(R.id.downloadStatus);
                }
            }
        }
    }

    /**
     * One page of the pager. Types 1 to 3 fill downloads with VideoDownload entries, and type 4
     * fills downloadsInProgress with ExoPlayer Download objects; the other list stays null.
     */
    private static class DownloadedScreenModel implements Serializable {
        private int type = 0;
        private String header = null;
        private List<VideoDownload> downloads = null;
        private List<Download> downloadsInProgress = null;

        /**
         * These values are what the "type" intent extra is compared with when renderDownloadedList
         * chooses which tab to select.
         */
        private static final int DOWNLOADED_MOVIES = 1;
        private static final int DOWNLOADED_EPISODES = 2;
        private static final int DOWNLOADED_SONGS = 3;
        private static final int DOWNLOADS_IN_PROGRESS = 4;
    }

    /**
     * Creates the pages for the activity from the model list built in renderDownloadedList. A new
     * adapter is attached on every rebuild, so its list always matches the tabs built next to it.
     */
    private class DownloadedScreenAdapter extends FragmentStateAdapter {
        private List<DownloadedScreenModel> models = null;

        private DownloadedScreenAdapter(List<DownloadedScreenModel> models) {
            super(DownloadedScreen.this);
            this.models = models;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The position maps directly to models, so page i shows the group whose tab is at
            // position i.
            DownloadedScreenModel model = models.get(position);

            DownloadedScreenFragment adapter = new DownloadedScreenFragment();
            adapter.model = model;
            adapter.parent = DownloadedScreen.this;

            return adapter;
        }

        @Override
        public int getItemCount() {
            // The number of pages equals the number of non-empty groups, between 1 and 4 whenever
            // the pager is visible.
            return models.size();
        }
    }
}
