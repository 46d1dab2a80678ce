/*
 * Persists one "watch later" item as a Realm row keyed by a string ID, holding when it was added,
 * the movie or series, season and episode numbers it points to, and a free-text comment. The
 * no-argument constructor, which Realm needs, leaves every field null or zero, and callers fill
 * the object through the setters before storing it.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class WatchLaterEntry extends RealmObject implements Serializable {

    /**
     * The key is both primary and required, so it must be set to a non-null value that no other
     * stored entry uses before the object is inserted.
     */
    @PrimaryKey
    @Required
    private String watchLaterEntryID;

    private long addedDate;

    private int movieID;

    private int seriesID;

    private int seasonID;

    private int episodeID;

    private String watchComments;

    public WatchLaterEntry() {
        this.watchLaterEntryID = null;
        this.addedDate = 0;
        this.movieID = 0;
        this.seriesID = 0;
        this.seasonID = 0;
        this.episodeID = 0;
        this.watchComments = null;
    }

    public String getWatchLaterEntryID() {
        return watchLaterEntryID;
    }

    public void setWatchLaterEntryID(String watchlaterEntryID) {
        this.watchLaterEntryID = watchlaterEntryID;
    }

    public long getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(long addedDate) {
        this.addedDate = addedDate;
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

    public String getWatchComments() {
        return watchComments;
    }

    public void setWatchComments(String watchComments) {
        this.watchComments = watchComments;
    }
}
