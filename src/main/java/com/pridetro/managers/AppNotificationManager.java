/*
 * Stores, lists, looks up and deletes app notifications in the default Realm, matching single
 * records by their numeric notificationID. Each method opens the default Realm only for its own
 * duration, so reads hand back detached copies rather than live objects, and writes run inside a
 * transaction that Realm commits when the lambda returns.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.AppNotification;
import com.pridetro.util.LogUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class AppNotificationManager {

    private Context ctx = null;

    public AppNotificationManager(Context context) {
        ctx = context;
    }

    /**
     * The whole list is written in one transaction, so either all of its records are saved or none
     * are.
     */
    public void addNotification(List<AppNotification> newAppNotification) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.insertOrUpdate(newAppNotification);
                LogUtil.d("Movies.AppNotificationManager.addNotification.transaction", "Added notification record: " + newAppNotification);
            });
        }
    }

    /**
     * Returns null rather than an empty list when no notification is stored.
     */
    public List<AppNotification> getAppNotificationList() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<AppNotification> query = realm.where(AppNotification.class);

            if (query.findAll() == null || query.findAll().size() <= 0)
                return null;
            else
                return realm.copyFromRealm(query.findAll());
        }
    }

    public AppNotification getAppNotificationFromID(int ID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<AppNotification> query = realm.where(AppNotification.class)
                    .equalTo("notificationID", ID);

            // No match yields null; otherwise only the first match is copied out.
            if (query.count() <= 0)
                return null;
            else
                return realm.copyFromRealm(query.findFirst());
        }
    }

    public void deleteAppNotification(int ID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                RealmQuery<AppNotification> query = transactionRealm
                        .where(AppNotification.class)
                        .equalTo("notificationID", ID);

                // Deleting an ID that is not stored changes nothing, but the log line below is
                // still written.
                if (query.count() > 0) {
                    AppNotification appNotification = query.findFirst();
                    appNotification.deleteFromRealm();
                }

                LogUtil.d("Movies.AppNotificationManager.deleteAppNotification.transaction", "Delete notification record: " + ID);
            });
        }
    }
}
