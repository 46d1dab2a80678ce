/*
 * Routes Realm persistence operations for a fixed set of 34 model classes to the matching
 * per-class proxy helpers. Each dispatching method either takes a model class or derives it from
 * an object, stepping from a managed proxy to its superclass. It then walks an if/else-if chain
 * comparing that class with each model class and calls the static method on the proxy named after
 * the match; a class outside the chain ends in the base class's missing-proxy exception.
 * MODEL_CLASSES, built once in the static block, is the only shared state and is read-only
 * afterwards. Every dispatching method lists the same 34 classes, so a new model needs a branch in
 * each of them plus entries in the set and the schema map.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so only code in the io.realm package can reference or construct it; it extends
 * the library's RealmProxyMediator and supplies the per-class behaviour behind each of its
 * abstract operations, one override per method below.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Holds the 34 model classes this mediator accepts. It is static final and fully built by the
     * initializer below before any method can read it, and getModelClasses hands out this exact
     * instance, which is why only an unmodifiable view is stored here.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 34 becomes a table of 64 buckets, since HashMap rounds up to a
        // power of two; with the default load factor of 0.75 the resize threshold is 48, so adding
        // the 34 classes never triggers a rehash.
        final Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(34);
        // A HashSet keeps no insertion order, so the order of these adds has no effect. A class
        // added here must also get a branch in every dispatching method below, or calls for it
        // will end in the missing-proxy exception even though getModelClasses reports it.
        modelClasses.add(com.pridetro.entities.AppConfiguration.class);
        modelClasses.add(com.pridetro.entities.AppNotification.class);
        modelClasses.add(com.pridetro.entities.ContentRating.class);
        modelClasses.add(com.pridetro.entities.DashboardConfiguration.class);
        modelClasses.add(com.pridetro.entities.DirectDownload.class);
        modelClasses.add(com.pridetro.entities.Episode.class);
        modelClasses.add(com.pridetro.entities.Movie.class);
        modelClasses.add(com.pridetro.entities.MovieCategory.class);
        modelClasses.add(com.pridetro.entities.MovieGenre.class);
        modelClasses.add(com.pridetro.entities.MoviesInCategoryAndGenre.class);
        modelClasses.add(com.pridetro.entities.MusicAlbum.class);
        modelClasses.add(com.pridetro.entities.MusicArtist.class);
        modelClasses.add(com.pridetro.entities.MusicBand.class);
        modelClasses.add(com.pridetro.entities.MusicCategory.class);
        modelClasses.add(com.pridetro.entities.MusicDashboardConfiguration.class);
        modelClasses.add(com.pridetro.entities.MusicFile.class);
        modelClasses.add(com.pridetro.entities.MusicGenre.class);
        modelClasses.add(com.pridetro.entities.MusicPlayList.class);
        modelClasses.add(com.pridetro.entities.MusicSong.class);
        modelClasses.add(com.pridetro.entities.PopularMovies.class);
        modelClasses.add(com.pridetro.entities.PopularSeries.class);
        modelClasses.add(com.pridetro.entities.SearchConfiguration.class);
        modelClasses.add(com.pridetro.entities.Season.class);
        modelClasses.add(com.pridetro.entities.Series.class);
        modelClasses.add(com.pridetro.entities.SeriesInCategoryAndGenre.class);
        modelClasses.add(com.pridetro.entities.ServerCertificate.class);
        modelClasses.add(com.pridetro.entities.User.class);
        modelClasses.add(com.pridetro.entities.UserRating.class);
        modelClasses.add(com.pridetro.entities.VideoDownload.class);
        modelClasses.add(com.pridetro.entities.VideoFile.class);
        modelClasses.add(com.pridetro.entities.VideoLike.class);
        modelClasses.add(com.pridetro.entities.VideoStreamKeys.class);
        modelClasses.add(com.pridetro.entities.WatchedVideo.class);
        modelClasses.add(com.pridetro.entities.WatchLaterEntry.class);
        // After this assignment the mutable set is reachable only through the unmodifiable view,
        // so add, remove or clear on the set returned by getModelClasses throw
        // UnsupportedOperationException instead of changing what every caller sees.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on each call, keyed by model class, whose values come from each proxy's
     * static getExpectedObjectSchemaInfo. Unlike MODEL_CLASSES the result is mutable and not
     * shared between calls, so a caller may change it without affecting other callers. The 34 keys
     * put here are the same 34 classes held in MODEL_CLASSES; the two must stay in step.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The same sizing as the set above applies: capacity 34 gives 64 buckets and a threshold
        // of 48, so the 34 puts that follow complete without any resize.
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(34);
        // Each key is a model class and its value comes from the proxy named after that same
        // class; the key and the proxy in each put must stay paired, because a mismatched pair
        // would attach one model's expected schema to another model's class.
        infoMap.put(com.pridetro.entities.AppConfiguration.class, io.realm.com_pridetro_entities_AppConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.AppNotification.class, io.realm.com_pridetro_entities_AppNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.ContentRating.class, io.realm.com_pridetro_entities_ContentRatingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.DashboardConfiguration.class, io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.DirectDownload.class, io.realm.com_pridetro_entities_DirectDownloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.Episode.class, io.realm.com_pridetro_entities_EpisodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.Movie.class, io.realm.com_pridetro_entities_MovieRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MovieCategory.class, io.realm.com_pridetro_entities_MovieCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MovieGenre.class, io.realm.com_pridetro_entities_MovieGenreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MoviesInCategoryAndGenre.class, io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicAlbum.class, io.realm.com_pridetro_entities_MusicAlbumRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicArtist.class, io.realm.com_pridetro_entities_MusicArtistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicBand.class, io.realm.com_pridetro_entities_MusicBandRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicCategory.class, io.realm.com_pridetro_entities_MusicCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicDashboardConfiguration.class, io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicFile.class, io.realm.com_pridetro_entities_MusicFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicGenre.class, io.realm.com_pridetro_entities_MusicGenreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicPlayList.class, io.realm.com_pridetro_entities_MusicPlayListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.MusicSong.class, io.realm.com_pridetro_entities_MusicSongRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.PopularMovies.class, io.realm.com_pridetro_entities_PopularMoviesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.PopularSeries.class, io.realm.com_pridetro_entities_PopularSeriesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.SearchConfiguration.class, io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.Season.class, io.realm.com_pridetro_entities_SeasonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.Series.class, io.realm.com_pridetro_entities_SeriesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.SeriesInCategoryAndGenre.class, io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.ServerCertificate.class, io.realm.com_pridetro_entities_ServerCertificateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.User.class, io.realm.com_pridetro_entities_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.UserRating.class, io.realm.com_pridetro_entities_UserRatingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.VideoDownload.class, io.realm.com_pridetro_entities_VideoDownloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.VideoFile.class, io.realm.com_pridetro_entities_VideoFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.VideoLike.class, io.realm.com_pridetro_entities_VideoLikeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.VideoStreamKeys.class, io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.WatchedVideo.class, io.realm.com_pridetro_entities_WatchedVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.pridetro.entities.WatchLaterEntry.class, io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned directly, with no copy or unmodifiable wrapper, so the caller holds
        // the only reference to this freshly built instance.
        return infoMap;
    }

    /**
     * Builds the column info for one model class from schemaInfo by calling that class's proxy
     * createColumnInfo. checkClass runs on the argument first; a class that passes it but matches
     * none of the 34 branches falls through to getMissingProxyClassException, whose result is
     * thrown, so this method never returns null.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, io.realm.internal.OsSchemaInfo schemaInfo) {
        // Validation happens before any comparison, so a rejected argument never reaches the
        // equals chain below.
        checkClass(clazz);

        // Each branch uses Class.equals, which for Class objects is identity, so only the exact
        // model class matches; a proxy class or any subclass of a model would fall through every
        // branch. Callers must pass the model class itself here, not the class of a managed
        // object.
        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            return io.realm.com_pridetro_entities_AppConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            return io.realm.com_pridetro_entities_AppNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            return io.realm.com_pridetro_entities_ContentRatingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            return io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            return io.realm.com_pridetro_entities_DirectDownloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            return io.realm.com_pridetro_entities_EpisodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            return io.realm.com_pridetro_entities_MovieRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            return io.realm.com_pridetro_entities_MovieCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            return io.realm.com_pridetro_entities_MovieGenreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            return io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            return io.realm.com_pridetro_entities_MusicAlbumRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            return io.realm.com_pridetro_entities_MusicArtistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            return io.realm.com_pridetro_entities_MusicBandRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            return io.realm.com_pridetro_entities_MusicCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            return io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            return io.realm.com_pridetro_entities_MusicFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            return io.realm.com_pridetro_entities_MusicGenreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            return io.realm.com_pridetro_entities_MusicPlayListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            return io.realm.com_pridetro_entities_MusicSongRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            return io.realm.com_pridetro_entities_PopularMoviesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            return io.realm.com_pridetro_entities_PopularSeriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            return io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            return io.realm.com_pridetro_entities_SeasonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            return io.realm.com_pridetro_entities_SeriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            return io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            return io.realm.com_pridetro_entities_ServerCertificateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            return io.realm.com_pridetro_entities_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            return io.realm.com_pridetro_entities_UserRatingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            return io.realm.com_pridetro_entities_VideoDownloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            return io.realm.com_pridetro_entities_VideoFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            return io.realm.com_pridetro_entities_VideoLikeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            return io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            return io.realm.com_pridetro_entities_WatchedVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            return io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only after all 34 comparisons fail; the helper only builds the exception and
            // this throw ends the method, so there is no fallback column info for unknown classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a constant string that equals the Java simple name of the class in
     * its branch, e.g. Movie.class gives "Movie". The names are literals, not getSimpleName calls,
     * so renaming a Java class leaves the returned name unchanged until the literal is edited as
     * well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // AppConfiguration is the first comparison and returns after one equals call;
            // WatchLaterEntry, last in the chain, needs all 34 comparisons, and an unknown class
            // also makes 34 before reaching the throw.
            return "AppConfiguration";
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            return "AppNotification";
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            return "ContentRating";
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            return "DashboardConfiguration";
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            return "DirectDownload";
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            return "Episode";
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            return "Movie";
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            return "MovieCategory";
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            return "MovieGenre";
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            return "MoviesInCategoryAndGenre";
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            return "MusicAlbum";
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            return "MusicArtist";
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            return "MusicBand";
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            return "MusicCategory";
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            return "MusicDashboardConfiguration";
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            return "MusicFile";
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            return "MusicGenre";
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            return "MusicPlayList";
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            return "MusicSong";
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            return "PopularMovies";
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            return "PopularSeries";
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            return "SearchConfiguration";
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            return "Season";
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            return "Series";
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            return "SeriesInCategoryAndGenre";
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            return "ServerCertificate";
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            // The short literal "User" is returned only for the exact User model class in this
            // chain, because matching is by class identity, not by name, so another class with the
            // same simple name elsewhere would not land here.
            return "User";
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            return "UserRating";
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            return "VideoDownload";
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            return "VideoFile";
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            return "VideoLike";
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            return "VideoStreamKeys";
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            return "WatchedVideo";
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            return "WatchLaterEntry";
        } else {
            // Same fallback as in createColumnInfo: a class that passes checkClass but is none of
            // the 34 gets an exception, never a guessed name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy for clazz bound to an existing row. The realm, row, column info,
     * default-value flag and excluded field list are first stored in the BaseRealm object context,
     * then the proxy is built with its no-argument constructor, and the context is cleared in
     * finally. Because every proxy constructor here takes no arguments, these values reach the new
     * object through that context rather than through the call, so the set must happen before the
     * constructor runs.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Obtained through BaseRealm.objectContext.get() before the try; the same instance is
        // filled just below and emptied in the finally block on every way out of this method.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here, so an argument of
            // any other type throws ClassCastException before set runs; the finally block still
            // calls clear in that case.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try and after the context is filled, so a rejected class
            // still leaves the context cleared by finally rather than holding this row.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of clazz. Each proxy
            // extends the model it is named after, as the getSuperclass steps in the other methods
            // rely on, so for a matched branch the cast succeeds; E is then the model type, for
            // example AppConfiguration.
            if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_AppConfigurationRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_AppNotificationRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_ContentRatingRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_DirectDownloadRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_EpisodeRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
                // The Movie branch builds a Movie proxy with no arguments; the row and column info
                // it needs are the ones placed in the context a few steps earlier, which is why
                // construction must stay between the set and the clear.
                return clazz.cast(new io.realm.com_pridetro_entities_MovieRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MovieCategoryRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MovieGenreRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicAlbumRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicArtistRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicBandRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicCategoryRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicFileRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicGenreRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicPlayListRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_MusicSongRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_PopularMoviesRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_PopularSeriesRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_SearchConfigurationRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.Season.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_SeasonRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.Series.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_SeriesRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_ServerCertificateRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.User.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_UserRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_UserRatingRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_VideoDownloadRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_VideoFileRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_VideoLikeRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_WatchedVideoRealmProxy());
            } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
                return clazz.cast(new io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy());
            } else {
                // Thrown from inside the try, so the finally block clears the context before the
                // exception leaves the method, just as it does after a normal return.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal return or exception, so no realm, row or column info from
            // this call stays in the context for whatever uses it next.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy; every call gets the same
     * instance, and attempts to modify it throw.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm by calling the proxy of obj's model class, passing that class's column
     * info from realm's schema; the update flag, cache and flags are forwarded unchanged. The
     * class is derived from the object instead of being passed in, and no checkClass call is made,
     * so an object whose class is outside the 34 reaches the missing-proxy exception at the end of
     * the chain.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy class, so its model class is the proxy's
        // superclass; an unmanaged object is already an instance of the model class. Example: for
        // a managed Movie, getClass returns the Movie proxy and getSuperclass gives Movie.class;
        // for an unmanaged new Movie(), getClass gives Movie.class directly. A null obj fails at
        // getClass with NullPointerException, since instanceof is false for null.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) (obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // realm.getSchema().getColumnInfo returns the general ColumnInfo type, so it is cast
            // to the proxy's nested AppConfigurationColumnInfo; the cast depends on the schema's
            // entry for AppConfiguration having been produced by that proxy's createColumnInfo, as
            // createColumnInfo above does.
            return clazz.cast(io.realm.com_pridetro_entities_AppConfigurationRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_AppConfigurationRealmProxy.AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.AppConfiguration.class), (com.pridetro.entities.AppConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_AppNotificationRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_AppNotificationRealmProxy.AppNotificationColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.AppNotification.class), (com.pridetro.entities.AppNotification) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ContentRatingRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_ContentRatingRealmProxy.ContentRatingColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.ContentRating.class), (com.pridetro.entities.ContentRating) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.DashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.DashboardConfiguration.class), (com.pridetro.entities.DashboardConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DirectDownloadRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_DirectDownloadRealmProxy.DirectDownloadColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.DirectDownload.class), (com.pridetro.entities.DirectDownload) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_EpisodeRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_EpisodeRealmProxy.EpisodeColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class), (com.pridetro.entities.Episode) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            // The cast of obj to Movie cannot fail in this branch: clazz equals Movie.class only
            // when obj is a Movie or a proxy extending Movie, both of which are Movie instances.
            return clazz.cast(io.realm.com_pridetro_entities_MovieRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MovieRealmProxy.MovieColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Movie.class), (com.pridetro.entities.Movie) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieCategoryRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MovieCategoryRealmProxy.MovieCategoryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MovieCategory.class), (com.pridetro.entities.MovieCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieGenreRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MovieGenreRealmProxy.MovieGenreColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MovieGenre.class), (com.pridetro.entities.MovieGenre) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.MoviesInCategoryAndGenreColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MoviesInCategoryAndGenre.class), (com.pridetro.entities.MoviesInCategoryAndGenre) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicAlbumRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicAlbumRealmProxy.MusicAlbumColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicAlbum.class), (com.pridetro.entities.MusicAlbum) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicArtistRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicArtistRealmProxy.MusicArtistColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicArtist.class), (com.pridetro.entities.MusicArtist) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicBandRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicBandRealmProxy.MusicBandColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicBand.class), (com.pridetro.entities.MusicBand) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicCategoryRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicCategoryRealmProxy.MusicCategoryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class), (com.pridetro.entities.MusicCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.MusicDashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicDashboardConfiguration.class), (com.pridetro.entities.MusicDashboardConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicFileRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicFileRealmProxy.MusicFileColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicFile.class), (com.pridetro.entities.MusicFile) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicGenreRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicGenreRealmProxy.MusicGenreColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicGenre.class), (com.pridetro.entities.MusicGenre) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicPlayListRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicPlayListRealmProxy.MusicPlayListColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicPlayList.class), (com.pridetro.entities.MusicPlayList) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicSongRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_MusicSongRealmProxy.MusicSongColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicSong.class), (com.pridetro.entities.MusicSong) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularMoviesRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_PopularMoviesRealmProxy.PopularMoviesColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.PopularMovies.class), (com.pridetro.entities.PopularMovies) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularSeriesRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_PopularSeriesRealmProxy.PopularSeriesColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.PopularSeries.class), (com.pridetro.entities.PopularSeries) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.SearchConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.SearchConfiguration.class), (com.pridetro.entities.SearchConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeasonRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_SeasonRealmProxy.SeasonColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Season.class), (com.pridetro.entities.Season) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_SeriesRealmProxy.SeriesColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Series.class), (com.pridetro.entities.Series) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.SeriesInCategoryAndGenreColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.SeriesInCategoryAndGenre.class), (com.pridetro.entities.SeriesInCategoryAndGenre) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ServerCertificateRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_ServerCertificateRealmProxy.ServerCertificateColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.ServerCertificate.class), (com.pridetro.entities.ServerCertificate) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.User.class), (com.pridetro.entities.User) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRatingRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_UserRatingRealmProxy.UserRatingColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.UserRating.class), (com.pridetro.entities.UserRating) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoDownloadRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_VideoDownloadRealmProxy.VideoDownloadColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.VideoDownload.class), (com.pridetro.entities.VideoDownload) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoFileRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_VideoFileRealmProxy.VideoFileColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.VideoFile.class), (com.pridetro.entities.VideoFile) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoLikeRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_VideoLikeRealmProxy.VideoLikeColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.VideoLike.class), (com.pridetro.entities.VideoLike) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.VideoStreamKeysColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.VideoStreamKeys.class), (com.pridetro.entities.VideoStreamKeys) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchedVideoRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_WatchedVideoRealmProxy.WatchedVideoColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.WatchedVideo.class), (com.pridetro.entities.WatchedVideo) obj, update, cache, flags));
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.WatchLaterEntryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.WatchLaterEntry.class), (com.pridetro.entities.WatchLaterEntry) obj, update, cache, flags));
        } else {
            // Reached for a class not among the 34, including a null-free object of an unrelated
            // type; there is no earlier checkClass, so this is the only rejection in this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object by calling the insert helper of the proxy for its model class, handing
     * over the caller's cache map. As in copyOrUpdate the class is taken from the object and no
     * checkClass runs; nothing is returned, so the caller sees the result only through realm and
     * the cache it passed in.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Same class derivation as copyOrUpdate: superclass for a managed proxy, the object's own
        // class otherwise; a null object throws NullPointerException at getClass.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Unlike copyOrUpdate, these insert helpers receive no column info from this method; each
        // branch passes only the realm, the object cast to its model type, and the cache.
        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // The cast to AppConfiguration cannot fail here, because clazz was derived from this
            // same object and equals AppConfiguration.class only for an AppConfiguration or a
            // proxy of it.
            io.realm.com_pridetro_entities_AppConfigurationRealmProxy.insert(realm, (com.pridetro.entities.AppConfiguration) object, cache);
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            io.realm.com_pridetro_entities_AppNotificationRealmProxy.insert(realm, (com.pridetro.entities.AppNotification) object, cache);
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            io.realm.com_pridetro_entities_ContentRatingRealmProxy.insert(realm, (com.pridetro.entities.ContentRating) object, cache);
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.insert(realm, (com.pridetro.entities.DashboardConfiguration) object, cache);
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insert(realm, (com.pridetro.entities.DirectDownload) object, cache);
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            io.realm.com_pridetro_entities_EpisodeRealmProxy.insert(realm, (com.pridetro.entities.Episode) object, cache);
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            io.realm.com_pridetro_entities_MovieRealmProxy.insert(realm, (com.pridetro.entities.Movie) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            io.realm.com_pridetro_entities_MovieCategoryRealmProxy.insert(realm, (com.pridetro.entities.MovieCategory) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            io.realm.com_pridetro_entities_MovieGenreRealmProxy.insert(realm, (com.pridetro.entities.MovieGenre) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.insert(realm, (com.pridetro.entities.MoviesInCategoryAndGenre) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            io.realm.com_pridetro_entities_MusicAlbumRealmProxy.insert(realm, (com.pridetro.entities.MusicAlbum) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            io.realm.com_pridetro_entities_MusicArtistRealmProxy.insert(realm, (com.pridetro.entities.MusicArtist) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            io.realm.com_pridetro_entities_MusicBandRealmProxy.insert(realm, (com.pridetro.entities.MusicBand) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            io.realm.com_pridetro_entities_MusicCategoryRealmProxy.insert(realm, (com.pridetro.entities.MusicCategory) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.insert(realm, (com.pridetro.entities.MusicDashboardConfiguration) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            io.realm.com_pridetro_entities_MusicFileRealmProxy.insert(realm, (com.pridetro.entities.MusicFile) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            io.realm.com_pridetro_entities_MusicGenreRealmProxy.insert(realm, (com.pridetro.entities.MusicGenre) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            io.realm.com_pridetro_entities_MusicPlayListRealmProxy.insert(realm, (com.pridetro.entities.MusicPlayList) object, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            io.realm.com_pridetro_entities_MusicSongRealmProxy.insert(realm, (com.pridetro.entities.MusicSong) object, cache);
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            io.realm.com_pridetro_entities_PopularMoviesRealmProxy.insert(realm, (com.pridetro.entities.PopularMovies) object, cache);
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            io.realm.com_pridetro_entities_PopularSeriesRealmProxy.insert(realm, (com.pridetro.entities.PopularSeries) object, cache);
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.insert(realm, (com.pridetro.entities.SearchConfiguration) object, cache);
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            io.realm.com_pridetro_entities_SeasonRealmProxy.insert(realm, (com.pridetro.entities.Season) object, cache);
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            io.realm.com_pridetro_entities_SeriesRealmProxy.insert(realm, (com.pridetro.entities.Series) object, cache);
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.insert(realm, (com.pridetro.entities.SeriesInCategoryAndGenre) object, cache);
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            io.realm.com_pridetro_entities_ServerCertificateRealmProxy.insert(realm, (com.pridetro.entities.ServerCertificate) object, cache);
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            io.realm.com_pridetro_entities_UserRealmProxy.insert(realm, (com.pridetro.entities.User) object, cache);
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            io.realm.com_pridetro_entities_UserRatingRealmProxy.insert(realm, (com.pridetro.entities.UserRating) object, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            io.realm.com_pridetro_entities_VideoDownloadRealmProxy.insert(realm, (com.pridetro.entities.VideoDownload) object, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            io.realm.com_pridetro_entities_VideoFileRealmProxy.insert(realm, (com.pridetro.entities.VideoFile) object, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            io.realm.com_pridetro_entities_VideoLikeRealmProxy.insert(realm, (com.pridetro.entities.VideoLike) object, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.insert(realm, (com.pridetro.entities.VideoStreamKeys) object, cache);
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            io.realm.com_pridetro_entities_WatchedVideoRealmProxy.insert(realm, (com.pridetro.entities.WatchedVideo) object, cache);
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.insert(realm, (com.pridetro.entities.WatchLaterEntry) object, cache);
        } else {
            // An object whose model class is none of the 34 is rejected here after the full chain
            // of comparisons.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using one class for routing: the first element picks the proxy
     * and is inserted on its own, and the remaining elements go to that same proxy's
     * iterator-based insert. A single cache map is shared by both calls. An empty collection does
     * nothing and throws nothing, because the routing block runs only when the iterator has a
     * first element.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is used for both steps below; the first element is taken from it here, so
        // the later iterator call starts from the second element rather than the first.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Created before the emptiness check, so an empty collection still allocates a map, with
        // an initial capacity of 0; the collection size is only a capacity hint, not a limit on
        // entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Example: a list of three Movie objects takes the Movie branch for element one, then the
        // iterator, now positioned at element two, is passed to the Movie proxy's iterator insert,
        // which receives the remaining two.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The cast of the first element to its model type cannot fail, because clazz was
            // computed from that very element.
            if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
                io.realm.com_pridetro_entities_AppConfigurationRealmProxy.insert(realm, (com.pridetro.entities.AppConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
                io.realm.com_pridetro_entities_AppNotificationRealmProxy.insert(realm, (com.pridetro.entities.AppNotification) object, cache);
            } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
                io.realm.com_pridetro_entities_ContentRatingRealmProxy.insert(realm, (com.pridetro.entities.ContentRating) object, cache);
            } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
                io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.insert(realm, (com.pridetro.entities.DashboardConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
                io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insert(realm, (com.pridetro.entities.DirectDownload) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
                io.realm.com_pridetro_entities_EpisodeRealmProxy.insert(realm, (com.pridetro.entities.Episode) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
                io.realm.com_pridetro_entities_MovieRealmProxy.insert(realm, (com.pridetro.entities.Movie) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
                io.realm.com_pridetro_entities_MovieCategoryRealmProxy.insert(realm, (com.pridetro.entities.MovieCategory) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
                io.realm.com_pridetro_entities_MovieGenreRealmProxy.insert(realm, (com.pridetro.entities.MovieGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
                io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.insert(realm, (com.pridetro.entities.MoviesInCategoryAndGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
                io.realm.com_pridetro_entities_MusicAlbumRealmProxy.insert(realm, (com.pridetro.entities.MusicAlbum) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
                io.realm.com_pridetro_entities_MusicArtistRealmProxy.insert(realm, (com.pridetro.entities.MusicArtist) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
                io.realm.com_pridetro_entities_MusicBandRealmProxy.insert(realm, (com.pridetro.entities.MusicBand) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
                io.realm.com_pridetro_entities_MusicCategoryRealmProxy.insert(realm, (com.pridetro.entities.MusicCategory) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
                io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.insert(realm, (com.pridetro.entities.MusicDashboardConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
                io.realm.com_pridetro_entities_MusicFileRealmProxy.insert(realm, (com.pridetro.entities.MusicFile) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
                io.realm.com_pridetro_entities_MusicGenreRealmProxy.insert(realm, (com.pridetro.entities.MusicGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
                io.realm.com_pridetro_entities_MusicPlayListRealmProxy.insert(realm, (com.pridetro.entities.MusicPlayList) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
                io.realm.com_pridetro_entities_MusicSongRealmProxy.insert(realm, (com.pridetro.entities.MusicSong) object, cache);
            } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
                io.realm.com_pridetro_entities_PopularMoviesRealmProxy.insert(realm, (com.pridetro.entities.PopularMovies) object, cache);
            } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
                io.realm.com_pridetro_entities_PopularSeriesRealmProxy.insert(realm, (com.pridetro.entities.PopularSeries) object, cache);
            } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
                io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.insert(realm, (com.pridetro.entities.SearchConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Season.class)) {
                io.realm.com_pridetro_entities_SeasonRealmProxy.insert(realm, (com.pridetro.entities.Season) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Series.class)) {
                io.realm.com_pridetro_entities_SeriesRealmProxy.insert(realm, (com.pridetro.entities.Series) object, cache);
            } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
                io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.insert(realm, (com.pridetro.entities.SeriesInCategoryAndGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
                io.realm.com_pridetro_entities_ServerCertificateRealmProxy.insert(realm, (com.pridetro.entities.ServerCertificate) object, cache);
            } else if (clazz.equals(com.pridetro.entities.User.class)) {
                io.realm.com_pridetro_entities_UserRealmProxy.insert(realm, (com.pridetro.entities.User) object, cache);
            } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
                io.realm.com_pridetro_entities_UserRatingRealmProxy.insert(realm, (com.pridetro.entities.UserRating) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
                io.realm.com_pridetro_entities_VideoDownloadRealmProxy.insert(realm, (com.pridetro.entities.VideoDownload) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
                io.realm.com_pridetro_entities_VideoFileRealmProxy.insert(realm, (com.pridetro.entities.VideoFile) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
                io.realm.com_pridetro_entities_VideoLikeRealmProxy.insert(realm, (com.pridetro.entities.VideoLike) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
                io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.insert(realm, (com.pridetro.entities.VideoStreamKeys) object, cache);
            } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
                io.realm.com_pridetro_entities_WatchedVideoRealmProxy.insert(realm, (com.pridetro.entities.WatchedVideo) object, cache);
            } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
                io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.insert(realm, (com.pridetro.entities.WatchLaterEntry) object, cache);
            } else {
                // A first element of an unknown class throws here, before the iterator is advanced
                // any further, so the remaining elements are not touched.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, so the iterator overload is called only when at
            // least one more element remains after the first.
            if (iterator.hasNext()) {
                // The class chosen from the first element is reused for the rest, not recomputed
                // per element, so every remaining element is routed to the same proxy as the first
                // one.
                if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
                    // The iterator overload receives the realm, the partly consumed iterator and
                    // the cache map that the first insert call already received, so both calls
                    // work against one map.
                    io.realm.com_pridetro_entities_AppConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
                    io.realm.com_pridetro_entities_AppNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
                    io.realm.com_pridetro_entities_ContentRatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
                    io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
                    io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
                    io.realm.com_pridetro_entities_EpisodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
                    io.realm.com_pridetro_entities_MovieRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
                    io.realm.com_pridetro_entities_MovieCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
                    io.realm.com_pridetro_entities_MovieGenreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
                    io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
                    io.realm.com_pridetro_entities_MusicAlbumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
                    io.realm.com_pridetro_entities_MusicArtistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
                    io.realm.com_pridetro_entities_MusicBandRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
                    io.realm.com_pridetro_entities_MusicCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
                    io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
                    io.realm.com_pridetro_entities_MusicFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
                    io.realm.com_pridetro_entities_MusicGenreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
                    io.realm.com_pridetro_entities_MusicPlayListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
                    io.realm.com_pridetro_entities_MusicSongRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
                    io.realm.com_pridetro_entities_PopularMoviesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
                    io.realm.com_pridetro_entities_PopularSeriesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
                    io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Season.class)) {
                    io.realm.com_pridetro_entities_SeasonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Series.class)) {
                    io.realm.com_pridetro_entities_SeriesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
                    io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
                    io.realm.com_pridetro_entities_ServerCertificateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.User.class)) {
                    io.realm.com_pridetro_entities_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
                    io.realm.com_pridetro_entities_UserRatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
                    io.realm.com_pridetro_entities_VideoDownloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
                    io.realm.com_pridetro_entities_VideoFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
                    io.realm.com_pridetro_entities_VideoLikeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
                    io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
                    io.realm.com_pridetro_entities_WatchedVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
                    io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of insert that calls each proxy's insertOrUpdate; this method
     * makes no choice between inserting and updating itself, it only picks the proxy from the
     * object's class, again without checkClass.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // Same derivation as insert: superclass for a managed proxy, own class otherwise,
        // NullPointerException for a null obj.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // The insertOrUpdate helpers receive the same three arguments as the insert helpers
            // above: realm, the object cast to its model type, and the caller's cache.
            io.realm.com_pridetro_entities_AppConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.AppConfiguration) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            io.realm.com_pridetro_entities_AppNotificationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.AppNotification) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            io.realm.com_pridetro_entities_ContentRatingRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.ContentRating) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.DashboardConfiguration) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.DirectDownload) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            io.realm.com_pridetro_entities_EpisodeRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Episode) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            io.realm.com_pridetro_entities_MovieRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Movie) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            io.realm.com_pridetro_entities_MovieCategoryRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MovieCategory) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            io.realm.com_pridetro_entities_MovieGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MovieGenre) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MoviesInCategoryAndGenre) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            io.realm.com_pridetro_entities_MusicAlbumRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicAlbum) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            io.realm.com_pridetro_entities_MusicArtistRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicArtist) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            io.realm.com_pridetro_entities_MusicBandRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicBand) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            io.realm.com_pridetro_entities_MusicCategoryRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicCategory) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicDashboardConfiguration) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            io.realm.com_pridetro_entities_MusicFileRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicFile) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            io.realm.com_pridetro_entities_MusicGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicGenre) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            io.realm.com_pridetro_entities_MusicPlayListRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicPlayList) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            io.realm.com_pridetro_entities_MusicSongRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicSong) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            io.realm.com_pridetro_entities_PopularMoviesRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.PopularMovies) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            io.realm.com_pridetro_entities_PopularSeriesRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.PopularSeries) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.SearchConfiguration) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            io.realm.com_pridetro_entities_SeasonRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Season) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            io.realm.com_pridetro_entities_SeriesRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Series) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.SeriesInCategoryAndGenre) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            io.realm.com_pridetro_entities_ServerCertificateRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.ServerCertificate) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            io.realm.com_pridetro_entities_UserRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.User) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            io.realm.com_pridetro_entities_UserRatingRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.UserRating) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            io.realm.com_pridetro_entities_VideoDownloadRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoDownload) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            io.realm.com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoFile) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            io.realm.com_pridetro_entities_VideoLikeRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoLike) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoStreamKeys) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            io.realm.com_pridetro_entities_WatchedVideoRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.WatchedVideo) obj, cache);
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.WatchLaterEntry) obj, cache);
        } else {
            // Unknown classes are rejected after all 34 comparisons, exactly as in insert.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection counterpart of insertOrUpdate with the same shape as the insert overload above:
     * the first element decides the proxy, is handled alone, and the rest go through the iterator
     * overload, sharing one cache. An empty collection is a no-op.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared: the first element is read from it below, and
        // whatever remains is what the iterator overload later sees.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from the collection as a capacity hint; the same map object is passed to both
        // proxy calls below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Handles only the first element; its class, computed just above, drives both this
            // call and the iterator call that follows.
            if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
                io.realm.com_pridetro_entities_AppConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.AppConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
                io.realm.com_pridetro_entities_AppNotificationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.AppNotification) object, cache);
            } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
                io.realm.com_pridetro_entities_ContentRatingRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.ContentRating) object, cache);
            } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
                io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.DashboardConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
                io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.DirectDownload) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
                io.realm.com_pridetro_entities_EpisodeRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Episode) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
                io.realm.com_pridetro_entities_MovieRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Movie) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
                io.realm.com_pridetro_entities_MovieCategoryRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MovieCategory) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
                io.realm.com_pridetro_entities_MovieGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MovieGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
                io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MoviesInCategoryAndGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
                io.realm.com_pridetro_entities_MusicAlbumRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicAlbum) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
                io.realm.com_pridetro_entities_MusicArtistRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicArtist) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
                io.realm.com_pridetro_entities_MusicBandRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicBand) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
                io.realm.com_pridetro_entities_MusicCategoryRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicCategory) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
                io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicDashboardConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
                io.realm.com_pridetro_entities_MusicFileRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicFile) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
                io.realm.com_pridetro_entities_MusicGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
                io.realm.com_pridetro_entities_MusicPlayListRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicPlayList) object, cache);
            } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
                io.realm.com_pridetro_entities_MusicSongRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.MusicSong) object, cache);
            } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
                io.realm.com_pridetro_entities_PopularMoviesRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.PopularMovies) object, cache);
            } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
                io.realm.com_pridetro_entities_PopularSeriesRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.PopularSeries) object, cache);
            } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
                io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.SearchConfiguration) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Season.class)) {
                io.realm.com_pridetro_entities_SeasonRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Season) object, cache);
            } else if (clazz.equals(com.pridetro.entities.Series.class)) {
                io.realm.com_pridetro_entities_SeriesRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.Series) object, cache);
            } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
                io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.SeriesInCategoryAndGenre) object, cache);
            } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
                io.realm.com_pridetro_entities_ServerCertificateRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.ServerCertificate) object, cache);
            } else if (clazz.equals(com.pridetro.entities.User.class)) {
                io.realm.com_pridetro_entities_UserRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.User) object, cache);
            } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
                io.realm.com_pridetro_entities_UserRatingRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.UserRating) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
                io.realm.com_pridetro_entities_VideoDownloadRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoDownload) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
                io.realm.com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoFile) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
                io.realm.com_pridetro_entities_VideoLikeRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoLike) object, cache);
            } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
                io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.VideoStreamKeys) object, cache);
            } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
                io.realm.com_pridetro_entities_WatchedVideoRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.WatchedVideo) object, cache);
            } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
                io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.insertOrUpdate(realm, (com.pridetro.entities.WatchLaterEntry) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single element the iterator is exhausted here and no second call is made.
            if (iterator.hasNext()) {
                if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
                    // Every remaining object is assumed to have the first element's class; the
                    // proxy's iterator overload receives all of them at once through the shared
                    // iterator, together with the cache already given to the first call.
                    io.realm.com_pridetro_entities_AppConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
                    io.realm.com_pridetro_entities_AppNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
                    io.realm.com_pridetro_entities_ContentRatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
                    io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
                    io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
                    io.realm.com_pridetro_entities_EpisodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
                    io.realm.com_pridetro_entities_MovieRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
                    io.realm.com_pridetro_entities_MovieCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
                    io.realm.com_pridetro_entities_MovieGenreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
                    io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
                    io.realm.com_pridetro_entities_MusicAlbumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
                    io.realm.com_pridetro_entities_MusicArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
                    io.realm.com_pridetro_entities_MusicBandRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
                    io.realm.com_pridetro_entities_MusicCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
                    io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
                    io.realm.com_pridetro_entities_MusicFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
                    io.realm.com_pridetro_entities_MusicGenreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
                    io.realm.com_pridetro_entities_MusicPlayListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
                    io.realm.com_pridetro_entities_MusicSongRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
                    io.realm.com_pridetro_entities_PopularMoviesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
                    io.realm.com_pridetro_entities_PopularSeriesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
                    io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Season.class)) {
                    io.realm.com_pridetro_entities_SeasonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.Series.class)) {
                    io.realm.com_pridetro_entities_SeriesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
                    io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
                    io.realm.com_pridetro_entities_ServerCertificateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.User.class)) {
                    io.realm.com_pridetro_entities_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
                    io.realm.com_pridetro_entities_UserRatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
                    io.realm.com_pridetro_entities_VideoDownloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
                    io.realm.com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
                    io.realm.com_pridetro_entities_VideoLikeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
                    io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
                    io.realm.com_pridetro_entities_WatchedVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
                    io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject by calling that class's proxy with
     * the update flag unchanged. checkClass runs first, and the proxy result passes through
     * clazz.cast before return. A JSONException from the proxy is neither caught nor wrapped here,
     * so it reaches the caller as thrown.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // The proxy returns a model-typed value; clazz.cast converts it to E, and since clazz
            // equals AppConfiguration.class in this branch, E is AppConfiguration.
            return clazz.cast(io.realm.com_pridetro_entities_AppConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_AppNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ContentRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DirectDownloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_EpisodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieGenreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicAlbumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicArtistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicBandRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicGenreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicPlayListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicSongRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularMoviesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularSeriesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeasonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ServerCertificateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoDownloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoLikeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchedVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A class that passes checkClass but is none of the 34 is rejected before any JSON is
            // read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by reading from a streaming JsonReader through that class's
     * proxy. The reader is handed over as is and is not closed here, so closing it remains the
     * caller's job; an IOException from the proxy propagates unchanged, like the JSONException in
     * the method above.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before the reader is passed to any proxy, so a rejected class leaves the reader
        // where the caller left it.
        checkClass(clazz);

        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_AppConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_AppNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ContentRatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DirectDownloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            // Episode is reached on the sixth comparison of the chain; the cost of each lookup
            // grows with the position of the class, up to 34 comparisons for WatchLaterEntry.
            return clazz.cast(io.realm.com_pridetro_entities_EpisodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieGenreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicAlbumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicArtistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicBandRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicGenreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicPlayListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicSongRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularMoviesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularSeriesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeasonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ServerCertificateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoDownloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoLikeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchedVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Unknown classes throw without the reader having been handed to a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy of realmObject by calling that class's proxy createDetachedCopy
     * with a starting depth of 0, the caller's maxDepth and the caller's cache. The result passes
     * through clazz.cast, so it is typed as the model class E.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken unconditionally, with no proxy check as in copyOrUpdate, so
        // realmObject is expected to be a managed proxy instance. Example: a managed Season's
        // class extends Season, giving Season.class. Given an unmanaged object, getSuperclass
        // returns the model's parent class instead, which reaches a branch only if that parent is
        // itself one of the 34 classes; otherwise the missing-proxy exception follows.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // The 0 is the depth of the root object; maxDepth and cache are forwarded unchanged to
            // the proxy.
            return clazz.cast(io.realm.com_pridetro_entities_AppConfigurationRealmProxy.createDetachedCopy((com.pridetro.entities.AppConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_AppNotificationRealmProxy.createDetachedCopy((com.pridetro.entities.AppNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ContentRatingRealmProxy.createDetachedCopy((com.pridetro.entities.ContentRating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DashboardConfigurationRealmProxy.createDetachedCopy((com.pridetro.entities.DashboardConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_DirectDownloadRealmProxy.createDetachedCopy((com.pridetro.entities.DirectDownload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_EpisodeRealmProxy.createDetachedCopy((com.pridetro.entities.Episode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieRealmProxy.createDetachedCopy((com.pridetro.entities.Movie) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieCategoryRealmProxy.createDetachedCopy((com.pridetro.entities.MovieCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MovieGenreRealmProxy.createDetachedCopy((com.pridetro.entities.MovieGenre) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MoviesInCategoryAndGenreRealmProxy.createDetachedCopy((com.pridetro.entities.MoviesInCategoryAndGenre) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicAlbumRealmProxy.createDetachedCopy((com.pridetro.entities.MusicAlbum) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicArtistRealmProxy.createDetachedCopy((com.pridetro.entities.MusicArtist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicBandRealmProxy.createDetachedCopy((com.pridetro.entities.MusicBand) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicCategoryRealmProxy.createDetachedCopy((com.pridetro.entities.MusicCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxy.createDetachedCopy((com.pridetro.entities.MusicDashboardConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicFileRealmProxy.createDetachedCopy((com.pridetro.entities.MusicFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicGenreRealmProxy.createDetachedCopy((com.pridetro.entities.MusicGenre) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicPlayListRealmProxy.createDetachedCopy((com.pridetro.entities.MusicPlayList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_MusicSongRealmProxy.createDetachedCopy((com.pridetro.entities.MusicSong) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularMoviesRealmProxy.createDetachedCopy((com.pridetro.entities.PopularMovies) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_PopularSeriesRealmProxy.createDetachedCopy((com.pridetro.entities.PopularSeries) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SearchConfigurationRealmProxy.createDetachedCopy((com.pridetro.entities.SearchConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeasonRealmProxy.createDetachedCopy((com.pridetro.entities.Season) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesRealmProxy.createDetachedCopy((com.pridetro.entities.Series) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_SeriesInCategoryAndGenreRealmProxy.createDetachedCopy((com.pridetro.entities.SeriesInCategoryAndGenre) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_ServerCertificateRealmProxy.createDetachedCopy((com.pridetro.entities.ServerCertificate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRealmProxy.createDetachedCopy((com.pridetro.entities.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_UserRatingRealmProxy.createDetachedCopy((com.pridetro.entities.UserRating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoDownloadRealmProxy.createDetachedCopy((com.pridetro.entities.VideoDownload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoFileRealmProxy.createDetachedCopy((com.pridetro.entities.VideoFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoLikeRealmProxy.createDetachedCopy((com.pridetro.entities.VideoLike) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_VideoStreamKeysRealmProxy.createDetachedCopy((com.pridetro.entities.VideoStreamKeys) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchedVideoRealmProxy.createDetachedCopy((com.pridetro.entities.WatchedVideo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            return clazz.cast(io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy.createDetachedCopy((com.pridetro.entities.WatchLaterEntry) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass matched none of the 34 classes, which includes the
            // unmanaged-object case traced above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model class is embedded: each of the 34 branches returns false, so none of
     * these models is embedded. Unlike most methods here it makes no checkClass call, and an
     * unknown class throws rather than getting a false answer.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // A constant answer per class; changing one of these to true would also need the
            // matching branch in updateEmbeddedObject to stop throwing, since the two methods
            // currently agree that no class is embedded.
            return false;
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            return false;
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            // Last branch; reaching the else below means clazz matched none of the 34 comparisons.
            return false;
        } else {
            // Unknown classes get the missing-proxy exception, so false is returned only for the
            // 34 known model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every known class throws the not-embedded exception, which agrees with isEmbedded returning
     * false for all 34, and every other class throws the missing-proxy exception, so this method
     * never completes normally.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from managedObject's superclass with no proxy check, so managedObject
        // must be a proxy instance for one of the not-embedded branches to match; a null
        // managedObject throws NullPointerException here.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(com.pridetro.entities.AppConfiguration.class)) {
            // The class name is passed as a fully qualified string literal rather than
            // clazz.getName(), so the literal must be kept in step with the class if a model is
            // moved to another package.
            throw getNotEmbeddedClassException("com.pridetro.entities.AppConfiguration");
        } else if (clazz.equals(com.pridetro.entities.AppNotification.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.AppNotification");
        } else if (clazz.equals(com.pridetro.entities.ContentRating.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.ContentRating");
        } else if (clazz.equals(com.pridetro.entities.DashboardConfiguration.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.DashboardConfiguration");
        } else if (clazz.equals(com.pridetro.entities.DirectDownload.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.DirectDownload");
        } else if (clazz.equals(com.pridetro.entities.Episode.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.Episode");
        } else if (clazz.equals(com.pridetro.entities.Movie.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.Movie");
        } else if (clazz.equals(com.pridetro.entities.MovieCategory.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MovieCategory");
        } else if (clazz.equals(com.pridetro.entities.MovieGenre.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MovieGenre");
        } else if (clazz.equals(com.pridetro.entities.MoviesInCategoryAndGenre.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MoviesInCategoryAndGenre");
        } else if (clazz.equals(com.pridetro.entities.MusicAlbum.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicAlbum");
        } else if (clazz.equals(com.pridetro.entities.MusicArtist.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicArtist");
        } else if (clazz.equals(com.pridetro.entities.MusicBand.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicBand");
        } else if (clazz.equals(com.pridetro.entities.MusicCategory.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicCategory");
        } else if (clazz.equals(com.pridetro.entities.MusicDashboardConfiguration.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicDashboardConfiguration");
        } else if (clazz.equals(com.pridetro.entities.MusicFile.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicFile");
        } else if (clazz.equals(com.pridetro.entities.MusicGenre.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicGenre");
        } else if (clazz.equals(com.pridetro.entities.MusicPlayList.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicPlayList");
        } else if (clazz.equals(com.pridetro.entities.MusicSong.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.MusicSong");
        } else if (clazz.equals(com.pridetro.entities.PopularMovies.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.PopularMovies");
        } else if (clazz.equals(com.pridetro.entities.PopularSeries.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.PopularSeries");
        } else if (clazz.equals(com.pridetro.entities.SearchConfiguration.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.SearchConfiguration");
        } else if (clazz.equals(com.pridetro.entities.Season.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.Season");
        } else if (clazz.equals(com.pridetro.entities.Series.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.Series");
        } else if (clazz.equals(com.pridetro.entities.SeriesInCategoryAndGenre.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.SeriesInCategoryAndGenre");
        } else if (clazz.equals(com.pridetro.entities.ServerCertificate.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.ServerCertificate");
        } else if (clazz.equals(com.pridetro.entities.User.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.User");
        } else if (clazz.equals(com.pridetro.entities.UserRating.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.UserRating");
        } else if (clazz.equals(com.pridetro.entities.VideoDownload.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.VideoDownload");
        } else if (clazz.equals(com.pridetro.entities.VideoFile.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.VideoFile");
        } else if (clazz.equals(com.pridetro.entities.VideoLike.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.VideoLike");
        } else if (clazz.equals(com.pridetro.entities.VideoStreamKeys.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.VideoStreamKeys");
        } else if (clazz.equals(com.pridetro.entities.WatchedVideo.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.WatchedVideo");
        } else if (clazz.equals(com.pridetro.entities.WatchLaterEntry.class)) {
            throw getNotEmbeddedClassException("com.pridetro.entities.WatchLaterEntry");
        } else {
            // Reached only for classes outside the 34, which therefore get the missing-proxy
            // exception instead of the not-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true, regardless of any model class or state held by this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
