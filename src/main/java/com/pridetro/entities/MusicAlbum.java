/*
 * Models a music album as a Realm-persisted, serializable entity keyed by its integer album ID,
 * which can be built from a Gson-parsed JSON map. createFromJSONNode reads each key and narrows
 * Gson's Double numbers to int or float. It parses the date string to epoch milliseconds, builds
 * each song through MusicSong.createFromJSONNode, and fills a new instance through its setters.
 * Equality and hashing depend only on the album ID. An album can also produce a share Intent and
 * be tested against a list of genre IDs.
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
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MusicAlbum extends RealmObject implements Serializable
{
    /**
     * Realm primary key and the only input to equals and hashCode below, so any change to how
     * albums are identified must keep those three in step.
     */
    @PrimaryKey
    private int albumID;
    /**
     * Epoch milliseconds; createFromJSONNode fills it from a dd-MM-yyyy string parsed in the
     * device's default time zone, so the value is local midnight of that day.
     */
    private long albumDate;

    /**
     * Realm rejects a null name when the object is written, and the index speeds up queries that
     * filter on the name.
     */
    @Required
    @Index
    private String albumName;
    private int albumCategory;
    private String albumDescription;
    private int artistID;
    private int bandID;
    private String albumTags;
    private String albumRecognition;
    /**
     * Genre IDs; null after the no-arg constructor but an empty list, not null, after
     * createFromJSONNode, which matters for hasGenres.
     */
    private RealmList<Integer> albumGenres;
    private int albumRanking;
    private RealmList<MusicSong> albumSongs;
    private byte[] thumbnail;

    private float avgRating;
    private int ratingCount;

    /**
     * Never filled by createFromJSONNode; it stays null unless setPlayListID is called.
     */
    private String playListID;


    /**
     * Realm needs a public no-argument constructor; these assignments repeat Java's default
     * values, so lists, strings and the thumbnail start null.
     */
    public MusicAlbum() {
        albumID = 0;
        albumDate = 0;
        albumName = null;
        albumCategory = 0;
        albumDescription = null;
        artistID = 0;
        bandID = 0;
        albumTags = null;
        albumRecognition = null;
        albumRanking = 0;
        albumGenres = null;
        albumSongs = null;
        thumbnail = null;
        avgRating = 0;
        ratingCount = 0;
        playListID = null;
    }

    public int getAlbumID() {
        return albumID;
    }

    public void setAlbumID(int albumID) {
        this.albumID = albumID;
    }

    public long getAlbumDate() {
        return albumDate;
    }

    public void setAlbumDate(long albumDate) {
        this.albumDate = albumDate;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getAlbumCategory() {
        return albumCategory;
    }

    public void setAlbumCategory(int albumCategory) {
        this.albumCategory = albumCategory;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public void setAlbumDescription(String albumDescription) {
        this.albumDescription = albumDescription;
    }

    public int getArtistID() {
        return artistID;
    }

    public void setArtistID(int artistID) {
        this.artistID = artistID;
    }

    public int getBandID() {
        return bandID;
    }

    public void setBandID(int bandID) {
        this.bandID = bandID;
    }

    public String getAlbumTags() {
        return albumTags;
    }

    public void setAlbumTags(String albumTags) {
        this.albumTags = albumTags;
    }

    public String getAlbumRecognition() {
        return albumRecognition;
    }

    public void setAlbumRecognition(String albumRecognition) {
        this.albumRecognition = albumRecognition;
    }

    public int getAlbumRanking() {
        return albumRanking;
    }

    public void setAlbumRanking(int albumRanking) {
        this.albumRanking = albumRanking;
    }

    public RealmList<Integer> getAlbumGenres() {
        return albumGenres;
    }

    public void setAlbumGenres(RealmList<Integer> albumGenres) {
        this.albumGenres = albumGenres;
    }

    public RealmList<MusicSong> getAlbumSongs() {
        return albumSongs;
    }

    public void setAlbumSongs(RealmList<MusicSong> albumSongs) {
        this.albumSongs = albumSongs;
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
     * Two albums are equal when their IDs match, e.g. two instances with ID 42 but different names
     * compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj == null) return false;
        if(obj == this) return true;
        if(!(obj instanceof MusicAlbum)) return false;
        MusicAlbum album = (MusicAlbum)obj;
        return albumID == album.albumID;
    }

    /**
     * Returns the ID itself, which is consistent with equals, so equal albums always hash alike.
     */
    public int hashCode()
    {
        return albumID;
    }

    // an album with neither an artist nor a band is a playlist
    public boolean isPlayList()
    {
        return (artistID == 0 && bandID == 0);
    }

    public String getPlayListID()
    {
        return playListID;
    }

    public void setPlayListID(String playListID)
    {
        this.playListID = playListID;
    }

    /**
     * Wraps an ACTION_SEND text/plain Intent in a chooser with no title, so the system asks which
     * app to share with. With albumID 42 the message ends in /album/42; Locale.US keeps the number
     * in ASCII digits whatever the device locale.
     */
    public Intent createShareIntent()
    {
        String shareBody = String.format(Locale.US, "Listen to album %s on MediaStudio app at %s/album/%d",
                albumName, "https://media-share.example/res/share.php", albumID);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        return Intent.createChooser(sharingIntent, null);
    }

    /**
     * Any failure, such as a missing numeric key, a value of the wrong type or a date not in
     * dd-MM-yyyy form, is rethrown wrapped in an unchecked RuntimeException, so callers see one
     * exception type and need no checked handling.
     */
    public static MusicAlbum createFromJSONNode(LinkedTreeMap<String, Object> albumNode)
    {
        try
        {
            //meta data
            int albumID = (int)(double)albumNode.get("albumID");
            String albumDate = (String)albumNode.get("addedDate");
            String albumName = (String)albumNode.get("albumName");
            // Gson stores every JSON number in an untyped map as a Double, hence unboxing to
            // double and then narrowing: 3.7 would become 3, and a missing key unboxes null and
            // throws.
            int albumCategory = (int) (double) albumNode.get("albumCategory");
            String albumDescription = (String)albumNode.get("albumDescription");
            int artistID = (int)(double) albumNode.get("artistID");
            int bandID = (int)(double)albumNode.get("bandID");
            String albumTags = (String)albumNode.get("albumTags");
            String albumRecognition = (String)albumNode.get("albumRecognition");
            int albumRanking = (int)(double)albumNode.get("albumRanking");
            // Narrowed to float, so a rating with more than about seven significant digits loses
            // precision.
            float avgRating = (float)(double)albumNode.get("avgRating");
            int ratingCount = (int)(double)albumNode.get("ratingCount");

            // A missing or empty array leaves albumGenres as an empty list rather than null.
            List<Double> jsonGenres = (List<Double>) albumNode.get("albumGenres");
            RealmList<Integer> albumGenres = new RealmList<>();
            if(jsonGenres != null && jsonGenres.size() > 0)
                for(Double nn: jsonGenres)
                    albumGenres.add((int)(double)nn);

            RealmList<MusicSong> songs = new RealmList<>();
            // Songs are parsed in the JSON array's order, so the album keeps that order; one song
            // that fails to parse aborts the whole album through the catch below.
            List<LinkedTreeMap<String, Object>> albumSongs = (List<LinkedTreeMap<String, Object>>)(albumNode.get("albumSongs"));
            if(albumSongs != null && albumSongs.size() > 0)
            {
                LogUtil.d("Album Songs","fetched");
                for(LinkedTreeMap<String, Object> nn: albumSongs)
                {
                    MusicSong song = MusicSong.createFromJSONNode(nn);
                    songs.add(song);
                }
            }

            MusicAlbum album = new MusicAlbum();
            album.setAlbumID(albumID);
            // A string not in dd-MM-yyyy form, or an absent addedDate, makes this step fail, and
            // the catch below wraps the error.
            album.setAlbumDate(
                    new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(albumDate).getTime()
            );
            album.setAlbumName(albumName);
            album.setAlbumCategory(albumCategory);
            album.setAlbumDescription(albumDescription);
            album.setArtistID(artistID);
            album.setBandID(bandID);
            album.setAlbumTags(albumTags);
            album.setAlbumRecognition(albumRecognition);
            album.setAlbumRanking(albumRanking);
            album.setAlbumGenres(albumGenres);
            // Thumbnail and playlist ID are not read from the map and stay null.
            album.setAlbumSongs(songs);
            album.setAvgRating(avgRating);
            album.setRatingCount(ratingCount);

            return album;
        }
        catch(Throwable throwable)
        {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Returns true as soon as any ID in genres is in the album's list, e.g. album [3, 7] with
     * genres [5, 7] gives true on 7; an empty genres list gives false. Both lists must be
     * non-null, so an album from the no-arg constructor needs setAlbumGenres first.
     */
    public boolean hasGenres(List<Integer> genres)
    {
        RealmList<Integer> albumGenres = getAlbumGenres();
        for(int g: genres)
        {
            if(albumGenres.contains(g))
                return true;
        }
        return false;
    }
}
