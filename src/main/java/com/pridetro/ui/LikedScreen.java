/*
 * Shows the user's liked movies, series and episodes as a two-column grid grouped into sections,
 * with full-width headers and banner-ad rows, and lets each liked item be removed.
 * createLikedVideosModel flattens the three VideoLike lists into one ordered model list.
 * renderLikedList then replays that list through an RxJava Observable in batches of five into a
 * fresh LikedAdapter. The adapter binds each row by its type and resolves each like to a Movie,
 * Episode or Series through the managers. A confirmed removal deletes the like locally, sends a
 * delete command to MoviesUtilityService and rebuilds the whole list by calling renderLikedList
 * again.
 */
package com.pridetro.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoLike;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that is also the click listener for item roots; onClick routes taps on views with id
 * root to the matching details screen.
 */
public class LikedScreen extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The theme is chosen before setContentView so that the inflated layout picks up the dark
        // style.
        if (MovieUtility.isDarkThemeEnabled(this)) {
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.liked_screen);
        initialize();
    }

    /**
     * Runs once from onCreate after the content view exists, because renderLikedList looks up
     * views in that layout.
     */
    @Override
    protected void initialize() {
        super.initialize();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.yourLikesList));
        renderLikedList();
    }

    /**
     * Builds the model list, chooses between the list and the empty-state layer, and streams the
     * models into a new adapter. It runs at start and again after every deletion, and each run
     * replaces the previous adapter.
     */
    private void renderLikedList() {
        RecyclerView listView = findViewById(R.id.listView);
        listView.setItemAnimator(new DefaultItemAnimator());
        List<LikedScreenModel> models = createLikedVideosModel();
        LinearLayout noRecordsLayer = findViewById(R.id.noRecordsFoundLayer);
        NestedScrollView mainLayer = findViewById(R.id.mainLayer);
        // With no likes at all, no header or ad models are produced either, so an empty list means
        // nothing was liked and only the empty-state layer is shown.
        if (models.size() > 0) {
            mainLayer.setVisibility(View.VISIBLE);
            noRecordsLayer.setVisibility(View.GONE);
            listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in));
            GridLayoutManager layoutManager = new GridLayoutManager(this,2, RecyclerView.VERTICAL,false);
            // The span lookup indexes the full models list, while the adapter holds only the
            // batches delivered so far. Positions still match because batches are appended in the
            // same order, so the adapter list is always a prefix of models.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and ads fill both columns and likes fill one. For a five-like
                    // section: header (full), likes 1 and 2 (one row), likes 3 and 4, ad (full),
                    // then like 5 alone on the left.
                    return (models.get(position).type == LikedScreenModel.VIEW_TYPE_HEADER ||
                        models.get(position).type == LikedScreenModel.VIEW_TYPE_AD) ? 2 : 1;
                }
            });
            listView.setLayoutManager(layoutManager);
            // Starts empty and is the same list object the adapter reads, so onNext can grow it in
            // place.
            List<LikedScreenModel> activeModels = new ArrayList<>();
            listView.setAdapter(new LikedAdapter(activeModels));

            // Receives the models in batches from the Observable below. Nothing is done with the
            // Disposable.
            Observer<List<LikedScreenModel>> observer = new Observer<List<LikedScreenModel>>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull List<LikedScreenModel> items) {
                    // Appends the batch to the adapter's shared list and redraws everything, then
                    // replays the fade-in layout animation for the newly added rows.
                    LikedAdapter adapter = (LikedAdapter) listView.getAdapter();
                    adapter.models.addAll(items);
                    adapter.notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Delegates to the activity's onError, which logs the failure and shows the
                    // generic error message.
                    LikedScreen.this.onError(e);
                }

                @Override
                public void onComplete() {
                    // A final full refresh once every batch has arrived.
                    listView.getAdapter().notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }
            };

            // Each model is emitted one at a time from the already-built list. buffer(5) groups
            // them into lists of up to five; the last list holds the remainder, for example 12
            // models arrive as 5, 5 and 2.
            Observable<LikedScreenModel> observable = Observable.fromIterable(models);
            // Both subscription and delivery use the main thread, so onNext changes the adapter's
            // list on the UI thread, where RecyclerView requires its data to change.
            observable.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .buffer(5)
                    .subscribe(observer);
        } else {
            // With nothing to show, the scrolling list layer is hidden entirely and the
            // empty-state layer takes its place.
            mainLayer.setVisibility(View.GONE);
            noRecordsLayer.setVisibility(View.VISIBLE);
        }
    }

    // Each section gets a header, then a banner ad after every fourth like, or one ad at the end of short sections.
    private List<LikedScreenModel> createLikedVideosModel() {
        // Reads the three like lists separately. Each may be null or empty, and its section is
        // then skipped entirely.
        VideoLikeManager videoLikeManager = new VideoLikeManager(this);
        List<VideoLike> movies = videoLikeManager.getVideoLikesForMovies();
        List<VideoLike> series = videoLikeManager.getVideoLikesForSeries();
        List<VideoLike> episodes = videoLikeManager.getVideoLikesForEpisodes();
        List<LikedScreenModel> allLikes = new ArrayList<>();
        // i is the 1-based position of the current like within its section. It is reset to 1 at
        // the start of each section, so ad spacing never carries over between sections.
        int i = 0;

        if (movies != null && movies.size() > 0) {
            LikedScreenModel sectionHeader = new LikedScreenModel();
            sectionHeader.type = LikedScreenModel.VIEW_TYPE_HEADER;
            sectionHeader.header = getString(R.string.moviesYouLikedLabel);
            allLikes.add(sectionHeader);
            i = 1;
            int size = movies.size();
            for (VideoLike v : movies) {
                LikedScreenModel model = new LikedScreenModel();
                model.type = LikedScreenModel.VIEW_TYPE_LIKE;
                model.like = v;
                allLikes.add(model);
                // For a section of 10 likes, ads follow likes 4 and 8. For 8 likes, ads follow 4
                // and 8, so the section ends on an ad. For 5 likes, one ad follows like 4. For 4
                // or fewer likes, no ad is inserted inside the loop.
                boolean showAd = (i > 1 && size > 4 && i % 4 == 0);
                if (showAd) {
                    LikedScreenModel banners = new LikedScreenModel();
                    banners.type = LikedScreenModel.VIEW_TYPE_AD;
                    allLikes.add(banners);
                }
                i++;
            }
            // Sections of 1 to 4 likes get exactly one ad after their last like. Larger sections
            // get no trailing ad beyond those placed inside the loop.
            if (size <= 4) {
                LikedScreenModel banners = new LikedScreenModel();
                banners.type = LikedScreenModel.VIEW_TYPE_AD;
                allLikes.add(banners);
            }
        }
        // Same layout rules as the movie section, using the series header label.
        if (series != null && series.size() > 0) {
            LikedScreenModel sectionHeader = new LikedScreenModel();
            sectionHeader.type = LikedScreenModel.VIEW_TYPE_HEADER;
            sectionHeader.header = getString(R.string.showsYouLikedLabel);
            allLikes.add(sectionHeader);
            i = 1;
            int size = series.size();
            for (VideoLike v : series) {
                LikedScreenModel model = new LikedScreenModel();
                model.type = LikedScreenModel.VIEW_TYPE_LIKE;
                model.like = v;
                allLikes.add(model);
                boolean showAd = (i > 1 && size > 4 && i % 4 == 0);
                if (showAd) {
                    LikedScreenModel banners = new LikedScreenModel();
                    banners.type = LikedScreenModel.VIEW_TYPE_AD;
                    allLikes.add(banners);
                }
                i++;
            }
            if (size <= 4) {
                LikedScreenModel banners = new LikedScreenModel();
                banners.type = LikedScreenModel.VIEW_TYPE_AD;
                allLikes.add(banners);
            }
        }
        // Same layout rules again for episodes. Because sections are appended in this order, the
        // screen lists movies, then series, then episodes.
        if (episodes != null && episodes.size() > 0) {
            LikedScreenModel sectionHeader = new LikedScreenModel();
            sectionHeader.type = LikedScreenModel.VIEW_TYPE_HEADER;
            sectionHeader.header = getString(R.string.episodesYouLikedLabel);
            allLikes.add(sectionHeader);
            i = 1;
            int size = episodes.size();
            for (VideoLike v : episodes) {
                LikedScreenModel model = new LikedScreenModel();
                model.type = LikedScreenModel.VIEW_TYPE_LIKE;
                model.like = v;
                allLikes.add(model);
                boolean showAd = (i > 1 && size > 4 && i % 4 == 0);
                if (showAd) {
                    LikedScreenModel banners = new LikedScreenModel();
                    banners.type = LikedScreenModel.VIEW_TYPE_AD;
                    allLikes.add(banners);
                }
                i++;
            }
            if (size <= 4) {
                LikedScreenModel banners = new LikedScreenModel();
                banners.type = LikedScreenModel.VIEW_TYPE_AD;
                allLikes.add(banners);
            }
        }
        // The result is ordered header, likes and ads per section. Its positions are what the span
        // lookup and the adapter both index.
        return allLikes;
    }

    /**
     * Handles only the home/up button, using it to toggle the navigation drawer provided by the
     * base activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // The navigation menu is refreshed for the current login state just before the drawer
            // opens, so it reflects any sign-in change made since it was last shown.
            if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                MovieUtility.updateNavigationMenuForLogin(this);
                drawerLayout.openDrawer(Gravity.START);
            } else {
                drawerLayout.closeDrawer(Gravity.START);
            }
        }
        // Returns true for every item, so the event is consumed even for ids other than home.
        return true;
    }

    /**
     * Called from the Rx observer. It records the throwable to analytics only when
     * MovieUtility.logAnalytics allows it, and always writes it to the log.
     */
    private void onError(Throwable e) {
        if(MovieUtility.logAnalytics(this)){
            AnalyticsUtility.getInstance(this).logError(e);
        }
        LogUtil.e("Movies.LikedScreen.onError", e.getMessage(), e);
        String errorMessage = e.getMessage();
        if (errorMessage == null || errorMessage.trim().isEmpty()) {
            errorMessage = e.toString();
        }
        // Whatever message was derived above, the string shown to the user is the generic error
        // label from resources. The detailed text reaches only the log.
        errorMessage = getString(R.string.genericErrorLabel);
        MovieUtility.showError(errorMessage,this);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.root) {
            onItemHolderClicked(view);
        }
    }

    /**
     * Reads the view's tag and opens the details screen for a Movie, Series or Episode. A null tag
     * or any other type does nothing.
     */
    private void onItemHolderClicked(View view) {
        final Object data = view.getTag();
        if (data == null) {
            return;
        }
        if (data instanceof Movie) {
            int movieID = ((Movie) data).getMovieID();
            Intent intent = new Intent(this, MovieDetailsScreen.class);
            // The details screens receive IDs, not objects: "movie" carries the movie ID and
            // "series" the series ID.
            intent = intent.putExtra("movie", movieID);
            // overridePendingTransition(0, 0) is called both before and after startActivity to
            // request no enter or exit animation for the switch.
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (data instanceof Series) {
            int seriesID = ((Series) data).getSeriesID();
            Intent intent = new Intent(this, SeriesDetailsScreen.class);
            intent = intent.putExtra("series", seriesID);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (data instanceof Episode) {
            Episode episode = (Episode) data;
            int episodeID = episode.getEpisodeID();
            int seriesID = episode.getSeriesID();
            // An episode screen needs both keys: "series" for its parent series and
            // "series.episode" for the episode itself.
            Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                    .putExtra("series", seriesID)
                    .putExtra("series.episode", episodeID);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * One row of the flattened list. Which fields are set depends on type: header text for
     * headers, the VideoLike for likes, and neither for ads.
     */
    private static class LikedScreenModel {
        /**
         * Starts at 0, which matches none of the view-type constants. createLikedVideosModel
         * always assigns one of them.
         */
        private int type = 0;

        private String header = null;

        private VideoLike like = null;

        /**
         * These values are returned unchanged from getItemViewType, so they double as the
         * RecyclerView view types used in onCreateViewHolder.
         */
        private static final int VIEW_TYPE_HEADER = 2, VIEW_TYPE_LIKE = 1, VIEW_TYPE_AD = 3;
    }

    /**
     * Binds the three row kinds. Like rows reuse the holder classes from LandingScreen, and each
     * like row has an overflow menu that leads to deletion.
     */
    private class LikedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list instance renderLikedList passes in. The observer appends batches to it
         * directly.
         */
        private List<LikedScreenModel> models = null;

        private LikedAdapter(List<LikedScreenModel> models) {
            this.models = models;
            this.movieManager = new MovieManager(LikedScreen.this);
            this.seriesManager = new SeriesManager(LikedScreen.this);
        }

        /**
         * Width of a like row's root view, measured once at first layout and reused for every
         * later bind. A value of 0 or less means it has not been measured yet.
         */
        private int width = 0;

        private MovieManager movieManager = null;

        private SeriesManager seriesManager = null;

        /**
         * Headers and ads inflate their own layouts. Any other view type falls through to the
         * resume-watching item layout used for likes.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if(viewType == LikedScreenModel.VIEW_TYPE_HEADER){
                View headerView = layoutInflater.inflate(R.layout.section_header, parent, false);
                return new HeaderHolder(headerView);
            } else if(viewType == LikedScreenModel.VIEW_TYPE_AD){
                View bannerAdView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad_view, parent, false);
                return new LandingScreen.ListViewBannerAdHolder(bannerAdView);
            }
            View view = layoutInflater.inflate(R.layout.resume_watching_item, parent, false);
            return new LandingScreen.VideoHolder(view);
        }

        /**
         * The dispatch mirrors onCreateViewHolder, so each cast matches the holder that was
         * created for the same view type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LikedScreenModel model = models.get(position);
            int type = model.type;
            if(type == LikedScreenModel.VIEW_TYPE_HEADER){
                HeaderHolder headerHolder = (HeaderHolder)holder;
                headerHolder.headerLabel.setText(model.header);
                headerHolder.headerLabel.setTypeface(boldFont);
            } else if(type == LikedScreenModel.VIEW_TYPE_AD){
                LandingScreen.ListViewBannerAdHolder adHolder = (LandingScreen.ListViewBannerAdHolder)holder;
                MovieUtility.renderCustomBannerAd(adHolder.customAdView);
            }
            else{
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder)holder;
                // The shared item layout has a watch-progress bar that is hidden here, since liked
                // items show no progress.
                videoHolder.watchedProgress.setVisibility(View.GONE);
                final int pos = position;
                final VideoLike like = model.like;
                // Rendering needs the cell width, which is unknown until the first layout pass.
                // Until then, each bind defers rendering to a global layout listener on that row's
                // root.
                if (width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View parentView = videoHolder.root;
                            ViewTreeObserver observer = parentView.getViewTreeObserver();
                            // The listener removes itself on its first callback, so it stores the
                            // width and renders at most once rather than on every later layout.
                            observer.removeOnGlobalLayoutListener(this);
                            width = videoHolder.root.getWidth();
                            renderVideo(like, videoHolder, pos);
                        }
                    };
                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    renderVideo(like, videoHolder, pos);
                }
            }
        }

        /**
         * Chooses what to render from the IDs stored in the like, in the order movie, then
         * episode, then series. A like with both an episode and a series ID therefore renders as
         * the episode. If no ID is positive, the holder is left as it was.
         */
        private void renderVideo(VideoLike like, LandingScreen.VideoHolder holder, int pos) {
            int movieID = like.getMovieID();
            int seriesID = like.getSeriesID();
            int episodeID = like.getEpisodeID();
            if (movieID > 0) {
                renderMovie(movieManager.getMovieFromID(movieID), like, holder, pos);
            } else if (episodeID > 0) {
                renderEpisode(seriesManager.getEpisodeByID(episodeID), like, holder, pos);
            } else if (seriesID > 0) {
                renderSeries(seriesManager.getSeriesFromID(seriesID), like, holder, pos);
            }
        }

        /**
         * Draws the movie into the holder at the cached width. It then wires the overflow button
         * to a menu bound to this movie, its like and the position captured at bind time.
         */
        private void renderMovie(Movie movie, VideoLike like, LandingScreen.VideoHolder holder, int pos) {
            MovieUtility.renderForStandardVideoHolder(movie,holder,width,LikedScreen.this);
            holder.menuButton.setOnClickListener(view -> onMovieMenuClicked(movie, like, view, pos));
        }

        /**
         * Deletes one movie like. The like entry ID is read first and passed to
         * MoviesUtilityService with the "delete.video.like" command. Local deletion uses the movie
         * ID through VideoLikeManager.
         */
        private void deleteMovieLike(VideoLike like, int pos) {
            String movieLikeEntryID = like.getLikeID();
            VideoLikeManager videoLikeManager = new VideoLikeManager(LikedScreen.this);
            videoLikeManager.deleteLikeForMovie(like.getMovieID());
            // Notifies the current adapter using the position captured when the row was bound.
            // renderLikedList then builds a new adapter from the updated store anyway.
            notifyItemRemoved(pos);
            Intent deleteLikeEntry = new Intent(LikedScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", movieLikeEntryID);
            startService(deleteLikeEntry);
            // A full rebuild replaces this adapter with a new one, so the header and ad layout is
            // recomputed for the smaller section.
            renderLikedList();
        }

        /**
         * Same sequence as deleteMovieLike, but the local deletion is keyed by the series ID.
         */
        private void deleteSeriesLike(VideoLike like, int pos) {
            String seriesLikeEntryID = like.getLikeID();
            VideoLikeManager videoLikeManager = new VideoLikeManager(LikedScreen.this);
            videoLikeManager.deleteLikeForSeries(like.getSeriesID());
            notifyItemRemoved(pos);
            Intent deleteLikeEntry = new Intent(LikedScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", seriesLikeEntryID);
            startService(deleteLikeEntry);
            renderLikedList();
        }

        /**
         * Same sequence as deleteMovieLike, but the local deletion is keyed by the episode ID.
         */
        private void deleteEpisodeLike(VideoLike like, int pos) {
            String episodeLikeEntryID = like.getLikeID();
            VideoLikeManager videoLikeManager = new VideoLikeManager(LikedScreen.this);
            videoLikeManager.deleteLikeForEpisode(like.getEpisodeID());
            notifyItemRemoved(pos);
            Intent deleteLikeEntry = new Intent(LikedScreen.this, MoviesUtilityService.class)
                    .putExtra("service.command", "delete.video.like")
                    .putExtra("video.like.entry", episodeLikeEntryID);
            startService(deleteLikeEntry);
            renderLikedList();
        }

        /**
         * Shows a one-item drop-down menu anchored to the tapped menu button. Picking the item
         * opens a confirmation dialog naming the movie, and only the positive answer deletes the
         * like.
         */
        private void onMovieMenuClicked(Movie movie, VideoLike like, View parent, int pos) {
            // The positive button dismisses the dialog before deleting, since the deletion
            // rebuilds the list.
            DialogInterface.OnClickListener yesListener = (dInterface, which) -> {
                dInterface.dismiss();
                this.deleteMovieLike(like, pos);
            };
            DialogInterface.OnClickListener noListener = (dInterface, which) -> dInterface.dismiss();
            // Runs when the single "remove" entry is picked. The message fills the movie name into
            // the confirmation string resource.
            OnMenuItemClickListener<PowerMenuItem> menuItemListener = (position, item) -> {
                String defaultAlertTitle = getString(R.string.genericConfirmationLabel);
                String movieName = movie.getMovieName();
                String confirmationMessage = getString(R.string.confirmRemoveVideoLikeLabel, movieName);
                MovieUtility.confirm(confirmationMessage,
                         defaultAlertTitle, LikedScreen.this,
                        yesListener, noListener);
            };
            PowerMenuItem item = new PowerMenuItem(getString(R.string.removeFromListLabel));
            // The lifecycle owner ties the menu to this activity. Menu and background colours are
            // black in the dark theme and the primary colour otherwise. Auto-dismiss closes the
            // menu as soon as the item is picked.
            PowerMenu.Builder builder = new PowerMenu.Builder(LikedScreen.this)
                    .setLifecycleOwner(LikedScreen.this)
                    .addItem(item)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(LikedScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(LikedScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(LikedScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this) ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this) ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true).setBackgroundColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this)? R.color.black : R.color.colorPrimary))
                    .setOnMenuItemClickListener(menuItemListener);
            // showAsDropDown places the menu just below the anchor view, here the menu button that
            // was tapped.
            PowerMenu powerMenu = builder.build();
            powerMenu.showAsDropDown(parent);
        }

        /**
         * Same pattern as renderMovie, with the menu bound to the series.
         */
        private void renderSeries(Series series, VideoLike like, LandingScreen.VideoHolder holder, int pos) {
            MovieUtility.renderForStandardVideoHolder(series,holder,width,LikedScreen.this);
            holder.menuButton.setOnClickListener(view -> onSeriesMenuClicked(series, like, view, pos));
        }

        /**
         * Same menu and confirmation flow as onMovieMenuClicked. It uses the series name in the
         * message and calls deleteSeriesLike on confirmation.
         */
        private void onSeriesMenuClicked(Series series, VideoLike like, View parent, int pos) {
            DialogInterface.OnClickListener yesListener = (dInterface, which) -> {
                dInterface.dismiss();
                this.deleteSeriesLike(like, pos);
            };
            DialogInterface.OnClickListener noListener = (dInterface, which) -> dInterface.dismiss();
            OnMenuItemClickListener<PowerMenuItem> menuItemListener = (position, item) -> {
                String defaultAlertTitle = getString(R.string.genericConfirmationLabel);
                String seriesName = series.getSeriesName();
                String confirmationMessage = getString(R.string.confirmRemoveVideoLikeLabel, seriesName);
                MovieUtility.confirm(confirmationMessage,
                        defaultAlertTitle, LikedScreen.this,
                        yesListener, noListener);
            };
            PowerMenuItem item = new PowerMenuItem(getString(R.string.removeFromListLabel));
            PowerMenu.Builder builder = new PowerMenu.Builder(LikedScreen.this)
                    .setLifecycleOwner(LikedScreen.this)
                    .addItem(item)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(LikedScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(LikedScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(LikedScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this) ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this) ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true).setBackgroundColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this)? R.color.black : R.color.colorPrimary))
                    .setOnMenuItemClickListener(menuItemListener);
            PowerMenu powerMenu = builder.build();
            powerMenu.showAsDropDown(parent);
        }

        /**
         * Same pattern as renderMovie, with the menu bound to the episode.
         */
        private void renderEpisode(Episode episode, VideoLike like, LandingScreen.VideoHolder holder, int pos) {
            MovieUtility.renderForStandardVideoHolder(episode,holder,width,LikedScreen.this);
            holder.menuButton.setOnClickListener(view -> onEpisodeMenuClicked(episode, like, view, pos));
        }

        /**
         * Same menu and confirmation flow as onMovieMenuClicked. It uses the episode title in the
         * message and calls deleteEpisodeLike on confirmation.
         */
        private void onEpisodeMenuClicked(Episode episode, VideoLike like, View parent, int pos) {
            DialogInterface.OnClickListener yesListener = (dInterface, which) -> {
                dInterface.dismiss();
                this.deleteEpisodeLike(like, pos);
            };
            DialogInterface.OnClickListener noListener = (dInterface, which) -> dInterface.dismiss();
            OnMenuItemClickListener<PowerMenuItem> menuItemListener = (position, item) -> {
                String defaultAlertTitle = getString(R.string.genericConfirmationLabel);
                String episodeTitle = episode.getEpisodeTitle();
                String confirmationMessage = getString(R.string.confirmRemoveVideoLikeLabel, episodeTitle);
                MovieUtility.confirm(confirmationMessage,
                        defaultAlertTitle, LikedScreen.this,
                        yesListener, noListener);
            };
            PowerMenuItem item = new PowerMenuItem(getString(R.string.removeFromListLabel));
            PowerMenu.Builder builder = new PowerMenu.Builder(LikedScreen.this)
                    .setLifecycleOwner(LikedScreen.this)
                    .addItem(item)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(LikedScreen.this))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(LikedScreen.this, R.color.white))
                    .setTextColor(ContextCompat.getColor(LikedScreen.this, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this) ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this) ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true).setBackgroundColor(ContextCompat.getColor(LikedScreen.this,
                            MovieUtility.isDarkThemeEnabled(LikedScreen.this)? R.color.black : R.color.colorPrimary))
                    .setOnMenuItemClickListener(menuItemListener);
            PowerMenu powerMenu = builder.build();
            powerMenu.showAsDropDown(parent);
        }

        /**
         * Reads from the adapter's own list, which during loading may be shorter than the list the
         * span lookup uses. Both agree on every position that exists here.
         */
        @Override
        public int getItemViewType(int position) {
            LikedScreenModel model = models.get(position);
            return model.type;
        }

        /**
         * Counts only the batches delivered so far, growing by up to five per onNext call.
         */
        @Override
        public int getItemCount() {
            return models.size();
        }

        /**
         * Holds the label of the section header layout. The text and bold font are set in
         * onBindViewHolder.
         */
        private class HeaderHolder extends RecyclerView.ViewHolder {
            private MaterialTextView headerLabel = null;
            private HeaderHolder(View v){
                super(v);
                headerLabel = v.findViewById(R.id.headerLabel);
            }
        }
    }
}
