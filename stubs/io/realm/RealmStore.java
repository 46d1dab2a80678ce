// Part of the in-memory stand-in for Realm (no Realm API class): the objects of one configuration,
// per class, as Realm's file holds them. Stored objects are own instances; linked entities are stored
// in their own classes (one per primary key) and RealmList fields are never null. A write transaction
// holds the re-entrant lock and can be undone. Readers on other threads see the tables without waiting.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.UnaryOperator;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /**
     * The tables are shared with all threads, so a reader sees rows of an open write transaction,
     * even rows that are later rolled back. Realm gives each reader a committed version.
     */
    private final Map<Class<?>, List<RealmObject>> tables = new ConcurrentHashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>(); // primary key index, used under the lock
    private final ReentrantLock lock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> savedTables; // undo data of the open transaction
    private Map<RealmObject, Object[]> savedFields;

    static RealmStore of(String path) {
        return STORES.computeIfAbsent(path, p -> new RealmStore());
    }

    List<RealmObject> rows(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new CopyOnWriteArrayList<>());
    }

    /**
     * A second begin on the thread that holds the lock only deepens it, and only the outermost end
     * commits or rolls back. Realm does not nest write transactions and throws
     * IllegalStateException.
     */
    void begin() {
        lock.lock();
        if (lock.getHoldCount() == 1) {
            savedTables = new HashMap<>();
            savedFields = new IdentityHashMap<>();
        }
    }

    void end(boolean rollback) {
        if (lock.getHoldCount() == 1) {
            if (rollback) {
                savedFields.forEach((o, values) -> {
                    List<Field> fields = fields(o.getClass());
                    for (int i = 0; i < values.length; i++) set(fields.get(i), o, values[i]);
                });
                savedTables.forEach((clazz, rows) -> {
                    rows(clazz).forEach(o -> o.store = null);
                    rows.forEach(o -> o.store = this);
                    tables.put(clazz, new CopyOnWriteArrayList<>(rows));
                    keys.remove(clazz);
                });
            }
            savedTables = null;
            savedFields = null;
        }
        lock.unlock();
    }

    private void write(Class<?> clazz) {
        if (!lock.isHeldByCurrentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        savedTables.computeIfAbsent(clazz, c -> new ArrayList<>(rows(c)));
    }

    void insert(Collection<? extends RealmModel> objects, boolean update) {
        Map<Object, Object> stored = new IdentityHashMap<>();
        for (RealmModel o : objects) put((RealmObject) o, update, stored);
    }

    /** Stores the object and the entities it links, or with update overwrites those with the same primary key. */
    RealmObject put(RealmObject object, boolean update, Map<Object, Object> stored) {
        if (object.store == this) return object;
        if (stored.containsKey(object)) return (RealmObject) stored.get(object);
        Class<?> clazz = object.getClass();
        List<Field> fields = fields(clazz);
        write(clazz);
        Field primaryKey = null;
        for (Field f : fields) {
            Object v = get(f, object);
            if (f.isAnnotationPresent(Required.class) && (v == null ? !RealmList.class.isAssignableFrom(f.getType()) : v instanceof List && ((List<?>) v).contains(null)))
                throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' of " + clazz.getSimpleName() + " to null.");
            if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f;
        }
        Object key = primaryKey == null ? null : get(primaryKey, object);
        RealmObject target = primaryKey == null ? null : keys(clazz, primaryKey).get(key);
        if (target != null && !update) throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " (" + clazz.getSimpleName() + ")");
        if (target == null) {
            target = (RealmObject) newInstance(clazz);
            target.store = this;
            rows(clazz).add(target);
            if (primaryKey != null) keys(clazz, primaryKey).put(key, target);
        } else {
            RealmObject old = target;
            // Old field values are saved only when put overwrites an object. A field set on a
            // stored object any other way is neither checked for a write transaction nor restored
            // on rollback. Realm rejects changes to managed objects outside a transaction and
            // undoes every change of a cancelled one.
            savedFields.computeIfAbsent(old, o -> fields.stream().map(f -> get(f, o)).toArray());
        }
        stored.put(object, target);
        for (Field f : fields) set(f, target, value(f, get(f, object), o -> put((RealmObject) o, update, stored)));
        return target;
    }

    void delete(RealmObject object) {
        write(object.getClass());
        rows(object.getClass()).removeIf(o -> o == object);
        keys.remove(object.getClass());
        object.store = null;
    }

    void deleteAll(Class<?> clazz) {
        write(clazz);
        rows(clazz).forEach(o -> o.store = null);
        tables.put(clazz, new CopyOnWriteArrayList<>());
        keys.remove(clazz);
    }

    private Map<Object, RealmObject> keys(Class<?> clazz, Field primaryKey) {
        return keys.computeIfAbsent(clazz, c -> {
            Map<Object, RealmObject> index = new HashMap<>();
            for (RealmObject o : rows(c)) index.put(get(primaryKey, o), o);
            return index;
        });
    }

    /** A detached deep copy; copies maps each object copied so far to its copy. */
    @SuppressWarnings("unchecked")
    static <E> E detach(Object object, Map<Object, Object> copies) {
        Object copy = copies.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            copies.put(object, copy);
            for (Field f : fields(object.getClass())) set(f, copy, value(f, get(f, object), o -> detach(o, copies)));
        }
        return (E) copy;
    }

    /** A field's value for another object: entities through link, lists and byte arrays as new ones. */
    private static Object value(Field f, Object v, UnaryOperator<Object> link) {
        if (v instanceof RealmObject) return link.apply(v);
        if (v instanceof byte[]) return ((byte[]) v).clone();
        if (v == null && !RealmList.class.isAssignableFrom(f.getType()) || v != null && !(v instanceof List)) return v;
        RealmList<Object> list = new RealmList<>();
        if (v != null) for (Object e : (List<?>) v) list.add(e instanceof RealmObject ? link.apply(e) : e);
        return list;
    }

    /** The stored fields of an entity class: all but static and transient ones. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> t = c; t != RealmObject.class && t != Object.class; t = t.getSuperclass())
                for (Field f : t.getDeclaredFields())
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
