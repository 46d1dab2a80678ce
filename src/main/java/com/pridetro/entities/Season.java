/*
 * Describes a season persisted in Realm: a unique season ID, the ID of the series it belongs to, a
 * required name and its list of episodes. The constructor leaves all of these zero or null until
 * the setters fill them.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class Season extends RealmObject implements Serializable {
    private static final long serialVersionUID = -5053412027858389385L;

    @PrimaryKey
    private int seasonID;
    /**
     * A plain int rather than a link to a series object, so the owning series has to be looked up
     * by this ID.
     */
    private int seriesID;
    /**
     * Realm refuses to save a season while this is null, which is how the constructor leaves it.
     */
    @Required
    private String seasonName;
    /**
     * Null until setEpisodes supplies a list.
     */
    private RealmList<Episode> episodes;

    public Season() {
        seasonID = 0;
        seriesID = 0;
        seasonName = null;
        episodes = null;
    }

    public int getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(int seasonID) {
        this.seasonID = seasonID;
    }

    public int getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(int seriesID) {
        this.seriesID = seriesID;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public RealmList<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(RealmList<Episode> episodes) {
        this.episodes = episodes;
    }
}
