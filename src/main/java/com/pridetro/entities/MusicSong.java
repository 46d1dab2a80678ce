/*
 * Models a song stored through Realm that can also be serialized. createFromJSONNode builds it
 * from a Gson-parsed map: it reads each scalar field, converts each nested file entry through
 * MusicFile.createFromJSONNode and parses the added date into epoch milliseconds. equals and
 * hashCode use only the song ID, which is also the Realm primary key. The file list feeds
 * getBestQualityFile, which picks the highest bit rate, and createShareIntent turns the name and
 * ID into a plain-text share chooser.
 */
package com.pridetro.entities;

import android.content.Intent;

import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MusicSong extends RealmObject implements Serializable {
    /**
     * Realm primary key. equals and hashCode compare only this value, so two songs with the same
     * ID are equal whatever their other fields hold.
     */
    @PrimaryKey
    private int songID;
    /**
     * Indexed for queries and required, so Realm rejects saving a song whose name is still null,
     * which is how the constructor leaves it.
     */
    @Index
    @Required
    private String songName;
    /**
     * Milliseconds since the epoch for the start of the day parsed in createFromJSONNode.
     */
    private long songDate;
    private String songDescription;
    private String songTags;
    private String songRecognition;
    private int songRuntime;
    private String songLyrics;
    /**
     * Null until setFiles is called; getBestQualityFile throws while this is null or empty.
     */
    private RealmList<MusicFile> files;
    private int ratingCount;
    private float avgRating;

    public MusicSong() {
        songID = 0;
        songDate = 0;
        songName = null;
        songDescription = null;
        songTags = null;
        songRecognition = null;
        songRuntime = 0;
        songLyrics = null;
        files = null;
        avgRating = 0.0f;
        ratingCount = 0;
    }

    public int getSongID() {
        return songID;
    }

    public void setSongID(int songID) {
        this.songID = songID;
    }

    public long getSongDate() {
        return songDate;
    }

    public void setSongDate(long songDate) {
        this.songDate = songDate;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongDescription() {
        return songDescription;
    }

    public void setSongDescription(String songDescription) {
        this.songDescription = songDescription;
    }

    public String getSongTags() {
        return songTags;
    }

    public void setSongTags(String songTags) {
        this.songTags = songTags;
    }

    public String getSongRecognition() {
        return songRecognition;
    }

    public void setSongRecognition(String songRecognition) {
        this.songRecognition = songRecognition;
    }

    public int getSongRuntime() {
        return songRuntime;
    }

    public void setSongRuntime(int songRuntime) {
        this.songRuntime = songRuntime;
    }

    public String getSongLyrics() {
        return songLyrics;
    }

    public void setSongLyrics(String songLyrics) {
        this.songLyrics = songLyrics;
    }

    public RealmList<MusicFile> getFiles() {
        return files;
    }

    public void setFiles(RealmList<MusicFile> files) {
        this.files = files;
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

    @Override
    public boolean equals(Object object) {
        // The type test runs first, so null and other types return false before any field is read.
        if(!(object instanceof MusicSong)) {
            return false;
        }

        if(object == this) {
            return true;
        }

        return ((MusicSong)object).songID == this.songID;
    }

    @Override
    public int hashCode() {
        return songID;
    }

    @SuppressWarnings("unused")
    public Intent createShareIntent() {
        // The placeholders take, in order, the song name, the share host and the song ID.
        final String message = "Listen to song %s on SampleStudios app at %s/song/%d";

        // Locale.US keeps the %d ID in ASCII digits on any device locale; a null name prints as
        // "null".
        Intent shareIntent =
                new Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT,
                                String.format(Locale.US, message, songName, "https://share-host.example/res/share.php", songID))
                        .setType("text/plain");

        // A null chooser title leaves the title to the system.
        return Intent.createChooser(shareIntent, null);
    }

    /**
     * Gson returns JSON numbers as Double inside these maps, hence the Double casts; intValue
     * truncates, so 245.0 gives 245 and 3.9 would give 3.
     */
    public static MusicSong createFromJSONNode(LinkedTreeMap<String, Object> item) {
        // A missing numeric key fails when unboxing, a wrong type fails its cast, and a bad or
        // missing date fails to parse. The catch wraps each of these in a RuntimeException, so no
        // partial song is returned.
        try {
            int songID = ((Double)item.get("songID")).intValue();
            String songAddedDate = (String)item.get("addedDate");
            String songName = (String)item.get("songName");
            String songDesc = (String)item.get("songDescription");
            String songTags = (String)item.get("songTags");
            String songRecognition = (String)item.get("songRecognition");
            int songRuntime = ((Double)item.get("songRuntime")).intValue();
            String songLyrics = (String)item.get("songLyrics");
            float avgRating = ((Double)item.get("avgRating")).floatValue();
            int ratingCount = ((Double)item.get("ratingCount")).intValue();

            RealmList<MusicFile> files = new RealmList<>();

            List<LinkedTreeMap<String, Object>> songFiles = (List<LinkedTreeMap<String, Object>>)item.get("songFiles");
            // A missing or empty songFiles entry yields an empty list rather than null, and
            // getBestQualityFile then throws its no-files error.
            if(songFiles != null && songFiles.size() > 0) {
                for(LinkedTreeMap<String, Object> file : songFiles) {
                    files.add(MusicFile.createFromJSONNode(file));
                }
            }

            MusicSong result = new MusicSong();

            result.setFiles(files);
            // The date is read as dd-MM-yyyy in the default time zone, and getTime gives the
            // milliseconds at midnight of that day.
            result.setSongDate((new SimpleDateFormat("dd-MM-yyyy", Locale.US)).parse(songAddedDate).getTime());
            result.setSongDescription(songDesc);
            result.setSongID(songID);
            result.setSongLyrics(songLyrics);
            result.setSongName(songName);
            result.setSongRuntime(songRuntime);
            result.setSongTags(songTags);
            result.setSongRecognition(songRecognition);
            result.setRatingCount(ratingCount);
            result.setAvgRating(avgRating);

            return result;
        }
        catch(Throwable tr) {
            throw new RuntimeException(tr);
        }
    }

    public MusicFile getBestQualityFile() {
        if(files == null || files.size() == 0) {
            throw new RuntimeException("Song has no files associated to it");
        }

        // Sorting a copy leaves the order of the stored Realm list untouched.
        List<MusicFile> allFiles = new ArrayList<>(files);
        // Sorting ascending and then reversing puts the highest bit rate first: 128, 320 and 192
        // become 320, 192, 128. The sort is stable, so among equal bit rates the file listed last
        // comes out first.
        Collections.sort(allFiles, (MusicFile left, MusicFile right) -> Integer.compare(left.getBitRate(), right.getBitRate()));
        Collections.reverse(allFiles);

        return allFiles.get(0);
    }
}
