/*
 * Holds app-wide state for the life of the process and sets up shared services at startup.
 * onCreate configures the default Realm database, stores the context, initializes the default
 * AppSession, publishes the singleton, creates a silent notification channel on Android 8.0 and
 * later, and starts tracking activities. Screens read and change the public flags and sort choices
 * through getInstance(). Only album and playlist detail screens are kept in runningActivities,
 * from their creation until their destruction.
 */
package com.pridetro;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.pridetro.entities.VideoSortOption;
import com.pridetro.session.AppSession;
import com.pridetro.ui.AlbumDetailsScreen;
import com.pridetro.ui.MusicLandingScreen;
import com.pridetro.ui.PlaylistDetailsScreen;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.pridetro.util.MoviesRealmMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Customized Application Class to keep various singleton resources which needs to be available all through-out the application
 * life-cycle
 */
public class MoviesApplication extends Application implements Application.ActivityLifecycleCallbacks{

	/**
	 * Assigned in onCreate after AppSession.initializeDefaultSession, so getInstance() returns
	 * null until then, including during that call.
	 */
	private static MoviesApplication instance = null;

	public static Context appContext = null;

	/**
	 * Session variable to pass through various entry points: Splash, landing screen
	 */
	protected AppSession appSession = null;

	/**
	 * Variable to keep the ultimate music-url
	 */
	private String musicURL = null;

	/**
	 * Built lazily by getMusicLandingScreenInstance and reused on every later call.
	 */
	private Intent musicInstance = null;

	public boolean showBandsInMusicLandingScreen = true;

	public boolean showAlbumsInMusicLandingScreen = false;

	public boolean showArtistsInMusicLandingScreen = false;

	public boolean showLandingScreenFloatingAd = true;

	public boolean showMoviesScreenFloatingAd = true;

	public boolean showSeriesScreenFloatingAd = true;

	public boolean dashboardRefreshed = false;

	public boolean versionCheck = false;

	/**
	 * Each sort choice starts at the first entry of its options array.
	 */
	public VideoSortOption bandsListSort = VideoSortOption.BAND_SORT_OPTIONS[0];

	public VideoSortOption albumsListSort = VideoSortOption.ALBUM_SORT_OPTIONS[0];

	public VideoSortOption artistsListSort = VideoSortOption.ARTIST_SORT_OPTIONS[0];

	/**
	 * Created in onCreate before the lifecycle callbacks are registered, so it is non-null
	 * whenever onActivityCreated or onActivityDestroyed runs.
	 */
	public List<Activity> runningActivities = null;

	/**
	 * @return Current running application instance
	 */
	public static MoviesApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Realm must be initialized before the configuration below is built and made the default.
		Realm.init(this);
		// Queries and writes are allowed on the UI thread, so screens may use the default instance
		// directly from the main thread.
		RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
				.name("movies.realm")
				.schemaVersion(1)
				.maxNumberOfActiveVersions(1000000)
				.migration(new MoviesRealmMigration())
				.deleteRealmIfMigrationNeeded().allowQueriesOnUiThread(true)
				.allowWritesOnUiThread(true)
				.build();
		Realm.setDefaultConfiguration(realmConfiguration);
		appContext=this;
		AppSession.initializeDefaultSession(this);
		instance = this;
		// Notification channels and groups exist only from API 26, and a group description only
		// from API 28.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			CharSequence name = "Movies-Music";
			String description = "Movies-Music";

			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannelGroup chanGroup = new NotificationChannelGroup("Movies-Music", name);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				chanGroup.setDescription(description);
			}

			mNotificationManager.createNotificationChannelGroup(chanGroup);
			// The channel shares its ID with the group and is silent: no sound, vibration or
			// lights, and fully visible on the lock screen.
			NotificationChannel mNotificationChannel = new NotificationChannel("Movies-Music", name, importance);
			mNotificationChannel.setDescription("Movies App");
			mNotificationChannel.setSound(null, null);
			mNotificationChannel.enableVibration(false);
			mNotificationChannel.enableLights(false);
			mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			mNotificationChannel.setGroup("Movies-Music");
			mNotificationManager.createNotificationChannel(mNotificationChannel);
		}
		this.runningActivities = new ArrayList<>();
		registerActivityLifecycleCallbacks(this);
	}
	/**
	 * @return Returns the current AppSession. If the app-session is null, or the device is not connected to internet,
	 *         the default app-session is returned
	 */
	public AppSession getAppSession()
	{
		// The fallback is stored in the field, so after one offline call the default session stays
		// in place, even once a connection returns, until appSession is assigned again.
		if (this.appSession == null||!MovieUtility.isActiveConnectionAvailable(this))
		{
			this.appSession = AppSession.getDefaultSession();
		}
		return this.appSession;
	}
	/**
	 * @return the ultimate music-url obtained
	 */
	public String getMusicURL()
	{
		return musicURL;
	}


	/**
	 * @param musicURL the ultimate music-url which is obtained
	 */
	public void setMusicURL(String musicURL)
	{
		this.musicURL = musicURL;
	}


	public Intent getMusicLandingScreenInstance(){
		// Every caller receives the same Intent object, so extras added by one caller stay on it
		// for the next; REORDER_TO_FRONT brings an existing MusicLandingScreen forward instead of
		// stacking a new one.
		if(musicInstance == null) {
			musicInstance = new Intent(this, MusicLandingScreen.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
		return musicInstance;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		// The matching removal in onActivityDestroyed keeps the list from holding destroyed
		// activities.
		if(activity instanceof AlbumDetailsScreen || activity instanceof PlaylistDetailsScreen ){
			this.runningActivities.add(activity);
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		LogUtil.d("Movies.MoviesApplication.onActivityDestroyed", "Activity destroyed: "+activity);
		if(activity instanceof AlbumDetailsScreen || activity instanceof PlaylistDetailsScreen ){
			this.runningActivities.remove(activity);
		}
	}
}
