// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java 10.4), the interface of Realm's generated
// proxy classes. The in-memory store has no proxies, so no object implements it at run time; six
// entity constructors test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
