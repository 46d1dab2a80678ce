/*
 * Holds eight lists of integer ids that make up a dashboard layout, split between movies and
 * series across top, popular, top-category and recommended groups, and persists them as a Realm
 * object. Each list has a plain getter and setter with no copying or checks, so callers get and
 * share the very RealmList instance that is stored. The constructor clears every list to null, so
 * an instance built directly has no lists until setters run, and every reader must handle null.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class DashboardConfiguration extends RealmObject implements Serializable {

    /**
     * Each list holds bare Integer values, not links to other Realm objects, so nothing here
     * checks that an id exists. Order is whatever the setter's caller put in.
     */
    private RealmList<Integer> topMovies;
    private RealmList<Integer> topSeries;
    private RealmList<Integer> popularMovies;
    private RealmList<Integer> popularSeries;
    private RealmList<Integer> topMoviesCategories;
    private RealmList<Integer> topSeriesCategories;
    private RealmList<Integer> recommendedMovies;
    private RealmList<Integer> recommendedSeries;

    /**
     * Setting null explicitly matches the field defaults. A getter on a fresh instance therefore
     * returns null, not an empty list.
     */
    public DashboardConfiguration() {
        setTopMovies(null);
        setTopSeries(null);
        setPopularMovies(null);
        setPopularSeries(null);
        setTopMoviesCategories(null);
        setTopSeriesCategories(null);
        setRecommendedMovies(null);
        setRecommendedSeries(null);
    }

    public RealmList<Integer> getTopMoviesCategories() {
        return topMoviesCategories;
    }

    public RealmList<Integer> getTopMovies() {
        return topMovies;
    }

    public void setTopMovies(RealmList<Integer> topMovies) {
        this.topMovies = topMovies;
    }

    public RealmList<Integer> getTopSeries() {
        return topSeries;
    }

    public void setTopSeries(RealmList<Integer> topSeries) {
        this.topSeries = topSeries;
    }

    public RealmList<Integer> getPopularMovies() {
        return popularMovies;
    }

    public void setPopularMovies(RealmList<Integer> popularMovies) {
        this.popularMovies = popularMovies;
    }

    public RealmList<Integer> getPopularSeries() {
        return popularSeries;
    }

    public void setPopularSeries(RealmList<Integer> popularSeries) {
        this.popularSeries = popularSeries;
    }

    public void setTopMoviesCategories(RealmList<Integer> topMoviesCategories) {
        this.topMoviesCategories = topMoviesCategories;
    }

    public RealmList<Integer> getTopSeriesCategories() {
        return topSeriesCategories;
    }

    public void setTopSeriesCategories(RealmList<Integer> topSeriesCategories) {
        this.topSeriesCategories = topSeriesCategories;
    }

    public RealmList<Integer> getRecommendedMovies() {
        return recommendedMovies;
    }

    public void setRecommendedMovies(RealmList<Integer> recommendedMovies) {
        this.recommendedMovies = recommendedMovies;
    }

    public RealmList<Integer> getRecommendedSeries() {
        return recommendedSeries;
    }

    public void setRecommendedSeries(RealmList<Integer> recommendedSeries) {
        this.recommendedSeries = recommendedSeries;
    }
}
