/*
 * Maps MusicBand objects onto a Realm table of twelve persisted columns and gives managed
 * instances accessors that read and write the underlying Row directly. A MusicBandColumnInfo
 * resolves each property's column key from the live schema, and the instance accessors and static
 * helpers all address columns through it. Static entry points create or update rows from a
 * JSONObject or a streaming JsonReader, copy unmanaged objects into the Realm (copyOrUpdate, then
 * copy or update), bulk-write rows through native Table calls (insert, insertOrUpdate) and build
 * detached unmanaged copies. MusicArtist entries of the artists link list go to the artist proxy's
 * matching method, and an identity cache passed down each call maps an object reached twice to one
 * row. A proxy only works after realm$injectObjectContext has filled its state from the
 * thread-local object context, which every creation site here sets just before construction and
 * clears afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;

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
 * Subclass of the model whose realmGet$/realmSet$ methods bypass Java fields and go to the Row
 * held in proxyState. Each getter first calls checkIfValid on the owning Realm, so a closed Realm
 * or a deleted row fails at the access instead of returning stale data.
 */
public class com_pridetro_entities_MusicBandRealmProxy extends MusicBand
        implements RealmObjectProxy,
                   com_pridetro_entities_MusicBandRealmProxyInterface {

    /**
     * Holds one column key per MusicBand property, filled once from the schema and then read by
     * every accessor and static helper in this class. Adding a property means adding a key field
     * here, a lookup in the schema constructor and a line in copy(ColumnInfo, ColumnInfo), or
     * copies will carry a zero key.
     */
    static final class MusicBandColumnInfo extends ColumnInfo {
        long bandIDColKey;
        long bandNameColKey;
        long bandDescriptionColKey;
        long bandCategoryColKey;
        long bandLanguagesColKey;
        long bandTagsColKey;
        long bandRecognitionColKey;
        long bandGenresColKey;
        long artistsColKey;
        long thumbnailColKey;
        long avgRatingColKey;
        long ratingCountColKey;

        /**
         * Looks up each property by name in the object schema and stores the returned key; the
         * twelve lookups match the twelve properties declared in createExpectedObjectSchemaInfo.
         */
        MusicBandColumnInfo(OsSchemaInfo schemaInfo) {
            // 12 is the number of columns registered below; it must change together with the
            // addColumnDetails calls.
            super(12);
            // "MusicBand" is the internal class name, the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and the name passed to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MusicBand");
            // The Java field name and the stored column name are passed as the same string for
            // every property, so no field is renamed in storage.
            this.bandIDColKey = addColumnDetails("bandID", "bandID", objectSchemaInfo);
            this.bandNameColKey = addColumnDetails("bandName", "bandName", objectSchemaInfo);
            this.bandDescriptionColKey = addColumnDetails("bandDescription", "bandDescription", objectSchemaInfo);
            this.bandCategoryColKey = addColumnDetails("bandCategory", "bandCategory", objectSchemaInfo);
            this.bandLanguagesColKey = addColumnDetails("bandLanguages", "bandLanguages", objectSchemaInfo);
            this.bandTagsColKey = addColumnDetails("bandTags", "bandTags", objectSchemaInfo);
            this.bandRecognitionColKey = addColumnDetails("bandRecognition", "bandRecognition", objectSchemaInfo);
            this.bandGenresColKey = addColumnDetails("bandGenres", "bandGenres", objectSchemaInfo);
            this.artistsColKey = addColumnDetails("artists", "artists", objectSchemaInfo);
            this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.avgRatingColKey = addColumnDetails("avgRating", "avgRating", objectSchemaInfo);
            this.ratingCountColKey = addColumnDetails("ratingCount", "ratingCount", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base constructor copies the shared column details and the
         * mutability flag, then copy(src, this) copies the twelve keys that the base class does
         * not know.
         */
        MusicBandColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a mutable or immutable snapshot of this column map without
         * knowing its concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MusicBandColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to MusicBandColumnInfo, so passing column info of another model
         * fails with ClassCastException; every key field must be listed here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MusicBandColumnInfo src = (MusicBandColumnInfo) rawSrc;
            final MusicBandColumnInfo dst = (MusicBandColumnInfo) rawDst;
            dst.bandIDColKey = src.bandIDColKey;
            dst.bandNameColKey = src.bandNameColKey;
            dst.bandDescriptionColKey = src.bandDescriptionColKey;
            dst.bandCategoryColKey = src.bandCategoryColKey;
            dst.bandLanguagesColKey = src.bandLanguagesColKey;
            dst.bandTagsColKey = src.bandTagsColKey;
            dst.bandRecognitionColKey = src.bandRecognitionColKey;
            dst.bandGenresColKey = src.bandGenresColKey;
            dst.artistsColKey = src.artistsColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.avgRatingColKey = src.avgRatingColKey;
            dst.ratingCountColKey = src.ratingCountColKey;
        }
    }

    /**
     * Passed as the first argument of every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext; null until then, so any accessor called earlier fails with
     * NullPointerException.
     */
    private MusicBandColumnInfo columnInfo;
    /**
     * Carries the Realm, the Row, the default-value flag, the excluded field names and the
     * under-construction flag that the setters branch on.
     */
    private ProxyState<MusicBand> proxyState;
    /**
     * Lazily created wrapper around the native integer list, reused by later getter calls.
     */
    private RealmList<Integer> bandGenresRealmList;
    /**
     * Lazily created wrapper around the native link list, reused by later getter calls.
     */
    private RealmList<MusicArtist> artistsRealmList;

    /**
     * proxyState must already be non-null when this body runs, otherwise setConstructionFinished
     * throws NullPointerException; each creation site here sets the thread-local object context
     * immediately before calling this constructor.
     */
    com_pridetro_entities_MusicBandRealmProxy() {
        // Ends the construction phase; from here on setters take their managed branch, which
        // validates the Realm and writes straight to the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and construction options out of BaseRealm.objectContext
     * for the current thread. The early return makes a second call harmless, so an already bound
     * proxy is never rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must carry MusicBand column info; any other type fails this cast.
        this.columnInfo = (MusicBandColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MusicBand>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance and the lookups in this class pass false here, so construction-time
        // setter calls leave existing row values untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only the two list setters consult this list; the scalar setters ignore it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Values are stored as long; the cast narrows to int, which round-trips because every writer
     * in this class stores an int value.
     */
    @SuppressWarnings("cast")
    public int realmGet$bandID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bandIDColKey);
    }

    /**
     * The primary key cannot change once set. While under construction the call is silently
     * ignored so assigning bandID during object creation does not fail; after construction it
     * validates the Realm and always throws RealmException, whatever the value.
     */
    public void realmSet$bandID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and it is putting in an unmanaged object.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // This object is already managed and has had its primary filed set.
            throw new RealmException("Primary key field 'bandID' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the bandName column of the bound row; the schema marks it required, so the stored
     * value is never null.
     */
    public String realmGet$bandName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bandNameColKey);
    }

    /**
     * Shared setter pattern: under construction the write happens only if default values are
     * accepted, and goes through the Table with a trailing true flag; after construction the Realm
     * is validated and the Row is written directly. bandName is required, so null throws
     * IllegalArgumentException in both branches.
     */
    public void realmSet$bandName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bandName' to null.");
            }
            // The trailing true is the flag every construction-time write in this class passes;
            // managed-branch writes use the Row setter without it.
            row.getTable().setString(columnInfo.bandNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bandName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.bandNameColKey, value);
        }
    }

    /**
     * Nullable column, so this getter can return null for a row that never had a value set.
     */
    public String realmGet$bandDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bandDescriptionColKey);
    }

    /**
     * bandDescription is nullable: a null value stores a column null in both branches instead of
     * throwing, unlike bandName.
     */
    public void realmSet$bandDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bandDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bandDescriptionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bandDescriptionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bandDescriptionColKey, value);
        }
    }

    /**
     * Same narrowing as bandID; the column is an integer column declared required, so it is never
     * null.
     */
    @SuppressWarnings("cast")
    public int realmGet$bandCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bandCategoryColKey);
    }

    /**
     * Primitive setter, so there is no null case; the int is widened to long for storage.
     */
    public void realmSet$bandCategory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bandCategoryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bandCategoryColKey, value);
        }
    }

    /**
     * Nullable string, read the same way as bandDescription.
     */
    public String realmGet$bandLanguages() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bandLanguagesColKey);
    }

    /**
     * Same nullable-string pattern as bandDescription: null becomes a column null, any other value
     * is stored as given.
     */
    public void realmSet$bandLanguages(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bandLanguagesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bandLanguagesColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bandLanguagesColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bandLanguagesColKey, value);
        }
    }

    /**
     * Nullable string, read the same way as bandDescription.
     */
    public String realmGet$bandTags() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bandTagsColKey);
    }

    /**
     * Same nullable-string pattern as bandDescription.
     */
    public void realmSet$bandTags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bandTagsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bandTagsColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bandTagsColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bandTagsColKey, value);
        }
    }

    /**
     * Nullable string, read the same way as bandDescription.
     */
    public String realmGet$bandRecognition() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bandRecognitionColKey);
    }

    /**
     * Same nullable-string pattern as bandDescription.
     */
    public void realmSet$bandRecognition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bandRecognitionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bandRecognitionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bandRecognitionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bandRecognitionColKey, value);
        }
    }

    /**
     * Wraps the native integer list once and caches the wrapper; the wrapper reads through to the
     * OsList, so later calls see current contents without being rebuilt.
     */
    public RealmList<Integer> realmGet$bandGenres() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (bandGenresRealmList != null) {
            // Returns the cached wrapper created by an earlier call, after the validity check
            // above.
            return bandGenresRealmList;
        } else {
            // The column is requested as INTEGER_LIST, matching the value-list type declared in
            // the schema.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.bandGenresColKey, RealmFieldType.INTEGER_LIST);
            bandGenresRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return bandGenresRealmList;
        }
    }

    /**
     * Replaces the stored genre list with the contents of value. Under construction it returns
     * early only if defaults are refused or the field is excluded; otherwise it falls through and
     * writes the list exactly as the managed branch does.
     */
    public void realmSet$bandGenres(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts bandGenres on this list when the JSON carries
            // that key, so any value assigned during construction is skipped and the JSON value is
            // written afterwards instead.
            if (proxyState.getExcludeFields$realm().contains("bandGenres")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // The list is fetched fresh from the row here rather than through the cached wrapper.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.bandGenresColKey, RealmFieldType.INTEGER_LIST);
        // Clearing first means the result holds exactly the input elements; for example [3, null,
        // 7] becomes a three-entry list with a null in the middle.
        osList.removeAll();
        // A null argument leaves the stored list empty rather than null.
        if (value == null) {
            return;
        }
        for (Iterator<Integer> it = value.iterator(); it.hasNext();) {
            Integer linkedObject = it.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong((long) linkedObject);
            }
        }
    }

    /**
     * Wraps the native link list to MusicArtist once and caches the wrapper, as
     * realmGet$bandGenres does for genres.
     */
    public RealmList<MusicArtist> realmGet$artists() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (artistsRealmList != null) {
            return artistsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsColKey);
            artistsRealmList = new RealmList<MusicArtist>(MusicArtist.class, osList, proxyState.getRealm$realm());
            return artistsRealmList;
        }
    }

    /**
     * Replaces the stored artist links with the entries of value. Only managed objects can be
     * linked, because each link is stored as the target row's object key.
     */
    public void realmSet$artists(RealmList<MusicArtist> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when createOrUpdateUsingJsonObject will fill artists from JSON after
            // construction.
            if (proxyState.getExcludeFields$realm().contains("artists")) {
                return;
            }
            // During construction an unmanaged input list is rebuilt: each unmanaged artist is
            // copied into this Realm with copyToRealmOrUpdate, while null and already managed
            // entries are kept as they are. The cast to Realm means this path needs a typed Realm,
            // not another BaseRealm subclass.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MusicArtist> original = value;
                value = new RealmList<MusicArtist>();
                for (Iterator<MusicArtist> it = original.iterator(); it.hasNext();) {
                    MusicArtist item = it.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.artistsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: position i is overwritten with the object key of value[i], so a list of
            // three artists replaces three stored links in place.
            for (int i = 0; i < value.size(); i++) {
                MusicArtist linkedObject = value.get(i);
                // Each item is validated before the RealmObjectProxy cast reads its row's object
                // key.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ, for example two given against three stored: all links are removed and
            // the new ones appended in order, leaving exactly two.
            osList.removeAll();
            // A null argument ends with an empty link list.
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                MusicArtist linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the stored bytes, or null for a column null.
     */
    public byte[] realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.thumbnailColKey);
    }

    /**
     * Binary column is nullable: null stores a column null, any other array is written as given.
     */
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.thumbnailColKey);
                return;
            }
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.thumbnailColKey, value);
        }
    }

    /**
     * Reads the float column; declared required, so never null.
     */
    public float realmGet$avgRating() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.avgRatingColKey);
    }

    /**
     * Primitive float setter following the construction/managed pattern of bandCategory.
     */
    public void realmSet$avgRating(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.avgRatingColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.avgRatingColKey, value);
        }
    }

    /**
     * Same int narrowing as bandID and bandCategory.
     */
    @SuppressWarnings("cast")
    public int realmGet$ratingCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingCountColKey);
    }

    /**
     * Primitive int setter following the same pattern as bandCategory.
     */
    public void realmSet$ratingCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ratingCountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ratingCountColKey, value);
        }
    }

    /**
     * Declares the table layout the stored file is expected to have. For each property the three
     * booleans mark primary key, indexed and required in that order: bandID is the required
     * primary key, bandName is required and indexed, and the strings and thumbnail with false are
     * nullable, which is why their setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 12 matches the number of persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MusicBand", false, 12, 0);
        builder.addPersistedProperty(NO_ALIAS, "bandID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "bandName", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "bandDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bandCategory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "bandLanguages", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bandTags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bandRecognition", RealmFieldType.STRING, false, false, false);
        // A value list of integers whose elements are not required, so the setters' addNull calls
        // are allowed.
        builder.addPersistedValueListProperty(NO_ALIAS, "bandGenres", RealmFieldType.INTEGER_LIST, false);
        // A link list whose targets are rows of the MusicArtist table.
        builder.addPersistedLinkProperty(NO_ALIAS, "artists", RealmFieldType.LIST, "MusicArtist");
        builder.addPersistedProperty(NO_ALIAS, "thumbnail", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "avgRating", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ratingCount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; callers share the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from the schema actually opened, so the keys reflect the real file rather
     * than the expected layout.
     */
    public static MusicBandColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MusicBandColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MusicBand";
    }

    /**
     * Keep this string equal to the names used in the schema lookup and in
     * createExpectedObjectSchemaInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MusicBand";
    }

    /**
     * Creates or updates one band from a JSONObject. With update true an existing row found by
     * bandID is wrapped and modified; otherwise a new row is created with that key. Only keys
     * present in the JSON are written, so absent keys keep existing values on update.
     */
    @SuppressWarnings("cast")
    public static MusicBand createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2, one slot for each list field that may be excluded below.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_pridetro_entities_MusicBandRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MusicBand.class);
            MusicBandColumnInfo columnInfo = (MusicBandColumnInfo) realm.getSchema().getColumnInfo(MusicBand.class);
            long pkColumnKey = columnInfo.bandIDColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing or null bandID
            // skips the lookup and falls through to the creation branch.
            if (!json.isNull("bandID")) {
                // Looks the key up as a long in the primary-key column; a match yields the row to
                // update.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("bandID"));
            }
            // A found row is wrapped with default values refused, so construction does not
            // overwrite any of its columns.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The finally block clears the thread-local context even if construction
                    // throws, so it cannot leak into a later proxy created on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MusicBand.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_MusicBandRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; list keys present in the JSON are
        // excluded so their construction-time values are not written before the JSON ones.
        if (obj == null) {
            if (json.has("bandGenres")) {
                excludeFields.add("bandGenres");
            }
            if (json.has("artists")) {
                excludeFields.add("artists");
            }
            // A creation without the bandID key is refused before any row is made, with
            // IllegalArgumentException.
            if (json.has("bandID")) {
                if (json.isNull("bandID")) {
                    obj = (io.realm.com_pridetro_entities_MusicBandRealmProxy) realm.createObjectInternal(MusicBand.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pridetro_entities_MusicBandRealmProxy) realm.createObjectInternal(MusicBand.class, json.getInt("bandID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bandID'.");
            }
        }
        // From here every setter call goes to the proxy bound to a managed row, so values are
        // written as they are read.
        com_pridetro_entities_MusicBandRealmProxyInterface objProxy = (com_pridetro_entities_MusicBandRealmProxyInterface) obj;
        // Pattern for the nullable strings: absent key means no change, explicit null stores null;
        // for bandName the setter itself rejects null.
        if (json.has("bandName")) {
            if (json.isNull("bandName")) {
                objProxy.realmSet$bandName(null);
            } else {
                objProxy.realmSet$bandName((String) json.getString("bandName"));
            }
        }
        if (json.has("bandDescription")) {
            if (json.isNull("bandDescription")) {
                objProxy.realmSet$bandDescription(null);
            } else {
                objProxy.realmSet$bandDescription((String) json.getString("bandDescription"));
            }
        }
        // Required primitives: an explicit JSON null throws instead of storing zero, and an absent
        // key leaves the column as it is.
        if (json.has("bandCategory")) {
            if (json.isNull("bandCategory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bandCategory' to null.");
            } else {
                objProxy.realmSet$bandCategory((int) json.getInt("bandCategory"));
            }
        }
        if (json.has("bandLanguages")) {
            if (json.isNull("bandLanguages")) {
                objProxy.realmSet$bandLanguages(null);
            } else {
                objProxy.realmSet$bandLanguages((String) json.getString("bandLanguages"));
            }
        }
        if (json.has("bandTags")) {
            if (json.isNull("bandTags")) {
                objProxy.realmSet$bandTags(null);
            } else {
                objProxy.realmSet$bandTags((String) json.getString("bandTags"));
            }
        }
        if (json.has("bandRecognition")) {
            if (json.isNull("bandRecognition")) {
                objProxy.realmSet$bandRecognition(null);
            } else {
                objProxy.realmSet$bandRecognition((String) json.getString("bandRecognition"));
            }
        }
        // Genres are read through ProxyUtils into the live list returned by the getter.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$bandGenres(), json, "bandGenres");
        // Artists: an explicit null clears the links through the setter; an array replaces them.
        if (json.has("artists")) {
            if (json.isNull("artists")) {
                objProxy.realmSet$artists(null);
            } else {
                // The list is cleared and rebuilt in array order; each element goes through the
                // artist proxy with the same update flag, so nested artists are created or updated
                // by the same rule as this band.
                objProxy.realmGet$artists().clear();
                JSONArray array = json.getJSONArray("artists");
                for (int i = 0; i < array.length(); i++) {
                    MusicArtist item = com_pridetro_entities_MusicArtistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$artists().add(item);
                }
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                // The thumbnail arrives as a JSON string and is converted to bytes by
                // JsonUtils.stringToBytes before storage.
                objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(json.getString("thumbnail")));
            }
        }
        if (json.has("avgRating")) {
            if (json.isNull("avgRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
            } else {
                // The double is narrowed to float; 4.25 survives exactly, while 0.1 is stored as
                // the nearest float.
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
     * Reads one JSON object token by token into a plain unmanaged MusicBand, then stores it with
     * copyToRealmOrUpdate. Unlike the JSONObject path, nothing touches the database until the
     * whole object has been read.
     */
    @SuppressWarnings("cast")
    public static MusicBand createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only once a bandID value has been read successfully; checked after the object is
        // closed.
        boolean jsonHasPrimaryKey = false;
        // A plain model object, not a proxy, so these setters only fill fields in memory.
        final MusicBand obj = new MusicBand();
        com_pridetro_entities_MusicBandRealmProxyInterface objProxy = (com_pridetro_entities_MusicBandRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("bandID")) {
                // Required primitive: null is consumed and then rejected rather than stored as
                // zero.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bandID' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that does not fit an int,
                    // such as 2.5.
                    objProxy.realmSet$bandID((int) reader.nextInt());
                }
                // Set after the value is read, so a rejected null never counts as having a key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("bandName")) {
                // Null is passed on to the model's setter here; whether it is rejected is left to
                // that setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bandName(null);
                } else {
                    objProxy.realmSet$bandName((String) reader.nextString());
                }
            } else if (name.equals("bandDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bandDescription(null);
                } else {
                    objProxy.realmSet$bandDescription((String) reader.nextString());
                }
            } else if (name.equals("bandCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bandCategory' to null.");
                } else {
                    objProxy.realmSet$bandCategory((int) reader.nextInt());
                }
            } else if (name.equals("bandLanguages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bandLanguages(null);
                } else {
                    objProxy.realmSet$bandLanguages((String) reader.nextString());
                }
            } else if (name.equals("bandTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bandTags(null);
                } else {
                    objProxy.realmSet$bandTags((String) reader.nextString());
                }
            } else if (name.equals("bandRecognition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bandRecognition(null);
                } else {
                    objProxy.realmSet$bandRecognition((String) reader.nextString());
                }
            } else if (name.equals("bandGenres")) {
                // ProxyUtils reads the whole genre array from the stream, including a JSON null.
                objProxy.realmSet$bandGenres(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("artists")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artists(null);
                } else {
                    // A fresh list is set before the array is read; each element is parsed by the
                    // artist proxy, which consumes exactly one nested object per loop pass.
                    objProxy.realmSet$artists(new RealmList<MusicArtist>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read through the artist proxy's own stream method, and
                        // the result is appended to the list just set.
                        MusicArtist item = com_pridetro_entities_MusicArtistRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$artists().add(item);
                    }
                    reader.endArray();
                }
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
                // Unknown keys are skipped together with any nested object or array they hold, so
                // extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject();
        // Checked only after the whole object has been read, so a band without bandID is rejected
        // after its fields were parsed but before anything is stored.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'bandID'.");
        }
        // Inserts or overwrites by primary key and returns the managed object, not the in-memory
        // one built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context must be set before the constructor runs
     * because the constructor reads proxyState, and it is cleared afterwards so it does not reach
     * the next proxy created on this thread.
     */
    static com_pridetro_entities_MusicBandRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false and an empty exclusion list, so construction never writes to the row being
        // wrapped.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MusicBand.class), false, Collections.<String>emptyList());
        io.realm.com_pridetro_entities_MusicBandRealmProxy obj = new io.realm.com_pridetro_entities_MusicBandRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MusicBand for object. A live proxy of this same Realm file is returned as
     * is; one from another thread is refused; an object already copied in this call tree comes
     * from the cache. Otherwise, with update true, an existing row with the same bandID is
     * overwritten by update, and in every other case copy creates a new row.
     */
    public static MusicBand copyOrUpdate(Realm realm, MusicBandColumnInfo columnInfo, MusicBand object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects bound to a Realm on another thread throw IllegalArgumentException rather
                // than being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path on the same thread means the object is already stored here; it is
                // returned unchanged without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole copy operation, so
        // the same source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MusicBand) cachedRealmObject;
        }

        com_pridetro_entities_MusicBandRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MusicBand.class);
            long pkColumnKey = columnInfo.bandIDColKey;
            // Finds the row whose primary key equals the source's bandID; NO_MATCH switches to
            // copy, which creates that row.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_pridetro_entities_MusicBandRealmProxy();
                    // Cached before update runs, so nested copies that reach this band again get
                    // this proxy instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so an exception in construction does not leave the
                    // context set for this thread.
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy builds a new one, passing update on so nested
        // artists follow the same rule.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar and integer-list columns go through one
     * OsObjectBuilder, the row is created and cached, and only then are artist links added, each
     * resolved through the cache or the artist proxy's copyOrUpdate.
     */
    public static MusicBand copy(Realm realm, MusicBandColumnInfo columnInfo, MusicBand newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy if this source was already copied in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MusicBand) cachedRealmObject;
        }

        com_pridetro_entities_MusicBandRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicBandRealmProxyInterface) newObject;

        Table table = realm.getTable(MusicBand.class);
        // The import flags are handed to the builder and, below, to nested artist copies.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.bandIDColKey, realmObjectSource.realmGet$bandID());
        // The builder collects values first; nothing is written until createNewObject.
        builder.addString(columnInfo.bandNameColKey, realmObjectSource.realmGet$bandName());
        builder.addString(columnInfo.bandDescriptionColKey, realmObjectSource.realmGet$bandDescription());
        builder.addInteger(columnInfo.bandCategoryColKey, realmObjectSource.realmGet$bandCategory());
        builder.addString(columnInfo.bandLanguagesColKey, realmObjectSource.realmGet$bandLanguages());
        builder.addString(columnInfo.bandTagsColKey, realmObjectSource.realmGet$bandTags());
        builder.addString(columnInfo.bandRecognitionColKey, realmObjectSource.realmGet$bandRecognition());
        // The integer list goes through the builder with the scalars; only the link list is
        // handled after the row exists.
        builder.addIntegerList(columnInfo.bandGenresColKey, realmObjectSource.realmGet$bandGenres());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objectgraphs.
        com_pridetro_entities_MusicBandRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // With the copy cached before links are resolved, a graph that leads back to newObject
        // finds this row instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's link list as created; otherwise it is cleared
        // and filled in source order.
        RealmList<MusicArtist> artistsList = realmObjectSource.realmGet$artists();
        if (artistsList != null) {
            RealmList<MusicArtist> artistsRealmList = realmObjectCopy.realmGet$artists();
            artistsRealmList.clear();
            for (int i = 0; i < artistsList.size(); i++) {
                MusicArtist artistsItem = artistsList.get(i);
                // An artist already copied in this operation is linked to its existing copy, so an
                // artist listed twice produces one row and two links.
                MusicArtist cacheartists = (MusicArtist) cache.get(artistsItem);
                if (cacheartists != null) {
                    artistsRealmList.add(cacheartists);
                } else {
                    // Uncached artists are copied or updated through the artist proxy, which adds
                    // them to the shared cache.
                    artistsRealmList.add(com_pridetro_entities_MusicArtistRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_MusicArtistRealmProxy.MusicArtistColumnInfo) realm.getSchema().getColumnInfo(MusicArtist.class), artistsItem, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy; the caller's unmanaged object is not modified.
        return realmObjectCopy;
    }

    /**
     * Writes one band row through native Table calls and returns its object key. A live proxy of
     * this same file just returns its key; otherwise a bandID that already exists throws, so
     * insert never overwrites a band. Null strings and a null thumbnail are skipped and left as
     * the new row has them.
     */
    public static long insert(Realm realm, MusicBand object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Same-file proxies are not written again; their existing key is returned.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicBand.class);
        long tableNativePtr = table.getNativePtr();
        MusicBandColumnInfo columnInfo = (MusicBandColumnInfo) realm.getSchema().getColumnInfo(MusicBand.class);
        long pkColumnKey = columnInfo.bandIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
        }
        // No row with this bandID yet, so one is created holding only the primary key; the columns
        // are filled below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
        } else {
            // An existing bandID aborts the insert with a duplicate primary key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are written, so a nested insert that reaches this
        // object again links to this row instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$bandName = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandName();
        // Null strings are not written, so the column keeps the value the new row was created
        // with.
        if (realmGet$bandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandNameColKey, rowIndex, realmGet$bandName, false);
        }
        String realmGet$bandDescription = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandDescription();
        if (realmGet$bandDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandDescriptionColKey, rowIndex, realmGet$bandDescription, false);
        }
        // Primitives are written unconditionally; zero is stored as zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.bandCategoryColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandCategory(), false);
        String realmGet$bandLanguages = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandLanguages();
        if (realmGet$bandLanguages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandLanguagesColKey, rowIndex, realmGet$bandLanguages, false);
        }
        String realmGet$bandTags = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandTags();
        if (realmGet$bandTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandTagsColKey, rowIndex, realmGet$bandTags, false);
        }
        String realmGet$bandRecognition = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandRecognition();
        if (realmGet$bandRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandRecognitionColKey, rowIndex, realmGet$bandRecognition, false);
        }

        RealmList<Integer> realmGet$bandGenres = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandGenres();
        if (realmGet$bandGenres != null) {
            // The genre list of the new row starts empty here, so elements are simply appended,
            // nulls included.
            OsList bandGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bandGenresColKey);
            for (Integer bandGenresItem : realmGet$bandGenres) {
                if (bandGenresItem == null) {
                    bandGenresOsList.addNull();
                } else {
                    bandGenresOsList.addLong(bandGenresItem);
                }
            }
        }

        RealmList<MusicArtist> realmGet$artists = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$artists();
        if (realmGet$artists != null) {
            OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColKey);
            for (MusicArtist artistsItem : realmGet$artists) {
                // The cache is keyed by object identity; for example the same artist listed twice
                // is inserted once and linked twice.
                Long cacheItemIndexartists = cache.get(artistsItem);
                if (cacheItemIndexartists == null) {
                    cacheItemIndexartists = com_pridetro_entities_MusicArtistRealmProxy.insert(realm, artistsItem, cache);
                }
                // Links are appended by the artist row's object key, in source order.
                artistsOsList.addRow(cacheItemIndexartists);
            }
        }

        byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        }
        // The float and the rating count are written last, whatever their values.
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$ratingCount(), false);
        // Returns the object key of the written row, which callers use as the cached link target.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and primary-key column are looked up once and
     * reused for every object. Objects already in the cache are skipped, so duplicates in the
     * iterator and objects written earlier as nested links are written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MusicBand.class);
        long tableNativePtr = table.getNativePtr();
        MusicBandColumnInfo columnInfo = (MusicBandColumnInfo) realm.getSchema().getColumnInfo(MusicBand.class);
        long pkColumnKey = columnInfo.bandIDColKey;
        MusicBand object = null;
        while (objects.hasNext()) {
            object = (MusicBand) objects.next();
            // Objects handled earlier in this batch, directly or as nested links, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // Same-file proxies are recorded by their existing key so later links to
                        // them resolve without another write.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
                } else {
                    // The first duplicate bandID stops the whole batch; objects before it have
                    // already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before list fields, for the same reason as in the single insert.
                cache.put(object, rowIndex);
                String realmGet$bandName = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandName();
                if (realmGet$bandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandNameColKey, rowIndex, realmGet$bandName, false);
                }
                String realmGet$bandDescription = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandDescription();
                if (realmGet$bandDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandDescriptionColKey, rowIndex, realmGet$bandDescription, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bandCategoryColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandCategory(), false);
                String realmGet$bandLanguages = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandLanguages();
                if (realmGet$bandLanguages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandLanguagesColKey, rowIndex, realmGet$bandLanguages, false);
                }
                String realmGet$bandTags = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandTags();
                if (realmGet$bandTags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandTagsColKey, rowIndex, realmGet$bandTags, false);
                }
                String realmGet$bandRecognition = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandRecognition();
                if (realmGet$bandRecognition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandRecognitionColKey, rowIndex, realmGet$bandRecognition, false);
                }

                RealmList<Integer> realmGet$bandGenres = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandGenres();
                if (realmGet$bandGenres != null) {
                    OsList bandGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bandGenresColKey);
                    for (Integer bandGenresItem : realmGet$bandGenres) {
                        if (bandGenresItem == null) {
                            bandGenresOsList.addNull();
                        } else {
                            bandGenresOsList.addLong(bandGenresItem);
                        }
                    }
                }

                RealmList<MusicArtist> realmGet$artists = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$artists();
                if (realmGet$artists != null) {
                    OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColKey);
                    for (MusicArtist artistsItem : realmGet$artists) {
                        Long cacheItemIndexartists = cache.get(artistsItem);
                        if (cacheItemIndexartists == null) {
                            cacheItemIndexartists = com_pridetro_entities_MusicArtistRealmProxy.insert(realm, artistsItem, cache);
                        }
                        artistsOsList.addRow(cacheItemIndexartists);
                    }
                }

                byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$avgRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$ratingCount(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same bandID is reused and overwritten instead of
     * raising a duplicate error. Every column is written, nulls included, and both lists are
     * rebuilt from the source, so the row ends up mirroring the object.
     */
    public static long insertOrUpdate(Realm realm, MusicBand object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicBand.class);
        long tableNativePtr = table.getNativePtr();
        MusicBandColumnInfo columnInfo = (MusicBandColumnInfo) realm.getSchema().getColumnInfo(MusicBand.class);
        long pkColumnKey = columnInfo.bandIDColKey;
        long rowIndex = Table.NO_MATCH;
        // The primary-key lookup runs directly on the int bandID.
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
        }
        // Cached before the lists, so nested insertOrUpdate calls reaching this band reuse this
        // row.
        cache.put(object, rowIndex);
        String realmGet$bandName = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandName();
        if (realmGet$bandName != null) {
            // A null source value is written as an explicit null so the previous value of an
            // existing row does not survive.
            Table.nativeSetString(tableNativePtr, columnInfo.bandNameColKey, rowIndex, realmGet$bandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bandNameColKey, rowIndex, false);
        }
        String realmGet$bandDescription = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandDescription();
        if (realmGet$bandDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandDescriptionColKey, rowIndex, realmGet$bandDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bandDescriptionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bandCategoryColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandCategory(), false);
        String realmGet$bandLanguages = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandLanguages();
        if (realmGet$bandLanguages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandLanguagesColKey, rowIndex, realmGet$bandLanguages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bandLanguagesColKey, rowIndex, false);
        }
        String realmGet$bandTags = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandTags();
        if (realmGet$bandTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandTagsColKey, rowIndex, realmGet$bandTags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bandTagsColKey, rowIndex, false);
        }
        String realmGet$bandRecognition = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandRecognition();
        if (realmGet$bandRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bandRecognitionColKey, rowIndex, realmGet$bandRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bandRecognitionColKey, rowIndex, false);
        }

        // The genre list is always cleared, so a null source list leaves an empty list on the row.
        OsList bandGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bandGenresColKey);
        bandGenresOsList.removeAll();
        RealmList<Integer> realmGet$bandGenres = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandGenres();
        if (realmGet$bandGenres != null) {
            for (Integer bandGenresItem : realmGet$bandGenres) {
                if (bandGenresItem == null) {
                    bandGenresOsList.addNull();
                } else {
                    bandGenresOsList.addLong((long) bandGenresItem);
                }
            }
        }

        OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColKey);
        RealmList<MusicArtist> realmGet$artists = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$artists();
        // Equal lengths, for example three source artists against three stored links, take the
        // in-place branch; any other length, or a null list, takes the rebuild branch.
        if (realmGet$artists != null && realmGet$artists.size() == artistsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$artists.size();
            for (int i = 0; i < objects; i++) {
                MusicArtist artistsItem = realmGet$artists.get(i);
                Long cacheItemIndexartists = cache.get(artistsItem);
                if (cacheItemIndexartists == null) {
                    // Uncached artists go through the artist proxy's insertOrUpdate, which
                    // overwrites a matching artist row as well.
                    cacheItemIndexartists = com_pridetro_entities_MusicArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
                }
                artistsOsList.setRow(i, cacheItemIndexartists);
            }
        } else {
            // Links are cleared first; a null source list ends with no links.
            artistsOsList.removeAll();
            if (realmGet$artists != null) {
                for (MusicArtist artistsItem : realmGet$artists) {
                    Long cacheItemIndexartists = cache.get(artistsItem);
                    if (cacheItemIndexartists == null) {
                        cacheItemIndexartists = com_pridetro_entities_MusicArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
                    }
                    artistsOsList.addRow(cacheItemIndexartists);
                }
            }
        }

        // Null thumbnail is written as a column null, clearing any previous bytes.
        byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$ratingCount(), false);
        // Returns the key of the row created or overwritten.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, reusing table and column lookups and skipping objects already
     * in the cache, as the batch insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MusicBand.class);
        long tableNativePtr = table.getNativePtr();
        MusicBandColumnInfo columnInfo = (MusicBandColumnInfo) realm.getSchema().getColumnInfo(MusicBand.class);
        long pkColumnKey = columnInfo.bandIDColKey;
        MusicBand object = null;
        while (objects.hasNext()) {
            object = (MusicBand) objects.next();
            // Skips objects already written in this batch or reached earlier through an artist
            // link.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // An existing bandID selects that row for overwriting instead of raising an error.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandID());
                }
                // Cached before the list fields so nested writes that reach this band again link
                // to this row.
                cache.put(object, rowIndex);
                String realmGet$bandName = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandName();
                if (realmGet$bandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandNameColKey, rowIndex, realmGet$bandName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bandNameColKey, rowIndex, false);
                }
                String realmGet$bandDescription = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandDescription();
                if (realmGet$bandDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandDescriptionColKey, rowIndex, realmGet$bandDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bandDescriptionColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bandCategoryColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandCategory(), false);
                String realmGet$bandLanguages = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandLanguages();
                if (realmGet$bandLanguages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandLanguagesColKey, rowIndex, realmGet$bandLanguages, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bandLanguagesColKey, rowIndex, false);
                }
                String realmGet$bandTags = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandTags();
                if (realmGet$bandTags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandTagsColKey, rowIndex, realmGet$bandTags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bandTagsColKey, rowIndex, false);
                }
                String realmGet$bandRecognition = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandRecognition();
                if (realmGet$bandRecognition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bandRecognitionColKey, rowIndex, realmGet$bandRecognition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bandRecognitionColKey, rowIndex, false);
                }

                OsList bandGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bandGenresColKey);
                bandGenresOsList.removeAll();
                RealmList<Integer> realmGet$bandGenres = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$bandGenres();
                if (realmGet$bandGenres != null) {
                    for (Integer bandGenresItem : realmGet$bandGenres) {
                        if (bandGenresItem == null) {
                            bandGenresOsList.addNull();
                        } else {
                            bandGenresOsList.addLong((long) bandGenresItem);
                        }
                    }
                }

                OsList artistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.artistsColKey);
                RealmList<MusicArtist> realmGet$artists = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$artists();
                if (realmGet$artists != null && realmGet$artists.size() == artistsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = realmGet$artists.size();
                    for (int i = 0; i < objectCount; i++) {
                        MusicArtist artistsItem = realmGet$artists.get(i);
                        Long cacheItemIndexartists = cache.get(artistsItem);
                        if (cacheItemIndexartists == null) {
                            cacheItemIndexartists = com_pridetro_entities_MusicArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
                        }
                        artistsOsList.setRow(i, cacheItemIndexartists);
                    }
                } else {
                    artistsOsList.removeAll();
                    if (realmGet$artists != null) {
                        for (MusicArtist artistsItem : realmGet$artists) {
                            Long cacheItemIndexartists = cache.get(artistsItem);
                            if (cacheItemIndexartists == null) {
                                cacheItemIndexartists = com_pridetro_entities_MusicArtistRealmProxy.insertOrUpdate(realm, artistsItem, cache);
                            }
                            artistsOsList.addRow(cacheItemIndexartists);
                        }
                    }
                }

                byte[] realmGet$thumbnail = ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$avgRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MusicBandRealmProxyInterface) object).realmGet$ratingCount(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed band, following artist links down to maxDepth. The
     * cache records each copy with the smallest depth it was filled at, so an object reached again
     * at the same or a deeper level reuses the copy, while reaching it at a shallower level
     * refills it to include more links.
     */
    public static MusicBand createDetachedCopy(MusicBand realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, the result is null; callers store that null
        // in place of the link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        // Either a new empty copy or an existing cached copy that is about to be refilled.
        MusicBand unmanagedObject;
        if (cachedObject == null) {
            // If not cached, create detached object
            unmanagedObject = new MusicBand();
            // Registered before any field is copied, so a link cycle back to this band returns
            // this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // If cached, check if it should be updated
            if (currentDepth >= cachedObject.minDepth){
                // Already filled from a depth at or above this one; for example a copy made at
                // depth 1 is reused as is when reached again at depth 2.
                return (MusicBand) cachedObject.object;
            }
            unmanagedObject = (MusicBand) cachedObject.object;
            // Reached at a shallower depth than before, for example 0 after 2, so the copy is
            // refilled and its recorded depth lowered.
            cachedObject.minDepth = currentDepth;
        }
        // Copy primitive fields
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandID(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandID());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandName(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandName());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandDescription(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandDescription());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandCategory(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandCategory());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandLanguages(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandLanguages());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandTags(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandTags());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandRecognition(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandRecognition());

        // Deep copy of bandGenres
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$bandGenres(new RealmList<Integer>());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmGet$bandGenres().addAll(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$bandGenres());

        // Deep copy of artists
        if (currentDepth == maxDepth) {
            ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$artists(null);
        } else {
            // Artists are copied only while currentDepth is below maxDepth; at maxDepth the copy
            // gets a null artist list instead.
            RealmList<MusicArtist> managedartistsList = ((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$artists();
            RealmList<MusicArtist> unmanagedartistsList = new RealmList<MusicArtist>();
            ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$artists(unmanagedartistsList);
            // Each artist is copied one level deeper; with maxDepth 1 a band at depth 0 copies its
            // artists at depth 1, which is the limit for their own links.
            int nextDepth = currentDepth + 1;
            int size = managedartistsList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache means an artist already copied elsewhere in this graph is
                // reused rather than duplicated.
                MusicArtist item = com_pridetro_entities_MusicArtistRealmProxy.createDetachedCopy(managedartistsList.get(i), nextDepth, maxDepth, cache);
                unmanagedartistsList.add(item);
            }
        }
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$thumbnail(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$thumbnail());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$avgRating(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$avgRating());
        ((com_pridetro_entities_MusicBandRealmProxyInterface) unmanagedObject).realmSet$ratingCount(((com_pridetro_entities_MusicBandRealmProxyInterface) realmObject).realmGet$ratingCount());
        // The returned copy is not bound to any Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed band from newObject in one builder pass and returns the
     * target proxy. All columns, including the primary key and the artist list, are taken from the
     * source; nested artists are resolved through the cache or the artist proxy's copyOrUpdate
     * with update true.
     */
    static MusicBand update(Realm realm, MusicBandColumnInfo columnInfo, MusicBand realmObject, MusicBand newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_MusicBandRealmProxyInterface realmObjectTarget = (com_pridetro_entities_MusicBandRealmProxyInterface) realmObject;
        com_pridetro_entities_MusicBandRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicBandRealmProxyInterface) newObject;
        Table table = realm.getTable(MusicBand.class);
        // Values are collected in the builder and written together by updateExistingTopLevelObject
        // at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.bandIDColKey, realmObjectSource.realmGet$bandID());
        builder.addString(columnInfo.bandNameColKey, realmObjectSource.realmGet$bandName());
        builder.addString(columnInfo.bandDescriptionColKey, realmObjectSource.realmGet$bandDescription());
        builder.addInteger(columnInfo.bandCategoryColKey, realmObjectSource.realmGet$bandCategory());
        builder.addString(columnInfo.bandLanguagesColKey, realmObjectSource.realmGet$bandLanguages());
        builder.addString(columnInfo.bandTagsColKey, realmObjectSource.realmGet$bandTags());
        builder.addString(columnInfo.bandRecognitionColKey, realmObjectSource.realmGet$bandRecognition());
        // The genre list is replaced through the builder along with the scalar columns.
        builder.addIntegerList(columnInfo.bandGenresColKey, realmObjectSource.realmGet$bandGenres());

        // Links must point to managed objects, so each artist is first mapped to its managed copy.
        RealmList<MusicArtist> artistsList = realmObjectSource.realmGet$artists();
        if (artistsList != null) {
            RealmList<MusicArtist> artistsManagedCopy = new RealmList<MusicArtist>();
            for (int i = 0; i < artistsList.size(); i++) {
                MusicArtist artistsItem = artistsList.get(i);
                MusicArtist cache_artists = (MusicArtist) cache.get(artistsItem);
                if (cache_artists != null) {
                    artistsManagedCopy.add(cache_artists);
                } else {
                    // update is passed as true here, so an artist that already exists by its own
                    // key is overwritten rather than duplicated.
                    artistsManagedCopy.add(com_pridetro_entities_MusicArtistRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_MusicArtistRealmProxy.MusicArtistColumnInfo) realm.getSchema().getColumnInfo(MusicArtist.class), artistsItem, true, cache, flags));
                }
            }
            // The managed list replaces the stored links in source order.
            builder.addObjectList(columnInfo.artistsColKey, artistsManagedCopy);
        } else {
            // A null source list clears the stored links by writing an empty list.
            builder.addObjectList(columnInfo.artistsColKey, new RealmList<MusicArtist>());
        }
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // Writes the collected values into the existing row; the builder was created on the same
        // table the target row belongs to.
        builder.updateExistingTopLevelObject();
        // Returns the target passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Produces a one-line description of the bound row. An invalid or deleted row gives the fixed
     * text Invalid object; nullable strings print as null, lists as their size and the thumbnail
     * as its byte length, for example three genres as RealmList<Integer>[3] and a 1024-byte
     * thumbnail as binary(1024).
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MusicBand = proxy[");
        stringBuilder.append("{bandID:");
        stringBuilder.append(realmGet$bandID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandName:");
        stringBuilder.append(realmGet$bandName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandDescription:");
        stringBuilder.append(realmGet$bandDescription() != null ? realmGet$bandDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandCategory:");
        stringBuilder.append(realmGet$bandCategory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandLanguages:");
        stringBuilder.append(realmGet$bandLanguages() != null ? realmGet$bandLanguages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandTags:");
        stringBuilder.append(realmGet$bandTags() != null ? realmGet$bandTags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandRecognition:");
        stringBuilder.append(realmGet$bandRecognition() != null ? realmGet$bandRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandGenres:");
        // Only the size of the list is printed, not its elements.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$bandGenres().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artists:");
        stringBuilder.append("RealmList<MusicArtist>[").append(realmGet$artists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        // Byte contents are never printed, only the array length or null.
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
     * Exposes the state that copy and insert methods read to tell whether an object already
     * belongs to a given Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its field values: Realm file path, table name and
     * object key, combined with the usual 17 and 31 multipliers. Changing a field of the band
     * therefore leaves its hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the key into the low ones, so a key of 5 contributes 5 and
        // keys differing only above bit 31 still differ.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same file at
     * the same version and in the same frozen state. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so an unmanaged MusicBand never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_MusicBandRealmProxy aMusicBand = (com_pridetro_entities_MusicBandRealmProxy)o;

        BaseRealm otherRealm = aMusicBand.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Files are compared by path; two nulls count as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same file are unequal even when they point to the
        // same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aMusicBand.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same way as paths, two nulls counting as equal.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Last check: the row's object key within that table.
        return proxyState.getRow$realm().getObjectKey() == aMusicBand.proxyState.getRow$realm().getObjectKey();
    }
}
