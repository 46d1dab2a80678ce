/*
 * Drives the app's home dashboard: it checks connectivity, may ask the server for the latest app
 * version, starts the music playback service, and then either fetches dashboard data or draws what
 * is already stored locally. A fetched response is parsed from JSON with Gson into entity objects,
 * saved through the manager classes, and its ID lists are recorded in DashboardManager before
 * renderDashboard builds one tab and ViewPager2 page per dashboard model. Two process-wide flags
 * on MoviesApplication, versionCheck and dashboardRefreshed, decide whether the version check and
 * the network fetch run again when the screen is created. Four layers (offline, error, loading,
 * main) are switched by checkNetwork, onCallInitialized, onError and renderDashboard, so exactly
 * one of them is visible after each of these runs. The screen also opens detail screens from
 * intent extras, thumbnail clicks and search submissions, and restarts itself after login or
 * preferences results.
 */
package com.pridetro.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.ContentRating;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.MovieGenre;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicCategory;
import com.pridetro.entities.MusicDashboardConfiguration;
import com.pridetro.entities.MusicGenre;
import com.pridetro.entities.Season;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoFile;
import com.pridetro.managers.ContentRatingManager;
import com.pridetro.managers.DashboardManager;
import com.pridetro.managers.MovieCategoryManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.MusicCategoryManager;
import com.pridetro.managers.MusicGenreManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.UserManager;
import com.pridetro.music.MusicPlaybackService;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSession;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.fragments.LandingScreenMoviesFragment;
import com.pridetro.ui.fragments.LandingScreenRecommendationsFragment;
import com.pridetro.ui.fragments.LandingScreenRecommendedMusicFragment;
import com.pridetro.ui.fragments.LandingScreenResumeWatchingFragment;
import com.pridetro.ui.fragments.LandingScreenSeriesFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieConstants;
import com.pridetro.util.MovieUtility;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Activity that is its own listener for thumbnail and offline-button clicks, for the dashboard
 * service call (onCallInitialized, onResponse, onError) and for the toolbar search box; the
 * version check uses a separate anonymous listener.
 */
@SuppressWarnings("ALL")
public class LandingScreen extends BaseActivity implements View.OnClickListener, AppSessionEventListener,
        SearchView.OnQueryTextListener {

    /**
     * Request code passed with the phone-state permission request; onRequestPermissionsResult only
     * reacts to results that carry this code.
     */
    private final int PERMISSIONS_REQUEST_CODE = 10000;

    /**
     * Builds the screen once per activity instance; onActivityResult relies on finishing and
     * restarting the activity to run this again with fresh state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView inflates the layout, because views take
        // their styling at inflation time and would otherwise keep the default theme.
        if (MovieUtility.isDarkThemeEnabled(this))
            setTheme(R.style.DarkAppTheme); //Applying Dark theme before displaying the page
        setContentView(R.layout.landing_screen);
        // Called only after setContentView, since initialize looks up the layers and navigation
        // views from the inflated layout.
        initialize();
    }

    /**
     * Sets up the toolbar, layers, bottom navigation, version check, music service and dashboard,
     * in that order. When there is no connection it stops right after checkNetwork has shown the
     * offline layer, so none of the later steps run.
     */
    @Override
    protected void initialize() {
        super.initialize();
        // The title is set before the network check so it also shows on the offline layer.
        getSupportActionBar().setTitle("Trending Videos/Music");
        // checkNetwork has already switched to the offline layer and wired its button, so
        // returning here leaves that layer visible.
        if (!checkNetwork())
            return;
        LinearLayout offlineLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);

        // Starts from the main layer; onCallInitialized or onError may replace it once the
        // dashboard call begins or fails.
        offlineLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.VISIBLE);

        //Highlighting the dashboard menu
        bottomNavigationView.setSelectedItemId(R.id.dashboardNavigationMenu);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // Greys out every bottom menu item while required local data is missing; renderDashboard
        // turns them all back on once a dashboard is drawn.
        if (this.shouldDisableBottomMenu()) {
            Menu menu = bottomNavigationView.getMenu();
            int y = menu.size();
            for (int x = 0; x < y; ++x) {
                MenuItem menuItem = menu.getItem(x);
                menuItem.setEnabled(false);
            }
        }
        // Any exception from the version request, the service start or the dashboard setup ends in
        // this activity's onError, which shows the error layer.
        try {
            // versionCheck is only set after a response with status OK, so a failed check is tried
            // again the next time this screen is initialized within the same process.
            if (!((MoviesApplication) getApplication()).versionCheck) { //If version details have not been fetched yet
                this.checkLatestAppVersion();
            }
            //Starting the music player service
            this.startService(new Intent(this, MusicPlaybackService.class));
            // Runs right after the version request is sent, so the dashboard loads while the
            // version response is still pending.
            this.initializeDashboard();
        } catch (Throwable e) {
            onError(e);
        }
    }

    /**
     * Returns true when any of the three local data sets needed for navigation is absent: movie
     * categories, movie genres or stored dashboard data. A null list and an empty list are treated
     * alike.
     */
    private boolean shouldDisableBottomMenu() {
        // Passing null asks the manager for its categories without a filter argument; the result
        // is only checked for presence here.
        List<MovieCategory> movieCategories = new MovieCategoryManager(this).getMovieCategories(null);
        if (movieCategories == null || movieCategories.size() == 0)
            return true;

        List<MovieGenre> genreList = new MovieGenreManager(this).getGenresList(null);
        if (genreList == null || genreList.size() == 0)
            return true;

        // Only reached when categories and genres both exist, so the menu stays enabled only if
        // the dashboard data exists as well.
        return !new DashboardManager(this).dashboardDataExists();
    }

    /**
     * Sends a "get-latest-version" request for the ANDROID platform and, when the server reports a
     * different version, shows an update prompt. The listener below validates the response in the
     * same order as the dashboard response: non-empty body, no error node, status OK, then the
     * payload fields.
     */
    private void checkLatestAppVersion() {
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener() {
            @Override
            public void onResponse(byte[] response) {
                // Every failure in this block is thrown as a RuntimeException so one catch sends
                // it to the listener's own onError, which shows a toast rather than the error
                // layer.
                try {
                    if (response == null || response.length == 0)
                        throw new RuntimeException("null or empty response");
                    String responseString = new String(response);
                    if (responseString.trim().isEmpty())
                        throw new RuntimeException("Empty response: " + responseString);
                    LogUtil.d("Movies.LandingScreen.checkLatestAppVersion.onResponse", "Got response: " + responseString);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // Gson parses into LinkedTreeMap nodes, with nested objects as maps, arrays as
                    // lists and every JSON number as a Double, which is why later reads cast to
                    // these types.
                    LinkedTreeMap<String, Object> mappedResponse = gson.fromJson(responseString, LinkedTreeMap.class);
                    // An "error" object wins over any status; its "msg" text becomes the exception
                    // message, or "Unspecified error" when the text is null or blank.
                    LinkedTreeMap<String, Object> error = (LinkedTreeMap<String, Object>) mappedResponse.get("error");
                    if (error != null) {
                        String message = (String) error.get("msg");
                        if (message == null || message.trim().isEmpty())
                            throw new RuntimeException("Unspecified error");
                        throw new RuntimeException(message);
                    }
                    // Status is compared after trimming and ignoring case, so " ok " passes while
                    // a missing status throws "Invalid status: null".
                    String status = (String) mappedResponse.get("status");
                    if (status == null || !status.trim().equalsIgnoreCase("OK"))
                        throw new RuntimeException("Invalid status: " + status);
                    //Filling up the flag which indicates that version information has been already been fetched
                    ((MoviesApplication) getApplication()).versionCheck = true;
                    // Updates are treated as forced unless the response carries a "force" key; a
                    // present key with a JSON null value fails when unboxed and ends in onError.
                    boolean forceUpdatesEnabled = true;
                    if (mappedResponse.containsKey("force"))
                        forceUpdatesEnabled = (Boolean) mappedResponse.get("force");
                    // The version is read as a string, so a numeric versionCode in the JSON would
                    // arrive as a Double and fail this cast.
                    String latestVersion = (String) mappedResponse.get("versionCode");
                    if (latestVersion == null || latestVersion.trim().isEmpty())
                        throw new RuntimeException("Missing versionCode node in response");

                    //Checking if the installed version is the latest version
                    String currentVersion = getString(R.string.appVersion);

                    // EQUIV_APP_VERSIONS holds server versions that count as matching the
                    // installed build even though the strings differ; the check uses the trimmed
                    // server value.
                    boolean equivalentAppVersion = Arrays.asList(MovieConstants.GeneralConstants.EQUIV_APP_VERSIONS).contains(latestVersion.trim());

                    // Either match suppresses the prompt; for example an installed "2.1" and a
                    // server " 2.1 " are equal after trimming, so no dialog appears.
                    if (currentVersion.trim().equalsIgnoreCase(latestVersion.trim()) || equivalentAppVersion)
                        return;
                    // Accepting the prompt leads to a second dialog in which the user picks the
                    // update route.
                    DialogInterface.OnClickListener positiveButtonClickListener = (dialog, which) -> {
                        dialog.dismiss();
                        showUpdateOptions();
                    };
                    // Copied into an effectively final local so the lambda below can capture it,
                    // because forceUpdatesEnabled is reassigned above.
                    boolean finalForceUpdatesEnabled = forceUpdatesEnabled;
                    // Declining a forced update closes this screen after a toast; declining an
                    // optional update only dismisses the dialog and the dashboard stays usable.
                    DialogInterface.OnClickListener negativeButtonClickListener = (dialog, which) -> {
                        dialog.dismiss();
                        if (finalForceUpdatesEnabled) {
                            Toast.makeText(LandingScreen.this, "Sorry, cannot continue without updating the app", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    };

                    String title = getString(R.string.updateAvailableTitleLabel);
                    // The forced and optional cases use different message strings but the same
                    // title and buttons.
                    String message = forceUpdatesEnabled ? getString(R.string.forcedUpdateAvailableLabel) : getString(R.string.updateAvailableLabel);
                    MovieUtility.confirm(message, title, LandingScreen.this, positiveButtonClickListener,
                            negativeButtonClickListener);
                } catch (Throwable e) {
                    // This is the anonymous listener's onError, not the activity's, so a bad
                    // version response only shows a toast and leaves the dashboard untouched.
                    this.onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors reach analytics only when MovieUtility.logAnalytics allows it for this
                // context; local logging happens in every case.
                if (MovieUtility.logAnalytics(LandingScreen.this))
                    AnalyticsUtility.getInstance(LandingScreen.this).logError(error);
                // Falls back to the exception's toString when it has no usable message, so the log
                // entry never has a blank message.
                String errorMessage = error.getMessage();
                if (errorMessage == null || errorMessage.trim().isEmpty())
                    errorMessage = error.toString();
                LogUtil.e("Movies.LandingScreen.checkLatestAppVersion.onError", errorMessage, error);
                // The response can arrive after the activity has been destroyed; the toast is
                // skipped then because it would use a dead activity as its context.
                if (!LandingScreen.this.isDestroyed())
                    Toast.makeText(LandingScreen.this, "Connectivity Issues! Check your internet connection or try after some time", Toast.LENGTH_LONG)
                            .show();
            }
        };
        // The only parameter sent is the operating system name, so the server can pick the version
        // for this platform.
        ApiParameters apiParameters = new ApiParameters("os", "ANDROID");
        //Fetching version information from server
        AppSession appSession = ((MoviesApplication) getApplication()).getAppSession();
        // The call goes through the application-wide AppSession, and results come back through the
        // listener defined above.
        appSession.serviceCall("get-latest-version", apiParameters, appSessionEventListener);
    }

    /**
     * Cancelable dialog offering the Play Store and website update routes.
     */
    private void showUpdateOptions() {
        // Each choice dismisses this dialog before starting its route, so a failed route can open
        // its own error dialog without this one still showing.
        DialogInterface.OnClickListener playStoreClickListener = (dialog, which) -> {
            dialog.dismiss();
            updateAppThroughPlayStore();
        };
        DialogInterface.OnClickListener siteClickListener = (dialog, which) -> {
            dialog.dismiss();
            updateAppThroughWebsite();
        };
        String title = getString(R.string.blankString);
        String message = getString(R.string.selectUpdateMethodLabel);
        // Positive and negative buttons are used as two equal choices here (store or website), not
        // as accept and decline.
        new MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setCancelable(true)
                .setMessage(message)
                .setPositiveButton(getString(R.string.updateFromPlayStoreLabel), playStoreClickListener)
                .setNegativeButton(getString(R.string.updateFromWebsiteLabel),
                        siteClickListener)
                .create().show();
    }

    /**
     * Opens the app's store listing and closes this screen when the launch succeeds. If it throws,
     * the failure is logged and the user is offered the website route instead.
     */
    private void updateAppThroughPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.pridetro"));
            // Restricting the intent to the store package means that, when that app is absent,
            // startActivity throws ActivityNotFoundException and the catch block below takes over.
            intent.setPackage("com.android.vending");
            this.startActivity(intent);
            // Called only after startActivity returns without throwing, so a failed launch keeps
            // the user on this screen.
            finish();
        } catch (Throwable e) {
            if (MovieUtility.logAnalytics(LandingScreen.this))
                AnalyticsUtility.getInstance(LandingScreen.this).logError(e);
            LogUtil.e("Movies.LandingScreen.updateAppThroughPlayStore.", e.getMessage(), e);
            // On failure, accepting the confirmation tries the website route, while declining only
            // closes the dialog.
            DialogInterface.OnClickListener positiveButtonClickListener = (dialog, which) -> {
                dialog.dismiss();
                updateAppThroughWebsite();
            };
            DialogInterface.OnClickListener negativeButtonClickListener = (dialog, which) -> {
                dialog.dismiss();
            };
            String title = getString(R.string.udpateFailedLabel);
            String message = getString(R.string.updateThroughPlayStoreErrorLabel);
            MovieUtility.confirm(message, title, this, positiveButtonClickListener,
                    negativeButtonClickListener);
        }
    }

    /**
     * Opens the update URL from MovieUtility in whatever app handles ACTION_VIEW for it; the
     * screen stays open afterwards.
     */
    private void updateAppThroughWebsite() {
        try {
            String url = MovieUtility.getAppUpdateURL(this);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            startActivity(browserIntent);
        } catch (Throwable e) {
            if (MovieUtility.logAnalytics(LandingScreen.this))
                AnalyticsUtility.getInstance(LandingScreen.this).logError(e);
            LogUtil.e("Movies.LandingScreen.updateAppThroughWebsite.", e.getMessage(), e);
            // Failures, for example when no app can open the URL, end in an error message instead
            // of a crash.
            MovieUtility.showError(getString(R.string.updateFailedLabel2), LandingScreen.this);
        }
    }

    /**
     * Returns whether a connection is active, and when it is not, also switches to the offline
     * layer. Callers must stop their setup when this returns false.
     */
    private boolean checkNetwork() {
        LinearLayout offlineLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);
        boolean activeConnectionAvailable = MovieUtility.isActiveConnectionAvailable(this);
        if (!activeConnectionAvailable) {
            offlineLayer.setVisibility(View.VISIBLE);
            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            mainLayer.setVisibility(View.GONE);
            // The downloaded-videos button is only wired in the offline case, which is the only
            // time its layer is visible; onClick routes it to onViewDownloadedVideos.
            findViewById(R.id.viewDownloadedVideosButton).setOnClickListener(this);
            // Hides the up arrow so the offline layer offers no drawer toggle from the toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        return activeConnectionAvailable;
    }

    /**
     * Chooses between a network fetch and drawing stored data. Online: it fetches once per process
     * (until dashboardRefreshed is set) and afterwards redraws from storage. Offline: it draws
     * only if stored dashboard data exists, and otherwise leaves the layers as they are.
     */
    private void initializeDashboard() {
        MoviesApplication application = (MoviesApplication) getApplication();
        boolean active = MovieUtility.isActiveConnectionAvailable(this);
        if (active) {
            // dashboardRefreshed is set at the end of renderDashboard, so reopening this screen
            // later in the same process skips the fetch unless the refresh menu item is used.
            if (!application.dashboardRefreshed) {
                this.fetchDashboardData();
            } else {
                this.renderDashboard(0);
            }
        } else {
            //Checking if dashboard data is available
            DashboardManager dashboardManager = new DashboardManager(this);
            if (dashboardManager.dashboardDataExists()) {
                this.renderDashboard(0);
            }
        }
    }

    /**
     * Rebuilds tabs and pages from the models DashboardManager returns, shows the main layer,
     * opens at most one detail screen requested by intent extras, re-enables the bottom menu,
     * marks the dashboard as refreshed and then asks for the phone-state permission if needed. It
     * is called after a fetch, from stored data, and again after each refresh.
     */
    public void renderDashboard(int position) {

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Clears the tabs left by a previous render so repeated calls do not pile up duplicate
        // tabs.
        tabLayout.removeAllTabs();
        List<DashboardManager.DashboardModel> dashboardModels = new DashboardManager(this).getDashboardModels();
        for (DashboardManager.DashboardModel m : dashboardModels) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(m.getLabel());
            tabLayout.addTab(tab);
        }
        // Labels each tab from the model at the same index as its page, so tab order always
        // follows the list order.
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = (tab, position1) -> {
            tab.setText(dashboardModels.get(position1).getLabel());
        };

        //Initializing the tab pager
        ViewPager2 viewPager2 = findViewById(R.id.viewPager);
        // The adapter gets the same list used for the tab labels, so tab index and page index
        // refer to the same model.
        LandingScreenAdapter landingScreenAdapter = new LandingScreenAdapter(dashboardModels);
        viewPager2.setAdapter(landingScreenAdapter);
        // Adds a 2 pixel margin between neighbouring pages as they are swiped.
        viewPager2.setPageTransformer(new MarginPageTransformer(2));
        // Keeps up to 20 pages on each side of the current one alive, so already-built fragments
        // are not recreated when the user swipes back.
        viewPager2.setOffscreenPageLimit(20);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, tabConfigurationStrategy);
        tabLayoutMediator.attach();

        LinearLayout offlineLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);
        // A successful render always ends on the main layer, replacing the loading or error layer
        // of an earlier call.
        offlineLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.VISIBLE);
        // The launching intent can carry one target to open over the dashboard; the extras are
        // checked in a fixed order and only the first match is used.
        Intent intent = getIntent();

        //Checking if we need to open the movie details page
        if (intent.hasExtra("movie")) {
            // A missing or non-integer value falls back to 0, which is passed on unchanged to the
            // details screen.
            int movieID = intent.getIntExtra("movie", 0);
            // Removing the extra stops a later render, such as after a manual refresh, from
            // opening the same screen again.
            intent.removeExtra("movie");
            Intent movieDetailsIntent = new Intent(LandingScreen.this, MovieDetailsScreen.class)
                    .putExtra("movie", movieID);
            // Calling overridePendingTransition(0, 0) around startActivity switches off the
            // transition animation for the new screen.
            overridePendingTransition(0, 0);
            startActivity(movieDetailsIntent);
            overridePendingTransition(0, 0);
        }
        //Checking if we need to open the episode details page
        else if (intent.hasExtra("series.episode")) {
            // Episode links carry both "series" and "series.episode", so this branch must come
            // before the plain "series" check or episode links would open the series page instead.
            int seriesID = intent.getIntExtra("series", 0);
            int episodeID = intent.getIntExtra("series.episode", 0);
            intent.removeExtra("series");
            intent.removeExtra("series.episode");
            Intent episodeDetailsIntent = new Intent(LandingScreen.this, EpisodeDetailsScreen.class)
                    .putExtra("series", seriesID).putExtra("series.episode", episodeID);
            overridePendingTransition(0, 0);
            startActivity(episodeDetailsIntent);
            overridePendingTransition(0, 0);
        }
        //Checking if we need to open the series details page
        else if (intent.hasExtra("series")) {
            // Reached only when there is no episode extra, so this opens the series page itself.
            int seriesID = intent.getIntExtra("series", 0);
            intent.removeExtra("series");
            Intent seriesDetailsIntent = new Intent(LandingScreen.this, SeriesDetailsScreen.class)
                    .putExtra("series", seriesID);
            overridePendingTransition(0, 0);
            startActivity(seriesDetailsIntent);
            overridePendingTransition(0, 0);
        }
        //Checking if we need to open the music band details page
        else if (intent.hasExtra("music-band")) {
            int musicBandID = intent.getIntExtra("music-band", 0);
            intent.removeExtra("music-band");
            Intent musicBandDetailsIntent = new Intent(LandingScreen.this, BandDetailsScreen.class)
                    .putExtra("music-band", musicBandID);
            overridePendingTransition(0, 0);
            startActivity(musicBandDetailsIntent);
            overridePendingTransition(0, 0);
        }
        //Checking if we need to open the music album details page
        else if (intent.hasExtra("music-album")) {
            int musicAlbumID = intent.getIntExtra("music-album", 0);
            intent.removeExtra("music-album");
            Intent musicAlbumDetailsIntent = new Intent(LandingScreen.this, AlbumDetailsScreen.class)
                    .putExtra("music-album", musicAlbumID);
            overridePendingTransition(0, 0);
            startActivity(musicAlbumDetailsIntent);
            overridePendingTransition(0, 0);
        }
        //Checking if we need to open the music artist details page
        else if (intent.hasExtra("music-artist")) {
            int musicArtistID = intent.getIntExtra("music-artist", 0);
            intent.removeExtra("music-artist");
            Intent musicArtistDetailsIntent = new Intent(LandingScreen.this, ArtistDetailsScreen.class)
                    .putExtra("music-artist", musicArtistID);
            overridePendingTransition(0, 0);
            startActivity(musicArtistDetailsIntent);
            overridePendingTransition(0, 0);
        }
        //Checking if we need to open the album details page of a song
        else if (intent.hasExtra("music-song")) {
            //Retrieving the album details using the song ID and then navigating to it
            int musicSongID = intent.getIntExtra("music-song", 0);
            intent.removeExtra("music-song");
            // A song has no details screen of its own, so its album is looked up in local storage;
            // when no album is found nothing is opened and the extra is still consumed.
            MusicAlbum musicAlbum = new MusicManager(this).getAlbumForSong(musicSongID);
            if (musicAlbum != null) {
                Intent musicAlbumDetailsIntent = new Intent(LandingScreen.this, AlbumDetailsScreen.class)
                        .putExtra("music-album", musicAlbum.getAlbumID());
                overridePendingTransition(0, 0);
                startActivity(musicAlbumDetailsIntent);
                overridePendingTransition(0, 0);
            }
        }
        // Turns back on every item that shouldDisableBottomMenu may have disabled in initialize;
        // the dashboardRefreshed flag is then set for the rest of the process.
        Menu menu = bottomNavigationView.getMenu();
        int y = menu.size();
        for (int x = 0; x < y; ++x) {
            MenuItem menuItem = menu.getItem(x);
            menuItem.setEnabled(true);
        }
        ((MoviesApplication) getApplication()).dashboardRefreshed = true;
        // Runtime permission checks only exist from Android 6.0 (API 23); below that, permissions
        // are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE
            };
            // Stops at the first permission not yet granted and requests the whole array at once;
            // with a single entry this means one request at most per render.
            for (String permission : permissions) {
                int permissionStatus = ContextCompat.checkSelfPermission(this, permission);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) { //Permission has not been granted
                    //Checking if we need to provide a rationale
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // The request is only made after the user confirms the rationale dialog,
                        // so that dialog has no negative button.
                        DialogInterface.OnClickListener okClickListener = (dialog, which) -> {
                            dialog.dismiss();
                            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
                        };
                        new MaterialAlertDialogBuilder(this)
                                .setTitle(getString(R.string.appPermissionsRequiredTitle))
                                .setMessage(getString(R.string.appPermissionsRequiredMessageLabel))
                                .setPositiveButton("OK", okClickListener).create().show();
                        // Returning here leaves the request to the dialog's OK button; nothing
                        // else in this method follows the loop.
                        return;
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Shows a toast when any result in a response to this screen's request is a denial; the
     * dashboard keeps working either way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            boolean allPermissionsGranted = true;
            // If the request was interrupted, grantResults is empty, the flag stays true and no
            // toast is shown.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (!allPermissionsGranted) {
                Toast.makeText(this, getString(R.string.permissionDeniedLabel),
                        Toast.LENGTH_LONG).show();
            }
        }
        // Passed on so BaseActivity and any fragments still receive the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the video search screen with the submitted text as "q"; returning true marks the
     * submit as handled so the SearchView does nothing further.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent videoSearchIntent = new Intent(this, VideoSearchScreen.class)
                .putExtra("q", query);
        overridePendingTransition(0, 0);
        startActivity(videoSearchIntent);
        overridePendingTransition(0, 0);
        return true;
    }

    /**
     * Nothing happens per keystroke; searches only run on submit.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * Sends the "dashboard-data" request with this activity as listener, so onCallInitialized
     * shows the loading layer and onResponse or onError follows. Both the first load and the
     * refresh menu item use it.
     */
    public void fetchDashboardData() {
        AppSession appSession = ((MoviesApplication) getApplication()).getAppSession();
        // The request always starts with width 0; the user is added below when known.
        ApiParameters apiParameters = new ApiParameters("width", 0);
        //Adding the user parameter if user record exists
        UserManager userManager = new UserManager(this);
        // put returns the parameter object to use afterwards, so the result is assigned back
        // rather than discarded.
        if (userManager.userRecordExists())
            apiParameters = apiParameters.put("user", userManager.getUser().getUserID());
        appSession.serviceCall("dashboard-data", apiParameters, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the search view and the refresh item handled in onOptionsItemSelected and
        // onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.search_and_refresh_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no selection falls through to the default handling of
        // the superclass.
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                // The drawer's menu is brought in line with the current login state before it
                // opens, so it reflects logins made since it was last shown.
                MovieUtility.updateNavigationMenuForLogin(LandingScreen.this);
                drawerLayout.openDrawer(Gravity.START);
            } else {
                drawerLayout.closeDrawer(Gravity.START);
            }
        } else if (itemID == R.id.refreshMenu) {
            // A manual refresh always goes to the network, even when dashboardRefreshed is already
            // set.
            this.fetchDashboardData();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, collapsing the search view back to its icon and
        // attaching this activity as its query listener.
        SearchView searchView = (SearchView) menu.findItem(R.id.searchView).getActionView();
        searchView.setIconified(true);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * Shared click handler: thumbnails in the dashboard pages use the "root" id, and the offline
     * layer's button uses its own id; other views are ignored.
     */
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.root) //Video thumbnail clicked
        {
            this.onVideoThumbnailClicked(v);
        } else if (viewID == R.id.viewDownloadedVideosButton) //View downloaded video clicked
        {
            this.onViewDownloadedVideos();
        }
    }

    /**
     * Opens the downloads list, the only content reachable from the offline layer.
     */
    private void onViewDownloadedVideos() {
        Intent intent = new Intent(this, DownloadedScreen.class);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * The clicked view's tag holds the model that was bound to it; its runtime type picks the
     * details screen to open.
     */
    private void onVideoThumbnailClicked(View v) {
        Object model = v.getTag();
        // A view without a tag opens nothing.
        if (model == null)
            return;
        // Only Movie, Series, Episode and MusicAlbum tags are handled; any other tag type is
        // ignored silently.
        if (model instanceof Movie) //If the user clicked on a movie
        {
            Movie movie = (Movie) model;
            Intent intent = new Intent(LandingScreen.this, MovieDetailsScreen.class)
                    .putExtra("movie", movie.getMovieID());
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (model instanceof Series) //If the user clicked on a series
        {
            Series series = (Series) model;
            Intent intent = new Intent(LandingScreen.this, SeriesDetailsScreen.class)
                    .putExtra("series", series.getSeriesID());
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (model instanceof Episode) //If the user clicked on an episode
        {
            // The episode screen needs both IDs, using the same extra names that renderDashboard
            // reads for episode links.
            Episode episode = (Episode) model;
            Intent intent = new Intent(LandingScreen.this, EpisodeDetailsScreen.class)
                    .putExtra("series", episode.getSeriesID()).putExtra("series.episode", episode.getEpisodeID());
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (model instanceof MusicAlbum) //If the user clicked on albums
        {
            MusicAlbum musicAlbum = (MusicAlbum) model;
            Intent intent = new Intent(LandingScreen.this, AlbumDetailsScreen.class)
                    .putExtra("music-album", musicAlbum.getAlbumID());
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Validates the dashboard response in the same order as the version check (non-empty body, no
     * error node, status OK) and hands the parsed map to buildListFromResponseData. Any failure,
     * including a Gson parse error, goes to onError and the error layer.
     */
    @Override
    public void onResponse(byte[] data) {
        try {
            // A null body and a zero-length body both fail with the same message as a body that is
            // only whitespace.
            if (data == null || data.length == 0) {
                throw new RuntimeException("Missing or empty response");
            }
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String responseString = new String(data);
            LogUtil.d("Movies.LandingScreen.onResponse", "Got response: " + responseString);
            if (responseString.trim().isEmpty())
                throw new RuntimeException("Missing or empty response");
            Gson gson = new GsonBuilder().serializeNulls().create();
            // The top level must be a JSON object; an array or bare value makes Gson throw, which
            // the catch below turns into the error layer.
            LinkedTreeMap<String, Object> mappedResponse = gson.fromJson(responseString, LinkedTreeMap.class);
            // Checked before status, so a response with an error node fails with its message even
            // if it also says OK.
            LinkedTreeMap<String, Object> error = (LinkedTreeMap<String, Object>) mappedResponse.get("error");
            if (error != null) {
                String message = (String) error.get("msg");
                if (message == null || message.trim().isEmpty()) {
                    throw new RuntimeException("Unspecified error");
                }
                throw new RuntimeException(message);
            }
            String status = (String) mappedResponse.get("status");
            if (status == null || !status.trim().equalsIgnoreCase("OK")) {
                throw new RuntimeException("Invalid status: " + status);
            }
            // Parsing, saving and rendering all happen on the thread that delivered this callback.
            this.buildListFromResponseData(mappedResponse);
        } catch (Throwable e) {
            this.onError(e);
        }
    }

    /**
     * Turns each node of the dashboard response into entities and saves them in this order: movie
     * categories, movie genres, content ratings, top series, top movies, recommended movies,
     * recommended series, music categories, music genres, artists, bands and albums. The dashboard
     * ID lists are written last and the dashboard is then redrawn. A missing required node stops
     * the run at that point; saves made before it stay stored, while the dashboard lists keep
     * their previous values.
     */
    private void buildListFromResponseData(LinkedTreeMap<String, Object> mappedResponse) {
        try {
            // Categories are required; an absent or empty list aborts before anything is saved.
            List<Object> categoriesNode = (List<Object>) mappedResponse.get("categories");
            if (categoriesNode == null || categoriesNode.size() == 0) {
                throw new RuntimeException("Missing categories node");
            }
            ArrayList<MovieCategory> movieCategoryList = new ArrayList<>();
            for (Object object : categoriesNode) {
                LinkedTreeMap<String, Object> categoryDetails = (LinkedTreeMap<String, Object>) object;
                // Gson gives numbers as Double, so 3 in the JSON arrives as 3.0 and intValue
                // yields 3; a missing key makes the cast give null and intValue throws, which ends
                // in onError.
                int categoryID = ((Double) categoryDetails.get("categoryID")).intValue();
                String categoryName = (String) categoryDetails.get("categoryName");
                int categoryPriority = ((Double) categoryDetails.get("categoryPriority")).intValue();
                MovieCategory movieCategory = new MovieCategory();
                movieCategory.setCategoryID(categoryID);
                movieCategory.setCategoryName(categoryName);
                movieCategory.setCategoryPriority(categoryPriority);
                movieCategoryList.add(movieCategory);
            }

            // Synchronizing with the full list lets the manager bring stored categories in line
            // with the server's set.
            MovieCategoryManager movieCategoryManager = new MovieCategoryManager(this);
            movieCategoryManager.synchronizeMovieCategories(movieCategoryList);
            List<Object> genresNode = (List<Object>) mappedResponse.get("genres");
            if (genresNode == null || genresNode.size() == 0) {
                throw new RuntimeException("Missing genres node");
            }
            ArrayList<MovieGenre> movieGenreList = new ArrayList<>();
            for (Object object : genresNode) {
                LinkedTreeMap<String, Object> movieGenreDetails = (LinkedTreeMap<String, Object>) object;
                int genreID = ((Double) movieGenreDetails.get("genreID")).intValue();
                String genreName = (String) movieGenreDetails.get("genreName");
                MovieGenre movieGenre = new MovieGenre();
                movieGenre.setGenreID(genreID);
                movieGenre.setGenreName(genreName);
                movieGenreList.add(movieGenre);
            }

            MovieGenreManager movieGenreManager = new MovieGenreManager(this);
            movieGenreManager.synchronizeMovieGenres(movieGenreList);

            List<Object> contentRatingsNode = (List<Object>) mappedResponse.get("contentRatings");
            // Content ratings are optional: an absent or empty node skips their sync and leaves
            // the stored ratings untouched.
            if (contentRatingsNode != null && contentRatingsNode.size() > 0) {
                ArrayList<ContentRating> contentRatingList = new ArrayList<>();
                for (Object object : contentRatingsNode) {
                    LinkedTreeMap<String, Object> ratingDetails = (LinkedTreeMap<String, Object>) object;
                    int ratingID = ((Double) ratingDetails.get("ratingID")).intValue();
                    String ratingName = (String) ratingDetails.get("ratingName");
                    ContentRating contentRating = new ContentRating();
                    contentRating.setRatingID(ratingID);
                    contentRating.setRatingName(ratingName);
                    contentRatingList.add(contentRating);
                }
                new ContentRatingManager(this).synchronizeContentRatings(contentRatingList);
            }

            // movieCategoryIDs is declared here but filled while the topMovies node is read
            // further down.
            MovieManager movieManager = new MovieManager(this);
            RealmList<Integer> movieCategoryIDs = new RealmList<>();
            // topSeries is a list of category entries, each holding a categoryID and its own
            // "series" list.
            List<Object> topSeriesCategoriesList = (List<Object>) mappedResponse.get("topSeries");
            if (topSeriesCategoriesList == null || topSeriesCategoriesList.size() == 0)
                throw new RuntimeException("Missing or empty topSeries node in response");
            RealmList<Integer> seriesCategoryIDs = new RealmList<>();
            ArrayList<Series> seriesList = new ArrayList<>();
            for (Object seriesEntry : topSeriesCategoriesList) {
                LinkedTreeMap<String, Object> seriesCategoryEntry = (LinkedTreeMap<String, Object>) seriesEntry;
                // Category IDs are kept in response order, and that order is what DashboardManager
                // receives.
                seriesCategoryIDs.add(((Double) seriesCategoryEntry.get("categoryID")).intValue());
                List<Object> seriesNode = (List<Object>) seriesCategoryEntry.get("series");
                if (seriesNode == null || seriesNode.size() == 0) {
                    throw new RuntimeException("Missing series node in top movies");
                }
                // Series from every category are appended to one shared list, so their order
                // follows category order first and then position within each category.
                this.parseTopSeriesNode(seriesNode, seriesList);
            }

            // The ID list is built in the same order as seriesList; a series listed under two
            // categories appears twice.
            RealmList<Integer> seriesIDs = new RealmList<>();
            //Saving the series list
            SeriesManager seriesManager = new SeriesManager(this);
            for (Series series : seriesList) {
                seriesIDs.add(series.getSeriesID());
            }
            // Top series are saved before the top movies node is read, so a bad movies node leaves
            // the series stored.
            seriesManager.saveSeriesList(seriesList);

            // topMovies has the same shape as topSeries, but each entry holds a "movies" list.
            List<Object> topMoviesCategoriesList = (List<Object>) mappedResponse.get("topMovies");
            if (topMoviesCategoriesList == null || topMoviesCategoriesList.size() == 0)
                throw new RuntimeException("Missing or empty TopMoviesNode node in response");

            ArrayList<Movie> movieList = new ArrayList<>();
            for (Object o : topMoviesCategoriesList) {
                LinkedTreeMap<String, Object> topMovieCategoryEntry = (LinkedTreeMap<String, Object>) o;
                // For example, entries {categoryID 3, movies [a, b]} and {categoryID 5, movies
                // [c]} give movieCategoryIDs [3, 5] and movieIDs [a, b, c].
                int categoryID = ((Double) topMovieCategoryEntry.get("categoryID")).intValue();
                movieCategoryIDs.add(categoryID);
                //Parsing the movie list
                List<Object> moviesNode = (List<Object>) topMovieCategoryEntry.get("movies");
                if (moviesNode == null || moviesNode.size() == 0) {
                    throw new RuntimeException("movies node missing or empty in topMovies node");
                }
                // Each movie node is turned into an entity by MovieManager's shared parser, the
                // same one used for recommended movies below.
                for (Object object : moviesNode) {
                    LinkedTreeMap<String, Object> movieDetails = (LinkedTreeMap<String, Object>) object;
                    Movie movie = MovieManager.createMovieStructureFromJSONNode(movieDetails);
                    movieList.add(movie);
                }
            }
            RealmList<Integer> movieIDs = new RealmList<>();
            for (Movie movie : movieList) {
                movieIDs.add(movie.getMovieID());
            }
            //Saving movie list
            movieManager.saveMovieList(movieList);
            // Recommended movies are a flat list of movie nodes without category grouping; their
            // IDs are kept in response order.
            List<Object> recommendedMoviesList = (List<Object>) mappedResponse.get("recommendedMovies");
            if (recommendedMoviesList == null || recommendedMoviesList.size() == 0)
                throw new RuntimeException("Missing or empty recommendedMoviesNode node in response");
            ArrayList<Movie> recommendedMovieList = new ArrayList<>();
            RealmList<Integer> recommendedMovieIDs = new RealmList<>();
            for (Object object : recommendedMoviesList) {
                LinkedTreeMap<String, Object> movieDetails = (LinkedTreeMap<String, Object>) object;
                Movie movie = MovieManager.createMovieStructureFromJSONNode(movieDetails);
                recommendedMovieList.add(movie);
                recommendedMovieIDs.add(movie.getMovieID());
            }
            //Saving recommended movie list
            movieManager.saveMovieList(recommendedMovieList);
            //Parsing recommended series
            List<Object> recommendedSeriesList = (List<Object>) mappedResponse.get("recommendedSeries");
            if (recommendedSeriesList == null || recommendedSeriesList.size() == 0)
                throw new RuntimeException("Missing or empty recommendedSeriesNode node in response");
            ArrayList<Series> recommendedSeries = new ArrayList<>();
            RealmList<Integer> recommendedSeriesIDs = new RealmList<>();
            // Recommended series are parsed by SeriesManager's own parser, not by
            // parseTopSeriesNode, and are saved with the same saveSeriesList call as the top
            // series.
            for (Object object : recommendedSeriesList) {
                LinkedTreeMap<String, Object> seriesDetails = (LinkedTreeMap<String, Object>) object;
                Series series = SeriesManager.createSeriesStructureFromJSONNode(seriesDetails);
                recommendedSeries.add(series);
                recommendedSeriesIDs.add(series.getSeriesID());
            }
            //Saving recommended series list
            seriesManager.saveSeriesList(recommendedSeries);

            //Parsing music categories
            List<Object> musicCategoryList = (List<Object>) mappedResponse.get("musicCategories");
            // Music categories are read with the same fields as movie categories, all required.
            if (musicCategoryList == null || musicCategoryList.size() == 0)
                throw new RuntimeException("Missing music categories node in response");
            ArrayList<MusicCategory> musicCategories = new ArrayList<>();
            for (Object o : musicCategoryList) {
                LinkedTreeMap<String, Object> categoryNode = (LinkedTreeMap<String, Object>) o;
                int categoryID = ((Double) categoryNode.get("categoryID")).intValue();
                String categoryName = (String) categoryNode.get("categoryName");
                int categoryPriority = ((Double) categoryNode.get("categoryPriority")).intValue();
                MusicCategory musicCategory = new MusicCategory();
                musicCategory.setCategoryID(categoryID);
                musicCategory.setCategoryName(categoryName);
                musicCategory.setCategoryPriority(categoryPriority);
                musicCategories.add(musicCategory);
            }

            // Synchronized with the full list, as with movie categories.
            MusicCategoryManager musicCategoryManager = new MusicCategoryManager(this);
            musicCategoryManager.synchronizeMusicCategories(musicCategories);
            List<Object> musicGenresNode = (List<Object>) mappedResponse.get("musicGenres");
            if (musicGenresNode == null || musicGenresNode.size() == 0) {
                throw new RuntimeException("Missing musicGenres node");
            }
            ArrayList<MusicGenre> musicGenreList = new ArrayList<>();
            for (Object o : musicGenresNode) {
                LinkedTreeMap<String, Object> musicGenreNode = (LinkedTreeMap<String, Object>) o;
                int genreID = ((Double) musicGenreNode.get("genreID")).intValue();
                String genreName = (String) musicGenreNode.get("genreName");
                MusicGenre musicGenre = new MusicGenre();
                musicGenre.setGenreID(genreID);
                musicGenre.setGenreName(genreName);
                musicGenreList.add(musicGenre);
            }

            MusicGenreManager musicGenreManager = new MusicGenreManager(this);
            musicGenreManager.synchronizeMusicGenres(musicGenreList);

            // Collects album IDs in response order for the music dashboard configuration.
            RealmList<Integer> recommendedMusicAlbums = new RealmList<>();
            MusicManager musicManager = new MusicManager(this);
            // recommendedMusicAlbums must be an object, not a list: it groups optional "artists"
            // and "bands" lists with a required "albumList".
            LinkedTreeMap<String, Object> recommendedMusicAlbumsNode = (LinkedTreeMap<String, Object>) mappedResponse.get("recommendedMusicAlbums");
            if (recommendedMusicAlbumsNode == null || recommendedMusicAlbumsNode.isEmpty())
                throw new RuntimeException("recommendedMusicAlbumsNode missing in response");
            List<Object> musicArtistList = (List<Object>) recommendedMusicAlbumsNode.get("artists");
            // Artists and bands are optional; when present they are synchronized before the albums
            // that may refer to them.
            if (musicArtistList != null && musicArtistList.size() > 0) {
                ArrayList<MusicArtist> musicArtists = new ArrayList<>();
                for (Object o : musicArtistList) {
                    musicArtists.add(MusicArtist.createFromJSONNode((LinkedTreeMap<String, Object>) o));
                }
                musicManager.synchronizeMusicArtistRecords(musicArtists);
            }
            List<Object> musicBandList = (List<Object>) recommendedMusicAlbumsNode.get("bands");
            if (musicBandList != null && musicBandList.size() > 0) {
                ArrayList<MusicBand> musicBands = new ArrayList<>();
                for (Object o : musicBandList) {
                    musicBands.add(MusicBand.createFromJSONNode((LinkedTreeMap<String, Object>) o));
                }
                musicManager.synchronizeMusicBandRecords(musicBands);
            }
            // A missing or empty albumList aborts here, after artists and bands have been
            // synchronized.
            List<Object> musicAlbumsList = (List<Object>) recommendedMusicAlbumsNode.get("albumList");
            if (musicAlbumsList == null || musicAlbumsList.size() == 0)
                throw new RuntimeException("Missing albumList node in recommended albums list node");
            ArrayList<MusicAlbum> musicAlbums = new ArrayList<>();
            for (Object o : musicAlbumsList) {
                MusicAlbum musicAlbum = MusicAlbum.createFromJSONNode((LinkedTreeMap<String, Object>) o);
                musicAlbums.add(musicAlbum);
                recommendedMusicAlbums.add(musicAlbum.getAlbumID());
            }
            //Saving the music albums
            musicManager.synchronizeMusicAlbums(musicAlbums);
            // The music dashboard keeps only the recommended album IDs; the albums themselves were
            // saved just above.
            MusicDashboardConfiguration musicDashboardConfiguration = new MusicDashboardConfiguration();
            musicDashboardConfiguration.setRecommendedAlbums(recommendedMusicAlbums);
            musicManager.saveMusicDashboardConfiguration(musicDashboardConfiguration);
            // The dashboard lists are only written once every required node has been parsed and
            // saved, so a failure earlier keeps the previous dashboard lists.
            DashboardManager dashboardManager = new DashboardManager(this);
            dashboardManager.setTopMovies(movieIDs);
            dashboardManager.setTopSeries(seriesIDs);
            dashboardManager.setTopMoviesCategories(movieCategoryIDs);
            dashboardManager.setTopSeriesCategories(seriesCategoryIDs);
            dashboardManager.setRecommendedMovies(recommendedMovieIDs);
            dashboardManager.setRecommendedSeries(recommendedSeriesIDs);
            // Redraws from the stored data just written, which also marks the dashboard as
            // refreshed and opens any detail screen requested by intent extras.
            this.renderDashboard(0);
        } catch (Throwable e) {
            // Unlike the catch inside onResponse, this one also catches failures thrown by
            // renderDashboard.
            this.onError(e);
        }
    }

    /**
     * Appends one Series per node, filled with the list-level fields only (IDs, name, dates,
     * content rating, ranking and genres); seasons and episodes are not read here.
     */
    private void parseTopSeriesNode(List<Object> seriesList, List<Series> seriesArrayList) throws Throwable {
        // A new formatter is made for each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        for (Object o : seriesList) {
            LinkedTreeMap<String, Object> jsonNode = (LinkedTreeMap<String, Object>) o;
            // seriesID, categoryID, seriesContentRating and seriesRanking are required numbers; a
            // missing one makes intValue throw and aborts the whole dashboard build.
            int seriesID = ((Double) jsonNode.get("seriesID")).intValue();
            int categoryID = ((Double) jsonNode.get("categoryID")).intValue();
            String seriesName = (String) jsonNode.get("seriesName");
            String seriesStartDate = (String) jsonNode.get("seriesStartDate");
            String seriesEndDate = (String) jsonNode.get("seriesEndDate");
            int seriesContentRating = ((Double) jsonNode.get("seriesContentRating")).intValue();
            int seriesRanking = ((Double) jsonNode.get("seriesRanking")).intValue();
            LogUtil.d("While parsing Series data", seriesName);
            List<Object> genresNode = (List<Object>) jsonNode.get("genres");
            Series series = new Series();
            series.setCategoryID(categoryID);
            // An open-ended series has a null or blank end date, stored as 0; any other value must
            // match dd-MM-yyyy and is stored as epoch milliseconds in the device time zone.
            series.setSeriesEndDate(seriesEndDate == null || seriesEndDate.trim().isEmpty() ? 0 : simpleDateFormat.parse(seriesEndDate).getTime());
            series.setSeriesID(seriesID);
            series.setSeriesName(seriesName);
            // The start date has no fallback: a missing value or one not in dd-MM-yyyy format
            // throws and aborts the build.
            series.setSeriesStartDate(simpleDateFormat.parse(seriesStartDate).getTime());
            series.setSeriesContentRating(seriesContentRating);
            series.setRanking(seriesRanking);
            RealmList<Integer> seriesGenres = new RealmList<>();
            // Genres arrive as a list of numbers (Doubles from Gson) and are stored as int IDs; a
            // missing genres list throws here.
            for (Object object : genresNode) {
                Double genre = (Double) object;
                seriesGenres.add(genre.intValue());
            }
            series.setGenres(seriesGenres);
            seriesArrayList.add(series);
        }
    }

    /**
     * Builds complete Series objects including seasons and their episodes, with plot, cast,
     * director, IMDb fields, franchise, recognition, tags, likes and total episodes.
     */
    private void parseTopSeriesNodeOld(List<Object> seriesList, List<Series> seriesArrayList) throws Throwable {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        for (Object o : seriesList) {
            LinkedTreeMap<String, Object> jsonNode = (LinkedTreeMap<String, Object>) o;
            int seriesID = ((Double) jsonNode.get("seriesID")).intValue();
            int categoryID = ((Double) jsonNode.get("categoryID")).intValue();
            String seriesName = (String) jsonNode.get("seriesName");
            String seriesPlot = (String) jsonNode.get("seriesPlot");
            String seriesStartDate = (String) jsonNode.get("seriesStartDate");
            String seriesEndDate = (String) jsonNode.get("seriesEndDate");
            int totalEpisodes = ((Double) jsonNode.get("totalEpisodes")).intValue();
            String seriesStarCast = (String) jsonNode.get("seriesStarCast");
            String seriesDirector = (String) jsonNode.get("seriesDirector");
            String IMDbLink = (String) jsonNode.get("imdbLink");
            String tags = (String) jsonNode.get("seriesTags");
            String imdbRating = (String) jsonNode.get("imdbRating");
            String imdbVotes = (String) jsonNode.get("imdbVotes");
            String seriesFranchise = (String) jsonNode.get("seriesFranchise");
            String seriesRecognition = (String) jsonNode.get("seriesRecognition");
            int isPopular = ((Double) jsonNode.get("isPopular")).intValue();
            int likes = ((Double) jsonNode.get("likes")).intValue();
            int seriesContentRating = ((Double) jsonNode.get("seriesContentRating")).intValue();
            int seriesRanking = ((Double) jsonNode.get("seriesRanking")).intValue();
            List<Object> genresNode = (List<Object>) jsonNode.get("genres");
            List<Object> seasonsNode = (List<Object>) jsonNode.get("seasons");
            // Every series must have at least one season, and every season at least one episode,
            // or the whole parse fails.
            if (seasonsNode == null || seasonsNode.size() == 0) {
                throw new RuntimeException("Missing seasons node in series");
            }
            RealmList<Season> seasonList = new RealmList<>();
            for (Object object : seasonsNode) {
                LinkedTreeMap<String, Object> seasonDetails = (LinkedTreeMap<String, Object>) object;
                int seasonID = ((Double) seasonDetails.get("seasonID")).intValue();
                String seasonName = (String) seasonDetails.get("seasonName");
                Season season = new Season();
                season.setSeasonID(seasonID);
                season.setSeasonName(seasonName);
                season.setSeriesID(seriesID);
                List<Object> episodesNode = (List<Object>) seasonDetails.get("episodes");
                if (episodesNode == null || episodesNode.size() == 0) {
                    throw new RuntimeException("Missing episodes node in season");
                }
                // Episodes receive the series and season IDs from this level, because the episode
                // nodes are not read for them.
                season.setEpisodes(this.parseEpisodesNode(episodesNode, seriesID, seasonID));
                seasonList.add(season);
            }
            Series series = new Series();
            series.setCategoryID(categoryID);
            series.setImdbLink(IMDbLink);
            series.setImdbRating(imdbRating);
            series.setImdbVotes(imdbVotes);
            series.setSeasons(seasonList);
            series.setSeriesDirector(seriesDirector);
            series.setSeriesEndDate(seriesEndDate == null || seriesEndDate.trim().isEmpty() ? 0 : simpleDateFormat.parse(seriesEndDate).getTime());
            series.setSeriesFranchise(seriesFranchise);
            series.setSeriesID(seriesID);
            series.setSeriesName(seriesName);
            series.setSeriesPlot(seriesPlot);
            series.setSeriesRecognition(seriesRecognition);
            series.setSeriesStarCast(seriesStarCast);
            series.setSeriesStartDate(simpleDateFormat.parse(seriesStartDate).getTime());
            series.setSeriesTags(tags);
            series.setTotalEpisodes(totalEpisodes);
            series.setLikes(likes);
            series.setSeriesContentRating(seriesContentRating);
            series.setRanking(seriesRanking);
            RealmList<Integer> seriesGenres = new RealmList<>();
            for (Object object : genresNode) {
                Double genre = (Double) object;
                seriesGenres.add(genre.intValue());
            }
            series.setGenres(seriesGenres);
            seriesArrayList.add(series);
        }
    }

    /**
     * Converts episode nodes into Episode objects tied to the given series and season, each with
     * its list of video files.
     */
    private RealmList<Episode> parseEpisodesNode(List<Object> episodesNode, int seriesID, int seasonID) throws Throwable {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        RealmList<Episode> episodes = new RealmList<>();
        for (Object object : episodesNode) {
            LinkedTreeMap<String, Object> jsonNode = (LinkedTreeMap<String, Object>) object;
            int episodeID = ((Double) jsonNode.get("episodeID")).intValue();
            int episodeNumber = ((Double) jsonNode.get("episodeNumber")).intValue();
            String episodeDate = (String) jsonNode.get("episodeDate");
            String episodeTitle = (String) jsonNode.get("episodeTitle");
            String episodePlot = (String) jsonNode.get("episodePlot");
            String episodeStarCast = (String) jsonNode.get("episodeStarCast");
            String episodeDirector = (String) jsonNode.get("episodeDirector");
            String episodeRating = (String) jsonNode.get("episodeRating");
            int likes = ((Double) jsonNode.get("likes")).intValue();
            int streamType = ((Double) jsonNode.get("streamType")).intValue();
            String hlsURL = (String) jsonNode.get("hlsURL");
            String dashURL = (String) jsonNode.get("dashURL");
            String smoothStreamingURL = (String) jsonNode.get("smoothStreamingURL");
            int episodeRuntime = ((Double) jsonNode.get("episodeRuntime")).intValue();
            String videoPath = (String) jsonNode.get("videoPath");
            List<Object> filesNode = (List<Object>) jsonNode.get("files");
            // Each episode needs at least one file entry; the error message names the episode ID
            // to help trace the bad node.
            if (filesNode == null || filesNode.size() == 0) {
                throw new RuntimeException("Missing files node for episode: " + episodeID);
            }
            RealmList<VideoFile> videoFiles = new RealmList<>();
            for (Object o : filesNode) {
                LinkedTreeMap<String, Object> fileDetails = (LinkedTreeMap<String, Object>) o;
                String fileName = (String) fileDetails.get("fileName");
                int videoWidth = ((Double) fileDetails.get("videoWidth")).intValue();
                int videoHeight = ((Double) fileDetails.get("videoHeight")).intValue();
                String videoCodec = (String) fileDetails.get("videoCodec");
                String audioCodec = (String) fileDetails.get("audioCodec");
                int bitRate = ((Double) fileDetails.get("bitRate")).intValue();
                // Read as a long so sizes beyond the int range survive; 3000000000.0 becomes
                // 3000000000L, where intValue would have clamped it.
                long fileSize = ((Double) fileDetails.get("fileSize")).longValue();
                VideoFile videoFile = new VideoFile();
                videoFile.setAudioCodec(audioCodec);
                videoFile.setBitRate(bitRate);
                videoFile.setFileName(fileName);
                videoFile.setVideoCodec(videoCodec);
                videoFile.setVideoHeight(videoHeight);
                videoFile.setVideoWidth(videoWidth);
                videoFile.setFileSize(fileSize);
                videoFiles.add(videoFile);
            }
            Episode episode = new Episode();
            episode.setDashURL(dashURL);
            // The direct URL is always left null; only the HLS, DASH and smooth-streaming URLs
            // come from the node.
            episode.setDirectURL(null);
            // The episode date is required and must match dd-MM-yyyy; it is stored as epoch
            // milliseconds.
            episode.setEpisodeDate(simpleDateFormat.parse(episodeDate).getTime());
            episode.setEpisodeDirector(episodeDirector);
            episode.setEpisodeID(episodeID);
            episode.setEpisodeNumber(episodeNumber);
            episode.setEpisodePlot(episodePlot);
            episode.setEpisodeRating(episodeRating);
            episode.setEpisodeStarCast(episodeStarCast);
            episode.setEpisodeTitle(episodeTitle);
            episode.setFiles(videoFiles);
            episode.setHlsURL(hlsURL);
            episode.setLikes(likes);
            episode.setSeasonID(seasonID);
            episode.setSeriesID(seriesID);
            episode.setSmoothStreamingURL(smoothStreamingURL);
            episode.setStreamingType(streamType);
            episode.setEpisodeRuntime(episodeRuntime);
            episode.setVideoPath(videoPath);
            episodes.add(episode);
        }
        return episodes;
    }

    /**
     * Appends one Movie per node, delegating to MovieManager's parser so these movies match those
     * built in buildListFromResponseData.
     */
    private void parseTopMovies(List<Object> topMovies, List<Movie> movies) throws Throwable {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        for (Object o : topMovies) {
            LinkedTreeMap<String, Object> jsonNode = (LinkedTreeMap<String, Object>) o;
            movies.add(MovieManager.createMovieStructureFromJSONNode(jsonNode));
        }
    }

    /**
     * Parses each movie node field by field into a Movie, including its video files and genres.
     */
    private void parseTopMoviesold(List<Object> topMovies, List<Movie> movies) throws Throwable {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        for (Object o : topMovies) {
            LinkedTreeMap<String, Object> jsonNode = (LinkedTreeMap<String, Object>) o;
            int movieID = ((Double) jsonNode.get("movieID")).intValue();
            String addedDate = (String) jsonNode.get("addedDate");
            int categoryID = ((Double) jsonNode.get("categoryID")).intValue();
            String movieName = (String) jsonNode.get("movieName");
            String moviePlot = (String) jsonNode.get("moviePlot");
            int movieRuntime = ((Double) jsonNode.get("movieRuntime")).intValue();
            String movieDate = (String) jsonNode.get("movieDate");
            String movieStarCast = (String) jsonNode.get("movieStarCast");
            String movieDirector = (String) jsonNode.get("movieDirector");
            String IMDbLink = (String) jsonNode.get("imdbLink");
            String tags = (String) jsonNode.get("movieTags");
            String imdbRating = (String) jsonNode.get("imdbRating");
            String imdbVotes = (String) jsonNode.get("imdbVotes");
            String movieFranchise = (String) jsonNode.get("movieFranchise");
            String movieRecognition = (String) jsonNode.get("movieRecognition");
            int contentRating = ((Double) jsonNode.get("movieContentRating")).intValue();
            List<Object> genresNode = (List<Object>) jsonNode.get("genres");
            List<Object> filesNode = (List<Object>) jsonNode.get("files");
            int streamType = ((Double) jsonNode.get("streamType")).intValue();
            String hlsURL = (String) jsonNode.get("hlsURL");
            String dashURL = (String) jsonNode.get("dashURL");
            String smoothStreamingURL = (String) jsonNode.get("smoothStreamingURL");
            int likes = ((Double) jsonNode.get("likes")).intValue();
            String videoPath = (String) jsonNode.get("videoPath");
            int ranking = ((Double) jsonNode.get("movieRanking")).intValue();
            RealmList<VideoFile> videoFiles = null;
            // Files are optional here: without them the movie's file list stays null, not an empty
            // list.
            if (filesNode != null && filesNode.size() > 0) {
                videoFiles = new RealmList<>();
                for (Object object : filesNode) {
                    LinkedTreeMap<String, Object> videoFileNode = (LinkedTreeMap<String, Object>) object;
                    String fileName = (String) videoFileNode.get("fileName");
                    int videoWidth = ((Double) videoFileNode.get("videoWidth")).intValue();
                    int videoHeight = ((Double) videoFileNode.get("videoHeight")).intValue();
                    String videoCodec = (String) videoFileNode.get("videoCodec");
                    String audioCodec = (String) videoFileNode.get("audioCodec");
                    int bitRate = ((Double) videoFileNode.get("bitRate")).intValue();
                    long fileSize = ((Double) videoFileNode.get("fileSize")).longValue();
                    VideoFile videoFile = new VideoFile();
                    videoFile.setAudioCodec(audioCodec);
                    videoFile.setBitRate(bitRate);
                    videoFile.setFileName(fileName);
                    videoFile.setVideoCodec(videoCodec);
                    videoFile.setVideoHeight(videoHeight);
                    videoFile.setVideoWidth(videoWidth);
                    videoFile.setFileSize(fileSize);
                    videoFiles.add(videoFile);
                }
            }
            Movie movie = new Movie();
            // addedDate and movieDate are both required and parsed as dd-MM-yyyy into epoch
            // milliseconds.
            movie.setAddedDate(simpleDateFormat.parse(addedDate).getTime());
            movie.setFiles(videoFiles);
            movie.setCategoryID(categoryID);
            movie.setImdbLink(IMDbLink);
            movie.setImdbRating(imdbRating);
            movie.setImdbVotes(imdbVotes);
            movie.setMovieDate(simpleDateFormat.parse(movieDate).getTime());
            movie.setMovieDirector(movieDirector);
            movie.setMovieFranchise(movieFranchise);
            movie.setMovieID(movieID);
            movie.setMovieName(movieName);
            movie.setMoviePlot(moviePlot);
            movie.setMovieRecognition(movieRecognition);
            movie.setMovieRuntime(movieRuntime);
            movie.setMovieStarCast(movieStarCast);
            movie.setMovieTags(tags);
            movie.setStreamingType(streamType);
            movie.setHlsURL(hlsURL);
            movie.setDashURL(dashURL);
            movie.setSmoothStreamingURL(smoothStreamingURL);
            movie.setLikes(likes);
            movie.setMovieContentRating(contentRating);
            movie.setVideoPath(videoPath);
            movie.setRanking(ranking);
            RealmList<Integer> movieGenres = new RealmList<>();
            // A missing genres list throws here.
            for (Object object : genresNode) {
                Double genre = (Double) object;
                movieGenres.add(genre.intValue());
            }
            movie.setGenres(movieGenres);
            for (int x = 0; x < 15; ++x) {
                movies.add(movie);
            }
        }
    }

    /**
     * Handles failures of the dashboard call and of parsing: it logs to analytics when allowed,
     * writes a local log and switches to the error layer. The label always shows the generic error
     * string, not the exception text.
     */
    @Override
    public void onError(Throwable error) {
        if (MovieUtility.logAnalytics(this))
            AnalyticsUtility.getInstance(this).logError(error);
        LogUtil.e("Movies.LandingScreen.onError", error.getMessage(), error);
        LinearLayout offlineLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);
        // Hides the offline, loading and main layers so only the error layer shows, whatever state
        // came before.
        offlineLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.GONE);
        String message = error.getMessage();
        if (message == null || message.trim().isEmpty())
            message = error.toString();
        AppCompatTextView errorLabel = findViewById(R.id.errorLabel);
        errorLabel.setText(getString(R.string.genericErrorLabel));
    }

    /**
     * Called when the dashboard service call starts, showing only the loading layer until
     * onResponse or onError replaces it.
     */
    @Override
    public void onCallInitialized() {
        LinearLayout offlineLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);
        offlineLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        mainLayer.setVisibility(View.GONE);
    }

    /**
     * Restarts the screen after a successful login or after any return from preferences, whatever
     * that result code is, so initialize runs again against the new state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //Restarting the screen for these results
        if (requestCode == MovieConstants.IntentConstants.REQUEST_LOGIN && resultCode == RESULT_OK) {
            overridePendingTransition(0, 0);
            // finish comes before startActivity, and overridePendingTransition(0, 0) on both sides
            // makes the swap to a fresh instance appear without animation.
            finish();
            startActivity(new Intent(this, LandingScreen.class));
            overridePendingTransition(0, 0);
        } else if (requestCode == MovieConstants.IntentConstants.REQUEST_PREFERENCES) {
            overridePendingTransition(0, 0);
            finish();
            startActivity(new Intent(this, LandingScreen.class));
            overridePendingTransition(0, 0);
        }
        // Always passed on so fragments and BaseActivity still see every result, including those
        // that caused a restart.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the views of one video card, looked up once per item view so binding code can set
     * image, title, rating, vote count and watch progress without repeated lookups.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {

        public MaterialCardView root = null;
        public ConstraintLayout root2 = null;
        public AppCompatImageView videoImage = null;
        public MaterialTextView header = null;
        public AppCompatImageButton menuButton = null;
        public MaterialTextView movieContentRatingLabel = null;
        public ProgressBar watchedProgress = null;
        public AppCompatRatingBar videoRating = null;
        public MaterialTextView voteCountLabel = null;

        /**
         * Each field is looked up by id in the item view; an id missing from the layout leaves
         * that field null.
         */
        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView.findViewById(R.id.root);
            this.root2 = itemView.findViewById(R.id.root2);
            this.videoImage = itemView.findViewById(R.id.videoImage);
            this.header = itemView.findViewById(R.id.header);
            this.menuButton = itemView.findViewById(R.id.menuButton);
            this.movieContentRatingLabel = itemView.findViewById(R.id.movieContentRatingLabel);
            this.watchedProgress = itemView.findViewById(R.id.watchedProgress);
            this.videoRating = itemView.findViewById(R.id.videoRating);
            this.voteCountLabel = itemView.findViewById(R.id.voteCountLabel);
        }
    }

    /**
     * Holds the two ad views of a banner row, a platform ad view and a WebView, looked up once per
     * row.
     */
    public static class ListViewBannerAdHolder extends RecyclerView.ViewHolder {

        public AdView adView = null;
        public WebView customAdView = null;

        public ListViewBannerAdHolder(@NonNull View itemView) {
            super(itemView);
            this.adView = itemView.findViewById(R.id.adView);
            this.customAdView = itemView.findViewById(R.id.customAdView);
        }
    }

    /**
     * Supplies one fragment per dashboard model, choosing the fragment type from the model's view
     * type.
     */
    private class LandingScreenAdapter extends FragmentStateAdapter {

        private List<DashboardManager.DashboardModel> models = null;

        private LandingScreenAdapter(List<DashboardManager.DashboardModel> models) {
            // Passing the activity ties the created fragments to its fragment manager and
            // lifecycle.
            super(LandingScreen.this);
            this.models = models;
        }

        @Override
        public int getItemCount() {
            // The page count follows the model list given at construction; renderDashboard makes a
            // new adapter for each new list.
            return this.models.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // position always falls in 0 to getItemCount minus 1, so it indexes the model list
            // directly.
            DashboardManager.DashboardModel model = this.models.get(position);
            int viewType = model.getViewType();
            // Each fragment gets its data through public fields right after creation, before
            // ViewPager2 attaches it.
            switch (viewType) {
                case 1: //Movies
                    LandingScreenMoviesFragment moviesFragment = new LandingScreenMoviesFragment();
                    // The parent reference gives the fragment access to this activity, whose
                    // onClick opens the details screens.
                    moviesFragment.parent = LandingScreen.this;
                    moviesFragment.movies = model.getMovies();
                    return moviesFragment;
                case 2: //Series
                    LandingScreenSeriesFragment seriesFragment = new LandingScreenSeriesFragment();
                    seriesFragment.parent = LandingScreen.this;
                    seriesFragment.series = model.getSeries();
                    return seriesFragment;
                case 4: //Resume watching
                    LandingScreenResumeWatchingFragment resumeWatchingFragment = new LandingScreenResumeWatchingFragment();
                    resumeWatchingFragment.parent = LandingScreen.this;
                    resumeWatchingFragment.watchedVideos = model.getWatchedVideos();
                    return resumeWatchingFragment;
                case 7: //Recommended music
                    LandingScreenRecommendedMusicFragment recommendedMusicFragment = new LandingScreenRecommendedMusicFragment();
                    recommendedMusicFragment.albums = model.getAlbums();
                    return recommendedMusicFragment;
                case 6: //Recommended videos
                    LandingScreenRecommendationsFragment recommendationsFragment = new LandingScreenRecommendationsFragment();
                    recommendationsFragment.parent = LandingScreen.this;
                    recommendationsFragment.movies = model.getMovies();
                    recommendationsFragment.series = model.getSeries();
                    return recommendationsFragment;
            }
            // View types not listed above get an empty Fragment, so their tab shows a blank page
            // instead of failing.
            return new Fragment();
        }
    }
}
