/*
 * Shows the artists of one band as a two-column grid inside a BandDetailsScreen activity.
 * onViewCreated reads the band id from the arguments, loads the band through MusicManager and
 * takes the artist list from the band itself. It then either attaches an ArtistAdapter or shows a
 * placeholder naming the band. The adapter measures the first laid-out cell once and passes that
 * width to MovieUtility along with each artist and holder for drawing. Binding and setup stop
 * quietly when the activity is detached or closing, and other failures go to the activity's
 * onError.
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
import com.pridetro.ui.BandDetailsScreen;
import com.pridetro.ui.LandingScreen.VideoHolder;
import com.pridetro.util.MovieUtility;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class BandArtistsListFragment  extends Fragment {

    /**
     * Adapter over the band's artist list, holding one cell width that all its binds share.
     */
    private class ArtistAdapter extends RecyclerView.Adapter<VideoHolder> {

        private List<MusicArtist> artists = null;
        /**
         * Pixel width of a laid-out cell. It stays 0 until the first layout pass after a bind.
         */
        private int width = 0;

        private ArtistAdapter(List<MusicArtist> artists) {
            this.artists = artists;
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
            return new VideoHolder(v);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // The artist is read before the activity check, so a bind on a closing activity still
            // reads the list but draws nothing.
            final MusicArtist artist = artists.get(position);
            final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

            if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

                return;
            }

            final VideoHolder hold = holder;

            // The artist tag lets code that is given only the view find the artist it shows.
            holder.root.setTag(artist);

            // With no width yet, drawing is deferred to the next layout, and each bind made before
            // then adds its own listener.
            if(width <= 0) {

                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first keeps it one-shot.
                        hold.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // For example, a 480 px cell sets width to 480 for every later bind, and
                        // those binds then draw at once.
                        width = hold.root.getWidth();

                        MovieUtility.renderForStandardVideoHolder(artist, hold, width, parent);
                    }
                };

                holder.root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

            } else {

                MovieUtility.renderForStandardVideoHolder(artist, holder, width, parent);
            }
        }

        @Override
        public int getItemCount() {
            return artists.size();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the albums list layout, so its album-named ids hold the artist grid.
        return inflater.inflate(R.layout.band_albums_list_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

        // Nothing is set up when the activity is gone or closing.
        if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

            return;
        }

        try {

            Bundle myArgs = getArguments();
            if(myArgs == null) {

                return;
            }

            // Bundle.getInt gives 0 if "music-band" is absent.
            int bandId = myArgs.getInt("music-band");
            MusicManager musicManager = new MusicManager(parent);
            MusicBand band = musicManager.getMusicBandByID(bandId);
            // An unknown band id is raised as an error and reported through the catch below.
            if(band == null) {

                throw new RuntimeException("Invalid band id: " + bandId);
            }

            RecyclerView artistsList = view.findViewById(R.id.albumsList);
            MaterialTextView noArtistsLabel = view.findViewById(R.id.noAlbumsFoundForBandLabel);

            // The artists come from the band object, with no separate lookup.
            List<MusicArtist> artists = band.getArtists();
            // A null or empty artist list shows the placeholder.
            if(artists != null && artists.size() > 0){

                artistsList.setVisibility(View.VISIBLE);
                noArtistsLabel.setVisibility(View.GONE);

                // Two columns with vertical scrolling; for example, 3 artists fill two rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(parent, 2, GridLayoutManager.VERTICAL, false);
                artistsList.setLayoutManager(gridLayoutManager);
                artistsList.setItemAnimator(new DefaultItemAnimator());

                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in);
                artistsList.setLayoutAnimation(controller);

                ArtistAdapter artistAdapter = new ArtistAdapter(artists);
                artistsList.setAdapter(artistAdapter);

            } else {

                artistsList.setVisibility(View.GONE);

                // The placeholder is the noArtistsFoundForBandLabel string formatted with the
                // band's name.
                String noArtistsPlaceholderText = parent.getString(R.string.noArtistsFoundForBandLabel, band.getBandName());
                noArtistsLabel.setText(noArtistsPlaceholderText);
                noArtistsLabel.setVisibility(View.VISIBLE);
            }

        } catch (Throwable th) {

            parent.onError(th);
        }
    }
}
