/*
 * Pushes user activity and settings to a remote service in the background. Each intent names a
 * command in its "service.command" extra, and onHandleIntent sends it to the matching private
 * sender. That sender reads the stored "gcm.key" preference, builds an ApiParameters chain and
 * passes it, with an endpoint name, to the application session's serviceCall. Each sender gives
 * serviceCall its own AppSessionEventListener. onResponse accepts a reply only when it is a
 * non-blank JSON object with no "error" entry and a status of OK; every other outcome goes to
 * onError. The class keeps no fields: each call reads shared preferences, UserManager and the
 * other managers afresh.
 */
package com.pridetro.util;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.pridetro.MoviesApplication;
import com.pridetro.entities.MovieAppTheme;
import com.pridetro.entities.MusicPlayList;
import com.pridetro.entities.UserRating;
import com.pridetro.entities.VideoLike;
import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.MusicPlayListManager;
import com.pridetro.managers.UserManager;
import com.pridetro.managers.WatchedVideoManager;
import com.pridetro.session.ApiParameters;
import com.pridetro.session.AppSessionEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * As an IntentService, it handles queued intents one at a time on a worker thread, in arrival
 * order, and stops itself once the queue is empty. Callers start it with an intent that carries
 * the command string and that command's payload extra.
 */
public class MoviesUtilityService extends IntentService {


    public MoviesUtilityService()
    {
        // The name passed to super labels the worker thread only; it has no effect on which
        // commands are accepted.
        super("Movies.MoviesUtilityService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // Every received intent is logged at debug level before validation, so the log also shows
        // intents that are dropped just below.
        LogUtil.d("Movies.MoviesUtilityService.onHandleIntent", "Received start intent: " + intent);

        // A null intent, or one without the command extra, is dropped silently and nothing is
        // sent.
        if(intent==null || !(intent.hasExtra("service.command"))) { return; }
        String serviceCommand = intent.getStringExtra("service.command");
        // hasExtra is true even when the stored value is null or not a String, in which case
        // getStringExtra returns null; that case also returns early.
        if(serviceCommand==null) { return; }

        // These locals are declared once outside the switch so the cases can share names; each
        // case assigns only the ones it uses.
        UserRating userRating;
        String userRatingID;

        WatchedVideo watchedVideo;
        String watchedVideoID;

        WatchLaterEntry watchLaterEntry;
        String watchLaterEntryID;

        VideoLike videoLike;
        String videoLikeID;

        String musicPlayListID;

        // Command strings must match exactly, case and separators included: most use dots, but the
        // two playlist commands use hyphens. An unrecognised command matches no case, so the
        // intent is ignored with no error.
        switch(serviceCommand)
        {
            case "set.user.rating":
                // The set command carries the whole rating as a Serializable extra, while the
                // delete command reuses the same "user.rating" key for a plain ID string. Callers
                // must put the type that matches the command, or the cast or the string read
                // fails.
                userRating = (UserRating)intent.getSerializableExtra("user.rating");
                syncUserRating(userRating);
                break;

            case "delete.user.rating":
                // The ID is not checked here; a missing extra reaches removeUserRating as null.
                userRatingID = intent.getStringExtra("user.rating");
                removeUserRating(userRatingID);
                break;

            case "save.watched.video.entry":
                watchedVideoID = intent.getStringExtra("watched.video.entry");
                // This command carries only an ID. The full record is read back through
                // WatchedVideoManager, so the entry must already be stored locally before the
                // intent is sent.
                WatchedVideoManager watchedVideoManager = new WatchedVideoManager(this);
                watchedVideo = watchedVideoManager.getWatchedVideoByID(watchedVideoID);
                updateWatchedVideoEntry(watchedVideo);
                break;

            case "remove.watched.video.entry":
                watchedVideoID = intent.getStringExtra("watched.video.entry");
                removeWatchedVideoEntry(watchedVideoID);
                break;

            case "add.watch.later":
                // Like the rating, the watch-later entry arrives as a Serializable object under
                // its own key, and the remove command below sends only the ID string under that
                // same key.
                watchLaterEntry = (WatchLaterEntry)intent.getSerializableExtra("watch.later.entry");
                addWatchLaterEntry(watchLaterEntry);
                break;

            case "remove.watch.later.entry":
                watchLaterEntryID = intent.getStringExtra("watch.later.entry");
                removeWatchLaterEntry(watchLaterEntryID);
                break;

            case "add.video.like":
                // Video likes follow the same pattern: the add command carries the object and the
                // delete command carries the ID, both under "video.like.entry".
                videoLike = (VideoLike)intent.getSerializableExtra("video.like.entry");
                addVideoLike(videoLike);
                break;

            case "delete.video.like":
                videoLikeID = intent.getStringExtra("video.like.entry");
                removeVideoLike(videoLikeID);
                break;

            case "save-music-playlist":
                // Playlists are sent by ID. savePlayList loads the stored playlist itself, while
                // deletePlayList forwards the ID as it is.
                musicPlayListID = intent.getStringExtra("music-playlist");
                savePlayList(musicPlayListID);
                break;

            case "delete-music-playlist":
                musicPlayListID = intent.getStringExtra("music-playlist");
                deletePlayList(musicPlayListID);
                break;

            case "sync.prefs":
                // This command needs no payload; every value it sends comes from the default
                // shared preferences and the stored user.
                syncPrefs();
                break;
        }
    }

    /**
     * Sends the user's app settings to the "sync-prefs" endpoint. Unlike the other senders, it
     * reads the user ID without first checking userRecordExists, so it expects a user record to be
     * present.
     */
    private void syncPrefs() {
        // The listener checks the reply in stages and throws at the first failed check. The catch
        // at the end turns every throw, including parse and cast failures, into a call to onError,
        // so no exception leaves onResponse.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    // A null or zero-length body fails before any decoding is tried.
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    // The body is decoded with the platform default charset and trimmed, so a body
                    // of only spaces or newlines also counts as empty.
                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    // Accepted bodies are logged in full at debug level under a tag that names
                    // this method and callback.
                    LogUtil.d("Movies.MoviesUtilityService.syncPrefs.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // Parses the body as a generic JSON object. A JSON array or a bare value fails
                    // to parse or cast, and so ends in onError. serializeNulls only affects
                    // writing JSON, not this parse.
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    // An "error" entry takes precedence over status: any non-null value fails the
                    // reply. A value that is not an object fails the cast, and that failure is
                    // caught as well.
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        // The server's msg becomes the exception text, and so the toast text. A
                        // missing or blank msg gives the fixed "Unspecified error" instead.
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    // Status is trimmed and compared ignoring case, so " ok " passes. "FAIL"
                    // throws "Invalid status: FAIL", and a missing status throws "Invalid status:
                    // null". A reply that passes causes no further action.
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                // Reporting to analytics depends on MovieUtility.logAnalytics for this context;
                // the local error log and the toast happen either way.
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.syncPrefs.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                // A Throwable without a message, such as a bare NullPointerException, would give
                // an empty toast, so its toString is shown instead, for example
                // "java.lang.NullPointerException".
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                // Every failure, whether a transport error passed in directly or a rejected reply
                // rethrown above, ends as a long toast.
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        UserManager userManager = new UserManager(this);
        // The user ID is sent whatever its value, zero included; the other senders leave out a
        // non-positive user ID.
        int userID = userManager.getUser().getUserID();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An unset key gives an empty string, which is still sent as the gcm value. Every sender
        // in this class opens its parameters with this pair.
        String gcmKey = prefs.getString("gcm.key", "");

        // The default is the enum constant's name, "NORMAL", so the server receives a theme name
        // rather than an ordinal.
        String appTheme = prefs.getString("app.theme", MovieAppTheme.NORMAL.name());
        String language = prefs.getString("preferred.language", "en");
        // Both flags default to true when never set and are sent as 1 or 0, so a preference the
        // user never touched is sent as 1.
        int mailingPreferences = prefs.getBoolean("mailing.prefs", true)?1:0;
        int analyticsOptIn = prefs.getBoolean("analytics.optin", true)?1:0;

        // Each put returns an ApiParameters, which lets the five settings and the user ID chain on
        // after the constructor's gcm pair.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("userID", userID).put("appTheme", appTheme).put("language", language)
                .put("mailingPreferences", mailingPreferences).put("analyticsOptIn", analyticsOptIn);

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        // The endpoint name chooses the server operation. The reply is examined only by the
        // listener built above.
        moviesApplication.getAppSession().serviceCall("sync-prefs", apiParameters, appSessionEventListener);
    }

    /**
     * Deletes a like on the server through "delete-video-like", using the ID from the intent. No
     * local record is read or changed.
     */
    private void removeVideoLike(String likeID) {
        // Applies the same staged checks as the syncPrefs listener; only the log tags differ, so
        // failures from this call can be told apart in the log.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.removeVideoLike.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.removeVideoLike.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        // Only the gcm pair and likeID are sent.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("likeID", likeID);

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("delete-video-like", apiParameters, appSessionEventListener);
    }

    /**
     * Sends a full like record to "update-video-like", which is the endpoint this class uses when
     * a like is added.
     */
    private void addVideoLike(VideoLike videoLike) {
        // The reply checks are the same as for every other sender; errors are tagged with
        // addVideoLike.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.addVideoLike.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.addVideoLike.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        UserManager userManager = new UserManager(this);
        int userID = 0;
        // With no stored user record the ID stays 0. The positive-ID filter below then leaves it
        // out, so the like is sent without any userID.
        if(userManager.userRecordExists()) { userID = userManager.getUser().getUserID(); }

        String likeID = videoLike.getLikeID();
        // Dates are sent as day-month-year then 24-hour time with seconds, in the device's default
        // time zone. Locale.US keeps the digits ASCII whatever the device language.
        String addedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(videoLike.getAddedDate());
        int movieID = videoLike.getMovieID();
        int seriesID = videoLike.getSeriesID();
        int seasonID = videoLike.getSeasonID();
        int episodeID = videoLike.getEpisodeID();
        int songID = videoLike.getSongID();
        int albumID = videoLike.getAlbumID();
        int bandID = videoLike.getBandID();
        int artistID = videoLike.getArtistID();

        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("likeID", likeID).put("addedDate", addedDate);
        // Each optional ID is added only when positive, so 0 means "not set". For example, a like
        // with movieID 42 and every other ID 0 sends gcm, likeID, addedDate and movieID=42, plus
        // userID when a user is stored.
        if(userID > 0) { apiParameters = apiParameters.put("userID", userID); }
        if(movieID > 0) { apiParameters = apiParameters.put("movieID", movieID); }
        if(seriesID > 0) { apiParameters = apiParameters.put("seriesID", seriesID); }
        if(seasonID > 0) { apiParameters = apiParameters.put("seasonID", seasonID); }
        if(episodeID > 0) { apiParameters = apiParameters.put("episodeID", episodeID); }
        if(songID > 0) { apiParameters = apiParameters.put("songID", songID); }
        if(albumID > 0) { apiParameters = apiParameters.put("albumID", albumID); }
        if(bandID > 0) { apiParameters = apiParameters.put("bandID", bandID); }
        if(artistID > 0) { apiParameters = apiParameters.put("artistID", artistID); }

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        // Only the parameters that passed the filters above reach the server.
        moviesApplication.getAppSession().serviceCall("update-video-like", apiParameters, appSessionEventListener);
    }

    /**
     * Removes a watch-later entry on the server through "delete-watch-later", keyed by
     * watchLaterEntryID.
     */
    private void removeWatchLaterEntry(String watchLaterEntryID) {
        // Same reply handling as the other listeners, logged under removeWatchLaterEntry.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.removeWatchLaterEntry.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.removeWatchLaterEntry.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        // The ID from the intent is sent as it is, with no local lookup.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("watchLaterEntryID", watchLaterEntryID);

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("delete-watch-later", apiParameters, appSessionEventListener);
    }

    /**
     * Sends a watch-later entry to "update-watch-later". Unlike likes and ratings, it carries only
     * movie, series, season and episode IDs, with no song, album, band or artist IDs.
     */
    private void addWatchLaterEntry(WatchLaterEntry watchLaterEntry) {
        // Checks replies exactly as the listeners above do, under the addWatchLaterEntry tag.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.addWatchLaterEntry.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.addWatchLaterEntry.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        UserManager userManager = new UserManager(this);
        int userID = 0;
        // Uses the same fallback as addVideoLike: with no stored user, 0 here means the userID
        // parameter is left out.
        if(userManager.userRecordExists()) { userID = userManager.getUser().getUserID(); }

        String watchLaterEntryID = watchLaterEntry.getWatchLaterEntryID();
        // The added date uses the same pattern and locale as every other timestamp this class
        // sends.
        String addedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(watchLaterEntry.getAddedDate());
        int movieID = watchLaterEntry.getMovieID();
        int seriesID = watchLaterEntry.getSeriesID();
        int seasonID = watchLaterEntry.getSeasonID();
        int episodeID = watchLaterEntry.getEpisodeID();

        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("watchLaterEntryID", watchLaterEntryID).put("addedDate", addedDate);
        // Each positive ID is sent on its own. For example, seriesID 3, seasonID 0 and episodeID
        // 17 sends seriesID and episodeID but no seasonID.
        if(userID > 0) { apiParameters = apiParameters.put("userID", userID); }
        if(movieID > 0) { apiParameters = apiParameters.put("movieID", movieID); }
        if(seriesID > 0) { apiParameters = apiParameters.put("seriesID", seriesID); }
        if(seasonID > 0) { apiParameters = apiParameters.put("seasonID", seasonID); }
        if(episodeID > 0) { apiParameters = apiParameters.put("episodeID", episodeID); }

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("update-watch-later", apiParameters, appSessionEventListener);
    }

    /**
     * Removes a watched-video record on the server through "delete-watched-video". The key is
     * watchID, the same field name that updateWatchedVideoEntry sends.
     */
    private void removeWatchedVideoEntry(String watchID) {
        // The reply is validated like all the others; errors are logged under
        // removeWatchedVideoEntry.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.removeWatchedVideoEntry.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.removeWatchedVideoEntry.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        // Only the gcm pair and the watchID from the intent are sent.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("watchID", watchID);

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("delete-watched-video", apiParameters, appSessionEventListener);
    }

    /**
     * Sends a watched video's progress to "update-watched-video", using the record that
     * onHandleIntent loaded through WatchedVideoManager.
     */
    private void updateWatchedVideoEntry(WatchedVideo watchedVideo) {
        // Same staged reply checks, tagged updateWatchedVideoEntry.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.updateWatchedVideoEntry.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.updateWatchedVideoEntry.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        UserManager userManager = new UserManager(this);
        int userID = 0;
        // The user ID falls back to 0 when no user is stored, and is then left out by the filter
        // below.
        if(userManager.userRecordExists()) { userID = userManager.getUser().getUserID(); }

        String watchID = watchedVideo.getWatchID();
        // The watch timestamp is formatted with the shared date pattern and sent under the key
        // watchTimestamp.
        String watchTimestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(watchedVideo.getWatchtimeStamp());
        // Duration and position are longs and are always sent, even when zero; their unit is
        // whatever WatchedVideo stores.
        long videoDuration = watchedVideo.getVideoDuration();
        long watchPosition = watchedVideo.getWatchPosition();
        // Completion is sent as 1 or 0 rather than as a boolean.
        int watchCompleted = watchedVideo.isWatchCompleted()?1:0;
        int movieID = watchedVideo.getMovieID();
        int seriesID = watchedVideo.getSeriesID();
        int seasonID = watchedVideo.getSeasonID();
        int episodeID = watchedVideo.getEpisodeID();

        // These five values are sent unconditionally, unlike the positive-only IDs below.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("watchID", watchID).put("watchTimestamp", watchTimestamp).
                put("videoDuration", videoDuration).put("watchPosition", watchPosition).put("watchCompleted", watchCompleted);
        if(userID > 0) { apiParameters = apiParameters.put("userID", userID); }
        // The content IDs here are movie, series, season and episode; each is added only when it
        // is above 0.
        if(movieID > 0) { apiParameters = apiParameters.put("movieID", movieID); }
        if(seriesID > 0) { apiParameters = apiParameters.put("seriesID", seriesID); }
        if(seasonID > 0) { apiParameters = apiParameters.put("seasonID", seasonID); }
        if(episodeID > 0) { apiParameters = apiParameters.put("episodeID", episodeID); }

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("update-watched-video", apiParameters, appSessionEventListener);
    }

    /**
     * Sends a rating to "set-user-rating" with its numeric value and comment text. Its content IDs
     * cover series and episode but not season, plus the four music IDs.
     */
    private void syncUserRating(UserRating userRating) {
        // Validates replies like the other listeners, under the syncUserRating tag.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.syncUserRating.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.syncUserRating.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        UserManager userManager = new UserManager(this);
        int userID = 0;
        // With no stored user the ID remains 0 and is not sent.
        if(userManager.userRecordExists()) { userID = userManager.getUser().getUserID(); }

        String ratingID = userRating.getRatingID();
        String addedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(userRating.getAddedDate());
        int ratingValue = userRating.getRatingValue();
        // Comments are passed as they are; this method applies no null or length check.
        String ratingComments = userRating.getRatingComments();
        int movieID = userRating.getMovieID();
        int seriesID = userRating.getSeriesID();
        int episodeID = userRating.getEpisodeID();
        int songID = userRating.getSongID();
        int albumID = userRating.getAlbumID();
        int bandID = userRating.getBandID();
        int artistID = userRating.getArtistID();

        // ratingValue and ratingComments are always sent, even when 0 or empty; only the user and
        // content IDs below are filtered.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("ratingID", ratingID).put("addedDate", addedDate)
                .put("ratingValue", ratingValue).put("ratingComments", ratingComments);
        if(userID > 0) { apiParameters = apiParameters.put("userID", userID); }
        // Each of these seven IDs is sent only when positive. A song rating with songID 9 and
        // albumID 4 sends both, and leaves out every ID that is 0.
        if(movieID > 0) { apiParameters = apiParameters.put("movieID", movieID); }
        if(seriesID > 0) { apiParameters = apiParameters.put("seriesID", seriesID); }
        if(episodeID > 0) { apiParameters = apiParameters.put("episodeID", episodeID); }
        if(songID > 0) { apiParameters = apiParameters.put("songID", songID); }
        if(albumID > 0) { apiParameters = apiParameters.put("albumID", albumID); }
        if(bandID > 0) { apiParameters = apiParameters.put("bandID", bandID); }
        if(artistID > 0) { apiParameters = apiParameters.put("artistID", artistID); }

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("set-user-rating", apiParameters, appSessionEventListener);
    }

    /**
     * Deletes a rating on the server through "delete-user-rating", keyed by the ratingID string
     * from the intent.
     */
    private void removeUserRating(String ratingID) {
        // Same reply validation, logged under removeUserRating.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.removeUserRating.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.removeUserRating.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        // Only the gcm pair and ratingID make up the request.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("ratingID", ratingID);

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("delete-user-rating", apiParameters, appSessionEventListener);
    }

    /**
     * Loads the playlist through MusicPlayListManager by the intent's ID and sends its ID, date,
     * name, description and song IDs to "save-music-playlist".
     */
    private void savePlayList(String musicPlayListID) {

        // Same staged checks as every listener here, tagged savePlayList.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.savePlayList.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.savePlayList.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        UserManager userManager = new UserManager(this);
        int userID = 0;
        if(userManager.userRecordExists()) { userID = userManager.getUser().getUserID(); }
        MusicPlayListManager musicPlayListManager = new MusicPlayListManager(this);
        // The playlist must exist locally, and the ID that is sent is the stored playListID read
        // from it, not the intent's string.
        MusicPlayList musicPlayList = musicPlayListManager.getPlayListFromID(musicPlayListID);

        String playListID = musicPlayList.getPlayListID();
        // The added date uses the same format and locale as the other senders.
        String addedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(musicPlayList.getAddedDate());
        String playListName = musicPlayList.getPlayListName();
        String playListDescription = musicPlayList.getPlayListDescription();
        RealmList<Integer> realmPlayList = musicPlayList.getSongsList();
        String songsList = null;
        // Song IDs are joined with commas, so 3, 7 and 12 become "3,7,12". An empty list gives an
        // empty string, and a null list leaves songsList null.
        if(realmPlayList!=null) { songsList = TextUtils.join(",", realmPlayList); }

        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("playListID", playListID).put("addedDate", addedDate)
                .put("playListName", playListName).put("playListDescription", playListDescription).put("songsList", songsList);

        // Only the user ID is filtered, because playlists carry no content IDs; it is left out
        // when no user is stored.
        if(userID > 0) { apiParameters = apiParameters.put("userID", userID); }

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        moviesApplication.getAppSession().serviceCall("save-music-playlist", apiParameters, appSessionEventListener);
    }

    /**
     * Deletes a playlist on the server through "delete-music-playlist". The intent's ID is sent
     * under playListID without a local lookup.
     */
    private void deletePlayList(String musicPlayListID) {
        // Replies are checked the same way as in savePlayList, under the deletePlayList tag.
        AppSessionEventListener appSessionEventListener = new AppSessionEventListener()
        {
            @Override
            public void onResponse(byte[] response)
            {
                try {
                    if (response == null || response.length == 0) {
                        throw new RuntimeException("Empty response");
                    }

                    String sResponse = new String(response).trim();
                    if (sResponse.isEmpty()) {
                        throw new RuntimeException("Empty response");
                    }

                    LogUtil.d("Movies.MoviesUtilityService.deletePlayList.AppSessionEventListener.onResponse", "Got response: " + sResponse);

                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LinkedTreeMap<String, ?> responseData = gson.fromJson(sResponse, LinkedTreeMap.class);
                    LinkedTreeMap<String, ?> error = (LinkedTreeMap<String, ?>) responseData.get("error");
                    if (error != null) {
                        String errorMessage = (String) error.get("msg");
                        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                            throw new RuntimeException(errorMessage);
                        }
                        throw new RuntimeException("Unspecified error");
                    }
                    String status = (String) responseData.get("status");
                    if(status==null || (!(status.trim().equalsIgnoreCase("OK")))) {
                        throw new RuntimeException("Invalid status: " + status);
                    }
                }
                catch(Throwable t) { onError(t); }
            }

            @Override
            public void onError(Throwable error) {
                if(MovieUtility.logAnalytics(MoviesUtilityService.this)) {
                    AnalyticsUtility.getInstance(MoviesUtilityService.this).logError(error);
                }

                LogUtil.e("Movies.MoviesUtilityService.deletePlayList.AppSessionEventListener.onError", error.getMessage(), error);

                String errorMessage = error.getMessage();
                if(errorMessage==null || errorMessage.trim().isEmpty()) { errorMessage = error.toString(); }
                Toast.makeText(MoviesUtilityService.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        };

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gcmKey = prefs.getString("gcm.key", "");

        // The request holds just the gcm pair and playListID.
        ApiParameters apiParameters = new ApiParameters("gcm", gcmKey).put("playListID", musicPlayListID);

        MoviesApplication moviesApplication = (MoviesApplication) getApplication();
        // The endpoint name is the same string as the intent command that leads here, whereas
        // savePlayList posts to "save-music-playlist".
        moviesApplication.getAppSession().serviceCall("delete-music-playlist", apiParameters, appSessionEventListener);
    }
}
