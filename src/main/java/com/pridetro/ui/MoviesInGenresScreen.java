/*
 * Shows the movies of one genre as tabs, one per movie category, each tab a page of a ViewPager2
 * holding a two-column grid. initialize checks the connection, reads the required genre id from
 * the launching intent, sets the title and sort button, then calls renderList. The intent's extras
 * hold the screen's state: the search and sort handlers write "q" and "sort.option" there and call
 * renderList, which reads them back and rebuilds the tabs and pager from scratch. Each page is a
 * MoviesFragment that mixes banner-ad rows into its movies and loads them into its adapter in
 * batches of five. Clicks on movie items, the offline button and the sort button all come back to
 * this activity's onClick.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.pridetro.R;
import com.pridetro.entities.Movie;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.managers.MovieCategoryManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.MovieManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.NoRecordsFoundFragmentAdapter;
import com.pridetro.util.VideoSortingUtility;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Displays movies for a genre
 */
public class MoviesInGenresScreen extends BaseActivity implements SearchView.OnQueryTextListener,
        View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The dark theme is applied before setContentView so the layout is inflated with that
        // theme's attributes.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }

        setContentView(R.layout.movies_in_genres_screen);

        // Do the initialization
        MoviesInGenresScreen.this.initialize();
    }

    /**
     * Does initialization for this screen
     */
    @Override
    protected void initialize() {
        // Every failure from here on, including the missing-genre exception below, is caught and
        // sent to onError, which shows the error layer instead of the list.
        try {
            super.initialize();

            // Check network
            if (!MoviesInGenresScreen.this.checkNetwork()) {
                // When offline, checkNetwork has already shown the offline layer, so the screen
                // stays there and no title, sort button or list is set up.
                return;
            }

            // Extract the intent data
            Intent intent = this.getIntent();
            // The genre id has no usable default, so a launch without it fails here rather than
            // loading genre 0.
            if (!intent.hasExtra("movie.genre")) {
                throw new RuntimeException("Missing intent data: genre");
            }

            // Set the title from the genre name
            int genreID = intent.getIntExtra("movie.genre", 0);
            String genreName = (new MovieGenreManager(this)).getGenreFromID(genreID).getGenreName();

            ActionBar actionBar = this.getSupportActionBar();
            // The title is the genre name placed into a string resource and upper-cased with
            // Locale.US, so the casing does not depend on the device locale.
            actionBar.setTitle(this.getString(R.string.moviesInCategoryAndGenreLabel, genreName).toUpperCase(Locale.US));

            // Select the movies menu item
            this.bottomNavigationView.setSelectedItemId(R.id.moviesNavigationMenu);
            // The selection is set before the listener is attached, so marking the movies item
            // does not trigger the listener.
            this.bottomNavigationView.setOnNavigationItemSelectedListener(this);

            // Tint the icon
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, MovieUtility.isDarkThemeEnabled(this) ? R.color.white : R.color.black));
            MaterialButton sortButton = (MaterialButton) this.findViewById(R.id.sortButton);
            sortButton.setIconTint(colorStateList);
            sortButton.setOnClickListener(this);

            // Render list
            this.renderList();
        } catch (Throwable ex) {
            this.onError(ex);
        }
    }

    /**
     * Returns false when there is no active connection and leaves only the offline layer visible;
     * returns true without touching any layer otherwise.
     */
    private boolean checkNetwork() {
        final LinearLayout offlineModeLayer = (LinearLayout) this.findViewById(R.id.offlineModeLayer);
        LinearLayout errorModeLayer = (LinearLayout) this.findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = this.findViewById(R.id.loadingLayer);
        final LinearLayout containerLayer = this.findViewById(R.id.mainLayer);

        if (!MovieUtility.isActiveConnectionAvailable(this)) {
            offlineModeLayer.setVisibility(View.VISIBLE);
            errorModeLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            containerLayer.setVisibility(View.GONE);

            // Set click listener for the view downloaded videos button
            View viewDownloadedVideosButton = this.findViewById(R.id.viewDownloadedVideosButton);
            // The offline layer's button reports to this activity's onClick, which opens the
            // downloaded videos screen.
            viewDownloadedVideosButton.setOnClickListener(MoviesInGenresScreen.this);

            return false;
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.search_and_refresh_menu, menu);

        return true;
    }

    /**
     * Runs each time the menu is prepared, so the search view is collapsed to its icon and the
     * query listener attached on every preparation.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Attach search view listener
        MenuItem searchItem = menu.findItem(R.id.searchView);
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) searchItem.getActionView();
        searchView.setIconified(true);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    /**
     * The home button toggles the navigation drawer and refresh rebuilds the list with the current
     * intent extras; true is returned for every item, including ones not handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            if (!this.drawerLayout.isDrawerOpen(Gravity.START)) {
                // The drawer menu is refreshed for the login state just before opening, so it
                // reflects any sign-in since it was last shown.
                MovieUtility.updateNavigationMenuForLogin(this);
                this.drawerLayout.openDrawer(Gravity.START);
            } else {
                this.drawerLayout.closeDrawer(Gravity.START);
            }
        } else if (itemId == R.id.refreshMenu) {
            renderList();
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Movie item roots reach this branch because onBindViewHolder sets this activity as their
        // click listener and the Movie as their tag.
        if (id == R.id.root) {
            this.onMovieClicked(v);
        } else if (id == R.id.viewDownloadedVideosButton) {
            this.onViewDownloadedVideos();
        } else if (id == R.id.sortButton) {
            this.onSortList();
        }
    }

    private void onSortList() {
        // The dialog reports the index of the chosen option; the dialog is dismissed before the
        // list is rebuilt.
        VideoSortingUtility.showMovieListSortDialog(this, (currentDialog, index) -> {
            currentDialog.dismiss();

            // Apply the selected sort option and rerender the screen
            onSortSelectionChanged(index);
        });
    }

    private void onSortSelectionChanged(int index) {
        VideoSortOption videoSortOption = VideoSortingUtility.getMovieSortOption(index);
        // The choice is stored in the intent, where renderList reads "sort.option", so later
        // refreshes and searches keep this order.
        this.getIntent().putExtra("sort.option", videoSortOption);
        this.getIntent().putExtra("sort.index", index);

        // Rerender with the new sort order
        this.renderList();
    }

    private void onViewDownloadedVideos() {
        Intent intent = new Intent(this, DownloadedScreen.class);

        // Zero animations are set around startActivity so the new screen appears without a
        // transition.
        this.overridePendingTransition(0, 0);
        this.startActivity(intent);
        this.overridePendingTransition(0, 0);
    }

    private void onMovieClicked(View v) {
        // The tag is the Movie bound to this item in onBindViewHolder; only its id is passed on to
        // the details screen.
        Movie movie = (Movie) v.getTag();
        int movieId = movie.getMovieID();

        // Redirect
        Intent intent = new Intent(this, MovieDetailsScreen.class)
                .putExtra("movie", movieId);

        this.overridePendingTransition(0, 0);
        this.startActivity(intent);
        this.overridePendingTransition(0, 0);
    }

    public void onError(Throwable ex) {
        // The error is sent to analytics only when analytics logging is enabled, while the local
        // log always records it.
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(MoviesInGenresScreen.this).logError(ex);
        }

        LogUtil.e("Movies.MoviesInGenresScreen.onError", ex.getMessage(), ex);

        // Get references to layers
        final LinearLayout offlineModeLayer = (LinearLayout) this.findViewById(R.id.offlineModeLayer);
        LinearLayout errorModeLayer = (LinearLayout) this.findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = this.findViewById(R.id.loadingLayer);
        final LinearLayout mainLayer = this.findViewById(R.id.mainLayer);

        // Set visibility
        offlineModeLayer.setVisibility(View.GONE);
        // Only the error layer stays visible, so a failure during loading or rendering replaces
        // the list.
        errorModeLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.GONE);

        // Render the error
        String errorMessage = ex.getMessage();
        errorMessage = (errorMessage == null || errorMessage.trim().isEmpty()) ? ex.toString() : errorMessage;
        errorMessage = this.getString(R.string.genericErrorLabel);
        AppCompatTextView errorTextView = (AppCompatTextView) this.findViewById(R.id.errorLabel);
        errorTextView.setText(errorMessage);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting needs no work because every text change has already rebuilt the list;
        // returning true marks the event handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke stores the text in the intent and rebuilds every tab, so the query also
        // applies to later refreshes and sort changes.
        this.getIntent().putExtra("q", newText);
        this.renderList();

        return true;
    }

    /**
     * Rebuilds the tabs and pages from the intent's genre, query and sort option; it runs on first
     * load, refresh, each search change and each sort change.
     */
    private void renderList() {
        // Get references to layers
        final LinearLayout offlineModeLayer = (LinearLayout) this.findViewById(R.id.offlineModeLayer);
        LinearLayout errorModeLayer = (LinearLayout) this.findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = this.findViewById(R.id.loadingLayer);
        final LinearLayout mainLayer = this.findViewById(R.id.mainLayer);

        // Set visibility
        offlineModeLayer.setVisibility(View.GONE);
        errorModeLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        // The loading layer is hidden too, because the movie lookup below runs synchronously and
        // the result is shown directly.
        mainLayer.setVisibility(View.VISIBLE);

        // Get references to the tabs and the pager
        final TabLayout tabLayout = this.findViewById(R.id.tabLayout);
        final ViewPager2 viewPager = this.findViewById(R.id.viewPager);

        // Reset
        tabLayout.removeAllTabs();

        // Extract the intent data
        Intent intent = this.getIntent();
        int genreId = intent.getIntExtra("movie.genre", 0);
        // The query is null until the user has typed into the search view; it is passed to the
        // manager as it is.
        String query = intent.getStringExtra("q");

        // Get the sort option, falling back to the default
        VideoSortOption videoSortOption = (VideoSortOption) this.getIntent().getSerializableExtra("sort.option");
        // With no sort chosen yet, for example on first load, the default sort is used.
        videoSortOption = (videoSortOption == null) ? VideoSortOption.DEFAULT_SORT : videoSortOption;

        // Get the movies in this genre
        final List<MovieManager.MoviesForGenreModel> models = (new MovieManager(this)).getMoviesForGenre(genreId, query, videoSortOption);

        // Set pager
        if (models.size() > 0) {
            // Create tabs
            final MovieCategoryManager movieCategoryManager = new MovieCategoryManager(this);
            // One tab is added per category model, in the same order as the pages the adapter
            // creates, so tab and page positions match.
            for (MovieManager.MoviesForGenreModel m : models) {
                final TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(movieCategoryManager.getMovieCategoryFromID(m.categoryID).getCategoryName().toUpperCase(Locale.US));
                tabLayout.addTab(tab);
            }

            // Render page adapter (content) and set page transformer
            MoviesPagerAdapter adapter = new MoviesPagerAdapter(models);
            // A new adapter replaces the old one, so pages from an earlier render are not reused.
            viewPager.setAdapter(adapter);
            // The transformer puts a 2-pixel margin between neighbouring pages.
            viewPager.setPageTransformer(new MarginPageTransformer(2));

            // Name the tabs after the movie categories
            TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> {
                tab.setText(new MovieCategoryManager(this).getMovieCategoryFromID(models.get(position).categoryID).getCategoryName());
            };
            // After attach the mediator builds the tabs from the adapter, naming tab n after the
            // category of models.get(n), and keeps the selected tab and the current page in step.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
            tabLayoutMediator.attach();
        } else {
            // When no movies are found display a single page
            NoRecordsFoundFragmentAdapter adapter = new NoRecordsFoundFragmentAdapter("No movies found", this);
            viewPager.setAdapter(adapter);
            viewPager.setPageTransformer(new MarginPageTransformer(2));

            TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> {
                tab.setText("Search Results");
            };
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
            tabLayoutMediator.attach();
        }
    }

    /**
     * Class for movies pager adapter
     */
    private class MoviesPagerAdapter extends FragmentStateAdapter {
        /**
         * One entry per category tab; each entry's movies become one page.
         */
        private List<MovieManager.MoviesForGenreModel> models = null;

        private MoviesPagerAdapter(List<MovieManager.MoviesForGenreModel> models) {
            // Passing the activity ties the page fragments to its fragment manager and lifecycle.
            super(MoviesInGenresScreen.this);
            this.models = models;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Extract the movie category at this position
            MovieManager.MoviesForGenreModel m = this.models.get(position);
            MoviesFragment fragment = new MoviesFragment();
            // The fields are set directly on the new fragment, not through an arguments bundle, so
            // they exist only on this instance.
            fragment.movies = m.movies;
            fragment.parent = MoviesInGenresScreen.this;

            return fragment;
        }

        @Override
        public int getItemCount() {
            // The page count equals the number of category models, matching the tab count.
            return this.models.size();
        }
    }

    /**
     * Class for a movies fragment
     */
    public static class MoviesFragment extends Fragment {
        /**
         * Set by the pager adapter when the fragment is created; the parent is set again when the
         * view is created.
         */
        private MoviesInGenresScreen parent = null;
        private List<Movie> movies = null;

        // Retained, so the fields set by the pager adapter survive the activity's recreation.
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A retained fragment instance keeps its movies list when the activity is recreated;
            // parent is updated in onViewCreated.
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The inflated layout holds the RecyclerView with id listView that onViewCreated sets
            // up.
            return inflater.inflate(R.layout.movies_list_item, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            // Any failure while building the list shows a toast here; it does not reach the
            // activity's onError.
            try {
                // After a recreation the parent is the new activity.
                parent = (MoviesInGenresScreen) requireActivity();
                // Combine the videos and banner ads to display
                final int totalMovies = this.movies.size();
                final List<MovieInGenreModel> models = new ArrayList<>();
                // j is always i + 1, the one-based count of movies added so far.
                for (int i = 0, j = 1; i < totalMovies; i++, j++) {
                    Movie movie = this.movies.get(i);

                    MovieInGenreModel model = new MovieInGenreModel();
                    model.viewType = MovieInGenreModel.VIEW_TYPE_MOVIE;
                    model.movie = movie;
                    models.add(model);

                    // With more than four movies an ad row follows every fourth movie; for 10
                    // movies ads come after movies 4 and 8, giving 12 rows.
                    if ((j > 1) && (totalMovies > 4) && (j % 4 == 0)) {
                        model = new MovieInGenreModel();
                        model.viewType = MovieInGenreModel.VIEW_TYPE_AD;
                        models.add(model);
                    }
                }

                // Add last ad
                if (totalMovies <= 4) {
                    MovieInGenreModel model = new MovieInGenreModel();
                    model.viewType = MovieInGenreModel.VIEW_TYPE_AD;
                    models.add(model);
                }

                // Make sure that there is a parent
                if (this.parent == null) {
                    this.parent = (MoviesInGenresScreen) this.requireActivity();
                }

                // Set up the list view
                final RecyclerView listView = view.findViewById(R.id.listView);
                listView.setItemAnimator(new DefaultItemAnimator());
                // The fade-in layout animation runs when scheduleLayoutAnimation is called after
                // each batch and at the end.
                listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.parent, R.anim.layout_animation_fade_in));

                // Set layout manager. Ads span the full row
                final GridLayoutManager layoutManager = new GridLayoutManager(this.parent, 2, RecyclerView.VERTICAL, false);
                // With two spans, movies sit two per row and each ad fills a whole row.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The lookup reads the full models list while the adapter's list fills in
                        // batches; batches are appended in order, so every adapter position points
                        // to the same entry in both lists.
                        return (models.get(position).viewType != MovieInGenreModel.VIEW_TYPE_AD) ? 1 : 2;
                    }
                });
                listView.setLayoutManager(layoutManager);

                // Start with an empty adapter; items are added in batches
                final List<MovieInGenreModel> movieList = new ArrayList<>();
                // The adapter starts empty and its list is filled by the observer below.
                MovieAdapter adapter = new MovieAdapter(movieList);
                listView.setAdapter(adapter);

                // This observer receives the items in order as lists of up to five; 12 rows arrive
                // as batches of 5, 5 and 2.
                Observer<List<MovieInGenreModel>> observer = new Observer<List<MovieInGenreModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MovieInGenreModel> ms) {
                        MovieAdapter adapter = (MovieAdapter) listView.getAdapter();
                        // Batches are appended to the adapter's own list without an item
                        // notification; the adapter is told of the changes once, in onComplete.
                        adapter.models.addAll(ms);
                        listView.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // A stream error goes to the activity, which replaces the whole screen
                        // with the error layer.
                        parent.onError(ex);
                    }

                    @Override
                    public void onComplete() {
                        // One full refresh after the last batch lets the RecyclerView show every
                        // appended item.
                        listView.getAdapter().notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }
                };

                // Send list in batches
                Observable.fromIterable(models)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .buffer(5)
                        .subscribe(observer);

            } catch (Throwable ex) {
                Toast.makeText(this.requireContext(), "Temporary problems rendering screen. Try again after few seconds.", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Binds movie rows and banner-ad rows from the same list, choosing the holder and layout
         * by each entry's view type.
         */
        private class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private List<MovieInGenreModel> models;
            /**
             * Width of a movie item, measured on the first layout and then reused; zero means not
             * measured yet.
             */
            private int width = 0;

            private MovieAdapter(List<MovieInGenreModel> models) {
                this.models = models;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder viewHolder;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                // Only VIEW_TYPE_MOVIE gets a movie layout; any other view type, including the
                // default 0, is treated as an ad.
                if (viewType == MovieInGenreModel.VIEW_TYPE_MOVIE) {
                    View view = inflater.inflate(R.layout.dashboard_movie_item, parent, false);
                    viewHolder = new LandingScreen.VideoHolder(view);
                } else {
                    View view = inflater.inflate(R.layout.list_banner_ad_view, parent, false);
                    viewHolder = new LandingScreen.ListViewBannerAdHolder(view);
                }

                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Rows are rendered by type: movies with their measured width, ads through the
                // banner helper.
                MovieInGenreModel model = this.models.get(position);
                int viewType = model.viewType;

                if (viewType == MovieInGenreModel.VIEW_TYPE_MOVIE) {
                    // Update the view
                    final Movie movie = model.movie;
                    final LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) holder;

                    // Set the tags and click listeners
                    videoHolder.root.setTag(movie);
                    // The activity handles the click and reads the Movie from the tag set just
                    // above.
                    videoHolder.root.setOnClickListener(((MoviesFragment) MoviesFragment.this).parent);

                    // Compute the width of the holder once and cache it
                    if (this.width <= 0) {
                        // A view has no width until it is laid out, so rendering waits for the
                        // first layout; until width is set, each movie bound adds its own one-shot
                        // listener.
                        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself first, so it runs only once even
                                // though layout passes repeat.
                                videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                MovieAdapter.this.width = videoHolder.root.getWidth();

                                MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width, ((MoviesFragment) MoviesFragment.this).parent);
                            }
                        };

                        videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                    } else {
                        // Use the cached width for other items
                        MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width, ((MoviesFragment) MoviesFragment.this).parent);
                    }
                } else if (viewType == MovieInGenreModel.VIEW_TYPE_AD) {
                    // Render the banner ad
                    LandingScreen.ListViewBannerAdHolder adViewHolder = (LandingScreen.ListViewBannerAdHolder) holder;
                    // Ad rows hold no movie; the banner is rendered into the holder's custom ad
                    // view.
                    MovieUtility.renderCustomBannerAd(adViewHolder.customAdView);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // The view type comes from the model, so onCreateViewHolder inflates the matching
                // layout.
                return this.models.get(position).viewType;
            }

            @Override
            public int getItemCount() {
                return this.models.size();
            }
        }

        /**
         * Class for a movie in genre model
         */
        private static class MovieInGenreModel {
            /**
             * Values 1 and 2 serve both as getItemViewType results and as the span-lookup check; 0
             * is left for an unset model.
             */
            private static final int VIEW_TYPE_MOVIE = 1;
            private static final int VIEW_TYPE_AD = 2;

            /**
             * Set by onViewCreated to VIEW_TYPE_MOVIE or VIEW_TYPE_AD; movie stays null for ad
             * rows.
             */
            private int viewType = 0;
            private Movie movie = null;
        }
    }
}
