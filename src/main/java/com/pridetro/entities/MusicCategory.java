/*
 * Stores a music category as a Realm object keyed by categoryID, with a required name and an
 * integer priority. Equality and hashing compare the stored values read through the realmGet$
 * accessors, so categories compare by content in collections.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_pridetro_entities_MusicCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Music Category.
 */

public class MusicCategory extends RealmObject implements Serializable,
        com_pridetro_entities_MusicCategoryRealmProxyInterface
{
    @PrimaryKey
    private int categoryID;
    /**
     * Realm rejects a null name on store, and the constructor leaves it null, so it must be set
     * before saving.
     */
    @Required
    private String  categoryName;
    private int     categoryPriority;

    public MusicCategory () {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$categoryID          (0);
        realmSet$categoryName        (null);
        realmSet$categoryPriority    (0);
    }

    public int getCategoryID() {
        return realmGet$categoryID();
    }

    public void setCategoryID(int categoryID) {
        realmSet$categoryID(categoryID);
    }

    public String getCategoryName() {
        return realmGet$categoryName();
    }

    public void setCategoryName(String categoryName) {
        realmSet$categoryName(categoryName);
    }

    public int getCategoryPriority() {
        return realmGet$categoryPriority();
    }

    public void setCategoryPriority(int categoryPriority) {
        realmSet$categoryPriority(categoryPriority);
    }

    /**
     * Equal only when ID and priority match and both names are non-null and match after trimming
     * and ignoring case: " Rock" and "rock " match. An instance whose name is null equals nothing,
     * not even itself.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MusicCategory)) {
            return false;
        }

        MusicCategory data = (MusicCategory) obj;

        String catName      = data.realmGet$categoryName();
        int catId           = data.realmGet$categoryID();
        int catPriority     = data.realmGet$categoryPriority();

        return (catName != null && realmGet$categoryName() != null
                && catName.trim().equalsIgnoreCase(realmGet$categoryName().trim())) &&
                catId == realmGet$categoryID() &&
                catPriority == realmGet$categoryPriority();
    }

    /**
     * Uses only ID and priority, which equal categories always share, so the hash agrees with
     * equals; ID 3 and priority 2 give 31*3+2 = 95.
     */
    @Override
    public int hashCode() {
        return 31 * realmGet$categoryID() + realmGet$categoryPriority();
    }

    @Override
    public int realmGet$categoryID() {
        return categoryID;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public int realmGet$categoryPriority() {
        return categoryPriority;
    }

    @Override
    public void realmSet$categoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$categoryPriority(int categoryPriority) {
        this.categoryPriority = categoryPriority;
    }
}
