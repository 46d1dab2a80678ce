/*
 * Realm record that maps one category and genre pair to the integer IDs of the series in it. There
 * is no primary key, so the same pair can be stored more than once.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.io.Serializable;

public class SeriesInCategoryAndGenre extends RealmObject implements Serializable {

    private static final long serialVersionUID = -6761601623645934811L;

    private int category;
    private int genre;
    @Required
    private RealmList<Integer> series;

    public SeriesInCategoryAndGenre() {
        setCategory(0);
        setGenre(0);
        setSeries(null);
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

    public RealmList<Integer> getSeries() {
        return series;
    }

    public void setSeries(RealmList<Integer> series) {
        this.series = series;
    }
}
