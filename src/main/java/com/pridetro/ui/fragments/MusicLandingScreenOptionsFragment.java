/*
 * Lets the user choose which of the band, album and artist sections the music landing screen shows
 * and how each is sorted, using fields on the MoviesApplication object. The dialog fills its
 * controls from those fields. Pending choices live only in the views: the checkbox states and a
 * tag on each radio group. OK writes them all back and asks the activity to render its dashboard
 * again, while Cancel just dismisses, so nothing changes.
 */
package com.pridetro.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.ui.MusicLandingScreen;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class MusicLandingScreenOptionsFragment extends DialogFragment implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Applies the full-screen dialog theme; onStart then makes the window match the parent in
		// both directions.
		setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.music_dashboard_options_dialog, container, false);
		
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();

		final Dialog dialog = getDialog();
		
		// When there is no dialog, the window sizing is skipped.
		if (dialog != null)
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		((MaterialButton)view.findViewById(R.id.okButton)).setOnClickListener(this);
		((MaterialButton)view.findViewById(R.id.cancelButton)).setOnClickListener(this);
		
		// Current settings are read from the application object shared with the activity. Each
		// sorting layer is shown only when its section is enabled.
		final MusicLandingScreen activity = (MusicLandingScreen) requireActivity();
		final MoviesApplication globals = (MoviesApplication) activity.getApplication();
		
		view.findViewById(R.id.bandSortingOptionsLayer).setVisibility(globals.showBandsInMusicLandingScreen ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.albumSortingOptionsLayer).setVisibility(globals.showAlbumsInMusicLandingScreen ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.artistSortingOptionsLayer).setVisibility(globals.showArtistsInMusicLandingScreen ? View.VISIBLE : View.GONE);

		final MaterialCheckBox showBandsInListField = view.findViewById(R.id.showBandsInListField);
		final MaterialCheckBox showAlbumsInListField = view.findViewById(R.id.showAlbumsInListField);
		final MaterialCheckBox showArtistsInListField = view.findViewById(R.id.showArtistsInListField);
		
		showBandsInListField.setChecked(globals.showBandsInMusicLandingScreen);
		showAlbumsInListField.setChecked(globals.showAlbumsInMusicLandingScreen);
		showArtistsInListField.setChecked(globals.showArtistsInMusicLandingScreen);
		
		// Toggling a checkbox shows or hides its sorting layer at once. The show flag itself is
		// written to the application only in onOKClicked.
		showBandsInListField.setOnCheckedChangeListener((check, isChecked) -> view.findViewById(R.id.bandSortingOptionsLayer).setVisibility(isChecked ? View.VISIBLE : View.GONE));
		showAlbumsInListField.setOnCheckedChangeListener((check, isChecked) -> view.findViewById(R.id.albumSortingOptionsLayer).setVisibility(isChecked ? View.VISIBLE : View.GONE));
		showArtistsInListField.setOnCheckedChangeListener((check, isChecked) -> view.findViewById(R.id.artistSortingOptionsLayer).setVisibility(isChecked ? View.VISIBLE : View.GONE));
		
		final VideoSortOption[] bandSortOptions = VideoSortOption.BAND_SORT_OPTIONS;
		final VideoSortOption bandsSortOption = globals.bandsListSort;
		
		final RadioGroup bandSortingOptionsGroup = view.findViewById(R.id.bandSortingOptionsGroup);
		
		// The group's tag holds the pending sort choice. It is seeded with the current option
		// because check() below does not fire the buttons' click listeners. If the user never taps
		// a button, OK writes that same option back.
		bandSortingOptionsGroup.setTag(bandsSortOption);
		
		for (final VideoSortOption option : bandSortOptions) {
			final MaterialRadioButton radioButton = new MaterialRadioButton(activity);
			radioButton.setUseMaterialThemeColors(true);
			radioButton.setTag(option);
			radioButton.setGravity(Gravity.START | Gravity.CENTER);
			radioButton.setText(option.getLabel());
			// RadioGroup.check selects by view id, so each button created here gets a unique
			// generated id.
			final int generatedId = ViewCompat.generateViewId();
			radioButton.setId(generatedId);
			// A tap stores the tapped button's option in the group's tag, which onOKClicked later
			// reads.
			radioButton.setOnClickListener((view1) -> bandSortingOptionsGroup.setTag(view1.getTag()));
			
			bandSortingOptionsGroup.addView(radioButton);
			
			// Pre-selects the button for the option currently stored on the application object.
			if (bandsSortOption.equals(option))
				bandSortingOptionsGroup.check(generatedId);
		}

		// Album options are built the same way as band options, with the group's tag holding the
		// pending choice.
		final VideoSortOption[] albumSortOptions = VideoSortOption.ALBUM_SORT_OPTIONS;
		final VideoSortOption albumsSortOption = globals.albumsListSort;
		
		final RadioGroup albumSortingOptionsGroup = view.findViewById(R.id.albumSortingOptionsGroup);
		
		albumSortingOptionsGroup.setTag(albumsSortOption);
		
		for (final VideoSortOption option : albumSortOptions) {
			final MaterialRadioButton radioButton = new MaterialRadioButton(activity);
			radioButton.setUseMaterialThemeColors(true);
			radioButton.setTag(option);
			radioButton.setGravity(Gravity.START | Gravity.CENTER);
			radioButton.setText(option.getLabel());
			final int generatedId = ViewCompat.generateViewId();
			radioButton.setId(generatedId);
			radioButton.setOnClickListener((view1) -> albumSortingOptionsGroup.setTag(view1.getTag()));
			
			albumSortingOptionsGroup.addView(radioButton);

			if (albumsSortOption.equals(option))
				albumSortingOptionsGroup.check(generatedId);
		}

		// Artist options follow the same pattern: the tag is seeded with the current option and
		// updated on each tap.
		final VideoSortOption[] artistSortOptions = VideoSortOption.ARTIST_SORT_OPTIONS;
		final VideoSortOption artistsSortOption = globals.artistsListSort;
		
		final RadioGroup artistSortingOptionsGroup = view.findViewById(R.id.artistSortingOptionsGroup);
		
		artistSortingOptionsGroup.setTag(artistsSortOption);
		
		for (final VideoSortOption option : artistSortOptions) {
			final MaterialRadioButton radioButton = new MaterialRadioButton(activity);
			radioButton.setUseMaterialThemeColors(true);
			radioButton.setTag(option);
			radioButton.setGravity(Gravity.START | Gravity.CENTER);
			radioButton.setText(option.getLabel());
			final int generatedId = ViewCompat.generateViewId();
			radioButton.setId(generatedId);
			radioButton.setOnClickListener((view1) -> artistSortingOptionsGroup.setTag(view1.getTag()));
			
			artistSortingOptionsGroup.addView(radioButton);

			if (artistsSortOption.equals(option))
				artistSortingOptionsGroup.check(generatedId);
		}
	}
	
	@Override
	public void onClick(View view) {
		// Both buttons share this listener, so the click is routed by view id; any other id is
		// ignored.
		final int id = view.getId();
		
		if (id == R.id.okButton) {
			onOKClicked();
		} else if (id == R.id.cancelButton) {
			onCancelClicked();
		}
	}
	
	/**
	 * Reads the controls back from the dialog's view. Checkbox states become the show flags, and
	 * each group's tag becomes its sort option, even for sections left unchecked. renderDashboard
	 * runs only after every field is written, so the activity sees the new values, and then the
	 * dialog is dismissed.
	 */
	private void onOKClicked() {
		final View view = requireView();

		final MaterialCheckBox showBandsInListField = view.findViewById(R.id.showBandsInListField);
		final MaterialCheckBox showAlbumsInListField = view.findViewById(R.id.showAlbumsInListField);
		final MaterialCheckBox showArtistsInListField = view.findViewById(R.id.showArtistsInListField);
		
		final MusicLandingScreen activity = (MusicLandingScreen) requireActivity();
		final MoviesApplication globals = (MoviesApplication) activity.getApplication();
		
		globals.showBandsInMusicLandingScreen = showBandsInListField.isChecked();
		globals.showAlbumsInMusicLandingScreen = showAlbumsInListField.isChecked();
		globals.showArtistsInMusicLandingScreen = showArtistsInListField.isChecked();
		
		final RadioGroup bandSortOptionGroup = view.findViewById(R.id.bandSortingOptionsGroup);
		final RadioGroup albumSortOptionGroup = view.findViewById(R.id.albumSortingOptionsGroup);
		final RadioGroup artistSortOptionGroup = view.findViewById(R.id.artistSortingOptionsGroup);
		
		final VideoSortOption bandsSortOption = (VideoSortOption) bandSortOptionGroup.getTag();
		final VideoSortOption albumsSortOption = (VideoSortOption) albumSortOptionGroup.getTag();
		final VideoSortOption artistsSortOption = (VideoSortOption) artistSortOptionGroup.getTag();
		
		globals.bandsListSort = bandsSortOption;
		globals.albumsListSort = albumsSortOption;
		globals.artistsListSort = artistsSortOption;
		
		activity.renderDashboard();
		
		dismiss();
	}
	
	/**
	 * Leaves the application fields untouched; the pending choices in the views are dropped with
	 * the dialog.
	 */
	private void onCancelClicked() {
		dismiss();
	}
}
