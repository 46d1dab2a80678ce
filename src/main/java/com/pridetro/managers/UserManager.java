/*
 * Keeps a single User record in the default Realm. saveUser replaces the first stored User with
 * the given one, deleteUser removes it, and getUser and userRecordExists read it back. Each method
 * opens its own Realm instance and closes it on return, so getUser hands back a detached copy that
 * stays readable after the instance is closed.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.User;
import com.pridetro.util.LogUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

public class UserManager {

    private Context ctx = null;

    public UserManager(Context ctx) {
        this.ctx = ctx;
    }

    public void saveUser(User user) {
        // The delete and the insert share one write transaction, so if the insert throws, the old
        // record is kept.
        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm12 -> {
                User oldUser = realm12.where(User.class).findFirst();
                if (oldUser != null) {
                    oldUser.deleteFromRealm();
                }

                realm12.insert(user);

                LogUtil.d("Movies.UserManager.saveUser", "Saved user record");
            });

        }
    }

    public void deleteUser() {
        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                User oldUser = realm1.where(User.class).findFirst();
                if (oldUser != null) {
                    oldUser.deleteFromRealm();
                }

                LogUtil.d("Movies.UserManager.deleteUser", "Deleted user record");
            });

        }
    }

    public User getUser() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<User> query = realm.where(User.class);
            // Returns null when no User row is stored, instead of passing a null findFirst result
            // to copyFromRealm.
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    public boolean userRecordExists() {
        boolean exists = false;

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<User> query = realm.where(User.class);
            if (query.count() > 0) {
                exists = true;
            }
        }
        return exists;
    }
}
