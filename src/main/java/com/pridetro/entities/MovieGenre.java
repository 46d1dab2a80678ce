/*
 * Stores one movie genre as a Realm record keyed by ID with a name. Equality needs the same ID and
 * a matching non-null name, and the hash is the ID alone, which keeps hashing consistent with
 * equality.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MovieGenre extends RealmObject implements Serializable {
    /**
     * Pins the serialized form's version number so that saved or passed genre objects stay
     * readable after the class is recompiled.
     */
    private static final long serialVersionUID = 2721966495856592685L;

    /**
     * Realm row key, so there is one stored genre per ID.
     */
    @PrimaryKey
    private int genreID;
    private String genreName;

    public MovieGenre(){
        setGenreID(0);
        setGenreName(null);
    }

    public int getGenreID() {
        return genreID;
    }

    public void setGenreID(int genreID) {
        this.genreID = genreID;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }
    /**
     * Two genres are equal when the IDs match and the names match ignoring case and surrounding
     * spaces. A null name on either object makes them unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof MovieGenre)) {
            return false;
        }
        MovieGenre genre = (MovieGenre) o;
        int genID = genre.getGenreID();
        String genName = genre.getGenreName();
        return genID == getGenreID() && (genName != null) && (getGenreName() != null) &&
                genName.trim().equalsIgnoreCase(getGenreName().trim());
    }

    /**
     * The ID alone is enough, since equal genres must share it. For example, genre 7 hashes to 7,
     * whatever its name's case or spacing.
     */
    @Override
    public int hashCode() {
        return getGenreID();
    }
}
