/*
 * Synchronizes MusicCategory rows into the default Realm and reads them back as detached copies,
 * keeping the category named exactly TV apart from the rest. Each method opens and closes its own
 * Realm instance.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.MusicCategory;
import com.pridetro.util.LogUtil;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class MusicCategoryManager {
    private Context ctx = null;

    public MusicCategoryManager(Context context) { ctx = context; }

    /**
     * Inserts or updates the whole list in one transaction; the log line is written before the
     * transaction runs, so it appears even if the write then fails.
     */
    public void synchronizeMusicCategories(final List<MusicCategory> musicCategories) throws Throwable {
        try(Realm r = Realm.getDefaultInstance()) {
            Realm.Transaction trans = realm -> {
                realm.insertOrUpdate(musicCategories);
            };

            LogUtil.d("Movies.MusicCategoryManager.saveMusicCategories", "Synchronized music categories");

            r.executeTransaction(trans);
        }
    }

    /**
     * Filters by case-insensitive name prefix. A search of TV in any case returns only the TV
     * category, and any other search returns all other categories. Results are sorted by
     * categoryPriority ascending. Null means the prefix matched nothing. Because the count
     * precedes the TV split, a search of T that matches only TV returns an empty list instead.
     */
    public List<MusicCategory> getMusicCategories(String searchTxt){
        try(Realm r = Realm.getDefaultInstance()) {
            List<MusicCategory> toReturn = null;

            RealmQuery<MusicCategory> query = r.where(MusicCategory.class);

            if (searchTxt != null && !searchTxt.trim().isEmpty()) {
                query = query.beginsWith("categoryName", searchTxt.trim(), Case.INSENSITIVE);
            }

            if(searchTxt != null && searchTxt.trim().equalsIgnoreCase("TV")){
                if (query.count() > 0) {
                    toReturn = r.copyFromRealm(query.equalTo("categoryName", "TV").findAll().sort("categoryPriority"));
                }
            } else {
                if (query.count() > 0) {
                    toReturn = r.copyFromRealm(query.notEqualTo("categoryName", "TV").findAll().sort("categoryPriority"));
                }
            }

            return toReturn;
        }
    }

    public MusicCategory getMusicCategoryFromID(int categoryID){
        try(Realm r = Realm.getDefaultInstance()) {
            MusicCategory toReturn =
                    r.where(MusicCategory.class).equalTo("categoryID", categoryID).findFirst();

            if (toReturn != null) {
                return r.copyFromRealm(toReturn);
            }

            return null;
        }
    }
}
