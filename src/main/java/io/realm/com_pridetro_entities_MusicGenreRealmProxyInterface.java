/*
 * Getter and setter pairs for a genre's integer ID and name, implemented by its proxy.
 */
package io.realm;

public interface com_pridetro_entities_MusicGenreRealmProxyInterface {
    public int realmGet$genreID();
    public void realmSet$genreID(int value);
    public String realmGet$genreName();
    public void realmSet$genreName(String value);
}
