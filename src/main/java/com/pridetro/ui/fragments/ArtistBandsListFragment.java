/*
 * Shows the bands of one music artist as a two-column grid inside an ArtistDetailsScreen activity.
 * onViewCreated reads the artist id from the fragment arguments and looks up the artist and its
 * bands through MusicManager. It then either attaches a BandAdapter to the RecyclerView or shows a
 * placeholder label that names the artist. The adapter measures the width of the first laid-out
 * cell once, then passes that width to MovieUtility along with each band and its holder for
 * drawing. Any failure inside the setup is forwarded to the activity's onError.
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
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.managers.MusicManager;
import com.pridetro.ui.ArtistDetailsScreen;
import com.pridetro.ui.LandingScreen.VideoHolder;
import com.pridetro.util.MovieUtility;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class ArtistBandsListFragment extends Fragment {

    /**
     * Adapter over a fixed band list. It keeps the measured cell width across binds, so only the
     * binds made before the first layout have to wait for one.
     */
    private class BandAdapter extends RecyclerView.Adapter<VideoHolder> {

        private List<MusicBand> bands = null;
        /**
         * Cell width in pixels. It stays 0 until a bound cell has been laid out, and it is shared
         * by every holder of this adapter.
         */
        private int width = 0;

        private BandAdapter(List<MusicBand> bands) {
            this.bands = bands;
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
            return new VideoHolder(v);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // requireActivity throws if the fragment is detached, and the cast assumes the host is
            // an ArtistDetailsScreen.
            final ArtistDetailsScreen parent = (ArtistDetailsScreen) requireActivity();
            final MusicBand band = bands.get(position);
            final VideoHolder hold = holder;

            // The band is stored as the root view's tag, so code that is handed only the cell view
            // can recover the band from it.
            holder.root.setTag(band);

            // Before any width is known the cell has no size yet, so rendering is deferred until
            // layout. While width is still 0, every bind registers its own listener; for example,
            // four cells bound before the first layout each wait for their own pass.
            if(width <= 0) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so it runs only once; otherwise later
                        // layout passes would render the cell again.
                        hold.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // For example, a cell laid out at 540 px sets width to 540, and later
                        // binds then skip the listener and render straight away.
                        width = hold.root.getWidth();

                        MovieUtility.renderForStandardVideoHolder(band, hold, width, parent);
                    }
                };

                holder.root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            } else {

                MovieUtility.renderForStandardVideoHolder(band, holder, width, parent);
            }
        }

        @Override
        public int getItemCount() {
            return bands.size();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the albums list layout, so the view ids looked up below are named for albums but
        // hold bands here.
        return inflater.inflate(R.layout.band_albums_list_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This is taken outside the try, so a failing lookup or cast here is not passed to
        // onError.
        final ArtistDetailsScreen parent = (ArtistDetailsScreen) requireActivity();

        try {

            Bundle myArgs = getArguments();
            // Without arguments the view stays as inflated and nothing is loaded.
            if(myArgs == null) {

                return;
            }

            // Bundle.getInt returns 0 when the key is missing, so a missing id is looked up as 0.
            int artistId = myArgs.getInt("music-artist");
            MusicManager musicManager = new MusicManager(parent);
            MusicArtist artist = musicManager.getMusicArtistByID(artistId);
            // An unknown id is raised as an error and reaches onError through the catch below,
            // instead of showing an empty list.
            if(artist == null) {

                throw new RuntimeException("Invalid artist id: " + artistId);
            }

            List<MusicBand> allBandsForArtist = musicManager.getBandsForArtist(artistId);
            RecyclerView bandsList = view.findViewById(R.id.albumsList);
            MaterialTextView noBandsLabel = view.findViewById(R.id.noAlbumsFoundForBandLabel);

            // A null list and an empty list both take the placeholder branch.
            if(allBandsForArtist != null && allBandsForArtist.size() > 0){

                bandsList.setVisibility(View.VISIBLE);
                noBandsLabel.setVisibility(View.GONE);

                // Two columns with vertical scrolling, not reversed. For example, 5 bands fill
                // three rows, and the last row holds one cell.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(parent, 2, GridLayoutManager.VERTICAL, false);
                bandsList.setLayoutManager(gridLayoutManager);
                bandsList.setItemAnimator(new DefaultItemAnimator());

                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in);
                bandsList.setLayoutAnimation(controller);

                BandAdapter bandAdapter = new BandAdapter(allBandsForArtist);
                bandsList.setAdapter(bandAdapter);

            } else {

                bandsList.setVisibility(View.GONE);

                // The placeholder is the noBandsForArtistLabel string formatted with the artist's
                // name.
                String noBandsPlaceholderText = parent.getString(R.string.noBandsForArtistLabel, artist.getArtistName());
                noBandsLabel.setText(noBandsPlaceholderText);
                noBandsLabel.setVisibility(View.VISIBLE);
            }

        } catch (Throwable th) {

            parent.onError(th);
        }
    }
}
