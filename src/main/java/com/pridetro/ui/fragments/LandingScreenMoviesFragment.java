/*
 * Renders the landing screen's movie tab as a two-column grid of movie tiles with full-width
 * banner ads mixed in. The hosting LandingScreen sets the public movies list before the view is
 * built. onViewCreated turns the movies into MovieModel rows, sets up the grid and an empty
 * adapter, then feeds the rows to the adapter in batches of five through an RxJava observable on
 * the main thread. The instance is retained across configuration changes, so movies survives while
 * parent is cleared on detach and read again from the activity. MovieAdapter picks a layout for
 * each row type and measures the tile width once, then uses it for every tile.
 */
package com.pridetro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.Movie;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LandingScreenMoviesFragment extends Fragment {

    /**
     * Filled in by the host before display. When it is null the view shows nothing and the host is
     * asked to rebuild the dashboard.
     */
    public List<Movie> movies = null;
    public LandingScreen parent =  null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps movies across activity recreation, so the grid can be
        // rebuilt from the same list.
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the retained instance does not hold the old activity; onViewCreated
        // picks up the new one.
        parent = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_movie_tab_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            if(Objects.isNull(parent)) {
                parent = (LandingScreen) requireActivity();
            }

            // With no movie list, the host's renderDashboard(0) is called and this view is left
            // empty.
            if(Objects.isNull(movies)) {
                parent.renderDashboard(0);
                return;
            }

            int size = movies.size();
            List<MovieModel> models = new ArrayList<>();
            // k is the movie's 1-based position. With more than four movies an ad follows every
            // fourth one, so 10 movies give m1-m4, ad, m5-m8, ad, m9, m10: 12 rows in all.
            for (int i = 0, k = 1; i < size; i++, k++) {
                Movie movie = movies.get(i);
                MovieModel model = new MovieModel();
                model.viewType = MovieModel.VIEW_TYPE_MOVIE;
                model.movie = movie;
                models.add(model);
                if (k > 1) {
                    if (size > 4) {
                        if (k % 4 == 0) {
                            MovieModel adModel = new MovieModel();
                            adModel.viewType = MovieModel.VIEW_TYPE_AD;
                            models.add(adModel);
                        }
                    }
                }
            }

            // A list of four or fewer movies gets exactly one ad, at the end. An empty list
            // becomes a single ad row.
            if (size <= 4) {
                MovieModel adModel = new MovieModel();
                adModel.viewType = MovieModel.VIEW_TYPE_AD;
                models.add(adModel);
            }

            RecyclerView movieListHolder = view.findViewById(R.id.listView);
            GridLayoutManager layoutManager = new GridLayoutManager(parent, 2, GridLayoutManager.VERTICAL, false);
            // Movie rows take one of the two columns and ad rows span both, so each ad sits on its
            // own full-width line.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return models.get(position).viewType == MovieModel.VIEW_TYPE_MOVIE ? 1 : 2;
                }
            });
            movieListHolder.setItemAnimator(new DefaultItemAnimator());
            movieListHolder.setLayoutManager(layoutManager);

            if(Objects.nonNull(parent)) {
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in);
                movieListHolder.setLayoutAnimation(animation);
            }

            // The adapter starts empty; the observer below appends the rows to this same list.
            List<MovieModel> items = new ArrayList<>();
            MovieAdapter adapter = new MovieAdapter(items, parent);
            movieListHolder.setAdapter(adapter);
            Observer<List<MovieModel>> observer = new Observer<List<MovieModel>>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {

                }

                @Override
                public void onNext(@NonNull List<MovieModel> movies) {
                    // Each batch of up to five rows is appended, and the grid is redrawn and
                    // re-animated; the 12-row example above arrives as 5, 5 and 2.
                    MovieAdapter adapter = (MovieAdapter) movieListHolder.getAdapter();
                    adapter.models.addAll(movies);
                    adapter.notifyDataSetChanged();
                    movieListHolder.scheduleLayoutAnimation();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    parent.onError(e);
                }

                @Override
                public void onComplete() {
                    // One last refresh after all batches have been delivered.
                    MovieAdapter adapter = (MovieAdapter) movieListHolder.getAdapter();
                    adapter.notifyDataSetChanged();
                    movieListHolder.scheduleLayoutAnimation();
                }
            };
            // Subscription and delivery are both scheduled on the Android main thread, so the
            // adapter's list is only changed there.
            Observable<MovieModel> observable = Observable.fromIterable(models);
            observable
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .buffer(5)
                    .subscribe(observer);
        } catch (Throwable e) {
            // Any failure while building the grid is logged, and it is also sent to analytics when
            // MovieUtility.logAnalytics allows it. The tab then stays as it is.
            LogUtil.e("Movies.LandingScreenMoviesFragment.onViewCreated", e.getMessage(), e);
            if(MovieUtility.logAnalytics(requireContext())) {
                AnalyticsUtility.getInstance(requireContext()).logError(e);
            }
        }
    }

    private static class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LandingScreen parent = null;
        private List<MovieModel> models = null;
        /**
         * The tile width in pixels, shared by all tiles; 0 means it has not been measured yet.
         */
        private int width = 0;

        private MovieAdapter(List<MovieModel> models, LandingScreen parent) {
            this.models = models;
            this.parent = parent;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only VIEW_TYPE_MOVIE gets the tile layout. Every other type, including the unset
            // default 0, gets the banner ad layout.
            if (viewType == MovieModel.VIEW_TYPE_MOVIE) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dashboard_movie_item, parent, false);

                return new LandingScreen.VideoHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_banner_ad_view, parent, false);

                return new LandingScreen.ListViewBannerAdHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i1) {
            MovieModel model = this.models.get(i1);
            int viewType = model.viewType;
            if (viewType == MovieModel.VIEW_TYPE_MOVIE) {
                Movie movie = model.movie;
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) viewHolder;
                // The movie is stored as the tag of the tile's root view.
                videoHolder.root.setTag(movie);

                // The tile's width is unknown until it has been laid out, so rendering waits for
                // the next global layout. The listener then removes itself, stores the measured
                // width on the adapter and renders the tile. Once the width is known, later binds
                // render straight away.
                if (width <= 0) {
                    ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            MovieAdapter.this.width = videoHolder.root.getWidth();
                            MovieUtility
                                    .renderForStandardVideoHolder(movie, videoHolder,
                    MovieAdapter.this.width, MovieAdapter.this.parent);
                        }
                    };
                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(observer);
                } else {
                    MovieUtility
                            .renderForStandardVideoHolder(movie, videoHolder, width, parent);
                }
            } else if (viewType == MovieModel.VIEW_TYPE_AD) {
                MovieUtility.renderCustomBannerAd(((LandingScreen.ListViewBannerAdHolder) viewHolder).customAdView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return models.get(position).viewType;
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    }

    public static class MovieModel {
        /**
         * These type codes are returned from getItemViewType and are also used by the span lookup
         * to tell tiles from ads; a viewType of 0 means unset.
         */
        public static final int VIEW_TYPE_MOVIE = 2;
        public static final int VIEW_TYPE_AD = 1;
        public int viewType = 0;
        public Movie movie = null;
    }
}
