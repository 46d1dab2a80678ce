/*
 * Models a music artist as a Realm-persisted, serializable entity keyed by its integer artist ID.
 * A factory builds an artist from a Gson-parsed JSON map, and another method builds a share
 * Intent. createFromJSONNode reads each key and narrows Gson's Double numbers to int or float. It
 * turns the genre array into a RealmList of integer IDs and fills a new instance through its
 * setters.
 */
package com.pridetro.entities;

import android.content.Intent;

import com.pridetro.util.LogUtil;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class MusicArtist extends RealmObject implements Serializable
{
    /**
     * Realm primary key; the share message also ends in this ID.
     */
    @PrimaryKey
    private int artistID;
    /**
     * Must be non-null when written to Realm; indexed for queries by name.
     */
    @Required
    @Index
    private String artistName;
    private String artistDescription;
    private int artistCategory;
    private String artistLanguages;
    private String artistTags;
    private String artistRecognition;
    /**
     * Genre IDs; null after the no-arg constructor, and an empty list after createFromJSONNode
     * when the JSON has none.
     */
    private RealmList<Integer> artistGenres;
    private byte[] thumbnail;

    private float avgRating;
    private int ratingCount;

    /**
     * Public no-argument constructor required by Realm; every reference field starts null and
     * every number zero.
     */
    public MusicArtist()
    {
        artistID = 0;
        artistName = null;
        artistDescription = null;
        artistCategory = 0;
        artistLanguages = null;
        artistTags = null;
        artistRecognition = null;
        artistGenres = null;
        thumbnail = null;
        avgRating = 0;
        ratingCount = 0;
    }

    public int getArtistID() {
        return artistID;
    }

    public void setArtistID(int artistID) {
        this.artistID = artistID;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistDescription() {
        return artistDescription;
    }

    public void setArtistDescription(String artistDescription) {
        this.artistDescription = artistDescription;
    }

    public int getArtistCategory() {
        return artistCategory;
    }

    public void setArtistCategory(int artistCategory) {
        this.artistCategory = artistCategory;
    }

    public String getArtistLanguages() {
        return artistLanguages;
    }

    public void setArtistLanguages(String artistLanguages) {
        this.artistLanguages = artistLanguages;
    }

    public String getArtistTags() {
        return artistTags;
    }

    public void setArtistTags(String artistTags) {
        this.artistTags = artistTags;
    }

    public String getArtistRecognition() {
        return artistRecognition;
    }

    public void setArtistRecognition(String artistRecognition) {
        this.artistRecognition = artistRecognition;
    }

    public RealmList<Integer> getArtistGenres() {
        return artistGenres;
    }

    public void setArtistGenres(RealmList<Integer> artistGenres) {
        this.artistGenres = artistGenres;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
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
     * Builds an untitled chooser over a text/plain ACTION_SEND, as albums do, whose message ends
     * in /artist/ plus the ID, e.g. /artist/17 for ID 17; Locale.US keeps the digits ASCII.
     */
    public Intent createShareIntent()
    {
        String shareBody = String.format(Locale.US, "Listen to songs by %s on MediaStudio app at %s/artist/%d",
                artistName, "https://media-share.example/res/share.php", artistID);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        return Intent.createChooser(sharingIntent, null);
    }


    /**
     * There is no catch here: a missing numeric key fails while unboxing null, and a wrongly typed
     * value throws ClassCastException, both reaching the caller unwrapped.
     */
    public static MusicArtist createFromJSONNode(LinkedTreeMap<String, Object> artistNode)
    {
        // Gson parses JSON numbers in untyped maps as Double, so each is unboxed and then
        // narrowed, dropping any fraction.
        int artistID = (int)(double) artistNode.get("artistID");
        // Each log follows a numeric conversion and marks it done, so the last message logged
        // before an exception shows which field failed.
        LogUtil.d("Music Artist ID", "ok");
        String artistName = (String)artistNode.get("artistName");
        String artistDescription = (String)artistNode.get("artistDescription");
        int artistCategory = (int)(double) artistNode.get("artistCategory");
        LogUtil.d("Music Artist category", "ok");
        String artistLanguages = (String)artistNode.get("artistLanguages");
        String artistTags = (String)artistNode.get("artistTags");
        String artistRecognition = (String)artistNode.get("artistRecognition");
        float avgRating = (float)(double) artistNode.get("avgRating");
        LogUtil.d("Music Artist avgrating", "ok");
        int ratingCount = (int)(double) artistNode.get("ratingCount");
        LogUtil.d("Music Artist Rating count", "ok");

        // An absent or empty array gives an empty list, so getArtistGenres is non-null on parsed
        // artists.
        List<Double> artistGenresNodes = (List<Double>)artistNode.get("artistGenres");
        RealmList<Integer> artistGenres = new RealmList<>();
        if(artistGenresNodes != null && artistGenresNodes.size() > 0)
        {
            for(Double genre: artistGenresNodes)
                artistGenres.add((int)(double)genre);
        }

        // Setter order does not matter here; thumbnail is never read from the map and stays null.
        MusicArtist artist = new MusicArtist();
        artist.setArtistCategory(artistCategory);
        artist.setArtistDescription(artistDescription);
        artist.setArtistID(artistID);
        artist.setArtistLanguages(artistLanguages);
        artist.setArtistName(artistName);
        artist.setArtistRecognition(artistRecognition);
        artist.setArtistTags(artistTags);
        artist.setAvgRating(avgRating);
        artist.setRatingCount(ratingCount);
        artist.setArtistGenres(artistGenres);

        return artist;
    }
}
