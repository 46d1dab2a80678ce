/*
 * Maps MusicCategory objects onto a database table with three columns: an integer categoryID
 * primary key, a non-null string categoryName and an integer categoryPriority. A proxy instance is
 * bound to one row through a thread-local object context, which callers fill just before
 * construction and clear afterwards. Its getters and setters then read and write that row using
 * the column keys held in MusicCategoryColumnInfo. The static helpers bring data in from JSON
 * objects, JSON streams or other objects, either as proxies (copyOrUpdate, which then runs update
 * or copy) or as bare rows through native table calls (insert and insertOrUpdate).
 * createDetachedCopy copies a row back out into a plain object, and each of these paths uses a
 * cache keyed by source object so that a source met twice in one operation is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.MusicCategory;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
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
 * Subclass of MusicCategory whose accessors work on a bound row instead of fields. proxyState and
 * columnInfo stay null until realm$injectObjectContext runs, so every accessor assumes injection
 * has already happened.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_MusicCategoryRealmProxy extends com.pridetro.entities.MusicCategory
        implements RealmObjectProxy, com_pridetro_entities_MusicCategoryRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the table this proxy's row lives in, taken from the object context at
     * injection.
     */
    private MusicCategoryColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields. Setters also ask
     * it whether construction is still in progress.
     */
    private ProxyState<com.pridetro.entities.MusicCategory> proxyState;

    /**
     * Three column keys for the "MusicCategory" table. Other methods in this class read the fields
     * directly to address cells, so adding a column means adding a field here, in the schema
     * constructor and in copy.
     */
    static final class MusicCategoryColumnInfo extends ColumnInfo {
        long categoryNameColKey;
        long categoryPriorityColKey;
        long categoryIDColKey;

        MusicCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to super must match the number of addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MusicCategory");
            // Each addColumnDetails call looks the property up in the given schema and returns its
            // column key. Here the Java name and the stored name are identical.
            this.categoryIDColKey = addColumnDetails("categoryID", "categoryID", objectSchemaInfo);
            this.categoryNameColKey = addColumnDetails("categoryName", "categoryName", objectSchemaInfo);
            this.categoryPriorityColKey = addColumnDetails("categoryPriority", "categoryPriority", objectSchemaInfo);
        }

        MusicCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            // The base class copies its own state first, then copy(src, this) transfers the three
            // keys.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this, so the caller can hold the keys with a
            // different mutable flag.
            return new MusicCategoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts fail with ClassCastException if either argument is a ColumnInfo for
            // another model class.
            MusicCategoryColumnInfo src = (MusicCategoryColumnInfo) rawSrc;
            MusicCategoryColumnInfo dst = (MusicCategoryColumnInfo) rawDst;
            dst.categoryIDColKey = src.categoryIDColKey;
            dst.categoryNameColKey = src.categoryNameColKey;
            dst.categoryPriorityColKey = src.categoryPriorityColKey;
        }
    }

    com_pridetro_entities_MusicCategoryRealmProxy() {
        // proxyState must already be non-null when this body runs, which depends on
        // BaseRealm.objectContext being filled before construction, as newProxyInstance and
        // copyOrUpdate do. After this call the setters leave construction mode and write straight
        // to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes repeated calls no-ops, so a proxy that is already bound keeps its
        // original row and realm.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is expected to hold the realm, row, column info, default
        // flag and exclusions set by the caller immediately before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MusicCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pridetro.entities.MusicCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$categoryID() {
        // The realm validity check runs before the row is read. The stored value is a long, and
        // the cast keeps only the low 32 bits, so 4294967297 would come back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIDColKey);
    }

    @Override
    public void realmSet$categoryID(int value) {
        // While under construction the key was already written when the row was created, so the
        // call does nothing. Afterwards every call throws RealmException, even when it passes the
        // current value.
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created, nothing to do here
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'categoryID' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$categoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryNameColKey);
    }

    @Override
    public void realmSet$categoryName(String value) {
        // During construction a value is written only when the context accepted default values;
        // otherwise it is dropped and the row keeps what it has. A null throws in both modes
        // because the column takes no null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryName' to null.");
            }
            // Writes through the row's table using the row's object key, rather than through the
            // row object itself.
            row.getTable().setString(columnInfo.categoryNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryName' to null.");
            }
            // Outside construction the validity check has already run, and the write goes straight
            // to the bound row.
            proxyState.getRow$realm().setString(columnInfo.categoryNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$categoryPriority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryPriorityColKey);
    }

    @Override
    public void realmSet$categoryPriority(int value) {
        // Same construction rule as categoryName. No null check is needed because the value is a
        // primitive int, which is widened to long for storage.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.categoryPriorityColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.categoryPriorityColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table shape the accessors and column info rely on. The count 3 must equal
        // the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MusicCategory", false, 3, 0);
        // categoryID is the only property with the first flag set, and it is the column every
        // other method treats as the primary key.
        builder.addPersistedProperty("", "categoryID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "categoryName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "categoryPriority", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load; it is never rebuilt.
        return expectedObjectSchemaInfo;
    }

    public static MusicCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a fresh key lookup against the given schema.
        return new MusicCategoryColumnInfo(schemaInfo);
    }

    /**
     * With update true, an existing row whose categoryID matches the JSON is wrapped and reused.
     * Otherwise, or when no row matches, a new row is created with the JSON key. Name and priority
     * are then applied only when present, so absent keys leave the row as it was. Example:
     * {"categoryID":7,"categoryPriority":2} with update true and row 7 present sets priority to 2
     * and leaves the name alone.
     */
    public static com.pridetro.entities.MusicCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                                 boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.pridetro.entities.MusicCategory obj = null;
        if (update) {
            Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
            MusicCategoryColumnInfo columnInfo = (MusicCategoryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class);
            long pkColumnKey = columnInfo.categoryIDColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null categoryID skips the lookup and leaves NO_MATCH, which sends control to
            // the creation branch.
            if (!json.isNull("categoryID")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("categoryID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set only for the constructor call and cleared in finally, so a
                // failing construction does not leave this row in the context for the next proxy
                // on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_MusicCategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key throws, while an explicit JSON null is passed on to
            // createObjectInternal as a null primary key.
            if (!json.has("categoryID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'categoryID'.");
            }
            if (json.isNull("categoryID")) {
                obj = (io.realm.com_pridetro_entities_MusicCategoryRealmProxy) realm.createObjectInternal(com.pridetro.entities.MusicCategory.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pridetro_entities_MusicCategoryRealmProxy) realm.createObjectInternal(com.pridetro.entities.MusicCategory.class, json.getInt("categoryID"), true, excludeFields);
            }
        }

        com_pridetro_entities_MusicCategoryRealmProxyInterface objProxy = (com_pridetro_entities_MusicCategoryRealmProxyInterface) obj;
        if (json.has("categoryName")) {
            if (json.isNull("categoryName")) {
                // A JSON null name reaches the setter, which throws IllegalArgumentException
                // because the column is non-nullable.
                objProxy.realmSet$categoryName(null);
            } else {
                objProxy.realmSet$categoryName((String) json.getString("categoryName"));
            }
        }
        if (json.has("categoryPriority")) {
            if (json.isNull("categoryPriority")) {
                // A null priority is rejected here, before any setter is called.
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryPriority' to null.");
            } else {
                objProxy.realmSet$categoryPriority((int) json.getInt("categoryPriority"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object field by field into a new plain MusicCategory, then hands it to
     * copyToRealmOrUpdate, so the stored row is created or overwritten by key. Names other than
     * the three fields have their values skipped.
     */
    @SuppressWarnings("cast")
    public static com.pridetro.entities.MusicCategory createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        com.pridetro.entities.MusicCategory obj = new com.pridetro.entities.MusicCategory();
        com_pridetro_entities_MusicCategoryRealmProxyInterface objProxy = (com_pridetro_entities_MusicCategoryRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("categoryID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader has already
                    // moved past the value when the caller catches it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryID' to null.");
                } else {
                    objProxy.realmSet$categoryID((int) reader.nextInt());
                }
                // Reached only after a non-null key was read, because the null branch throws
                // first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("categoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$categoryName(null);
                } else {
                    objProxy.realmSet$categoryName((String) reader.nextString());
                }
            } else if (name.equals("categoryPriority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryPriority' to null.");
                } else {
                    objProxy.realmSet$categoryPriority((int) reader.nextInt());
                }
            } else {
                // Unknown names must have their values skipped, or the next nextName call would
                // land on a value token.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the key counts wherever it appears in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'categoryID'.");
        }
        // The write happens only after the whole object has been read and the key check has
        // passed.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Fills the thread-local context, constructs the proxy (which injects that context) and clears
     * it, always in that order. The context must hold the row to bind when the constructor runs.
     */
    static com_pridetro_entities_MusicCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class), false, Collections.<String> emptyList());
        io.realm.com_pridetro_entities_MusicCategoryRealmProxy obj = new io.realm.com_pridetro_entities_MusicCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live proxy from a realm with the same path, and
     * throws when its realm is on another thread. Otherwise it checks the cache and, with update
     * true, looks up a row by categoryID: on a match the row is overwritten by update; with no
     * match, or with update false, copy makes a new row.
     */
    public static com.pridetro.entities.MusicCategory copyOrUpdate(Realm realm, MusicCategoryColumnInfo columnInfo,
                                                                com.pridetro.entities.MusicCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already stored here, so returning it avoids a
                // second row. A proxy from a realm with a different path falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source already handled in this operation to its result, so a source
        // met twice yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pridetro.entities.MusicCategory) cachedRealmObject;
        }

        com.pridetro.entities.MusicCategory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
            long pkColumnKey = columnInfo.categoryIDColKey;
            // The lookup uses the source's key. Example: a source with categoryID 12 and no row 12
            // turns canUpdate false, so copy creates the row.
            long objKey = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_MusicCategoryRealmProxy();
                    // The cache entry is added before update runs, so a repeat of the same source
                    // in this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The original update flag still goes to copy, even when canUpdate was turned off because
        // no row matched.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.pridetro.entities.MusicCategory copy(Realm realm, MusicCategoryColumnInfo columnInfo,
                                                        com.pridetro.entities.MusicCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier result without building another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pridetro.entities.MusicCategory) cachedRealmObject;
        }

        com_pridetro_entities_MusicCategoryRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicCategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
        // Collects the three cell values and creates the row in one step. It does no lookup for an
        // existing key; createNewObject decides what happens on a clash.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.categoryIDColKey, realmObjectSource.realmGet$categoryID());
        builder.addString(columnInfo.categoryNameColKey, realmObjectSource.realmGet$categoryName());
        builder.addInteger(columnInfo.categoryPriorityColKey, realmObjectSource.realmGet$categoryPriority());

        // builder.createNewObject yields the new row, and newProxyInstance binds a fresh proxy to
        // it.
        com_pridetro_entities_MusicCategoryRealmProxy realmObjectCopy = (com_pridetro_entities_MusicCategoryRealmProxy) newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns the row's
     * object key. A proxy already stored in a realm with the same path returns its own key with no
     * write. A row that already holds the same categoryID ends in
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, com.pridetro.entities.MusicCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                    && objectProxy.realmGet$proxyState().getRealm$realm().getPath()
                    .equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
        long tableNativePtr = table.getNativePtr();
        MusicCategoryColumnInfo columnInfo = (MusicCategoryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class);
        long pkColumnKey = columnInfo.categoryIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key set and returns the object key that the cell writes
            // below use.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is cached before its fields are written, mapped to its new row key.
        cache.put(object, rowIndex);
        String realmGet$categoryName = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryName();
        // A null name leaves the cell unwritten here; insertOrUpdate writes an explicit null
        // instead.
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, rowIndex, realmGet$categoryName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryPriorityColKey, rowIndex, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryPriority(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column keys are read once before the loop.
     * Objects already in the cache are skipped, and same-realm proxies are recorded with their own
     * key and not rewritten. A key clash on any item throws through
     * throwDuplicatePrimaryKeyException, leaving earlier items of the batch already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
        long tableNativePtr = table.getNativePtr();
        MusicCategoryColumnInfo columnInfo = (MusicCategoryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class);
        long pkColumnKey = columnInfo.categoryIDColKey;
        com.pridetro.entities.MusicCategory object = null;
        while (objects.hasNext()) {
            object = (com.pridetro.entities.MusicCategory) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                        && objectProxy.realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$categoryName = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryName();
            if (realmGet$categoryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, rowIndex, realmGet$categoryName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryPriorityColKey, rowIndex, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryPriority(), false);
        }
    }

    /**
     * Like insert, except that a row with the same categoryID is reused and overwritten instead of
     * causing an exception, and a null name clears the cell. Example: row 3 holds name "A" and the
     * object has id 3 with name null, so row 3 keeps its key and its name becomes null.
     */
    public static long insertOrUpdate(Realm realm, com.pridetro.entities.MusicCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                    && objectProxy.realmGet$proxyState().getRealm$realm().getPath()
                    .equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
        long tableNativePtr = table.getNativePtr();
        MusicCategoryColumnInfo columnInfo = (MusicCategoryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class);
        long pkColumnKey = columnInfo.categoryIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
        }
        cache.put(object, rowIndex);
        String realmGet$categoryName = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryName();
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, rowIndex, realmGet$categoryName, false);
        } else {
            // Writing an explicit null makes an overwrite replace any earlier name in the reused
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryPriorityColKey, rowIndex, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryPriority(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. Each item
     * creates a row or overwrites the matching one, and none of them throws for an existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
        long tableNativePtr = table.getNativePtr();
        MusicCategoryColumnInfo columnInfo = (MusicCategoryColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.MusicCategory.class);
        long pkColumnKey = columnInfo.categoryIDColKey;
        com.pridetro.entities.MusicCategory object = null;
        while (objects.hasNext()) {
            object = (com.pridetro.entities.MusicCategory) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null
                        && objectProxy.realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryID());
            }
            cache.put(object, rowIndex);
            String realmGet$categoryName = ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryName();
            if (realmGet$categoryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, rowIndex, realmGet$categoryName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryPriorityColKey, rowIndex, ((com_pridetro_entities_MusicCategoryRealmProxyInterface) object).realmGet$categoryPriority(), false);
        }
    }

    /**
     * Copies a stored object into a new plain MusicCategory. It returns null when the depth is
     * past maxDepth or the object is null. The cache remembers each copy with the shallowest depth
     * it was filled at: a visit at the same or a deeper depth returns the cached copy, while a
     * shallower visit refills it and lowers minDepth. Example: with minDepth 2, depth 1 refills
     * and sets minDepth to 1, and depth 3 returns the copy as is.
     */
    public static com.pridetro.entities.MusicCategory createDetachedCopy(com.pridetro.entities.MusicCategory realmObject,
                                                                      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pridetro.entities.MusicCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pridetro.entities.MusicCategory();
            // The copy is cached before its fields are filled, under the managed object as key.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pridetro.entities.MusicCategory) cachedObject.object;
            }
            unmanagedObject = (com.pridetro.entities.MusicCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_MusicCategoryRealmProxyInterface unmanagedCopy = (com_pridetro_entities_MusicCategoryRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_MusicCategoryRealmProxyInterface realmSource = (com_pridetro_entities_MusicCategoryRealmProxyInterface) realmObject;
        // The three values, the key included, are copied into the plain object, which is not tied
        // to any row.
        unmanagedCopy.realmSet$categoryID(realmSource.realmGet$categoryID());
        unmanagedCopy.realmSet$categoryName(realmSource.realmGet$categoryName());
        unmanagedCopy.realmSet$categoryPriority(realmSource.realmGet$categoryPriority());
        return unmanagedObject;
    }

    /**
     * Reads all three values from newObject into a builder and writes them into the existing row.
     * The proxy passed in as realmObject is returned, not a new one.
     */
    static com.pridetro.entities.MusicCategory update(Realm realm, MusicCategoryColumnInfo columnInfo,
                                                   com.pridetro.entities.MusicCategory realmObject, com.pridetro.entities.MusicCategory newObject,
                                                   Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_MusicCategoryRealmProxyInterface realmObjectTarget = (com_pridetro_entities_MusicCategoryRealmProxyInterface) realmObject;
        com_pridetro_entities_MusicCategoryRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicCategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pridetro.entities.MusicCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key goes into the builder along with the other values; the setters' rule against
        // changing it does not apply on this path.
        builder.addInteger(columnInfo.categoryIDColKey, realmObjectSource.realmGet$categoryID());
        builder.addString(columnInfo.categoryNameColKey, realmObjectSource.realmGet$categoryName());
        builder.addInteger(columnInfo.categoryPriorityColKey, realmObjectSource.realmGet$categoryPriority());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so the accessors below run only on a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: MusicCategory =
        // proxy[{categoryID:1},{categoryName:Rock},{categoryPriority:5}].
        StringBuilder stringBuilder = new StringBuilder("MusicCategory = proxy[");
        stringBuilder.append("{categoryID:");
        stringBuilder.append(realmGet$categoryID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryName:");
        stringBuilder.append(realmGet$categoryName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryPriority:");
        stringBuilder.append(realmGet$categoryPriority());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the realm path, table name and row key, not from field values. Two
        // proxies on the same row in the same realm file therefore hash alike, and edits to the
        // row do not change the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Standard 31-multiplier combination starting from 17, with a null string contributing 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: 0x100000002 ^ (0x100000002 >>> 32) is
        // 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static String getSimpleClassName() {
        // The same name that the schema builder and column info use for the table.
        return "MusicCategory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MusicCategory";
    }
}
