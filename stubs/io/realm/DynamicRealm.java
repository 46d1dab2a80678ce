// Stand-in for io.realm.DynamicRealm (Realm Java 10.4): the schema view handed to a RealmMigration.
// The in-memory store starts empty in each process and so never runs a migration.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
