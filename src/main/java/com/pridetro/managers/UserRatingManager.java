/*
 * Stores per-item ratings in the default Realm and converts them to and from the JSON exchanged
 * during sync. Lookups query one item ID field and return a detached copy of the first match, or
 * null. saveUserRating upserts a rating and deleteUserRating removes one by ratingID. For upload,
 * userRatingsForSync reads every rating and serializes each as a flat map; for download,
 * createUserRatingFromJSONNode rebuilds one rating from a Gson-parsed map and syncUserRatings
 * replaces the whole table. Both directions use the pattern dd-MM-yyyy HH:mm:ss in Locale.US, so
 * dates carry whole seconds only.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.UserRating;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class UserRatingManager {

    private Context ctx = null;

    public UserRatingManager(Context ctx) {
        this.ctx = ctx;
    }

    public void saveUserRating(UserRating rating) {
        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                // insertOrUpdate merges into any stored row that has the same primary key, so
                // saving an edited rating does not add a duplicate.
                realm1.insertOrUpdate(rating);
            });

        }
    }

    public void deleteUserRating(String ratingID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(realm1 -> {
                // Only the first match is removed; an unknown ratingID leaves the table unchanged.
                UserRating oldRating = realm1.where(UserRating.class)
                        .equalTo("ratingID", ratingID).findFirst();
                if (oldRating != null) {
                    oldRating.deleteFromRealm();
                }
            });

        }
    }

    public UserRating getUserRatingForMovie(int movieID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            // Counting first keeps a null findFirst away from copyFromRealm, and the copy is
            // detached so the caller can read it after the Realm closes; the six lookups below use
            // the same pattern on other ID fields.
            RealmQuery<UserRating> query = realm.where(UserRating.class)
                    .equalTo("movieID", movieID);
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    public UserRating getUserRatingForSeries(int seriesID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<UserRating> query = realm.where(UserRating.class)
                    .equalTo("seriesID", seriesID);
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    public UserRating getUserRatingForEpisode(int episodeID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<UserRating> query = realm.where(UserRating.class)
                    .equalTo("episodeID", episodeID);
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    public UserRating getUserRatingForSong(int songID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<UserRating> query = realm.where(UserRating.class)
                    .equalTo("songID", songID);
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    public UserRating getUserRatingForAlbum(int albumID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<UserRating> query = realm.where(UserRating.class)
                    .equalTo("albumID", albumID);
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    public UserRating getUserRatingForBand(int bandID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<UserRating> query = realm.where(UserRating.class)
                    .equalTo("bandID", bandID);
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    public UserRating getUserRatingForArtist(int artistID) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<UserRating> query = realm.where(UserRating.class)
                    .equalTo("artistID", artistID);
            if (query.count() > 0) {
                return realm.copyFromRealm(query.findFirst());
            } else {
                return null;
            }
        }
    }

    /**
     * Returns every rating as a detached list, which is empty when none are stored.
     */
    private List<UserRating> getUserRatings() {
        try (Realm realm = Realm.getDefaultInstance()) {

            return realm.copyFromRealm(realm.where(UserRating.class)
                    .findAll());
        }
    }

    public String userRatingsForSync() {
        List<UserRating> userRatings = getUserRatings();

        // When no ratings are stored the result is null, not an empty JSON array.
        if (userRatings != null && userRatings.size() != 0) {
            List<HashMap<String, Object>> userRatingsSyncList = new ArrayList<>(userRatings.size());
            // One formatter is created per call and reused for every rating; it stays local
            // because SimpleDateFormat is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

            for (UserRating userRating : userRatings) {
                String ratingID = userRating.getRatingID();
                String addedDate = sdf.format(userRating.getAddedDate());
                int movieID = userRating.getMovieID();
                int seriesID = userRating.getSeriesID();
                int episodeID = userRating.getEpisodeID();
                int ratingValue = userRating.getRatingValue();
                String ratingComments = userRating.getRatingComments();

                HashMap<String, Object> userRatingMap = new HashMap<>();
                userRatingMap.put("ratingID", ratingID);
                userRatingMap.put("addedDate", addedDate);
                // Only one target ID is written, checked in the order movie, series, episode; for
                // example movieID 0, seriesID 7, episodeID 12 gives a map with seriesID 7 and no
                // episodeID key.
                if (movieID > 0) {
                    userRatingMap.put("movieID", movieID);
                } else if (seriesID > 0) {
                    userRatingMap.put("seriesID", seriesID);
                } else if (episodeID > 0) {
                    userRatingMap.put("episodeID", episodeID);
                }

                userRatingMap.put("ratingValue", ratingValue);
                userRatingMap.put("ratingComments", ratingComments);
                userRatingsSyncList.add(userRatingMap);
            }

            // serializeNulls makes Gson write "ratingComments": null instead of dropping the key
            // when a rating has no comments.
            Gson userRatingsGSON = new GsonBuilder().serializeNulls()
                    .create();

            return userRatingsGSON.toJson(userRatingsSyncList);

        }

        return null;
    }

    /**
     * Gson parses untyped JSON numbers as Double, hence the casts and intValue; a ratingValue of 4
     * arrives as 4.0 and becomes 4. A value of another type raises ClassCastException, and a date
     * that does not match the pattern raises ParseException; both reach the caller through the
     * Throwable clause.
     */
    public static UserRating createUserRatingFromJSONNode(LinkedTreeMap<String, Object> map) throws Throwable {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        String ratingID = (String) map.get("ratingID");
        String addedDate = (String) map.get("addedDate");
        int movieID = ((Double) map.get("movieID")).intValue();
        int seriesID = ((Double) map.get("seriesID")).intValue();
        int episodeID = ((Double) map.get("episodeID")).intValue();
        int ratingValue = ((Double) map.get("ratingValue")).intValue();
        String ratingComments = (String) map.get("ratingComments");

        UserRating rating = new UserRating();
        // The date is parsed in the device's default time zone and stored as epoch milliseconds.
        rating.setAddedDate(sdf.parse(addedDate).getTime());
        rating.setEpisodeID(episodeID);
        rating.setMovieID(movieID);
        rating.setRatingComments(ratingComments);
        rating.setRatingID(ratingID);
        rating.setRatingValue(ratingValue);
        rating.setSeriesID(seriesID);

        return rating;
    }

    /**
     * Clearing and reinserting in one transaction means the table is either fully replaced by the
     * given list or, if the insert throws, left as it was.
     */
    public void syncUserRatings(List<UserRating> userRatings) {
        try (Realm realm = Realm.getDefaultInstance()) {

            realm.executeTransaction(tRealm -> {
                tRealm.delete(UserRating.class);
                tRealm.insert(userRatings);
            });

        }
    }
}
