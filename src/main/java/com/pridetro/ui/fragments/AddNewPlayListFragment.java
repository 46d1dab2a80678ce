/*
 * Shows a dialog where the user names a new playlist, with an optional description, and saves it.
 * The submit handler checks that the name is not blank and not already taken, then builds a
 * MusicPlayList and stores it through MusicPlayListManager. It then asks MoviesUtilityService to
 * save that playlist by its ID. When the fragment's arguments carry a "music-song" ID, the new
 * playlist starts with that song. Dismissing or cancelling the dialog redraws the host's playlist
 * list when the host is a PlayListsListScreen.
 */
package com.pridetro.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pridetro.R;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.ui.PlayListsListScreen;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.RealmList;

public class AddNewPlayListFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Uses the app's full-screen dialog theme; onStart then resizes the window to a fixed
        // width.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {

        super.onStart();
        // The width comes from the whole device screen minus 50 pixels, so a 1080-pixel-wide
        // screen gives a 1030-pixel dialog.
        final int width = (Resources.getSystem().getDisplayMetrics().widthPixels)
                - 50;
        final Dialog thisDialog = getDialog();

        if (thisDialog != null) {

            // The height wraps the form's content, so the dialog is only as tall as its fields and
            // button.
            thisDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.add_new_playlist_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The button with the submitButton ID is the only control wired here, and it runs the
        // create handler.
        final MaterialButton cancelButton = view.findViewById(R.id.submitButton);
        cancelButton.setOnClickListener(this::onCreatePlayListClicked);
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing the error on the
     * name field and focusing it. A playlist is saved only when every check passes.
     */
    public void onCreatePlayListClicked(View view) {

        final View root = requireView();
        final TextInputLayout nameHolder = root.findViewById(R.id.playListNameHolder);
        final TextInputLayout descriptionHolder = root.findViewById(R.id.playListDescriptionHolder);

        // Errors from an earlier attempt are cleared first, so a corrected entry no longer shows
        // the old message.
        nameHolder.setError(null);
        descriptionHolder.setError(null);

        final TextInputEditText nameField = root.findViewById(R.id.playListNameField);
        String playListName = nameField.getText().toString();

        // A name made only of whitespace counts as missing.
        if(playListName == null || playListName.trim().isEmpty()) {

            nameHolder.setError(requireActivity().getString(R.string.missingPlayListNameErrorLabel));
            nameField.requestFocus();
            return;
        }

        final MusicPlayListManager playListsManager = new MusicPlayListManager(requireActivity());
        // The duplicate check uses the trimmed name, so "Rock " is checked as "Rock". The trimmed
        // name is also the one that gets stored.
        if(playListsManager.playListNameExistsForAdd(playListName.trim())) {

            nameHolder.setError(requireActivity().getString(R.string.duplicatePlayListNameLabel, playListName));
            nameField.requestFocus();
            return;
        }

        final TextInputEditText descriptionField = root.findViewById(R.id.playListDescriptionField);
        String playListDescription = descriptionField.getText().toString();

        // A blank description is stored as null rather than as an empty string.
        if(playListDescription == null || playListDescription.trim().isEmpty()) {

            playListDescription = null;
        }

        final RealmList<Integer> songIDs = new RealmList<>();
        final Bundle arguments = getArguments();

        // When the dialog was opened for a particular song, that song's ID becomes the first entry
        // of the new playlist.
        if(arguments != null && arguments.containsKey("music-song")) {

            int songID = arguments.getInt("music-song");
            songIDs.add(songID);
        }

        final MusicPlayList playList = new MusicPlayList();
        playList.setAddedDate(System.currentTimeMillis());
        playList.setPlayListDescription(playListDescription);
        // The ID comes from MovieUtility.getUniqueID(); the save service is later given this same
        // ID.
        playList.setPlayListID(MovieUtility.getUniqueID());
        playList.setPlayListName(playListName.trim());
        playList.setSongsList(songIDs);

        playListsManager.addPlayList(playList);
        final String msg;

        // The toast tells the user either that the song was added or that an empty playlist was
        // created, depending on the same argument check as above.
        if(arguments != null && arguments.containsKey("music-song")) {

            msg = requireActivity().getString(R.string.songAddedToPlayListLabel
                    , playListName);
        }
        else {

            msg = requireActivity().getString(R.string.newPlayListCreatedLabel
                    , playListName.trim());
        }

        Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show();
        // The manager has already stored the playlist. The service is given the command and the
        // playlist ID so it can save that playlist.
        final Intent saveMoviesIntent = new Intent(requireActivity(), MoviesUtilityService.class)
                .putExtra("service.command", "save-music-playlist")
                .putExtra("music-playlist", playList.getPlayListID());

        requireActivity().startService(saveMoviesIntent);

        // Dismissing the dialog triggers onDismiss, which redraws the host's playlists.
        dismiss();
    }

    /**
     * Redraws the host's playlists only when the host is a PlayListsListScreen; other hosts are
     * left as they are.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        super.onDismiss(dialog);
        final FragmentActivity activity = requireActivity();

        if(activity instanceof PlayListsListScreen) {

            final PlayListsListScreen playListScreen = (PlayListsListScreen) activity;
            playListScreen.renderPlayLists();
        }
    }

    /**
     * Cancelling, for example with Back, redraws the host's playlists in the same way.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {

        super.onCancel(dialog);
        final FragmentActivity activity = requireActivity();

        if(activity instanceof PlayListsListScreen) {

            final PlayListsListScreen playListScreen = (PlayListsListScreen) activity;
            playListScreen.renderPlayLists();
        }
    }
}
