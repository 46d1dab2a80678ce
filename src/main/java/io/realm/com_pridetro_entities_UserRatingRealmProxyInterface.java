/*
 * Realm proxies implement these getter and setter pairs to read and write a user rating record. It
 * holds a String ratingID, seven int item identifiers (band, album, song, movie, series, episode,
 * artist), an int ratingValue, a free-text comment and a long addedDate. Nothing here marks which
 * identifier applies to a given rating.
 */
package io.realm;

public interface com_pridetro_entities_UserRatingRealmProxyInterface {
    /**
     * ratingID is the only String identifier here; every other ID field is an int.
     */
    public String realmGet$ratingID();
    public int realmGet$bandID();
    public void realmSet$bandID(int value);
    public int realmGet$albumID();
    public void realmSet$albumID(int value);
    public int realmGet$songID();
    public void realmSet$songID(int value);
    public int realmGet$movieID();
    public void realmSet$movieID(int value);
    public int realmGet$seriesID();
    public void realmSet$seriesID(int value);
    public int realmGet$episodeID();
    public void realmSet$episodeID(int value);
    public int realmGet$artistID();
    public void realmSet$artistID(int value);
    /**
     * This setter is separate from its getter above, but method order in an interface does not
     * change how callers or implementers use it.
     */
    public void realmSet$ratingID(String value);
    public int realmGet$ratingValue();
    public void realmSet$ratingValue(int value);
    public String realmGet$ratingComments();
    public void realmSet$ratingComments(String value);
    public long realmGet$addedDate();
    public void realmSet$addedDate(long value);
}
