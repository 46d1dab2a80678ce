/*
 * Holds one movie as a Realm-stored, Java-serializable record: descriptive text, raw image bytes,
 * genre IDs, lists of video files and direct downloads, a streaming type with one URL field per
 * type, and counters for likes, ranking and ratings. Most members only read or write a field. Two
 * methods compute something. getHighestResolution copies the file list and picks the tallest
 * video. createShareIntent builds a plain-text share chooser from the name, a configured share
 * base and the movie ID.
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

public class Movie extends RealmObject implements Serializable {
    /**
     * Realm treats this ID as the row key, so storing another movie with the same ID targets the
     * same record. The ID is also the number placed at the end of the share link.
     */
    @PrimaryKey
    private int movieID;
    private long addedDate;
    private int categoryID;
    /**
     * Indexed to speed up queries that filter on the name. Required means Realm rejects a null
     * name on save, yet the constructor starts it at null, so callers must set it first.
     */
    @Index
    @Required
    private String movieName;
    /**
     * The image is kept as raw bytes inside the record itself, not as a path or URL.
     */
    private byte[] movieImage;
    private String moviePlot;
    private int movieRuntime;
    private long movieDate;
    /**
     * Genres are plain integer IDs, not links to genre objects, so any lookup of genre details has
     * to match by value.
     */
    private RealmList<Integer> genres;
    /**
     * Source list for getHighestResolution. It may be null after construction, and that case
     * throws there.
     */
    private RealmList<VideoFile> files;
    private RealmList<DirectDownload> directLinks;
    private String movieStarCast;
    private String movieDirector;
    private String imdbLink;
    private String movieTags;
    private String imdbRating;
    private String imdbVotes;
    private String movieFranchise;
    private String movieRecognition;
    private int movieContentRating;
    private String videoPath;
    /**
     * Holds one of the four STREAMING_TYPE constants below. The constructor starts it at
     * STREAMING_TYPE_DIRECT.
     */
    private int streamingType;
    private String directURL;

    /**
     * Values 1 to 4 for streamingType. The matching URL is kept in directURL, hlsURL, dashURL or
     * smoothStreamingURL.
     */
    public static final int STREAMING_TYPE_DIRECT = 1;
    public static final int STREAMING_TYPE_HLS = 2;
    public static final int STREAMING_TYPE_DASH = 3;
    public static final int STREAMING_TYPE_SMOOTHSTREAMING = 4;

    private String hlsURL;
    private String dashURL;
    private String smoothStreamingURL;
    private int likes;
    private int ranking;
    /**
     * The average and the count are stored side by side, and nothing in this class recomputes one
     * from the other, so whoever updates them must keep them consistent.
     */
    private float avgRating;
    private int ratingCount;

    /**
     * Resets every field. Text fields such as plot, cast and IMDb data become empty strings. The
     * name, image, lists, video path and all URLs become null, so readers must check those before
     * use. Counters and dates become zero.
     */
    public Movie(){
        setMovieID(0);
        setAddedDate(0);
        setCategoryID(0);
        setMovieName(null);
        setMovieImage(null);
        setMoviePlot("");
        setMovieRuntime(0);
        setMovieDate(0);
        setMovieStarCast("");
        setMovieDirector("");
        setImdbLink("");
        setMovieTags("");
        setImdbRating("");
        setImdbVotes("");
        setMovieFranchise("");
        setMovieRecognition("");
        setMovieContentRating(0);
        setGenres(null);
        setFiles(null);
        setDirectLinks(null);
        setStreamingType(STREAMING_TYPE_DIRECT);
        setDirectURL(null);
        setHlsURL(null);
        setDashURL(null);
        setSmoothStreamingURL(null);
        setLikes(0);
        setVideoPath(null);
        setRanking(0);
        setAvgRating(0f);
        setRatingCount(0);
    }

    public int getMovieID() {
        return movieID;
    }

    public void setMovieID(int movieID) {
        this.movieID = movieID;
    }

    public long getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(long addedDate) {
        this.addedDate = addedDate;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public byte[] getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(byte[] movieImage) {
        this.movieImage = movieImage;
    }

    public String getMoviePlot() {
        return moviePlot;
    }

    public void setMoviePlot(String moviePlot) {
        this.moviePlot = moviePlot;
    }

    public int getMovieRuntime() {
        return movieRuntime;
    }

    public void setMovieRuntime(int movieRuntime) {
        this.movieRuntime = movieRuntime;
    }

    public long getMovieDate() {
        return movieDate;
    }

    public RealmList<Integer> getGenres() {
        return genres;
    }

    public void setGenres(RealmList<Integer> genres) {
        this.genres = genres;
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

    public void setMovieDate(long movieDate) {
        this.movieDate = movieDate;
    }

    public String getMovieStarCast() {
        return movieStarCast;
    }

    public void setMovieStarCast(String movieStarCast) {
        this.movieStarCast = movieStarCast;
    }

    public String getMovieDirector() {
        return movieDirector;
    }

    public void setMovieDirector(String movieDirector) {
        this.movieDirector = movieDirector;
    }

    public String getImdbLink() {
        return imdbLink;
    }

    public void setImdbLink(String imdbLink) {
        this.imdbLink = imdbLink;
    }

    public String getMovieTags() {
        return movieTags;
    }

    public void setMovieTags(String movieTags) {
        this.movieTags = movieTags;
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

    public String getMovieFranchise() {
        return movieFranchise;
    }

    public void setMovieFranchise(String movieFranchise) {
        this.movieFranchise = movieFranchise;
    }

    public String getMovieRecognition() {
        return movieRecognition;
    }

    public void setMovieRecognition(String movieRecognition) {
        this.movieRecognition = movieRecognition;
    }

    public int getMovieContentRating() {
        return movieContentRating;
    }

    public void setMovieContentRating(int movieContentRating) {
        this.movieContentRating = movieContentRating;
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

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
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

    /**
     * Gives the highest resolution available among the video files.
     * @return The VideoFile object with the highest video height.
     * @throws RuntimeException
     * If no resolutions are found.
     */
    public VideoFile getHighestResolution() {
        // A null list and an empty list are treated alike and both throw instead of returning
        // null.
        if(getFiles() == null || getFiles().size() == 0) {
            throw new RuntimeException("Movie has no resolutions");
        }
        // Sorting a copy leaves the order of the stored RealmList unchanged.
        List<VideoFile> sortedList = new ArrayList<>(getFiles());
        // Sorts by height in ascending order. Integer.compare avoids the overflow a subtraction
        // could hit. For example, heights 480, 1080, 720 sort to 480, 720, 1080.
        Collections.sort(sortedList, (videoFile, t1) ->
            Integer.compare(videoFile.getVideoHeight(), t1.getVideoHeight())
        );
        // Reversing puts the tallest first, so 1080 is returned in the example above. Because the
        // sort is stable, when two files share the top height, the one later in the original list
        // comes out first.
        Collections.reverse(sortedList);
        return sortedList.get(0);
    }

    /**
     * Creates a suitable Intent for sharing this movie.
     * @return A chooser Intent for sharing this movie as plain text.
     */
    public Intent createShareIntent() {
        String domain = MoviesApplication.getInstance().getAppSession()
                .getPhpDomain();
        // Locale.US keeps the %d ID in ASCII digits whatever the device locale is. The text joins
        // the movie name, the SHARE_URL config value and "/movie/" plus the ID, so ID 42 ends in
        // "/movie/42".
        String shareURL = String.format(Locale.US,
                "Watch movie %s on Streamly app at %s/movie/%d", getMovieName(),
                MovieUtility.getStringConfig("SHARE_URL"),
                getMovieID());

        // ACTION_SEND with the text in EXTRA_TEXT and type text/plain lets any app that accepts
        // plain text receive the message.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareURL);
        shareIntent.setType("text/plain");

        // No title is passed, so the system picker shows its default heading.
        return Intent.createChooser(shareIntent, null);
    }
}
