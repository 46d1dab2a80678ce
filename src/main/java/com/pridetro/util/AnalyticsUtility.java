/*
 * Sends user-activity events to Firebase Analytics and error reports to Firebase Crashlytics, and
 * does so only when MovieUtility.logAnalytics(ctx) returns true. A caller gets an instance from
 * getInstance with a Context. Every method then uses that Context for the gate, the Analytics
 * instance, the UserManager lookup and the default SharedPreferences. Each event method other than
 * logDirectDownload fills a Bundle with fields for its action. It also adds the user's email when
 * a stored user is found and the string kept under preference key "gcm.key". The event name sent
 * to Firebase tells the action apart.
 */
package com.pridetro.util;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.pridetro.entities.User;
import com.pridetro.entities.VideoLike;
import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.managers.UserManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

/**
 * Instances hold nothing but ctx, so two instances built from the same Context log the same way.
 */
public class AnalyticsUtility {
    /**
     * Set only by getInstance; an instance made through the protected constructor alone keeps null
     * here and passes it to every Firebase and preference call.
     */
    private Context ctx = null;

    /**
     * Not public, so code outside the package that is not a subclass has to obtain instances
     * through getInstance, which sets ctx.
     */
    protected AnalyticsUtility() {}

    /**
     * Builds a new instance on every call instead of returning a shared one; each instance keeps
     * the Context it was given.
     */
    public static AnalyticsUtility getInstance(Context context) {
        AnalyticsUtility logger = new AnalyticsUtility();
        logger.ctx = context;
        return logger;
    }

    /**
     * Logs a "viewed_screen" event whose standard ITEM_NAME parameter carries itemName, so screens
     * are told apart by that value and not by the event name.
     */
    public void logScreenView(String itemName) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
            UserManager userManager = new UserManager(ctx);
            // The email is added only when UserManager reports a stored record and getUser returns
            // non-null; otherwise the event is still logged, just without a user_email key.
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            // Reads the string stored under "gcm.key" in the default SharedPreferences; when
            // nothing is stored the empty string is sent, so the gcm parameter is present on every
            // event that has this line.
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("viewed_screen", bundle);
        }
    }

    /**
     * Delegates with a null message, so no extra Crashlytics log line is written before the
     * exception is recorded.
     */
    public void logError(Throwable error) {
        // send error report to FireBase Crashlytics
        logError(error, null);
    }

    /**
     * error must be non-null, because its getMessage is read while building the wrapper exception.
     */
    public void logError(Throwable error, String message) {
        // send error report to FireBase Crashlytics
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (message != null && !message.trim().isEmpty()) {
                // Only a non-blank caller message is logged, so the log line is never empty.
                crashlytics.log(message);
            }
            // The same preference value goes both into a Crashlytics custom key and into the
            // wrapper message, so it shows in the report's keys and in its text.
            String gcm = PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", "");
            crashlytics.setCustomKey("gcm", gcm);
            // Example: key "k1" and error message "timeout" give "GCM key: k1\ntimeout"; a null
            // error message is formatted as the text "null". Locale.US keeps the formatting
            // independent of the device locale.
            String msg = String.format(Locale.US, "GCM key: %s\n%s", gcm, error.getMessage());
            // Wraps the error as the cause of a new Exception, so the recorded report keeps the
            // original stack trace in its cause chain while its own message carries the key.
            crashlytics.recordException(new Exception(msg, error));
        }
    }

    /**
     * Logs "watch_video" with the duration, position and completion flag read from watchedVideo,
     * plus at most one content ID.
     */
    public void logWatchedVideo(WatchedVideo watchedVideo) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            long videoDuration = watchedVideo.getVideoDuration();
            long watchPosition = watchedVideo.getWatchPosition();
            boolean watchCompleted = watchedVideo.isWatchCompleted();
            // Duration and position are sent raw as longs, in whatever unit WatchedVideo reports
            // them; no ratio or percentage is derived here.
            bundle.putLong("video_duration", videoDuration);
            bundle.putLong("watch_position", watchPosition);
            bundle.putBoolean("watch_completed", watchCompleted);
            int movieId = watchedVideo.getMovieID();
            int episodeId = watchedVideo.getEpisodeID();
            // A positive movie ID takes precedence; episode_id is sent only when the movie ID is
            // zero or negative, and neither key is added when both are non-positive. Example:
            // movie 0, episode 57 gives only episode_id=57.
            if (movieId > 0) {
                bundle.putInt("movie_id", movieId);
            } else if (episodeId > 0) {
                bundle.putInt("episode_id", episodeId);
            }

            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("watch_video", bundle);
        }
    }

    /**
     * Logs "like_video" for every likeable content kind; the kind is told only by which ID key is
     * present in the Bundle.
     */
    public void logVideoLike(VideoLike like) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            int movieId = like.getMovieID();
            int seriesId = like.getSeriesID();
            int episodeId = like.getEpisodeID();
            int songId = like.getSongID();
            int albumId = like.getAlbumID();
            int bandId = like.getBandID();
            int artistId = like.getArtistID();

            // Only the first positive ID in the order movie, series, episode, song, album, band,
            // artist is sent. Example: movie 0, series 12, song 5 gives series_id=12 and no
            // song_id; if every ID is non-positive, no ID key is added at all.
            if (movieId > 0) {
                bundle.putInt("movie_id", movieId);
            } else if (seriesId > 0) {
                bundle.putInt("series_id", seriesId);
            } else if (episodeId > 0) {
                bundle.putInt("episode_id", episodeId);
            } else if (songId > 0) {
                bundle.putInt("song_id", songId);
            } else if (albumId > 0) {
                bundle.putInt("album_id", albumId);
            } else if (bandId > 0) {
                bundle.putInt("band_id", bandId);
            } else if (artistId > 0) {
                bundle.putInt("artist_id", artistId);
            }

            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("like_video", bundle);
        }
    }

    /**
     * Mirrors logVideoLike field for field, including the ID precedence, but logs "unlike_video";
     * changing the keys in one method without the other makes the two events carry different
     * fields.
     */
    public void logVideoUnLike(VideoLike like) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            int movieId = like.getMovieID();
            int seriesId = like.getSeriesID();
            int episodeId = like.getEpisodeID();
            int songId = like.getSongID();
            int albumId = like.getAlbumID();
            int bandId = like.getBandID();
            int artistId = like.getArtistID();

            // Same precedence chain as in logVideoLike, so a like and an unlike of the same entity
            // report the same ID key.
            if (movieId > 0) {
                bundle.putInt("movie_id", movieId);
            } else if (seriesId > 0) {
                bundle.putInt("series_id", seriesId);
            } else if (episodeId > 0) {
                bundle.putInt("episode_id", episodeId);
            } else if (songId > 0) {
                bundle.putInt("song_id", songId);
            } else if (albumId > 0) {
                bundle.putInt("album_id", albumId);
            } else if (bandId > 0) {
                bundle.putInt("band_id", bandId);
            } else if (artistId > 0) {
                bundle.putInt("artist_id", artistId);
            }

            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("unlike_video", bundle);
        }
    }

    /**
     * Logs "add_video_to_watch_later" with movie_id when that ID is positive, otherwise with
     * episode_id when that one is positive, otherwise with no ID key.
     */
    public void logAddToWatchLater(WatchLaterEntry entry) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            int movieId = entry.getMovieID();
            int episodeId = entry.getEpisodeID();

            if (movieId > 0) {
                bundle.putInt("movie_id", movieId);
            } else if (episodeId > 0) {
                bundle.putInt("episode_id", episodeId);
            }

            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("add_video_to_watch_later", bundle);
        }
    }

    /**
     * Counterpart of logAddToWatchLater with the same movie-before-episode rule, logged as
     * "remove_video_from_watch_later".
     */
    public void logRemoveFromWatchLater(WatchLaterEntry entry) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            int movieId = entry.getMovieID();
            int episodeId = entry.getEpisodeID();

            if (movieId > 0) {
                bundle.putInt("movie_id", movieId);
            } else if (episodeId > 0) {
                bundle.putInt("episode_id", episodeId);
            }

            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("remove_video_from_watch_later", bundle);
        }
    }

    /**
     * Logs "download_song" with songId as given; unlike the methods that read IDs from an entity,
     * no positivity check is made, so zero or negative IDs are sent too.
     */
    public void logSongDownload(int songId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("song_id", songId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("download_song", bundle);
        }
    }

    /**
     * Logs "remove_song_download", with the same unchecked song_id as logSongDownload.
     */
    public void logRemoveSongDownload(int songId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("song_id", songId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("remove_song_download", bundle);
        }
    }

    /**
     * Movie and episode casts share the event name "cast_video"; only the movie_id or episode_id
     * key tells them apart.
     */
    public void logCastMovie(int movieId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("movie_id", movieId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("cast_video", bundle);
        }
    }

    /**
     * Episode counterpart of logCastMovie: same event name, with episode_id in place of movie_id.
     */
    public void logCastEpisode(int episodeId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("episode_id", episodeId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("cast_video", bundle);
        }
    }

    /**
     * Movie and episode downloads both log "download_video" and are told apart by the movie_id or
     * episode_id key.
     */
    public void logMovieDownload(int movieId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("movie_id", movieId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("download_video", bundle);
        }
    }

    /**
     * Sends episode_id under the same "download_video" name that logMovieDownload uses.
     */
    public void logEpisodeDownload(int episodeId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("episode_id", episodeId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("download_video", bundle);
        }
    }

    /**
     * Logs "remove_video_download" with movie_id; logRemoveEpisodeDownload uses the same name with
     * episode_id.
     */
    public void logRemoveMovieDownload(int movieId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("movie_id", movieId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("remove_video_download", bundle);
        }
    }

    public void logRemoveEpisodeDownload(int episodeId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("episode_id", episodeId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("remove_video_download", bundle);
        }
    }

    /**
     * Logs "login" with no content ID. The email appears only if UserManager already holds the
     * user record when this runs, so a call made before that record is saved sends the event
     * without user_email.
     */
    public void logUserLogin() {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("login", bundle);
        }
    }

    /**
     * The movie, series, episode, album, band, song and artist share methods all log the same
     * "share" event; the content kind is carried only by the single ID key each one sets.
     */
    public void logMovieShare(int movieId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("movie_id", movieId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("share", bundle);
        }
    }

    public void logSeriesShare(int seriesId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("series_id", seriesId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("share", bundle);
        }
    }

    public void logEpisodeShare(int episodeId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("episode_id", episodeId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("share", bundle);
        }
    }

    public void logAlbumShare(int albumId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("album_id", albumId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("share", bundle);
        }
    }

    public void logBandShare(int bandId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("band_id", bandId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("share", bundle);
        }
    }

    public void logSongShare(int songId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("song_id", songId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("share", bundle);
        }
    }

    public void logArtistShare(int artistId) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            UserManager userManager = new UserManager(ctx);
            if (userManager.userRecordExists()) {
                User u = userManager.getUser();
                if (u != null) {
                    bundle.putString("user_email", u.getEmail());
                }
            }
            bundle.putInt("artist_id", artistId);
            bundle.putString("gcm", PreferenceManager.getDefaultSharedPreferences(ctx).getString("gcm.key", ""));
            fa.logEvent("share", bundle);
        }
    }

    /**
     * Logs "direct_download" with only the three values passed in. No user_email or gcm field is
     * looked up here, and null names are put into the Bundle as they are.
     */
    public void logDirectDownload(int mediaId, String mediaName, String mediaFilename) {
        if (MovieUtility.logAnalytics(ctx)) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(ctx);
            Bundle bundle = new Bundle();
            bundle.putInt("media_id", mediaId);
            bundle.putString("media_name", mediaName);
            bundle.putString("media_filename", mediaFilename);
            fa.logEvent("direct_download", bundle);
        }
    }
}
