/*
 * Renders the landing screen's recommendations tab as a two-column grid. The grid holds a header
 * and tiles for recommended movies, then a header and tiles for recommended series, with
 * full-width banner ads mixed in. The host LandingScreen fills the public movies and series lists.
 * onViewCreated builds the full row list with createRecommendedModels, sets up the grid, and
 * streams the rows into an empty adapter in batches of five on the main thread. The instance is
 * retained across configuration changes, so parent is checked against the current activity each
 * time the view is created.
 */
package com.pridetro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.Movie;
import com.pridetro.entities.Series;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.MovieUtility;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LandingScreenRecommendationsFragment extends Fragment {
    public List<Movie> movies = null;
    public List<Series> series = null;
    public LandingScreen parent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_movie_tab_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        // The retained instance may still hold the activity from before recreation, so parent is
        // replaced whenever it differs from the current activity.
        if(Objects.isNull(parent) || parent != requireActivity()) {
            parent = (LandingScreen) requireActivity();
        }

        // Both lists are needed. If either is missing, the host's renderDashboard(0) is called and
        // the tab stays empty.
        if (Objects.isNull(movies) || Objects.isNull(series)) {
            parent.renderDashboard(0);
            return;
        }

        List<RecommendedModel> models = createRecommendedModels();
        RecyclerView movieListHolder = root.findViewById(R.id.listView);
        GridLayoutManager layoutManager = new GridLayoutManager(parent, 2, GridLayoutManager.VERTICAL, false);
        // Movie and series tiles take one column each; headers and ads span both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType =  models.get(position).viewType;
                return viewType == RecommendedModel.VIEW_TYPE_MOVIE || viewType == RecommendedModel.VIEW_TYPE_SERIES ? 1 : 2;
            }
        });

        movieListHolder.setItemAnimator(new DefaultItemAnimator());
        movieListHolder.setLayoutManager(layoutManager);
        movieListHolder.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in));

        // The adapter starts with an empty list, which the observer fills.
        List<RecommendedModel> items = new ArrayList<>();
        RecommendedVideoAdapter adapter = new RecommendedVideoAdapter(items, parent);
        movieListHolder.setAdapter(adapter);

        Observer<List<RecommendedModel>> observer = new Observer<List<RecommendedModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull List<RecommendedModel> movies) {
                // Batches are appended without notifying the adapter. The rows only show up when
                // onComplete calls notifyDataSetChanged once for the whole list.
                adapter.models.addAll(movies);
                movieListHolder.scheduleLayoutAnimation();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                parent.onError(e);
            }

            @Override
            public void onComplete() {
                adapter.notifyDataSetChanged();
                movieListHolder.scheduleLayoutAnimation();
            }
        };
        // Subscription and delivery both run on the Android main thread. buffer(5) groups the
        // rows, so 12 rows arrive as 5, 5 and 2.
        Observable<RecommendedModel> observable = Observable.fromIterable(models);
        observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .buffer(5)
                .subscribe(observer);
    }

    /**
     * Builds the rows in display order: movie header, movies with ads, one ad, series header, then
     * series with ads. With 5 movies and 2 series this gives header, m1-m4, ad, m5, ad, header,
     * s1, s2, ad: 12 rows.
     */
    private List<RecommendedModel> createRecommendedModels() {
        List<RecommendedModel> models = new ArrayList<>();
        RecommendedModel header = new RecommendedModel();
        header.viewType = RecommendedModel.VIEW_TYPE_HEADER;
        header.label = requireActivity().getString(R.string.recommendedMoviesLabel);
        models.add(header);

        int size = movies.size();
        // k is the movie's 1-based position. With more than four movies an ad goes after every
        // fourth one, so 8 movies get ads after m4 and m8.
        for (int i = 0, k = 1; i < size; i++, k++) {
            Movie movie = movies.get(i);
            RecommendedModel model = new RecommendedModel();
            model.viewType = RecommendedModel.VIEW_TYPE_MOVIE;
            model.movie = movie;
            models.add(model);
            if (k > 1) {
                if (size > 4) {
                    if (k % 4 == 0) {
                        RecommendedModel adModel = new RecommendedModel();
                        adModel.viewType = RecommendedModel.VIEW_TYPE_AD;
                        models.add(adModel);
                    }
                }
            }
        }

        // The movie section always ends with an ad, whatever its size. With 8 movies this ad
        // follows the one already placed after m8, giving two ads in a row.
        RecommendedModel adModel = new RecommendedModel();
        adModel.viewType = RecommendedModel.VIEW_TYPE_AD;
        models.add(adModel);

        RecommendedModel series_header = new RecommendedModel();
        series_header.viewType = RecommendedModel.VIEW_TYPE_HEADER;
        series_header.label = requireActivity().getString(R.string.recommendedSeriesLabel);
        models.add(series_header);

        int series_size = series.size();
        for (int i = 0, k = 1; i < series_size; i++, k++) {
            // The local variable shadows the series field, so the list is read through
            // this.series.
            Series series = this.series.get(i);
            RecommendedModel model = new RecommendedModel();
            model.viewType = RecommendedModel.VIEW_TYPE_SERIES;
            model.series = series;
            models.add(model);
            if (k > 1) {
                if (series_size > 4) {
                    if (k % 4 == 0) {
                        RecommendedModel seriesAdModel = new RecommendedModel();
                        seriesAdModel.viewType = RecommendedModel.VIEW_TYPE_AD;
                        models.add(seriesAdModel);
                    }
                }
            }
        }

        // The closing series ad is added only when there are four or fewer series. Longer lists
        // end wherever the every-fourth rule leaves them: 6 series end on s6, with the ad after
        // s4.
        if (series_size <= 4) {
            RecommendedModel seriesAdModel = new RecommendedModel();
            seriesAdModel.viewType = RecommendedModel.VIEW_TYPE_AD;
            models.add(seriesAdModel);
        }
        return models;
    }

    /**
     * A non-static inner class, so header binding can call the fragment's requireActivity.
     */
    private class RecommendedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<RecommendedModel> models = null;
        /**
         * The tile width in pixels, shared by movie and series tiles; 0 means it has not been
         * measured yet.
         */
        private int width = 0;
        private LandingScreen parent = null;

        private RecommendedVideoAdapter(List<RecommendedModel> models, LandingScreen parent) {
            this.models = models;
            this.parent = parent;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Movies and series share the tile layout, and headers get their own layout. Any other
            // type gets an ad holder created with a null view.
            if (viewType == RecommendedModel.VIEW_TYPE_MOVIE || viewType == RecommendedModel.VIEW_TYPE_SERIES) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dashboard_movie_item, parent, false);
                holder = new LandingScreen.VideoHolder(view);
            } else if (viewType == RecommendedModel.VIEW_TYPE_AD) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_banner_ad_view, parent, false);
                holder = new LandingScreen.ListViewBannerAdHolder(view);
            } else if (viewType == RecommendedModel.VIEW_TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recommended_section_header, parent, false);
                holder = new RecommendedSectionHeaderHolder(view);
            } else {
                holder = new LandingScreen.ListViewBannerAdHolder(null);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i1) {
            // Binding branches on the row's stored view type, so each branch's cast matches the
            // holder that onCreateViewHolder made for that type.
            int viewType = getItemViewType(i1);
            if (viewType == RecommendedModel.VIEW_TYPE_MOVIE) {
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) viewHolder;
                Movie movie = models.get(i1).movie;
                renderMovie(movie, videoHolder);
            } else if (viewType == RecommendedModel.VIEW_TYPE_SERIES) {
                LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) viewHolder;
                Series series = models.get(i1).series;
                renderSeries(series, videoHolder);
            } else if (viewType == RecommendedModel.VIEW_TYPE_AD) {
                MovieUtility.renderCustomBannerAd(((LandingScreen.ListViewBannerAdHolder) viewHolder).customAdView);
            } else if (viewType == RecommendedModel.VIEW_TYPE_HEADER) {
                RecommendedSectionHeaderHolder recommendedHeaderHolder = (RecommendedSectionHeaderHolder) viewHolder;
                String label = models.get(i1).label;
                // The header background follows the theme: black when dark theme is on, the
                // primary color otherwise. The text uses the host's bold font.
                boolean isDarkThemeEnabled = MovieUtility.isDarkThemeEnabled(requireActivity());
                recommendedHeaderHolder.header.setBackgroundResource(isDarkThemeEnabled ? R.color.black : R.color.colorPrimary);
                recommendedHeaderHolder.header.setText(label);
                recommendedHeaderHolder.header.setTypeface(parent.getBoldFont());
            }
        }

        private void renderMovie(Movie movie, LandingScreen.VideoHolder videoHolder) {
            videoHolder.root.setTag(movie);
            // A tile bound before any width is known waits for the next global layout. It then
            // reads its own width, stores it on the adapter and renders. Once width is set, later
            // movie and series tiles render at once.
            if (width <= 0) {
                ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        width = videoHolder.root.getWidth();
                        MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width, parent);
                    }
                };
                videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(observer);
            } else {
                MovieUtility.renderForStandardVideoHolder(movie, videoHolder, width, parent);
            }
        }

        private void renderSeries(Series series, LandingScreen.VideoHolder videoHolder) {
            // Same flow as renderMovie, except the series object is the tile's tag and what gets
            // rendered.
            videoHolder.root.setTag(series);
            if (width <= 0) {
                ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        width = videoHolder.root.getWidth();
                        MovieUtility.renderForStandardVideoHolder(series, videoHolder, width, parent);
                    }
                };
                videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(observer);
            } else {
                MovieUtility.renderForStandardVideoHolder(series, videoHolder, width, parent);
            }
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public int getItemViewType(int position) {
            return models.get(position).viewType;
        }
    }

    private static class RecommendedSectionHeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the header text view found in the inflated row, so binding does not look it up
         * again.
         */
        private MaterialTextView header = null;

        private RecommendedSectionHeaderHolder(View root) {
            super(root);
            this.header = root.findViewById(R.id.header);
        }
    }

    private static class RecommendedModel {
        /**
         * Type codes for the rows. Only the field matching viewType is filled: movie for movie
         * rows, series for series rows, label for headers, and none for ads.
         */
        private static final int VIEW_TYPE_MOVIE = 2;
        private static final int VIEW_TYPE_SERIES = 3;
        private static final int VIEW_TYPE_HEADER = 4;
        private static final int VIEW_TYPE_AD = 1;
        private int viewType = 0;
        private Movie movie = null;
        private Series series = null;
        private String label = null;
    }
}
