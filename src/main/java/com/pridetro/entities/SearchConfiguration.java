/*
 * Stores earlier search query strings in a Realm list, which stays null until setPreviousQueries
 * supplies one; getPreviousQueries returns that same list.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SearchConfiguration extends RealmObject {
    private RealmList<String> previousQueries;

    public SearchConfiguration() {
        previousQueries = null;
    }

    public RealmList<String> getPreviousQueries() {
        return previousQueries;
    }

    public void setPreviousQueries(RealmList<String> previousQueries) {
        this.previousQueries = previousQueries;
    }
}
