/*
 * Shows the user's library screen: two grids of recently watched movies and episodes, buttons
 * leading to the liked and downloaded screens, and a bottom navigation bar. onCreate applies the
 * theme and layout, then initialize sets up the toolbar and either shows an offline layer or calls
 * renderLibrary to fill both lists. Each grid starts with an empty adapter whose backing list is
 * filled by an RxJava Observable that emits the looked-up items in batches of up to five. Item
 * taps, buttons and navigation items all route back to this activity's two listener methods, which
 * start other screens with transitions suppressed. A connectivity receiver is registered in
 * onResume and removed in onPause.
 */
package com.pridetro.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the click and navigation listener, so the adapters, the library buttons
 * and the offline button all report to onClick, which tells them apart by view ID.
 */
public class UserLibraryScreen extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private Typeface boldFont = null;
    /**
     * Holds a receiver only between onResume and onPause; the null checks in those methods depend
     * on this, so it is never registered twice or unregistered when absent.
     */
    private BroadcastReceiver networkStateReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme has to run before setContentView so the inflated views pick up the dark style.
        if (MovieUtility.isDarkThemeEnabled(this)) setTheme(R.style.DarkAppTheme);

        setContentView(R.layout.user_library_screen);

        initialize();
    }

    private void initialize() {
        // Any Throwable from the setup below, including view lookups and database reads in
        // renderLibrary, is caught here and passed to onError instead of crashing the activity.
        try {
            if (MovieUtility.logAnalytics(this)) AnalyticsUtility.getInstance(this).logScreenView("UserLibraryScreen");

            final Toolbar navBar = findViewById(R.id.toolbar);
            navBar.setTitle(getString(R.string.userLibraryScreenTitle));

            setSupportActionBar(navBar);
            // getSupportActionBar is non-null here because the toolbar was just installed as the
            // action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // When offline, setup stops here, so the bottom navigation and both lists are never
            // wired and only the offline layer's button responds.
            if (!checkNetwork()) return;

            boldFont = MovieUtility.getBoldFont(this);

            ((BottomNavigationView) findViewById(R.id.navigation)).setOnNavigationItemSelectedListener(this);

            renderLibrary();
        } catch (Throwable error) {
            onError(error);
        }
    }

    /**
     * Builds the movies grid and then the episodes grid the same way, and wires the two library
     * buttons in every case. An empty or null history gets a one-row placeholder adapter instead
     * of a grid.
     */
    private void renderLibrary() {
        final RecyclerView moviesWatchedList = findViewById(R.id.moviesWatchedList);
        moviesWatchedList.setItemAnimator(new DefaultItemAnimator());
        final WatchedVideoManager watchedVideoManager = new WatchedVideoManager(this);
        final List<WatchedVideo> watchedVideos = watchedVideoManager.getLast5WatchedMovies();

        if (watchedVideos != null && watchedVideos.size() > 0) {
            final MovieManager movieManager = new MovieManager(this);
            final List<Movie> movies = new ArrayList<>();

            // Each watched record is resolved to its movie by ID, keeping the order the manager
            // returned.
            for (final WatchedVideo watchedVideo : watchedVideos) movies.add(movieManager.getMovieFromID(watchedVideo.getMovieID()));

            // The adapter starts with this empty list, and the observer fills the same list
            // instance later, which is why onNext can add to movieAdapter.movies directly.
            final List<Movie> movies2 = new ArrayList<>();
            // Two columns, vertical scrolling, not reversed.
            moviesWatchedList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
            moviesWatchedList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in));
            moviesWatchedList.setAdapter(new MovieAdapter(movies2));

            final Observer<List<Movie>> movieObserver = new Observer<List<Movie>>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(List<Movie> movies) {
                    // The cast holds because this branch just installed a MovieAdapter on the
                    // list.
                    final MovieAdapter movieAdapter = (MovieAdapter) moviesWatchedList.getAdapter();

                    // Appends the batch to the adapter's list and refreshes the whole list, then
                    // replays the fade-in layout animation for the new rows.
                    movieAdapter.movies.addAll(movies);
                    movieAdapter.notifyDataSetChanged();

                    moviesWatchedList.scheduleLayoutAnimation();
                }

                @Override
                public void onError(Throwable t) {
                    UserLibraryScreen.this.onError(t);
                }

                @Override
                public void onComplete() {
                    // Refreshes once more when the stream ends, after the last batch has been
                    // added.
                    moviesWatchedList.getAdapter().notifyDataSetChanged();
                    moviesWatchedList.scheduleLayoutAnimation();
                }
            };

            // fromIterable emits each movie and buffer(5) groups them into lists of up to five.
            // With three movies onNext runs once with three; with seven it runs with five and then
            // two, followed by onComplete. Both schedulers are the main thread, so adapter changes
            // happen on the UI thread.
            Observable.fromIterable(movies).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(movieObserver);
        } else {
            // A linear layout is enough for the placeholder, which always shows a single row.
            moviesWatchedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            moviesWatchedList.setAdapter(new NoRecordsFoundAdapter(getString(R.string.noMoviesWatchedLabel)));
        }

        final RecyclerView episodesWatchedList = findViewById(R.id.episodesWatchedList);
        episodesWatchedList.setItemAnimator(new DefaultItemAnimator());
        // The same WatchedVideoManager instance serves the episode query.
        final List<WatchedVideo> watchedVideos2 = watchedVideoManager.getLast5WatchedEpisodes();

        if (watchedVideos2 != null && watchedVideos2.size() > 0) {
            final SeriesManager seriesManager = new SeriesManager(this);
            final List<Episode> episodes = new ArrayList<>();

            // Each record is resolved through its episode ID rather than its movie ID.
            for (final WatchedVideo watchedVideo : watchedVideos2) episodes.add(seriesManager.getEpisodeByID(watchedVideo.getEpisodeID()));

            episodesWatchedList.setLayoutManager(new GridLayoutManager(UserLibraryScreen.this, 2, GridLayoutManager.VERTICAL, false));
            episodesWatchedList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(UserLibraryScreen.this, R.anim.layout_animation_fade_in));
            // As with movies, this empty list is the one the observer appends to.
            List<Episode> episodes2 = new ArrayList<>();
            episodesWatchedList.setAdapter(new EpisodeAdapter(episodes2));

            final Observer<List<Episode>> episodeObserver = new Observer<List<Episode>>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(List<Episode> episodes) {
                    final EpisodeAdapter episodeAdapter = (EpisodeAdapter) episodesWatchedList.getAdapter();

                    // The cast holds because this branch just installed an EpisodeAdapter on the
                    // list.
                    episodeAdapter.episodes.addAll(episodes);
                    episodeAdapter.notifyDataSetChanged();

                    episodesWatchedList.scheduleLayoutAnimation();
                }

                @Override
                public void onError(Throwable t) {
                    UserLibraryScreen.this.onError(t);
                }

                @Override
                public void onComplete() {
                    episodesWatchedList.getAdapter().notifyDataSetChanged();
                    episodesWatchedList.scheduleLayoutAnimation();
                }
            };

            // Same batching as the movies stream: groups of up to five, delivered on the main
            // thread.
            Observable.fromIterable(episodes).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(episodeObserver);
        } else {
            episodesWatchedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            episodesWatchedList.setAdapter(new NoRecordsFoundAdapter(getString(R.string.noEpisodesWatchedLabel)));
        }

        // These buttons are wired whether or not either history had entries.
        findViewById(R.id.videosYouLikedButton).setOnClickListener(this);
        findViewById(R.id.videosYouDownloadedButton).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver comes from MovieUtility; it listens for connectivity broadcasts while the
        // screen is in the foreground.
        if (networkStateReceiver == null) {
            networkStateReceiver = MovieUtility.createOfflineDetectionReceiver(this);

            final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            registerReceiver(networkStateReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering and clearing the field lets the next onResume register a fresh receiver.
        if (networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }

    /**
     * Returns true when a connection is available and leaves the layers as they are. Otherwise it
     * shows the offline layer, hides the main scroll view, wires the button that opens downloaded
     * videos and returns false.
     */
    private boolean checkNetwork() {
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final NestedScrollView mainLayer = findViewById(R.id.mainLayer);

        if (!MovieUtility.isActiveConnectionAvailable(this)) {
            offlineModeLayer.setVisibility(View.VISIBLE);
            mainLayer.setVisibility(View.GONE);
            findViewById(R.id.viewDownloadedVideosButton).setOnClickListener(this);

            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        // R.id.root is the root view of each grid item, as set up in the two video adapters; any
        // other ID is ignored.
        final int viewID = view.getId();

        if (viewID == R.id.viewDownloadedVideosButton) onViewDownloadedVideos();
        else if (viewID == R.id.root) onVideoClicked(view);
        else if (viewID == R.id.videosYouLikedButton) onLikedVideosClicked();
        else if (viewID == R.id.videosYouDownloadedButton) onDownloadedVideosClicked();
    }

    private void onDownloadedVideosClicked() {
        final Intent downloadedScreen = new Intent(this, DownloadedScreen.class);

        // Calling overridePendingTransition with zero animations on both sides of startActivity
        // switches screens without the default animation.
        overridePendingTransition(0, 0);
        startActivity(downloadedScreen);
        overridePendingTransition(0, 0);
    }

    private void onLikedVideosClicked() {
        final Intent likedScreen = new Intent(this, LikedScreen.class);

        overridePendingTransition(0, 0);
        startActivity(likedScreen);
        overridePendingTransition(0, 0);
    }

    private void onVideoClicked(View view) {
        final Object tag = view.getTag();

        // The adapters tag each item root with its Movie or Episode; views without a tag, or with
        // another type, do nothing.
        if (tag == null) return;
        else if (tag instanceof Movie) {
            final Movie movie = (Movie) tag;
            // The details screen receives only the movie ID under the "movie" key.
            final Intent movieDetailsScreen = new Intent(this, MovieDetailsScreen.class).putExtra("movie", movie.getMovieID());

            overridePendingTransition(0, 0);
            startActivity(movieDetailsScreen);
            overridePendingTransition(0, 0);
        } else if (tag instanceof Episode) {
            final Episode episode = (Episode) tag;
            // Episodes need both the series ID and the episode ID, passed under "series" and
            // "series.episode".
            final Intent episodeDetailsScreen = new Intent(this, EpisodeDetailsScreen.class).putExtra("series", episode.getSeriesID()).putExtra("series.episode", episode.getEpisodeID());

            overridePendingTransition(0, 0);
            startActivity(episodeDetailsScreen);
            overridePendingTransition(0, 0);
        }
    }

    private void onViewDownloadedVideos() {
        final Intent downloadedScreen = new Intent(this, DownloadedScreen.class);

        overridePendingTransition(0, 0);
        startActivity(downloadedScreen);
        overridePendingTransition(0, 0);
    }

    /**
     * Up navigation closes this screen without an exit animation and reports the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        overridePendingTransition(0, 0);
        finish();

        return true;
    }

    /**
     * Logs the error to analytics when enabled and to the log. Both branches show the same generic
     * label, so the user never sees the raw message.
     */
    private void onError(Throwable error) {
        if (MovieUtility.logAnalytics(this)) AnalyticsUtility.getInstance(this).logError(error);

        LogUtil.e("Movies.UserLibraryScreen.onError", error.getMessage(), error);

        final String errorMessage = error.getMessage();

        if (errorMessage != null && !errorMessage.trim().isEmpty()) MovieUtility.showError(getString(R.string.genericErrorLabel), this);
        else MovieUtility.showError(getString(R.string.genericErrorLabel), this);
    }

    /**
     * Returning false tells the BottomNavigationView not to mark the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        final int itemID = menuItem.getItemId();

        if (itemID == R.id.dashboardNavigationMenu) onDashboardClicked();
        else if (itemID == R.id.moviesNavigationMenu) onMoviesClicked();
        else if (itemID == R.id.tvShowsNavigationMenu) onSeriesClicked();
        else if (itemID == R.id.searchNavigationMenu) onSearchClicked();

        return false;
    }

    private void onSearchClicked() {
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, VideoSearchScreen.class));
        overridePendingTransition(0, 0);
    }

    private void onSeriesClicked() {
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, SeriesScreen.class));
        overridePendingTransition(0, 0);
    }

    /**
     * Unlike the other tabs, the dashboard tab finishes this screen after starting LandingScreen,
     * so it is removed from the back stack.
     */
    private void onDashboardClicked() {
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, LandingScreen.class));
        finish();
        overridePendingTransition(0, 0);
    }

    private void onMoviesClicked() {
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, MoviesScreen.class));
        overridePendingTransition(0, 0);
    }

    /**
     * Grid adapter for episodes, reusing LandingScreen's VideoHolder and the dashboard item
     * layout. Its list is filled after construction by the episode observer in renderLibrary.
     */
    private class EpisodeAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {

        /**
         * Item width measured once and then shared by every later bind; it stays 0 until the first
         * item has been laid out.
         */
        private int width = 0;
        private List<Episode> episodes = null;

        private EpisodeAdapter(final List<Episode> episodes) {
            this.episodes = episodes;
        }

        @NonNull
        @Override
        public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int i) {
            final View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.dashboard_movie_item, recyclerView, false);

            return new LandingScreen.VideoHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull LandingScreen.VideoHolder videoHolder, int i) {
            final Episode episode = episodes.get(i);
            videoHolder.root.setTag(episode);
            // Tagging the root with the episode lets onVideoClicked open the right details screen.
            videoHolder.root.setOnClickListener(UserLibraryScreen.this);

            // The item width is only known after the first layout pass
            if (width <= 0) {
                final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so it runs once for this bind instead
                        // of on every later layout pass.
                        videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Once stored, this width makes later binds skip the listener and render
                        // right away.
                        width = videoHolder.root.getWidth();

                        MovieUtility.renderForStandardVideoHolder(episode, videoHolder, width, UserLibraryScreen.this);
                    }
                };

                videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            } else MovieUtility.renderForStandardVideoHolder(episode, videoHolder, width, UserLibraryScreen.this);
        }

        /**
         * Counts the backing list, which grows as the observer adds batches.
         */
        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }

    /**
     * Grid adapter for movies, matching EpisodeAdapter except for the item type; its list is
     * filled by the movie observer in renderLibrary.
     */
    private class MovieAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {

        /**
         * Starts at 0 and is set from the first laid-out item, then reused for all movie items.
         */
        private int width = 0;
        private List<Movie> movies = null;

        private MovieAdapter(final List<Movie> movies) {
            this.movies = movies;
        }

        @NonNull
        @Override
        public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int i) {
            final View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.dashboard_movie_item, recyclerView, false);

            return new LandingScreen.VideoHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull LandingScreen.VideoHolder videoHolder, int i) {
            final Movie movie = movies.get(i);
            // The Movie tag is what onVideoClicked reads to build the details intent.
            videoHolder.root.setTag(movie);
            videoHolder.root.setOnClickListener(UserLibraryScreen.this);

            // The item width is only known after the first layout pass
            if (width <= 0) {
                final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener before rendering keeps it from firing again on the
                        // next layout pass.
                        videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        width = videoHolder.root.getWidth();

                        MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width, UserLibraryScreen.this);
                    }
                };

                videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            } else MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width, UserLibraryScreen.this);
        }

        @Override
        public int getItemCount() {
            return movies.size();
        }
    }

    /**
     * Shows one row holding the label it was built with, used when a watched list is null or
     * empty.
     */
    private static class NoRecordsFoundAdapter extends RecyclerView.Adapter<NoRecordsFoundAdapter.NoRecordsFoundHolder> {

        private String label = null;

        private NoRecordsFoundAdapter(String label) {
            this.label = label;
        }

        @NonNull
        @Override
        public NoRecordsFoundHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int i) {
            final View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.no_records_found2, recyclerView, false);

            return new NoRecordsFoundHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull NoRecordsFoundHolder noRecordsFoundHolder, int i) {
            noRecordsFoundHolder.label.setText(label);
        }

        @Override
        public int getItemCount() {
            // Always exactly one row, whatever the label.
            return 1;
        }

        private static class NoRecordsFoundHolder extends RecyclerView.ViewHolder {

            private MaterialTextView label = null;

            private NoRecordsFoundHolder(View itemView) {
                super(itemView);

                // Looks up the text view once when the holder is created, so binding only sets its
                // text.
                label = itemView.findViewById(R.id.label);
            }
        }
    }
}
