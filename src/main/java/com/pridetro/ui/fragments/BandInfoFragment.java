/*
 * Fills the info layout with one band's description, languages and recognition inside a
 * BandDetailsScreen activity. After checking that the activity is still live, onViewCreated reads
 * the band id from the arguments and loads the band through MusicManager. It sets each text that
 * is present, and for each one that is null or blank it hides that section's heading, value and
 * divider views. Failures inside that work go to the activity's onError.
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
import com.pridetro.entities.MusicBand;
import com.pridetro.managers.MusicManager;
import com.pridetro.ui.BandDetailsScreen;
import com.google.android.material.textview.MaterialTextView;

public class BandInfoFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.band_info_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final BandDetailsScreen parent = (BandDetailsScreen)getActivity();

        // Returning here leaves the layout untouched when the activity is detached or closing.
        if(parent == null || parent.isDestroyed() || parent.isFinishing()) {

            return;
        }

        try {

            Bundle myArgs = getArguments();

            // Missing arguments or an unknown band end the setup silently, leaving the inflated
            // layout as is.
            if(myArgs == null) {

                return;
            }

            // Bundle.getInt yields 0 if the key is absent.
            int bandId = myArgs.getInt("music-band");
            MusicManager musicManager = new MusicManager(parent);
            MusicBand band = musicManager.getMusicBandByID(bandId);
            if(band == null) {

                return;
            }

            String bandDescription = band.getBandDescription();
            MaterialTextView descriptionLabel = view.findViewById(R.id.bandDescriptionLabel);
            TextView descriptionDivider = view.findViewById(R.id.descriptionDivider);

            // Blank text counts as missing; for example, a string of spaces hides the description
            // and its divider.
            if(bandDescription != null && !bandDescription.trim().isEmpty()) {

                descriptionLabel.setText(bandDescription);

            } else {

                descriptionLabel.setVisibility(View.GONE);
                descriptionDivider.setVisibility(View.GONE);
            }

            MaterialTextView bandLanguagesLabel = view.findViewById(R.id.bandLanguagesLabel);
            MaterialTextView bandLanguagesValueLabel = view.findViewById(R.id.bandLanguagesValueLabel);

            String bandLanguages = band.getBandLanguages();
            // The languages section has no divider, so only its heading and value are hidden.
            if(bandLanguages != null && !bandLanguages.trim().isEmpty()) {

                bandLanguagesValueLabel.setText(bandLanguages);

            } else {

                bandLanguagesLabel.setVisibility(View.GONE);
                bandLanguagesValueLabel.setVisibility(View.GONE);
            }

            MaterialTextView bandRecognitionLabel = view.findViewById(R.id.bandRecognitionLabel);
            MaterialTextView bandRecognitionValueLabel = view.findViewById(R.id.bandRecognitionValueLabel);
            TextView recognitionDivider = view.findViewById(R.id.recognitionDivider);

            String bandRecognition = band.getBandRecognition();
            // A missing recognition hides the heading, the value and the divider together.
            if(bandRecognition != null && !bandRecognition.trim().isEmpty()) {

                bandRecognitionValueLabel.setText(bandRecognition);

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
