/*
 * Provides the shared toolbar, navigation drawer and network-watch behaviour for the app's
 * screens, and subclasses must call initialize() after their layout is set, since it looks up
 * toolbar, drawerLayout, navigationView and navigation views by id. Drawer item taps reach
 * onNavigationItemSelected, which routes each id to a private handler that closes the drawer and
 * starts the target screen with transition animations suppressed. drawerLayout is shared state
 * used by every handler and by onBackPressed, so it must be assigned by initialize() first. A
 * connectivity receiver is registered in onResume and unregistered in onPause, with its field
 * doubling as the registered flag.
 */
package com.pridetro.ui;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.managers.UserManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MusicUtility;
import com.pridetro.util.MovieConstants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Base class for activities with common Toolbar, Nav drawer and Bottom navigation logic.
 */
public class BaseActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Loaded in initialize(), so it stays null until that runs, and getBoldFont() returns null
     * before then.
     */
    protected Typeface boldFont = null;
    protected DrawerLayout drawerLayout = null;
    protected BottomNavigationView bottomNavigationView = null;

    /**
     * Non-null exactly while the receiver is registered; onResume and onPause use this to keep
     * registration and unregistration paired.
     */
    private BroadcastReceiver networkStateReceiver = null;

    /**
     * Must run after the subclass has set a content view containing the toolbar, drawer,
     * navigation view and bottom navigation ids, because each lookup here depends on them.
     */
    protected void initialize() {
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logScreenView(getClass().getSimpleName());
        }
        // The toolbar becomes the action bar first, so the getSupportActionBar() call on the next
        // line has a bar to configure and the drawer toggle below has a home button to drive.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        boldFont = MovieUtility.getBoldFont(this);

        //1. Nav drawer initialization logic
        drawerLayout = findViewById(R.id.drawerLayout);

        // This constructor takes no Toolbar, so the toggle draws its indicator on the action bar
        // set up above rather than on a specific toolbar.
        ActionBarDrawerToggle drawerListener = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerListener.setDrawerIndicatorEnabled(true);
        drawerListener.setDrawerSlideAnimationEnabled(true);
        drawerListener.getDrawerArrowDrawable().setSpinEnabled(true);
        drawerLayout.addDrawerListener(drawerListener);
        // syncState makes the indicator match whether the drawer is currently open or closed;
        // without it the icon can show the wrong state after creation.
        drawerListener.syncState();

        NavigationView navigationView = findViewById(R.id.navigationView);
        // Only the drawer's NavigationView gets this activity as its item listener here; the
        // bottom navigation view is stored but no listener is set on it in this method.
        navigationView.setNavigationItemSelectedListener(this);

        //2. Bottom navigation initialization logic
        bottomNavigationView = findViewById(R.id.navigation);

        MovieUtility.updateNavigationMenuForLogin(this);
        MovieUtility.renderFloatingAd(this);

        //3. Playable Music services initialization logic
        new MusicUtility(this).initializeMusicPlaybackListener();
    }

    //Nav Drawer menu click listener
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Ids handled here return false, so the calling navigation view does not mark the item as
        // checked, while unknown ids return true. For example, tapping moviesNavigationMenu runs
        // onMoviesClicked and returns false. Both homeMenu and dashboardNavigationMenu lead to the
        // same dashboard handler.
        int itemId = item.getItemId();
        if (itemId == R.id.homeMenu) {
            onDashboardClicked();
        } else if (itemId == R.id.dashboardNavigationMenu) {
            onDashboardClicked();
        } else if (itemId == R.id.moviesNavigationMenu) {
            onMoviesClicked();
        } else if (itemId == R.id.tvShowsNavigationMenu) {
            onSeriesClicked();
        } else if (itemId == R.id.loginMenu) {
            onLoginClicked();
        } else if (itemId == R.id.logoutMenu) {
            onLogoutClicked();
        } else if (itemId == R.id.settingsMenu) {
            onSettingsClicked();
        } else if (itemId == R.id.musicNavigationMenu) {
            onMusicClicked();
        } else if (itemId == R.id.searchNavigationMenu) {
            onSearchClicked();
        } else if (itemId == R.id.watchHistoryMenu) {
            onViewWatchedVideosClicked();
        } else if (itemId == R.id.userLibraryMenu) {
            onUserLibraryClicked();
        } else if (itemId == R.id.likedVideosMenu) {
            onViewLikedVideosClicked();
        } else if (itemId == R.id.likedMusicMenu) {
            onViewLikedMusicClicked();
        } else if (itemId == R.id.downloadedVideosMenu) {
            onViewDownloadedVideosClicked();
        } else if (itemId == R.id.watchLaterVideosMenu) {
            onWatchLaterVideosClicked();
        } else if (itemId == R.id.helpMenu) {
            onHelpClicked();
        } else if (itemId == R.id.telegramMenu) {
            onTelegramLinkClicked();
        } else if (itemId == R.id.yourPlayListsMenu) {
            onPlayListsMenuClicked();
        } else {
            return true;
        }
        return false;
    }

    //Playlists view
    private void onPlayListsMenuClicked() {
        // Passing 0 for both animations disables them. The call made right after startActivity is
        // the one applied to that launch, and the earlier call has no pending transition to
        // affect.
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, PlayListsListScreen.class));
        overridePendingTransition(0, 0);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    //Go to Home screen
    private void onDashboardClicked() {
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, LandingScreen.class);
        startActivity(intent);
        // Finishing removes the current screen from the back stack, so pressing back on the
        // landing screen does not return here; the other screens are stacked on top instead.
        finish();
        overridePendingTransition(0, 0);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    //Open the configured Telegram link
    private void onTelegramLinkClicked() {
        // The drawer is closed before the launch, so it is already shut even when no app can open
        // the link.
        try {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(MovieUtility.getStringConfig("TELEGRAM_URL")));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException means no installed app handles ACTION_VIEW for the
            // configured URI, and the user gets a toast instead of a crash.
            Toast.makeText(this, "Unable to launch browser", Toast.LENGTH_LONG).show();
        }
    }

    //Show help screen
    private void onHelpClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, HelpScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Watch later videos
    private void onWatchLaterVideosClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, WatchLaterScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Show watched videos
    private void onViewWatchedVideosClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, WatchedScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Show offline downloaded videos
    private void onViewDownloadedVideosClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, DownloadedScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Show the user's library
    private void onUserLibraryClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, UserLibraryScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Show liked videos
    private void onViewLikedVideosClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, LikedScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Show liked music tracks
    private void onViewLikedMusicClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, MusicLikedScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Show Music dashboard
    private void onMusicClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // The music screen is launched with an Intent supplied by the application object rather
        // than one built here.
        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        overridePendingTransition(0, 0);
        startActivity(moviesApplication.getMusicLandingScreenInstance());
        overridePendingTransition(0, 0);
    }

    //Show movies dashboard
    private void onMoviesClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, MoviesScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Show web series dashboard
    private void onSeriesClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, SeriesScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    //Primary purpose is to show Auth screen to the user.
    private void onLoginClicked() {
        // The screen opens for a result, so any outcome is delivered back to this activity's
        // onActivityResult rather than ignored.
        Intent intent = new Intent(this, LoginScreen.class);
        overridePendingTransition(0, 0);
        // Login and settings use the distinct request codes REQUEST_LOGIN and REQUEST_PREFERENCES,
        // so a result handler can tell their results apart.
        startActivityForResult(intent, MovieConstants.IntentConstants.REQUEST_LOGIN);
        overridePendingTransition(0, 0);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    //Logout user
    private void onLogoutClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        // Only the confirm button reaches logout(); cancel just dismisses the dialog and leaves
        // the user signed in.
        DialogInterface.OnClickListener confirmListener = (dialogInterface, i) -> {
            dialogInterface.dismiss();
            logout();
        };
        DialogInterface.OnClickListener cancelListener = (dialogInterface, i) -> dialogInterface.dismiss();
        MovieUtility.confirm(getString(R.string.confirmLogoutLabel),
                getString(R.string.confirmLogoutTitleLabel),
                this,
                confirmListener,
                cancelListener);

    }

    //Logout logic
    private void logout() {
        // After deleting the stored user, the activity relaunches itself with its own starting
        // Intent and finishes the old instance, so the screen is rebuilt from scratch for the
        // logged-out state.
        try {
            new UserManager(this).deleteUser();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            finish();
            overridePendingTransition(0, 0);
        } catch (Throwable e) {
            if (MovieUtility.logAnalytics(this)) {
                AnalyticsUtility.getInstance(this).logError(e);
            }
            LogUtil.e("Movies.LandingScreen.logout", e.getMessage(), e);
            String errMsg = e.getMessage();
            // A blank or null message falls back to toString(). For example, an exception thrown
            // without a message shows as its class name, like java.lang.NullPointerException,
            // instead of an empty error.
            if (errMsg == null || errMsg.trim().isEmpty()) {
                errMsg = e.toString();
            }
            MovieUtility.showError(errMsg, this);
        }
    }

    //Application settings
    private void onSettingsClicked() {
        // The settings result comes back to onActivityResult with REQUEST_PREFERENCES, which is
        // how it is told apart from a login result.
        Intent intent = new Intent(this, AppPreferencesScreen.class);
        overridePendingTransition(0, 0);
        startActivityForResult(intent, MovieConstants.IntentConstants.REQUEST_PREFERENCES);
        overridePendingTransition(0, 0);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    //Open search screen
    private void onSearchClicked() {
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, VideoSearchScreen.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    //Close Nav drawer if open
    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it. A second back press, with the drawer shut,
        // reaches the normal back handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives other code access to the font loaded in initialize().
     */
    public Typeface getBoldFont() {
        return boldFont;
    }

    /**
     * Up navigation simply finishes this screen, returning to whatever launched it rather than to
     * a declared parent, and returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        overridePendingTransition(0, 0);
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three detail screens never register the offline receiver; every other subclass does.
        if (!(this instanceof MovieDetailsScreen) && !(this instanceof EpisodeDetailsScreen) && !(this instanceof AlbumDetailsScreen)) {
            // The null check avoids registering a second receiver if onResume runs again before
            // onPause has cleared the field.
            if (networkStateReceiver == null) {
                networkStateReceiver = MovieUtility.createOfflineDetectionReceiver(this);
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkStateReceiver, intentFilter);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering and clearing the field together let the next onResume register a fresh
        // receiver, so the receiver is only active while the screen is in the foreground.
        if (networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }
}
