/*
 * Maps the WatchLaterEntry model onto a Realm table that has a string primary key
 * watchLaterEntryID, five required integer columns and one nullable string column. A proxy
 * instance is bound to one table row through a thread-local object context. newProxyInstance and
 * the primary-key lookup paths fill that context just before constructing a proxy and clear it
 * afterwards. The proxy's getters and setters then read and write that row directly. The static
 * methods create rows from JSON, copy or upsert unmanaged objects through OsObjectBuilder, bulk
 * insert through native table calls and build detached copies, with the row-writing paths finding
 * columns through the WatchLaterEntryColumnInfo keys.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.WatchLaterEntry;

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
 * A managed view of one WatchLaterEntry row: it keeps no field values of its own, and every
 * accessor goes through proxyState to the Realm and row it was bound to at construction.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_WatchLaterEntryRealmProxy extends WatchLaterEntry
    implements RealmObjectProxy, com_pridetro_entities_WatchLaterEntryRealmProxyInterface {

    /**
     * Holds the resolved column key for each of the seven persisted properties, so that accessors
     * and the static writers can address columns without looking names up on every call.
     */
    static final class WatchLaterEntryColumnInfo extends ColumnInfo {
        /**
         * Each key is resolved once from the live schema, so code that needs a column must use
         * these fields rather than assume a fixed position.
         */
        long watchLaterEntryIDColKey;
        long addedDateColKey;
        long movieIDColKey;
        long seriesIDColKey;
        long seasonIDColKey;
        long episodeIDColKey;
        long watchCommentsColKey;

        /**
         * The 7 passed to super matches the seven addColumnDetails calls below; adding a property
         * means changing the count, this constructor and the copy method together.
         */
        WatchLaterEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            // The lookup uses the internal class name, which must match the name given to the
            // schema builder and returned by getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WatchLaterEntry");
            this.watchLaterEntryIDColKey = addColumnDetails("watchLaterEntryID", "watchLaterEntryID", objectSchemaInfo);
            this.addedDateColKey = addColumnDetails("addedDate", "addedDate", objectSchemaInfo);
            this.movieIDColKey = addColumnDetails("movieID", "movieID", objectSchemaInfo);
            this.seriesIDColKey = addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.seasonIDColKey = addColumnDetails("seasonID", "seasonID", objectSchemaInfo);
            this.episodeIDColKey = addColumnDetails("episodeID", "episodeID", objectSchemaInfo);
            this.watchCommentsColKey = addColumnDetails("watchComments", "watchComments", objectSchemaInfo);
        }

        /**
         * The copy constructor delegates the key transfer to copy(src, this), so copy must stay
         * complete for copies to be usable.
         */
        WatchLaterEntryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used to make a mutable or immutable snapshot of the column mapping; all the work is done
         * by the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WatchLaterEntryColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so passing column info for another class fails
         * with ClassCastException. Every key field must be listed here, or copies would keep a
         * stale zero key for the omitted column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WatchLaterEntryColumnInfo src = (WatchLaterEntryColumnInfo) rawSrc;
            final WatchLaterEntryColumnInfo dst = (WatchLaterEntryColumnInfo) rawDst;
            dst.watchLaterEntryIDColKey = src.watchLaterEntryIDColKey;
            dst.addedDateColKey = src.addedDateColKey;
            dst.movieIDColKey = src.movieIDColKey;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.seasonIDColKey = src.seasonIDColKey;
            dst.episodeIDColKey = src.episodeIDColKey;
            dst.watchCommentsColKey = src.watchCommentsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, so every call to getExpectedObjectSchemaInfo
     * returns the same description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context and null before that; every
     * accessor dereferences it without a check.
     */
    private WatchLaterEntryColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs, and it carries the Realm, row, default-value
     * flag and exclusions for this proxy.
     */
    private ProxyState<WatchLaterEntry> proxyState;

    /**
     * The body needs proxyState to be non-null already, so the object context must be injected
     * before it runs; the call then ends the construction phase, after which setters write
     * normally instead of treating writes as defaults.
     */
    com_pridetro_entities_WatchLaterEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever Realm, row and column info the current thread's object context
     * holds. Callers set that context right before construction and clear it right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState already exists makes a second injection a no-op, so a
        // proxy can never be rebound to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, which is why each caller sets and clears it on the same
        // thread around the proxy's construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WatchLaterEntryColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<WatchLaterEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$watchLaterEntryID() {
        // checkIfValid comes before each row read, so a closed Realm or wrong-thread access fails
        // here rather than inside the native row call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.watchLaterEntryIDColKey);
    }

    /**
     * The primary key can only be given when the row is created; this setter never writes it.
     */
    @Override
    public void realmSet$watchLaterEntryID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }

        // Outside construction the validity check runs first, so an invalid Realm reports that
        // problem before the primary-key error is thrown.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'watchLaterEntryID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$addedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.addedDateColKey);
    }

    /**
     * Each non-key setter follows the same two-phase pattern: during construction the value is
     * written as a default, and afterwards it is a normal row write.
     */
    @Override
    public void realmSet$addedDate(long value) {
        // Under construction, writes come from default initialisation. They are dropped when the
        // context was set with acceptDefaultValue false, as newProxyInstance and the lookup paths
        // do, so those paths never overwrite stored values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The write goes through the table with the final flag true, marking it as a default
            // value rather than a user write.
            row.getTable().setLong(columnInfo.addedDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A normal write needs a valid Realm, and the row setter is expected to require an active
        // write transaction.
        proxyState.getRow$realm().setLong(columnInfo.addedDateColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$movieID() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, and the cast keeps only the low 32 bits, so a stored
        // 4294967297 would read back as 1. Values written through the int setters always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieIDColKey);
    }

    /**
     * The int widens to long when stored, so any int value round-trips unchanged through
     * realmGet$movieID.
     */
    @Override
    public void realmSet$movieID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.movieIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.movieIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$seriesID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    @Override
    public void realmSet$seriesID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seriesIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seriesIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$seasonID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seasonIDColKey);
    }

    @Override
    public void realmSet$seasonID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seasonIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seasonIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$episodeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeIDColKey);
    }

    @Override
    public void realmSet$episodeID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.episodeIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.episodeIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$watchComments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.watchCommentsColKey);
    }

    /**
     * watchComments is the only nullable column, so it is the only setter with a separate null
     * branch in both phases.
     */
    @Override
    public void realmSet$watchComments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null default is stored with setNull, because setString is given only non-null
            // values throughout this class.
            if (value == null) {
                row.getTable().setNull(columnInfo.watchCommentsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.watchCommentsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, a null clears the column explicitly instead of leaving the old text
        // in place.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.watchCommentsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.watchCommentsColKey, value);
    }

    /**
     * Describes the table layout this class expects, so schema validation and creation can compare
     * it with the file's actual table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for the seven persisted properties added below, with the false and 0 arguments
        // passed as they stand.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "WatchLaterEntry", false, 7, 0);
        // arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "watchLaterEntryID", RealmFieldType.STRING, true, false, true);
        // The integer properties are marked required, which is why the JSON readers reject null
        // for them instead of storing it.
        builder.addPersistedProperty(NO_ALIAS, "addedDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "movieID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seriesID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seasonID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "episodeID", RealmFieldType.INTEGER, false, false, true);
        // Only watchComments has isRequired false, which makes it the one column that accepts
        // null.
        builder.addPersistedProperty(NO_ALIAS, "watchComments", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Produces the key map used by every static writer; this is the place where column names
     * become keys for a given schema.
     */
    public static WatchLaterEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WatchLaterEntryColumnInfo(schemaInfo);
    }

    /**
     * Must stay in sync with the name used in the schema builder and the column info lookup, since
     * all three identify the same table.
     */
    public static String getSimpleClassName() {
        return "WatchLaterEntry";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "WatchLaterEntry";
    }

    /**
     * When update is true, an existing row with the same primary key is reused and only the fields
     * present in the JSON are overwritten; otherwise a new row is always created. Example: with
     * update true and {"watchLaterEntryID":"a","movieID":3}, the row "a" gets movieID 3 if it
     * exists, and the other columns keep their values.
     */
    public static WatchLaterEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No fields are excluded when a new row is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        WatchLaterEntry obj = null;
        if (update) {
            Table table = realm.getTable(WatchLaterEntry.class);
            WatchLaterEntryColumnInfo columnInfo = (WatchLaterEntryColumnInfo) realm.getSchema().getColumnInfo(WatchLaterEntry.class);
            long pkColumnKey = columnInfo.watchLaterEntryIDColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null or missing key skips the lookup and leaves rowIndex at NO_MATCH, so
            // those cases fall through to creating a new object.
            if (!json.isNull("watchLaterEntryID")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("watchLaterEntryID"));
            }
            // For a match, the context is filled with acceptDefaultValue false so that
            // constructing the proxy cannot reset the stored row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The finally block clears the thread-local context even if construction
                    // throws, so a stale row cannot leak into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WatchLaterEntry.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; in both cases a new object is created,
        // and that needs the key field to be present in the JSON.
        if (obj == null) {
            if (!json.has("watchLaterEntryID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'watchLaterEntryID'.");
            }
            // The primary key is passed to createObjectInternal rather than set afterwards,
            // because realmSet$watchLaterEntryID throws once construction is over. A JSON null
            // becomes a null key.
            obj = json.isNull("watchLaterEntryID") ? realm.createObjectInternal(WatchLaterEntry.class, null, true, excludeFields) : realm.createObjectInternal(WatchLaterEntry.class, json.getString("watchLaterEntryID"), true, excludeFields);
        }

        // From here on, absent fields are left untouched, present nulls for required fields throw,
        // and present values are written through the proxy setters.
        com_pridetro_entities_WatchLaterEntryRealmProxyInterface objProxy = (com_pridetro_entities_WatchLaterEntryRealmProxyInterface) obj;
        if (json.has("addedDate")) {
            // The exception is raised after the object already exists, so in a caller's
            // transaction the row stays only if that transaction is committed.
            if (json.isNull("addedDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addedDate' to null.");
            } else {
                objProxy.realmSet$addedDate((long) json.getLong("addedDate"));
            }
        }
        if (json.has("movieID")) {
            if (json.isNull("movieID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
            } else {
                // getInt throws JSONException if the value is not numeric or cannot be converted
                // to int.
                objProxy.realmSet$movieID((int) json.getInt("movieID"));
            }
        }
        if (json.has("seriesID")) {
            if (json.isNull("seriesID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
            } else {
                objProxy.realmSet$seriesID((int) json.getInt("seriesID"));
            }
        }
        if (json.has("seasonID")) {
            if (json.isNull("seasonID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seasonID' to null.");
            } else {
                objProxy.realmSet$seasonID((int) json.getInt("seasonID"));
            }
        }
        if (json.has("episodeID")) {
            if (json.isNull("episodeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeID' to null.");
            } else {
                objProxy.realmSet$episodeID((int) json.getInt("episodeID"));
            }
        }
        // A JSON null clears watchComments, and a missing key leaves the stored value as it was.
        if (json.has("watchComments")) {
            if (json.isNull("watchComments")) {
                objProxy.realmSet$watchComments(null);
            } else {
                objProxy.realmSet$watchComments((String) json.getString("watchComments"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged WatchLaterEntry and then copies it in with
     * copyToRealmOrUpdate, so the stream always upserts by primary key.
     */
    @SuppressWarnings("cast")
    public static WatchLaterEntry createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // obj is a plain model instance, not a proxy, so the setters below only fill memory, and
        // the primary-key setter is allowed here.
        WatchLaterEntry obj = new WatchLaterEntry();
        com_pridetro_entities_WatchLaterEntryRealmProxyInterface objProxy = (com_pridetro_entities_WatchLaterEntryRealmProxyInterface) obj;
        // Tracks whether the key name appeared at all, because a JSON null key is still accepted
        // and only a missing key is rejected.
        boolean watchLaterEntryIDFound = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("watchLaterEntryID")) {
                // peek decides the branch without consuming the value, so each branch consumes
                // exactly one token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$watchLaterEntryID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$watchLaterEntryID(null);
                }
                // Set for both the string and the null branch, so {"watchLaterEntryID":null}
                // passes the later check with a null key.
                watchLaterEntryIDFound = true;
            } else if (name.equals("addedDate")) {
                // The null token is skipped before throwing, which leaves the reader positioned
                // after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addedDate' to null.");
                } else {
                    objProxy.realmSet$addedDate((long) reader.nextLong());
                }
            } else if (name.equals("movieID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
                } else {
                    objProxy.realmSet$movieID((int) reader.nextInt());
                }
            } else if (name.equals("seriesID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
                } else {
                    objProxy.realmSet$seriesID((int) reader.nextInt());
                }
            } else if (name.equals("seasonID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seasonID' to null.");
                } else {
                    objProxy.realmSet$seasonID((int) reader.nextInt());
                }
            } else if (name.equals("episodeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeID' to null.");
                } else {
                    objProxy.realmSet$episodeID((int) reader.nextInt());
                }
            } else if (name.equals("watchComments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$watchComments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$watchComments(null);
                }
            } else {
                // Unknown names are skipped, value and all, so extra JSON properties are ignored
                // instead of failing the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear in any position among
        // the fields.
        if (!watchLaterEntryIDFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'watchLaterEntryID'.");
        }
        // The Realm copy happens only after a successful parse, so a parsing exception leaves the
        // Realm untouched.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns the input unchanged when it is already a live managed object of the same Realm file.
     * Otherwise it either updates the row matching the primary key or creates a new one. The cache
     * maps each source object to its managed result for the duration of one copy operation.
     */
    public static WatchLaterEntry copyOrUpdate(Realm realm, WatchLaterEntryColumnInfo columnInfo, WatchLaterEntry object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // Frozen objects skip this block and are always copied, even when they come from the
            // same file.
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from another thread is rejected, because reading its fields
                // here would cross threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already in this Realm, so nothing
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied earlier in the same operation returns its earlier result,
        // so repeated references map to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WatchLaterEntry) cachedRealmObject;
        }

        WatchLaterEntry realmObject = null;
        // canUpdate starts as the caller's update flag and is cleared when no row has the key,
        // which turns the upsert into a plain create.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(WatchLaterEntry.class);
            long pkColumnKey = columnInfo.watchLaterEntryIDColKey;
            String value = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchLaterEntryID();
            // The key read from the source may be null and is searched as is.
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // As in the JSON path, the existing row is wrapped with acceptDefaultValue
                    // false so that construction leaves its values alone.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy();
                    // The cache entry is added before update runs, so later references to the same
                    // source resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No match was found, so the call falls through to copy and creates a fresh row.
                canUpdate = false;
            }
        }

        // update overwrites every column of the existing row, while copy inserts a new row with
        // the same values.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all seven values of newObject and returns a proxy bound to it. A
     * source already in the cache returns its earlier copy instead, so no second row is created.
     */
    public static WatchLaterEntry copy(Realm realm, WatchLaterEntryColumnInfo columnInfo, WatchLaterEntry newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WatchLaterEntry) cachedRealmObject;
        }

        com_pridetro_entities_WatchLaterEntryRealmProxyInterface realmObjectSource = (com_pridetro_entities_WatchLaterEntryRealmProxyInterface) newObject;

        Table table = realm.getTable(WatchLaterEntry.class);
        // The builder gathers every column value first and creates the row in one native step,
        // passing the import flags on to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.watchLaterEntryIDColKey, realmObjectSource.realmGet$watchLaterEntryID());
        // Integer fields are read through the source's getters, so a managed source must be valid
        // on this thread.
        builder.addInteger(columnInfo.addedDateColKey, realmObjectSource.realmGet$addedDate());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addString(columnInfo.watchCommentsColKey, realmObjectSource.realmGet$watchComments());


        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the new row with defaults ignored, so the values
        // just written stay as they are.
        com_pridetro_entities_WatchLaterEntryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keying the cache by the source object lets copyOrUpdate and later calls reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into its table through native calls and returns the row key, with
     * no proxy created. It throws if a row with the same primary key already exists, and returns
     * the existing key when the object is already managed by this Realm file.
     */
    public static long insert(Realm realm, WatchLaterEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live managed object of the same file is not inserted again; its existing row key
            // is returned.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WatchLaterEntry.class);
        long tableNativePtr = table.getNativePtr();
        WatchLaterEntryColumnInfo columnInfo = (WatchLaterEntryColumnInfo) realm.getSchema().getColumnInfo(WatchLaterEntry.class);
        long pkColumnKey = columnInfo.watchLaterEntryIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchLaterEntryID();
        // A null key skips the search, so rowIndex stays NO_MATCH and a row with a null primary
        // key is created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A match here means a duplicate, so insert never overwrites an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This call raises the duplicate-key error, so the writes below only run for rows just
            // created.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written; callers can look it up by object
        // identity.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$episodeID(), false);
        String realmGet$watchComments = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchComments();
        // A null comment is not written, because the row was just created and holds no earlier
        // value for that column.
        if (realmGet$watchComments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.watchCommentsColKey, rowIndex, realmGet$watchComments, false);
        }
        return rowIndex;
    }

    /**
     * The batch version of insert, with the table pointer and column keys resolved once before the
     * loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WatchLaterEntry.class);
        long tableNativePtr = table.getNativePtr();
        WatchLaterEntryColumnInfo columnInfo = (WatchLaterEntryColumnInfo) realm.getSchema().getColumnInfo(WatchLaterEntry.class);
        long pkColumnKey = columnInfo.watchLaterEntryIDColKey;
        WatchLaterEntry object = null;
        while (objects.hasNext()) {
            object = (WatchLaterEntry) objects.next();
            // Objects already in the cache are skipped, so an object listed twice is inserted only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                    // A managed object of the same file only records its existing key in the cache
                    // and is not written.
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchLaterEntryID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // As in the single insert, an existing key throws instead of being overwritten,
                // which can leave earlier objects of the batch already written.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$addedDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$movieID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seriesID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seasonID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$episodeID(), false);
                String realmGet$watchComments = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchComments();
                if (realmGet$watchComments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.watchCommentsColKey, rowIndex, realmGet$watchComments, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is overwritten instead of causing
     * an error.
     */
    public static long insertOrUpdate(Realm realm, WatchLaterEntry object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WatchLaterEntry.class);
        long tableNativePtr = table.getNativePtr();
        WatchLaterEntryColumnInfo columnInfo = (WatchLaterEntryColumnInfo) realm.getSchema().getColumnInfo(WatchLaterEntry.class);
        long pkColumnKey = columnInfo.watchLaterEntryIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchLaterEntryID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Without a match a row is created, and with a match rowIndex already points at the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Caching happens before the field writes, the same order as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$episodeID(), false);
        String realmGet$watchComments = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchComments();
        // Unlike insert, null is written explicitly here, because an existing row could still hold
        // an old comment that must be cleared.
        if (realmGet$watchComments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.watchCommentsColKey, rowIndex, realmGet$watchComments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.watchCommentsColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch upsert: same skip rules as the batch insert, same overwrite rules as the single
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WatchLaterEntry.class);
        long tableNativePtr = table.getNativePtr();
        WatchLaterEntryColumnInfo columnInfo = (WatchLaterEntryColumnInfo) realm.getSchema().getColumnInfo(WatchLaterEntry.class);
        long pkColumnKey = columnInfo.watchLaterEntryIDColKey;
        WatchLaterEntry object = null;
        while (objects.hasNext()) {
            object = (WatchLaterEntry) objects.next();
            // Objects already cached, either earlier in this batch or earlier in the caller's
            // operation, are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchLaterEntryID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // No duplicate check here: a matching key simply selects the row that the
                // following writes overwrite.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$addedDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$movieID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seriesID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$seasonID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$episodeID(), false);
                String realmGet$watchComments = ((com_pridetro_entities_WatchLaterEntryRealmProxyInterface) object).realmGet$watchComments();
                // A null comment clears the column, so an overwritten row does not keep an old
                // comment.
                if (realmGet$watchComments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.watchCommentsColKey, rowIndex, realmGet$watchComments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.watchCommentsColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged WatchLaterEntry holding the values of realmObject, limited by depth.
     * Example: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. The
     * cache maps each managed object to its copy and the smallest depth at which it was filled.
     */
    public static WatchLaterEntry createDetachedCopy(WatchLaterEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null object or a depth past the limit yields null, not an empty copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WatchLaterEntry unmanagedObject;
        // The first encounter creates the copy and records its depth before the fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new WatchLaterEntry();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a smaller depth, so the existing copy is already
                // filled and is reused. Example: cached at depth 1 and reached again at depth 2,
                // the depth-1 copy is returned.
                return (WatchLaterEntry)cachedObject.object;
            }
            // Reached at a smaller depth than before, so the same instance is refilled and its
            // recorded depth is lowered.
            unmanagedObject = (WatchLaterEntry)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_WatchLaterEntryRealmProxyInterface unmanagedCopy = (com_pridetro_entities_WatchLaterEntryRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_WatchLaterEntryRealmProxyInterface realmSource = (com_pridetro_entities_WatchLaterEntryRealmProxyInterface) realmObject;
        // Setting the primary key is allowed because unmanagedCopy is a plain model object, not a
        // proxy.
        unmanagedCopy.realmSet$watchLaterEntryID(realmSource.realmGet$watchLaterEntryID());
        unmanagedCopy.realmSet$addedDate(realmSource.realmGet$addedDate());
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$seasonID(realmSource.realmGet$seasonID());
        unmanagedCopy.realmSet$episodeID(realmSource.realmGet$episodeID());
        unmanagedCopy.realmSet$watchComments(realmSource.realmGet$watchComments());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing and
     * clearing the context. The caller must already be on the Realm's thread.
     */
    static com_pridetro_entities_WatchLaterEntryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag makes construction ignore default-value writes, so the row keeps what was
        // stored.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WatchLaterEntry.class), false, Collections.<String>emptyList());
        com_pridetro_entities_WatchLaterEntryRealmProxy obj = new io.realm.com_pridetro_entities_WatchLaterEntryRealmProxy();
        // The context is cleared on the normal path only; if construction throws, the context
        // still holds this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of the row behind realmObject with the values from newObject and
     * returns realmObject, which reads the new values because it is bound to that row.
     */
    static WatchLaterEntry update(Realm realm, WatchLaterEntryColumnInfo columnInfo, WatchLaterEntry realmObject, WatchLaterEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_WatchLaterEntryRealmProxyInterface realmObjectTarget = (com_pridetro_entities_WatchLaterEntryRealmProxyInterface) realmObject;
        com_pridetro_entities_WatchLaterEntryRealmProxyInterface realmObjectSource = (com_pridetro_entities_WatchLaterEntryRealmProxyInterface) newObject;
        Table table = realm.getTable(WatchLaterEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is sent to the builder along with the other values, and it matches the
        // key already found for this row.
        builder.addString(columnInfo.watchLaterEntryIDColKey, realmObjectSource.realmGet$watchLaterEntryID());
        builder.addInteger(columnInfo.addedDateColKey, realmObjectSource.realmGet$addedDate());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addString(columnInfo.watchCommentsColKey, realmObjectSource.realmGet$watchComments());

        // Applies the collected values to the row whose primary key matches, instead of creating a
        // new object.
        builder.updateExistingTopLevelObject();
        // The same proxy is returned, because no new row was created.
        return realmObject;
    }

    /**
     * Example output: WatchLaterEntry =
     * proxy[{watchLaterEntryID:a},{addedDate:5},{movieID:3},{seriesID:0},{seasonID:0},{episodeID:0},{watchComments:null}].
     */
    @Override
    public String toString() {
        // Invalid proxies are not read, because every getter would fail its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WatchLaterEntry = proxy[");
        stringBuilder.append("{watchLaterEntryID:");
        stringBuilder.append(realmGet$watchLaterEntryID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addedDate:");
        stringBuilder.append(realmGet$addedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieID:");
        stringBuilder.append(realmGet$movieID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesID:");
        stringBuilder.append(realmGet$seriesID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasonID:");
        stringBuilder.append(realmGet$seasonID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeID:");
        stringBuilder.append(realmGet$episodeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{watchComments:");
        // A null comment prints as the word null, the same text StringBuilder would append for a
        // null reference.
        stringBuilder.append(realmGet$watchComments() != null ? realmGet$watchComments() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to static helpers, which compare Realm paths and read row keys through
     * it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row key with 17/31 mixing, so two proxies for the same
     * row in the same file hash alike, as equals requires.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // A null path or table name adds 0 instead of failing, matching the null-tolerant
        // comparisons in equals.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. Example: key 5 gives
        // 5 ^ 0 = 5, and key 4294967296 gives 0 ^ 1 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table, in the same
     * file, at the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so a plain WatchLaterEntry never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_WatchLaterEntryRealmProxy aWatchLaterEntry = (com_pridetro_entities_WatchLaterEntryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aWatchLaterEntry.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null paths are handled without throwing, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are different objects here.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different Realm versions make proxies unequal, so two frozen snapshots of one row taken
        // at different times do not compare equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWatchLaterEntry.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Comparing row keys last means the cheaper path, state and table checks can reject a
        // mismatch first.
        if (proxyState.getRow$realm().getObjectKey() != aWatchLaterEntry.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
