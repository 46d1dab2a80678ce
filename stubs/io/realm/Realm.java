// Stand-in for io.realm.Realm (Realm Java 10.4), whose native core has no build for a plain JVM: an
// in-memory database (RealmStore) with the members the app calls. Writes need a transaction; the
// write lock is per store and re-entrant, so a second instance on the same thread may read or write
// inside another's transaction.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static volatile Context context;
    private static volatile RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private int transactions;

    private Realm(RealmConfiguration configuration) {
        store = RealmStore.of(configuration.path);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context ctx) {
        context = ctx;
        setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(configuration);
    }

    /** A transaction left open by this instance is cancelled. */
    @Override
    public void close() {
        for (; transactions > 0; transactions--) store.end(true);
    }

    public void beginTransaction() {
        store.begin();
        transactions++;
    }

    public void commitTransaction() {
        if (transactions == 0) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        transactions--;
        store.end(false);
    }

    /** Runs the transaction and commits it; if it throws, its writes are undone and the exception passed on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            transactions--;
            store.end(true);
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return clazz.cast(store.put((RealmObject) RealmStore.newInstance(clazz), false, new IdentityHashMap<>()));
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(clazz);
    }

    public void insert(RealmModel object) {
        store.insert(Collections.singletonList(object), false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        store.insert(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        store.insert(Collections.singletonList(object), true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        store.insert(objects, true);
    }

    /** A detached deep copy of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return RealmStore.detach(stored(object), new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add(RealmStore.detach(stored(object), copies));
        return list;
    }

    private static <E> E stored(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).store == null) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return object;
    }
}
