/*
 * Links one category ID and one genre ID to a list of movie IDs, stored as a Realm record. All
 * three values are plain integers, not object links, so matching them to actual records is done by
 * value.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.io.Serializable;

/**
 * No primary key is declared, so nothing here stops two records with the same category and genre
 * pair.
 */
public class MoviesInCategoryAndGenre extends RealmObject implements Serializable {
    private int category;
    private int genre;
    /**
     * On a list of Integer, Realm's Required marks the elements as non-null, so every entry must
     * be a real movie ID.
     */
    @Required
    private RealmList<Integer> movies;

    public MoviesInCategoryAndGenre(){
        setCategory(0);
        setGenre(0);
        setMovies(null);
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public RealmList<Integer> getMovies() {
        return movies;
    }

    public void setMovies(RealmList<Integer> movies) {
        this.movies = movies;
    }
}
