/*
 * Maps the DashboardConfiguration model onto a Realm table with eight integer-list columns whose
 * elements may be null. It also supplies the static routines that create, copy, bulk-insert,
 * detach and JSON-import such objects. A proxy is bound to one row through
 * realm$injectObjectContext, which takes the column keys, Realm, row and construction flags from a
 * shared object context; newProxyInstance fills that context, runs the constructor and then clears
 * it. Getters lazily wrap each native list in a cached RealmList, and setters clear the native
 * list and rewrite it element by element. The static copy, insert and insertOrUpdate paths resolve
 * column keys through DashboardConfigurationColumnInfo and use an identity cache, so a source
 * object met twice in one operation is written once.
 */
package io.realm;

import android.util.JsonReader;

import com.pridetro.entities.DashboardConfiguration;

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

public class com_pridetro_entities_DashboardConfigurationRealmProxy extends DashboardConfiguration
    implements RealmObjectProxy, com_pridetro_entities_DashboardConfigurationRealmProxyInterface {

    /**
     * Holds the native column key of each of the eight list columns, resolved once by column name
     * and then shared by every accessor and static writer of this proxy.
     */
    static final class DashboardConfigurationColumnInfo extends ColumnInfo {
        /**
         * Each key identifies one column in the DashboardConfiguration table; the getters, setters
         * and insert paths pass them to the row and OsList calls instead of looking columns up by
         * name.
         */
        long topMoviesColKey;
        long topSeriesColKey;
        long popularMoviesColKey;
        long popularSeriesColKey;
        long topMoviesCategoriesColKey;
        long topSeriesCategoriesColKey;
        long recommendedMoviesColKey;
        long recommendedSeriesColKey;

        /**
         * The capacity of 8 passed to super matches the eight addColumnDetails calls below. Each
         * call resolves its column in the "DashboardConfiguration" object schema and returns that
         * column's key, which is stored in the matching field.
         */
        DashboardConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DashboardConfiguration");
            this.topMoviesColKey = this.addColumnDetails("topMovies", "topMovies", objectSchemaInfo);
            this.topSeriesColKey = this.addColumnDetails("topSeries", "topSeries", objectSchemaInfo);
            this.popularMoviesColKey = this.addColumnDetails("popularMovies", "popularMovies", objectSchemaInfo);
            this.popularSeriesColKey = this.addColumnDetails("popularSeries", "popularSeries", objectSchemaInfo);
            this.topMoviesCategoriesColKey = this.addColumnDetails("topMoviesCategories", "topMoviesCategories", objectSchemaInfo);
            this.topSeriesCategoriesColKey = this.addColumnDetails("topSeriesCategories", "topSeriesCategories", objectSchemaInfo);
            this.recommendedMoviesColKey = this.addColumnDetails("recommendedMovies", "recommendedMovies", objectSchemaInfo);
            this.recommendedSeriesColKey = this.addColumnDetails("recommendedSeries", "recommendedSeries", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column-info object: super records the mutability flag, and
         * copy then transfers all eight keys from src.
         */
        DashboardConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DashboardConfigurationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DashboardConfigurationColumnInfo src = (DashboardConfigurationColumnInfo) rawSrc;
            final DashboardConfigurationColumnInfo dst = (DashboardConfigurationColumnInfo) rawDst;
            dst.topMoviesColKey = src.topMoviesColKey;
            dst.topSeriesColKey = src.topSeriesColKey;
            dst.popularMoviesColKey = src.popularMoviesColKey;
            dst.popularSeriesColKey = src.popularSeriesColKey;
            dst.topMoviesCategoriesColKey = src.topMoviesCategoriesColKey;
            dst.topSeriesCategoriesColKey = src.topSeriesCategoriesColKey;
            dst.recommendedMoviesColKey = src.recommendedMoviesColKey;
            dst.recommendedSeriesColKey = src.recommendedSeriesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this single instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the object context by realm$injectObjectContext; the getters and setters read their
     * column keys from it.
     */
    private DashboardConfigurationColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; the constructor, every accessor, hashCode
     * and equals dereference it.
     */
    private ProxyState<DashboardConfiguration> proxyState;
    /**
     * Cached managed wrapper over the topMovies native list, created on the first
     * realmGet$topMovies call and reused afterwards; the seven fields below play the same role for
     * their own columns.
     */
    private RealmList<Integer> topMoviesRealmList;
    private RealmList<Integer> topSeriesRealmList;
    private RealmList<Integer> popularMoviesRealmList;
    private RealmList<Integer> popularSeriesRealmList;
    private RealmList<Integer> topMoviesCategoriesRealmList;
    private RealmList<Integer> topSeriesCategoriesRealmList;
    private RealmList<Integer> recommendedMoviesRealmList;
    private RealmList<Integer> recommendedSeriesRealmList;

    /**
     * The call needs proxyState to be non-null already, which realm$injectObjectContext provides.
     * Until this point the setters treat the object as under construction and apply the
     * default-value and exclude-field checks; after it, the setters always write.
     */
    com_pridetro_entities_DashboardConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // newProxyInstance fills this context just before constructing the proxy and clears it
        // right after, so the values read here describe the row being wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for this class, as newProxyInstance
        // arranges by asking the schema for DashboardConfiguration's column info.
        this.columnInfo = (DashboardConfigurationColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DashboardConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags are only consulted by the setters while the object is still under
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$topMovies() {
        proxyState.getRealm$realm().checkIfValid();
        if (topMoviesRealmList != null) {
            return topMoviesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topMoviesColKey, RealmFieldType.INTEGER_LIST);
            topMoviesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return topMoviesRealmList;
        }
    }

    @Override
    public void realmSet$topMovies(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("topMovies")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topMoviesColKey, RealmFieldType.INTEGER_LIST);
        // The clear happens before the null check, so passing null leaves the column as an empty
        // list instead of keeping its old items.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                // Null elements are stored as null entries because the schema declares the list
                // elements as not required.
                osList.addNull();
            } else {
                // addLong takes a long, so each Integer is unboxed and widened; every int value
                // fits without change.
                osList.addLong((Integer) item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$topSeries() {
        proxyState.getRealm$realm().checkIfValid();
        if (topSeriesRealmList != null) {
            return topSeriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topSeriesColKey, RealmFieldType.INTEGER_LIST);
            topSeriesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return topSeriesRealmList;
        }
    }

    @Override
    public void realmSet$topSeries(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("topSeries")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topSeriesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong((Integer) item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$popularMovies() {
        proxyState.getRealm$realm().checkIfValid();
        if (popularMoviesRealmList != null) {
            return popularMoviesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.popularMoviesColKey, RealmFieldType.INTEGER_LIST);
            popularMoviesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return popularMoviesRealmList;
        }
    }

    @Override
    public void realmSet$popularMovies(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("popularMovies")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.popularMoviesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong((Integer) item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$popularSeries() {
        proxyState.getRealm$realm().checkIfValid();
        if (popularSeriesRealmList != null) {
            return popularSeriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.popularSeriesColKey, RealmFieldType.INTEGER_LIST);
            popularSeriesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return popularSeriesRealmList;
        }
    }

    @Override
    public void realmSet$popularSeries(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("popularSeries")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.popularSeriesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong((Integer) item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$topMoviesCategories() {
        proxyState.getRealm$realm().checkIfValid();
        if (topMoviesCategoriesRealmList != null) {
            return topMoviesCategoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topMoviesCategoriesColKey, RealmFieldType.INTEGER_LIST);
            topMoviesCategoriesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return topMoviesCategoriesRealmList;
        }
    }

    @Override
    public void realmSet$topMoviesCategories(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("topMoviesCategories")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topMoviesCategoriesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong((Integer) item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$topSeriesCategories() {
        proxyState.getRealm$realm().checkIfValid();
        if (topSeriesCategoriesRealmList != null) {
            return topSeriesCategoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topSeriesCategoriesColKey, RealmFieldType.INTEGER_LIST);
            topSeriesCategoriesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return topSeriesCategoriesRealmList;
        }
    }

    @Override
    public void realmSet$topSeriesCategories(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("topSeriesCategories")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.topSeriesCategoriesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong((Integer) item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$recommendedMovies() {
        proxyState.getRealm$realm().checkIfValid();
        if (recommendedMoviesRealmList != null) {
            return recommendedMoviesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.recommendedMoviesColKey, RealmFieldType.INTEGER_LIST);
            recommendedMoviesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return recommendedMoviesRealmList;
        }
    }

    @Override
    public void realmSet$recommendedMovies(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recommendedMovies")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.recommendedMoviesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong((Integer) item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$recommendedSeries() {
        proxyState.getRealm$realm().checkIfValid();
        if (recommendedSeriesRealmList != null) {
            return recommendedSeriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.recommendedSeriesColKey, RealmFieldType.INTEGER_LIST);
            recommendedSeriesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return recommendedSeriesRealmList;
        }
    }

    @Override
    public void realmSet$recommendedSeries(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recommendedSeries")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.recommendedSeriesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong((Integer) item);
            }
        }
    }

    /**
     * The capacity 8 matches the eight persisted list properties added below, and 0 reserves no
     * computed properties. Each property is an INTEGER_LIST, and its final false marks the
     * elements as not required; this is why the setters and insert paths may store null entries.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DashboardConfiguration", false, 8, 0);
        builder.addPersistedValueListProperty("", "topMovies", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "topSeries", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "popularMovies", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "popularSeries", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "topMoviesCategories", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "topSeriesCategories", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "recommendedMovies", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "recommendedSeries", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class initialisation rather than building a
     * new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; the result is what the static copy and insert
     * methods expect as their column info.
     */
    public static DashboardConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashboardConfigurationColumnInfo(schemaInfo);
    }

    /**
     * Holds the table-level class name, the same string used in the schema builder and by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DashboardConfiguration";
    }

    /**
     * Works in two steps. First every list key present in the JSON is added to an exclude list,
     * and the object is created with default values accepted except for those keys. Then each list
     * is filled from the JSON through ProxyUtils. For {"topMovies":[1,2]} the exclude list is
     * ["topMovies"]: the other seven fields may receive constructor defaults, while topMovies is
     * left for the JSON pass to fill with 1 and 2.
     */
    public static DashboardConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Sized for the eight possible list keys, the most that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(8);
        if (json.has("topMovies")) {
            excludeFields.add("topMovies");
        }
        if (json.has("topSeries")) {
            excludeFields.add("topSeries");
        }
        if (json.has("popularMovies")) {
            excludeFields.add("popularMovies");
        }
        if (json.has("popularSeries")) {
            excludeFields.add("popularSeries");
        }
        if (json.has("topMoviesCategories")) {
            excludeFields.add("topMoviesCategories");
        }
        if (json.has("topSeriesCategories")) {
            excludeFields.add("topSeriesCategories");
        }
        if (json.has("recommendedMovies")) {
            excludeFields.add("recommendedMovies");
        }
        if (json.has("recommendedSeries")) {
            excludeFields.add("recommendedSeries");
        }
        // The true argument lets setters run with their default values during construction, and
        // excludeFields then blocks exactly the fields the JSON will supply.
        DashboardConfiguration obj = realm.createObjectInternal(DashboardConfiguration.class, true, excludeFields);

        final com_pridetro_entities_DashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) obj;
        // Runs for all eight keys in a fixed order. Each call receives the managed list obtained
        // from the proxy getter, so the JSON values are written straight into the stored row.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$topMovies(), json, "topMovies");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$topSeries(), json, "topSeries");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$popularMovies(), json, "popularMovies");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$popularSeries(), json, "popularSeries");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$topMoviesCategories(), json, "topMoviesCategories");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$topSeriesCategories(), json, "topSeriesCategories");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$recommendedMovies(), json, "recommendedMovies");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$recommendedSeries(), json, "recommendedSeries");
        return obj;
    }

    @SuppressWarnings("cast")
    public static DashboardConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        DashboardConfiguration obj = new DashboardConfiguration();
        final com_pridetro_entities_DashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("topMovies")) {
                objProxy.realmSet$topMovies(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("topSeries")) {
                objProxy.realmSet$topSeries(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("popularMovies")) {
                objProxy.realmSet$popularMovies(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("popularSeries")) {
                objProxy.realmSet$popularSeries(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("topMoviesCategories")) {
                objProxy.realmSet$topMoviesCategories(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("topSeriesCategories")) {
                objProxy.realmSet$topSeriesCategories(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("recommendedMovies")) {
                objProxy.realmSet$recommendedMovies(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("recommendedSeries")) {
                objProxy.realmSet$recommendedSeries(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy made by copyToRealm, not the unmanaged obj built
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * The context is set with acceptDefaultValue false and an empty exclude list. Setters called
     * while the constructor runs therefore return without writing, and the row keeps its stored
     * values.
     */
    static com_pridetro_entities_DashboardConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DashboardConfiguration.class), false, Collections.<String> emptyList());
        com_pridetro_entities_DashboardConfigurationRealmProxy obj = new com_pridetro_entities_DashboardConfigurationRealmProxy();
        // Cleared right after construction so that a later proxy construction cannot pick up this
        // Realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    public static DashboardConfiguration copyOrUpdate(Realm realm, DashboardConfigurationColumnInfo columnInfo,
            DashboardConfiguration object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made in this operation, so an object
        // reached twice yields a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DashboardConfiguration) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DashboardConfiguration copy(Realm realm, DashboardConfigurationColumnInfo columnInfo,
            DashboardConfiguration newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DashboardConfiguration) cachedRealmObject;
        }

        com_pridetro_entities_DashboardConfigurationRealmProxyInterface realmObjectSource = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) newObject;
        Table table = realm.getTable(DashboardConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The column keys come from the columnInfo argument, so it must describe the same schema
        // as realm's table for DashboardConfiguration.
        builder.addIntegerList(columnInfo.topMoviesColKey, realmObjectSource.realmGet$topMovies());
        builder.addIntegerList(columnInfo.topSeriesColKey, realmObjectSource.realmGet$topSeries());
        builder.addIntegerList(columnInfo.popularMoviesColKey, realmObjectSource.realmGet$popularMovies());
        builder.addIntegerList(columnInfo.popularSeriesColKey, realmObjectSource.realmGet$popularSeries());
        builder.addIntegerList(columnInfo.topMoviesCategoriesColKey, realmObjectSource.realmGet$topMoviesCategories());
        builder.addIntegerList(columnInfo.topSeriesCategoriesColKey, realmObjectSource.realmGet$topSeriesCategories());
        builder.addIntegerList(columnInfo.recommendedMoviesColKey, realmObjectSource.realmGet$recommendedMovies());
        builder.addIntegerList(columnInfo.recommendedSeriesColKey, realmObjectSource.realmGet$recommendedSeries());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        com_pridetro_entities_DashboardConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The source is mapped to its managed copy only after the row exists, so later lookups in
        // the same operation return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, DashboardConfiguration object, Map<RealmModel, Long> cache) {
        // Returns the existing object key, without creating a row, when the object is already a
        // live managed object in a Realm with the same file path. Otherwise it creates one row and
        // copies each list that is not null; a null source list leaves that column empty. The
        // return value is the new row's object key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
            if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DashboardConfiguration.class);
        table.getNativePtr();
        DashboardConfigurationColumnInfo columnInfo = (DashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(DashboardConfiguration.class);
        // The object is put in the cache as soon as its row exists, before the lists are written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_pridetro_entities_DashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) object;

        RealmList<Integer> topMoviesRealmList = objProxy.realmGet$topMovies();
        if (topMoviesRealmList != null) {
            // The row was created just above, so reading it by key without a check cannot miss.
            // Elements are appended in source order, and nulls are kept as null entries.
            OsList topMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesColKey);
            for (Integer topMoviesItem : topMoviesRealmList) {
                if (topMoviesItem == null) {
                    topMoviesOsList.addNull();
                } else {
                    topMoviesOsList.addLong((Integer)topMoviesItem);
                }
            }
        }

        // Same non-null-list copy as for topMovies, into the topSeries column of the new row.
        RealmList<Integer> topSeriesRealmList = objProxy.realmGet$topSeries();
        if (topSeriesRealmList != null) {
            OsList topSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesColKey);
            for (Integer topSeriesItem : topSeriesRealmList) {
                if (topSeriesItem == null) {
                    topSeriesOsList.addNull();
                } else {
                    topSeriesOsList.addLong((Integer)topSeriesItem);
                }
            }
        }

        // popularMovies is appended element by element; a null list is simply skipped.
        RealmList<Integer> popularMoviesRealmList = objProxy.realmGet$popularMovies();
        if (popularMoviesRealmList != null) {
            OsList popularMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularMoviesColKey);
            for (Integer popularMoviesItem : popularMoviesRealmList) {
                if (popularMoviesItem == null) {
                    popularMoviesOsList.addNull();
                } else {
                    popularMoviesOsList.addLong((Integer)popularMoviesItem);
                }
            }
        }

        // Copies popularSeries the same way, keeping nulls and order.
        RealmList<Integer> popularSeriesRealmList = objProxy.realmGet$popularSeries();
        if (popularSeriesRealmList != null) {
            OsList popularSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularSeriesColKey);
            for (Integer popularSeriesItem : popularSeriesRealmList) {
                if (popularSeriesItem == null) {
                    popularSeriesOsList.addNull();
                } else {
                    popularSeriesOsList.addLong((Integer)popularSeriesItem);
                }
            }
        }

        // topMoviesCategories follows the same pattern against its own column key.
        RealmList<Integer> topMoviesCategoriesRealmList = objProxy.realmGet$topMoviesCategories();
        if (topMoviesCategoriesRealmList != null) {
            OsList topMoviesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesCategoriesColKey);
            for (Integer topMoviesCategoriesItem : topMoviesCategoriesRealmList) {
                if (topMoviesCategoriesItem == null) {
                    topMoviesCategoriesOsList.addNull();
                } else {
                    topMoviesCategoriesOsList.addLong((Integer)topMoviesCategoriesItem);
                }
            }
        }

        // topSeriesCategories is copied only when the source list is not null.
        RealmList<Integer> topSeriesCategoriesRealmList = objProxy.realmGet$topSeriesCategories();
        if (topSeriesCategoriesRealmList != null) {
            OsList topSeriesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesCategoriesColKey);
            for (Integer topSeriesCategoriesItem : topSeriesCategoriesRealmList) {
                if (topSeriesCategoriesItem == null) {
                    topSeriesCategoriesOsList.addNull();
                } else {
                    topSeriesCategoriesOsList.addLong((Integer)topSeriesCategoriesItem);
                }
            }
        }

        // recommendedMovies goes into the new row in source order.
        RealmList<Integer> recommendedMoviesRealmList = objProxy.realmGet$recommendedMovies();
        if (recommendedMoviesRealmList != null) {
            OsList recommendedMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedMoviesColKey);
            for (Integer recommendedMoviesItem : recommendedMoviesRealmList) {
                if (recommendedMoviesItem == null) {
                    recommendedMoviesOsList.addNull();
                } else {
                    recommendedMoviesOsList.addLong((Integer)recommendedMoviesItem);
                }
            }
        }

        // Last list, recommendedSeries; after it every column holds a copy of its source list, or
        // nothing when that list was null.
        RealmList<Integer> recommendedSeriesRealmList = objProxy.realmGet$recommendedSeries();
        if (recommendedSeriesRealmList != null) {
            OsList recommendedSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedSeriesColKey);
            for (Integer recommendedSeriesItem : recommendedSeriesRealmList) {
                if (recommendedSeriesItem == null) {
                    recommendedSeriesOsList.addNull();
                } else {
                    recommendedSeriesOsList.addLong((Integer)recommendedSeriesItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert. The table and column info are resolved once for the whole iterator
     * instead of once per object. Objects already in the cache are skipped, so an object listed
     * twice is inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardConfiguration.class);
        table.getNativePtr();
        DashboardConfigurationColumnInfo columnInfo = (DashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(DashboardConfiguration.class);
        DashboardConfiguration object = null;
        while (objects.hasNext()) {
            object = (DashboardConfiguration) objects.next();
            // Objects already present in the cache, from this batch or an earlier call sharing the
            // map, get no new row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
                    if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // A managed object from the same Realm file is only recorded under its
                        // existing key; no row is created and none of its lists are rewritten.
                        continue;
                    }
                }
                // From here each object gets a new row, and the eight lists are copied exactly as
                // in the single-object insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_pridetro_entities_DashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) object;

                RealmList<Integer> topMoviesRealmList = objProxy.realmGet$topMovies();
                if (topMoviesRealmList != null) {
                    OsList topMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesColKey);
                    for (Integer topMoviesItem : topMoviesRealmList) {
                        if (topMoviesItem == null) {
                            topMoviesOsList.addNull();
                        } else {
                            topMoviesOsList.addLong((Integer)topMoviesItem);
                        }
                    }
                }

                // Appends topSeries items to the new row when the source list is not null.
                RealmList<Integer> topSeriesRealmList = objProxy.realmGet$topSeries();
                if (topSeriesRealmList != null) {
                    OsList topSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesColKey);
                    for (Integer topSeriesItem : topSeriesRealmList) {
                        if (topSeriesItem == null) {
                            topSeriesOsList.addNull();
                        } else {
                            topSeriesOsList.addLong((Integer)topSeriesItem);
                        }
                    }
                }

                // Same copy step for popularMovies inside the loop.
                RealmList<Integer> popularMoviesRealmList = objProxy.realmGet$popularMovies();
                if (popularMoviesRealmList != null) {
                    OsList popularMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularMoviesColKey);
                    for (Integer popularMoviesItem : popularMoviesRealmList) {
                        if (popularMoviesItem == null) {
                            popularMoviesOsList.addNull();
                        } else {
                            popularMoviesOsList.addLong((Integer)popularMoviesItem);
                        }
                    }
                }

                // popularSeries, null entries kept.
                RealmList<Integer> popularSeriesRealmList = objProxy.realmGet$popularSeries();
                if (popularSeriesRealmList != null) {
                    OsList popularSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularSeriesColKey);
                    for (Integer popularSeriesItem : popularSeriesRealmList) {
                        if (popularSeriesItem == null) {
                            popularSeriesOsList.addNull();
                        } else {
                            popularSeriesOsList.addLong((Integer)popularSeriesItem);
                        }
                    }
                }

                // topMoviesCategories, appended in order.
                RealmList<Integer> topMoviesCategoriesRealmList = objProxy.realmGet$topMoviesCategories();
                if (topMoviesCategoriesRealmList != null) {
                    OsList topMoviesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesCategoriesColKey);
                    for (Integer topMoviesCategoriesItem : topMoviesCategoriesRealmList) {
                        if (topMoviesCategoriesItem == null) {
                            topMoviesCategoriesOsList.addNull();
                        } else {
                            topMoviesCategoriesOsList.addLong((Integer)topMoviesCategoriesItem);
                        }
                    }
                }

                // topSeriesCategories, skipped entirely when the source list is null.
                RealmList<Integer> topSeriesCategoriesRealmList = objProxy.realmGet$topSeriesCategories();
                if (topSeriesCategoriesRealmList != null) {
                    OsList topSeriesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesCategoriesColKey);
                    for (Integer topSeriesCategoriesItem : topSeriesCategoriesRealmList) {
                        if (topSeriesCategoriesItem == null) {
                            topSeriesCategoriesOsList.addNull();
                        } else {
                            topSeriesCategoriesOsList.addLong((Integer)topSeriesCategoriesItem);
                        }
                    }
                }

                // recommendedMovies for the current object's row.
                RealmList<Integer> recommendedMoviesRealmList = objProxy.realmGet$recommendedMovies();
                if (recommendedMoviesRealmList != null) {
                    OsList recommendedMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedMoviesColKey);
                    for (Integer recommendedMoviesItem : recommendedMoviesRealmList) {
                        if (recommendedMoviesItem == null) {
                            recommendedMoviesOsList.addNull();
                        } else {
                            recommendedMoviesOsList.addLong((Integer)recommendedMoviesItem);
                        }
                    }
                }

                // recommendedSeries completes the current object before the loop moves on.
                RealmList<Integer> recommendedSeriesRealmList = objProxy.realmGet$recommendedSeries();
                if (recommendedSeriesRealmList != null) {
                    OsList recommendedSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedSeriesColKey);
                    for (Integer recommendedSeriesItem : recommendedSeriesRealmList) {
                        if (recommendedSeriesItem == null) {
                            recommendedSeriesOsList.addNull();
                        } else {
                            recommendedSeriesOsList.addLong((Integer)recommendedSeriesItem);
                        }
                    }
                }

            }
        }
    }

    public static long insertOrUpdate(Realm realm, DashboardConfiguration object, Map<RealmModel, Long> cache) {
        // Unlike insert, every column's OsList is created and cleared whether or not the source
        // list is null. A null source list therefore yields an explicitly emptied column. A live
        // managed object from the same Realm file returns its existing key untouched. Otherwise
        // each call creates a new row through OsObject.createRow and returns that row's key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
            if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DashboardConfiguration.class);
        table.getNativePtr();
        DashboardConfigurationColumnInfo columnInfo = (DashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(DashboardConfiguration.class);
        long objKey = OsObject.createRow(table);
        // Cached before the lists are written, matching the other insert paths.
        cache.put(object, objKey);

        com_pridetro_entities_DashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) object;

        OsList topMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesColKey);
        // The clear comes before the source list is read, so the column is empty even when
        // realmGet$topMovies returns null.
        topMoviesOsList.removeAll();
        RealmList<Integer> topMoviesRealmList = objProxy.realmGet$topMovies();
        if (topMoviesRealmList != null) {
            for (Integer topMoviesItem : topMoviesRealmList) {
                if (topMoviesItem == null) {
                    topMoviesOsList.addNull();
                } else {
                    topMoviesOsList.addLong((Integer)topMoviesItem);
                }
            }
        }

        // topSeries: cleared, then refilled from the source when it exists.
        OsList topSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesColKey);
        topSeriesOsList.removeAll();
        RealmList<Integer> topSeriesRealmList = objProxy.realmGet$topSeries();
        if (topSeriesRealmList != null) {
            for (Integer topSeriesItem : topSeriesRealmList) {
                if (topSeriesItem == null) {
                    topSeriesOsList.addNull();
                } else {
                    topSeriesOsList.addLong((Integer)topSeriesItem);
                }
            }
        }

        // popularMovies uses the same clear-then-copy step.
        OsList popularMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularMoviesColKey);
        popularMoviesOsList.removeAll();
        RealmList<Integer> popularMoviesRealmList = objProxy.realmGet$popularMovies();
        if (popularMoviesRealmList != null) {
            for (Integer popularMoviesItem : popularMoviesRealmList) {
                if (popularMoviesItem == null) {
                    popularMoviesOsList.addNull();
                } else {
                    popularMoviesOsList.addLong((Integer)popularMoviesItem);
                }
            }
        }

        // popularSeries: cleared, then filled, with nulls kept as nulls.
        OsList popularSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularSeriesColKey);
        popularSeriesOsList.removeAll();
        RealmList<Integer> popularSeriesRealmList = objProxy.realmGet$popularSeries();
        if (popularSeriesRealmList != null) {
            for (Integer popularSeriesItem : popularSeriesRealmList) {
                if (popularSeriesItem == null) {
                    popularSeriesOsList.addNull();
                } else {
                    popularSeriesOsList.addLong((Integer)popularSeriesItem);
                }
            }
        }

        // topMoviesCategories is cleared and refilled by the same rule.
        OsList topMoviesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesCategoriesColKey);
        topMoviesCategoriesOsList.removeAll();
        RealmList<Integer> topMoviesCategoriesRealmList = objProxy.realmGet$topMoviesCategories();
        if (topMoviesCategoriesRealmList != null) {
            for (Integer topMoviesCategoriesItem : topMoviesCategoriesRealmList) {
                if (topMoviesCategoriesItem == null) {
                    topMoviesCategoriesOsList.addNull();
                } else {
                    topMoviesCategoriesOsList.addLong((Integer)topMoviesCategoriesItem);
                }
            }
        }

        // topSeriesCategories, same rule.
        OsList topSeriesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesCategoriesColKey);
        topSeriesCategoriesOsList.removeAll();
        RealmList<Integer> topSeriesCategoriesRealmList = objProxy.realmGet$topSeriesCategories();
        if (topSeriesCategoriesRealmList != null) {
            for (Integer topSeriesCategoriesItem : topSeriesCategoriesRealmList) {
                if (topSeriesCategoriesItem == null) {
                    topSeriesCategoriesOsList.addNull();
                } else {
                    topSeriesCategoriesOsList.addLong((Integer)topSeriesCategoriesItem);
                }
            }
        }

        // recommendedMovies, same rule.
        OsList recommendedMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedMoviesColKey);
        recommendedMoviesOsList.removeAll();
        RealmList<Integer> recommendedMoviesRealmList = objProxy.realmGet$recommendedMovies();
        if (recommendedMoviesRealmList != null) {
            for (Integer recommendedMoviesItem : recommendedMoviesRealmList) {
                if (recommendedMoviesItem == null) {
                    recommendedMoviesOsList.addNull();
                } else {
                    recommendedMoviesOsList.addLong((Integer)recommendedMoviesItem);
                }
            }
        }

        // recommendedSeries is the last column written before the key is returned.
        OsList recommendedSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedSeriesColKey);
        recommendedSeriesOsList.removeAll();
        RealmList<Integer> recommendedSeriesRealmList = objProxy.realmGet$recommendedSeries();
        if (recommendedSeriesRealmList != null) {
            for (Integer recommendedSeriesItem : recommendedSeriesRealmList) {
                if (recommendedSeriesItem == null) {
                    recommendedSeriesOsList.addNull();
                } else {
                    recommendedSeriesOsList.addLong((Integer)recommendedSeriesItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It resolves the table and column info once, skips objects
     * already cached, and records same-file managed objects under their existing keys. Every other
     * object gets a new row whose eight columns are cleared and then filled from the source lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardConfiguration.class);
        table.getNativePtr();
        DashboardConfigurationColumnInfo columnInfo = (DashboardConfigurationColumnInfo) realm.getSchema().getColumnInfo(DashboardConfiguration.class);
        DashboardConfiguration object = null;
        while (objects.hasNext()) {
            object = (DashboardConfiguration) objects.next();
            // Cached objects, including duplicates earlier in the same iterator, are not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
                    if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null && objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectWithProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // The existing key is cached and the loop moves on without touching that
                        // row.
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                // The first list is opened and cleared before the proxy cast below; the order
                // makes no difference, since the cast only changes how the source object is read.
                OsList topMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesColKey);
                topMoviesOsList.removeAll();
                com_pridetro_entities_DashboardConfigurationRealmProxyInterface objProxy = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) object;
                RealmList<Integer> topMoviesRealmList = objProxy.realmGet$topMovies();
                if (topMoviesRealmList != null) {
                    for (Integer topMoviesItem : topMoviesRealmList) {
                        if (topMoviesItem == null) {
                            topMoviesOsList.addNull();
                        } else {
                            topMoviesOsList.addLong((Integer)topMoviesItem);
                        }
                    }
                }

                // topSeries is cleared and refilled in the current object's row.
                OsList topSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesColKey);
                topSeriesOsList.removeAll();
                RealmList<Integer> topSeriesRealmList = objProxy.realmGet$topSeries();
                if (topSeriesRealmList != null) {
                    for (Integer topSeriesItem : topSeriesRealmList) {
                        if (topSeriesItem == null) {
                            topSeriesOsList.addNull();
                        } else {
                            topSeriesOsList.addLong((Integer)topSeriesItem);
                        }
                    }
                }

                // popularMovies, same clear-then-fill step.
                OsList popularMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularMoviesColKey);
                popularMoviesOsList.removeAll();
                RealmList<Integer> popularMoviesRealmList = objProxy.realmGet$popularMovies();
                if (popularMoviesRealmList != null) {
                    for (Integer popularMoviesItem : popularMoviesRealmList) {
                        if (popularMoviesItem == null) {
                            popularMoviesOsList.addNull();
                        } else {
                            popularMoviesOsList.addLong((Integer)popularMoviesItem);
                        }
                    }
                }

                // popularSeries, same step.
                OsList popularSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.popularSeriesColKey);
                popularSeriesOsList.removeAll();
                RealmList<Integer> popularSeriesRealmList = objProxy.realmGet$popularSeries();
                if (popularSeriesRealmList != null) {
                    for (Integer popularSeriesItem : popularSeriesRealmList) {
                        if (popularSeriesItem == null) {
                            popularSeriesOsList.addNull();
                        } else {
                            popularSeriesOsList.addLong((Integer)popularSeriesItem);
                        }
                    }
                }

                // topMoviesCategories, same step.
                OsList topMoviesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topMoviesCategoriesColKey);
                topMoviesCategoriesOsList.removeAll();
                RealmList<Integer> topMoviesCategoriesRealmList = objProxy.realmGet$topMoviesCategories();
                if (topMoviesCategoriesRealmList != null) {
                    for (Integer topMoviesCategoriesItem : topMoviesCategoriesRealmList) {
                        if (topMoviesCategoriesItem == null) {
                            topMoviesCategoriesOsList.addNull();
                        } else {
                            topMoviesCategoriesOsList.addLong((Integer)topMoviesCategoriesItem);
                        }
                    }
                }

                // topSeriesCategories, same step.
                OsList topSeriesCategoriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topSeriesCategoriesColKey);
                topSeriesCategoriesOsList.removeAll();
                RealmList<Integer> topSeriesCategoriesRealmList = objProxy.realmGet$topSeriesCategories();
                if (topSeriesCategoriesRealmList != null) {
                    for (Integer topSeriesCategoriesItem : topSeriesCategoriesRealmList) {
                        if (topSeriesCategoriesItem == null) {
                            topSeriesCategoriesOsList.addNull();
                        } else {
                            topSeriesCategoriesOsList.addLong((Integer)topSeriesCategoriesItem);
                        }
                    }
                }

                // recommendedMovies, same step.
                OsList recommendedMoviesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedMoviesColKey);
                recommendedMoviesOsList.removeAll();
                RealmList<Integer> recommendedMoviesRealmList = objProxy.realmGet$recommendedMovies();
                if (recommendedMoviesRealmList != null) {
                    for (Integer recommendedMoviesItem : recommendedMoviesRealmList) {
                        if (recommendedMoviesItem == null) {
                            recommendedMoviesOsList.addNull();
                        } else {
                            recommendedMoviesOsList.addLong((Integer)recommendedMoviesItem);
                        }
                    }
                }

                // recommendedSeries, the last column for this object.
                OsList recommendedSeriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recommendedSeriesColKey);
                recommendedSeriesOsList.removeAll();
                RealmList<Integer> recommendedSeriesRealmList = objProxy.realmGet$recommendedSeries();
                if (recommendedSeriesRealmList != null) {
                    for (Integer recommendedSeriesItem : recommendedSeriesRealmList) {
                        if (recommendedSeriesItem == null) {
                            recommendedSeriesOsList.addNull();
                        } else {
                            recommendedSeriesOsList.addLong((Integer)recommendedSeriesItem);
                        }
                    }
                }

            }
        }
    }

    public static DashboardConfiguration createDetachedCopy(DashboardConfiguration realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DashboardConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DashboardConfiguration();
            // The new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (DashboardConfiguration) cachedObject.object;
            }
            unmanagedObject = (DashboardConfiguration) cachedObject.object;
            // The existing copy object is reused, so references handed out earlier see the
            // refilled lists.
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_DashboardConfigurationRealmProxyInterface unmanagedCopy = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_DashboardConfigurationRealmProxyInterface realmSource = (com_pridetro_entities_DashboardConfigurationRealmProxyInterface) realmObject;

        // A new unmanaged RealmList is installed, then read back through the getter and filled
        // with addAll. The copy holds its own elements, not a view of the stored list.
        unmanagedCopy.realmSet$topMovies(new RealmList<Integer>());
        unmanagedCopy.realmGet$topMovies().addAll(realmSource.realmGet$topMovies());

        // Same detach step for topSeries.
        unmanagedCopy.realmSet$topSeries(new RealmList<Integer>());
        unmanagedCopy.realmGet$topSeries().addAll(realmSource.realmGet$topSeries());

        // popularMovies is copied into a new standalone list.
        unmanagedCopy.realmSet$popularMovies(new RealmList<Integer>());
        unmanagedCopy.realmGet$popularMovies().addAll(realmSource.realmGet$popularMovies());

        // popularSeries, copied into a new standalone list.
        unmanagedCopy.realmSet$popularSeries(new RealmList<Integer>());
        unmanagedCopy.realmGet$popularSeries().addAll(realmSource.realmGet$popularSeries());

        // topMoviesCategories, copied into a new standalone list.
        unmanagedCopy.realmSet$topMoviesCategories(new RealmList<Integer>());
        unmanagedCopy.realmGet$topMoviesCategories().addAll(realmSource.realmGet$topMoviesCategories());

        // topSeriesCategories, copied into a new standalone list.
        unmanagedCopy.realmSet$topSeriesCategories(new RealmList<Integer>());
        unmanagedCopy.realmGet$topSeriesCategories().addAll(realmSource.realmGet$topSeriesCategories());

        // recommendedMovies, copied into a new standalone list.
        unmanagedCopy.realmSet$recommendedMovies(new RealmList<Integer>());
        unmanagedCopy.realmGet$recommendedMovies().addAll(realmSource.realmGet$recommendedMovies());

        // recommendedSeries, copied into a new standalone list.
        unmanagedCopy.realmSet$recommendedSeries(new RealmList<Integer>());
        unmanagedCopy.realmGet$recommendedSeries().addAll(realmSource.realmGet$recommendedSeries());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DashboardConfiguration = proxy[");
        stringBuilder.append("{topMovies:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$topMovies().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{topSeries:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$topSeries().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{popularMovies:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$popularMovies().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{popularSeries:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$popularSeries().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{topMoviesCategories:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$topMoviesCategories().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{topSeriesCategories:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$topSeriesCategories().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{recommendedMovies:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$recommendedMovies().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{recommendedSeries:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$recommendedSeries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before each of the three parts is added; int overflow
        // simply wraps.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged DashboardConfiguration never equals a
        // proxy, even with identical lists.
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_DashboardConfigurationRealmProxy aDashboardConfiguration = (com_pridetro_entities_DashboardConfigurationRealmProxy)o;

        BaseRealm otherRealm = aDashboardConfiguration.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken from different versions of the same file, for example a
        // frozen snapshot and a live object, compare unequal here.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDashboardConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the cheaper-to-fail checks on file, version and
        // table.
        if (proxyState.getRow$realm().getObjectKey() != aDashboardConfiguration.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same string as ClassNameHelper.INTERNAL_CLASS_NAME and the schema builder.
     */
    public static String getSimpleClassName() {
        return "DashboardConfiguration";
    }
}
