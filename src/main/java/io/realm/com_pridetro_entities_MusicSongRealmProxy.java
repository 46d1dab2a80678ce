/*
 * Backs a MusicSong row in a Realm table with a subclass of MusicSong whose realmGet$ and
 * realmSet$ accessors read and write the row's eleven columns, using column keys resolved once
 * into MusicSongColumnInfo. Static helpers move data in and out of the table: JSON import
 * (createOrUpdateUsingJsonObject, createUsingJsonStream), copying unmanaged objects in
 * (copyOrUpdate, copy, update), direct native writes (insert, insertOrUpdate) and copying out
 * (createDetachedCopy). A proxy is built only while the thread's BaseRealm.objectContext holds a
 * realm, row and column info, which realm$injectObjectContext reads; callers set that context,
 * construct the proxy, then clear it. The files column links to MusicFile rows, so each import
 * path hands every list item to the MusicFile proxy's matching helper, and the copy and insert
 * helpers pass one identity cache through so a source object maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.MusicFile;
import com.pridetro.entities.MusicSong;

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

public class com_pridetro_entities_MusicSongRealmProxy extends MusicSong
        implements RealmObjectProxy, com_pridetro_entities_MusicSongRealmProxyInterface {

    /**
     * Holds the column key for each of the eleven persisted MusicSong properties, resolved by name
     * from the schema, so accessors and helpers can address a column by key instead of looking the
     * name up on every read or write.
     */
    static final class MusicSongColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; the JSON, copy and insert helpers search it with
         * findFirstLong or nativeFindFirstInt to find an existing row before deciding whether to
         * create one.
         */
        long songIDColKey;
        long songDateColKey;
        long songNameColKey;
        long songDescriptionColKey;
        long songTagsColKey;
        long songRecognitionColKey;
        long songRuntimeColKey;
        long songLyricsColKey;
        /**
         * Key of the list column whose entries are MusicFile object keys; it is read through
         * getModelList in the accessors and wrapped in a new OsList in the insert helpers.
         */
        long filesColKey;
        long avgRatingColKey;
        long ratingCountColKey;

        /**
         * Looks up the "MusicSong" class in the live schema and registers every property under the
         * same Java and internal name; the capacity passed to super is 11, matching the eleven
         * columns added below, so adding a property means changing both.
         */
        MusicSongColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MusicSong");
            this.songIDColKey = addColumnDetails("songID", "songID", objectSchemaInfo);
            this.songDateColKey = addColumnDetails("songDate", "songDate", objectSchemaInfo);
            this.songNameColKey = addColumnDetails("songName", "songName", objectSchemaInfo);
            this.songDescriptionColKey = addColumnDetails("songDescription", "songDescription", objectSchemaInfo);
            this.songTagsColKey = addColumnDetails("songTags", "songTags", objectSchemaInfo);
            this.songRecognitionColKey = addColumnDetails("songRecognition", "songRecognition", objectSchemaInfo);
            this.songRuntimeColKey = addColumnDetails("songRuntime", "songRuntime", objectSchemaInfo);
            this.songLyricsColKey = addColumnDetails("songLyrics", "songLyrics", objectSchemaInfo);
            this.filesColKey = addColumnDetails("files", "files", objectSchemaInfo);
            this.avgRatingColKey = addColumnDetails("avgRating", "avgRating", objectSchemaInfo);
            this.ratingCountColKey = addColumnDetails("ratingCount", "ratingCount", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info: the super call carries the shared state and the
         * mutable flag, then copy fills in this class's eleven keys.
         */
        MusicSongColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class obtain a copy of the right subclass without knowing the concrete
         * type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MusicSongColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MusicSongColumnInfo src = (MusicSongColumnInfo) rawSrc;
            final MusicSongColumnInfo dst = (MusicSongColumnInfo) rawDst;
            dst.songIDColKey = src.songIDColKey;
            dst.songDateColKey = src.songDateColKey;
            dst.songNameColKey = src.songNameColKey;
            dst.songDescriptionColKey = src.songDescriptionColKey;
            dst.songTagsColKey = src.songTagsColKey;
            dst.songRecognitionColKey = src.songRecognitionColKey;
            dst.songRuntimeColKey = src.songRuntimeColKey;
            dst.songLyricsColKey = src.songLyricsColKey;
            dst.filesColKey = src.filesColKey;
            dst.avgRatingColKey = src.avgRatingColKey;
            dst.ratingCountColKey = src.ratingCountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, by createExpectedObjectSchemaInfo, and handed out
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by realm$injectObjectContext; until then it is null and any accessor would
     * throw NullPointerException.
     */
    private MusicSongColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row and tracks whether construction has finished; a
     * non-null value also marks the context as already injected.
     */
    private ProxyState<MusicSong> proxyState;
    /**
     * Created lazily by realmGet$files and then reused, so repeated calls return the same
     * RealmList over the same native list.
     */
    private RealmList<MusicFile> filesRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run with a populated thread context before this body, or this line throws
     * NullPointerException; marking construction finished makes later setter calls write straight
     * through to the row.
     */
    com_pridetro_entities_MusicSongRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MusicSongColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MusicSong>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$songID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.songIDColKey);
    }

    /**
     * The primary key is written only when the row is created: during construction this call is
     * ignored, and afterwards it always throws RealmException, even when value equals the current
     * key.
     */
    public void realmSet$songID(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'songID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$songDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.songDateColKey);
    }

    /**
     * Setters share one pattern. During construction they write only if the context accepts
     * default values, going through the Table with a trailing true argument. Once construction has
     * finished they check the realm and write through the Row.
     */
    public void realmSet$songDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.songDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.songDateColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$songName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songNameColKey);
    }

    /**
     * songName is required, so null is rejected with IllegalArgumentException in both branches,
     * before any write reaches the row.
     */
    public void realmSet$songName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'songName' to null.");
            }
            row$realm.getTable().setString(columnInfo.songNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'songName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.songNameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$songDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songDescriptionColKey);
    }

    /**
     * Optional column: null clears the cell with setNull instead of being rejected, both during
     * construction and afterwards.
     */
    public void realmSet$songDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.songDescriptionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.songDescriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.songDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.songDescriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$songTags() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songTagsColKey);
    }

    /**
     * Same nullable pattern as songDescription, applied to the songTags column.
     */
    public void realmSet$songTags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.songTagsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.songTagsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.songTagsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.songTagsColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$songRecognition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songRecognitionColKey);
    }

    /**
     * Same nullable pattern as songDescription, applied to the songRecognition column.
     */
    public void realmSet$songRecognition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.songRecognitionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.songRecognitionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.songRecognitionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.songRecognitionColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$songRuntime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.songRuntimeColKey);
    }

    public void realmSet$songRuntime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.songRuntimeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.songRuntimeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$songLyrics() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songLyricsColKey);
    }

    /**
     * Same nullable pattern as songDescription, applied to the songLyrics column.
     */
    public void realmSet$songLyrics(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.songLyricsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.songLyricsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.songLyricsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.songLyricsColKey, value);
    }

    @SuppressWarnings("cast") 
    public RealmList<MusicFile> realmGet$files() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
            filesRealmList = new RealmList<MusicFile>(MusicFile.class, osList, proxyState.getRealm$realm());
            return filesRealmList;
        }
    }

    /**
     * During construction this returns early when defaults are not accepted or when "files" is
     * among the excluded fields. Otherwise it does not return but falls through to the same write
     * code used after construction.
     */
    public void realmSet$files(RealmList<MusicFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("files")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The cast means this branch handles only a Realm instance. Each unmanaged,
                // non-null item is copied in with copyToRealm; null and already managed items are
                // kept as they are, so the rebuilt list holds only managed entries or nulls.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MusicFile> original = value;
                value = new RealmList<MusicFile>();
                for (MusicFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The native list is fetched again here instead of using filesRealmList, so the writes
        // below go straight to the row's link column.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 and a new list of 3 gives three setRow calls and no
            // removal; a new list of 2 takes the else branch and clears first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Only a row's object key is stored in the list, so each element is passed to
                // checkValidObject before its proxy state is read; a plain unmanaged element would
                // also fail the RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Any size mismatch clears the list first. A null value leaves it empty, so setting
            // files to null empties the column rather than storing null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // Keys are appended in the order of value, so list order in the row follows the passed
            // list.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public float realmGet$avgRating() {
        // avgRating lives in a float column, read with getFloat and written with setFloat, so no
        // integer narrowing applies.
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.avgRatingColKey);
    }

    public void realmSet$avgRating(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.avgRatingColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.avgRatingColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$ratingCount() {
        // ratingCount is stored as an integer column and narrowed to int on read, like
        // songRuntime.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingCountColKey);
    }

    public void realmSet$ratingCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.ratingCountColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ratingCountColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the schema this proxy expects. songID is the integer primary key; songName is
        // an indexed, required string; songDescription, songTags, songRecognition and songLyrics
        // are optional strings; songDate, songRuntime, avgRating and ratingCount are required
        // numbers; files is a list link to MusicFile. The 11 passed to the Builder matches the
        // number of properties added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MusicSong", false, 11, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "songID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "songDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songName", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "songDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "songTags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "songRecognition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "songRuntime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songLyrics", RealmFieldType.STRING, false, false, false);
        // Link properties take the target class name "MusicFile" instead of the primary key, index
        // and required flags.
        builder.addPersistedLinkProperty("", "files", RealmFieldType.LIST, "MusicFile");
        builder.addPersistedProperty("", "avgRating", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "ratingCount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded; callers share it rather than
     * getting a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new MusicSongColumnInfo whose keys come from the given schema's MusicSong class;
     * the helpers below later fetch the realm's instance with realm.getSchema().getColumnInfo and
     * cast it back.
     */
    public static MusicSongColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MusicSongColumnInfo(schemaInfo);
    }

    /**
     * Same string as the schema class name used in MusicSongColumnInfo and
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "MusicSong";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MusicSong";
    }

    @SuppressWarnings("cast")
    public static MusicSong createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Only "files" can be added, so a capacity of 1 suffices; the list makes realmSet$files
        // return early while the new object is being constructed, because the list is filled from
        // the JSON below.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pridetro_entities_MusicSongRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MusicSong.class);
            long pkColumnKey = ((MusicSongColumnInfo) realm.getSchema().getColumnInfo(MusicSong.class)).songIDColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("songID")) {
                // Example: {"songID": 7} searches the primary key column for 7 and yields that
                // row's index, or Table.NO_MATCH, which sends control to the create branch.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("songID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the proxy constructor, with false and an empty
                    // exclude list, and cleared in finally so a failure while constructing does
                    // not leave this row attached to the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MusicSong.class), false, Collections.<String> emptyList());
                    obj = new com_pridetro_entities_MusicSongRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, so a new row is always created here.
        if (obj == null) {
            if (json.has("files")) {
                excludeFields.add("files");
            }
            if (json.has("songID")) {
                if (json.isNull("songID")) {
                    // An explicit JSON null for songID is passed as a null primary key to
                    // createObjectInternal.
                    obj = (com_pridetro_entities_MusicSongRealmProxy) realm.createObjectInternal(MusicSong.class, null, true, excludeFields);
                } else {
                    // The JSON songID becomes the new row's primary key; the row is created with
                    // it in one step because realmSet$songID cannot change it later.
                    obj = (com_pridetro_entities_MusicSongRealmProxy) realm.createObjectInternal(MusicSong.class, json.getInt("songID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'songID'.");
            }
        }

        final com_pridetro_entities_MusicSongRealmProxyInterface objProxy = (com_pridetro_entities_MusicSongRealmProxyInterface) obj;
        // Required numeric fields reject an explicit JSON null with IllegalArgumentException,
        // while an absent key is simply skipped.
        if (json.has("songDate")) {
            if (json.isNull("songDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'songDate' to null.");
            } else {
                objProxy.realmSet$songDate((long) json.getLong("songDate"));
            }
        }
        if (json.has("songName")) {
            // An explicit null songName reaches realmSet$songName(null), which throws
            // IllegalArgumentException because the column is required.
            if (json.isNull("songName")) {
                objProxy.realmSet$songName(null);
            } else {
                objProxy.realmSet$songName((String) json.getString("songName"));
            }
        }
        if (json.has("songDescription")) {
            // Optional strings accept an explicit JSON null and clear the cell.
            if (json.isNull("songDescription")) {
                objProxy.realmSet$songDescription(null);
            } else {
                objProxy.realmSet$songDescription((String) json.getString("songDescription"));
            }
        }
        if (json.has("songTags")) {
            if (json.isNull("songTags")) {
                objProxy.realmSet$songTags(null);
            } else {
                objProxy.realmSet$songTags((String) json.getString("songTags"));
            }
        }
        if (json.has("songRecognition")) {
            if (json.isNull("songRecognition")) {
                objProxy.realmSet$songRecognition(null);
            } else {
                objProxy.realmSet$songRecognition((String) json.getString("songRecognition"));
            }
        }
        if (json.has("songRuntime")) {
            if (json.isNull("songRuntime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'songRuntime' to null.");
            } else {
                objProxy.realmSet$songRuntime((int) json.getInt("songRuntime"));
            }
        }
        if (json.has("songLyrics")) {
            if (json.isNull("songLyrics")) {
                objProxy.realmSet$songLyrics(null);
            } else {
                objProxy.realmSet$songLyrics((String) json.getString("songLyrics"));
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                // An explicit JSON null for files empties the list through realmSet$files, as
                // shown there.
                objProxy.realmSet$files(null);
            } else {
                // The existing list is cleared first, then each array element is created or
                // updated by the MusicFile JSON helper with the same update flag and appended, so
                // the list ends up holding the array's items in order.
                objProxy.realmGet$files().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    MusicFile item = com_pridetro_entities_MusicFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$files().add(item);
                }
            }
        }
        if (json.has("avgRating")) {
            if (json.isNull("avgRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
            } else {
                // The JSON number is read as a double and narrowed to float; for example 4.35 is
                // stored as the nearest float value.
                objProxy.realmSet$avgRating((float) json.getDouble("avgRating"));
            }
        }
        if (json.has("ratingCount")) {
            if (json.isNull("ratingCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ratingCount' to null.");
            } else {
                objProxy.realmSet$ratingCount((int) json.getInt("ratingCount"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MusicSong createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final MusicSong obj = new MusicSong();
        // The cast relies on MusicSong itself implementing the proxy interface, so the same
        // realmSet$ calls work on this unmanaged instance.
        final com_pridetro_entities_MusicSongRealmProxyInterface objProxy = (com_pridetro_entities_MusicSongRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("songID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stands just past
                    // the value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'songID' to null.");
                } else {
                    objProxy.realmSet$songID((int) reader.nextInt());
                    // Records that the key was seen; the check after endObject depends on this
                    // flag being set only here.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("songDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'songDate' to null.");
                } else {
                    objProxy.realmSet$songDate((long) reader.nextLong());
                }
            } else if (name.equals("songName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$songName(null);
                } else {
                    objProxy.realmSet$songName((String) reader.nextString());
                }
            } else if (name.equals("songDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$songDescription(null);
                } else {
                    objProxy.realmSet$songDescription((String) reader.nextString());
                }
            } else if (name.equals("songTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$songTags(null);
                } else {
                    objProxy.realmSet$songTags((String) reader.nextString());
                }
            } else if (name.equals("songRecognition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$songRecognition(null);
                } else {
                    objProxy.realmSet$songRecognition((String) reader.nextString());
                }
            } else if (name.equals("songRuntime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'songRuntime' to null.");
                } else {
                    objProxy.realmSet$songRuntime((int) reader.nextInt());
                }
            } else if (name.equals("songLyrics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$songLyrics(null);
                } else {
                    objProxy.realmSet$songLyrics((String) reader.nextString());
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$files(null);
                } else {
                    // A fresh RealmList is installed first and then filled as the array is read;
                    // each element is parsed by the MusicFile stream helper with the same realm
                    // and appended through the getter.
                    objProxy.realmSet$files(new RealmList<MusicFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MusicFile item = com_pridetro_entities_MusicFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$files().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("avgRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
                } else {
                    objProxy.realmSet$avgRating((float) reader.nextDouble());
                }
            } else if (name.equals("ratingCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ratingCount' to null.");
                } else {
                    objProxy.realmSet$ratingCount((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped with their whole value, so extra JSON keys do not
                // break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'songID'.");
        }
        // copyToRealmOrUpdate turns the unmanaged object, including its files list, into a managed
        // one, updating a row with the same songID if present.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy: the context is filled with the realm, row and column info,
     * the constructor reads it through realm$injectObjectContext, and the context is cleared
     * before returning.
     */
    static com_pridetro_entities_MusicSongRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MusicSong.class), false, Collections.<String> emptyList());
        com_pridetro_entities_MusicSongRealmProxy obj = new com_pridetro_entities_MusicSongRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MusicSong for object. A live proxy whose realm has the same path is
     * returned unchanged, and one from another thread throws. Otherwise, with update true, an
     * existing row with the same songID is wrapped and overwritten by update; with no match or
     * update false, copy creates a new row.
     */
    public static MusicSong copyOrUpdate(Realm realm, MusicSongColumnInfo columnInfo, MusicSong object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always copied, even when they come from the
        // same realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm's file, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in the same operation maps to its copy; this keeps
        // shared references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MusicSong) cachedRealmObject;
        }

        MusicSong realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MusicSong.class);
            long pkColumnKey = columnInfo.songIDColKey;
            // Example: songID 42 with an existing row 42 wraps that row and keeps canUpdate true;
            // with no row 42, canUpdate becomes false and copy creates the row.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pridetro_entities_MusicSongRealmProxy();
                    // The wrapper is cached before update runs, so a files item that refers back
                    // to this song resolves to the same wrapper instead of being copied again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar fields go into an OsObjectBuilder, createNewObject
     * inserts the row with them, and only then is the files list filled from copies of its items.
     */
    public static MusicSong copy(Realm realm, MusicSongColumnInfo columnInfo, MusicSong newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MusicSong) cachedRealmObject;
        }

        com_pridetro_entities_MusicSongRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicSongRealmProxyInterface) newObject;
        Table table = realm.getTable(MusicSong.class);
        // The builder applies the passed ImportFlag set to the values it writes.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.songIDColKey, realmObjectSource.realmGet$songID());
        builder.addInteger(columnInfo.songDateColKey, realmObjectSource.realmGet$songDate());
        builder.addString(columnInfo.songNameColKey, realmObjectSource.realmGet$songName());
        builder.addString(columnInfo.songDescriptionColKey, realmObjectSource.realmGet$songDescription());
        builder.addString(columnInfo.songTagsColKey, realmObjectSource.realmGet$songTags());
        builder.addString(columnInfo.songRecognitionColKey, realmObjectSource.realmGet$songRecognition());
        builder.addInteger(columnInfo.songRuntimeColKey, realmObjectSource.realmGet$songRuntime());
        builder.addString(columnInfo.songLyricsColKey, realmObjectSource.realmGet$songLyrics());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_pridetro_entities_MusicSongRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<MusicFile> filesList = realmObjectSource.realmGet$files();
        // A null source list leaves the new row's list as created; otherwise its contents are
        // replaced.
        if (filesList != null) {
            RealmList<MusicFile> filesRealmList = realmObjectCopy.realmGet$files();
            // The list is cleared and then appended in source order; an item already in the cache
            // is reused, anything else is copied or updated with the same update flag.
            filesRealmList.clear();
            for (int i = 0; i < filesList.size(); i++) {
                MusicFile filesItem = filesList.get(i);
                MusicFile cachefiles = (MusicFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(com_pridetro_entities_MusicFileRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_MusicFileRealmProxy.MusicFileColumnInfo) realm.getSchema().getColumnInfo(MusicFile.class), filesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native calls, without creating a proxy, and
     * returns its row key. A proxy already in this realm returns its own key. A new row is created
     * with the songID key; if that key already exists, throwDuplicatePrimaryKeyException is
     * reached instead.
     */
    public static long insert(Realm realm, MusicSong object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicSong.class);
        // The native table pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        MusicSongColumnInfo columnInfo = (MusicSongColumnInfo) realm.getSchema().getColumnInfo(MusicSong.class);
        long pkColumnKey = columnInfo.songIDColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = (Integer) ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the files list is written, so an item that refers back to this
        // song finds the row in the cache.
        cache.put(object, rowIndex);
        // Every native write passes false as its last argument, unlike the true that setters pass
        // during construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.songDateColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDate(), false);
        String realmGet$songName = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songName();
        // Null strings are skipped here, leaving whatever createRowWithPrimaryKey put in the cell;
        // insertOrUpdate instead writes an explicit null.
        if (realmGet$songName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songNameColKey, rowIndex, realmGet$songName, false);
        }
        String realmGet$songDescription = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDescription();
        if (realmGet$songDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songDescriptionColKey, rowIndex, realmGet$songDescription, false);
        }
        String realmGet$songTags = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songTags();
        if (realmGet$songTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songTagsColKey, rowIndex, realmGet$songTags, false);
        }
        String realmGet$songRecognition = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRecognition();
        if (realmGet$songRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songRecognitionColKey, rowIndex, realmGet$songRecognition, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.songRuntimeColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRuntime(), false);
        String realmGet$songLyrics = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songLyrics();
        if (realmGet$songLyrics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songLyricsColKey, rowIndex, realmGet$songLyrics, false);
        }

        RealmList<MusicFile> filesList = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$files();
        if (filesList != null) {
            // The new row's files list is only appended to: items already in the cache use their
            // stored key, and the rest are inserted through the MusicFile insert helper with the
            // same cache.
            OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
            for (MusicFile filesItem : filesList) {
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = com_pridetro_entities_MusicFileRealmProxy.insert(realm, filesItem, cache);
                }
                filesOsList.addRow(cacheItemIndexfiles);
            }
        }

        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$ratingCount(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are resolved once for all
     * objects. Objects already in the cache are skipped, and proxies of this realm only record
     * their existing key. Each other object takes the same steps as the single-object insert, so a
     * duplicate songID halts the loop after earlier objects were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicSong.class);
        long tableNativePtr = table.getNativePtr();
        MusicSongColumnInfo columnInfo = (MusicSongColumnInfo) realm.getSchema().getColumnInfo(MusicSong.class);
        long pkColumnKey = columnInfo.songIDColKey;
        MusicSong object = null;
        while (objects.hasNext()) {
            object = (MusicSong) objects.next();
            // Skipping cached objects means an object both listed here and reached earlier through
            // another link is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = (Integer) ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.songDateColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDate(), false);
                String realmGet$songName = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songName();
                if (realmGet$songName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songNameColKey, rowIndex, realmGet$songName, false);
                }
                String realmGet$songDescription = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDescription();
                if (realmGet$songDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songDescriptionColKey, rowIndex, realmGet$songDescription, false);
                }
                String realmGet$songTags = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songTags();
                if (realmGet$songTags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songTagsColKey, rowIndex, realmGet$songTags, false);
                }
                String realmGet$songRecognition = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRecognition();
                if (realmGet$songRecognition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songRecognitionColKey, rowIndex, realmGet$songRecognition, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.songRuntimeColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRuntime(), false);
                String realmGet$songLyrics = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songLyrics();
                if (realmGet$songLyrics != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songLyricsColKey, rowIndex, realmGet$songLyrics, false);
                }

                RealmList<MusicFile> filesList = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$files();
                if (filesList != null) {
                    OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
                    for (MusicFile filesItem : filesList) {
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = com_pridetro_entities_MusicFileRealmProxy.insert(realm, filesItem, cache);
                        }
                        filesOsList.addRow(cacheItemIndexfiles);
                    }
                }

                Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$avgRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$ratingCount(), false);
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same songID is reused and overwritten
     * instead of rejected, and null strings write an explicit null so an old value does not
     * survive.
     */
    public static long insertOrUpdate(Realm realm, MusicSong object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicSong.class);
        long tableNativePtr = table.getNativePtr();
        MusicSongColumnInfo columnInfo = (MusicSongColumnInfo) realm.getSchema().getColumnInfo(MusicSong.class);
        long pkColumnKey = columnInfo.songIDColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = (Integer) ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
        }
        // Cached before the list is reconciled, for the same back-reference reason as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.songDateColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDate(), false);
        String realmGet$songName = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songName();
        if (realmGet$songName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songNameColKey, rowIndex, realmGet$songName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songNameColKey, rowIndex, false);
        }
        String realmGet$songDescription = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDescription();
        if (realmGet$songDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songDescriptionColKey, rowIndex, realmGet$songDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songDescriptionColKey, rowIndex, false);
        }
        String realmGet$songTags = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songTags();
        if (realmGet$songTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songTagsColKey, rowIndex, realmGet$songTags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songTagsColKey, rowIndex, false);
        }
        String realmGet$songRecognition = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRecognition();
        if (realmGet$songRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songRecognitionColKey, rowIndex, realmGet$songRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songRecognitionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.songRuntimeColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRuntime(), false);
        String realmGet$songLyrics = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songLyrics();
        if (realmGet$songLyrics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songLyricsColKey, rowIndex, realmGet$songLyrics, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songLyricsColKey, rowIndex, false);
        }

        // The existing list is reconciled: equal lengths overwrite each slot with setRow, while a
        // different length or a null list clears it and appends. Example: 2 stored items and 3
        // incoming remove both and add 3 keys. Items missing from the cache go through the
        // MusicFile insertOrUpdate helper.
        OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
        RealmList<MusicFile> filesList = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$files();
        if (filesList != null && filesList.size() == filesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = filesList.size();
            for (int i = 0; i < objects; i++) {
                MusicFile filesItem = filesList.get(i);
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = com_pridetro_entities_MusicFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                }
                filesOsList.setRow(i, cacheItemIndexfiles);
            }
        } else {
            filesOsList.removeAll();
            if (filesList != null) {
                for (MusicFile filesItem : filesList) {
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = com_pridetro_entities_MusicFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheItemIndexfiles);
                }
            }
        }

        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$ratingCount(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table and column info resolved once; cached objects are
     * skipped, and proxies of this realm only record their key before the next object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicSong.class);
        long tableNativePtr = table.getNativePtr();
        MusicSongColumnInfo columnInfo = (MusicSongColumnInfo) realm.getSchema().getColumnInfo(MusicSong.class);
        long pkColumnKey = columnInfo.songIDColKey;
        MusicSong object = null;
        while (objects.hasNext()) {
            object = (MusicSong) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = (Integer) ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songID());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.songDateColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDate(), false);
                String realmGet$songName = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songName();
                if (realmGet$songName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songNameColKey, rowIndex, realmGet$songName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songNameColKey, rowIndex, false);
                }
                String realmGet$songDescription = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songDescription();
                if (realmGet$songDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songDescriptionColKey, rowIndex, realmGet$songDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songDescriptionColKey, rowIndex, false);
                }
                String realmGet$songTags = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songTags();
                if (realmGet$songTags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songTagsColKey, rowIndex, realmGet$songTags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songTagsColKey, rowIndex, false);
                }
                String realmGet$songRecognition = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRecognition();
                if (realmGet$songRecognition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songRecognitionColKey, rowIndex, realmGet$songRecognition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songRecognitionColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.songRuntimeColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songRuntime(), false);
                String realmGet$songLyrics = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$songLyrics();
                if (realmGet$songLyrics != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songLyricsColKey, rowIndex, realmGet$songLyrics, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songLyricsColKey, rowIndex, false);
                }

                OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
                RealmList<MusicFile> filesList = ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$files();
                if (filesList != null && filesList.size() == filesOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objects1 = filesList.size();
                    for (int i = 0; i < objects1; i++) {
                        MusicFile filesItem = filesList.get(i);
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = com_pridetro_entities_MusicFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                        }
                        filesOsList.setRow(i, cacheItemIndexfiles);
                    }
                } else {
                    filesOsList.removeAll();
                    if (filesList != null) {
                        for (MusicFile filesItem : filesList) {
                            Long cacheItemIndexfiles = cache.get(filesItem);
                            if (cacheItemIndexfiles == null) {
                                cacheItemIndexfiles = com_pridetro_entities_MusicFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                            }
                            filesOsList.addRow(cacheItemIndexfiles);
                        }
                    }
                }

                Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$avgRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicSongRealmProxyInterface) object).realmGet$ratingCount(), false);
            }
        }
    }

    /**
     * Builds an unmanaged MusicSong from a managed one, following files links down to maxDepth. It
     * returns null past maxDepth or for a null source. The cache maps each source to its copy and
     * the smallest depth it was met at, so shared or cyclic references reuse one copy.
     */
    public static MusicSong createDetachedCopy(MusicSong realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MusicSong unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MusicSong();
            // The copy is cached before its fields are filled, so a cycle back to this source
            // returns the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and met again at depth 2, the copy is returned
                // unchanged; cached at depth 2 and met at depth 1, its fields are refilled so
                // files are followed one level further.
                return (MusicSong) cachedObject.object;
            }
            unmanagedObject = (MusicSong) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_MusicSongRealmProxyInterface unmanagedCopy = (com_pridetro_entities_MusicSongRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_MusicSongRealmProxyInterface realmSource = (com_pridetro_entities_MusicSongRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$songID(realmSource.realmGet$songID());
        unmanagedCopy.realmSet$songDate(realmSource.realmGet$songDate());
        unmanagedCopy.realmSet$songName(realmSource.realmGet$songName());
        unmanagedCopy.realmSet$songDescription(realmSource.realmGet$songDescription());
        unmanagedCopy.realmSet$songTags(realmSource.realmGet$songTags());
        unmanagedCopy.realmSet$songRecognition(realmSource.realmGet$songRecognition());
        unmanagedCopy.realmSet$songRuntime(realmSource.realmGet$songRuntime());
        unmanagedCopy.realmSet$songLyrics(realmSource.realmGet$songLyrics());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$files(null);
        } else {
            RealmList<MusicFile> managedfilesList = realmSource.realmGet$files();
            RealmList<MusicFile> unmanagedfilesList = new RealmList<MusicFile>();
            // The empty list is attached before it is filled; the items are added in the managed
            // list's order.
            unmanagedCopy.realmSet$files(unmanagedfilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                MusicFile item = com_pridetro_entities_MusicFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilesList.add(item);
            }
        }

        unmanagedCopy.realmSet$avgRating(realmSource.realmGet$avgRating());
        unmanagedCopy.realmSet$ratingCount(realmSource.realmGet$ratingCount());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject through an OsObjectBuilder and
     * updateExistingTopLevelObject, then returns the same realmObject proxy it was given. The
     * files list is rebuilt from cached or copyOrUpdate results with update forced to true, and a
     * null source list is written as empty.
     */
    static MusicSong update(Realm realm, MusicSongColumnInfo columnInfo, MusicSong realmObject, MusicSong newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_MusicSongRealmProxyInterface realmObjectTarget = (com_pridetro_entities_MusicSongRealmProxyInterface) realmObject;
        com_pridetro_entities_MusicSongRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicSongRealmProxyInterface) newObject;
        Table table = realm.getTable(MusicSong.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Writing songID again is harmless: the row was found by this same value in copyOrUpdate.
        builder.addInteger(columnInfo.songIDColKey, realmObjectSource.realmGet$songID());
        builder.addInteger(columnInfo.songDateColKey, realmObjectSource.realmGet$songDate());
        builder.addString(columnInfo.songNameColKey, realmObjectSource.realmGet$songName());
        builder.addString(columnInfo.songDescriptionColKey, realmObjectSource.realmGet$songDescription());
        builder.addString(columnInfo.songTagsColKey, realmObjectSource.realmGet$songTags());
        builder.addString(columnInfo.songRecognitionColKey, realmObjectSource.realmGet$songRecognition());
        builder.addInteger(columnInfo.songRuntimeColKey, realmObjectSource.realmGet$songRuntime());
        builder.addString(columnInfo.songLyricsColKey, realmObjectSource.realmGet$songLyrics());

        RealmList<MusicFile> filesList = realmObjectSource.realmGet$files();
        if (filesList != null) {
            RealmList<MusicFile> filesManagedCopy = new RealmList<MusicFile>();
            for (int i = 0; i < filesList.size(); i++) {
                MusicFile filesItem = filesList.get(i);
                // A cached item means it was already copied during this operation, so its managed
                // copy is reused.
                MusicFile cachefiles = (MusicFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesManagedCopy.add(cachefiles);
                } else {
                    filesManagedCopy.add(com_pridetro_entities_MusicFileRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_MusicFileRealmProxy.MusicFileColumnInfo) realm.getSchema().getColumnInfo(MusicFile.class), filesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filesColKey, filesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.filesColKey, new RealmList<MusicFile>());
        }

        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // All collected values, including the list, are applied to the existing row at once here
        // rather than column by column.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MusicSong = proxy[");
        stringBuilder.append("{songID:");
        stringBuilder.append(realmGet$songID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songDate:");
        stringBuilder.append(realmGet$songDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songName:");
        stringBuilder.append(realmGet$songName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songDescription:");
        stringBuilder.append(realmGet$songDescription() != null ? realmGet$songDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songTags:");
        stringBuilder.append(realmGet$songTags() != null ? realmGet$songTags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRecognition:");
        stringBuilder.append(realmGet$songRecognition() != null ? realmGet$songRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songRuntime:");
        stringBuilder.append(realmGet$songRuntime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songLyrics:");
        stringBuilder.append(realmGet$songLyrics() != null ? realmGet$songLyrics() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<MusicFile>[").append(realmGet$files().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avgRating:");
        stringBuilder.append(realmGet$avgRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingCount:");
        stringBuilder.append(realmGet$ratingCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
