/*
 * Takes the app from launch to the landing screen through a chain of asynchronous callbacks.
 * initialize shows a looping animation and checks Google Play services. On success it either
 * fetches a Firebase messaging token, when none is saved under "gcm.key", or goes straight to
 * session setup. A saved token leads to AppSession initialization, and both its success and its
 * error store a session on the application and then start Mobile Ads. Ads completion builds the
 * LandingScreen intent, carrying a movie, series or episode ID taken from launch extras or from a
 * share link, and the splash then finishes.
 */
package com.pridetro;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;
import com.pridetro.managers.SeriesManager;
import com.pridetro.session.AppSession;
import com.pridetro.session.AppSessionInitializationListener;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;

import java.net.URL;
import java.security.Security;
import java.util.Locale;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * The splash screen
 */
public class SplashScreen extends AppCompatActivity implements OnCompleteListener<String>, OnFailureListener, AppSessionInitializationListener, OnInitializationCompleteListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.splash_screen);
		this.initialize();
	}

	/**
	 * Various initializations related to screen
	 */
	private void initialize()
	{
		if(MovieUtility.logAnalytics(this)) {
			AnalyticsUtility.getInstance(this).logScreenView("Splash");
		}
		// Position 1 makes the BouncyCastle provider the first one consulted for every algorithm
		// lookup in the process.
		Security.insertProviderAt(new BouncyCastleProvider(), 1);
		// Movie image startup animation
		LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.splash);
		lottieAnimationView.setAnimation(R.raw.splash);
		lottieAnimationView.setRepeatCount(ObjectAnimator.INFINITE);
		lottieAnimationView.playAnimation();


		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
		// A fixable problem shows the system dialog, with request code 9000, and closes the splash
		// when that dialog is dismissed or cancelled; an unfixable one shows a toast and closes.
		// In both cases no token, session or download-manager setup happens.
		if(resultCode != ConnectionResult.SUCCESS){
			if(googleApiAvailability.isUserResolvableError(resultCode)) {
				Dialog dialog = googleApiAvailability.getErrorDialog(this, resultCode, 9000);
				dialog.setOnDismissListener(dialogInterface -> finish());
				dialog.setOnCancelListener(dialogInterface -> finish());
				dialog.show();
				return;
			} else {
				Toast.makeText(this, "Google play services are not detected on this device. Cannot continue", Toast.LENGTH_LONG).show();
				this.finish();
			}
			return;
		} else if(!PreferenceManager.getDefaultSharedPreferences(this).contains("gcm.key")){
			Task<String> task = FirebaseMessaging.getInstance().getToken();
			task.addOnFailureListener(this);
			task.addOnCompleteListener(this);
		} else {
			initializeAppSession();
		}
		MovieUtility.defaultDownLoadManager(this);
	}

	@Override
	public void onComplete(@NonNull Task<String> task) {
		if(task.isSuccessful()){
			String token = task.getResult();
			LogUtil.d("Movies.SplashScreen.onComplete", "Got gcm token");
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("gcm.key", token);
			// commit writes synchronously, so the token is stored before session setup begins.
			editor.commit();
			this.initializeAppSession();
		} else {
			// Without a token, startup stops here.
			Toast.makeText(this, "Unable to initialize gcm", Toast.LENGTH_LONG).show();
			this.finish();
		}
	}

	@Override
	public void onFailure(@NonNull Exception e) {
		if(MovieUtility.logAnalytics(this)){
			AnalyticsUtility.getInstance(this).logError(e);
		}
		LogUtil.e("Movies.SplashScreen.onFailure", e.getMessage(), e);
		Toast.makeText(this, "Unable to initialize gcm", Toast.LENGTH_LONG).show();
		this.finish();
	}

	private void initializeAppSession(){
		AppSession.initialize(this, this);
	}

	@Override
	public void onSessionInitialized(AppSession session) {
		MoviesApplication application = (MoviesApplication)getApplication();
		// The field is written directly, so later getAppSession calls return this session while a
		// connection is available.
		application.appSession = session;
		this.initializeGoogleAds();
	}

	@Override
	public void onError(Throwable error) {
		AnalyticsUtility.getInstance(this).logError(error);
		LogUtil.e("Movies.SplashScreen.onError", error.getMessage(), error);
		MoviesApplication application = (MoviesApplication)getApplication();
		// A session error still lets startup continue, using the default session instead.
		application.appSession = AppSession.getDefaultSession();
		this.initializeGoogleAds();
	}

	private void initializeGoogleAds(){
		MobileAds.initialize(this, this);
	}

	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus) {
		Intent intent = new Intent(this, LandingScreen.class);
		Intent receivedIntent = this.getIntent();
		// Extras are checked in this order: movie, then episode, then series. An episode needs
		// both a positive series ID and a positive episode ID, and any ID of 0 or less is dropped.
		if(receivedIntent.hasExtra("movie")){
			int movieID = receivedIntent.getIntExtra("movie", 0);
			if(movieID > 0){
				intent = intent.putExtra("movie", movieID);
			}
		} else if(receivedIntent.hasExtra("episode")){
			int seriesID = receivedIntent.getIntExtra("series", 0);
			int episodeID = receivedIntent.getIntExtra("episode", 0);
			if(seriesID > 0 && episodeID > 0){
				intent = intent.putExtra("series", seriesID).putExtra("series.episode", episodeID);
			}
		} else if(receivedIntent.hasExtra("series")){
			int seriesID = receivedIntent.getIntExtra("series", 0);
			if(seriesID > 0){
				intent = intent.putExtra("series", seriesID);
			}
		}
		// A share link in the launch URI is applied after the extras, so it overwrites any extra
		// of the same name set above.
		Uri uri = receivedIntent.getData();
		if(uri != null){
			String uriStr = uri.toString();
			if (uriStr.trim().toLowerCase(Locale.US).startsWith("https") || uriStr.trim().toLowerCase(Locale.US).startsWith("http")) {
				try {
					URL url = new URL(uriStr);
					String path = url.getPath();
					if (path != null && !path.trim().isEmpty()) {
						// This match ignores case but indexOf below does not, so a path such as
						// "/SHARE.PHP/movie/5" passes here and is then skipped by the pathIndex
						// check.
						if(path.trim().toLowerCase(Locale.US).contains("share.php")) {
							int pathIndex = path.indexOf("share.php");
							if (pathIndex >= 0) {
								// Example: the path "/app/share.php/movie/42" becomes
								// "share.php/movie/42", then "/movie/42", and then "movie/42" once
								// the leading slash is dropped.
								String dataPath = path.substring(pathIndex).replace("share.php", "").trim();
								if (dataPath.startsWith("/")) {
									dataPath = dataPath.substring(1);
								}
								if (!dataPath.trim().isEmpty()) {
									String[] dataPathComps = dataPath.split("/");
									// Exactly two segments are needed. "movie/42" splits into
									// route "movie" and data "42", which gives a movie extra of
									// 42, while "movie/42/x" is ignored.
									if (dataPathComps.length == 2) {
										String startRoute = dataPathComps[0];
										String data = dataPathComps[1];
										if (startRoute.trim().toLowerCase(Locale.US).equals("movie")) {
											try {
												if(!data.trim().isEmpty()) {
													intent = intent.putExtra("movie", Integer.parseInt(data.trim()));
												}
											} catch (NumberFormatException nfe) {
												AnalyticsUtility.getInstance(SplashScreen.this).logError(nfe);
												LogUtil.e("SplashScreen.onInitializationComplete", nfe.getMessage(), nfe);
											}
										} else if (startRoute.trim().toLowerCase(Locale.US).equals("series")) {
											try {
												if(!data.trim().isEmpty()) {
													intent = intent.putExtra("series", Integer.parseInt(data.trim()));
												}
											} catch (NumberFormatException nfe) {
												AnalyticsUtility.getInstance(SplashScreen.this).logError(nfe);
												LogUtil.e("SplashScreen.onInitializationComplete", nfe.getMessage(), nfe);
											}
										} else if (startRoute.trim().toLowerCase(Locale.US).equals("episode")) {
											try {
												if(!data.trim().isEmpty()) {
													int episodeID = Integer.parseInt(data.trim());
													// Episode links carry only the episode ID, so the
													// series is looked up in the local database. The
													// default Realm instance is opened for that lookup
													// and closed afterwards.
													Realm vodRealm = Realm.getDefaultInstance();
													SeriesManager seriesManager = new SeriesManager(SplashScreen.this);
													int seriesID = seriesManager.getEpisodeByID(episodeID).getSeriesID();
													vodRealm.close();
													intent = intent.putExtra("series",seriesID).putExtra("series.episode", episodeID);
												}
											} catch (NumberFormatException nfe) {
												AnalyticsUtility.getInstance(SplashScreen.this).logError(nfe);
												LogUtil.e("SplashScreen.onInitializationComplete", nfe.getMessage(), nfe);
											}
										}
									}
								}
							}
						}
					}
				} catch (Throwable e) {
					// Any other failure, such as a malformed URL or a failed episode lookup, ends
					// link parsing here. The landing screen still opens with whatever extras were
					// set before the failure.
					LogUtil.e("Movies.SplashScreen.onInitializationComplete", e.getMessage(), e);
				}
			}
		}
		// Finishing removes the splash from the back stack, so pressing Back on the landing screen
		// does not return here.
		this.startActivity(intent);
		this.finish();
	}
}
