/*
 * Declares the accessor pairs that a Realm proxy implements for an artist's persisted fields: an
 * integer artistID, a name, a category, an integer list of genres, a rating count and average, a
 * byte-array thumbnail and several string fields.
 */
package io.realm;

public interface com_pridetro_entities_MusicArtistRealmProxyInterface {
    public int realmGet$artistID();
    public void realmSet$artistID(int value);
    public String realmGet$artistName();
    public void realmSet$artistName(String value);
    public int realmGet$artistCategory();
    public void realmSet$artistCategory(int value);
    public RealmList<Integer> realmGet$artistGenres();
    public void realmSet$artistGenres(RealmList<Integer> value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public float realmGet$avgRating();
    public void realmSet$avgRating(float value);
    /**
     * The thumbnail is read and written as a raw byte array, with no other type attached.
     */
    public byte[] realmGet$thumbnail();
    public void realmSet$thumbnail(byte[] value);
    public String realmGet$artistTags();
    public void realmSet$artistTags(String value);
    public String realmGet$artistRecognition();
    public void realmSet$artistRecognition(String value);
    public String realmGet$artistLanguages();
    public void realmSet$artistLanguages(String value);
    public String realmGet$artistDescription();
    public void realmSet$artistDescription(String value);
}
