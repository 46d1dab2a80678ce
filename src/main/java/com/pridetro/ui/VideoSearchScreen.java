/*
 * Runs a search screen for videos and music. A submitted query is saved in the history that feeds
 * the suggestion list, then sent as a "search-video" service call with this activity as listener.
 * The reply is parsed on a worker thread into movie, series, episode and music entities, and the
 * UI thread then builds a tab model for each category that has results. A ViewPager2 with tabs
 * shows each model in a fragment whose two-column grid fills in batches of five. The offline,
 * error, search and loading layers are switched so that each state shows one of them.
 */
package com.pridetro.ui;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.SearchConfiguration;
import com.pridetro.entities.Series;
import com.pridetro.managers.MovieManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.SearchConfigurationManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.LandingScreen.VideoHolder;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Handed to the session as the listener of the search call. Its callbacks switch between the
 * loading, result and error layers, and onClick serves both the offline button and result cells.
 */
public class VideoSearchScreen extends BaseActivity implements View.OnClickListener, AppSessionEventListener {

    /**
     * Data for one result tab: a header for the tab title and one list per result category. Each
     * category model built by renderResults fills a single list. SearchResultsFragment shows the
     * first non-empty list in the order movies, series, episodes, bands, albums, artists, songs.
     */
    private static class ResultsModel {
        /**
         * Tab title. renderSearchResults reads it when adding tabs and again in the mediator's
         * configuration strategy.
         */
        private String header = null;
        private List<Movie> movies = null;
        private List<Series> series = null;
        private List<Episode> episodes = null;
        private List<MusicBand> bands = null;
        private List<MusicAlbum> albums = null;
        private List<MusicArtist> artists = null;
        private List<MusicSong> songs = null;
        private List<Integer> buffer = null;
        private  String extrainfo = "";
    }

    /**
     * One pager page. It lays out a two-column grid and streams its model's single non-empty list
     * into the matching adapter, five items at a time.
     */
    public static class SearchResultsFragment extends Fragment {
        /**
         * Set by SearchResultsAdapter.createFragment right after construction, not through
         * fragment arguments. A fragment the framework recreates from saved state therefore starts
         * with a null model and shows the error message instead.
         */
        private ResultsModel model = null;
        /**
         * Also set by createFragment. onViewCreated falls back to the hosting activity when it is
         * still null, so the casts and callbacks below always have an activity.
         */
        private VideoSearchScreen parent = null;
        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            // The dashboard tab layout is reused and must contain a RecyclerView with id listView,
            // which onViewCreated looks up.
            return inflater.inflate(R.layout.dashboard_movie_tab_view, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if(parent == null) {
                parent = (VideoSearchScreen) requireActivity();
            }
            // Without a model there is nothing to show, so the method returns before touching the
            // list.
            if(model == null) {
                MovieUtility.showError("Sorry, an error occured while trying to display the search results", parent);
                return;
            }
            final RecyclerView listView = (RecyclerView) view.findViewById(R.id.listView);
            // Two columns, vertical, not reversed. The fade-in layout animation set below is
            // replayed by scheduleLayoutAnimation after every batch.
            final int spanCount = 2;
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(parent, spanCount, GridLayoutManager.VERTICAL, false);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setLayoutManager(layoutManager);
            listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in));
            // The branches are exclusive, so only the first non-empty category in this order is
            // rendered. Each category model carries one list, so that list is the one that reaches
            // the grid.
            if(model.movies != null && model.movies.size() > 0) {
                // Observer for the movie stream. Each onNext receives a batch of up to five movies
                // and appends it to the adapter's list.
                final Observer<List<Movie>> observer = new Observer<List<Movie>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Movie> newMovies) {
                        // The cast holds because the MovieAdapter is set before subscribing.
                        // addAll changes the same list the adapter was built with, so
                        // notifyDataSetChanged picks up the new rows.
                        final MovieAdapter adapter = (MovieAdapter) listView.getAdapter();
                        adapter.movies.addAll(newMovies);
                        adapter.notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the activity, which replaces everything with the error
                        // layer.
                        parent.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // A final refresh and animation once every batch has been delivered.
                        listView.getAdapter().notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }
                };
                // The adapter starts empty and is filled only through the observer above.
                List<Movie> movies = new ArrayList<>();
                listView.setAdapter(new MovieAdapter(movies));
                // buffer(5) groups the items into lists of five, with a shorter last list: 12
                // movies arrive as 5, 5 and 2. Emission and delivery both run on the main thread,
                // so the observer may touch views directly.
                Observable.fromIterable(model.movies).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
            }else if(model.series != null && model.series.size() > 0) {
                // Same batching as the movie branch, applied to series with a SeriesAdapter.
                final Observer<List<Series>> observer = new Observer<List<Series>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Series> newSeries) {
                        final SeriesAdapter adapter = (SeriesAdapter) listView.getAdapter();
                        adapter.series.addAll(newSeries);
                        adapter.notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.onError(e);;
                    }

                    @Override
                    public void onComplete() {
                        listView.getAdapter().notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }
                };
                List<Series> series = new ArrayList<>();
                listView.setAdapter(new SeriesAdapter(series));
                // 8 series arrive as batches of 5 and 3, both handled on the main thread.
                Observable.fromIterable(model.series).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
            }else if(model.episodes != null && model.episodes.size() > 0) {
                // Same batching as the movie branch, applied to episodes with an EpisodeAdapter.
                final Observer<List<Episode>> observer = new Observer<List<Episode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Episode> newEpisodes) {
                        final EpisodeAdapter adapter = (EpisodeAdapter) listView.getAdapter();
                        adapter.episodes.addAll(newEpisodes);
                        adapter.notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.onError(e);;
                    }

                    @Override
                    public void onComplete() {
                        listView.getAdapter().notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }
                };
                List<Episode> episodes = new ArrayList<>();
                listView.setAdapter(new EpisodeAdapter(episodes));
                // Episodes are emitted and delivered on the main thread, as in the movie branch.
                Observable.fromIterable(model.episodes).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
            }else if(model.bands != null && model.bands.size() > 0) {
                // Music branches receive batches on a background thread. Every callback therefore
                // posts its work with runOnUiThread before touching the adapter or the list view.
                final Observer<List<MusicBand>> observer = new Observer<List<MusicBand>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MusicBand> newBands) {
                        // The adapter lookup, list append and notify all run inside the posted
                        // block, so the list is only changed on the UI thread.
                        parent.runOnUiThread(()->{
                            final BandAdapter adapter = (BandAdapter) listView.getAdapter();
                            adapter.bands.addAll(newBands);
                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.runOnUiThread(()->{
                            parent.onError(e);
                        });
                    }

                    @Override
                    public void onComplete() {
                        parent.runOnUiThread(()->{
                            listView.getAdapter().notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }
                };
                List<MusicBand> bands = new ArrayList<>();
                listView.setAdapter(new BandAdapter(bands));
                // A new thread emits and another receives, which is why the observer above hops
                // back to the UI thread. 7 bands arrive as batches of 5 and 2.
                Observable.fromIterable(model.bands).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).buffer(5).subscribe(observer);
            }else if(model.albums != null && model.albums.size() > 0) {
                // Same background batching and UI-thread hand-off as the band branch, for albums.
                final Observer<List<MusicAlbum>> observer = new Observer<List<MusicAlbum>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MusicAlbum> newAlbums) {
                        parent.runOnUiThread(()->{
                            final AlbumAdapter adapter = (AlbumAdapter) listView.getAdapter();
                            adapter.albums.addAll(newAlbums);
                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.runOnUiThread(()->{
                            parent.onError(e);
                        });
                    }

                    @Override
                    public void onComplete() {
                        parent.runOnUiThread(()->{
                            listView.getAdapter().notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }
                };
                List<MusicAlbum> albums = new ArrayList<>();
                listView.setAdapter(new AlbumAdapter(albums));
                // Emission and delivery leave the main thread, as for bands.
                Observable.fromIterable(model.albums).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).buffer(5).subscribe(observer);
            }else if(model.artists != null && model.artists.size() > 0) {
                // Same background batching and UI-thread hand-off as the band branch, for artists.
                final Observer<List<MusicArtist>> observer = new Observer<List<MusicArtist>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MusicArtist> newArtists) {
                        parent.runOnUiThread(()->{
                            final ArtistAdapter adapter = (ArtistAdapter) listView.getAdapter();
                            adapter.artists.addAll(newArtists);
                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.runOnUiThread(()->{
                            parent.onError(e);
                        });
                    }

                    @Override
                    public void onComplete() {
                        parent.runOnUiThread(()->{
                            listView.getAdapter().notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }
                };
                List<MusicArtist> artists = new ArrayList<>();
                listView.setAdapter(new ArtistAdapter(artists));
                // Emission and delivery leave the main thread, as for bands.
                Observable.fromIterable(model.artists).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).buffer(5).subscribe(observer);
            }else if(model.songs != null && model.songs.size() > 0) {
                // Same background batching and UI-thread hand-off as the band branch, for songs.
                final Observer<List<MusicSong>> observer = new Observer<List<MusicSong>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MusicSong> newSongs) {
                        parent.runOnUiThread(()->{
                            final SongAdapter adapter = (SongAdapter) listView.getAdapter();
                            adapter.songs.addAll(newSongs);
                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.runOnUiThread(()->{
                            parent.onError(e);
                        });
                    }

                    @Override
                    public void onComplete() {
                        parent.runOnUiThread(()->{
                            listView.getAdapter().notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }
                };
                List<MusicSong> songs = new ArrayList<>();
                listView.setAdapter(new SongAdapter(songs));
                // Emission and delivery leave the main thread, as for bands.
                Observable.fromIterable(model.songs).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).buffer(5).subscribe(observer);
            }
            if(model.buffer != null && model.buffer.size() > 0) {
                listView.setVisibility(View.GONE);
                final Observer<List<Integer>> observer = new Observer<List<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Integer> newVals) {
                        final ValAdapter adapter = (ValAdapter) listView.getAdapter();
                        adapter.vals.addAll(newVals);
                        adapter.notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        listView.getAdapter().notifyDataSetChanged();
                        listView.scheduleLayoutAnimation();
                    }
                };
                List<Integer> vals = new ArrayList<>();
                listView.setAdapter(new ValAdapter(vals));
                Observable.fromIterable(model.buffer).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).buffer(5).subscribe(observer);
            }
        }

        /**
         * Grid adapter for movies. Its list is the one the fragment's observer appends to. All
         * items share one cell width, measured from the first item that gets laid out.
         */
        private class MovieAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<Movie> movies = null;
            /**
             * Cell width in pixels. It stays 0 until the first global layout reports it, then
             * every later bind reuses it.
             */
            private int width = 0;
            private MovieAdapter(@NonNull List<Movie> movies){
                this.movies = movies;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Here parent is the RecyclerView passed in. Inside onBindViewHolder the same name
                // refers to the fragment's activity field instead.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
                Movie movie = movies.get(i);
                // The movie is stored as the root view's tag. onItemHolderClicked reads it back
                // when the root is clicked, to open the movie's details.
                holder.root.setTag(movie);
                // A width of zero means no item has been laid out yet. Once one has, later binds
                // skip the listener and render at once with the cached width.
                if(width <= 0){
                    // Wait for the first layout pass to learn the item width
                    final ViewTreeObserver.OnGlobalLayoutListener ls = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes it one-shot, since global layout
                            // fires on every layout pass. Several holders bound before the first
                            // pass each register their own listener, and each writes the width.
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            // Renders with the measured width. parent here is the fragment's
                            // activity, used as the context for rendering.
                            MovieUtility.renderForStandardVideoHolder(movie, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(ls);
                }else {
                    // The width is already known, so the cell is rendered immediately.
                    MovieUtility.renderForStandardVideoHolder(movie, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                // Counts the list the observer appends to, so the count grows as batches arrive.
                return movies.size();
            }
        }

        /**
         * Series grid adapter, with the same shared list and width caching as MovieAdapter.
         */
        private class SeriesAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<Series> series = null;
            private int width = 0;
            private SeriesAdapter(@NonNull List<Series> series){
                this.series = series;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
                // Held as a final local so the deferred layout listener renders the series bound
                // at this position.
                final Series item = series.get(i);
                if(width <= 0){
                    final ViewTreeObserver.OnGlobalLayoutListener ls = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            MovieUtility.renderForStandardVideoHolder(item, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(ls);
                }else {
                    MovieUtility.renderForStandardVideoHolder(item, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                return series.size();
            }
        }

        /**
         * Episode grid adapter, with the same shared list and width caching as MovieAdapter.
         */
        private class EpisodeAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<Episode> episodes = null;
            private int width = 0;
            private EpisodeAdapter(@NonNull List<Episode> episodes){
                this.episodes = episodes;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
                // Held as a final local for the deferred layout listener.
                final Episode episode = episodes.get(i);
                if(width <= 0){
                    final ViewTreeObserver.OnGlobalLayoutListener ls = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            MovieUtility.renderForStandardVideoHolder(episode, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(ls);
                }else {
                    MovieUtility.renderForStandardVideoHolder(episode, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                return episodes.size();
            }
        }

        /**
         * Band grid adapter, filled by the band observer's UI-thread blocks, with the same width
         * caching as MovieAdapter.
         */
        private class BandAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<MusicBand> bands = null;
            private int width = 0;
            private BandAdapter(@NonNull List<MusicBand> bands){
                this.bands = bands;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
                // Held as a final local for the deferred layout listener.
                final MusicBand band = bands.get(i);
                if(width <= 0){
                    final ViewTreeObserver.OnGlobalLayoutListener ls = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            MovieUtility.renderForStandardVideoHolder(band, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(ls);
                }else {
                    MovieUtility.renderForStandardVideoHolder(band, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                return bands.size();
            }
        }

        /**
         * Album grid adapter, filled from the UI thread, with the same width caching as
         * MovieAdapter.
         */
        private class AlbumAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<MusicAlbum> albums = null;
            private int width = 0;
            private AlbumAdapter(@NonNull List<MusicAlbum> albums){
                this.albums = albums;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
                // Held as a final local for the deferred layout listener.
                final MusicAlbum album = albums.get(i);
                if(width <= 0){
                    final ViewTreeObserver.OnGlobalLayoutListener ls = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            MovieUtility.renderForStandardVideoHolder(album, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(ls);
                }else {
                    MovieUtility.renderForStandardVideoHolder(album, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                return albums.size();
            }
        }

        /**
         * Artist grid adapter, filled from the UI thread, with the same width caching as
         * MovieAdapter.
         */
        private class ArtistAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<MusicArtist> artists = null;
            private int width = 0;
            private ArtistAdapter(@NonNull List<MusicArtist> artists){
                this.artists = artists;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
                // Held as a final local for the deferred layout listener.
                final MusicArtist artist = artists.get(i);
                if(width <= 0){
                    final ViewTreeObserver.OnGlobalLayoutListener ls = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            MovieUtility.renderForStandardVideoHolder(artist, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(ls);
                }else {
                    MovieUtility.renderForStandardVideoHolder(artist, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                return artists.size();
            }
        }

        /**
         * Song grid adapter, filled from the UI thread, with the same width caching as
         * MovieAdapter.
         */
        private class SongAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<MusicSong> songs = null;
            private int width = 0;
            private SongAdapter(@NonNull List<MusicSong> songs){
                this.songs = songs;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
                // Held as a final local for the deferred layout listener.
                final MusicSong song = songs.get(i);
                if(width <= 0){
                    final ViewTreeObserver.OnGlobalLayoutListener ls = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            width = holder.root.getWidth();
                            MovieUtility.renderForStandardVideoHolder(song, holder, width, parent);
                        }
                    };
                    holder.root.getViewTreeObserver().addOnGlobalLayoutListener(ls);
                }else {
                    MovieUtility.renderForStandardVideoHolder(song, holder, width, parent);
                }
            }

            @Override
            public int getItemCount() {
                return songs.size();
            }
        }

        private class ValAdapter extends RecyclerView.Adapter<VideoHolder>{
            private List<Integer> vals = null;
            private int width = 0;
            private ValAdapter(@NonNull List<Integer> vals){
                this.vals = vals;
            }
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
                final VideoHolder holder = new VideoHolder(view);
                return holder;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, final int i) {
            }

            @Override
            public int getItemCount() {
                return vals.size();
            }
        }
    }

    /**
     * Pages for the ViewPager2, one per results model. The pages are hosted by this activity's
     * fragment manager and lifecycle.
     */
    private class SearchResultsAdapter extends FragmentStateAdapter {
        private List<ResultsModel> models = null;
        private SearchResultsAdapter(List<ResultsModel> models){
            super(VideoSearchScreen.this);
            this.models = models;
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each call builds a new fragment and gives it the model and this activity directly. A
            // page therefore depends on createFragment having run, not on saved arguments.
            final ResultsModel model = models.get(position);
            Fragment fragment = new SearchResultsFragment();
            ((SearchResultsFragment) fragment).model = model;
            ((SearchResultsFragment) fragment).parent = VideoSearchScreen.this;
            return fragment;
        }

        @Override
        public int getItemCount() {
            // One page per model, matching the tabs that renderSearchResults adds.
            return models.size();
        }
    }

    /**
     * Dropdown adapter for the search view. The MatrixCursor supplies the rows and positions,
     * while the text shown comes from items at the cursor's position.
     */
    private class SuggestionsAdapter extends CursorAdapter {
        /**
         * Strings currently shown. Each filter result replaces this list.
         */
        private ArrayList<String> items = null;
        /**
         * Copy of the full history taken at construction. Every filter pass starts from it, so
         * narrowing the list never loses entries.
         */
        private ArrayList<String> original = null;

        private SuggestionsAdapter(Cursor cursor, @NonNull ArrayList<String> items){
            // The adapter is built with the activity as its context and registers for content
            // changes on the given cursor.
            super(VideoSearchScreen.this, cursor, FLAG_REGISTER_CONTENT_OBSERVER);
            this.items = items;
            this.original = new ArrayList<>();
            this.original.addAll(items);
        }
        @Override
        public int getCount() {
            // Returns the size of the current filtered list, not the cursor's row count, so the
            // dropdown shows only the filtered entries.
            return items.size();
        }



        @Override
        public View newView(Context context, @NonNull Cursor cursor, @NonNull ViewGroup parent) {
            // Each row is a string_item layout, which must contain the suggestion text view that
            // bindView fills.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.string_item, parent, false);
        }

        /**
         * The text is read from items by cursor position. After filtering, the positions index
         * into the filtered list rather than the cursor's own text column.
         */
        @Override
        public void bindView(View view, @NonNull Context context, Cursor cursor) {
            ((MaterialTextView) view.findViewById(R.id.suggestion)).setText(items.get(cursor.getPosition()));
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    final FilterResults results = new FilterResults();
                    // An empty query shows the first five history entries, or all of them when
                    // there are five or fewer: with eight entries, the first five appear.
                    if(charSequence == null || charSequence.length() == 0) {
                        if(original.size() > 5){
                            final List<String> list = original.subList(0, 5);
                            results.count = list.size();
                            results.values = list;
                        }else {
                            results.count = original.size();
                            results.values = original;
                        }
                    }else {
                        // Otherwise, entries are kept when their trimmed, lower-cased text starts
                        // with the trimmed, lower-cased query. Null entries are skipped.
                        final ArrayList<String> matches = new ArrayList<>();
                        for (String item : original) {
                            if (item == null) {
                                continue;
                            }
                            if (item.trim().toLowerCase(Locale.US).startsWith(charSequence.toString().trim().toLowerCase(Locale.US))) {
                                matches.add(item);
                            }
                            // The check runs after adding, so the loop ends once six matches are
                            // collected: with ten matching entries, six are returned.
                            if(matches.size() > 5){
                                break;
                            }
                        }
                        results.count = matches.size();
                        results.values = matches;
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults results) {
                    // The shown list is replaced with the filter's values and the dropdown
                    // redraws. original stays intact for the next pass.
                    items.clear();
                    items = new ArrayList<>();
                    items.addAll((List<String>)results.values);
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public Object getItem(int position) {
            // Returns null past the end of the filtered list. The suggestion listeners check for
            // null before submitting.
            if(position < items.size()) {
                return items.get(position);
            }
            return null;
        }
    }

    /**
     * Created in onCreateOptionsMenu. search later replaces its suggestion adapter after each new
     * query.
     */
    private SearchView searchView = null;
    /**
     * The last trimmed query that was sent. search ignores a query equal to it.
     */
    private String prevQuery = "";
    /**
     * Trimmed form of the most recent non-blank query passed to search, compared against
     * prevQuery.
     */
    private String trimQuery = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        if(MovieUtility.isDarkThemeEnabled(this)){
            setTheme(R.style.DarkAppTheme);
        }
        setContentView(R.layout.video_search_screen);
        initialize();
    }

    @Override
    protected void initialize() {
        // Any failure during setup is shown through the error layer instead of escaping onCreate.
        try {
            super.initialize();
            getSupportActionBar().setTitle(getString(R.string.searchForVideosLabel2));
            // Marks search as the current bottom-navigation item and sends item selections to this
            // activity.
            bottomNavigationView.setSelectedItemId(R.id.searchNavigationMenu);
            bottomNavigationView.setOnNavigationItemSelectedListener(this);
            checkNetwork();
        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * When no active connection exists, only the offline layer is shown and the downloaded-videos
     * button is wired up. Returns whether a connection is available, and leaves the layers
     * untouched in that case.
     */
    private boolean checkNetwork(){
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final LinearLayout errorLayer = findViewById(R.id.errorLayer);
        final LinearLayout searchLayer = findViewById(R.id.searchLayer);
        final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        if(!MovieUtility.isActiveConnectionAvailable(this)){
            offlineModeLayer.setVisibility(View.VISIBLE);
            errorLayer.setVisibility(View.GONE);
            searchLayer.setVisibility(View.GONE);
            loadingLayer.setVisibility(View.GONE);
            findViewById(R.id.viewDownloadedVideosButton).setOnClickListener(this);
            return false;
        }else {
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_search_menu, menu);
        final MenuItem item = menu.findItem(R.id.searchView);
        searchView = (SearchView) item.getActionView();
        // The search view spans the whole action bar and starts expanded rather than as an icon.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The searchable configuration is taken from this activity's component, so submitted
        // queries come back to it as ACTION_SEARCH intents. onNewIntent is where this class
        // handles them.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        final String[] suggestions = getSearchSuggestions();
        // Without history, no suggestion adapter is set here. search installs one after the first
        // query.
        if(suggestions != null && suggestions.length > 0) {
            // CursorAdapter needs an _id column. The text column mirrors the suggestion strings,
            // though bindView reads from the list instead.
            final String[] cols = new String[]{ BaseColumns._ID, "text" };
            final MatrixCursor cursor = new MatrixCursor(cols);
            final int len = suggestions.length;
            for(int i = 0; i < len; i++) {
                // Row ids are positions written as strings: the third suggestion gets id "2".
                cursor.addRow(new String[] {"" + i, suggestions[i]});
            }
            final ArrayList<String> items = new ArrayList<>();
            for(String s : suggestions){
                items.add(s);
            }
            final SuggestionsAdapter adapter = new SuggestionsAdapter(cursor, items);
            searchView.setSuggestionsAdapter(adapter);
            // Selecting or clicking a suggestion puts it in the search view and submits it.
            // Returning true tells the search view the event was handled.
            final SearchView.OnSuggestionListener listener =  new SearchView.OnSuggestionListener() {
                @Override
                public boolean onSuggestionSelect(int i) {
                    String suggestion = (String) adapter.getItem(i);
                    if (suggestion != null) {
                        searchView.setQuery(suggestion,true);
                    }
                    return true;
                }

                @Override
                public boolean onSuggestionClick(int i) {
                    String suggestion = (String) adapter.getItem(i);
                    if(suggestion != null) {
                        searchView.setQuery(suggestion, true);
                    }
                    return true;
                }
            };
            searchView.setOnSuggestionListener(listener);
        }
        final Intent intent = getIntent();
        // A "q" extra from the launching intent is placed in the search view and submitted as soon
        // as the menu exists. This starts the same search path as typing a query.
        if(intent.hasExtra("q")){
            final String query = intent.getStringExtra("q");
            if(query != null && !query.trim().isEmpty()) {
                searchView.setQuery(query, true);
            }
        }
        // Returning true shows the inflated menu.
        return true;
    }

    /**
     * Builds the history list without duplicates, newest first. Returns null when there is no
     * configuration or no stored queries, and an empty array when every stored entry is blank.
     */
    private String[] getSearchSuggestions() {
        final SearchConfigurationManager manager = new SearchConfigurationManager(this);
        SearchConfiguration config = manager.getSearchConfiguration();
        if(config == null) {
            return null;
        }
        final RealmList<String> prevQueries = config.getPreviousQueries();
        if(prevQueries == null || prevQueries.size() == 0) {
            return null;
        }
        final ArrayList<String> unique = new ArrayList<>();
        for(String prevQuery : prevQueries) {
            // Blank entries are dropped before comparing.
            if(prevQuery == null || prevQuery.trim().isEmpty()){
                continue;
            }
            boolean exists = false;
            for(String item : unique){
                if(item == null || item.trim().isEmpty()){
                    continue;
                }
                // Comparison ignores case and surrounding spaces, and the first stored spelling
                // wins: "Cats" followed by "cats " keeps only "Cats".
                if(item.toLowerCase(Locale.US).trim().equalsIgnoreCase(prevQuery.trim().toLowerCase(Locale.US))){
                    exists = true;
                    break;
                }
            }
            if(!exists){
                unique.add(prevQuery);
            }
        }
        // search appends each query to the end of the history, so reversing after removing
        // duplicates puts recent queries on top. Stored cats, dogs, cats becomes cats, dogs and
        // then dogs, cats.
        Collections.reverse(unique);
        final String[] suggestions = new String[unique.size()];
        // The array is sized to the list, so toArray fills it and returns it.
        return unique.toArray(suggestions);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does the activity
        // handle back.
        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the navigation drawer.
        if(item.getItemId() == android.R.id.home) {
            if(!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.openDrawer(GravityCompat.START);
            }else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
        // Every item counts as handled, including items other than home.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes without a transition animation.
        overridePendingTransition(0, 0);
        finish();
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only search intents start a search. The action is compared after trimming and ignoring
        // case.
        if(intent.getAction() != null && intent.getAction().trim().equalsIgnoreCase(Intent.ACTION_SEARCH)) {
            final String query = intent.getStringExtra(SearchManager.QUERY);
            LogUtil.d("Movies.VideoSearchScreen.onNewIntent", "Searching for: " + query);
            search(query);
        }
        super.onNewIntent(intent);
    }

    private void search(String query){
        // Null or blank queries are ignored.
        if(query == null || query.trim().isEmpty()){
            return;
        }
        trimQuery = query.trim();
        // Resubmitting the same trimmed query does nothing: after a search for "cats", submitting
        // " cats " is skipped.
        if(prevQuery.equals(trimQuery)){
            return;
        }
        this.prevQuery = trimQuery;
        final SearchConfigurationManager manager = new SearchConfigurationManager(this);
        SearchConfiguration config = manager.getSearchConfiguration();
        // On the first search there is no configuration yet, so a new configuration and a new
        // history list are created.
        if(config == null) {
            config = new SearchConfiguration();
        }
        RealmList<String> prevQueries = config.getPreviousQueries();
        if(prevQueries == null) {
            prevQueries = new RealmList<>();
        }
        // The query is stored as typed, untrimmed. getSearchSuggestions trims only when comparing.
        prevQueries.add(query);
        config.setPreviousQueries(prevQueries);
        manager.setSearchConfiguration(config);
        // Rebuilds the dropdown from the history just saved, so the new query is offered
        // immediately.
        appendSearchQueryToHistoryAdapter(query);
        String gcmKey = PreferenceManager.getDefaultSharedPreferences(this).getString("gcm.key","");
        // The call carries the stored "gcm.key" preference and the raw query. This activity
        // receives the call's callbacks.
        final ApiParameters params =
                new ApiParameters("gcm", gcmKey)
                        .put("query", query);
        ((MoviesApplication) getApplication()).getAppSession().serviceCall("search-video", params, this);
    }

    /**
     * Replaces the search view's suggestion adapter and listener with new ones built from the
     * current history, the same way onCreateOptionsMenu builds them.
     */
    private void appendSearchQueryToHistoryAdapter(String query) {
        final String[] suggestions = getSearchSuggestions();
        final String[] cols = new String[]{ BaseColumns._ID, "text" };
        final MatrixCursor cursor = new MatrixCursor(cols);
        // The history was written just before this call, so the suggestion array is expected to
        // hold at least the new query.
        final int len = suggestions.length;
        for(int i = 0; i < len; i++) {
            cursor.addRow(new String[] {"" + i, suggestions[i]});
        }
        final ArrayList<String> items = new ArrayList<>();
        items.addAll(Arrays.asList(suggestions));
        final SuggestionsAdapter adapter = new SuggestionsAdapter(cursor, items);
        searchView.setSuggestionsAdapter(adapter);
        final SearchView.OnSuggestionListener listener =  new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int i) {
                String suggestion = (String) adapter.getItem(i);
                if (suggestion != null) {
                    searchView.setQuery(suggestion,true);
                }
                return true;
            }

            @Override
            public boolean onSuggestionClick(int i) {
                String suggestion = (String) adapter.getItem(i);
                if(suggestion != null) {
                    searchView.setQuery(suggestion, true);
                }
                return true;
            }
        };
        searchView.setOnSuggestionListener(listener);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The offline layer's button opens the downloaded videos. A result cell's root opens that
        // item's details.
        if(id == R.id.viewDownloadedVideosButton) {
            onViewDownloadedVideos();
        }else if(id == R.id.root){
            onItemHolderClicked(v);
        }
    }

    /**
     * Opens the details screen that matches the tag's type and passes its ID as an extra. Untagged
     * views and tags of other types, such as songs, do nothing.
     */
    private void onItemHolderClicked(@NonNull View v){
        final Object tag = v.getTag();
        if(tag == null){
            return;
        }
        if(tag instanceof Movie) {
            final int id = ((Movie) tag).getMovieID();
            final Intent intent = new Intent(this, MovieDetailsScreen.class)
                    .putExtra("movie", id);
            // Zero transitions around startActivity suppress the screen-switch animation. Every
            // branch below uses the same pattern.
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }else if(tag instanceof Series){
            final int id = ((Series) tag).getSeriesID();
            final Intent intent = new Intent(this, SeriesDetailsScreen.class)
                    .putExtra("series", id);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }else if(tag instanceof Episode){
            final int episodeID = ((Episode) tag).getEpisodeID();
            final int seriesID = ((Episode) tag).getSeriesID();
            // Episodes pass both their own ID and their series ID.
            final Intent intent = new Intent(this, EpisodeDetailsScreen.class)
                    .putExtra("series.episode", episodeID)
                    .putExtra("series", seriesID);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }else if(tag instanceof MusicBand){
            final int id = ((MusicBand) tag).getBandID();
            final Intent intent = new Intent(this, BandDetailsScreen.class)
                    .putExtra("music-band", id);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }else if(tag instanceof MusicAlbum){
            final int id = ((MusicAlbum) tag).getAlbumID();
            final Intent intent = new Intent(this, AlbumDetailsScreen.class)
                    .putExtra("music-album", id);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }else if(tag instanceof MusicArtist){
            final int id = ((MusicArtist) tag).getArtistID();
            final Intent intent = new Intent(this, ArtistDetailsScreen.class)
                    .putExtra("music-artist", id);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    private void onViewDownloadedVideos(){
        final Intent intent = new Intent(this, DownloadedScreen.class);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResponse(byte[] data) {
        try {
            // An empty reply is logged and reported in a toast. The layers are left as they are,
            // so the loading layer stays up.
            if(data == null || data.length == 0){
                final Throwable t = new Exception("response is null or empty");
                AnalyticsUtility.getInstance(this).logError(t);
                Toast.makeText(this, "No search results found. Please try again after some time", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            // The bytes are decoded with the platform's default charset and trimmed. A reply of
            // only whitespace is treated the same as an empty one.
            final String json = new String(data).trim();
            if(json.isEmpty()){
                final Throwable t = new Exception("json is: " + json);
                AnalyticsUtility.getInstance(this).logError(t);
                Toast.makeText(this, "No search results found. Please try again after some time", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            // Parsing and record syncing run on a separate thread. parseResponse posts every view
            // change back with runOnUiThread.
            final Thread thread = new Thread(()->parseResponse(json));
            thread.start();
        }catch(Throwable t){
            // Any failure while checking the reply goes to the error layer.
            onError(t);
        }
    }

    private void parseResponse(String json){
        try {
            LogUtil.d("Movies.VideoSearchScreen.parseResponse", "Got response: " + json);
            final GsonBuilder builder = new GsonBuilder().serializeNulls();
            final Gson gson = builder.create();
            // The reply is read as nested maps. JSON arrays come back as lists of maps, which is
            // why the category nodes are cast to List<LinkedTreeMap>.
            LinkedTreeMap root = gson.fromJson(json, LinkedTreeMap.class);
            LinkedTreeMap node = (LinkedTreeMap) root.get("error");
            // An error object aborts the parse with its message, or with "Unspecified error" when
            // the message is missing. The catch below then shows the error layer.
            if(node != null) {
                final String msg = (String) node.get("msg");
                if(msg == null || msg.trim().isEmpty()){
                    throw new RuntimeException("Unspecified error");
                }else {
                    throw new RuntimeException(msg);
                }
            }
            String text = (String) root.get("status");
            // The status must read OK, ignoring case and surrounding spaces.
            if(text == null || !text.trim().equalsIgnoreCase("OK")){
                throw new RuntimeException("Invalid status: " + text);
            }
            text = (String) root.get("query");
            // The echoed query is required because it fills the tab headers and the empty-results
            // label.
            if(text == null || text.trim().isEmpty()){
                throw new RuntimeException("Missing query node in response");
            }
            final String query = text;
            List<LinkedTreeMap> items = (List<LinkedTreeMap>) root.get("movies");
            List<Movie> movies = null;
            // An absent or empty array leaves the category null, which the later checks treat as
            // no results.
            if(items != null && items.size() > 0) {
                movies = new ArrayList<>(items.size());
                for(LinkedTreeMap node2 : items){
                    final Movie movie = MovieManager.createMovieStructureFromJSONNode(node2);
                    movies.add(movie);
                }
            }
            items = (List<LinkedTreeMap>)root.get("series");
            List<Series> series = null;
            if(items != null && items.size() > 0){
                series = new ArrayList<>(items.size());
                for(LinkedTreeMap node2 : items){
                    final Series s = SeriesManager.createSeriesStructureFromJSONNode(node2);
                    series.add(s);
                }
            }
            items = (List<LinkedTreeMap>)root.get("episodes");
            List<Episode> episodes = null;
            if(items != null && items.size() > 0){
                episodes = new ArrayList<>(items.size());
                for(LinkedTreeMap node2 : items){
                    final Episode episode = SeriesManager.createEpisodeFromJSONNode(node2);
                    episodes.add(episode);
                }
            }
            // One manager serves all the music syncs below.
            final MusicManager musicManager = new MusicManager(this);
            List<LinkedTreeMap> bandNodes = (List<LinkedTreeMap>) root.get("bands");
            List<MusicBand> bands = null;
            if(bandNodes != null && bandNodes.size() > 0) {
                bands = new ArrayList<>(bandNodes.size());
                for(LinkedTreeMap bandNode : bandNodes) {
                    MusicBand band = MusicBand.createFromJSONNode(bandNode);
                    bands.add(band);
                }
                // Parsed bands are handed to the music manager for syncing before display. Albums
                // and artists below are synced the same way; songs are only parsed.
                musicManager.synchronizeMusicBandRecords(bands);
            }
            List<LinkedTreeMap> albumNodes = (List<LinkedTreeMap>) root.get("albums");
            List<MusicAlbum> albums = null;
            if(albumNodes != null && albumNodes.size() > 0) {
                albums = new ArrayList<>(albumNodes.size());
                for(LinkedTreeMap albumNode : albumNodes) {
                    MusicAlbum album = MusicAlbum.createFromJSONNode(albumNode);
                    albums.add(album);
                }
                musicManager.synchronizeMusicAlbums(albums);
            }
            List<LinkedTreeMap> artistNodes = (List<LinkedTreeMap>)root.get("artists");
            List<MusicArtist> artists = null;
            if(artistNodes != null && artistNodes.size() > 0) {
                artists = new ArrayList<>(artistNodes.size());
                for(LinkedTreeMap artistNode : artistNodes) {
                    MusicArtist artist = MusicArtist.createFromJSONNode(artistNode);
                    artists.add(artist);
                }
                musicManager.synchronizeMusicArtistRecords(artists);
            }
            List<LinkedTreeMap> songNodes = (List<LinkedTreeMap>)root.get("songs");
            List<MusicSong> songs = null;
            if(songNodes != null && songNodes.size() > 0) {
                songs = new ArrayList<>(songNodes.size());
                for(LinkedTreeMap songNode : songNodes) {
                    MusicSong song = MusicSong.createFromJSONNode(songNode);
                    songs.add(song);
                }
            }
            List<LinkedTreeMap> albumNodesHack = (List<LinkedTreeMap>) root.get("albums");
            if(albumNodesHack != null && albumNodesHack.size() > 0) {
                if(albums == null) {
                    albums = new ArrayList<>(albumNodesHack.size());
                }
                for(LinkedTreeMap albumNode : albumNodesHack) {
                    MusicAlbum album = MusicAlbum.createFromJSONNode(albumNode);
                    if(!albums.contains(album)) {
                        albums.add(album);
                    }
                }
                musicManager.synchronizeMusicAlbums(albums);
            }
            // When every category is empty, the screen shows the search layer with the
            // empty-results label naming the query, and no tabs are built.
            if((movies == null || movies.size() == 0) &&
                    (series == null || series.size() == 0) &&
                    (episodes == null || episodes.size() == 0) &&
                    (bands == null || bands.size() == 0) &&
                    (albums == null || albums.size() == 0) &&
                    (artists == null || artists.size() == 0) &&
                    (songs == null || songs.size() == 0)
            ){
                runOnUiThread(()->{
                    findViewById(R.id.searchForVideosLabel).setVisibility(View.GONE);
                    findViewById(R.id.emtpySearchResultsLabel).setVisibility(View.VISIBLE);
                    findViewById(R.id.mainLayer).setVisibility(View.GONE);
                    final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
                    final LinearLayout errorLayer = findViewById(R.id.errorLayer);
                    final LinearLayout searchLayer = findViewById(R.id.searchLayer);
                    final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
                    offlineModeLayer.setVisibility(View.GONE);
                    errorLayer.setVisibility(View.GONE);
                    searchLayer.setVisibility(View.VISIBLE);
                    loadingLayer.setVisibility(View.GONE);
                    ((MaterialTextView) findViewById(R.id.emtpySearchResultsLabel)).setText(getString(R.string.emtpySearchResultsLabel, query));
                });
                return;
            }
            // Copies into final locals because the lambda needs them and the originals are
            // reassigned above.
            final List<Movie> fmovies = movies;
            final List<Series> fseries = series;
            final List<Episode> fEpisodes = episodes;
            final List<MusicBand> fbands = bands;
            final List<MusicAlbum> falbums = albums;
            final List<MusicArtist> fartists = artists;
            final List<MusicSong> fSongs = songs;
            runOnUiThread(()->{
                renderResults(query, fmovies, fseries, fEpisodes, fbands, falbums, fartists, fSongs);
            });
        }catch(Throwable t){
            // Failures anywhere in parsing are reported on the UI thread, since onError changes
            // views.
            runOnUiThread(()->{
                onError(t);
            });
        }
    }

    /**
     * Runs on the UI thread. Saves series and movies through their managers, switches to the
     * result layers, then builds one model per non-empty category in a fixed order.
     */
    private void renderResults(String keywords, List<Movie> movies, List<Series> series, final List<Episode> episodes, List<MusicBand> bands, List<MusicAlbum> albums, List<MusicArtist> artists, List<MusicSong> songs){
        if(series != null && series.size() > 0){
            new SeriesManager(this).saveSeriesList(series);
        }
        if(movies != null && movies.size() > 0){
            new MovieManager(this).saveMovieList(movies);
        }
        findViewById(R.id.searchForVideosLabel).setVisibility(View.GONE);
        findViewById(R.id.emtpySearchResultsLabel).setVisibility(View.VISIBLE);
        findViewById(R.id.mainLayer).setVisibility(View.GONE);
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final LinearLayout errorLayer = findViewById(R.id.errorLayer);
        final LinearLayout searchLayer = findViewById(R.id.searchLayer);
        final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        // Only the search layer stays visible. Inside it, the results container replaces both
        // labels.
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        searchLayer.setVisibility(View.VISIBLE);
        loadingLayer.setVisibility(View.GONE);
        findViewById(R.id.searchForVideosLabel).setVisibility(View.GONE);
        findViewById(R.id.emtpySearchResultsLabel).setVisibility(View.GONE);
        findViewById(R.id.mainLayer).setVisibility(View.VISIBLE);
        final List<ResultsModel> models = new ArrayList<>();
        if(movies != null && movies.size() > 0) {
            final ResultsModel model = new ResultsModel();
            // Each tab header is a string resource formatted with the query.
            model.header = getString(R.string.searchResultsMoviesLabel, keywords);
            model.movies = movies;
            models.add(model);
        }
        if(series != null && series.size() > 0) {
            final ResultsModel model = new ResultsModel();
            model.header = getString(R.string.searchResultsSeriesLabel, keywords);
            model.series = series;
            if(movies != null && movies.size() > 0){
                model.extrainfo = "moviestoo";
            }
            models.add(model);
        }
        if(episodes != null && episodes.size() > 0) {
            final ResultsModel model = new ResultsModel();
            model.header = getString(R.string.searchResultsEpisodesLabel, keywords);
            model.episodes = episodes;
            models.add(model);
        }
        if(bands != null && bands.size() > 0) {
            final ResultsModel model = new ResultsModel();
            model.header = getString(R.string.searchResultsBandsLabel, keywords);
            model.bands = bands;
            if(movies != null && movies.size() > 0){
                model.extrainfo = "moviestoo";
            }
            models.add(model);
        }
        if(albums != null && albums.size() > 0) {
            final ResultsModel model = new ResultsModel();
            model.header = getString(R.string.searchResultsAlbumsLabel, keywords);
            model.albums = albums;
            if(movies != null && movies.size() > 0){
                model.extrainfo = "moviestoo";
            }
            models.add(model);
        }
        if(artists != null && artists.size() > 0) {
            final ResultsModel model = new ResultsModel();
            model.header = getString(R.string.searchResultsArtistsLabel, keywords);
            model.artists = artists;
            models.add(model);
        }
        if(songs != null && songs.size() > 0) {
            final ResultsModel model = new ResultsModel();
            model.header = getString(R.string.searchResultsSongsLabel, keywords);
            model.songs = songs;
            models.add(model);
        }
        final ResultsModel model = new ResultsModel();
        model.header = " ";
        model.buffer = Arrays.asList(new Integer[]{1, 2, 3,4,5,6});
        models.add(model);
        renderSearchResults(models);
    }

    /**
     * Rebuilds the tabs and pages for a new result set. A new adapter replaces the pages of any
     * earlier search.
     */
    private void renderSearchResults(@NonNull List<ResultsModel> models) {
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Old tabs are cleared first so headers from a previous search do not linger.
        tabLayout.removeAllTabs();
        for(ResultsModel model : models){
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(model.header);
            tabLayout.addTab(tab);
        }
        final TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> tab.setText(models.get(position).header);
        final ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
        final SearchResultsAdapter adapter = new SearchResultsAdapter(models);
        viewPager.setAdapter(adapter);
        // Attaching the mediator links tab selection to pager swipes. It sets tab titles through
        // the strategy, which reads each model's header by position.
        final TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
        tabLayoutMediator.attach();
    }

    /**
     * Logs to analytics when that is enabled, and always to the log. Then only the error layer is
     * shown, with a generic message.
     */
    @Override
    public void onError(@NonNull Throwable t) {
        if(MovieUtility.logAnalytics(this)) {
            AnalyticsUtility.getInstance(this).logError(t);
        }
        LogUtil.e("Movies.VideoSearchScreen.onError", t.getMessage(), t);
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final LinearLayout errorLayer = findViewById(R.id.errorLayer);
        final LinearLayout searchLayer = findViewById(R.id.searchLayer);
        final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.VISIBLE);
        searchLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.GONE);
        String msg = t.getMessage();
        if(msg == null || msg.trim().isEmpty()){
            msg = t.toString();
        }
        ((AppCompatTextView) findViewById(R.id.errorLabel)).setText(getString(R.string.genericErrorLabel));
    }

    /**
     * Called when the search call starts. Only the loading layer is shown until a reply or an
     * error switches layers.
     */
    @Override
    public void onCallInitialized() {
        final LinearLayout offlineModeLayer = findViewById(R.id.offlineModeLayer);
        final LinearLayout errorLayer = findViewById(R.id.errorLayer);
        final LinearLayout searchLayer = findViewById(R.id.searchLayer);
        final LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
        offlineModeLayer.setVisibility(View.GONE);
        errorLayer.setVisibility(View.GONE);
        searchLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
    }
}
