// Stand-in for io.realm.RealmList (Realm Java 10.4): the list type of entity fields (Integer, String or
// entities). Stored objects hold their own lists; copies handed out by Realm.copyFromRealm do too.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
