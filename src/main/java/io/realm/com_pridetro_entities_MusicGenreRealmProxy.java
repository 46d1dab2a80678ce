/*
 * Binds the MusicGenre model to a Realm table with a required integer primary key genreID and a
 * required string genreName. A proxy instance reads and writes its row directly: each accessor
 * checks the Realm is valid, then goes through ProxyState's row using column keys held in
 * MusicGenreColumnInfo. Proxies are built only while BaseRealm's thread-local object context is
 * set, and realm$injectObjectContext copies that context into the proxy's fields, so each
 * constructor call here sits between a set and a clear on that context. The static methods move
 * data in and out: copyOrUpdate picks update or copy by primary-key lookup, insert and
 * insertOrUpdate write rows through native table calls keyed by a caller-supplied cache, and
 * createDetachedCopy builds an unmanaged MusicGenre from a managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.MusicGenre;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses MusicGenre so the proxy can be used wherever the model is expected, while each
 * accessor override goes to the backing row instead of plain fields.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_MusicGenreRealmProxy extends MusicGenre
    implements RealmObjectProxy, com_pridetro_entities_MusicGenreRealmProxyInterface {

    /**
     * Holds the native column keys for genreID and genreName that every accessor and import path
     * uses instead of looking columns up by name.
     */
    static final class MusicGenreColumnInfo extends ColumnInfo {
        long genreIDColKey;
        long genreNameColKey;

        MusicGenreColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two addColumnDetails calls below and the two properties registered
            // in createExpectedObjectSchemaInfo.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MusicGenre");
            this.genreIDColKey = addColumnDetails("genreID", "genreID", objectSchemaInfo);
            this.genreNameColKey = addColumnDetails("genreName", "genreName", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base records mutability, then copy(src,
         * this) transfers both column keys.
         */
        MusicGenreColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MusicGenreColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are MusicGenreColumnInfo; passing another ColumnInfo
            // subclass throws ClassCastException.
            final MusicGenreColumnInfo src = (MusicGenreColumnInfo) rawSrc;
            final MusicGenreColumnInfo dst = (MusicGenreColumnInfo) rawDst;
            dst.genreIDColKey = src.genreIDColKey;
            dst.genreNameColKey = src.genreNameColKey;
        }
    }

    /**
     * Schema this class expects for the MusicGenre table, built once when the class loads and
     * handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields are assigned only in realm$injectObjectContext, and every accessor dereferences
     * them, so injection has to happen before any getter or setter runs.
     */
    private MusicGenreColumnInfo columnInfo;
    private ProxyState<MusicGenre> proxyState;

    /**
     * Marks construction finished; from then on realmSet$genreID throws and realmSet$genreName
     * writes through the live row instead of the default-value path.
     */
    com_pridetro_entities_MusicGenreRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once; a second call keeps the Realm, row and
        // column info from the first.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that callers fill with objectContext.set just before
        // constructing a proxy; the Realm, row, column info, default-value flag and excluded
        // fields all come from there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MusicGenreColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MusicGenre>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$genreID() {
        // Validity is checked before every row read, so use of an invalid Realm fails here rather
        // than inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps the low 32 bits, which gives back exactly any
        // value that was written from an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.genreIDColKey);
    }

    @Override
    public void realmSet$genreID(int value) {
        // The key was fixed when the row was created, so a default assignment during construction
        // is dropped without error.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field can be ignored, since the table does not support changing primary key value after a row has been created.
            return;
        }
        // Outside construction every call ends in the exception below after the validity check,
        // even when the value equals the stored key.
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key field and can only be set once.
        throw new io.realm.exceptions.RealmException("Primary key field 'genreID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$genreName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genreNameColKey);
    }

    @Override
    public void realmSet$genreName(String value) {
        // During construction a value is written only if the context accepted defaults;
        // newProxyInstance and the update lookups pass false, so for them this returns early.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'genreName' to null.");
            }
            // The final true flags this write to the native table as a default value.
            row.getTable().setString(columnInfo.genreNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is rejected in both the construction and the normal branch because the schema
        // declares genreName required.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'genreName' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.genreNameColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 and 0 are the capacities for persisted and computed properties; exactly two
        // persisted ones are added below, and the false marks the class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MusicGenre", false, 2, 0);
        // The three flags are primary key, indexed and required: genreID is a required primary
        // key, and genreName below is required but neither key nor indexed.
        builder.addPersistedProperty("", "genreID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "genreName", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MusicGenreColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MusicGenreColumnInfo(schemaInfo);
    }

    /**
     * Returns the simple (non qualified) class name of this model.
     *
     * @return the simple class name.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MusicGenre";
    }

    /**
     * With update set, finds an existing row by genreID and wraps it; otherwise, or when no row
     * matches, creates a new row keyed by the JSON genreID. Example: update true, a table holding
     * genreID 7 and JSON {genreID:7, genreName:"Jazz"} reuse row 7 and overwrite only its name
     * with Jazz.
     */
    @SuppressWarnings("cast")
    public static MusicGenre createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pridetro_entities_MusicGenreRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MusicGenre.class);
            long pkColumnKey = ((MusicGenreColumnInfo) realm.getSchema().getColumnInfo(MusicGenre.class)).genreIDColKey;
            long colIndex = Table.NO_MATCH;
            // A JSON null genreID skips the lookup, so colIndex stays NO_MATCH and the create
            // branch below runs.
            if (!json.isNull("genreID")) {
                colIndex = table.findFirstLong(pkColumnKey, json.getLong("genreID"));
            }
            if (colIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are turned off so wrapping an existing row never rewrites
                    // genreName; the finally clears the thread-local even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(MusicGenre.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_MusicGenreRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Without a genreID key there is no row to target, so this throws before any row is
            // created.
            if (!json.has("genreID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'genreID'.");
            }
            if (json.isNull("genreID")) {
                obj = (io.realm.com_pridetro_entities_MusicGenreRealmProxy) realm.createObjectInternal(MusicGenre.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pridetro_entities_MusicGenreRealmProxy) realm.createObjectInternal(MusicGenre.class, json.getInt("genreID"), true, excludeFields);
            }
        }

        final com_pridetro_entities_MusicGenreRealmProxyInterface objProxy = (com_pridetro_entities_MusicGenreRealmProxyInterface) obj;
        // genreName is touched only when present; a JSON null reaches the setter, which throws
        // IllegalArgumentException because the field is required.
        if (json.has("genreName")) {
            if (json.isNull("genreName")) {
                objProxy.realmSet$genreName(null);
            } else {
                objProxy.realmSet$genreName((String) json.getString("genreName"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged MusicGenre, skipping unknown keys, then hands it
     * to copyToRealmOrUpdate, so a genreID already in the table updates that row and a new one
     * inserts a row.
     */
    @SuppressWarnings("cast")
    public static MusicGenre createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final MusicGenre obj = new MusicGenre();
        final com_pridetro_entities_MusicGenreRealmProxyInterface objProxy = (com_pridetro_entities_MusicGenreRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("genreID")) {
                // skipValue consumes the null token before the exception, so a null genreID aborts
                // the whole object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'genreID' to null.");
                } else {
                    objProxy.realmSet$genreID((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("genreName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$genreName(null);
                } else {
                    objProxy.realmSet$genreName((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the object has been read to its end, so a missing genreID
        // is reported after every other field was parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'genreID'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by staging the Realm, row and column info in the
     * thread-local context for the constructor to pick up, then clearing it.
     */
    static com_pridetro_entities_MusicGenreRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MusicGenre.class), false, Collections.<String> emptyList());
        com_pridetro_entities_MusicGenreRealmProxy obj = new io.realm.com_pridetro_entities_MusicGenreRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already a live proxy in this same Realm file, and
     * rejects proxies from another thread's Realm. Otherwise checks the cache, then with update
     * set looks up the row by genreID: a hit goes to update, a miss or update false goes to copy.
     */
    public static MusicGenre copyOrUpdate(Realm realm, MusicGenreColumnInfo columnInfo, MusicGenre object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are treated like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            BaseRealm otherRealm = proxyState.getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so nothing is copied; a proxy from a different
                // file on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one import, so a source
        // met twice yields one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (MusicGenre) cachedRealmObject;
        }

        com_pridetro_entities_MusicGenreRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MusicGenre.class);
            long pkColumnKey = columnInfo.genreIDColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID();
            if (primaryKeyValue != null) {
                rowIndex = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_MusicGenreRealmProxy();
                    // Caching before update means later references to the same source resolve to
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No existing row, so a new one is created even though update was requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Stages the source's two values in an OsObjectBuilder, creates a new row from them and wraps
     * it with newProxyInstance; the cache entry is added afterwards so repeat calls with the same
     * source return this proxy.
     */
    public static MusicGenre copy(Realm realm, MusicGenreColumnInfo columnInfo, MusicGenre newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MusicGenre) cachedRealmObject;
        }

        com_pridetro_entities_MusicGenreRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicGenreRealmProxyInterface) newObject;

        Table table = realm.getTable(MusicGenre.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.genreIDColKey, realmObjectSource.realmGet$genreID());
        builder.addString(columnInfo.genreNameColKey, realmObjectSource.realmGet$genreName());

        UncheckedRow uncheckedRow = builder.createNewObject();
        com_pridetro_entities_MusicGenreRealmProxy realmObjectCopy = newProxyInstance(realm, uncheckedRow);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * key. A live proxy in the same file just returns its own key; otherwise a row is created for
     * genreID, and a genreID already in the table raises a duplicate primary key exception.
     * Example: inserting genreID 3 when 3 exists throws; when 3 is absent it creates the row and
     * then sets the name.
     */
    public static long insert(Realm realm, MusicGenre object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState  = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicGenre.class);
        long tableNativePtr = table.getNativePtr();
        MusicGenreColumnInfo columnInfo = (MusicGenreColumnInfo) realm.getSchema().getColumnInfo(MusicGenre.class);
        long pkColumnKey = columnInfo.genreIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is stored before the name is written, so the same map later finds this
        // source, as the iterator overload checks with containsKey.
        cache.put(object, rowIndex);
        String realmGet$genreName = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreName();
        // A null name is not written, leaving the new row's column as created.
        if (realmGet$genreName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genreNameColKey, rowIndex, realmGet$genreName, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table pointer and column info across the loop. Sources
     * already in the cache or already live in this file are recorded and skipped, and a duplicate
     * genreID throws mid-loop after earlier rows were already created.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicGenre.class);
        long tableNativePtr = table.getNativePtr();
        MusicGenreColumnInfo columnInfo = (MusicGenreColumnInfo) realm.getSchema().getColumnInfo(MusicGenre.class);
        long pkColumnKey = columnInfo.genreIDColKey;
        MusicGenre object = null;
        while (objects.hasNext()) {
            object = (MusicGenre) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState<?> proxyState  = proxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$genreName = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreName();
            if (realmGet$genreName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genreNameColKey, rowIndex, realmGet$genreName, false);
            }
        }
    }

    /**
     * Same as insert except that an existing row with the genreID is reused and overwritten
     * instead of throwing, and a null name is written as null rather than skipped. Example:
     * genreID 3 stored with name Rock and a source named Pop leave one row 3 named Pop.
     */
    public static long insertOrUpdate(Realm realm, MusicGenre object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState  = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicGenre.class);
        long tableNativePtr = table.getNativePtr();
        MusicGenreColumnInfo columnInfo = (MusicGenreColumnInfo) realm.getSchema().getColumnInfo(MusicGenre.class);
        long pkColumnKey = columnInfo.genreIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
        }
        cache.put(object, rowIndex);
        String realmGet$genreName = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreName();
        if (realmGet$genreName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genreNameColKey, rowIndex, realmGet$genreName, false);
        } else {
            // Writing null keeps the row matching the source even when its name is null, which
            // matters when an existing row is being overwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.genreNameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate with the same skip rules as the insert loop; a row with a
     * matching genreID is overwritten in place rather than causing an exception.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicGenre.class);
        long tableNativePtr = table.getNativePtr();
        MusicGenreColumnInfo columnInfo = (MusicGenreColumnInfo) realm.getSchema().getColumnInfo(MusicGenre.class);
        long pkColumnKey = columnInfo.genreIDColKey;
        MusicGenre object = null;
        while (objects.hasNext()) {
            object = (MusicGenre) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                ProxyState<?> proxyState  = proxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreID());
            }
            cache.put(object, rowIndex);
            String realmGet$genreName = ((com_pridetro_entities_MusicGenreRealmProxyInterface) object).realmGet$genreName();
            if (realmGet$genreName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genreNameColKey, rowIndex, realmGet$genreName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genreNameColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed genre into a plain MusicGenre, returning null past maxDepth or for null
     * input. The cache keeps one copy per source with the shallowest depth it was reached at: a
     * visit at the same or a deeper level returns the cached copy, while a shallower one refills
     * it and lowers minDepth. Example: first seen at depth 2, then at depth 1, the copy is
     * refilled and minDepth becomes 1.
     */
    public static MusicGenre createDetachedCopy(MusicGenre realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MusicGenre unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MusicGenre();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MusicGenre) cachedObject.object;
            } else {
                unmanagedObject = (MusicGenre) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_pridetro_entities_MusicGenreRealmProxyInterface unmanagedCopy = (com_pridetro_entities_MusicGenreRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_MusicGenreRealmProxyInterface realmSource = (com_pridetro_entities_MusicGenreRealmProxyInterface) realmObject;
        // Both fields are scalars, so the copy needs no recursion and depth only matters for the
        // cache rule above.
        unmanagedCopy.realmSet$genreID(realmSource.realmGet$genreID());
        unmanagedCopy.realmSet$genreName(realmSource.realmGet$genreName());

        return unmanagedObject;
    }

    /**
     * Stages both values from the source and overwrites the existing row matched by genreID,
     * returning the same managed object that was passed in; the cache is not read here.
     */
    static MusicGenre update(Realm realm, MusicGenreColumnInfo columnInfo, MusicGenre realmObject, MusicGenre newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_MusicGenreRealmProxyInterface realmObjectTarget = (com_pridetro_entities_MusicGenreRealmProxyInterface) realmObject;
        com_pridetro_entities_MusicGenreRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicGenreRealmProxyInterface) newObject;
        Table table = realm.getTable(MusicGenre.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.genreIDColKey, realmObjectSource.realmGet$genreID());
        builder.addString(columnInfo.genreNameColKey, realmObjectSource.realmGet$genreName());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted row or one from a closed Realm, prints a fixed
        // marker instead of reading columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MusicGenre = proxy[");
        stringBuilder.append("{genreID:");
        stringBuilder.append(realmGet$genreID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genreName:");
        stringBuilder.append(realmGet$genreName());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and row key, so two proxies over the same row in
     * the same file hash equal; a null path or name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the 64-bit key into an int; for key 5 the high half
        // is 0, so 5 is added to 31 * result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
