/*
 * Maps the Series model onto a Realm table: each proxy instance wraps one stored row, and its
 * realmGet$ and realmSet$ accessors read and write that row through the column keys held in
 * SeriesColumnInfo. The static methods bring outside data into rows from several sources: JSON
 * objects and JSON streams, unmanaged Series graphs through copyOrUpdate, copy and update, and
 * bulk insert or insertOrUpdate, which write straight to the native table and return row keys.
 * Linked Season objects are passed to the matching static methods of the Season proxy, with one
 * identity cache shared per call, so a repeated or cyclic reference resolves to a single row.
 * Proxies are built only while BaseRealm.objectContext holds a realm, row and column info, and
 * realm$injectObjectContext copies that context into the proxy's state.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.Season;
import com.pridetro.entities.Series;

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

public class com_pridetro_entities_SeriesRealmProxy extends Series
    implements RealmObjectProxy, com_pridetro_entities_SeriesRealmProxyInterface {

    /**
     * Holds one native column key per persisted Series field, each looked up by name in the
     * schema, so accessors index the row directly instead of searching for columns. The 23 passed
     * to super matches the 23 properties registered here and in createExpectedObjectSchemaInfo;
     * adding a field means changing the count, this constructor, copy and the schema builder
     * together.
     */
    static final class SeriesColumnInfo extends ColumnInfo {
        /**
         * Every key below belongs to the schema it was read from. A proxy reads its keys through
         * its columnInfo field, so a key taken from another schema would point at the wrong
         * column.
         */
        long seriesIDColKey;
        long categoryIDColKey;
        long seriesNameColKey;
        long seriesPlotColKey;
        long seriesContentRatingColKey;
        long seriesStartDateColKey;
        long seriesEndDateColKey;
        long totalEpisodesColKey;
        long seriesStarCastColKey;
        long seriesDirectorColKey;
        long imdbLinkColKey;
        long seriesTagsColKey;
        long imdbRatingColKey;
        long imdbVotesColKey;
        long seriesFranchiseColKey;
        long seriesRecognitionColKey;
        long likesColKey;
        long thumbnailColKey;
        long genresColKey;
        long seasonsColKey;
        long rankingColKey;
        long avgRatingColKey;
        long ratingCountColKey;

        SeriesColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // The lookup uses the internal name "Series", which must match the name given to the
            // schema builder and returned by getSimpleClassName. If the names differ, no object
            // schema is found for this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Series");
            // Each call registers the Java field name and the stored column name, which are
            // identical for every field here, and returns that column's key for the accessors to
            // use.
            this.seriesIDColKey = this.addColumnDetails("seriesID", "seriesID", objectSchemaInfo);
            this.categoryIDColKey = this.addColumnDetails("categoryID", "categoryID", objectSchemaInfo);
            this.seriesNameColKey = this.addColumnDetails("seriesName", "seriesName", objectSchemaInfo);
            this.seriesPlotColKey = this.addColumnDetails("seriesPlot", "seriesPlot", objectSchemaInfo);
            this.seriesContentRatingColKey = this.addColumnDetails("seriesContentRating", "seriesContentRating", objectSchemaInfo);
            this.seriesStartDateColKey = this.addColumnDetails("seriesStartDate", "seriesStartDate", objectSchemaInfo);
            this.seriesEndDateColKey = this.addColumnDetails("seriesEndDate", "seriesEndDate", objectSchemaInfo);
            this.totalEpisodesColKey = this.addColumnDetails("totalEpisodes", "totalEpisodes", objectSchemaInfo);
            this.seriesStarCastColKey = this.addColumnDetails("seriesStarCast", "seriesStarCast", objectSchemaInfo);
            this.seriesDirectorColKey = this.addColumnDetails("seriesDirector", "seriesDirector", objectSchemaInfo);
            this.imdbLinkColKey = this.addColumnDetails("imdbLink", "imdbLink", objectSchemaInfo);
            this.seriesTagsColKey = this.addColumnDetails("seriesTags", "seriesTags", objectSchemaInfo);
            this.imdbRatingColKey = this.addColumnDetails("imdbRating", "imdbRating", objectSchemaInfo);
            this.imdbVotesColKey = this.addColumnDetails("imdbVotes", "imdbVotes", objectSchemaInfo);
            this.seriesFranchiseColKey = this.addColumnDetails("seriesFranchise", "seriesFranchise", objectSchemaInfo);
            this.seriesRecognitionColKey = this.addColumnDetails("seriesRecognition", "seriesRecognition", objectSchemaInfo);
            this.likesColKey = this.addColumnDetails("likes", "likes", objectSchemaInfo);
            this.thumbnailColKey = this.addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.genresColKey = this.addColumnDetails("genres", "genres", objectSchemaInfo);
            this.seasonsColKey = this.addColumnDetails("seasons", "seasons", objectSchemaInfo);
            this.rankingColKey = this.addColumnDetails("ranking", "ranking", objectSchemaInfo);
            this.avgRatingColKey = this.addColumnDetails("avgRating", "avgRating", objectSchemaInfo);
            this.ratingCountColKey = this.addColumnDetails("ratingCount", "ratingCount", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the mutability the caller asks for. The base
         * constructor handles the shared details, and copy(src, this) then fills the 23 key fields
         * that the base class does not know about.
         */
        SeriesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a copy of this instance, made through the copy constructor above.
            return new SeriesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SeriesColumnInfo src = (SeriesColumnInfo) rawSrc;
            final SeriesColumnInfo dst = (SeriesColumnInfo) rawDst;
            dst.seriesIDColKey = src.seriesIDColKey;
            dst.categoryIDColKey = src.categoryIDColKey;
            dst.seriesNameColKey = src.seriesNameColKey;
            dst.seriesPlotColKey = src.seriesPlotColKey;
            dst.seriesContentRatingColKey = src.seriesContentRatingColKey;
            dst.seriesStartDateColKey = src.seriesStartDateColKey;
            dst.seriesEndDateColKey = src.seriesEndDateColKey;
            dst.totalEpisodesColKey = src.totalEpisodesColKey;
            dst.seriesStarCastColKey = src.seriesStarCastColKey;
            dst.seriesDirectorColKey = src.seriesDirectorColKey;
            dst.imdbLinkColKey = src.imdbLinkColKey;
            dst.seriesTagsColKey = src.seriesTagsColKey;
            dst.imdbRatingColKey = src.imdbRatingColKey;
            dst.imdbVotesColKey = src.imdbVotesColKey;
            dst.seriesFranchiseColKey = src.seriesFranchiseColKey;
            dst.seriesRecognitionColKey = src.seriesRecognitionColKey;
            dst.likesColKey = src.likesColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.genresColKey = src.genresColKey;
            dst.seasonsColKey = src.seasonsColKey;
            dst.rankingColKey = src.rankingColKey;
            dst.avgRatingColKey = src.avgRatingColKey;
            dst.ratingCountColKey = src.ratingCountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table this proxy's row lives in. They are taken from the object context,
     * so each proxy uses the keys of the realm that created it.
     */
    private SeriesColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Every accessor, as well as hashCode and equals,
     * dereferences it without a check, so any use before injection throws NullPointerException.
     */
    private ProxyState<Series> proxyState;
    /**
     * These two wrappers are created lazily by the list getters and cached, so repeated calls on
     * one proxy return the same RealmList instance instead of building a new wrapper each time.
     */
    private RealmList<Season> seasonsRealmList;
    private RealmList<Integer> genresRealmList;

    com_pridetro_entities_SeriesRealmProxy() {
        // Needs proxyState to be set already by realm$injectObjectContext, or this line throws
        // NullPointerException. Once construction is marked finished, the setters stop treating
        // writes as default values and check realm validity on each call.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this call must run on the same thread that called
        // objectContext.set, and before that thread calls clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SeriesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Series>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$seriesID() {
        // Every getter first confirms that the realm is still usable through checkIfValid, then
        // reads the cell by column key. Integer cells are stored as 64-bit values, so this one is
        // narrowed to int on the way out.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesIDColKey);
    }

    @Override
    public void realmSet$seriesID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        // This is a primary key field and not nullable, needs to throw an exception.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'seriesID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$categoryID() {
        // Stored as a 64-bit integer and narrowed to int. A value written outside this proxy
        // beyond the int range would wrap when read back here.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIDColKey);
    }

    @Override
    public void realmSet$categoryID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The row's own object key locates the cell for this table-level write, because the
            // normal row setter is not used during construction.
            row$realm.getTable().setLong(columnInfo.categoryIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.categoryIDColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$seriesName() {
        // seriesName is declared required in the schema, so this getter can return an empty string
        // but the setter below never stores null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesNameColKey);
    }

    @Override
    public void realmSet$seriesName(String value) {
        // seriesName is required, so null is rejected with IllegalArgumentException both during
        // and after construction. In the construction branch, a refused default returns before the
        // null check, so a null default is silently ignored rather than rejected.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Required: set it to default value.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriesName' to null.");
            }
            row$realm.getTable().setString(columnInfo.seriesNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'seriesName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.seriesNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$seriesPlot() {
        // Reads a nullable string column, so null comes back when the cell holds no value.
        // toString replaces that null with the text "null".
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesPlotColKey);
    }

    @Override
    public void realmSet$seriesPlot(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.seriesPlotColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.seriesPlotColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesPlotColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesPlotColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$seriesContentRating() {
        // Read as a long and narrowed to int, like the other int-typed columns.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriesContentRatingColKey);
    }

    @Override
    public void realmSet$seriesContentRating(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.seriesContentRatingColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seriesContentRatingColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$seriesStartDate() {
        // Returns the stored 64-bit value unchanged, so the full long range round-trips. The cast
        // is a no-op.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.seriesStartDateColKey);
    }

    @Override
    public void realmSet$seriesStartDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.seriesStartDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seriesStartDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$seriesEndDate() {
        // Like seriesStartDate, returned as a full long with no narrowing.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.seriesEndDateColKey);
    }

    @Override
    public void realmSet$seriesEndDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.seriesEndDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seriesEndDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$totalEpisodes() {
        // Narrowed from the stored long. No check ties this count to the number of linked seasons.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalEpisodesColKey);
    }

    @Override
    public void realmSet$totalEpisodes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.totalEpisodesColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalEpisodesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$seriesStarCast() {
        // Optional string column; the getter returns null when nothing was stored.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesStarCastColKey);
    }

    @Override
    public void realmSet$seriesStarCast(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.seriesStarCastColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.seriesStarCastColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesStarCastColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesStarCastColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$seriesDirector() {
        // Optional string column, read directly from the row by its key.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesDirectorColKey);
    }

    @Override
    public void realmSet$seriesDirector(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.seriesDirectorColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.seriesDirectorColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesDirectorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesDirectorColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imdbLink() {
        // Returns the stored text unchanged. No format is checked on reads or writes.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imdbLinkColKey);
    }

    @Override
    public void realmSet$imdbLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.imdbLinkColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.imdbLinkColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imdbLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imdbLinkColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$seriesTags() {
        // seriesTags is kept as one string column, not as a list, so any splitting into separate
        // tags happens outside this class.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesTagsColKey);
    }

    @Override
    public void realmSet$seriesTags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.seriesTagsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.seriesTagsColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesTagsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesTagsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imdbRating() {
        // imdbRating is a string column, not a number. Callers get exactly the text that was
        // stored.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imdbRatingColKey);
    }

    @Override
    public void realmSet$imdbRating(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.imdbRatingColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.imdbRatingColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imdbRatingColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imdbRatingColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imdbVotes() {
        // Also a string column, so vote counts keep whatever formatting the caller stored.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imdbVotesColKey);
    }

    @Override
    public void realmSet$imdbVotes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.imdbVotesColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.imdbVotesColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imdbVotesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imdbVotesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$seriesFranchise() {
        // Optional string, read straight from the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesFranchiseColKey);
    }

    @Override
    public void realmSet$seriesFranchise(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.seriesFranchiseColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.seriesFranchiseColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesFranchiseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesFranchiseColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$seriesRecognition() {
        // Optional string, read straight from the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesRecognitionColKey);
    }

    @Override
    public void realmSet$seriesRecognition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Nullable: set it directly.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.seriesRecognitionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.seriesRecognitionColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesRecognitionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesRecognitionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$likes() {
        // Non-nullable int column, narrowed from the stored long.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likesColKey);
    }

    @Override
    public void realmSet$likes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.likesColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public byte[] realmGet$thumbnail() {
        // thumbnail is declared optional in the schema, so a null result is possible; toString
        // checks for null before reading the length.
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.thumbnailColKey);
    }

    @Override
    public void realmSet$thumbnail(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.thumbnailColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBinaryByteArray(columnInfo.thumbnailColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.thumbnailColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$genres() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genresRealmList != null) {
            return genresRealmList;
        } else {
            // INTEGER_LIST tells the row which kind of value list to open. It must match the type
            // registered for genres in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.genresColKey, RealmFieldType.INTEGER_LIST);
            genresRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return genresRealmList;
        }
    }

    @Override
    public void realmSet$genres(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "genres" on the exclude list whenever its JSON
            // has that key, so the model's default list is not written first and then replaced.
            if (proxyState.getExcludeFields$realm().contains("genres")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.genresColKey, RealmFieldType.INTEGER_LIST);
        // The clear happens before the null check, so passing null empties the stored list rather
        // than leaving it unchanged.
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

    @Override
    @SuppressWarnings("cast")
    public RealmList<Season> realmGet$seasons() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (seasonsRealmList != null) {
            return seasonsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
            seasonsRealmList = new RealmList<Season>(Season.class, osList, proxyState.getRealm$realm());
            return seasonsRealmList;
        }
    }

    @Override
    public void realmSet$seasons(RealmList<Season> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("seasons")) {
                return;
            }
            // Unmanaged items have to be copied into the Realm before they can be linked.
            if (value != null && !value.isManaged()) {
                // Unmanaged Seasons go through copyToRealmOrUpdate, while managed or null entries
                // are kept as they are. The loop fills a new list, so the caller's own list is not
                // modified.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Season> original = value;
                value = new RealmList<Season>();
                for (Season item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
        // A null value counts as zero elements. Null against an empty stored list therefore takes
        // the equal-length branch and changes nothing, while null against a non-empty list clears
        // it in the else branch.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                // Example: with stored [A, B] and new value [B, A], the loop calls setRow(0, B)
                // and then setRow(1, A). The list keeps its length, and no element is removed
                // along the way.
                RealmModel linkedObject = value.get(i);
                // checkValidObject is run on each element before the cast to RealmObjectProxy, so
                // an element it rejects never reaches the row-key lookup.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The lengths differ, so the list is cleared and rebuilt in order. Example: stored [A,
            // B] and new [C] give removeAll followed by addRow(C), leaving [C].
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ranking() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankingColKey);
    }

    @Override
    public void realmSet$ranking(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.rankingColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rankingColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$avgRating() {
        // Reads the float column. The cast has no effect, because getFloat already returns a
        // float.
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.avgRatingColKey);
    }

    @Override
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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ratingCount() {
        // Non-nullable int column, narrowed from the stored long.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingCountColKey);
    }

    @Override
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

    /**
     * Describes the schema this class expects: 23 properties, declared in the same order as the
     * column-key fields. The three booleans of addPersistedProperty mark primary key, indexed and
     * required. seriesID is the primary key, seriesName is indexed and required, the numeric
     * columns are required, the other strings and thumbnail are optional, genres is an integer
     * value list, and seasons is a list of links to Season.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Series", false, 23, 0);
        // seriesID is the only property marked as primary key. The setter for seriesID and the
        // lookups in the update, insert and JSON paths all rely on this column.
        builder.addPersistedProperty("", "seriesID", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "categoryID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seriesName", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "seriesPlot", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "seriesContentRating", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seriesStartDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seriesEndDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "totalEpisodes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seriesStarCast", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "seriesDirector", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imdbLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "seriesTags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imdbRating", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imdbVotes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "seriesFranchise", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "seriesRecognition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "likes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "thumbnail", RealmFieldType.BINARY, false, false, false);
        // The false makes genres elements optional, which fits the setters and inserts that store
        // null entries with addNull.
        builder.addPersistedValueListProperty("", "genres", RealmFieldType.INTEGER_LIST, false);
        // The link target "Season" must be the Season class's internal name, or the link column
        // cannot be resolved against the schema.
        builder.addPersistedLinkProperty("", "seasons", RealmFieldType.LIST, "Season");
        builder.addPersistedProperty("", "ranking", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "avgRating", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "ratingCount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once in the static initialiser instead of building a new one
        // on each call.
        return expectedObjectSchemaInfo;
    }

    public static SeriesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves fresh column keys from the given schema. Each realm schema gets its own
        // SeriesColumnInfo, and proxies use the keys for the realm they belong to.
        return new SeriesColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Returns the same name used in the schema lookup and the object schema builder.
        return "Series";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name, kept equal to getSimpleClassName and to the name given to the
         * schema builder.
         */
        public static final String INTERNAL_CLASS_NAME = "Series";
    }

    /**
     * Applies a JSON object to a Series row. With update set, the row whose seriesID matches the
     * JSON is reused; otherwise, or when no row matches, a new row is created, so a duplicate
     * seriesID is never silently merged unless update is true. Then each key present in the JSON
     * is copied through the setters, while absent keys leave the stored values as they are.
     */
    public static Series createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 because at most the two list fields, genres and seasons, can be excluded from
        // default initialisation.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_pridetro_entities_SeriesRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Series.class);
            SeriesColumnInfo columnInfo = (SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class);
            long pkColumnKey = columnInfo.seriesIDColKey;
            // NO_MATCH stays in place when the JSON seriesID is null, which sends the method down
            // the creation path below.
            long rowKey = Table.NO_MATCH;
            if (!json.isNull("seriesID")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("seriesID"));
            }
            if (rowKey != Table.NO_MATCH) {
                // The context is set, the proxy is built from it, and the context is cleared in
                // finally. The cleared thread-local is then not left pointing at this row if
                // construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false refuses default values, so building the proxy over an existing row
                    // cannot reset any of its fields.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(Series.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pridetro_entities_SeriesRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no existing row had the JSON's seriesID.
        if (obj == null) {
            // Naming a list field here makes its setter return early while the object is under
            // construction, so the model's default list is not stored before the JSON list below
            // replaces it.
            if (json.has("genres")) {
                excludeFields.add("genres");
            }
            if (json.has("seasons")) {
                excludeFields.add("seasons");
            }
            // The primary key must be present as a key, or the method throws. A JSON null is
            // passed on to createObjectInternal as a null key value.
            if (json.has("seriesID")) {
                if (json.isNull("seriesID")) {
                    obj = (io.realm.com_pridetro_entities_SeriesRealmProxy) realm.createObjectInternal(Series.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pridetro_entities_SeriesRealmProxy) realm.createObjectInternal(Series.class, json.getInt("seriesID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seriesID'.");
            }
        }

        // All values below pass through the proxy setters, so the same rules apply as for direct
        // writes: null on a required field throws IllegalArgumentException.
        final com_pridetro_entities_SeriesRealmProxyInterface objProxy = (com_pridetro_entities_SeriesRealmProxyInterface) obj;
        if (json.has("categoryID")) {
            // Required int columns cannot hold null, so a JSON null throws instead of storing 0.
            // Fields processed before this point have already been written to the row.
            if (json.isNull("categoryID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryID' to null.");
            } else {
                objProxy.realmSet$categoryID((int) json.getInt("categoryID"));
            }
        }
        if (json.has("seriesName")) {
            // seriesName is required, so a JSON null reaches the setter and throws
            // IllegalArgumentException.
            if (json.isNull("seriesName")) {
                objProxy.realmSet$seriesName(null);
            } else {
                objProxy.realmSet$seriesName((String) json.getString("seriesName"));
            }
        }
        if (json.has("seriesPlot")) {
            if (json.isNull("seriesPlot")) {
                objProxy.realmSet$seriesPlot(null);
            } else {
                objProxy.realmSet$seriesPlot((String) json.getString("seriesPlot"));
            }
        }
        if (json.has("seriesContentRating")) {
            if (json.isNull("seriesContentRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriesContentRating' to null.");
            } else {
                objProxy.realmSet$seriesContentRating((int) json.getInt("seriesContentRating"));
            }
        }
        if (json.has("seriesStartDate")) {
            if (json.isNull("seriesStartDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriesStartDate' to null.");
            } else {
                // getLong keeps the full 64-bit range for the long columns, whereas the int fields
                // use getInt.
                objProxy.realmSet$seriesStartDate((long) json.getLong("seriesStartDate"));
            }
        }
        if (json.has("seriesEndDate")) {
            if (json.isNull("seriesEndDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriesEndDate' to null.");
            } else {
                objProxy.realmSet$seriesEndDate((long) json.getLong("seriesEndDate"));
            }
        }
        if (json.has("totalEpisodes")) {
            if (json.isNull("totalEpisodes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalEpisodes' to null.");
            } else {
                objProxy.realmSet$totalEpisodes((int) json.getInt("totalEpisodes"));
            }
        }
        if (json.has("seriesStarCast")) {
            if (json.isNull("seriesStarCast")) {
                objProxy.realmSet$seriesStarCast(null);
            } else {
                objProxy.realmSet$seriesStarCast((String) json.getString("seriesStarCast"));
            }
        }
        if (json.has("seriesDirector")) {
            if (json.isNull("seriesDirector")) {
                objProxy.realmSet$seriesDirector(null);
            } else {
                objProxy.realmSet$seriesDirector((String) json.getString("seriesDirector"));
            }
        }
        if (json.has("imdbLink")) {
            if (json.isNull("imdbLink")) {
                objProxy.realmSet$imdbLink(null);
            } else {
                objProxy.realmSet$imdbLink((String) json.getString("imdbLink"));
            }
        }
        if (json.has("seriesTags")) {
            if (json.isNull("seriesTags")) {
                objProxy.realmSet$seriesTags(null);
            } else {
                objProxy.realmSet$seriesTags((String) json.getString("seriesTags"));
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
        if (json.has("seriesFranchise")) {
            if (json.isNull("seriesFranchise")) {
                objProxy.realmSet$seriesFranchise(null);
            } else {
                objProxy.realmSet$seriesFranchise((String) json.getString("seriesFranchise"));
            }
        }
        if (json.has("seriesRecognition")) {
            if (json.isNull("seriesRecognition")) {
                objProxy.realmSet$seriesRecognition(null);
            } else {
                objProxy.realmSet$seriesRecognition((String) json.getString("seriesRecognition"));
            }
        }
        if (json.has("likes")) {
            if (json.isNull("likes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likes' to null.");
            } else {
                objProxy.realmSet$likes((int) json.getInt("likes"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                // The JSON string is turned into bytes by JsonUtils.stringToBytes before being
                // stored in the binary column.
                objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(json.getString("thumbnail")));
            }
        }
        // The genres key is handed to ProxyUtils together with the live managed list, so the list
        // is changed in place rather than replaced.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$genres(), json, "genres");
        if (json.has("seasons")) {
            if (json.isNull("seasons")) {
                objProxy.realmSet$seasons(null);
            } else {
                // The managed list is cleared before the array is replayed, so afterwards it holds
                // exactly the JSON array's elements, in order. A JSON null instead goes through
                // the setter, which empties the list.
                objProxy.realmGet$seasons().clear();
                JSONArray array = json.getJSONArray("seasons");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the Season proxy with the same update
                    // flag, so nested Seasons follow the same create-or-reuse rule as the Series
                    // itself.
                    Season item = com_pridetro_entities_SeasonRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$seasons().add(item);
                }
            }
        }
        if (json.has("ranking")) {
            if (json.isNull("ranking")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ranking' to null.");
            } else {
                objProxy.realmSet$ranking((int) json.getInt("ranking"));
            }
        }
        if (json.has("avgRating")) {
            if (json.isNull("avgRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
            } else {
                // getDouble is narrowed to float, so a JSON value such as 0.1 is stored as the
                // nearest float value, not as the exact double.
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
     * Reads one JSON object from a stream and gathers its values on a Series that belongs to no
     * realm, then copies the result in with copyToRealmOrUpdate. Unlike the JSONObject path, a
     * null seriesID is rejected with IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static Series createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object belongs to no realm while it is being filled, and it reaches storage only
        // through the copyToRealmOrUpdate call at the end.
        final Series obj = new Series();
        final com_pridetro_entities_SeriesRealmProxyInterface objProxy = (com_pridetro_entities_SeriesRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("seriesID")) {
                // The null token is consumed before the exception is thrown, so the reader has
                // moved past the value when the caller catches the error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesID' to null.");
                } else {
                    objProxy.realmSet$seriesID((int) reader.nextInt());
                }
                // Only set after the key was read successfully. The check after endObject relies
                // on it to reject objects that never contained seriesID.
                foundPrimaryKey = true;
            } else if (name.equals("categoryID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryID' to null.");
                } else {
                    objProxy.realmSet$categoryID((int) reader.nextInt());
                }
            } else if (name.equals("seriesName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null for seriesName is passed to the setter unchanged; whether it is
                    // rejected depends on the unmanaged model's setter, not on this method.
                    objProxy.realmSet$seriesName(null);
                } else {
                    objProxy.realmSet$seriesName((String) reader.nextString());
                }
            } else if (name.equals("seriesPlot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriesPlot(null);
                } else {
                    objProxy.realmSet$seriesPlot((String) reader.nextString());
                }
            } else if (name.equals("seriesContentRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesContentRating' to null.");
                } else {
                    objProxy.realmSet$seriesContentRating((int) reader.nextInt());
                }
            } else if (name.equals("seriesStartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesStartDate' to null.");
                } else {
                    objProxy.realmSet$seriesStartDate((long) reader.nextLong());
                }
            } else if (name.equals("seriesEndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriesEndDate' to null.");
                } else {
                    objProxy.realmSet$seriesEndDate((long) reader.nextLong());
                }
            } else if (name.equals("totalEpisodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalEpisodes' to null.");
                } else {
                    objProxy.realmSet$totalEpisodes((int) reader.nextInt());
                }
            } else if (name.equals("seriesStarCast")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriesStarCast(null);
                } else {
                    objProxy.realmSet$seriesStarCast((String) reader.nextString());
                }
            } else if (name.equals("seriesDirector")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriesDirector(null);
                } else {
                    objProxy.realmSet$seriesDirector((String) reader.nextString());
                }
            } else if (name.equals("imdbLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imdbLink(null);
                } else {
                    objProxy.realmSet$imdbLink((String) reader.nextString());
                }
            } else if (name.equals("seriesTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriesTags(null);
                } else {
                    objProxy.realmSet$seriesTags((String) reader.nextString());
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
            } else if (name.equals("seriesFranchise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriesFranchise(null);
                } else {
                    objProxy.realmSet$seriesFranchise((String) reader.nextString());
                }
            } else if (name.equals("seriesRecognition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriesRecognition(null);
                } else {
                    objProxy.realmSet$seriesRecognition((String) reader.nextString());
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
                    // As in the JSONObject path, the binary column is filled from a string through
                    // JsonUtils.stringToBytes.
                    objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("genres")) {
                // ProxyUtils reads the genres value from the stream and builds a standalone
                // Integer list, which then replaces the field through the setter.
                objProxy.realmSet$genres(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("seasons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seasons(null);
                } else {
                    // A new list is set first, and each array element parsed by the Season proxy
                    // is then appended in array order. beginArray and endArray bracket the loop so
                    // the reader stays aligned with the JSON structure.
                    objProxy.realmSet$seasons(new RealmList<Season>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Season item = com_pridetro_entities_SeasonRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seasons().add(item);
                    }
                    reader.endArray();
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
                    // The double from the stream is narrowed to float, the same as in the
                    // JSONObject path.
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
                // Unknown keys are skipped with their whole value, including nested objects and
                // arrays, so extra fields in the JSON do not cause errors.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seriesID'.");
        }
        // copyToRealmOrUpdate stores the gathered object. A row that already has the same seriesID
        // is updated instead of causing a duplicate-key error.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pridetro_entities_SeriesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false refuses default values, so wrapping an existing row never writes defaults into
        // it. The empty list means no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Series.class), false, Collections.<String>emptyList());
        com_pridetro_entities_SeriesRealmProxy obj = new com_pridetro_entities_SeriesRealmProxy();
        // The context is cleared right after construction, so the next proxy built on this thread
        // cannot pick up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Series for the given object. An object already managed by a realm at the
     * same path is returned unchanged; otherwise, with update set, a matching seriesID row is
     * updated, and if there is no match or update is false, a new row is created through copy. The
     * cache maps source objects to their managed results for the whole call graph.
     */
    public static Series copyOrUpdate(Realm realm, SeriesColumnInfo columnInfo, Series object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones, because a frozen
        // proxy cannot be returned as a live object of this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A proxy owned by a realm on another thread cannot be read here, so the call
                // fails instead of copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same realm file means the object is already stored there, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object seen earlier in this call, for example one reached through a Season that
        // links back, returns the same managed result instead of being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Series) cachedRealmObject;
        }

        Series realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Series.class);
            long pkColumnKey = columnInfo.seriesIDColKey;
            // The source's seriesID picks the row to update. If nothing matches, canUpdate is
            // reset and a new row is created instead.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$seriesID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_SeriesRealmProxy();
                    // The proxy is cached before update runs, so cyclic links back to this Series
                    // resolve to the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row, and copy creates a new row. The update flag is still
        // passed to copy, so nested Seasons can be updated.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's values and returns its proxy. If the source is already
     * in the cache, the cached result is returned instead.
     */
    public static Series copy(Realm realm, SeriesColumnInfo columnInfo, Series newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Series) cachedRealmObject;
        }

        com_pridetro_entities_SeriesRealmProxyInterface realmObjectSource = (com_pridetro_entities_SeriesRealmProxyInterface) newObject;

        Table table = realm.getTable(Series.class);
        // The builder collects every value first and writes them when the object is created. The
        // flags passed in from the caller are handed to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        // Values are read through the proxy interface, so the source can be an unmanaged Series or
        // a managed one from a different realm.
        builder.addInteger(columnInfo.categoryIDColKey, realmObjectSource.realmGet$categoryID());
        builder.addString(columnInfo.seriesNameColKey, realmObjectSource.realmGet$seriesName());
        builder.addString(columnInfo.seriesPlotColKey, realmObjectSource.realmGet$seriesPlot());
        builder.addInteger(columnInfo.seriesContentRatingColKey, realmObjectSource.realmGet$seriesContentRating());
        // The long date columns use addInteger, because the builder stores every integer width as
        // a 64-bit value.
        builder.addInteger(columnInfo.seriesStartDateColKey, realmObjectSource.realmGet$seriesStartDate());
        builder.addInteger(columnInfo.seriesEndDateColKey, realmObjectSource.realmGet$seriesEndDate());
        builder.addInteger(columnInfo.totalEpisodesColKey, realmObjectSource.realmGet$totalEpisodes());
        builder.addString(columnInfo.seriesStarCastColKey, realmObjectSource.realmGet$seriesStarCast());
        builder.addString(columnInfo.seriesDirectorColKey, realmObjectSource.realmGet$seriesDirector());
        builder.addString(columnInfo.imdbLinkColKey, realmObjectSource.realmGet$imdbLink());
        builder.addString(columnInfo.seriesTagsColKey, realmObjectSource.realmGet$seriesTags());
        builder.addString(columnInfo.imdbRatingColKey, realmObjectSource.realmGet$imdbRating());
        builder.addString(columnInfo.imdbVotesColKey, realmObjectSource.realmGet$imdbVotes());
        builder.addString(columnInfo.seriesFranchiseColKey, realmObjectSource.realmGet$seriesFranchise());
        builder.addString(columnInfo.seriesRecognitionColKey, realmObjectSource.realmGet$seriesRecognition());
        builder.addInteger(columnInfo.likesColKey, realmObjectSource.realmGet$likes());
        // A null thumbnail goes to the builder as null, which leaves the optional binary cell
        // empty.
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        // genres is a value list, so it is copied along with the plain fields. The seasons link
        // list has to wait until the row exists.
        builder.addIntegerList(columnInfo.genresColKey, realmObjectSource.realmGet$genres());
        builder.addInteger(columnInfo.rankingColKey, realmObjectSource.realmGet$ranking());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped by newProxyInstance and registered in the cache under the source
        // object before any Season is copied, so a Season that links back to this Series resolves
        // to this copy.
        com_pridetro_entities_SeriesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Season> seasonsList = realmObjectSource.realmGet$seasons();
        // When the source has no seasons list, the new row keeps the empty list it was created
        // with.
        if (seasonsList != null) {
            RealmList<Season> seasonsRealmList = realmObjectCopy.realmGet$seasons();
            // The managed list is cleared before filling, so it ends up holding exactly the source
            // elements in source order.
            seasonsRealmList.clear();
            for (int i = 0; i < seasonsList.size(); i++) {
                Season seasonsItem = seasonsList.get(i);
                // A Season already copied during this call is reused, so two links to the same
                // source Season end up pointing at the same row.
                Season cachedseasons = (Season) cache.get(seasonsItem);
                if (cachedseasons != null) {
                    seasonsRealmList.add(cachedseasons);
                } else {
                    // The Season proxy copies or updates each Season with the same update flag and
                    // cache, so nested objects follow the same rules as this one.
                    seasonsRealmList.add(com_pridetro_entities_SeasonRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_SeasonRealmProxy.SeasonColumnInfo) realm.getSchema().getColumnInfo(Season.class), seasonsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its row key. A proxy already
     * managed by a realm at the same path is not rewritten; its key is returned. Unlike
     * insertOrUpdate, an existing row with the same seriesID causes an error instead of being
     * overwritten.
     */
    public static long insert(Realm realm, Series object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Series.class);
        // All the field writes below use this native pointer with static Table calls, so no proxy
        // objects are created during insert.
        long tableNativePtr = table.getNativePtr();
        SeriesColumnInfo columnInfo = (SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class);
        long pkColumnKey = columnInfo.seriesIDColKey;
        long rowKey;
        com_pridetro_entities_SeriesRealmProxyInterface object_ = (com_pridetro_entities_SeriesRealmProxyInterface) object;
        Integer primaryKeyValue = object_.realmGet$seriesID();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the source's seriesID to detect an existing row.
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$seriesID());
        } else {
            rowKey = Table.NO_MATCH;
        }
        if (rowKey == Table.NO_MATCH) {
            // The row is created with its primary key already set. The other columns are written
            // afterwards, one by one.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$seriesID());
        } else {
            // A match means the key is already taken, so insert fails at this point.
            // insertOrUpdate is the variant that overwrites an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the Season links are written, so a Season that leads back to
        // this Series maps to this row and is not inserted again.
        cache.put(object, rowKey);
        // The final false on each native setter marks an ordinary write, in contrast to the
        // default-value writes made by the setters during construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowKey, object_.realmGet$categoryID(), false);
        String realmGet$seriesName = object_.realmGet$seriesName();
        // Null strings are skipped rather than written, so the new row keeps whatever its freshly
        // created cell holds. insertOrUpdate writes explicit nulls instead.
        if (realmGet$seriesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesNameColKey, rowKey, realmGet$seriesName, false);
        }
        String realmGet$seriesPlot = object_.realmGet$seriesPlot();
        if (realmGet$seriesPlot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesPlotColKey, rowKey, realmGet$seriesPlot, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesContentRatingColKey, rowKey, object_.realmGet$seriesContentRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesStartDateColKey, rowKey, object_.realmGet$seriesStartDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesEndDateColKey, rowKey, object_.realmGet$seriesEndDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalEpisodesColKey, rowKey, object_.realmGet$totalEpisodes(), false);
        String realmGet$seriesStarCast = object_.realmGet$seriesStarCast();
        if (realmGet$seriesStarCast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesStarCastColKey, rowKey, realmGet$seriesStarCast, false);
        }
        String realmGet$seriesDirector = object_.realmGet$seriesDirector();
        if (realmGet$seriesDirector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesDirectorColKey, rowKey, realmGet$seriesDirector, false);
        }
        String realmGet$imdbLink = object_.realmGet$imdbLink();
        if (realmGet$imdbLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowKey, realmGet$imdbLink, false);
        }
        String realmGet$seriesTags = object_.realmGet$seriesTags();
        if (realmGet$seriesTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesTagsColKey, rowKey, realmGet$seriesTags, false);
        }
        String realmGet$imdbRating = object_.realmGet$imdbRating();
        if (realmGet$imdbRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowKey, realmGet$imdbRating, false);
        }
        String realmGet$imdbVotes = object_.realmGet$imdbVotes();
        if (realmGet$imdbVotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowKey, realmGet$imdbVotes, false);
        }
        String realmGet$seriesFranchise = object_.realmGet$seriesFranchise();
        if (realmGet$seriesFranchise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesFranchiseColKey, rowKey, realmGet$seriesFranchise, false);
        }
        String realmGet$seriesRecognition = object_.realmGet$seriesRecognition();
        if (realmGet$seriesRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesRecognitionColKey, rowKey, realmGet$seriesRecognition, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowKey, object_.realmGet$likes(), false);
        byte[] realmGet$thumbnail = object_.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            // A null thumbnail is skipped as well, so the cell is left as the new row created it.
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
        }

        // The genres list on the new row is filled in source order, and null elements are stored
        // as nulls. Example: [4, null] is stored as 4, null.
        RealmList<Integer> genresList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$genres();
        if (genresList != null) {
            OsList genresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.genresColKey);
            for (Integer genresItem : genresList) {
                if (genresItem == null) {
                    genresOsList.addNull();
                } else {
                    genresOsList.addLong((Integer) genresItem);
                }
            }
        }

        // Each Season is linked by row key. A Season not yet in the cache is inserted first
        // through the Season proxy, which adds it to the shared cache.
        RealmList<Season> seasonsList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$seasons();
        if (seasonsList != null) {
            OsList seasonsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.seasonsColKey);
            for (Season seasonsItem : seasonsList) {
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    cacheItemIndexseasons = com_pridetro_entities_SeasonRealmProxy.insert(realm, seasonsItem, cache);
                }
                seasonsOsList.addRow(cacheItemIndexseasons);
            }
        }
        // These scalar columns are written after the lists. Because everything is written to the
        // same row key, the order of these writes does not change the stored result.
        Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowKey, object_.realmGet$ranking(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, object_.realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, object_.realmGet$ratingCount(), false);
        return rowKey;
    }

    /**
     * Inserts many objects in one pass, reusing one table pointer and one set of column keys.
     * Objects already in the cache and managed proxies from a realm at the same path are recorded
     * without being rewritten. A duplicate primary key throws at that object, and this method does
     * not undo rows already written for earlier objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Series.class);
        long tableNativePtr = table.getNativePtr();
        SeriesColumnInfo columnInfo = (SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class);
        long pkColumnKey = columnInfo.seriesIDColKey;
        long rowKey;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // The cache check skips objects already handled, such as the same Series appearing
            // twice in the iterator, so a repeat does not hit the duplicate-key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a realm at the same path only has its existing key
                        // recorded, and nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_pridetro_entities_SeriesRealmProxyInterface object_ = (com_pridetro_entities_SeriesRealmProxyInterface) object;
                Integer primaryKeyValue = object_.realmGet$seriesID();
                if (primaryKeyValue != null) {
                    rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$seriesID());
                } else {
                    rowKey = Table.NO_MATCH;
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$seriesID());
                } else {
                    // An existing seriesID throws at this point. Rows written for earlier objects
                    // in the batch are not undone by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The key is cached before the list columns are written, for the same reason as in
                // the single-object insert.
                cache.put(object, rowKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowKey, object_.realmGet$categoryID(), false);
                String realmGet$seriesName = object_.realmGet$seriesName();
                if (realmGet$seriesName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriesNameColKey, rowKey, realmGet$seriesName, false);
                }
                String realmGet$seriesPlot = object_.realmGet$seriesPlot();
                if (realmGet$seriesPlot != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriesPlotColKey, rowKey, realmGet$seriesPlot, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesContentRatingColKey, rowKey, object_.realmGet$seriesContentRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesStartDateColKey, rowKey, object_.realmGet$seriesStartDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriesEndDateColKey, rowKey, object_.realmGet$seriesEndDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalEpisodesColKey, rowKey, object_.realmGet$totalEpisodes(), false);
                String realmGet$seriesStarCast = object_.realmGet$seriesStarCast();
                if (realmGet$seriesStarCast != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriesStarCastColKey, rowKey, realmGet$seriesStarCast, false);
                }
                String realmGet$seriesDirector = object_.realmGet$seriesDirector();
                if (realmGet$seriesDirector != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriesDirectorColKey, rowKey, realmGet$seriesDirector, false);
                }
                String realmGet$imdbLink = object_.realmGet$imdbLink();
                if (realmGet$imdbLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowKey, realmGet$imdbLink, false);
                }
                String realmGet$seriesTags = object_.realmGet$seriesTags();
                if (realmGet$seriesTags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriesTagsColKey, rowKey, realmGet$seriesTags, false);
                }
                String realmGet$imdbRating = object_.realmGet$imdbRating();
                if (realmGet$imdbRating != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowKey, realmGet$imdbRating, false);
                }
                String realmGet$imdbVotes = object_.realmGet$imdbVotes();
                if (realmGet$imdbVotes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowKey, realmGet$imdbVotes, false);
                }
                String realmGet$seriesFranchise = object_.realmGet$seriesFranchise();
                if (realmGet$seriesFranchise != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriesFranchiseColKey, rowKey, realmGet$seriesFranchise, false);
                }
                String realmGet$seriesRecognition = object_.realmGet$seriesRecognition();
                if (realmGet$seriesRecognition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriesRecognitionColKey, rowKey, realmGet$seriesRecognition, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowKey, object_.realmGet$likes(), false);
                byte[] realmGet$thumbnail = object_.realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
                }

                // Same genres handling as the single insert: the new row's list is filled in
                // source order.
                RealmList<Integer> genresList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$genres();
                if (genresList != null) {
                    OsList genresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.genresColKey);
                    for (Integer genresItem : genresList) {
                        if (genresItem == null) {
                            genresOsList.addNull();
                        } else {
                            genresOsList.addLong((Integer) genresItem);
                        }
                    }
                }

                // Seasons are linked by row key, and a Season not yet in the cache is inserted
                // through the Season proxy first.
                RealmList<Season> seasonsList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$seasons();
                if (seasonsList != null) {
                    OsList seasonsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.seasonsColKey);
                    for (Season seasonsItem : seasonsList) {
                        Long cacheItemIndexseasons = cache.get(seasonsItem);
                        if (cacheItemIndexseasons == null) {
                            cacheItemIndexseasons = com_pridetro_entities_SeasonRealmProxy.insert(realm, seasonsItem, cache);
                        }
                        seasonsOsList.addRow(cacheItemIndexseasons);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowKey, object_.realmGet$ranking(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, object_.realmGet$avgRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, object_.realmGet$ratingCount(), false);
            }
        }
    }

    /**
     * Writes one object and returns its row key, reusing the row that has the same seriesID when
     * there is one. Every column is written, including explicit nulls, and both lists are rebuilt,
     * so the stored row ends up mirroring the source object.
     */
    public static long insertOrUpdate(Realm realm, Series object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Series.class);
        long tableNativePtr = table.getNativePtr();
        SeriesColumnInfo columnInfo = (SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class);
        long pkColumnKey = columnInfo.seriesIDColKey;
        com_pridetro_entities_SeriesRealmProxyInterface object_ = (com_pridetro_entities_SeriesRealmProxyInterface) object;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = object_.realmGet$seriesID();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$seriesID());
        } else {
            rowKey = Table.NO_MATCH;
        }
        // A new row is created only when the key is absent. Otherwise every write below overwrites
        // the existing row.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$seriesID());
        }
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowKey, object_.realmGet$categoryID(), false);
        String realmGet$seriesName = object_.realmGet$seriesName();
        if (realmGet$seriesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesNameColKey, rowKey, realmGet$seriesName, false);
        } else {
            // Null is written explicitly, so an old value in an existing row is cleared. insert
            // instead skips null fields on a fresh row.
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesNameColKey, rowKey, false);
        }
        String realmGet$seriesPlot = object_.realmGet$seriesPlot();
        if (realmGet$seriesPlot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesPlotColKey, rowKey, realmGet$seriesPlot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesPlotColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesContentRatingColKey, rowKey, object_.realmGet$seriesContentRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesStartDateColKey, rowKey, object_.realmGet$seriesStartDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriesEndDateColKey, rowKey, object_.realmGet$seriesEndDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalEpisodesColKey, rowKey, object_.realmGet$totalEpisodes(), false);
        String realmGet$seriesStarCast = object_.realmGet$seriesStarCast();
        if (realmGet$seriesStarCast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesStarCastColKey, rowKey, realmGet$seriesStarCast, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesStarCastColKey, rowKey, false);
        }
        String realmGet$seriesDirector = object_.realmGet$seriesDirector();
        if (realmGet$seriesDirector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesDirectorColKey, rowKey, realmGet$seriesDirector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesDirectorColKey, rowKey, false);
        }
        String realmGet$imdbLink = object_.realmGet$imdbLink();
        if (realmGet$imdbLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowKey, realmGet$imdbLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imdbLinkColKey, rowKey, false);
        }
        String realmGet$seriesTags = object_.realmGet$seriesTags();
        if (realmGet$seriesTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesTagsColKey, rowKey, realmGet$seriesTags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesTagsColKey, rowKey, false);
        }
        String realmGet$imdbRating = object_.realmGet$imdbRating();
        if (realmGet$imdbRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowKey, realmGet$imdbRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imdbRatingColKey, rowKey, false);
        }
        String realmGet$imdbVotes = object_.realmGet$imdbVotes();
        if (realmGet$imdbVotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowKey, realmGet$imdbVotes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imdbVotesColKey, rowKey, false);
        }
        String realmGet$seriesFranchise = object_.realmGet$seriesFranchise();
        if (realmGet$seriesFranchise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesFranchiseColKey, rowKey, realmGet$seriesFranchise, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesFranchiseColKey, rowKey, false);
        }
        String realmGet$seriesRecognition = object_.realmGet$seriesRecognition();
        if (realmGet$seriesRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesRecognitionColKey, rowKey, realmGet$seriesRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriesRecognitionColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowKey, object_.realmGet$likes(), false);
        byte[] realmGet$thumbnail = object_.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
        } else {
            // A null thumbnail clears any bytes stored earlier in the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowKey, false);
        }

        OsList genresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.genresColKey);
        // The stored genres are cleared before the refill, so old entries of a reused row do not
        // remain. A null source list leaves the list empty.
        genresOsList.removeAll();
        RealmList<Integer> genresList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$genres();
        if (genresList != null) {
            for (Integer genresItem : genresList) {
                if (genresItem == null) {
                    genresOsList.addNull();
                } else {
                    genresOsList.addLong((Integer) genresItem);
                }
            }
        }

        // Holds the same value as rowKey; the seasons list below is opened on that same row.
        long ___OsList0Index = rowKey;
        OsList seasonsOsList = new OsList(table.getUncheckedRow(___OsList0Index), columnInfo.seasonsColKey);
        RealmList<Season> seasonsList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$seasons();
        // Equal lengths take the overwrite-in-place branch. This includes the case where the
        // source list is the very list being written.
        if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = seasonsList.size();
            for (int i = 0; i < objects; i++) {
                Season seasonsItem = seasonsList.get(i);
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    // A Season not yet in the cache is written with the Season proxy's
                    // insertOrUpdate, so it is updated if a matching row already exists.
                    cacheItemIndexseasons = com_pridetro_entities_SeasonRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                }
                // Example: stored [A, B] and source [A, C] give setRow(0, A) and setRow(1, C),
                // leaving [A, C] without clearing the list first.
                seasonsOsList.setRow(i, cacheItemIndexseasons);
            }
        } else {
            // Lengths differ, or the source list is null: the list is cleared and rebuilt. A null
            // source therefore removes all links from the reused row.
            seasonsOsList.removeAll();
            if (seasonsList != null) {
                for (Season seasonsItem : seasonsList) {
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_pridetro_entities_SeasonRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                    }
                    seasonsOsList.addRow(cacheItemIndexseasons);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowKey, object_.realmGet$ranking(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, object_.realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, object_.realmGet$ratingCount(), false);
        return rowKey;
    }

    /**
     * Batch version of insertOrUpdate. It skips objects already in the cache, records the keys of
     * managed objects from a realm at the same path, and overwrites or creates a row for every
     * other object using the same per-field rules as the single call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Series.class);
        long tableNativePtr = table.getNativePtr();
        SeriesColumnInfo columnInfo = (SeriesColumnInfo) realm.getSchema().getColumnInfo(Series.class);
        long pkColumnKey = columnInfo.seriesIDColKey;
        long rowKey;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // Objects already handled in this call are skipped, so an object repeated in the
            // iterator is written only once.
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
            com_pridetro_entities_SeriesRealmProxyInterface object_ = (com_pridetro_entities_SeriesRealmProxyInterface) object;
            rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = object_.realmGet$seriesID();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_.realmGet$seriesID());
            } else {
                rowKey = Table.NO_MATCH;
            }
            if (rowKey == Table.NO_MATCH) {
                // Created only when no row has the key. Otherwise the existing row is overwritten
                // field by field.
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_.realmGet$seriesID());
            }
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIDColKey, rowKey, object_.realmGet$categoryID(), false);
            String realmGet$seriesName = object_.realmGet$seriesName();
            if (realmGet$seriesName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesNameColKey, rowKey, realmGet$seriesName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesNameColKey, rowKey, false);
            }
            String realmGet$seriesPlot = object_.realmGet$seriesPlot();
            if (realmGet$seriesPlot != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesPlotColKey, rowKey, realmGet$seriesPlot, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesPlotColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesContentRatingColKey, rowKey, object_.realmGet$seriesContentRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesStartDateColKey, rowKey, object_.realmGet$seriesStartDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriesEndDateColKey, rowKey, object_.realmGet$seriesEndDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalEpisodesColKey, rowKey, object_.realmGet$totalEpisodes(), false);
            String realmGet$seriesStarCast = object_.realmGet$seriesStarCast();
            if (realmGet$seriesStarCast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesStarCastColKey, rowKey, realmGet$seriesStarCast, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesStarCastColKey, rowKey, false);
            }
            String realmGet$seriesDirector = object_.realmGet$seriesDirector();
            if (realmGet$seriesDirector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesDirectorColKey, rowKey, realmGet$seriesDirector, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesDirectorColKey, rowKey, false);
            }
            String realmGet$imdbLink = object_.realmGet$imdbLink();
            if (realmGet$imdbLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbLinkColKey, rowKey, realmGet$imdbLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imdbLinkColKey, rowKey, false);
            }
            String realmGet$seriesTags = object_.realmGet$seriesTags();
            if (realmGet$seriesTags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesTagsColKey, rowKey, realmGet$seriesTags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesTagsColKey, rowKey, false);
            }
            String realmGet$imdbRating = object_.realmGet$imdbRating();
            if (realmGet$imdbRating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbRatingColKey, rowKey, realmGet$imdbRating, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imdbRatingColKey, rowKey, false);
            }
            String realmGet$imdbVotes = object_.realmGet$imdbVotes();
            if (realmGet$imdbVotes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imdbVotesColKey, rowKey, realmGet$imdbVotes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imdbVotesColKey, rowKey, false);
            }
            String realmGet$seriesFranchise = object_.realmGet$seriesFranchise();
            if (realmGet$seriesFranchise != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesFranchiseColKey, rowKey, realmGet$seriesFranchise, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesFranchiseColKey, rowKey, false);
            }
            String realmGet$seriesRecognition = object_.realmGet$seriesRecognition();
            if (realmGet$seriesRecognition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriesRecognitionColKey, rowKey, realmGet$seriesRecognition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesRecognitionColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.likesColKey, rowKey, object_.realmGet$likes(), false);
            byte[] realmGet$thumbnail = object_.realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowKey, false);
            }

            OsList genresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.genresColKey);
            // Cleared before the refill, so the stored genres always match the current source
            // list.
            genresOsList.removeAll();
            RealmList<Integer> genresList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$genres();
            if (genresList != null) {
                for (Integer genresItem : genresList) {
                    if (genresItem == null) {
                        genresOsList.addNull();
                    } else {
                        genresOsList.addLong((Integer) genresItem);
                    }
                }
            }

            long ___OsList0Index = rowKey;
            OsList seasonsOsList = new OsList(table.getUncheckedRow(___OsList0Index), columnInfo.seasonsColKey);
            RealmList<Season> seasonsList = ((com_pridetro_entities_SeriesRealmProxyInterface) object).realmGet$seasons();
            // Same equal-length rule as the single-object insertOrUpdate: overwrite in place if
            // the lengths match, otherwise clear and rebuild.
            if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = seasonsList.size();
                for (int i = 0; i < objects2; i++) {
                    Season seasonsItem = seasonsList.get(i);
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_pridetro_entities_SeasonRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                    }
                    seasonsOsList.setRow(i, cacheItemIndexseasons);
                }
            } else {
                seasonsOsList.removeAll();
                if (seasonsList != null) {
                    for (Season seasonsItem : seasonsList) {
                        Long cacheItemIndexseasons = cache.get(seasonsItem);
                        if (cacheItemIndexseasons == null) {
                            cacheItemIndexseasons = com_pridetro_entities_SeasonRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                        }
                        seasonsOsList.addRow(cacheItemIndexseasons);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowKey, object_.realmGet$ranking(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowKey, object_.realmGet$avgRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowKey, object_.realmGet$ratingCount(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed Series, following seasons links down to maxDepth. The
     * cache records the shallowest depth at which each object was copied, so an object reached
     * again deeper is reused, while one reached again shallower is filled again to copy more of
     * its links.
     */
    public static Series createDetachedCopy(Series realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source. A Season list entry can
        // therefore be null when its element was beyond the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Series unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Series();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth){
            return (Series)cachedObject.object;
        } else {
            // Reached at a shallower depth than before, for example 0 after 1, so the same
            // unmanaged object is filled again with a deeper reach and the recorded minDepth is
            // lowered.
            unmanagedObject = (Series) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        com_pridetro_entities_SeriesRealmProxyInterface unmanagedCopy = (com_pridetro_entities_SeriesRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_SeriesRealmProxyInterface realmSource = (com_pridetro_entities_SeriesRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$seriesID(realmSource.realmGet$seriesID());
        unmanagedCopy.realmSet$categoryID(realmSource.realmGet$categoryID());
        unmanagedCopy.realmSet$seriesName(realmSource.realmGet$seriesName());
        unmanagedCopy.realmSet$seriesPlot(realmSource.realmGet$seriesPlot());
        unmanagedCopy.realmSet$seriesContentRating(realmSource.realmGet$seriesContentRating());
        unmanagedCopy.realmSet$seriesStartDate(realmSource.realmGet$seriesStartDate());
        unmanagedCopy.realmSet$seriesEndDate(realmSource.realmGet$seriesEndDate());
        unmanagedCopy.realmSet$totalEpisodes(realmSource.realmGet$totalEpisodes());
        unmanagedCopy.realmSet$seriesStarCast(realmSource.realmGet$seriesStarCast());
        unmanagedCopy.realmSet$seriesDirector(realmSource.realmGet$seriesDirector());
        unmanagedCopy.realmSet$imdbLink(realmSource.realmGet$imdbLink());
        unmanagedCopy.realmSet$seriesTags(realmSource.realmGet$seriesTags());
        unmanagedCopy.realmSet$imdbRating(realmSource.realmGet$imdbRating());
        unmanagedCopy.realmSet$imdbVotes(realmSource.realmGet$imdbVotes());
        unmanagedCopy.realmSet$seriesFranchise(realmSource.realmGet$seriesFranchise());
        unmanagedCopy.realmSet$seriesRecognition(realmSource.realmGet$seriesRecognition());
        unmanagedCopy.realmSet$likes(realmSource.realmGet$likes());
        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());

        // Deep copy of genres
        unmanagedCopy.realmSet$genres(new RealmList<Integer>());
        // addAll copies the Integer values into a standalone list, so the copy stays readable
        // after the realm is closed.
        unmanagedCopy.realmGet$genres().addAll(realmSource.realmGet$genres());

        // Deep copy of seasons
        if (currentDepth == maxDepth) {
            // At the depth limit, links are not followed. Example: with maxDepth 0, the top-level
            // copy gets a null seasons list.
            unmanagedCopy.realmSet$seasons(null);
        } else {
            RealmList<Season> managedseasonsList = realmSource.realmGet$seasons();
            RealmList<Season> unmanagedseasonsList = new RealmList<Season>();
            unmanagedCopy.realmSet$seasons(unmanagedseasonsList);
            // Each Season is copied one level deeper. Example: with maxDepth 1, a Series at depth
            // 0 copies its Seasons at depth 1, and those Seasons follow no further links.
            int nextDepth = currentDepth + 1;
            int size = managedseasonsList.size();
            for (int i = 0; i < size; i++) {
                // The same cache is passed down, so a Season that several Series share is copied
                // once and then reused.
                Season item = com_pridetro_entities_SeasonRealmProxy.createDetachedCopy(managedseasonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedseasonsList.add(item);
            }
        }
        unmanagedCopy.realmSet$ranking(realmSource.realmGet$ranking());
        unmanagedCopy.realmSet$avgRating(realmSource.realmGet$avgRating());
        unmanagedCopy.realmSet$ratingCount(realmSource.realmGet$ratingCount());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that copyOrUpdate found with every value of the source, then
     * returns that same managed object. Fields holding null or empty lists in the source are
     * written that way too, so nothing is merged with the old values.
     */
    static Series update(Realm realm, SeriesColumnInfo columnInfo, Series realmObject, Series newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pridetro_entities_SeriesRealmProxyInterface realmObjectTarget = (com_pridetro_entities_SeriesRealmProxyInterface) realmObject;
        com_pridetro_entities_SeriesRealmProxyInterface realmObjectSource = (com_pridetro_entities_SeriesRealmProxyInterface) newObject;
        Table table = realm.getTable(Series.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The source's seriesID goes into the builder along with every other field, so the write
        // targets the row that has this key.
        builder.addInteger(columnInfo.seriesIDColKey, realmObjectSource.realmGet$seriesID());
        builder.addInteger(columnInfo.categoryIDColKey, realmObjectSource.realmGet$categoryID());
        builder.addString(columnInfo.seriesNameColKey, realmObjectSource.realmGet$seriesName());
        builder.addString(columnInfo.seriesPlotColKey, realmObjectSource.realmGet$seriesPlot());
        builder.addInteger(columnInfo.seriesContentRatingColKey, realmObjectSource.realmGet$seriesContentRating());
        builder.addInteger(columnInfo.seriesStartDateColKey, realmObjectSource.realmGet$seriesStartDate());
        builder.addInteger(columnInfo.seriesEndDateColKey, realmObjectSource.realmGet$seriesEndDate());
        builder.addInteger(columnInfo.totalEpisodesColKey, realmObjectSource.realmGet$totalEpisodes());
        builder.addString(columnInfo.seriesStarCastColKey, realmObjectSource.realmGet$seriesStarCast());
        builder.addString(columnInfo.seriesDirectorColKey, realmObjectSource.realmGet$seriesDirector());
        builder.addString(columnInfo.imdbLinkColKey, realmObjectSource.realmGet$imdbLink());
        builder.addString(columnInfo.seriesTagsColKey, realmObjectSource.realmGet$seriesTags());
        builder.addString(columnInfo.imdbRatingColKey, realmObjectSource.realmGet$imdbRating());
        builder.addString(columnInfo.imdbVotesColKey, realmObjectSource.realmGet$imdbVotes());
        builder.addString(columnInfo.seriesFranchiseColKey, realmObjectSource.realmGet$seriesFranchise());
        builder.addString(columnInfo.seriesRecognitionColKey, realmObjectSource.realmGet$seriesRecognition());
        builder.addInteger(columnInfo.likesColKey, realmObjectSource.realmGet$likes());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addIntegerList(columnInfo.genresColKey, realmObjectSource.realmGet$genres());

        // Each Season becomes a managed object before it is linked, either from the cache or
        // through the Season proxy's copyOrUpdate with update forced to true, so matching Season
        // rows are updated as well.
        RealmList<Season> seasonsList = realmObjectSource.realmGet$seasons();
        if (seasonsList != null) {
            RealmList<Season> seasonsManagedCopy = new RealmList<Season>();
            for (int i = 0; i < seasonsList.size(); i++) {
                Season seasonsItem = seasonsList.get(i);
                Season cachedseasons = (Season) cache.get(seasonsItem);
                if (cachedseasons != null) {
                    seasonsManagedCopy.add(cachedseasons);
                } else {
                    seasonsManagedCopy.add(com_pridetro_entities_SeasonRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_SeasonRealmProxy.SeasonColumnInfo) realm.getSchema().getColumnInfo(Season.class), seasonsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.seasonsColKey, seasonsManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes every existing link
            // from the row.
            builder.addObjectList(columnInfo.seasonsColKey, new RealmList<Season>());
        }
        builder.addInteger(columnInfo.rankingColKey, realmObjectSource.realmGet$ranking());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());

        // The gathered values are applied to the existing row in one step. The realmObject proxy
        // already points at that row, so returning it reflects the new values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one from a closed realm would make the getters throw, so that case
        // returns the fixed text "Invalid object" instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Series = proxy[");
        stringBuilder.append("{seriesID:");
        stringBuilder.append(realmGet$seriesID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryID:");
        stringBuilder.append(realmGet$categoryID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesName:");
        stringBuilder.append(realmGet$seriesName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesPlot:");
        // Nullable strings are printed as the text "null" when they hold no value. seriesName is
        // required, so it is appended directly.
        stringBuilder.append(realmGet$seriesPlot() != null ? realmGet$seriesPlot() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesContentRating:");
        stringBuilder.append(realmGet$seriesContentRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesStartDate:");
        stringBuilder.append(realmGet$seriesStartDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesEndDate:");
        stringBuilder.append(realmGet$seriesEndDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalEpisodes:");
        stringBuilder.append(realmGet$totalEpisodes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesStarCast:");
        stringBuilder.append(realmGet$seriesStarCast() != null ? realmGet$seriesStarCast() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesDirector:");
        stringBuilder.append(realmGet$seriesDirector() != null ? realmGet$seriesDirector() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imdbLink:");
        stringBuilder.append(realmGet$imdbLink() != null ? realmGet$imdbLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesTags:");
        stringBuilder.append(realmGet$seriesTags() != null ? realmGet$seriesTags() : "null");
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
        stringBuilder.append("{seriesFranchise:");
        stringBuilder.append(realmGet$seriesFranchise() != null ? realmGet$seriesFranchise() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesRecognition:");
        stringBuilder.append(realmGet$seriesRecognition() != null ? realmGet$seriesRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append(realmGet$likes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        // Prints only the byte count, never the bytes. Example: a 3-byte thumbnail shows as
        // binary(3).
        stringBuilder.append(realmGet$thumbnail() != null ? "binary(" + ((byte[]) realmGet$thumbnail()).length + ")" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genres:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$genres().size()).append("]");

        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasons:");
        // Only the number of links is printed; the linked Seasons themselves are not rendered, so
        // toString does not follow links.
        stringBuilder.append("RealmList<Season>[").append(realmGet$seasons().size()).append("]");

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

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the internal state that the static helpers read to find this proxy's realm and
        // row, for example the same-path checks in copyOrUpdate and insert.
        return proxyState;
    }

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
        // The exact class is compared, so a plain unmanaged Series is never equal to a proxy, even
        // when all its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_pridetro_entities_SeriesRealmProxy aSeries = (com_pridetro_entities_SeriesRealmProxy)o;

        BaseRealm otherRealm = aSeries.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different versions are not equal, even though the realm path,
        // table and row key all match.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSeries.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final test, because equal path, state, version and table still
        // leave room for different rows.
        if (proxyState.getRow$realm().getObjectKey() != aSeries.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
