/*
 * Maps the Movie model onto a Realm table. Each instance is a Movie subclass whose
 * realmGet$/realmSet$ accessors read and write one database row through ProxyState. Static helpers
 * declare the thirty-property schema, resolve column keys, import JSON, copy or insert Movies into
 * a Realm, and detach managed rows back into plain Movies. A proxy works only after
 * realm$injectObjectContext has copied the Realm, row, keys and flags out of the thread-local
 * BaseRealm.objectContext; callers fill that context just before the constructor and clear it
 * afterwards. movieID is the primary key that every import and insert path uses to find rows.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.DirectDownload;
import com.pridetro.entities.Movie;
import com.pridetro.entities.VideoFile;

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
 * One instance stands for one managed Movie row. The instance fields start out null. Every method
 * except the constructor's own call and realm$injectObjectContext assumes that
 * realm$injectObjectContext has filled them.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_MovieRealmProxy extends Movie
        implements RealmObjectProxy, com_pridetro_entities_MovieRealmProxyInterface {

    /**
     * Holds the column key of each Movie property, looked up by name in the live schema, so the
     * accessors can address columns by key. Adding a persisted property needs a key field here, a
     * line in the schema-reading constructor and a line in copy(ColumnInfo, ColumnInfo). Without
     * the last line, copies made through copy(boolean) would lack the new key.
     */
    static final class MovieColumnInfo extends ColumnInfo {
        long movieIDColKey;
        long addedDateColKey;
        long categoryIDColKey;
        long movieNameColKey;
        long movieImageColKey;
        long moviePlotColKey;
        long movieRuntimeColKey;
        long movieDateColKey;
        long movieStarCastColKey;
        long movieDirectorColKey;
        long imdbLinkColKey;
        long movieTagsColKey;
        long imdbRatingColKey;
        long imdbVotesColKey;
        long movieFranchiseColKey;
        long movieRecognitionColKey;
        long movieContentRatingColKey;
        long genresColKey;
        long filesColKey;
        long directLinksColKey;
        long streamingTypeColKey;
        long directURLColKey;
        long hlsURLColKey;
        long dashURLColKey;
        long smoothStreamingURLColKey;
        long likesColKey;
        long videoPathColKey;
        long rankingColKey;
        long avgRatingColKey;
        long ratingCountColKey;

        MovieColumnInfo(OsSchemaInfo schemaInfo) {
            // The thirty matches the thirty key fields below and the thirty properties declared in
            // createExpectedObjectSchemaInfo.
            super(30);
            // The schema is looked up by the internal name Movie, the same name that
            // ClassNameHelper and getSimpleClassName return. Each addColumnDetails call pairs a
            // Java field name with the stored column name and returns that column's key. The two
            // names are identical for every Movie column.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Movie");
            this.movieIDColKey = addColumnDetails("movieID", "movieID", objectSchemaInfo);
            this.addedDateColKey = addColumnDetails("addedDate", "addedDate", objectSchemaInfo);
            this.categoryIDColKey = addColumnDetails("categoryID", "categoryID", objectSchemaInfo);
            this.movieNameColKey = addColumnDetails("movieName", "movieName", objectSchemaInfo);
            this.movieImageColKey = addColumnDetails("movieImage", "movieImage", objectSchemaInfo);
            this.moviePlotColKey = addColumnDetails("moviePlot", "moviePlot", objectSchemaInfo);
            this.movieRuntimeColKey = addColumnDetails("movieRuntime", "movieRuntime", objectSchemaInfo);
            this.movieDateColKey = addColumnDetails("movieDate", "movieDate", objectSchemaInfo);
            this.movieStarCastColKey = addColumnDetails("movieStarCast", "movieStarCast", objectSchemaInfo);
            this.movieDirectorColKey = addColumnDetails("movieDirector", "movieDirector", objectSchemaInfo);
            this.imdbLinkColKey = addColumnDetails("imdbLink", "imdbLink", objectSchemaInfo);
            this.movieTagsColKey = addColumnDetails("movieTags", "movieTags", objectSchemaInfo);
            this.imdbRatingColKey = addColumnDetails("imdbRating", "imdbRating", objectSchemaInfo);
            this.imdbVotesColKey = addColumnDetails("imdbVotes", "imdbVotes", objectSchemaInfo);
            this.movieFranchiseColKey = addColumnDetails("movieFranchise", "movieFranchise", objectSchemaInfo);
            this.movieRecognitionColKey = addColumnDetails("movieRecognition", "movieRecognition", objectSchemaInfo);
            this.movieContentRatingColKey = addColumnDetails("movieContentRating", "movieContentRating", objectSchemaInfo);
            this.genresColKey = addColumnDetails("genres", "genres", objectSchemaInfo);
            this.filesColKey = addColumnDetails("files", "files", objectSchemaInfo);
            this.directLinksColKey = addColumnDetails("directLinks", "directLinks", objectSchemaInfo);
            this.streamingTypeColKey = addColumnDetails("streamingType", "streamingType", objectSchemaInfo);
            this.directURLColKey = addColumnDetails("directURL", "directURL", objectSchemaInfo);
            this.hlsURLColKey = addColumnDetails("hlsURL", "hlsURL", objectSchemaInfo);
            this.dashURLColKey = addColumnDetails("dashURL", "dashURL", objectSchemaInfo);
            this.smoothStreamingURLColKey = addColumnDetails("smoothStreamingURL", "smoothStreamingURL", objectSchemaInfo);
            this.likesColKey = addColumnDetails("likes", "likes", objectSchemaInfo);
            this.videoPathColKey = addColumnDetails("videoPath", "videoPath", objectSchemaInfo);
            this.rankingColKey = addColumnDetails("ranking", "ranking", objectSchemaInfo);
            this.avgRatingColKey = addColumnDetails("avgRating", "avgRating", objectSchemaInfo);
            this.ratingCountColKey = addColumnDetails("ratingCount", "ratingCount", objectSchemaInfo);
        }

        /**
         * Serves copy(boolean). The superclass copies its own state; copy(src, this) then fills
         * the thirty key fields that the base class does not know about.
         */
        MovieColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate MovieColumnInfo carrying the same keys, with its mutability set by
         * the argument.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MovieColumnInfo(this, mutable);
        }

        /**
         * Both sides are cast to MovieColumnInfo, so any other ColumnInfo subtype causes a
         * ClassCastException. A key field left out of this list keeps whatever value the
         * destination already held.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MovieColumnInfo src = (MovieColumnInfo) rawSrc;
            final MovieColumnInfo dst = (MovieColumnInfo) rawDst;
            dst.movieIDColKey = src.movieIDColKey;
            dst.addedDateColKey = src.addedDateColKey;
            dst.categoryIDColKey = src.categoryIDColKey;
            dst.movieNameColKey = src.movieNameColKey;
            dst.movieImageColKey = src.movieImageColKey;
            dst.moviePlotColKey = src.moviePlotColKey;
            dst.movieRuntimeColKey = src.movieRuntimeColKey;
            dst.movieDateColKey = src.movieDateColKey;
            dst.movieStarCastColKey = src.movieStarCastColKey;
            dst.movieDirectorColKey = src.movieDirectorColKey;
            dst.imdbLinkColKey = src.imdbLinkColKey;
            dst.movieTagsColKey = src.movieTagsColKey;
            dst.imdbRatingColKey = src.imdbRatingColKey;
            dst.imdbVotesColKey = src.imdbVotesColKey;
            dst.movieFranchiseColKey = src.movieFranchiseColKey;
            dst.movieRecognitionColKey = src.movieRecognitionColKey;
            dst.movieContentRatingColKey = src.movieContentRatingColKey;
            dst.genresColKey = src.genresColKey;
            dst.filesColKey = src.filesColKey;
            dst.directLinksColKey = src.directLinksColKey;
            dst.streamingTypeColKey = src.streamingTypeColKey;
            dst.directURLColKey = src.directURLColKey;
            dst.hlsURLColKey = src.hlsURLColKey;
            dst.dashURLColKey = src.dashURLColKey;
            dst.smoothStreamingURLColKey = src.smoothStreamingURLColKey;
            dst.likesColKey = src.likesColKey;
            dst.videoPathColKey = src.videoPathColKey;
            dst.rankingColKey = src.rankingColKey;
            dst.avgRatingColKey = src.avgRatingColKey;
            dst.ratingCountColKey = src.ratingCountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor reads its column key through this
     * field.
     */
    private MovieColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. Its null test there is what makes a second
     * injection a no-op.
     */
    private ProxyState<Movie> proxyState;
    /**
     * Built lazily by realmGet$genres and reused afterwards. It wraps the row's native list, so it
     * stays a live view rather than a snapshot.
     */
    private RealmList<Integer> genresRealmList;
    private RealmList<VideoFile> filesRealmList;
    private RealmList<DirectDownload> directLinksRealmList;


    /**
     * Dereferences proxyState, so the field must already be set when this runs. Its only
     * assignment in this class is in realm$injectObjectContext, which reads the context that
     * newProxyInstance and the lookup paths fill just before calling new.
     */
    com_pridetro_entities_MovieRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread context into this proxy. Because of that, callers may clear the
     * context as soon as construction ends.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The thread-local holder carries five values for the object being built: the Realm, the
        // row, the column keys, the default-value flag and the excluded fields. All five are
        // copied below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MovieColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Movie>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the proxy is under construction write anything.
        // The lookup paths pass false, so such calls cannot overwrite an existing row.
        // createObjectInternal in the JSON import passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Read only by the three list setters, which skip construction-time writes for the names
        // listed here.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first runs checkIfValid, so a read on a closed Realm throws instead of touching
     * the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$movieID() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored 64-bit value is narrowed to int. A stored 4294967301 (2^32 + 5) would read
        // back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieIDColKey);
    }

    /**
     * movieID is the primary key. The key is supplied when the row is created, through
     * createObjectInternal, OsObject.createRowWithPrimaryKey or the object builder, so no write is
     * needed here.
     */
    public void realmSet$movieID(int value) {
        // Calls made during construction return without writing, whatever the default-value flag
        // says.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // As this is a primary key, it can only be changed before the object is bound to the Realm.
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even when the value is unchanged. A different id
        // means a different row.
        throw new RealmException("Primary key field 'movieID' cannot be changed after object was created.");
    }

    /**
     * Returns the full 64-bit column value with no narrowing, unlike the int getters.
     */
    @SuppressWarnings("cast")
    public long realmGet$addedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.addedDateColKey);
    }

    /**
     * Shows the pattern used by every scalar setter. While under construction, the write is
     * dropped unless the context accepts defaults. An accepted write goes through Table.setLong
     * with a trailing true, which flags it as a default value. After construction it becomes an
     * ordinary row write, preceded by the validity check.
     */
    public void realmSet$addedDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Writes through the table by object key instead of through the row accessor, because
            // the setter is still inside construction.
            row.getTable().setLong(columnInfo.addedDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.addedDateColKey, value);
    }

    /**
     * A required integer column. Both JSON importers reject an explicit null for it before this
     * proxy is touched.
     */
    @SuppressWarnings("cast")
    public int realmGet$categoryID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIDColKey);
    }

    /**
     * Identical in shape to realmSet$addedDate. The int is widened to long for storage, so every
     * int value round-trips exactly.
     */
    public void realmSet$categoryID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.categoryIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.categoryIDColKey, value);
    }

    /**
     * movieName is the one indexed property in the schema. The value is returned as stored, and
     * nothing here checks for uniqueness.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieNameColKey);
    }

    /**
     * movieName is the only required string column, so null is rejected in both phases instead of
     * being stored. The JSON importers pass an explicit JSON null straight to this setter, so such
     * input ends in this exception.
     */
    public void realmSet$movieName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // The check sits inside the default-value branch too. A null default therefore fails
            // here rather than in the native layer.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieName' to null.");
            }
            row.getTable().setString(columnInfo.movieNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Runs after checkIfValid, so a closed Realm is reported before a null value is.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'movieName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.movieNameColKey, value);
    }

    /**
     * Returns the stored bytes, or null when the column holds null. The schema declares this
     * binary column nullable.
     */
    public byte[] realmGet$movieImage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.movieImageColKey);
    }

    /**
     * Because the column is nullable, null is stored with setNull rather than as an empty array. A
     * later read therefore returns null, not a zero-length array.
     */
    public void realmSet$movieImage(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Inside construction, null goes through the table-level setNull with the same
            // trailing default flag as the value writes.
            if (value == null) {
                row.getTable().setNull(columnInfo.movieImageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.movieImageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieImageColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.movieImageColKey, value);
    }

    /**
     * A nullable string. Callers must handle a null return; toString already prints it as the text
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$moviePlot() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.moviePlotColKey);
    }

    /**
     * Same two-phase shape as realmSet$movieName, except that moviePlot is nullable. Null becomes
     * setNull instead of an exception.
     */
    public void realmSet$moviePlot(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moviePlotColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.moviePlotColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.moviePlotColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.moviePlotColKey, value);
    }

    /**
     * Narrowed from the stored long just as movieID is.
     */
    @SuppressWarnings("cast")
    public int realmGet$movieRuntime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieRuntimeColKey);
    }

    /**
     * A required integer column, so there is no null branch. The JSON importers reject null for it
     * before this setter is reached.
     */
    public void realmSet$movieRuntime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.movieRuntimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.movieRuntimeColKey, value);
    }

    /**
     * Kept as a full long like addedDate. The cast on the next line changes nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$movieDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.movieDateColKey);
    }

    /**
     * A 64-bit required column. Both JSON importers read it with getLong or nextLong, so no
     * narrowing happens on the way in.
     */
    public void realmSet$movieDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.movieDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.movieDateColKey, value);
    }

    /**
     * A nullable free-text column. The whole text is kept in one string and is not split here.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieStarCast() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieStarCastColKey);
    }

    /**
     * Null clears the column through setNull; any other value replaces it whole.
     */
    public void realmSet$movieStarCast(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieStarCastColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieStarCastColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieStarCastColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieStarCastColKey, value);
    }

    /**
     * A nullable string read straight from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieDirector() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieDirectorColKey);
    }

    public void realmSet$movieDirector(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieDirectorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieDirectorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieDirectorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieDirectorColKey, value);
    }

    /**
     * Held as plain text. Nothing in this class checks its format.
     */
    @SuppressWarnings("cast")
    public String realmGet$imdbLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imdbLinkColKey);
    }

    /**
     * Stores any string as given, including an empty one, and maps null to setNull.
     */
    public void realmSet$imdbLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imdbLinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imdbLinkColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imdbLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imdbLinkColKey, value);
    }

    /**
     * A nullable string. Any tag structure inside it is left to callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieTags() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieTagsColKey);
    }

    public void realmSet$movieTags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieTagsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieTagsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieTagsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieTagsColKey, value);
    }

    /**
     * A rating kept as a nullable string, not as a number. No parsing or range check happens on
     * read or write.
     */
    @SuppressWarnings("cast")
    public String realmGet$imdbRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imdbRatingColKey);
    }

    /**
     * Since the column is text, a JSON number given for imdbRating reaches this setter only as the
     * string that getString or nextString returns.
     */
    public void realmSet$imdbRating(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imdbRatingColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imdbRatingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imdbRatingColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imdbRatingColKey, value);
    }

    /**
     * Also text rather than an integer, so counts are not narrowed or validated here.
     */
    @SuppressWarnings("cast")
    public String realmGet$imdbVotes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imdbVotesColKey);
    }

    public void realmSet$imdbVotes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imdbVotesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imdbVotesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imdbVotesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imdbVotesColKey, value);
    }

    /**
     * A nullable string, read with the same validity check as the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieFranchise() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieFranchiseColKey);
    }

    public void realmSet$movieFranchise(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieFranchiseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieFranchiseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieFranchiseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieFranchiseColKey, value);
    }

    /**
     * A nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieRecognition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieRecognitionColKey);
    }

    public void realmSet$movieRecognition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieRecognitionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.movieRecognitionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieRecognitionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.movieRecognitionColKey, value);
    }

    /**
     * A required integer, narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$movieContentRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.movieContentRatingColKey);
    }

    /**
     * The JSON importers throw on an explicit null for this field. Absent from the JSON, the field
     * keeps its current or default value.
     */
    public void realmSet$movieContentRating(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.movieContentRatingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.movieContentRatingColKey, value);
    }

    /**
     * Builds the RealmList once per proxy over the row's INTEGER_LIST and caches it. Later calls
     * return that same live instance.
     */
    public RealmList<Integer> realmGet$genres() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genresRealmList != null) {
            return genresRealmList;
        } else {
            // The field type argument has to match the INTEGER_LIST declared for genres in the
            // schema.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.genresColKey, RealmFieldType.INTEGER_LIST);
            genresRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return genresRealmList;
        }
    }

    /**
     * Unlike the scalar setters, there is no return after the construction checks. When defaults
     * are accepted and genres is not excluded, construction falls through to the same
     * replace-everything write as a normal call.
     */
    public void realmSet$genres(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON object import puts genres on this list when its input carries the key. A
            // construction-time default list then cannot be written ahead of the imported one.
            if (proxyState.getExcludeFields$realm().contains("genres")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.genresColKey, RealmFieldType.INTEGER_LIST);
        // The stored list is emptied before the null test, so null leaves an empty list. Passing
        // [3, null, 7] leaves exactly three elements, with a null in the middle; the schema marks
        // genres elements as optional.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(((Integer) item).longValue());
            }
        }
    }

    /**
     * Lazily wraps the row's link list of VideoFile rows and caches the wrapper for later calls.
     */
    public RealmList<VideoFile> realmGet$files() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
            filesRealmList = new RealmList<VideoFile>(VideoFile.class, osList, proxyState.getRealm$realm());
            return filesRealmList;
        }
    }

    /**
     * Replaces the VideoFile links of this row with the objects in the argument, in order.
     */
    public void realmSet$files(RealmList<VideoFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON object import excludes files when its input has the key, so the import's
            // own list write is the only one.
            if (proxyState.getExcludeFields$realm().contains("files")) {
                return;
            }
            // Happens only during construction. An unmanaged list is rebuilt, each unmanaged
            // VideoFile is copied in with copyToRealm, and managed or null items are kept as they
            // are. After construction no such copy takes place, so each element must already be
            // managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<VideoFile> original = value;
                value = new RealmList<VideoFile>();
                for (VideoFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs in both phases, so a construction-time write is also refused if the Realm is no
        // longer valid.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // The element has to pass checkValidObject before it is cast to RealmObjectProxy
                // and its object key is read. A failure part way through leaves the earlier
                // positions already rewritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Cleared before the null test, so null leaves the link list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$files, over the DirectDownload link list.
     */
    public RealmList<DirectDownload> realmGet$directLinks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (directLinksRealmList != null) {
            return directLinksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.directLinksColKey);
            directLinksRealmList = new RealmList<DirectDownload>(DirectDownload.class, osList, proxyState.getRealm$realm());
            return directLinksRealmList;
        }
    }

    /**
     * Mirrors realmSet$files for DirectDownload links. That includes the construction-time
     * copyToRealm of unmanaged items and the in-place path for lists of equal length.
     */
    public void realmSet$directLinks(RealmList<DirectDownload> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("directLinks")) {
                return;
            }
            // As with files, only construction copies unmanaged DirectDownload items in. A later
            // call expects managed ones.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DirectDownload> original = value;
                value = new RealmList<DirectDownload>();
                for (DirectDownload item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.directLinksColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A required integer with no range check here, so any int value is persisted.
     */
    @SuppressWarnings("cast")
    public int realmGet$streamingType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.streamingTypeColKey);
    }

    /**
     * The stored value is whatever int the caller passes. Its meaning as a streaming kind is left
     * to callers.
     */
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

    /**
     * A nullable string. It is stored as given, and nothing here checks that it is a URL.
     */
    @SuppressWarnings("cast")
    public String realmGet$directURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.directURLColKey);
    }

    /**
     * Null clears the column. An empty string is stored as a non-null value.
     */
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

    /**
     * Read with the same validity check and nullable handling as directURL.
     */
    @SuppressWarnings("cast")
    public String realmGet$hlsURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hlsURLColKey);
    }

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

    /**
     * A nullable string column, independent of the other URL columns. Nothing ties the four URL
     * fields together.
     */
    @SuppressWarnings("cast")
    public String realmGet$dashURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dashURLColKey);
    }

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

    /**
     * Nullable, with the same setNull handling for null as the other URL columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$smoothStreamingURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.smoothStreamingURLColKey);
    }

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

    /**
     * A required integer, narrowed from the stored long on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$likes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likesColKey);
    }

    /**
     * Stores the value exactly as given. Any increment has to be done by the caller with a read
     * followed by a write.
     */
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
     * A nullable string, separate from the URL columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$videoPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoPathColKey);
    }

    public void realmSet$videoPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoPathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoPathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoPathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoPathColKey, value);
    }

    /**
     * A required integer with no ordering or uniqueness enforced here.
     */
    @SuppressWarnings("cast")
    public int realmGet$ranking() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankingColKey);
    }

    public void realmSet$ranking(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rankingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rankingColKey, value);
    }

    /**
     * The only float column. It is read with getFloat, so no conversion happens on the way out.
     */
    @SuppressWarnings("cast")
    public float realmGet$avgRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.avgRatingColKey);
    }

    /**
     * Uses setFloat in both phases. The column is required, so there is no null path.
     */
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
     * A required integer, stored separately from avgRating. Nothing here keeps the two consistent.
     */
    @SuppressWarnings("cast")
    public int realmGet$ratingCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingCountColKey);
    }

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
     * Declares the shape the Movie table is expected to have: thirty persisted properties, with
     * the flags listed per call.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags per property: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Movie", false, 30, 0);
        // movieID is the only property marked as primary key, and it is also required. Every
        // import path therefore insists on a non-null movieID.
        builder.addPersistedProperty("", "movieID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "addedDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "categoryID", RealmFieldType.INTEGER, false, false, true);
        // movieName is the only indexed property and is required. realmSet$movieName enforces the
        // required flag by rejecting null.
        builder.addPersistedProperty("", "movieName", RealmFieldType.STRING, false, true, true);
        // The nullable columns are the binary image and every string except movieName. Setters and
        // insertOrUpdate store null in these through setNull.
        builder.addPersistedProperty("", "movieImage", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("", "moviePlot", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "movieRuntime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "movieDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "movieStarCast", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "movieDirector", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imdbLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "movieTags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imdbRating", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imdbVotes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "movieFranchise", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "movieRecognition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "movieContentRating", RealmFieldType.INTEGER, false, false, true);
        // The final false marks the list elements as not required. That is why null entries are
        // appended with addNull rather than rejected.
        builder.addPersistedValueListProperty("", "genres", RealmFieldType.INTEGER_LIST, false);
        // Link lists naming their target tables. The VideoFile and DirectDownload tables must
        // exist in the same schema.
        builder.addPersistedLinkProperty("", "files", RealmFieldType.LIST, "VideoFile");
        builder.addPersistedLinkProperty("", "directLinks", RealmFieldType.LIST, "DirectDownload");
        builder.addPersistedProperty("", "streamingType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "directURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hlsURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dashURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "smoothStreamingURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "likes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "videoPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ranking", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "avgRating", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "ratingCount", RealmFieldType.INTEGER, false, false, true);
        // The result must agree with MovieColumnInfo, which resolves one key per property declared
        // here.
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation. No new schema object is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of the thirty column keys from the given schema through the
     * schema-reading constructor.
     */
    public static MovieColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MovieColumnInfo(schemaInfo);
    }

    /**
     * The same name as ClassNameHelper.INTERNAL_CLASS_NAME and the name used in the schema
     * lookups.
     */
    public static String getSimpleClassName() {
        return "Movie";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Movie";
    }

    /**
     * Imports one JSON object into a managed Movie. With update true, an existing row with the
     * same movieID is reused; otherwise a new row is created. Each field present in the JSON is
     * then written through the proxy setters. Nested files and directLinks objects are imported by
     * the VideoFile and DirectDownload proxies with the same update flag.
     */
    public static Movie createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Sized for the three list keys that may be added below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_pridetro_entities_MovieRealmProxy obj = null;
        // Only the update path looks for an existing row. With update false, a movieID already in
        // the table goes to creation.
        if (update) {
            Table table = realm.getTable(Movie.class);
            final MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
            long pkColumnKey = columnInfo.movieIDColKey;
            long colKey = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. Without a
            // usable movieID the lookup is skipped, and the method falls through to creation,
            // which throws if the key is absent.
            if (!json.isNull("movieID")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("movieID"));
            }
            // Despite its name, colKey holds the found object key. Table.NO_MATCH means no row has
            // this id.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // A false default-value flag keeps any setter call made during construction
                    // from writing to the found row. An empty exclude list is fine because no
                    // defaults are accepted anyway.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(Movie.class), false, Collections.<String> emptyList());
                    obj = new com_pridetro_entities_MovieRealmProxy();
                } finally {
                    // Clearing in finally means a failing constructor cannot leave the context set
                    // for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row has this movieID. The exclude list is filled
        // before creation, so the list setters skip construction-time writes for lists the JSON is
        // about to set.
        if (obj == null) {
            if (json.has("genres")) {
                excludeFields.add("genres");
            }
            if (json.has("files")) {
                excludeFields.add("files");
            }
            if (json.has("directLinks")) {
                excludeFields.add("directLinks");
            }
            // Creation requires the key to be present. JSON without movieID ends at the
            // IllegalArgumentException below.
            if (json.has("movieID")) {
                if (json.isNull("movieID")) {
                    // An explicit JSON null is passed to createObjectInternal as a null primary
                    // key.
                    obj = (io.realm.com_pridetro_entities_MovieRealmProxy) realm.createObjectInternal(Movie.class, null, true, excludeFields);
                } else {
                    // The id is read with getInt to match the int movieID property. The true
                    // argument lets construction-time setters write default values to the new row.
                    obj = (io.realm.com_pridetro_entities_MovieRealmProxy) realm.createObjectInternal(Movie.class, json.getInt("movieID"), true, excludeFields);
                }
            } else {
                // Thrown on the creation path only. With update true and a matching row found,
                // this check is never reached.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'movieID'.");
            }
        }
        // From here on, only keys present in the JSON are written. On the update path, absent keys
        // keep the row's existing values.
        final com_pridetro_entities_MovieRealmProxyInterface objProxy = (com_pridetro_entities_MovieRealmProxyInterface) obj;
        if (json.has("addedDate")) {
            // Required numeric fields reject an explicit null instead of storing zero. Fields
            // written before the throw are already on the row.
            if (json.isNull("addedDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addedDate' to null.");
            } else {
                objProxy.realmSet$addedDate((long) json.getLong("addedDate"));
            }
        }
        if (json.has("categoryID")) {
            if (json.isNull("categoryID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryID' to null.");
            } else {
                objProxy.realmSet$categoryID((int) json.getInt("categoryID"));
            }
        }
        // An explicit null is passed on, so realmSet$movieName throws for it, because movieName is
        // required.
        if (json.has("movieName")) {
            if (json.isNull("movieName")) {
                objProxy.realmSet$movieName(null);
            } else {
                objProxy.realmSet$movieName((String) json.getString("movieName"));
            }
        }
        // A null clears the image through setNull. Otherwise the JSON string is turned into bytes
        // by JsonUtils.stringToBytes.
        if (json.has("movieImage")) {
            if (json.isNull("movieImage")) {
                objProxy.realmSet$movieImage(null);
            } else {
                objProxy.realmSet$movieImage(JsonUtils.stringToBytes(json.getString("movieImage")));
            }
        }
        if (json.has("moviePlot")) {
            if (json.isNull("moviePlot")) {
                objProxy.realmSet$moviePlot(null);
            } else {
                objProxy.realmSet$moviePlot((String) json.getString("moviePlot"));
            }
        }
        if (json.has("movieRuntime")) {
            if (json.isNull("movieRuntime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieRuntime' to null.");
            } else {
                objProxy.realmSet$movieRuntime((int) json.getInt("movieRuntime"));
            }
        }
        if (json.has("movieDate")) {
            if (json.isNull("movieDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieDate' to null.");
            } else {
                objProxy.realmSet$movieDate((long) json.getLong("movieDate"));
            }
        }
        if (json.has("movieStarCast")) {
            if (json.isNull("movieStarCast")) {
                objProxy.realmSet$movieStarCast(null);
            } else {
                objProxy.realmSet$movieStarCast((String) json.getString("movieStarCast"));
            }
        }
        if (json.has("movieDirector")) {
            if (json.isNull("movieDirector")) {
                objProxy.realmSet$movieDirector(null);
            } else {
                objProxy.realmSet$movieDirector((String) json.getString("movieDirector"));
            }
        }
        if (json.has("imdbLink")) {
            if (json.isNull("imdbLink")) {
                objProxy.realmSet$imdbLink(null);
            } else {
                objProxy.realmSet$imdbLink((String) json.getString("imdbLink"));
            }
        }
        if (json.has("movieTags")) {
            if (json.isNull("movieTags")) {
                objProxy.realmSet$movieTags(null);
            } else {
                objProxy.realmSet$movieTags((String) json.getString("movieTags"));
            }
        }
        if (json.has("imdbRating")) {
            if (json.isNull("imdbRating")) {
                objProxy.realmSet$imdbRating(null);
            } else {
                objProxy.realmSet$imdbRating((String) json.getString("imdbRating"));
            }
        }
        if (json.has("imdbVotes")) {
            if (json.isNull("imdbVotes")) {
                objProxy.realmSet$imdbVotes(null);
            } else {
                objProxy.realmSet$imdbVotes((String) json.getString("imdbVotes"));
            }
        }
        if (json.has("movieFranchise")) {
            if (json.isNull("movieFranchise")) {
                objProxy.realmSet$movieFranchise(null);
            } else {
                objProxy.realmSet$movieFranchise((String) json.getString("movieFranchise"));
            }
        }
        if (json.has("movieRecognition")) {
            if (json.isNull("movieRecognition")) {
                objProxy.realmSet$movieRecognition(null);
            } else {
                objProxy.realmSet$movieRecognition((String) json.getString("movieRecognition"));
            }
        }
        if (json.has("movieContentRating")) {
            if (json.isNull("movieContentRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'movieContentRating' to null.");
            } else {
                objProxy.realmSet$movieContentRating((int) json.getInt("movieContentRating"));
            }
        }
        // Delegated to ProxyUtils for the genres key. Unlike the two link lists, no has() check is
        // made here first.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$genres(), json, "genres");
        // JSON null clears the links through realmSet$files. An absent key leaves them as they
        // are.
        if (json.has("files")) {
            if (json.isNull("files")) {
                objProxy.realmSet$files(null);
            } else {
                // The existing links are cleared before appending, so on the update path the JSON
                // array replaces the list instead of extending it.
                objProxy.realmGet$files().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    // Each nested object goes through the VideoFile proxy with this call's update
                    // flag, and the returned managed object is appended in array order.
                    VideoFile item = com_pridetro_entities_VideoFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$files().add(item);
                }
            }
        }
        // Same clear-then-append handling as files, with DirectDownload objects.
        if (json.has("directLinks")) {
            if (json.isNull("directLinks")) {
                objProxy.realmSet$directLinks(null);
            } else {
                objProxy.realmGet$directLinks().clear();
                JSONArray array = json.getJSONArray("directLinks");
                for (int i = 0; i < array.length(); i++) {
                    DirectDownload item = com_pridetro_entities_DirectDownloadRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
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
        if (json.has("likes")) {
            if (json.isNull("likes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likes' to null.");
            } else {
                objProxy.realmSet$likes((int) json.getInt("likes"));
            }
        }
        if (json.has("videoPath")) {
            if (json.isNull("videoPath")) {
                objProxy.realmSet$videoPath(null);
            } else {
                objProxy.realmSet$videoPath((String) json.getString("videoPath"));
            }
        }
        if (json.has("ranking")) {
            if (json.isNull("ranking")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ranking' to null.");
            } else {
                objProxy.realmSet$ranking((int) json.getInt("ranking"));
            }
        }
        // A required float. A JSON null throws here.
        if (json.has("avgRating")) {
            if (json.isNull("avgRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
            } else {
                // Read as a double and narrowed to float. A JSON 0.1, for example, is stored as
                // the float nearest 0.1, which widened back to double is 0.10000000149011612.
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
        // Returns the managed proxy, whether it was found on the update path or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Movie and then upserts it into the Realm by
     * movieID.
     */
    @SuppressWarnings("cast")
    public static Movie createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is built unmanaged, so nothing reaches the database until copyToRealmOrUpdate
        // at the end.
        Movie obj = new Movie();
        final com_pridetro_entities_MovieRealmProxyInterface objProxy = (com_pridetro_entities_MovieRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. Any other token makes
        // beginObject throw.
        reader.beginObject();
        boolean hasField_movieID = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("movieID")) {
                // The null token is consumed before the throw, which leaves the reader past the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieID' to null.");
                } else {
                    objProxy.realmSet$movieID((int) reader.nextInt());
                }
                // Set only after an id has been read. The check after the object closes is what
                // rejects JSON with no movieID key at all.
                hasField_movieID = true;
            } else if (name.equals("addedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addedDate' to null.");
                } else {
                    objProxy.realmSet$addedDate((long) reader.nextLong());
                }
            } else if (name.equals("categoryID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryID' to null.");
                } else {
                    objProxy.realmSet$categoryID((int) reader.nextInt());
                }
            } else if (name.equals("movieName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieName(null);
                } else {
                    objProxy.realmSet$movieName((String) reader.nextString());
                }
            } else if (name.equals("movieImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieImage(null);
                } else {
                    objProxy.realmSet$movieImage(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("moviePlot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$moviePlot(null);
                } else {
                    objProxy.realmSet$moviePlot((String) reader.nextString());
                }
            } else if (name.equals("movieRuntime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieRuntime' to null.");
                } else {
                    objProxy.realmSet$movieRuntime((int) reader.nextInt());
                }
            } else if (name.equals("movieDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieDate' to null.");
                } else {
                    objProxy.realmSet$movieDate((long) reader.nextLong());
                }
            } else if (name.equals("movieStarCast")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieStarCast(null);
                } else {
                    objProxy.realmSet$movieStarCast((String) reader.nextString());
                }
            } else if (name.equals("movieDirector")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieDirector(null);
                } else {
                    objProxy.realmSet$movieDirector((String) reader.nextString());
                }
            } else if (name.equals("imdbLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imdbLink(null);
                } else {
                    objProxy.realmSet$imdbLink((String) reader.nextString());
                }
            } else if (name.equals("movieTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieTags(null);
                } else {
                    objProxy.realmSet$movieTags((String) reader.nextString());
                }
            } else if (name.equals("imdbRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imdbRating(null);
                } else {
                    objProxy.realmSet$imdbRating((String) reader.nextString());
                }
            } else if (name.equals("imdbVotes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imdbVotes(null);
                } else {
                    objProxy.realmSet$imdbVotes((String) reader.nextString());
                }
            } else if (name.equals("movieFranchise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieFranchise(null);
                } else {
                    objProxy.realmSet$movieFranchise((String) reader.nextString());
                }
            } else if (name.equals("movieRecognition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieRecognition(null);
                } else {
                    objProxy.realmSet$movieRecognition((String) reader.nextString());
                }
            } else if (name.equals("movieContentRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'movieContentRating' to null.");
                } else {
                    objProxy.realmSet$movieContentRating((int) reader.nextInt());
                }
            } else if (name.equals("genres")) {
                // Hands the reader to ProxyUtils, which builds the Integer list from the genres
                // value.
                objProxy.realmSet$genres(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("files")) {
                // A JSON null clears the list on the unmanaged object. An array replaces it with a
                // freshly filled one.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$files(null);
                } else {
                    // A new unmanaged list is installed before the array is read. Each element is
                    // then appended through the getter, so it lands in that list.
                    objProxy.realmSet$files(new RealmList<VideoFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the VideoFile proxy from the same
                        // reader, which advances the reader past that element.
                        VideoFile item = com_pridetro_entities_VideoFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$files().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("directLinks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$directLinks(null);
                } else {
                    // Same fresh-list-then-append handling as files, for DirectDownload entries.
                    objProxy.realmSet$directLinks(new RealmList<DirectDownload>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DirectDownload item = com_pridetro_entities_DirectDownloadRealmProxy.createUsingJsonStream(realm, reader);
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
            } else if (name.equals("likes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likes' to null.");
                } else {
                    objProxy.realmSet$likes((int) reader.nextInt());
                }
            } else if (name.equals("videoPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoPath(null);
                } else {
                    objProxy.realmSet$videoPath((String) reader.nextString());
                }
            } else if (name.equals("ranking")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ranking' to null.");
                } else {
                    objProxy.realmSet$ranking((int) reader.nextInt());
                }
            } else if (name.equals("avgRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
                } else {
                    // The same double-to-float narrowing as in the JSON object import.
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
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read. A missing id is reported once every
        // other field has already been parsed.
        if (!hasField_movieID) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'movieID'.");
        }
        // copyToRealmOrUpdate makes this an upsert: a row with the same movieID is updated,
        // otherwise one is created. The method returns the managed copy, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy without writing to it.
     */
    static com_pridetro_entities_MovieRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A false default-value flag keeps any setter call made during construction from writing
        // to the row. An empty exclude list means no list name is singled out.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Movie.class), false, Collections.<String>emptyList());
        io.realm.com_pridetro_entities_MovieRealmProxy obj = new com_pridetro_entities_MovieRealmProxy();
        // Cleared right after construction, so the context cannot be picked up by another proxy
        // built later on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Movie for the given object. Objects already managed by this Realm's file
     * come back unchanged. With update true, a row with the same movieID is overwritten through
     * update. Everything else is copied as a new row through copy. The cache is shared across the
     * whole nested copy.
     */
    public static Movie copyOrUpdate(Realm realm, MovieColumnInfo columnInfo, Movie object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) cachedProxy).realmGet$proxyState().getRealm$realm();
                // A live object from another thread's Realm cannot be read here, so it is rejected
                // before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already belongs to this Realm and is
                // returned as is. An object from another Realm file on this thread falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart within one operation. A
        // Movie reached twice, or through a cycle, is therefore handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Movie) cachedRealmObject;
        }
        Movie realmObject = null;
        // Starts as the caller's flag and drops to false when no row with this movieID exists. The
        // method then copies instead of updating.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Movie.class);
            long pkColumnKey = columnInfo.movieIDColKey;
            // The id lookup runs only with update true. With update false, an id already present
            // is handed to copy and the builder.
            long colKey = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // A false default-value flag protects the found row from construction-time
                    // writes, and the finally below clears the context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_MovieRealmProxy();
                    // Cached before update runs, so nested copies that reach this Movie again get
                    // the existing proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row's columns; copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source Movie. Scalar and integer-list values are collected in a
     * builder first. The row is created, wrapped and cached, and only then are the VideoFile and
     * DirectDownload links filled in.
     */
    public static Movie copy(Realm realm, MovieColumnInfo columnInfo, Movie newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy already made for this source in the current operation, so each source
        // object yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Movie) cachedRealmObject;
        }

        com_pridetro_entities_MovieRealmProxyInterface realmObjectSource = (com_pridetro_entities_MovieRealmProxyInterface) newObject;

        Table table = realm.getTable(Movie.class);
        // The builder gathers the column values and creates the row only at createNewObject. The
        // caller's import flags are passed through.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.addedDateColKey, realmObjectSource.realmGet$addedDate());
        builder.addInteger(columnInfo.categoryIDColKey, realmObjectSource.realmGet$categoryID());
        builder.addString(columnInfo.movieNameColKey, realmObjectSource.realmGet$movieName());
        builder.addByteArray(columnInfo.movieImageColKey, realmObjectSource.realmGet$movieImage());
        builder.addString(columnInfo.moviePlotColKey, realmObjectSource.realmGet$moviePlot());
        builder.addInteger(columnInfo.movieRuntimeColKey, realmObjectSource.realmGet$movieRuntime());
        builder.addInteger(columnInfo.movieDateColKey, realmObjectSource.realmGet$movieDate());
        builder.addString(columnInfo.movieStarCastColKey, realmObjectSource.realmGet$movieStarCast());
        builder.addString(columnInfo.movieDirectorColKey, realmObjectSource.realmGet$movieDirector());
        builder.addString(columnInfo.imdbLinkColKey, realmObjectSource.realmGet$imdbLink());
        builder.addString(columnInfo.movieTagsColKey, realmObjectSource.realmGet$movieTags());
        builder.addString(columnInfo.imdbRatingColKey, realmObjectSource.realmGet$imdbRating());
        builder.addString(columnInfo.imdbVotesColKey, realmObjectSource.realmGet$imdbVotes());
        builder.addString(columnInfo.movieFranchiseColKey, realmObjectSource.realmGet$movieFranchise());
        builder.addString(columnInfo.movieRecognitionColKey, realmObjectSource.realmGet$movieRecognition());
        builder.addInteger(columnInfo.movieContentRatingColKey, realmObjectSource.realmGet$movieContentRating());
        // genres is a value list and goes into the builder along with the scalars. Only the two
        // link lists wait until after the row exists.
        builder.addIntegerList(columnInfo.genresColKey, realmObjectSource.realmGet$genres());
        builder.addInteger(columnInfo.streamingTypeColKey, realmObjectSource.realmGet$streamingType());
        builder.addString(columnInfo.directURLColKey, realmObjectSource.realmGet$directURL());
        builder.addString(columnInfo.hlsURLColKey, realmObjectSource.realmGet$hlsURL());
        builder.addString(columnInfo.dashURLColKey, realmObjectSource.realmGet$dashURL());
        builder.addString(columnInfo.smoothStreamingURLColKey, realmObjectSource.realmGet$smoothStreamingURL());
        builder.addInteger(columnInfo.likesColKey, realmObjectSource.realmGet$likes());
        builder.addString(columnInfo.videoPathColKey, realmObjectSource.realmGet$videoPath());
        builder.addInteger(columnInfo.rankingColKey, realmObjectSource.realmGet$ranking());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The copy is a proxy over the new row, so the list writes below reach the database
        // through its getters.
        com_pridetro_entities_MovieRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // From this point, a nested copy that leads back to this Movie resolves to the new row
        // instead of recursing into it again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<VideoFile> filesList = realmObjectSource.realmGet$files();
        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and refilled in source order.
        if (filesList != null) {
            RealmList<VideoFile> filesRealmList = realmObjectCopy.realmGet$files();
            filesRealmList.clear();
            for (int i = 0; i < filesList.size(); i++) {
                VideoFile filesItem = filesList.get(i);
                VideoFile cacheVideoFile = (VideoFile) cache.get(filesItem);
                if (cacheVideoFile != null) {
                    filesRealmList.add(cacheVideoFile);
                } else {
                    // Items not yet in the cache are handed to the VideoFile proxy's copyOrUpdate
                    // with this call's update flag and the shared cache.
                    filesRealmList.add(com_pridetro_entities_VideoFileRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_VideoFileRealmProxy.VideoFileColumnInfo) realm.getSchema().getColumnInfo(VideoFile.class), filesItem, update, cache, flags));
                }
            }
        }

        // Same cache-first filling as files, for DirectDownload links.
        RealmList<DirectDownload> directLinksList = realmObjectSource.realmGet$directLinks();
        if (directLinksList != null) {
            RealmList<DirectDownload> directLinksRealmList = realmObjectCopy.realmGet$directLinks();
            directLinksRealmList.clear();
            for (int i = 0; i < directLinksList.size(); i++) {
                DirectDownload directLinksItem = directLinksList.get(i);
                DirectDownload cacheDirectDownload = (DirectDownload) cache.get(directLinksItem);
                if (cacheDirectDownload != null) {
                    directLinksRealmList.add(cacheDirectDownload);
                } else {
                    directLinksRealmList.add(com_pridetro_entities_DirectDownloadRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_DirectDownloadRealmProxy.DirectDownloadColumnInfo) realm.getSchema().getColumnInfo(DirectDownload.class), directLinksItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Movie as a new row through direct native table calls and returns its object key.
     * An id already in the table throws instead of being overwritten.
     */
    public static long insert(Realm realm, Movie object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live object managed by a Realm at the same path is not rewritten. Its existing
            // object key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Table and column keys are fetched once and reused for every native write below.
        Table table = realm.getTable(Movie.class);
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnKey = columnInfo.movieIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID();
        // The lookup decides between creating the row and reporting a duplicate.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
        }
        // A new id creates the row together with its primary key, and that row's object key is
        // carried in rowIndex.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
        } else {
            // An existing id throws through throwDuplicatePrimaryKeyException, so insert never
            // changes an existing row. insertOrUpdate is the variant that reuses it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so nested inserts sharing this cache find this
        // Movie's key rather than inserting it again.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$categoryID(), false);
        String realmGet$movieName = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieName();
        // Null values are skipped rather than written, leaving that column of the new row as it
        // was created.
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
        }
        byte[] realmGet$movieImage = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieImage();
        if (realmGet$movieImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.movieImageColKey, rowIndex, realmGet$movieImage, false);
        }
        String realmGet$moviePlot = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$moviePlot();
        if (realmGet$moviePlot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moviePlotColKey, rowIndex, realmGet$moviePlot, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.movieRuntimeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRuntime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDate(), false);
        String realmGet$movieStarCast = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieStarCast();
        if (realmGet$movieStarCast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieStarCastColKey, rowIndex, realmGet$movieStarCast, false);
        }
        String realmGet$movieDirector = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDirector();
        if (realmGet$movieDirector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieDirectorColKey, rowIndex, realmGet$movieDirector, false);
        }
        String realmGet$imdbLink = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbLink();
        if (realmGet$imdbLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowIndex, realmGet$imdbLink, false);
        }
        String realmGet$movieTags = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieTags();
        if (realmGet$movieTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieTagsColKey, rowIndex, realmGet$movieTags, false);
        }
        String realmGet$imdbRating = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbRating();
        if (realmGet$imdbRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowIndex, realmGet$imdbRating, false);
        }
        String realmGet$imdbVotes = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbVotes();
        if (realmGet$imdbVotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowIndex, realmGet$imdbVotes, false);
        }
        String realmGet$movieFranchise = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieFranchise();
        if (realmGet$movieFranchise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieFranchiseColKey, rowIndex, realmGet$movieFranchise, false);
        }
        String realmGet$movieRecognition = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRecognition();
        if (realmGet$movieRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieRecognitionColKey, rowIndex, realmGet$movieRecognition, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.movieContentRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieContentRating(), false);
        // Null entries inside the list are appended with addNull, matching the schema's optional
        // list elements.
        RealmList<Integer> realmGet$genres = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$genres();
        if (realmGet$genres != null) {
            // The list belongs to the row created just above, so nothing is cleared before
            // appending.
            OsList genresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genresColKey);
            for (Integer genresItem : realmGet$genres) {
                if (genresItem == null) {
                    genresOsList.addNull();
                } else {
                    genresOsList.addLong(((Integer) genresItem).longValue());
                }
            }
        }
        // Each VideoFile is resolved to a row key and linked in list order.
        RealmList<VideoFile> realmGet$files = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$files();
        if (realmGet$files != null) {
            OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
            for (VideoFile filesItem : realmGet$files) {
                // An item already handled in this operation reuses its key. Any other item is
                // inserted by the VideoFile proxy with the same cache passed along.
                Long cacheitemIndexfiles = cache.get(filesItem);
                if (cacheitemIndexfiles == null) {
                    cacheitemIndexfiles = com_pridetro_entities_VideoFileRealmProxy.insert(realm, filesItem, cache);
                }
                // Links by object key, so the same VideoFile listed twice is linked twice.
                filesOsList.addRow(cacheitemIndexfiles);
            }
        }
        RealmList<DirectDownload> realmGet$directLinks = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directLinks();
        if (realmGet$directLinks != null) {
            OsList directLinksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.directLinksColKey);
            for (DirectDownload directLinksItem : realmGet$directLinks) {
                Long cacheitemIndexdirectLinks = cache.get(directLinksItem);
                if (cacheitemIndexdirectLinks == null) {
                    cacheitemIndexdirectLinks = com_pridetro_entities_DirectDownloadRealmProxy.insert(realm, directLinksItem, cache);
                }
                directLinksOsList.addRow(cacheitemIndexdirectLinks);
            }
        }
        // The remaining scalars are written after the lists. The order makes no difference to the
        // final row.
        Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$streamingType(), false);
        String realmGet$directURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directURL();
        if (realmGet$directURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, rowIndex, realmGet$directURL, false);
        }
        String realmGet$hlsURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$hlsURL();
        if (realmGet$hlsURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, rowIndex, realmGet$hlsURL, false);
        }
        String realmGet$dashURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$dashURL();
        if (realmGet$dashURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, rowIndex, realmGet$dashURL, false);
        }
        String realmGet$smoothStreamingURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$smoothStreamingURL();
        if (realmGet$smoothStreamingURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, rowIndex, realmGet$smoothStreamingURL, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$likes(), false);
        String realmGet$videoPath = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, rowIndex, realmGet$videoPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ranking(), false);
        // Written with nativeSetFloat, so the float value is stored unchanged.
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ratingCount(), false);
        // Returns the object key of the new row, which callers such as nested inserts store in
        // their own link lists.
        return rowIndex;
    }

    /**
     * Bulk version of insert, using one table handle and one set of column keys for the whole
     * iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Movie.class);
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnKey = columnInfo.movieIDColKey;
        Movie object = null;
        // Objects are processed in iterator order. A duplicate-id exception stops the loop and
        // leaves earlier objects already written.
        while (objects.hasNext()) {
            object = (Movie) objects.next();
            // If the iterator yields the same Movie object twice, the second is skipped. Two
            // distinct objects with the same movieID still end in the duplicate-key exception.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects from a Realm at the same path are recorded with their existing key
            // and not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The rest of each iteration matches the single insert: lookup, duplicate check, cache
            // entry, then field writes.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the list writes for the same reason as in the single insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$addedDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$categoryID(), false);
            String realmGet$movieName = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieName();
            if (realmGet$movieName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
            }
            byte[] realmGet$movieImage = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieImage();
            if (realmGet$movieImage != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.movieImageColKey, rowIndex, realmGet$movieImage, false);
            }
            String realmGet$moviePlot = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$moviePlot();
            if (realmGet$moviePlot != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.moviePlotColKey, rowIndex, realmGet$moviePlot, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.movieRuntimeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRuntime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.movieDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDate(), false);
            String realmGet$movieStarCast = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieStarCast();
            if (realmGet$movieStarCast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieStarCastColKey, rowIndex, realmGet$movieStarCast, false);
            }
            String realmGet$movieDirector = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDirector();
            if (realmGet$movieDirector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieDirectorColKey, rowIndex, realmGet$movieDirector, false);
            }
            String realmGet$imdbLink = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbLink();
            if (realmGet$imdbLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowIndex, realmGet$imdbLink, false);
            }
            String realmGet$movieTags = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieTags();
            if (realmGet$movieTags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieTagsColKey, rowIndex, realmGet$movieTags, false);
            }
            String realmGet$imdbRating = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbRating();
            if (realmGet$imdbRating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowIndex, realmGet$imdbRating, false);
            }
            String realmGet$imdbVotes = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbVotes();
            if (realmGet$imdbVotes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowIndex, realmGet$imdbVotes, false);
            }
            String realmGet$movieFranchise = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieFranchise();
            if (realmGet$movieFranchise != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieFranchiseColKey, rowIndex, realmGet$movieFranchise, false);
            }
            String realmGet$movieRecognition = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRecognition();
            if (realmGet$movieRecognition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieRecognitionColKey, rowIndex, realmGet$movieRecognition, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.movieContentRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieContentRating(), false);
            RealmList<Integer> realmGet$genres = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$genres();
            // The row is new, so the genres list starts from its created state and is only
            // appended to.
            if (realmGet$genres != null) {
                OsList genresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genresColKey);
                for (Integer genresItem : realmGet$genres) {
                    if (genresItem == null) {
                        genresOsList.addNull();
                    } else {
                        genresOsList.addLong(((Integer) genresItem).longValue());
                    }
                }
            }
            RealmList<VideoFile> realmGet$files = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$files();
            // Nested VideoFile rows go through the same cache, so an item shared by several Movies
            // is inserted once.
            if (realmGet$files != null) {
                OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
                for (VideoFile filesItem : realmGet$files) {
                    Long cacheitemIndexfiles = cache.get(filesItem);
                    if (cacheitemIndexfiles == null) {
                        cacheitemIndexfiles = com_pridetro_entities_VideoFileRealmProxy.insert(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheitemIndexfiles);
                }
            }
            RealmList<DirectDownload> realmGet$directLinks = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directLinks();
            if (realmGet$directLinks != null) {
                OsList directLinksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.directLinksColKey);
                for (DirectDownload directLinksItem : realmGet$directLinks) {
                    Long cacheitemIndexdirectLinks = cache.get(directLinksItem);
                    if (cacheitemIndexdirectLinks == null) {
                        cacheitemIndexdirectLinks = com_pridetro_entities_DirectDownloadRealmProxy.insert(realm, directLinksItem, cache);
                    }
                    directLinksOsList.addRow(cacheitemIndexdirectLinks);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$streamingType(), false);
            String realmGet$directURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directURL();
            if (realmGet$directURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, rowIndex, realmGet$directURL, false);
            }
            String realmGet$hlsURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$hlsURL();
            if (realmGet$hlsURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, rowIndex, realmGet$hlsURL, false);
            }
            String realmGet$dashURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$dashURL();
            if (realmGet$dashURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, rowIndex, realmGet$dashURL, false);
            }
            String realmGet$smoothStreamingURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$smoothStreamingURL();
            if (realmGet$smoothStreamingURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, rowIndex, realmGet$smoothStreamingURL, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$likes(), false);
            String realmGet$videoPath = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$videoPath();
            if (realmGet$videoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, rowIndex, realmGet$videoPath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ranking(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$avgRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ratingCount(), false);
        }
    }

    /**
     * Upserts one Movie through native calls. An existing movieID reuses that row, and every
     * column is then overwritten, nulls included.
     */
    public static long insertOrUpdate(Realm realm, Movie object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live object already managed at the same path is returned by key without any
            // writes.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Movie.class);
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnKey = columnInfo.movieIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
        }
        // Unlike insert, there is no duplicate branch. A found row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
        }
        // Cached before the link lists are written, so nested upserts that reach this Movie use
        // this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$addedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$categoryID(), false);
        // Unlike insert, null values take the else branch below and are written explicitly.
        String realmGet$movieName = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
        } else {
            // An explicit null write means an update clears a column the object no longer sets,
            // instead of keeping the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.movieNameColKey, rowIndex, false);
        }
        byte[] realmGet$movieImage = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieImage();
        if (realmGet$movieImage != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.movieImageColKey, rowIndex, realmGet$movieImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieImageColKey, rowIndex, false);
        }
        String realmGet$moviePlot = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$moviePlot();
        if (realmGet$moviePlot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moviePlotColKey, rowIndex, realmGet$moviePlot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moviePlotColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.movieRuntimeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRuntime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.movieDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDate(), false);
        String realmGet$movieStarCast = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieStarCast();
        if (realmGet$movieStarCast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieStarCastColKey, rowIndex, realmGet$movieStarCast, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieStarCastColKey, rowIndex, false);
        }
        String realmGet$movieDirector = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDirector();
        if (realmGet$movieDirector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieDirectorColKey, rowIndex, realmGet$movieDirector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieDirectorColKey, rowIndex, false);
        }
        String realmGet$imdbLink = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbLink();
        if (realmGet$imdbLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowIndex, realmGet$imdbLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imdbLinkColKey, rowIndex, false);
        }
        String realmGet$movieTags = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieTags();
        if (realmGet$movieTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieTagsColKey, rowIndex, realmGet$movieTags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieTagsColKey, rowIndex, false);
        }
        String realmGet$imdbRating = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbRating();
        if (realmGet$imdbRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowIndex, realmGet$imdbRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imdbRatingColKey, rowIndex, false);
        }
        String realmGet$imdbVotes = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbVotes();
        if (realmGet$imdbVotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowIndex, realmGet$imdbVotes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imdbVotesColKey, rowIndex, false);
        }
        String realmGet$movieFranchise = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieFranchise();
        if (realmGet$movieFranchise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieFranchiseColKey, rowIndex, realmGet$movieFranchise, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieFranchiseColKey, rowIndex, false);
        }
        String realmGet$movieRecognition = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRecognition();
        if (realmGet$movieRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieRecognitionColKey, rowIndex, realmGet$movieRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieRecognitionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.movieContentRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieContentRating(), false);
        // The list belongs to a row that may already exist, so its old contents must be dealt with
        // first.
        OsList genresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genresColKey);
        // Cleared first, so the stored genres end up equal to the object's list, or empty when
        // that list is null.
        genresOsList.removeAll();
        RealmList<Integer> realmGet$genres = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$genres();
        if (realmGet$genres != null) {
            for (Integer genresItem : realmGet$genres) {
                if (genresItem == null) {
                    genresOsList.addNull();
                } else {
                    genresOsList.addLong(((Integer) genresItem).longValue());
                }
            }
        }
        // Links are reconciled against the row's current list, which for an existing row may
        // already hold entries.
        OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
        RealmList<VideoFile> realmGet$files = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$files();
        // For example, a stored list of three links and a source list of three overwrite each
        // position in place. A source of two clears the list and appends both.
        if (realmGet$files != null && realmGet$files.size() == filesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and the target list are the same.
            int objectCount = realmGet$files.size();
            // Each position is resolved through the cache first. Otherwise the VideoFile proxy's
            // insertOrUpdate writes or updates the nested object.
            for (int i = 0; i < objectCount; i++) {
                VideoFile videoFile = realmGet$files.get(i);
                Long cacheItemIndexVideoFile = cache.get(videoFile);
                if (cacheItemIndexVideoFile == null) {
                    cacheItemIndexVideoFile = com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, videoFile, cache);
                }
                // setRow replaces the link at index i without changing the list's length.
                filesOsList.setRow(i, cacheItemIndexVideoFile);
            }
        } else {
            // A null source list ends here with an empty link list.
            filesOsList.removeAll();
            if (realmGet$files != null) {
                for (VideoFile filesItem : realmGet$files) {
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheItemIndexfiles);
                }
            }
        }

        // Same equal-length reconciliation as files, for DirectDownload links.
        OsList directLinksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.directLinksColKey);
        RealmList<DirectDownload> realmGet$directLinks = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directLinks();
        if (realmGet$directLinks != null && realmGet$directLinks.size() == directLinksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and the target list are the same.
            int objectCount = realmGet$directLinks.size();
            for (int i = 0; i < objectCount; i++) {
                DirectDownload directDownload = realmGet$directLinks.get(i);
                Long cacheItemIndexDirectDownload = cache.get(directDownload);
                if (cacheItemIndexDirectDownload == null) {
                    cacheItemIndexDirectDownload = com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directDownload, cache);
                }
                directLinksOsList.setRow(i, cacheItemIndexDirectDownload);
            }
        } else {
            directLinksOsList.removeAll();
            if (realmGet$directLinks != null) {
                for (DirectDownload directLinksItem : realmGet$directLinks) {
                    Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                    if (cacheItemIndexdirectLinks == null) {
                        cacheItemIndexdirectLinks = com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directLinksItem, cache);
                    }
                    directLinksOsList.addRow(cacheItemIndexdirectLinks);
                }
            }
        }

        // Written after both link lists. Each column is set independently, so the order does not
        // matter.
        Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$streamingType(), false);
        String realmGet$directURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directURL();
        if (realmGet$directURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, rowIndex, realmGet$directURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directURLColKey, rowIndex, false);
        }
        String realmGet$hlsURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$hlsURL();
        if (realmGet$hlsURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, rowIndex, realmGet$hlsURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hlsURLColKey, rowIndex, false);
        }
        String realmGet$dashURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$dashURL();
        if (realmGet$dashURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, rowIndex, realmGet$dashURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dashURLColKey, rowIndex, false);
        }
        String realmGet$smoothStreamingURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$smoothStreamingURL();
        if (realmGet$smoothStreamingURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, rowIndex, realmGet$smoothStreamingURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smoothStreamingURLColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$likes(), false);
        String realmGet$videoPath = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, rowIndex, realmGet$videoPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoPathColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ranking(), false);
        // Stored as a float without conversion.
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ratingCount(), false);
        // Returns the object key, whether the row was found or newly created.
        return rowIndex;
    }

    /**
     * Bulk upsert with one table handle and one set of column keys for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Movie.class);
        long tableNativePtr = table.getNativePtr();
        MovieColumnInfo columnInfo = (MovieColumnInfo) realm.getSchema().getColumnInfo(Movie.class);
        long pkColumnKey = columnInfo.movieIDColKey;
        Movie object = null;
        while (objects.hasNext()) {
            object = (Movie) objects.next();
            // An object already in the cache, whether from an earlier element or from nested
            // upserts, is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            // Live objects managed at the same path are recorded by key and skipped.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
            }
            // A found row is reused, so a later object in the batch with the same movieID
            // overwrites an earlier one's values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pridetro_entities_MovieRealmProxyInterface) object).realmGet$movieID());
            }
            // Recorded before the link lists so nested upserts find this row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.addedDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$addedDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$categoryID(), false);
            String realmGet$movieName = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieName();
            if (realmGet$movieName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieNameColKey, rowIndex, realmGet$movieName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.movieNameColKey, rowIndex, false);
            }
            byte[] realmGet$movieImage = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieImage();
            if (realmGet$movieImage != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.movieImageColKey, rowIndex, realmGet$movieImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.movieImageColKey, rowIndex, false);
            }
            String realmGet$moviePlot = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$moviePlot();
            if (realmGet$moviePlot != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.moviePlotColKey, rowIndex, realmGet$moviePlot, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.moviePlotColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.movieRuntimeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRuntime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.movieDateColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDate(), false);
            String realmGet$movieStarCast = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieStarCast();
            if (realmGet$movieStarCast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieStarCastColKey, rowIndex, realmGet$movieStarCast, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.movieStarCastColKey, rowIndex, false);
            }
            String realmGet$movieDirector = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieDirector();
            if (realmGet$movieDirector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieDirectorColKey, rowIndex, realmGet$movieDirector, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.movieDirectorColKey, rowIndex, false);
            }
            String realmGet$imdbLink = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbLink();
            if (realmGet$imdbLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowIndex, realmGet$imdbLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imdbLinkColKey, rowIndex, false);
            }
            String realmGet$movieTags = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieTags();
            if (realmGet$movieTags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieTagsColKey, rowIndex, realmGet$movieTags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.movieTagsColKey, rowIndex, false);
            }
            String realmGet$imdbRating = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbRating();
            if (realmGet$imdbRating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowIndex, realmGet$imdbRating, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imdbRatingColKey, rowIndex, false);
            }
            String realmGet$imdbVotes = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$imdbVotes();
            if (realmGet$imdbVotes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowIndex, realmGet$imdbVotes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imdbVotesColKey, rowIndex, false);
            }
            String realmGet$movieFranchise = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieFranchise();
            if (realmGet$movieFranchise != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieFranchiseColKey, rowIndex, realmGet$movieFranchise, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.movieFranchiseColKey, rowIndex, false);
            }
            String realmGet$movieRecognition = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieRecognition();
            if (realmGet$movieRecognition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.movieRecognitionColKey, rowIndex, realmGet$movieRecognition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.movieRecognitionColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.movieContentRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$movieContentRating(), false);
            OsList genresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.genresColKey);
            // Cleared before refilling, so each Movie's stored genres match its own list exactly.
            genresOsList.removeAll();
            RealmList<Integer> realmGet$genres = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$genres();
            if (realmGet$genres != null) {
                for (Integer genresItem : realmGet$genres) {
                    if (genresItem == null) {
                        genresOsList.addNull();
                    } else {
                        genresOsList.addLong(((Integer) genresItem).longValue());
                    }
                }
            }
            OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
            RealmList<VideoFile> realmGet$files = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$files();
            // The same in-place path as the single insertOrUpdate, used when the source and stored
            // lists have equal length.
            if (realmGet$files != null && realmGet$files.size() == filesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and the target list are the same.
                int objectCount = realmGet$files.size();
                for (int i = 0; i < objectCount; i++) {
                    VideoFile videoFile = realmGet$files.get(i);
                    Long cacheItemIndexVideoFile = cache.get(videoFile);
                    if (cacheItemIndexVideoFile == null) {
                        cacheItemIndexVideoFile = com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, videoFile, cache);
                    }
                    filesOsList.setRow(i, cacheItemIndexVideoFile);
                }
            } else {
                // A different length or a null source clears the list before appending.
                filesOsList.removeAll();
                if (realmGet$files != null) {
                    for (VideoFile filesItem : realmGet$files) {
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = com_pridetro_entities_VideoFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                        }
                        filesOsList.addRow(cacheItemIndexfiles);
                    }
                }
            }

            OsList directLinksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.directLinksColKey);
            RealmList<DirectDownload> realmGet$directLinks = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directLinks();
            if (realmGet$directLinks != null && realmGet$directLinks.size() == directLinksOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and the target list are the same.
                int objectCount = realmGet$directLinks.size();
                for (int i = 0; i < objectCount; i++) {
                    DirectDownload directDownload = realmGet$directLinks.get(i);
                    Long cacheItemIndexDirectDownload = cache.get(directDownload);
                    if (cacheItemIndexDirectDownload == null) {
                        cacheItemIndexDirectDownload = com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directDownload, cache);
                    }
                    directLinksOsList.setRow(i, cacheItemIndexDirectDownload);
                }
            } else {
                directLinksOsList.removeAll();
                if (realmGet$directLinks != null) {
                    for (DirectDownload directLinksItem : realmGet$directLinks) {
                        Long cacheItemIndexdirectLinks = cache.get(directLinksItem);
                        if (cacheItemIndexdirectLinks == null) {
                            cacheItemIndexdirectLinks = com_pridetro_entities_DirectDownloadRealmProxy.insertOrUpdate(realm, directLinksItem, cache);
                        }
                        directLinksOsList.addRow(cacheItemIndexdirectLinks);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.streamingTypeColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$streamingType(), false);
            String realmGet$directURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$directURL();
            if (realmGet$directURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directURLColKey, rowIndex, realmGet$directURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.directURLColKey, rowIndex, false);
            }
            String realmGet$hlsURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$hlsURL();
            if (realmGet$hlsURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hlsURLColKey, rowIndex, realmGet$hlsURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hlsURLColKey, rowIndex, false);
            }
            String realmGet$dashURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$dashURL();
            if (realmGet$dashURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dashURLColKey, rowIndex, realmGet$dashURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dashURLColKey, rowIndex, false);
            }
            String realmGet$smoothStreamingURL = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$smoothStreamingURL();
            if (realmGet$smoothStreamingURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.smoothStreamingURLColKey, rowIndex, realmGet$smoothStreamingURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.smoothStreamingURLColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$likes(), false);
            String realmGet$videoPath = ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$videoPath();
            if (realmGet$videoPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoPathColKey, rowIndex, realmGet$videoPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoPathColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ranking(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$avgRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, ((com_pridetro_entities_MovieRealmProxyInterface)object).realmGet$ratingCount(), false);
        }
    }

    /**
     * Copies a managed Movie into a new unmanaged one, following the link lists at most maxDepth
     * levels down. The cache keeps one unmanaged copy per source together with the shallowest
     * depth it was filled at.
     */
    public static Movie createDetachedCopy(Movie realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit, or a null source, yields null. A null entry in a link list
        // therefore becomes a null entry in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared with the VideoFile and DirectDownload detach calls, so an object
        // reached along several paths maps to one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Movie unmanagedObject;
        // The first visit creates the copy and records the current depth as its minimum.
        if (cachedObject == null) {
            unmanagedObject = new Movie();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already filled at this depth or a shallower one is returned as is.
                return (Movie)cachedObject.object;
            }
            // Met again at a shallower depth, so the same copy is refilled and its links are
            // followed further. For example, an object first met at depth 2 and later at depth 1
            // gets one more level of links.
            unmanagedObject = (Movie)cachedObject.object;
            // Lowering minDepth stops later visits at this depth or deeper from refilling the copy
            // again.
            cachedObject.minDepth = currentDepth;
        }
        // Writes go through the interface on the unmanaged Movie, so they touch only Java fields.
        com_pridetro_entities_MovieRealmProxyInterface unmanagedCopy = (com_pridetro_entities_MovieRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_MovieRealmProxyInterface realmSource = (com_pridetro_entities_MovieRealmProxyInterface) realmObject;
        // The primary key is copied like any other value, because the target is unmanaged.
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$addedDate(realmSource.realmGet$addedDate());
        unmanagedCopy.realmSet$categoryID(realmSource.realmGet$categoryID());
        unmanagedCopy.realmSet$movieName(realmSource.realmGet$movieName());
        unmanagedCopy.realmSet$movieImage(realmSource.realmGet$movieImage());
        unmanagedCopy.realmSet$moviePlot(realmSource.realmGet$moviePlot());
        unmanagedCopy.realmSet$movieRuntime(realmSource.realmGet$movieRuntime());
        unmanagedCopy.realmSet$movieDate(realmSource.realmGet$movieDate());
        unmanagedCopy.realmSet$movieStarCast(realmSource.realmGet$movieStarCast());
        unmanagedCopy.realmSet$movieDirector(realmSource.realmGet$movieDirector());
        unmanagedCopy.realmSet$imdbLink(realmSource.realmGet$imdbLink());
        unmanagedCopy.realmSet$movieTags(realmSource.realmGet$movieTags());
        unmanagedCopy.realmSet$imdbRating(realmSource.realmGet$imdbRating());
        unmanagedCopy.realmSet$imdbVotes(realmSource.realmGet$imdbVotes());
        unmanagedCopy.realmSet$movieFranchise(realmSource.realmGet$movieFranchise());
        unmanagedCopy.realmSet$movieRecognition(realmSource.realmGet$movieRecognition());
        unmanagedCopy.realmSet$movieContentRating(realmSource.realmGet$movieContentRating());
        // A new list is set before addAll, so the detached copy never shares the managed genres
        // list. The values are copied element by element.
        unmanagedCopy.realmSet$genres(new RealmList<Integer>());
        unmanagedCopy.realmGet$genres().addAll(realmSource.realmGet$genres());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // At the depth limit the links are cut. With maxDepth 0 the Movie itself is copied,
            // but its files and directLinks are null.
            unmanagedCopy.realmSet$files(null);
        } else {
            // The list is read from the managed source. This branch runs only while currentDepth
            // is below maxDepth.
            RealmList<VideoFile> managedfilesList = ((com_pridetro_entities_MovieRealmProxyInterface) realmObject).realmGet$files();
            RealmList<VideoFile> unmanagedfilesList = new RealmList<VideoFile>();
            unmanagedCopy.realmSet$files(unmanagedfilesList);
            // Children are detached one level deeper. With maxDepth 1, a Movie at depth 0 copies
            // its VideoFiles at depth 1, and their own links are cut because they sit at the
            // limit.
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                // Entries are added in the managed list's order.
                VideoFile item = com_pridetro_entities_VideoFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilesList.add(item);
            }
        }

        // Deep copy of directLinks
        if (currentDepth == maxDepth) {
            // Cut at the depth limit in the same way as files.
            unmanagedCopy.realmSet$directLinks(null);
        } else {
            RealmList<DirectDownload> manageddirectLinksList = ((com_pridetro_entities_MovieRealmProxyInterface) realmObject).realmGet$directLinks();
            RealmList<DirectDownload> unmanageddirectLinksList = new RealmList<DirectDownload>();
            unmanagedCopy.realmSet$directLinks(unmanageddirectLinksList);
            int nextDepth = currentDepth + 1;
            int size = manageddirectLinksList.size();
            for (int i = 0; i < size; i++) {
                DirectDownload item = com_pridetro_entities_DirectDownloadRealmProxy.createDetachedCopy(manageddirectLinksList.get(i), nextDepth, maxDepth, cache);
                unmanageddirectLinksList.add(item);
            }
        }

        // The remaining scalars are copied after the lists. All values come from the managed
        // source.
        unmanagedCopy.realmSet$streamingType(realmSource.realmGet$streamingType());
        unmanagedCopy.realmSet$directURL(realmSource.realmGet$directURL());
        unmanagedCopy.realmSet$hlsURL(realmSource.realmGet$hlsURL());
        unmanagedCopy.realmSet$dashURL(realmSource.realmGet$dashURL());
        unmanagedCopy.realmSet$smoothStreamingURL(realmSource.realmGet$smoothStreamingURL());
        unmanagedCopy.realmSet$likes(realmSource.realmGet$likes());
        unmanagedCopy.realmSet$videoPath(realmSource.realmGet$videoPath());
        unmanagedCopy.realmSet$ranking(realmSource.realmGet$ranking());
        unmanagedCopy.realmSet$avgRating(realmSource.realmGet$avgRating());
        unmanagedCopy.realmSet$ratingCount(realmSource.realmGet$ratingCount());

        // Returns the new or refilled copy, which is also the object held in the cache entry.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed row behind realmObject with every value from newObject, lists
     * included, in one builder pass.
     */
    static Movie update(Realm realm, MovieColumnInfo columnInfo, Movie realmObject, Movie newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_MovieRealmProxyInterface realmObjectTarget = (com_pridetro_entities_MovieRealmProxyInterface) realmObject;
        com_pridetro_entities_MovieRealmProxyInterface realmObjectSource = (com_pridetro_entities_MovieRealmProxyInterface) newObject;
        Table table = realm.getTable(Movie.class);
        // The builder collects the full set of columns and applies them together at
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.movieIDColKey, realmObjectSource.realmGet$movieID());
        builder.addInteger(columnInfo.addedDateColKey, realmObjectSource.realmGet$addedDate());
        builder.addInteger(columnInfo.categoryIDColKey, realmObjectSource.realmGet$categoryID());
        builder.addString(columnInfo.movieNameColKey, realmObjectSource.realmGet$movieName());
        builder.addByteArray(columnInfo.movieImageColKey, realmObjectSource.realmGet$movieImage());
        builder.addString(columnInfo.moviePlotColKey, realmObjectSource.realmGet$moviePlot());
        builder.addInteger(columnInfo.movieRuntimeColKey, realmObjectSource.realmGet$movieRuntime());
        builder.addInteger(columnInfo.movieDateColKey, realmObjectSource.realmGet$movieDate());
        builder.addString(columnInfo.movieStarCastColKey, realmObjectSource.realmGet$movieStarCast());
        builder.addString(columnInfo.movieDirectorColKey, realmObjectSource.realmGet$movieDirector());
        builder.addString(columnInfo.imdbLinkColKey, realmObjectSource.realmGet$imdbLink());
        builder.addString(columnInfo.movieTagsColKey, realmObjectSource.realmGet$movieTags());
        builder.addString(columnInfo.imdbRatingColKey, realmObjectSource.realmGet$imdbRating());
        builder.addString(columnInfo.imdbVotesColKey, realmObjectSource.realmGet$imdbVotes());
        builder.addString(columnInfo.movieFranchiseColKey, realmObjectSource.realmGet$movieFranchise());
        builder.addString(columnInfo.movieRecognitionColKey, realmObjectSource.realmGet$movieRecognition());
        builder.addInteger(columnInfo.movieContentRatingColKey, realmObjectSource.realmGet$movieContentRating());
        // The builder's integer list replaces the stored genres with the source's values.
        builder.addIntegerList(columnInfo.genresColKey, realmObjectSource.realmGet$genres());

        // Link targets are resolved to managed objects before being handed to the builder.
        RealmList<VideoFile> filesList = realmObjectSource.realmGet$files();
        // A null source list is written as an empty list further down, so the update clears the
        // stored links.
        if (filesList != null) {
            RealmList<VideoFile> filesManagedCopy = new RealmList<VideoFile>();
            for (int i = 0; i < filesList.size(); i++) {
                VideoFile filesItem = filesList.get(i);
                VideoFile cachefiles = (VideoFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesManagedCopy.add(cachefiles);
                } else {
                    // Nested VideoFile objects are copied with update forced to true, so rows
                    // matching their keys are overwritten as well.
                    filesManagedCopy.add(com_pridetro_entities_VideoFileRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_VideoFileRealmProxy.VideoFileColumnInfo) realm.getSchema().getColumnInfo(VideoFile.class), filesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filesColKey, filesManagedCopy);
        } else {
            // Writing an empty list, rather than skipping the column, is what removes the existing
            // links.
            builder.addObjectList(columnInfo.filesColKey, new RealmList<VideoFile>());
        }

        RealmList<DirectDownload> directLinksList = realmObjectSource.realmGet$directLinks();
        if (directLinksList != null) {
            RealmList<DirectDownload> directLinksManagedCopy = new RealmList<DirectDownload>();
            for (int i = 0; i < directLinksList.size(); i++) {
                DirectDownload directLinksItem = directLinksList.get(i);
                DirectDownload cachedirectLinks = (DirectDownload) cache.get(directLinksItem);
                if (cachedirectLinks != null) {
                    directLinksManagedCopy.add(cachedirectLinks);
                } else {
                    directLinksManagedCopy.add(com_pridetro_entities_DirectDownloadRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_DirectDownloadRealmProxy.DirectDownloadColumnInfo) realm.getSchema().getColumnInfo(DirectDownload.class), directLinksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.directLinksColKey, directLinksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.directLinksColKey, new RealmList<DirectDownload>());
        }

        builder.addInteger(columnInfo.streamingTypeColKey, realmObjectSource.realmGet$streamingType());
        builder.addString(columnInfo.directURLColKey, realmObjectSource.realmGet$directURL());
        builder.addString(columnInfo.hlsURLColKey, realmObjectSource.realmGet$hlsURL());
        builder.addString(columnInfo.dashURLColKey, realmObjectSource.realmGet$dashURL());
        builder.addString(columnInfo.smoothStreamingURLColKey, realmObjectSource.realmGet$smoothStreamingURL());
        builder.addInteger(columnInfo.likesColKey, realmObjectSource.realmGet$likes());
        builder.addString(columnInfo.videoPathColKey, realmObjectSource.realmGet$videoPath());
        builder.addInteger(columnInfo.rankingColKey, realmObjectSource.realmGet$ranking());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // Applies the collected values to the existing row in one step.
        builder.updateExistingTopLevelObject();
        // Returns the proxy the caller passed in, which already points at the updated row.
        return realmObject;
    }

    /**
     * Builds a one-line summary of every field. Binary data and lists are shown by size rather
     * than by content.
     */
    @Override
    public String toString() {
        // Detached, deleted or closed objects print as Invalid object instead of throwing from a
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Movie = proxy[");
        stringBuilder.append("{movieID:");
        stringBuilder.append(realmGet$movieID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addedDate:");
        stringBuilder.append(realmGet$addedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryID:");
        stringBuilder.append(realmGet$categoryID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieName:");
        stringBuilder.append(realmGet$movieName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieImage:");
        // Prints the length only. A 2048-byte image shows as {movieImage:binary(2048)}.
        stringBuilder.append(realmGet$movieImage() == null ? "null" : "binary(" + realmGet$movieImage().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moviePlot:");
        // A null string prints as the text null, which cannot be told apart from the string
        // "null".
        stringBuilder.append(realmGet$moviePlot() != null ? realmGet$moviePlot() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieRuntime:");
        stringBuilder.append(realmGet$movieRuntime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieDate:");
        stringBuilder.append(realmGet$movieDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieStarCast:");
        stringBuilder.append(realmGet$movieStarCast() != null ? realmGet$movieStarCast() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieDirector:");
        stringBuilder.append(realmGet$movieDirector() != null ? realmGet$movieDirector() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imdbLink:");
        stringBuilder.append(realmGet$imdbLink() != null ? realmGet$imdbLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieTags:");
        stringBuilder.append(realmGet$movieTags() != null ? realmGet$movieTags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imdbRating:");
        stringBuilder.append(realmGet$imdbRating() != null ? realmGet$imdbRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imdbVotes:");
        stringBuilder.append(realmGet$imdbVotes() != null ? realmGet$imdbVotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieFranchise:");
        stringBuilder.append(realmGet$movieFranchise() != null ? realmGet$movieFranchise() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieRecognition:");
        stringBuilder.append(realmGet$movieRecognition() != null ? realmGet$movieRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieContentRating:");
        stringBuilder.append(realmGet$movieContentRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genres:");
        // Lists print as element counts only. A Movie with three genres shows
        // {genres:RealmList<Integer>[3]}.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$genres().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        // Calling the getter here builds and caches the files wrapper if it was not built yet.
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
        stringBuilder.append("{likes:");
        stringBuilder.append(realmGet$likes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoPath:");
        stringBuilder.append(realmGet$videoPath() != null ? realmGet$videoPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ranking:");
        stringBuilder.append(realmGet$ranking());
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
     * Gives Realm internals access to the state that backs this proxy's row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, the same identity that equals checks, so
     * equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        // A proxy that was never injected has a null proxyState, so this line needs an injected
        // instance.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objIndex = proxyState.getRow$realm().getObjectKey();

        // For path hash p, table hash t and key term k, the result is 506447 + 961p + 31t + k,
        // with int overflow wrapping.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 4294967299 (2^32 + 3), key >>> 32 is 1, the
        // XOR gives 2^32 + 2, and the cast keeps 2. A key below 2^32, such as 5, contributes just
        // 5.
        result = 31 * result + (int) (objIndex ^ (objIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * Realm file, with the same frozen state and at the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain unmanaged Movie never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_MovieRealmProxy aMovie = (com_pridetro_entities_MovieRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMovie.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Compares file paths with null treated as a value, so two null paths count as matching.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row read at different versions compare unequal, even if no field
        // changed.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMovie.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, like the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test: an identical object key in a table that has already matched means the
        // same row.
        if (proxyState.getRow$realm().getObjectKey() != aMovie.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
