/*
 * Declares get/set pairs for a category int, a genre int and an integer list of series.
 */
package io.realm;

public interface com_pridetro_entities_SeriesInCategoryAndGenreRealmProxyInterface {
    public int realmGet$category();
    public void realmSet$category(int value);
    public int realmGet$genre();
    public void realmSet$genre(int value);
    public RealmList<Integer> realmGet$series();
    public void realmSet$series(RealmList<Integer> value);
}
