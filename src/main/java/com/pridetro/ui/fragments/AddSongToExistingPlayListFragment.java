/*
 * Shows a searchable list of all songs in a dialog hosted by a PlaylistDetailsScreen; tapping a
 * song adds it to the playlist whose ID is in the "music-playlist" argument. The list is filled
 * from MusicManager when the view is created, then filled again after every edit to the search
 * field. Each row looks up its album, and the album's band or artist, when it is bound. A tap
 * checks for duplicates, updates the playlist through MusicPlayListManager, redraws the host's
 * details and asks MoviesUtilityService to save the playlist. Any failure goes to the host's
 * onError.
 */
package com.pridetro.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.entities.MusicSong;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.ui.PlaylistDetailsScreen;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.realm.RealmList;

import java.util.List;

public class AddSongToExistingPlayListFragment extends DialogFragment implements TextWatcher {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {

        super.onStart();
        final int width = (Resources.getSystem().getDisplayMetrics().widthPixels)
                - 50;
        final Dialog thisDialog = getDialog();

        if (thisDialog != null) {

            // Unlike the other playlist dialogs, this one fills the screen's height, which leaves
            // room for the song list.
            thisDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.add_song_to_playlist_screen2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The host must be a PlaylistDetailsScreen, because errors are passed to its onError and
        // added songs refresh its details.
        final PlaylistDetailsScreen lifecycleActivity = (PlaylistDetailsScreen) getActivity();

        try {

            final RecyclerView songsListView = view.findViewById(R.id.songsListView);
            final MusicManager musicManager = new MusicManager(lifecycleActivity);
            // A null name filter loads the first list before any search. An empty result hides the
            // list instead of showing an empty one.
            final List<MusicSong> songs = musicManager.getSongListByName(null);

            if(songs != null && songs.size() > 0) {

                songsListView.setVisibility(View.VISIBLE);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(lifecycleActivity
                        , LinearLayoutManager.VERTICAL, false);

                songsListView.setLayoutManager(layoutManager);

                final SongAdapter songAdapter = new SongAdapter(songs);
                songsListView.setAdapter(songAdapter);
            }
            else {

                songsListView.setVisibility(View.GONE);
            }

            final AppCompatEditText queryText = view.findViewById(R.id.searchView);
            // The fragment listens to its own search field; only afterTextChanged does any work.
            queryText.addTextChangedListener(this);
        }
        catch (final Throwable t) {

            lifecycleActivity.onError(t);
        }
    }

    /**
     * Required by TextWatcher but not used; filtering waits until the edit is complete.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit runs a new query and installs a new layout manager and adapter, so the list always
     * matches the current text. Clearing the field passes an empty string rather than null.
     */
    @Override
    public void afterTextChanged(Editable queryString) {

        final PlaylistDetailsScreen lifecycleActivity = (PlaylistDetailsScreen) getActivity();

        try {

            final View root = requireView();
            final RecyclerView songsListView = root.findViewById(R.id.songsListView);
            final String songNameLike = queryString.toString();
            final MusicManager musicManager = new MusicManager(lifecycleActivity);
            final List<MusicSong> songs = musicManager.getSongListByName(songNameLike);

            if(songs != null && songs.size() > 0) {

                songsListView.setVisibility(View.VISIBLE);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(lifecycleActivity
                        , LinearLayoutManager.VERTICAL, false);

                songsListView.setLayoutManager(layoutManager);

                final SongAdapter songAdapter = new SongAdapter(songs);
                songsListView.setAdapter(songAdapter);
            }
            else {

                songsListView.setVisibility(View.GONE);
            }
        }
        catch (final Throwable t) {

            lifecycleActivity.onError(t);
        }
    }

    /**
     * Receives one query result and keeps its own MusicManager for the per-row album, band and
     * artist lookups.
     */
    private class SongAdapter extends RecyclerView.Adapter<SongHolder> {

        private List<MusicSong> songs = null;
        private MusicManager musicManager = null;

        private SongAdapter(final List<MusicSong> songs) {

            this.songs = songs;
            this.musicManager = new MusicManager(requireActivity());
        }

        @NonNull
        @Override
        public SongHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            return new SongHolder(inflater.inflate(R.layout.add_song_to_playlist_item
                    , parent, false));
        }

        /**
         * Shows the song name, its album name and a creator name found through the album.
         */
        @Override
        public void onBindViewHolder(@NonNull SongHolder songHolder, int position) {

            final MusicSong song = this.songs.get(position);
            songHolder.songNameLabel.setText(song.getSongName());
            MusicAlbum musicAlbum = musicManager.getAlbumForSong(song.getSongID());
            songHolder.albumNameLabel.setText(musicAlbum.getAlbumName());

            final int bandID = musicAlbum.getBandID();
            final int artistID = musicAlbum.getArtistID();
            final MusicBand musicBand;
            final MusicArtist musicArtist;

            // A band takes priority over an artist. An album with band ID 3 and artist ID 7 shows
            // the band, while band ID 0 and artist ID 7 shows the artist.
            if(bandID > 0) {

                musicBand = musicManager.getMusicBandByID(bandID);
                songHolder.bandOrArtistNameLabel.setText(musicBand.getBandName());
            }
            else if(artistID > 0) {

                musicArtist = musicManager.getMusicArtistByID(artistID);
                songHolder.bandOrArtistNameLabel.setText(musicArtist.getArtistName());
            }
            else {

                // Rows are reused, so the label is cleared explicitly to avoid showing a name left
                // over from an earlier song.
                songHolder.bandOrArtistNameLabel.setText("");
            }

            // The listener keeps the song bound to this row, so a tap adds that song even after
            // the list is filtered again.
            songHolder.songItem.setOnClickListener(clickedView -> addSongToPlayList(song));
        }

        /**
         * Adds the tapped song to the playlist named in the arguments, then tells the user. An
         * error at any step goes to the host's onError and leaves the dialog open.
         */
        private void addSongToPlayList(final MusicSong musicSong) {

            final PlaylistDetailsScreen lifecycleActivity = (PlaylistDetailsScreen) getActivity();

            try {

                final Bundle arguments = getArguments();

                // Without a playlist ID there is nothing to add to, so the exception sends this
                // case to the catch block.
                if(arguments == null || !arguments.containsKey("music-playlist")) {

                    throw new RuntimeException("Invalid fragment data");
                }

                final String playListID = arguments.getString("music-playlist");
                final MusicPlayListManager playListsManager = new MusicPlayListManager(lifecycleActivity);
                final MusicPlayList musicPlayList = playListsManager.getPlayListFromID(playListID);

                // When the song is already in the playlist, a toast says so and nothing is changed
                // or saved.
                if (musicPlayList.containsSong(musicSong)) {

                    final String msg = getString(R.string.songAlreadyPresentInPlayListLabel
                            , musicSong.getSongName()
                            , musicPlayList.getPlayListName());

                    Toast.makeText(lifecycleActivity, msg, Toast.LENGTH_LONG).show();
                    return;
                }

                RealmList<Integer> songIDs = musicPlayList.getSongsList();

                // A playlist without a song list gets a new one here, so the append below always
                // has a list to add to.
                if(songIDs == null) {

                    songIDs = new RealmList<>();
                }

                songIDs.add(musicSong.getSongID());
                musicPlayList.setSongsList(songIDs);
                // The playlist is stored first, so renderPlayListDetails below already shows the
                // new song. The service then saves the playlist by ID, and the dialog closes.
                playListsManager.editPlayList(musicPlayList);

                final String msg = getString(R.string.songAddedToPlayListLabel2
                        , musicSong.getSongName()
                        , musicPlayList.getPlayListName());

                Toast.makeText(lifecycleActivity, msg, Toast.LENGTH_LONG).show();
                lifecycleActivity.renderPlayListDetails();

                final Intent saveMusicPlayListIntent = new Intent(lifecycleActivity, MoviesUtilityService.class)
                        .putExtra("service.command", "save-music-playlist")
                        .putExtra("music-playlist", playListID);

                lifecycleActivity.startService(saveMusicPlayListIntent);
                dismiss();
            }
            catch (final Throwable t) {

                lifecycleActivity.onError(t);
            }
        }

        @Override
        public int getItemCount() {

            return this.songs.size();
        }
    }

    /**
     * Finds the row's card and three labels once, so binding only sets their text and click
     * handling.
     */
    private static class SongHolder extends RecyclerView.ViewHolder {

        private MaterialCardView songItem = null;
        private MaterialTextView songNameLabel = null;
        private MaterialTextView albumNameLabel = null;
        private MaterialTextView bandOrArtistNameLabel = null;

        private SongHolder(@NonNull View itemView) {
            super(itemView);

            this.songItem = itemView.findViewById(R.id.songItem);
            this.songNameLabel = itemView.findViewById(R.id.songNameLabel);
            this.albumNameLabel = itemView.findViewById(R.id.albumNameLabel);
            this.bandOrArtistNameLabel = itemView.findViewById(R.id.bandOrArtistNameLabel);
        }
    }
}
