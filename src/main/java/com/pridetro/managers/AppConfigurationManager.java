/*
 * Saves and loads the app configuration in the default Realm. Saving removes the first stored
 * configuration row and inserts the given one in a single transaction. Reading returns a detached
 * copy of the first row, or null when none is stored.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.AppConfiguration;

import io.realm.Realm;
import io.realm.RealmQuery;

public class AppConfigurationManager {

    private Context ctx = null;

    public AppConfigurationManager(Context ctx) {
        this.ctx = ctx;
    }

    public void saveAppConfiguration(AppConfiguration appConfiguration) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                // The delete and the insert share one transaction, so an exception during the
                // insert cancels the delete as well.
                AppConfiguration existingConfiguration = realm.where(AppConfiguration.class).findFirst();
                if (existingConfiguration != null)
                    existingConfiguration.deleteFromRealm();

                transactionRealm.insert(appConfiguration);
            });
        }
    }

    public AppConfiguration getAppConfiguration() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<AppConfiguration> query = realm.where(AppConfiguration.class);
            AppConfiguration result = query.findFirst();

            // A copy is returned because the Realm closes when the try block ends, and a managed
            // object would then be unusable.
            if (result != null)
                return realm.copyFromRealm(result);
            else
                return null;
        }
    }

}
