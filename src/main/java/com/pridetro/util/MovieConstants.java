package com.pridetro.util;

import com.pridetro.MoviesApplication;
import com.pridetro.R;

/**
 * This class holds constants only. The private constructors here and in each nested class prevent
 * instantiation.
 */
public final class MovieConstants {

    private MovieConstants() {

    }

    public static final class IntentConstants {

        // Intent-related constants
        public static final String MOVIE = "movie";
        public static final String MOVIE_CATEGORY = "movie.category";
        public static final String MOVIE_GENRE = "movie.genre";
        public static final String SORT_INDEX = "sort.index";
        public static final String SORT_OPTION = "sort.option";
        /**
         * Activity request codes. Keep them distinct from any other request code in use so each
         * result reaches the right handler.
         */
        public static final int REQUEST_LOGIN = 10000;
        public static final int REQUEST_PREFERENCES = 10001;
        public static final String SERIES = "series";
        public static final String PIP_MODE = "pip.mode";
        public static final String WATCHED_VIDEO_ENTRY = "watched.video.entry";
        public static final String WATCH_LATER_ENTRY = "watch.later.entry";
        public static final String SERIES_EPISODE = "series.episode";
        public static final String SERVICE_COMMAND = "service.command";
        public static final String SERVICE_COMMAND_SAVE_WATCHED_VIDEO_ENTRY = "save.watched.video.entry";
        public static final String SERVICE_COMMAND_ADD_WATCH_LATER = "add.watch.later";
        public static final String SERVICE_COMMAND_REMOVE_WATCH_LATER_ENTRY = "remove.watch.later.entry";
        public static final String SERVICE_COMMAND_SYNC_PREFS = "sync.prefs";
        public static final String USER_RATING = "user.rating";
        public static final String SERVICE_COMMAND_SET_USER_RATING = "set.user.rating";
        public static final String SERVICE_COMMAND_DELETE_USER_RATING = "delete.user.rating";
        public static final String SERVICE_COMMAND_REMOVE_WATCHED_VIDEO_ENTRY = "remove.watched.video.entry";
        public static final String VIDEO_LIKE_ENTRY = "video.like.entry";
        public static final String SERVICE_COMMAND_ADD_VIDEO_LIKE = "add.video.like";
        public static final String SERVICE_COMMAND_DELETE_VIDEO_LIKE = "delete.video.like";

        // Intent-related constants for in-app playback
        public static final String CURRENT_MOVIE_TRACK = "current.movie.track";
        public static final String CURRENT_PLAYBACK_POSITION = "current.playback.position";
        public static final String AUTOPLAY_VIDEO = "autoplay.video";
        public static final String DESIRED_VIDEO_HEIGHT = "desired.video.height";

        // Intent-related constants for music playback
        public static final String MUSIC_ARTIST = "music-artist";
        public static final String MUSIC_BAND = "music-band";
        public static final String MUSIC_ALBUM = "music-album";
        public static final String MUSIC_SONG = "music-song";
        public static final String MUSIC_PLAYLIST = "music-playlist";
        public static final String SERVICE_COMMAND_SAVE_MUSIC_PLAYLIST = "save-music-playlist";
        public static final String SERVICE_COMMAND_DELETE_MUSIC_PLAYLIST = "delete-music-playlist";


        private IntentConstants() {

        }
    }

    /**
     * Constants used to use as keys to access
     * Shared Preferences data
     */
    public static final class SharedPreferencesConstants {
        /**
         * These are keys of values already stored on devices. Renaming one leaves the stored value
         * unread.
         */
        public static final String FIRST_RUN = "first.run";
        public static final String ANALYTICS_OPTIN_KEY = "analytics.optin";
        public static final String MAILING_PREFS_KEY = "mailing.prefs";
        public static final String PREFERRED_LANGUAGE_KEY = "preferred.language";
        public static final String GCM_KEY = "gcm.key";
        public static final String APP_THEME = "app.theme";
        public static final String THEME_NORMAL = "NORMAL";

        private SharedPreferencesConstants() {

        }
    }

    /**
     * Keys identifying user library entries
     */
    public static final class UserLibraryConstants {
        public static final String HELP_KEY = "help";
        public static final String DOWNLOADED_VIDEOS_KEY = "downloaded.videos";
        public static final String RECENTLY_WATCHED_MOVIES_KEY = "recently.watched.movies";
        public static final String RECENTLY_WATCHED_EPISODES_KEY = "recently.watched.episodes";
        public static final String LIKED_VIDEOS_KEY = "liked.videos";

        private UserLibraryConstants() {

        }
    }

    public static final class WebServiceActionConstants {

        public static final String KEY_SESSION_ID = "session";
        public static final String KEY_ACTION = "action";

        private WebServiceActionConstants() {

        }

    }

    public static final class DownloadConstants {

        /**
         * Android identifies a channel by its ID, so changing this value creates a new channel
         * rather than renaming the existing one.
         */
        public static final String NOTIFICATION_CHANNEL_ID = "Movies";
        public static final String NOTIFICATION_CHANNEL_NAME = "Movies";
        /**
         * This is not a compile-time constant. It is read from the application context when this
         * class is first initialized, so MoviesApplication.appContext must already be set then, or
         * initialization fails. Reading only the two channel constants above does not initialize
         * the class, because javac inlines string literals.
         */
        public static final String NOTIFICATION_GROUP =
                MoviesApplication.appContext.getString(R.string.app_name);

        private DownloadConstants() {

        }
    }

    public static final class AnalyticsEvents {

        public static final String VIEWED_SCREEN = "viewed_screen";
        public static final String LOGIN = "login";
        public static final String WATCH_VIDEO = "watch_video";
        public static final String PROPERTY_GCM = "gcm";
        public static final String PROPERTY_USER_EMAIL = "user_email";
        public static final String CAST_VIDEO = "cast_video";
        public static final String SHARE = "share";
        public static final String MEDIA_NAME = "media_name";
        public static final String MEDIA_ID = "media_id";
        public static final String MEDIA_FILENAME = "media_filename";
        public static final String DOWNLOAD_VIDEO = "download_video";
        public static final String PROPERTY_WATCH_COMPLETED = "watch_completed";
        public static final String PROPERTY_WATCH_POSITION = "watch_position";
        public static final String PROPERTY_VIDEO_DURATION = "video_duration";
        public static final String REMOVE_VIDEO_DOWNLOAD = "remove_video_download";
        public static final String ADD_VIDEO_TO_WATCH_LATER = "add_video_to_watch_later";
        public static final String REMOVE_VIDEO_FROM_WATCH_LATER = "remove_video_from_watch_later";
        public static final String LIKE_VIDEO = "like_video";
        public static final String UNLIKE_VIDEO = "unlike_video";
        public static final String PROPERTY_SONG_ID = "song_id";
        public static final String DOWNLOAD_SONG = "download_song";
        public static final String DIRECT_DOWNLOAD = "direct_download";
        public static final String REMOVE_SONG_DOWNLOAD = "remove_song_download";
        public static final String PROPERTY_ARTIST_ID = "artist_id";
        public static final String PROPERTY_BAND_ID = "band_id";
        public static final String PROPERTY_ALBUM_ID = "album_id";
        public static final String PROPERTY_MOVIE_ID = "movie_id";
        public static final String PROPERTY_SERIES_ID = "series_id";
        public static final String PROPERTY_EPISODE_ID = "episode_id";

        private AnalyticsEvents() {

        }
    }

    /**
     * Constants used across the application
     */
    public static final class GeneralConstants {

        // Default ad domain
        public static final String DEFAULT_INTERSTITIAL_AD_URL = "https://ad-server.example/ads/interstitial-ads/";
        public static final String DEFAULT_FLOATING_AD_URL = "https://ad-server.example/ads/floating-ads/";
        /**
         * Unlike the other ad defaults, this one names a file rather than a folder ending in a
         * slash.
         */
        public static final String DEFAULT_VAST_AD_URL = "https://ad-server.example/ads/vast-ads/index.xml";
        public static final String DEFAULT_BANNER_AD_URL = "https://ad-server.example/ads/banner-ads/";

        // Default application download URL
        public static final String DEFAULT_APP_DOWNLOAD_URL = "https://app-site.example/";

        // Default URL for sharing app download link
        public static final String DEFAULT_SHARE_URL = "https://share-site.example/res/share.php";

        // Default domains for web service endpoints
        public static final String[] DEFAULT_PHP_DOMAIN_LIST = {
                "api-one.example",
                "api-two.example",
                "api-three.example"
        };

        // Default domains for streaming movies
        public static final String[] DEFAULT_MOVIE_DOMAIN_LIST = {
                "api-three.example"
        };

        // Default domains for streaming series/episodes
        public static final String[] DEFAULT_TV_DOMAIN_LIST = {
                "api-three.example"
        };

        // Default domains for streaming music
        public static final String[] DEFAULT_MUSIC_DOMAIN_LIST = {
                "api-three.example"
        };

        // List of SSL certificates used to authenticate the web service domains
        public static final int[] SSL_CERTIFICATES = {
                R.raw.server_certificate_r,
                R.raw.server_certificate_m,
                R.raw.server_certificate_y
        };

        // App versions treated as equivalent
        public static final String[] EQUIV_APP_VERSIONS = {
                "1.3.5", "1.3.6", "1.3.7", "1.3.8", "1.3.9", "1.4.0", "1.5.0", "1.5.1", "1.6.0"
        };

        // Developer's Telegram channel URL
        public static final String TELEGRAM_URL = "https://t.me/example_channel/";

        // Default application privacy policy URL
        public static final String PRIVACY_URL = "https://policies.google.com/privacy?hl=en-US";

        // Default application terms and conditions URL
        public static final String TNC_URL = "https://policies.google.com/terms?hl=en-US";

        // Default application help URL
        public static final String HELP_URL = "https://support.google.com/?hl=en";

        // URL of the page that contains info about the songs downloaded via this app
        public static final String MUSIC_INFO_URL = "https://www.music-site.example?channel=wv";

        // Default help page URL
        public static final String DEFAULT_HELP_URL = "https://app-site.example/help/";

        // Minimum record count threshold
        public static final int MIN_RECORD_THRESHOLD = 10;

        // How many suggestions to show while typing a text in the search box
        public static final int MAX_SUGGESTIONS_COUNT = 5;

        // If we are in the debug mode
        public static final boolean DEBUG = false;

        // Default database name
        public static final String REALM_DATABASE = "movies.realm";

        // Folder used to save downloaded videos
        public static final String DOWNLOAD_FOLDER = "Downloaded-Videos";

        // Algorithm used in the streaming process
        public static final String GCM_ALGORIIHM = "AES/GCM/NoPadding";

        // Name of the 'X-IV' HTTP header sent out by the server
        public static final String STREAMING_IV_HEADER = "X-IV";

        // Name of the 'X-Video-Key' HTTP header sent out by the server
        public static final String STREAMING_KEY_HEADER = "X-Video-Key";

        // Timeout value while fetching data from the server
        public static final int HTTP_CONNECTION_TIMEOUT = 30000;

        // Interstitial ad will be shown with this probability (0..1)
        public static final double INTERSTITIAL_AD_PROBABILITY = 0.6;

        // Contains the value of the 'Content-Type' HTTP header sent
        // to the server during API requests
        public static final String CONTENT_TYPE_JSON = "application/json";

        // Number of similar movies/series/episodes to show on the details screen
        public static final int SIMILAR_VIDEOS_LIMIT = 15;

        // Number of similar albums to show on the album details screen
        public static final int SIMILAR_ALBUMS_LIMIT = 15;

        // How many list entries to perform shuffling on
        public static final int SHUFFLE_PARTITION_SIZE = 16;

        // Should this list be shuffled?
        public static final boolean SHUFFLE_LANDING_SCREEN_MOVIES_LIST = true;
        /**
         * These flags are compile-time constants. Flipping one needs a rebuild, and javac drops an
         * if branch guarded by a false one.
         */
        public static final boolean SHUFFLE_LANDING_SCREEN_SERIES_LIST = true;
        public static final boolean SHUFFLE_MOVIES_IN_GENRES_SCREEN_LIST = true;
        public static final boolean SHUFFLE_SERIES_IN_GENRES_SCREEN_LIST = true;
        public static final boolean SHUFFLE_ALBUMS_LIST = true;
        public static final boolean SHUFFLE_BANDS_LIST = true;
        public static final boolean SHUFFLE_ARTISTS_LIST = true;
        public static final boolean SHUFFLE_SIMILAR_MOVIES = true;
        public static final boolean SHUFFLE_SERIES_SCREEN_LIST = true;
        public static final boolean SHUFFLE_MOVIE_SCREEN_LIST = true;
        public static final boolean SHUFFLE_SIMILAR_ALBUMS = true;
        public static final boolean SHUFFLE_SIMILAR_SERIES = true;

        // Number of rows after which ad will be displayed on the movie/series list screen
        public static final int LIST_VIEW_AD_ROW = 2;

        // Format in which to generate date-time stamps
        public static final String SYNC_DATETIME_FORMAT = "dd-MM-yyyy HH:mm:ss";

        // Notification-related constants for music playback
        public static final String PLAYBACK_NOTIFICATION_CHANNEL_ID = "Movies-Music";
        /**
         * This channel is separate from the download channel in DownloadConstants, so the user can
         * set its notification behaviour independently.
         */
        public static final String PLAYBACK_NOTIFICATION_CHANNEL_NAME = "Movies-Music";
        /**
         * Posting another notification with the same ID replaces the current one, so keep this
         * unique among the app's notification IDs.
         */
        public static final int SONG_PLAYBACK_NOTIFICATION_ID = 1020304050;


        private GeneralConstants() {

        }
    }
}
