/*
 * Shows the user's watch history as a two-column grid. Recently watched movies and episodes are
 * read from WatchedVideoManager and turned into a flat list of header, video and ad rows, which is
 * then fed to the adapter in batches of five on the main thread. The adapter picks a layout per
 * row type, and for video rows it waits for a layout pass to learn the cell width before drawing.
 * Tapping a video cell opens the movie or episode details screen, chosen from the object held in
 * the tapped view's tag.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WatchedScreen extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is switched before setContentView so the inflated layout picks up the dark
        // style.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.liked_screen);
        initialize();
    }

    @Override
    protected void initialize() {
        super.initialize();
        getSupportActionBar().setTitle(getString(R.string.yourWatchHistoryLabel));
        renderWatchedList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button toggles the navigation drawer, and the navigation menu is refreshed just
        // before each opening.
        if (itemId == android.R.id.home) {
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
        // Returns true for every item, so no menu selection falls through to superclass handling.
        return true;
    }

    /**
     * Builds the full row list once, then either streams it into the grid or, when it is empty,
     * hides the scrolling layer and shows the no-records message instead.
     */
    private void renderWatchedList() {
        final RecyclerView listView = findViewById(R.id.listView);
        listView.setItemAnimator(new DefaultItemAnimator());
        final List<WatchedVideoModel> models = createWatchedVideoModels();
        final LinearLayout layout   = findViewById(R.id.noRecordsFoundLayer);
        final NestedScrollView mainLayer = findViewById(R.id.mainLayer);
        final int size = models.size();

        if(size > 0) {
            mainLayer.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in));
            final GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
            // Span rules for the two-column grid: for example, header, four movies, ad becomes one
            // full-width header, two rows of two cells, then one full-width ad.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // This indexes the complete models list while the adapter holds only the rows
                    // delivered so far; it stays correct because batches are appended in order, so
                    // every adapter position is also a position in models.
                    return models.get(position).type == WatchedVideoModel.VIEW_TYPE_HEADER || models.get(position).type == WatchedVideoModel.VIEW_TYPE_AD ? 2 : 1;
                }
            });
            listView.setLayoutManager(manager);
            // The adapter starts empty and is filled batch by batch through the observer below, so
            // the grid grows as batches arrive.
            ArrayList<WatchedVideoModel> watchedModels = new ArrayList<>();
            listView.setAdapter(new WatchedAdapter(watchedModels));
            Observer<List<WatchedVideoModel>> observer = new Observer<List<WatchedVideoModel>>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(List<WatchedVideoModel> list) {
                    ((WatchedAdapter)listView.getAdapter()).models.addAll(list);
                    ((WatchedAdapter)listView.getAdapter()).notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }

                @Override
                public void onError(Throwable e) {
                    // Delegates to the activity's onError, which logs the failure and shows a
                    // generic message.
                    WatchedScreen.this.onError(e);
                }

                @Override
                public void onComplete() {
                    // A final refresh after the last batch, replaying the animation once more.
                    listView.getAdapter().notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }
            };
            // Emission and observation both run on the main thread, so the adapter's list is only
            // changed on the UI thread; with twelve rows, onNext receives 5, 5 and then 2 rows
            // before onComplete.
            Observable.fromIterable(models).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
        } else {
            final MaterialTextView label = findViewById(R.id.label);
            label.setText(getString(R.string.noVideosWatchedLabel));
            mainLayer.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the rows section by section: movies first, then episodes, each with a header row, one
     * row per watched video, and ad rows. A null or empty source list adds no section, and if both
     * are empty the result is empty.
     */
    private List<WatchedVideoModel> createWatchedVideoModels() {
        final ArrayList<WatchedVideoModel> list = new ArrayList<>();
        final WatchedVideoManager manager = new WatchedVideoManager(this);
        final List<WatchedVideo> last5WatchedMovies = manager.getLast5WatchedMovies();
        final List<WatchedVideo> last5WatchedEpisodes = manager.getLast5WatchedEpisodes();

        if(last5WatchedMovies != null && last5WatchedMovies.size() > 0) {
            WatchedVideoModel sectionModel = new WatchedVideoModel();
            sectionModel.type = WatchedVideoModel.VIEW_TYPE_HEADER;
            sectionModel.header = getString(R.string.last5MoviesWatchedLabel);
            list.add(sectionModel);

            int count = 1;
            int size = last5WatchedMovies.size();

            for (WatchedVideo watchedVideo : last5WatchedMovies) {
                WatchedVideoModel model = new WatchedVideoModel();
                model.type = WatchedVideoModel.VIEW_TYPE_WATCH;
                model.watchedVideo = watchedVideo;
                list.add(model);

                // With more than four videos, an ad follows every fourth one: five movies give
                // header, m1 to m4, ad, m5.
                if (count > 1 && size > 4 && count % 4 == 0) {
                    WatchedVideoModel adModel = new WatchedVideoModel();
                    adModel.type = WatchedVideoModel.VIEW_TYPE_AD;
                    list.add(adModel);
                }
                count++;
            }

            // With four or fewer videos, a single ad closes the section: three movies give header,
            // m1, m2, m3, ad, and exactly four give header, m1 to m4, ad.
            if(size <= 4) {
                WatchedVideoModel adModel = new WatchedVideoModel();
                adModel.type = WatchedVideoModel.VIEW_TYPE_AD;
                list.add(adModel);
            }
        }

        // Same header and ad placement rules as the movie section above.
        if(last5WatchedEpisodes != null && last5WatchedEpisodes.size() > 0) {
            WatchedVideoModel sectionModel = new WatchedVideoModel();
            sectionModel.type = WatchedVideoModel.VIEW_TYPE_HEADER;
            sectionModel.header = getString(R.string.last5EpisodesWatchedLabel);
            list.add(sectionModel);

            int count = 1;

            int size = last5WatchedEpisodes.size();
            for (WatchedVideo watchedVideo : last5WatchedEpisodes) {
                WatchedVideoModel model = new WatchedVideoModel();
                model.type = WatchedVideoModel.VIEW_TYPE_WATCH;
                model.watchedVideo = watchedVideo;
                list.add(model);

                if (count > 1 && size > 4 && count % 4 == 0) {
                    WatchedVideoModel adModel = new WatchedVideoModel();
                    adModel.type = WatchedVideoModel.VIEW_TYPE_AD;
                    list.add(adModel);
                }
                count++;
            }

            if(size <= 4) {
                WatchedVideoModel adModel = new WatchedVideoModel();
                adModel.type = WatchedVideoModel.VIEW_TYPE_AD;
                list.add(adModel);
            }
        }

        return list;
    }

    /**
     * Invoked when loading the watched list fails.
     *
     * @param t {@link Throwable} instance encapsulating the error.
     */
    private void onError(Throwable t) {
        // Analytics logging runs only when MovieUtility.logAnalytics allows it; the local log
        // entry is written every time.
        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(t);
        }
        LogUtil.e("Movies.WatchedScreen.onError", t.getMessage(), t);
        String errorMessage = t.getMessage();
        if (errorMessage == null || errorMessage.trim().isEmpty()) {
            errorMessage = t.toString();
        }
        // The user sees only a generic error label, never the exception text.
        MovieUtility.showError(getString(R.string.genericErrorLabel), this);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on views with the root id are handled; all other clicks are ignored.
        if (v.getId() == R.id.root) {
            onVideoItemClicked(v);
        }
    }

    /**
     * The tag decides the target: a Movie opens the movie details with its ID, an Episode opens
     * the episode details with its series and episode IDs, and null or any other tag type does
     * nothing.
     */
    private void onVideoItemClicked(View v) {
        final Object video = v.getTag();
        if(video == null) {
            return;
        }
        if (video instanceof Movie) {
            final int movieID = ((Movie)video).getMovieID();
            final Intent launchIntent = new Intent(this, MovieDetailsScreen.class).putExtra("movie", movieID);
            // Called both before and after startActivity to suppress the transition animation.
            overridePendingTransition(0, 0);
            startActivity(launchIntent);
            overridePendingTransition(0, 0);
        } else if (video instanceof Episode) {
            final int episodeID = ((Episode)video).getEpisodeID();
            final int seriesID = ((Episode)video).getSeriesID();
            final Intent launchIntent = new Intent(this, EpisodeDetailsScreen.class).putExtra("series", seriesID).putExtra("series.episode", episodeID);
            overridePendingTransition(0, 0);
            startActivity(launchIntent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Holds the row list that the observer appends to, plus managers used to load each movie or
     * episode by ID at bind time.
     */
    private class WatchedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<WatchedVideoModel> models = null;
        /**
         * Cell width in pixels, shared by all video cells; it stays 0 until the first measured
         * layout records it.
         */
        private int width = 0;
        private MovieManager movieManager = null;
        private SeriesManager seriesManager = null;

        private WatchedAdapter(List<WatchedVideoModel> models) {
            super();
            this.models = models;
            this.movieManager = new MovieManager(WatchedScreen.this);
            this.seriesManager = new SeriesManager(WatchedScreen.this);
        }


        /**
         * Header and ad types get their own layouts; every other type, including watch rows,
         * inflates the standard video cell.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            RecyclerView.ViewHolder holder;
            if (viewType == WatchedVideoModel.VIEW_TYPE_HEADER) {
                view = inflater.inflate(R.layout.section_header, parent, false);
                holder = new HeaderHolder(view);
            } else if(viewType == WatchedVideoModel.VIEW_TYPE_AD) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad_view, parent, false);
                holder = new LandingScreen.ListViewBannerAdHolder(view);
            } else {
                view = inflater.inflate(R.layout.dashboard_movie_item, parent, false);
                holder = new LandingScreen.VideoHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WatchedVideoModel model = models.get(position);
            int viewType = model.type;
            if (viewType == WatchedVideoModel.VIEW_TYPE_HEADER) {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.headerLabel.setText(model.header);
                // boldFont is a field inherited from BaseActivity.
                headerHolder.headerLabel.setTypeface(boldFont);
            } else if(viewType == WatchedVideoModel.VIEW_TYPE_AD) {
                final LandingScreen.ListViewBannerAdHolder bannerAdHolder = (LandingScreen.ListViewBannerAdHolder)holder;
                // Ad rows carry no data of their own; the banner is rendered entirely by
                // MovieUtility.
                MovieUtility.renderCustomBannerAd(bannerAdHolder.customAdView);
            } else {
                final LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) holder;
                final WatchedVideo watchedVideo = model.watchedVideo;

                // The first video binds happen before any cell is measured, so each registers a
                // one-shot layout listener that records the cell width and then renders; once
                // width is known, binds render immediately.
                if(width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first so it fires only once per
                            // registration.
                            videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = videoHolder.root.getWidth();
                            renderVideo(watchedVideo, videoHolder);
                        }
                    };
                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                } else {
                    renderVideo(watchedVideo, videoHolder);
                }
            }
        }

        /**
         * A positive movie ID takes precedence and loads a movie; otherwise a positive episode ID
         * loads an episode; if neither is positive, nothing is rendered into the holder.
         */
        private void renderVideo(WatchedVideo video, LandingScreen.VideoHolder videoHolder) {
            final int movieID = video.getMovieID();
            final int episodeID = video.getEpisodeID();
            if(movieID > 0) {
                final Movie movie = movieManager.getMovieFromID(movieID);
                MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width, WatchedScreen.this);
            } else if (episodeID > 0) {
                final Episode episode = seriesManager.getEpisodeByID(episodeID);
                MovieUtility.renderForStandardVideoHolder(episode, videoHolder, width, WatchedScreen.this);
            }
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public int getItemViewType(int position) {
            return models.get(position).type;
        }

        private class HeaderHolder extends RecyclerView.ViewHolder {
            private MaterialTextView headerLabel = null;
            private HeaderHolder(View view) {
                super(view);
                headerLabel = view.findViewById(R.id.headerLabel);
            }
        }
    }

    /**
     * One grid row: type is one of the three constants, header is set only for header rows, and
     * watchedVideo only for watch rows. The default type 0 matches none of the constants.
     */
    private static class WatchedVideoModel {
        private static final int VIEW_TYPE_WATCH     = 1;
        private static final int VIEW_TYPE_HEADER    = 2;
        private static final int VIEW_TYPE_AD        = 3;

        private int type              = 0;
        private String header         = null;
        private WatchedVideo watchedVideo    = null;
    }
}
