/*
 * Shows a full-screen dialog for renaming and redescribing an existing music playlist. The host
 * passes the playlist ID in the arguments under "music-playlist". onViewCreated loads that
 * playlist, pre-fills the name and description fields and stores the playlist object as the submit
 * button's tag. onCreatePlayListClicked reads the playlist back from the tag, validates the name
 * and saves the edit, then has MoviesUtilityService persist it and refreshes the host before
 * dismissing. The host activity must be a PlaylistDetailsScreen, and dismissing or cancelling also
 * refreshes a PlayListsListScreen host.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pridetro.R;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.ui.PlayListsListScreen;
import com.pridetro.ui.PlaylistDetailsScreen;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Objects;

public class EditPlayListFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen dialog theme; the style has to be set here in onCreate, before
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog is as wide as the physical screen minus 50 pixels, and its height wraps the
        // content; a 1080 px wide display gives a 1030 px dialog. This runs in onStart because the
        // dialog window exists by then.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels -50;
        if (dialog != null) {
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_new_playlist_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The cast throws for any other host activity, and because it sits outside the try that
        // failure is not passed to onError.
        PlaylistDetailsScreen parent = (PlaylistDetailsScreen) requireActivity();
        try {
            Bundle args = this.getArguments();
            // Missing arguments and an unknown ID are both turned into exceptions, so the single
            // catch below reports them through the host and closes the dialog.
            if (Objects.nonNull(args) && args.containsKey("music-playlist")) {
                String playListId = args.getString("music-playlist");
                MusicPlayListManager musicManager = new MusicPlayListManager(parent);
                MusicPlayList musicPlaylist = musicManager.getPlayListFromID(playListId);
                if (Objects.isNull(musicPlaylist)) {
                    throw new RuntimeException("Invalid play list id: " + playListId);
                }

                String playListName = musicPlaylist.getPlayListName();
                String playListDescription = musicPlaylist.getPlayListDescription();

                TextInputEditText nameField = view.findViewById(R.id.playListNameField);
                nameField.setText(playListName);

                TextInputEditText descriptionField = view.findViewById(R.id.playListDescriptionField);
                descriptionField.setText(playListDescription);

                MaterialButton submitButton = view.findViewById(R.id.submitButton);
                // The loaded playlist travels on the button's tag; that is how the click handler
                // gets the instance to edit.
                submitButton.setTag(musicPlaylist);
                submitButton.setOnClickListener(this::onCreatePlayListClicked);
            } else {
                throw new RuntimeException("Invalid arguments passed to fragment");
            }

        } catch (Throwable e) {
            parent.onError(e);
            dismiss();
        }

    }

    public void onCreatePlayListClicked(View view) {
        View rootView = requireView();
        MusicPlayList musicPlaylist = (MusicPlayList) view.getTag();
        // Without a playlist on the tag there is nothing to save, so the click is ignored.
        if(Objects.isNull(musicPlaylist)) {
            return;
        }

        TextInputLayout inputFieldHolder = rootView.findViewById(R.id.playListNameHolder);
        TextInputLayout descriptionHolder = rootView.findViewById(R.id.playListDescriptionHolder);
        // Errors left by an earlier failed submit are cleared before the fields are checked again.
        inputFieldHolder.setError(null);
        descriptionHolder.setError(null);

        TextInputEditText nameField = rootView.findViewById(R.id.playListNameField);
        String playListName = nameField.getText().toString();
        if (Objects.isNull(playListName) || playListName.trim().isEmpty()) {
            inputFieldHolder.setError(requireActivity().getString(R.string.missingPlayListNameErrorLabel));
            nameField.requestFocus();
        } else {
            MusicPlayListManager playListManager = new MusicPlayListManager(requireActivity());
            // The duplicate check uses the trimmed name and excludes this playlist's own ID, so
            // keeping the current name passes. The name saved below keeps the text as typed,
            // untrimmed.
            boolean playListNameExists = playListManager.playListNameExistsForEdit(musicPlaylist.getPlayListID(), playListName.trim());
            if (playListNameExists) {
                inputFieldHolder.setError(requireActivity().getString(R.string.duplicatePlayListNameLabel, playListName));
                nameField.requestFocus();
                return;
            }

            TextInputEditText descriptionField = rootView.findViewById(R.id.playListDescriptionField);
            String playListDescription = descriptionField.getText().toString();
            // A description made only of whitespace is stored as null rather than as blank text.
            if (!Objects.isNull(playListDescription) && playListDescription.trim().isEmpty()) {
                playListDescription = null;
            }

            //set music playlist details
            musicPlaylist.setPlayListName(playListName);
            musicPlaylist.setPlayListDescription(playListDescription);
            // The added date is overwritten with the time of this edit.
            musicPlaylist.setAddedDate(Calendar.getInstance().getTimeInMillis());

            PlaylistDetailsScreen context = (PlaylistDetailsScreen) requireActivity();
            // Steps run in this order: the manager applies the edit, the service is told by
            // command and playlist ID to save it, and the details screen re-renders from the
            // edited data before the dialog closes.
            playListManager.editPlayList(musicPlaylist);
            Intent intent = new Intent(context, MoviesUtilityService.class).putExtra
                    ("service.command", "save-music-playlist").putExtra("music-playlist", musicPlaylist.getPlayListID());
            context.startService(intent);
            context.renderPlayListDetails();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // When the host is a PlayListsListScreen its list is redrawn after the dialog goes away;
        // other hosts are not touched here, and onCancel below does the same.
        FragmentActivity activity = requireActivity();
        if (activity instanceof PlayListsListScreen) {
            ((PlayListsListScreen) activity).renderPlayLists();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        FragmentActivity activity = requireActivity();
        if (activity instanceof PlayListsListScreen) {
            ((PlayListsListScreen) activity).renderPlayLists();
        }    }
}
