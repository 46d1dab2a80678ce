/*
 * Maps the Episode entity onto a Realm database row: each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys resolved once into
 * EpisodeColumnInfo from the table named Episode. A proxy gets its state from
 * BaseRealm.objectContext. Callers such as newProxyInstance fill that context just before
 * constructing the proxy and clear it just after, and realm$injectObjectContext copies it into
 * proxyState. Setters called before construction finishes follow the acceptDefaultValue and
 * exclude-field flags instead of writing normally. The static methods move Episodes into the
 * database: copyOrUpdate, copy and update go through OsObjectBuilder, insert and insertOrUpdate
 * write columns through native table calls, and the JSON methods fill an object key by key. All of
 * them recurse into the VideoFile and DirectDownload proxies for the files and directLinks lists,
 * and createDetachedCopy goes the other way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the Episode entity so that code holding an Episode reference can be given a row-backed
 * instance. The overriding accessors replace plain field access with column reads and writes on
 * the row in proxyState. The two list fields keep one RealmList wrapper per proxy for files and
 * directLinks.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_EpisodeRealmProxy extends com.pridetro.entities.Episode
    implements RealmObjectProxy, com_pridetro_entities_EpisodeRealmProxyInterface {

    /**
     * Holds one column key per persisted Episode property, the same 23 properties that
     * createExpectedObjectSchemaInfo declares. The keys are looked up once per schema and then
     * used by every accessor and static writer in this class. A property added to the schema
     * therefore needs a field here, a line in the schema constructor and a line in
     * copy(ColumnInfo, ColumnInfo).
     */
    static final class EpisodeColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field is assigned in both constructors and is otherwise only read: the
         * accessors and static writers pass it to Row, Table, OsList and OsObjectBuilder calls to
         * address one column.
         */
        long episodeIDColKey;
        long seriesIDColKey;
        long seasonIDColKey;
        long episodeNumberColKey;
        long episodeDateColKey;
        long episodeTitleColKey;
        long episodePlotColKey;
        long episodeRuntimeColKey;
        long episodeStarCastColKey;
        long episodeDirectorColKey;
        long episodeRatingColKey;
        long likesColKey;
        long thumbnailColKey;
        /**
         * The two list columns use the same kind of key as the scalar ones; getModelList and the
         * OsList constructor take it to reach the row's list of links.
         */
        long filesColKey;
        long directLinksColKey;
        long streamingTypeColKey;
        long directURLColKey;
        long hlsURLColKey;
        long dashURLColKey;
        long smoothStreamingURLColKey;
        long videoPathColKey;
        long avgRatingColKey;
        long ratingCountColKey;

        /**
         * Resolves each key from the live schema's Episode table. super(23) passes the number of
         * addColumnDetails calls below as the expected size. Each call takes the Java field name
         * and the internal column name, which are the same string for every property here, and
         * returns the column key that the matching field keeps.
         */
        EpisodeColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Episode");
            this.episodeIDColKey = addColumnDetails("episodeID", "episodeID", objectSchemaInfo);
            this.seriesIDColKey = addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.seasonIDColKey = addColumnDetails("seasonID", "seasonID", objectSchemaInfo);
            this.episodeNumberColKey = addColumnDetails("episodeNumber", "episodeNumber", objectSchemaInfo);
            this.episodeDateColKey = addColumnDetails("episodeDate", "episodeDate", objectSchemaInfo);
            this.episodeTitleColKey = addColumnDetails("episodeTitle", "episodeTitle", objectSchemaInfo);
            this.episodePlotColKey = addColumnDetails("episodePlot", "episodePlot", objectSchemaInfo);
            this.episodeRuntimeColKey = addColumnDetails("episodeRuntime", "episodeRuntime", objectSchemaInfo);
            this.episodeStarCastColKey = addColumnDetails("episodeStarCast", "episodeStarCast", objectSchemaInfo);
            this.episodeDirectorColKey = addColumnDetails("episodeDirector", "episodeDirector", objectSchemaInfo);
            this.episodeRatingColKey = addColumnDetails("episodeRating", "episodeRating", objectSchemaInfo);
            this.likesColKey = addColumnDetails("likes", "likes", objectSchemaInfo);
            this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.filesColKey = addColumnDetails("files", "files", objectSchemaInfo);
            this.directLinksColKey = addColumnDetails("directLinks", "directLinks", objectSchemaInfo);
            this.streamingTypeColKey = addColumnDetails("streamingType", "streamingType", objectSchemaInfo);
            this.directURLColKey = addColumnDetails("directURL", "directURL", objectSchemaInfo);
            this.hlsURLColKey = addColumnDetails("hlsURL", "hlsURL", objectSchemaInfo);
            this.dashURLColKey = addColumnDetails("dashURL", "dashURL", objectSchemaInfo);
            this.smoothStreamingURLColKey = addColumnDetails("smoothStreamingURL", "smoothStreamingURL", objectSchemaInfo);
            this.videoPathColKey = addColumnDetails("videoPath", "videoPath", objectSchemaInfo);
            this.avgRatingColKey = addColumnDetails("avgRating", "avgRating", objectSchemaInfo);
            this.ratingCountColKey = addColumnDetails("ratingCount", "ratingCount", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info. The superclass constructor copies what it holds
         * itself, and copy(src, this) then copies the 23 key fields, which the superclass cannot
         * see. The mutable flag is handed to the superclass unchanged.
         */
        EpisodeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the superclass duplicate this info, mutable or not, without knowing about the
         * Episode-specific key fields; the copy constructor above does the work.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EpisodeColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be EpisodeColumnInfo instances, or the casts throw
         * ClassCastException. Every key is copied field by field, so dst ends up with exactly
         * src's 23 keys and keeps none of its own.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EpisodeColumnInfo src = (EpisodeColumnInfo) rawSrc;
            final EpisodeColumnInfo dst = (EpisodeColumnInfo) rawDst;
            dst.episodeIDColKey = src.episodeIDColKey;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.seasonIDColKey = src.seasonIDColKey;
            dst.episodeNumberColKey = src.episodeNumberColKey;
            dst.episodeDateColKey = src.episodeDateColKey;
            dst.episodeTitleColKey = src.episodeTitleColKey;
            dst.episodePlotColKey = src.episodePlotColKey;
            dst.episodeRuntimeColKey = src.episodeRuntimeColKey;
            dst.episodeStarCastColKey = src.episodeStarCastColKey;
            dst.episodeDirectorColKey = src.episodeDirectorColKey;
            dst.episodeRatingColKey = src.episodeRatingColKey;
            dst.likesColKey = src.likesColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.filesColKey = src.filesColKey;
            dst.directLinksColKey = src.directLinksColKey;
            dst.streamingTypeColKey = src.streamingTypeColKey;
            dst.directURLColKey = src.directURLColKey;
            dst.hlsURLColKey = src.hlsURLColKey;
            dst.dashURLColKey = src.dashURLColKey;
            dst.smoothStreamingURLColKey = src.smoothStreamingURLColKey;
            dst.videoPathColKey = src.videoPathColKey;
            dst.avgRatingColKey = src.avgRatingColKey;
            dst.ratingCountColKey = src.ratingCountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo. It
     * describes the same 23 properties as EpisodeColumnInfo, so the two must change together.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the object context. Every accessor reads its
     * column key from here, so an accessor used before injection fails with a
     * NullPointerException.
     */
    private EpisodeColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. It then carries the realm, the backing row,
     * the construction flag, and the acceptDefaultValue and exclude-field settings that every
     * setter consults before writing.
     */
    private ProxyState<com.pridetro.entities.Episode> proxyState;
    /**
     * Created lazily by realmGet$files and reused afterwards, so repeated calls return the same
     * RealmList over the row's VideoFile links instead of building a new wrapper each time.
     */
    private RealmList<com.pridetro.entities.VideoFile> filesRealmList;
    /**
     * Created lazily by realmGet$directLinks in the same way as filesRealmList, here over the
     * row's DirectDownload links.
     */
    private RealmList<com.pridetro.entities.DirectDownload> directLinksRealmList;

    /**
     * proxyState has no field initializer, so it must already hold a value when this body runs,
     * which can only have been set while the superclass constructor ran; realm$injectObjectContext
     * is the method here that sets it. Marking construction finished switches every setter from
     * its under-construction branch to plain row writes.
     */
    com_pridetro_entities_EpisodeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and flags that newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject place in BaseRealm.objectContext just before constructing a
     * proxy. The early return makes any later call a no-op, so the state from the first call is
     * kept for the proxy's lifetime.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is only read here, never cleared; clearing is left to the code that filled
        // it, which does so right after the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EpisodeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pridetro.entities.Episode>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before this read and before every read and write in the other accessors,
     * so a proxy whose realm fails that check throws instead of touching the row. The column is
     * read as a long and cast to int, which keeps only the low 32 bits: a stored 4294967297 would
     * come back as 1.
     */
    @Override
    public int realmGet$episodeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeIDColKey);
    }

    /**
     * The primary key reaches the row only when the row is created: it is passed to
     * createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey in the static methods. So
     * this setter never writes. During construction it returns silently, and afterwards it throws
     * RealmException once the realm check passes, so the key of a managed Episode can only change
     * by deleting and recreating the object.
     */
    @Override
    public void realmSet$episodeID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here
            return;
        }

        // The primary key field cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'episodeID' cannot be changed after object was created.");
    }

    /**
     * Same narrowing long-to-int read as the other int columns; values written through the setters
     * always fit, since they arrive as int.
     */
    @Override
    public int realmGet$seriesID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    /**
     * Under construction the value is written only when acceptDefaultValue is set. It then goes
     * through the table with the row's object key and a final true argument. newProxyInstance and
     * the update paths turn that flag off, so values assigned while such a proxy is being built
     * never reach an existing row. After construction the value is written straight to the row as
     * a long. The other int, long and float setters below follow the same two-branch pattern.
     */
    @Override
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
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seasonIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seasonIDColKey, value);
    }

    @Override
    public int realmGet$episodeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeNumberColKey);
    }

    @Override
    public void realmSet$episodeNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.episodeNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.episodeNumberColKey, value);
    }

    /**
     * Read as a full long, so unlike the int columns no narrowing takes place; the cast to long
     * changes nothing.
     */
    @Override
    public long realmGet$episodeDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.episodeDateColKey);
    }

    @Override
    public void realmSet$episodeDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.episodeDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.episodeDateColKey, value);
    }

    @Override
    public String realmGet$episodeTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.episodeTitleColKey);
    }

    /**
     * episodeTitle is a required, indexed string in the schema, so a null value is rejected with
     * IllegalArgumentException in both branches before anything is written. While construction
     * runs with acceptDefaultValue off, the method returns before reaching that check, so a null
     * there passes silently.
     */
    @Override
    public void realmSet$episodeTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeTitle' to null.");
            }
            row.getTable().setString(columnInfo.episodeTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'episodeTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.episodeTitleColKey, value);
    }

    @Override
    public String realmGet$episodePlot() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.episodePlotColKey);
    }

    /**
     * Required string like episodeTitle, minus the index: null throws in both branches, and the
     * construction branch writes through the table with the default flag set.
     */
    @Override
    public void realmSet$episodePlot(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodePlot' to null.");
            }
            row.getTable().setString(columnInfo.episodePlotColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'episodePlot' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.episodePlotColKey, value);
    }

    @Override
    public int realmGet$episodeRuntime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.episodeRuntimeColKey);
    }

    @Override
    public void realmSet$episodeRuntime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.episodeRuntimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.episodeRuntimeColKey, value);
    }

    @Override
    public String realmGet$episodeStarCast() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.episodeStarCastColKey);
    }

    /**
     * Same required-string rule: null throws IllegalArgumentException, and a non-null value is
     * written to the episodeStarCast column.
     */
    @Override
    public void realmSet$episodeStarCast(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeStarCast' to null.");
            }
            row.getTable().setString(columnInfo.episodeStarCastColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'episodeStarCast' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.episodeStarCastColKey, value);
    }

    @Override
    public String realmGet$episodeDirector() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.episodeDirectorColKey);
    }

    /**
     * Same required-string rule as the other cast and plot fields; only the column key differs.
     */
    @Override
    public void realmSet$episodeDirector(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeDirector' to null.");
            }
            row.getTable().setString(columnInfo.episodeDirectorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'episodeDirector' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.episodeDirectorColKey, value);
    }

    @Override
    public String realmGet$episodeRating() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.episodeRatingColKey);
    }

    /**
     * episodeRating is the first nullable string in the schema. Instead of throwing, a null clears
     * the column with setNull, through the table during construction and on the row otherwise; any
     * other value is stored as given.
     */
    @Override
    public void realmSet$episodeRating(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.episodeRatingColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.episodeRatingColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.episodeRatingColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.episodeRatingColKey, value);
    }

    @Override
    public int realmGet$likes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likesColKey);
    }

    @Override
    public void realmSet$likes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.likesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likesColKey, value);
    }

    /**
     * Returns the binary column as a byte array. toString checks this result for null before
     * printing its length, matching the nullable flag the schema gives thumbnail.
     */
    @Override
    public byte[] realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.thumbnailColKey);
    }

    /**
     * Nullable binary column: null clears it through setNull, any array is stored through
     * setBinaryByteArray, in the same two branches as the other setters.
     */
    @Override
    public void realmSet$thumbnail(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * The first call wraps the row's link list for the files column in a RealmList bound to this
     * realm and caches it in filesRealmList; later calls skip the lookup. The wrapper sits on the
     * row's list itself, so items added or removed through it change the stored links, and
     * toString relies on it for the list size.
     */
    @Override
    public RealmList<com.pridetro.entities.VideoFile> realmGet$files() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
            filesRealmList = new RealmList<com.pridetro.entities.VideoFile>(com.pridetro.entities.VideoFile.class, osList, proxyState.getRealm$realm());
            return filesRealmList;
        }
    }

    /**
     * Replaces the row's VideoFile links with the given list. During construction it does nothing
     * when defaults are not accepted, or when files is in the exclude list.
     * createOrUpdateUsingJsonObject excludes it whenever the JSON carries files, since the JSON
     * values are applied afterwards. Otherwise an unmanaged list is rebuilt so that every element
     * has a row key that can be linked.
     */
    @Override
    public void realmSet$files(RealmList<com.pridetro.entities.VideoFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("files")) {
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<com.pridetro.entities.VideoFile> original = value;
                    value = new RealmList<com.pridetro.entities.VideoFile>();
                    for (com.pridetro.entities.VideoFile item : original) {
                        // Managed items and nulls are kept as they are; each unmanaged item is
                        // passed through copyToRealm and the managed copy takes its place, so the
                        // rebuilt list has the same length and order.
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        // From here on only object keys are stored, so each element must be a valid object of this
        // realm; checkValidObject checks that for every item before its key is read.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver
        // list can be wrong if the input and target list are actually the same. This can happen when
        // reordering objects which will trigger a `clear()` on the underlying list managed by the OsList.
        // At the end of `clear()` the list will be empty, and calling targetList.add(object) with
        // object being part of the original targetList, would normally fail.
        if (value != null && value.size() == osList.size()) {
            // Example: old list [A, B, C], new list [C, A, B]. Positions 0 to 2 are overwritten in
            // place with C, A and B, and nothing is removed first, so objects that appear in both
            // lists stay linked throughout the reorder.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pridetro.entities.VideoFile linkedObject = value.get(i);
                // When an item fails this check it throws, and the loop stops there: positions
                // before i already hold their new links and the rest keep their old ones.
                proxyState.checkValidObject(linkedObject);
                // Only the linked object's key is stored, which is why the item has to be a proxy
                // with a row behind it.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths or a null value: the list is emptied first. A null therefore
            // leaves files empty, and otherwise the items are appended in order. For example, two
            // old links and three new items end as exactly the three new ones.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pridetro.entities.VideoFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appending at the end keeps the stored order identical to value's order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$files, over the directLinks column and the DirectDownload
     * class, kept in directLinksRealmList.
     */
    @Override
    public RealmList<com.pridetro.entities.DirectDownload> realmGet$directLinks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (directLinksRealmList != null) {
            return directLinksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.directLinksColKey);
            directLinksRealmList = new RealmList<com.pridetro.entities.DirectDownload>(com.pridetro.entities.DirectDownload.class, osList, proxyState.getRealm$realm());
            return directLinksRealmList;
        }
    }

    /**
     * Mirrors realmSet$files for the DirectDownload list. It has the same exclude-list check, this
     * time on the name directLinks, copies unmanaged items during construction, overwrites in
     * place when both lists have the same size, and clears then refills otherwise.
     */
    @Override
    public void realmSet$directLinks(RealmList<com.pridetro.entities.DirectDownload> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("directLinks")) {
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<com.pridetro.entities.DirectDownload> original = value;
                    value = new RealmList<com.pridetro.entities.DirectDownload>();
                    for (com.pridetro.entities.DirectDownload item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.directLinksColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver
        // list can be wrong if the input and target list are actually the same. This can happen when
        // reordering objects which will trigger a `clear()` on the underlying list managed by the OsList.
        // At the end of `clear()` the list will be empty, and calling targetList.add(object) with
        // object being part of the original targetList, would normally fail.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pridetro.entities.DirectDownload linkedObject = value.get(i);
                // Same per-item validity check as in realmSet$files; an invalid item stops the
                // overwrite partway through.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Emptied before the null check, so passing null leaves directLinks with no links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pridetro.entities.DirectDownload linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Read like the other int columns; nothing in this code restricts which int values the column
     * may hold.
     */
    @Override
    public int realmGet$streamingType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.streamingTypeColKey);
    }

    @Override
    public void realmSet$streamingType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.streamingTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.streamingTypeColKey, value);
    }

    @Override
    public String realmGet$directURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.directURLColKey);
    }

    /**
     * One of four nullable URL strings, with hlsURL, dashURL and smoothStreamingURL following the
     * same rule: null clears the column with setNull instead of being rejected, and any other
     * string is stored unchanged.
     */
    @Override
    public void realmSet$directURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.directURLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.directURLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.directURLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.directURLColKey, value);
    }

    @Override
    public String realmGet$hlsURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hlsURLColKey);
    }

    /**
     * Same nullable-string handling as directURL, for the hlsURL column.
     */
    @Override
    public void realmSet$hlsURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hlsURLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.hlsURLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hlsURLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hlsURLColKey, value);
    }

    @Override
    public String realmGet$dashURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dashURLColKey);
    }

    @Override
    public void realmSet$dashURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dashURLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dashURLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dashURLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dashURLColKey, value);
    }

    @Override
    public String realmGet$smoothStreamingURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.smoothStreamingURLColKey);
    }

    @Override
    public void realmSet$smoothStreamingURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smoothStreamingURLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.smoothStreamingURLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smoothStreamingURLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.smoothStreamingURLColKey, value);
    }

    @Override
    public String realmGet$videoPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoPathColKey);
    }

    /**
     * Unlike the four URL columns before it, videoPath is required in the schema, so null throws
     * IllegalArgumentException in both branches; when construction runs with acceptDefaultValue
     * off, the method returns before that check.
     */
    @Override
    public void realmSet$videoPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoPath' to null.");
            }
            row.getTable().setString(columnInfo.videoPathColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'videoPath' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.videoPathColKey, value);
    }

    /**
     * Read from a float column; the cast to float leaves the value unchanged.
     */
    @Override
    public float realmGet$avgRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.avgRatingColKey);
    }

    /**
     * Writes a float column. The JSON readers pass a double narrowed to float, so a JSON value
     * such as 3.14159265358979 is stored as 3.1415927.
     */
    @Override
    public void realmSet$avgRating(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.avgRatingColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.avgRatingColKey, value);
    }

    /**
     * Same narrowing read as the other int columns.
     */
    @Override
    public int realmGet$ratingCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingCountColKey);
    }

    @Override
    public void realmSet$ratingCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ratingCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ratingCountColKey, value);
    }

    /**
     * Declares the Episode table this code expects: 23 persisted properties, the capacity given to
     * the builder, and 0 computed ones. Per the flag comment below, episodeID is the only primary
     * key and episodeTitle the only indexed column. The integer and float columns and the strings
     * episodeTitle, episodePlot, episodeStarCast, episodeDirector and videoPath are required.
     * episodeRating, thumbnail and the four URL strings are nullable, which matches the null
     * handling in the setters.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Property flags: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Episode", false, 23, 0);
        builder.addPersistedProperty("", "episodeID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "seriesID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seasonID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "episodeNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "episodeDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "episodeTitle", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "episodePlot", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "episodeRuntime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "episodeStarCast", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "episodeDirector", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "episodeRating", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "likes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "thumbnail", RealmFieldType.BINARY, false, false, false);
        // Link lists carry no flags. They name their target tables, VideoFile and DirectDownload,
        // by internal name, which must match the names those classes use in the schema.
        builder.addPersistedLinkProperty("", "files", RealmFieldType.LIST, "VideoFile");
        builder.addPersistedLinkProperty("", "directLinks", RealmFieldType.LIST, "DirectDownload");
        builder.addPersistedProperty("", "streamingType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "directURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hlsURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dashURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "smoothStreamingURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "videoPath", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "avgRating", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "ratingCount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built during class initialisation instead of building a new one
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new EpisodeColumnInfo, so the keys always come from the schema passed in,
     * never from an earlier one.
     */
    public static EpisodeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EpisodeColumnInfo(schemaInfo);
    }

    /**
     * Returns Episode, the same table name that EpisodeColumnInfo looks up in the schema and that
     * ClassNameHelper exposes as a constant.
     */
    public static String getSimpleClassName() {
        return "Episode";
    }

    /**
     * Exposes the internal table name as a compile-time constant; it must equal the string
     * returned by getSimpleClassName and the name used for the schema lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Episode";
    }

    /**
     * Creates or updates a managed Episode from a JSONObject and returns it. With update set, a
     * row whose episodeID equals the JSON value is reused through a proxy built on it. Otherwise,
     * or when no row matches, a new row is made with createObjectInternal, which requires the
     * episodeID key. Every other key is optional and absent keys leave the column as it is. A JSON
     * null throws here for int and float columns and in the setters for required strings, and
     * clears nullable ones.
     */
    @SuppressWarnings("cast")
    public static com.pridetro.entities.Episode createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the two list properties, files and directLinks, the only names this method
        // ever adds.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.pridetro.entities.Episode obj = null;
        if (update) {
            Table table = realm.getTable(com.pridetro.entities.Episode.class);
            EpisodeColumnInfo columnInfo = (EpisodeColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class);
            long pkColumnKey = columnInfo.episodeIDColKey;
            long colKey = Table.NO_MATCH;
            // A JSON null episodeID leaves colKey at NO_MATCH, so the update attempt falls through
            // to the create branch below.
            if (!json.isNull("episodeID")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("episodeID"));
            }
            if (colKey != Table.NO_MATCH) {
                // The proxy reads its row and column info from the object context while it is
                // constructed, so the context is filled just before new and cleared in finally.
                // That clears it even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and nothing is excluded because the row already
                    // exists: values assigned during construction must not overwrite it before the
                    // JSON values are applied below.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_EpisodeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries files or directLinks, the new object's list setters skip those
            // properties during construction, since the lists are rewritten from the JSON below.
            if (json.has("files")) {
                excludeFields.add("files");
            }
            if (json.has("directLinks")) {
                excludeFields.add("directLinks");
            }
            if (json.has("episodeID")) {
                if (json.isNull("episodeID")) {
                    // A JSON null primary key is not rejected here; it is passed on to
                    // createObjectInternal as null.
                    obj = (io.realm.com_pridetro_entities_EpisodeRealmProxy) realm.createObjectInternal(com.pridetro.entities.Episode.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pridetro_entities_EpisodeRealmProxy) realm.createObjectInternal(com.pridetro.entities.Episode.class, json.getInt("episodeID"), true, excludeFields);
                }
            } else {
                // The key is demanded only on the create path: an update that found its row never
                // reaches this check.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'episodeID'.");
            }
        }

        // From here both the reused and the newly created object are written through the proxy
        // interface, so every value passes through the setters above with their null rules.
        final com_pridetro_entities_EpisodeRealmProxyInterface objProxy = (com_pridetro_entities_EpisodeRealmProxyInterface) obj;
        // Required int columns cannot hold null, so a JSON null throws IllegalArgumentException at
        // this key. Keys handled earlier have already been written to the row by then, so the row
        // keeps them.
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
        if (json.has("episodeNumber")) {
            if (json.isNull("episodeNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeNumber' to null.");
            } else {
                objProxy.realmSet$episodeNumber((int) json.getInt("episodeNumber"));
            }
        }
        if (json.has("episodeDate")) {
            if (json.isNull("episodeDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeDate' to null.");
            } else {
                // The date is read with getLong and stored whole; the int columns use getInt.
                objProxy.realmSet$episodeDate((long) json.getLong("episodeDate"));
            }
        }
        // For required strings a JSON null is still passed to the setter, which then throws. The
        // same pattern on a nullable string such as episodeRating clears the column instead.
        if (json.has("episodeTitle")) {
            if (json.isNull("episodeTitle")) {
                objProxy.realmSet$episodeTitle(null);
            } else {
                objProxy.realmSet$episodeTitle((String) json.getString("episodeTitle"));
            }
        }
        if (json.has("episodePlot")) {
            if (json.isNull("episodePlot")) {
                objProxy.realmSet$episodePlot(null);
            } else {
                objProxy.realmSet$episodePlot((String) json.getString("episodePlot"));
            }
        }
        if (json.has("episodeRuntime")) {
            if (json.isNull("episodeRuntime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'episodeRuntime' to null.");
            } else {
                objProxy.realmSet$episodeRuntime((int) json.getInt("episodeRuntime"));
            }
        }
        if (json.has("episodeStarCast")) {
            if (json.isNull("episodeStarCast")) {
                objProxy.realmSet$episodeStarCast(null);
            } else {
                objProxy.realmSet$episodeStarCast((String) json.getString("episodeStarCast"));
            }
        }
        if (json.has("episodeDirector")) {
            if (json.isNull("episodeDirector")) {
                objProxy.realmSet$episodeDirector(null);
            } else {
                objProxy.realmSet$episodeDirector((String) json.getString("episodeDirector"));
            }
        }
        if (json.has("episodeRating")) {
            if (json.isNull("episodeRating")) {
                objProxy.realmSet$episodeRating(null);
            } else {
                objProxy.realmSet$episodeRating((String) json.getString("episodeRating"));
            }
        }
        if (json.has("likes")) {
            if (json.isNull("likes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likes' to null.");
            } else {
                objProxy.realmSet$likes((int) json.getInt("likes"));
            }
        }
        // The JSON string is converted by JsonUtils.stringToBytes before being stored in the
        // binary column; a JSON null clears the column.
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(json.getString("thumbnail")));
            }
        }
        // A non-null array replaces the list's contents. The list is cleared, then each element is
        // created or updated through the VideoFile proxy with the same update flag and appended in
        // array order. A JSON null empties the list through realmSet$files(null).
        if (json.has("files")) {
            if (json.isNull("files")) {
                objProxy.realmSet$files(null);
            } else {
                objProxy.realmGet$files().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    com.pridetro.entities.VideoFile item = io.realm.com_pridetro_entities_VideoFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$files().add(item);
                }
            }
        }
        // Same handling as files, delegating each array element to the DirectDownload proxy and
        // appending the results in order.
        if (json.has("directLinks")) {
            if (json.isNull("directLinks")) {
                objProxy.realmSet$directLinks(null);
            } else {
                objProxy.realmGet$directLinks().clear();
                JSONArray array = json.getJSONArray("directLinks");
                for (int i = 0; i < array.length(); i++) {
                    com.pridetro.entities.DirectDownload item = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$directLinks().add(item);
                }
            }
        }
        if (json.has("streamingType")) {
            if (json.isNull("streamingType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'streamingType' to null.");
            } else {
                objProxy.realmSet$streamingType((int) json.getInt("streamingType"));
            }
        }
        if (json.has("directURL")) {
            if (json.isNull("directURL")) {
                objProxy.realmSet$directURL(null);
            } else {
                objProxy.realmSet$directURL((String) json.getString("directURL"));
            }
        }
        if (json.has("hlsURL")) {
            if (json.isNull("hlsURL")) {
                objProxy.realmSet$hlsURL(null);
            } else {
                objProxy.realmSet$hlsURL((String) json.getString("hlsURL"));
            }
        }
        if (json.has("dashURL")) {
            if (json.isNull("dashURL")) {
                objProxy.realmSet$dashURL(null);
            } else {
                objProxy.realmSet$dashURL((String) json.getString("dashURL"));
            }
        }
        if (json.has("smoothStreamingURL")) {
            if (json.isNull("smoothStreamingURL")) {
                objProxy.realmSet$smoothStreamingURL(null);
            } else {
                objProxy.realmSet$smoothStreamingURL((String) json.getString("smoothStreamingURL"));
            }
        }
        if (json.has("videoPath")) {
            if (json.isNull("videoPath")) {
                objProxy.realmSet$videoPath(null);
            } else {
                objProxy.realmSet$videoPath((String) json.getString("videoPath"));
            }
        }
        // JSON numbers are read as double and narrowed to float, so digits beyond float precision
        // are dropped.
        if (json.has("avgRating")) {
            if (json.isNull("avgRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
            } else {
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
     * Streams one JSON object into a new unmanaged Episode, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same episodeID is overwritten rather than
     * duplicated. Keys may come in any order, unknown names are skipped, and the primary key's
     * presence is checked only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static com.pridetro.entities.Episode createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only when a non-null episodeID is read. It stays false for a missing key, which is
        // reported once the object has been read to its end.
        boolean jsonHasPrimaryKey = false;
        // The object stays unmanaged while the stream is read, so this Episode's own columns reach
        // the realm only in the final copy; an exception before then stores none of them.
        final com.pridetro.entities.Episode obj = new com.pridetro.entities.Episode();
        final com_pridetro_entities_EpisodeRealmProxyInterface objProxy = (com_pridetro_entities_EpisodeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("episodeID")) {
                // The null token is consumed before throwing, as in every null branch below, so
                // the reader has moved past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeID' to null.");
                } else {
                    objProxy.realmSet$episodeID((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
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
            } else if (name.equals("episodeNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeNumber' to null.");
                } else {
                    objProxy.realmSet$episodeNumber((int) reader.nextInt());
                }
            } else if (name.equals("episodeDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeDate' to null.");
                } else {
                    objProxy.realmSet$episodeDate((long) reader.nextLong());
                }
            } else if (name.equals("episodeTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$episodeTitle(null);
                } else {
                    objProxy.realmSet$episodeTitle((String) reader.nextString());
                }
            } else if (name.equals("episodePlot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$episodePlot(null);
                } else {
                    objProxy.realmSet$episodePlot((String) reader.nextString());
                }
            } else if (name.equals("episodeRuntime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'episodeRuntime' to null.");
                } else {
                    objProxy.realmSet$episodeRuntime((int) reader.nextInt());
                }
            } else if (name.equals("episodeStarCast")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$episodeStarCast(null);
                } else {
                    objProxy.realmSet$episodeStarCast((String) reader.nextString());
                }
            } else if (name.equals("episodeDirector")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$episodeDirector(null);
                } else {
                    objProxy.realmSet$episodeDirector((String) reader.nextString());
                }
            } else if (name.equals("episodeRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$episodeRating(null);
                } else {
                    objProxy.realmSet$episodeRating((String) reader.nextString());
                }
            } else if (name.equals("likes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likes' to null.");
                } else {
                    objProxy.realmSet$likes((int) reader.nextInt());
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnail(null);
                } else {
                    objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$files(null);
                } else {
                    // The list is set to a fresh empty RealmList before the array is read. Each
                    // element is then produced by the VideoFile proxy reading from the same reader
                    // and appended, so an empty JSON array gives an empty list.
                    objProxy.realmSet$files(new RealmList<com.pridetro.entities.VideoFile>());
                    reader.beginArray();
                    // Reads elements until the array's closing bracket, at which point hasNext
                    // returns false and endArray consumes it.
                    while (reader.hasNext()) {
                        com.pridetro.entities.VideoFile item = io.realm.com_pridetro_entities_VideoFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$files().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("directLinks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$directLinks(null);
                } else {
                    // Same streaming of array elements as files, through the DirectDownload proxy.
                    objProxy.realmSet$directLinks(new RealmList<com.pridetro.entities.DirectDownload>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pridetro.entities.DirectDownload item = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$directLinks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("streamingType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'streamingType' to null.");
                } else {
                    objProxy.realmSet$streamingType((int) reader.nextInt());
                }
            } else if (name.equals("directURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$directURL(null);
                } else {
                    objProxy.realmSet$directURL((String) reader.nextString());
                }
            } else if (name.equals("hlsURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hlsURL(null);
                } else {
                    objProxy.realmSet$hlsURL((String) reader.nextString());
                }
            } else if (name.equals("dashURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dashURL(null);
                } else {
                    objProxy.realmSet$dashURL((String) reader.nextString());
                }
            } else if (name.equals("smoothStreamingURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$smoothStreamingURL(null);
                } else {
                    objProxy.realmSet$smoothStreamingURL((String) reader.nextString());
                }
            } else if (name.equals("videoPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoPath(null);
                } else {
                    objProxy.realmSet$videoPath((String) reader.nextString());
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
                // The value under an unrecognised name is skipped whole, including any nested
                // object or array, so the loop resumes at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has moved past the entire object even when the
        // key is missing and the call throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'episodeID'.");
        }
        // The managed result of the copy is returned; the unmanaged obj built above stays outside
        // the realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It places the realm, row and column info in the object
     * context for the constructor, with acceptDefaultValue false and no excluded fields, and
     * clears the context right afterwards. copy uses it for the row OsObjectBuilder has just
     * created.
     */
    static com_pridetro_entities_EpisodeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class), false, Collections.<String>emptyList());
        io.realm.com_pridetro_entities_EpisodeRealmProxy obj = new io.realm.com_pridetro_entities_EpisodeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Episode for object. A live proxy from a realm on the same path is returned
     * as it is, and one owned by another thread throws IllegalArgumentException. Frozen and
     * unmanaged objects, and proxies from another path, are copied or used to update. The cache
     * maps source objects to managed results already produced in this operation, so a graph that
     * reaches the same Episode twice yields one row.
     */
    public static com.pridetro.entities.Episode copyOrUpdate(Realm realm, EpisodeColumnInfo columnInfo, com.pridetro.entities.Episode object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread is compared before the path, so an object from another thread is rejected
            // even when it belongs to this same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result straight away,
        // without touching the table.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pridetro.entities.Episode) cachedRealmObject;
        } else {
            com.pridetro.entities.Episode realmObject = null;
            boolean canUpdate = update;
            // With update set, an existing row whose episodeID equals the source's is wrapped,
            // cached and overwritten by update. No match turns canUpdate off, so the object is
            // copied as new.
            if (canUpdate) {
                Table table = realm.getTable(com.pridetro.entities.Episode.class);
                long pkColumnKey = columnInfo.episodeIDColKey;
                // The key is read through the proxy interface, which works the same for unmanaged
                // objects and for proxies from another file.
                long colKey = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
                if (colKey == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_pridetro_entities_EpisodeRealmProxy();
                        // Cached before update runs, so any link back to this Episode reached
                        // while its lists are processed resolves to this proxy instead of
                        // recursing again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // copy still receives the caller's update flag, so the linked VideoFile and
            // DirectDownload objects may be updated even when this Episode itself is created.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an object not yet in the realm. All scalar columns, the primary key
     * included, go into one OsObjectBuilder and become a row in createNewObject. The list links
     * are added afterwards through the new proxy's own RealmLists.
     */
    public static com.pridetro.entities.Episode copy(Realm realm, EpisodeColumnInfo columnInfo, com.pridetro.entities.Episode newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pridetro.entities.Episode) cachedRealmObject;
        } else {
            com_pridetro_entities_EpisodeRealmProxyInterface unmanagedSource = (com_pridetro_entities_EpisodeRealmProxyInterface) newObject;
            Table table = realm.getTable(com.pridetro.entities.Episode.class);
            // The caller's import flags are given to the builder here and passed on to every
            // nested copyOrUpdate below.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.episodeIDColKey, unmanagedSource.realmGet$episodeID());
            builder.addInteger(columnInfo.seriesIDColKey, unmanagedSource.realmGet$seriesID());
            builder.addInteger(columnInfo.seasonIDColKey, unmanagedSource.realmGet$seasonID());
            builder.addInteger(columnInfo.episodeNumberColKey, unmanagedSource.realmGet$episodeNumber());
            builder.addInteger(columnInfo.episodeDateColKey, unmanagedSource.realmGet$episodeDate());
            builder.addString(columnInfo.episodeTitleColKey, unmanagedSource.realmGet$episodeTitle());
            builder.addString(columnInfo.episodePlotColKey, unmanagedSource.realmGet$episodePlot());
            builder.addInteger(columnInfo.episodeRuntimeColKey, unmanagedSource.realmGet$episodeRuntime());
            builder.addString(columnInfo.episodeStarCastColKey, unmanagedSource.realmGet$episodeStarCast());
            builder.addString(columnInfo.episodeDirectorColKey, unmanagedSource.realmGet$episodeDirector());
            builder.addString(columnInfo.episodeRatingColKey, unmanagedSource.realmGet$episodeRating());
            builder.addInteger(columnInfo.likesColKey, unmanagedSource.realmGet$likes());
            builder.addByteArray(columnInfo.thumbnailColKey, unmanagedSource.realmGet$thumbnail());
            builder.addInteger(columnInfo.streamingTypeColKey, unmanagedSource.realmGet$streamingType());
            builder.addString(columnInfo.directURLColKey, unmanagedSource.realmGet$directURL());
            builder.addString(columnInfo.hlsURLColKey, unmanagedSource.realmGet$hlsURL());
            builder.addString(columnInfo.dashURLColKey, unmanagedSource.realmGet$dashURL());
            builder.addString(columnInfo.smoothStreamingURLColKey, unmanagedSource.realmGet$smoothStreamingURL());
            builder.addString(columnInfo.videoPathColKey, unmanagedSource.realmGet$videoPath());
            builder.addFloat(columnInfo.avgRatingColKey, unmanagedSource.realmGet$avgRating());
            builder.addInteger(columnInfo.ratingCountColKey, unmanagedSource.realmGet$ratingCount());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            com_pridetro_entities_EpisodeRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObject);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<com.pridetro.entities.VideoFile> filesList = unmanagedSource.realmGet$files();
            // Each item comes from the cache when this operation already produced it; otherwise it
            // is copied or updated through the VideoFile proxy. It is then appended in source
            // order. A null source list leaves the new row's list as it is.
            if (filesList != null) {
                RealmList<com.pridetro.entities.VideoFile> filesManagedCopy = realmObject.realmGet$files();
                // Emptied first so the row's list ends with exactly the copied items, in the same
                // order as the source.
                filesManagedCopy.clear();
                for (int i = 0; i < filesList.size(); i++) {
                    com.pridetro.entities.VideoFile filesItem = filesList.get(i);
                    com.pridetro.entities.VideoFile cachefiles = (com.pridetro.entities.VideoFile) cache.get(filesItem);
                    if (cachefiles != null) {
                        filesManagedCopy.add(cachefiles);
                    } else {
                        // The nested copy uses this call's update flag, cache and import flags, so
                        // each linked object is also handled at most once per operation.
                        filesManagedCopy.add(io.realm.com_pridetro_entities_VideoFileRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_VideoFileRealmProxy.VideoFileColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.VideoFile.class), filesItem, update, cache, flags));
                    }
                }
            }

            // Same treatment as files: cached items are reused, the rest go through the
            // DirectDownload proxy's copyOrUpdate, and all are appended in source order.
            RealmList<com.pridetro.entities.DirectDownload> directLinksList = unmanagedSource.realmGet$directLinks();
            if (directLinksList != null) {
                RealmList<com.pridetro.entities.DirectDownload> directLinksManagedCopy = realmObject.realmGet$directLinks();
                directLinksManagedCopy.clear();
                for (int i = 0; i < directLinksList.size(); i++) {
                    com.pridetro.entities.DirectDownload directLinksItem = directLinksList.get(i);
                    com.pridetro.entities.DirectDownload cachedirectLinks = (com.pridetro.entities.DirectDownload) cache.get(directLinksItem);
                    if (cachedirectLinks != null) {
                        directLinksManagedCopy.add(cachedirectLinks);
                    } else {
                        directLinksManagedCopy.add(io.realm.com_pridetro_entities_DirectDownloadRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_DirectDownloadRealmProxy.DirectDownloadColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.DirectDownload.class), directLinksItem, update, cache, flags));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object into the table through native calls, without building proxies, and returns its
     * object key. An object already managed by a live instance of this realm's file is not written
     * again; its key is returned. A primary key that already exists throws through
     * throwDuplicatePrimaryKeyException, so insert never overwrites; insertOrUpdate is the variant
     * that does. The cache maps each object written in this call to its key.
     */
    public static long insert(Realm realm, com.pridetro.entities.Episode object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pridetro.entities.Episode.class);
        long tableNativePtr = table.getNativePtr();
        EpisodeColumnInfo columnInfo = (EpisodeColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class);
        long pkColumnKey = columnInfo.episodeIDColKey;
        long colKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID();
        if (primaryKeyValue != null) {
            // Looks for a row that already holds this episodeID; NO_MATCH means the key is free.
            colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
        }
        if (colKey == Table.NO_MATCH) {
            // createRowWithPrimaryKey both creates the row and stores episodeID in it, which is
            // why the key column is never set below.
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any column or list is written, so any later cache lookup of this object
        // in this call, nested inserts included, finds its key instead of inserting it again.
        cache.put(object, colKey);
        // Every native setter here takes the table pointer, column key and object key explicitly,
        // and the final false marks the value as not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeDateColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDate(), false);
        // Null strings and byte arrays are skipped, leaving the column as the newly created row
        // has it; insertOrUpdate writes an explicit null instead.
        String realmGet$episodeTitle = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeTitle();
        if (realmGet$episodeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeTitleColKey, colKey, realmGet$episodeTitle, false);
        }
        String realmGet$episodePlot = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodePlot();
        if (realmGet$episodePlot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodePlotColKey, colKey, realmGet$episodePlot, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeRuntimeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRuntime(), false);
        String realmGet$episodeStarCast = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeStarCast();
        if (realmGet$episodeStarCast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeStarCastColKey, colKey, realmGet$episodeStarCast, false);
        }
        String realmGet$episodeDirector = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDirector();
        if (realmGet$episodeDirector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeDirectorColKey, colKey, realmGet$episodeDirector, false);
        }
        String realmGet$episodeRating = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRating();
        if (realmGet$episodeRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeRatingColKey, colKey, realmGet$episodeRating, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$likes(), false);
        byte[] realmGet$thumbnail = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, colKey, realmGet$thumbnail, false);
        }

        RealmList<com.pridetro.entities.VideoFile> filesList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$files();
        // Links are appended to the new row's files list in source order. An item already in the
        // cache reuses its key; otherwise the VideoFile proxy inserts it and returns its key.
        if (filesList != null) {
            // A new OsList wrapper over the just-created row's files column; nothing is removed
            // before appending, unlike insertOrUpdate.
            OsList filesOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.filesColKey);
            for (com.pridetro.entities.VideoFile filesItem : filesList) {
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = io.realm.com_pridetro_entities_VideoFileRealmProxy.insert(realm, filesItem, cache);
                }
                filesOsList.addRow(cacheItemIndexfiles);
            }
        }

        RealmList<com.pridetro.entities.DirectDownload> directLinksList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directLinks();
        // Same appending as files, with uncached items inserted through the DirectDownload proxy.
        if (directLinksList != null) {
            OsList directLinksOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.directLinksColKey);
            for (com.pridetro.entities.DirectDownload directLinksItem : directLinksList) {
                Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                if (cacheItemIndexdirectLinks == null) {
                    cacheItemIndexdirectLinks = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insert(realm, directLinksItem, cache);
                }
                directLinksOsList.addRow(cacheItemIndexdirectLinks);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$streamingType(), false);
        String realmGet$directURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directURL();
        if (realmGet$directURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, colKey, realmGet$directURL, false);
        }
        String realmGet$hlsURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$hlsURL();
        if (realmGet$hlsURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, colKey, realmGet$hlsURL, false);
        }
        String realmGet$dashURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$dashURL();
        if (realmGet$dashURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, colKey, realmGet$dashURL, false);
        }
        String realmGet$smoothStreamingURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$smoothStreamingURL();
        if (realmGet$smoothStreamingURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, colKey, realmGet$smoothStreamingURL, false);
        }
        String realmGet$videoPath = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, colKey, realmGet$videoPath, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$ratingCount(), false);
        return colKey;
    }

    /**
     * Bulk form of insert with the same rules per object. The table, native pointer and column
     * info are resolved once for the whole iteration. An object already in the cache is skipped,
     * such as one handled earlier in this call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pridetro.entities.Episode.class);
        long tableNativePtr = table.getNativePtr();
        EpisodeColumnInfo columnInfo = (EpisodeColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class);
        long pkColumnKey = columnInfo.episodeIDColKey;
        com.pridetro.entities.Episode object = null;
        while (objects.hasNext()) {
            object = (com.pridetro.entities.Episode) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Already managed in this file: only its existing key is cached, so later links to it
            // resolve, and none of its columns are written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long colKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID();
            if (primaryKeyValue != null) {
                colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
            }
            if (colKey == Table.NO_MATCH) {
                colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
            } else {
                // A duplicate episodeID throws at this object, after earlier objects from the
                // iterator have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, colKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seriesID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seasonID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeNumber(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeDateColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDate(), false);
            String realmGet$episodeTitle = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeTitle();
            if (realmGet$episodeTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeTitleColKey, colKey, realmGet$episodeTitle, false);
            }
            String realmGet$episodePlot = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodePlot();
            if (realmGet$episodePlot != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodePlotColKey, colKey, realmGet$episodePlot, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeRuntimeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRuntime(), false);
            String realmGet$episodeStarCast = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeStarCast();
            if (realmGet$episodeStarCast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeStarCastColKey, colKey, realmGet$episodeStarCast, false);
            }
            String realmGet$episodeDirector = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDirector();
            if (realmGet$episodeDirector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeDirectorColKey, colKey, realmGet$episodeDirector, false);
            }
            String realmGet$episodeRating = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRating();
            if (realmGet$episodeRating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeRatingColKey, colKey, realmGet$episodeRating, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$likes(), false);
            byte[] realmGet$thumbnail = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, colKey, realmGet$thumbnail, false);
            }

            // List handling matches the single-object insert: the new row's list is appended to,
            // using cached keys or nested inserts.
            RealmList<com.pridetro.entities.VideoFile> filesList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$files();
            if (filesList != null) {
                OsList filesOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.filesColKey);
                for (com.pridetro.entities.VideoFile filesItem : filesList) {
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = io.realm.com_pridetro_entities_VideoFileRealmProxy.insert(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheItemIndexfiles);
                }
            }

            RealmList<com.pridetro.entities.DirectDownload> directLinksList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directLinks();
            if (directLinksList != null) {
                OsList directLinksOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.directLinksColKey);
                for (com.pridetro.entities.DirectDownload directLinksItem : directLinksList) {
                    Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                    if (cacheItemIndexdirectLinks == null) {
                        cacheItemIndexdirectLinks = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insert(realm, directLinksItem, cache);
                    }
                    directLinksOsList.addRow(cacheItemIndexdirectLinks);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$streamingType(), false);
            String realmGet$directURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directURL();
            if (realmGet$directURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, colKey, realmGet$directURL, false);
            }
            String realmGet$hlsURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$hlsURL();
            if (realmGet$hlsURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, colKey, realmGet$hlsURL, false);
            }
            String realmGet$dashURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$dashURL();
            if (realmGet$dashURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, colKey, realmGet$dashURL, false);
            }
            String realmGet$smoothStreamingURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$smoothStreamingURL();
            if (realmGet$smoothStreamingURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, colKey, realmGet$smoothStreamingURL, false);
            }
            String realmGet$videoPath = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$videoPath();
            if (realmGet$videoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, colKey, realmGet$videoPath, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$avgRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$ratingCount(), false);
        }
    }

    /**
     * Like insert, but a row with the same episodeID is reused instead of rejected, and every
     * column is written. Null strings and byte arrays become explicit nulls, so values from the
     * row's previous state do not survive. The lists are reconciled with the same in-place or
     * clear-and-append rule as the list setters, recursing through insertOrUpdate on the linked
     * classes.
     */
    public static long insertOrUpdate(Realm realm, com.pridetro.entities.Episode object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pridetro.entities.Episode.class);
        long tableNativePtr = table.getNativePtr();
        EpisodeColumnInfo columnInfo = (EpisodeColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class);
        long pkColumnKey = columnInfo.episodeIDColKey;
        long colKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID();
        if (primaryKeyValue != null) {
            colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
        }
        if (colKey == Table.NO_MATCH) {
            // Only a missing episodeID creates a row; an existing one is rewritten column by
            // column below.
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
        }
        cache.put(object, colKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seriesID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seasonID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeDateColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDate(), false);
        String realmGet$episodeTitle = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeTitle();
        if (realmGet$episodeTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeTitleColKey, colKey, realmGet$episodeTitle, false);
        } else {
            // Writes null explicitly, so a value stored on the existing row is replaced, not kept.
            Table.nativeSetNull(tableNativePtr, columnInfo.episodeTitleColKey, colKey, false);
        }
        String realmGet$episodePlot = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodePlot();
        if (realmGet$episodePlot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodePlotColKey, colKey, realmGet$episodePlot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.episodePlotColKey, colKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.episodeRuntimeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRuntime(), false);
        String realmGet$episodeStarCast = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeStarCast();
        if (realmGet$episodeStarCast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeStarCastColKey, colKey, realmGet$episodeStarCast, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.episodeStarCastColKey, colKey, false);
        }
        String realmGet$episodeDirector = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDirector();
        if (realmGet$episodeDirector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeDirectorColKey, colKey, realmGet$episodeDirector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.episodeDirectorColKey, colKey, false);
        }
        String realmGet$episodeRating = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRating();
        if (realmGet$episodeRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.episodeRatingColKey, colKey, realmGet$episodeRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.episodeRatingColKey, colKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$likes(), false);
        byte[] realmGet$thumbnail = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, colKey, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, colKey, false);
        }

        // The wrapper is built on the row before the source list is read so the two sizes can be
        // compared. Equal sizes overwrite positions in place; otherwise the list is emptied and
        // refilled. Example: a row list [A, B] and a source [B, A] become [B, A] through two
        // setRow calls.
        OsList filesOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.filesColKey);
        RealmList<com.pridetro.entities.VideoFile> filesList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$files();
        if (filesList != null && filesList.size() == filesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver
            // list can be wrong if the input and target list are actually the same. This can happen when
            // reordering objects which will trigger a `clear()` on the underlying list managed by the OsList.
            // At the end of `clear()` the list will be empty, and calling targetList.add(object) with
            // object being part of the original targetList, would normally fail.
            int objectCount = filesList.size();
            for (int i = 0; i < objectCount; i++) {
                com.pridetro.entities.VideoFile filesItem = filesList.get(i);
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    // Nested objects go through insertOrUpdate as well, so they follow the same
                    // create-or-overwrite rule as this Episode.
                    cacheItemIndexfiles = io.realm.com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                }
                filesOsList.setRow(i, cacheItemIndexfiles);
            }
        } else {
            // removeAll also runs for a null source list, which therefore leaves the row's files
            // list empty.
            filesOsList.removeAll();
            if (filesList != null) {
                for (com.pridetro.entities.VideoFile filesItem : filesList) {
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = io.realm.com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheItemIndexfiles);
                }
            }
        }

        // Same reconciliation as files, for the DirectDownload links.
        OsList directLinksOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.directLinksColKey);
        RealmList<com.pridetro.entities.DirectDownload> directLinksList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directLinks();
        if (directLinksList != null && directLinksList.size() == directLinksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver
            // list can be wrong if the input and target list are actually the same. This can happen when
            // reordering objects which will trigger a `clear()` on the underlying list managed by the OsList.
            // At the end of `clear()` the list will be empty, and calling targetList.add(object) with
            // object being part of the original targetList, would normally fail.
            int objectCount = directLinksList.size();
            for (int i = 0; i < objectCount; i++) {
                com.pridetro.entities.DirectDownload directLinksItem = directLinksList.get(i);
                Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                if (cacheItemIndexdirectLinks == null) {
                    cacheItemIndexdirectLinks = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directLinksItem, cache);
                }
                directLinksOsList.setRow(i, cacheItemIndexdirectLinks);
            }
        } else {
            directLinksOsList.removeAll();
            if (directLinksList != null) {
                for (com.pridetro.entities.DirectDownload directLinksItem : directLinksList) {
                    Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                    if (cacheItemIndexdirectLinks == null) {
                        cacheItemIndexdirectLinks = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directLinksItem, cache);
                    }
                    directLinksOsList.addRow(cacheItemIndexdirectLinks);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$streamingType(), false);
        String realmGet$directURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directURL();
        if (realmGet$directURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, colKey, realmGet$directURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directURLColKey, colKey, false);
        }
        String realmGet$hlsURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$hlsURL();
        if (realmGet$hlsURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, colKey, realmGet$hlsURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hlsURLColKey, colKey, false);
        }
        String realmGet$dashURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$dashURL();
        if (realmGet$dashURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, colKey, realmGet$dashURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dashURLColKey, colKey, false);
        }
        String realmGet$smoothStreamingURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$smoothStreamingURL();
        if (realmGet$smoothStreamingURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, colKey, realmGet$smoothStreamingURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smoothStreamingURLColKey, colKey, false);
        }
        String realmGet$videoPath = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, colKey, realmGet$videoPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoPathColKey, colKey, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$ratingCount(), false);
        return colKey;
    }

    /**
     * Bulk insertOrUpdate that applies the single-object rules to each object. It skips objects
     * already in the cache and only caches the existing key of objects already managed in this
     * realm's file. The table and column info are resolved once for the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pridetro.entities.Episode.class);
        long tableNativePtr = table.getNativePtr();
        EpisodeColumnInfo columnInfo = (EpisodeColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.Episode.class);
        long pkColumnKey = columnInfo.episodeIDColKey;
        com.pridetro.entities.Episode object = null;
        while (objects.hasNext()) {
            object = (com.pridetro.entities.Episode) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long colKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID();
            if (primaryKeyValue != null) {
                colKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
            }
            if (colKey == Table.NO_MATCH) {
                // Only a missing episodeID creates a row; an existing row is overwritten in full,
                // nulls included.
                colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeID());
            }
            cache.put(object, colKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seriesID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonIDColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$seasonID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeNumberColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeNumber(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeDateColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDate(), false);
            String realmGet$episodeTitle = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeTitle();
            if (realmGet$episodeTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeTitleColKey, colKey, realmGet$episodeTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodeTitleColKey, colKey, false);
            }
            String realmGet$episodePlot = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodePlot();
            if (realmGet$episodePlot != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodePlotColKey, colKey, realmGet$episodePlot, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodePlotColKey, colKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.episodeRuntimeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRuntime(), false);
            String realmGet$episodeStarCast = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeStarCast();
            if (realmGet$episodeStarCast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeStarCastColKey, colKey, realmGet$episodeStarCast, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodeStarCastColKey, colKey, false);
            }
            String realmGet$episodeDirector = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeDirector();
            if (realmGet$episodeDirector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeDirectorColKey, colKey, realmGet$episodeDirector, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodeDirectorColKey, colKey, false);
            }
            String realmGet$episodeRating = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$episodeRating();
            if (realmGet$episodeRating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.episodeRatingColKey, colKey, realmGet$episodeRating, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.episodeRatingColKey, colKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$likes(), false);
            byte[] realmGet$thumbnail = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, colKey, realmGet$thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, colKey, false);
            }

            // Each object's lists are reconciled against its own row, with in-place overwrite for
            // equal sizes and clear-and-append otherwise.
            OsList filesOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.filesColKey);
            RealmList<com.pridetro.entities.VideoFile> filesList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$files();
            if (filesList != null && filesList.size() == filesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver
                // list can be wrong if the input and target list are actually the same. This can happen when
                // reordering objects which will trigger a `clear()` on the underlying list managed by the OsList.
                // At the end of `clear()` the list will be empty, and calling targetList.add(object) with
                // object being part of the original targetList, would normally fail.
                int objectCount = filesList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.pridetro.entities.VideoFile filesItem = filesList.get(i);
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = io.realm.com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                    }
                    filesOsList.setRow(i, cacheItemIndexfiles);
                }
            } else {
                filesOsList.removeAll();
                if (filesList != null) {
                    for (com.pridetro.entities.VideoFile filesItem : filesList) {
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = io.realm.com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                        }
                        filesOsList.addRow(cacheItemIndexfiles);
                    }
                }
            }

            OsList directLinksOsList = new OsList(table.getUncheckedRow(colKey), columnInfo.directLinksColKey);
            RealmList<com.pridetro.entities.DirectDownload> directLinksList = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directLinks();
            if (directLinksList != null && directLinksList.size() == directLinksOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver
                // list can be wrong if the input and target list are actually the same. This can happen when
                // reordering objects which will trigger a `clear()` on the underlying list managed by the OsList.
                // At the end of `clear()` the list will be empty, and calling targetList.add(object) with
                // object being part of the original targetList, would normally fail.
                int objectCount = directLinksList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.pridetro.entities.DirectDownload directLinksItem = directLinksList.get(i);
                    Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                    if (cacheItemIndexdirectLinks == null) {
                        cacheItemIndexdirectLinks = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directLinksItem, cache);
                    }
                    directLinksOsList.setRow(i, cacheItemIndexdirectLinks);
                }
            } else {
                directLinksOsList.removeAll();
                if (directLinksList != null) {
                    for (com.pridetro.entities.DirectDownload directLinksItem : directLinksList) {
                        Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                        if (cacheItemIndexdirectLinks == null) {
                            cacheItemIndexdirectLinks = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directLinksItem, cache);
                        }
                        directLinksOsList.addRow(cacheItemIndexdirectLinks);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$streamingType(), false);
            String realmGet$directURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$directURL();
            if (realmGet$directURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, colKey, realmGet$directURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.directURLColKey, colKey, false);
            }
            String realmGet$hlsURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$hlsURL();
            if (realmGet$hlsURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, colKey, realmGet$hlsURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hlsURLColKey, colKey, false);
            }
            String realmGet$dashURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$dashURL();
            if (realmGet$dashURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, colKey, realmGet$dashURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dashURLColKey, colKey, false);
            }
            String realmGet$smoothStreamingURL = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$smoothStreamingURL();
            if (realmGet$smoothStreamingURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, colKey, realmGet$smoothStreamingURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.smoothStreamingURLColKey, colKey, false);
            }
            String realmGet$videoPath = ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$videoPath();
            if (realmGet$videoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, colKey, realmGet$videoPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoPathColKey, colKey, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$avgRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, colKey, ((com_pridetro_entities_EpisodeRealmProxyInterface) object).realmGet$ratingCount(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed Episode, copying the scalars and following the two
     * lists down to maxDepth. It returns null past maxDepth or for a null input. The cache keeps
     * each source's copy with the smallest depth at which it was reached. A later visit at the
     * same or a greater depth returns that copy unchanged. A visit at a smaller depth refills the
     * same copy so its lists can reach further.
     */
    public static com.pridetro.entities.Episode createDetachedCopy(com.pridetro.entities.Episode realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final com.pridetro.entities.Episode unmanagedObject;
        if (cachedObject == null) {
            // Object not in cache, create a detached object
            unmanagedObject = new com.pridetro.entities.Episode();
            // The new copy is cached before its fields are filled, so a list item that leads back
            // to this Episode gets this same instance rather than starting another copy.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pridetro.entities.Episode) cachedObject.object;
            }
            unmanagedObject = (com.pridetro.entities.Episode) cachedObject.object;
            // minDepth is lowered before refilling, so a visit during this refill at an equal or
            // greater depth returns the copy instead of refilling it again.
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_EpisodeRealmProxyInterface unmanagedCopy = (com_pridetro_entities_EpisodeRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_EpisodeRealmProxyInterface realmSource = (com_pridetro_entities_EpisodeRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$episodeID(realmSource.realmGet$episodeID());
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$seasonID(realmSource.realmGet$seasonID());
        unmanagedCopy.realmSet$episodeNumber(realmSource.realmGet$episodeNumber());
        unmanagedCopy.realmSet$episodeDate(realmSource.realmGet$episodeDate());
        unmanagedCopy.realmSet$episodeTitle(realmSource.realmGet$episodeTitle());
        unmanagedCopy.realmSet$episodePlot(realmSource.realmGet$episodePlot());
        unmanagedCopy.realmSet$episodeRuntime(realmSource.realmGet$episodeRuntime());
        unmanagedCopy.realmSet$episodeStarCast(realmSource.realmGet$episodeStarCast());
        unmanagedCopy.realmSet$episodeDirector(realmSource.realmGet$episodeDirector());
        unmanagedCopy.realmSet$episodeRating(realmSource.realmGet$episodeRating());
        unmanagedCopy.realmSet$likes(realmSource.realmGet$likes());
        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than left empty. Example with
            // maxDepth 1: the top Episode at depth 0 gets its VideoFile items copied at depth 1,
            // and any object reached at depth 1 gets null lists. A list with no items above the
            // limit becomes an empty RealmList instead.
            unmanagedCopy.realmSet$files(null);
        } else {
            RealmList<com.pridetro.entities.VideoFile> managedfilesList = realmSource.realmGet$files();
            RealmList<com.pridetro.entities.VideoFile> unmanagedfilesList = new RealmList<com.pridetro.entities.VideoFile>();
            unmanagedCopy.realmSet$files(unmanagedfilesList);
            // Children are copied at currentDepth + 1 and share the same cache, so an item that
            // appears more than once is copied only once.
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                com.pridetro.entities.VideoFile item = io.realm.com_pridetro_entities_VideoFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilesList.add(item);
            }
        }

        // Deep copy of directLinks
        if (currentDepth == maxDepth) {
            // Same depth cut-off as files: at maxDepth the directLinks list is set to null.
            unmanagedCopy.realmSet$directLinks(null);
        } else {
            RealmList<com.pridetro.entities.DirectDownload> manageddirectLinksList = realmSource.realmGet$directLinks();
            RealmList<com.pridetro.entities.DirectDownload> unmanageddirectLinksList = new RealmList<com.pridetro.entities.DirectDownload>();
            unmanagedCopy.realmSet$directLinks(unmanageddirectLinksList);
            int nextDepth = currentDepth + 1;
            int size = manageddirectLinksList.size();
            for (int i = 0; i < size; i++) {
                com.pridetro.entities.DirectDownload item = io.realm.com_pridetro_entities_DirectDownloadRealmProxy.createDetachedCopy(manageddirectLinksList.get(i), nextDepth, maxDepth, cache);
                unmanageddirectLinksList.add(item);
            }
        }

        unmanagedCopy.realmSet$streamingType(realmSource.realmGet$streamingType());
        unmanagedCopy.realmSet$directURL(realmSource.realmGet$directURL());
        unmanagedCopy.realmSet$hlsURL(realmSource.realmGet$hlsURL());
        unmanagedCopy.realmSet$dashURL(realmSource.realmGet$dashURL());
        unmanagedCopy.realmSet$smoothStreamingURL(realmSource.realmGet$smoothStreamingURL());
        unmanagedCopy.realmSet$videoPath(realmSource.realmGet$videoPath());
        unmanagedCopy.realmSet$avgRating(realmSource.realmGet$avgRating());
        unmanagedCopy.realmSet$ratingCount(realmSource.realmGet$ratingCount());

        return unmanagedObject;
    }

    /**
     * Overwrites the object behind realmObject with every value of newObject, collected in one
     * OsObjectBuilder and applied by updateExistingTopLevelObject. Linked items come from the
     * cache or from copyOrUpdate with update forced to true. A null source list is written as an
     * empty list, so both lists are always replaced.
     */
    static com.pridetro.entities.Episode update(Realm realm, EpisodeColumnInfo columnInfo, com.pridetro.entities.Episode realmObject, com.pridetro.entities.Episode newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_EpisodeRealmProxyInterface realmObjectTarget = (com_pridetro_entities_EpisodeRealmProxyInterface) realmObject;
        com_pridetro_entities_EpisodeRealmProxyInterface realmObjectSource = (com_pridetro_entities_EpisodeRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pridetro.entities.Episode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is added like any other column. copyOrUpdate, the caller in this class, found
        // the row by this same value, so only the other columns can differ.
        builder.addInteger(columnInfo.episodeIDColKey, realmObjectSource.realmGet$episodeID());
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.seasonIDColKey, realmObjectSource.realmGet$seasonID());
        builder.addInteger(columnInfo.episodeNumberColKey, realmObjectSource.realmGet$episodeNumber());
        builder.addInteger(columnInfo.episodeDateColKey, realmObjectSource.realmGet$episodeDate());
        builder.addString(columnInfo.episodeTitleColKey, realmObjectSource.realmGet$episodeTitle());
        builder.addString(columnInfo.episodePlotColKey, realmObjectSource.realmGet$episodePlot());
        builder.addInteger(columnInfo.episodeRuntimeColKey, realmObjectSource.realmGet$episodeRuntime());
        builder.addString(columnInfo.episodeStarCastColKey, realmObjectSource.realmGet$episodeStarCast());
        builder.addString(columnInfo.episodeDirectorColKey, realmObjectSource.realmGet$episodeDirector());
        builder.addString(columnInfo.episodeRatingColKey, realmObjectSource.realmGet$episodeRating());
        builder.addInteger(columnInfo.likesColKey, realmObjectSource.realmGet$likes());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());

        RealmList<com.pridetro.entities.VideoFile> filesList = realmObjectSource.realmGet$files();
        if (filesList != null) {
            RealmList<com.pridetro.entities.VideoFile> filesManagedCopy = new RealmList<com.pridetro.entities.VideoFile>();
            for (int i = 0; i < filesList.size(); i++) {
                com.pridetro.entities.VideoFile filesItem = filesList.get(i);
                com.pridetro.entities.VideoFile cachefiles = (com.pridetro.entities.VideoFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesManagedCopy.add(cachefiles);
                } else {
                    // Nested objects are always copied with update true here, whatever flag the
                    // outer call started with.
                    filesManagedCopy.add(io.realm.com_pridetro_entities_VideoFileRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_VideoFileRealmProxy.VideoFileColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.VideoFile.class), filesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filesColKey, filesManagedCopy);
        } else {
            // A null source list becomes an empty list, so the stored links are removed rather
            // than kept.
            builder.addObjectList(columnInfo.filesColKey, new RealmList<com.pridetro.entities.VideoFile>());
        }

        RealmList<com.pridetro.entities.DirectDownload> directLinksList = realmObjectSource.realmGet$directLinks();
        if (directLinksList != null) {
            RealmList<com.pridetro.entities.DirectDownload> directLinksManagedCopy = new RealmList<com.pridetro.entities.DirectDownload>();
            for (int i = 0; i < directLinksList.size(); i++) {
                com.pridetro.entities.DirectDownload directLinksItem = directLinksList.get(i);
                com.pridetro.entities.DirectDownload cachedirectLinks = (com.pridetro.entities.DirectDownload) cache.get(directLinksItem);
                if (cachedirectLinks != null) {
                    directLinksManagedCopy.add(cachedirectLinks);
                } else {
                    directLinksManagedCopy.add(io.realm.com_pridetro_entities_DirectDownloadRealmProxy.copyOrUpdate(realm, (io.realm.com_pridetro_entities_DirectDownloadRealmProxy.DirectDownloadColumnInfo) realm.getSchema().getColumnInfo(com.pridetro.entities.DirectDownload.class), directLinksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.directLinksColKey, directLinksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.directLinksColKey, new RealmList<com.pridetro.entities.DirectDownload>());
        }

        builder.addInteger(columnInfo.streamingTypeColKey, realmObjectSource.realmGet$streamingType());
        builder.addString(columnInfo.directURLColKey, realmObjectSource.realmGet$directURL());
        builder.addString(columnInfo.hlsURLColKey, realmObjectSource.realmGet$hlsURL());
        builder.addString(columnInfo.dashURLColKey, realmObjectSource.realmGet$dashURL());
        builder.addString(columnInfo.smoothStreamingURLColKey, realmObjectSource.realmGet$smoothStreamingURL());
        builder.addString(columnInfo.videoPathColKey, realmObjectSource.realmGet$videoPath());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());
        // Nothing reaches the row before this call. The method then returns the proxy it was
        // given, which reads the new values from the row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces text such as Episode = proxy[{episodeID:5},{seriesID:2},...]. The validity check
     * comes first, so an invalid object yields Invalid object instead of reaching the getters.
     * Binary data is shown only as binary(n) with its length, and the lists only as their sizes,
     * e.g. RealmList<VideoFile>[3].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Episode = proxy[");
        stringBuilder.append("{episodeID:");
        stringBuilder.append(realmGet$episodeID());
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
        stringBuilder.append("{episodeNumber:");
        stringBuilder.append(realmGet$episodeNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeDate:");
        stringBuilder.append(realmGet$episodeDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeTitle:");
        stringBuilder.append(realmGet$episodeTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodePlot:");
        stringBuilder.append(realmGet$episodePlot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeRuntime:");
        stringBuilder.append(realmGet$episodeRuntime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeStarCast:");
        stringBuilder.append(realmGet$episodeStarCast());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeDirector:");
        stringBuilder.append(realmGet$episodeDirector());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{episodeRating:");
        // Nullable strings are checked and printed as the word null when empty; the required ones
        // are appended directly.
        stringBuilder.append(realmGet$episodeRating() != null ? realmGet$episodeRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append(realmGet$likes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        // Only the array length is printed, e.g. binary(1024); the bytes themselves never appear.
        stringBuilder.append(realmGet$thumbnail() != null ? "binary(" + realmGet$thumbnail().length + ")" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        // Calling realmGet$files here also creates and caches the list wrapper if it did not exist
        // yet.
        stringBuilder.append("RealmList<VideoFile>[").append(realmGet$files().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directLinks:");
        stringBuilder.append("RealmList<DirectDownload>[").append(realmGet$directLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamingType:");
        stringBuilder.append(realmGet$streamingType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directURL:");
        stringBuilder.append(realmGet$directURL() != null ? realmGet$directURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hlsURL:");
        stringBuilder.append(realmGet$hlsURL() != null ? realmGet$hlsURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dashURL:");
        stringBuilder.append(realmGet$dashURL() != null ? realmGet$dashURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{smoothStreamingURL:");
        stringBuilder.append(realmGet$smoothStreamingURL() != null ? realmGet$smoothStreamingURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoPath:");
        stringBuilder.append(realmGet$videoPath());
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
     * Lets other code read this Episode's realm and row; the list setters here use the same method
     * on their linked items to get object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17 and 31 multipliers. The
     * key's two 32-bit halves are XORed, so key 5 contributes 5 and key 4294967297 contributes 0.
     * The frozen state and version that equals also compares are left out; objects that equals
     * accepts share path, table and key, so they always get the same hash.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged Episode, or any other class, never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_EpisodeRealmProxy aEpisode = (com_pridetro_entities_EpisodeRealmProxy)o;

        BaseRealm otherRealm = aEpisode.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths match, one null path does not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions means the same row seen through realm instances at different versions
        // is not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEpisode.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The last test: after realm, version and table agree, the objects are equal exactly when
        // their object keys match.
        if (proxyState.getRow$realm().getObjectKey() != aEpisode.proxyState.getRow$realm().getObjectKey()) return false;
        return true;
    }

}
