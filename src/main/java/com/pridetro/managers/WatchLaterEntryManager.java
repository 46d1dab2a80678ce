/*
 * Keeps watch-later entries for movies and episodes as WatchLaterEntry rows in the default Realm.
 * Each method opens and closes its own Realm instance. Reads return detached copies so results
 * outlive that instance, and writes run inside executeTransaction. getWatchLaterEntriesForSync
 * serialises every entry, newest first, into a JSON array, and createWatchLaterEntryFromJSONNode
 * turns one Gson-parsed map back into an unmanaged entry that addWatchLaterEntries can store.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Realm;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WatchLaterEntryManager {
    private Context ctx = null;

    public WatchLaterEntryManager(Context ctx){
        this.ctx = ctx;
    }

    /**
     * True when any entry has this movieID. Passing 0 matches every entry whose movieID is 0.
     */
    public boolean watchLaterRecordExistsForMovie(int movieID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(WatchLaterEntry.class).equalTo("movieID", movieID).count() > 0;
        }
    }

    public boolean watchLaterRecordExistsForEpisode(int episodeID){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(WatchLaterEntry.class).equalTo("episodeID", episodeID).count() > 0;
        }
    }

    /**
     * One transaction covers the whole list, so a failure partway through leaves none of it
     * written.
     */
    public void addWatchLaterEntries(final List<WatchLaterEntry> watchLaterEntries) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                realm1.insertOrUpdate(watchLaterEntries);
                LogUtil.d("Movies.WatchLaterEntryManager.addWatchLaterEntries", "Saved watch later entries");
            });
        }
    }

    /**
     * Returns a detached copy that stays usable after the Realm closes, or null when there is no
     * entry for the movie.
     */
    public WatchLaterEntry getWatchLaterEntryForMovie(int movieID){
        try (Realm realm = Realm.getDefaultInstance()) {
            WatchLaterEntry watchLaterEntry = realm.where(WatchLaterEntry.class).equalTo("movieID", movieID).findFirst();
            return watchLaterEntry != null ? realm.copyFromRealm(watchLaterEntry) : null;
        }
    }

    public WatchLaterEntry getWatchLaterEntryForEpisode(int episodeID){
        try (Realm realm = Realm.getDefaultInstance()) {
            WatchLaterEntry watchLaterEntry = realm.where(WatchLaterEntry.class).equalTo("episodeID", episodeID).findFirst();
            return watchLaterEntry != null ? realm.copyFromRealm(watchLaterEntry) : null;
        }
    }

    /**
     * Deletes only the first matching entry. When none exists nothing changes, but the debug line
     * is still logged.
     */
    public void deleteWatchLaterEntryForMovie(int movieID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                WatchLaterEntry watchLaterEntry = realm12.where(WatchLaterEntry.class).equalTo("movieID", movieID).findFirst();
                if(watchLaterEntry != null) watchLaterEntry.deleteFromRealm();
                LogUtil.d("Movies.WatchLaterEntryManager.deleteWatchLaterEntryForMovie","Deleted watch later entry for movie id: "+movieID);
            });
        }
    }

    public void deleteWatchLaterEntryForEpisode(int episodeID){
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm12 -> {
                WatchLaterEntry watchLaterEntry = realm12.where(WatchLaterEntry.class).equalTo("episodeID", episodeID).findFirst();
                if(watchLaterEntry != null) watchLaterEntry.deleteFromRealm();
                LogUtil.d("Movies.WatchLaterEntryManager.deleteWatchLaterEntryForMovie","Deleted watch later entry for episode id: "+episodeID);
            });
        }
    }

    /**
     * All entries of both kinds, newest addedDate first, loaded into memory. The list is empty
     * rather than null when none are stored.
     */
    protected List<WatchLaterEntry> getWatchLaterEntries(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(WatchLaterEntry.class).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    public List<WatchLaterEntry> getWatchLaterEntriesForMovies(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(WatchLaterEntry.class).greaterThan("movieID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    public List<WatchLaterEntry> getWatchLaterEntriesForEpisodes(){
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(WatchLaterEntry.class).greaterThan("episodeID", 0).sort("addedDate", Sort.DESCENDING).findAll());
        }
    }

    /**
     * Returns null, not an empty JSON array, when there are no entries. Dates are written as local
     * time in the device's default time zone.
     */
    public String getWatchLaterEntriesForSync(){
        List<WatchLaterEntry> watchLaterEntries = getWatchLaterEntries();
        if(watchLaterEntries == null || watchLaterEntries.size() == 0) return null;

        List<Map<String, Object>> jsonBodyData = new ArrayList<>(watchLaterEntries.size());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        for(WatchLaterEntry watchLaterEntry : watchLaterEntries){
            String watchLaterEntryID = watchLaterEntry.getWatchLaterEntryID();
            String addedDate = sdf.format(watchLaterEntry.getAddedDate());
            int movieID = watchLaterEntry.getMovieID();
            int seriesID = watchLaterEntry.getSeriesID();
            int seasonID = watchLaterEntry.getSeasonID();
            int episodeID = watchLaterEntry.getEpisodeID();

            Map<String, Object> watchLaterRecord = new HashMap<>();
            watchLaterRecord.put("watchLaterEntryID", watchLaterEntryID);
            watchLaterRecord.put("addedDate", addedDate);
            // An entry counts as a movie when movieID is positive and then carries only movieID.
            // Otherwise seriesID, seasonID and episodeID are all written even when some are 0, for
            // example seriesID 3, seasonID 0, episodeID 7.
            if (movieID > 0) {
                watchLaterRecord.put("movieID", movieID);
            } else {
                watchLaterRecord.put("seriesID", seriesID);
                watchLaterRecord.put("seasonID", seasonID);
                watchLaterRecord.put("episodeID", episodeID);
            }
            jsonBodyData.add(watchLaterRecord);
        }

        // serializeNulls keeps a null watchLaterEntryID in the output as a null-valued key rather
        // than dropping it.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(jsonBodyData);
    }

    /**
     * Gson decodes untyped JSON numbers as Double, so each of the four numeric keys must be
     * present as a number: a missing key makes the unboxing throw NullPointerException.
     * watchComments may be absent, because casting null to String leaves it null. watchComments is
     * not part of getWatchLaterEntriesForSync's output.
     */
    public static WatchLaterEntry createWatchLaterEntryFromJSONNode(LinkedTreeMap<String, Object> jsonNode) throws Throwable{
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

        String watchLaterEntryID = (String)jsonNode.get("watchLaterEntryID");
        String strDate = (String)jsonNode.get("addedDate");
        int movieID = ((Double) jsonNode.get("movieID")).intValue();
        int seriesID = ((Double) jsonNode.get("seriesID")).intValue();
        int seasonID = ((Double) jsonNode.get("seasonID")).intValue();
        int episodeID = ((Double) jsonNode.get("episodeID")).intValue();
        String watchComments = (String)jsonNode.get("watchComments");

        WatchLaterEntry newWatchLaterEntry = new WatchLaterEntry();
        // Throws ParseException unless addedDate matches dd-MM-yyyy HH:mm:ss, read in the device's
        // default time zone.
        long epochMillis = sdf.parse(strDate).getTime();
        newWatchLaterEntry.setAddedDate(epochMillis);
        newWatchLaterEntry.setEpisodeID(episodeID);
        newWatchLaterEntry.setMovieID(movieID);
        newWatchLaterEntry.setSeasonID(seasonID);
        newWatchLaterEntry.setSeriesID(seriesID);
        newWatchLaterEntry.setWatchComments(watchComments);
        newWatchLaterEntry.setWatchLaterEntryID(watchLaterEntryID);

        return newWatchLaterEntry;
    }
}
