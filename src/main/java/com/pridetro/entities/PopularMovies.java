/*
 * Persists a list of movie IDs as a Realm object. The list starts null and is replaced whole
 * through setMovies, and @Required makes Realm reject null elements in it.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.io.Serializable;

public class PopularMovies extends RealmObject implements Serializable {
    @Required
    private RealmList<Integer> movies;

    public PopularMovies() {
        this.movies = null;
    }

    public RealmList<Integer> getMovies() {
        return movies;
    }

    public void setMovies(RealmList<Integer> movies) {
        this.movies = movies;
    }
}
