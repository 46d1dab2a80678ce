// Stand-in for io.realm.Case (Realm Java 10.4): whether string conditions of RealmQuery fold case.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
