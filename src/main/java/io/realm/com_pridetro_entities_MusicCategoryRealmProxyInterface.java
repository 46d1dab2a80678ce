/*
 * Declares the accessor pairs that a Realm proxy implements for a category's integer ID, its name
 * and an integer priority.
 */
package io.realm;

public interface com_pridetro_entities_MusicCategoryRealmProxyInterface {
    public int realmGet$categoryID();
    public void realmSet$categoryID(int value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public int realmGet$categoryPriority();
    public void realmSet$categoryPriority(int value);
}
