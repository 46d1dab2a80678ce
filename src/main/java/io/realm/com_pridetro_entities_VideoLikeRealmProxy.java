/*
 * Binds the VideoLike model to a Realm table of ten columns: a required string primary key,
 * likeID, and nine required integer columns. VideoLikeColumnInfo resolves each field name to a
 * column key once per schema, and every accessor and bulk writer uses those keys. Every proxy
 * built here is made the same way: fill the thread's BaseRealm.objectContext, construct the
 * object, then clear the context, so that realm$injectObjectContext can pick up the realm, the row
 * and the column info. The static members turn JSON, unmanaged objects and iterators into rows,
 * either inserting with a duplicate-key check or overwriting the row found by likeID, and they
 * also copy rows back out into unmanaged objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.VideoLike;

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
 * Managed subclass of VideoLike. Reads and writes on a managed object go through the bound row
 * instead of Java fields, by way of the realmGet$ and realmSet$ overrides below.
 */
public class com_pridetro_entities_VideoLikeRealmProxy extends VideoLike
    implements RealmObjectProxy, com_pridetro_entities_VideoLikeRealmProxyInterface {

    /**
     * Caches the native column key of each of the ten VideoLike properties, so accessors never
     * look a column up by name on a hot path. The 10 passed to super matches the ten columns
     * registered below.
     */
    static final class VideoLikeColumnInfo extends ColumnInfo {
        long likeIDColKey;
        long addedDateColKey;
        long movieIDColKey;
        long seriesIDColKey;
        long seasonIDColKey;
        long episodeIDColKey;
        long songIDColKey;
        long albumIDColKey;
        long bandIDColKey;
        long artistIDColKey;

        VideoLikeColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // Keys come from the live schema of the opened realm, looked up under the class name
            // "VideoLike". For every field here, the Java name and the stored name passed to
            // addColumnDetails are the same string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoLike");
            this.likeIDColKey = addColumnDetails("likeID", "likeID", objectSchemaInfo);
            this.addedDateColKey = addColumnDetails("addedDate", "addedDate", objectSchemaInfo);
            this.movieIDColKey = addColumnDetails("movieID", "movieID", objectSchemaInfo);
            this.seriesIDColKey = addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.seasonIDColKey = addColumnDetails("seasonID", "seasonID", objectSchemaInfo);
            this.episodeIDColKey = addColumnDetails("episodeID", "episodeID", objectSchemaInfo);
            this.songIDColKey = addColumnDetails("songID", "songID", objectSchemaInfo);
            this.albumIDColKey = addColumnDetails("albumID", "albumID", objectSchemaInfo);
            this.bandIDColKey = addColumnDetails("bandID", "bandID", objectSchemaInfo);
            this.artistIDColKey = addColumnDetails("artistID", "artistID", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another instance and hands the mutable flag to ColumnInfo.
         * copy(src, this) then fills the ten keys. A column added to this class must also be added
         * to copy(ColumnInfo, ColumnInfo), or its key in the snapshot stays at the long default of
         * 0.
         */
        VideoLikeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VideoLikeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be VideoLikeColumnInfo instances; the casts throw
            // ClassCastException for any other ColumnInfo.
            final VideoLikeColumnInfo src = (VideoLikeColumnInfo) rawSrc;
            final VideoLikeColumnInfo dst = (VideoLikeColumnInfo) rawDst;
            dst.likeIDColKey = src.likeIDColKey;
            dst.addedDateColKey = src.addedDateColKey;
            dst.movieIDColKey = src.movieIDColKey;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.seasonIDColKey = src.seasonIDColKey;
            dst.episodeIDColKey = src.episodeIDColKey;
            dst.songIDColKey = src.songIDColKey;
            dst.albumIDColKey = src.albumIDColKey;
            dst.bandIDColKey = src.bandIDColKey;
            dst.artistIDColKey = src.artistIDColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and then returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. The accessors read their column keys from it
     * without a null check.
     */
    private VideoLikeColumnInfo columnInfo;
    /**
     * Holds this object's realm, row and construction flags. It has no initializer, so it is null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<VideoLike> proxyState;

    com_pridetro_entities_VideoLikeRealmProxy() {
        // Relies on realm$injectObjectContext having already set proxyState, since this field has
        // no initializer. Marking construction finished switches the setters from the
        // default-value path to live writes that check validity first.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the state captured the first time is kept.
        if (this.proxyState != null) {
            return;
        }

        // The object content isn't ready when the constructor running. Initializing the proxyState/columnInfo here
        // since Interface methods are available then.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Callers in this class fill this thread-local context with set() right before
        // constructing the proxy and clear it right after. That is why these values can only be
        // read during construction.
        this.columnInfo = (VideoLikeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VideoLike>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while construction is still under way
        // write to the row. The excluded-field list is passed through unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$likeID() {
        // Every getter calls checkIfValid before touching the row, so a closed realm fails here
        // rather than deeper inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.likeIDColKey);
    }

    @Override
    public void realmSet$likeID(String value) {
        // The primary key can only be set when the row is created. During construction this call
        // does nothing, and afterwards any call, even one with the current value, throws
        // RealmException once the validity check passes.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'likeID' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$addedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // addedDate is stored as a 64-bit integer, so the long getter reads it without narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.addedDateColKey);
    }

    @Override
    public void realmSet$addedDate(long value) {
        // During construction the value is written only when the context accepts defaults, and
        // then through the Table with the last argument true, marking it as a default-value write.
        // After construction the row is written directly, but only after the realm passes
        // checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.addedDateColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.addedDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$movieID() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits, so a stored
        // 4294967297 would read back as 1. Values written through realmSet$movieID always fit in
        // an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieIDColKey);
    }

    @Override
    public void realmSet$movieID(int value) {
        // Follows the same two paths as realmSet$addedDate; the int is widened to long when
        // stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.movieIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.movieIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$seriesID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    @Override
    public void realmSet$seriesID(int value) {
        // seriesID and every later integer setter repeat the realmSet$addedDate pattern. When
        // editing one of these blocks, the column key used must stay the one that matches the
        // field.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.seriesIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.seriesIDColKey, value);
        }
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
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.seasonIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.seasonIDColKey, value);
        }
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
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.episodeIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.episodeIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$songID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.songIDColKey);
    }

    @Override
    public void realmSet$songID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.songIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.songIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$albumID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.albumIDColKey);
    }

    @Override
    public void realmSet$albumID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.albumIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.albumIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$bandID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bandIDColKey);
    }

    @Override
    public void realmSet$bandID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.bandIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bandIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$artistID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artistIDColKey);
    }

    @Override
    public void realmSet$artistID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.artistIDColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.artistIDColKey, value);
        }
    }

    /**
     * Describes the table this class expects to find. The 10 given to the builder matches the ten
     * addPersistedProperty calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments per property: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VideoLike", false, 10, 0);
        // likeID is the only primary key. Like every other column here it is required, and it is
        // not separately indexed.
        builder.addPersistedProperty(NO_ALIAS, "likeID", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "addedDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "movieID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seriesID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seasonID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "episodeID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "songID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "albumID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "bandID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "artistID", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema each time it is called, returning a new
     * instance.
     */
    public static VideoLikeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoLikeColumnInfo(schemaInfo);
    }

    /**
     * The simple name, INTERNAL_CLASS_NAME, the schema builder and VideoLikeColumnInfo all use
     * "VideoLike"; they must stay equal for the table lookups to match.
     */
    public static String getSimpleClassName() {
        return "VideoLike";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VideoLike";
    }

    @SuppressWarnings("cast")
    public static VideoLike createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded; both creation calls below pass this empty list.
        final List<String> excludeFields = Collections.<String> emptyList();
        VideoLike obj = null;
        // In update mode, an existing row with the same likeID is wrapped and then overwritten
        // field by field. Otherwise a new object is created.
        if (update) {
            Table table = realm.getTable(VideoLike.class);
            VideoLikeColumnInfo columnInfo = (VideoLikeColumnInfo) realm.getSchema().getColumnInfo(VideoLike.class);
            long pkColumnKey = columnInfo.likeIDColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. Either
            // case skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("likeID")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("likeID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The last two arguments turn off default values and exclude nothing. The
                    // finally block clears the thread context even if construction throws, so this
                    // row is not left behind for the next proxy made on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VideoLike.class), false, Collections.<String> emptyList());
                    obj = new com_pridetro_entities_VideoLikeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating, or when no row matched. A missing likeID key always throws
        // here, including in update mode: for example, {"addedDate":5} skips the lookup above and
        // then fails the has check. An explicit null instead creates a row with a null key.
        if (obj == null) {
            if (json.has("likeID")) {
                if (json.isNull("likeID")) {
                    obj = (com_pridetro_entities_VideoLikeRealmProxy) realm.createObjectInternal(VideoLike.class, null, true, excludeFields);
                } else {
                    obj = (com_pridetro_entities_VideoLikeRealmProxy) realm.createObjectInternal(VideoLike.class, json.getString("likeID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'likeID'.");
            }
        }
        final com_pridetro_entities_VideoLikeRealmProxyInterface objProxy = (com_pridetro_entities_VideoLikeRealmProxyInterface) obj;
        // A key absent from the JSON leaves its field untouched, which on the update path keeps
        // the stored value. A JSON null throws because every integer column is required.
        if (json.has("addedDate")) {
            if (json.isNull("addedDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addedDate' to null.");
            } else {
                // addedDate is read with getLong and the ID fields with getInt, matching the long
                // and int field types.
                objProxy.realmSet$addedDate((long) json.getLong("addedDate"));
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
        if (json.has("albumID")) {
            if (json.isNull("albumID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'albumID' to null.");
            } else {
                objProxy.realmSet$albumID((int) json.getInt("albumID"));
            }
        }
        if (json.has("bandID")) {
            if (json.isNull("bandID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bandID' to null.");
            } else {
                objProxy.realmSet$bandID((int) json.getInt("bandID"));
            }
        }
        if (json.has("artistID")) {
            if (json.isNull("artistID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'artistID' to null.");
            } else {
                objProxy.realmSet$artistID((int) json.getInt("artistID"));
            }
        }
        // The result is managed: either the wrapped existing row or the row created by
        // createObjectInternal, with the JSON values applied.
        return obj;
    }

    @SuppressWarnings("cast")
    public static VideoLike createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills a plain VideoLike first and persists it only at the end, so the JSON keys may
        // arrive in any order.
        final VideoLike obj = new VideoLike();
        final com_pridetro_entities_VideoLikeRealmProxyInterface objProxy = (com_pridetro_entities_VideoLikeRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        // Each key is matched by exact name. Unknown keys are consumed with skipValue so the
        // reader is positioned at the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("likeID")) {
                // A null likeID is accepted here and still counts as found. Only the absence of
                // the key fails, and that check runs after the whole object has been read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$likeID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$likeID(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("addedDate")) {
                // The non-nullable integer columns reject null here, just as in the JSONObject
                // path.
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
            } else if (name.equals("songID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'songID' to null.");
                } else {
                    objProxy.realmSet$songID((int) reader.nextInt());
                }
            } else if (name.equals("albumID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'albumID' to null.");
                } else {
                    objProxy.realmSet$albumID((int) reader.nextInt());
                }
            } else if (name.equals("bandID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bandID' to null.");
                } else {
                    objProxy.realmSet$bandID((int) reader.nextInt());
                }
            } else if (name.equals("artistID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'artistID' to null.");
                } else {
                    objProxy.realmSet$artistID((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject runs before the key check and the copy, so on success the stream is left
        // positioned after this object.
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'likeID'.");
        }
        // copyToRealmOrUpdate writes the unmanaged copy and returns the managed result. An
        // existing row with the same likeID is overwritten rather than duplicated.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pridetro_entities_VideoLikeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row in a new proxy without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // With acceptDefaultValue false, any setter called during construction leaves the row
        // alone, so the wrapped row keeps its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VideoLike.class), false, Collections.<String> emptyList());
        com_pridetro_entities_VideoLikeRealmProxy obj = new com_pridetro_entities_VideoLikeRealmProxy();
        // Clearing right after construction keeps this row from being picked up by the next proxy
        // built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns one managed VideoLike for object. The result is, in order of checks: the object
     * itself if it is unfrozen and already in a realm at the same path; a cached result from
     * earlier in the same operation; the existing row, updated; or a new copy.
     */
    public static VideoLike copyOrUpdate(Realm realm, VideoLikeColumnInfo columnInfo, VideoLike object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object fails this condition, skips the same-realm shortcut and is copied like
        // an unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected before the paths are compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its result for the length of one operation, so a
        // source reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoLike) cachedRealmObject;
        }

        VideoLike realmObject = null;
        boolean canUpdate = update;
        // If update is requested but no row has this likeID, canUpdate drops to false and the
        // object is copied instead. The original update flag is still passed on to copy.
        if (canUpdate) {
            Table table = realm.getTable(VideoLike.class);
            long pkColumnKey = columnInfo.likeIDColKey;
            long objKey = table.findFirstString(pkColumnKey, ((com_pridetro_entities_VideoLikeRealmProxyInterface) object).realmGet$likeID());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pridetro_entities_VideoLikeRealmProxy();
                    // The pairing is cached before update() runs, so it is on record for the rest
                    // of the operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all properties through one OsObjectBuilder, so the new row gets its primary key and
     * all ten values in a single createNewObject call. The flags go to the builder, and the proxy
     * that wraps the row is cached under the source object.
     */
    public static VideoLike copy(Realm realm, VideoLikeColumnInfo columnInfo, VideoLike newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoLike) cachedRealmObject;
        }

        com_pridetro_entities_VideoLikeRealmProxyInterface unmanagedSource = (com_pridetro_entities_VideoLikeRealmProxyInterface) newObject;

        Table table = realm.getTable(VideoLike.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.likeIDColKey, unmanagedSource.realmGet$likeID());
        builder.addInteger(columnInfo.addedDateColKey, unmanagedSource.realmGet$addedDate());
        builder.addInteger(columnInfo.movieIDColKey, unmanagedSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, unmanagedSource.realmGet$seriesID());
        builder.addInteger(columnInfo.seasonIDColKey, unmanagedSource.realmGet$seasonID());
        builder.addInteger(columnInfo.episodeIDColKey, unmanagedSource.realmGet$episodeID());
        builder.addInteger(columnInfo.songIDColKey, unmanagedSource.realmGet$songID());
        builder.addInteger(columnInfo.albumIDColKey, unmanagedSource.realmGet$albumID());
        builder.addInteger(columnInfo.bandIDColKey, unmanagedSource.realmGet$bandID());
        builder.addInteger(columnInfo.artistIDColKey, unmanagedSource.realmGet$artistID());

        Row row = builder.createNewObject();
        com_pridetro_entities_VideoLikeRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the row key for object without building a proxy. An unfrozen object already managed
     * at this realm's path returns its own key, and nothing is written.
     */
    public static long insert(Realm realm, VideoLike object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VideoLike.class);
        long tableNativePtr = table.getNativePtr();
        VideoLikeColumnInfo columnInfo = (VideoLikeColumnInfo) realm.getSchema().getColumnInfo(VideoLike.class);
        long pkColumnKey = columnInfo.likeIDColKey;
        com_pridetro_entities_VideoLikeRealmProxyInterface source = (com_pridetro_entities_VideoLikeRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$likeID();
        long objKey = Table.NO_MATCH;
        // A null likeID skips the lookup, so a row is then created with a null key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same likeID is an error here; insertOrUpdate is the variant
            // that overwrites instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are filled. The batch insert checks this map first,
        // so it will not write the same object a second time.
        cache.put(object, objKey);
        // Writes go straight to native table calls with the default flag false, setting the nine
        // integer columns in schema order.
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, source.realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, source.realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, source.realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, objKey, source.realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, source.realmGet$episodeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, source.realmGet$songID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, source.realmGet$albumID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, source.realmGet$bandID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, source.realmGet$artistID(), false);
        return objKey;
    }

    /**
     * Batch form of insert that resolves the table, native pointer and column info once for all
     * objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoLike.class);
        long tableNativePtr = table.getNativePtr();
        VideoLikeColumnInfo columnInfo = (VideoLikeColumnInfo) realm.getSchema().getColumnInfo(VideoLike.class);
        long pkColumnKey = columnInfo.likeIDColKey;
        while (objects.hasNext()) {
            VideoLike object = (VideoLike) objects.next();
            // Objects already in the cache, whether from this batch or from an earlier call
            // sharing the map, are skipped, so a repeated object is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at the same path needs no write. Recording its key still
                    // gives the caller a key for every object.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_pridetro_entities_VideoLikeRealmProxyInterface source = (com_pridetro_entities_VideoLikeRealmProxyInterface) object;
            String primaryKeyValue = source.realmGet$likeID();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate likeID anywhere in the batch throws. Objects earlier in the iterator
                // have already been written by then.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, source.realmGet$addedDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, source.realmGet$movieID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, source.realmGet$seriesID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, objKey, source.realmGet$seasonID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, source.realmGet$episodeID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, source.realmGet$songID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, source.realmGet$albumID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, source.realmGet$bandID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, source.realmGet$artistID(), false);
        }
    }

    /**
     * Works like insert, except that a row found by likeID is reused, and its nine integer columns
     * are overwritten from the source instead of throwing.
     */
    public static long insertOrUpdate(Realm realm, VideoLike object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VideoLike.class);
        long tableNativePtr = table.getNativePtr();
        VideoLikeColumnInfo columnInfo = (VideoLikeColumnInfo) realm.getSchema().getColumnInfo(VideoLike.class);
        long pkColumnKey = columnInfo.likeIDColKey;
        com_pridetro_entities_VideoLikeRealmProxyInterface source = (com_pridetro_entities_VideoLikeRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$likeID();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A row is created only when none matched. A null key always leads here, because the
        // lookup was skipped.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, source.realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, source.realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, source.realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, objKey, source.realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, source.realmGet$episodeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, source.realmGet$songID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, source.realmGet$albumID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, source.realmGet$bandID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, source.realmGet$artistID(), false);
        return objKey;
    }

    /**
     * Batch upsert. Cached objects and managed objects at the same path are skipped as in the
     * batch insert; every other object creates or overwrites the row keyed by its likeID.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VideoLike.class);
        long tableNativePtr = table.getNativePtr();
        VideoLikeColumnInfo columnInfo = (VideoLikeColumnInfo) realm.getSchema().getColumnInfo(VideoLike.class);
        long pkColumnKey = columnInfo.likeIDColKey;
        while (objects.hasNext()) {
            VideoLike object = (VideoLike) objects.next();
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
            com_pridetro_entities_VideoLikeRealmProxyInterface source = (com_pridetro_entities_VideoLikeRealmProxyInterface) object;
            String primaryKeyValue = source.realmGet$likeID();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, source.realmGet$addedDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, source.realmGet$movieID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, source.realmGet$seriesID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, objKey, source.realmGet$seasonID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, source.realmGet$episodeID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, source.realmGet$songID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, source.realmGet$albumID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, source.realmGet$bandID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, source.realmGet$artistID(), false);
        }
    }

    /**
     * Copies a managed VideoLike into a new or cached unmanaged instance, keeping to the depth
     * limit shared with linked object graphs.
     */
    public static VideoLike createDetachedCopy(VideoLike realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth. For example, with maxDepth 0 a call at depth 0 copies and a
        // call at depth 1 returns null. A null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        VideoLike unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VideoLike) cachedObject.object;
            }
            // Reuse the cached object and recurse into its fields.
            unmanagedObject = (VideoLike) cachedObject.object;
            // Recording the shallower depth means a later visit at that depth or deeper returns
            // the object as is. Every property here is a string or an integer, so refilling it
            // only copies values.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new VideoLike();
            // The cache entry is stored before the fields are filled, keyed by the managed source.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_pridetro_entities_VideoLikeRealmProxyInterface unmanagedCopy = (com_pridetro_entities_VideoLikeRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_VideoLikeRealmProxyInterface realmSource = (com_pridetro_entities_VideoLikeRealmProxyInterface) realmObject;
        // Values are read through the managed getters, so the source realm must pass checkIfValid
        // on this thread while the copy runs.
        unmanagedCopy.realmSet$likeID(realmSource.realmGet$likeID());
        unmanagedCopy.realmSet$addedDate(realmSource.realmGet$addedDate());
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$seasonID(realmSource.realmGet$seasonID());
        unmanagedCopy.realmSet$episodeID(realmSource.realmGet$episodeID());
        unmanagedCopy.realmSet$songID(realmSource.realmGet$songID());
        unmanagedCopy.realmSet$albumID(realmSource.realmGet$albumID());
        unmanagedCopy.realmSet$bandID(realmSource.realmGet$bandID());
        unmanagedCopy.realmSet$artistID(realmSource.realmGet$artistID());
        return unmanagedObject;
    }

    /**
     * Copies all ten values of newObject into a builder and applies them with
     * updateExistingTopLevelObject. The proxy passed in as realmObject is returned as is.
     */
    static VideoLike update(Realm realm, VideoLikeColumnInfo columnInfo, VideoLike realmObject, VideoLike newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_VideoLikeRealmProxyInterface realmObjectCopy = (com_pridetro_entities_VideoLikeRealmProxyInterface) realmObject;
        com_pridetro_entities_VideoLikeRealmProxyInterface realmObjectSource = (com_pridetro_entities_VideoLikeRealmProxyInterface) newObject;
        Table table = realm.getTable(VideoLike.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.likeIDColKey, realmObjectSource.realmGet$likeID());
        builder.addInteger(columnInfo.addedDateColKey, realmObjectSource.realmGet$addedDate());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addInteger(columnInfo.songIDColKey, realmObjectSource.realmGet$songID());
        builder.addInteger(columnInfo.albumIDColKey, realmObjectSource.realmGet$albumID());
        builder.addInteger(columnInfo.bandIDColKey, realmObjectSource.realmGet$bandID());
        builder.addInteger(columnInfo.artistIDColKey, realmObjectSource.realmGet$artistID());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints as "Invalid object" rather than throwing from
        // the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like VideoLike = proxy[{likeID:a1},{addedDate:5},...,{artistID:0}],
        // with a null likeID printed as null.
        StringBuilder stringBuilder = new StringBuilder("VideoLike = proxy[");
        stringBuilder.append("{likeID:");
        stringBuilder.append(realmGet$likeID());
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
        stringBuilder.append("{songID:");
        stringBuilder.append(realmGet$songID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumID:");
        stringBuilder.append(realmGet$albumID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandID:");
        stringBuilder.append(realmGet$bandID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistID:");
        stringBuilder.append(realmGet$artistID());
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
        // Hashes the realm path, table name and object key, all of which equals also compares.
        // Frozen state and version are left out, so any two proxies that are equal get the same
        // hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 1 adds 1, while key 4294967297 has high and low
        // words of 1, which XOR to 4294967296 and then cast to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality requires this exact proxy class, so a plain VideoLike never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_VideoLikeRealmProxy aVideoLike = (com_pridetro_entities_VideoLikeRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVideoLike.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Two proxies can only be equal if their realms sit at the same path, have the same frozen
        // state and are at the same version.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes the same row unequal across realms at different versions,
        // such as two frozen snapshots taken at different points.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVideoLike.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The last check is the object key, so two proxies on the same row of the same table,
        // under matching realm state, compare equal.
        if (proxyState.getRow$realm().getObjectKey() != aVideoLike.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
