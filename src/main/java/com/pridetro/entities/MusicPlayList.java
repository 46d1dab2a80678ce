/*
 * Stores a user play list as a Realm object: a string ID, an added time in milliseconds, a name, a
 * description and the integer IDs of its songs. createFromJSONNode builds one from a Gson-parsed
 * map and parses the added time from text. asAlbum turns the list into a MusicAlbum by resolving
 * each song ID through MusicManager and attaching a placeholder thumbnail. containsSong answers
 * membership by song ID.
 */
package com.pridetro.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.pridetro.managers.MusicManager;
import com.pridetro.util.MovieUtility;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_pridetro_entities_MusicPlayListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Music Play list.
 */

public class MusicPlayList extends RealmObject implements Serializable,
        com_pridetro_entities_MusicPlayListRealmProxyInterface
{
    /**
     * String primary key, supplied by the JSON factory or a setter; the constructor starts it at
     * null.
     */
    @PrimaryKey
    private String playListID;
    /**
     * Epoch milliseconds, as produced by Date.getTime in the JSON factory.
     */
    private long addedDate;
    @Index
    @Required
    private String playListName;
    private String playListDescription;
    /**
     * Song IDs in play-list order; null on an instance built only by the constructor.
     */
    private RealmList<Integer> songsList;

    public MusicPlayList () {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$playListID             (null);
        realmSet$addedDate              (0L);
        realmSet$playListName           (null);
        realmSet$playListDescription    (null);
        realmSet$songsList              (null);
    }

    public String getPlayListID () {
        return realmGet$playListID();
    }

    public void setPlayListID (String playListID) {
        realmSet$playListID(playListID);
    }

    public long getAddedDate () {
        return realmGet$addedDate();
    }

    public void setAddedDate (long addedDate) {
        realmSet$addedDate(addedDate);
    }

    public String getPlayListName () {
        return realmGet$playListName();
    }

    public void setPlayListName (String playListName) {
        realmSet$playListName(playListName);
    }

    public String getPlayListDescription () {
        return realmGet$playListDescription();
    }

    public void setPlayListDescription (String playListDescription) {
        realmSet$playListDescription(playListDescription);
    }

    public RealmList<Integer> getSongsList() {
        return realmGet$songsList();
    }

    public void setSongsList(RealmList<Integer> songsList) {
        realmSet$songsList(songsList);
    }

    /**
     * A null or empty list answers false without calling contains; otherwise the int is boxed to
     * Integer and matched by value.
     */
    public boolean containsSong (int songID) {
        if (realmGet$songsList() != null && realmGet$songsList().size () != 0)
            return realmGet$songsList().contains (songID);

        return false;
    }

    /**
     * Song IDs the manager cannot resolve (a null result) are skipped, so the album can hold fewer
     * songs than the list. When the list is null or empty, setAlbumSongs is never called. The
     * thumbnail is always the placeholder image, compressed to lossy WebP at quality 100, whatever
     * songs the list holds.
     */
    public MusicAlbum asAlbum (Context context) throws Throwable {
        MusicAlbum album            =   new MusicAlbum ();
        album.setAlbumName          (realmGet$playListName());
        album.setAlbumDescription   (realmGet$playListDescription());
        album.setPlayListID         (realmGet$playListID());

        RealmList<Integer> songsList = getSongsList ();
        if (songsList != null && songsList.size () > 0) {
            RealmList<MusicSong> array = new RealmList<>();
            // One manager instance serves every lookup in the loop, and songs are added in list
            // order.
            MusicManager manager = new MusicManager (context);
            for (Integer songID : songsList) {
                MusicSong song = manager.getMusicSongByID (songID);
                if (song != null)
                    array.add (song);
            }
            album.setAlbumSongs (array);
        }

        Bitmap bitmap = MovieUtility.getPlayListPlaceHolderBitmap (context);
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        bitmap.compress (Bitmap.CompressFormat.WEBP_LOSSY, 100, baos);
        album.setThumbnail (baos.toByteArray ());
        baos.close ();

        return album;
    }

    /**
     * Delegates by ID, so a null song throws NullPointerException.
     */
    public boolean containsSong (MusicSong song) {
        return containsSong (song.getSongID ());
    }

    /**
     * Any failure, such as a missing or malformed date, a missing numeric entry or a wrong-typed
     * value, is rethrown wrapped in RuntimeException, so callers see one unchecked type.
     */
    public static MusicPlayList createFromJSONNode (LinkedTreeMap<String, Object> node) {
        try {
			String              playListID          =   (String) node.get("playListID");
			// The date text must be day-month-year with 24-hour time and seconds, and it is read
			// in the JVM's default time zone because the formatter sets none. A new formatter is
			// built per call because SimpleDateFormat is not thread-safe.
			SimpleDateFormat    format              =   new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
			long                addedDate           =   format.parse((String) node.get("addedDate")).getTime();
			String              playListName        =   (String) node.get("playListName");
			String              playListDescription =   (String) node.get("playListDescription");

			List <Double>       songsList           =   (List <Double>) node.get("songsList");
			RealmList <Integer> listSongsList       =   new RealmList<>();
			// A null or empty songsList gives an empty list; each JSON number is truncated to an
			// int, so 17.0 becomes 17.
			if (songsList != null && songsList.size () > 0) {
				for (Double element : songsList) {
					listSongsList.add(element.intValue());
				}
			}

			MusicPlayList playList = new MusicPlayList();
			playList.realmSet$addedDate(addedDate);
			playList.realmSet$playListDescription(playListDescription);
			playList.realmSet$playListID(playListID);
			playList.realmSet$playListName(playListName);
			playList.realmSet$songsList(listSongsList);
			return playList;
        }
        catch (Throwable e) {
            throw new RuntimeException (e);
        }
    }

    @Override
    public long realmGet$addedDate() {
        return addedDate;
    }

    @Override
    public String realmGet$playListDescription() {
        return playListDescription;
    }

    @Override
    public String realmGet$playListID() {
        return playListID;
    }

    @Override
    public String realmGet$playListName() {
        return playListName;
    }

    @Override
    public RealmList realmGet$songsList() {
        return songsList;
    }

    @Override
    public void realmSet$addedDate(long addedDate) {
        this.addedDate = addedDate;
    }

    @Override
    public void realmSet$playListDescription(String playListDescription) {
        this.playListDescription = playListDescription;
    }

    @Override
    public void realmSet$playListID(String playListID) {
        this.playListID = playListID;
    }

    @Override
    public void realmSet$playListName(String playListName) {
        this.playListName = playListName;
    }

    @Override
    public void realmSet$songsList(RealmList songsList) {
        this.songsList = songsList;
    }
}
