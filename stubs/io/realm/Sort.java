// Stand-in for io.realm.Sort (Realm Java 10.4): the direction of RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
