// Stand-in for io.realm.RealmObject (Realm Java 10.4), the base class of the entities. An object that
// the in-memory store holds knows its store; objects made with new, and copies, do not.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;

    public RealmObject() {
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("Object malformed: the object is not stored in a Realm.");
        store.delete(this);
    }
}
