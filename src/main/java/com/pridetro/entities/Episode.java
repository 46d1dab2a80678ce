/*
 * Stores one episode's metadata, playback sources and rating figures as a Realm object keyed by
 * episodeID, with series, season and episode number kept as plain ints. Most members are plain
 * accessors, and two methods add behaviour. getHighestResolution copies the attached VideoFile
 * list and picks the entry with the greatest video height, throwing when there is none.
 * createShareIntent builds a text share message from the title, a configured share URL and the id,
 * and wraps it in an Android chooser.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Episode extends RealmObject implements Serializable {

    /**
     * A fixed id keeps Java serialization compatible while the field layout stays compatible.
     */
    private static final long serialVersionUID = -7111870803444531027L;
    //Primary Key
    @PrimaryKey
    private int episodeID;
    /**
     * Parent series and season are held as raw ids, not Realm links, so no relation is enforced
     * here.
     */
    private int seriesID;
    private int seasonID;
    private int episodeNumber;
    //Epoch time
    private long episodeDate;

    //Index
    @Index
    @Required
    private String episodeTitle;

    @Required
    private String episodePlot;
    private int episodeRuntime;

    @Required
    private String episodeStarCast;

    @Required
    private String episodeDirector;
    /**
     * Rating here is free text, separate from the numeric avgRating and ratingCount below.
     */
    private String episodeRating;
    private int likes;
    /**
     * The getter and setter pass the same array reference in and out, with no copy.
     */
    private byte[] thumbnail;

    /**
     * getHighestResolution reads this list; directLinks holds separately downloadable files.
     */
    private RealmList<VideoFile> files;

    private RealmList<DirectDownload> directLinks;
    private int streamingType;
    private String directURL;
    private String hlsURL;
    private String dashURL;

    private String smoothStreamingURL;
    @Required
    private String videoPath;

    private float avgRating;
    private int ratingCount;

    public Episode() {
        this.setEpisodeID(0);
        this.setSeriesID(0);
        this.setSeasonID(0);
        this.setEpisodeNumber(0);
        this.setEpisodeDate(0L);
        this.setEpisodeTitle(null);
        this.setEpisodePlot(null);
        this.setEpisodeRuntime(0);
        this.setEpisodeStarCast(null);
        this.setEpisodeDirector(null);
        this.setEpisodeRating(null);
        this.setLikes(0);
        this.setThumbnail(null);
        this.setFiles(null);
        this.setDirectLinks(null);
        this.setStreamingType(1);
        this.setDirectURL(null);
        this.setHlsURL(null);
        this.setDashURL(null);
        this.setSmoothStreamingURL(null);
        this.setVideoPath(null);
        this.setAvgRating(0);
        this.setRatingCount(0);
    }

    public int getEpisodeID() {
        return episodeID;
    }

    public void setEpisodeID(int episodeID) {
        this.episodeID = episodeID;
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

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public long getEpisodeDate() {
        return episodeDate;
    }

    public void setEpisodeDate(long episodeDate) {
        this.episodeDate = episodeDate;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public String getEpisodePlot() {
        return episodePlot;
    }

    public void setEpisodePlot(String episodePlot) {
        this.episodePlot = episodePlot;
    }

    public int getEpisodeRuntime() {
        return episodeRuntime;
    }

    public void setEpisodeRuntime(int episodeRuntime) {
        this.episodeRuntime = episodeRuntime;
    }

    public String getEpisodeStarCast() {
        return episodeStarCast;
    }

    public void setEpisodeStarCast(String episodeStarCast) {
        this.episodeStarCast = episodeStarCast;
    }

    public String getEpisodeDirector() {
        return episodeDirector;
    }

    public void setEpisodeDirector(String episodeDirector) {
        this.episodeDirector = episodeDirector;
    }

    public String getEpisodeRating() {
        return episodeRating;
    }

    public void setEpisodeRating(String episodeRating) {
        this.episodeRating = episodeRating;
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

    public RealmList<VideoFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<VideoFile> files) {
        this.files = files;
    }

    public RealmList<DirectDownload> getDirectLinks() {
        return directLinks;
    }

    public void setDirectLinks(RealmList<DirectDownload> directLinks) {
        this.directLinks = directLinks;
    }

    public int getStreamingType() {
        return streamingType;
    }

    public void setStreamingType(int streamingType) {
        this.streamingType = streamingType;
    }

    public String getDirectURL() {
        return directURL;
    }

    public void setDirectURL(String directURL) {
        this.directURL = directURL;
    }

    public String getHlsURL() {
        return hlsURL;
    }

    public void setHlsURL(String hlsURL) {
        this.hlsURL = hlsURL;
    }

    public String getDashURL() {
        return dashURL;
    }

    public void setDashURL(String dashURL) {
        this.dashURL = dashURL;
    }

    public String getSmoothStreamingURL() {
        return smoothStreamingURL;
    }

    public void setSmoothStreamingURL(String smoothStreamingURL) {
        this.smoothStreamingURL = smoothStreamingURL;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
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

    /**
     * A null or empty files list throws a RuntimeException, so a caller that needs a fallback must
     * check getFiles first.
     */
    public VideoFile getHighestResolution() {
        if (this.getFiles() == null || this.getFiles().size() == 0) {
            throw new RuntimeException("Video has no resolutions");
        } else {
            // Sorting a copy leaves the stored RealmList order untouched.
            List<VideoFile> resolutions = new ArrayList<>(this.getFiles());
            // Heights are sorted ascending and the list is then reversed, so the tallest file
            // comes first. Heights 480, 1080, 720 sort to 480, 720, 1080, reverse to 1080, 720,
            // 480, and the 1080 file is returned. The sort is stable, so with two equal heights A
            // then B, the reverse puts B first and B is returned.
            Collections.sort(resolutions, (videoFile, t1) -> Integer.compare(videoFile.getVideoHeight(), t1.getVideoHeight()));
            Collections.reverse(resolutions);
            return resolutions.get(0);
        }
    }

    /**
     * Returns a chooser Intent for plain-text sharing without starting it, so the caller must
     * launch it.
     */
    public Intent createShareIntent() {
            MoviesApplication.getInstance().getAppSession().getPhpDomain();
            // The base link comes from string config under SHARE_URL and is inserted as-is before
            // /episode/.
            String shareURL = MovieUtility.getStringConfig("SHARE_URL");
            // Locale.US keeps the %d id in ASCII digits whatever the device locale. For title
            // Pilot, id 42 and share URL S, the text ends with "Pilot on … at S/episode/42".
            String shareText = String.format(Locale.US, "Watch episode %s on Cinemora app at %s/episode/%d", episodeTitle, shareURL, episodeID);
            // A null chooser title leaves the system to show its default heading.
            return Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, shareText)
                    .setType("text/plain"), null);
    }
}
