/*
 * Binds the ServerCertificate model, a table keyed by a nullable string "domain" with a nullable
 * string "certificate", to Realm storage. Each proxy reads and writes one row through a ProxyState
 * filled from the thread-local object context. Callers must set that context just before
 * constructing a proxy and clear it right after, as newProxyInstance and the update lookups do.
 * Static methods describe the expected schema, resolve column keys and bring data in from JSON
 * objects, JSON streams, copy/copyOrUpdate with a per-call cache, and native insert/insertOrUpdate
 * that look the row up by primary key first. createDetachedCopy goes the other way and builds
 * unmanaged objects, while equals and hashCode identify a proxy by realm path, table name and
 * object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.ServerCertificate;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Subclass of the model whose accessor overrides go to the bound row instead of the inherited
 * fields, so a proxy is only usable once realm$injectObjectContext has run.
 */
public class com_pridetro_entities_ServerCertificateRealmProxy extends ServerCertificate
        implements RealmObjectProxy, com_pridetro_entities_ServerCertificateRealmProxyInterface {

    /**
     * Holds the column keys of the two persisted properties, looked up by property name in the
     * schema of the "ServerCertificate" object type.
     */
    static final class ServerCertificateColumnInfo extends ColumnInfo {
        long domainColKey;
        long certificateColKey;

        ServerCertificateColumnInfo(OsSchemaInfo schemaInfo) {
            // The size given to the base class matches the two columns registered below, so a new
            // property needs both a new addColumnDetails call and a larger count.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
            this.domainColKey = addColumnDetails("domain", "domain", objectSchemaInfo);
            this.certificateColKey = addColumnDetails("certificate", "certificate", objectSchemaInfo);
        }

        /**
         * The base constructor takes the shared details and the mutable flag; copy(src, this) then
         * carries over the two keys that only this subclass knows.
         */
        ServerCertificateColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ServerCertificateColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are ServerCertificateColumnInfo; any other
            // ColumnInfo subclass fails here with ClassCastException.
            final ServerCertificateColumnInfo src = (ServerCertificateColumnInfo) rawSrc;
            final ServerCertificateColumnInfo dst = (ServerCertificateColumnInfo) rawDst;
            dst.domainColKey = src.domainColKey;
            dst.certificateColKey = src.certificateColKey;
        }
    }

    public static final class ClassNameHelper {
        /**
         * Serves as the object type name in the schema lookups, in createExpectedObjectSchemaInfo
         * and in getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "ServerCertificate";
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, toString,
     * equals and hashCode dereference them.
     */
    private ServerCertificateColumnInfo columnInfo;
    private ProxyState<ServerCertificate> proxyState;

    /**
     * The body calls proxyState directly, so it relies on realm$injectObjectContext having already
     * filled it; once construction is marked finished, setters write to the row instead of taking
     * the construction-time branch.
     */
    com_pridetro_entities_ServerCertificateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when already bound keeps the first realm and row, so a second call
        // cannot rebind the proxy to another context.
        if (this.proxyState != null) {
            return;
        }

        // The context is only meaningful between the set and clear calls that surround each proxy
        // construction in this class; outside that window it holds no row for this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ServerCertificateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ServerCertificate>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$domain() {
        // Validating first makes a closed realm or a call from the wrong thread fail with an
        // exception before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is not required, so a null cell comes back as null rather than an empty
        // string.
        return (String) proxyState.getRow$realm().getString(columnInfo.domainColKey);
    }

    @Override
    public void realmSet$domain(String value) {
        // While the proxy is being built, assignments from field initializers are dropped so they
        // cannot overwrite the key that createObjectInternal or the object builder already stored.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        // Primary key cannot be changed once the object exists
        proxyState.getRealm$realm().checkIfValid();
            // Once built, every call throws, even one passing the value already stored; the realm
            // check before it means a closed realm reports that error first.
            throw new RealmException("Primary key field 'domain' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$certificate() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.certificateColKey);
    }

    @Override
    public void realmSet$certificate(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // During construction the write goes through the table by object key with the default
            // flag set to true, unlike the plain row setters used afterwards.
            final Row row = proxyState.getRow$realm();
                if (value == null) {
            row.getTable().setNull(columnInfo.certificateColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnInfo.certificateColKey, row.getObjectKey(), value, true);
        }
            return;
        }

        // Outside construction the realm is validated and the value written straight to the row;
        // null is stored as null because the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.certificateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.certificateColKey, value);
            }

    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares two persisted properties and no computed ones; domain is the primary key but
        // not required, so a null primary key is a legal value.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "domain", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "certificate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once when the class is initialized, so every caller shares
        // the same schema object.
        return expectedObjectSchemaInfo;
    }

    public static ServerCertificateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServerCertificateColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * With update set, an existing row whose domain matches is wrapped and only certificate is
     * rewritten; otherwise a new row is created with the key from the JSON. For example
     * {"domain":"a"} with update true and row "a" present returns a proxy for "a" with certificate
     * left as it was.
     */
    public static ServerCertificate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pridetro_entities_ServerCertificateRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ServerCertificate.class);
            ServerCertificateColumnInfo columnInfo = (ServerCertificateColumnInfo) realm.getSchema().getColumnInfo(ServerCertificate.class);
            long pkColumnKey = columnInfo.domainColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an update request without
            // domain looks for the row whose key is null.
            if (json.isNull("domain")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("domain"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused for this wrap, and the finally block clears the
                    // context even when construction throws, so a stale row cannot leak into a
                    // later proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ServerCertificate.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_ServerCertificateRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating requires the key to be present, but an explicit null is accepted and
            // creates the row with a null primary key.
            if (!json.has("domain")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'domain'.");
            }
            if (json.isNull("domain")) {
                obj = (io.realm.com_pridetro_entities_ServerCertificateRealmProxy) realm.createObjectInternal(ServerCertificate.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pridetro_entities_ServerCertificateRealmProxy) realm.createObjectInternal(ServerCertificate.class, json.getString("domain"), true, excludeFields);
            }
        }
        com_pridetro_entities_ServerCertificateRealmProxyInterface objProxy = (com_pridetro_entities_ServerCertificateRealmProxyInterface) obj;
        // An absent certificate leaves the stored value untouched, while an explicit null clears
        // it.
        if (json.has("certificate")) {
            if (json.isNull("certificate")) {
                objProxy.realmSet$certificate(null);
            } else {
                objProxy.realmSet$certificate((String) json.getString("certificate"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ServerCertificate createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields go onto a plain unmanaged ServerCertificate first, and copyToRealmOrUpdate then
        // stores it, updating an existing row that has the same domain.
        ServerCertificate obj = new ServerCertificate();
        com_pridetro_entities_ServerCertificateRealmProxyInterface objProxy = (com_pridetro_entities_ServerCertificateRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("domain")) {
                // For a JSON null the token is consumed with skipValue before null is assigned;
                // otherwise the following nextName call would meet an unread value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$domain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$domain(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("certificate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$certificate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$certificate(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // An explicit null domain still counts as found; only a missing domain name throws, and it
        // throws only after the whole object has been read.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'domain'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Order matters: set the context, construct so realm$injectObjectContext reads it, then clear
     * it so the next construction on this thread does not reuse this row.
     */
    static com_pridetro_entities_ServerCertificateRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ServerCertificate.class), false, Collections.<String>emptyList());
        io.realm.com_pridetro_entities_ServerCertificateRealmProxy obj = new io.realm.com_pridetro_entities_ServerCertificateRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy from another thread throws, and one already in a realm at the same path is
     * returned unchanged. A cache hit returns the earlier result, and otherwise update decides
     * between rewriting the matching row and copying. For example, with update true and domain "x"
     * absent from the table, update is reset to false and copy creates the row.
     */
    public static ServerCertificate copyOrUpdate(Realm realm, ServerCertificateColumnInfo columnInfo, ServerCertificate object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this realm, so no data is
                // copied; a different path falls through and copies the values.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ServerCertificate) cachedRealmObject;
        }
        ServerCertificate result = null;
        if (update) {
            Table table = realm.getTable(ServerCertificate.class);
            long pkColumnKey = columnInfo.domainColKey;
            long rowIndex = Table.NO_MATCH;
            java.lang.String value = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$domain();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    result = new io.realm.com_pridetro_entities_ServerCertificateRealmProxy();
                    // The result is cached before update runs, so the same source object met again
                    // in this call resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) result);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, result, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Both values, the primary key included, go into one OsObjectBuilder, which creates the row in
     * a single step with the given import flags; the source object is then cached so it is copied
     * only once per call.
     */
    public static ServerCertificate copy(Realm realm, ServerCertificateColumnInfo columnInfo, ServerCertificate newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ServerCertificate) cachedRealmObject;
        }

        ServerCertificate realmObject = null;
        com_pridetro_entities_ServerCertificateRealmProxyInterface realmObjectSource = (com_pridetro_entities_ServerCertificateRealmProxyInterface) newObject;

        Table table = realm.getTable(ServerCertificate.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.domainColKey, realmObjectSource.realmGet$domain());
        builder.addString(columnInfo.certificateColKey, realmObjectSource.realmGet$certificate());

        realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Returns the object key of the stored row. An object already managed by this realm returns
     * its own key without writing, and a primary key already present raises a duplicate key
     * exception instead of updating.
     */
    public static long insert(Realm realm, ServerCertificate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ServerCertificate.class);
        // The native table pointer serves the direct native find and set calls below, which take
        // it in place of the Table object.
        long tableNativePtr = table.getNativePtr();
        ServerCertificateColumnInfo columnInfo = (ServerCertificateColumnInfo) realm.getSchema().getColumnInfo(ServerCertificate.class);
        long pkColumnKey = columnInfo.domainColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$domain();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the source object against its key lets the batch insert recognise it later in
        // the same call.
        cache.put(object, rowIndex);
        String realmGet$certificate = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$certificate();
        if (realmGet$certificate != null) {
            // A null certificate is not written at all, so the new row keeps whatever value the
            // row was created with.
            Table.nativeSetString(tableNativePtr, columnInfo.certificateColKey, rowIndex, realmGet$certificate, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each element, sharing one table pointer and column
     * lookup for the whole batch; rowIndex is reassigned for each element before it is used.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ServerCertificate.class);
        long tableNativePtr = table.getNativePtr();
        ServerCertificateColumnInfo columnInfo = (ServerCertificateColumnInfo) realm.getSchema().getColumnInfo(ServerCertificate.class);
        long pkColumnKey = columnInfo.domainColKey;
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            RealmModel object = (RealmModel) objects.next();
            // An instance met twice in the iterator is written once; without this skip, the second
            // visit would find its own key and raise a duplicate key exception.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$domain();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$certificate = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$certificate();
            if (realmGet$certificate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.certificateColKey, rowIndex, realmGet$certificate, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and certificate is
     * always written. For example, row "a" holding "c1" and an object with domain "a" and a null
     * certificate leave row "a" with a null certificate.
     */
    public static long insertOrUpdate(Realm realm, ServerCertificate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ServerCertificate.class);
        long tableNativePtr = table.getNativePtr();
        ServerCertificateColumnInfo columnInfo = (ServerCertificateColumnInfo) realm.getSchema().getColumnInfo(ServerCertificate.class);
        long pkColumnKey = columnInfo.domainColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$domain();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$certificate = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$certificate();
        if (realmGet$certificate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.certificateColKey, rowIndex, realmGet$certificate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.certificateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skip and same-realm shortcut as the batch
     * insert, so repeated instances are written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ServerCertificate.class);
        long tableNativePtr = table.getNativePtr();
        ServerCertificateColumnInfo columnInfo = (ServerCertificateColumnInfo) realm.getSchema().getColumnInfo(ServerCertificate.class);
        long pkColumnKey = columnInfo.domainColKey;
        long rowIndex = Table.NO_MATCH;
        while (objects.hasNext()) {
            RealmModel object = (RealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$domain();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$certificate = ((com_pridetro_entities_ServerCertificateRealmProxyInterface) object).realmGet$certificate();
            if (realmGet$certificate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.certificateColKey, rowIndex, realmGet$certificate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.certificateColKey, rowIndex, false);
            }
        }
    }

    public static ServerCertificate createDetachedCopy(ServerCertificate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null, so the caller sees no copy at
        // that depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ServerCertificate unmanagedObject;
        // The cache remembers the shallowest depth at which each source object was copied. A later
        // visit at the same or a deeper depth reuses that copy, while a shallower one refills it
        // and lowers minDepth; for example, an object cached at depth 2 and met again at depth 1
        // is refilled and recorded at 1.
        if (cachedObject == null) {
            unmanagedObject = new ServerCertificate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ServerCertificate)cachedObject.object;
            }
            unmanagedObject = (ServerCertificate)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_ServerCertificateRealmProxyInterface unmanagedCopy = (com_pridetro_entities_ServerCertificateRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_ServerCertificateRealmProxyInterface realmSource = (com_pridetro_entities_ServerCertificateRealmProxyInterface) realmObject;
        // The target is a plain ServerCertificate, not this proxy, so the primary key setter here
        // does not throw.
        unmanagedCopy.realmSet$domain(realmSource.realmGet$domain());
        unmanagedCopy.realmSet$certificate(realmSource.realmGet$certificate());

        return unmanagedObject;
    }

    /**
     * Writes both source values, the key included, into the existing row through the builder and
     * returns the same proxy it was given, now showing the new values.
     */
    static ServerCertificate update(Realm realm, ServerCertificateColumnInfo columnInfo, ServerCertificate realmObject, ServerCertificate newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_ServerCertificateRealmProxyInterface realmObjectTarget = (com_pridetro_entities_ServerCertificateRealmProxyInterface) realmObject;
        com_pridetro_entities_ServerCertificateRealmProxyInterface realmObjectSource = (com_pridetro_entities_ServerCertificateRealmProxyInterface) newObject;
        Table table = realm.getTable(ServerCertificate.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.domainColKey, realmObjectSource.realmGet$domain());
        builder.addString(columnInfo.certificateColKey, realmObjectSource.realmGet$certificate());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm yields a fixed text without reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ServerCertificate = proxy[");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{certificate:");
        stringBuilder.append(realmGet$certificate() != null ? realmGet$certificate() : "null");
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
        // Equal proxies share path, table name and object key, so they always hash alike even
        // though equals also compares the realm version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR of its high and low halves; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal only when they share class, realm path, frozen state, realm version,
        // table name and object key, so two proxies for the same row read at different versions
        // compare unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_pridetro_entities_ServerCertificateRealmProxy thatRealmObject = (com_pridetro_entities_ServerCertificateRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = thatRealmObject.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
            if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }


        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = thatRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != thatRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Built once when the class is initialized and shared by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final String NO_ALIAS = "";
}
