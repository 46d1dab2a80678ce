/*
 * Shows a two-column grid of movies read from the local Realm store, filtered by the category and
 * genre spinners and sorted by an option kept in the activity's own Intent extras. On start,
 * initialize fills both spinners and checks the network. When online and fewer movies are stored
 * than the MAX_MOVIES config value, it asks AppSession for "popular-movies" with this activity as
 * listener. The session callbacks then drive the screen: onCallInitialized shows the loading
 * layer, onResponse parses the reply on a worker thread, saves the movies and calls
 * renderMovieList, and onError shows the error layer. renderMovieList, onError, onCallInitialized
 * and checkNetwork each switch the same shared layers between visible and gone.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.MovieGenre;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.managers.MovieCategoryManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.MovieManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSession;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.VideoSortingUtility;
import com.pridetro.util.MovieConstants;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One instance serves as click handler, session listener, spinner listener and search listener, so
 * each callback below tells its sources apart by view id or not at all.
 */
public class MoviesScreen extends BaseActivity implements View.OnClickListener,
        AppSessionEventListener, AdapterView.OnItemSelectedListener,
        SearchView.OnQueryTextListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView, so the inflated layout picks up the dark
        // styles.
        if(MovieUtility.isDarkThemeEnabled(MoviesScreen.this)){
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.movies_screen);
        initialize();
    }

    @Override
    protected void initialize() {
        super.initialize();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Movies");
        bottomNavigationView.setSelectedItemId(R.id.moviesNavigationMenu);
        // The listener is this activity, so navigation item callbacks must be handled here or in
        // BaseActivity.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        MovieCategoryManager categoryManager = new MovieCategoryManager(this);
        // The category list is read from local storage before any network check, so the spinner is
        // filled even in offline mode.
        final List<MovieCategory> categories = categoryManager.getMovieCategories(null);

        final AppCompatSpinner categoriesField = findViewById(R.id.categoriesField);
        categoriesField.setAdapter(new CategoryAdapter(categories));
        categoriesField.setOnItemSelectedListener(this);
        // Selecting the first entry gives both filters a starting value. Any selection the spinner
        // reports reaches onItemSelected, which re-renders the list from stored data when online.
        categoriesField.setSelection(0, true);

        MovieGenreManager genreManager = new MovieGenreManager(this);
        List<MovieGenre> genres = genreManager.getGenresList(null);
        AppCompatSpinner genresField = findViewById(R.id.genresField);
        genresField.setAdapter(new GenreAdapter(genres));
        genresField.setOnItemSelectedListener(this);
        // The genre spinner is set up the same way, so both filters hold a selection before the
        // list is rendered.
        genresField.setSelection(0, true);

        // Offline, checkNetwork has already swapped in the offline layer, so no fetch is made and
        // the sort button is never wired.
        if (checkNetwork() == false) {
            return;
        }

        ConstraintLayout contentLayout = findViewById(R.id.contentLayout);
        contentLayout.setVisibility(View.VISIBLE);

        // The Realm instance is opened only to count stored movies and is closed at once. With 40
        // stored and MAX_MOVIES 50 a fetch is made. With 50 or more none is made, and the list
        // comes only from what the spinner selections render.
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(Movie.class).count();
        realm.close();
        if (count < MovieUtility.getIntConfig("MAX_MOVIES")) {
            fetchPopularMovies();
        }
        LogUtil.d("MAX_MOVIES", "MAX" + MovieUtility.getIntConfig("MAX_MOVIES"));
        // The tint is white under the dark theme and black otherwise, so the sort icon stays
        // visible on either background.
        final int playDrawableTintColor = ContextCompat.getColor(this,
                MovieUtility.isDarkThemeEnabled(this) ? R.color.white : R.color.black);
        ColorStateList playVideoButtonColorStateList = ColorStateList.valueOf(playDrawableTintColor);
        MaterialButton sortButton = findViewById(R.id.sortButton);
        sortButton.setIconTint(playVideoButtonColorStateList);
        sortButton.setOnClickListener(this);
    }

    /**
     * Counts the stored movies for categoryID 1, 2 and 3 in three separate queries and sends them
     * with the token from the "gcm.key" preference (an empty string if unset). The call is made
     * with this activity as listener, so the reply arrives at onCallInitialized, onResponse or
     * onError. It is called from initialize behind the MAX_MOVIES check and from the refresh menu
     * without that check.
     */
    private void fetchPopularMovies() {
        Realm realm = Realm.getDefaultInstance();
        long countBollymovies = realm.where(Movie.class).equalTo("categoryID", 1).count();
        long countHollymovies = realm.where(Movie.class).equalTo("categoryID", 2).count();
        long countDHollymovies = realm.where(Movie.class).equalTo("categoryID", 3).count();
        realm.close();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MoviesScreen.this);
        String FCMToken = preferences.getString("gcm.key", "");


        ApiParameters params = new ApiParameters("gcm", FCMToken);
        MoviesApplication app = (MoviesApplication) getApplication();
        AppSession appSession = app.getAppSession();
        // put returns an ApiParameters, so the chain's result is assigned back to params.
        params = params.put("countBollymovies", countBollymovies).put("countHollymovies", countHollymovies).put("countDHollymovies", countDHollymovies);
        LogUtil.d("Moviecounts","Counts"+ countBollymovies+countHollymovies+countDHollymovies );
        appSession.serviceCall("popular-movies", params, this);
    }

    /**
     * Only the offline case changes anything. When a connection is available no visibility is
     * touched and true is returned. Offline, the other layers are hidden and the downloaded-videos
     * button is hooked up, so that is the one action left on screen.
     */
    private boolean checkNetwork() {
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout filterLayer = findViewById(R.id.filterLayer);
        ConstraintLayout contentLayout = findViewById(R.id.contentLayout);
        if (!MovieUtility.isActiveConnectionAvailable(this)) {
            offlineModeLayer.setVisibility(View.VISIBLE);
            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            filterLayer.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);

            findViewById(R.id.viewDownloadedVideosButton).setOnClickListener(this);
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_and_refresh_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search view is collapsed and its listener bound again each time the menu is
        // prepared, so it reopens in its icon state.
        SearchView searchView = (SearchView) menu.findItem(R.id.searchView).getActionView();
        searchView.setIconified(true);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // The navigation menu is refreshed for the login state only when the drawer is about
            // to open, not when it closes.
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        } else if(id == R.id.refreshMenu) {
            // Refresh bypasses both the network check and the MAX_MOVIES limit that initialize
            // applies.
            fetchPopularMovies();
        }
        // Every item is reported as handled, including ids not matched above.
        return true;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Grid items are matched by the id root. The view's tag must hold a Movie, because
        // onMovieClicked casts it without checking.
        if (id == R.id.root) {
            onMovieClicked(view);
        } else if (id == R.id.viewDownloadedVideosButton) {
            onViewDownloadedVideos();
        } else if(id == R.id.sortButton) {
            onSortList();
        }
    }

    private void onSortList() {
        // The dialog is dismissed before the chosen index is applied, so the list renders with the
        // dialog already closed.
        VideoSortingUtility.showMovieListSortDialog(this, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            onSortSelectionChanged(i);
        });
    }

    /**
     * The option is written into this activity's own Intent, where renderMovieList reads
     * "sort.option". Later re-renders from the spinners therefore keep the chosen order.
     * "sort.index" is stored as well but not read in this class.
     */
    private void onSortSelectionChanged(int selectedIndex) {

        VideoSortOption option = VideoSortingUtility.getMovieSortOption(selectedIndex);
        Intent intent = getIntent();
        intent.putExtra("sort.option", option);
        intent.putExtra("sort.index", selectedIndex);
        renderMovieList();
    }

    private void onMovieClicked(final View view) {
        final Movie movie = (Movie) view.getTag();
        Intent intent = new Intent(this,
                MovieDetailsScreen.class)
                .putExtra("movie", movie.getMovieID());
        // Calling overridePendingTransition(0, 0) before and after startActivity suppresses the
        // window animation for this switch.
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void onViewDownloadedVideos() {
        Intent intent = new Intent(this, DownloadedScreen.class);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_LOGIN with RESULT_OK, or REQUEST_PREFERENCES with any result, replaces this
        // screen with a fresh instance. Finishing first and starting again rebuilds all state from
        // scratch.
        if (requestCode == MovieConstants.IntentConstants.REQUEST_LOGIN && resultCode == RESULT_OK) {
            overridePendingTransition(0, 0);
            finish();
            startActivity(new Intent(this, MoviesScreen.class));
            overridePendingTransition(0, 0);
        } else if (requestCode == MovieConstants.IntentConstants.REQUEST_PREFERENCES) {
            overridePendingTransition(0, 0);
            finish();
            startActivity(new Intent(this, MoviesScreen.class));
            overridePendingTransition(0, 0);
        }
        // The base class still receives every result, including those that have just finished this
        // activity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(byte[] responseBytes) {
        try {
            if (responseBytes == null || responseBytes.length == 0) {
                // runOnUiThread makes the toast and finish run on the main thread, whichever
                // thread delivered the response.
                runOnUiThread(() -> {
                    final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
                    final Exception e = new Exception("response is null or empty");
                    analyticsUtility.logError(e);
                    Toast.makeText(this,
                            "Unable to fetch movies list. Please try again after some time",
                            Toast.LENGTH_LONG).show();
                    finish();
                });

                return;
            }
            // The bytes are decoded with the platform default charset, and trimming lets a
            // whitespace-only body fall into the empty case below.
            String json = new String(responseBytes).trim();
            LogUtil.d("Movies.MoviesScreen.onResponse", "Got response: " + json);
            if (json.isEmpty()) {
                runOnUiThread(() -> {
                    final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
                    final Exception e = new Exception("json is empty");
                    analyticsUtility.logError(e);
                    Toast.makeText(this,
                            "Unable to fetch movies list. Please try again after some time",
                            Toast.LENGTH_LONG).show();
                    finish();
                });

                return;
            }
            // Parsing runs on its own thread, and parseMovieResponse posts every UI change back
            // with runOnUiThread.
            Thread thread = new Thread(() -> parseMovieResponse(json));
            thread.start();
        } catch (final Throwable e) {
            onError(e);
        }
    }

    /**
     * The checks run in order. An "error" object throws with its msg, or "Unspecified error" if
     * the msg is blank, and the catch turns that into the error layer. A status other than OK, or
     * an empty or missing movies list, shows a toast and finishes. Otherwise each map becomes a
     * Movie, and saving plus rendering happen on the main thread.
     */
    private void parseMovieResponse(final String json) {
        try {
            LogUtil.d("Movies.MoviesScreen.parseMovieResponse", "Got response: " + json);
            final Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            // Parsing into LinkedTreeMap makes Gson return nested objects as LinkedTreeMap and
            // arrays as lists, which is what the casts below rely on. A different shape throws
            // ClassCastException, and the catch routes that to onError.
            LinkedTreeMap node = gson.fromJson(json, LinkedTreeMap.class);
            @SuppressWarnings("unchecked") final LinkedTreeMap errorMap =
                    (LinkedTreeMap) node.get("error");
            if (errorMap != null) {
                String message = (String) errorMap.get("msg");
                if (message == null || message.trim().isEmpty()) {
                    message = "Unspecified error";
                }
                throw new RuntimeException(message);
            }
            String status = (String) node.get("status");
            // The comparison trims and ignores case, so " ok " passes while "FAILED" or a missing
            // status ends the screen.
            if (status == null || !status.trim().equalsIgnoreCase("OK")) {
                runOnUiThread(() -> {
                    final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
                    final Exception e = new Exception("status is " + status);
                    analyticsUtility.logError(e);
                    Toast.makeText(this,
                            "Unable to fetch movies list. Please try again after some time",
                            Toast.LENGTH_LONG).show();
                    finish();
                });
                return;
            }
            @SuppressWarnings("unchecked") final List<LinkedTreeMap> list = (List<LinkedTreeMap>) node.get("movies");
            if (list == null || list.size() == 0) {
                runOnUiThread(() -> {
                    final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
                    final Exception e = new Exception("status is " + status);
                    analyticsUtility.logError(e);
                    Toast.makeText(this,
                            "Unable to fetch movies list. Please try again after some time",
                            Toast.LENGTH_LONG).show();
                    finish();
                });
                return;
            }
            List<Movie> movies = new ArrayList<>();
            for (LinkedTreeMap map : list) {
                Movie movie = MovieManager.createMovieStructureFromJSONNode(map);
                movies.add(movie);
            }
            // Saving and rendering run together on the main thread, so the grid is rebuilt from
            // stored data only after the new movies are in.
            runOnUiThread(() -> {
                MovieManager movieManager = new MovieManager(this);
                movieManager.saveMovieList(movies);
                renderMovieList();
            });
        } catch (final Throwable e) {
            // Any failure while parsing, including the thrown "error" message, reaches onError on
            // the main thread.
            runOnUiThread(() -> onError(e));
        }
    }

    @SuppressWarnings("CodeBlock2Expr")
    private void renderMovieList() {
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        RecyclerView listView = findViewById(R.id.listView);
        LinearLayout filterLayer = findViewById(R.id.filterLayer);
        ConstraintLayout contentLayout = findViewById(R.id.contentLayout);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        filterLayer.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        AppCompatSpinner categoriesField = findViewById(R.id.categoriesField);
        // Both spinners need a selected item here: with no selection the item is null and the ID
        // lookup fails.
        MovieCategory category = (MovieCategory) categoriesField.getItemAtPosition(categoriesField.getSelectedItemPosition());
        int categoryID = category.getCategoryID();
        AppCompatSpinner genresField = findViewById(R.id.genresField);
        MovieGenre genre = (MovieGenre) genresField.getItemAtPosition(genresField.getSelectedItemPosition());
        int genreID = genre.getGenreID();
        listView.setHasFixedSize(true);
        VideoSortOption sortOption = (VideoSortOption) getIntent().getSerializableExtra("sort.option");
        if (sortOption == null) {
            sortOption = VideoSortOption.DEFAULT_SORT;
        }
        MovieManager manager = new MovieManager(this);
        final List<MovieManager.MoviesListModel> models = manager.getMoviesForCategoryAndGenre(categoryID, genreID, sortOption);
        MaterialTextView noRecordsView = findViewById(R.id.noRecordsFoundView);
        noRecordsView.setVisibility(View.GONE);
        if (models == null || models.size() == 0) {
            noRecordsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            // Each render builds a new adapter, so rows from an earlier render are dropped rather
            // than merged.
            final MovieAdapter movieAdapter = new MovieAdapter(Collections.emptyList());
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in));
            // The grid has two columns. The span lookup indexes the captured models list, and its
            // positions line up with the adapter because batches are appended in the same order as
            // models.
            GridLayoutManager layoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // banner ad rows take the full width of the grid
                    int spanSize = models.get(position).viewType == 1 ? 2:1 ;
                    return spanSize;
                }
            });
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(movieAdapter);
            // onNext appends each batch on the main thread. onComplete runs one more refresh and
            // layout animation. onError hands the failure to the activity's error screen.
            final Observer<List<MovieManager.MoviesListModel>> observer = new Observer<List<MovieManager.MoviesListModel>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<MovieManager.MoviesListModel> moviesListModels) {
                    runOnUiThread(() -> {
                        movieAdapter.models.addAll(moviesListModels);
                        movieAdapter.notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    });
                }

                @Override
                public void onError(Throwable e) {
                    MoviesScreen.this.onError(e);
                }

                @Override
                public void onComplete() {
                    runOnUiThread(() -> {
                        movieAdapter.notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    });
                }
            };
            // items are added in batches so the list fills in progressively
            Observable.fromIterable(models)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread())
                    .buffer(100, TimeUnit.MILLISECONDS, 5)
                    .subscribe(observer);
        }
    }

    /**
     * Sends the error to analytics only when MovieUtility.logAnalytics allows it, and always
     * writes it to the log. It then hides every layer except the error layer.
     */
    @Override
    public void onError(final Throwable e) {
        if (MovieUtility.logAnalytics(this)) {
            final AnalyticsUtility analyticsUtility = AnalyticsUtility.getInstance(this);
            analyticsUtility.logError(e);
        }
        LogUtil.e("Movies.MoviesScreen.onError", e.getMessage(), e);
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout filterLayer = findViewById(R.id.filterLayer);
        ConstraintLayout contentLayout = findViewById(R.id.contentLayout);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        filterLayer.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        String message = e.getMessage();
        if (message == null || message.trim().isEmpty()) {
            message = e.toString();
        }
        AppCompatTextView errorLabel = findViewById(R.id.errorLabel);
        // The label always shows the generic string resource, whatever the exception says.
        errorLabel.setText(getString(R.string.genericErrorLabel));
    }

    @Override
    public void onCallInitialized() {
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout filterLayer = findViewById(R.id.filterLayer);
        ConstraintLayout contentLayout = findViewById(R.id.contentLayout);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        filterLayer.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Rows with viewType 1 use the banner ad layout and holder. Every other view type uses the
     * movie item layout and holder. Both holder classes come from LandingScreen.
     */
    private class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MovieManager.MoviesListModel> models = null;
        /**
         * Zero means the item width is not yet measured. After the first layout pass, the width of
         * the first measured item is reused for every later bind.
         */
        private int width = 0;

        private MovieAdapter(List<MovieManager.MoviesListModel> models) {
            this.models = new ArrayList<>();
            this.models.addAll(models);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) {
                View view = inflater.inflate(R.layout.list_banner_ad_view,
                        parent, false);
                holder = new LandingScreen.ListViewBannerAdHolder(view);
            } else {
                View view = inflater.inflate(R.layout.dashboard_movie_item,
                        parent, false);
                holder = new LandingScreen.VideoHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MovieManager.MoviesListModel model = this.models.get(position);
            if (model.viewType == 1) {
                MovieUtility.renderCustomBannerAd(((LandingScreen.ListViewBannerAdHolder) holder).customAdView);
            } else {
                final Movie movie = model.movie;
                final LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) holder;
                // Until a width is known, rendering waits for a global layout pass. The listener
                // removes itself, so it fires once per registration. Several binds before the
                // first layout each register their own listener.
                if (this.width <= 0) {
                    // wait for the first layout pass to learn the item width
                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = videoHolder.root.getWidth();
                            MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width,
                                    MoviesScreen.this);
                        }
                    };
                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                } else {
                    MovieUtility.renderForStandardVideoHolder(movie, videoHolder, this.width,
                            MoviesScreen.this);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is read from the model, so onCreateViewHolder picks the banner or
            // movie layout for that position.
            return this.models.get(position).viewType;
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    }

    /**
     * Backs the category spinner. The drop-down rows use the same view as the closed spinner, so
     * both show the name at 12.5sp.
     */
    private class CategoryAdapter extends ArrayAdapter<MovieCategory> {

        private List<MovieCategory> categories = null;

        private CategoryAdapter(List<MovieCategory> movieCategories) {
            super(MoviesScreen.this, R.layout.popular_screen_filter_item,
                    R.id.stringItem, movieCategories);
            // The same list is kept for getCount and getView, so the spinner reads the list it was
            // built with.
            this.categories = movieCategories;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public int getCount() {
            return this.categories.size();
        }

        @Override
        public View getDropDownView(int position, View v, ViewGroup parent) {
            return getView(position, v, parent);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // A recycled view is reused as is, and only its text and size are set again.
            if (v == null) {
                LayoutInflater li = LayoutInflater.from(parent.getContext());
                v = li.inflate(R.layout.popular_screen_filter_item, parent, false);
            }
            MovieCategory category = categories.get(position);
            MaterialTextView option = v.findViewById(R.id.stringItem);
            option.setText(category.getCategoryName());
            option.setTextSize(12.5f);
            return v;
        }
    }

    /**
     * Backs the genre spinner the same way CategoryAdapter backs the category spinner, showing
     * genre names instead.
     */
    private class GenreAdapter extends ArrayAdapter<MovieGenre> {

        private List<MovieGenre> genres = null;

        private GenreAdapter(List<MovieGenre> movieGenres) {
            super(MoviesScreen.this, R.layout.popular_screen_filter_item,
                    R.id.stringItem, movieGenres);
            this.genres = movieGenres;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public int getCount() {
            return this.genres.size();
        }

        @Override
        public View getDropDownView(int position, View v, ViewGroup parent) {
            return getView(position, v, parent);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if (v == null) {
                LayoutInflater li = LayoutInflater.from(parent.getContext());
                v = li.inflate(R.layout.popular_screen_filter_item, parent, false);
            }
            MovieGenre genre = genres.get(position);
            MaterialTextView option = v.findViewById(R.id.stringItem);
            option.setText(genre.getGenreName());
            option.setTextSize(12.5f);
            return v;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (!MovieUtility.isActiveConnectionAvailable(this)) {
            return;
        }
        renderMovieList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        Intent intent = new Intent(this, VideoSearchScreen.class)
                .putExtra("q", query);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String nextText) {
        return true;
    }
}
