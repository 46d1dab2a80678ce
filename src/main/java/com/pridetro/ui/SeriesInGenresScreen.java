/*
 * Shows the TV series of one genre as a tabbed pager, with one tab per category returned for that
 * genre. The activity reads the genre id, search text and sort option from its own launch intent,
 * and it writes the search text and sort choices back into that intent. renderList then rebuilds
 * the tabs and pages from those extras. Each page is a SeriesFragment that lays its series out in
 * a two-column grid, with full-width banner ads mixed in. The offline, error, loading and main
 * layers are switched so that only one of them is visible at a time.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.pridetro.R;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.managers.MovieCategoryManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.SeriesManager;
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

public class SeriesInGenresScreen extends BaseActivity   implements View.OnClickListener, SearchView.OnQueryTextListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView, so that the layout is inflated with the
        // dark styles.
        if(MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.series_in_genres_screen);

        initialize();
    }

    @Override
    protected void initialize()
    {
        try
        {
            super.initialize();

            //TO CHECK IF THE DEVICE DATA OR WIFI IS NOT ENABLED! IF NEITHER, THEN SHOW THE OFFINE MODE SCREEN
            if(!checkNetwork()) { return; }

            // The launch intent doubles as this screen's state store: genre, search query and sort
            // option are all read from it on every render.
            Intent data = getIntent();

            //AN INT IS REQUIRED...
            if(!data.hasExtra("movie.genre")) { throw new RuntimeException("Missing intent data: genre"); }

            int genreID = data.getIntExtra("movie.genre", 0);
            MovieGenreManager mgm = new MovieGenreManager(this);
            String genreName = mgm.getGenreFromID(genreID).getGenreName();

            getSupportActionBar().setTitle(getString(R.string.seriesInCategoryAndGenreLabel, genreName).toUpperCase(Locale.US));

            bottomNavigationView.setSelectedItemId(R.id.tvShowsNavigationMenu);

            // This listener is set only after the tab item has been selected, so the selection
            // above is made before this activity's own listener is attached.
            bottomNavigationView.setOnNavigationItemSelectedListener(this);

            // SETTING THE SORT ICON
            int color = MovieUtility.isDarkThemeEnabled(this)? R.color.white : R.color.black;
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, color));
            MaterialButton sortButton = findViewById(R.id.sortButton);
            sortButton.setIconTint(colorStateList);
            sortButton.setOnClickListener(this);

            renderList();

        }
        catch(Throwable t) { onError(t); }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.search_and_refresh_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // This runs each time the menu is prepared, so the search view is collapsed again and this
        // activity is re-registered as its query listener.
        MenuItem searchMenuItem = menu.findItem(R.id.searchView);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setIconified(true);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The home button toggles the navigation drawer. Before opening it, the navigation menu is
        // updated for the current login state.
        if(id == android.R.id.home) {
            if(!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);
            }
            else { drawerLayout.closeDrawer(GravityCompat.START); }
        }
        else if(id == R.id.refreshMenu) { renderList(); }

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Passing zero for both animations makes the screen close without a transition.
        overridePendingTransition(0, 0);
        finish();
        return true;
    }

    /**
     * Returns false and shows only the offline layer when no active connection is available. The
     * downloaded-videos button gets its click listener only in that case.
     */
    private boolean checkNetwork()
    {
        //GETTING GUI ELEMENTS...
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);

        //TO CHECK IF THE DEVICE DATA OR WIFI IS NOT ENABLED! IF NEITHER, THEN SHOW THE OFFINE MODE SCREEN
        if(!MovieUtility.isActiveConnectionAvailable(this))
        {
            offlineModeLayer.setVisibility(View.VISIBLE);

            errorLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            mainLayer.setVisibility(View.GONE);

            findViewById(R.id.viewDownloadedVideosButton).setOnClickListener(this);

            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view)
    {
        // One handler serves three sources. The grid item roots carry id root, while the other two
        // ids are the offline-mode button and the sort button.
        int viewID = view.getId();

        if(viewID == R.id.root) { onSeriesClicked(view); }
        else if(viewID == R.id.viewDownloadedVideosButton) { onViewDownloadedVideos(); }
        else if(viewID == R.id.sortButton) { onSortList(); }
    }

    private void onSortList()
    {
        // The dialog is dismissed before the new sort index is applied, so the list rebuild
        // happens with the dialog already closed.
        VideoSortingUtility.showSeriesListSortDialog(this, (dialog, selectedIndex) -> {
            dialog.dismiss();
            onSortSelectionChanged(selectedIndex);
        });
    }

    private void onSortSelectionChanged(int selectedIndex)
    {
        VideoSortOption option = VideoSortingUtility.getSeriesSortOption(selectedIndex);

        //SETTING THE NEW SORT OPTION TO LIST SCREEN INTENT
        getIntent().putExtra("sort.option", option);
        getIntent().putExtra("sort.index", selectedIndex);

        //AND FINALLY, REFRESHING THE LIST...
        renderList();
    }

    private void onViewDownloadedVideos()
    {
        Intent intent = new Intent(this, DownloadedScreen.class);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void onSeriesClicked(View view)
    {
        // The Series object was attached as the root view's tag in SeriesAdapter.onBindViewHolder.
        // Only its id is forwarded to the details screen, under the series extra.
        Series series = (Series) view.getTag();
        Intent intent = new Intent(this, SeriesDetailsScreen.class);
        intent.putExtra("series", series.getSeriesID());

        // The zero-animation calls around startActivity suppress the transition into the next
        // screen.
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void renderList() {
        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);

        // Each render first forces the main layer visible, which clears any earlier offline or
        // error state.
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.VISIBLE);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        // Old tabs are removed first, so repeated renders from refresh, search or sort do not pile
        // up tabs.
        tabLayout.removeAllTabs();

        Intent data = getIntent();
        int genreID = data.getIntExtra("movie.genre", 0);
        String searchQuery = data.getStringExtra("q");
        VideoSortOption sortOption = (VideoSortOption) getIntent().getSerializableExtra("sort.option");
        // When no sort has been chosen yet, DEFAULT_SORT is used.
        if(sortOption == null) { sortOption = VideoSortOption.DEFAULT_SORT; }

        SeriesManager manager = new SeriesManager(this);
        // Returns one model per category that has series for this genre, already filtered by the
        // query and ordered by sortOption. An empty list leads to the no-records branch below.
        List<SeriesManager.SeriesForGenreModel> models = manager.getSeriesForGenreForTV(genreID, searchQuery, sortOption);
        if(models.size() > 0)
        {
            MovieCategoryManager mcm = new MovieCategoryManager(this);
            for (SeriesManager.SeriesForGenreModel model : models) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(mcm.getMovieCategoryFromID(model.categoryID).getCategoryName().toUpperCase(Locale.US));
	
                tabLayout.addTab(tab);
            }

            // The pager gets one page per category model, in the same order as the tabs built
            // above.
            SeriesPagerAdapter adapter = new SeriesPagerAdapter(models);
            viewPager.setAdapter(adapter);
            viewPager.setPageTransformer(new MarginPageTransformer(2));

            // The mediator names each tab from the category of models.get(position), which keeps
            // tab labels matched to pages by position.
            TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> {
                MovieCategoryManager categoryManager = new MovieCategoryManager(this);
                tab.setText(categoryManager.getMovieCategoryFromID(models.get(position).categoryID).getCategoryName());
            };

            //FINALLY, LINKING THE TAB-LAYOUT WITH THE VIEW-PAGER WITH ABOVE STRATEGY...
            new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
        }
        else
        {
            // With no matches, a single page shows the no-series message under one tab labelled
            // Search Results.
            NoRecordsFoundFragmentAdapter noRecordsFoundFragmentAdapter = new NoRecordsFoundFragmentAdapter("No series found", this);
            viewPager.setAdapter(noRecordsFoundFragmentAdapter);
            viewPager.setPageTransformer(new MarginPageTransformer(2));

            TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) ->
                    tab.setText("Search Results");

            new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
        }
    }

    public void onError(Throwable t)
    {
        // Analytics logging happens only when MovieUtility.logAnalytics allows it. Local logging
        // through LogUtil happens every time.
        if (MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(t);
        }
        LogUtil.e("Movies.SeriesInGenresScreen.onError", t.getMessage(), t);

        LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        LinearLayout errorLayer = findViewById(R.id.errorLayer);
        LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        LinearLayout mainLayer = findViewById(R.id.mainLayer);

        // Only the error layer stays visible. The label shows the generic error string rather than
        // the throwable's message.
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        mainLayer.setVisibility(View.GONE);

        //SHOWING THE ERROR ON THE GUI SCREEN...
        String error = t.getMessage();
        if(error == null || error.trim().isEmpty()) { error = t.toString(); }
        AppCompatTextView errorLabel = findViewById(R.id.errorLabel);
        errorLabel.setText(getString(R.string.genericErrorLabel));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each text change stores the query under q and rebuilds the whole list right away, so the
        // results follow every keystroke.
        getIntent().putExtra("q", newText);
        renderList();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }

    /*
    SeriesFragment BEGINS
     */

    public static class SeriesFragment extends Fragment {
        /**
         * Both fields are set by SeriesPagerAdapter.createFragment before the fragment is
         * attached. series is the list for one category, and it must be set before onViewCreated
         * runs.
         */
        private List<Series> series = null;
        private SeriesInGenresScreen parent = null;

        // Retained, so the fields set by the pager adapter survive the activity's recreation.
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.movies_list_item, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            try {
                // After a recreation the parent is the new activity.
                parent = (SeriesInGenresScreen) requireActivity();
                final int AD_FREQUENCY = 4;

                int counter = 1;

                // Ads go after every fourth series, and only when the list has more than four.
                // With 9 series, ads follow series 4 and 8, so the list has 11 items.
                int seriesCount = series.size();

                final List<SeriesInGenreModel> models = new ArrayList<>();

                for (Series series : this.series) {
                    SeriesInGenreModel model = new SeriesInGenreModel();
                    model.viewType = SeriesInGenreModel.VIEW_TYPE_SERIES;
                    model.series = series;
                    models.add(model);

                    //SHOWING AN AD AFTER EVERY 4 SERIES BUT ONLY WHEN THE LIST IS GREATER THAN 4
                    if (counter > 1 && seriesCount > 4 && counter % AD_FREQUENCY == 0) {
                        model = new SeriesInGenreModel();
                        model.viewType = SeriesInGenreModel.VIEW_TYPE_AD;
                        models.add(model);
                    }

                    counter++;
                }

                // Short lists of four or fewer series (zero included) get a single ad appended at
                // the end instead.
                if (seriesCount <= AD_FREQUENCY) {
                    SeriesInGenreModel model = new SeriesInGenreModel();
                    model.viewType = SeriesInGenreModel.VIEW_TYPE_AD;
                    models.add(model);
                }

                RecyclerView listView = view.findViewById(R.id.listView);
                listView.setItemAnimator(new DefaultItemAnimator());
                listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in));
                GridLayoutManager layoutManager = new GridLayoutManager(parent, 2, RecyclerView.VERTICAL, false);
                // Series cells take one of the two grid columns, while an ad spans both, so each
                // ad fills its own row.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return models.get(i).viewType != SeriesInGenreModel.VIEW_TYPE_AD ? 1 : 2;
                    }
                });
                listView.setLayoutManager(layoutManager);

                //CREATING AN EMPTY ADAPTER (NO DATA) TO ASSIGN TO THE LIST...
                List<SeriesInGenreModel> temp = new ArrayList<>();
                listView.setAdapter(new SeriesAdapter(temp));

                Observer<List<SeriesInGenreModel>> observer = new Observer<List<SeriesInGenreModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<SeriesInGenreModel> l) {
                        SeriesAdapter adapter = (SeriesAdapter) listView.getAdapter();
                        // Each chunk is appended to the adapter's own list and the grid is
                        // refreshed. With 11 models and buffer(5), chunks of 5, 5 and 1 arrive.
                        adapter.models.addAll(l);
                        adapter.notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A stream failure is routed to the activity, which switches the screen to
                        // its error layer.
                        parent.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        listView.getAdapter().notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }
                };

                // Emission and delivery are both on the main thread, because the adapter list is
                // changed directly in onNext.
                Observable<SeriesInGenreModel> observable = Observable.fromIterable(models);
                //FINALLY, SUBSCRIBING...
                observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
            } catch (Throwable t) {
                // Any failure while building the grid is reported with a toast, and the activity's
                // error layer is left unchanged.
                Toast.makeText(requireContext(), "Temporary problems rendering screen. Try again after few seconds.", Toast.LENGTH_LONG).show();
            }
        }

        private class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private List<SeriesInGenreModel> models = null;
            /**
             * The measured item width is cached here after the first layout and reused on later
             * binds. It stays 0 until the first measurement finishes.
             */
            private int width = 0;

            private SeriesAdapter(List<SeriesInGenreModel> models) {
                super();
                this.models = models;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // View type 1 gets the movie item layout, and any other type gets the banner ad
                // layout.
                if (viewType == SeriesInGenreModel.VIEW_TYPE_SERIES) {
                    View view = inflater.inflate(R.layout.dashboard_movie_item, parent, false);
                    return new LandingScreen.VideoHolder(view);
                } else {
                    View view = inflater.inflate(R.layout.list_banner_ad_view, parent, false);
                    return new LandingScreen.ListViewBannerAdHolder(view);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SeriesInGenreModel model = models.get(position);
                if (model.viewType == SeriesInGenreModel.VIEW_TYPE_SERIES) {
                    LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) holder;
                    Series series = model.series;
                    videoHolder.root.setTag(series);

                    // Until a width is known, rendering waits for a layout pass. The listener
                    // removes itself so it runs only once, then stores the root's width and
                    // renders. Every holder bound before that first measurement registers its own
                    // listener.
                    if (width <= 0) {
                        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                SeriesAdapter.this.width = videoHolder.root.getWidth();
                                MovieUtility.renderForStandardVideoHolder(series, videoHolder, SeriesAdapter.this.width, parent);
                            }
                        };

                        videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                    } else {
                        MovieUtility.renderForStandardVideoHolder(series, videoHolder, width, parent);
                    }
                } else {
                    LandingScreen.ListViewBannerAdHolder listViewBannerAdHolder = (LandingScreen.ListViewBannerAdHolder) holder;
                    // Ad rows need no data from the model. The holder's ad view is simply handed
                    // to MovieUtility for rendering.
                    MovieUtility.renderCustomBannerAd(listViewBannerAdHolder.customAdView);
                }
            }

            @Override
            public int getItemCount() {
                return models.size();
            }

            @Override
            public int getItemViewType(int position) {
                // The value returned here is the one onCreateViewHolder receives as viewType, so
                // each model's viewType decides its layout.
                return models.get(position).viewType;
            }
        }

        /**
         * Holds one grid item: either a series (viewType 1, with series set) or an ad (viewType 2,
         * with series left null).
         */
        private static class SeriesInGenreModel {
            private static final int VIEW_TYPE_SERIES = 1;
            private static final int VIEW_TYPE_AD = 2;

            private int viewType = 0;
            private Series series = null;
        }
    }

    /**
     * Builds one SeriesFragment per category page. The state adapter is bound to this activity, so
     * the fragments are managed by this activity.
     */
    private class SeriesPagerAdapter extends FragmentStateAdapter {
        private List<SeriesManager.SeriesForGenreModel> models = null;

        private SeriesPagerAdapter(List<SeriesManager.SeriesForGenreModel> models)
        {
            super(SeriesInGenresScreen.this);
            this.models = models;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position)
        {
            SeriesManager.SeriesForGenreModel model = models.get(position);

            // A new fragment is created for each position and given that category's series list
            // directly, before it is attached.
            SeriesFragment fragment = new SeriesFragment();
            fragment.parent = SeriesInGenresScreen.this;
            fragment.series = model.series;

            return fragment;
        }

        @Override
        public int getItemCount() {
            // The page count equals the number of category models, which is also the number of
            // tabs built in renderList.
            return models.size();
        }
    }
}
