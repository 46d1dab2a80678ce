/*
 * Declares one realmGet$/realmSet$ pair for each stored field of a series record, so callers read
 * and write every field through these methods rather than touching fields directly. Scalar fields
 * use int, long, float, String or byte[]. The genres list holds plain integers, while the seasons
 * list holds linked Season objects. Each getter's return type matches its setter's parameter type.
 */
package io.realm;

import com.pridetro.entities.Season;

public interface com_pridetro_entities_SeriesRealmProxyInterface {
    public int realmGet$seriesID();
    public void realmSet$seriesID(int value);
    public String realmGet$seriesName();
    public void realmSet$seriesName(String value);
    public String realmGet$seriesDirector();
    public void realmSet$seriesDirector(String value);
    public RealmList<Integer> realmGet$genres();
    public void realmSet$genres(RealmList<Integer> value);
    /**
     * Start and end dates are held as long values, not as date objects.
     */
    public long realmGet$seriesStartDate();
    public void realmSet$seriesStartDate(long value);
    public long realmGet$seriesEndDate();
    public void realmSet$seriesEndDate(long value);
    public String realmGet$seriesStarCast();
    public void realmSet$seriesStarCast(String value);
    public String realmGet$seriesTags();
    public void realmSet$seriesTags(String value);
    public String realmGet$seriesFranchise();
    public void realmSet$seriesFranchise(String value);
    public String realmGet$seriesPlot();
    public void realmSet$seriesPlot(String value);
    public int realmGet$seriesContentRating();
    public void realmSet$seriesContentRating(int value);
    public String realmGet$seriesRecognition();
    public void realmSet$seriesRecognition(String value);
    public RealmList<Season> realmGet$seasons();
    public void realmSet$seasons(RealmList<Season> value);
    public int realmGet$categoryID();
    public void realmSet$categoryID(int value);
    public int realmGet$ranking();
    public void realmSet$ranking(int value);
    /**
     * IMDb votes and rating are kept as String, so any numeric use must parse them first, unlike
     * the numeric ratingCount and avgRating.
     */
    public String realmGet$imdbVotes();
    public void realmSet$imdbVotes(String value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public float realmGet$avgRating();
    public void realmSet$avgRating(float value);
    public int realmGet$likes();
    public void realmSet$likes(int value);
    /**
     * The thumbnail is stored as raw bytes.
     */
    public byte[] realmGet$thumbnail();
    public void realmSet$thumbnail(byte[] value);
    public String realmGet$imdbRating();
    public void realmSet$imdbRating(String value);
    public String realmGet$imdbLink();
    public void realmSet$imdbLink(String value);
    public int realmGet$totalEpisodes();
    public void realmSet$totalEpisodes(int value);
}
