/*
 * Binds the UserRating model to a Realm table of the same name: the proxy subclass reads and
 * writes each field straight from a table row, and static helpers build, copy, insert and detach
 * such objects. The nested column-info class resolves the eleven column keys once per schema, and
 * every accessor uses them through the row held in proxyState. A proxy gets its realm, row and
 * column keys from the per-thread BaseRealm.objectContext, which callers fill just before `new`
 * and clear right after. JSON imports, copyOrUpdate/copy/update, the insert family and
 * createDetachedCopy all move values column by column, with ratingID as the string primary key and
 * ratingComments as the only nullable column.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.UserRating;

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
 * A managed UserRating whose field values are not kept in Java fields: each realmGet$/realmSet$
 * method below goes through proxyState's row, using the column keys in columnInfo.
 */
public class com_pridetro_entities_UserRatingRealmProxy extends UserRating
        implements RealmObjectProxy, com_pridetro_entities_UserRatingRealmProxyInterface {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to, assigned together with proxyState in
     * realm$injectObjectContext.
     */
    private UserRatingColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields; it is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<UserRating> proxyState;

    @SuppressWarnings("unused")
    static final class UserRatingColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key that addColumnDetails returned for the property of
         * the same name; a new property needs a field here, a line in the schema constructor and a
         * line in copy, or copies of this info would lose its key.
         */
        long ratingIDColKey;
        long addedDateColKey;
        long movieIDColKey;
        long seriesIDColKey;
        long episodeIDColKey;
        long songIDColKey;
        long albumIDColKey;
        long bandIDColKey;
        long artistIDColKey;
        long ratingValueColKey;
        long ratingCommentsColKey;

        UserRatingColumnInfo(OsSchemaInfo schemaInfo) {
            // Eleven matches the number of addColumnDetails calls below and the number of
            // persisted properties in createExpectedObjectSchemaInfo.
            super(11);
            // Looks the class up by its internal name "UserRating", the same string returned by
            // getSimpleClassName and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserRating");
            // Java field name and column name are the same string for every property here, so a
            // renamed column would need both arguments changed.
            this.ratingIDColKey = addColumnDetails("ratingID", "ratingID", objectSchemaInfo);
            this.addedDateColKey = addColumnDetails("addedDate", "addedDate", objectSchemaInfo);
            this.movieIDColKey = addColumnDetails("movieID", "movieID", objectSchemaInfo);
            this.seriesIDColKey = addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.episodeIDColKey = addColumnDetails("episodeID", "episodeID", objectSchemaInfo);
            this.songIDColKey = addColumnDetails("songID", "songID", objectSchemaInfo);
            this.albumIDColKey = addColumnDetails("albumID", "albumID", objectSchemaInfo);
            this.bandIDColKey = addColumnDetails("bandID", "bandID", objectSchemaInfo);
            this.artistIDColKey = addColumnDetails("artistID", "artistID", objectSchemaInfo);
            this.ratingValueColKey = addColumnDetails("ratingValue", "ratingValue", objectSchemaInfo);
            this.ratingCommentsColKey = addColumnDetails("ratingComments", "ratingComments", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super handles the base state, then copy(src,
         * this) fills in the eleven keys declared in this class.
         */
        UserRatingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this one, so the caller can change the mutable
            // copy without touching the original.
            return new UserRatingColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass; only instances of this class are expected here.
            final UserRatingColumnInfo src = (UserRatingColumnInfo) rawSrc;
            final UserRatingColumnInfo dst = (UserRatingColumnInfo) rawDst;
            dst.ratingIDColKey = src.ratingIDColKey;
            dst.addedDateColKey = src.addedDateColKey;
            dst.movieIDColKey = src.movieIDColKey;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.episodeIDColKey = src.episodeIDColKey;
            dst.songIDColKey = src.songIDColKey;
            dst.albumIDColKey = src.albumIDColKey;
            dst.bandIDColKey = src.bandIDColKey;
            dst.artistIDColKey = src.artistIDColKey;
            dst.ratingValueColKey = src.ratingValueColKey;
            dst.ratingCommentsColKey = src.ratingCommentsColKey;
        }
    }

    /**
     * proxyState must already exist when this body runs, and realm$injectObjectContext is what
     * creates it; once construction is marked finished, isUnderConstruction no longer holds and
     * the setters write to the row normally.
     */
    com_pridetro_entities_UserRatingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state instead of rebinding this proxy to whatever row
        // the thread's context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill with objectContext.set just before constructing a
        // proxy; the realm, row, flag and exclusions come only from there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserRatingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserRating>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$ratingID() {
        // Validity is checked before each read, so a read on a realm that can no longer be used
        // fails here instead of inside the native row call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingIDColKey);
    }

    @Override
    public void realmSet$ratingID(java.lang.String value) {
        // The primary key is written when the row is created, which is why the value passed during
        // construction is not needed.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // Throws for any value once the validity check passes, even one equal to the stored key;
        // to change ratingID a new object must be created.
        throw new RealmException("Primary key field 'ratingID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$addedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // addedDate is the only integer column read and written as a full long; the others are
        // narrowed to int by their getters.
        return (long) proxyState.getRow$realm().getLong(columnInfo.addedDateColKey);
    }

    public void realmSet$addedDate(long value) {
        if (proxyState.isUnderConstruction()) {
            // The objectContext.set calls in this file pass false for this flag, so values
            // assigned while such a proxy is being built are dropped and do not overwrite an
            // existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table by object key with the trailing flag set to true, which
            // marks the write as a default value rather than a normal set.
            row.getTable().setLong(columnInfo.addedDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value goes straight to the row; any long is stored unchanged, for
        // example 0 or a negative number.
        proxyState.getRow$realm().setLong(columnInfo.addedDateColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$movieID() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds 64-bit values and the cast narrows them, so a stored 2147483648 would
        // read back as -2147483648; values written through realmSet$movieID always fit because
        // they start as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieIDColKey);
    }

    /**
     * The int widens to long with no loss, for example -1 is stored as -1.
     */
    public void realmSet$movieID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same default-value write as realmSet$addedDate, with the int widened before it
            // reaches the table.
            row.getTable().setLong(columnInfo.movieIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.movieIDColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$seriesID() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int the same way as realmGet$movieID.
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    /**
     * Follows the same construction rule as the other integer setters: dropped unless
     * acceptDefaultValue is set, and otherwise written as a default.
     */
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
    public int realmGet$episodeID() {
        proxyState.getRealm$realm().checkIfValid();
        // Read, validity check and int cast work as in realmGet$movieID.
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeIDColKey);
    }

    /**
     * Same two paths as realmSet$movieID, using the episodeID column key.
     */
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
    public int realmGet$songID() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowing cast as in the other int getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.songIDColKey);
    }

    /**
     * Dropped during construction unless acceptDefaultValue is set; after that it is a plain
     * setLong on the row.
     */
    public void realmSet$songID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.songIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.songIDColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$albumID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.albumIDColKey);
    }

    /**
     * Same pattern as the other int setters, using the albumID column key.
     */
    public void realmSet$albumID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.albumIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.albumIDColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$bandID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bandIDColKey);
    }

    /**
     * Same pattern as the other int setters, using the bandID column key.
     */
    public void realmSet$bandID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bandIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bandIDColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$artistID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artistIDColKey);
    }

    /**
     * Same pattern as the other int setters, using the artistID column key.
     */
    public void realmSet$artistID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.artistIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.artistIDColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$ratingValue() {
        proxyState.getRealm$realm().checkIfValid();
        // No range is enforced by the read or by the setter, so any int can be stored and read
        // back.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingValueColKey);
    }

    /**
     * No range check at either path; any int, for example -5 or 1000, is stored as given.
     */
    public void realmSet$ratingValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ratingValueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ratingValueColKey, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$ratingComments() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, since ratingComments is the one column the
        // schema does not require.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingCommentsColKey);
    }

    /**
     * The only setter with a null branch, both during and after construction, because
     * ratingComments is the only column not marked required.
     */
    public void realmSet$ratingComments(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null goes through setNull because setString takes an actual value; the default-value
            // flag is still set so this counts as a default write.
            if (value == null) {
                row.getTable().setNull(columnInfo.ratingCommentsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ratingCommentsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears any stored comment on the row instead of writing a
        // string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingCommentsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ratingCommentsColKey, value);
    }

    /**
     * Describes the table this class expects, with ratingID as the primary key; it is compared
     * against the realm's schema elsewhere.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Property flags: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserRating", false, 11, 0);
        // ratingID is the only property with isPrimaryKey set, and it is also required; no
        // property in this table is indexed.
        builder.addPersistedProperty("", "ratingID", RealmFieldType.STRING, true, false, true);
        // Required integer, so JSON null is rejected on import and the column always holds a
        // number.
        builder.addPersistedProperty("", "addedDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "movieID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seriesID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "episodeID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "songID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "albumID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "bandID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "artistID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ratingValue", RealmFieldType.INTEGER, false, false, true);
        // The only property with isRequired false, which is why its setter, the JSON readers and
        // insertOrUpdate each handle null.
        builder.addPersistedProperty("", "ratingComments", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh key set for the given schema on each call; nothing is cached here.
     */
    public static UserRatingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserRatingColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UserRating";
    }

    /**
     * The internal table name as a constant, the same string used by getSimpleClassName and the
     * column-info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserRating";
    }

    @SuppressWarnings("cast")
    public static UserRating createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        UserRating obj = null;
        // Only update looks for an existing row; with update false, a ratingID already in the
        // table still goes to createObjectInternal.
        if (update) {
            Table table = realm.getTable(UserRating.class);
            UserRatingColumnInfo columnInfo = (UserRatingColumnInfo) realm.getSchema().getColumnInfo(UserRating.class);
            long pkColumnKey = columnInfo.ratingIDColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing or null ratingID
            // leaves rowIndex at NO_MATCH and falls through to the creation branch below.
            if (!json.isNull("ratingID")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("ratingID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Fill the context, build the proxy, then clear the context in finally, so a
                // failed construction does not leave this row behind for the next proxy built on
                // this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserRating.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_UserRatingRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; a missing key throws, while an
            // explicit JSON null creates a row whose primary key is null.
            if (!json.has("ratingID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ratingID'.");
            }
            if (json.isNull("ratingID")) {
                // The true argument asks for default values written during construction to be
                // stored.
                obj = (io.realm.com_pridetro_entities_UserRatingRealmProxy) realm.createObjectInternal(UserRating.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pridetro_entities_UserRatingRealmProxy) realm.createObjectInternal(UserRating.class, json.getString("ratingID"), true, excludeFields);
            }
        }

        // From here on, keys absent from the JSON are not touched: an updated row keeps its old
        // values and a new row keeps what its construction stored.
        com_pridetro_entities_UserRatingRealmProxyInterface objProxy = (com_pridetro_entities_UserRatingRealmProxyInterface) obj;
        if (json.has("addedDate")) {
            // A null for a required field throws, but fields already set above have been written
            // by then; nothing here undoes them.
            if (json.isNull("addedDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addedDate' to null.");
            } else {
                // getLong on a JSON number takes its long value, so a timestamp such as
                // 1700000000000 is stored as is.
                objProxy.realmSet$addedDate((long) json.getLong("addedDate"));
            }
        }
        if (json.has("movieID")) {
            if (json.isNull("movieID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
            } else {
                // getInt on a JSON number takes its int value, so 4.7 would be stored as 4.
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
        if (json.has("ratingValue")) {
            if (json.isNull("ratingValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ratingValue' to null.");
            } else {
                objProxy.realmSet$ratingValue((int) json.getInt("ratingValue"));
            }
        }
        // ratingComments is the only key where JSON null is accepted; it clears the stored comment
        // instead of throwing.
        if (json.has("ratingComments")) {
            if (json.isNull("ratingComments")) {
                objProxy.realmSet$ratingComments(null);
            } else {
                objProxy.realmSet$ratingComments((String) json.getString("ratingComments"));
            }
        }
        // With update and a match this is a new proxy over the found row, not an object the caller
        // held before.
        return obj;
    }

    @SuppressWarnings("cast")
    public static UserRating createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set as soon as the name appears, even with a null value; only a stream without the name
        // fails after the loop.
        boolean jsonHasPrimaryKey = false;
        final UserRating obj = new UserRating();
        // objProxy is the same unmanaged object seen through the proxy interface, so the setters
        // below act on its own state.
        com_pridetro_entities_UserRatingRealmProxyInterface objProxy = (com_pridetro_entities_UserRatingRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ratingID")) {
                // Peeking first lets a JSON null be consumed with skipValue, since nextString does
                // not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ratingID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ratingID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("addedDate")) {
                // The null token is consumed before throwing, but the exception still abandons the
                // rest of the object and nothing is copied into the realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addedDate' to null.");
                } else {
                    // nextLong accepts a whole JSON number such as 1700000000000.
                    objProxy.realmSet$addedDate((long) reader.nextLong());
                }
            } else if (name.equals("movieID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException on a value such as 4.7
                    // instead of truncating it as the JSONObject path does.
                    objProxy.realmSet$movieID((int) reader.nextInt());
                }
            } else if (name.equals("seriesID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
                } else {
                    objProxy.realmSet$seriesID((int) reader.nextInt());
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
            } else if (name.equals("ratingValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ratingValue' to null.");
                } else {
                    objProxy.realmSet$ratingValue((int) reader.nextInt());
                }
            } else if (name.equals("ratingComments")) {
                // As in the JSONObject reader, null is accepted here and clears the comment on the
                // unmanaged object.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ratingComments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ratingComments(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so the loop stays on the next name.
                reader.skipValue();
            }
        }
        // The key check comes after endObject, so a stream with no ratingID is read to its closing
        // brace before this method throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ratingID'.");
        }
        // The copy needs a realm with an open write transaction; this method does not start one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy using the same set, new and clear steps as elsewhere, with
     * acceptDefaultValue false so values assigned during construction do not overwrite the row
     * that copy has just filled.
     */
    static com_pridetro_entities_UserRatingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserRating.class), false, Collections.<String>emptyList());
        com_pridetro_entities_UserRatingRealmProxy obj = new com_pridetro_entities_UserRatingRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one: an object already in this realm on this thread
     * is returned as is, a cached source object returns its earlier result, and otherwise the row
     * with the same ratingID is updated when update is set and a match exists, or a new row is
     * copied.
     */
    public static UserRating copyOrUpdate(Realm realm, UserRatingColumnInfo columnInfo, UserRating object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip this block and are copied by value below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread
            // throws even when it lives in the same realm file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and thread means the object is already in this realm, so it is returned
            // unchanged and not added to the cache.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made so far in this operation, so an object
        // reached twice maps to one row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserRating) cachedRealmObject;
        }

        UserRating realmObject = null;
        // canUpdate starts as update and is turned off when no row has the key, sending the object
        // to copy even though update was requested.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserRating.class);
            long pkColumnKey = columnInfo.ratingIDColKey;
            // Looks the row up by the source object's key; the proxy built for it is cached before
            // update runs.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_UserRatingRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes into the found row; copy creates a new one and can raise a duplicate-key
        // error only if the key exists, which this path has already ruled out when update was set.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all eleven values of newObject and returns a proxy over it; a cached
     * newObject returns its earlier copy instead.
     */
    public static UserRating copy(Realm realm, UserRatingColumnInfo columnInfo, UserRating newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserRating) cachedRealmObject;
        }

        com_pridetro_entities_UserRatingRealmProxyInterface realmObjectSource = (com_pridetro_entities_UserRatingRealmProxyInterface) newObject;
        Table table = realm.getTable(UserRating.class);
        // The import flags are passed through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key goes into the builder with the other columns and is written when the row
        // is created.
        builder.addString(columnInfo.ratingIDColKey, realmObjectSource.realmGet$ratingID());
        builder.addInteger(columnInfo.addedDateColKey, realmObjectSource.realmGet$addedDate());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addInteger(columnInfo.songIDColKey, realmObjectSource.realmGet$songID());
        builder.addInteger(columnInfo.albumIDColKey, realmObjectSource.realmGet$albumID());
        builder.addInteger(columnInfo.bandIDColKey, realmObjectSource.realmGet$bandID());
        builder.addInteger(columnInfo.artistIDColKey, realmObjectSource.realmGet$artistID());
        builder.addInteger(columnInfo.ratingValueColKey, realmObjectSource.realmGet$ratingValue());
        builder.addString(columnInfo.ratingCommentsColKey, realmObjectSource.realmGet$ratingComments());

        // createNewObject writes the row in one step, and newProxyInstance then wraps it in a
        // proxy.
        com_pridetro_entities_UserRatingRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation so later references to newObject within the same operation reuse
        // this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row and returns that row's object key without creating a proxy.
     * An object already managed by this same realm only returns its existing key and nothing is
     * written.
     */
    public static long insert(Realm realm, UserRating object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserRating.class);
        long tableNativePtr = table.getNativePtr();
        UserRatingColumnInfo columnInfo = (UserRatingColumnInfo) realm.getSchema().getColumnInfo(UserRating.class);
        long pkColumnKey = columnInfo.ratingIDColKey;
        String primaryKeyValue = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingID();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, and the row is then created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing key is an error here; insertOrUpdate reuses that row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written.
        cache.put(object, rowIndex);
        long objKey = rowIndex;
        // The trailing false writes a normal value, not a default; the same holds for every native
        // set below.
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$episodeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$songID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$albumID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$bandID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$artistID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingValueColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingValue(), false);
        String realmGet$ratingComments = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingComments();
        // The row is new, so a null comment is simply not written; insertOrUpdate writes null
        // explicitly because its row may already hold a comment.
        if (realmGet$ratingComments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingCommentsColKey, objKey, realmGet$ratingComments, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once,
     * then each object is handled as in the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserRating.class);
        long tableNativePtr = table.getNativePtr();
        UserRatingColumnInfo columnInfo = (UserRatingColumnInfo) realm.getSchema().getColumnInfo(UserRating.class);
        long pkColumnKey = columnInfo.ratingIDColKey;
        UserRating object = null;
        while (objects.hasNext()) {
            object = (UserRating) objects.next();
            // Objects already in the cache, including the same instance appearing twice in the
            // iterator, are skipped, so one instance gets one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed in this same realm: only its existing key is recorded and nothing is
                    // written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    String primaryKeyValue = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingID();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                    } else {
                        // A key that is already present throws, including one written earlier in
                        // this same batch by a different instance with the same ratingID.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    long objKey = rowIndex;
                    Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$addedDate(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$movieID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$seriesID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$episodeID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$songID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$albumID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$bandID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$artistID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.ratingValueColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingValue(), false);
                    String realmGet$ratingComments = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingComments();
                    if (realmGet$ratingComments != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ratingCommentsColKey, objKey, realmGet$ratingComments, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the object's ratingID is reused and every non-key
     * column is overwritten; it returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, UserRating object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserRating.class);
        long tableNativePtr = table.getNativePtr();
        UserRatingColumnInfo columnInfo = (UserRatingColumnInfo) realm.getSchema().getColumnInfo(UserRating.class);
        long pkColumnKey = columnInfo.ratingIDColKey;
        String primaryKeyValue = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate error here: the found row is kept and the writes below replace its values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long objKey = rowIndex;
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$episodeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$songID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$albumID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$bandID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$artistID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingValueColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingValue(), false);
        String realmGet$ratingComments = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingComments();
        if (realmGet$ratingComments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingCommentsColKey, objKey, realmGet$ratingComments, false);
        } else {
            // The explicit null clears an older comment on a reused row, so a row holding "great"
            // ends with null after being updated from an object whose comment is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingCommentsColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserRating.class);
        long tableNativePtr = table.getNativePtr();
        UserRatingColumnInfo columnInfo = (UserRatingColumnInfo) realm.getSchema().getColumnInfo(UserRating.class);
        long pkColumnKey = columnInfo.ratingIDColKey;
        UserRating object = null;
        while (objects.hasNext()) {
            object = (UserRating) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    String primaryKeyValue = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingID();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        // Two distinct instances with the same ratingID in one batch land on the
                        // same row, and the later one's values win.
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    long objKey = rowIndex;
                    Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$addedDate(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$movieID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$seriesID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$episodeID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.songIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$songID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.albumIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$albumID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$bandID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$artistID(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.ratingValueColKey, objKey, ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingValue(), false);
                    String realmGet$ratingComments = ((com_pridetro_entities_UserRatingRealmProxyInterface) object).realmGet$ratingComments();
                    if (realmGet$ratingComments != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ratingCommentsColKey, objKey, realmGet$ratingComments, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ratingCommentsColKey, objKey, false);
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged UserRating, returning null past maxDepth or for
     * null input. The cache keeps one copy per source along with the shallowest depth it was made
     * at: with maxDepth 1, depth 2 returns null; a cached copy at minDepth 1 is returned as is at
     * depth 2, but at depth 0 it is filled again and its minDepth becomes 0.
     */
    public static UserRating createDetachedCopy(UserRating realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserRating unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserRating();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Only a visit at a smaller depth than before refills the copy; equal or deeper visits
            // reuse it as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserRating)cachedObject.object;
            }
            unmanagedObject = (UserRating) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_UserRatingRealmProxyInterface unmanagedCopy = (com_pridetro_entities_UserRatingRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_UserRatingRealmProxyInterface realmSource = (com_pridetro_entities_UserRatingRealmProxyInterface) realmObject;
        // Each value is read from the managed source, so the source's realm must be valid for the
        // whole copy.
        unmanagedCopy.realmSet$ratingID(realmSource.realmGet$ratingID());
        unmanagedCopy.realmSet$addedDate(realmSource.realmGet$addedDate());
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$episodeID(realmSource.realmGet$episodeID());
        unmanagedCopy.realmSet$songID(realmSource.realmGet$songID());
        unmanagedCopy.realmSet$albumID(realmSource.realmGet$albumID());
        unmanagedCopy.realmSet$bandID(realmSource.realmGet$bandID());
        unmanagedCopy.realmSet$artistID(realmSource.realmGet$artistID());
        unmanagedCopy.realmSet$ratingValue(realmSource.realmGet$ratingValue());
        unmanagedCopy.realmSet$ratingComments(realmSource.realmGet$ratingComments());

        return unmanagedObject;
    }

    /**
     * Writes every column of newObject into the existing row and returns realmObject, the proxy
     * that copyOrUpdate bound to that row.
     */
    static UserRating update(Realm realm, UserRatingColumnInfo columnInfo, UserRating realmObject, UserRating newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_UserRatingRealmProxyInterface realmObjectTarget = (com_pridetro_entities_UserRatingRealmProxyInterface) realmObject;
        com_pridetro_entities_UserRatingRealmProxyInterface realmObjectSource = (com_pridetro_entities_UserRatingRealmProxyInterface) newObject;
        Table table = realm.getTable(UserRating.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written along with the other columns; it equals the key that copyOrUpdate
        // used to find the row.
        builder.addString(columnInfo.ratingIDColKey, realmObjectSource.realmGet$ratingID());
        builder.addInteger(columnInfo.addedDateColKey, realmObjectSource.realmGet$addedDate());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addInteger(columnInfo.songIDColKey, realmObjectSource.realmGet$songID());
        builder.addInteger(columnInfo.albumIDColKey, realmObjectSource.realmGet$albumID());
        builder.addInteger(columnInfo.bandIDColKey, realmObjectSource.realmGet$bandID());
        builder.addInteger(columnInfo.artistIDColKey, realmObjectSource.realmGet$artistID());
        builder.addInteger(columnInfo.ratingValueColKey, realmObjectSource.realmGet$ratingValue());
        // A null comment in newObject is passed through, so the stored comment is cleared rather
        // than kept.
        builder.addString(columnInfo.ratingCommentsColKey, realmObjectSource.realmGet$ratingComments());
        // Updates the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints a fixed text because
        // reading its fields would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like UserRating =
        // proxy[{ratingID:a1},{addedDate:0},...,{ratingComments:null}] with fields in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("UserRating = proxy[");
        stringBuilder.append("{ratingID:");
        stringBuilder.append(realmGet$ratingID());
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
        stringBuilder.append(",");
        stringBuilder.append("{ratingValue:");
        stringBuilder.append(realmGet$ratingValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingComments:");
        // A null comment prints as the text null, matching the other fields' formatting.
        stringBuilder.append(realmGet$ratingComments() != null ? realmGet$ratingComments() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state that copyOrUpdate and the insert methods inspect to learn an object's
        // realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the realm path, table name and object key, the same values that equals compares, so
        // equal proxies hash alike; the version is not included.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int, so key 5 gives 5, while key 4294967297 gives 0 after
        // the XOR of its two halves and the narrowing cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged UserRating never equals a proxy, even
        // one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_pridetro_entities_UserRatingRealmProxy aUserRating = (com_pridetro_entities_UserRatingRealmProxy)o;

        BaseRealm otherRealm = aUserRating.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy over the same row compare unequal.
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from realms at different versions are unequal even when they point at the same
        // row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserRating.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // The final test is the object key within the table; with matching realm, version and
        // table, the same key means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aUserRating.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
