// Stand-in for io.realm.RealmMigration (Realm Java 10.4), implemented by the app's MoviesRealmMigration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
