/*
 * Declares the accessor pairs that a Realm proxy implements for a band's persisted fields. They
 * are laid out like the artist fields with band-prefixed names, plus a list of linked MusicArtist
 * objects.
 */
package io.realm;

import com.pridetro.entities.MusicArtist;

public interface com_pridetro_entities_MusicBandRealmProxyInterface {
    public int realmGet$bandID();
    public void realmSet$bandID(int value);
    public String realmGet$bandName();
    public void realmSet$bandName(String value);
    public int realmGet$bandCategory();
    public void realmSet$bandCategory(int value);
    /**
     * bandGenres holds plain integer values, not linked objects.
     */
    public RealmList<Integer> realmGet$bandGenres();
    public void realmSet$bandGenres(RealmList<Integer> value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public float realmGet$avgRating();
    public void realmSet$avgRating(float value);
    public byte[] realmGet$thumbnail();
    public void realmSet$thumbnail(byte[] value);
    public String realmGet$bandTags();
    public void realmSet$bandTags(String value);
    public String realmGet$bandRecognition();
    public void realmSet$bandRecognition(String value);
    public String realmGet$bandLanguages();
    public void realmSet$bandLanguages(String value);
    public String realmGet$bandDescription();
    public void realmSet$bandDescription(String value);
    /**
     * Unlike the integer genre list, artists is a list of MusicArtist model objects, which is why
     * MusicArtist is imported.
     */
    public RealmList<MusicArtist> realmGet$artists();
    public void realmSet$artists(RealmList<MusicArtist> value);
}
