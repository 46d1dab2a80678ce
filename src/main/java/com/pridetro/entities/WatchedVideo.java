/*
 * Records viewing progress for one movie or episode as a Realm row keyed by a string ID, with a
 * timestamp, the content numbers, the video length, the playback position and a completion flag.
 * The no-argument constructor zeroes everything, values then arrive through the setters, and
 * toHashMap flattens a record into a key/value map, turning the timestamp into text and the flag
 * into a number.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class WatchedVideo extends RealmObject implements Serializable {

    /**
     * Pins the serialization version of this Serializable class so its serialized form keeps a
     * fixed identity.
     */
    private static final long serialVersionUID = -1031795265838822241L;

    /**
     * Must be set to a non-null, unique value before insertion, because the key is both primary
     * and required.
     */
    @PrimaryKey
    @Required
    private String watchID;

    private long watchtimeStamp;

    private int movieID;

    private int seriesID;

    private int seasonID;

    private int episodeID;

    private long videoDuration;

    private long watchPosition;

    private boolean watchCompleted;

    public WatchedVideo() {
        this.watchID = null;
        this.watchtimeStamp = 0;
        this.movieID = 0;
        this.seriesID = 0;
        this.seasonID = 0;
        this.episodeID = 0;
        this.videoDuration = 0;
        this.watchPosition = 0;
        this.watchCompleted = false;
    }

    public String getWatchID() {
        return watchID;
    }

    public void setWatchID(String watchID) {
        this.watchID = watchID;
    }

    public long getWatchtimeStamp() {
        return watchtimeStamp;
    }

    public void setWatchtimeStamp(long watchtimeStamp) {
        this.watchtimeStamp = watchtimeStamp;
    }

    public int getMovieID() {
        return movieID;
    }

    public void setMovieID(int movieID) {
        this.movieID = movieID;
    }

    public int getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(int seriesID) {
        this.seriesID = seriesID;
    }

    public int getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(int seasonID) {
        this.seasonID = seasonID;
    }

    public int getEpisodeID() {
        return episodeID;
    }

    public void setEpisodeID(int episodeID) {
        this.episodeID = episodeID;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getWatchPosition() {
        return watchPosition;
    }

    public void setWatchPosition(long watchPosition) {
        this.watchPosition = watchPosition;
    }

    public boolean isWatchCompleted() {
        return watchCompleted;
    }

    public void setWatchCompleted(boolean watchCompleted) {
        this.watchCompleted = watchCompleted;
    }

    /**
     * Builds a new map on each call, with keys spelled like the fields. SimpleDateFormat reads the
     * long timestamp as milliseconds since the epoch and prints it in the device's default time
     * zone, so 0 in UTC gives "01-01-1970 00:00:00". watchCompleted becomes 1 for true and 0 for
     * false.
     */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> item = new HashMap<>();
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        item.put("watchID", watchID);
        item.put("watchtimeStamp", sdfDate.format(watchtimeStamp));
        item.put("movieID", movieID);
        item.put("seriesID", seriesID);
        item.put("seasonID", seasonID);
        item.put("videoDuration", videoDuration);
        item.put("watchPosition", watchPosition);
        item.put("episodeID", episodeID);
        item.put("watchCompleted", watchCompleted ? 1 : 0);

        return item;
    }
}
