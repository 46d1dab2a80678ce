/*
 * Realm proxies implement these accessor pairs to read and write a like record. The record has a
 * String likeID, int identifiers for band, album, song, movie, series, episode, artist and season,
 * and a long addedDate. It has the same shape as the rating record but without a value or
 * comments.
 */
package io.realm;

public interface com_pridetro_entities_VideoLikeRealmProxyInterface {
    public String realmGet$likeID();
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
    public void realmSet$likeID(String value);
    public long realmGet$addedDate();
    public void realmSet$addedDate(long value);
    /**
     * Unlike the rating accessors, likes also carry a seasonID, so a like can point at a season.
     */
    public int realmGet$seasonID();
    public void realmSet$seasonID(int value);
}
