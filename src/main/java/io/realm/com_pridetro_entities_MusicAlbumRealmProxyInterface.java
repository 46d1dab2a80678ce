/*
 * Declares the getter and setter pairs that a Realm proxy implements for an album's persisted
 * fields. These fields mix integer, float, long and string scalars, a byte array, an integer list
 * and a list of linked MusicSong objects.
 */
package io.realm;

import com.pridetro.entities.MusicSong;

public interface com_pridetro_entities_MusicAlbumRealmProxyInterface {
    public int realmGet$albumID();
    public void realmSet$albumID(int value);
    public String realmGet$albumName();
    public void realmSet$albumName(String value);
    public int realmGet$bandID();
    public void realmSet$bandID(int value);
    public int realmGet$artistID();
    public void realmSet$artistID(int value);
    public int realmGet$albumCategory();
    public void realmSet$albumCategory(int value);
    /**
     * albumGenres holds plain integer values, not links to other objects.
     */
    public RealmList<Integer> realmGet$albumGenres();
    public void realmSet$albumGenres(RealmList<Integer> value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public float realmGet$avgRating();
    public void realmSet$avgRating(float value);
    public int realmGet$albumRanking();
    public void realmSet$albumRanking(int value);
    /**
     * The thumbnail is read and written as a raw byte array.
     */
    public byte[] realmGet$thumbnail();
    public void realmSet$thumbnail(byte[] value);
    public String realmGet$albumTags();
    public void realmSet$albumTags(String value);
    public String realmGet$albumRecognition();
    public void realmSet$albumRecognition(String value);
    public long realmGet$albumDate();
    public void realmSet$albumDate(long value);
    /**
     * albumSongs is a list of MusicSong model objects, unlike the integer list above, which is why
     * MusicSong is imported.
     */
    public RealmList<MusicSong> realmGet$albumSongs();
    public void realmSet$albumSongs(RealmList<MusicSong> value);
    public String realmGet$playListID();
    public void realmSet$playListID(String value);
    public String realmGet$albumDescription();
    public void realmSet$albumDescription(String value);
}
