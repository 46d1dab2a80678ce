/*
 * Builds the app's Realm schema on a DynamicRealm. Each model class is created with its fields,
 * primary key and index only when the schema lacks that class name, and existing classes are left
 * unchanged. Because oldVersion and newVersion are never read, the same steps run for any upgrade,
 * and a second run adds nothing. Classes used as element types of link lists (VideoFile,
 * DirectDownload, Episode, Season and VideoStreamKeys) are created and fetched before the classes
 * whose lists point to them.
 */
package com.pridetro.util;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Class handling realm database migrations when there are model updates
 */
public class MoviesRealmMigration implements RealmMigration {
	/**
	 * Every block is guarded by contains, so the method is idempotent. A class that already exists
	 * with different fields keeps its old shape, because no block alters an existing class.
	 */
	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
		RealmSchema schema = realm.getSchema();
	   
		// Keyed by domain, so at most one certificate row exists per domain.
		if ( !schema.contains( "ServerCertificate") ) {
	    	schema.create("ServerCertificate")
	    		.addField("domain", String.class )
	    		.addField( "certificate" , String.class )
	    		.addPrimaryKey("domain");
	    }
		
	    // Primary keys from here on are ints, matching the numeric ids the server sends.
	    if ( !schema.contains( "MovieCategory") ) {
	    	schema.create("MovieCategory")
	    		.addField("categoryID", int.class )
	    		.addField( "categoryName" , String.class )
	    		.addField( "categoryPriority" , int.class )
	    		.addPrimaryKey("categoryID");
	    }
	    
	    if ( !schema.contains( "MovieGenre") ) {
	    	schema.create("MovieGenre")
	    		.addField("genreID", int.class )
	    		.addField( "genreName" , String.class )
	    		.addPrimaryKey("genreID");
	    }
	    
	    if ( !schema.contains( "ContentRating") ) {
	    	schema.create("ContentRating")
	    		.addField("ratingID", int.class )
	    		.addField( "ratingName" , String.class )
	    		.addPrimaryKey("ratingID");
	    }
	    
	    // VideoFile has no primary key, so rows with identical values may coexist. It is mainly
	    // reached through the "files" lists of Movie and Episode.
	    if ( !schema.contains( "VideoFile") ) {
	    	schema.create("VideoFile")
	    		.addField("fileName", String.class )
	    		.addField( "videoWidth" , int.class )
	    		.addField( "videoHeight" , int.class )
	    		.addField( "videoCodec" , String.class )
	    		.addField( "audioCodec" , String.class )
	    		.addField( "bitRate" , int.class )
	    		.addField( "fileSize" , long.class );
	    }
	    
	    // The fetch happens after the guard, so the reference is valid whether the class was just
	    // created or already existed. Movie and Episode need it for their "files" lists.
	    RealmObjectSchema videoFile = schema.get("VideoFile");
	    
	    if ( !schema.contains( "DirectDownload") ) {
	    	schema.create("DirectDownload")
	    		.addField( "fileName" , String.class )
	    		.addField( "directDownloadLink" , String.class );
	    }
	    
	    // Fetched for the same reason, for Movie's "directLinks" list.
	    RealmObjectSchema directDownload = schema.get("DirectDownload");
	    
	    // "genres" is a list of plain int ids rather than links to MovieGenre objects, while
	    // "files" and "directLinks" link to the classes fetched above. The index on movieName
	    // supports queries by name.
	    if ( !schema.contains( "Movie") ) {
	    	schema.create("Movie")
	    		.addField("movieID", int.class )
	    		.addField( "addedDate" , long.class )
	    		.addField( "categoryID" , int.class )
	    		.addField( "movieName" , String.class )
	    		.addField( "movieImage" , byte[].class )
	    		.addField( "moviePlot" , String.class )
	    		.addField( "movieRuntime" , int.class )
	    		.addField ( "movieDate" , long.class )
	    		.addField( "movieStarCast" , String.class )
	    		.addField( "movieDirector" , String.class )
	    		.addField( "imdbLink" , String.class )
	    		.addField( "movieTags" , String.class )
	    		.addField( "imdbRating" , String.class )
	    		.addField( "imdbVotes" , String.class )
	    		.addField( "movieFranchise" , String.class )
	    		.addField( "movieRecognition" , String.class )
	    		.addField( "movieContentRating" ,  int.class )
	    		.addRealmListField("genres" , int.class )
	    		.addRealmListField("files" , videoFile )
	    		.addRealmListField("directLinks" , directDownload )
	    		.addField( "streamingType" , int.class )
	    		.addField( "directURL" , String.class )
	    		.addField( "hlsURL" , String.class )
	    		.addField( "dashURL" , String.class )
	    		.addField( "smoothStreamingURL" , String.class )
	    		.addField( "likes" , int.class )
	    		.addField( "videoPath" , String.class )
	    		.addField( "ranking" , int.class )
	    		.addPrimaryKey("movieID")
	    		.addIndex("movieName");
	    }
	    
	    // An episode stores seriesID and seasonID as plain ints, and Season also links to it
	    // through its "episodes" list.
	    if ( !schema.contains( "Episode") ) {
	    	schema.create("Episode")
	    		.addField("episodeID", int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "seasonID" , int.class )
	    		.addField( "episodeNumber" , int.class )
	    		.addField( "episodeDate" , long.class )
	    		.addField( "episodeTitle" , String.class )
	    		.addField( "episodePlot" , String.class )
	    		.addField( "episodeRuntime" , int.class )
	    		.addField( "episodeStarCast" , String.class )
	    		.addField( "episodeDirector" , String.class )
	    		.addField( "episodeRating" , String.class )
	    		.addField( "likes" , int.class )
	    		.addField( "thumbnail" , byte[].class )
	    		.addRealmListField("files" , videoFile )
	    		.addField( "streamingType" , int.class )
	    		.addField( "directURL" , String.class )
	    		.addField( "hlsURL" , String.class )
	    		.addField( "dashURL" , String.class )
	    		.addField( "smoothStreamingURL" , String.class )
	    		.addField( "videoPath" , String.class )	    		
	    		.addPrimaryKey("episodeID")
	    		.addIndex("episodeTitle");
	    }
	    
	    // Fetched before Season because Season's "episodes" list links to Episode.
	    RealmObjectSchema episode = schema.get("Episode");
	    
	    if ( !schema.contains( "Season") ) {
	    	schema.create("Season")
	    		.addField("seasonID", int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "seasonName" , String.class )
	    		.addRealmListField("episodes" , episode )
	    		.addPrimaryKey("seasonID");
	    }
	    
	    // Fetched before Series because Series's "seasons" list links to Season, completing the
	    // chain Series, Season, Episode.
	    RealmObjectSchema season = schema.get("Season");
	    
	    if ( !schema.contains( "Series") ) {
	    	schema.create("Series")
	    		.addField("seriesID", int.class )
	    		.addField( "categoryID" , int.class )
	    		.addField( "seriesName" , String.class )
	    		.addField( "seriesPlot" , String.class )
	    		.addField( "seriesContentRating" ,  int.class )
	    		.addField ( "seriesStartDate" , long.class )
	    		.addField ( "seriesEndDate" , int.class )
	    		.addField ( "totalEpisodes" , int.class )
	    		.addField( "seriesStarCast" , String.class )
	    		.addField( "seriesDirector" , String.class )
	    		.addField( "imdbLink" , String.class )
	    		.addField( "seriesTags" , String.class )
	    		.addField( "imdbRating" , String.class )
	    		.addField( "imdbVotes" , String.class )
	    		.addField( "seriesFranchise" , String.class )
	    		.addField( "seriesRecognition" , String.class )
	    		.addField( "likes" , int.class )
	    		.addField( "thumbnail" , byte[].class )
	    		.addRealmListField("genres" , int.class )
	    		.addRealmListField("seasons" , season )
	    		.addField( "ranking" , int.class )
	    		.addPrimaryKey("seriesID")
	    		.addIndex("seriesName");
	    }
	    
	    // No primary key or scalar fields; the class holds only lists of int ids for the dashboard
	    // sections.
	    if ( !schema.contains( "DashboardConfiguration") ) {
	    	schema.create("DashboardConfiguration")
	    		.addRealmListField("topMovies" , int.class )
	    		.addRealmListField("topSeries" , int.class )
	    		.addRealmListField("popularMovies" , int.class )
	    		.addRealmListField("popularSeries" , int.class )
	    		.addRealmListField("topMoviesCategories" , int.class )
	    		.addRealmListField("topSeriesCategories" , int.class )
	    		.addRealmListField("recommendedMovies" , int.class )
	    		.addRealmListField("recommendedSeries" , int.class );
	    	
	    }
	    
	    // The stream key fields hold three int indexes and no primary key; rows are reached
	    // through VideoDownload's "streamKeys" list.
	    if ( !schema.contains( "VideoStreamKeys") ) {
	    	schema.create("VideoStreamKeys")
	    		.addField("periodIndex", int.class )
	    		.addField( "groupIndex" , int.class )
	    		.addField( "trackIndex" , int.class );
	    }
	    
	    if ( !schema.contains( "VideoDownload") ) {
	    	
	    	// Fetched inside the guard because only VideoDownload links to it. This relies on the
	    	// VideoStreamKeys block above having already run.
	    	RealmObjectSchema videoStreamKeys = schema.get("VideoStreamKeys");
	    	schema.create("VideoDownload")
	    		.addField("downloadID", String.class )
	    		.addField ( "downloadType" , int.class )
	    		.addField( "movieID" , int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "seasonID" , int.class )
	    		.addField( "episodeID" , int.class )
	    		.addField( "uri" , String.class )
	    		.addField( "completed" , boolean.class )
	    		.addRealmListField("streamKeys" , videoStreamKeys )
	    		.addPrimaryKey("downloadID");
	    }
	    
	    // Uses a String primary key like the other per-user records below, with movie, series,
	    // season and episode ids as plain ints.
	    if ( !schema.contains( "WatchedVideo") ) {
	    	schema.create("WatchedVideo")
	    		.addField("watchID", String.class )
	    		.addField( "watchtimeStamp" , long.class )
	    		.addField( "movieID" , int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "seasonID" , int.class )
	    		.addField( "episodeID" , int.class )
	    		.addField( "videoDuration" , long.class )
	    		.addField( "watchPosition" , long.class )
	    		.addField( "watchCompleted" , boolean.class )
	    		.addPrimaryKey("watchID");
	    }
	    
	    // Mirrors WatchedVideo's id fields, with an added date and free-text comments.
	    if ( !schema.contains( "WatchLaterEntry") ) {
	    	schema.create("WatchLaterEntry")
	    		.addField("watchLaterEntryID", String.class )
	    		.addField( "addedDate" , long.class )
	    		.addField( "movieID" , int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "seasonID" , int.class )
	    		.addField( "episodeID" , int.class )
	    		.addField( "watchComments" , String.class )
	    		.addPrimaryKey("watchLaterEntryID");
	    }
	    
	    if ( !schema.contains( "VideoLike") ) {
	    	schema.create("VideoLike")
	    		.addField("likeID", String.class )
	    		.addField( "addedDate" , long.class )
	    		.addField( "movieID" , int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "seasonID" , int.class )
	    		.addField( "episodeID" , int.class )
	    		.addPrimaryKey("likeID");
	    }
	    
	    // The only user profile class, keyed by the numeric userID, with preference lists kept as
	    // single strings.
	    if ( !schema.contains( "User") ) {
	    	schema.create("User")
	    		.addField("userID", int.class )
	    		.addField( "firstName" , String.class )
	    		.addField( "lastName" , String.class )
	    		.addField( "email" , String.class )
	    		.addField( "gender" , String.class )
	    		.addField( "preferedLanguage" , String.class )
	    		.addField( "preferedCategories" , String.class )
	    		.addField( "preferedGenres" , String.class )
	    		.addField( "mailingPreferences" , boolean.class )
	    		.addField( "analyticsOptIn" , boolean.class )
	    		.addPrimaryKey("userID");
	    }
	    
	    // The list element type is the boxed Integer, unlike the int lists above, which lets
	    // elements be null.
	    if ( !schema.contains( "PopularMovies") ) {
	    	schema.create("PopularMovies")
	    		.addRealmListField("movies" , Integer.class );
	    }
	    
	    if ( !schema.contains( "PopularSeries") ) {
	    	schema.create("PopularSeries")
	    		.addRealmListField("series" , Integer.class );
	    }
	    
	    // There is no primary key, so any number of rows may share the same category and genre
	    // pair.
	    if ( !schema.contains( "MoviesInCategoryAndGenre") ) {
	    	schema.create("MoviesInCategoryAndGenre")
	    		.addField("category", int.class )
	    		.addField("genre", int.class )
	    		.addRealmListField("movies" , Integer.class );
	    }
	    
	    if ( !schema.contains( "SeriesInCategoryAndGenre") ) {
	    	schema.create("SeriesInCategoryAndGenre")
	    		.addField("category", int.class )
	    		.addField("genre", int.class )
	    		.addRealmListField("series" , Integer.class );
	    }
	    
	    // The fields match what the messaging service sets on AppNotification. notificationImage
	    // holds the already decoded image bytes, and notificationDate holds epoch milliseconds.
	    if ( !schema.contains( "AppNotification") ) {
	    	schema.create("AppNotification")
	    		.addField("notificationID", int.class )
	    		.addField( "notificationDate" , long.class )
	    		.addField( "notificationType" , String.class )
	    		.addField( "notificationTitle" , String.class )
	    		.addField( "notificationContent" , String.class )
	    		.addField( "movieID" , int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "episodeID" , int.class )
	    		.addField( "notificationImage" , byte[].class )
	    		.addField( "notificationAction" , String.class )
	    		.addField( "notificationURL" , String.class )
	    		.addField( "notificationPopupContent" , String.class )
	    		.addPrimaryKey("notificationID");
	    }
	    
	    // Holds only two lists of server strings, with no key fields.
	    if ( !schema.contains( "AppConfiguration") ) {
	    	schema.create("AppConfiguration")
	    		.addRealmListField("movieServers" , String.class )
	    		.addRealmListField("tvServers" , String.class );
	    }
	    
	    // Keeps earlier search queries as a plain string list.
	    if ( !schema.contains( "SearchConfiguration") ) {
	    	schema.create("SearchConfiguration")
	    		.addRealmListField("previousQueries" , String.class );
	    }
	    
	    // Keyed by a String ratingID, with the rating stored as an int next to optional comments.
	    if ( !schema.contains( "UserRating") ) {
	    	schema.create("UserRating")
	    		.addField("ratingID", String.class )
	    		.addField( "addedDate" , long.class )
	    		.addField( "movieID" , int.class )
	    		.addField( "seriesID" , int.class )
	    		.addField( "episodeID" , int.class )
	    		.addField( "ratingValue" , int.class )
	    		.addField( "ratingComments" , String.class )
	    		.addPrimaryKey("ratingID");
	    }
	}
}
