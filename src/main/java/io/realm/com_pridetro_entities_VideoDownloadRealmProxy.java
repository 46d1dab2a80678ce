/*
 * Maps VideoDownload objects onto rows of a Realm table. The proxy subclass reads and writes each
 * field directly on its Row, using the column keys held in VideoDownloadColumnInfo. Static helpers
 * copy objects into a Realm, insert or upsert them, detach them as plain objects, or build them
 * from JSON. A proxy takes its Realm, row and column info from the thread-local object context, so
 * callers set that context, construct the proxy and then clear it. The copy and insert paths share
 * one cache per call, keyed by source object, so each object is written only once and repeated or
 * looping streamKeys items reuse the same row. Each VideoStreamKeys item in streamKeys is handed
 * to that type's proxy with the same cache, flags and update mode.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.VideoDownload;
import com.pridetro.entities.VideoStreamKeys;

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
 * Managed form of VideoDownload. Every accessor goes to the bound row instead of Java fields, so
 * values are always read from the Realm at the moment of the call. The static methods are the
 * entry points that create, copy or export these rows.
 */
public class com_pridetro_entities_VideoDownloadRealmProxy extends VideoDownload
    implements RealmObjectProxy, com_pridetro_entities_VideoDownloadRealmProxyInterface {

    /**
     * Holds the numeric column key for each persisted property. Accessors and the static writers
     * pass these keys to Row and Table instead of looking columns up by name on every access.
     */
    static final class VideoDownloadColumnInfo extends ColumnInfo {
        /**
         * Column keys, one for each of the ten persisted properties. They are filled either from
         * the schema by name or by copying another ColumnInfo.
         */
        long downloadIDColKey;
        long downloadTypeColKey;
        long movieIDColKey;
        long seriesIDColKey;
        long seasonIDColKey;
        long episodeIDColKey;
        long songIDColKey;
        long uriColKey;
        long completedColKey;
        long streamKeysColKey;

        /**
         * Resolves each column key from the live schema by property name. The 10 passed to super
         * matches the ten addColumnDetails calls below, so adding a property means changing both.
         */
        VideoDownloadColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoDownload");
            this.downloadIDColKey = addColumnDetails("downloadID", "downloadID", objectSchemaInfo);
            this.downloadTypeColKey = addColumnDetails("downloadType", "downloadType", objectSchemaInfo);
            this.movieIDColKey = addColumnDetails("movieID", "movieID", objectSchemaInfo);
            this.seriesIDColKey = addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.seasonIDColKey = addColumnDetails("seasonID", "seasonID", objectSchemaInfo);
            this.episodeIDColKey = addColumnDetails("episodeID", "episodeID", objectSchemaInfo);
            this.songIDColKey = addColumnDetails("songID", "songID", objectSchemaInfo);
            this.uriColKey = addColumnDetails("uri", "uri", objectSchemaInfo);
            this.completedColKey = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.streamKeysColKey = addColumnDetails("streamKeys", "streamKeys", objectSchemaInfo);
        }

        /**
         * Creates a copy of another column info, with the requested mutability. The copy(src,
         * this) call is what actually carries over the ten keys, because the superclass
         * constructor only knows about the base state.
         */
        VideoDownloadColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Hands back a fresh instance through the copy constructor, so the keys are duplicated and
         * not shared with this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VideoDownloadColumnInfo(this, mutable);
        }

        /**
         * Copies the ten keys field by field. Both arguments must really be
         * VideoDownloadColumnInfo instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoDownloadColumnInfo src = (VideoDownloadColumnInfo) rawSrc;
            final VideoDownloadColumnInfo dst = (VideoDownloadColumnInfo) rawDst;
            dst.downloadIDColKey = src.downloadIDColKey;
            dst.downloadTypeColKey = src.downloadTypeColKey;
            dst.movieIDColKey = src.movieIDColKey;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.seasonIDColKey = src.seasonIDColKey;
            dst.episodeIDColKey = src.episodeIDColKey;
            dst.songIDColKey = src.songIDColKey;
            dst.uriColKey = src.uriColKey;
            dst.completedColKey = src.completedColKey;
            dst.streamKeysColKey = src.streamKeysColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * The expected schema is built once, when the class is loaded, and the same instance is
     * returned to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, from the context's column info. Until then every
     * accessor would fail with a NullPointerException.
     */
    private VideoDownloadColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and Row, and tracks whether the object is still being
     * constructed. Both the setters and the JSON and copy paths depend on that construction flag.
     */
    private ProxyState<VideoDownload> proxyState;
    /**
     * Cached list wrapper for streamKeys. It is created on the first read and reused after that,
     * so repeated reads return the same RealmList instance.
     */
    private RealmList<VideoStreamKeys> streamKeysRealmList;

    /**
     * Dereferences proxyState right away, so realm$injectObjectContext must already have filled it
     * from the object context. Every static factory in this class sets that context before calling
     * new.
     */
    com_pridetro_entities_VideoDownloadRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context. The early return makes a second call harmless, so an already bound
     * proxy keeps its original row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Per-thread context, filled by the caller (for example newProxyInstance or copyOrUpdate)
        // just before construction. A context left over from an earlier object would bind this
        // proxy to the wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VideoDownloadColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VideoDownload>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The primary key is read straight from the string column. The cast only narrows the declared
     * type.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$downloadID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.downloadIDColKey);
    }

    /**
     * While the object is being constructed the value is ignored, because the row already carries
     * its key from creation. After that, any call throws, even one that passes the current value,
     * so the key of a stored VideoDownload can never change in place.
     */
    @Override
    public void realmSet$downloadID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
        } else {
            // primary key is read-only
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'downloadID' cannot be changed after object was created.");
        }
    }

    /**
     * The column holds a long. Narrowing to int keeps only the low 32 bits, which gives back the
     * same number for any value written through the int setters.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$downloadType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.downloadTypeColKey);
    }

    /**
     * During construction the write is dropped unless the context accepts default values. When it
     * is accepted, it goes through the Table using the row's object key. After construction it is
     * a normal row write, done only after the Realm passes its validity check.
     */
    @Override
    public void realmSet$downloadType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The widening cast to long cannot lose data. For example, downloadType 3 is stored as
            // 3L and read back as 3.
            row.getTable().setLong(columnInfo.downloadTypeColKey, row.getObjectKey(), (long) value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.downloadTypeColKey, value);
        }
    }

    /**
     * Same pattern as downloadType: a required integer column, read as long and narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$movieID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieIDColKey);
    }

    /**
     * Follows the downloadType setter exactly. The construction branch respects the default-value
     * flag, and the managed branch checks validity first.
     */
    @Override
    public void realmSet$movieID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.movieIDColKey, row.getObjectKey(), (long) value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.movieIDColKey, value);
        }
    }

    /**
     * Same pattern as downloadType: a required integer column, read as long and narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$seriesID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    /**
     * Same construction and managed branches as the other int setters, writing to the seriesID
     * column.
     */
    @Override
    public void realmSet$seriesID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seriesIDColKey, row.getObjectKey(), (long) value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.seriesIDColKey, value);
        }
    }

    /**
     * Same pattern as downloadType: a required integer column, read as long and narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$seasonID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seasonIDColKey);
    }

    /**
     * Same construction and managed branches as the other int setters, writing to the seasonID
     * column.
     */
    @Override
    public void realmSet$seasonID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seasonIDColKey, row.getObjectKey(), (long) value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.seasonIDColKey, value);
        }
    }

    /**
     * Same pattern as downloadType: a required integer column, read as long and narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$episodeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeIDColKey);
    }

    /**
     * Same construction and managed branches as the other int setters, writing to the episodeID
     * column.
     */
    @Override
    public void realmSet$episodeID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.episodeIDColKey, row.getObjectKey(), (long) value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.episodeIDColKey, value);
        }
    }

    /**
     * Same pattern as downloadType: a required integer column, read as long and narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$songID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.songIDColKey);
    }

    /**
     * Same construction and managed branches as the other int setters, writing to the songID
     * column.
     */
    @Override
    public void realmSet$songID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.songIDColKey, row.getObjectKey(), (long) value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.songIDColKey, value);
        }
    }

    /**
     * Can return null, because the schema declares uri as not required, unlike the integer and
     * boolean columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$uri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uriColKey);
    }

    /**
     * Null is stored as an explicit null in both branches. A string column cannot take a null
     * through setString, so the null case is split out first.
     */
    @Override
    public void realmSet$uri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uriColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uriColKey, row.getObjectKey(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uriColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.uriColKey, value);
            }
        }
    }

    /**
     * Reads the required boolean column. The schema gives it no null state.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$completed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.completedColKey);
    }

    /**
     * Same construction and managed branches as the integer setters, but through the boolean
     * setters.
     */
    @Override
    public void realmSet$completed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.completedColKey, row.getObjectKey(), value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.completedColKey, value);
        }
    }

    /**
     * The first call wraps the row's link list in a RealmList and caches it. The wrapper sits over
     * the live OsList, so later changes to the links show up in the cached instance.
     */
    @Override
    public RealmList<VideoStreamKeys> realmGet$streamKeys() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (streamKeysRealmList != null) {
            return streamKeysRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.streamKeysColKey);
            streamKeysRealmList = new RealmList<VideoStreamKeys>(VideoStreamKeys.class, osList, proxyState.getRealm$realm());
            return streamKeysRealmList;
        }
    }

    /**
     * Replaces the linked VideoStreamKeys rows. During construction, an unmanaged list is first
     * rebuilt with each unmanaged item copied into this Realm, while null and already managed
     * items are kept as they are. Outside construction nothing is copied, so every item must
     * already be a managed object, because each one is cast to RealmObjectProxy to get its row
     * key.
     */
    @Override
    public void realmSet$streamKeys(RealmList<VideoStreamKeys> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Callers exclude streamKeys when they will fill the list themselves, for example
            // createOrUpdateUsingJsonObject when the JSON has that key. The default value is then
            // skipped so it cannot add extra links.
            if (proxyState.getExcludeFields$realm().contains("streamKeys")) {
                return;
            }
            // Copies into a new RealmList so the caller's unmanaged list and its unmanaged items
            // are left as they were.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<VideoStreamKeys> original = value;
                value = new RealmList<VideoStreamKeys>();
                for (VideoStreamKeys item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.streamKeysColKey);
        int objects = (value == null) ? 0 : value.size();
        // With equal lengths each slot is overwritten in place. For example, three stored links
        // and three new items give three setRow calls, while two new items clear the list and add
        // two links.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, each element is set directly.
            for (int i = 0; i < objects; i++) {
                VideoStreamKeys linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value ends here with the list cleared, so setting streamKeys to null leaves
            // an empty link list, not a null one.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                VideoStreamKeys linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the ten persisted properties (ten persisted, none computed) that a Realm file must
     * match. downloadID is the string primary key, uri is the only nullable scalar, and streamKeys
     * is a list of links to VideoStreamKeys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VideoDownload", false, 10, 0);
        builder.addPersistedProperty(NO_ALIAS, "downloadID", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "downloadType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "movieID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seriesID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seasonID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "episodeID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "songID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "uri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "completed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "streamKeys", RealmFieldType.LIST, "VideoStreamKeys");
        return builder.build();
    }

    /**
     * Returns the single schema instance built when the class was loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys resolved against the given schema. The result depends on the actual Realm
     * file, so it is not cached here.
     */
    public static VideoDownloadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoDownloadColumnInfo(schemaInfo);
    }

    /**
     * Table name used for VideoDownload, the same string that is passed to the schema builder and
     * to the column info lookup.
     */
    public static String getSimpleClassName() {
        return "VideoDownload";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VideoDownload";
    }

    /**
     * Builds or updates a managed VideoDownload from a JSONObject. In update mode, an existing row
     * with the same downloadID is wrapped and only the keys present in the JSON are overwritten.
     * For example, {"downloadID":"a1","movieID":7} with row a1 already stored changes only
     * movieID. Otherwise a new object is created with that key, and a JSON without downloadID is
     * rejected.
     */
    @SuppressWarnings("cast")
    public static VideoDownload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most streamKeys. It tells object creation to skip that field's default because
        // the JSON will fill it.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pridetro_entities_VideoDownloadRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VideoDownload.class);
            long pkColumnKey = ((VideoDownloadColumnInfo) realm.getSchema().getColumnInfo(VideoDownload.class)).downloadIDColKey;
            long rowKey = Table.NO_MATCH;
            // isNull is also true for a missing key, so without downloadID no lookup is done, and
            // the method later throws because no row was found.
            if (!json.isNull("downloadID")) {
                rowKey = table.findFirstString(pkColumnKey, json.getString("downloadID"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is bound without accepting defaults, so no field
                    // initializer can overwrite stored values during construction. The finally
                    // block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(VideoDownload.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_VideoDownloadRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("streamKeys")) {
                excludeFields.add("streamKeys");
            }
            if (json.has("downloadID")) {
                if (json.isNull("downloadID")) {
                    // A JSON null primary key creates the object with a null key rather than
                    // failing.
                    obj = (io.realm.com_pridetro_entities_VideoDownloadRealmProxy) realm.createObjectInternal(VideoDownload.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pridetro_entities_VideoDownloadRealmProxy) realm.createObjectInternal(VideoDownload.class, json.getString("downloadID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'downloadID'.");
            }
        }

        final com_pridetro_entities_VideoDownloadRealmProxyInterface objProxy = (com_pridetro_entities_VideoDownloadRealmProxyInterface) obj;
        // Each required field is set only when its key is present. An explicit JSON null throws
        // before anything is written to that field.
        if (json.has("downloadType")) {
            if (json.isNull("downloadType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadType' to null.");
            } else {
                objProxy.realmSet$downloadType((int) json.getInt("downloadType"));
            }
        }
        if (json.has("movieID")) {
            if (json.isNull("movieID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
            } else {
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
        if (json.has("songID")) {
            if (json.isNull("songID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'songID' to null.");
            } else {
                objProxy.realmSet$songID((int) json.getInt("songID"));
            }
        }
        // uri is nullable, so a JSON null is stored as null and not rejected.
        if (json.has("uri")) {
            if (json.isNull("uri")) {
                objProxy.realmSet$uri(null);
            } else {
                objProxy.realmSet$uri((String) json.getString("uri"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
            } else {
                objProxy.realmSet$completed((boolean) json.getBoolean("completed"));
            }
        }
        // A JSON null clears the links. An array replaces them: the list is cleared first and then
        // filled in array order, so existing links are not kept alongside the new ones.
        if (json.has("streamKeys")) {
            if (json.isNull("streamKeys")) {
                objProxy.realmSet$streamKeys(null);
            } else {
                objProxy.realmGet$streamKeys().clear();
                JSONArray array = json.getJSONArray("streamKeys");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element goes through the VideoStreamKeys JSON builder with the
                    // same update flag, so nested items are upserted by their own rules.
                    VideoStreamKeys item = com_pridetro_entities_VideoStreamKeysRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$streamKeys().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain VideoDownload, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same downloadID is updated rather than
     * duplicated. Unknown names are skipped. The whole object is consumed before the primary key
     * check, so a missing downloadID throws only after parsing.
     */
    @SuppressWarnings("cast")
    public static VideoDownload createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final VideoDownload obj = new VideoDownload();
        final com_pridetro_entities_VideoDownloadRealmProxyInterface objProxy = (com_pridetro_entities_VideoDownloadRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("downloadID")) {
                // peek decides between reading a string and consuming a null token, keeping the
                // reader positioned correctly for the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$downloadID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$downloadID(null);
                }
                // Counts as present even when the value was null, so a null key passes the check
                // below and is handed to copyToRealmOrUpdate.
                jsonHasPrimaryKey = true;
            } else if (name.equals("downloadType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$downloadType((int) reader.nextInt());
                } else {
                    // The null token is consumed before the exception, so the reader is not left
                    // halfway through a value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloadType' to null.");
                }
            } else if (name.equals("movieID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$movieID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
                }
            } else if (name.equals("seriesID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seriesID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
                }
            } else if (name.equals("seasonID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seasonID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seasonID' to null.");
                }
            } else if (name.equals("episodeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$episodeID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeID' to null.");
                }
            } else if (name.equals("songID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$songID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'songID' to null.");
                }
            } else if (name.equals("uri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uri(null);
                }
            } else if (name.equals("completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$completed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
                }
            } else if (name.equals("streamKeys")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh list is set before reading, so the loop appends to an empty list and
                    // the result holds exactly the array's items in order.
                    objProxy.realmSet$streamKeys(new RealmList<VideoStreamKeys>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VideoStreamKeys item = com_pridetro_entities_VideoStreamKeysRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$streamKeys().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$streamKeys(null);
                }
            } else {
                // Names that match no property are consumed and ignored, so extra JSON keys do not
                // break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'downloadID'.");
        }
        // Only here does the object reach the Realm. Everything above works on an unmanaged
        // instance.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row by setting the context, constructing and clearing.
     * Default values are refused, so construction cannot overwrite the row.
     */
    static com_pridetro_entities_VideoDownloadRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VideoDownload.class), false, Collections.<String> emptyList());
        io.realm.com_pridetro_entities_VideoDownloadRealmProxy obj = new io.realm.com_pridetro_entities_VideoDownloadRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VideoDownload for the given object. A non-frozen proxy from the same
     * thread and same Realm path is returned unchanged. A proxy from another thread throws, and
     * one from another path is copied. In update mode an existing row with the same downloadID is
     * updated from the object, and otherwise a new row is created by copy.
     */
    public static VideoDownload copyOrUpdate(Realm realm, VideoDownloadColumnInfo columnInfo, VideoDownload object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already handled in the current operation, for example when
        // it appears twice in a list, so its earlier managed copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoDownload) cachedRealmObject;
        }

        VideoDownload realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VideoDownload.class);
            long pkColumnKey = columnInfo.downloadIDColKey;
            // Finds the row holding this downloadID. A miss switches to the copy path, so update
            // mode still inserts new keys.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$downloadID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_VideoDownloadRealmProxy();
                    // The proxy over the existing row is cached before update runs, so any path
                    // that reaches the same source object again returns this proxy instead of
                    // looking it up anew.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every scalar of the source object, then fills streamKeys. The
     * source may be unmanaged or come from another Realm, because only its getters are used.
     */
    public static VideoDownload copy(Realm realm, VideoDownloadColumnInfo columnInfo, VideoDownload newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoDownload) cachedRealmObject;
        }

        com_pridetro_entities_VideoDownloadRealmProxyInterface realmObjectSource = (com_pridetro_entities_VideoDownloadRealmProxyInterface) newObject;

        Table table = realm.getTable(VideoDownload.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.downloadIDColKey, realmObjectSource.realmGet$downloadID());
        builder.addInteger(columnInfo.downloadTypeColKey, realmObjectSource.realmGet$downloadType());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addInteger(columnInfo.songIDColKey, realmObjectSource.realmGet$songID());
        builder.addString(columnInfo.uriColKey, realmObjectSource.realmGet$uri());
        // The primary key and all scalars go into one builder, so the row is created with its key
        // already set. The list is handled after creation because it needs the new row.
        builder.addBoolean(columnInfo.completedColKey, realmObjectSource.realmGet$completed());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_pridetro_entities_VideoDownloadRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the list is filled lets an item that leads back to this object resolve to
        // this copy instead of starting an endless recursion.
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that should be deep copied.
        RealmList<VideoStreamKeys> streamKeysList = ((com_pridetro_entities_VideoDownloadRealmProxyInterface) newObject).realmGet$streamKeys();
        if (streamKeysList != null) {
            RealmList<VideoStreamKeys> streamKeysRealmList = realmObjectCopy.realmGet$streamKeys();
            // Empties the list first so it ends up holding exactly the source items, in the same
            // order.
            streamKeysRealmList.clear();
            for (int i = 0; i < streamKeysList.size(); i++) {
                VideoStreamKeys streamKeysItem = streamKeysList.get(i);
                // Items already copied in this operation are linked again instead of copied twice,
                // so an item that appears twice becomes two links to the same row.
                VideoStreamKeys cachestreamKeys = (VideoStreamKeys) cache.get(streamKeysItem);
                if (cachestreamKeys != null) {
                    streamKeysRealmList.add(cachestreamKeys);
                } else {
                    streamKeysRealmList.add(com_pridetro_entities_VideoStreamKeysRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_VideoStreamKeysRealmProxy.VideoStreamKeysColumnInfo) realm.getSchema().getColumnInfo(VideoStreamKeys.class), streamKeysItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key. An object already managed in the
     * same Realm returns its existing key without writing anything. A downloadID that already
     * exists throws a duplicate primary key error, so this path never overwrites. The cache maps
     * objects to row keys so that nested items are written only once.
     */
    public static long insert(Realm realm, VideoDownload object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(VideoDownload.class);
        long tableNativePtr = table.getNativePtr();
        VideoDownloadColumnInfo columnInfo = (VideoDownloadColumnInfo) realm.getSchema().getColumnInfo(VideoDownload.class);
        long pkColumnKey = columnInfo.downloadIDColKey;
        String primaryKeyValue = ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$downloadID();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup and always creates a new row with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the list is written, so a streamKeys item that leads back
        // to this object reuses this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadTypeColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$downloadType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$episodeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$songID(), false);
        String realmGet$uri = ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$uri();
        // uri is only written when non-null. The row was just created, so leaving it alone keeps
        // its initial value.
        if (realmGet$uri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uriColKey, rowIndex, realmGet$uri, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$completed(), false);

        RealmList<VideoStreamKeys> streamKeysList = ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$streamKeys();
        if (streamKeysList != null) {
            // Links are appended in list order. Each item resolves to a cached row key or is
            // inserted through the VideoStreamKeys proxy with the same cache.
            OsList streamKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamKeysColKey);
            for (VideoStreamKeys streamKeysItem : streamKeysList) {
                Long cacheItemIndexstreamKeys = cache.get(streamKeysItem);
                if (cacheItemIndexstreamKeys == null) {
                    cacheItemIndexstreamKeys = com_pridetro_entities_VideoStreamKeysRealmProxy.insert(realm, streamKeysItem, cache);
                }
                streamKeysOsList.addRow(cacheItemIndexstreamKeys);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, column keys and primary key column once, then
     * applies the single-object logic to each element. Objects already in the cache are skipped,
     * and one managed in the same Realm is recorded under its existing key without writing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoDownload.class);
        long tableNativePtr = table.getNativePtr();
        VideoDownloadColumnInfo columnInfo = (VideoDownloadColumnInfo) realm.getSchema().getColumnInfo(VideoDownload.class);
        long pkColumnKey = columnInfo.downloadIDColKey;
        VideoDownload object = null;
        while (objects.hasNext()) {
            object = (VideoDownload) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                com_pridetro_entities_VideoDownloadRealmProxyInterface objProxy = (com_pridetro_entities_VideoDownloadRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = objProxy.realmGet$downloadID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A downloadID that is already stored stops the whole batch with an exception.
                    // Rows written for earlier elements are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.downloadTypeColKey, rowIndex, objProxy.realmGet$downloadType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, objProxy.realmGet$movieID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, objProxy.realmGet$seriesID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, objProxy.realmGet$seasonID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, objProxy.realmGet$episodeID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, rowIndex, objProxy.realmGet$songID(), false);
                String realmGet$uri = objProxy.realmGet$uri();
                if (realmGet$uri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uriColKey, rowIndex, realmGet$uri, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, objProxy.realmGet$completed(), false);

                RealmList<VideoStreamKeys> streamKeysList = objProxy.realmGet$streamKeys();
                if (streamKeysList != null) {
                    OsList streamKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamKeysColKey);
                    for (VideoStreamKeys streamKeysItem : streamKeysList) {
                        Long cacheItemIndexstreamKeys = cache.get(streamKeysItem);
                        if (cacheItemIndexstreamKeys == null) {
                            cacheItemIndexstreamKeys = com_pridetro_entities_VideoStreamKeysRealmProxy.insert(realm, streamKeysItem, cache);
                        }
                        streamKeysOsList.addRow(cacheItemIndexstreamKeys);
                    }
                }

            }
        }
    }

    /**
     * Writes one object, updating the row that has the same downloadID or creating one when there
     * is none, and returns the row key. Unlike insert, every column is written, including an
     * explicit null for uri, because an existing row may still hold older values.
     */
    public static long insertOrUpdate(Realm realm, VideoDownload object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(VideoDownload.class);
        long tableNativePtr = table.getNativePtr();
        VideoDownloadColumnInfo columnInfo = (VideoDownloadColumnInfo) realm.getSchema().getColumnInfo(VideoDownload.class);
        long pkColumnKey = columnInfo.downloadIDColKey;
        String primaryKeyValue = ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$downloadID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadTypeColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$downloadType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$episodeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$songID(), false);
        String realmGet$uri = ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$uri();
        if (realmGet$uri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uriColKey, rowIndex, realmGet$uri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uriColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$completed(), false);

        // The stored link list of the target row is compared with the new list. For example, two
        // stored links and two new items are overwritten position by position, while a null list
        // clears all stored links.
        OsList streamKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamKeysColKey);
        RealmList<VideoStreamKeys> streamKeysList = ((com_pridetro_entities_VideoDownloadRealmProxyInterface) object).realmGet$streamKeys();
        if (streamKeysList != null && streamKeysList.size() == streamKeysOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = streamKeysList.size();
            for (int i = 0; i < objects; i++) {
                VideoStreamKeys streamKeysItem = streamKeysList.get(i);
                Long cacheItemIndexstreamKeys = cache.get(streamKeysItem);
                if (cacheItemIndexstreamKeys == null) {
                    // Items missing from the cache are upserted through the VideoStreamKeys proxy,
                    // so nested rows follow the same create-or-update rule.
                    cacheItemIndexstreamKeys = com_pridetro_entities_VideoStreamKeysRealmProxy.insertOrUpdate(realm, streamKeysItem, cache);
                }
                streamKeysOsList.setRow(i, cacheItemIndexstreamKeys);
            }
        } else {
            streamKeysOsList.removeAll();
            if (streamKeysList != null) {
                for (VideoStreamKeys streamKeysItem : streamKeysList) {
                    Long cacheItemIndexstreamKeys = cache.get(streamKeysItem);
                    if (cacheItemIndexstreamKeys == null) {
                        cacheItemIndexstreamKeys = com_pridetro_entities_VideoStreamKeysRealmProxy.insertOrUpdate(realm, streamKeysItem, cache);
                    }
                    streamKeysOsList.addRow(cacheItemIndexstreamKeys);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares the table, column and key lookups across all elements
     * and skips objects already in the cache, so an object passed twice in one batch is written
     * once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoDownload.class);
        long tableNativePtr = table.getNativePtr();
        VideoDownloadColumnInfo columnInfo = (VideoDownloadColumnInfo) realm.getSchema().getColumnInfo(VideoDownload.class);
        long pkColumnKey = columnInfo.downloadIDColKey;
        VideoDownload object = null;
        while (objects.hasNext()) {
            object = (VideoDownload) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                com_pridetro_entities_VideoDownloadRealmProxyInterface objProxy = (com_pridetro_entities_VideoDownloadRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = objProxy.realmGet$downloadID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.downloadTypeColKey, rowIndex, objProxy.realmGet$downloadType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowIndex, objProxy.realmGet$movieID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowIndex, objProxy.realmGet$seriesID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, rowIndex, objProxy.realmGet$seasonID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowIndex, objProxy.realmGet$episodeID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, rowIndex, objProxy.realmGet$songID(), false);
                String realmGet$uri = objProxy.realmGet$uri();
                if (realmGet$uri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uriColKey, rowIndex, realmGet$uri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uriColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, objProxy.realmGet$completed(), false);

                // Same list replacement as the single-object form: in place when the lengths
                // match, otherwise cleared and rebuilt.
                OsList streamKeysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamKeysColKey);
                RealmList<VideoStreamKeys> streamKeysList = objProxy.realmGet$streamKeys();
                if (streamKeysList != null && streamKeysList.size() == streamKeysOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsCount = streamKeysList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        VideoStreamKeys streamKeysItem = streamKeysList.get(i);
                        Long cacheItemIndexstreamKeys = cache.get(streamKeysItem);
                        if (cacheItemIndexstreamKeys == null) {
                            cacheItemIndexstreamKeys = com_pridetro_entities_VideoStreamKeysRealmProxy.insertOrUpdate(realm, streamKeysItem, cache);
                        }
                        streamKeysOsList.setRow(i, cacheItemIndexstreamKeys);
                    }
                } else {
                    streamKeysOsList.removeAll();
                    if (streamKeysList != null) {
                        for (VideoStreamKeys streamKeysItem : streamKeysList) {
                            Long cacheItemIndexstreamKeys = cache.get(streamKeysItem);
                            if (cacheItemIndexstreamKeys == null) {
                                cacheItemIndexstreamKeys = com_pridetro_entities_VideoStreamKeysRealmProxy.insertOrUpdate(realm, streamKeysItem, cache);
                            }
                            streamKeysOsList.addRow(cacheItemIndexstreamKeys);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links. Depth 0 is this object, and at
     * maxDepth the streamKeys list is set to null rather than copied. The cache records the
     * shallowest depth at which each object was copied, so an object seen again closer to the top
     * is filled in again to carry more of its links.
     */
    public static VideoDownload createDetachedCopy(VideoDownload realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or a call beyond the allowed depth, produces null. The list loop below can
        // therefore add null entries only if a nested call returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VideoDownload unmanagedObject;
        if (cachedObject != null) {
            // Reaching an object again at the same or greater depth reuses the copy as is. For
            // example, a copy made at depth 2 reached again at depth 1 has 1 < 2, so it is
            // refilled at depth 1 and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (VideoDownload) cachedObject.object;
            } else {
                unmanagedObject = (VideoDownload) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new VideoDownload();
            // The copy is cached before its fields and list are filled, so a link leading back to
            // this object returns the same unmanaged instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_pridetro_entities_VideoDownloadRealmProxyInterface unmanagedCopy = (com_pridetro_entities_VideoDownloadRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_VideoDownloadRealmProxyInterface realmSource = (com_pridetro_entities_VideoDownloadRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$downloadID(realmSource.realmGet$downloadID());
        unmanagedCopy.realmSet$downloadType(realmSource.realmGet$downloadType());
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$seasonID(realmSource.realmGet$seasonID());
        unmanagedCopy.realmSet$episodeID(realmSource.realmGet$episodeID());
        unmanagedCopy.realmSet$songID(realmSource.realmGet$songID());
        unmanagedCopy.realmSet$uri(realmSource.realmGet$uri());
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());

        // Deep copy of streamKeys
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$streamKeys(null);
        } else {
            RealmList<VideoStreamKeys> managedstreamKeysList = realmSource.realmGet$streamKeys();
            RealmList<VideoStreamKeys> unmanagedstreamKeysList = new RealmList<VideoStreamKeys>();
            // The new list is attached before being filled, so the copy holds the list even though
            // items are still being added.
            unmanagedCopy.realmSet$streamKeys(unmanagedstreamKeysList);
            int nextDepth = currentDepth + 1;
            int size = managedstreamKeysList.size();
            for (int i = 0; i < size; i++) {
                VideoStreamKeys item = com_pridetro_entities_VideoStreamKeysRealmProxy.createDetachedCopy(managedstreamKeysList.get(i), nextDepth, maxDepth, cache);
                unmanagedstreamKeysList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every value from newObject, and
     * returns realmObject. Nested items are always upserted with update true. A null source list
     * is written as an empty one, so the stored links are cleared rather than kept.
     */
    static VideoDownload update(Realm realm, VideoDownloadColumnInfo columnInfo, VideoDownload realmObject, VideoDownload newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_VideoDownloadRealmProxyInterface realmObjectTarget = (com_pridetro_entities_VideoDownloadRealmProxyInterface) realmObject;
        com_pridetro_entities_VideoDownloadRealmProxyInterface realmObjectSource = (com_pridetro_entities_VideoDownloadRealmProxyInterface) newObject;
        Table table = realm.getTable(VideoDownload.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is included so the builder can address the existing row when updating
        // the top-level object.
        builder.addString(columnInfo.downloadIDColKey, realmObjectSource.realmGet$downloadID());
        builder.addInteger(columnInfo.downloadTypeColKey, realmObjectSource.realmGet$downloadType());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addInteger(columnInfo.songIDColKey, realmObjectSource.realmGet$songID());
        builder.addString(columnInfo.uriColKey, realmObjectSource.realmGet$uri());
        builder.addBoolean(columnInfo.completedColKey, realmObjectSource.realmGet$completed());

        RealmList<VideoStreamKeys> streamKeysList = realmObjectSource.realmGet$streamKeys();
        if (streamKeysList != null) {
            RealmList<VideoStreamKeys> streamKeysManagedCopy = new RealmList<VideoStreamKeys>();
            for (int i = 0; i < streamKeysList.size(); i++) {
                VideoStreamKeys streamKeysItem = streamKeysList.get(i);
                VideoStreamKeys cachestreamKeys = (VideoStreamKeys) cache.get(streamKeysItem);
                if (cachestreamKeys != null) {
                    streamKeysManagedCopy.add(cachestreamKeys);
                } else {
                    streamKeysManagedCopy.add(com_pridetro_entities_VideoStreamKeysRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_VideoStreamKeysRealmProxy.VideoStreamKeysColumnInfo) realm.getSchema().getColumnInfo(VideoStreamKeys.class), streamKeysItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.streamKeysColKey, streamKeysManagedCopy);
        } else {
            builder.addObjectList(columnInfo.streamKeysColKey, new RealmList<VideoStreamKeys>());
        }

        // Applies all collected values to the existing row in one step, including the replacement
        // link list.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Text form of the managed object. An invalid object, such as one that was deleted, returns a
     * fixed marker instead of reading its row. streamKeys shows only its length, for example
     * {streamKeys:RealmList<VideoStreamKeys>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoDownload = proxy[");
        stringBuilder.append("{downloadID:");
        stringBuilder.append(realmGet$downloadID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadType:");
        stringBuilder.append(realmGet$downloadType());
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
        stringBuilder.append("{songID:");
        stringBuilder.append(realmGet$songID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uri:");
        stringBuilder.append(realmGet$uri() != null ? realmGet$uri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamKeys:");
        stringBuilder.append("RealmList<VideoStreamKeys>[").append(realmGet$streamKeys().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static helpers, which read the bound Realm and row from it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row's object key, so field values do not
     * affect the result and updating a field does not change it. The key is folded into an int as
     * k ^ (k >>> 32); for example, key 5 contributes 5.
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
     * Two proxies are equal only when they are the same class, belong to Realms with the same
     * path, frozen state and version, and point to the same table and object key. Proxies over the
     * same row, taken from Realm instances at different versions, are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_pridetro_entities_VideoDownloadRealmProxy aVideoDownload = (com_pridetro_entities_VideoDownloadRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVideoDownload.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the snapshot versions, so a frozen proxy and one from a later version of the
        // same row count as different.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVideoDownload.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within the table, so this final check settles identity
        // once the Realm and table match.
        if (proxyState.getRow$realm().getObjectKey() != aVideoDownload.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
