/*
 * Fills the info layout with one artist's description, languages and recognition inside an
 * ArtistDetailsScreen activity. onViewCreated reads the artist id from the arguments and loads the
 * artist through MusicManager. It sets each text that is present, and for each one that is null or
 * blank it hides that section's heading, value and divider views. Failures inside that work go to
 * the activity's onError.
 */
package com.pridetro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pridetro.R;
import com.pridetro.entities.MusicArtist;
import com.pridetro.managers.MusicManager;
import com.pridetro.ui.ArtistDetailsScreen;
import com.google.android.material.textview.MaterialTextView;

public class ArtistInfoFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Shares the band_info_screen layout, so the view ids below carry band names.
        return inflater.inflate(R.layout.band_info_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Obtained before the try, so if the fragment is detached, requireActivity throws here and
        // onError is not reached.
        final ArtistDetailsScreen parent = (ArtistDetailsScreen) requireActivity();

        try {

            Bundle myArgs = getArguments();

            // Missing arguments or an unknown artist leave the inflated layout untouched, and no
            // error is reported.
            if(myArgs == null) {

                return;
            }

            // Bundle.getInt yields 0 when the key is missing.
            int artistId = myArgs.getInt("music-artist");
            MusicManager musicManager = new MusicManager(parent);
            MusicArtist artist = musicManager.getMusicArtistByID(artistId);
            if(artist == null) {

                return;
            }

            String artistDescription = artist.getArtistDescription();
            MaterialTextView descriptionLabel = view.findViewById(R.id.bandDescriptionLabel);
            TextView descriptionDivider = view.findViewById(R.id.descriptionDivider);

            // Whitespace-only text counts as absent; for example, a string of spaces hides the
            // description and its divider.
            if(artistDescription != null && !artistDescription.trim().isEmpty()) {

                descriptionLabel.setText(artistDescription);

            } else {

                descriptionLabel.setVisibility(View.GONE);
                descriptionDivider.setVisibility(View.GONE);
            }

            MaterialTextView bandLanguagesLabel = view.findViewById(R.id.bandLanguagesLabel);
            MaterialTextView bandLanguagesValueLabel = view.findViewById(R.id.bandLanguagesValueLabel);

            String artistLanguages = artist.getArtistLanguages();
            // The languages section has no divider, so only its heading and value are hidden.
            if(artistLanguages != null && !artistLanguages.trim().isEmpty()) {

                bandLanguagesValueLabel.setText(artistLanguages);

            } else {

                bandLanguagesLabel.setVisibility(View.GONE);
                bandLanguagesValueLabel.setVisibility(View.GONE);
            }

            MaterialTextView bandRecognitionLabel = view.findViewById(R.id.bandRecognitionLabel);
            MaterialTextView bandRecognitionValueLabel = view.findViewById(R.id.bandRecognitionValueLabel);
            TextView recognitionDivider = view.findViewById(R.id.recognitionDivider);

            String artistRecognition = artist.getArtistRecognition();
            // A missing recognition hides three views together: the heading, the value and the
            // divider.
            if(artistRecognition != null && !artistRecognition.trim().isEmpty()) {

                bandRecognitionValueLabel.setText(artistRecognition);

            } else {

                bandRecognitionLabel.setVisibility(View.GONE);
                bandRecognitionValueLabel.setVisibility(View.GONE);
                recognitionDivider.setVisibility(View.GONE);
            }

        } catch(Throwable th) {

            parent.onError(th);
        }
    }
}
