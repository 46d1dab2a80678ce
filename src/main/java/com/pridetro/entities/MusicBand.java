/*
 * Stores a music band as a Realm object and builds one from a Gson-parsed JSON map. Each public
 * getter and setter goes through a matching realmGet$ or realmSet$ accessor instead of the field,
 * so a Realm proxy subclass that overrides those accessors reads and writes the database rather
 * than the plain fields. createFromJSONNode converts the map's numbers, genre IDs and nested
 * artist maps, passing each artist map to MusicArtist.createFromJSONNode, then fills a fresh
 * instance. createShareIntent turns the stored name and ID into a plain-text share chooser.
 */
package com.pridetro.entities;

import android.content.Intent;

import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_pridetro_entities_MusicBandRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Music band class
 */

public class MusicBand extends RealmObject implements Serializable, com_pridetro_entities_MusicBandRealmProxyInterface
{
    /**
     * Primary key: Realm keeps at most one stored band per ID, and the constructor's default of 0
     * stays unless a setter or the JSON factory replaces it.
     */
    @PrimaryKey
    private int     bandID;
    @Index
    @Required
    private String  bandName;
    private String  bandDescription;
    private int     bandCategory;
    private String  bandLanguages;
    private String  bandTags;
    private String  bandRecognition;
    /**
     * Genre IDs are kept as plain integers, not links to genre objects; the JSON factory truncates
     * each JSON number to an int.
     */
    private RealmList<Integer>    bandGenres;
    /**
     * Linked artist objects, filled from the nested artists array by the JSON factory.
     */
    private RealmList<MusicArtist> artists;
    /**
     * Image bytes; the JSON factory never sets this, so a parsed band keeps a null thumbnail until
     * setThumbnail is called.
     */
    private byte []    thumbnail;
    /**
     * Average rating and the number of ratings behind it, both copied from JSON as given.
     */
    private float      avgRating;
    private int        ratingCount;

    public MusicBand() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every field starts at zero or null, including both lists, so code using a band built
        // only by this constructor must null-check getBandGenres and getArtists; the JSON factory
        // replaces them with empty lists.
        realmSet$bandID              (0);
        realmSet$bandName            (null);
        realmSet$bandDescription     (null);
        realmSet$bandCategory        (0);
        realmSet$bandLanguages       (null);
        realmSet$bandTags            (null);
        realmSet$bandRecognition     (null);
        realmSet$bandGenres          (null);
        realmSet$artists             (null);
        realmSet$thumbnail           (null);
        realmSet$avgRating           (0);
        realmSet$ratingCount         (0);
    }

    public int getBandID() {
        return realmGet$bandID();
    }

    public void setBandID(int bandID) {
        realmSet$bandID(bandID);
    }

    public String getBandName() {
        return realmGet$bandName();
    }

    public void setBandName(String bandName) {
        realmSet$bandName(bandName);
    }

    public String getBandDescription() {
        return realmGet$bandDescription();
    }

    public void setBandDescription(String bandDescription) {
        realmSet$bandDescription(bandDescription);
    }

    public int getBandCategory() {
        return realmGet$bandCategory();
    }

    public void setBandCategory(int bandCategory) {
        realmSet$bandCategory(bandCategory);
    }

    public String getBandLanguages() {
        return realmGet$bandLanguages();
    }

    public void setBandLanguages(String bandLanguages) {
        realmSet$bandLanguages(bandLanguages);
    }

    public String getBandTags() {
        return realmGet$bandTags();
    }

    public void setBandTags(String bandTags) {
        realmSet$bandTags(bandTags);
    }

    public String getBandRecognition() {
        return realmGet$bandRecognition();
    }

    public void setBandRecognition(String bandRecognition) {
        realmSet$bandRecognition(bandRecognition);
    }

    public RealmList<Integer> getBandGenres() {
        return realmGet$bandGenres();
    }

    public void setBandGenres(RealmList<Integer> bandGenres) {
        realmSet$bandGenres(bandGenres);
    }

    public RealmList<MusicArtist> getArtists() {
        return realmGet$artists();
    }

    public void setArtists(RealmList<MusicArtist> artists) {
        realmSet$artists(artists);
    }

    public byte[] getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(byte[] thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public float getAvgRating() {
        return realmGet$avgRating();
    }

    public void setAvgRating(float avgRating) {
        realmSet$avgRating(avgRating);
    }

    public int getRatingCount() {
        return realmGet$ratingCount();
    }

    public void setRatingCount(int ratingCount) {
        realmSet$ratingCount(ratingCount);
    }

    /**
     * Wraps an ACTION_SEND plain-text intent in a chooser with no title; Locale.US keeps %d in
     * ASCII digits whatever the device locale, so a band with ID 42 is always written as 42 in the
     * message.
     */
    public Intent createShareIntent() {
        String msg = String.format(Locale.US, "Listen to songs by band %s on Melodia app at %s/band/%d",
                realmGet$bandName(), "https://melodia.example/res/share.php", realmGet$bandID());
        Intent shareIntent = Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, msg)
                .setType("text/plain"), null);
        return shareIntent;
    }

    /**
     * Gson's untyped parse stores every JSON number as Double, hence the Double casts followed by
     * intValue or floatValue; intValue truncates toward zero, so 7.9 becomes 7. A missing numeric
     * key makes the cast yield null and the unboxing throw NullPointerException, and a value of
     * the wrong JSON type throws ClassCastException, while absent string keys simply leave null
     * fields.
     */
    public static MusicBand createFromJSONNode(LinkedTreeMap <String, Object> node) {
        int                    		bandID          =   ((Double) node.get("bandID")).intValue();
        String                  	bandName        =   (String) node.get("bandName");
        String                   	bandDescription =   (String) node.get("bandDescription");
        int                     	bandCategory    =   ((Double) node.get("bandCategory")).intValue();
        String                   	bandLanguages   =   (String) node.get("bandLanguages");
        String                     	bandTags        =   (String) node.get("bandTags");
        String                   	bandRecognition =   (String) node.get("bandRecognition");
		float                   	avgRating       =   ((Double) node.get("avgRating")).floatValue();
		int                   		ratingCount     =   ((Double) node.get("ratingCount")).intValue();

        // A null or empty artists array still yields an empty RealmList, so a parsed band never
        // has a null artist list; each element must be a JSON object map.
        List <LinkedTreeMap<String, Object>> artists        =   (List <LinkedTreeMap<String, Object>>) node.get("artists");
        RealmList <MusicArtist>              listArtists    =   new RealmList<>();
        if (artists != null && artists.size () > 0) {
            for (LinkedTreeMap<String, Object> jsonNode : artists) {
                listArtists.add (MusicArtist.createFromJSONNode (jsonNode));
            }
        }

        // Genres follow the same rule: absent or empty gives an empty list, and [3.0, 12.0]
        // becomes the integers 3 and 12 in the same order.
        List <Double> bandGenres     =   (List <Double>) node.get("bandGenres");
        RealmList <Integer>        listBandGenre =   new RealmList<> ();
        if (bandGenres != null && bandGenres.size () > 0) {
            for (Double genreIDHolder : bandGenres) {
                listBandGenre.add (genreIDHolder.intValue ());
            }
        }

        // Values are assigned through the realmSet$ accessors after construction, overwriting the
        // constructor defaults; thumbnail stays null.
        MusicBand band = new MusicBand();
        band.realmSet$artists(listArtists);
        band.realmSet$bandCategory(bandCategory);
        band.realmSet$bandDescription(bandDescription);
        band.realmSet$bandID(bandID);
        band.realmSet$bandLanguages(bandLanguages);
        band.realmSet$bandName(bandName);
        band.realmSet$bandTags(bandTags);
        band.realmSet$bandRecognition(bandRecognition);
        band.realmSet$avgRating(avgRating);
        band.realmSet$ratingCount(ratingCount);
        band.realmSet$bandGenres(listBandGenre);
        return band;
    }

    /**
     * Raw RealmList return types here match the generated proxy interface; the typed public
     * getters return them through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$artists() {
        return artists;
    }

    @Override
    public float realmGet$avgRating() {
        return avgRating;
    }

    @Override
    public int realmGet$bandCategory() {
        return bandCategory;
    }

    @Override
    public String realmGet$bandDescription() {
        return bandDescription;
    }

    @Override
    public RealmList realmGet$bandGenres() {
        return bandGenres;
    }

    @Override
    public int realmGet$bandID() {
        return bandID;
    }

    @Override
    public String realmGet$bandLanguages() {
        return bandLanguages;
    }

    @Override
    public String realmGet$bandName() {
        return bandName;
    }

    @Override
    public String realmGet$bandRecognition() {
        return bandRecognition;
    }

    @Override
    public String realmGet$bandTags() {
        return bandTags;
    }

    @Override
    public int realmGet$ratingCount() {
        return ratingCount;
    }

    @Override
    public byte[] realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSet$artists(RealmList artists) {
        this.artists = artists;
    }

    @Override
    public void realmSet$avgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    @Override
    public void realmSet$bandCategory(int bandCategory) {
        this.bandCategory = bandCategory;
    }

    @Override
    public void realmSet$bandDescription(String bandDescription) {
        this.bandDescription = bandDescription;
    }

    @Override
    public void realmSet$bandGenres(RealmList bandGenres) {
        this.bandGenres = bandGenres;
    }

    @Override
    public void realmSet$bandID(int bandID) {
        this.bandID = bandID;
    }

    @Override
    public void realmSet$bandLanguages(String bandLanguages) {
        this.bandLanguages = bandLanguages;
    }

    @Override
    public void realmSet$bandName(String bandName) {
        this.bandName = bandName;
    }

    @Override
    public void realmSet$bandRecognition(String bandRecognition) {
        this.bandRecognition = bandRecognition;
    }

    @Override
    public void realmSet$bandTags(String bandTags) {
        this.bandTags = bandTags;
    }

    @Override
    public void realmSet$ratingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Override
    public void realmSet$thumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }
}
