/*
 * Shows the albums similar to one music album in a two-column grid, or a message naming that album
 * when there are none. The album id comes from the "music-album" argument, and MusicManager
 * supplies both the album's name and the list of similar albums. The adapter starts with an empty
 * list. An RxJava stream then splits the albums into groups of five and appends each group to the
 * adapter on the UI thread, replaying a fade-in layout animation each time. Any error during setup
 * or from the stream is passed to the host AlbumDetailsScreen's onError.
 */
package com.pridetro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.managers.MusicManager;
import com.pridetro.ui.AlbumDetailsScreen;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.MovieUtility;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SimilarAlbumsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.similar_videos_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast runs before the try, so a host activity of another type throws here instead of
        // reaching parent.onError in the catch below.
        AlbumDetailsScreen parent = (AlbumDetailsScreen) requireActivity();
        try {
            Bundle args = getArguments();
            // Both argument checks throw into the catch at the end. Because the key must be
            // present, the getInt default of 0 is never used.
            if (args == null) throw new RuntimeException("SimilarAlbumsFragment has not arguments");
            if (!args.containsKey("music-album")) throw new RuntimeException("Missing album id parameter in SimilarAlbumsFragment");
            int album = args.getInt("music-album", 0);
            MusicManager manager = new MusicManager(parent);
            // The album name is needed only for the empty-state message.
            String title = manager.getMusicAlbumByID(album).getAlbumName();
            List<MusicAlbum> videoList = manager.getSimilarAlbums(album);
            MaterialTextView noSimilarVideosFoundLabel = view.findViewById(R.id.noSimilarVideosFoundLabel);
            RecyclerView similarVideosList = view.findViewById(R.id.similarVideosList);
            // A null or empty result hides the grid and shows the label instead.
            if (videoList == null || videoList.size() <= 0) {
                noSimilarVideosFoundLabel.setText(getString(R.string.noSimilarAlbumsFoundLabel, title));
                noSimilarVideosFoundLabel.setVisibility(View.VISIBLE);
                similarVideosList.setVisibility(View.GONE);
            } else {
                noSimilarVideosFoundLabel.setVisibility(View.GONE);
                similarVideosList.setVisibility(View.VISIBLE);
                similarVideosList.setLayoutManager(new GridLayoutManager(parent, 2, RecyclerView.VERTICAL, false));
                similarVideosList.setItemAnimator(new DefaultItemAnimator());
                similarVideosList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in));
                // The adapter keeps this same list object, so onNext grows it by adding to
                // adapter.albums.
                List<MusicAlbum> list = new ArrayList<>();
                SimilarAlbumsAdapter adapter = new SimilarAlbumsAdapter(list, parent);
                similarVideosList.setAdapter(adapter);
                Observer<List<MusicAlbum>> observer = new Observer<List<MusicAlbum>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(List<MusicAlbum> list) {
                        // observeOn(Schedulers.newThread()) delivers chunks on a worker thread, so
                        // the list change and the notify are posted to the main thread.
                        parent.runOnUiThread(() -> {
                            adapter.albums.addAll(list);
                            adapter.notifyDataSetChanged();
                            similarVideosList.scheduleLayoutAnimation();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.runOnUiThread(() -> parent.onError(e));
                    }

                    @Override
                    public void onComplete() {
                        // This final pass re-notifies and replays the animation after the last
                        // chunk has been added.
                        parent.runOnUiThread(() -> {
                            adapter.notifyDataSetChanged();
                            similarVideosList.scheduleLayoutAnimation();
                        });
                    }
                };
                // For example, 12 similar albums give onNext calls with 5, 5 and then 2 albums,
                // followed by onComplete.
                Observable.fromIterable(videoList)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.newThread())
                        .buffer(5)
                        .subscribe(observer);
            }
        } catch (Throwable e) {
            parent.onError(e);
        }
    }

    /**
     * Binds each album into the landing screen's VideoHolder using the dashboard movie item
     * layout.
     */
    static private class SimilarAlbumsAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {

        private List<MusicAlbum> albums = null;
        private AlbumDetailsScreen parent = null;
        /**
         * Holds the item width in pixels from the first measured item and reuses it for every
         * later bind. Zero means no item has been measured yet.
         */
        private int width = 0;

        private SimilarAlbumsAdapter(List<MusicAlbum> videos, AlbumDetailsScreen parentController) {
            albums = videos;
            parent = parentController;
        }

        @Override
        public LandingScreen.VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
            return new LandingScreen.VideoHolder(view);
        }

        @Override
        public void onBindViewHolder(LandingScreen.VideoHolder holder, int position) {
            MusicAlbum album = albums.get(position);
            holder.root.setTag(album);
            // Until one item has been laid out, each bind waits for its own layout pass before
            // rendering.
            if (width <= 0) {
                // Item width is only known after layout; render once it is measured
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first, so it fires only once for this bind.
                        holder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Setting the field here lets later binds skip the wait and go straight to
                        // the else branch.
                        width = holder.root.getWidth();
                        MovieUtility.renderForStandardVideoHolder(album, holder, width, parent);
                    }
                };
                holder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            } else {
                MovieUtility.renderForStandardVideoHolder(album, holder, width, parent);
            }
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
