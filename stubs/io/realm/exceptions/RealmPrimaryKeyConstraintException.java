// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java 10.4): thrown when
// Realm.insert meets an object whose primary key is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
