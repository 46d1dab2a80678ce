/*
 * Realm-stored, Serializable content rating that pairs a unique integer ratingID (primary key)
 * with an optional name. A new instance starts with ID 0 and no name.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ContentRating extends RealmObject implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized ratings still be read after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -3018370823963238566L;

    @PrimaryKey
    private int ratingID;
    private String ratingName;

    public ContentRating() {
        ratingID = 0;
        ratingName = null;
    }

    public int getRatingID() {
        return ratingID;
    }

    public void setRatingID(int ratingID) {
        this.ratingID = ratingID;
    }

    public String getRatingName() {
        return ratingName;
    }

    public void setRatingName(String ratingName) {
        this.ratingName = ratingName;
    }
}
