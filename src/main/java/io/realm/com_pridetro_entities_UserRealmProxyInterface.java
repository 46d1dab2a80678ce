/*
 * Realm proxies implement these getter and setter pairs to read and write a user profile. The
 * profile has an int userID, Strings for email, first and last name, gender and the preferred
 * language, categories and genres, and two booleans for mailing preferences and analytics opt-in.
 * Each field has exactly one getter and one setter.
 */
package io.realm;

public interface com_pridetro_entities_UserRealmProxyInterface {
    public int realmGet$userID();
    public void realmSet$userID(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * Categories and genres are each held in one String, not a RealmList, so any multiple values
     * must fit inside that single string.
     */
    public String realmGet$preferedCategories();
    public void realmSet$preferedCategories(String value);
    public String realmGet$preferedGenres();
    public void realmSet$preferedGenres(String value);
    public boolean realmGet$mailingPreferences();
    public void realmSet$mailingPreferences(boolean value);
    public String realmGet$preferedLanguage();
    public void realmSet$preferedLanguage(String value);
    public boolean realmGet$analyticsOptIn();
    public void realmSet$analyticsOptIn(boolean value);
}
