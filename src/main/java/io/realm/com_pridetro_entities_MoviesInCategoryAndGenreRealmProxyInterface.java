/*
 * Declares the accessor pairs that a Realm proxy implements for integer category and genre values
 * and a list of integer movie values.
 */
package io.realm;

public interface com_pridetro_entities_MoviesInCategoryAndGenreRealmProxyInterface {
    public int realmGet$category();
    public void realmSet$category(int value);
    public int realmGet$genre();
    public void realmSet$genre(int value);
    public RealmList<Integer> realmGet$movies();
    public void realmSet$movies(RealmList<Integer> value);
}
