/*
 * Writes a list of content ratings into the default Realm and reads them back as detached copies,
 * either all at once or by ratingID.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.ContentRating;
import com.pridetro.util.LogUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ContentRatingManager {

    private Context ctx = null;

    public ContentRatingManager(Context context) {
        ctx = context;
    }

    /**
     * Upserts the list in one transaction. Ratings stored earlier but missing from the list are
     * not removed, and the log line runs only after the Realm has closed without an exception.
     */
    public void synchronizeContentRatings(List<ContentRating> contentRatingList) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.insertOrUpdate(contentRatingList);
            });
        }

        LogUtil.d("Movies.ContentRatingManager.synchronizeContentRatings", "Synchronized content ratings");
    }

    public List<ContentRating> getContentRatings() {
        List<ContentRating> result;

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<ContentRating> queryResult = realm.where(ContentRating.class).findAll();

            // Copied before the Realm closes at the end of the try block, so callers get an empty
            // list rather than null when nothing is stored.
            result = realm.copyFromRealm(queryResult);
        }

        return result;
    }

    public ContentRating getContentRatingFromID(int ratingID) {
        ContentRating result = null;

        try (Realm realm = Realm.getDefaultInstance()) {
            ContentRating queryResult = realm.where(ContentRating.class).equalTo("ratingID", ratingID).findFirst();

            // When no rating has this ID the result stays null.
            if (queryResult != null)
                result = realm.copyFromRealm(queryResult);
        }

        return result;
    }

}
