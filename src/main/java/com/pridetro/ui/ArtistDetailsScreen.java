/*
 * Shows one music artist's details, identified by the int "music-artist" intent extra. The artist
 * is taken from the local MusicManager store if present; otherwise an "artist-details" call goes
 * through the app session, and onResponse parses the JSON, saves the artist locally and then
 * renders it. Rendering waits for the preview layer's first layout to learn its width, then fills
 * the image, chips, tabs, rating and buttons. The error, loading and main layers are switched so
 * that one is visible at a time, by the fetch, render, onError and onCallInitialized paths. Clicks
 * are routed by view id to the like toggle, the rating dialog, sharing, or navigation to a tapped
 * band or album.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicGenre;
import com.pridetro.entities.VideoLike;
import com.pridetro.managers.MusicCategoryManager;
import com.pridetro.managers.MusicGenreManager;
import com.pridetro.managers.MusicManager;
import com.pridetro.managers.VideoLikeManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.ui.fragments.ArtistAlbumsListFragment;
import com.pridetro.ui.fragments.ArtistBandsListFragment;
import com.pridetro.ui.fragments.ArtistInfoFragment;
import com.pridetro.ui.fragments.RateMusicFragment;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.CustomPager;
import com.pridetro.util.FetchVideoImageListener;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesUtilityService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and as the session listener that receives the
 * artist-details response.
 */
public class ArtistDetailsScreen extends BaseActivity implements View.OnClickListener,AppSessionEventListener {
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		if(MovieUtility.isDarkThemeEnabled(this)){
			setTheme(R.style.DarkAppTheme);
		}
		setContentView(R.layout.band_details_screen);
		initialize();
	}

	@Override
	protected void initialize() {
		// Any failure here, including a missing artist extra, ends in onError, which shows the
		// error layer instead of an empty screen.
		try {
			super.initialize();
			getSupportActionBar().hide();
			bottomNavigationView.setSelectedItemId(R.id.musicNavigationMenu);
			bottomNavigationView.setOnNavigationItemSelectedListener(this);
			
			Intent intent = getIntent();
			if(!intent.hasExtra("music-artist")){
				throw new Exception("Missing artist id parameter in intent");
			}
			
			// The default 0 is never returned here, because a missing extra has already thrown
			// above.
			int artistID = intent.getIntExtra("music-artist", 0);
			
			MusicManager musicManager = new MusicManager(this);
			MusicArtist artist = musicManager.getMusicArtistByID(artistID);
			
			// The locally stored record is preferred; only when it is absent does the screen show
			// the loading layer and go to the network.
			if(artist != null){
				renderArtistDetails(artist);
			}else {
				fetchArtistDetails(artistID);
			}
			
			// The interstitial ad is shown unless the caller added an "ignoreOffline" extra,
			// whatever its value.
			if(!intent.hasExtra("ignoreOffline")){
				MovieUtility.renderInterstitialAd(this);
			}
		}catch(Throwable t) {
			onError(t);
		}
	}
	
	private void fetchArtistDetails(int artistID) {
		LinearLayout errorLayer = findViewById(R.id.errorLayer);
		LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
		ConstraintLayout mainLayer = findViewById(R.id.mainLayer);
		
		errorLayer.setVisibility(View.GONE);
		loadingLayer.setVisibility(View.VISIBLE);
		mainLayer.setVisibility(View.GONE);
		
		// The stored "gcm.key" preference is sent as the "gcm" parameter; the result comes back
		// through onCallInitialized, onResponse or onError on this activity.
		String regID = PreferenceManager.getDefaultSharedPreferences(this).getString("gcm.key", "");
		ApiParameters params = new ApiParameters("id", Integer.valueOf(artistID)).put("gcm", regID);
		MoviesApplication application = (MoviesApplication) getApplication();
		application.getAppSession().serviceCall("artist-details", params, this);
	}

	/**
	 * The width of the preview is not known before layout, so this overload only registers a
	 * one-shot layout listener that calls the two-argument render.
	 */
	private void renderArtistDetails(final MusicArtist artist) {
		LinearLayout errorLayer = findViewById(R.id.errorLayer);
		LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
		ConstraintLayout mainLayer = findViewById(R.id.mainLayer);
		
		errorLayer.setVisibility(View.GONE);
		loadingLayer.setVisibility(View.GONE);
		mainLayer.setVisibility(View.VISIBLE);
		
		//the preview width is needed to scale the thumbnail
		final LinearLayout bandPreviewLayer = findViewById(R.id.bandPreviewLayer);
		
		ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Global layout fires on every layout pass, so the listener removes itself first
				// to make the render run once.
				bandPreviewLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// The image is sized 20 pixels narrower than the preview layer.
				final int width = bandPreviewLayer.getWidth() - 20;
				renderArtistDetails(artist,width);
			}
		};
		
		bandPreviewLayer.getViewTreeObserver().addOnGlobalLayoutListener(listener);	
	}
	
	private void renderArtistDetails(final MusicArtist artist,final int width) {
		try {
			byte[] thumbnail = artist.getThumbnail();
			boolean hasThumbnail = (thumbnail != null && thumbnail.length > 0);
			
			Bitmap thumbnailBmp = null;
			
			if(hasThumbnail) {
				thumbnailBmp = MovieUtility.decodeByteArray(thumbnail, width);	
			}else {
				thumbnailBmp = MovieUtility.getPlaceHolderBitmap(this);
			}
			
			int originalWidth = thumbnailBmp.getWidth();
			int originalHeight = thumbnailBmp.getHeight();
			// Keeps the aspect ratio with integer math, multiplying before dividing: width 500 and
			// a 1000x600 bitmap give 500*600/1000 = 300; a bitmap of zero width would throw and
			// end in onError.
			final int optimizedHeight = width * originalHeight / originalWidth;
			
			// Decoding can take long enough for the activity to close, so nothing is loaded into a
			// destroyed or finishing screen.
			if( (isDestroyed() || isFinishing()) ) {
				return;
			}
			
			final AppCompatImageView bandPreview = findViewById(R.id.bandPreview);
			
			Glide.with(this)
			     .asBitmap()
				 .fitCenter()
				 .load(thumbnailBmp)
				 .override(width,optimizedHeight)
				 .into(bandPreview);
			
			final int bandID = artist.getArtistID();
			
			// Without a stored thumbnail the placeholder is shown first; a fetched image then
			// replaces it and is saved, so later visits find it locally and skip this fetch.
			if(!hasThumbnail){
				MovieUtility.fetchMusicImage(this, 0, bandID, 0, new FetchVideoImageListener() {
					@Override
					public void onImageFetched(byte[] imageData) {
						try {
							Bitmap bmp = MovieUtility.decodeByteArray(imageData, width);

							int originalWidth = bmp.getWidth();
							int originalHeight = bmp.getHeight();
							int optimizedHeight = width * originalHeight / originalWidth;

							// The fetch completes later, so the activity state is checked again
							// before Glide loads into it.
							if( (ArtistDetailsScreen.this.isDestroyed() || ArtistDetailsScreen.this.isFinishing()) ) {
								return;
							}

							Glide.with(ArtistDetailsScreen.this)
							     .asBitmap()
								 .fitCenter()
								 .load(bmp)
								 .override(width,optimizedHeight)
								 .into(bandPreview);
							
							//Synchronize the artist thumbnail to database
							
							MusicManager musicManager = new MusicManager(ArtistDetailsScreen.this);
							musicManager.setMusicArtistThumbnail(bandID, imageData);
						}catch(Throwable t) {
							onError(t);
						}
					}
					
					@Override
					public void onError(Throwable t) {
						ArtistDetailsScreen.this.onError(t);
					}
				});
			}
			
			MaterialTextView bandNameLabel = findViewById(R.id.bandNameLabel);
			bandNameLabel.setText(artist.getArtistName());
			
			// An id with no matching category makes the chained getCategoryName call throw, and
			// the catch below turns that into the error view.
			int categoryID = artist.getArtistCategory();
			
			MusicCategoryManager musicCategoryManager = new MusicCategoryManager(this);
			String categoryName = musicCategoryManager.getMusicCategoryFromID(categoryID).getCategoryName();
			
			// Chips are appended in a fixed order: the category, then the genres in list order,
			// then the tags.
			ChipGroup bandInfoGroup = findViewById(R.id.bandInfoGroup);
			
			Chip categoryChip = new Chip(new androidx.appcompat.view.ContextThemeWrapper(this,R.style.movieChip));
			categoryChip.setText(categoryName);
			categoryChip.setCheckable(false);
			categoryChip.setClickable(false);
			bandInfoGroup.addView(categoryChip);
			
			//Render the genre chips
			List<Integer> genreIDList = artist.getArtistGenres();
			
			if(genreIDList != null && genreIDList.size() > 0) {
				MusicGenreManager musicGenreManager = new MusicGenreManager(this);

				for(Integer genreID: genreIDList) {
					MusicGenre genre = musicGenreManager.getGenreFromID(genreID);
					
					// Genre ids that no longer resolve are skipped rather than failing the whole
					// screen.
					if(genre == null) {
						continue;
					}
					String genreName = genre.getGenreName();
					
					Chip genreChip = new Chip(new ContextThemeWrapper(this,R.style.movieChip));
					genreChip.setText(genreName);
					genreChip.setCheckable(false);
					genreChip.setClickable(false);
					bandInfoGroup.addView(genreChip);
				}
			}
			
			String artistTags = artist.getArtistTags();
			
			if(artistTags != null && !artistTags.trim().isEmpty()) {
				// Tags are comma-separated and each one is trimmed, so "rock, live" gives the
				// chips "rock" and "live".
				String tagArray[] = artistTags.split("[,]");
				
				for(String tag: tagArray){
					Chip tagChip = new Chip(new ContextThemeWrapper(this,R.style.movieChip));
					tagChip.setText(tag.trim());
					tagChip.setCheckable(false);
					tagChip.setClickable(false);
					bandInfoGroup.addView(tagChip);
				}
			}
			
			String artistDescription = artist.getArtistDescription();
			String artistLanguages = artist.getArtistLanguages();
			String artistRecognition = artist.getArtistRecognition();
			
			// Tabs appear in the order info, bands, solo albums, and each one is added only when
			// it has content; every fragment gets a "title" that the adapter reads back as the tab
			// label.
			List<Fragment> fragmentList = new ArrayList<>();
			boolean hasArtistInfo = true;
			
			// The info tab is left out only when description, languages and recognition are all
			// null or blank.
			if( (artistDescription == null || artistDescription.trim().isEmpty()) &&
				 (artistLanguages == null || artistLanguages.trim().isEmpty()) &&
				 (artistRecognition == null || artistRecognition.trim().isEmpty())) {
				hasArtistInfo = false;
			}

			if(hasArtistInfo) {
				Bundle bundle = new Bundle();
				bundle.putString("title",getString(R.string.bandInfoLabel));
				bundle.putInt("music-artist", bandID);
				ArtistInfoFragment artistInfoFragment = new ArtistInfoFragment();
				artistInfoFragment.setArguments(bundle);
				fragmentList.add(artistInfoFragment);
			}
			
			MusicManager musicManager = new MusicManager(this);
			
			/* Get bands of the artist */
			
			List<MusicBand> bandList = musicManager.getBandsForArtist(bandID);
			
			// A band list that is null or empty leaves out the bands tab.
			if(bandList != null && bandList.size() > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("title",getString(R.string.bandListLabel));
				bundle.putInt("music-artist",bandID);
				ArtistBandsListFragment artistBandsListFragment = new ArtistBandsListFragment();
				artistBandsListFragment.setArguments(bundle);
				fragmentList.add(artistBandsListFragment);
			}
			
			/* Get solo albums */
			
			List<MusicAlbum> soloAlbumListForArtist = musicManager.getAlbumListForBandOrArtist(null, 0, bandID);
			
			if(soloAlbumListForArtist != null && soloAlbumListForArtist.size() > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("title",getString(R.string.artistSoloAlbumsLabel));
				bundle.putInt("music-artist",bandID);
				ArtistAlbumsListFragment artistAlbumsListFragment = new ArtistAlbumsListFragment();
				artistAlbumsListFragment.setArguments(bundle);
				fragmentList.add(artistAlbumsListFragment);
			}
			
			TabLayout bandDetailsTabs = findViewById(R.id.bandDetailsTabs);
			CustomPager viewPager  = findViewById(R.id.viewPager);
			// If no tab qualified, the adapter reports zero pages and the tab strip stays empty.
			viewPager.setAdapter(new ArtistTabsAdapter(fragmentList));
			bandDetailsTabs.setupWithViewPager(viewPager);
			
			//Render the like button
			VideoLikeManager videoLikeManager = new VideoLikeManager(this);
			boolean isArtistLikedByUser = videoLikeManager.isArtistLikedByUser(bandID);
			MaterialButton likeBandButton = findViewById(R.id.likeBandButton);
			// The icon shows the action a tap will perform: the unlike icon when the artist is
			// already liked.
			likeBandButton.setIconResource(isArtistLikedByUser ? R.drawable.unlike_song_icon: R.drawable.like_song_icon);
			likeBandButton.setOnClickListener(this);
			
			//Render the artist rating
			
			AppCompatRatingBar bandRating = findViewById(R.id.bandRating);
			float avgRating = artist.getAvgRating();
			
			// An average of zero or less counts as unrated and hides the bar instead of showing
			// empty stars.
			if(avgRating > 0) {
				bandRating.setRating(avgRating);	
			}else {
				bandRating.setVisibility(View.GONE);
			}
			
			MaterialButton rateBandButton = findViewById(R.id.rateBandButton);
			rateBandButton.setOnClickListener(this);

			MaterialButton shareButton = findViewById(R.id.shareButton);
			// The artist is kept in the button's tag because onShareArtistClicked reads it from
			// there.
			shareButton.setTag(artist);
			shareButton.setOnClickListener(this);
		}catch(Throwable t) {
			onError(t);
		}
	}

	@Override
	public void onClick(View view) {
		// Views with the R.id.root id are rows whose tag carries a MusicBand or MusicAlbum; the
		// other ids are this screen's own buttons.
		int actionID = view.getId();
		
		if(actionID == R.id.root) {
			onRootItemClicked(view);
		}else if(actionID == R.id.likeBandButton) {
			onLikedArtistClicked((MaterialButton)view);
		}else if(actionID == R.id.rateBandButton) {
			onRateArtistClicked();
		}else if(actionID == R.id.shareButton){
			onShareArtistClicked(view);
		}
	}

	private void onShareArtistClicked(View view) {
		// The tag was set during rendering, so this works only after the artist has been rendered.
		MusicArtist artist = (MusicArtist) view.getTag();
		int bandID = artist.getArtistID();
		Intent shareIntent = artist.createShareIntent();
		startActivity(shareIntent);
		AnalyticsUtility.getInstance(this).logArtistShare(bandID);
	}
	
	private void onRateArtistClicked() {
		try {
			// The artist id comes from the launching intent, not from the rendered record.
			int artistID = getIntent().getIntExtra("music-artist", 0);
			//rate artist fragment
			Bundle bundle = new Bundle();
			bundle.putInt("music-artist", artistID);
			RateMusicFragment rateMusicFragment = new RateMusicFragment();
			rateMusicFragment.setArguments(bundle);
			rateMusicFragment.show(getSupportFragmentManager(), "RATE-ARTIST");
		}catch(Throwable t) {
			onError(t);
		}
	}

	/**
	 * The toggle decides from the stored like state, not from the current icon, so both stay
	 * consistent even if the icon is stale.
	 */
	private void onLikedArtistClicked(MaterialButton btn) {
		try {
			int artistID = getIntent().getIntExtra("music-artist", 0);
			VideoLikeManager videoLikeManager = new VideoLikeManager(this);
			boolean hasUserLikedArtist = videoLikeManager.isArtistLikedByUser(artistID);
			
			if(!hasUserLikedArtist) {
				likeArtist(btn);
			}else {
				removeLikeForArtist(btn);
			}
		}catch(Throwable t) {
			onError(t);
		}
	}
	
	private void likeArtist(MaterialButton btn) {
		try {
			int artistID = getIntent().getIntExtra("music-artist", 0);
			VideoLikeManager videoLikeManager = new VideoLikeManager(this);
			// An existing like record is reused; otherwise a new one is made with a unique id, the
			// current time and this artist.
			VideoLike videoLike = videoLikeManager.getVideoLikeForArtist(artistID);
			
			if(videoLike == null) {
				videoLike = new VideoLike();
				videoLike.setLikeID(MovieUtility.getUniqueID());
				videoLike.setAddedDate(System.currentTimeMillis());
				videoLike.setArtistID(artistID);
			}
			
			// The like is stored locally before the sync service starts, so the screen reads it
			// back as liked while the server update is pending.
			videoLikeManager.saveVideoLikes(Collections.singletonList(videoLike));
			
			//Launch the intent service to synchronize the video like to server
			Intent serviceIntent = new Intent(this,MoviesUtilityService.class);
			serviceIntent.putExtra("service.command","add.video.like");
			// The whole VideoLike goes into the intent, which the putExtra overload allows only
			// for a Serializable or Parcelable type.
			serviceIntent.putExtra("video.like.entry", videoLike);
			startService(serviceIntent);
			
			btn.setIconResource(R.drawable.unlike_song_icon);
			AnalyticsUtility.getInstance(this).logVideoLike(videoLike);
		}catch(Throwable t) {
			onError(t);
		}
	}
	
	private void removeLikeForArtist(MaterialButton btn) {
		try {
			int artistID = getIntent().getIntExtra("music-artist", 0);
			VideoLikeManager videoLikeManager = new VideoLikeManager(this);
			// The record is read before deletion because its like id is what the delete command
			// sends to the server.
			VideoLike videoLike = videoLikeManager.getVideoLikeForArtist(artistID);
			
			AnalyticsUtility.getInstance(this).logVideoUnLike(videoLike);
			
		    // This runs only after isArtistLikedByUser returned true, which is the case in which a
		    // record is expected here.
		    String currentLikeID = videoLike.getLikeID();
			
			videoLikeManager.deleteLikeForArtist(artistID);
					
			Intent serviceIntent = new Intent(this,MoviesUtilityService.class);
			serviceIntent.putExtra("service.command","delete.video.like");
			serviceIntent.putExtra("video.like.entry",currentLikeID);
			startService(serviceIntent);
			
			btn.setIconResource(R.drawable.like_song_icon);
		}catch(Throwable t) {
			onError(t);
		}
	}
	
	private void onRootItemClicked(View currentView) {
		// Untagged rows are ignored, and so are tags that are neither a band nor an album.
		Object rowObject = currentView.getTag();

		if(rowObject == null){
			return;
		}
		
		if(rowObject instanceof MusicBand){
			MusicBand band = (MusicBand) rowObject;
			Intent intent = new Intent(this,BandDetailsScreen.class);
			intent.putExtra("music-band", band.getBandID());
			// Calling overridePendingTransition(0, 0) on both sides of startActivity suppresses
			// the transition animation, and finish makes the new detail screen replace this one in
			// the back stack.
			overridePendingTransition(0, 0);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
		}else if(rowObject instanceof MusicAlbum){
			MusicAlbum album = (MusicAlbum)rowObject;
			Intent intent = new Intent(this,AlbumDetailsScreen.class);
			intent.putExtra("music-album",album.getAlbumID());
			overridePendingTransition(0, 0);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
		}
	}

	@Override
	public void onResponse(byte[] response) {
		try {

			// An empty byte array and a whitespace-only body are both rejected as empty responses.
			if(response == null || response.length == 0) {
				throw new Exception("Empty or null response");
			}
			
			// Uses the platform default charset, which is UTF-8 on Android.
			String responseString = new String(response);

			if(responseString.trim().isEmpty()) {
				throw new Exception("Empty or null response");
			}

			LogUtil.d("Movies.ArtistDetailsScreen.onResponse", "Got response: " + responseString);
			GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
			Gson gson = gsonBuilder.create();
			LinkedTreeMap responseMap = gson.fromJson(responseString, LinkedTreeMap.class);
			
			// An "error" node wins over everything else; its "msg" becomes the exception text, or
			// "Unspecified error" when that is blank.
			LinkedTreeMap errorObject = (LinkedTreeMap)responseMap.get("error");
			
			if(errorObject != null) {
				String errorMessage = (String) errorObject.get("msg");
				
				if(errorMessage != null && !errorMessage.trim().isEmpty()) {
					throw new RuntimeException(errorMessage);
				}else{
					throw new RuntimeException("Unspecified error");
				}
			}
			
			String status = (String)responseMap.get("status");
			
			// The status must equal "OK", ignoring case and surrounding whitespace; any other
			// value, or none, fails.
			if(status == null || !status.trim().equalsIgnoreCase("OK")) {
				throw new RuntimeException("Invalid status: "+status);
			}
			
			LinkedTreeMap artistObject = (LinkedTreeMap) responseMap.get("artist");
			
			if(artistObject == null || artistObject.size() == 0) {
				throw new RuntimeException("Missing or empty artist node in response");
			}
			
			MusicArtist artist = MusicArtist.createFromJSONNode(artistObject);
			
			MusicManager musicManager = new MusicManager(this);
			// The artist is saved before rendering, so reopening this screen takes the local path
			// in initialize.
			musicManager.synchronizeMusicArtistRecords(Collections.singletonList(artist));
			renderArtistDetails(artist);
		}catch(Throwable t){
			onError(t);
		}
	}

	@Override
	public void onError(Throwable t) {
		// Reached from every catch in this class and from the image-fetch listener, so it switches
		// the layers itself rather than assuming any particular state.
		LinearLayout errorLayer = findViewById(R.id.errorLayer);
		LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
		ConstraintLayout mainLayer = findViewById(R.id.mainLayer);
		
		errorLayer.setVisibility(View.VISIBLE);
		loadingLayer.setVisibility(View.GONE);
		mainLayer.setVisibility(View.GONE);
		
		if(MovieUtility.logAnalytics(this)) {
			AnalyticsUtility.getInstance(this).logError(t);	
		}
		
		LogUtil.e("Movies.ArtistDetailsScreen.onError", t.getMessage(),t);
		String errorMessage = t.getMessage();
		
		if(errorMessage == null || errorMessage.trim().isEmpty()) {
			errorMessage = t.toString();
		}
		
		// The label always shows the generic error string; the exception detail goes only to the
		// log and analytics.
		AppCompatTextView errorLabel = findViewById(R.id.errorLabel);
		errorLabel.setText(getString(R.string.genericErrorLabel));
	}

	@Override
	public void onCallInitialized() {
		LinearLayout errorLayer = findViewById(R.id.errorLayer);
		LinearLayout loadingLayer = findViewById(R.id.loadingLayer);
		ConstraintLayout mainLayer = findViewById(R.id.mainLayer);
		
		errorLayer.setVisibility(View.GONE);
		loadingLayer.setVisibility(View.VISIBLE);
		mainLayer.setVisibility(View.GONE);
	}

	/**
	 * Serves the fixed fragment list built during rendering and resizes the custom pager to the
	 * page that becomes current.
	 */
	private class ArtistTabsAdapter extends FragmentStatePagerAdapter {
		private List<Fragment> fragments = null;
		/**
		 * Starts at -1 so the first page shown is always measured.
		 */
		private int mCurrentPosition = -1;

		private ArtistTabsAdapter(List<Fragment> fragments) {
			// Only the fragment on screen is moved to the resumed state; the others stay started.
			super(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			this.fragments = fragments;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
		
			// The pager is measured again only when the current page changes; if the fragment has
			// no view yet, the position is not recorded, so a later call tries again.
			if (position != mCurrentPosition) {
				Fragment fragment = (Fragment) object;
				CustomPager pager = (CustomPager) container;
		
				if (fragment.getView() != null) {
					mCurrentPosition = position;	
					pager.measureCurrentView(fragment.getView());
				}
			}
		}
				
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			Fragment fragment = fragments.get(position);
			// requireArguments throws for a fragment without arguments; every fragment in this
			// list was given a bundle with a title.
			Bundle arguments = fragment.requireArguments();
			return arguments.getString("title");
		}
		
		@Override
		public int getCount() {
			return fragments.size();
		}
	}
}
