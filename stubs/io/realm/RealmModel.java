// Stand-in for io.realm.RealmModel (Realm Java 10.4): the marker interface of storable classes.
package io.realm;

public interface RealmModel {
}
