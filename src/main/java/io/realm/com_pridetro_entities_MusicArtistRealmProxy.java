/*
 * Backs the MusicArtist model with a Realm table row. The proxy subclass routes each field getter
 * and setter through a Row, using column keys that MusicArtistColumnInfo resolves once by name.
 * Static helpers describe the expected schema, build or update objects from a JSONObject or a
 * JsonReader stream, copy unmanaged objects in through OsObjectBuilder, bulk-insert through native
 * Table calls, and make detached copies. A proxy takes its realm, row and flags from
 * BaseRealm.objectContext, so callers must set that context before `new`, clear it afterwards, and
 * setters act differently until construction is marked finished.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.MusicArtist;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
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
 * Proxy subclass of MusicArtist that stores no field values itself: each realmGet$/realmSet$
 * override reads or writes the current row, and the static methods below move whole objects
 * between unmanaged instances, JSON and the table keyed by artistID.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_MusicArtistRealmProxy extends MusicArtist
    implements RealmObjectProxy, com_pridetro_entities_MusicArtistRealmProxyInterface {

    /**
     * Holds one native column key per persisted field of the "MusicArtist" object schema.
     * Accessors and the static copy and insert methods index the row with these keys rather than
     * with field names, so a key resolved against one schema must not be used with another.
     */
    static final class MusicArtistColumnInfo extends ColumnInfo {
        long artistIDColKey;
        long artistNameColKey;
        long artistDescriptionColKey;
        long artistCategoryColKey;
        long artistLanguagesColKey;
        long artistTagsColKey;
        long artistRecognitionColKey;
        long artistGenresColKey;
        long thumbnailColKey;
        long avgRatingColKey;
        long ratingCountColKey;

        MusicArtistColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 given to the base class matches the number of addColumnDetails calls below;
            // adding or removing a persisted field means changing both, plus the copy method and
            // the schema builder.
            super(11);
            // Looks up the schema by the internal class name, which must match INTERNAL_CLASS_NAME
            // and the name passed to the schema builder, or no columns will be found for these
            // fields.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MusicArtist");
            // Each call passes the Java field name and the stored column name, identical for every
            // field here, and returns the column key that the matching accessor uses later.
            this.artistIDColKey = addColumnDetails("artistID", "artistID", objectSchemaInfo);
            this.artistNameColKey = addColumnDetails("artistName", "artistName", objectSchemaInfo);
            this.artistDescriptionColKey = addColumnDetails("artistDescription", "artistDescription", objectSchemaInfo);
            this.artistCategoryColKey = addColumnDetails("artistCategory", "artistCategory", objectSchemaInfo);
            this.artistLanguagesColKey = addColumnDetails("artistLanguages", "artistLanguages", objectSchemaInfo);
            this.artistTagsColKey = addColumnDetails("artistTags", "artistTags", objectSchemaInfo);
            this.artistRecognitionColKey = addColumnDetails("artistRecognition", "artistRecognition", objectSchemaInfo);
            this.artistGenresColKey = addColumnDetails("artistGenres", "artistGenres", objectSchemaInfo);
            this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.avgRatingColKey = addColumnDetails("avgRating", "avgRating", objectSchemaInfo);
            this.ratingCountColKey = addColumnDetails("ratingCount", "ratingCount", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes over the shared state and the mutable flag, then
         * copy(src, this) fills in the 11 class-specific keys, because the base constructor cannot
         * know about them.
         */
        MusicArtistColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MusicArtistColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MusicArtistColumnInfo src = (MusicArtistColumnInfo) rawSrc;
            final MusicArtistColumnInfo dst = (MusicArtistColumnInfo) rawDst;
            dst.artistIDColKey = src.artistIDColKey;
            dst.artistNameColKey = src.artistNameColKey;
            dst.artistDescriptionColKey = src.artistDescriptionColKey;
            dst.artistCategoryColKey = src.artistCategoryColKey;
            dst.artistLanguagesColKey = src.artistLanguagesColKey;
            dst.artistTagsColKey = src.artistTagsColKey;
            dst.artistRecognitionColKey = src.artistRecognitionColKey;
            dst.artistGenresColKey = src.artistGenresColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.avgRatingColKey = src.avgRatingColKey;
            dst.ratingCountColKey = src.ratingCountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's Realm, taken from the object context in
     * realm$injectObjectContext; null until that method runs.
     */
    private MusicArtistColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm, row, default-value flag and excluded fields; each accessor
     * goes through it and fails with a NullPointerException if it has not been injected.
     */
    private ProxyState<MusicArtist> proxyState;
    /**
     * Lazily created wrapper around the native integer list, kept so repeated calls to
     * realmGet$artistGenres return the same RealmList instance.
     */
    private RealmList<Integer> artistGenresRealmList;

    /**
     * The body relies on proxyState already being set, which realm$injectObjectContext does from
     * BaseRealm.objectContext. Marking construction finished switches every setter from its
     * construction branch to the validated managed-write branch.
     */
    com_pridetro_entities_MusicArtistRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState exists later calls return at once, so the context is read only
     * the first time, while the caller still holds it set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // set just before `new` and clear just after; read outside that window it would describe
        // some other row or none.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MusicArtistColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MusicArtist>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setters called during construction write to the
        // row; the excluded-field list lets realmSet$artistGenres skip lists the caller fills in
        // itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Like every field getter here, it first checks that the Realm is still usable, then reads the
     * row. The stored integer comes back as a long and is narrowed to int by the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$artistID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artistIDColKey);
    }

    /**
     * While the proxy is under construction the call is ignored, because the key was already
     * written when the row was created by primary key. After construction it checks validity and
     * then always throws, so artistID cannot change on a managed object.
     */
    @Override
    public void realmSet$artistID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // Primary key cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'artistID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$artistName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistNameColKey);
    }

    /**
     * artistName is required: a null value throws IllegalArgumentException both during
     * construction and after it. During construction the write is skipped entirely when the
     * context said not to accept default values.
     */
    @Override
    public void realmSet$artistName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            // During construction the write goes through the table by object key with a trailing
            // true; the managed branch below uses Row.setString after a validity check instead.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'artistName' to null.");
            }
            row.getTable().setString(columnInfo.artistNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Managed path: the validity check runs before the null check, so on a closed Realm the
        // Realm error comes first even for a null argument.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'artistName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.artistNameColKey, value);
    }

    @Override
    public String realmGet$artistDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistDescriptionColKey);
    }

    /**
     * artistDescription is nullable: null stores a null cell instead of throwing, on both the
     * construction path and the managed path.
     */
    @Override
    public void realmSet$artistDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            // Same construction rule as the other setters: nothing is written unless default
            // values are accepted, and then the value goes to the table with the trailing true
            // flag.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.artistDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistDescriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$artistCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artistCategoryColKey);
    }

    /**
     * int values are written with setLong; the column holds a long, and the getter narrows it back
     * to int. There is no null case because the parameter is a primitive.
     */
    @Override
    public void realmSet$artistCategory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.artistCategoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.artistCategoryColKey, value);
    }

    @Override
    public String realmGet$artistLanguages() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistLanguagesColKey);
    }

    /**
     * Nullable string, handled like artistDescription: null clears the cell, other values
     * overwrite it, and construction-time writes happen only when default values are accepted.
     */
    @Override
    public void realmSet$artistLanguages(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistLanguagesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.artistLanguagesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistLanguagesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistLanguagesColKey, value);
    }

    @Override
    public String realmGet$artistTags() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistTagsColKey);
    }

    /**
     * Same nullable-string pattern as artistLanguages, writing to the tags column.
     */
    @Override
    public void realmSet$artistTags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistTagsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.artistTagsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistTagsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistTagsColKey, value);
    }

    @Override
    public String realmGet$artistRecognition() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistRecognitionColKey);
    }

    /**
     * Same nullable-string pattern again, writing to the recognition column; null clears the
     * stored value.
     */
    @Override
    public void realmSet$artistRecognition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistRecognitionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.artistRecognitionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistRecognitionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistRecognitionColKey, value);
    }

    /**
     * The validity check runs on every call, even when the cached list is returned, so a closed
     * Realm is reported instead of handing out a stale list.
     */
    @Override
    public RealmList<Integer> realmGet$artistGenres() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (artistGenresRealmList != null) {
            return artistGenresRealmList;
        } else {
            // On first access it fetches the native integer list for the row and wraps it in a
            // managed RealmList bound to this proxy's Realm; later reads and writes on that list
            // go straight to the row.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.artistGenresColKey, RealmFieldType.INTEGER_LIST);
            artistGenresRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return artistGenresRealmList;
        }
    }

    /**
     * Replaces the stored list with the contents of value. During construction it does nothing
     * when default values are not accepted or when "artistGenres" is in the excluded fields, which
     * createOrUpdateUsingJsonObject arranges when the JSON carries its own list.
     */
    @Override
    public void realmSet$artistGenres(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            if(proxyState.getExcludeFields$realm().contains("artistGenres")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.artistGenresColKey, RealmFieldType.INTEGER_LIST);
        // The old contents are removed before anything is added, so the setter replaces rather
        // than appends; a null argument therefore leaves an empty list, not a null one.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Copies element by element, keeping nulls as null entries. For example [3, null, 7]
        // becomes the stored list 3, null, 7 in that order.
        for (Iterator<?> it = value.iterator(); it.hasNext();) {
            Integer linkedObject = (Integer) it.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(linkedObject.longValue());
            }
        }
    }

    /**
     * Returns the binary cell as a byte array, or null when the cell is null.
     */
    @Override
    public byte[] realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.thumbnailColKey);
    }

    /**
     * Nullable binary field: null clears the cell and any array is stored as given, with the same
     * construction-time rules as the string setters.
     */
    @Override
    public void realmSet$thumbnail(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.thumbnailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.thumbnailColKey, value);
    }

    /**
     * The float column is read with getFloat; the cast keeps the primitive return type and does
     * not change the value.
     */
    @Override
    public float realmGet$avgRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.avgRatingColKey);
    }

    /**
     * Primitive float, so there is no null branch; construction-time writes still depend on the
     * default-value flag.
     */
    @Override
    public void realmSet$avgRating(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.avgRatingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.avgRatingColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ratingCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingCountColKey);
    }

    /**
     * Same pattern as artistCategory: an int stored with setLong, with no null case.
     */
    @Override
    public void realmSet$ratingCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ratingCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ratingCountColKey, value);
    }

    // Arguments after the field type: isPrimaryKey, isIndexed, isRequired
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Builds the schema this class expects: class name "MusicArtist" and 11 persisted
        // properties, one per addPersisted call below. artistID is the integer primary key,
        // artistName is an indexed required string, and the remaining strings and the binary
        // thumbnail are nullable.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MusicArtist", false, 11, 0);
        builder.addPersistedProperty("", "artistID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "artistName", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "artistDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "artistCategory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "artistLanguages", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "artistTags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "artistRecognition", RealmFieldType.STRING, false, false, false);
        // artistGenres is stored as a list of integers rather than a single column, which is why
        // its accessors work through OsList instead of Row getters and setters.
        builder.addPersistedValueListProperty("", "artistGenres", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "thumbnail", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("", "avgRating", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "ratingCount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once in the static initialiser; every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this model's column keys against the given schema by building a new
     * MusicArtistColumnInfo; the result is what the accessors and the static helpers cast
     * realm.getSchema().getColumnInfo(...) to.
     */
    public static MusicArtistColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MusicArtistColumnInfo(schemaInfo);
    }

    /**
     * The name returned here, the INTERNAL_CLASS_NAME constant and the name used in the schema
     * builder and column lookup are the same string and must stay in step.
     */
    public static String getSimpleClassName() {
        return "MusicArtist";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MusicArtist";
    }

    /**
     * With update true, an existing row whose artistID matches is wrapped and only the keys
     * present in the JSON are written; otherwise a new row is created. Keys missing from the JSON
     * leave the stored values alone, so a partial JSON object changes only the fields it names.
     */
    @SuppressWarnings("cast")
    public static MusicArtist createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Collects fields the new object must not fill from defaults; at most "artistGenres" is
        // ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pridetro_entities_MusicArtistRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MusicArtist.class);
            MusicArtistColumnInfo columnInfo = (MusicArtistColumnInfo) realm.getSchema().getColumnInfo(MusicArtist.class);
            long pkColumnKey = columnInfo.artistIDColKey;
            long rowKey = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the lookup and leaves rowKey at NO_MATCH, which falls through to creating
            // a new object.
            if (!json.isNull("artistID")) {
                // Example: {"artistID": 42} with update true looks for the first row whose key
                // column holds 42; if one exists, the proxy built below points at that row.
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("artistID"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are turned off (false) so constructing the proxy cannot
                    // overwrite data already in the existing row; the finally block clears the
                    // context even if construction throws, so the next proxy does not pick up this
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(MusicArtist.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_MusicArtistRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON supplies artistGenres, the list is excluded from defaults at creation,
            // because ProxyUtils fills it from the JSON further down.
            if (json.has("artistGenres")) {
                excludeFields.add("artistGenres");
            }
            // A key that is absent throws, while a key that is present but null passes a null
            // primary key to createObjectInternal; the id is read with getInt here although the
            // lookup above used getLong.
            if (json.has("artistID")) {
                if (json.isNull("artistID")) {
                    obj = (io.realm.com_pridetro_entities_MusicArtistRealmProxy) realm.createObjectInternal(MusicArtist.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pridetro_entities_MusicArtistRealmProxy) realm.createObjectInternal(MusicArtist.class, json.getInt("artistID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'artistID'.");
            }
        }
        final com_pridetro_entities_MusicArtistRealmProxyInterface objProxy = (com_pridetro_entities_MusicArtistRealmProxyInterface) obj;
        // From here on every field goes through the proxy's setters, so artistName set to JSON
        // null still throws through realmSet$artistName, while the nullable fields store null.
        if (json.has("artistName")) {
            if (json.isNull("artistName")) {
                objProxy.realmSet$artistName(null);
            } else {
                objProxy.realmSet$artistName((String) json.getString("artistName"));
            }
        }
        if (json.has("artistDescription")) {
            if (json.isNull("artistDescription")) {
                objProxy.realmSet$artistDescription(null);
            } else {
                objProxy.realmSet$artistDescription((String) json.getString("artistDescription"));
            }
        }
        // Primitive columns reject JSON null outright with IllegalArgumentException; a non-null
        // value is read with getInt and written through the setter.
        if (json.has("artistCategory")) {
            if (json.isNull("artistCategory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'artistCategory' to null.");
            } else {
                objProxy.realmSet$artistCategory((int) json.getInt("artistCategory"));
            }
        }
        if (json.has("artistLanguages")) {
            if (json.isNull("artistLanguages")) {
                objProxy.realmSet$artistLanguages(null);
            } else {
                objProxy.realmSet$artistLanguages((String) json.getString("artistLanguages"));
            }
        }
        if (json.has("artistTags")) {
            if (json.isNull("artistTags")) {
                objProxy.realmSet$artistTags(null);
            } else {
                objProxy.realmSet$artistTags((String) json.getString("artistTags"));
            }
        }
        if (json.has("artistRecognition")) {
            if (json.isNull("artistRecognition")) {
                objProxy.realmSet$artistRecognition(null);
            } else {
                objProxy.realmSet$artistRecognition((String) json.getString("artistRecognition"));
            }
        }
        // The managed list from the getter is handed to ProxyUtils together with the JSON and the
        // key, so the list contents for artistGenres come from that helper rather than from
        // realmSet$artistGenres.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$artistGenres(), json, "artistGenres");
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                // A JSON string for thumbnail is turned into bytes by JsonUtils.stringToBytes
                // before it is stored.
                objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(json.getString("thumbnail")));
            }
        }
        if (json.has("avgRating")) {
            if (json.isNull("avgRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
            } else {
                // The rating is read as a double and narrowed to float, so digits beyond float
                // precision are lost.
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

    /**
     * Reads one JSON object token by token into a new unmanaged MusicArtist, then copies it into
     * the Realm with copyToRealmOrUpdate, so an existing row with the same artistID is updated
     * rather than duplicated. Unknown names are skipped, and nulls for primitive fields throw.
     */
    @SuppressWarnings("cast")
    public static MusicArtist createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is a plain MusicArtist, not a proxy, so the setters below fill its fields in
        // memory and nothing reaches the database until the final copy.
        final MusicArtist obj = new MusicArtist();
        final com_pridetro_entities_MusicArtistRealmProxyInterface objProxy = (com_pridetro_entities_MusicArtistRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("artistID")) {
                // The null token is consumed with skipValue before throwing; artistID,
                // artistCategory, avgRating and ratingCount all reject null this way.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'artistID' to null.");
                } else {
                    objProxy.realmSet$artistID((int) reader.nextInt());
                }
                // Set only after a non-null id has been read; the object's end is checked against
                // this flag, so an object without artistID is read fully and then rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("artistName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistName(null);
                } else {
                    objProxy.realmSet$artistName((String) reader.nextString());
                }
            } else if (name.equals("artistDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistDescription(null);
                } else {
                    objProxy.realmSet$artistDescription((String) reader.nextString());
                }
            } else if (name.equals("artistCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'artistCategory' to null.");
                } else {
                    objProxy.realmSet$artistCategory((int) reader.nextInt());
                }
            } else if (name.equals("artistLanguages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistLanguages(null);
                } else {
                    objProxy.realmSet$artistLanguages((String) reader.nextString());
                }
            } else if (name.equals("artistTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistTags(null);
                } else {
                    objProxy.realmSet$artistTags((String) reader.nextString());
                }
            } else if (name.equals("artistRecognition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artistRecognition(null);
                } else {
                    objProxy.realmSet$artistRecognition((String) reader.nextString());
                }
            } else if (name.equals("artistGenres")) {
                // The array is parsed into a new RealmList by ProxyUtils and handed to the
                // unmanaged object's setter.
                objProxy.realmSet$artistGenres(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("thumbnail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnail(null);
                } else {
                    objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(reader.nextString()));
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
                // Names this model does not know are skipped with skipValue, which also consumes
                // nested arrays or objects, so the reader stays positioned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary key check happens only after endObject, so the whole object has been
        // consumed before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'artistID'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is set for exactly one constructor call and
     * cleared straight afterwards, because realm$injectObjectContext reads it during construction.
     */
    @SuppressWarnings("cast")
    static com_pridetro_entities_MusicArtistRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MusicArtist.class), false, Collections.<String>emptyList());
        io.realm.com_pridetro_entities_MusicArtistRealmProxy obj = new io.realm.com_pridetro_entities_MusicArtistRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already a live proxy of a Realm with the same path, and
     * throws when it belongs to a Realm on another thread. Otherwise it reuses a cached copy,
     * updates the row whose artistID matches when update is true and such a row exists, or else
     * creates a new row through copy.
     */
    public static MusicArtist copyOrUpdate(Realm realm, MusicArtistColumnInfo columnInfo, MusicArtist object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the same-Realm shortcut even when managed, so they are copied or
        // used to update like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched up front because the update branch below sets it briefly to build
        // a proxy for the existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this operation, so the
        // same source met twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MusicArtist) cachedRealmObject;
        }

        com_pridetro_entities_MusicArtistRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Example: update true and a row with artistID 7 exists, so the result comes from
        // update(); if no row has 7, canUpdate turns false and copy() creates one, still receiving
        // the original update flag.
        if (canUpdate) {
            Table table = realm.getTable(MusicArtist.class);
            long pkColumnKey = columnInfo.artistIDColKey;
            long rowKey = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID());
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_MusicArtistRealmProxy();
                    // The proxy is cached before update() runs, so lookups made while updating
                    // already resolve this source to its target.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object: every field value, the primary key included,
     * goes into an OsObjectBuilder, then createNewObject writes the row and newProxyInstance wraps
     * it.
     */
    public static MusicArtist copy(Realm realm, MusicArtistColumnInfo columnInfo, MusicArtist newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MusicArtist) cachedRealmObject;
        }

        com_pridetro_entities_MusicArtistRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicArtistRealmProxyInterface) newObject;

        Table table = realm.getTable(MusicArtist.class);
        // The import flags given by the caller go to the builder, which applies them when it
        // writes the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.artistIDColKey, realmObjectSource.realmGet$artistID());
        builder.addString(columnInfo.artistNameColKey, realmObjectSource.realmGet$artistName());
        builder.addString(columnInfo.artistDescriptionColKey, realmObjectSource.realmGet$artistDescription());
        builder.addInteger(columnInfo.artistCategoryColKey, realmObjectSource.realmGet$artistCategory());
        builder.addString(columnInfo.artistLanguagesColKey, realmObjectSource.realmGet$artistLanguages());
        builder.addString(columnInfo.artistTagsColKey, realmObjectSource.realmGet$artistTags());
        builder.addString(columnInfo.artistRecognitionColKey, realmObjectSource.realmGet$artistRecognition());
        // The genre list is handed to the builder whole, so the new row gets its own stored list
        // rather than a link to the source's RealmList.
        builder.addIntegerList(columnInfo.artistGenresColKey, realmObjectSource.realmGet$artistGenres());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // Create the underlying object and cache it
        com_pridetro_entities_MusicArtistRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the result means a later copy or copyOrUpdate of the same source in this
        // operation returns this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy and returns its row key. An object that is
     * already a live proxy of this Realm only yields its existing key; an artistID that is already
     * present throws a duplicate-key exception instead of updating.
     */
    public static long insert(Realm realm, MusicArtist object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Table, native pointer and column keys are looked up first because every write below goes
        // straight to the native table by key and row.
        Table table = realm.getTable(MusicArtist.class);
        long tableNativePtr = table.getNativePtr();
        MusicArtistColumnInfo columnInfo = (MusicArtistColumnInfo) realm.getSchema().getColumnInfo(MusicArtist.class);
        long pkColumnKey = columnInfo.artistIDColKey;
        Integer primaryKeyValue = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID();
        long rowKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface)object).realmGet$artistID());
        }
        // A new row is created with its primary key already set; the key is never written
        // afterwards, matching realmSet$artistID's refusal to change it.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the fields are written, so callers can resolve this object
        // to its row through the cache.
        cache.put(object, rowKey);
        String realmGet$artistName = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistName();
        // Null strings are skipped instead of written, since the row was just created;
        // insertOrUpdate, which may reuse an existing row, writes explicit nulls instead.
        if (realmGet$artistName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowKey, realmGet$artistName, false);
        }
        String realmGet$artistDescription = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistDescription();
        if (realmGet$artistDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistDescriptionColKey, rowKey, realmGet$artistDescription, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.artistCategoryColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistCategory(), false);
        String realmGet$artistLanguages = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistLanguages();
        if (realmGet$artistLanguages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistLanguagesColKey, rowKey, realmGet$artistLanguages, false);
        }
        String realmGet$artistTags = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistTags();
        if (realmGet$artistTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistTagsColKey, rowKey, realmGet$artistTags, false);
        }
        String realmGet$artistRecognition = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistRecognition();
        if (realmGet$artistRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistRecognitionColKey, rowKey, realmGet$artistRecognition, false);
        }

        RealmList<Integer> artistGenresList = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistGenres();
        if (artistGenresList != null) {
            // The genre list is appended to the new row's native list one element at a time, nulls
            // kept as null entries; a null source list writes nothing.
            OsList artistGenresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.artistGenresColKey);
            for (Iterator<?> iterator = artistGenresList.iterator(); iterator.hasNext();) {
                Integer linkedObject = (Integer) iterator.next();
                if (linkedObject == null) {
                    artistGenresOsList.addNull();
                } else {
                    artistGenresOsList.addLong(linkedObject.longValue());
                }
            }
        }

        byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
        }
        // The primitive fields are written unconditionally because they cannot be null.
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$ratingCount(), false);
        return rowKey;
    }

    /**
     * Bulk form of insert: the table, pointer and column keys are resolved once, then each object
     * is handled as in the single-object version. Objects already in the cache, such as a repeat
     * in the same iterator, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicArtist.class);
        long tableNativePtr = table.getNativePtr();
        MusicArtistColumnInfo columnInfo = (MusicArtistColumnInfo) realm.getSchema().getColumnInfo(MusicArtist.class);
        long pkColumnKey = columnInfo.artistIDColKey;
        MusicArtist object = null;
        while (objects.hasNext()) {
            object = (MusicArtist) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy of this Realm is not written again; its existing row key is recorded so
            // the cache still covers it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface)object).realmGet$artistID());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID());
            } else {
                // A duplicate artistID stops the whole loop with an exception; objects processed
                // earlier in the iteration have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            String realmGet$artistName = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistName();
            if (realmGet$artistName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowKey, realmGet$artistName, false);
            }
            String realmGet$artistDescription = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistDescription();
            if (realmGet$artistDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistDescriptionColKey, rowKey, realmGet$artistDescription, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.artistCategoryColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistCategory(), false);
            String realmGet$artistLanguages = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistLanguages();
            if (realmGet$artistLanguages != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistLanguagesColKey, rowKey, realmGet$artistLanguages, false);
            }
            String realmGet$artistTags = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistTags();
            if (realmGet$artistTags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistTagsColKey, rowKey, realmGet$artistTags, false);
            }
            String realmGet$artistRecognition = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistRecognition();
            if (realmGet$artistRecognition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistRecognitionColKey, rowKey, realmGet$artistRecognition, false);
            }

            RealmList<Integer> artistGenresList = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistGenres();
            if (artistGenresList != null) {
                // Each new row gets its own native list built from the source list, in the same
                // element order.
                OsList artistGenresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.artistGenresColKey);
                for (Iterator<?> iterator = artistGenresList.iterator(); iterator.hasNext();) {
                    Integer linkedObject = (Integer) iterator.next();
                    if (linkedObject == null) {
                        artistGenresOsList.addNull();
                    } else {
                        artistGenresOsList.addLong(linkedObject.longValue());
                    }
                }
            }

            byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$avgRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$ratingCount(), false);
        }
    }

    /**
     * Like insert, but a row with the same artistID is reused instead of rejected. Every field is
     * written, and null values become explicit nulls, so after the call the row mirrors the source
     * object exactly.
     */
    public static long insertOrUpdate(Realm realm, MusicArtist object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MusicArtist.class);
        long tableNativePtr = table.getNativePtr();
        MusicArtistColumnInfo columnInfo = (MusicArtistColumnInfo) realm.getSchema().getColumnInfo(MusicArtist.class);
        long pkColumnKey = columnInfo.artistIDColKey;
        Object primaryKeyValue = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID();
        long rowKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID());
        }
        // Only a missing row is created; when one is found its row key is reused and the fields
        // below overwrite it.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID());
        }
        cache.put(object, rowKey);
        String realmGet$artistName = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistName();
        if (realmGet$artistName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowKey, realmGet$artistName, false);
        } else {
            // Unlike insert, a null value is written as an explicit null, so a value left over
            // from a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.artistNameColKey, rowKey, false);
        }
        String realmGet$artistDescription = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistDescription();
        if (realmGet$artistDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistDescriptionColKey, rowKey, realmGet$artistDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistDescriptionColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.artistCategoryColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistCategory(), false);
        String realmGet$artistLanguages = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistLanguages();
        if (realmGet$artistLanguages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistLanguagesColKey, rowKey, realmGet$artistLanguages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistLanguagesColKey, rowKey, false);
        }
        String realmGet$artistTags = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistTags();
        if (realmGet$artistTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistTagsColKey, rowKey, realmGet$artistTags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistTagsColKey, rowKey, false);
        }
        String realmGet$artistRecognition = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistRecognition();
        if (realmGet$artistRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistRecognitionColKey, rowKey, realmGet$artistRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistRecognitionColKey, rowKey, false);
        }

        // The stored list is emptied before refilling so a reused row does not keep old genres; a
        // null source list leaves it empty. Example: stored [1, 2] and source [5] gives [5].
        OsList artistGenresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.artistGenresColKey);
        artistGenresOsList.removeAll();
        RealmList<Integer> artistGenresList = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistGenres();
        if (artistGenresList != null) {
            for (Iterator<?> iterator = artistGenresList.iterator(); iterator.hasNext();) {
                Integer linkedObject = (Integer) iterator.next();
                if (linkedObject == null) {
                    artistGenresOsList.addNull();
                } else {
                    artistGenresOsList.addLong(linkedObject.longValue());
                }
            }
        }

        byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowKey, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$ratingCount(), false);
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate: skips objects already in the cache, records live proxies of
     * this Realm by their existing key, and otherwise finds or creates the row by artistID and
     * overwrites every field, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicArtist.class);
        long tableNativePtr = table.getNativePtr();
        MusicArtistColumnInfo columnInfo = (MusicArtistColumnInfo) realm.getSchema().getColumnInfo(MusicArtist.class);
        long pkColumnKey = columnInfo.artistIDColKey;
        MusicArtist object = null;
        while (objects.hasNext()) {
            object = (MusicArtist) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface)object).realmGet$artistID());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistID());
            }
            cache.put(object, rowKey);
            String realmGet$artistName = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistName();
            if (realmGet$artistName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistNameColKey, rowKey, realmGet$artistName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistNameColKey, rowKey, false);
            }
            String realmGet$artistDescription = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistDescription();
            if (realmGet$artistDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistDescriptionColKey, rowKey, realmGet$artistDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistDescriptionColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.artistCategoryColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistCategory(), false);
            String realmGet$artistLanguages = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistLanguages();
            if (realmGet$artistLanguages != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistLanguagesColKey, rowKey, realmGet$artistLanguages, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistLanguagesColKey, rowKey, false);
            }
            String realmGet$artistTags = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistTags();
            if (realmGet$artistTags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistTagsColKey, rowKey, realmGet$artistTags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistTagsColKey, rowKey, false);
            }
            String realmGet$artistRecognition = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistRecognition();
            if (realmGet$artistRecognition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artistRecognitionColKey, rowKey, realmGet$artistRecognition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.artistRecognitionColKey, rowKey, false);
            }

            // As in the single-object version, the list is cleared and rebuilt from the source for
            // every row, whether it was just created or reused.
            OsList artistGenresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.artistGenresColKey);
            artistGenresOsList.removeAll();
            RealmList<Integer> artistGenresList = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$artistGenres();
            if (artistGenresList != null) {
                for (Iterator<?> iterator = artistGenresList.iterator(); iterator.hasNext();) {
                    Integer linkedObject = (Integer) iterator.next();
                    if (linkedObject == null) {
                        artistGenresOsList.addNull();
                    } else {
                        artistGenresOsList.addLong(linkedObject.longValue());
                    }
                }
            }

            byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowKey, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$avgRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, ((com_pridetro_entities_MusicArtistRealmProxyInterface) object).realmGet$ratingCount(), false);
        }
    }

    /**
     * Copies a managed object into a new unmanaged MusicArtist, returning null for null input or
     * when currentDepth exceeds maxDepth. The cache keeps, for each source, the copy and the
     * smallest depth at which it was reached.
     */
    public static MusicArtist createDetachedCopy(MusicArtist realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MusicArtist unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MusicArtist();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MusicArtist) cachedObject.object;
            }
            unmanagedObject = (MusicArtist) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_MusicArtistRealmProxyInterface unmanagedCopy = (com_pridetro_entities_MusicArtistRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_MusicArtistRealmProxyInterface realmSource = (com_pridetro_entities_MusicArtistRealmProxyInterface) realmObject;
        // Goes through the unmanaged object's setters; artistID is copied like any other field
        // because the target is not a proxy.
        unmanagedCopy.realmSet$artistID(realmSource.realmGet$artistID());
        unmanagedCopy.realmSet$artistName(realmSource.realmGet$artistName());
        unmanagedCopy.realmSet$artistDescription(realmSource.realmGet$artistDescription());
        unmanagedCopy.realmSet$artistCategory(realmSource.realmGet$artistCategory());
        unmanagedCopy.realmSet$artistLanguages(realmSource.realmGet$artistLanguages());
        unmanagedCopy.realmSet$artistTags(realmSource.realmGet$artistTags());
        unmanagedCopy.realmSet$artistRecognition(realmSource.realmGet$artistRecognition());

        // Deep copy of artistGenres
        unmanagedCopy.realmSet$artistGenres(new RealmList<Integer>());
        RealmList<Integer> artistGenres = unmanagedCopy.realmGet$artistGenres();
        RealmList<Integer> artistGenres1 = realmSource.realmGet$artistGenres();
        artistGenres.addAll(artistGenres1);

        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());
        unmanagedCopy.realmSet$avgRating(realmSource.realmGet$avgRating());
        unmanagedCopy.realmSet$ratingCount(realmSource.realmGet$ratingCount());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field value from newObject, the
     * primary key included, via an OsObjectBuilder and updateExistingTopLevelObject, then returns
     * the managed object it was given.
     */
    static MusicArtist update(Realm realm, MusicArtistColumnInfo columnInfo, MusicArtist realmObject, MusicArtist newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_MusicArtistRealmProxyInterface realmObjectTarget = (com_pridetro_entities_MusicArtistRealmProxyInterface) realmObject;
        com_pridetro_entities_MusicArtistRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicArtistRealmProxyInterface) newObject;
        Table table = realm.getTable(MusicArtist.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The source's artistID goes into the builder as well, so source and target keys are
        // expected to match, which copyOrUpdate ensures by finding the row through that key.
        builder.addInteger(columnInfo.artistIDColKey, realmObjectSource.realmGet$artistID());
        builder.addString(columnInfo.artistNameColKey, realmObjectSource.realmGet$artistName());
        builder.addString(columnInfo.artistDescriptionColKey, realmObjectSource.realmGet$artistDescription());
        builder.addInteger(columnInfo.artistCategoryColKey, realmObjectSource.realmGet$artistCategory());
        builder.addString(columnInfo.artistLanguagesColKey, realmObjectSource.realmGet$artistLanguages());
        builder.addString(columnInfo.artistTagsColKey, realmObjectSource.realmGet$artistTags());
        builder.addString(columnInfo.artistRecognitionColKey, realmObjectSource.realmGet$artistRecognition());
        builder.addIntegerList(columnInfo.artistGenresColKey, realmObjectSource.realmGet$artistGenres());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());
        // The builder writes all collected values to the existing object matched by its primary
        // key, honouring the import flags passed in.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid, so nothing is read from a
     * deleted row or a closed Realm. Otherwise, for example, artistID 5 with two genres gives
     * "MusicArtist =
     * proxy[{artistID:5},{artistName:...},...,{artistGenres:RealmList<Integer>[2]},...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MusicArtist = proxy[");
        stringBuilder.append("{artistID:");
        stringBuilder.append(realmGet$artistID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistName:");
        stringBuilder.append(realmGet$artistName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistDescription:");
        // Nullable strings are printed as the literal text "null"; artistName, being required, is
        // appended directly.
        stringBuilder.append(realmGet$artistDescription() != null ? realmGet$artistDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistCategory:");
        stringBuilder.append(realmGet$artistCategory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistLanguages:");
        stringBuilder.append(realmGet$artistLanguages() != null ? realmGet$artistLanguages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistTags:");
        stringBuilder.append(realmGet$artistTags() != null ? realmGet$artistTags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistRecognition:");
        stringBuilder.append(realmGet$artistRecognition() != null ? realmGet$artistRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistGenres:");
        // The list is shown only by its size, not its elements.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$artistGenres().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        // The thumbnail is shown as binary(n) with its byte count, for example binary(2048), or
        // null, never as raw bytes.
        stringBuilder.append(realmGet$thumbnail() != null ? "binary(" + realmGet$thumbnail().length + ")" : "null");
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

    /**
     * Exposes the proxy state so static helpers can tell whether an object is managed, by which
     * Realm, and which row it holds.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm path, table name and row key, not from field values, so
     * editing fields leaves it unchanged. It folds the 64-bit key with xor of its halves; key 5
     * contributes 5, and 2^32 + 5 contributes 1 ^ 5 = 4.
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
     * Two proxies are equal only when they have the same class, the same Realm path, the same
     * frozen state, the same Realm version, the same table name and the same row key. Equal field
     * values do not matter, and the same row read at two different versions is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_MusicArtistRealmProxy aMusicArtist = (com_pridetro_entities_MusicArtistRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aMusicArtist.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps a frozen snapshot from being equal to a live view of the
        // same row once the Realm has moved on.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMusicArtist.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // This last check on the row key, together with path and table, is also what hashCode
        // hashes, so objects that are equal here get equal hash codes.
        if (this.proxyState.getRow$realm().getObjectKey() != aMusicArtist.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
