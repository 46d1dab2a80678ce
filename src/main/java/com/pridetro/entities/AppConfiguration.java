/*
 * Realm-stored record of app settings: server lists for movies, TV and music, a set of URL
 * strings, and numeric limits. It only holds values through plain getters and setters, with no
 * validation or derived results. A new instance has null lists and URLs and zero numbers. The two
 * exceptions are the movie and series caps, which default to 5000 and 1500.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Required;

public class AppConfiguration extends RealmObject {

    @Required
    private RealmList<String> movieServers;
    @Required
    private RealmList<String> tvServers;
    @Required
    private RealmList<String> musicServers;
    private String MUSIC_INFO_URL;
    private String TELEGRAM_URL;
    private String APP_DOWNLOAD_URL;
    private String BANNER_AD_URL;
    private String INTERSTITIAL_AD_URL;
    private String FLOATING_AD_URL;
    private String VAST_AD_URL;
    private String SHARE_URL;
    private String HELP_URL;
    /**
     * Primitive fields become non-nullable Realm columns; until a setter runs, they hold the
     * constructor defaults.
     */
    private int SIMILAR_VIDEOS_LIMIT;
    private int SHUFFLE_PARTITION_SIZE;
    /**
     * No range check is made here, so a value below 0 or above 1 is stored and returned as given.
     */
    private double INTERSTITIAL_AD_PROBABILITY;
    private int MAX_MOVIES;
    private int MAX_SERIES;

    /**
     * Realm needs a public no-argument constructor. On a new unmanaged instance, the three list
     * getters return null until their setters run.
     */
    public AppConfiguration() {
        movieServers = null;
        tvServers = null;
        musicServers = null;
        MUSIC_INFO_URL = null;
        TELEGRAM_URL = null;
        APP_DOWNLOAD_URL = null;
        BANNER_AD_URL = null;
        INTERSTITIAL_AD_URL = null;
        FLOATING_AD_URL = null;
        VAST_AD_URL = null;
        SHARE_URL = null;
        HELP_URL = null;
        SIMILAR_VIDEOS_LIMIT = 0;
        SHUFFLE_PARTITION_SIZE = 0;
        INTERSTITIAL_AD_PROBABILITY = 0.0d;
        // These are the only non-zero defaults, so an unconfigured record still reports caps of
        // 5000 movies and 1500 series.
        MAX_MOVIES = 5000;
        MAX_SERIES = 1500;
    }

    /**
     * On a managed object, Realm sends these accessors to the database, so each setter in this
     * class needs an open write transaction.
     */
    public RealmList<String> getMovieServers() {
        return movieServers;
    }

    public void setMovieServers(RealmList<String> movieServers) {
        this.movieServers = movieServers;
    }

    public RealmList<String> getTvServers() {
        return tvServers;
    }

    public void setTvServers(RealmList<String> tvServers) {
        this.tvServers = tvServers;
    }

    public RealmList<String> getMusicServers() {
        return musicServers;
    }

    public void setMusicServers(RealmList<String> musicServers) {
        this.musicServers = musicServers;
    }

    public String getMUSIC_INFO_URL() {
        return MUSIC_INFO_URL;
    }

    public void setMUSIC_INFO_URL(String MUSIC_INFO_URL) {
        this.MUSIC_INFO_URL = MUSIC_INFO_URL;
    }

    public String getTELEGRAM_URL() {
        return TELEGRAM_URL;
    }

    public void setTELEGRAM_URL(String TELEGRAM_URL) {
        this.TELEGRAM_URL = TELEGRAM_URL;
    }

    public String getAPP_DOWNLOAD_URL() {
        return APP_DOWNLOAD_URL;
    }

    public void setAPP_DOWNLOAD_URL(String APP_DOWNLOAD_URL) {
        this.APP_DOWNLOAD_URL = APP_DOWNLOAD_URL;
    }

    public String getBANNER_AD_URL() {
        return BANNER_AD_URL;
    }

    public void setBANNER_AD_URL(String BANNER_AD_URL) {
        this.BANNER_AD_URL = BANNER_AD_URL;
    }

    public String getINTERSTITIAL_AD_URL() {
        return INTERSTITIAL_AD_URL;
    }

    public void setINTERSTITIAL_AD_URL(String INTERSTITIAL_AD_URL) {
        this.INTERSTITIAL_AD_URL = INTERSTITIAL_AD_URL;
    }

    public String getFLOATING_AD_URL() {
        return FLOATING_AD_URL;
    }

    public void setFLOATING_AD_URL(String FLOATING_AD_URL) {
        this.FLOATING_AD_URL = FLOATING_AD_URL;
    }

    public String getVAST_AD_URL() {
        return VAST_AD_URL;
    }

    public void setVAST_AD_URL(String VAST_AD_URL) {
        this.VAST_AD_URL = VAST_AD_URL;
    }

    public String getSHARE_URL() {
        return SHARE_URL;
    }

    public void setSHARE_URL(String SHARE_URL) {
        this.SHARE_URL = SHARE_URL;
    }

    public String getHELP_URL() {
        return HELP_URL;
    }

    public void setHELP_URL(String HELP_URL) {
        this.HELP_URL = HELP_URL;
    }

    public int getSIMILAR_VIDEOS_LIMIT() {
        return SIMILAR_VIDEOS_LIMIT;
    }

    public void setSIMILAR_VIDEOS_LIMIT(int SIMILAR_VIDEOS_LIMIT) {
        this.SIMILAR_VIDEOS_LIMIT = SIMILAR_VIDEOS_LIMIT;
    }

    /**
     * Returns 0 unless set, since the constructor gives no other default.
     */
    public int getSHUFFLE_PARTITION_SIZE() {
        return SHUFFLE_PARTITION_SIZE;
    }

    public void setSHUFFLE_PARTITION_SIZE(int SHUFFLE_PARTITION_SIZE) {
        this.SHUFFLE_PARTITION_SIZE = SHUFFLE_PARTITION_SIZE;
    }

    public double getINTERSTITIAL_AD_PROBABILITY() {
        return INTERSTITIAL_AD_PROBABILITY;
    }

    public void setINTERSTITIAL_AD_PROBABILITY(double INTERSTITIAL_AD_PROBABILITY) {
        this.INTERSTITIAL_AD_PROBABILITY = INTERSTITIAL_AD_PROBABILITY;
    }

    /**
     * Returns 5000 on a fresh instance until setMAX_MOVIES replaces it.
     */
    public int getMAX_MOVIES() {
        return MAX_MOVIES;
    }

    public void setMAX_MOVIES(int MAX_MOVIES) {
        this.MAX_MOVIES = MAX_MOVIES;
    }

    public int getMAX_SERIES() {
        return MAX_SERIES;
    }

    /**
     * Like every setter here, it stores the value unchecked, so zero or negative caps are kept as
     * given.
     */
    public void setMAX_SERIES(int MAX_SERIES) {
        this.MAX_SERIES = MAX_SERIES;
    }
}
