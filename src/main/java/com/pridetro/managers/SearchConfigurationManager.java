package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.SearchConfiguration;

import io.realm.Realm;

/**
 * Keeps a single search configuration row in the default Realm.
 */
public class SearchConfigurationManager {
    private Context ctx = null;

    public SearchConfigurationManager(Context context) {
        this.ctx = context;
    }

    /*
    * The method returns the search configuration stored in the Realm database.
    * If no configuration is found, the method returns null.
    */
    public SearchConfiguration getSearchConfiguration() {
        try (Realm realm = Realm.getDefaultInstance()) {
            SearchConfiguration searchConfiguration = realm.where(SearchConfiguration.class).findFirst();
            if (searchConfiguration != null) {
                // The copy is detached, so it outlives the Realm closed at the end of this block.
                return realm.copyFromRealm(searchConfiguration);
            }
            return null;
        }
    }

    /*
    * The method takes a SearchConfiguration object and stores it in the Realm database.
    * If a configuration already exists, it is deleted and replaced with the new configuration.
    */
    public void setSearchConfiguration(SearchConfiguration searchConfiguration) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Delete and insert run in one transaction, so readers never see both configurations
            // or neither.
            realm.executeTransaction(realm14 -> {
                SearchConfiguration existingConfiguration = realm14.where(SearchConfiguration.class).findFirst();
                if (existingConfiguration != null) {
                    existingConfiguration.deleteFromRealm();
                }

                realm14.insert(searchConfiguration);
            });
        }
    }
}
