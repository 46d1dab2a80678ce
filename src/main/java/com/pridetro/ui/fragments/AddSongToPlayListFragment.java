/*
 * Shows the user's playlists in a dialog hosted by an AlbumDetailsScreen, so the song in the
 * "music-song" argument can be added to one of them. A tap on a playlist checks for duplicates,
 * appends the song, stores the playlist through MusicPlayListManager and asks MoviesUtilityService
 * to save it. The add button closes this dialog and opens AddNewPlayListFragment with the same
 * arguments, so the new playlist starts with that song. The bold font is loaded once and shared by
 * the header and each playlist row.
 */
package com.pridetro.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.entities.MusicSong;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.ui.AlbumDetailsScreen;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class AddSongToPlayListFragment extends DialogFragment {

    /**
     * Set in onViewCreated before the adapter exists; the adapter applies it to each playlist
     * name.
     */
    private Typeface boldFont = null;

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

            thisDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.add_song_to_playlist_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        final AlbumDetailsScreen albumDetails = (AlbumDetailsScreen) getActivity();

        // Nothing is built when the host is gone or closing; the view stays empty.
        if(albumDetails == null || albumDetails.isDestroyed() || albumDetails.isFinishing()) {

            return;
        }

        boldFont = MovieUtility.getBoldFont(albumDetails);

        try {

            final Bundle arguments = getArguments();

            // The song ID is required. Without it the exception reaches the catch block, which
            // reports the error and closes the dialog.
            if(arguments == null || !arguments.containsKey("music-song")) {

                throw new Exception("Missing arguments / data in AddSongToPlayListFragment");
            }

            final MaterialTextView headerLabel = view.findViewById(R.id.header);
            headerLabel.setTypeface(boldFont);
            final MaterialButton addPlayListButton = view.findViewById(R.id.addPlaylistButton);

            // The arguments are copied, so AddNewPlayListFragment gets the same "music-song" ID
            // and creates its playlist with that song. This dialog closes before the new one opens
            // through the same fragment manager.
            addPlayListButton.setOnClickListener(clickedView -> {

                final AddNewPlayListFragment addNewPlayListScreen = new AddNewPlayListFragment();
                final Bundle newPlayListDetails = new Bundle(arguments);
                addNewPlayListScreen.setArguments(newPlayListDetails);
                dismiss();
                addNewPlayListScreen.show(getParentFragmentManager(), "ADD-PLAYLIST");
            });

            final MusicPlayListManager playListManager = new MusicPlayListManager(albumDetails);
            // Only the user's playlists are listed; with none, the list is hidden and only the add
            // button remains.
            final List<MusicPlayList> playLists = playListManager.getPlayListsForUser();
            final RecyclerView listView = view.findViewById(R.id.listView);

            if(playLists != null && playLists.size() > 0) {

                listView.setVisibility(View.VISIBLE);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(albumDetails
                        , LinearLayoutManager.VERTICAL, false);

                // The dividers follow the layout manager's vertical orientation and separate the
                // playlist rows.
                final DividerItemDecoration itemDecoration = new DividerItemDecoration(albumDetails
                        , layoutManager.getOrientation());

                listView.setLayoutManager(layoutManager);
                listView.addItemDecoration(itemDecoration);
                final PlayListAdapter playListAdapter = new PlayListAdapter(playLists);
                listView.setAdapter(playListAdapter);
            }
            else {

                listView.setVisibility(View.GONE);
            }
        }
        catch (final Throwable t) {

            // The user sees the exception message as a toast. The host also gets the error, and
            // the dialog closes.
            Toast.makeText(albumDetails, t.getMessage(), Toast.LENGTH_LONG).show();
            albumDetails.onError(t);
            dismiss();
        }
    }

    /**
     * Binds playlist rows; each tap adds the dialog's song to the tapped playlist.
     */
    private class PlayListAdapter extends RecyclerView.Adapter<PlayListHolder> {

        private List<MusicPlayList> playLists = null;

        private PlayListAdapter(final List<MusicPlayList> playLists) {

            this.playLists = playLists;
        }

        @NonNull
        @Override
        public PlayListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            return new PlayListHolder(inflater.inflate(R.layout.playlist_item
                    , parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlayListHolder playListHolder, int position) {

            final MusicPlayList musicPlayList = this.playLists.get(position);
            playListHolder.playListNameLabel.setTypeface(boldFont);

            final String playListName = musicPlayList.getPlayListName();
            final String playListDescription = musicPlayList.getPlayListDescription();
            playListHolder.playListNameLabel.setText(playListName);

            // A blank or whitespace-only description hides its label, so the row shows only the
            // name.
            if(playListDescription == null || playListDescription.trim().isEmpty()) {

                playListHolder.playlistDescriptionLabel.setVisibility(View.GONE);
            }
            else {

                playListHolder.playlistDescriptionLabel.setVisibility(View.VISIBLE);
                playListHolder.playlistDescriptionLabel.setText(playListDescription);
            }

            final Bundle arguments = getArguments();

            // The song ID is read again from the arguments at bind time. When it is missing,
            // binding shows "Invalid data" and closes the dialog.
            if(arguments != null && arguments.containsKey("music-song")) {

                final int songID = arguments.getInt("music-song");

                playListHolder.playListItem
                        .setOnClickListener(clickedView -> addSongToPlayList(songID, musicPlayList));
            }
            else {

                Toast.makeText(requireActivity(), "Invalid data", Toast.LENGTH_LONG).show();
                dismiss();
            }
        }

        @Override
        public int getItemCount() {

            return this.playLists.size();
        }

        /**
         * Checks that the host is still usable, looks up the song to get its name for messages,
         * then updates and saves the playlist.
         */
        private void addSongToPlayList(int songID, MusicPlayList musicPlayList) {

            final AlbumDetailsScreen albumDetails = (AlbumDetailsScreen) getActivity();

            if(albumDetails == null || albumDetails.isDestroyed() || albumDetails.isFinishing()) {

                return;
            }

            try {

                final MusicManager musicManager = new MusicManager(albumDetails);
                final MusicSong musicSong = musicManager.getMusicSongByID(songID);
                final String songName = musicSong.getSongName();

                // The duplicate check uses the song ID; a duplicate shows a toast and changes
                // nothing.
                if (musicPlayList.containsSong(songID)) {

                    final String msg = albumDetails.getString(R.string.songAlreadyPresentInPlayListLabel
                            , songName
                            , musicPlayList.getPlayListName());

                    Toast.makeText(albumDetails, msg, Toast.LENGTH_LONG).show();
                    return;
                }

                // The song ID is appended to the playlist's own list, and the changed playlist is
                // then stored through a new manager.
                musicPlayList.getSongsList().add(songID);
                final MusicPlayListManager playListsManager = new MusicPlayListManager(albumDetails);
                playListsManager.editPlayList(musicPlayList);

                final String msg = albumDetails.getString(R.string.songAddedToPlayListLabel2
                        , songName
                        , musicPlayList.getPlayListName());

                Toast.makeText(albumDetails, msg, Toast.LENGTH_LONG).show();
                final String playListID = musicPlayList.getPlayListID();

                final Intent saveMusicPlayListIntent = new Intent(albumDetails, MoviesUtilityService.class)
                        .putExtra("service.command", "save-music-playlist")
                        .putExtra("music-playlist", playListID);

                // The service is asked to save the playlist by its ID; then the dialog closes.
                albumDetails.startService(saveMusicPlayListIntent);
                dismiss();
            }
            catch (final Throwable t) {

                albumDetails.onError(t);
            }
        }
    }

    /**
     * Finds the row's card, name label and description label once per row view.
     */
    private static class PlayListHolder extends RecyclerView.ViewHolder {

        private MaterialCardView playListItem = null;
        private MaterialTextView playListNameLabel = null;
        private MaterialTextView playlistDescriptionLabel = null;

        private PlayListHolder(@NonNull View itemView) {
            super(itemView);

            this.playListItem = itemView.findViewById(R.id.playListItem);
            this.playListNameLabel = itemView.findViewById(R.id.playListNameLabel);
            this.playlistDescriptionLabel = itemView.findViewById(R.id.playlistDescriptionLabel);
        }
    }
}
