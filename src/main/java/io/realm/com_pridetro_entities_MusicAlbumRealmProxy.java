/*
 * Backs the MusicAlbum model with a row in a Realm table. Each realmGet$/realmSet$ accessor reads
 * or writes one column of that row, using the column keys held in MusicAlbumColumnInfo, and the
 * static helpers create, copy, insert, update or detach albums. A proxy takes its realm, row,
 * column info and import options from the thread's BaseRealm.objectContext, which callers set just
 * before the constructor runs and clear right after, so that call order must be kept. Linked songs
 * are handled through the MusicSong proxy, with a shared identity cache so a song met twice in one
 * operation maps to one row. albumID is the primary key: lookups on it decide between creating and
 * updating, and it cannot change once the object exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicSong;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Subclasses MusicAlbum so a managed album can be handed out wherever a MusicAlbum is expected.
 * Its accessors go to the database row and not to the superclass fields, and the realm, row and
 * column keys all live in proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class com_pridetro_entities_MusicAlbumRealmProxy extends MusicAlbum
    implements RealmObjectProxy, com_pridetro_entities_MusicAlbumRealmProxyInterface {

    /**
     * Holds the native column key for each of the sixteen persisted MusicAlbum properties. The
     * keys are resolved once from the schema by property name, so every accessor can address its
     * column by key. Copies are made through copy(boolean) when a separate mutable or immutable
     * instance is needed.
     */
    static final class MusicAlbumColumnInfo extends ColumnInfo {
        long albumIDColKey;
        long albumDateColKey;
        long albumNameColKey;
        long albumCategoryColKey;
        long albumDescriptionColKey;
        long artistIDColKey;
        long bandIDColKey;
        long albumTagsColKey;
        long albumRecognitionColKey;
        long albumRankingColKey;
        long albumGenresColKey;
        long albumSongsColKey;
        long thumbnailColKey;
        long avgRatingColKey;
        long ratingCountColKey;
        long playListIDColKey;

        /**
         * super(16) sizes the base info for sixteen columns. Each addColumnDetails call looks up
         * the named property in the "MusicAlbum" object schema, registers it with the base class
         * and returns its key. A new property needs a field, a call here and a line in
         * copy(ColumnInfo, ColumnInfo), and the count must grow to match.
         */
        MusicAlbumColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MusicAlbum");
            this.albumIDColKey = addColumnDetails("albumID", "albumID", objectSchemaInfo);
            this.albumDateColKey = addColumnDetails("albumDate", "albumDate", objectSchemaInfo);
            this.albumNameColKey = addColumnDetails("albumName", "albumName", objectSchemaInfo);
            this.albumCategoryColKey = addColumnDetails("albumCategory", "albumCategory", objectSchemaInfo);
            this.albumDescriptionColKey = addColumnDetails("albumDescription", "albumDescription", objectSchemaInfo);
            this.artistIDColKey = addColumnDetails("artistID", "artistID", objectSchemaInfo);
            this.bandIDColKey = addColumnDetails("bandID", "bandID", objectSchemaInfo);
            this.albumTagsColKey = addColumnDetails("albumTags", "albumTags", objectSchemaInfo);
            this.albumRecognitionColKey = addColumnDetails("albumRecognition", "albumRecognition", objectSchemaInfo);
            this.albumRankingColKey = addColumnDetails("albumRanking", "albumRanking", objectSchemaInfo);
            this.albumGenresColKey = addColumnDetails("albumGenres", "albumGenres", objectSchemaInfo);
            this.albumSongsColKey = addColumnDetails("albumSongs", "albumSongs", objectSchemaInfo);
            this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.avgRatingColKey = addColumnDetails("avgRating", "avgRating", objectSchemaInfo);
            this.ratingCountColKey = addColumnDetails("ratingCount", "ratingCount", objectSchemaInfo);
            this.playListIDColKey = addColumnDetails("playListID", "playListID", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared details, and copy(src, this) then transfers the
         * sixteen key fields. src must really be a MusicAlbumColumnInfo, or the cast in copy fails
         * with ClassCastException.
         */
        MusicAlbumColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MusicAlbumColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MusicAlbumColumnInfo src = (MusicAlbumColumnInfo) rawSrc;
            final MusicAlbumColumnInfo dst = (MusicAlbumColumnInfo) rawDst;
            dst.albumIDColKey = src.albumIDColKey;
            dst.albumDateColKey = src.albumDateColKey;
            dst.albumNameColKey = src.albumNameColKey;
            dst.albumCategoryColKey = src.albumCategoryColKey;
            dst.albumDescriptionColKey = src.albumDescriptionColKey;
            dst.artistIDColKey = src.artistIDColKey;
            dst.bandIDColKey = src.bandIDColKey;
            dst.albumTagsColKey = src.albumTagsColKey;
            dst.albumRecognitionColKey = src.albumRecognitionColKey;
            dst.albumRankingColKey = src.albumRankingColKey;
            dst.albumGenresColKey = src.albumGenresColKey;
            dst.albumSongsColKey = src.albumSongsColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.avgRatingColKey = src.avgRatingColKey;
            dst.ratingCountColKey = src.ratingCountColKey;
            dst.playListIDColKey = src.playListIDColKey;
        }
    }

    /**
     * Both fields are filled only by realm$injectObjectContext. Until that runs, every accessor
     * would dereference null, so no accessor may be called on a proxy built outside the
     * object-context protocol.
     */
    private MusicAlbumColumnInfo columnInfo;
    private ProxyState<MusicAlbum> proxyState;
    /**
     * Lazily built wrappers over the native lists. The first getter call creates each one and
     * later calls reuse it, so callers all share one live view per proxy.
     */
    private RealmList<Integer> albumGenresRealmList;
    private RealmList<MusicSong> albumSongsRealmList;

    /**
     * Ends the construction phase in which setters may write default values. proxyState must
     * already be set when this body runs, which is why every site here that calls new fills the
     * thread's object context first and clears it afterwards.
     */
    com_pridetro_entities_MusicAlbumRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MusicAlbumColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MusicAlbum>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$albumID() {
        // Each accessor starts with checkIfValid, so use of a closed or otherwise invalid realm
        // fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, and the cast narrows it to the model's int type.
        return (int) proxyState.getRow$realm().getLong(columnInfo.albumIDColKey);
    }

    /**
     * During construction the call is ignored, because the row was already created with its
     * primary key. After that the realm is checked and the call always throws, so albumID never
     * changes on a managed object. To change the key, a new object has to be created.
     */
    public void realmSet$albumID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'albumID' cannot be changed after object was created.");
    }

    /**
     * albumDate is kept as a plain long, read and written with no conversion.
     */
    public long realmGet$albumDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.albumDateColKey);
    }

    /**
     * Shows the pattern that all scalar setters share. Under construction, a value is written only
     * if the context accepts defaults, and it goes through the table using the row's object key
     * with the default flag set to true. Otherwise the realm is checked and the value is written
     * straight to the row.
     */
    public void realmSet$albumDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The trailing true marks this write as a default value, not an explicit user change.
            row$realm.getTable().setLong(columnInfo.albumDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.albumDateColKey, value);
    }

    /**
     * albumName is required in the schema, so a valid row returns a non-null string here.
     */
    public String realmGet$albumName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.albumNameColKey);
    }

    /**
     * albumName is required, so null is refused with IllegalArgumentException on both paths, even
     * during construction when defaults are accepted.
     */
    public void realmSet$albumName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'albumName' to null.");
            }
            row$realm.getTable().setString(columnInfo.albumNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'albumName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.albumNameColKey, value);
    }

    /**
     * albumCategory is stored in an integer column and narrowed back to int on read.
     */
    public int realmGet$albumCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.albumCategoryColKey);
    }

    /**
     * Same construction and managed paths as realmSet$albumDate. The int widens to long for
     * storage.
     */
    public void realmSet$albumCategory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.albumCategoryColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.albumCategoryColKey, value);
    }

    /**
     * albumDescription is optional and may return null.
     */
    public String realmGet$albumDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.albumDescriptionColKey);
    }

    /**
     * Optional string: on both paths a null is written as an explicit null with setNull, not
     * refused.
     */
    public void realmSet$albumDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.albumDescriptionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.albumDescriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.albumDescriptionColKey, value);
    }

    /**
     * artistID is a plain required integer column here. It is not a link, so no check is made that
     * any related row exists.
     */
    public int realmGet$artistID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artistIDColKey);
    }

    /**
     * Writes artistID without any lookup or validation beyond the realm check.
     */
    public void realmSet$artistID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.artistIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.artistIDColKey, value);
    }

    /**
     * bandID is read the same way as artistID: a required long narrowed to int.
     */
    public int realmGet$bandID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bandIDColKey);
    }

    /**
     * Same construction and managed paths as the other integer setters.
     */
    public void realmSet$bandID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.bandIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bandIDColKey, value);
    }

    /**
     * albumTags is a single optional string column. The getter returns it as stored and does no
     * splitting.
     */
    public String realmGet$albumTags() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.albumTagsColKey);
    }

    /**
     * Null is stored as null in both paths, so clearing the tags is allowed.
     */
    public void realmSet$albumTags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.albumTagsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.albumTagsColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumTagsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.albumTagsColKey, value);
    }

    /**
     * albumRecognition is an optional string and may return null.
     */
    public String realmGet$albumRecognition() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.albumRecognitionColKey);
    }

    /**
     * Null clears the column. Any other value is stored as given.
     */
    public void realmSet$albumRecognition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.albumRecognitionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.albumRecognitionColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumRecognitionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.albumRecognitionColKey, value);
    }

    /**
     * albumRanking is a required integer column narrowed to int.
     */
    public int realmGet$albumRanking() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.albumRankingColKey);
    }

    /**
     * Same construction and managed paths as the other integer setters.
     */
    public void realmSet$albumRanking(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.albumRankingColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.albumRankingColKey, value);
    }

    /**
     * Returns a live wrapper over the native integer list. The first call builds it from the row's
     * INTEGER_LIST column and caches it, so two calls return the very same RealmList instance.
     * Changes made through it go straight to the database.
     */
    public RealmList<Integer> realmGet$albumGenres() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (albumGenresRealmList != null) {
            return albumGenresRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.albumGenresColKey, RealmFieldType.INTEGER_LIST);
            albumGenresRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return albumGenresRealmList;
        }
    }

    /**
     * Replaces the whole genre list: the native list is emptied, then each item is appended in
     * order, with null items kept as null entries. During construction nothing happens when
     * defaults are refused or when "albumGenres" is excluded, as JSON import arranges when it will
     * fill the list itself. A null argument leaves the list empty.
     */
    public void realmSet$albumGenres(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("albumGenres")) {
                return;
            }
        }

        // The managed path also covers a construction call that got past both checks above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.albumGenresColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Same caching as realmGet$albumGenres, but over a list of links to MusicSong rows, so the
     * elements are managed song proxies.
     */
    public RealmList<MusicSong> realmGet$albumSongs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (albumSongsRealmList != null) {
            return albumSongsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumSongsColKey);
            albumSongsRealmList = new RealmList<MusicSong>(MusicSong.class, osList, proxyState.getRealm$realm());
            return albumSongsRealmList;
        }
    }

    /**
     * Sets the song links from value. During construction the same default and exclusion checks
     * apply, and unmanaged songs are first copied into the realm with copyToRealmOrUpdate, because
     * only managed rows can be linked. Null or already managed items are passed through unchanged.
     */
    public void realmSet$albumSongs(RealmList<MusicSong> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("albumSongs")) {
                return;
            }
            // Copy unmanaged items into the Realm before linking them
            if (value != null && !value.isManaged()) {
                // The cast to Realm assumes the proxy lives in a typed Realm. copyToRealmOrUpdate
                // inserts each song or overwrites the existing song with the same primary key.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MusicSong> original = value;
                value = new RealmList<MusicSong>();
                for (MusicSong item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumSongsColKey);
        // When the new list has as many entries as the stored one, links are overwritten in place
        // by index with setRow and nothing is removed. For example, 3 stored and 3 new gives three
        // setRow calls. Otherwise the stored list is cleared and every link is appended. A null
        // value clears the list and stops there.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MusicSong linkedObject = value.get(i);
                // checkValidObject checks each song before its proxy state is read for the object
                // key. The cast to RealmObjectProxy that follows relies on that check passing.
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
                MusicSong linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the stored bytes, or null when the optional binary column is empty.
     */
    public byte[] realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.thumbnailColKey);
    }

    /**
     * Optional binary: null clears the column on both paths. Otherwise the byte array is stored
     * through setBinaryByteArray.
     */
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

    /**
     * The float column is read through getFloat. The cast only restates the return type.
     */
    public float realmGet$avgRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.avgRatingColKey);
    }

    /**
     * Same construction and managed paths as the integer setters, but through setFloat.
     */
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
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ratingCountColKey);
    }

    /**
     * Same construction and managed paths as the other integer setters.
     */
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
     * playListID is an optional string and may return null.
     */
    public String realmGet$playListID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.playListIDColKey);
    }

    /**
     * Null clears the column on both paths. Any other string is stored as given.
     */
    public void realmSet$playListID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.playListIDColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.playListIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.playListIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.playListIDColKey, value);
    }

    /**
     * Describes the table this class expects: sixteen persisted properties, a number that must
     * match the 16 passed to the builder and to MusicAlbumColumnInfo. albumID is the primary key
     * and is indexed and required. albumName is also indexed and required. albumDescription,
     * albumTags, albumRecognition, thumbnail and playListID may be null. albumGenres is a list of
     * nullable integers, and albumSongs is a list of links to the "MusicSong" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MusicAlbum", false, 16, 0);
        builder.addPersistedProperty("", "albumID", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "albumDate", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "albumName", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "albumCategory", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "albumDescription", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "artistID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "bandID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "albumTags", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "albumRecognition", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "albumRanking", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedValueListProperty("", "albumGenres", RealmFieldType.INTEGER_LIST, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "albumSongs", RealmFieldType.LIST, "MusicSong");
        builder.addPersistedProperty("", "thumbnail", RealmFieldType.BINARY, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "avgRating", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "ratingCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "playListID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Built once when the class initializes and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema. The result can be copied later through
     * copy(boolean).
     */
    public static MusicAlbumColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MusicAlbumColumnInfo(schemaInfo);
    }

    /**
     * The internal class name used to look up this type in the schema and its tables.
     */
    public static String getSimpleClassName() {
        return "MusicAlbum";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MusicAlbum";
    }

    @SuppressWarnings("cast")
    public static MusicAlbum createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Capacity 2 covers the two list fields that may be excluded from default values.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_pridetro_entities_MusicAlbumRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MusicAlbum.class);
            MusicAlbumColumnInfo columnInfo = (MusicAlbumColumnInfo) realm.getSchema().getColumnInfo(MusicAlbum.class);
            long pkColumnKey = columnInfo.albumIDColKey;
            // When albumID is missing or JSON null, no lookup happens and rowIndex stays NO_MATCH,
            // so the creation branch below runs.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("albumID")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("albumID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with default values refused and nothing excluded. The
                    // finally block clears the context even if construction throws, so no stale
                    // row is left on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MusicAlbum.class), false, Collections.<String> emptyList());
                    obj = new com_pridetro_entities_MusicAlbumRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A list field given in the JSON is excluded from default values, so the new object
            // does not get defaults that the code below would overwrite at once.
            if (json.has("albumGenres")) {
                excludeFields.add("albumGenres");
            }
            if (json.has("albumSongs")) {
                excludeFields.add("albumSongs");
            }
            if (json.has("albumID")) {
                if (json.isNull("albumID")) {
                    // An explicit JSON null primary key is passed to createObjectInternal as null.
                    obj = (io.realm.com_pridetro_entities_MusicAlbumRealmProxy) realm.createObjectInternal(MusicAlbum.class, null, true, excludeFields);
                } else {
                    // getInt reads the key as an int to match the int-typed albumID field.
                    obj = (io.realm.com_pridetro_entities_MusicAlbumRealmProxy) realm.createObjectInternal(MusicAlbum.class, json.getInt("albumID"), true, excludeFields);
                }
            } else {
                // Reached whenever albumID is absent, even in update mode, because isNull is also
                // true for a missing key, so no lookup was made earlier.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'albumID'.");
            }
        }
        // From here obj is either the wrapped existing row or a newly created one, and every
        // change goes through the proxy setters.
        com_pridetro_entities_MusicAlbumRealmProxyInterface objProxy = (com_pridetro_entities_MusicAlbumRealmProxyInterface) obj;
        if (json.has("albumDate")) {
            if (json.isNull("albumDate")) {
                // Required numeric fields refuse a JSON null with an IllegalArgumentException and
                // are not reset to zero.
                throw new IllegalArgumentException("Trying to set non-nullable field 'albumDate' to null.");
            } else {
                objProxy.realmSet$albumDate((long) json.getLong("albumDate"));
            }
        }
        if (json.has("albumName")) {
            if (json.isNull("albumName")) {
                // The null is passed on, and the setter refuses it because albumName is required.
                objProxy.realmSet$albumName(null);
            } else {
                objProxy.realmSet$albumName((String) json.getString("albumName"));
            }
        }
        if (json.has("albumCategory")) {
            if (json.isNull("albumCategory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'albumCategory' to null.");
            } else {
                objProxy.realmSet$albumCategory((int) json.getInt("albumCategory"));
            }
        }
        if (json.has("albumDescription")) {
            if (json.isNull("albumDescription")) {
                objProxy.realmSet$albumDescription(null);
            } else {
                objProxy.realmSet$albumDescription((String) json.getString("albumDescription"));
            }
        }
        if (json.has("artistID")) {
            if (json.isNull("artistID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'artistID' to null.");
            } else {
                objProxy.realmSet$artistID((int) json.getInt("artistID"));
            }
        }
        if (json.has("bandID")) {
            if (json.isNull("bandID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bandID' to null.");
            } else {
                objProxy.realmSet$bandID((int) json.getInt("bandID"));
            }
        }
        if (json.has("albumTags")) {
            if (json.isNull("albumTags")) {
                objProxy.realmSet$albumTags(null);
            } else {
                objProxy.realmSet$albumTags((String) json.getString("albumTags"));
            }
        }
        if (json.has("albumRecognition")) {
            if (json.isNull("albumRecognition")) {
                objProxy.realmSet$albumRecognition(null);
            } else {
                objProxy.realmSet$albumRecognition((String) json.getString("albumRecognition"));
            }
        }
        if (json.has("albumRanking")) {
            if (json.isNull("albumRanking")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'albumRanking' to null.");
            } else {
                objProxy.realmSet$albumRanking((int) json.getInt("albumRanking"));
            }
        }
        // Genre values go to ProxyUtils together with the live list, the JSON object and the key
        // name. This call runs whether or not the key is present.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$albumGenres(), json, "albumGenres");
        if (json.has("albumSongs")) {
            if (json.isNull("albumSongs")) {
                // A JSON null for albumSongs clears every song link through the setter.
                objProxy.realmSet$albumSongs(null);
            } else {
                // The links are cleared first, then each array element is created or updated
                // through the MusicSong proxy's JSON import with the same update flag and
                // appended. The stored order follows the array.
                objProxy.realmGet$albumSongs().clear();
                JSONArray array = json.getJSONArray("albumSongs");
                for (int i = 0; i < array.length(); i++) {
                    MusicSong item = io.realm.com_pridetro_entities_MusicSongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$albumSongs().add(item);
                }
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                // The thumbnail arrives as a string and is turned into bytes by
                // JsonUtils.stringToBytes before storage.
                objProxy.realmSet$thumbnail(JsonUtils.stringToBytes(json.getString("thumbnail")));
            }
        }
        if (json.has("avgRating")) {
            if (json.isNull("avgRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgRating' to null.");
            } else {
                // JSON numbers are read as double and narrowed to float, so precision beyond float
                // is lost.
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
        if (json.has("playListID")) {
            if (json.isNull("playListID")) {
                objProxy.realmSet$playListID(null);
            } else {
                objProxy.realmSet$playListID((String) json.getString("playListID"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged MusicAlbum from a streaming JsonReader, one name at a time, and skips
     * names it does not know. After the closing brace it requires that albumID was seen. It then
     * hands the object to copyToRealmOrUpdate, which inserts it or overwrites the row with the
     * same key.
     */
    public static MusicAlbum createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain MusicAlbum, not a proxy, so the setters below only fill the unmanaged object
        // until the final copy.
        MusicAlbum obj = new MusicAlbum();
        com_pridetro_entities_MusicAlbumRealmProxyInterface objProxy = (com_pridetro_entities_MusicAlbumRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("albumID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which keeps the reader
                    // positioned after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'albumID' to null.");
                } else {
                    objProxy.realmSet$albumID((int) reader.nextInt());
                }
                // Set only after a non-null key was read. A null key has already thrown above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("albumDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'albumDate' to null.");
                } else {
                    objProxy.realmSet$albumDate((long) reader.nextLong());
                }
            } else if (name.equals("albumName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albumName(null);
                } else {
                    objProxy.realmSet$albumName((String) reader.nextString());
                }
            } else if (name.equals("albumCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'albumCategory' to null.");
                } else {
                    objProxy.realmSet$albumCategory((int) reader.nextInt());
                }
            } else if (name.equals("albumDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albumDescription(null);
                } else {
                    objProxy.realmSet$albumDescription((String) reader.nextString());
                }
            } else if (name.equals("artistID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'artistID' to null.");
                } else {
                    objProxy.realmSet$artistID((int) reader.nextInt());
                }
            } else if (name.equals("bandID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bandID' to null.");
                } else {
                    objProxy.realmSet$bandID((int) reader.nextInt());
                }
            } else if (name.equals("albumTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albumTags(null);
                } else {
                    objProxy.realmSet$albumTags((String) reader.nextString());
                }
            } else if (name.equals("albumRecognition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albumRecognition(null);
                } else {
                    objProxy.realmSet$albumRecognition((String) reader.nextString());
                }
            } else if (name.equals("albumRanking")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'albumRanking' to null.");
                } else {
                    objProxy.realmSet$albumRanking((int) reader.nextInt());
                }
            } else if (name.equals("albumGenres")) {
                // ProxyUtils reads the genre value from the stream into a new list, which the
                // setter then stores on the unmanaged object.
                objProxy.realmSet$albumGenres(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("albumSongs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albumSongs(null);
                } else {
                    // A fresh list is installed first so the loop can append to it through the
                    // getter. Each element is read by the MusicSong proxy's stream import with the
                    // same realm.
                    objProxy.realmSet$albumSongs(new RealmList<MusicSong>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MusicSong item = io.realm.com_pridetro_entities_MusicSongRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$albumSongs().add(item);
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
            } else if (name.equals("playListID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$playListID(null);
                } else {
                    objProxy.realmSet$playListID((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped with their values, so extra JSON fields do not cause
                // an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere in it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'albumID'.");
        }
        // Any songs collected above are copied or updated along with the album by the same call.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread's object context is filled with the realm,
     * the row and this class's column info, default values are refused and nothing is excluded,
     * the constructor picks the context up, and the context is then cleared.
     */
    static com_pridetro_entities_MusicAlbumRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MusicAlbum.class), false, Collections.<String>emptyList());
        io.realm.com_pridetro_entities_MusicAlbumRealmProxy obj = new io.realm.com_pridetro_entities_MusicAlbumRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this realm. An object already managed by a realm at the same path is
     * returned as is. One from a realm on another thread is refused. A source already in the cache
     * returns its earlier copy. With update true and a row matching albumID, that row is updated.
     * Otherwise a new row is copied. For example, an unmanaged album with albumID 5, update true
     * and row 5 present goes through update.
     */
    public static MusicAlbum copyOrUpdate(Realm realm, MusicAlbumColumnInfo columnInfo,
        MusicAlbum object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object met twice in one operation maps to one
        // managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MusicAlbum) cachedRealmObject;
        }

        com_pridetro_entities_MusicAlbumRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MusicAlbum.class);
            long rowIndex = table.findFirstLong(columnInfo.albumIDColKey, ((com_pridetro_entities_MusicAlbumRealmProxyInterface) object).realmGet$albumID());
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so the copy path below creates one.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pridetro_entities_MusicAlbumRealmProxy();
                    // Cached before update runs, so links met during the update that lead back to
                    // this album resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. All scalar and list-of-value fields are
     * collected in an OsObjectBuilder, the row is created, and the new proxy is cached. Then the
     * song links are filled, each from the cache or through the MusicSong proxy's copyOrUpdate
     * with the same update flag. Returns the new managed proxy.
     */
    public static MusicAlbum copy(Realm realm, MusicAlbumColumnInfo columnInfo,
        MusicAlbum newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MusicAlbum) cachedRealmObject;
        }

        com_pridetro_entities_MusicAlbumRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicAlbumRealmProxyInterface) newObject;

        Table table = realm.getTable(MusicAlbum.class);
        // The import flags go to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.albumIDColKey, realmObjectSource.realmGet$albumID());
        builder.addInteger(columnInfo.albumDateColKey, realmObjectSource.realmGet$albumDate());
        builder.addString(columnInfo.albumNameColKey, realmObjectSource.realmGet$albumName());
        builder.addInteger(columnInfo.albumCategoryColKey, realmObjectSource.realmGet$albumCategory());
        builder.addString(columnInfo.albumDescriptionColKey, realmObjectSource.realmGet$albumDescription());
        builder.addInteger(columnInfo.artistIDColKey, realmObjectSource.realmGet$artistID());
        builder.addInteger(columnInfo.bandIDColKey, realmObjectSource.realmGet$bandID());
        builder.addString(columnInfo.albumTagsColKey, realmObjectSource.realmGet$albumTags());
        builder.addString(columnInfo.albumRecognitionColKey, realmObjectSource.realmGet$albumRecognition());
        builder.addInteger(columnInfo.albumRankingColKey, realmObjectSource.realmGet$albumRanking());
        // Genres are values, not links, so they go into the builder together with the scalar
        // fields.
        builder.addIntegerList(columnInfo.albumGenresColKey, realmObjectSource.realmGet$albumGenres());
        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());
        builder.addString(columnInfo.playListIDColKey, realmObjectSource.realmGet$playListID());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_pridetro_entities_MusicAlbumRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's song list empty.
        RealmList<MusicSong> albumSongsList = realmObjectSource.realmGet$albumSongs();
        if (albumSongsList != null) {
            RealmList<MusicSong> albumSongsRealmList = realmObjectCopy.realmGet$albumSongs();
            // The new row's list is cleared, then filled in the source order.
            albumSongsRealmList.clear();
            for (int i = 0; i < albumSongsList.size(); i++) {
                MusicSong item = albumSongsList.get(i);
                MusicSong cacheitem = (MusicSong) cache.get(item);
                if (cacheitem != null) {
                    albumSongsRealmList.add(cacheitem);
                } else {
                    albumSongsRealmList.add(com_pridetro_entities_MusicSongRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_MusicSongRealmProxy.MusicSongColumnInfo) realm.getSchema().getColumnInfo(MusicSong.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one album and returns its object key. An object already managed by a realm at the
     * same path only reports its key. Otherwise a row is created with albumID as its key, and an
     * existing row with that key raises a duplicate primary key exception. Columns are then
     * written directly through the native table, and null optional strings and binaries are
     * skipped, leaving the new row's defaults.
     */
    public static long insert(Realm realm, MusicAlbum object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicAlbum.class);
        long tableNativePtr = table.getNativePtr();
        MusicAlbumColumnInfo columnInfo = (MusicAlbumColumnInfo) realm.getSchema().getColumnInfo(MusicAlbum.class);
        long pkColumnKey = columnInfo.albumIDColKey;
        long rowIndex = Table.NO_MATCH;
        com_pridetro_entities_MusicAlbumRealmProxyInterface objProxy = (com_pridetro_entities_MusicAlbumRealmProxyInterface) object;
        // The key is read from the int accessor and boxed for the lookup and for the exception
        // message.
        Integer primaryKeyValue = objProxy.realmGet$albumID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$albumID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$albumID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the songs are written, so a song that links back to this album reuses
        // the row and does not insert it again.
        cache.put(object, rowIndex);
        // The final false marks each write as an explicit value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.albumDateColKey, rowIndex, objProxy.realmGet$albumDate(), false);
        String realmGet$albumName = objProxy.realmGet$albumName();
        if (realmGet$albumName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumNameColKey, rowIndex, realmGet$albumName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.albumCategoryColKey, rowIndex, objProxy.realmGet$albumCategory(), false);
        String realmGet$albumDescription = objProxy.realmGet$albumDescription();
        if (realmGet$albumDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumDescriptionColKey, rowIndex, realmGet$albumDescription, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, rowIndex, objProxy.realmGet$artistID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, rowIndex, objProxy.realmGet$bandID(), false);
        String realmGet$albumTags = objProxy.realmGet$albumTags();
        if (realmGet$albumTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumTagsColKey, rowIndex, realmGet$albumTags, false);
        }
        String realmGet$albumRecognition = objProxy.realmGet$albumRecognition();
        if (realmGet$albumRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumRecognitionColKey, rowIndex, realmGet$albumRecognition, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.albumRankingColKey, rowIndex, objProxy.realmGet$albumRanking(), false);

        // The new row's genre list starts empty, so items are only appended. A null list leaves it
        // empty.
        RealmList<Integer> albumGenresList = objProxy.realmGet$albumGenres();
        if (albumGenresList != null) {
            OsList albumGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumGenresColKey);
            for (Integer albumGenresItem : albumGenresList) {
                if (albumGenresItem == null) {
                    albumGenresOsList.addNull();
                } else {
                    albumGenresOsList.addLong(albumGenresItem.longValue());
                }
            }
        }

        RealmList<MusicSong> albumSongsList = objProxy.realmGet$albumSongs();
        if (albumSongsList != null) {
            OsList albumSongsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumSongsColKey);
            for (MusicSong albumSongsItem : albumSongsList) {
                // Songs already handled in this batch reuse their cached key. Any other song is
                // inserted through the MusicSong proxy's insert, which also records it in the
                // cache.
                Long cacheItemIndexalbumSongs = cache.get(albumSongsItem);
                if (cacheItemIndexalbumSongs == null) {
                    cacheItemIndexalbumSongs = com_pridetro_entities_MusicSongRealmProxy.insert(realm, albumSongsItem, cache);
                }
                albumSongsOsList.addRow(cacheItemIndexalbumSongs);
            }
        }

        // The thumbnail is written only when non-null. The new row otherwise keeps its empty
        // binary.
        byte[] realmGet$thumbnail = objProxy.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, objProxy.realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, objProxy.realmGet$ratingCount(), false);
        String realmGet$playListID = objProxy.realmGet$playListID();
        if (realmGet$playListID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playListIDColKey, rowIndex, realmGet$playListID, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many albums with the same per-object steps as the single insert. The table, native
     * pointer and column info are resolved once before the loop. An object already in the cache is
     * skipped entirely, and a managed object from the same realm only records its key and moves
     * on.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicAlbum.class);
        long tableNativePtr = table.getNativePtr();
        MusicAlbumColumnInfo columnInfo = (MusicAlbumColumnInfo) realm.getSchema().getColumnInfo(MusicAlbum.class);
        long pkColumnKey = columnInfo.albumIDColKey;
        MusicAlbum object = null;
        while (objects.hasNext()) {
            object = (MusicAlbum) objects.next();
            // This check keeps a repeated object from being processed twice and so from raising a
            // duplicate key error against itself.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_pridetro_entities_MusicAlbumRealmProxyInterface objProxy = (com_pridetro_entities_MusicAlbumRealmProxyInterface) object;
                Integer primaryKeyValue = objProxy.realmGet$albumID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$albumID());
                }
                // Each album in the batch needs a key that is not yet in the table. A repeat of an
                // existing key throws and stops the batch.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$albumID());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached at once so song links processed later in this iteration, or later albums,
                // can find the row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.albumDateColKey, rowIndex, objProxy.realmGet$albumDate(), false);
                String realmGet$albumName = objProxy.realmGet$albumName();
                if (realmGet$albumName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumNameColKey, rowIndex, realmGet$albumName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.albumCategoryColKey, rowIndex, objProxy.realmGet$albumCategory(), false);
                String realmGet$albumDescription = objProxy.realmGet$albumDescription();
                if (realmGet$albumDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumDescriptionColKey, rowIndex, realmGet$albumDescription, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, rowIndex, objProxy.realmGet$artistID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, rowIndex, objProxy.realmGet$bandID(), false);
                String realmGet$albumTags = objProxy.realmGet$albumTags();
                if (realmGet$albumTags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumTagsColKey, rowIndex, realmGet$albumTags, false);
                }
                String realmGet$albumRecognition = objProxy.realmGet$albumRecognition();
                if (realmGet$albumRecognition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumRecognitionColKey, rowIndex, realmGet$albumRecognition, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.albumRankingColKey, rowIndex, objProxy.realmGet$albumRanking(), false);

                RealmList<Integer> albumGenresList = objProxy.realmGet$albumGenres();
                if (albumGenresList != null) {
                    OsList albumGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumGenresColKey);
                    for (Integer albumGenresItem : albumGenresList) {
                        if (albumGenresItem == null) {
                            albumGenresOsList.addNull();
                        } else {
                            albumGenresOsList.addLong(albumGenresItem.longValue());
                        }
                    }
                }

                RealmList<MusicSong> albumSongsList = objProxy.realmGet$albumSongs();
                if (albumSongsList != null) {
                    OsList albumSongsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumSongsColKey);
                    for (MusicSong albumSongsItem : albumSongsList) {
                        Long cacheItemIndexalbumSongs = cache.get(albumSongsItem);
                        if (cacheItemIndexalbumSongs == null) {
                            cacheItemIndexalbumSongs = com_pridetro_entities_MusicSongRealmProxy.insert(realm, albumSongsItem, cache);
                        }
                        albumSongsOsList.addRow(cacheItemIndexalbumSongs);
                    }
                }

                byte[] realmGet$thumbnail = objProxy.realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, objProxy.realmGet$avgRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, objProxy.realmGet$ratingCount(), false);
                String realmGet$playListID = objProxy.realmGet$playListID();
                if (realmGet$playListID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playListIDColKey, rowIndex, realmGet$playListID, false);
                }
            }
        }
    }

    /**
     * Writes an album whether or not its key exists. A row with the same albumID is reused and
     * overwritten instead of raising. Null optional values are written as explicit nulls, so stale
     * values are cleared. The genre list is rebuilt, and the song links are overwritten in place
     * or rebuilt. For example, stored album 9 with tags "a" and a new object with null tags leaves
     * tags null.
     */
    public static long insertOrUpdate(Realm realm, MusicAlbum object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MusicAlbum.class);
        long tableNativePtr = table.getNativePtr();
        MusicAlbumColumnInfo columnInfo = (MusicAlbumColumnInfo) realm.getSchema().getColumnInfo(MusicAlbum.class);
        long pkColumnKey = columnInfo.albumIDColKey;
        com_pridetro_entities_MusicAlbumRealmProxyInterface objProxy = (com_pridetro_entities_MusicAlbumRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = objProxy.realmGet$albumID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$albumID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$albumID());
        }
        // The cache maps the object to its row before the songs are processed, the same as in
        // insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.albumDateColKey, rowIndex, objProxy.realmGet$albumDate(), false);
        String realmGet$albumName = objProxy.realmGet$albumName();
        if (realmGet$albumName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumNameColKey, rowIndex, realmGet$albumName, false);
        } else {
            // Unlike insert, a null is written here, because this row may already hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.albumNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.albumCategoryColKey, rowIndex, objProxy.realmGet$albumCategory(), false);
        String realmGet$albumDescription = objProxy.realmGet$albumDescription();
        if (realmGet$albumDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumDescriptionColKey, rowIndex, realmGet$albumDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumDescriptionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, rowIndex, objProxy.realmGet$artistID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, rowIndex, objProxy.realmGet$bandID(), false);
        String realmGet$albumTags = objProxy.realmGet$albumTags();
        if (realmGet$albumTags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumTagsColKey, rowIndex, realmGet$albumTags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumTagsColKey, rowIndex, false);
        }
        String realmGet$albumRecognition = objProxy.realmGet$albumRecognition();
        if (realmGet$albumRecognition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumRecognitionColKey, rowIndex, realmGet$albumRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumRecognitionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.albumRankingColKey, rowIndex, objProxy.realmGet$albumRanking(), false);

        // The genre list is always emptied, even when the new list is null, so the row ends with
        // exactly the new items or none.
        OsList albumGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumGenresColKey);
        albumGenresOsList.removeAll();
        RealmList<Integer> albumGenresList = objProxy.realmGet$albumGenres();
        if (albumGenresList != null) {
            for (Integer albumGenresItem : albumGenresList) {
                if (albumGenresItem == null) {
                    albumGenresOsList.addNull();
                } else {
                    albumGenresOsList.addLong(albumGenresItem.longValue());
                }
            }
        }

        OsList albumSongsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumSongsColKey);
        RealmList<MusicSong> albumSongsList = objProxy.realmGet$albumSongs();
        // When the counts match, each link is replaced by index. For example, 2 stored and 2 new
        // gives setRow(0) and setRow(1). Otherwise the list is cleared and refilled. Songs not yet
        // in the cache go through the MusicSong proxy's insertOrUpdate.
        if (albumSongsList != null && albumSongsList.size() == albumSongsOsList.size()) {
            int objects = albumSongsList.size();
            for (int i = 0; i < objects; i++) {
                MusicSong albumSongsItem = albumSongsList.get(i);
                Long cacheItemIndexalbumSongs = cache.get(albumSongsItem);
                if (cacheItemIndexalbumSongs == null) {
                    cacheItemIndexalbumSongs = com_pridetro_entities_MusicSongRealmProxy.insertOrUpdate(realm, albumSongsItem, cache);
                }
                albumSongsOsList.setRow(i, cacheItemIndexalbumSongs);
            }
        } else {
            albumSongsOsList.removeAll();
            if (albumSongsList != null) {
                for (MusicSong albumSongsItem : albumSongsList) {
                    Long cacheItemIndexalbumSongs = cache.get(albumSongsItem);
                    if (cacheItemIndexalbumSongs == null) {
                        cacheItemIndexalbumSongs = com_pridetro_entities_MusicSongRealmProxy.insertOrUpdate(realm, albumSongsItem, cache);
                    }
                    albumSongsOsList.addRow(cacheItemIndexalbumSongs);
                }
            }
        }

        byte[] realmGet$thumbnail = objProxy.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
        } else {
            // Clears a previously stored thumbnail when the new object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, objProxy.realmGet$avgRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, objProxy.realmGet$ratingCount(), false);
        String realmGet$playListID = objProxy.realmGet$playListID();
        if (realmGet$playListID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playListIDColKey, rowIndex, realmGet$playListID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.playListIDColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column keys are resolved once, then each object
     * not already in the cache is written with the same per-object steps as the single-object
     * method.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicAlbum.class);
        long tableNativePtr = table.getNativePtr();
        MusicAlbumColumnInfo columnInfo = (MusicAlbumColumnInfo) realm.getSchema().getColumnInfo(MusicAlbum.class);
        long pkColumnKey = columnInfo.albumIDColKey;
        MusicAlbum object = null;
        while (objects.hasNext()) {
            object = (MusicAlbum) objects.next();
            // An album repeated in the iterator is written only the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_pridetro_entities_MusicAlbumRealmProxyInterface objProxy = (com_pridetro_entities_MusicAlbumRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = objProxy.realmGet$albumID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$albumID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$albumID());
                }
                // The row's key is recorded before links are processed so that later albums and
                // songs can refer to it.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.albumDateColKey, rowIndex, objProxy.realmGet$albumDate(), false);
                String realmGet$albumName = objProxy.realmGet$albumName();
                if (realmGet$albumName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumNameColKey, rowIndex, realmGet$albumName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumNameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.albumCategoryColKey, rowIndex, objProxy.realmGet$albumCategory(), false);
                String realmGet$albumDescription = objProxy.realmGet$albumDescription();
                if (realmGet$albumDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumDescriptionColKey, rowIndex, realmGet$albumDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumDescriptionColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.artistIDColKey, rowIndex, objProxy.realmGet$artistID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bandIDColKey, rowIndex, objProxy.realmGet$bandID(), false);
                String realmGet$albumTags = objProxy.realmGet$albumTags();
                if (realmGet$albumTags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumTagsColKey, rowIndex, realmGet$albumTags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumTagsColKey, rowIndex, false);
                }
                String realmGet$albumRecognition = objProxy.realmGet$albumRecognition();
                if (realmGet$albumRecognition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumRecognitionColKey, rowIndex, realmGet$albumRecognition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumRecognitionColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.albumRankingColKey, rowIndex, objProxy.realmGet$albumRanking(), false);

                OsList albumGenresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumGenresColKey);
                albumGenresOsList.removeAll();
                RealmList<Integer> albumGenresList = objProxy.realmGet$albumGenres();
                if (albumGenresList != null) {
                    for (Integer albumGenresItem : albumGenresList) {
                        if (albumGenresItem == null) {
                            albumGenresOsList.addNull();
                        } else {
                            albumGenresOsList.addLong(albumGenresItem.longValue());
                        }
                    }
                }

                OsList albumSongsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.albumSongsColKey);
                RealmList<MusicSong> albumSongsList = objProxy.realmGet$albumSongs();
                // The same in-place or rebuild choice for song links as in the single-object
                // method.
                if (albumSongsList != null && albumSongsList.size() == albumSongsOsList.size()) {
                    int objectsCount = albumSongsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MusicSong albumSongsItem = albumSongsList.get(i);
                        Long cacheItemIndexalbumSongs = cache.get(albumSongsItem);
                        if (cacheItemIndexalbumSongs == null) {
                            cacheItemIndexalbumSongs = com_pridetro_entities_MusicSongRealmProxy.insertOrUpdate(realm, albumSongsItem, cache);
                        }
                        albumSongsOsList.setRow(i, cacheItemIndexalbumSongs);
                    }
                } else {
                    albumSongsOsList.removeAll();
                    if (albumSongsList != null) {
                        for (MusicSong albumSongsItem : albumSongsList) {
                            Long cacheItemIndexalbumSongs = cache.get(albumSongsItem);
                            if (cacheItemIndexalbumSongs == null) {
                                cacheItemIndexalbumSongs = com_pridetro_entities_MusicSongRealmProxy.insertOrUpdate(realm, albumSongsItem, cache);
                            }
                            albumSongsOsList.addRow(cacheItemIndexalbumSongs);
                        }
                    }
                }

                byte[] realmGet$thumbnail = objProxy.realmGet$thumbnail();
                if (realmGet$thumbnail != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.avgRatingColKey, rowIndex, objProxy.realmGet$avgRating(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ratingCountColKey, rowIndex, objProxy.realmGet$ratingCount(), false);
                String realmGet$playListID = objProxy.realmGet$playListID();
                if (realmGet$playListID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playListIDColKey, rowIndex, realmGet$playListID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.playListIDColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed album, following links up to maxDepth. It returns null
     * past maxDepth or for null input. The cache keys each managed object to its copy and the
     * smallest depth it was copied at. For example, createDetachedCopy(album, 0, 0, cache) copies
     * the scalar fields and genres but sets albumSongs to null.
     */
    public static MusicAlbum createDetachedCopy(MusicAlbum realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MusicAlbum unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MusicAlbum();
            // The copy is cached before its fields are filled, so a cycle that reaches this album
            // again finds the cache entry instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, which followed at least as many
                // links, so the existing copy is enough.
                return (MusicAlbum) cachedObject.object;
            }
            // Previously copied deeper, with less link depth left. The same instance is refilled
            // from this shallower depth so references already handed out see the fuller copy.
            unmanagedObject = (MusicAlbum) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pridetro_entities_MusicAlbumRealmProxyInterface unmanagedCopy = (com_pridetro_entities_MusicAlbumRealmProxyInterface) unmanagedObject;
        com_pridetro_entities_MusicAlbumRealmProxyInterface realmSource = (com_pridetro_entities_MusicAlbumRealmProxyInterface) realmObject;
        int nextDepth = currentDepth + 1;
        unmanagedCopy.realmSet$albumID(realmSource.realmGet$albumID());
        unmanagedCopy.realmSet$albumDate(realmSource.realmGet$albumDate());
        unmanagedCopy.realmSet$albumName(realmSource.realmGet$albumName());
        unmanagedCopy.realmSet$albumCategory(realmSource.realmGet$albumCategory());
        unmanagedCopy.realmSet$albumDescription(realmSource.realmGet$albumDescription());
        unmanagedCopy.realmSet$artistID(realmSource.realmGet$artistID());
        unmanagedCopy.realmSet$bandID(realmSource.realmGet$bandID());
        unmanagedCopy.realmSet$albumTags(realmSource.realmGet$albumTags());
        unmanagedCopy.realmSet$albumRecognition(realmSource.realmGet$albumRecognition());
        unmanagedCopy.realmSet$albumRanking(realmSource.realmGet$albumRanking());

        // Deep copy of albumGenres
        unmanagedCopy.realmSet$albumGenres(new RealmList<Integer>());
        // Genres are values, not links, so they are copied at any depth into a fresh list.
        unmanagedCopy.realmGet$albumGenres().addAll(realmSource.realmGet$albumGenres());

        // Deep copy of albumSongs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$albumSongs(null);
        } else {
            RealmList<MusicSong> managedalbumSongsList = realmSource.realmGet$albumSongs();
            RealmList<MusicSong> unmanagedalbumSongsList = new RealmList<MusicSong>();
            unmanagedCopy.realmSet$albumSongs(unmanagedalbumSongsList);
            int size = managedalbumSongsList.size();
            for (int i = 0; i < size; i++) {
                // Each song is detached one level deeper through the MusicSong proxy, sharing the
                // same cache.
                MusicSong item = com_pridetro_entities_MusicSongRealmProxy.createDetachedCopy(managedalbumSongsList.get(i), nextDepth, maxDepth, cache);
                unmanagedalbumSongsList.add(item);
            }
        }
        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());
        unmanagedCopy.realmSet$avgRating(realmSource.realmGet$avgRating());
        unmanagedCopy.realmSet$ratingCount(realmSource.realmGet$ratingCount());
        unmanagedCopy.realmSet$playListID(realmSource.realmGet$playListID());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with values from newObject in a single
     * builder write. Each song is resolved to a managed one, from the cache or through the
     * MusicSong proxy's copyOrUpdate with update true, before the list is added. albumID is
     * written too, with the same value that was used to find the row. Returns the managed object
     * it was given.
     */
    static MusicAlbum update(Realm realm, MusicAlbumColumnInfo columnInfo, MusicAlbum realmObject,
        MusicAlbum newObject, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        com_pridetro_entities_MusicAlbumRealmProxyInterface realmObjectTarget = (com_pridetro_entities_MusicAlbumRealmProxyInterface) realmObject;
        com_pridetro_entities_MusicAlbumRealmProxyInterface realmObjectSource = (com_pridetro_entities_MusicAlbumRealmProxyInterface) newObject;
        Table table = realm.getTable(MusicAlbum.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.albumIDColKey, realmObjectSource.realmGet$albumID());
        builder.addInteger(columnInfo.albumDateColKey, realmObjectSource.realmGet$albumDate());
        builder.addString(columnInfo.albumNameColKey, realmObjectSource.realmGet$albumName());
        builder.addInteger(columnInfo.albumCategoryColKey, realmObjectSource.realmGet$albumCategory());
        builder.addString(columnInfo.albumDescriptionColKey, realmObjectSource.realmGet$albumDescription());
        builder.addInteger(columnInfo.artistIDColKey, realmObjectSource.realmGet$artistID());
        builder.addInteger(columnInfo.bandIDColKey, realmObjectSource.realmGet$bandID());
        builder.addString(columnInfo.albumTagsColKey, realmObjectSource.realmGet$albumTags());
        builder.addString(columnInfo.albumRecognitionColKey, realmObjectSource.realmGet$albumRecognition());
        builder.addInteger(columnInfo.albumRankingColKey, realmObjectSource.realmGet$albumRanking());
        builder.addIntegerList(columnInfo.albumGenresColKey, realmObjectSource.realmGet$albumGenres());

        RealmList<MusicSong> albumSongsList = realmObjectSource.realmGet$albumSongs();
        if (albumSongsList != null) {
            // Built as a separate list of managed songs, because the builder links rows and needs
            // each song already in the realm.
            RealmList<MusicSong> albumSongsManagedCopy = new RealmList<MusicSong>();
            for (int i = 0; i < albumSongsList.size(); i++) {
                MusicSong albumSongsItem = albumSongsList.get(i);
                MusicSong cache1 = (MusicSong) cache.get(albumSongsItem);
                if (cache1 != null) {
                    albumSongsManagedCopy.add(cache1);
                } else {
                    albumSongsManagedCopy.add(com_pridetro_entities_MusicSongRealmProxy.copyOrUpdate(realm, (com_pridetro_entities_MusicSongRealmProxy.MusicSongColumnInfo) realm.getSchema().getColumnInfo(MusicSong.class), albumSongsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.albumSongsColKey, albumSongsManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes every existing song
            // link.
            builder.addObjectList(columnInfo.albumSongsColKey, new RealmList<MusicSong>());
        }

        builder.addByteArray(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addFloat(columnInfo.avgRatingColKey, realmObjectSource.realmGet$avgRating());
        builder.addInteger(columnInfo.ratingCountColKey, realmObjectSource.realmGet$ratingCount());
        builder.addString(columnInfo.playListIDColKey, realmObjectSource.realmGet$playListID());
        // Applies all collected values to the existing row with albumID as the key, rather than
        // creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MusicAlbum = proxy[");
        stringBuilder.append("{albumID:");
        stringBuilder.append(realmGet$albumID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumDate:");
        stringBuilder.append(realmGet$albumDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumName:");
        stringBuilder.append(realmGet$albumName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumCategory:");
        stringBuilder.append(realmGet$albumCategory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumDescription:");
        stringBuilder.append(realmGet$albumDescription() != null ? realmGet$albumDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistID:");
        stringBuilder.append(realmGet$artistID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bandID:");
        stringBuilder.append(realmGet$bandID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumTags:");
        stringBuilder.append(realmGet$albumTags() != null ? realmGet$albumTags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumRecognition:");
        stringBuilder.append(realmGet$albumRecognition() != null ? realmGet$albumRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumRanking:");
        stringBuilder.append(realmGet$albumRanking());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumGenres:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$albumGenres().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumSongs:");
        stringBuilder.append("RealmList<MusicSong>[").append(realmGet$albumSongs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        // Shows only the length, so binary content is never written into the string.
        stringBuilder.append(realmGet$thumbnail() == null ? "null" : "binary(" + realmGet$thumbnail().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avgRating:");
        stringBuilder.append(realmGet$avgRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingCount:");
        stringBuilder.append(realmGet$ratingCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playListID:");
        stringBuilder.append(realmGet$playListID() != null ? realmGet$playListID() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
