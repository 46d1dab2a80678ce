/*
 * Declares getter and setter pairs for a playlist's list of integer songs, its name, description,
 * string ID and long added date, so callers reach them through one type.
 */
package io.realm;

public interface com_pridetro_entities_MusicPlayListRealmProxyInterface {
    public RealmList<Integer> realmGet$songsList();
    public void realmSet$songsList(RealmList<Integer> value);
    public String realmGet$playListName();
    public void realmSet$playListName(String value);
    public String realmGet$playListDescription();
    public void realmSet$playListDescription(String value);
    public String realmGet$playListID();
    public void realmSet$playListID(String value);
    public long realmGet$addedDate();
    public void realmSet$addedDate(long value);
}
