/*
 * Declares the accessor contract for a persisted movie record, with one realmGet$ and realmSet$
 * pair per field. Everything that reads or writes the record's stored columns through this type
 * uses these methods, so adding, renaming or retyping a field means changing its pair here in step
 * with the model.
 */
package io.realm;

import com.pridetro.entities.DirectDownload;
import com.pridetro.entities.VideoFile;

/**
 * Each getter's return type matches its setter's parameter type, and that shared type fixes how
 * the field is stored.
 */
public interface com_pridetro_entities_MovieRealmProxyInterface {
    public String realmGet$videoPath();
    public void realmSet$videoPath(String value);
    public int realmGet$movieID();
    public void realmSet$movieID(int value);
    /**
     * Unlike the scalar fields, files and directLinks are RealmList collections of other entity
     * types, and each setter takes a whole list.
     */
    public RealmList<VideoFile> realmGet$files();
    public void realmSet$files(RealmList<VideoFile> value);
    public RealmList<DirectDownload> realmGet$directLinks();
    public void realmSet$directLinks(RealmList<DirectDownload> value);
    public String realmGet$movieName();
    public void realmSet$movieName(String value);
    public int realmGet$movieRuntime();
    public void realmSet$movieRuntime(int value);
    public String realmGet$movieDirector();
    public void realmSet$movieDirector(String value);
    public String realmGet$movieStarCast();
    public void realmSet$movieStarCast(String value);
    public String realmGet$movieFranchise();
    public void realmSet$movieFranchise(String value);
    public String realmGet$moviePlot();
    public void realmSet$moviePlot(String value);
    public String realmGet$movieRecognition();
    public void realmSet$movieRecognition(String value);
    public int realmGet$movieContentRating();
    public void realmSet$movieContentRating(int value);
    /**
     * movieDate and addedDate are plain longs, and nothing here fixes their unit.
     */
    public long realmGet$movieDate();
    public void realmSet$movieDate(long value);
    /**
     * The image bytes are stored inline as a byte array rather than as a linked object.
     */
    public byte[] realmGet$movieImage();
    public void realmSet$movieImage(byte[] value);
    /**
     * Genres are a RealmList of boxed Integer values rather than of entity objects.
     */
    public RealmList<Integer> realmGet$genres();
    public void realmSet$genres(RealmList<Integer> value);
    public int realmGet$likes();
    public void realmSet$likes(int value);
    public float realmGet$avgRating();
    public void realmSet$avgRating(float value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public int realmGet$streamingType();
    public void realmSet$streamingType(int value);
    public int realmGet$categoryID();
    public void realmSet$categoryID(int value);
    public int realmGet$ranking();
    public void realmSet$ranking(int value);
    public String realmGet$movieTags();
    public void realmSet$movieTags(String value);
    public String realmGet$imdbLink();
    public void realmSet$imdbLink(String value);
    public long realmGet$addedDate();
    public void realmSet$addedDate(long value);
    /**
     * imdbRating and imdbVotes are held as Strings, so numeric use requires parsing them.
     */
    public String realmGet$imdbRating();
    public void realmSet$imdbRating(String value);
    public String realmGet$imdbVotes();
    public void realmSet$imdbVotes(String value);
    public String realmGet$hlsURL();
    public void realmSet$hlsURL(String value);
    public String realmGet$dashURL();
    public void realmSet$dashURL(String value);
    public String realmGet$smoothStreamingURL();
    public void realmSet$smoothStreamingURL(String value);
    public String realmGet$directURL();
    public void realmSet$directURL(String value);
}
