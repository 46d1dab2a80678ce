/*
 * Synchronizes MusicGenre rows into the default Realm and returns detached copies, each method
 * using its own short-lived Realm instance.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.MusicGenre;
import com.pridetro.util.LogUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class MusicGenreManager {
    private Context ctx = null;

    public MusicGenreManager(Context context) { ctx = context; }

    public void synchronizeMusicGenres(final List<MusicGenre> genreList){
        try(Realm r = Realm.getDefaultInstance()) {
            Realm.Transaction trans = realm -> {
                realm.insertOrUpdate(genreList);
            };

            r.executeTransaction(trans);

            LogUtil.d("Movies.MusicGenreManager.synchronizeMusicGenres", "Synchronized music genres");
        }
    }

    /**
     * The prefix match here is case-sensitive, unlike the music category search; with no matches
     * an empty list comes back, not null.
     */
    public List<MusicGenre> getGenresList(String searchTxt){
        try(Realm r = Realm.getDefaultInstance()) {
            RealmQuery<MusicGenre> query = r.where(MusicGenre.class);
            if (searchTxt != null && !searchTxt.trim().isEmpty()) {
                query = query.beginsWith("genreName", searchTxt.trim());
            }

            return r.copyFromRealm(query.findAll());
        }
    }

    /**
     * Returns a detached copy of the genre with this ID, or null when there is none; findFirst
     * runs a second time to get the object it copies.
     */
    public MusicGenre getGenreFromID(int genreID){
        try(Realm r = Realm.getDefaultInstance()) {
            RealmQuery<MusicGenre> query = r.where(MusicGenre.class).equalTo("genreID", genreID);
            if(query.findFirst() != null){
                return r.copyFromRealm(query.findFirst());
            }
        }

        return null;
    }
}
