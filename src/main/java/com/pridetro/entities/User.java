/*
 * Realm record of an app user keyed by userID, holding the name, email, gender code, preference
 * strings and two opt-in flags. The constructor defaults the text fields to null and both flags to
 * true, so a new user starts opted in to mailings and analytics. Name and email must be filled
 * before saving, because Realm requires them.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class User extends RealmObject implements Serializable {

    private static final long serialVersionUID = -3901806306504394650L;

    /**
     * Single-letter codes meant for the gender field. Note that the constructor sets gender to
     * null, not GENDER_UNKNOWN.
     */
    public static final String GENDER_UNKNOWN = "U";
    public static final String GENDER_MALE = "M";
    public static final String GENDER_FEMALE = "F";

    /**
     * Primary key: at most one stored User per userID.
     */
    @PrimaryKey
    private int userID;
    /**
     * Realm rejects null for firstName, lastName and email on save, while the constructor sets all
     * three to null.
     */
    @Required
    private String firstName; // NOSONAR
    @Required
    private String lastName; // NOSONAR
    @Required
    private String email;
    private String gender;
    /**
     * The language, category and genre preferences are free strings whose format is not enforced
     * here.
     */
    private String preferedLanguage;
    private String preferedCategories;
    private String preferedGenres;
    private boolean mailingPreferences;
    private boolean analyticsOptIn;

    /**
     * Both boolean flags start as true. Every other field starts as zero or null.
     */
    public User() {
        setUserID(0);
        setFirstName(null);
        setLastName(null);
        setEmail(null);
        setGender(null);
        setPreferedLanguage(null);
        setPreferedCategories(null);
        setPreferedGenres(null);
        setMailingPreferences(true);
        setAnalyticsOptIn(true);
    }


    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPreferedLanguage() {
        return preferedLanguage;
    }

    public void setPreferedLanguage(String preferedLanguage) {
        this.preferedLanguage = preferedLanguage;
    }


    public String getPreferedCategories() {
        return preferedCategories;
    }

    public void setPreferedCategories(String preferedCategories) {
        this.preferedCategories = preferedCategories;
    }

    public String getPreferedGenres() {
        return preferedGenres;
    }

    public void setPreferedGenres(String preferedGenres) {
        this.preferedGenres = preferedGenres;
    }

    public boolean isMailingPreferences() {
        return mailingPreferences;
    }

    public void setMailingPreferences(boolean mailingPreferences) {
        this.mailingPreferences = mailingPreferences;
    }

    public boolean isAnalyticsOptIn() {
        return analyticsOptIn;
    }

    public void setAnalyticsOptIn(boolean analyticsOptIn) {
        this.analyticsOptIn = analyticsOptIn;
    }
}
