/*
 * Holds a Realm-persisted list of series IDs that starts null and is replaced whole by setSeries;
 * @Required stops Realm from storing null entries in it.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.io.Serializable;

public class PopularSeries extends RealmObject implements Serializable {
    /**
     * Fixed version number for the Serializable form of this class.
     */
    private static final long serialVersionUID = -3831655628325363340L;

    @Required
    private RealmList<Integer> series;

    public PopularSeries() {
        series = null;
    }

    public RealmList<Integer> getSeries() {
        return series;
    }

    public void setSeries(RealmList<Integer> series) {
        this.series = series;
    }
}
