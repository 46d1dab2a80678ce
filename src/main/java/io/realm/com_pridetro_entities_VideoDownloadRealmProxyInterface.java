/*
 * Realm proxies implement these accessor pairs to read and write a video download record. The
 * record keeps int identifiers for song, movie, season, series and episode, a String downloadID, a
 * completed flag, a String uri and an int downloadType. It also keeps a list of VideoStreamKeys
 * objects, which is why the import above is needed.
 */
package io.realm;

import com.pridetro.entities.VideoStreamKeys;

public interface com_pridetro_entities_VideoDownloadRealmProxyInterface {
    public int realmGet$songID();
    public void realmSet$songID(int value);
    public int realmGet$movieID();
    public void realmSet$movieID(int value);
    public int realmGet$seasonID();
    public void realmSet$seasonID(int value);
    public int realmGet$seriesID();
    public void realmSet$seriesID(int value);
    public int realmGet$episodeID();
    public void realmSet$episodeID(int value);
    public String realmGet$downloadID();
    public void realmSet$downloadID(String value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    public String realmGet$uri();
    public void realmSet$uri(String value);
    public int realmGet$downloadType();
    public void realmSet$downloadType(int value);
    /**
     * streamKeys returns a RealmList, so a download links to a collection of VideoStreamKeys
     * records rather than a single value.
     */
    public RealmList<VideoStreamKeys> realmGet$streamKeys();
    public void realmSet$streamKeys(RealmList<VideoStreamKeys> value);
}
