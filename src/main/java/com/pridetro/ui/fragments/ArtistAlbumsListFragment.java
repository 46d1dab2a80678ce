/*
 * Shows the solo albums of one artist in a two-column grid inside an ArtistDetailsScreen. The
 * artist ID comes from the "music-artist" argument and is checked through MusicManager before the
 * artist's albums are loaded. When the artist has no albums, a message with the artist's name is
 * shown instead. Album cells reuse LandingScreen.VideoHolder and are drawn by
 * MovieUtility.renderForStandardVideoHolder. That method needs the cell width, which the adapter
 * measures after the first layout and then keeps.
 */
package com.pridetro.ui.fragments;

import android.content.Context;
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
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.managers.MusicManager;
import com.pridetro.ui.ArtistDetailsScreen;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.MovieUtility;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class ArtistAlbumsListFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.band_albums_list_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The host must be an ArtistDetailsScreen; errors are passed to its onError.
        final ArtistDetailsScreen artistDetails = (ArtistDetailsScreen) requireActivity();

        try {

            final Bundle arguments = getArguments();

            // Without arguments the screen is left as inflated, with no albums or message set.
            if(arguments == null) {

                return;
            }

            // A missing key gives 0. An ID with no matching artist is turned into an exception and
            // sent to the host's onError.
            final int artistID = arguments.getInt("music-artist");
            final MusicManager musicManager = new MusicManager(artistDetails);
            final MusicArtist musicArtist = musicManager.getMusicArtistByID(artistID);

            if(musicArtist == null) {

                throw new RuntimeException("Invalid artist id: ".concat(String.valueOf(artistID)));
            }

            // The artist ID is passed as the third argument, with null and 0 before it.
            final List<MusicAlbum> albums = musicManager.getAlbumListForBandOrArtist(null, 0, artistID);
            final RecyclerView albumsList = view.findViewById(R.id.albumsList);
            final MaterialTextView noAlbumMsg = view.findViewById(R.id.noAlbumsFoundForBandLabel);

            if(albums != null && albums.size() > 0) {

                albumsList.setVisibility(View.VISIBLE);
                noAlbumMsg.setVisibility(View.GONE);
                // Two columns per row, scrolling vertically.
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(artistDetails
                        , 2, GridLayoutManager.VERTICAL, false);

                albumsList.setLayoutManager(gridLayoutManager);
                final DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
                albumsList.setItemAnimator(defaultItemAnimator);
                // The fade-in layout animation plays when the grid first lays out its items.
                final LayoutAnimationController layoutAnimation = AnimationUtils
                        .loadLayoutAnimation(artistDetails, R.anim.layout_animation_fade_in);

                albumsList.setLayoutAnimation(layoutAnimation);
                final AlbumAdapter albumAdapter = new AlbumAdapter(albums);
                albumsList.setAdapter(albumAdapter);
            }
            else {

                // With no albums, the grid is hidden and the message names the artist, using the
                // name already loaded for the ID check.
                albumsList.setVisibility(View.GONE);
                final String msgText = artistDetails.getString(R.string.noSoloAlbumsFoundForArtistLabel
                        , musicArtist.getArtistName());

                noAlbumMsg.setText(msgText);
                noAlbumMsg.setVisibility(View.VISIBLE);
            }
        }
        catch (final Throwable t) {

            artistDetails.onError(t);
        }
    }

    /**
     * Keeps the measured cell width for the whole adapter, since every cell in the two-column grid
     * has the same width.
     */
    private class AlbumAdapter extends RecyclerView.Adapter<LandingScreen.VideoHolder> {

        private List<MusicAlbum> albums = null;
        /**
         * Stays 0 until a cell has been laid out and measured.
         */
        private int width = 0;

        private AlbumAdapter(List<MusicAlbum> albums) {

            this.albums = albums;
        }

        @NonNull
        @Override
        public LandingScreen.VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            final Context parentContext = parent.getContext();
            final LayoutInflater layoutInflater = LayoutInflater.from(parentContext);
            View rowView = layoutInflater.inflate(R.layout.dashboard_movie_item, parent, false);

            return new LandingScreen.VideoHolder(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull LandingScreen.VideoHolder videoHolder, int position) {

            final ArtistDetailsScreen parent = (ArtistDetailsScreen) requireActivity();
            final MusicAlbum musicAlbum = this.albums.get(position);
            // The album is stored as the row's tag, which makes it available from the row view.
            videoHolder.root.setTag(musicAlbum);

            // Item width is not known yet: measure it once after layout, then render
            if(this.width <= 0) {

                // The listener removes itself before running, so it measures and draws once. Cells
                // bound before the first layout each register their own listener, because the
                // width is still 0 for all of them.
                ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        width = videoHolder.root.getWidth();
                        MovieUtility.renderForStandardVideoHolder(musicAlbum, videoHolder, width, parent);
                    }
                };

                videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
            else {

                // Once the width is known, later binds draw at once with the stored value.
                MovieUtility.renderForStandardVideoHolder(musicAlbum, videoHolder, width, parent);
            }
        }

        @Override
        public int getItemCount() {

            return this.albums.size();
        }
    }
}
