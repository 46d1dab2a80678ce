/*
 * Realm-stored, Serializable record of one app notification, keyed by notificationID. The class
 * constants name the expected values for notificationType (four types) and notificationAction
 * (three actions). The movie, series and episode ids, the URL and the popup text are fields the
 * caller may fill alongside them. The class only stores values: nothing here checks that the type
 * or action matches a constant, or that the related fields are present.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class AppNotification extends RealmObject implements Serializable {

    /**
     * Values meant for notificationType; the setter accepts any string, so these are conventions
     * rather than enforced choices.
     */
    public static final String NOTIFICATION_TYPE_AD = "AD"; //Advertisement type notification
    public static final String NOTIFICATION_TYPE_BUSINESS_PROMOTION = "BUSINESS_PROMOTION";
    public static final String NOTIFICATION_TYPE_VIDEO_PROMOTION = "VIDEO_PROMOTION";
    public static final String NOTIFICATION_TYPE_OTHER = "OTHER";

    /**
     * Values meant for notificationAction, likewise unchecked by this class.
     */
    public static final String NOTIFICATION_ACTION_URL = "URL";
    public static final String NOTIFICATION_ACTION_POPUP = "POPUP";
    public static final String NOTIFICATION_ACTION_VIDEO_DETAIL = "VIDEO_DETAIL";

    /**
     * Realm keeps primary keys unique, and every new instance starts at 0, so the id must be set
     * before storing or two unsaved notifications will clash on 0.
     */
    @PrimaryKey
    private int notificationID;
    private long notificationDate;
    @Required
    private String notificationType;
    @Required
    private String notificationTitle;
    @Required
    private String notificationContent;
    /**
     * The three content ids default to 0 and are primitives, so an unset id reads back as 0 rather
     * than null.
     */
    private int movieID;
    private int seriesID;
    private int episodeID;
    /**
     * Image bytes are kept inline in the record; null means no image.
     */
    private byte[] notificationImage;
    @Required
    private String notificationAction;
    private String notificationURL;
    private String notificationPopupContent;

    public AppNotification() {
        notificationID = 0;
        notificationDate = 0L;
        notificationType = null;
        notificationTitle = null;
        notificationContent = null;
        movieID = 0;
        seriesID = 0;
        episodeID = 0;
        notificationImage = null;
        notificationAction = null;
        notificationURL = null;
        notificationPopupContent = null;
    }

    public int getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(int notificationID) {
        this.notificationID = notificationID;
    }

    public long getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(long notificationDate) {
        this.notificationDate = notificationDate;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public int getMovieID() {
        return movieID;
    }

    public void setMovieID(int movieID) {
        this.movieID = movieID;
    }

    public int getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(int seriesID) {
        this.seriesID = seriesID;
    }

    public int getEpisodeID() {
        return episodeID;
    }

    public void setEpisodeID(int episodeID) {
        this.episodeID = episodeID;
    }

    public byte[] getNotificationImage() {
        return notificationImage;
    }

    public void setNotificationImage(byte[] notificationImage) {
        this.notificationImage = notificationImage;
    }

    public String getNotificationAction() {
        return notificationAction;
    }

    public void setNotificationAction(String notificationAction) {
        this.notificationAction = notificationAction;
    }

    public String getNotificationURL() {
        return notificationURL;
    }

    /**
     * No format check is made; any string, including null, is stored.
     */
    public void setNotificationURL(String notificationURL) {
        this.notificationURL = notificationURL;
    }

    public String getNotificationPopupContent() {
        return notificationPopupContent;
    }

    public void setNotificationPopupContent(String notificationPopupContent) {
        this.notificationPopupContent = notificationPopupContent;
    }
}
