/*
 * Shows a two-column grid of music albums with full-width banner ads mixed in. The albums come
 * from the public albums field or, when that is null, from the recommended album IDs in the music
 * dashboard configuration. createMusicAlbumModels turns them into album and ad rows. onViewCreated
 * sets up the grid with an empty AlbumAdapter, then feeds it those rows in batches of five through
 * an RxJava stream on a background thread, switching to the UI thread for each update. The adapter
 * measures the cell width once and reuses it for every album.
 */
package com.pridetro.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicDashboardConfiguration;
import com.pridetro.managers.MusicManager;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LandingScreenRecommendedMusicFragment extends Fragment {

    /**
     * One grid row: an album cell when viewType is VIEW_TYPE_ALBUM, otherwise a banner ad whose
     * album stays null. viewType is returned directly as the RecyclerView item view type, so the
     * two constants must stay distinct.
     */
    public static class MusicAlbumModel {
        public static final int VIEW_TYPE_ALBUM = 0x02; //Represents an album in the dashboard recycler view
        public static final int VIEW_TYPE_AD = 0x01; //Represents banner ads in the dashboard recycler view

        public int viewType = 0; //Holds the view / layout type e.g. album or ad
        public MusicAlbum album = null; //Album to be rendered here for viewType VIEW_TYPE_ALBUM
    }

    /**
     * When set before the view is created, these albums are shown instead of the recommended ones;
     * null makes the fragment read the dashboard configuration.
     */
    public List<MusicAlbum> albums = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the albums field, across configuration changes of the
        // activity.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        final View tabView = inflater.inflate(R.layout.dashboard_movie_tab_view, parent, false);

        return tabView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Any failure here, including a null or empty model list, is caught below and only logged,
        // leaving the tab without rows.
        try {
            final LandingScreen parent = (LandingScreen) requireActivity();
            final List<MusicAlbumModel> models = createMusicAlbumModels();

            // An empty album list still yields one ad row, so only a null album source reaches the
            // exception below.
            if(models != null && models.size() > 0) {
                final RecyclerView listView = view.findViewById(R.id.listView);
                // Two columns; the span lookup below gives albums one column each and makes ads
                // span both.
                final GridLayoutManager manager = new GridLayoutManager(parent, 2, GridLayoutManager.VERTICAL, false);

                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Reads the full model list; its indices match adapter positions because
                        // batches are appended in the same order.
                        final MusicAlbumModel model = models.get(position);

                        if(model.viewType == MusicAlbumModel.VIEW_TYPE_ALBUM) {
                            return 1;
                        }
                        else {
                            return 2;
                        }
                    }
                });

                listView.setItemAnimator(new DefaultItemAnimator());
                listView.setLayoutManager(manager);
                listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in));

                // Starts empty; rows arrive from the stream below.
                final AlbumAdapter adapter = new AlbumAdapter(new ArrayList<>());

                listView.setAdapter(adapter);

                final Observer<List<MusicAlbumModel>> o = new Observer<List<MusicAlbumModel>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(@NonNull List<MusicAlbumModel> models) {
                        // Emissions arrive on a background thread, so adapter and view changes are
                        // posted to the UI thread. Each batch is appended and the fade-in layout
                        // animation is replayed.
                        parent.runOnUiThread(() -> {
                            adapter.models.addAll(models);
                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onComplete() {
                        // Every batch has already been added; completion only refreshes the whole
                        // list and replays the animation once more.
                        parent.runOnUiThread(() -> {
                            adapter.notifyDataSetChanged();
                            listView.scheduleLayoutAnimation();
                        });
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are handed to the activity on the UI thread.
                        parent.runOnUiThread(() -> parent.onError(e));
                    }
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        //Not implemented
                    }
                };

                // buffer(5) groups rows into lists of up to five, so 12 rows arrive as batches of
                // 5, 5 and 2, each triggering one onNext.
                Observable.fromIterable(models)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.newThread())
                        .buffer(5)
                        .subscribe(o);
            }
            else {
                throw new Exception("createMusicAlbumModels returned null or empty list");
            }
        }
        catch(Throwable t) {
            // Reported to analytics only when MovieUtility.logAnalytics allows it for this
            // context.
            LogUtil.e("Movies.LandingScreenRecommendedMusicFragment.onViewCreated", t.getMessage(), t);

            if(MovieUtility.logAnalytics(requireContext())) {
                AnalyticsUtility.getInstance(requireContext()).logError(t);
            }
        }
    }

    @Nullable
    private List<MusicAlbumModel> createMusicAlbumModels() {
        final List<MusicAlbum> albums = this.albums != null ? this.albums : createRecommendedAlbumsList();

        if(albums != null) {
            final int size = albums.size();
            final List<MusicAlbumModel> models = new ArrayList<>();

            // j is the 1-based count of albums placed so far. With more than four albums an ad
            // follows every fourth one: 10 albums give four albums, ad, four albums, ad, two
            // albums, 12 rows in all.
            for (int i = 0, j = 1; i < size; i++, j++) {
                final MusicAlbum album = albums.get(i);
                final MusicAlbumModel model1 = new MusicAlbumModel(); //Represents album

                model1.viewType = MusicAlbumModel.VIEW_TYPE_ALBUM;
                model1.album = album;
                models.add(model1);

                if (j > 1) {
                    if (size > 4) {
                        //Add internal ad banner after every 4 albums
                        if (j % 4 == 0) {
                            //Represents ad
                            final MusicAlbumModel model2 = new MusicAlbumModel();

                            model2.viewType = MusicAlbumModel.VIEW_TYPE_AD;
                            models.add(model2);
                        }
                    }
                }
            }
            // Lists of four or fewer albums get a single ad at the end instead, so 3 albums give
            // three album rows and one ad, and an empty list gives just the ad.
            if (size <= 4) {
                final MusicAlbumModel model3 = new MusicAlbumModel(); //Represents ad banner

                model3.viewType = MusicAlbumModel.VIEW_TYPE_AD;
                models.add(model3);
            }
            return models;
        }
        return null;
    }

    @Nullable
    private List<MusicAlbum> createRecommendedAlbumsList() {
        // Returns null when there is no configuration or it lists no IDs. IDs whose album lookup
        // returns null are skipped, so the result can be shorter than the ID list or empty.
        final MusicManager manager = new MusicManager(requireContext());
        final MusicDashboardConfiguration config = manager.getMusicDashboardConfiguration();

        if(config != null) {
            final List<Integer> albumIDs = config.getRecommendedAlbums();

            if(albumIDs != null && albumIDs.size() > 0) {
                final List<MusicAlbum> albums = new ArrayList<>(albumIDs.size());

                for(Integer ID : albumIDs) {
                    final MusicAlbum album = manager.getMusicAlbumByID(ID);

                    if(album != null) {
                        albums.add(album);
                    }
                }
                return albums;
            }
        }
        return null;
    }

    /**
     * Inner non-static class, so binding can call requireActivity() on the fragment.
     */
    private class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MusicAlbumModel> models = null;
        /**
         * Cell width in pixels shared by all album rows; 0 until the first album cell has been
         * laid out.
         */
        private int width = 0;

        private AlbumAdapter(List<MusicAlbumModel> models) {
            this.models = models;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than album gets the banner ad layout.
            if(viewType == MusicAlbumModel.VIEW_TYPE_ALBUM) {
                final View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);

                return new LandingScreen.VideoHolder(videoView);
            }
            else {
                final View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad_view, parent, false);

                return new LandingScreen.ListViewBannerAdHolder(adView);
            }
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MusicAlbumModel model = this.models.get(position);

            if(model.viewType == MusicAlbumModel.VIEW_TYPE_ALBUM) {
                final MusicAlbum album = model.album;
                final LandingScreen parent = (LandingScreen) requireActivity();
                final LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder) holder;

                // The first bind waits for a global layout to read the cell's real width, stores
                // it and then renders. Later binds reuse the stored width. Binds that happen
                // before the first measurement each register their own listener.
                if(this.width <= 0) {
                    final ViewTreeObserver.OnGlobalLayoutListener o = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onGlobalLayout() {
                            videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this); //Remove listener to prevent memory leak

                            width = videoHolder.root.getWidth();

                            MovieUtility.renderForStandardVideoHolder(album, videoHolder, width, parent);
                        }
                    };

                    videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(o);
                }
                else {
                    MovieUtility.renderForStandardVideoHolder(album, videoHolder, this.width, parent);
                }
            }
            else {
                final LandingScreen.ListViewBannerAdHolder adHolder = (LandingScreen.ListViewBannerAdHolder) holder;

                MovieUtility.renderCustomBannerAd(adHolder.customAdView);
            }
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
