/*
 * Declares the recommendedAlbums integer-list accessors that the matching proxy class implements.
 */
package io.realm;

public interface com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface {
    public RealmList<Integer> realmGet$recommendedAlbums();
    public void realmSet$recommendedAlbums(RealmList<Integer> value);
}
