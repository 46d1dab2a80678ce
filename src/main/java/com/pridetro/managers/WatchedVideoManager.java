/*
 * Stores watch-progress records (WatchedVideo) in the default Realm database, reads them back, and
 * converts them to and from a JSON list for syncing. Each method opens its own Realm instance in
 * try-with-resources, so the instance is closed when the method returns. For that reason every
 * read hands back detached copies made by copyFromRealm. A record counts as a movie when movieID
 * is positive and as an episode when episodeID is positive. getWatchedVideosForSync writes the
 * same key names and date pattern that createWatchedVideoFromJSONNode reads back.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.WatchedVideo;
import com.pridetro.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WatchedVideoManager {

    private Context ctx = null;

    public WatchedVideoManager(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Writes the whole list in one transaction, so either every record is stored or none is;
     * insertOrUpdate replaces an existing object that has the same primary key.
     */
    public void saveWatchedVideoRecord(final List<WatchedVideo> watchedVideos) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(watchedVideos);
                LogUtil.d("Movies.WatchedVideoManager.saveWatchedVideoRecord", "Saved watched video record");
            });
        }
    }

    /**
     * Returns the first record whose movieID matches, or null when there is none.
     */
    public WatchedVideo getWatchRecordForMovie(int movieID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final WatchedVideo watchedVideo = realm.where(WatchedVideo.class)
                    .equalTo("movieID", movieID)
                    .findFirst();
            if (watchedVideo != null) {
                // The copy is needed because the managed object becomes invalid once the try block
                // closes the Realm instance.
                return realm.copyFromRealm(watchedVideo);
            }
            return null;
        }
    }

    public WatchedVideo getWatchRecordForEpisode(int episodeID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final WatchedVideo watchedVideo = realm.where(WatchedVideo.class)
                    .equalTo("episodeID", episodeID)
                    .findFirst();
            if (watchedVideo != null) {
                return realm.copyFromRealm(watchedVideo);
            }
            return null;
        }
    }

    /**
     * Movie rows are those with movieID > 0. When inProgressOnly is true, only rows with
     * watchCompleted false are kept. The newest watchtimeStamp comes first.
     */
    public List<WatchedVideo> getWatchedMovieVideos(boolean inProgressOnly) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<WatchedVideo> query = realm.where(WatchedVideo.class)
                    .greaterThan("movieID", 0);

            final RealmResults<WatchedVideo> results;
            if (inProgressOnly) {
                results = query.equalTo("watchCompleted", false)
                        .sort("watchtimeStamp", Sort.DESCENDING)
                        .findAll();
            } else {
                results = query.sort("watchtimeStamp", Sort.DESCENDING)
                        .findAll();
            }

            return realm.copyFromRealm(results);
        }
    }

    /**
     * Same as getWatchedMovieVideos, but selects rows with episodeID > 0.
     */
    public List<WatchedVideo> getWatchedEpisodeVideos(boolean inProgressOnly) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<WatchedVideo> query = realm.where(WatchedVideo.class)
                    .greaterThan("episodeID", 0);

            final RealmResults<WatchedVideo> results;
            if (inProgressOnly) {
                results = query.equalTo("watchCompleted", false)
                        .sort("watchtimeStamp", Sort.DESCENDING)
                        .findAll();
            } else {
                results = query.sort("watchtimeStamp", Sort.DESCENDING)
                        .findAll();
            }

            return realm.copyFromRealm(results);
        }
    }

    /**
     * Returns both movie and episode records, newest first.
     */
    public List<WatchedVideo> getWatchedVideos() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<WatchedVideo> query = realm.where(WatchedVideo.class);
            // Sorting the RealmResults after findAll gives the same order as sorting in the query.
            final RealmResults<WatchedVideo> results = query.findAll()
                    .sort("watchtimeStamp", Sort.DESCENDING);

            return realm.copyFromRealm(results);
        }
    }

    /**
     * Looks up a record by its string watchID and returns a detached copy, or null.
     */
    public WatchedVideo getWatchedVideoByID(final String watchID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final WatchedVideo watchedVideo = realm.where(WatchedVideo.class)
                    .equalTo("watchID", watchID)
                    .findFirst();
            return watchedVideo != null ? realm.copyFromRealm(watchedVideo) : null;
        }
    }

    public List<WatchedVideo> getLast5WatchedMovies() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<WatchedVideo> query = realm.where(WatchedVideo.class)
                    .greaterThan("movieID", 0);

            // Sorting before limit(5) keeps the five newest rows. When fewer exist, the list is
            // shorter.
            final RealmResults<WatchedVideo> results = query.sort("watchtimeStamp", Sort.DESCENDING)
                    .limit(5)
                    .findAll();

            return realm.copyFromRealm(results);
        }
    }

    public List<WatchedVideo> getLast5WatchedEpisodes() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<WatchedVideo> query = realm.where(WatchedVideo.class)
                    .greaterThan("episodeID", 0);

            final RealmResults<WatchedVideo> results = query.sort("watchtimeStamp", Sort.DESCENDING)
                    .limit(5)
                    .findAll();

            return realm.copyFromRealm(results);
        }
    }

    /**
     * An unknown watchID deletes nothing, but the debug line is still logged.
     */
    public void deleteWatchedVideoRecord(final String watchID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                WatchedVideo watchedVideo = r.where(WatchedVideo.class)
                        .equalTo("watchID", watchID)
                        .findFirst();
                if (watchedVideo != null) {
                    watchedVideo.deleteFromRealm();
                }
                LogUtil.d("Movies.WatchedVideoManager.deleteWatchedVideoRecord", "Deleted watched video record with id: " + watchID);
            });
        }
    }

    /**
     * Builds a JSON array of maps, one per stored record, in the newest-first order of
     * getWatchedVideos.
     */
    public String getWatchedVideosForSync() {
        final List<WatchedVideo> watchedVideos = getWatchedVideos();
        // An empty store yields null rather than "[]", so callers must check for null.
        if (watchedVideos == null || watchedVideos.size() == 0) {
            return null;
        }

        List<HashMap<String, Object>> watchedVideoRecords = new ArrayList<>(watchedVideos.size());

        String watchID;
        int movieID;
        int seriesID;
        int seasonID;
        int episodeID;
        long videoDuration;
        long watchPosition;
        int watchCompleted;
        String watchtimeStamp;

        // This is the pattern createWatchedVideoFromJSONNode parses, and both sides use the
        // default time zone. Milliseconds are dropped: a time of 12:30:45.678 is written as
        // 12:30:45 and reads back as 12:30:45.000.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        for (WatchedVideo watchedVideo : watchedVideos) {
            watchID = watchedVideo.getWatchID();
            watchtimeStamp = dateFormat.format(watchedVideo.getWatchtimeStamp());
            movieID = watchedVideo.getMovieID();
            seriesID = watchedVideo.getSeriesID();
            seasonID = watchedVideo.getSeasonID();
            episodeID = watchedVideo.getEpisodeID();
            videoDuration = watchedVideo.getVideoDuration();
            watchPosition = watchedVideo.getWatchPosition();
            // The boolean is sent as 1 or 0. The reader treats only 1 as completed.
            watchCompleted = watchedVideo.isWatchCompleted() ? 1 : 0;

            HashMap<String, Object> watchedVideoMap = new HashMap<>();
            watchedVideoMap.put("watchID", watchID);
            watchedVideoMap.put("watchTimestamp", watchtimeStamp);
            // A movie writes only movieID. Any other record writes the series, season and episode
            // keys, even when all three are 0. The reader turns absent id keys into 0.
            if (movieID > 0) {
                watchedVideoMap.put("movieID", movieID);
            } else {
                watchedVideoMap.put("seriesID", seriesID);
                watchedVideoMap.put("seasonID", seasonID);
                watchedVideoMap.put("episodeID", episodeID);
            }
            watchedVideoMap.put("videoDuration", videoDuration);
            watchedVideoMap.put("watchPosition", watchPosition);
            watchedVideoMap.put("watchCompleted", watchCompleted);
            watchedVideoRecords.add(watchedVideoMap);
        }

        // serializeNulls keeps a null watchID or other null value as an explicit JSON null instead
        // of dropping the key.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(watchedVideoRecords);

        return json;
    }

    /**
     * Gson parses untyped JSON numbers as Double, so each number is cast to Double and truncated.
     * A missing movieID, seriesID, seasonID or episodeID reads as 0; any other numeric key must be
     * present, because a missing one unboxes null and throws. A
     * timestamp not in "dd-MM-yyyy HH:mm:ss" form throws ParseException to the caller.
     */
    public static WatchedVideo createWatchedVideoFromJSONNode(LinkedTreeMap<String, Object> node) throws Throwable {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        String watchID = (String) node.get("watchID");
        String watchtimeStamp = (String) node.get("watchTimestamp");
        int movieID = node.get("movieID") == null ? 0 : ((Double) node.get("movieID")).intValue();
        int seriesID = node.get("seriesID") == null ? 0 : ((Double) node.get("seriesID")).intValue();
        int seasonID = node.get("seasonID") == null ? 0 : ((Double) node.get("seasonID")).intValue();
        int episodeID = node.get("episodeID") == null ? 0 : ((Double) node.get("episodeID")).intValue();
        long videoDuration = ((Double) node.get("videoDuration")).longValue();
        long watchPosition = ((Double) node.get("watchPosition")).longValue();
        // Only exactly 1 becomes true below. For example, 1.0 gives true, while 0.0 or 2.0 give
        // false.
        int watchCompleted = ((Double) node.get("watchCompleted")).intValue();

        // The result is unmanaged and is not stored until it is passed to something like
        // saveWatchedVideoRecord.
        WatchedVideo video = new WatchedVideo();
        video.setEpisodeID(episodeID);
        video.setMovieID(movieID);
        video.setSeasonID(seasonID);
        video.setSeriesID(seriesID);
        video.setVideoDuration(videoDuration);
        video.setWatchCompleted(watchCompleted == 1);
        video.setWatchID(watchID);
        video.setWatchPosition(watchPosition);
        final Date _date = dateFormat.parse(watchtimeStamp);
        video.setWatchtimeStamp(_date.getTime());

        return video;
    }

}
