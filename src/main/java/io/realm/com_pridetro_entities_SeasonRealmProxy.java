/*
 * Maps the Season model onto a database row: each accessor reads or writes one column of the row
 * held in proxyState, and the column keys it uses are looked up once into SeasonColumnInfo. Static
 * helpers move Season data into the database from JSON objects, JSON streams or plain objects
 * (copy, copyOrUpdate, update, insert, insertOrUpdate), and out again as detached copies. For the
 * episodes list they call into the Episode proxy. seasonID is the primary key: a lookup by it
 * decides whether an existing row is updated or a new row is created. A proxy gets its row only
 * through the thread-local object context, which callers set before constructing the proxy and
 * clear afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.Episode;
import com.pridetro.entities.Season;

import io.realm.exceptions.RealmException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses Season and overrides the realmGet$/realmSet$ accessors of the proxy interface, so a
 * managed object can be passed wherever a Season is expected while its values live in the row
 * rather than in inherited fields.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_SeasonRealmProxy extends Season
    implements RealmObjectProxy, com_pridetro_entities_SeasonRealmProxyInterface {

    /**
     * Holds the column key of each of the four Season properties, resolved by name against the
     * schema. Accessors and the static writers address columns through these keys, not by name.
     */
    static final class SeasonColumnInfo extends ColumnInfo {
        long seasonIDColKey;
        long seriesIDColKey;
        long seasonNameColKey;
        long episodesColKey;

        SeasonColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 given to the superclass is the number of columns registered below; a new
            // property needs a new key field, a registration here and a line in copy.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Season");
            this.seasonIDColKey = addColumnDetails("seasonID", "seasonID", objectSchemaInfo);
            this.seriesIDColKey = addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.seasonNameColKey = addColumnDetails("seasonName", "seasonName", objectSchemaInfo);
            this.episodesColKey = addColumnDetails("episodes", "episodes", objectSchemaInfo);
        }

        /**
         * Creates a clone of another column info with the given mutability. copy then moves the
         * four keys across, because the superclass constructor does not know these fields.
         */
        SeasonColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SeasonColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be SeasonColumnInfo, or the casts throw ClassCastException. Any key
         * field left out here would stay at Java's default of 0 in a cloned info.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SeasonColumnInfo src = (SeasonColumnInfo) rawSrc;
            final SeasonColumnInfo dst = (SeasonColumnInfo) rawDst;
            dst.seasonIDColKey = src.seasonIDColKey;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.seasonNameColKey = src.seasonNameColKey;
            dst.episodesColKey = src.episodesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences both. A proxy is therefore usable only after it has been bound to a row.
     */
    private SeasonColumnInfo columnInfo;
    private ProxyState<Season> proxyState;
    /**
     * Filled the first time realmGet$episodes runs and returned on later calls, so callers keep
     * getting the same list object.
     */
    private RealmList<Episode> episodesRealmList;

    /**
     * The body touches proxyState directly, so realm$injectObjectContext must already have filled
     * it before the constructor body runs; without a bound object context this line throws
     * NullPointerException.
     */
    com_pridetro_entities_SeasonRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and exclude list from the
     * thread-local object context into a new ProxyState. The early return makes any later call a
     * no-op, so a proxy that is already bound keeps its row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SeasonColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Season>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$seasonID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seasonIDColKey);
    }

    /**
     * While the proxy is under construction the call is ignored, and the row keeps the key it was
     * created with. After construction every call throws, because a primary key cannot change.
     */
    public void realmSet$seasonID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'seasonID' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$seriesID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    /**
     * While under construction, the value is written only if the context accepts default values,
     * and it goes through the table with the default flag set. Once the proxy is built, the value
     * is written straight to the row after checking the realm.
     */
    public void realmSet$seriesID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seriesIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seriesIDColKey, value);
    }

    public String realmGet$seasonName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seasonNameColKey);
    }

    /**
     * Null is rejected on both paths because createExpectedObjectSchemaInfo declares seasonName a
     * required column. With acceptDefaultValue false, construction returns before the null check
     * is reached.
     */
    public void realmSet$seasonName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seasonName' to null.");
            }
            row.getTable().setString(columnInfo.seasonNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'seasonName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.seasonNameColKey, value);
    }

    /**
     * Wraps the row's link list in a RealmList backed by the native list. Because that wrapper
     * reads from the row, a cached instance still reflects later changes to the list.
     */
    public RealmList<Episode> realmGet$episodes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (episodesRealmList != null) {
            return episodesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.episodesColKey);
            episodesRealmList = new RealmList<Episode>(Episode.class, osList, proxyState.getRealm$realm());
            return episodesRealmList;
        }
    }

    /**
     * Makes the row's link list hold exactly the elements of value, in the same order. Every
     * element must be a managed object that can be linked from this realm.
     */
    public void realmSet$episodes(RealmList<Episode> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("episodes")) {
                return;
            }
            // During construction an unmanaged list is rebuilt: each unmanaged Episode is first
            // copied into the realm with copyToRealmOrUpdate, while null and already managed items
            // are kept as they are. This way the loops below see managed objects.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Episode> original = value;
                value = new RealmList<Episode>();
                for (Episode item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.episodesColKey);
        // When the sizes match, each slot is overwritten in place instead of clearing first.
        // Passing the row's own list back in therefore does not empty it before it is read.
        // Example: 3 slots replaced by 3 items means 3 setRow calls and no removal.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects an element that cannot be linked from this realm before
                // its proxy state is read for the object key.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With a different size or a null value, the list is emptied first. A null value then
            // leaves it empty; otherwise it is refilled in order.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: seasonID is an integer primary key, seriesID and
     * seasonName are required, and episodes is a list of links to Episode. The 4 and 0 are the
     * counts of persisted and computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Season", false, 4, 0);
        builder.addPersistedProperty("", "seasonID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "seriesID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seasonName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "episodes", RealmFieldType.LIST, "Episode");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SeasonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SeasonColumnInfo(schemaInfo);
    }

    /**
     * With update set, looks up a row by the JSON's seasonID and binds a proxy to it. Otherwise,
     * or when no row matches, a new row is created with that seasonID. The other fields are then
     * written only if their keys are present, so absent keys leave an updated row unchanged.
     * Example: {"seasonID":5,"seriesID":2} with update true and row 5 present changes only
     * seriesID.
     */
    public static Season createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pridetro_entities_SeasonRealmProxy obj;
        if (update) {
            Table table = realm.getTable(Season.class);
            final long pkColumnKey = ((SeasonColumnInfo) realm.getSchema().getColumnInfo(Season.class)).seasonIDColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("seasonID")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("seasonID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binding through the object context is how the constructor receives this row.
                    // The finally clears the context so that a later construction on this thread
                    // cannot pick up the same row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Season.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_SeasonRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == null) {
            // episodes is excluded from object creation because the code below fills it from the
            // JSON array.
            if (json.has("episodes")) {
                excludeFields.add("episodes");
            }
            if (json.has("seasonID")) {
                if (json.isNull("seasonID")) {
                    // A JSON null seasonID is passed on as a null primary key; what happens to it
                    // is left to createObjectInternal.
                    obj = (io.realm.com_pridetro_entities_SeasonRealmProxy) realm.createObjectInternal(Season.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pridetro_entities_SeasonRealmProxy) realm.createObjectInternal(Season.class, json.getInt("seasonID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seasonID'.");
            }
        }
        final com_pridetro_entities_SeasonRealmProxyInterface objProxy = (com_pridetro_entities_SeasonRealmProxyInterface) obj;
        if (json.has("seriesID")) {
            // An int column cannot take null, so a JSON null for seriesID throws instead of being
            // written.
            if (json.isNull("seriesID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
            } else {
                objProxy.realmSet$seriesID((int) json.getInt("seriesID"));
            }
        }
        if (json.has("seasonName")) {
            if (json.isNull("seasonName")) {
                // A JSON null reaches the setter, which throws because seasonName is required.
                objProxy.realmSet$seasonName(null);
            } else {
                objProxy.realmSet$seasonName((String) json.getString("seasonName"));
            }
        }
        if (json.has("episodes")) {
            if (json.isNull("episodes")) {
                objProxy.realmSet$episodes(null);
            } else {
                // The existing list is cleared first, so the array replaces its contents rather
                // than adding to them. Each element is created or updated through the Episode
                // proxy with the same update flag.
                objProxy.realmGet$episodes().clear();
                JSONArray array = json.getJSONArray("episodes");
                for (int i = 0; i < array.length(); i++) {
                    Episode item = com_pridetro_entities_EpisodeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$episodes().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads fields into an unmanaged Season in one pass over the stream and skips unknown names.
     * It then copies the result with copyToRealmOrUpdate, so a stored row with the same seasonID
     * is updated rather than duplicated.
     */
    @SuppressWarnings("cast")
    public static Season createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final Season obj = new Season();
        final com_pridetro_entities_SeasonRealmProxyInterface objProxy = (com_pridetro_entities_SeasonRealmProxyInterface) obj;
        boolean isSeasonIDSet = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("seasonID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has already moved
                    // past the value when the exception reaches the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seasonID' to null.");
                } else {
                    objProxy.realmSet$seasonID((int) reader.nextInt());
                }
                isSeasonIDSet = true;
            } else if (name.equals("seriesID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
                } else {
                    objProxy.realmSet$seriesID((int) reader.nextInt());
                }
            } else if (name.equals("seasonName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seasonName(null);
                } else {
                    objProxy.realmSet$seasonName((String) reader.nextString());
                }
            } else if (name.equals("episodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$episodes(null);
                } else {
                    // Each array element is read by the Episode proxy, which consumes exactly one
                    // object from the shared reader. This keeps hasNext aligned with the array.
                    objProxy.realmSet$episodes(new RealmList<Episode>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Episode item = com_pridetro_entities_EpisodeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$episodes().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key check waits until the whole object has been read, because seasonID may
        // appear after other fields or not at all.
        if (!isSeasonIDSet) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seasonID'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pridetro_entities_SeasonRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is cleared right after construction so that it cannot attach this row to an
        // unrelated proxy built later on the same thread.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Season.class), false, Collections.<String>emptyList());
        io.realm.com_pridetro_entities_SeasonRealmProxy obj = new io.realm.com_pridetro_entities_SeasonRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed, not frozen, and from a realm at the same
     * path. Returns the cached result if this object was already handled in the current operation.
     * Otherwise, with update set and a row holding the same seasonID, that row is updated in
     * place; in every other case a new row is created by copy.
     */
    public static Season copyOrUpdate(Realm realm, SeasonColumnInfo columnInfo, Season object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object skips this shortcut and goes on to the cache lookup and copy, even if it
        // comes from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a realm at a different path on the same thread falls through
            // and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Season) cachedRealmObject;
        }

        Season realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Season.class);
            final long pkColumnKey = columnInfo.seasonIDColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_SeasonRealmProxy();
                    // The proxy is cached before update runs, so an episode that links back to
                    // this season resolves to this managed object instead of starting another
                    // copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the three scalar columns in a single builder create call, then fills episodes item by
     * item. Cached managed episodes are reused, and the rest go through the Episode proxy's
     * copyOrUpdate with the same update flag.
     */
    public static Season copy(Realm realm, SeasonColumnInfo columnInfo, Season newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Season) cachedRealmObject;
        }

        com_pridetro_entities_SeasonRealmProxyInterface realmObjectSource = (com_pridetro_entities_SeasonRealmProxyInterface) newObject;

        Table table = realm.getTable(Season.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addString(columnInfo.seasonNameColKey, realmObjectSource.realmGet$seasonName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_pridetro_entities_SeasonRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<Episode> episodesList = realmObjectSource.realmGet$episodes();
        if (episodesList != null) {
            RealmList<Episode> episodesRealmList = realmObjectCopy.realmGet$episodes();
            // The new row's list is cleared before items are added, so it ends up holding exactly
            // the source items in source order.
            episodesRealmList.clear();
            for (int i = 0; i < episodesList.size(); i++) {
                Episode episodesItem = episodesList.get(i);
                Episode cacheepisodes = (Episode) cache.get(episodesItem);
                if (cacheepisodes != null) {
                    episodesRealmList.add(cacheepisodes);
                } else {
                    episodesRealmList.add(com_pridetro_entities_EpisodeRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_EpisodeRealmProxy.EpisodeColumnInfo) realm.getSchema().getColumnInfo(Episode.class), episodesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object with raw native table calls and no proxies, and returns the row's object
     * key. A non-frozen managed object of a realm at the same path just returns its existing key
     * and writes nothing.
     */
    public static long insert(Realm realm, Season object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Season.class);
        long tableNativePtr = table.getNativePtr();
        SeasonColumnInfo columnInfo = (SeasonColumnInfo) realm.getSchema().getColumnInfo(Season.class);
        long pkColumnKey = columnInfo.seasonIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
        } else {
            // A row with the same seasonID already existing makes insert fail; insertOrUpdate
            // overwrites it instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before episodes are written, so an episode linking back to this
        // season reuses this row rather than inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seriesID(), false);
        String realmGet$seasonName = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonName();
        // A null name is skipped, and the column keeps whatever createRowWithPrimaryKey gave it.
        if (realmGet$seasonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonNameColKey, rowIndex, realmGet$seasonName, false);
        }

        RealmList<Episode> episodesList = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$episodes();
        if (episodesList != null) {
            OsList episodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.episodesColKey);
            for (Episode episodesItem : episodesList) {
                // An episode already written in this operation is found in the cache and linked by
                // its key; otherwise the Episode proxy inserts it and records it in the cache.
                Long cacheItemIndexepisodes = cache.get(episodesItem);
                if (cacheItemIndexepisodes == null) {
                    cacheItemIndexepisodes = com_pridetro_entities_EpisodeRealmProxy.insert(realm, episodesItem, cache);
                }
                episodesOsList.addRow(cacheItemIndexepisodes);
            }
        }

        return rowIndex;
    }

    /**
     * Repeats the single-object insert for each element, with the table and column lookups done
     * once up front. Objects already in the cache are skipped, and managed objects of this realm
     * are only recorded with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Season.class);
        long tableNativePtr = table.getNativePtr();
        SeasonColumnInfo columnInfo = (SeasonColumnInfo) realm.getSchema().getColumnInfo(Season.class);
        long pkColumnKey = columnInfo.seasonIDColKey;
        Season object = null;
        while (objects.hasNext()) {
            object = (Season) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seriesID(), false);
                String realmGet$seasonName = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonName();
                if (realmGet$seasonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seasonNameColKey, rowIndex, realmGet$seasonName, false);
                }

                RealmList<Episode> episodesList = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$episodes();
                if (episodesList != null) {
                    OsList episodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.episodesColKey);
                    for (Episode episodesItem : episodesList) {
                        Long cacheItemIndexepisodes = cache.get(episodesItem);
                        if (cacheItemIndexepisodes == null) {
                            cacheItemIndexepisodes = com_pridetro_entities_EpisodeRealmProxy.insert(realm, episodesItem, cache);
                        }
                        episodesOsList.addRow(cacheItemIndexepisodes);
                    }
                }

            }
        }
    }

    /**
     * Works like insert, except that a row with the same seasonID is overwritten rather than
     * rejected, and a null seasonName is written as null. The episodes list is also made to match
     * the source exactly, element by element.
     */
    public static long insertOrUpdate(Realm realm, Season object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Season.class);
        long tableNativePtr = table.getNativePtr();
        SeasonColumnInfo columnInfo = (SeasonColumnInfo) realm.getSchema().getColumnInfo(Season.class);
        long pkColumnKey = columnInfo.seasonIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seriesID(), false);
        String realmGet$seasonName = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonName();
        if (realmGet$seasonName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seasonNameColKey, rowIndex, realmGet$seasonName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seasonNameColKey, rowIndex, false);
        }

        OsList episodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.episodesColKey);
        RealmList<Episode> episodesList = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$episodes();
        if (episodesList != null && episodesList.size() == episodesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = episodesList.size();
            for (int i = 0; i < objectCount; i++) {
                Episode episodesItem = episodesList.get(i);
                Long cacheItemIndexepisodes = cache.get(episodesItem);
                if (cacheItemIndexepisodes == null) {
                    cacheItemIndexepisodes = com_pridetro_entities_EpisodeRealmProxy.insertOrUpdate(realm, episodesItem, cache);
                }
                episodesOsList.setRow(i, cacheItemIndexepisodes);
            }
        } else {
            // For lists of different length or a null source, the list is emptied and rebuilt; a
            // null source leaves the row with no episodes.
            episodesOsList.removeAll();
            if (episodesList != null) {
                for (Episode episodesItem : episodesList) {
                    Long cacheItemIndexepisodes = cache.get(episodesItem);
                    if (cacheItemIndexepisodes == null) {
                        cacheItemIndexepisodes = com_pridetro_entities_EpisodeRealmProxy.insertOrUpdate(realm, episodesItem, cache);
                    }
                    episodesOsList.addRow(cacheItemIndexepisodes);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each element, with the table and column
     * lookups done once. Objects already in the cache are skipped, so one appearing twice in the
     * iterator is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Season.class);
        long tableNativePtr = table.getNativePtr();
        SeasonColumnInfo columnInfo = (SeasonColumnInfo) realm.getSchema().getColumnInfo(Season.class);
        long pkColumnKey = columnInfo.seasonIDColKey;
        Season object = null;
        while (objects.hasNext()) {
            object = (Season) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonID());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seriesID(), false);
                String realmGet$seasonName = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$seasonName();
                if (realmGet$seasonName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seasonNameColKey, rowIndex, realmGet$seasonName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seasonNameColKey, rowIndex, false);
                }

                OsList episodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.episodesColKey);
                RealmList<Episode> episodesList = ((com_pridetro_entities_SeasonRealmProxyInterface) object).realmGet$episodes();
                if (episodesList != null && episodesList.size() == episodesOsList.size()) {
                    int objectCount = episodesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Episode episodesItem = episodesList.get(i);
                        Long cacheItemIndexepisodes = cache.get(episodesItem);
                        if (cacheItemIndexepisodes == null) {
                            cacheItemIndexepisodes = com_pridetro_entities_EpisodeRealmProxy.insertOrUpdate(realm, episodesItem, cache);
                        }
                        episodesOsList.setRow(i, cacheItemIndexepisodes);
                    }
                } else {
                    episodesOsList.removeAll();
                    if (episodesList != null) {
                        for (Episode episodesItem : episodesList) {
                            Long cacheItemIndexepisodes = cache.get(episodesItem);
                            if (cacheItemIndexepisodes == null) {
                                cacheItemIndexepisodes = com_pridetro_entities_EpisodeRealmProxy.insertOrUpdate(realm, episodesItem, cache);
                            }
                            episodesOsList.addRow(cacheItemIndexepisodes);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth. The cache maps each managed
     * object to its copy and to the shallowest depth at which it was copied, so shared or cyclic
     * references become shared copies. Example: with maxDepth 1, the season at depth 0 copies its
     * fields, and each episode is copied at depth 1.
     */
    public static Season createDetachedCopy(Season realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or one past the depth limit, yields null, and the link pointing to it
        // becomes null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Season unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Season();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Season) cachedObject.object;
            }
            // The object was seen before at a deeper level, so its existing copy is filled again
            // from here. Links that were cut off at the deeper level can now be followed further.
            unmanagedObject = (Season) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_SeasonRealmProxyInterface unmanagedCopy = (com_pridetro_entities_SeasonRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_SeasonRealmProxyInterface realmSource = (com_pridetro_entities_SeasonRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$seasonID(realmSource.realmGet$seasonID());
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$seasonName(realmSource.realmGet$seasonName());

        // Deep copy of episodes
        if (currentDepth == maxDepth) {
            // At the limit the copy gets a null list instead of copying further.
            unmanagedCopy.realmSet$episodes(null);
        } else {
            RealmList<Episode> managedepisodesList = realmSource.realmGet$episodes();
            RealmList<Episode> unmanagedepisodesList = new RealmList<Episode>();
            unmanagedCopy.realmSet$episodes(unmanagedepisodesList);
            int nextDepth = currentDepth + 1;
            int size = managedepisodesList.size();
            for (int i = 0; i < size; i++) {
                Episode item = com_pridetro_entities_EpisodeRealmProxy.createDetachedCopy(managedepisodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedepisodesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes every column of the existing row from newObject in one builder call. The episodes
     * list is always replaced and becomes empty when the source list is null. Episodes that are
     * not cached are copied or updated with update forced to true.
     */
    static Season update(Realm realm, SeasonColumnInfo columnInfo, Season realmObject, Season newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_SeasonRealmProxyInterface realmObjectTarget = (com_pridetro_entities_SeasonRealmProxyInterface) realmObject;
        com_pridetro_entities_SeasonRealmProxyInterface realmObjectSource = (com_pridetro_entities_SeasonRealmProxyInterface) newObject;
        Table table = realm.getTable(Season.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addString(columnInfo.seasonNameColKey, realmObjectSource.realmGet$seasonName());

        // Update episodes
        RealmList<Episode> episodesList = realmObjectSource.realmGet$episodes();
        if (episodesList != null) {
            RealmList<Episode> episodesManagedCopy = new RealmList<Episode>();
            for (int i = 0; i < episodesList.size(); i++) {
                Episode episodesItem = episodesList.get(i);
                Episode cacheepisodes = (Episode) cache.get(episodesItem);
                if (cacheepisodes != null) {
                    episodesManagedCopy.add(cacheepisodes);
                } else {
                    episodesManagedCopy.add(com_pridetro_entities_EpisodeRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_EpisodeRealmProxy.EpisodeColumnInfo) realm.getSchema().getColumnInfo(Episode.class), episodesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.episodesColKey, episodesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.episodesColKey, new RealmList<Episode>());
        }

        // The values collected above reach the row only with this call, and all columns are
        // applied together. The returned object is the same proxy the caller passed in.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an object that is no longer valid, without touching its row.
     * For episodes it prints only the list size; for example, 3 episodes print as
     * RealmList<Episode>[3].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Season = proxy[");
        stringBuilder.append("{seasonID:");
        stringBuilder.append(realmGet$seasonID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesID:");
        stringBuilder.append(realmGet$seriesID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasonName:");
        stringBuilder.append(realmGet$seasonName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodes:");
        stringBuilder.append("RealmList<Episode>[").append(realmGet$episodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, so two proxies for the same row hash alike,
     * consistent with equals. Field values play no part. The long key is folded into an int by XOR
     * of its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point to the same object key in the same table of a realm
     * at the same path, with the same frozen state and the same version. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_pridetro_entities_SeasonRealmProxy aSeason = (com_pridetro_entities_SeasonRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSeason.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSeason.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSeason.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same table name as ClassNameHelper.INTERNAL_CLASS_NAME and the name used in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Season";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Season";
    }
}
