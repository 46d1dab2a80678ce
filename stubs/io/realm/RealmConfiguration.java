// Stand-in for io.realm.RealmConfiguration (Realm Java 10.4): names the in-memory store that Realm
// instances open, one per path (the app's files directory plus the name), shared by all threads.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";

        public Builder() {
            if (Realm.context == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            directory = Realm.context.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        // The store starts empty in each process, so it never has an older schema to migrate or
        // delete; queries and writes are allowed on every thread. These settings are accepted as given.
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder maxNumberOfActiveVersions(long number) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath());
        }
    }
}
