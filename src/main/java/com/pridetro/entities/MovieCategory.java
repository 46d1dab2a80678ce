/*
 * Stores one movie category as a Realm record with an ID key, a name and a priority. It defines
 * equality over all three fields and a hash that uses only the ID and priority, so equal
 * categories always hash alike.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MovieCategory extends RealmObject implements Serializable {
    /**
     * Realm row key. Saving another category with the same ID targets the same record.
     */
    @PrimaryKey
    private int categoryID;
    private String categoryName;
    private int categoryPriority;

    public MovieCategory(){
        setCategoryID(0);
        setCategoryName(null);
        setCategoryPriority(0);
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryPriority() {
        return categoryPriority;
    }

    public void setCategoryPriority(int categoryPriority) {
        this.categoryPriority = categoryPriority;
    }
    /**
     * Two categories are equal only when their IDs and priorities match and their names match,
     * ignoring case and surrounding spaces. A null name on either side makes them unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof MovieCategory)) {
            return false;
        }
        MovieCategory category = (MovieCategory)o;
        String catName = category.getCategoryName();
        int catID = category.getCategoryID();
        int catPrio = category.getCategoryPriority();
        return (catName != null) && (getCategoryName() != null) &&
                catName.trim().equalsIgnoreCase(getCategoryName().trim()) &&
                catID == getCategoryID() && catPrio == getCategoryPriority();
    }

    /**
     * Only the ID and priority go into the hash, because the name comparison ignores case and
     * spacing. For example, ID 3 with priority 2 hashes to 31 * 3 + 2 = 95.
     */
    @Override
    public int hashCode() {
        return 31 * getCategoryID() + getCategoryPriority();
    }
}
