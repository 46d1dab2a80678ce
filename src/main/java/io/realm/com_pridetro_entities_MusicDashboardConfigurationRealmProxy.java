/*
 * Backs a managed MusicDashboardConfiguration with a Realm row that holds one integer-list column,
 * recommendedAlbums. Column keys are resolved into MusicDashboardConfigurationColumnInfo. Each
 * proxy takes its realm, row and column info from the thread's object context, which
 * newProxyInstance fills before construction and clears afterwards. The accessors read and replace
 * the row's list in place. The static helpers move data between unmanaged objects, JSON and the
 * database: copy and copyOrUpdate build rows through OsObjectBuilder, insert and insertOrUpdate
 * write rows directly and record keys in a caller-supplied cache, and createDetachedCopy turns a
 * managed object back into an unmanaged one.
 */
package io.realm;

import android.util.JsonReader;

import com.pridetro.entities.MusicDashboardConfiguration;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so that a proxy can stand in for a MusicDashboardConfiguration anywhere, while
 * every accessor goes through proxyState to the underlying row instead of a Java field.
 */
public class com_pridetro_entities_MusicDashboardConfigurationRealmProxy extends MusicDashboardConfiguration
    implements RealmObjectProxy, com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface {

    /**
     * Holds the column key that recommendedAlbums maps to in the open schema; super(1) matches its
     * one column, and the two copy methods let the key set be duplicated as mutable or immutable.
     */
    static final class MusicDashboardConfigurationColumnInfo extends ColumnInfo {
        long recommendedAlbumsColKey;

        MusicDashboardConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MusicDashboardConfiguration");
            // addColumnDetails looks the property up in the MusicDashboardConfiguration object
            // schema and returns the column key that every row access in this class uses.
            this.recommendedAlbumsColKey = addColumnDetails("recommendedAlbums", "recommendedAlbums", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the given mutability; copy(src, this) then transfers the
         * column key, because the base constructor cannot set this subclass's field.
         */
        MusicDashboardConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MusicDashboardConfigurationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MusicDashboardConfigurationColumnInfo src = (MusicDashboardConfigurationColumnInfo) rawSrc;
            final MusicDashboardConfigurationColumnInfo dst = (MusicDashboardConfigurationColumnInfo) rawDst;
            dst.recommendedAlbumsColKey = src.recommendedAlbumsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs;
     * recommendedAlbumsRealmList caches the managed list wrapper so that repeated getter calls
     * return the same RealmList.
     */
    private MusicDashboardConfigurationColumnInfo columnInfo;
    private ProxyState<MusicDashboardConfiguration> proxyState;
    private RealmList<Integer> recommendedAlbumsRealmList;

    /**
     * proxyState must already be set when this body runs, so realm$injectObjectContext has to have
     * been called during construction with the context that newProxyInstance filled; otherwise
     * this line throws NullPointerException.
     */
    com_pridetro_entities_MusicDashboardConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and exclude list from the thread's
     * object context into a new ProxyState; the null check makes repeated calls no-ops, so the
     * first injection wins.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MusicDashboardConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MusicDashboardConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<java.lang.Integer> realmGet$recommendedAlbums() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (recommendedAlbumsRealmList != null) {
            return recommendedAlbumsRealmList;
        } else {
            // getValueList returns the native list for this row's column, and the RealmList built
            // on it is tied to the realm, so reads and writes go through to the database.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.recommendedAlbumsColKey, RealmFieldType.INTEGER_LIST);
            recommendedAlbumsRealmList = new RealmList<java.lang.Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
            return recommendedAlbumsRealmList;
        }
    }

    /**
     * Stores the contents of value rather than keeping value itself: the row's list is emptied,
     * then each element is appended, so setting [4, null, 9] over a stored [1, 2] leaves 4, null,
     * 9.
     */
    public void realmSet$recommendedAlbums(RealmList<java.lang.Integer> value) {
        // While the proxy is still being constructed, the assignment is dropped when default
        // values are not accepted or when recommendedAlbums is on the exclude list, as
        // createOrUpdateUsingJsonObject arranges when its JSON has that key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recommendedAlbums")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osValues = proxyState.getRow$realm().getValueList(columnInfo.recommendedAlbumsColKey, RealmFieldType.INTEGER_LIST);
        // Clearing happens before the null check, so a null value empties the stored list instead
        // of leaving the old entries.
        osValues.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Integer item : value) {
            if (item == null) {
                // Null elements are kept as null entries in the list.
                osValues.addNull();
            } else {
                // addLong widens the Integer to long for the native integer list.
                osValues.addLong(item);
            }
        }
    }

    /**
     * Describes the schema this class expects: a MusicDashboardConfiguration class whose only
     * persisted property is the recommendedAlbums integer list.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MusicDashboardConfiguration", false, 1, 0);
        builder.addPersistedValueListProperty("", "recommendedAlbums", RealmFieldType.INTEGER_LIST, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given actual schema, as opposed to the expected schema
     * built above.
     */
    public static MusicDashboardConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MusicDashboardConfigurationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MusicDashboardConfiguration";
    }

    /**
     * Exposes the same internal class name that getSimpleClassName returns, as a compile-time
     * constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MusicDashboardConfiguration";
    }

    @SuppressWarnings("cast")
    public static MusicDashboardConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("recommendedAlbums")) {
            excludeFields.add("recommendedAlbums");
        }
        com.pridetro.entities.MusicDashboardConfiguration obj = realm.createObjectInternal(MusicDashboardConfiguration.class, true, excludeFields);

        final com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) obj;
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$recommendedAlbums(), json, "recommendedAlbums");
        return obj;
    }

    @SuppressWarnings("cast")
    public static MusicDashboardConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final MusicDashboardConfiguration obj = new MusicDashboardConfiguration();
        final com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("recommendedAlbums")) {
                objProxy.realmSet$recommendedAlbums(ProxyUtils.<Integer>createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread's object context is filled with the realm, the
     * row and its column info, with default values refused and nothing excluded, for
     * realm$injectObjectContext to read during construction.
     */
    static com_pridetro_entities_MusicDashboardConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MusicDashboardConfiguration.class), false, Collections.<String>emptyList());
        com_pridetro_entities_MusicDashboardConfigurationRealmProxy obj = new com_pridetro_entities_MusicDashboardConfigurationRealmProxy();
        // Clearing right after construction means the context no longer holds this row once the
        // proxy exists.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm for object. A live proxy from another thread is rejected
     * with IllegalArgumentException, and one already in a realm at the same path is returned as
     * is. An object already copied in this pass comes from cache, and anything else goes to copy.
     * Frozen proxies skip both checks and are treated like unmanaged objects.
     */
    public static MusicDashboardConfiguration copyOrUpdate(Realm realm, MusicDashboardConfigurationColumnInfo columnInfo, MusicDashboardConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MusicDashboardConfiguration) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding newObject's list through OsObjectBuilder, wraps it with
     * newProxyInstance and records the pair in cache, so that an object met twice in one copy pass
     * maps to a single new row.
     */
    public static MusicDashboardConfiguration copy(Realm realm, MusicDashboardConfigurationColumnInfo columnInfo, MusicDashboardConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MusicDashboardConfiguration) cachedRealmObject;
        }

        com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface newObjectProxy = (com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) newObject;
        Table table = realm.getTable(MusicDashboardConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addIntegerList(columnInfo.recommendedAlbumsColKey, newObjectProxy.realmGet$recommendedAlbums());

        com_pridetro_entities_MusicDashboardConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns its object key, without creating a proxy; a live
     * proxy from a realm at the same path is not written again, and its existing key is returned
     * instead.
     */
    public static long insert(Realm realm, MusicDashboardConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicDashboardConfiguration.class);
        table.getNativePtr();
        MusicDashboardConfigurationColumnInfo columnInfo = (MusicDashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(MusicDashboardConfiguration.class);
        long objKey = OsObject.createRow(table);
        // The key goes into cache before the list is written, so the iterator form, which checks
        // cache first, treats this object as done.
        cache.put(object, objKey);
        List<Integer> recommendedAlbumsList = ((com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) object).realmGet$recommendedAlbums();
        // A null list leaves the new row's list as created; null elements are stored as nulls.
        if (recommendedAlbumsList != null) {
            OsList recommendedAlbumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedAlbumsColKey);
            for (Integer itemValue : recommendedAlbumsList) {
                if (itemValue == null) {
                    recommendedAlbumsOsList.addNull();
                } else {
                    recommendedAlbumsOsList.addLong(itemValue);
                }
            }
        }
        return objKey;
    }

    /**
     * Inserts each object like the single-object insert, but skips any object already in cache, so
     * an object that appears twice is written once. Same-realm live proxies are recorded under
     * their existing keys instead of being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MusicDashboardConfiguration.class);
        table.getNativePtr();
        MusicDashboardConfigurationColumnInfo columnInfo = (MusicDashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(MusicDashboardConfiguration.class);
        MusicDashboardConfiguration object = null;
        while (objects.hasNext()) {
            object = (MusicDashboardConfiguration) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            List<Integer> recommendedAlbumsList = ((com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) object).realmGet$recommendedAlbums();
            if (recommendedAlbumsList != null) {
                OsList recommendedAlbumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedAlbumsColKey);
                for (Integer itemValue : recommendedAlbumsList) {
                    if (itemValue == null) {
                        recommendedAlbumsOsList.addNull();
                    } else {
                        recommendedAlbumsOsList.addLong(itemValue);
                    }
                }
            }
        }
    }

    /**
     * Behaves like insert, except that the new row's list is emptied with removeAll before the
     * values are appended; a same-realm live proxy still returns its existing key and nothing is
     * written.
     */
    public static long insertOrUpdate(Realm realm, MusicDashboardConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicDashboardConfiguration.class);
        table.getNativePtr();
        MusicDashboardConfigurationColumnInfo columnInfo = (MusicDashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(MusicDashboardConfiguration.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList recommendedAlbumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedAlbumsColKey);
        recommendedAlbumsOsList.removeAll();
        List<Integer> recommendedAlbumsList = ((com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) object).realmGet$recommendedAlbums();
        if (recommendedAlbumsList != null) {
            for (Integer itemValue : recommendedAlbumsList) {
                if (itemValue == null) {
                    recommendedAlbumsOsList.addNull();
                } else {
                    recommendedAlbumsOsList.addLong(itemValue);
                }
            }
        }
        return objKey;
    }

    /**
     * Iterator form of insertOrUpdate, with the same cache skipping and same-realm handling as the
     * iterator form of insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MusicDashboardConfiguration.class);
        table.getNativePtr();
        MusicDashboardConfigurationColumnInfo columnInfo = (MusicDashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(MusicDashboardConfiguration.class);
        MusicDashboardConfiguration object = null;
        while (objects.hasNext()) {
            object = (MusicDashboardConfiguration) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList recommendedAlbumsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedAlbumsColKey);
            recommendedAlbumsOsList.removeAll();
            List<Integer> recommendedAlbumsList = ((com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) object).realmGet$recommendedAlbums();
            if (recommendedAlbumsList != null) {
                for (Integer itemValue : recommendedAlbumsList) {
                    if (itemValue == null) {
                        recommendedAlbumsOsList.addNull();
                    } else {
                        recommendedAlbumsOsList.addLong(itemValue);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, returning null when realmObject is null or when
     * currentDepth exceeds maxDepth; cache maps each managed object to its copy and the smallest
     * depth at which it was copied.
     */
    public static MusicDashboardConfiguration createDetachedCopy(MusicDashboardConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MusicDashboardConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MusicDashboardConfiguration();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MusicDashboardConfiguration) cachedObject.object;
            }
            // For example, an object first copied at depth 2 and then met at depth 1 has 1 < 2, so
            // its copy is refilled and minDepth becomes 1, while a later visit at depth 3 just
            // returns the copy.
            unmanagedObject = (MusicDashboardConfiguration) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface unmanagedCopy = (com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface realmSource = (com_pridetro_entities_MusicDashboardConfigurationRealmProxyInterface) realmObject;
        // The copy gets a fresh unmanaged RealmList, and addAll copies the values into it, so the
        // copy holds no reference to the managed list.
        unmanagedCopy.realmSet$recommendedAlbums(new RealmList<java.lang.Integer>());
        unmanagedCopy.realmGet$recommendedAlbums().addAll(realmSource.realmGet$recommendedAlbums());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MusicDashboardConfiguration = proxy[");
        stringBuilder.append("{recommendedAlbums:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$recommendedAlbums().size()).append("]");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_MusicDashboardConfigurationRealmProxy aMusicDashboardConfiguration = (com_pridetro_entities_MusicDashboardConfigurationRealmProxy)o;

        BaseRealm otherRealm = aMusicDashboardConfiguration.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (otherRealmPath != null ? !otherRealmPath.equals(realmPath) : realmPath != null) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMusicDashboardConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMusicDashboardConfiguration.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
