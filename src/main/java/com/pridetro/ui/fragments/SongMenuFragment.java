/*
 * Bottom-sheet menu for one song, identified by the "music-song" argument, with three actions:
 * rate, add to a playlist and share. Each action dismisses the sheet. Rating and adding each open
 * another dialog fragment that gets the same song id, while sharing starts the song's share intent
 * and logs the share to analytics.
 */
package com.pridetro.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridetro.R;
import com.pridetro.entities.MusicSong;
import com.pridetro.managers.MusicManager;
import com.pridetro.util.AnalyticsUtility;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class SongMenuFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.song_menu_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle data = getArguments();
        // Without arguments the sheet closes at once and no buttons are wired.
        if (data == null) {
            dismiss();
            return;
        }
        // A missing key gives 0, which is passed to getMusicSongByID as it is.
        int songID = data.getInt("music-song", 0);
        MusicManager manager = new MusicManager(requireActivity());
        // The song is looked up once, and all three click listeners capture it.
        MusicSong song = manager.getMusicSongByID(songID);
        MaterialButton rateSongLabel = view.findViewById(R.id.rateSongButton);
        rateSongLabel.setOnClickListener(v -> onRateSongClicked(song));
        MaterialButton addToPlaylistButton = view.findViewById(R.id.addToPlaylistButton);
        addToPlaylistButton.setOnClickListener(v -> onAddToPlayListClicked(song));
        MaterialButton shareSongButton = view.findViewById(R.id.shareSongbutton);
        shareSongButton.setOnClickListener(v -> onShareSongClicked(song));
    }

    private void onAddToPlayListClicked(MusicSong song) {
        Bundle args = new Bundle();
        args.putInt("music-song", song.getSongID());
        AddSongToPlayListFragment dialog = new AddSongToPlayListFragment();
        dialog.setArguments(args);
        // The playlist dialog is shown on the parent fragment manager, while the rating dialog
        // below uses the activity's support fragment manager.
        dismiss();
        dialog.show(getParentFragmentManager(), "ADD-TO-PLAYLIST");
    }

    private void onRateSongClicked(MusicSong song) {
        dismiss();
        Bundle args = new Bundle();
        args.putInt("music-song", song.getSongID());
        RateMusicFragment rater = new RateMusicFragment();
        rater.setArguments(args);
        rater.show(requireActivity().getSupportFragmentManager(), "RATE-SONG");
    }

    private void onShareSongClicked(MusicSong song) {
        dismiss();
        Intent shareIntent = song.createShareIntent();
        requireActivity().startActivity(shareIntent);
        int songID = song.getSongID();
        // The share is logged with the song id after the share activity has been started.
        AnalyticsUtility.getInstance(requireActivity()).logSongShare(songID);
    }
}
