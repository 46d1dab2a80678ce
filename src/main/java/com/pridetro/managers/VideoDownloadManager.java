/*
 * Tracks offline downloads of movies, episodes and songs as VideoDownload rows in the default
 * Realm, and keeps them in step with the download manager, local broadcasts, notifications and
 * analytics. addVideoDownload adds a row. The matching set-completed call marks it completed when
 * both the ID and the decoded URI match. The remove methods delete it after first removing the
 * download keyed "MOV-", "EPI-" or "SONG-" plus the ID. Methods that return rows open a
 * short-lived Realm and hand back detached copies. Completion broadcasts reuse the same prefixed
 * key as their action.
 */
package com.pridetro.managers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridetro.entities.VideoDownload;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class VideoDownloadManager {

    /**
     * Used to reach the download manager, the broadcast manager, the notification service and
     * analytics, so it must be non-null before any remove or set-completed call.
     */
    private Context ctx = null;

    public VideoDownloadManager(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * findFirst returns null when nothing matches, and this keeps that null instead of passing it
     * to copyFromRealm.
     */
    private static VideoDownload copyOrNull(Realm realm, VideoDownload download) {
        return download == null ? null : realm.copyFromRealm(download);
    }

    public VideoDownload getDownloadedVideoByID(String downloadID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            VideoDownload download = realm.where(VideoDownload.class)
                    .equalTo("downloadID", downloadID).findFirst();

            return copyOrNull(realm, download);
        }
    }

    public void addVideoDownload(VideoDownload download) {
        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                // The row is stored as given; its completed flag is set later by the matching
                // set-completed method.
                realm1.insert(download);
                LogUtil.d("Movies.VideoDownloadManager.addVideoDownload", "Added video download");
            });

        }
    }

    public void removeDownloadForMovie(int movieID) {
        // The download is removed before the row, under the key "MOV-" plus the ID (for example
        // "MOV-42" for movie 42), the same string used as the completion broadcast action.
        MovieUtility.defaultDownLoadManager(ctx).removeDownload("MOV-" + movieID);

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm12 -> {
                VideoDownload oldDownload = realm12.where(VideoDownload.class)
                        .equalTo("movieID", movieID).findFirst();
                // A missing row is tolerated, so the download removal and analytics still happen
                // for a movie that was never stored.
                if (oldDownload != null) {
                    oldDownload.deleteFromRealm();
                }
                LogUtil.d("Movies.VideoDownloadManager.removeDownloadForMovie", "Removed download for movie: " + movieID);
            });

        }

        // Analytics is logged after the transaction closes, whether or not a row was found.
        AnalyticsUtility.getInstance(ctx).logRemoveMovieDownload(movieID);
    }

    public void removeDownloadForEpisode(int episodeID) {
        // Episodes use the "EPI-" prefix, so episode 42 and movie 42 never share a download key.
        MovieUtility.defaultDownLoadManager(ctx).removeDownload("EPI-" + episodeID);

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                VideoDownload oldDownload = realm1.where(VideoDownload.class)
                        .equalTo("episodeID", episodeID).findFirst();
                if (oldDownload != null) {
                    oldDownload.deleteFromRealm();
                }

                LogUtil.d("Movies.VideoDownloadManager.removeDownloadForEpisode", "Removed download for episode: " + episodeID);
            });

        }

        AnalyticsUtility.getInstance(ctx).logRemoveEpisodeDownload(episodeID);
    }

    public void setMovieDownloadCompleted(int movieID, byte[] data) {
        // The payload bytes are decoded as UTF-8 into the URI that the row must also match; a row
        // for the same movie with a different URI stays incomplete.
        String uri = new String(data, StandardCharsets.UTF_8);

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                RealmQuery<VideoDownload> query = realm1.where(VideoDownload.class)
                        .equalTo("movieID", movieID).equalTo("uri", uri);
                // With no match, nothing is changed, broadcast or cancelled.
                if (query.count() > 0) {
                    VideoDownload download = query.findFirst();
                    download.setCompleted(true);

                    LogUtil.d("Movies.VideoDownloadManager.setMovieDownloadCompleted", "Set download completed for movie id: " + movieID);

                    // Notify local listeners that the download completed
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ctx);
                    // Listeners register for the action "MOV-" plus the ID and receive a boolean
                    // extra "complete" set to true; the broadcast is sent inside the transaction,
                    // before the completed flag is committed.
                    String messageKey = "MOV-" + movieID;
                    Intent localIntent = new Intent(messageKey).putExtra("complete", true);
                    localBroadcastManager.sendBroadcast(localIntent);

                    // Cancel the notification
                    NotificationManager mNotifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Android matches notifications on both tag and id, so this cancels only the
                    // one with tag "MOV" and this movie's ID.
                    mNotifyMgr.cancel("MOV", movieID);
                }
            });

        }

        // Logged even when no row matched the ID and URI.
        AnalyticsUtility.getInstance(ctx).logMovieDownload(movieID);
    }

    public void setEpisodeDownloadCompleted(int episodeID, byte[] data) {
        String uri = new String(data, StandardCharsets.UTF_8);

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                RealmQuery<VideoDownload> query = realm1.where(VideoDownload.class)
                        .equalTo("episodeID", episodeID).equalTo("uri", uri);
                if (query.count() > 0) {
                    VideoDownload download = query.findFirst();
                    download.setCompleted(true);

                    LogUtil.d("Movies.VideoDownloadManager.setEpisodeDownloadCompleted", "Set download completed for episode id: " + episodeID);

                    // Notify local listeners that the download completed
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ctx);
                    // Same flow as for movies, with the "EPI-" action and the "EPI" notification
                    // tag.
                    String messageKey = "EPI-" + episodeID;
                    Intent localIntent = new Intent(messageKey).putExtra("complete", true);
                    localBroadcastManager.sendBroadcast(localIntent);

                    // Cancel the notification
                    NotificationManager mNotifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotifyMgr.cancel("EPI", episodeID);
                }
            });

        }

        AnalyticsUtility.getInstance(ctx).logEpisodeDownload(episodeID);
    }

    /**
     * Reads only the first row for the movie, whatever its URI, and reports that row's completed
     * flag; no row gives false.
     */
    public boolean isProgressiveMovieTrackCached(int movieID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<VideoDownload> query = realm.where(VideoDownload.class)
                    .equalTo("movieID", movieID);

            if (query.count() > 0) {
                VideoDownload cachedMovie = query.findFirst();
                return cachedMovie.isCompleted();
            } else {
                return false;
            }
        }
    }

    public boolean isProgressiveEpisodeTrackCached(int episodeID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<VideoDownload> query = realm.where(VideoDownload.class)
                    .equalTo("episodeID", episodeID);

            if (query.count() > 0) {
                VideoDownload cachedEpisode = query.findFirst();
                return cachedEpisode.isCompleted();
            } else {
                return false;
            }
        }
    }

    /**
     * Rows with movieID 0 or below are left out, as are downloads not yet completed.
     */
    public List<VideoDownload> getDownloadedMovies() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoDownload.class)
                    .greaterThan("movieID", 0)
                    .equalTo("completed", true)
                    .findAll());
        }
    }

    public List<VideoDownload> getDownloadedEpisodes() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoDownload.class)
                    .greaterThan("episodeID", 0)
                    .equalTo("completed", true)
                    .findAll());
        }
    }

    /**
     * Unlike isProgressiveMovieTrackCached, the completed filter is applied before findFirst, so
     * this finds a completed row even if an incomplete row for the same movie comes first.
     */
    public VideoDownload getVideoDownloadForMovie(int movieID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return copyOrNull(realm, realm.where(VideoDownload.class)
                    .equalTo("movieID", movieID)
                    .equalTo("completed", true)
                    .findFirst());
        }
    }

    public VideoDownload getVideoDownloadForEpisode(int episodeID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return copyOrNull(realm, realm.where(VideoDownload.class)
                    .equalTo("episodeID", episodeID)
                    .equalTo("completed", true)
                    .findFirst());
        }
    }

    public void removeDownloadForSong(int songID) {
        // Songs use the "SONG-" key, in the same order as movies and episodes: the download is
        // removed first, then the row.
        MovieUtility.defaultDownLoadManager(ctx).removeDownload("SONG-" + songID);

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm12 -> {
                VideoDownload download = realm12.where(VideoDownload.class)
                        .equalTo("songID", songID).findFirst();
                if (download != null) {
                    download.deleteFromRealm();
                }
                LogUtil.d("Movies.VideoDownloadManager.removeDownloadForSong", "Removed download for song: " + songID);
            });

        }

        AnalyticsUtility.getInstance(ctx).logRemoveSongDownload(songID);
    }

    /**
     * Follows the movie flow with the "SONG-" broadcast action and the "SONG" notification tag;
     * analytics is logged even when nothing matched.
     */
    public void setSongDownloadCompleted(int songID, byte[] data) {
        String uri = new String(data, StandardCharsets.UTF_8);

        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                RealmQuery<VideoDownload> query = realm1.where(VideoDownload.class)
                        .equalTo("songID", songID).equalTo("uri", uri);
                if (query.count() > 0) {
                    VideoDownload download = query.findFirst();
                    download.setCompleted(true);

                    LogUtil.d("Movies.VideoDownloadManager.setSongDownloadCompleted", "Set download completed for song id: " + songID);

                    // Notify local listeners that the download completed
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ctx);
                    String messageKey = "SONG-" + songID;
                    Intent localIntent = new Intent(messageKey).putExtra("complete", true);
                    localBroadcastManager.sendBroadcast(localIntent);

                    // Cancel the notification
                    NotificationManager mNotifyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotifyMgr.cancel("SONG", songID);
                }
            });

        }

        AnalyticsUtility.getInstance(ctx).logSongDownload(songID);
    }

    /**
     * Like the movie and episode checks, this reads only the first row for the song.
     */
    public boolean isSongCached(int songID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<VideoDownload> query = realm.where(VideoDownload.class)
                    .equalTo("songID", songID);

            if (query.count() > 0) {
                VideoDownload song = query.findFirst();
                return song.isCompleted();
            } else {
                return false;
            }
        }
    }

    /**
     * Same filter as getDownloadedMovies, applied to songID.
     */
    public List<VideoDownload> getDownloadedSongs() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(VideoDownload.class)
                    .greaterThan("songID", 0)
                    .equalTo("completed", true)
                    .findAll());
        }
    }

    /**
     * Returns null unless a completed row exists for the song.
     */
    public VideoDownload getDownloadForSong(int songID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return copyOrNull(realm, realm.where(VideoDownload.class)
                    .equalTo("songID", songID)
                    .equalTo("completed", true)
                    .findFirst());
        }
    }
}
