/*
 * Shows the TV series catalogue as a two-column grid, filtered by category and genre spinners and
 * ordered by a chosen sort option. Setup checks connectivity and fills both spinners. It asks the
 * app session for the popular-series list only when Realm holds fewer series than the configured
 * maximum. The session's callbacks onCallInitialized, onResponse and onError switch between the
 * loading, content, error and offline layers. A response is parsed on a separate thread into
 * Series objects and saved through SeriesManager on the UI thread, and renderSeriesList then
 * queries the stored series and feeds them to the grid in small timed batches.
 */
package com.pridetro.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.Episode;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.MovieGenre;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.managers.MovieCategoryManager;
import com.pridetro.managers.MovieGenreManager;
import com.pridetro.managers.SeriesManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.VideoSortingUtility;
import com.pridetro.util.MovieConstants;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own click, session-callback, spinner-selection and search-query listener, so
 * each handler below tells its sources apart by view ID rather than by separate listener objects.
 */
public class SeriesScreen extends BaseActivity implements View.OnClickListener, AppSessionEventListener,
		AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {
	
	/**
	 * Spinner adapter for categories that draws every row, dropdown rows included, with the same
	 * filter-item layout and a fixed 12.5 text size.
	 */
	private class CategoryAdapter extends ArrayAdapter<MovieCategory> {
		
		/**
		 * Held directly so getCount and getView index this list rather than going through
		 * ArrayAdapter's accessors.
		 */
		private List<MovieCategory> categories = null;
		
		private CategoryAdapter(List<MovieCategory> categories) {
			super(SeriesScreen.this, R.layout.popular_screen_filter_item, R.id.stringItem, categories);
			this.categories = categories;
		}
		
		@Override
		public int getCount() {
			return(this.categories.size());
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			// Dropdown rows reuse getView, so the open list looks the same as the closed spinner.
			return(this.getView(position, convertView, parent));
		}
		
		@Override
		public int getItemViewType(int position) {
			return 1;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Reuses a recycled row when the spinner passes one in; otherwise it inflates a new
			// one without attaching it to the parent.
			if(convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				convertView = inflater.inflate(R.layout.popular_screen_filter_item, parent, false);
			}
			
			MovieCategory category = this.categories.get(position);
			
			MaterialTextView nameView = convertView.findViewById(R.id.stringItem);
			nameView.setText(category.getCategoryName());
			nameView.setTextSize(12.5f);
			
			return convertView;
		}
		
		@Override
		public int getViewTypeCount() {
			return 1;
		}
	}
	
	@Override
	public void onClick(View view) {
		// Grid item roots open the details screen, the offline layer's button opens downloaded
		// videos, and the sort button opens the sort dialog.
		int id = view.getId();
		if(id == R.id.root) {
			this.onSeriesClicked(view);
		} else if(id == R.id.viewDownloadedVideosButton) {
			this.onViewDownloadedVideos();
		} else if(id == R.id.sortButton) {
			this.onSortList();
		}
	}
	
	private void onSortList() {
		// The callback dismisses the dialog first and then applies the chosen index, so the list
		// re-renders after the dialog has gone.
		VideoSortingUtility.showSeriesListSortDialog(this, (dialog, which) -> {
			dialog.dismiss();
			this.onSortSelectionChanged(which);
		});
	}
	
	private void onSortSelectionChanged(int sortOptionIndex) {
		// Both the option and its index go into this activity's own Intent extras;
		// renderSeriesList reads sort.option back from there, so the choice lasts as long as this
		// instance keeps its Intent.
		VideoSortOption sortOption = VideoSortingUtility.getSeriesSortOption(sortOptionIndex);
		this.getIntent().putExtra("sort.option", sortOption);
		this.getIntent().putExtra("sort.index", sortOptionIndex);
		this.renderSeriesList();
	}
	
	private void onViewDownloadedVideos() {
		Intent intent = new Intent(this, DownloadedScreen.class);
		// Calling overridePendingTransition with zero resources both before and after
		// startActivity suppresses the open animation.
		this.overridePendingTransition(0, 0);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
	}
	
	private void onSeriesClicked(View view) {
		// Expects the clicked root view's tag to hold a Series; only its ID is passed on, under
		// the series extra.
		Series series = (Series)view.getTag();
		Intent intent = new Intent(this, SeriesDetailsScreen.class);
		intent.putExtra("series", series.getSeriesID());
		this.overridePendingTransition(0, 0);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// REQUEST_LOGIN restarts the screen only on RESULT_OK; REQUEST_PREFERENCES restarts it
		// whatever the result. Restarting finishes this instance and opens a fresh one without
		// animation.
		if(requestCode == MovieConstants.IntentConstants.REQUEST_LOGIN && resultCode == RESULT_OK) {
			this.overridePendingTransition(0, 0);
			this.finish();
			this.startActivity(new Intent(this, SeriesScreen.class));
			this.overridePendingTransition(0, 0);
		} else if(requestCode == MovieConstants.IntentConstants.REQUEST_PREFERENCES) {
			this.overridePendingTransition(0, 0);
			this.finish();
			this.startActivity(new Intent(this, SeriesScreen.class));
			this.overridePendingTransition(0, 0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is switched before setContentView so the inflated layout picks up the dark
		// styles.
		if(MovieUtility.isDarkThemeEnabled(this)) {
			this.setTheme(R.style.DarkAppTheme);
		}
		this.setContentView(R.layout.series_screen);
		this.initialize();
	}
	
	@Override
	protected void initialize() {
		super.initialize();
		this.getSupportActionBar().setTitle("Series");
		// Marks the TV shows tab as current before attaching the listener.
		this.bottomNavigationView.setSelectedItemId(R.id.tvShowsNavigationMenu);
		this.bottomNavigationView.setOnNavigationItemSelectedListener(this);
		// When offline, checkNetwork has already shown the offline layer, so setup stops here and
		// leaves the spinners, content layer and sort button unconfigured.
		boolean networkAvailable = this.checkNetwork();
		if(!networkAvailable) {
			return;
		}
		MovieCategoryManager movieCategoryManager = new MovieCategoryManager(this);
		// Only categories of the TV type are loaded, and position 0 is selected on each spinner so
		// renderSeriesList has a selected item to read.
		List<MovieCategory> categories = movieCategoryManager.getMovieCategories("TV");
		AppCompatSpinner categoriesField = (AppCompatSpinner)this.findViewById(R.id.categoriesField);
		CategoryAdapter categoryAdapter = new CategoryAdapter(categories);
		categoriesField.setAdapter(categoryAdapter);
		categoriesField.setOnItemSelectedListener(this);
		categoriesField.setSelection(0, true);
		MovieGenreManager movieGenreManager = new MovieGenreManager(this);
		List<MovieGenre> genres = movieGenreManager.getGenresList(null);
		AppCompatSpinner genresField = (AppCompatSpinner)this.findViewById(R.id.genresField);
		GenreAdapter genreAdapter = new GenreAdapter(genres);
		genresField.setAdapter(genreAdapter);
		genresField.setOnItemSelectedListener(this);
		genresField.setSelection(0, true);
		ConstraintLayout contentLayer = (ConstraintLayout)this.findViewById(R.id.contentLayout);
		contentLayer.setVisibility(View.VISIBLE);
		// A short-lived Realm instance is opened only to count the stored series and is closed
		// straight away.
		Realm realm = Realm.getDefaultInstance();
		long count = realm.where(Series.class).count();
		realm.close();
		long maxSeries = MovieUtility.getIntConfig("MAX_SERIES");
		// Fetches only while the local store is below the configured cap. For example, with
		// MAX_SERIES at 50 and 30 series stored, the call is made; with 50 or more stored, nothing
		// is requested here.
		if(count < maxSeries) {
			this.fetchPopularSeries();
		}
		LogUtil.d("MAX_SERIES", "MAX"+MovieUtility.getIntConfig("MAX_SERIES"));
		
		// The sort icon tint follows the theme: white on the dark theme, black otherwise.
		int sortOptionIconTint = MovieUtility.isDarkThemeEnabled(this)? R.color.white : R.color.black;
		
		ColorStateList iconColors = ColorStateList.valueOf(ContextCompat.getColor(this, sortOptionIconTint));
		MaterialButton sortButton = this.findViewById(R.id.sortButton);
		sortButton.setIconTint(iconColors);
		sortButton.setOnClickListener(this);
	}
	
	private void fetchPopularSeries() {
		
		// The stored series are counted again here rather than taken from initialize, because the
		// refresh menu item also calls this method.
		Realm realm = Realm.getDefaultInstance();
		long count = realm.where(Series.class).count();
		realm.close();
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String gcm = preferences.getString("gcm.key", "");
		// The request carries the gcm.key preference value under gcm, or an empty string if none
		// is saved, plus the current stored count under countSeries.
		ApiParameters apiParameters = new ApiParameters("gcm", gcm).put("countSeries", count);
		MoviesApplication application = (MoviesApplication)this.getApplication();
		// Passing this as the listener routes the call's callbacks back to this screen's
		// AppSessionEventListener methods.
		application.getAppSession().serviceCall("popular-series", apiParameters, this);
	}
	
	private boolean checkNetwork() {
		
		// When offline, every layer but the offline one is hidden and its downloaded-videos button
		// is wired to onClick; when online nothing is changed and true is returned.
		LinearLayout offlineLayer = (LinearLayout)this.findViewById(R.id.offlineModeLayer);
		LinearLayout errorLayer = (LinearLayout)this.findViewById(R.id.errorLayer);
		LinearLayout progressLayer = (LinearLayout)this.findViewById(R.id.loadingLayer);
		LinearLayout filterLayer = (LinearLayout)this.findViewById(R.id.filterLayer);
		ConstraintLayout contentLayer = (ConstraintLayout)this.findViewById(R.id.contentLayout);
		
		boolean online = MovieUtility.isActiveConnectionAvailable(this);
		if(!online) {
			offlineLayer.setVisibility(View.VISIBLE);
			errorLayer.setVisibility(View.GONE);
			progressLayer.setVisibility(View.GONE);
			filterLayer.setVisibility(View.GONE);
			contentLayer.setVisibility(View.GONE);
			View viewDownloadedVideosButton = this.findViewById(R.id.viewDownloadedVideosButton);
			viewDownloadedVideosButton.setOnClickListener(this);
		}
		return online;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu that holds the search view and the refresh item handled below.
		this.getMenuInflater().inflate(R.menu.search_and_refresh_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		
		int menuItemId = menuItem.getItemId();
		
		if (menuItemId == android.R.id.home) {
			// This is called when the Home (Up) button is pressed in the Action Bar.
			if (!this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
				// Updates the login-dependent navigation entries before the drawer is shown.
				MovieUtility.updateNavigationMenuForLogin(this);
				this.drawerLayout.openDrawer(GravityCompat.START);
			} else {
				this.drawerLayout.closeDrawer(GravityCompat.START);
			}
		} else if (menuItemId == R.id.refreshMenu) {
			// Refresh requests the list unconditionally, without the MAX_SERIES check that
			// initialize applies.
			this.fetchPopularSeries();
		}
		
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Each time the menu is prepared, the search view is collapsed and this screen is set
		// again as its query listener.
		MenuItem searchMenuItem = menu.findItem(R.id.searchView);
		SearchView searchView = (SearchView) searchMenuItem.getActionView();
		searchView.setIconified(true);
		searchView.setOnQueryTextListener(this);
		return true;
	}
	
	/**
	 * Grid adapter with two row kinds chosen by each model's viewType: 1 is a full-width banner
	 * ad, anything else is a series card.
	 */
	private class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		
		private List<SeriesManager.SeriesListModel> models = null;
		
		private SeriesAdapter(List<SeriesManager.SeriesListModel> models) {
			// The passed models are copied into a new list because the batch observer in
			// renderSeriesList later appends to this list directly.
			this.models = new ArrayList<>();
			this.models.addAll(models);
		}
		
		/**
		 * Card width in pixels. It stays 0 until the first card has been laid out and is then
		 * shared by every later bind.
		 */
		private int width = 0;
		
		@Override
		public int getItemViewType(int position) {
			SeriesManager.SeriesListModel model = this.models.get(position);
			return model.viewType;
		}
		
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			
			RecyclerView.ViewHolder holder = null;
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			if(viewType == 1) {
				View view = inflater.inflate(R.layout.list_banner_ad_view, parent, false);
				holder = new LandingScreen.ListViewBannerAdHolder(view);
			} else {
				View view = inflater.inflate(R.layout.dashboard_movie_item, parent, false);
				holder = new LandingScreen.VideoHolder(view);
			}
			
			return holder;
		}
		
		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			
			SeriesManager.SeriesListModel model = this.models.get(position);
			
			// Ad rows carry no series, so only the banner renderer runs for them.
			if(model.viewType == 1) {
				LandingScreen.ListViewBannerAdHolder adHolder = (LandingScreen.ListViewBannerAdHolder)holder;
				MovieUtility.renderCustomBannerAd(adHolder.customAdView);
			} else {
				
				Series series = model.series;
				LandingScreen.VideoHolder videoHolder = (LandingScreen.VideoHolder)holder;
				
				if(this.width <= 0) {
					// Item width is unknown until first layout, so render once it has been measured
					ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// The listener removes itself first so it runs only once, then caches
							// the measured width for later binds before rendering.
							videoHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							SeriesAdapter.this.width = videoHolder.root.getWidth();
							
							MovieUtility.renderForStandardVideoHolder(series, videoHolder, width, SeriesScreen.this);
						}
					};
					videoHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
				} else {
					MovieUtility.renderForStandardVideoHolder(series, videoHolder, this.width, SeriesScreen.this);
				}
			}
		}
		
		@Override
		public int getItemCount() { return this.models.size(); }
	}
	
	/**
	 * Turns a list of Gson-parsed episode maps into Realm Episode objects for one season. Gson
	 * yields untyped JSON numbers as Double, hence each cast followed by intValue or longValue. A
	 * missing numeric key or a date not in day-month-year form throws, and the declared Throwable
	 * reaches the caller.
	 */
	private RealmList<Episode> parseEpisodesNode(List<LinkedTreeMap<String, Object>> episodesNode, int seriesID, int seasonID) throws Throwable {
		
		// Dates are parsed with the US locale in the device's default time zone and stored as
		// epoch milliseconds.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		
		RealmList<Episode> episodes = new RealmList<>();
		
		for(LinkedTreeMap<String, Object> map : episodesNode) {
			
			int episodeID = ((Double)map.get("episodeID")).intValue();
			int episodeNumber = ((Double)map.get("episodeNumber")).intValue();
			String episodeDate = (String)map.get("episodeDate");
			String episodeTitle = (String)map.get("episodeTitle");
			String episodePlot = (String)map.get("episodePlot");
			String episodeStarcast = (String)map.get("episodeStarCast");
			String episodeDirector = (String)map.get("episodeDirector");
			String episodeRating = (String)map.get("episodeRating");
			int likes = ((Double)map.get("likes")).intValue();
			int streamingType = ((Double)map.get("streamType")).intValue();
			String hlsStreamingURL = (String)map.get("hlsURL");
			String dashStreamingURL = (String)map.get("dashURL");
			String smoothStreamingURL = (String)map.get("smoothStreamingURL");
			int episodeRuntime = ((Double)map.get("episodeRuntime")).intValue();
			String filePath = (String)map.get("videoPath");
			
			List<LinkedTreeMap<String, Object>> filesNode = (List<LinkedTreeMap<String, Object>>)map.get("files");
			
			// An episode whose files list is missing or empty is logged to analytics and left out
			// of the result instead of being stored without files.
			if(filesNode == null || filesNode.size() == 0) {
				AnalyticsUtility.getInstance(this).logError(new Exception("Missing episodeFiles for episode id: "+ episodeID));
				continue;
			}
			
			RealmList<VideoFile> files = new RealmList<>();
			
			for(LinkedTreeMap<String, Object> fileNode : filesNode) {
				
				String fileName = (String)fileNode.get("fileName");
				int videoWidth = ((Double)fileNode.get("videoWidth")).intValue();
				int videoHeight = ((Double)fileNode.get("videoHeight")).intValue();
				String videoCodec = (String)fileNode.get("videoCodec");
				String audioCodec = (String)fileNode.get("audioCodec");
				int bitRate = ((Double)fileNode.get("bitRate")).intValue();
				// File size is read as a long so sizes beyond the int range survive the
				// conversion.
				long fileSize = ((Double)fileNode.get("fileSize")).longValue();
				
				VideoFile file = new VideoFile();
				file.setAudioCodec(audioCodec);
				file.setBitRate(bitRate);
				file.setFileName(fileName);
				file.setVideoCodec(videoCodec);
				file.setVideoHeight(videoHeight);
				file.setVideoWidth(videoWidth);
				file.setFileSize(fileSize);
				
				files.add(file);
			}
			
			Episode episode = new Episode();
			episode.setDashURL(dashStreamingURL);
			// No direct URL is read from the response, so it is set to null explicitly.
			episode.setDirectURL(null);
			episode.setEpisodeDate(dateFormat.parse(episodeDate).getTime());
			episode.setEpisodeDirector(episodeDirector);
			episode.setEpisodeID(episodeID);
			episode.setEpisodeNumber(episodeNumber);
			episode.setEpisodePlot(episodePlot);
			episode.setEpisodeRating(episodeRating);
			episode.setEpisodeStarCast(episodeStarcast);
			episode.setEpisodeTitle(episodeTitle);
			episode.setFiles(files);
			episode.setHlsURL(hlsStreamingURL);
			episode.setLikes(likes);
			episode.setSeasonID(seasonID);
			episode.setSeriesID(seriesID);
			episode.setSmoothStreamingURL(smoothStreamingURL);
			episode.setStreamingType(streamingType);
			episode.setEpisodeRuntime(episodeRuntime);
			episode.setVideoPath(filePath);
			episodes.add(episode);
		}
		return episodes;
	}
	
	@Override
	public void onResponse(final byte[] json) {
		
		try {
			// A null or zero-length body and one that is only whitespace are handled alike: the
			// error is logged, a toast is shown and the screen closes.
			if(json == null || json.length == 0) {
				AnalyticsUtility.getInstance(this).logError(new Exception("json is empty"));
				Toast.makeText(this, "Unable to fetch series information. Please try again after some time", Toast.LENGTH_LONG).show();
				this.finish();
				return;
			}
			
			// Bytes are decoded with the platform default charset and trimmed, so a
			// whitespace-only body counts as empty below.
			String jsonString = new String(json).trim();
			
			if(jsonString.isEmpty()) {
				AnalyticsUtility.getInstance(this).logError(new Exception("json is empty"));
				Toast.makeText(this, "Unable to fetch series information. Please try again after some time", Toast.LENGTH_LONG).show();
				this.finish();
				return;
			}
			
			// Parsing runs on a new thread, and parseSeriesResponse posts each UI change back with
			// runOnUiThread.
			new Thread(() -> {
				this.parseSeriesResponse(jsonString);
			}).start();
		} catch(Throwable error) {
			this.onError(error);
		}
	}
	
	private void parseSeriesResponse(final String jsonString) {
		try {
			
			LogUtil.d("Movies.SeriesScreen.parseSeriesResponse", "Got response: " + jsonString);
			
			Gson gson = new GsonBuilder().serializeNulls().create();
			// Parsed as an untyped map, so nested objects come back as LinkedTreeMap, arrays as
			// lists and numbers as Double.
			LinkedTreeMap<String, Object> container = gson.fromJson(jsonString, LinkedTreeMap.class);
			
			// An error object becomes an exception carrying its msg, or Unspecified error when msg
			// is blank, and the catch below shows it through onError.
			LinkedTreeMap<String, Object> error = (LinkedTreeMap<String, Object>)container.get("error");
			if (error != null) {
				String msg = (String) error.get("msg");
				if (msg != null && !msg.trim().isEmpty()) {
					throw new RuntimeException(msg);
				} else {
					throw new RuntimeException("Unspecified error");
				}
			}
			
			String status = (String) container.get("status");
			// A missing status, or any value other than OK (case and surrounding spaces ignored),
			// closes the screen with a toast instead of showing the error layer.
			if (status == null || !status.trim().equalsIgnoreCase("OK")) {
				this.runOnUiThread(() -> {
					
					AnalyticsUtility.getInstance(this).logError(new Exception("status is "+ status));
					
					Toast.makeText(this, "Unable to fetch series list. Please try again after some time", Toast.LENGTH_LONG).show();
					this.finish();
				});
				
				return;
			}
			
			List<LinkedTreeMap<String, Object>> seriesNode = (List<LinkedTreeMap<String, Object>>) container.get("series");
			// A missing or empty series array is handled the same way as a bad status.
			if (seriesNode == null || seriesNode.size() == 0) {
				this.runOnUiThread(() -> {
					
					AnalyticsUtility.getInstance(this).logError(new Exception("status is "+ status));
					
					Toast.makeText(this, "Unable to fetch series list. Please try again after some time", Toast.LENGTH_LONG).show();
					this.finish();
				});
				
				return;
			}
			
			List<Series> seriesList = new ArrayList<>();
			RealmList<Integer> seriesIDs = new RealmList<>();
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
			
			for (LinkedTreeMap<String, Object> map : seriesNode) {
				
				// Each series map must supply numeric seriesID, categoryID, seriesContentRating
				// and seriesRanking values and a genres array. A missing one throws and sends the
				// whole parse to onError.
				int seriesID = ((Double) map.get("seriesID")).intValue();
				int categoryID = ((Double) map.get("categoryID")).intValue();
				String seriesName = (String) map.get("seriesName");
				String seriesStartDate = (String) map.get("seriesStartDate");
				String seriesEndDate = (String) map.get("seriesEndDate");
				int seriesContentRating = ((Double) map.get("seriesContentRating")).intValue();
				int ranking = ((Double) map.get("seriesRanking")).intValue();
				List<Double> genresNode = (List<Double>) map.get("genres");
				
				Series series = new Series();
				series.setCategoryID(categoryID);
				// A blank or absent end date is stored as 0L, while the start date is required and
				// parsed directly.
				series.setSeriesEndDate(seriesEndDate == null || seriesEndDate.trim().isEmpty() ? 0L : dateFormat.parse(seriesEndDate).getTime());
				series.setSeriesID(seriesID);
				series.setSeriesName(seriesName);
				series.setSeriesStartDate(dateFormat.parse(seriesStartDate).getTime());
				series.setSeriesContentRating(seriesContentRating);
				series.setRanking(ranking);
				RealmList<Integer> genres = new RealmList<>();
				// Genre IDs arrive as Doubles and are narrowed to ints; for example, 3.0 becomes
				// 3.
				for (Double values : genresNode) {
					genres.add(values.intValue());
				}
				series.setGenres(genres);
				
				seriesIDs.add(seriesID);
				seriesList.add(series);
			}
			
			// Saving and rendering run together on the UI thread, so the grid is built from the
			// freshly saved series.
			this.runOnUiThread(() -> {
				SeriesManager seriesManager = new SeriesManager(this);
				seriesManager.saveSeriesList(seriesList);
				this.renderSeriesList();
			});
		} catch(Throwable error) {
			// Any failure during parsing, including thrown error responses and cast or date
			// failures, is reported on the UI thread.
			this.runOnUiThread(() -> {
				this.onError(error);
			});
		}
	}
	
	/**
	 * Rebuilds the grid from stored series for the current category, genre and sort option, and
	 * shows the content and filter layers.
	 */
	private void renderSeriesList() {
		
		LinearLayout offlineLayer = (LinearLayout)this.findViewById(R.id.offlineModeLayer);
		LinearLayout errorLayer = (LinearLayout)this.findViewById(R.id.errorLayer);
		LinearLayout progressLayer = (LinearLayout)this.findViewById(R.id.loadingLayer);
		RecyclerView listView = (RecyclerView)this.findViewById(R.id.listView);
		LinearLayout filterLayer = (LinearLayout)this.findViewById(R.id.filterLayer);
		ConstraintLayout contentLayer = (ConstraintLayout)this.findViewById(R.id.contentLayout);
		
		offlineLayer.setVisibility(View.GONE);
		errorLayer.setVisibility(View.GONE);
		progressLayer.setVisibility(View.GONE);
		filterLayer.setVisibility(View.VISIBLE);
		contentLayer.setVisibility(View.VISIBLE);
		
		AppCompatSpinner categoriesField = (AppCompatSpinner)this.findViewById(R.id.categoriesField);
		// Adapters are set here when missing, which happens when initialize stopped early because
		// the device was offline.
		if(categoriesField.getAdapter() == null) {
			categoriesField.setAdapter(new CategoryAdapter(new MovieCategoryManager(this).getMovieCategories("TV")));
			categoriesField.setOnItemSelectedListener(this);
		}
		// The selected category and genre IDs are the filters for the query below.
		MovieCategory category = (MovieCategory)categoriesField.getItemAtPosition(categoriesField.getSelectedItemPosition());
		int categoryID = category.getCategoryID();
		
		AppCompatSpinner genresField = (AppCompatSpinner)this.findViewById(R.id.genresField);
		if(genresField.getAdapter() == null) {
			genresField.setAdapter(new GenreAdapter(new MovieGenreManager(this).getGenresList(null)));
			genresField.setOnItemSelectedListener(this);
		}
		MovieGenre genre = (MovieGenre)genresField.getItemAtPosition(genresField.getSelectedItemPosition());
		int genreID = genre.getGenreID();
		
		listView.setHasFixedSize(true);
		
		MaterialTextView noRecordsFoundView = this.findViewById(R.id.noRecordsFoundView);
		noRecordsFoundView.setVisibility(View.GONE);
		
		SeriesManager seriesManager = new SeriesManager(this);
		VideoSortOption sortOption = (VideoSortOption) this.getIntent().getSerializableExtra("sort.option");
		// Without a saved sort option the list uses DEFAULT_SORT.
		List<SeriesManager.SeriesListModel> models = seriesManager.getSeriesForCategoryAndGenre(categoryID, genreID, sortOption == null? VideoSortOption.DEFAULT_SORT : sortOption);
		// When nothing matches, the grid is hidden and the no-records label is shown instead.
		if (models == null || models.size() == 0) {
			noRecordsFoundView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			return;
		}
		
		listView.setVisibility(View.VISIBLE);
		listView.setItemAnimator(new DefaultItemAnimator());
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fade_in);
		listView.setLayoutAnimation(controller);
		// The span lookup gives banner ad rows (viewType 1) both columns and every other row one.
		// For example, card, card, ad, card lays out as a pair, then a full-width ad, then a
		// single card.
		GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				SeriesManager.SeriesListModel model = models.get(position);
				if(model.viewType == 1) {
					return 2;
				}
				return 1;
			}
		});
		listView.setLayoutManager(manager);
		// The adapter starts empty and is filled by the observer below, so the fade-in layout
		// animation replays as each batch arrives.
		SeriesAdapter adapter = new SeriesAdapter(Collections.emptyList());
		listView.setAdapter(adapter);
		
		// Models are added to the adapter in small timed batches
		Observer<List<SeriesManager.SeriesListModel>> observer = new Observer<List<SeriesManager.SeriesListModel>>() {
			@Override
			public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) { }
			
			@Override
			public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<SeriesManager.SeriesListModel> models) {
				// Batches arrive on a background thread, so adapter changes are posted to the UI
				// thread.
				SeriesScreen.this.runOnUiThread(() -> {
					adapter.models.addAll(models);
					adapter.notifyDataSetChanged();
					listView.scheduleLayoutAnimation();
				});
			}
			
			@Override
			public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
				// Stream errors go straight to the screen's onError without switching threads.
				SeriesScreen.this.onError(e);
			}
			
			@Override
			public void onComplete() {
				// One last refresh and animation after the final batch has been added.
				SeriesScreen.this.runOnUiThread(() -> {
					adapter.notifyDataSetChanged();
					listView.scheduleLayoutAnimation();
				});
			}
		};
		
		// Emits the models from a new thread and groups them into lists of at most five, or
		// whatever has arrived when each 100 ms window closes. For example, 12 models emitted
		// quickly arrive as batches of 5, 5 and 2.
		Observable.fromIterable(models)
				.subscribeOn(Schedulers.newThread())
				.observeOn(Schedulers.newThread())
				.buffer(100L, TimeUnit.MILLISECONDS, 5)
				.subscribe(observer);
	}
	
	@Override
	public void onError(Throwable error) {
		
		// Analytics gets the error only when MovieUtility.logAnalytics allows it, while LogUtil.e
		// runs regardless.
		if (MovieUtility.logAnalytics(this)) {
			AnalyticsUtility.getInstance(this).logError(error);
		}
		
		LogUtil.e("Movies.SeriesScreen.onError", error.getMessage(), error);
		
		LinearLayout offlineLayer = (LinearLayout)this.findViewById(R.id.offlineModeLayer);
		LinearLayout errorLayer = (LinearLayout)this.findViewById(R.id.errorLayer);
		LinearLayout progressLayer = (LinearLayout)this.findViewById(R.id.loadingLayer);
		LinearLayout filterLayer = (LinearLayout)this.findViewById(R.id.filterLayer);
		ConstraintLayout contentLayer = (ConstraintLayout)this.findViewById(R.id.contentLayout);
		
		offlineLayer.setVisibility(View.GONE);
		// Only the error layer is shown, and it displays the generic label from resources rather
		// than the error's own text.
		errorLayer.setVisibility(View.VISIBLE);
		progressLayer.setVisibility(View.GONE);
		filterLayer.setVisibility(View.GONE);
		contentLayer.setVisibility(View.GONE);
		
		String errorMsg = error.getMessage();
		if (errorMsg == null || errorMsg.trim().isEmpty()) {
			errorMsg = error.toString();
		}
		
		AppCompatTextView errorLabel = this.findViewById(R.id.errorLabel);
		errorLabel.setText(this.getString(R.string.genericErrorLabel));
	}
	
	@Override
	public void onCallInitialized() {
		
		// Shows only the loading layer while a service call is in progress.
		LinearLayout offlineLayer = (LinearLayout)this.findViewById(R.id.offlineModeLayer);
		LinearLayout errorLayer = (LinearLayout)this.findViewById(R.id.errorLayer);
		LinearLayout progressLayer = (LinearLayout)this.findViewById(R.id.loadingLayer);
		LinearLayout filterLayer = (LinearLayout)this.findViewById(R.id.filterLayer);
		ConstraintLayout contentLayer = (ConstraintLayout)this.findViewById(R.id.contentLayout);
		
		offlineLayer.setVisibility(View.GONE);
		errorLayer.setVisibility(View.GONE);
		progressLayer.setVisibility(View.VISIBLE);
		filterLayer.setVisibility(View.GONE);
		contentLayer.setVisibility(View.GONE);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long itemID) {
		// A change on either spinner re-renders the grid using the current selection of both.
		this.renderSeriesList();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
	
	@Override
	public boolean onQueryTextSubmit(String query) {
		// The submitted text goes to the search screen under the q extra, and returning true marks
		// the submit as handled.
		Intent intent = new Intent(this, VideoSearchScreen.class).putExtra("q", query);
		this.overridePendingTransition(0, 0);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		return true;
	}
	
	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning true without acting means typing does nothing until the query is submitted.
		return true;
	}
	
	/**
	 * Genre counterpart of CategoryAdapter: the same single-layout rendering, showing each genre's
	 * name.
	 */
	private class GenreAdapter extends ArrayAdapter<MovieGenre> {
		
		private List<MovieGenre> genres = null;
		
		private GenreAdapter(List<MovieGenre> genres) {
			super(SeriesScreen.this, R.layout.popular_screen_filter_item, R.id.stringItem, genres);
			this.genres = genres;
		}
		
		@Override
		public int getCount() {
			return(this.genres.size());
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return(this.getView(position, convertView, parent));
		}
		
		@Override
		public int getItemViewType(int position) {
			return 1;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if(convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				convertView = inflater.inflate(R.layout.popular_screen_filter_item, parent, false);
			}
			
			MovieGenre genre = this.genres.get(position);
			
			MaterialTextView nameView = convertView.findViewById(R.id.stringItem);
			nameView.setText(genre.getGenreName());
			nameView.setTextSize(12.5f);
			
			return convertView;
		}
		
		@Override
		public int getViewTypeCount() {
			return 1;
		}
	}
}
