/*
 * Maps the AppConfiguration model onto one Realm table row. A proxy subclass routes every
 * realmGet$/realmSet$ accessor to the row held in its ProxyState, and static helpers build the
 * expected schema, resolve column keys, import from JSON, copy objects into a Realm, bulk-insert
 * them and produce detached copies. Column keys live in AppConfigurationColumnInfo, which is read
 * from the live schema and handed to each proxy through the thread-local BaseRealm.objectContext.
 * newProxyInstance sets that context, calls the constructor and clears it;
 * realm$injectObjectContext reads it to build the ProxyState, so a proxy only works after that
 * sequence has run. The three string lists are cached per proxy, the nine string columns accept
 * null, and the four integer columns and one double column do not.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.AppConfiguration;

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
 * Subclass of AppConfiguration whose accessors read and write the row referenced by proxyState
 * instead of Java fields. Its constructor is package-private and needs the object context
 * prepared, so instances are obtained through newProxyInstance.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_AppConfigurationRealmProxy extends AppConfiguration
    implements RealmObjectProxy, com_pridetro_entities_AppConfigurationRealmProxyInterface {

    /**
     * Caches one column key per persisted property so accessors don't have to look columns up by
     * name on every call. The keys are only meaningful for the schema they were read from, which
     * is why a fresh instance is built per schema and copied rather than shared across schemas.
     */
    static final class AppConfigurationColumnInfo extends ColumnInfo {
        /**
         * Keys for the three string-list columns; the remaining fields hold keys for the nine
         * string columns and the five numeric columns, in the same order the schema declares them.
         */
        long movieServersColKey;
        long tvServersColKey;
        long musicServersColKey;
        long MUSIC_INFO_URLColKey;
        long TELEGRAM_URLColKey;
        long APP_DOWNLOAD_URLColKey;
        long BANNER_AD_URLColKey;
        long INTERSTITIAL_AD_URLColKey;
        long FLOATING_AD_URLColKey;
        long VAST_AD_URLColKey;
        long SHARE_URLColKey;
        long HELP_URLColKey;
        long SIMILAR_VIDEOS_LIMITColKey;
        long SHUFFLE_PARTITION_SIZEColKey;
        long INTERSTITIAL_AD_PROBABILITYColKey;
        long MAX_MOVIESColKey;
        long MAX_SERIESColKey;

        /**
         * Resolves every column key by name from the live schema; this runs once per schema, and
         * the accessors then use the stored keys directly.
         */
        AppConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class matches the 17 columns registered below (3
            // lists, 9 strings, 4 integers, 1 double).
            super(17);
            // The class name looked up here has to match the name used in
            // createExpectedObjectSchemaInfo and INTERNAL_CLASS_NAME, otherwise the schema lookup
            // would not find this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppConfiguration");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // identical for every property here, and returns the column key that is stored in the
            // matching field.
            this.movieServersColKey = this.addColumnDetails("movieServers", "movieServers", objectSchemaInfo);
            this.tvServersColKey = this.addColumnDetails("tvServers", "tvServers", objectSchemaInfo);
            this.musicServersColKey = this.addColumnDetails("musicServers", "musicServers", objectSchemaInfo);
            this.MUSIC_INFO_URLColKey = this.addColumnDetails("MUSIC_INFO_URL", "MUSIC_INFO_URL", objectSchemaInfo);
            this.TELEGRAM_URLColKey = this.addColumnDetails("TELEGRAM_URL", "TELEGRAM_URL", objectSchemaInfo);
            this.APP_DOWNLOAD_URLColKey = this.addColumnDetails("APP_DOWNLOAD_URL", "APP_DOWNLOAD_URL", objectSchemaInfo);
            this.BANNER_AD_URLColKey = this.addColumnDetails("BANNER_AD_URL", "BANNER_AD_URL", objectSchemaInfo);
            this.INTERSTITIAL_AD_URLColKey = this.addColumnDetails("INTERSTITIAL_AD_URL", "INTERSTITIAL_AD_URL", objectSchemaInfo);
            this.FLOATING_AD_URLColKey = this.addColumnDetails("FLOATING_AD_URL", "FLOATING_AD_URL", objectSchemaInfo);
            this.VAST_AD_URLColKey = this.addColumnDetails("VAST_AD_URL", "VAST_AD_URL", objectSchemaInfo);
            this.SHARE_URLColKey = this.addColumnDetails("SHARE_URL", "SHARE_URL", objectSchemaInfo);
            this.HELP_URLColKey = this.addColumnDetails("HELP_URL", "HELP_URL", objectSchemaInfo);
            this.SIMILAR_VIDEOS_LIMITColKey = this.addColumnDetails("SIMILAR_VIDEOS_LIMIT", "SIMILAR_VIDEOS_LIMIT", objectSchemaInfo);
            this.SHUFFLE_PARTITION_SIZEColKey = this.addColumnDetails("SHUFFLE_PARTITION_SIZE", "SHUFFLE_PARTITION_SIZE", objectSchemaInfo);
            this.INTERSTITIAL_AD_PROBABILITYColKey = this.addColumnDetails("INTERSTITIAL_AD_PROBABILITY", "INTERSTITIAL_AD_PROBABILITY", objectSchemaInfo);
            this.MAX_MOVIESColKey = this.addColumnDetails("MAX_MOVIES", "MAX_MOVIES", objectSchemaInfo);
            this.MAX_SERIESColKey = this.addColumnDetails("MAX_SERIES", "MAX_SERIES", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean) to produce a mutable or immutable snapshot of an
         * existing set of keys.
         */
        AppConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base class only knows its own bookkeeping, not the 17 key fields declared here,
            // so they are copied explicitly; without this call every key in the new instance would
            // stay at 0.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppConfigurationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppConfigurationColumnInfo src = (AppConfigurationColumnInfo) rawSrc;
            final AppConfigurationColumnInfo dst = (AppConfigurationColumnInfo) rawDst;
            dst.movieServersColKey = src.movieServersColKey;
            dst.tvServersColKey = src.tvServersColKey;
            dst.musicServersColKey = src.musicServersColKey;
            dst.MUSIC_INFO_URLColKey = src.MUSIC_INFO_URLColKey;
            dst.TELEGRAM_URLColKey = src.TELEGRAM_URLColKey;
            dst.APP_DOWNLOAD_URLColKey = src.APP_DOWNLOAD_URLColKey;
            dst.BANNER_AD_URLColKey = src.BANNER_AD_URLColKey;
            dst.INTERSTITIAL_AD_URLColKey = src.INTERSTITIAL_AD_URLColKey;
            dst.FLOATING_AD_URLColKey = src.FLOATING_AD_URLColKey;
            dst.VAST_AD_URLColKey = src.VAST_AD_URLColKey;
            dst.SHARE_URLColKey = src.SHARE_URLColKey;
            dst.HELP_URLColKey = src.HELP_URLColKey;
            dst.SIMILAR_VIDEOS_LIMITColKey = src.SIMILAR_VIDEOS_LIMITColKey;
            dst.SHUFFLE_PARTITION_SIZEColKey = src.SHUFFLE_PARTITION_SIZEColKey;
            dst.INTERSTITIAL_AD_PROBABILITYColKey = src.INTERSTITIAL_AD_PROBABILITYColKey;
            dst.MAX_MOVIESColKey = src.MAX_MOVIESColKey;
            dst.MAX_SERIESColKey = src.MAX_SERIESColKey;
        }
    }

    /**
     * Passed as the first name argument to every schema-builder call in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor dereferences it together with
     * proxyState, so both stay null until the context has been injected.
     */
    private AppConfigurationColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * proxy; it is the shared state every accessor consults.
     */
    private ProxyState<AppConfiguration> proxyState;
    /**
     * Lazily created wrappers for the three list columns, filled on the first getter call and then
     * reused; the list setters write to the column directly and leave these caches in place.
     */
    private RealmList<String> movieServersRealmList;
    private RealmList<String> tvServersRealmList;
    private RealmList<String> musicServersRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run by the
     * time it executes or this throws NullPointerException. Marking construction finished switches
     * every setter from the construction path to the normal path.
     */
    com_pridetro_entities_AppConfigurationRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into a new ProxyState. The context has to be set by the caller
     * beforehand, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls no-ops, so the state injected first is the one that stays for the
        // life of the proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, which is why newProxyInstance sets and clears it on the same
        // thread around the constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, every setter ignores values assigned while the object is still under
        // construction; newProxyInstance passes false, createOrUpdateUsingJsonObject passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names listed here are skipped by the list setters during construction so the
        // caller can fill those lists itself afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live RealmList backed by the movieServers column; the first call wraps the native
     * list and caches it, and later calls return that same wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$movieServers() {
        // checkIfValid throws when the Realm is closed or used from a thread other than its own,
        // so each getter and setter fails early instead of touching a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (movieServersRealmList != null) {
            return movieServersRealmList;
        } else {
            // Fetches the native list for the column, typed as a string list to match the schema;
            // a wrong column key or type here would fail inside the native layer.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.movieServersColKey, RealmFieldType.STRING_LIST);
            movieServersRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return movieServersRealmList;
        }
    }

    /**
     * Replaces the stored movieServers list with the given elements. Passing null leaves the
     * column empty rather than null, and a null element throws IllegalArgumentException.
     */
    public void realmSet$movieServers(RealmList<String> value) {
        // While under construction the write is dropped if defaults are not accepted or if the
        // caller excluded this field, so the constructor's own list never overwrites data the
        // caller is about to supply.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("movieServers")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.movieServersColKey, RealmFieldType.STRING_LIST);
        // The column is cleared before the null check, so setting null empties the list, e.g. a
        // stored list of 3 entries becomes size 0.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Elements are appended one by one; if the third of four elements is null, the first two
        // have already been written when the exception is thrown.
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                throw new IllegalArgumentException("Storing 'null' into movieServers' is not allowed by the schema.");
            }
            osList.addString((String) linkedObject);
        }
    }

    /**
     * Same lazy caching as realmGet$movieServers, applied to the tvServers column and its own
     * cache field.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$tvServers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tvServersRealmList != null) {
            return tvServersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tvServersColKey, RealmFieldType.STRING_LIST);
            tvServersRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return tvServersRealmList;
        }
    }

    /**
     * Same clear-then-append rules as realmSet$movieServers for the tvServers column: null empties
     * it and a null element throws.
     */
    public void realmSet$tvServers(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("tvServers")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tvServersColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                throw new IllegalArgumentException("Storing 'null' into tvServers' is not allowed by the schema.");
            }
            osList.addString((String) linkedObject);
        }
    }

    /**
     * Same lazy caching as the other list getters, using musicServersRealmList and the
     * musicServers column key.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$musicServers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (musicServersRealmList != null) {
            return musicServersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.musicServersColKey, RealmFieldType.STRING_LIST);
            musicServersRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return musicServersRealmList;
        }
    }

    /**
     * Writes the musicServers column with the same exclude-field check during construction and the
     * same null rules once construction has finished.
     */
    public void realmSet$musicServers(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("musicServers")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.musicServersColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object linkedObject : value) {
            if (linkedObject == null) {
                throw new IllegalArgumentException("Storing 'null' into musicServers' is not allowed by the schema.");
            }
            osList.addString((String) linkedObject);
        }
    }

    /**
     * Reads the nullable string column directly from the row; null means the column holds no
     * value.
     */
    public String realmGet$MUSIC_INFO_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MUSIC_INFO_URLColKey);
    }

    /**
     * Has two paths: during construction it writes through the Table with the row's object key and
     * a trailing true flag marking the write as a default value, otherwise it writes through the
     * Row after checking validity.
     */
    public void realmSet$MUSIC_INFO_URL(String value) {
        // During construction, values assigned by the model's constructor are either written as
        // defaults or, when defaults are not accepted, discarded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken once and used for both the null and non-null cases so a single
            // object key is written.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a real null because the schema declares this column as not
                // required.
                row.getTable().setNull(columnInfo.MUSIC_INFO_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MUSIC_INFO_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        // The validity check happens only on the normal path; the construction path above returns
        // before reaching it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MUSIC_INFO_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MUSIC_INFO_URLColKey, value);
    }

    /**
     * Reads the TELEGRAM_URL string column; returns null when nothing has been stored.
     */
    public String realmGet$TELEGRAM_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TELEGRAM_URLColKey);
    }

    /**
     * Same two-path write as realmSet$MUSIC_INFO_URL for the TELEGRAM_URL column, including
     * storing null directly.
     */
    public void realmSet$TELEGRAM_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TELEGRAM_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TELEGRAM_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TELEGRAM_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TELEGRAM_URLColKey, value);
    }

    /**
     * Nullable string getter for the APP_DOWNLOAD_URL column.
     */
    public String realmGet$APP_DOWNLOAD_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.APP_DOWNLOAD_URLColKey);
    }

    /**
     * Writes the APP_DOWNLOAD_URL column as a default during construction or as a normal write
     * afterwards; null is stored as null.
     */
    public void realmSet$APP_DOWNLOAD_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.APP_DOWNLOAD_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.APP_DOWNLOAD_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.APP_DOWNLOAD_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.APP_DOWNLOAD_URLColKey, value);
    }

    /**
     * Nullable string getter for the BANNER_AD_URL column.
     */
    public String realmGet$BANNER_AD_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BANNER_AD_URLColKey);
    }

    /**
     * Same construction check and null handling as the other string setters, keyed by
     * BANNER_AD_URLColKey.
     */
    public void realmSet$BANNER_AD_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BANNER_AD_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BANNER_AD_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BANNER_AD_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BANNER_AD_URLColKey, value);
    }

    /**
     * Nullable string getter for the INTERSTITIAL_AD_URL column.
     */
    public String realmGet$INTERSTITIAL_AD_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.INTERSTITIAL_AD_URLColKey);
    }

    /**
     * Writes INTERSTITIAL_AD_URL; with defaults rejected during construction, a constructor
     * assignment leaves the stored value untouched.
     */
    public void realmSet$INTERSTITIAL_AD_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.INTERSTITIAL_AD_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.INTERSTITIAL_AD_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.INTERSTITIAL_AD_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.INTERSTITIAL_AD_URLColKey, value);
    }

    /**
     * Nullable string getter for the FLOATING_AD_URL column.
     */
    public String realmGet$FLOATING_AD_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FLOATING_AD_URLColKey);
    }

    /**
     * Writes FLOATING_AD_URL through the Table while under construction and through the Row
     * afterwards.
     */
    public void realmSet$FLOATING_AD_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FLOATING_AD_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FLOATING_AD_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FLOATING_AD_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FLOATING_AD_URLColKey, value);
    }

    /**
     * Nullable string getter for the VAST_AD_URL column.
     */
    public String realmGet$VAST_AD_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VAST_AD_URLColKey);
    }

    /**
     * Same two-path string setter for the VAST_AD_URL column; null clears the stored value.
     */
    public void realmSet$VAST_AD_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VAST_AD_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VAST_AD_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VAST_AD_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VAST_AD_URLColKey, value);
    }

    /**
     * Nullable string getter for the SHARE_URL column.
     */
    public String realmGet$SHARE_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SHARE_URLColKey);
    }

    /**
     * Writes SHARE_URL with the same default-value handling as the other string setters.
     */
    public void realmSet$SHARE_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SHARE_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SHARE_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SHARE_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SHARE_URLColKey, value);
    }

    /**
     * Nullable string getter for the HELP_URL column.
     */
    public String realmGet$HELP_URL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.HELP_URLColKey);
    }

    /**
     * Writes HELP_URL; this is the last of the nine nullable string columns, all of which follow
     * the same pattern.
     */
    public void realmSet$HELP_URL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.HELP_URLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.HELP_URLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.HELP_URLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.HELP_URLColKey, value);
    }

    /**
     * The column stores a long and the cast keeps its low 32 bits, so a stored 7 reads back as 7
     * but a stored 4294967303 (2^32 + 7) would also read back as 7.
     */
    public int realmGet$SIMILAR_VIDEOS_LIMIT() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SIMILAR_VIDEOS_LIMITColKey);
    }

    /**
     * The int is widened to long when stored, so every int value round-trips unchanged. There is
     * no null path because the column is declared required.
     */
    public void realmSet$SIMILAR_VIDEOS_LIMIT(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the value goes in as a default through the Table, using the
            // row's object key, the same way the string setters do.
            row.getTable().setLong(columnInfo.SIMILAR_VIDEOS_LIMITColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SIMILAR_VIDEOS_LIMITColKey, value);
    }

    /**
     * Reads the SHUFFLE_PARTITION_SIZE long column and narrows it to int like the other integer
     * getters.
     */
    public int realmGet$SHUFFLE_PARTITION_SIZE() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SHUFFLE_PARTITION_SIZEColKey);
    }

    /**
     * Stores SHUFFLE_PARTITION_SIZE as a long; a primitive argument can never be null, so no null
     * branch is needed.
     */
    public void realmSet$SHUFFLE_PARTITION_SIZE(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SHUFFLE_PARTITION_SIZEColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SHUFFLE_PARTITION_SIZEColKey, value);
    }

    /**
     * Reads the double column; the cast to double does not change the value.
     */
    public double realmGet$INTERSTITIAL_AD_PROBABILITY() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.INTERSTITIAL_AD_PROBABILITYColKey);
    }

    /**
     * Stores INTERSTITIAL_AD_PROBABILITY as a default during construction or as a normal write
     * afterwards; no range is enforced here, so 1.5 or -1 would be written as given.
     */
    public void realmSet$INTERSTITIAL_AD_PROBABILITY(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.INTERSTITIAL_AD_PROBABILITYColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.INTERSTITIAL_AD_PROBABILITYColKey, value);
    }

    /**
     * Reads MAX_MOVIES as a long and narrows it to int.
     */
    public int realmGet$MAX_MOVIES() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.MAX_MOVIESColKey);
    }

    /**
     * Stores MAX_MOVIES widened to long, following the construction rule shared by all setters.
     */
    public void realmSet$MAX_MOVIES(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.MAX_MOVIESColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.MAX_MOVIESColKey, value);
    }

    /**
     * Reads MAX_SERIES as a long and narrows it to int.
     */
    public int realmGet$MAX_SERIES() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.MAX_SERIESColKey);
    }

    /**
     * Stores MAX_SERIES widened to long; this is the last of the five numeric columns.
     */
    public void realmSet$MAX_SERIES(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.MAX_SERIESColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.MAX_SERIESColKey, value);
    }

    /**
     * Declares the columns this class expects the AppConfiguration table to have; the order,
     * names, types and nullability here must agree with AppConfigurationColumnInfo and the
     * accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told it is not an embedded object and gets room for 17 persisted and 0
        // computed properties, which matches the 17 add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AppConfiguration", false, 17, 0);
        // The trailing true marks list elements as required, which is the rule the list setters
        // enforce by rejecting null elements.
        builder.addPersistedValueListProperty(NO_ALIAS, "movieServers", RealmFieldType.STRING_LIST, true);
        builder.addPersistedValueListProperty(NO_ALIAS, "tvServers", RealmFieldType.STRING_LIST, true);
        builder.addPersistedValueListProperty(NO_ALIAS, "musicServers", RealmFieldType.STRING_LIST, true);
        // The three flags mean not a primary key, not indexed and not required, so the string
        // columns accept null. No primary key is declared anywhere in this schema.
        builder.addPersistedProperty(NO_ALIAS, "MUSIC_INFO_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "TELEGRAM_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "APP_DOWNLOAD_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "BANNER_AD_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "INTERSTITIAL_AD_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "FLOATING_AD_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "VAST_AD_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "SHARE_URL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "HELP_URL", RealmFieldType.STRING, false, false, false);
        // The numeric columns are required, which is why the JSON importers reject null for them
        // and why their setters have no null branch.
        builder.addPersistedProperty(NO_ALIAS, "SIMILAR_VIDEOS_LIMIT", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "SHUFFLE_PARTITION_SIZE", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "INTERSTITIAL_AD_PROBABILITY", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MAX_MOVIES", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MAX_SERIES", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the expected object schema information.
     *
     * @return the expected schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once at class load, so every caller shares the same schema
        // object.
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new set of column keys by reading the given schema, using the schema-based
     * constructor.
     */
    public static AppConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppConfigurationColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed AppConfiguration in realm from a JSONObject; keys present in the JSON
     * overwrite the corresponding columns, and absent keys keep whatever the model's constructor
     * wrote. It has to run inside a write transaction, because it writes to the realm.
     */
    public static AppConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The list fields present in the JSON are excluded from default writes, so the
        // constructor's lists are not stored and then overwritten. For example, JSON holding only
        // tvServers gives the list ["tvServers"].
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("movieServers")) {
            excludeFields.add("movieServers");
        }
        if (json.has("tvServers")) {
            excludeFields.add("tvServers");
        }
        if (json.has("musicServers")) {
            excludeFields.add("musicServers");
        }
        // The object is created with defaults accepted, so constructor assignments for every
        // non-excluded field are written to the new row before the JSON values are applied.
        AppConfiguration obj = realm.createObjectInternal(AppConfiguration.class, true, excludeFields);
        final com_pridetro_entities_AppConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_AppConfigurationRealmProxyInterface) obj;
        // The live managed lists are handed to ProxyUtils together with the JSON and the key name;
        // the three calls run whether or not the key is present.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$movieServers(), json, "movieServers");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$tvServers(), json, "tvServers");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$musicServers(), json, "musicServers");
        // A key that is missing leaves the column unchanged, an explicit JSON null stores null,
        // and any other value is written through getString.
        if (json.has("MUSIC_INFO_URL")) {
            if (json.isNull("MUSIC_INFO_URL")) {
                objProxy.realmSet$MUSIC_INFO_URL(null);
            } else {
                objProxy.realmSet$MUSIC_INFO_URL((String) json.getString("MUSIC_INFO_URL"));
            }
        }
        if (json.has("TELEGRAM_URL")) {
            if (json.isNull("TELEGRAM_URL")) {
                objProxy.realmSet$TELEGRAM_URL(null);
            } else {
                objProxy.realmSet$TELEGRAM_URL((String) json.getString("TELEGRAM_URL"));
            }
        }
        if (json.has("APP_DOWNLOAD_URL")) {
            if (json.isNull("APP_DOWNLOAD_URL")) {
                objProxy.realmSet$APP_DOWNLOAD_URL(null);
            } else {
                objProxy.realmSet$APP_DOWNLOAD_URL((String) json.getString("APP_DOWNLOAD_URL"));
            }
        }
        if (json.has("BANNER_AD_URL")) {
            if (json.isNull("BANNER_AD_URL")) {
                objProxy.realmSet$BANNER_AD_URL(null);
            } else {
                objProxy.realmSet$BANNER_AD_URL((String) json.getString("BANNER_AD_URL"));
            }
        }
        if (json.has("INTERSTITIAL_AD_URL")) {
            if (json.isNull("INTERSTITIAL_AD_URL")) {
                objProxy.realmSet$INTERSTITIAL_AD_URL(null);
            } else {
                objProxy.realmSet$INTERSTITIAL_AD_URL((String) json.getString("INTERSTITIAL_AD_URL"));
            }
        }
        if (json.has("FLOATING_AD_URL")) {
            if (json.isNull("FLOATING_AD_URL")) {
                objProxy.realmSet$FLOATING_AD_URL(null);
            } else {
                objProxy.realmSet$FLOATING_AD_URL((String) json.getString("FLOATING_AD_URL"));
            }
        }
        if (json.has("VAST_AD_URL")) {
            if (json.isNull("VAST_AD_URL")) {
                objProxy.realmSet$VAST_AD_URL(null);
            } else {
                objProxy.realmSet$VAST_AD_URL((String) json.getString("VAST_AD_URL"));
            }
        }
        if (json.has("SHARE_URL")) {
            if (json.isNull("SHARE_URL")) {
                objProxy.realmSet$SHARE_URL(null);
            } else {
                objProxy.realmSet$SHARE_URL((String) json.getString("SHARE_URL"));
            }
        }
        if (json.has("HELP_URL")) {
            if (json.isNull("HELP_URL")) {
                objProxy.realmSet$HELP_URL(null);
            } else {
                objProxy.realmSet$HELP_URL((String) json.getString("HELP_URL"));
            }
        }
        // The numeric keys follow a stricter rule: an explicit JSON null throws
        // IllegalArgumentException, and by then the object has already been created and earlier
        // fields written.
        if (json.has("SIMILAR_VIDEOS_LIMIT")) {
            if (json.isNull("SIMILAR_VIDEOS_LIMIT")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SIMILAR_VIDEOS_LIMIT' to null.");
            } else {
                // getInt throws JSONException when the value can't be read as a number; e.g.
                // {"SIMILAR_VIDEOS_LIMIT": 20} stores 20.
                objProxy.realmSet$SIMILAR_VIDEOS_LIMIT((int) json.getInt("SIMILAR_VIDEOS_LIMIT"));
            }
        }
        if (json.has("SHUFFLE_PARTITION_SIZE")) {
            if (json.isNull("SHUFFLE_PARTITION_SIZE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SHUFFLE_PARTITION_SIZE' to null.");
            } else {
                objProxy.realmSet$SHUFFLE_PARTITION_SIZE((int) json.getInt("SHUFFLE_PARTITION_SIZE"));
            }
        }
        if (json.has("INTERSTITIAL_AD_PROBABILITY")) {
            if (json.isNull("INTERSTITIAL_AD_PROBABILITY")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'INTERSTITIAL_AD_PROBABILITY' to null.");
            } else {
                // getDouble reads the probability; an integer such as 1 in the JSON is accepted
                // and stored as 1.0.
                objProxy.realmSet$INTERSTITIAL_AD_PROBABILITY((double) json.getDouble("INTERSTITIAL_AD_PROBABILITY"));
            }
        }
        if (json.has("MAX_MOVIES")) {
            if (json.isNull("MAX_MOVIES")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MAX_MOVIES' to null.");
            } else {
                objProxy.realmSet$MAX_MOVIES((int) json.getInt("MAX_MOVIES"));
            }
        }
        if (json.has("MAX_SERIES")) {
            if (json.isNull("MAX_SERIES")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MAX_SERIES' to null.");
            } else {
                objProxy.realmSet$MAX_SERIES((int) json.getInt("MAX_SERIES"));
            }
        }
        // Returns the managed object created above, not the JSONObject's values in an unmanaged
        // form.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain AppConfiguration and then copies it into
     * realm, so unlike the JSONObject path no row exists until the whole object has been parsed.
     */
    @SuppressWarnings("cast")
    public static AppConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain, unmanaged instance: its setters store into ordinary fields, so the construction
        // and exclude-field rules of the proxy do not apply here.
        AppConfiguration obj = new AppConfiguration();
        final com_pridetro_entities_AppConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_AppConfigurationRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("movieServers")) {
                // Each list is parsed from the stream into a new RealmList before it is assigned.
                objProxy.realmSet$movieServers(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("tvServers")) {
                objProxy.realmSet$tvServers(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("musicServers")) {
                objProxy.realmSet$musicServers(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("MUSIC_INFO_URL")) {
                // peek is checked before reading, because nextString cannot consume a JSON null;
                // the null branch calls skipValue to step past it first.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MUSIC_INFO_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MUSIC_INFO_URL(null);
                }
            } else if (name.equals("TELEGRAM_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TELEGRAM_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TELEGRAM_URL(null);
                }
            } else if (name.equals("APP_DOWNLOAD_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$APP_DOWNLOAD_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$APP_DOWNLOAD_URL(null);
                }
            } else if (name.equals("BANNER_AD_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BANNER_AD_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BANNER_AD_URL(null);
                }
            } else if (name.equals("INTERSTITIAL_AD_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$INTERSTITIAL_AD_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$INTERSTITIAL_AD_URL(null);
                }
            } else if (name.equals("FLOATING_AD_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FLOATING_AD_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FLOATING_AD_URL(null);
                }
            } else if (name.equals("VAST_AD_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VAST_AD_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VAST_AD_URL(null);
                }
            } else if (name.equals("SHARE_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SHARE_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SHARE_URL(null);
                }
            } else if (name.equals("HELP_URL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$HELP_URL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$HELP_URL(null);
                }
            } else if (name.equals("SIMILAR_VIDEOS_LIMIT")) {
                // For a required numeric field the null is consumed before the exception is
                // thrown, leaving the reader positioned after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SIMILAR_VIDEOS_LIMIT' to null.");
                } else {
                    // nextInt fails on a value that is not an exact int, such as 1.5.
                    objProxy.realmSet$SIMILAR_VIDEOS_LIMIT((int) reader.nextInt());
                }
            } else if (name.equals("SHUFFLE_PARTITION_SIZE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SHUFFLE_PARTITION_SIZE' to null.");
                } else {
                    objProxy.realmSet$SHUFFLE_PARTITION_SIZE((int) reader.nextInt());
                }
            } else if (name.equals("INTERSTITIAL_AD_PROBABILITY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'INTERSTITIAL_AD_PROBABILITY' to null.");
                } else {
                    objProxy.realmSet$INTERSTITIAL_AD_PROBABILITY((double) reader.nextDouble());
                }
            } else if (name.equals("MAX_MOVIES")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MAX_MOVIES' to null.");
                } else {
                    objProxy.realmSet$MAX_MOVIES((int) reader.nextInt());
                }
            } else if (name.equals("MAX_SERIES")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MAX_SERIES' to null.");
                } else {
                    objProxy.realmSet$MAX_SERIES((int) reader.nextInt());
                }
            } else {
                // Keys not listed above are skipped together with their values, so extra keys in
                // the stream are ignored.
                reader.skipValue();
            }
        }
        // Closes the object; reaching this line means every key in it was consumed.
        reader.endObject();
        // copyToRealm creates the managed row from the parsed object, so the returned instance is
        // the managed copy, not the object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row by preparing the thread-local context, constructing
     * the proxy, whose injection reads that context, and then clearing the context.
     */
    static com_pridetro_entities_AppConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are rejected and no fields are excluded, so assignments made by the
        // model's constructor are ignored and the existing row keeps its stored values.
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(AppConfiguration.class),
            false,
            Collections.<String>emptyList());
        // Must come after set and before clear: the constructor path reads the context that set
        // just filled.
        com_pridetro_entities_AppConfigurationRealmProxy realmObjectProxy = new com_pridetro_entities_AppConfigurationRealmProxy();
        // Clearing keeps a later construction on this thread from picking up this realm and row by
        // mistake.
        objectContext.clear();
        return realmObjectProxy;
    }

    /**
     * Returns an object managed by realm for the given AppConfiguration, reusing it when it
     * already is one and copying it otherwise.
     */
    @SuppressWarnings("cast")
    public static AppConfiguration copyOrUpdate(Realm realm, AppConfigurationColumnInfo columnInfo,
            AppConfiguration object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Only live proxies are checked here; a frozen object or a plain instance always continues
        // to the copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedResult = (RealmObjectProxy) object;
            if (cachedResult.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedResult.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a Realm on another thread cannot be read safely here, so it is
                // rejected with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path on the same thread means the object already belongs to this
                // Realm, so it is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so the same
        // source yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppConfiguration) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies every field of newObject into a new row and returns a proxy for that row, unless the
     * cache already holds a copy for this source.
     */
    @SuppressWarnings("cast")
    public static AppConfiguration copy(Realm realm, AppConfigurationColumnInfo columnInfo,
            AppConfiguration newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppConfiguration) cachedRealmObject;
        } else {
            // The source is read through the proxy interface, so it works both for plain instances
            // and for proxies managed by another Realm.
            final com_pridetro_entities_AppConfigurationRealmProxyInterface realmObjectSource = (com_pridetro_entities_AppConfigurationRealmProxyInterface) newObject;
            Table table = realm.getTable(AppConfiguration.class);
            // The builder collects all 17 values first and creates the row in one step, so there
            // is no moment when the row exists with only some fields set.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Add all non-"object reference" fields
            builder.addStringList(columnInfo.movieServersColKey, realmObjectSource.realmGet$movieServers());
            builder.addStringList(columnInfo.tvServersColKey, realmObjectSource.realmGet$tvServers());
            builder.addStringList(columnInfo.musicServersColKey, realmObjectSource.realmGet$musicServers());
            builder.addString(columnInfo.MUSIC_INFO_URLColKey, realmObjectSource.realmGet$MUSIC_INFO_URL());
            builder.addString(columnInfo.TELEGRAM_URLColKey, realmObjectSource.realmGet$TELEGRAM_URL());
            builder.addString(columnInfo.APP_DOWNLOAD_URLColKey, realmObjectSource.realmGet$APP_DOWNLOAD_URL());
            builder.addString(columnInfo.BANNER_AD_URLColKey, realmObjectSource.realmGet$BANNER_AD_URL());
            builder.addString(columnInfo.INTERSTITIAL_AD_URLColKey, realmObjectSource.realmGet$INTERSTITIAL_AD_URL());
            builder.addString(columnInfo.FLOATING_AD_URLColKey, realmObjectSource.realmGet$FLOATING_AD_URL());
            builder.addString(columnInfo.VAST_AD_URLColKey, realmObjectSource.realmGet$VAST_AD_URL());
            builder.addString(columnInfo.SHARE_URLColKey, realmObjectSource.realmGet$SHARE_URL());
            builder.addString(columnInfo.HELP_URLColKey, realmObjectSource.realmGet$HELP_URL());
            builder.addInteger(columnInfo.SIMILAR_VIDEOS_LIMITColKey, realmObjectSource.realmGet$SIMILAR_VIDEOS_LIMIT());
            builder.addInteger(columnInfo.SHUFFLE_PARTITION_SIZEColKey, realmObjectSource.realmGet$SHUFFLE_PARTITION_SIZE());
            builder.addDouble(columnInfo.INTERSTITIAL_AD_PROBABILITYColKey, realmObjectSource.realmGet$INTERSTITIAL_AD_PROBABILITY());
            builder.addInteger(columnInfo.MAX_MOVIESColKey, realmObjectSource.realmGet$MAX_MOVIES());
            builder.addInteger(columnInfo.MAX_SERIESColKey, realmObjectSource.realmGet$MAX_SERIES());
            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            // Wraps the new row in a proxy that ignores default values, so the values just written
            // stay as they are.
            com_pridetro_entities_AppConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Recorded under the source object, so a later lookup with the same source returns
            // this copy instead of creating another row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object into a new row through the native table API without creating a proxy, and
     * returns the row's object key.
     */
    public static long insert(Realm realm, AppConfiguration object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by this Realm is not inserted again; its existing object
            // key is returned instead.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        // A new row is created for every other object; no primary key is declared, so nothing is
        // matched against existing rows.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so the caller's map already holds this
        // object's key once the row exists.
        cache.put(object, objKey);
        RealmList<String> movieServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$movieServers();
        // A null list is skipped, and the new row's list column stays as it was created.
        if (movieServersList != null) {
            OsList movieServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.movieServersColKey);
            for (String movieServersItem : movieServersList) {
                // Unlike the proxy setter, a null element here is passed to the native list as
                // addNull instead of raising IllegalArgumentException.
                if (movieServersItem == null) {
                    movieServersOsList.addNull();
                } else {
                    movieServersOsList.addString(movieServersItem);
                }
            }
        }
        RealmList<String> tvServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$tvServers();
        if (tvServersList != null) {
            OsList tvServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tvServersColKey);
            for (String tvServersItem : tvServersList) {
                if (tvServersItem == null) {
                    tvServersOsList.addNull();
                } else {
                    tvServersOsList.addString(tvServersItem);
                }
            }
        }
        RealmList<String> musicServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$musicServers();
        if (musicServersList != null) {
            OsList musicServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.musicServersColKey);
            for (String musicServersItem : musicServersList) {
                if (musicServersItem == null) {
                    musicServersOsList.addNull();
                } else {
                    musicServersOsList.addString(musicServersItem);
                }
            }
        }
        // Null strings are skipped rather than written, so the column keeps the value the new row
        // was created with.
        String realmGet$MUSIC_INFO_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MUSIC_INFO_URL();
        if (realmGet$MUSIC_INFO_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MUSIC_INFO_URLColKey, objKey, realmGet$MUSIC_INFO_URL, false);
        }
        String realmGet$TELEGRAM_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$TELEGRAM_URL();
        if (realmGet$TELEGRAM_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TELEGRAM_URLColKey, objKey, realmGet$TELEGRAM_URL, false);
        }
        String realmGet$APP_DOWNLOAD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$APP_DOWNLOAD_URL();
        if (realmGet$APP_DOWNLOAD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.APP_DOWNLOAD_URLColKey, objKey, realmGet$APP_DOWNLOAD_URL, false);
        }
        String realmGet$BANNER_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$BANNER_AD_URL();
        if (realmGet$BANNER_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BANNER_AD_URLColKey, objKey, realmGet$BANNER_AD_URL, false);
        }
        String realmGet$INTERSTITIAL_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_URL();
        if (realmGet$INTERSTITIAL_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.INTERSTITIAL_AD_URLColKey, objKey, realmGet$INTERSTITIAL_AD_URL, false);
        }
        String realmGet$FLOATING_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$FLOATING_AD_URL();
        if (realmGet$FLOATING_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FLOATING_AD_URLColKey, objKey, realmGet$FLOATING_AD_URL, false);
        }
        String realmGet$VAST_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$VAST_AD_URL();
        if (realmGet$VAST_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VAST_AD_URLColKey, objKey, realmGet$VAST_AD_URL, false);
        }
        String realmGet$SHARE_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHARE_URL();
        if (realmGet$SHARE_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SHARE_URLColKey, objKey, realmGet$SHARE_URL, false);
        }
        String realmGet$HELP_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$HELP_URL();
        if (realmGet$HELP_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HELP_URLColKey, objKey, realmGet$HELP_URL, false);
        }
        // The five numeric columns are written unconditionally, because their getters return
        // primitives that cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.SIMILAR_VIDEOS_LIMITColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SIMILAR_VIDEOS_LIMIT(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SHUFFLE_PARTITION_SIZEColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHUFFLE_PARTITION_SIZE(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.INTERSTITIAL_AD_PROBABILITYColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_PROBABILITY(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MAX_MOVIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_MOVIES(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MAX_SERIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_SERIES(), false);
        // The object key is the row's identity within the table, the same value hashCode and
        // equals compare.
        return objKey;
    }

    /**
     * Batch form of insert: it resolves the table, native pointer and column keys once for all
     * objects, then writes each new object with the same rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        AppConfiguration object = null;
        while (objects.hasNext()) {
            object = (AppConfiguration) objects.next();
            // Objects already in the cache were written earlier in the batch or by an earlier
            // call, so they are skipped rather than inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already managed by this Realm is only recorded with its existing
                        // key, then the loop moves on to the next object.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every remaining object gets its own new row, so a batch holding two distinct but
                // equal-valued instances produces two rows.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                RealmList<String> movieServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$movieServers();
                if (movieServersList != null) {
                    OsList movieServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.movieServersColKey);
                    for (String movieServersItem : movieServersList) {
                        if (movieServersItem == null) {
                            movieServersOsList.addNull();
                        } else {
                            movieServersOsList.addString(movieServersItem);
                        }
                    }
                }
                RealmList<String> tvServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$tvServers();
                if (tvServersList != null) {
                    OsList tvServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tvServersColKey);
                    for (String tvServersItem : tvServersList) {
                        if (tvServersItem == null) {
                            tvServersOsList.addNull();
                        } else {
                            tvServersOsList.addString(tvServersItem);
                        }
                    }
                }
                RealmList<String> musicServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$musicServers();
                if (musicServersList != null) {
                    OsList musicServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.musicServersColKey);
                    for (String musicServersItem : musicServersList) {
                        if (musicServersItem == null) {
                            musicServersOsList.addNull();
                        } else {
                            musicServersOsList.addString(musicServersItem);
                        }
                    }
                }
                String realmGet$MUSIC_INFO_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MUSIC_INFO_URL();
                if (realmGet$MUSIC_INFO_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MUSIC_INFO_URLColKey, objKey, realmGet$MUSIC_INFO_URL, false);
                }
                String realmGet$TELEGRAM_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$TELEGRAM_URL();
                if (realmGet$TELEGRAM_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TELEGRAM_URLColKey, objKey, realmGet$TELEGRAM_URL, false);
                }
                String realmGet$APP_DOWNLOAD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$APP_DOWNLOAD_URL();
                if (realmGet$APP_DOWNLOAD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.APP_DOWNLOAD_URLColKey, objKey, realmGet$APP_DOWNLOAD_URL, false);
                }
                String realmGet$BANNER_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$BANNER_AD_URL();
                if (realmGet$BANNER_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BANNER_AD_URLColKey, objKey, realmGet$BANNER_AD_URL, false);
                }
                String realmGet$INTERSTITIAL_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_URL();
                if (realmGet$INTERSTITIAL_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.INTERSTITIAL_AD_URLColKey, objKey, realmGet$INTERSTITIAL_AD_URL, false);
                }
                String realmGet$FLOATING_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$FLOATING_AD_URL();
                if (realmGet$FLOATING_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FLOATING_AD_URLColKey, objKey, realmGet$FLOATING_AD_URL, false);
                }
                String realmGet$VAST_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$VAST_AD_URL();
                if (realmGet$VAST_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VAST_AD_URLColKey, objKey, realmGet$VAST_AD_URL, false);
                }
                String realmGet$SHARE_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHARE_URL();
                if (realmGet$SHARE_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SHARE_URLColKey, objKey, realmGet$SHARE_URL, false);
                }
                String realmGet$HELP_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$HELP_URL();
                if (realmGet$HELP_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.HELP_URLColKey, objKey, realmGet$HELP_URL, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.SIMILAR_VIDEOS_LIMITColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SIMILAR_VIDEOS_LIMIT(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SHUFFLE_PARTITION_SIZEColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHUFFLE_PARTITION_SIZE(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.INTERSTITIAL_AD_PROBABILITYColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_PROBABILITY(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.MAX_MOVIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_MOVIES(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.MAX_SERIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_SERIES(), false);
            }
        }
    }

    /**
     * Like insert, but every list is cleared before writing and null strings are written as
     * explicit nulls, so each column ends up matching the source object exactly.
     */
    public static long insertOrUpdate(Realm realm, AppConfiguration object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        // A new row is still created for each object; with no primary key in the schema there is
        // no existing row to look up.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList movieServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.movieServersColKey);
        // Clearing first means a null source list leaves an empty list rather than whatever the
        // column held before.
        movieServersOsList.removeAll();
        RealmList<String> movieServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$movieServers();
        if (movieServersList != null) {
            for (String movieServersItem : movieServersList) {
                if (movieServersItem == null) {
                    movieServersOsList.addNull();
                } else {
                    movieServersOsList.addString(movieServersItem);
                }
            }
        }
        OsList tvServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tvServersColKey);
        tvServersOsList.removeAll();
        RealmList<String> tvServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$tvServers();
        if (tvServersList != null) {
            for (String tvServersItem : tvServersList) {
                if (tvServersItem == null) {
                    tvServersOsList.addNull();
                } else {
                    tvServersOsList.addString(tvServersItem);
                }
            }
        }
        OsList musicServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.musicServersColKey);
        musicServersOsList.removeAll();
        RealmList<String> musicServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$musicServers();
        if (musicServersList != null) {
            for (String musicServersItem : musicServersList) {
                if (musicServersItem == null) {
                    musicServersOsList.addNull();
                } else {
                    musicServersOsList.addString(musicServersItem);
                }
            }
        }
        String realmGet$MUSIC_INFO_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MUSIC_INFO_URL();
        if (realmGet$MUSIC_INFO_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MUSIC_INFO_URLColKey, objKey, realmGet$MUSIC_INFO_URL, false);
        } else {
            // Null is written explicitly here, where insert skips the column instead.
            Table.nativeSetNull(tableNativePtr, columnInfo.MUSIC_INFO_URLColKey, objKey, false);
        }
        String realmGet$TELEGRAM_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$TELEGRAM_URL();
        if (realmGet$TELEGRAM_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TELEGRAM_URLColKey, objKey, realmGet$TELEGRAM_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TELEGRAM_URLColKey, objKey, false);
        }
        String realmGet$APP_DOWNLOAD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$APP_DOWNLOAD_URL();
        if (realmGet$APP_DOWNLOAD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.APP_DOWNLOAD_URLColKey, objKey, realmGet$APP_DOWNLOAD_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.APP_DOWNLOAD_URLColKey, objKey, false);
        }
        String realmGet$BANNER_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$BANNER_AD_URL();
        if (realmGet$BANNER_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BANNER_AD_URLColKey, objKey, realmGet$BANNER_AD_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BANNER_AD_URLColKey, objKey, false);
        }
        String realmGet$INTERSTITIAL_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_URL();
        if (realmGet$INTERSTITIAL_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.INTERSTITIAL_AD_URLColKey, objKey, realmGet$INTERSTITIAL_AD_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.INTERSTITIAL_AD_URLColKey, objKey, false);
        }
        String realmGet$FLOATING_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$FLOATING_AD_URL();
        if (realmGet$FLOATING_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FLOATING_AD_URLColKey, objKey, realmGet$FLOATING_AD_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FLOATING_AD_URLColKey, objKey, false);
        }
        String realmGet$VAST_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$VAST_AD_URL();
        if (realmGet$VAST_AD_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VAST_AD_URLColKey, objKey, realmGet$VAST_AD_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VAST_AD_URLColKey, objKey, false);
        }
        String realmGet$SHARE_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHARE_URL();
        if (realmGet$SHARE_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SHARE_URLColKey, objKey, realmGet$SHARE_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SHARE_URLColKey, objKey, false);
        }
        String realmGet$HELP_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$HELP_URL();
        if (realmGet$HELP_URL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.HELP_URLColKey, objKey, realmGet$HELP_URL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.HELP_URLColKey, objKey, false);
        }
        // The numeric columns are written the same way as in insert, since a primitive has no null
        // case to handle.
        Table.nativeSetLong(tableNativePtr, columnInfo.SIMILAR_VIDEOS_LIMITColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SIMILAR_VIDEOS_LIMIT(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SHUFFLE_PARTITION_SIZEColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHUFFLE_PARTITION_SIZE(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.INTERSTITIAL_AD_PROBABILITYColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_PROBABILITY(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MAX_MOVIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_MOVIES(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MAX_SERIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_SERIES(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm checks as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AppConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        AppConfigurationColumnInfo columnInfo = (AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(AppConfiguration.class);
        AppConfiguration object = null;
        while (objects.hasNext()) {
            object = (AppConfiguration) objects.next();
            // The cache both skips duplicates within the batch and collects the object keys the
            // caller receives.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                OsList movieServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.movieServersColKey);
                // Each list is emptied before it is refilled, just as in the single-object form.
                movieServersOsList.removeAll();
                RealmList<String> movieServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$movieServers();
                if (movieServersList != null) {
                    for (String movieServersItem : movieServersList) {
                        if (movieServersItem == null) {
                            movieServersOsList.addNull();
                        } else {
                            movieServersOsList.addString(movieServersItem);
                        }
                    }
                }
                OsList tvServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tvServersColKey);
                tvServersOsList.removeAll();
                RealmList<String> tvServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$tvServers();
                if (tvServersList != null) {
                    for (String tvServersItem : tvServersList) {
                        if (tvServersItem == null) {
                            tvServersOsList.addNull();
                        } else {
                            tvServersOsList.addString(tvServersItem);
                        }
                    }
                }
                OsList musicServersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.musicServersColKey);
                musicServersOsList.removeAll();
                RealmList<String> musicServersList = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$musicServers();
                if (musicServersList != null) {
                    for (String musicServersItem : musicServersList) {
                        if (musicServersItem == null) {
                            musicServersOsList.addNull();
                        } else {
                            musicServersOsList.addString(musicServersItem);
                        }
                    }
                }
                String realmGet$MUSIC_INFO_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MUSIC_INFO_URL();
                if (realmGet$MUSIC_INFO_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MUSIC_INFO_URLColKey, objKey, realmGet$MUSIC_INFO_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MUSIC_INFO_URLColKey, objKey, false);
                }
                String realmGet$TELEGRAM_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$TELEGRAM_URL();
                if (realmGet$TELEGRAM_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TELEGRAM_URLColKey, objKey, realmGet$TELEGRAM_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TELEGRAM_URLColKey, objKey, false);
                }
                String realmGet$APP_DOWNLOAD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$APP_DOWNLOAD_URL();
                if (realmGet$APP_DOWNLOAD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.APP_DOWNLOAD_URLColKey, objKey, realmGet$APP_DOWNLOAD_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.APP_DOWNLOAD_URLColKey, objKey, false);
                }
                String realmGet$BANNER_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$BANNER_AD_URL();
                if (realmGet$BANNER_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BANNER_AD_URLColKey, objKey, realmGet$BANNER_AD_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BANNER_AD_URLColKey, objKey, false);
                }
                String realmGet$INTERSTITIAL_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_URL();
                if (realmGet$INTERSTITIAL_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.INTERSTITIAL_AD_URLColKey, objKey, realmGet$INTERSTITIAL_AD_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.INTERSTITIAL_AD_URLColKey, objKey, false);
                }
                String realmGet$FLOATING_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$FLOATING_AD_URL();
                if (realmGet$FLOATING_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FLOATING_AD_URLColKey, objKey, realmGet$FLOATING_AD_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FLOATING_AD_URLColKey, objKey, false);
                }
                String realmGet$VAST_AD_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$VAST_AD_URL();
                if (realmGet$VAST_AD_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VAST_AD_URLColKey, objKey, realmGet$VAST_AD_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VAST_AD_URLColKey, objKey, false);
                }
                String realmGet$SHARE_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHARE_URL();
                if (realmGet$SHARE_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SHARE_URLColKey, objKey, realmGet$SHARE_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SHARE_URLColKey, objKey, false);
                }
                String realmGet$HELP_URL = ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$HELP_URL();
                if (realmGet$HELP_URL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.HELP_URLColKey, objKey, realmGet$HELP_URL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.HELP_URLColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.SIMILAR_VIDEOS_LIMITColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SIMILAR_VIDEOS_LIMIT(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SHUFFLE_PARTITION_SIZEColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$SHUFFLE_PARTITION_SIZE(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.INTERSTITIAL_AD_PROBABILITYColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$INTERSTITIAL_AD_PROBABILITY(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.MAX_MOVIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_MOVIES(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.MAX_SERIESColKey, objKey, ((com_pridetro_entities_AppConfigurationRealmProxyInterface) object).realmGet$MAX_SERIES(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, stopping once currentDepth exceeds maxDepth.
     * The cache makes an object reached twice map to a single copy.
     */
    public static AppConfiguration createDetachedCopy(AppConfiguration realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, the result is null; e.g. currentDepth 3
        // with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppConfiguration unmanagedObject;
        // The first time an object is seen, a new unmanaged instance is created and cached with
        // the current depth as its minimum depth.
        if (cachedObject == null) {
            // Object does not exist. Create unmanaged version
            unmanagedObject = new AppConfiguration();
            // The copy is cached before its fields are filled, so a reference back to this object
            // found while filling would reuse it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is already complete enough; e.g.
                // cached at depth 1 and reached again at depth 2, it is returned as is.
                return (AppConfiguration) cachedObject.object;
            }
            // Reached at a shallower depth than before, e.g. depth 1 after depth 2, the cached
            // copy is filled again and its minimum depth lowered to 1.
            unmanagedObject = (AppConfiguration) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_AppConfigurationRealmProxyInterface unmanagedCopy = (com_pridetro_entities_AppConfigurationRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_AppConfigurationRealmProxyInterface realmSource = (com_pridetro_entities_AppConfigurationRealmProxyInterface) realmObject;
        // Deep copy of movieServers
        unmanagedCopy.realmSet$movieServers(new RealmList<String>());
        // The new list is filled from the managed list, so the copy's list is independent of later
        // changes to the managed one.
        unmanagedCopy.realmGet$movieServers().addAll(realmSource.realmGet$movieServers());
        // Deep copy of tvServers
        unmanagedCopy.realmSet$tvServers(new RealmList<String>());
        unmanagedCopy.realmGet$tvServers().addAll(realmSource.realmGet$tvServers());
        // Deep copy of musicServers
        unmanagedCopy.realmSet$musicServers(new RealmList<String>());
        unmanagedCopy.realmGet$musicServers().addAll(realmSource.realmGet$musicServers());
        // Strings and numbers are copied by value; the unmanaged setters store them in plain
        // fields.
        unmanagedCopy.realmSet$MUSIC_INFO_URL(realmSource.realmGet$MUSIC_INFO_URL());
        unmanagedCopy.realmSet$TELEGRAM_URL(realmSource.realmGet$TELEGRAM_URL());
        unmanagedCopy.realmSet$APP_DOWNLOAD_URL(realmSource.realmGet$APP_DOWNLOAD_URL());
        unmanagedCopy.realmSet$BANNER_AD_URL(realmSource.realmGet$BANNER_AD_URL());
        unmanagedCopy.realmSet$INTERSTITIAL_AD_URL(realmSource.realmGet$INTERSTITIAL_AD_URL());
        unmanagedCopy.realmSet$FLOATING_AD_URL(realmSource.realmGet$FLOATING_AD_URL());
        unmanagedCopy.realmSet$VAST_AD_URL(realmSource.realmGet$VAST_AD_URL());
        unmanagedCopy.realmSet$SHARE_URL(realmSource.realmGet$SHARE_URL());
        unmanagedCopy.realmSet$HELP_URL(realmSource.realmGet$HELP_URL());
        // Numeric values pass through the int and double getters, so any narrowing in the managed
        // getter carries into the copy.
        unmanagedCopy.realmSet$SIMILAR_VIDEOS_LIMIT(realmSource.realmGet$SIMILAR_VIDEOS_LIMIT());
        unmanagedCopy.realmSet$SHUFFLE_PARTITION_SIZE(realmSource.realmGet$SHUFFLE_PARTITION_SIZE());
        unmanagedCopy.realmSet$INTERSTITIAL_AD_PROBABILITY(realmSource.realmGet$INTERSTITIAL_AD_PROBABILITY());
        unmanagedCopy.realmSet$MAX_MOVIES(realmSource.realmGet$MAX_MOVIES());
        unmanagedCopy.realmSet$MAX_SERIES(realmSource.realmGet$MAX_SERIES());
        // The same unmanaged instance that was placed in the cache is returned.
        return unmanagedObject;
    }

    /**
     * Builds a single-line summary of every column; lists are shown only by size, e.g. a list
     * holding 3 entries appears as RealmList<String>[3].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm would make the getters throw, so this check returns
        // the fixed text first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppConfiguration = proxy[");
        {
            stringBuilder.append("{movieServers:");
            stringBuilder.append("RealmList<String>[").append(realmGet$movieServers().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{tvServers:");
            stringBuilder.append("RealmList<String>[").append(realmGet$tvServers().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{musicServers:");
            stringBuilder.append("RealmList<String>[").append(realmGet$musicServers().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{MUSIC_INFO_URL:");
            // Each string getter is called twice, once for the null test and once to append the
            // value; a null column appears as the text null.
            stringBuilder.append(realmGet$MUSIC_INFO_URL() != null ? realmGet$MUSIC_INFO_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{TELEGRAM_URL:");
            stringBuilder.append(realmGet$TELEGRAM_URL() != null ? realmGet$TELEGRAM_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{APP_DOWNLOAD_URL:");
            stringBuilder.append(realmGet$APP_DOWNLOAD_URL() != null ? realmGet$APP_DOWNLOAD_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{BANNER_AD_URL:");
            stringBuilder.append(realmGet$BANNER_AD_URL() != null ? realmGet$BANNER_AD_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{INTERSTITIAL_AD_URL:");
            stringBuilder.append(realmGet$INTERSTITIAL_AD_URL() != null ? realmGet$INTERSTITIAL_AD_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{FLOATING_AD_URL:");
            stringBuilder.append(realmGet$FLOATING_AD_URL() != null ? realmGet$FLOATING_AD_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{VAST_AD_URL:");
            stringBuilder.append(realmGet$VAST_AD_URL() != null ? realmGet$VAST_AD_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{SHARE_URL:");
            stringBuilder.append(realmGet$SHARE_URL() != null ? realmGet$SHARE_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{HELP_URL:");
            stringBuilder.append(realmGet$HELP_URL() != null ? realmGet$HELP_URL() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{SIMILAR_VIDEOS_LIMIT:");
            // Numeric columns are appended as their int or double value; they cannot be null.
            stringBuilder.append(realmGet$SIMILAR_VIDEOS_LIMIT());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{SHUFFLE_PARTITION_SIZE:");
            stringBuilder.append(realmGet$SHUFFLE_PARTITION_SIZE());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{INTERSTITIAL_AD_PROBABILITY:");
            stringBuilder.append(realmGet$INTERSTITIAL_AD_PROBABILITY());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{MAX_MOVIES:");
            stringBuilder.append(realmGet$MAX_MOVIES());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{MAX_SERIES:");
            stringBuilder.append(realmGet$MAX_SERIES());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the shared state so the static helpers can tell whether an object is already
        // managed and by which Realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm file path, the table name and the object key, the same
        // identity that equals checks apart from the frozen flag and version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 31-multiplier combination starting from 17; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; e.g. key 2^32 + 2
        // has halves 1 and 2 and contributes 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same proxy class, so a plain AppConfiguration never equals a proxy
        // even when the field values match.
        if (getClass() != o.getClass()) return false;
        com_pridetro_entities_AppConfigurationRealmProxy aAppConfiguration = (com_pridetro_entities_AppConfigurationRealmProxy)o;

        BaseRealm otherRealm = aAppConfiguration.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects from different Realm files are never equal, even if their tables and object keys
        // match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live object for the same row are treated as different.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realms must be at the same version, so the same row read at two different versions
        // is not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppConfiguration.proxyState.getRow$realm().getTable().getName();
        // The table names are compared after the Realm checks; within one schema this pairs rows
        // of the same model class.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key decides the final result once the Realm and table agree.
        if (proxyState.getRow$realm().getObjectKey() != aAppConfiguration.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the model's name as used for its table and schema entry, matching the name used in
     * the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "AppConfiguration";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppConfiguration";
    }
}
