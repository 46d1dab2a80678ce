/*
 * Holds one Realm-stored list of recommended album IDs as integers, with no primary key. The
 * constructor starts the list as null, so readers must check for null before iterating; the public
 * accessors go through the realmGet$ and realmSet$ pair that Realm proxies override.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Music Dashboard Configuration
 */

public class MusicDashboardConfiguration extends RealmObject implements Serializable,
        com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface
{
    /**
     * Integer album IDs, not links to album objects.
     */
    private RealmList<Integer> recommendedAlbums;

    public MusicDashboardConfiguration () {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$recommendedAlbums(null);
    }

    public RealmList<Integer> getRecommendedAlbums() {
        return realmGet$recommendedAlbums();
    }

    public void setRecommendedAlbums(RealmList<Integer> recommendedAlbums) {
        realmSet$recommendedAlbums(recommendedAlbums);
    }

    @Override
    public RealmList realmGet$recommendedAlbums() {
        return recommendedAlbums;
    }

    @Override
    public void realmSet$recommendedAlbums(RealmList recommendedAlbums) {
        this.recommendedAlbums = recommendedAlbums;
    }
}
