/*
 * Stores a music genre as a Realm object keyed by genreID with a required name, and defines
 * content equality over ID and name, read through the realmGet$ accessors.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_pridetro_entities_MusicGenreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Music Genre Entity
 */

public class MusicGenre extends RealmObject implements Serializable, com_pridetro_entities_MusicGenreRealmProxyInterface
{
    @PrimaryKey
    private int genreID;
    /**
     * Realm rejects a null name on store, yet the constructor starts it at null, so it must be set
     * before saving.
     */
    @Required
    private String genreName;

    public MusicGenre() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$genreID    (0);
        realmSet$genreName  (null);
    }

    public int getGenreID () {
        return realmGet$genreID();
    }

    public void setGenreID (int genreID) {
        realmSet$genreID(genreID);
    }

    public String getGenreName () {
        return realmGet$genreName();
    }

    public void setGenreName (String genreName) {
        realmSet$genreName(genreName);
    }

    /**
     * Matches when IDs are equal and both names are non-null and equal after trimming and ignoring
     * case, so ID 5 "Jazz " equals ID 5 "jazz"; a null name on either side makes the result false.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MusicGenre)) {
            return false;
        }

        MusicGenre data = (MusicGenre) obj;

        int gId             =   data.realmGet$genreID();
        String gName      =   data.realmGet$genreName();

        return gId == realmGet$genreID() &&
                (gName != null && realmGet$genreName() != null && gName.trim().equalsIgnoreCase(realmGet$genreName().trim()));
    }

    /**
     * The ID alone is enough: equal genres always share an ID, so hash and equals stay consistent
     * even though names are compared loosely.
     */
    @Override
    public int hashCode() {
        return realmGet$genreID();
    }

    @Override
    public int realmGet$genreID() {
        return genreID;
    }

    @Override
    public String realmGet$genreName() {
        return genreName;
    }

    @Override
    public void realmSet$genreID(int genreID) {
        this.genreID = genreID;
    }

    @Override
    public void realmSet$genreName(String genreName) {
        this.genreName = genreName;
    }
}
