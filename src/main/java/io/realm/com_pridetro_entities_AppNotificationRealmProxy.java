/*
 * Binds the AppNotification model to a Realm table: an instance wraps one table row, and each
 * field getter and setter reads or writes that row through column keys held in
 * AppNotificationColumnInfo. Static helpers declare the expected schema and move data in and out
 * of the database. In this file every proxy is constructed between BaseRealm.objectContext.set and
 * clear, and realm$injectObjectContext reads that thread-local context into proxyState, so set,
 * construct, clear is the required order. JSON input, either a JSONObject or a streamed
 * JsonReader, becomes a managed object. copyOrUpdate, copy and update push an unmanaged object
 * through OsObjectBuilder keyed by notificationID, insert and insertOrUpdate write rows through
 * native table calls, and createDetachedCopy fills a plain AppNotification from a managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.AppNotification;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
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
 * Extends the model class so a managed instance can be used wherever an AppNotification is
 * expected. The realmGet$ and realmSet$ overrides replace plain field access with reads and writes
 * on the bound row, so values live in the database rather than in the inherited fields.
 */
public class com_pridetro_entities_AppNotificationRealmProxy extends AppNotification implements RealmObjectProxy,
        com_pridetro_entities_AppNotificationRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved once by name from the schema, so the
     * accessors never look columns up by name. The copy methods let the base class hand out
     * mutable or immutable duplicates of the same keys.
     */
    static final class AppNotificationColumnInfo extends ColumnInfo {
        /**
         * Each key is assigned in the schema constructor and copied field by field in copy(rawSrc,
         * rawDst). Adding a property needs a field here, a lookup in the constructor and a line in
         * copy; a field left out of copy stays 0 in every duplicate.
         */
        long notificationIDColKey;
        long notificationDateColKey;
        long notificationTypeColKey;
        long notificationTitleColKey;
        long notificationContentColKey;
        long movieIDColKey;
        long seriesIDColKey;
        long episodeIDColKey;
        long notificationImageColKey;
        long notificationActionColKey;
        long notificationURLColKey;
        long notificationPopupContentColKey;

        AppNotificationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed to super matches the twelve key fields above and the twelve properties
            // declared in createExpectedObjectSchemaInfo.
            super(12);
            // Fetches the AppNotification class from the schema. Each addColumnDetails call passes
            // the property name twice and stores the key it returns, so a name that differs from
            // the schema breaks the lookup for that column only.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppNotification");
            this.notificationIDColKey = this.addColumnDetails("notificationID", "notificationID", objectSchemaInfo);
            this.notificationDateColKey = this.addColumnDetails("notificationDate", "notificationDate", objectSchemaInfo);
            this.notificationTypeColKey = this.addColumnDetails("notificationType", "notificationType", objectSchemaInfo);
            this.notificationTitleColKey = this.addColumnDetails("notificationTitle", "notificationTitle", objectSchemaInfo);
            this.notificationContentColKey = this.addColumnDetails("notificationContent", "notificationContent", objectSchemaInfo);
            this.movieIDColKey = this.addColumnDetails("movieID", "movieID", objectSchemaInfo);
            this.seriesIDColKey = this.addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.episodeIDColKey = this.addColumnDetails("episodeID", "episodeID", objectSchemaInfo);
            this.notificationImageColKey = this.addColumnDetails("notificationImage", "notificationImage", objectSchemaInfo);
            this.notificationActionColKey = this.addColumnDetails("notificationAction", "notificationAction", objectSchemaInfo);
            this.notificationURLColKey = this.addColumnDetails("notificationURL", "notificationURL", objectSchemaInfo);
            this.notificationPopupContentColKey = this.addColumnDetails("notificationPopupContent", "notificationPopupContent", objectSchemaInfo);
        }

        /**
         * Copy constructor: super takes src and the mutable flag, then copy(src, this) fills the
         * twelve key fields declared in this subclass, which the base constructor does not touch.
         */
        AppNotificationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppNotificationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppNotificationColumnInfo src = (AppNotificationColumnInfo) rawSrc;
            final AppNotificationColumnInfo dst = (AppNotificationColumnInfo) rawDst;
            dst.notificationIDColKey = src.notificationIDColKey;
            dst.notificationDateColKey = src.notificationDateColKey;
            dst.notificationTypeColKey = src.notificationTypeColKey;
            dst.notificationTitleColKey = src.notificationTitleColKey;
            dst.notificationContentColKey = src.notificationContentColKey;
            dst.movieIDColKey = src.movieIDColKey;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.episodeIDColKey = src.episodeIDColKey;
            dst.notificationImageColKey = src.notificationImageColKey;
            dst.notificationActionColKey = src.notificationActionColKey;
            dst.notificationURLColKey = src.notificationURLColKey;
            dst.notificationPopupContentColKey = src.notificationPopupContentColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes, so every call to getExpectedObjectSchemaInfo returns
     * this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table, taken from the thread's object context in
     * realm$injectObjectContext; every getter and setter reads its key from here.
     */
    private AppNotificationColumnInfo columnInfo;
    /**
     * Holds the realm, the bound row, the construction flag, the default-value flag and the
     * excluded fields for this instance. It stays null until realm$injectObjectContext runs, and
     * every accessor dereferences it.
     */
    private ProxyState<AppNotification> proxyState;

    @SuppressWarnings("unused")
    com_pridetro_entities_AppNotificationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call keeps the first binding instead
        // of rebinding to whatever context the thread now holds.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context the caller placed on this thread with objectContext.set; the cast
        // below assumes that context carries AppNotificationColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppNotificationColumnInfo) context.getColumnInfo();
        // The realm, row, default-value flag and excluded fields are all copied now, so later
        // changes to or clearing of the thread context do not affect this proxy.
        this.proxyState = new ProxyState<AppNotification>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$notificationID() {
        // Each getter first calls checkIfValid on the realm, so a realm that is not usable is
        // reported before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // would read back as 1; values written through the int setter always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.notificationIDColKey);
    }

    @Override
    public void realmSet$notificationID(int value) {
        // The existing comment covers the construction case; outside construction the setter
        // ignores the argument entirely.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, verify that its value hasn't been changed.
        proxyState.getRealm$realm().checkIfValid();
        // Throws for every value, even one equal to the current key, so the key can only be chosen
        // when the row is created, as in createObjectInternal or OsObject.createRowWithPrimaryKey.
        throw new RealmException("Primary key field 'notificationID' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$notificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the full long with no narrowing, unlike the int getters; the cast is a no-op.
        return (long) proxyState.getRow$realm().getLong(columnInfo.notificationDateColKey);
    }

    @Override
    public void realmSet$notificationDate(long value) {
        // During construction a value reaches the row only when the context accepts defaults;
        // otherwise the call returns and the column keeps what creation gave it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // While under construction the write goes through the table with the row's object key
            // and a final true argument; after construction Row.setLong on the bound row is used
            // instead.
            row.getTable().setLong(columnInfo.notificationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A write after construction needs a valid realm; checkIfValid runs before the row is
        // touched.
        proxyState.getRow$realm().setLong(columnInfo.notificationDateColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationType() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so this getter is expected to return a string rather than null
        // for rows written through the setters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationTypeColKey);
    }

    @Override
    public void realmSet$notificationType(String value) {
        // notificationType is non-nullable: null throws IllegalArgumentException in both branches,
        // but during construction the acceptDefaultValue test comes first, so a null passed while
        // defaults are refused is ignored without error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationType' to null.");
            }
            // The value is written with the same table-level call and trailing true used by the
            // other setters during construction.
            row.getTable().setString(columnInfo.notificationTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the null check runs after checkIfValid, so an invalid realm is
        // reported before a null value.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notificationType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.notificationTypeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationTitleColKey);
    }

    @Override
    public void realmSet$notificationTitle(String value) {
        // Same rules as notificationType: null is rejected, except during construction with
        // defaults refused, when the call returns before the check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationTitle' to null.");
            }
            row.getTable().setString(columnInfo.notificationTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction a valid realm is checked first, then null is rejected, then the
        // string is written to the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notificationTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.notificationTitleColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationContentColKey);
    }

    @Override
    public void realmSet$notificationContent(String value) {
        // notificationContent is required like the title and type, so JSON with an explicit null
        // for it reaches this setter and throws here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationContent' to null.");
            }
            row.getTable().setString(columnInfo.notificationContentColKey, row.getObjectKey(), value, true);
            return;
        }

        // The post-construction path mirrors the title setter: realm check, null rejection, row
        // write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notificationContent' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.notificationContentColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$movieID() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing cast as notificationID; values written by realmSet$movieID always fit in
        // an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieIDColKey);
    }

    @Override
    public void realmSet$movieID(int value) {
        // Plain int column with no null case; the int widens to long for storage, so any int
        // round-trips unchanged through realmGet$movieID.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written only when the context accepts defaults, using the table-level call keyed by
            // the row's object key.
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
        // Reads the long column and narrows it to int like the other ID getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    @Override
    public void realmSet$seriesID(int value) {
        // Same pattern as movieID: skipped during construction unless defaults are accepted,
        // otherwise written as a widened long.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seriesIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Writes after construction go straight to the bound row once the realm passes
        // checkIfValid.
        proxyState.getRow$realm().setLong(columnInfo.seriesIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$episodeID() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing cast as the other integer getters; any int written by the setter reads
        // back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeIDColKey);
    }

    @Override
    public void realmSet$episodeID(int value) {
        // episodeID follows the movieID and seriesID pattern; no null handling is needed for a
        // primitive int.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.episodeIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.episodeIDColKey, value);
    }

    @Override
    public byte[] realmGet$notificationImage() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns whatever getBinaryByteArray yields for the column; since the schema marks this
        // property not required, null is a possible result.
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.notificationImageColKey);
    }

    @Override
    public void realmSet$notificationImage(byte[] value) {
        // Nullable binary: null clears the column with setNull instead of throwing, both during
        // construction through the table and afterwards through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The setNull call takes the object key and the same trailing true as the other
                // construction-time writes, then returns so no byte array is written.
                row.getTable().setNull(columnInfo.notificationImageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.notificationImageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction null is written as setNull on the row, so a previously stored
            // image is removed rather than kept.
            proxyState.getRow$realm().setNull(columnInfo.notificationImageColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.notificationImageColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationAction() {
        proxyState.getRealm$realm().checkIfValid();
        // notificationAction is required in the schema, so this getter serves a column that the
        // setters never leave null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationActionColKey);
    }

    @Override
    public void realmSet$notificationAction(String value) {
        // Required string again: null throws in both branches, except during construction when
        // defaults are refused and the call returns first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationAction' to null.");
            }
            row.getTable().setString(columnInfo.notificationActionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notificationAction' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.notificationActionColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationURL() {
        proxyState.getRealm$realm().checkIfValid();
        // notificationURL is not required, so null is a valid result here and toString prints it
        // as the word null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationURLColKey);
    }

    @Override
    public void realmSet$notificationURL(String value) {
        // Nullable string: null becomes setNull rather than an exception, during and after
        // construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationURLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationURLColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Writing null clears any earlier URL; the return skips the setString below.
            proxyState.getRow$realm().setNull(columnInfo.notificationURLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationURLColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$notificationPopupContent() {
        proxyState.getRealm$realm().checkIfValid();
        // notificationPopupContent is optional, so callers must handle a null result.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationPopupContentColKey);
    }

    @Override
    public void realmSet$notificationPopupContent(String value) {
        // Same nullable handling as notificationURL: null clears the column, any other value is
        // written as a string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationPopupContentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationPopupContentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction null maps to setNull on the bound row and returns before the string
        // write.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationPopupContentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationPopupContentColKey, value);
    }

    /**
     * Declares the twelve properties in the same order as the column info. notificationID is the
     * only primary key, none is indexed, and notificationImage, notificationURL and
     * notificationPopupContent are the only ones not required, matching the setters that accept
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags per property: primary key, indexed, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AppNotification", false, 12, 0);
        builder.addPersistedProperty("", "notificationID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "notificationDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notificationType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "notificationTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "notificationContent", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "movieID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seriesID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "episodeID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notificationImage", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("", "notificationAction", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "notificationURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationPopupContent", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialization, so callers share one schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema by name lookup; the schema must already
     * contain the AppNotification class with these twelve properties.
     */
    public static AppNotificationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppNotificationColumnInfo(schemaInfo);
    }

    /**
     * The model name used here, in ClassNameHelper and in the schema lookups; all of them must
     * stay the same string.
     */
    public static String getSimpleClassName() {
        return "AppNotification";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppNotification";
    }

    /**
     * With update set, looks for a row whose notificationID equals the JSON value and wraps it in
     * a proxy; otherwise, or when no row matches, creates a new object with that key. Only fields
     * present in the JSON are written. Example: {"notificationID":5,"movieID":7} with update true
     * and row 5 stored changes only movieID of that row.
     */
    @SuppressWarnings("cast")
    public static AppNotification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pridetro_entities_AppNotificationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AppNotification.class);
            // The primary-key column is found through the realm's schema rather than a passed-in
            // column info, since this method receives none.
            long pkColumnKey = ((AppNotificationColumnInfo) realm.getSchema().getColumnInfo(AppNotification.class)).notificationIDColKey;
            // Stays NO_MATCH when the key is JSON null, which sends control to the creation branch
            // below.
            long rowKey = Table.NO_MATCH;
            if (!json.isNull("notificationID")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("notificationID"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only around the constructor so realm$injectObjectContext
                    // binds the found row; the finally block clears it even if construction
                    // throws, so the thread context does not keep this row.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(AppNotification.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_AppNotificationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new object needs the key field in the JSON: a missing field throws, while an
            // explicit null is passed on as null to createObjectInternal.
            if (json.has("notificationID")) {
                if (json.isNull("notificationID")) {
                    obj = (io.realm.com_pridetro_entities_AppNotificationRealmProxy) realm.createObjectInternal(AppNotification.class, null, true, excludeFields);
                } else {
                    // The key is read with getInt here while the lookup above used getLong; the
                    // int value becomes the new row's key.
                    obj = (io.realm.com_pridetro_entities_AppNotificationRealmProxy) realm.createObjectInternal(AppNotification.class, json.getInt("notificationID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'notificationID'.");
            }
        }
        // Non-nullable numeric fields throw on an explicit JSON null before any setter runs.
        // String fields instead pass null to the setter, which throws for the required ones and
        // clears the column for notificationURL and notificationPopupContent.
        if (json.has("notificationDate")) {
            if (json.isNull("notificationDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationDate' to null.");
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationDate((long) json.getLong("notificationDate"));
            }
        }
        // Passing null on to the setter means the IllegalArgumentException for this required field
        // comes from realmSet$notificationType.
        if (json.has("notificationType")) {
            if (json.isNull("notificationType")) {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationType(null);
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationType((java.lang.String) json.getString("notificationType"));
            }
        }
        if (json.has("notificationTitle")) {
            if (json.isNull("notificationTitle")) {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationTitle(null);
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationTitle((java.lang.String) json.getString("notificationTitle"));
            }
        }
        if (json.has("notificationContent")) {
            if (json.isNull("notificationContent")) {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationContent(null);
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationContent((java.lang.String) json.getString("notificationContent"));
            }
        }
        // Integer fields are read with getInt and written through the proxy setter, so a JSON
        // value outside the int range is handled by JSONObject before it reaches the row.
        if (json.has("movieID")) {
            if (json.isNull("movieID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$movieID((int) json.getInt("movieID"));
            }
        }
        if (json.has("seriesID")) {
            if (json.isNull("seriesID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$seriesID((int) json.getInt("seriesID"));
            }
        }
        if (json.has("episodeID")) {
            if (json.isNull("episodeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeID' to null.");
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$episodeID((int) json.getInt("episodeID"));
            }
        }
        // The image arrives as a JSON string and becomes bytes through JsonUtils.stringToBytes; a
        // JSON null clears the column.
        if (json.has("notificationImage")) {
            if (json.isNull("notificationImage")) {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationImage(null);
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationImage((byte[]) JsonUtils.stringToBytes(json.getString("notificationImage")));
            }
        }
        if (json.has("notificationAction")) {
            if (json.isNull("notificationAction")) {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationAction(null);
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationAction((java.lang.String) json.getString("notificationAction"));
            }
        }
        if (json.has("notificationURL")) {
            if (json.isNull("notificationURL")) {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationURL(null);
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationURL((java.lang.String) json.getString("notificationURL"));
            }
        }
        if (json.has("notificationPopupContent")) {
            if (json.isNull("notificationPopupContent")) {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationPopupContent(null);
            } else {
                ((com_pridetro_entities_AppNotificationRealmProxyInterface) obj).realmSet$notificationPopupContent((java.lang.String) json.getString("notificationPopupContent"));
            }
        }
        // The returned proxy is managed and bound to the found or created row, so later setter
        // calls write to the database.
        return obj;
    }

    /**
     * Reads into a plain unmanaged AppNotification, so the setters called here are the model's own
     * and touch no row; only at the end is the object handed to copyToRealmOrUpdate. A missing
     * primary key is found only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static AppNotification createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final AppNotification obj = new AppNotification();
        // The cast works because the model class implements the proxy interface, giving access to
        // its realmSet$ methods.
        com_pridetro_entities_AppNotificationRealmProxyInterface objProxy = (com_pridetro_entities_AppNotificationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("notificationID")) {
                // skipValue consumes the null before the exception is thrown, so the reader is
                // positioned after this value when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationID' to null.");
                } else {
                    // On the unmanaged model this sets the key freely, unlike the proxy setter,
                    // which rejects any change after construction.
                    objProxy.realmSet$notificationID((int) reader.nextInt());
                    // Records that the key appeared; the check runs after endObject.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("notificationDate")) {
                // Numeric fields reject JSON null with an exception, while string fields below
                // accept it and pass null to the model's setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationDate' to null.");
                } else {
                    objProxy.realmSet$notificationDate((long) reader.nextLong());
                }
            } else if (name.equals("notificationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    // Null is stored on the unmanaged object; the required-field check for
                    // notificationType happens later, when the object is copied into the realm.
                    objProxy.realmSet$notificationType(null);
                }
            } else if (name.equals("notificationTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationTitle((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationTitle(null);
                }
            } else if (name.equals("notificationContent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationContent((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationContent(null);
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
            } else if (name.equals("episodeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeID' to null.");
                } else {
                    objProxy.realmSet$episodeID((int) reader.nextInt());
                }
            } else if (name.equals("notificationImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The string is turned into bytes with JsonUtils.stringToBytes before being
                    // stored on the unmanaged object.
                    objProxy.realmSet$notificationImage((byte[]) JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationImage(null);
                }
            } else if (name.equals("notificationAction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationAction((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationAction(null);
                }
            } else if (name.equals("notificationURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationURL((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationURL(null);
                }
            } else if (name.equals("notificationPopupContent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationPopupContent((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationPopupContent(null);
                }
            } else {
                // Unknown names are skipped, so extra JSON fields are ignored instead of failing
                // the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: a stream holding only {"movieID":3} is read completely, then fails here because
        // no notificationID was seen.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'notificationID'.");
        }
        // A row already holding the same notificationID is updated instead of a second one being
        // created.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread context, constructing and
     * clearing, the same order used elsewhere in this class.
     */
    static com_pridetro_entities_AppNotificationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AppNotification.class), false, Collections.<String> emptyList());
        io.realm.com_pridetro_entities_AppNotificationRealmProxy obj = new io.realm.com_pridetro_entities_AppNotificationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a realm with the same path; a proxy
     * from another thread is rejected, and a frozen proxy skips these checks and is copied. The
     * cache maps each source to its managed result, so one source is imported once per call.
     */
    public static AppNotification copyOrUpdate(Realm realm, AppNotificationColumnInfo columnInfo, AppNotification object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other " +
                        "threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in this operation returns its cached managed object
        // without another lookup.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppNotification) cachedRealmObject;
        }

        AppNotification realmObject = null;
        // canUpdate becomes false when no row carries the key, so update true with a new key still
        // creates the object through copy, which receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AppNotification.class);
            long pkColumnKey = columnInfo.notificationIDColKey;
            // Looks the key up in the passed-in column info's key column; the key comes from the
            // source object's getter.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_AppNotificationRealmProxy();
                    // Cached before update runs, so the source maps to this proxy even if it is
                    // reached again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with notificationID 42 already stored goes to update and overwrites
        // every column of that row; with no row 42, copy inserts a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all twelve values in an OsObjectBuilder and creates the row in one step, then wraps
     * it with newProxyInstance. A cached entry for newObject returns early, so repeated references
     * to one source yield one row.
     */
    public static AppNotification copy(Realm realm, AppNotificationColumnInfo columnInfo, AppNotification newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppNotification) cachedRealmObject;
        }

        com_pridetro_entities_AppNotificationRealmProxyInterface realmObjectSource = (com_pridetro_entities_AppNotificationRealmProxyInterface) newObject;

        Table table = realm.getTable(AppNotification.class);
        // The import flags go to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.notificationIDColKey, realmObjectSource.realmGet$notificationID());
        builder.addInteger(columnInfo.notificationDateColKey, realmObjectSource.realmGet$notificationDate());
        builder.addString(columnInfo.notificationTypeColKey, realmObjectSource.realmGet$notificationType());
        builder.addString(columnInfo.notificationTitleColKey, realmObjectSource.realmGet$notificationTitle());
        builder.addString(columnInfo.notificationContentColKey, realmObjectSource.realmGet$notificationContent());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addByteArray(columnInfo.notificationImageColKey, realmObjectSource.realmGet$notificationImage());
        builder.addString(columnInfo.notificationActionColKey, realmObjectSource.realmGet$notificationAction());
        builder.addString(columnInfo.notificationURLColKey, realmObjectSource.realmGet$notificationURL());
        builder.addString(columnInfo.notificationPopupContentColKey, realmObjectSource.realmGet$notificationPopupContent());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.com_pridetro_entities_AppNotificationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The new proxy is cached under the source so later references in the same operation reuse
        // it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls and returns its row key without creating a
     * proxy. An object already managed by a realm at the same path returns its own key. A key that
     * already exists throws through throwDuplicatePrimaryKeyException, so this method only ever
     * adds rows.
     */
    public static long insert(Realm realm, AppNotification object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppNotification.class);
        // The native pointer lets the column writes below go straight to the table through the
        // static native setters.
        long tableNativePtr = table.getNativePtr();
        AppNotificationColumnInfo columnInfo = (AppNotificationColumnInfo) realm.getSchema().getColumnInfo(AppNotification.class);
        long pkColumnKey = columnInfo.notificationIDColKey;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
        }
        // With no match a row is created holding only the key; the other columns are filled after
        // the cache entry below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the columns are filled, mapping the source object to its new row key.
        cache.put(object, rowKey);
        // The trailing false is passed on every native write in this method, unlike the true used
        // by the setters during construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationDateColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationDate(), false);
        String realmGet$notificationType = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationType();
        // Null strings and a null image are skipped rather than written, so those columns keep
        // whatever the newly created row holds.
        if (realmGet$notificationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTypeColKey, rowKey, realmGet$notificationType, false);
        }
        String realmGet$notificationTitle = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationTitle();
        if (realmGet$notificationTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, rowKey, realmGet$notificationTitle, false);
        }
        String realmGet$notificationContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationContent();
        if (realmGet$notificationContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationContentColKey, rowKey, realmGet$notificationContent, false);
        }
        // Integer fields have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$episodeID(), false);
        byte[] realmGet$notificationImage = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationImage();
        if (realmGet$notificationImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.notificationImageColKey, rowKey, realmGet$notificationImage, false);
        }
        String realmGet$notificationAction = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationAction();
        if (realmGet$notificationAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationActionColKey, rowKey, realmGet$notificationAction, false);
        }
        String realmGet$notificationURL = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationURL();
        if (realmGet$notificationURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationURLColKey, rowKey, realmGet$notificationURL, false);
        }
        String realmGet$notificationPopupContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationPopupContent();
        if (realmGet$notificationPopupContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationPopupContentColKey, rowKey, realmGet$notificationPopupContent, false);
        }
        return rowKey;
    }

    /**
     * Same per-object steps as the single insert, with table, pointer and column info looked up
     * once. Objects already in the cache are skipped, and proxies of a realm at the same path are
     * cached with their own key without writing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppNotification.class);
        long tableNativePtr = table.getNativePtr();
        AppNotificationColumnInfo columnInfo = (AppNotificationColumnInfo) realm.getSchema().getColumnInfo(AppNotification.class);
        long pkColumnKey = columnInfo.notificationIDColKey;
        AppNotification object = null;
        while (objects.hasNext()) {
            object = (AppNotification) objects.next();
            // Skipping cached objects means an object listed twice is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
            } else {
                // A duplicate key throws in the middle of the loop, after earlier objects in the
                // iterator were already written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationDateColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationDate(), false);
            String realmGet$notificationType = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationType();
            if (realmGet$notificationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTypeColKey, rowKey, realmGet$notificationType, false);
            }
            String realmGet$notificationTitle = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationTitle();
            if (realmGet$notificationTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, rowKey, realmGet$notificationTitle, false);
            }
            String realmGet$notificationContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationContent();
            if (realmGet$notificationContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationContentColKey, rowKey, realmGet$notificationContent, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$movieID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$seriesID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$episodeID(), false);
            byte[] realmGet$notificationImage = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationImage();
            if (realmGet$notificationImage != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.notificationImageColKey, rowKey, realmGet$notificationImage, false);
            }
            String realmGet$notificationAction = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationAction();
            if (realmGet$notificationAction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationActionColKey, rowKey, realmGet$notificationAction, false);
            }
            String realmGet$notificationURL = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationURL();
            if (realmGet$notificationURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationURLColKey, rowKey, realmGet$notificationURL, false);
            }
            String realmGet$notificationPopupContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationPopupContent();
            if (realmGet$notificationPopupContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationPopupContentColKey, rowKey, realmGet$notificationPopupContent, false);
            }
        }
    }

    /**
     * Unlike insert, a matching key reuses the existing row instead of throwing, and every column
     * is written, with null values stored as nulls rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, AppNotification object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppNotification.class);
        long tableNativePtr = table.getNativePtr();
        AppNotificationColumnInfo columnInfo = (AppNotificationColumnInfo) realm.getSchema().getColumnInfo(AppNotification.class);
        long pkColumnKey = columnInfo.notificationIDColKey;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
        }
        // Example: calling this twice with the same notificationID creates the row the first time
        // and overwrites that same row the second time.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
        }
        // The row key is cached before the columns are written, as in insert.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationDateColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationDate(), false);
        String realmGet$notificationType = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationType();
        // Every column is set explicitly, so a field that is null on the object clears what an
        // earlier write stored there.
        if (realmGet$notificationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTypeColKey, rowKey, realmGet$notificationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationTypeColKey, rowKey, false);
        }
        String realmGet$notificationTitle = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationTitle();
        if (realmGet$notificationTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, rowKey, realmGet$notificationTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationTitleColKey, rowKey, false);
        }
        String realmGet$notificationContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationContent();
        if (realmGet$notificationContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationContentColKey, rowKey, realmGet$notificationContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationContentColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$movieID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$episodeID(), false);
        byte[] realmGet$notificationImage = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationImage();
        if (realmGet$notificationImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.notificationImageColKey, rowKey, realmGet$notificationImage, false);
        } else {
            // A null image clears the stored bytes instead of leaving the old ones.
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationImageColKey, rowKey, false);
        }
        String realmGet$notificationAction = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationAction();
        if (realmGet$notificationAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationActionColKey, rowKey, realmGet$notificationAction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationActionColKey, rowKey, false);
        }
        String realmGet$notificationURL = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationURL();
        if (realmGet$notificationURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationURLColKey, rowKey, realmGet$notificationURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationURLColKey, rowKey, false);
        }
        String realmGet$notificationPopupContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationPopupContent();
        if (realmGet$notificationPopupContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationPopupContentColKey, rowKey, realmGet$notificationPopupContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationPopupContentColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate: table, pointer and column info are looked up once, cached
     * objects are skipped, and each remaining object creates or overwrites its row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppNotification.class);
        long tableNativePtr = table.getNativePtr();
        AppNotificationColumnInfo columnInfo = (AppNotificationColumnInfo) realm.getSchema().getColumnInfo(AppNotification.class);
        long pkColumnKey = columnInfo.notificationIDColKey;
        AppNotification object = null;
        while (objects.hasNext()) {
            object = (AppNotification) objects.next();
            // Objects already in the cache, including ones handled earlier in this same loop, are
            // not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
            }
            // No duplicate check here: an existing row with the key is reused and overwritten
            // below.
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationID());
            }
            cache.put(object, rowKey);
            // From here the steps match the single insertOrUpdate, including null writes for
            // absent values.
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationDateColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationDate(), false);
            String realmGet$notificationType = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationType();
            if (realmGet$notificationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTypeColKey, rowKey, realmGet$notificationType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationTypeColKey, rowKey, false);
            }
            String realmGet$notificationTitle = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationTitle();
            if (realmGet$notificationTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationTitleColKey, rowKey, realmGet$notificationTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationTitleColKey, rowKey, false);
            }
            String realmGet$notificationContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationContent();
            if (realmGet$notificationContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationContentColKey, rowKey, realmGet$notificationContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationContentColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.movieIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$movieID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$seriesID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeIDColKey, rowKey, ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$episodeID(), false);
            byte[] realmGet$notificationImage = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationImage();
            if (realmGet$notificationImage != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.notificationImageColKey, rowKey, realmGet$notificationImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationImageColKey, rowKey, false);
            }
            String realmGet$notificationAction = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationAction();
            if (realmGet$notificationAction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationActionColKey, rowKey, realmGet$notificationAction, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationActionColKey, rowKey, false);
            }
            String realmGet$notificationURL = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationURL();
            if (realmGet$notificationURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationURLColKey, rowKey, realmGet$notificationURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationURLColKey, rowKey, false);
            }
            String realmGet$notificationPopupContent = ((com_pridetro_entities_AppNotificationRealmProxyInterface) object).realmGet$notificationPopupContent();
            if (realmGet$notificationPopupContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationPopupContentColKey, rowKey, realmGet$notificationPopupContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationPopupContentColKey, rowKey, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache holds, per source, the copy and the
     * shallowest depth it was filled at: a later visit at equal or greater depth returns the
     * cached copy, a shallower one refills it and lowers minDepth.
     */
    public static AppNotification createDetachedCopy(AppNotification realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppNotification unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppNotification();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a first visit at depth 2 stores minDepth 2; a visit at depth 3 returns the
            // cached copy, and a visit at depth 1 refills it and sets minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppNotification) cachedObject.object;
            }
            unmanagedObject = (AppNotification) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_AppNotificationRealmProxyInterface unmanagedCopy = (com_pridetro_entities_AppNotificationRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_AppNotificationRealmProxyInterface realmSource = (com_pridetro_entities_AppNotificationRealmProxyInterface) realmObject;
        // The copy is a plain model object whose setters are its own, so the primary key can be
        // set here although the proxy setter throws.
        unmanagedCopy.realmSet$notificationID(realmSource.realmGet$notificationID());
        unmanagedCopy.realmSet$notificationDate(realmSource.realmGet$notificationDate());
        unmanagedCopy.realmSet$notificationType(realmSource.realmGet$notificationType());
        unmanagedCopy.realmSet$notificationTitle(realmSource.realmGet$notificationTitle());
        unmanagedCopy.realmSet$notificationContent(realmSource.realmGet$notificationContent());
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$episodeID(realmSource.realmGet$episodeID());
        // The byte array reference from the getter is stored as returned.
        unmanagedCopy.realmSet$notificationImage(realmSource.realmGet$notificationImage());
        unmanagedCopy.realmSet$notificationAction(realmSource.realmGet$notificationAction());
        unmanagedCopy.realmSet$notificationURL(realmSource.realmGet$notificationURL());
        unmanagedCopy.realmSet$notificationPopupContent(realmSource.realmGet$notificationPopupContent());

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row from newObject through
     * updateExistingTopLevelObject, including the primary key, which holds the same value because
     * the row was found by it. Returns the target proxy, whose row now holds the new values.
     */
    static AppNotification update(Realm realm, AppNotificationColumnInfo columnInfo, AppNotification realmObject, AppNotification newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_AppNotificationRealmProxyInterface realmObjectTarget = (com_pridetro_entities_AppNotificationRealmProxyInterface) realmObject;
        com_pridetro_entities_AppNotificationRealmProxyInterface realmObjectSource = (com_pridetro_entities_AppNotificationRealmProxyInterface) newObject;
        Table table = realm.getTable(AppNotification.class);
        // The flags passed in reach the builder, so update honours the same import options as
        // copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.notificationIDColKey, realmObjectSource.realmGet$notificationID());
        builder.addInteger(columnInfo.notificationDateColKey, realmObjectSource.realmGet$notificationDate());
        builder.addString(columnInfo.notificationTypeColKey, realmObjectSource.realmGet$notificationType());
        builder.addString(columnInfo.notificationTitleColKey, realmObjectSource.realmGet$notificationTitle());
        builder.addString(columnInfo.notificationContentColKey, realmObjectSource.realmGet$notificationContent());
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addByteArray(columnInfo.notificationImageColKey, realmObjectSource.realmGet$notificationImage());
        builder.addString(columnInfo.notificationActionColKey, realmObjectSource.realmGet$notificationAction());
        builder.addString(columnInfo.notificationURLColKey, realmObjectSource.realmGet$notificationURL());
        builder.addString(columnInfo.notificationPopupContentColKey, realmObjectSource.realmGet$notificationPopupContent());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid prints this text instead of reading columns, which would
        // fail the realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppNotification = proxy[");
        stringBuilder.append("{notificationID:");
        stringBuilder.append(realmGet$notificationID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationDate:");
        stringBuilder.append(realmGet$notificationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationType:");
        stringBuilder.append(realmGet$notificationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationTitle:");
        stringBuilder.append(realmGet$notificationTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationContent:");
        stringBuilder.append(realmGet$notificationContent());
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
        stringBuilder.append("{notificationImage:");
        // The image is shown only by length: a three-byte array prints as binary(3), and null
        // prints as null.
        stringBuilder.append(realmGet$notificationImage() == null ? "null" : "binary(" + realmGet$notificationImage().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationAction:");
        stringBuilder.append(realmGet$notificationAction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationURL:");
        // Nullable strings print the word null when absent; the required strings above are
        // appended as read.
        stringBuilder.append(realmGet$notificationURL() != null ? realmGet$notificationURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationPopupContent:");
        stringBuilder.append(realmGet$notificationPopupContent() != null ? realmGet$notificationPopupContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers, such as copyOrUpdate and insert, reach this proxy's realm and
        // row through the RealmObjectProxy interface.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same realm path, table name and object key that equals compares, so proxies
        // that are equal also hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 contributes 5 because 5 >>> 32 is 0, while key
        // 4294967297 gives 4294967297 ^ 1, which is 4294967296 and casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits; after that only proxies of exactly this class can be equal, so
        // a plain AppNotification never equals a proxy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_AppNotificationRealmProxy aAppNotification = (com_pridetro_entities_AppNotificationRealmProxy)o;

        // Compares the bound rows, not field values: two proxies with identical data on different
        // rows are unequal.
        final BaseRealm otherRealm = aAppNotification.proxyState.getRealm$realm();
        final BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are unequal, since frozen state must
        // match.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check also separates two frozen snapshots of one row taken at different
        // versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppNotification.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last step: with path, state, version and table matching, only the object key decides.
        if (proxyState.getRow$realm().getObjectKey() != aAppNotification.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
