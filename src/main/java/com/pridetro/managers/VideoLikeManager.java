/*
 * Stores the user's likes for movies, series, episodes, songs, albums, bands and artists as
 * VideoLike rows in the default Realm. A row's target is whichever of its ID fields is positive.
 * Every method opens its own Realm in try-with-resources, so the instance is closed on return.
 * Because managed objects become unusable once their Realm closes, reads hand back detached copies
 * made with copyFromRealm. Writes run inside executeTransaction, which cancels the whole block if
 * it throws. getVideoLikesForSync turns all stored likes into a JSON array, and
 * createVideoLikeFromJSONNode rebuilds one unmanaged VideoLike from a Gson-parsed map that
 * saveVideoLikes can then store.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.VideoLike;
import com.pridetro.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Realm;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoLikeManager {
    private Context ctx = null;

    public VideoLikeManager(Context ctx){
        this.ctx = ctx;
    }

    /**
     * True when at least one stored like has this movieID. count() is evaluated in the database
     * without loading rows. Passing 0 matches every like whose movieID is 0, such as a song or
     * series like.
     */
    public boolean isMovieLikedByUser(int movieID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VideoLike.class).equalTo("movieID", movieID).count() > 0;
        }
    }

    /**
     * episodeID must be 0 because an episode like also carries its seriesID. Without that filter,
     * liking episode 7 of series 3 would make series 3 report as liked.
     */
    public boolean isSeriesLikedByUser(int seriesID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VideoLike.class).equalTo("seriesID", seriesID).equalTo("episodeID", 0).count() > 0;
        }
    }

    /**
     * Matches on episodeID alone, so the episode's series and season play no part.
     */
    public boolean isEpisodeLikedByUser(int episodeID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VideoLike.class).equalTo("episodeID", episodeID).count() > 0;
        }
    }

    public boolean isSongLikedByUser(int songID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VideoLike.class).equalTo("songID", songID).count() > 0;
        }
    }

    public boolean isAlbumLikedByUser(int albumID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VideoLike.class).equalTo("albumID", albumID).count() > 0;
        }
    }

    public boolean isBandLikedByUser(int bandID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VideoLike.class).equalTo("bandID", bandID).count() > 0;
        }
    }

    public boolean isArtistLikedByUser(int artistID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VideoLike.class).equalTo("artistID", artistID).count() > 0;
        }
    }

    /**
     * The whole list is written in one transaction, so if insertOrUpdate throws partway through,
     * none of the list is kept.
     */
    public void saveVideoLikes(final List<VideoLike> videoLikes){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                realm1.insertOrUpdate(videoLikes);
                LogUtil.d("Movies.VideoLikeManager.saveVideoLikes","Saved video like list");
            });
        }
    }

    /**
     * Removes only the first match, so if several likes share this movieID the rest remain. The
     * lookup runs inside the transaction so the row is live in the write Realm. A missing like is
     * a no-op, yet the debug line is still logged.
     */
    public void deleteLikeForMovie(int movieID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                VideoLike videoLike = realm12.where(VideoLike.class).equalTo("movieID", movieID).findFirst();
                if(videoLike != null) videoLike.deleteFromRealm();
                LogUtil.d("Movies.VideoLikeManager.deleteLikeForMovie","Deleted video like for movie: "+movieID);
            });
        }
    }

    /**
     * The episodeID of 0 filter means deleting series 3's like leaves likes on its episodes in
     * place.
     */
    public void deleteLikeForSeries(int seriesID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                VideoLike videoLike = realm12.where(VideoLike.class).equalTo("seriesID", seriesID).equalTo("episodeID", 0).findFirst();
                if(videoLike != null) videoLike.deleteFromRealm();
                LogUtil.d("Movies.VideoLikeManager.deleteLikeForSeries","Deleted video like for series: "+seriesID);
            });
        }
    }

    /**
     * Any like whose episodeID matches is removed, whatever its seriesID.
     */
    public void deleteLikeForEpisode(int episodeID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                VideoLike videoLike = realm12.where(VideoLike.class).equalTo("episodeID", episodeID).findFirst();
                if(videoLike != null) videoLike.deleteFromRealm();
                LogUtil.d("Movies.VideoLikeManager.deleteLikeForEpisode","Deleted video like for episode: "+episodeID);
            });
        }
    }

    public void deleteLikeForSong(int songID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                VideoLike videoLike = realm12.where(VideoLike.class).equalTo("songID", songID).findFirst();
                if(videoLike != null) videoLike.deleteFromRealm();
                LogUtil.d("Movies.VideoLikeManager.deleteLikeForSong","Deleted video like for song: "+songID);
            });
        }
    }

    public void deleteLikeForAlbum(int albumID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                VideoLike videoLike = realm12.where(VideoLike.class).equalTo("albumID", albumID).findFirst();
                if(videoLike != null) videoLike.deleteFromRealm();
                LogUtil.d("Movies.VideoLikeManager.deleteLikeForAlbum","Deleted video like for album: "+albumID);
            });
        }
    }

    public void deleteLikeForBand(int bandID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                VideoLike videoLike = realm12.where(VideoLike.class).equalTo("bandID", bandID).findFirst();
                if(videoLike != null) videoLike.deleteFromRealm();
                LogUtil.d("Movies.VideoLikeManager.deleteLikeForBand","Deleted video like for band: "+bandID);
            });
        }
    }

    public void deleteLikeForArtist(int artistID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                VideoLike videoLike = realm12.where(VideoLike.class).equalTo("artistID", artistID).findFirst();
                if(videoLike != null) videoLike.deleteFromRealm();
                LogUtil.d("Movies.VideoLikeManager.deleteLikeForArtist","Deleted video like for artist: "+artistID);
            });
        }
    }

    /**
     * Returns a detached copy, or null when nothing matches. The copy stays readable after the
     * Realm closes at the end of the try, but changing it does not alter the stored row.
     */
    public VideoLike getVideoLikeForMovie(int movieID){
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoLike videoLike = realm.where(VideoLike.class).equalTo("movieID", movieID).findFirst();
            return videoLike != null ? realm.copyFromRealm(videoLike) : null;
        }
    }

    /**
     * Same series-level filter as isSeriesLikedByUser, so an episode like is never returned here.
     */
    public VideoLike getVideoLikeForSeries(int seriesID){
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoLike videoLike = realm.where(VideoLike.class).equalTo("seriesID", seriesID).equalTo("episodeID", 0).findFirst();
            return videoLike != null ? realm.copyFromRealm(videoLike) : null;
        }
    }

    public VideoLike getVideoLikeForEpisode(int episodeID){
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoLike videoLike = realm.where(VideoLike.class).equalTo("episodeID", episodeID).findFirst();
            return videoLike != null ? realm.copyFromRealm(videoLike) : null;
        }
    }

    public VideoLike getVideoLikeForSong(int songID){
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoLike videoLike = realm.where(VideoLike.class).equalTo("songID", songID).findFirst();
            return videoLike != null ? realm.copyFromRealm(videoLike) : null;
        }
    }

    public VideoLike getVideoLikeForAlbum(int albumID){
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoLike videoLike = realm.where(VideoLike.class).equalTo("albumID", albumID).findFirst();
            return videoLike != null ? realm.copyFromRealm(videoLike) : null;
        }
    }

    public VideoLike getVideoLikeForBand(int bandID){
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoLike videoLike = realm.where(VideoLike.class).equalTo("bandID", bandID).findFirst();
            return videoLike !=null ? realm.copyFromRealm(videoLike) : null;
        }
    }

    public VideoLike getVideoLikeForArtist(int artistID){
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoLike videoLike = realm.where(VideoLike.class).equalTo("artistID", artistID).findFirst();
            return videoLike !=null ? realm.copyFromRealm(videoLike) : null;
        }
    }

    /**
     * Only rows with a positive movieID, newest addedDate first. copyFromRealm loads every match
     * into memory and gives an empty list, not null, when none exist.
     */
    public List<VideoLike> getVideoLikesForMovies(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).greaterThan("movieID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    /**
     * Every like of every kind, newest first; this is the input for getVideoLikesForSync.
     */
    public List<VideoLike> getVideoLikes(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    /**
     * Series-level likes only: a positive seriesID with episodeID 0 excludes episode likes that
     * carry the same series.
     */
    public List<VideoLike> getVideoLikesForSeries(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).greaterThan("seriesID", 0).equalTo("episodeID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    public List<VideoLike> getVideoLikesForEpisodes(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).greaterThan("episodeID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    public List<VideoLike> getVideoLikesForSongs(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).greaterThan("songID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    public List<VideoLike> getVideoLikesForAlbums(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).greaterThan("albumID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    public List<VideoLike> getVideoLikesForBands(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).greaterThan("bandID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    public List<VideoLike> getVideoLikesForArtists(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoLike.class).greaterThan("artistID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    /**
     * Returns null, not an empty JSON array, when no likes are stored.
     */
    public String getVideoLikesForSync(){
        List<VideoLike> videoLikeList = getVideoLikes();
        if(videoLikeList == null || videoLikeList.size() == 0) return null;
        List<Map<String, Object>> jsonBodyData = new ArrayList<>(videoLikeList.size());
        // A single formatter serves the whole loop. It writes local wall-clock time in the
        // device's default time zone, in the same pattern createVideoLikeFromJSONNode parses.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        for(VideoLike videoLike : videoLikeList){
            String likeID = videoLike.getLikeID();
            String addedDate = sdf.format(videoLike.getAddedDate());
            int movieID = videoLike.getMovieID();
            int seriesID = videoLike.getSeriesID();
            int seasonID = videoLike.getSeasonID();
            int episodeID = videoLike.getEpisodeID();
            int songID = videoLike.getSongID();
            int albumID = videoLike.getAlbumID();
            int bandID = videoLike.getBandID();
            int artistID = videoLike.getArtistID();

            Map<String, Object> videoLikeMap = new HashMap<>();
            videoLikeMap.put("likeID", likeID);
            videoLikeMap.put("addedDate", addedDate);
            // IDs of 0 or less are left out. A movie like therefore becomes just likeID, addedDate
            // and movieID, while a like on episode 7 of season 2 of series 3 carries all three of
            // those keys.
            if (movieID > 0)
                videoLikeMap.put("movieID", movieID);
            if (seriesID > 0)
                videoLikeMap.put("seriesID", seriesID);
            if (seasonID > 0)
                videoLikeMap.put("seasonID", seasonID);
            if (episodeID > 0)
                videoLikeMap.put("episodeID", episodeID);
            if (songID > 0)
                videoLikeMap.put("songID", songID);
            if (albumID > 0)
                videoLikeMap.put("albumID", albumID);
            if (bandID > 0)
                videoLikeMap.put("bandID", bandID);
            if (artistID > 0)
                videoLikeMap.put("artistID", artistID);
            jsonBodyData.add(videoLikeMap);
        }

        // serializeNulls keeps a null likeID in the output as a likeID key with a null value
        // instead of dropping it.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(jsonBodyData);
    }

    /**
     * In an untyped map Gson decodes JSON numbers as Double, hence the casts and intValue(), which
     * turns 42.0 into 42. All eight numeric keys must be present: a missing one yields null and
     * the unboxing throws NullPointerException, and a non-numeric value throws ClassCastException.
     */
    public static VideoLike createVideoLikeFromJSONNode(LinkedTreeMap<String, Object> jsonNode) throws Throwable{
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        String likeID = (String)jsonNode.get("likeID");
        String strDate = (String)jsonNode.get("addedDate");
        int movieID = ((Double) jsonNode.get("movieID")).intValue();
        int seriesID = ((Double) jsonNode.get("seriesID")).intValue();
        int seasonID = ((Double) jsonNode.get("seasonID")).intValue();
        int episodeID = ((Double) jsonNode.get("episodeID")).intValue();
        int songID = ((Double) jsonNode.get("songID")).intValue();
        int albumID = ((Double) jsonNode.get("albumID")).intValue();
        int bandID = ((Double) jsonNode.get("bandID")).intValue();
        int artistID = ((Double) jsonNode.get("artistID")).intValue();

        VideoLike newVideoLike = new VideoLike();
        // parse throws ParseException unless addedDate matches dd-MM-yyyy HH:mm:ss. The text is
        // read in the device's default time zone, and the resulting epoch milliseconds are stored.
        long epochMillis = sdf.parse(strDate).getTime();
        newVideoLike.setAddedDate(epochMillis);
        newVideoLike.setEpisodeID(episodeID);
        newVideoLike.setLikeID(likeID);
        newVideoLike.setMovieID(movieID);
        newVideoLike.setSeasonID(seasonID);
        newVideoLike.setSeriesID(seriesID);
        newVideoLike.setSongID(songID);
        newVideoLike.setAlbumID(albumID);
        newVideoLike.setBandID(bandID);
        newVideoLike.setArtistID(artistID);

        return newVideoLike;
    }
}
