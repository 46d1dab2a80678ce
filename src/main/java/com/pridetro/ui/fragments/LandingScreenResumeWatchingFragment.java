/*
 * Shows partly watched movies and episodes in a two-column grid with full-width banner ads mixed
 * in. Each cell shows watched progress and a menu to remove the entry. The watchedVideos list and
 * parent activity are assigned from outside; when the list is null the view asks the activity to
 * render the dashboard instead. onViewCreated builds video and ad rows, sets up the grid and an
 * empty ResumeWatchingAdapter, and feeds it the rows in batches of five on the main thread.
 * Removing an entry deletes its record, drops the row, refreshes the dashboard and sends a command
 * to MoviesUtilityService.
 */
package com.pridetro.ui.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LandingScreenResumeWatchingFragment extends Fragment {

    /**
     * One grid row: a watched video when viewType is VIEW_TYPE_WATCHED_VIDEO, otherwise a banner
     * ad with no video. viewType is used directly as the RecyclerView item view type.
     */
    public static class WatchedVideoModel {
        private static final int VIEW_TYPE_WATCHED_VIDEO = 0x02;
        private static final int VIEW_TYPE_AD = 0x01;

        private int viewType = 0;
        private WatchedVideo watchedVideo = null;
    }
    /**
     * Videos to list, set from outside before the view is created; null makes onViewCreated hand
     * control back to the dashboard.
     */
    public List<WatchedVideo> watchedVideos = null;
    /**
     * Activity hosting the list. It can be assigned from outside, and falls back to the current
     * activity in onViewCreated.
     */
    public LandingScreen parent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the assigned list survives
        // recreation of the activity. The parent is cleared on detach and taken again from the
        // new activity.
        setRetainInstance(true);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Without this the retained instance would keep the old activity after a configuration
        // change.
        this.parent = null;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_movie_tab_view, parent, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // Must run first, since every later step, including the null-list path, goes through
            // the parent.
            if(this.parent == null) {
                this.parent = (LandingScreen) requireActivity();
            }
            if(this.watchedVideos == null) {
                // No list to show: the dashboard is re-rendered and this tab's grid is left unset.
                this.parent.renderDashboard(0);

                return;
            }
            final int size = this.watchedVideos.size();
            final List<WatchedVideoModel> models = new ArrayList<>();

            // j counts videos placed so far, starting at 1. With more than four videos an ad
            // follows every fourth one: 9 videos give four videos, ad, four videos, ad, one video.
            for(int i = 0, j = 1; i < size; i++, j++) {
                final WatchedVideo video = this.watchedVideos.get(i);
                final WatchedVideoModel model1 = new WatchedVideoModel(); //Represents video

                model1.viewType = WatchedVideoModel.VIEW_TYPE_WATCHED_VIDEO;
                model1.watchedVideo = video;
                models.add(model1);

                if(j > 1) {
                    if(size > 4) {
                        //Add internal ad banner after every 4 videos
                        if(j % 4 == 0) {
                            //Represents ad
                            final WatchedVideoModel model2 = new WatchedVideoModel();

                            model2.viewType = WatchedVideoModel.VIEW_TYPE_AD;
                            models.add(model2);
                        }
                    }
                }
            }
            // Four or fewer videos get one ad at the end, so an empty list still yields a single
            // ad row.
            if(size <= 4) {
                final WatchedVideoModel model3 = new WatchedVideoModel(); //Represents ad banner

                model3.viewType = WatchedVideoModel.VIEW_TYPE_AD;
                models.add(model3);
            }
            final RecyclerView listView = view.findViewById(R.id.listView);
            final GridLayoutManager manager = new GridLayoutManager(this.parent, 2, GridLayoutManager.VERTICAL, false);

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Indices of the full model list match adapter positions because batches are
                    // appended in order.
                    final WatchedVideoModel model = models.get(position);

                    if(model.viewType == WatchedVideoModel.VIEW_TYPE_WATCHED_VIDEO) {
                        return 1;
                    }
                    else {
                        return 2;
                    }
                }
            });
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setLayoutManager(manager);

            if(this.parent != null) {
                listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.parent, R.anim.layout_animation_fade_in));
            }
            final Observer<List<WatchedVideoModel>> o = new Observer<List<WatchedVideoModel>>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<WatchedVideoModel> models) {
                    // The adapter is read back from the list view, so it must be set before
                    // subscribing, as done below.
                    final ResumeWatchingAdapter adapter = (ResumeWatchingAdapter) listView.getAdapter();

                    adapter.models.addAll(models);
                    adapter.notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onComplete() {
                    // Completion only refreshes the whole list and replays the animation; every
                    // row was already added by onNext.
                    listView.getAdapter().notifyDataSetChanged();
                    listView.scheduleLayoutAnimation();
                }
                @Override
                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                    LandingScreenResumeWatchingFragment.this.parent.onError(e);
                }
                @Override
                public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    //Not implemented
                }
            };

            // Starts with no rows and gets the parent for managers, menus and the service command.
            listView.setAdapter(new ResumeWatchingAdapter(new ArrayList<>(), this.parent));

            // Subscription and delivery both run on the main thread, so the observer updates views
            // directly. buffer(5) delivers 7 rows as batches of 5 and 2.
            Observable.fromIterable(models)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .buffer(5)
                    .subscribe(o);
        }
        catch(Throwable t) {
            // Failures are logged, and reported to analytics only when MovieUtility.logAnalytics
            // allows it.
            LogUtil.e("Movies.LandingScreenResumeFragment.onViewCreated", t.getMessage(), t);

            if(MovieUtility.logAnalytics(requireContext())) {
                AnalyticsUtility.getInstance(requireContext()).logError(t);
            }
        }
    }

    /**
     * Static, so it keeps its own reference to the activity instead of reaching through the
     * fragment.
     */
    private static class ResumeWatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Rows currently shown. The list starts empty, grows with each batch and shrinks when an
         * entry is removed.
         */
        private List<WatchedVideoModel> models = null;
        private LandingScreen parent = null;
        /**
         * Cell width in pixels for all video rows; 0 until the first video cell has been laid out.
         */
        private int width = 0;

        private ResumeWatchingAdapter(List<WatchedVideoModel> models, LandingScreen parent) {
            this.models = models;
            this.parent = parent;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Video rows use the resume-watching cell layout; all other types get the banner ad
            // layout.
            if(viewType == WatchedVideoModel.VIEW_TYPE_WATCHED_VIDEO) {
                final View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_watching_item, parent, false);

                return new LandingScreen.VideoHolder(videoView);
            }
            else {
                final View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad_view, parent, false);

                return new LandingScreen.ListViewBannerAdHolder(adView);
            }
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final WatchedVideoModel model = this.models.get(position);
            final int viewType = model.viewType;

            if(viewType == WatchedVideoModel.VIEW_TYPE_WATCHED_VIDEO) {
                final WatchedVideo watchedVideo = model.watchedVideo;
                final LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) holder;
                final long videoDuration = watchedVideo.getVideoDuration();
                final long watchedDuration = watchedVideo.getWatchPosition();

                if(videoDuration > 0 && watchedDuration > 0) {
                    // Percentage watched. The long multiply comes before the divide so integer
                    // division keeps precision: 1800 of 7200 gives 180000 / 7200 = 25. When
                    // duration or position is not above 0 the bar is hidden.
                    final int progress = (int) ((watchedDuration * 100) / videoDuration); //Calculate progress

                    videoHolder.watchedProgress.setVisibility(View.VISIBLE);
                    videoHolder.watchedProgress.setProgress(progress);
                }
                else {
                    videoHolder.watchedProgress.setVisibility(View.GONE);
                }
                // The first bind waits for a global layout to read the cell's width, stores it and
                // then renders. Later binds use the stored width.
                if(this.width <= 0) {
                    final ViewTreeObserver.OnGlobalLayoutListener o = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onGlobalLayout() {
                            videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this); //Remove listener to prevent memory leak

                            width = videoHolder.root.getWidth();

                            renderWatchedVideo(watchedVideo, videoHolder, position);
                        }
                    };

                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(o);
                }
                else {
                    renderWatchedVideo(watchedVideo, videoHolder, position);
                }
            }
            else {
               // Only ad rows are rendered here; a row of any other type is left as inflated.
               if(viewType == WatchedVideoModel.VIEW_TYPE_AD) {
                   final LandingScreen.ListViewBannerAdHolder adHolder = (LandingScreen.ListViewBannerAdHolder) holder;

                   MovieUtility.renderCustomBannerAd(adHolder.customAdView);
               }
            }
        }
        /**
         * A movie ID above 0 takes priority over an episode ID. When neither is above 0 the cell
         * is not filled in and gets no menu listener.
         */
        private void renderWatchedVideo(WatchedVideo watchedVideo, LandingScreen.VideoHolder videoHolder, int position) {
            final int movieID = watchedVideo.getMovieID();
            final int episodeID = watchedVideo.getEpisodeID();

            if(movieID > 0) {
                renderMovie(watchedVideo, videoHolder, position);
            }
            else if(episodeID > 0) {
                renderEpisode(watchedVideo, videoHolder, position);
            }
        }
        private void renderMovie(WatchedVideo watchedVideo, LandingScreen.VideoHolder videoHolder, int position) {
            final int movieID = watchedVideo.getMovieID();
            // The movie is looked up by ID and drawn with the shared width. The menu button then
            // gets a listener for this entry and row position.
            final MovieManager movieManager = new MovieManager(this.parent);

            MovieUtility.renderForStandardVideoHolder(movieManager.getMovieFromID(movieID), videoHolder, this.width, parent);

            videoHolder.menuButton.setOnClickListener(view -> onMenuClicked(watchedVideo, view, position));
        }
        private void renderEpisode(WatchedVideo watchedVideo, LandingScreen.VideoHolder videoHolder, int position) {
            final int episodeID = watchedVideo.getEpisodeID();
            // Same as renderMovie, but the cell is filled from the episode looked up by its ID.
            final SeriesManager seriesManager = new SeriesManager(this.parent);

            MovieUtility.renderForStandardVideoHolder(seriesManager.getEpisodeByID(episodeID), videoHolder, this.width, parent);

            videoHolder.menuButton.setOnClickListener(view -> onMenuClicked(watchedVideo, view, position));
        }
        /**
         * Deletes the record through WatchedVideoManager and removes the row with an item-removed
         * notification. It then asks the parent to re-render the dashboard and starts
         * MoviesUtilityService with a remove command. The watch ID is read before deletion and
         * passed as the service extra.
         */
        private void removeWatchedVideoEntry(WatchedVideo watchedVideo, int position) {
            final String watchID = watchedVideo.getWatchID();
            final WatchedVideoManager watchedVideoManager = new WatchedVideoManager(this.parent);

            watchedVideoManager.deleteWatchedVideoRecord(watchedVideo.getWatchID());

            this.models.remove(position);
            this.notifyItemRemoved(position);

            parent.renderDashboard(0); //Refresh dashboard

            final Intent command = new Intent(this.parent, MoviesUtilityService.class)
                    .putExtra("service.command", "remove.watched.video.entry")
                    .putExtra("watched.video.entry", watchID);

            this.parent.startService(command);
        }
        /**
         * Shows a drop-down menu anchored on the cell's menu button, holding a single remove item.
         * Picking it opens a confirmation naming the movie or, for episodes, the episode title.
         * Only the yes button removes the entry; both buttons dismiss the dialog.
         */
        private void onMenuClicked(WatchedVideo watchedVideo, View menuButton, int position) {
            final DialogInterface.OnClickListener yesClicked = (dlgInterface, index) -> {
                dlgInterface.dismiss();
                removeWatchedVideoEntry(watchedVideo, position);
            };
            final DialogInterface.OnClickListener noClicked = (dlgInterface, index) -> dlgInterface.dismiss();
            // The clicked index and item are not read, since the menu holds one item.
            final OnMenuItemClickListener menuItemClicked = (OnMenuItemClickListener<PowerMenuItem>) (index, item) -> {
                final String title = this.parent.getString(R.string.genericConfirmationLabel);

                if(watchedVideo.getMovieID() > 0) {
                    final MovieManager manager = new MovieManager(this.parent);
                    final String movieName = manager.getMovieFromID(watchedVideo.getMovieID()).getMovieName();

                    MovieUtility.confirm(this.parent.getString(R.string.confirmRemoveFromResumeWatchingListLabel, movieName),
                            title,
                            this.parent,
                            yesClicked,
                            noClicked
                    );
                }
                else {
                    if(watchedVideo.getEpisodeID() > 0) {
                        final SeriesManager manager = new SeriesManager(this.parent);
                        final String episodeTitle = manager.getEpisodeByID(watchedVideo.getEpisodeID()).getEpisodeTitle();

                        MovieUtility.confirm(this.parent.getString(R.string.confirmRemoveFromResumeWatchingListLabel, episodeTitle),
                                title,
                                this.parent,
                                yesClicked,
                                noClicked
                        );
                    }
                }
            };
            final PowerMenuItem powerMenuItem1 = new PowerMenuItem(this.parent.getString(R.string.removeFromListLabel));
            // Tied to the activity's lifecycle and closes on selection. Menu and background colors
            // switch between black and the primary color depending on whether the dark theme is
            // enabled.
            final PowerMenu powerMenu = new PowerMenu.Builder(this.parent).setLifecycleOwner(this.parent)
                    .addItem(powerMenuItem1)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextColor(Color.WHITE)
                    .setTextGravity(Gravity.START)
                    .setTextTypeface(MovieUtility.getDefaultFont(this.parent))
                    .setTextSize(16)
                    .setSelectedTextColor(ContextCompat.getColor(this.parent, R.color.white))
                    .setTextColor(ContextCompat.getColor(this.parent, R.color.white))
                    .setSelectedMenuColor(ContextCompat.getColor(parent, MovieUtility.isDarkThemeEnabled(parent) ? R.color.black : R.color.colorPrimary))
                    .setMenuColor(ContextCompat.getColor(parent, MovieUtility.isDarkThemeEnabled(parent) ? R.color.black : R.color.colorPrimary))
                    .setAutoDismiss(true)
                    .setBackgroundColor(ContextCompat.getColor(parent, !MovieUtility.isDarkThemeEnabled(parent) ? R.color.colorPrimary : R.color.black))
                    .setOnMenuItemClickListener(menuItemClicked)
                    .build();

            powerMenu.showAsDropDown(menuButton);
        }
        @Override
        public int getItemCount() {
            return this.models.size();
        }
        @Override
        public int getItemViewType(int position) {
            return this.models.get(position).viewType;
        }
    }
}
