/*
 * Defines the locally stored record of a TV series, kept by Realm, along with a helper that shares
 * it as text. The record holds the series' descriptive metadata and its genre IDs as plain
 * integers. Its seasons are links to Season objects, and its thumbnail is stored as raw bytes
 * inside the record. The constructor sets every field to a default value before any setter runs.
 * createShareIntent reads only the name and ID, plus a configured share URL, to build a system
 * chooser for sending a plain-text message.
 */
package com.pridetro.entities;

import android.content.Intent;

import com.pridetro.MoviesApplication;
import com.pridetro.util.MovieUtility;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;
import java.util.Locale;

/**
 * Realm model: seriesID is the primary key, so each ID maps to at most one stored Series and a
 * second object with the same ID replaces or conflicts with the first.
 */
public class Series extends RealmObject implements Serializable {
    @PrimaryKey
    private int seriesID;
    private int categoryID;
    /**
     * Realm rejects a null value here on save, yet the constructor leaves it null, so a name must
     * be set before the object is written. The index speeds up queries that filter on the name.
     */
    @Required
    @Index
    private String seriesName;
    private String seriesPlot;
    private int seriesContentRating;
    private long seriesStartDate;
    private long seriesEndDate;
    private int totalEpisodes;
    private String seriesStarCast;
    private String seriesDirector;
    private String imdbLink;
    private String seriesTags;
    /**
     * Rating and vote count are kept as text rather than numbers and default to an empty string.
     */
    private String imdbRating;
    private String imdbVotes;
    private String seriesFranchise;
    private String seriesRecognition;
    private int likes;
    /**
     * Image bytes live inside the record itself. The default is null, so readers must handle a
     * missing thumbnail.
     */
    private byte[] thumbnail;
    /**
     * Genres are stored as bare integer IDs, not links. The list is null until set, so check for
     * null before iterating.
     */
    private RealmList<Integer> genres;
    private RealmList<Season> seasons;
    private int ranking;
    private float avgRating;
    private int ratingCount;

    /**
     * Strings default to an empty string except seriesName, while the byte array and both lists
     * default to null. Numbers default to zero.
     */
    public Series() {
        setSeriesID(0);
        setCategoryID(0);
        setSeriesName(null);
        setSeriesPlot("");
        setSeriesContentRating(0);
        setSeriesStartDate(0L);
        setSeriesEndDate(0L);
        setTotalEpisodes(0);
        setSeriesStarCast("");
        setSeriesDirector("");
        setImdbLink("");
        setSeriesTags("");
        setImdbRating("");
        setImdbVotes("");
        setSeriesFranchise("");
        setSeriesRecognition("");
        setLikes(0);
        setThumbnail(null);
        setGenres(null);
        setSeasons(null);
        setRanking(0);
        setAvgRating(0.0f);
        setRatingCount(0);
    }

    public int getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(int seriesID) {
        this.seriesID = seriesID;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesPlot() {
        return seriesPlot;
    }

    public void setSeriesPlot(String seriesPlot) {
        this.seriesPlot = seriesPlot;
    }

    public int getSeriesContentRating() {
        return seriesContentRating;
    }

    public void setSeriesContentRating(int seriesContentRating) {
        this.seriesContentRating = seriesContentRating;
    }

    public long getSeriesStartDate() {
        return seriesStartDate;
    }

    public void setSeriesStartDate(long seriesStartDate) {
        this.seriesStartDate = seriesStartDate;
    }

    public long getSeriesEndDate() {
        return seriesEndDate;
    }

    public void setSeriesEndDate(long seriesEndDate) {
        this.seriesEndDate = seriesEndDate;
    }

    public int getTotalEpisodes() {
        return totalEpisodes;
    }

    public void setTotalEpisodes(int totalEpisodes) {
        this.totalEpisodes = totalEpisodes;
    }

    public String getSeriesStarCast() {
        return seriesStarCast;
    }

    public void setSeriesStarCast(String seriesStarCast) {
        this.seriesStarCast = seriesStarCast;
    }

    public String getSeriesDirector() {
        return seriesDirector;
    }

    public void setSeriesDirector(String seriesDirector) {
        this.seriesDirector = seriesDirector;
    }

    public String getImdbLink() {
        return imdbLink;
    }

    public void setImdbLink(String imdbLink) {
        this.imdbLink = imdbLink;
    }

    public String getSeriesTags() {
        return seriesTags;
    }

    public void setSeriesTags(String seriesTags) {
        this.seriesTags = seriesTags;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    public String getImdbVotes() {
        return imdbVotes;
    }

    public void setImdbVotes(String imdbVotes) {
        this.imdbVotes = imdbVotes;
    }

    public String getSeriesFranchise() {
        return seriesFranchise;
    }

    public void setSeriesFranchise(String seriesFranchise) {
        this.seriesFranchise = seriesFranchise;
    }

    public String getSeriesRecognition() {
        return seriesRecognition;
    }

    public void setSeriesRecognition(String seriesRecognition) {
        this.seriesRecognition = seriesRecognition;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }


    public RealmList<Integer> getGenres() {
        return genres;
    }

    public void setGenres(RealmList<Integer> genres) {
        this.genres = genres;
    }

    public RealmList<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(RealmList<Season> seasons) {
        this.seasons = seasons;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public float getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Intent createShareIntent() {
        MoviesApplication.getInstance().getAppSession().getPhpDomain();
        // Locale.US keeps %d rendered as ASCII digits whatever the device locale, so the link
        // stays valid.
        String message = String.format(Locale.US, "Watch series %s on FzStudios app at %s/series/%d", getSeriesName(),
                MovieUtility.getStringConfig("SHARE_URL"), getSeriesID());

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        shareIntent.setType("text/plain");

        // A null chooser title means the system shows its default chooser heading.
        return Intent.createChooser(shareIntent, null);
    }
}
