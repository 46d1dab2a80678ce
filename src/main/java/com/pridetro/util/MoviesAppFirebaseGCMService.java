/*
 * Handles Firebase messaging callbacks for the app. A new token is saved in the default shared
 * preferences under "gcm.key", then sent with device details to the server's "register-device"
 * call once AppSession.initialize hands back a session. An incoming message supplies only an "id".
 * The full notification is fetched through the application's existing session with
 * "notification-details", parsed into an AppNotification, stored through AppNotificationManager
 * and posted as a system notification that opens AppNotificationReceiverScreen. Every server reply
 * is checked the same way: a non-empty body, no "error" object, and a "status" of OK. Token
 * failures show a long toast, while message failures are logged and optionally reported to
 * analytics.
 */
package com.pridetro.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.pridetro.MoviesApplication;
import com.pridetro.R;
import com.pridetro.entities.AppNotification;
import com.pridetro.managers.AppNotificationManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSession;
import com.pridetro.session.AppSessionEventListener;
import com.pridetro.session.AppSessionInitializationListener;
import com.pridetro.ui.AppNotificationReceiverScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/**
 * Service responsible for receiving firebase cloud messaging events
 */
public class MoviesAppFirebaseGCMService extends FirebaseMessagingService {
	/**
	 * The token is written to preferences before the server call, so the latest token stays stored
	 * locally even if registration later fails.
	 */
	@Override
	public void onNewToken(String s) {
		LogUtil.d("Movies.MoviesAppFirebaseGCMService.onNewToken", "Received gcm token: " + s);
		
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = defaultSharedPreferences.edit();
		// A single fixed key is used, so each new token overwrites the previous one.
		edit.putString("gcm.key", s);
		edit.apply();

		this.registerGCMToken(s);
	}

	/**
	 * Works in two asynchronous stages: AppSession.initialize calls back with a session, and that
	 * session then makes the "register-device" call, whose reply goes to sessionEventListener. The
	 * token is final so both anonymous listeners can capture it.
	 */
	private void registerGCMToken ( final String token ) {
		final AppSessionEventListener sessionEventListener = new AppSessionEventListener() {

			@Override
			public void onResponse(byte[] data) {
				try {
					// A null or zero-length body is turned into an exception so it takes the same
					// onError path as every other failure.
					if ( data == null || data.length == 0 ) {
						throw new RuntimeException ( "Invalid or empty response" );
					}
					
					// The bytes are decoded with the platform's default charset.
					String json = new String (data );
					if ( json.trim().isEmpty() ) throw new RuntimeException ( "Response json is null" );
					
					LogUtil.d("Movies.MoviesAppFirebaseGCMService.registerGCMToken.sessionEventListener.onResponse", "Got response: " + json);
					
					Gson gson = new GsonBuilder().serializeNulls().create();
					@SuppressWarnings("unchecked")
					Map<String,Object> result = gson.fromJson(json, LinkedTreeMap.class);
					
					@SuppressWarnings("unchecked")
					Map<String,Object> error = (Map<String, Object>) result.get("error");
					// An "error" object wins over "status". For example,
					// {"error":{"msg":"Denied"},"status":"OK"} fails with the message "Denied".
					if ( error != null ) {
						String errorMessage = (String) error.get("msg");
						if ( errorMessage != null && !errorMessage.trim().isEmpty() ) {
							throw new RuntimeException ( errorMessage );
						} else {
							throw new RuntimeException ( "Unspecified error" );
						}
					}
					
					String status = (String) result.get("status");
					// The comparison trims and ignores case, so " ok " passes. A missing status
					// fails with "Invalid status: null".
					if ( status == null || !status.trim().equalsIgnoreCase("OK") ) {
						throw new RuntimeException ( "Invalid status: " + status );
					}
					
					LogUtil.d("Movies.MoviesAppFirebaseGCMService.registerGCMToken.sessionEventListener.onResponse", 
							"Registered gcm token on server");
				} catch ( Throwable t ) {
					// Catching Throwable sends every parse, cast or validation failure into this
					// listener's own onError instead of letting it escape the callback.
					this.onError ( t );
				}
			}

			@Override
			public void onError(Throwable error) {
				String message = error.getMessage();
				// Exceptions without a message fall back to toString, so a bare
				// NullPointerException still shows its class name in the toast.
				if ( message == null || message.trim().isEmpty() ) message = error.toString();
				// The message is passed as the format argument of the localized label string.
				String finalError = getString ( R.string.unableToRegisterDeviceLabel , message );
				Toast.makeText(MoviesAppFirebaseGCMService.this, finalError, 
						Toast.LENGTH_LONG).show();
				LogUtil.e("Movies.MoviesAppFirebaseGCMService.registerGCMToken.sessionEventListener.onError", 
						error.getMessage(), error);
			}
		};
		
		AppSessionInitializationListener sessionInitializationListener = new AppSessionInitializationListener () {

			@Override
			public void onSessionInitialized(AppSession session) {
				// The request starts from the "gcm" key with the token, and the device fields are
				// added on top of it.
				ApiParameters parameters = new ApiParameters( "gcm" , token );
				// SDK_INT is sent as decimal text, for example 33 becomes "33".
				int osVersion = android.os.Build.VERSION.SDK_INT;
				String deviceBrand = Build.BRAND;
				String deviceManufacturer = Build.MANUFACTURER;
				String deviceModel = Build.MODEL;
				
				parameters.put("os", "ANDROID" );
				parameters.put("osVersion", String.valueOf(osVersion) );
				parameters.put("deviceBrand", deviceBrand );
				parameters.put("deviceManufacturer", deviceManufacturer );
				parameters.put("deviceModel", deviceModel );
				session.serviceCall("register-device", parameters, sessionEventListener);
			}

			@Override
			public void onError(Throwable error) {
				String message = error.getMessage();
				if ( message == null || message.trim().isEmpty() ) message = error.toString();
				String finalError = getString ( R.string.unableToRegisterDeviceLabel , message );
				Toast.makeText(MoviesAppFirebaseGCMService.this, finalError, 
						Toast.LENGTH_LONG).show();
				LogUtil.e("Movies.MoviesAppFirebaseGCMService.registerGCMToken.sessionInitializationListener.onError", 
						error.getMessage(), error);
			}
		};
		
		// Nothing is sent until initialization calls back into onSessionInitialized.
		AppSession.initialize(this, sessionInitializationListener);
	}
	
	/**
	 * Follows the same two-stage flow as registerGCMToken, but calls "update-gcm" with the new
	 * token under "gcm" and the previous one under "oldGCM".
	 */
	private void updateGCMToken ( final String oldToken , final String newToken ) {
		final AppSessionEventListener sessionEventListener = new AppSessionEventListener() {

			@Override
			public void onResponse(byte[] data) {
				try {
					if ( data == null || data.length == 0 ) {
						throw new RuntimeException ( "Invalid or empty response" );
					}
					
					String json = new String ( data );
					if ( json.trim().isEmpty() ) throw new RuntimeException ( "Response json is null" );
					
					LogUtil.d("Movies.MoviesAppFirebaseGCMService.updateGCMToken.sessionEventListener.onResponse", "Got response: " + json);
					
					Gson gson = new GsonBuilder().serializeNulls().create();
					@SuppressWarnings("unchecked")
					Map<String,Object> result = gson.fromJson(json, LinkedTreeMap.class);
					
					@SuppressWarnings("unchecked")
					Map<String,Object> error = (Map<String, Object>) result.get("error");
					if ( error != null ) {
						String errorMessage = (String) error.get("msg");
						if ( errorMessage != null && !errorMessage.trim().isEmpty() ) {
							throw new RuntimeException ( errorMessage );
						} else {
							throw new RuntimeException ( "Unspecified error" );
						}
					}
					
					String status = (String) result.get("status");
					if ( status == null || !status.trim().equalsIgnoreCase("OK") ) {
						throw new RuntimeException ( "Invalid status: " + status );
					}
					
					LogUtil.d("Movies.MoviesAppFirebaseGCMService.updateGCMToken.sessionEventListener.onResponse", 
							"Registered gcm token on server");
				} catch ( Throwable t ) {
					this.onError ( t );
				}
			}

			@Override
			public void onError(Throwable error) {
				String message = error.getMessage();
				if ( message == null || message.trim().isEmpty() ) message = error.getMessage();
				String finalError = getString ( R.string.unableToRegisterDeviceLabel , message );
				Toast.makeText(MoviesAppFirebaseGCMService.this, finalError, 
						Toast.LENGTH_LONG).show();
				LogUtil.e("Movies.MoviesAppFirebaseGCMService.updateGCMToken.sessionEventListener.onError", 
						error.getMessage(), error);
			}
		};

		AppSessionInitializationListener sessionInitializationListener = new AppSessionInitializationListener () {

			@Override
			public void onSessionInitialized(AppSession session) {
				ApiParameters parameters = new ApiParameters( "gcm" , newToken );
				// The old token lets the server tie the new token to the existing registration.
				parameters.put("oldGCM", oldToken);
				
				int osVersion = android.os.Build.VERSION.SDK_INT;
				String deviceBrand = Build.BRAND;
				String deviceManufacturer = Build.MANUFACTURER;
				String deviceModel = Build.MODEL;
				
				parameters.put("os", "ANDROID" );
				parameters.put("osVersion", String.valueOf(osVersion) );
				parameters.put("deviceBrand", deviceBrand );
				parameters.put("deviceManufacturer", deviceManufacturer );
				parameters.put("deviceModel", deviceModel );
				
				// The reply is validated the same way as a registration reply.
				session.serviceCall("update-gcm", parameters, sessionEventListener);
			}

			@Override
			public void onError(Throwable error) {
				String message = error.getMessage();
				if ( message == null || message.trim().isEmpty() ) message = error.getMessage();
				String finalError = getString ( R.string.unableToRegisterDeviceLabel , message );
				Toast.makeText(MoviesAppFirebaseGCMService.this, finalError, 
						Toast.LENGTH_LONG).show();
				LogUtil.e("Movies.MoviesAppFirebaseGCMService.updateGCMToken.sessionInitializationListener.onError", 
						error.getMessage(), error);
			}
		};
		
		AppSession.initialize(this, sessionInitializationListener);
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {
		LogUtil.d("Movies.MoviesAppFirebaseGCMService.onMessageReceived", "Receives message: " + message);
		final String notificationIDString = message.getData().get("id");
		// A missing or blank id drops the message silently, with no log entry and no server call.
		if ( notificationIDString == null || notificationIDString.trim().isEmpty() ) return;
		
		// A non-numeric id throws NumberFormatException here, before any listener exists, so it is
		// not routed to onError.
		final int notificationIDInt = Integer.parseInt(notificationIDString.trim());
		LogUtil.d("Movies.MoviesAppFirebaseGCMService.onMessageReceived", 
				"Received notification id: " + notificationIDInt );
		
		AppSessionEventListener sessionEventListener = new AppSessionEventListener() {

			@Override
			public void onResponse(byte[] data) {
				try {
					if ( data == null || data.length == 0 ) {
						throw new RuntimeException ( "Empty or null response" );
					}
					
					String response = new String ( data );
					if ( response.trim().isEmpty() ) {
						throw new RuntimeException ( "Empty or null response" );
					}
					
					LogUtil.d("Movies.MoviesAppFirebaseGCMService.onMessageReceived.onResponse", 
							"Got response: " + response);
					
					Gson gson = new GsonBuilder().serializeNulls().create();
					@SuppressWarnings("unchecked")
					Map<String,Object> result = gson.fromJson(response, LinkedTreeMap.class);
					
					@SuppressWarnings("unchecked")
					Map<String,Object> error = (Map<String, Object>) result.get("error");
					if ( error != null ) {
						String errorMessage = (String) error.get("msg");
						if ( errorMessage != null && !errorMessage.trim().isEmpty() ) {
							throw new RuntimeException ( errorMessage );
						} else {
							throw new RuntimeException ( "Unspecified error" );
						}
					}
					
					String status = (String) result.get("status");
					if ( status == null || !status.trim().equalsIgnoreCase("OK") ) {
						throw new RuntimeException ( "Invalid status: " + status );
					}
					
					@SuppressWarnings("unchecked")
					Map<String,Object> notificationDictionary = (Map<String, Object>) result.get("notification");
					// A reply can pass the status check and still be rejected when it has no
					// "notification" object.
					if ( notificationDictionary == null ) {
						throw new RuntimeException ( "Missing notification node in response" );
					}
					
					// The single-letter H, m and s fields accept one or two digits. Parsing uses
					// the device's default time zone, and a mismatch throws ParseException, which
					// is caught below.
					SimpleDateFormat sdf = new SimpleDateFormat( "dd-MM-yyyy H:m:s" , Locale.US );
					// Gson delivers JSON numbers as Double, so they are narrowed with intValue,
					// for example 42.0 becomes 42.
					int notificationID = ((Double)notificationDictionary.get("notificationID")).intValue();
					
					String notificationDate = (String) notificationDictionary.get("notificationDate");
					String notificationType = (String) notificationDictionary.get("notificationType");
					String notificationTitle = (String) notificationDictionary.get("notificationTitle");
					String notificationContent = (String) notificationDictionary.get("notificationContent");
					
					// All three ids must be present as numbers even when unused. A missing key
					// unboxes null, and the resulting NullPointerException is routed to onError.
					int movieID = ((Double)notificationDictionary.get("movieID")).intValue();
					int seriesID = ((Double)notificationDictionary.get("seriesID")).intValue();
					int episodeID = ((Double)notificationDictionary.get("episodeID")).intValue();
				
					String notificationImage = (String) notificationDictionary.get("notificationImage");
					String notificationAction = (String) notificationDictionary.get("notificationAction");
					String notificationURL = (String) notificationDictionary.get("notificationURL");
					String notificationPopupContent = (String) notificationDictionary.get("notificationPopupContent");
					
					AppNotification appNotification = new AppNotification();
					appNotification.setEpisodeID ( episodeID );
					appNotification.setMovieID ( movieID );
					appNotification.setNotificationAction ( notificationAction );
					appNotification.setNotificationContent ( notificationContent );
					appNotification.setNotificationDate(sdf.parse(notificationDate).getTime() );
					appNotification.setNotificationID ( notificationID );
					// A null or blank image string is stored as null. Otherwise the text is
					// Base64-decoded without line wrapping, and invalid input throws
					// IllegalArgumentException into onError.
					appNotification.setNotificationImage( notificationImage != null && !notificationImage.trim().isEmpty()
							?
							Base64.decode(notificationImage, Base64.NO_WRAP ) : null);
					appNotification.setNotificationPopupContent ( notificationPopupContent );
					appNotification.setNotificationTitle(notificationTitle);
					appNotification.setNotificationType(notificationType);
					appNotification.setNotificationURL(notificationURL);
					appNotification.setSeriesID(seriesID);
					
					AppNotificationManager appNotificationManager = new AppNotificationManager ( MoviesAppFirebaseGCMService.this );
					// Storing happens before display, so the notification is already saved if
					// building the system notification fails.
					appNotificationManager.addNotification ( Collections.singletonList ( appNotification) );

					displayNotification ( appNotification );
				} catch ( Throwable t ) {
					this.onError ( t );
				}
			}

			@Override
			public void onError(Throwable error) {
				LogUtil.e("Movies.MoviesAppFirebaseGCMService.onMessageReceived.onError", 
						error.getMessage(), error);
				
				if ( MovieUtility.logAnalytics( MoviesAppFirebaseGCMService.this ) ) {
					AnalyticsUtility analytics = AnalyticsUtility.getInstance( MoviesAppFirebaseGCMService.this );
					analytics.logError(error);
				}
			}
		};

		// The id is sent boxed as an Integer rather than as the original string.
		ApiParameters apiParameters = new ApiParameters("notificationID", Integer.valueOf(notificationIDInt));

		// Unlike token registration, this path reuses the session held by the application object
		// instead of initializing a new one.
		AppSession appSession = ((MoviesApplication)getApplication()).getAppSession();
		appSession.serviceCall("notification-details", apiParameters, sessionEventListener);
	}

	/**
	 * Builds and posts one system notification per call, with an expanded style that depends on
	 * whether an image was decoded.
	 */
	private void displayNotification(AppNotification appNotification) {
		final NotificationManager mNotificationManager = (NotificationManager)getSystemService ( NOTIFICATION_SERVICE );
		final String channelID = "Movies";
		// Notification channels exist only from Android O onward. Creating a channel with an
		// existing ID again does not add a second channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			final String name = "Movies";
			NotificationChannel mChannel = new NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_DEFAULT);

			// The channel has sound and vibration switched off, so these notifications arrive
			// silently on O and later.
			mChannel.setSound(null, null);
			mChannel.enableVibration(false);

			mNotificationManager.createNotificationChannel(mChannel);
		}

		// The high priority affects devices before O. On O and later, the channel's default
		// importance applies instead.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelID)
				.setSmallIcon(R.drawable.notification_icon)
				.setCategory(NotificationCompat.CATEGORY_PROMO)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setGroup(MovieConstants.DownloadConstants.NOTIFICATION_GROUP)
				.setChannelId(channelID)
				.setContentTitle(appNotification.getNotificationTitle());

		// With image bytes present, the big picture is shown with the first thirty words of the
		// content as summary. Otherwise, those words are shown as big text under the title.
		// BitmapFactory returns null for bytes it cannot decode.
		if (appNotification.getNotificationImage() != null && appNotification.getNotificationImage().length > 0) {
			Bitmap image = BitmapFactory.decodeByteArray(appNotification.getNotificationImage(), 0, appNotification.getNotificationImage().length);
			mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
					.bigPicture(image)
					.setSummaryText(MovieUtility.firstThirtyWords(appNotification.getNotificationContent()))
			);
		} else {
			mBuilder.setStyle(new NotificationCompat.BigTextStyle()
					.bigText(MovieUtility.firstThirtyWords(appNotification.getNotificationContent()))
					.setBigContentTitle(appNotification.getNotificationTitle())
			);
		}

		// A fresh counter value per call gives each notification its own slot, so a new push does
		// not replace an earlier one.
		int notificationID = MovieUtility.nextCounter();

		// "id" carries the server notification id and "notificationID" the system slot. The unique
		// action keeps intents from comparing equal, so pending intents for different
		// notifications are not merged.
		Intent resultIntent = new Intent(this, AppNotificationReceiverScreen.class)
				.putExtra("id", appNotification.getNotificationID())
				.putExtra("notificationID", notificationID)
				.setAction(MovieUtility.getUniqueID());

		// The request code is offset by 10000 from a separate counter value, and
		// FLAG_UPDATE_CURRENT replaces extras if an equal pending intent already exists.
		mNotificationManager.notify(notificationID, mBuilder.setContentIntent(
				PendingIntent.getActivity(this, MovieUtility.nextCounter() + 10000, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		).build());
	}
}
