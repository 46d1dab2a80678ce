/*
 * Stores and reads series, seasons and episodes in the default Realm database, and builds those
 * entities from Gson-parsed JSON maps in which numbers arrive as Double and dates as "dd-MM-yyyy"
 * strings. Each database method opens its own Realm instance in try-with-resources, and the
 * readers return copyFromRealm copies, so callers can keep using the results after that instance
 * closes. The listing methods filter series by category in the query and by genre in memory, then
 * shuffle them; the category list also interleaves ad placeholder rows. Static helpers write
 * thumbnails and replace the file lists on stored records.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.Episode;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.Season;
import com.pridetro.entities.Series;
import com.pridetro.entities.VideoFile;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SeriesManager {
	/**
	 * Used only to build the MovieCategoryManager in getSeriesForGenreForTV.
	 */
	private Context ctx=null;
	
	/**
	 * One row of a series list, either a series entry or an ad slot; ad rows leave series null.
	 */
	public static class SeriesListModel {
		public static final int VIEW_TYPE_SERIES=2;
		public static final int VIEW_TYPE_AD=1;
		
		public int viewType=VIEW_TYPE_SERIES;
		public Series series=null;
	}
	
	/**
	 * Holds the series of one category that matched a genre, as built by getSeriesForGenreForTV.
	 */
	public static class SeriesForGenreModel {
		public int categoryID=0;
		public List<Series> series=null;
	}
	
	public SeriesManager(Context context) {
		ctx=context;
	}
	
	/**
	 * Counts the stored series with this ID; true for one or more matches.
	 */
	public boolean seriesIDExists(int seriesID) {
		try(Realm realm=Realm.getDefaultInstance()) {
			long count=realm.where(Series.class).equalTo("seriesID", seriesID).count();
			
			return (count>0L);
		}
	}
	
	/**
	 * Adds only series whose ID is not stored yet and leaves existing records untouched, unlike
	 * updateSeriesList, which overwrites them. Each item is checked on its own through
	 * seriesIDExists.
	 */
	public void saveSeriesList(List<Series> seriesList) {
		try(Realm realm=Realm.getDefaultInstance()) {
			realm.executeTransaction(r->{
				for(Series s:seriesList) {
					boolean idExists=seriesIDExists(s.getSeriesID());
					
					if(!idExists) {
						r.insert(s);
					}
				}
				
				LogUtil.d("Movies.SeriesManager.saveSeriesList", "Synchronized series records");
			});
		} 
	}
	
	/**
	 * Inserts new series and overwrites stored ones that have the same primary key, all in one
	 * transaction.
	 */
	public void updateSeriesList(List<Series> seriesList) {
		try(Realm realm=Realm.getDefaultInstance()) {
			realm.executeTransaction(r->{
				for(Series s:seriesList) {
					r.insertOrUpdate(s);
				}
				
				LogUtil.d("Movies.SeriesManager.saveSeriesList", "Synchronized series records");
			});
		} 
	}
	
	/**
	 * Finds the first series with this ID and removes it when found; an unknown ID does nothing.
	 */
	private void deleteSeries(int seriesID) {
		try(Realm realm=Realm.getDefaultInstance()) {	
			RealmQuery<Series> q=realm.where(Series.class).equalTo("seriesID", seriesID);

			if(q.count()>0) { 
				Series s=q.findFirst();

				if(s!=null) s.deleteFromRealm();
			}
		}
	}
	
	/**
	 * The copy stays usable after the Realm instance closes at the end of the try block; returns
	 * null when no series has the ID.
	 */
	public Series getSeriesFromID(int seriesID) {
		try(Realm realm=Realm.getDefaultInstance()) {		
			Series s=realm.where(Series.class).equalTo("seriesID", seriesID).findFirst();

			if(s!=null) return realm.copyFromRealm(s);

			return null;
		}
	}
	
	/**
	 * Uses the same lookup-and-copy pattern as getSeriesFromID, for episodes; returns null when
	 * the ID is absent.
	 */
	public Episode getEpisodeByID(int episodeID) {
		try(Realm realm=Realm.getDefaultInstance()) {
			Episode e=realm.where(Episode.class).equalTo("episodeID", episodeID).findFirst();
			
			if(e!=null) return realm.copyFromRealm(e);
			
			return null;
		}
	}
	
	/**
	 * Uses the same lookup-and-copy pattern for seasons; returns null when the ID is absent.
	 */
	public Season getSeasonByID(int seasonID) {
		try(Realm realm=Realm.getDefaultInstance()) {
			Season s=realm.where(Season.class).equalTo("seasonID", seasonID).findFirst();
			
			if(s!=null) return realm.copyFromRealm(s);
			
			return null;
		}
	}

	/**
	 * Finds the episode that plays after the given one: the next entry in its season's episode
	 * list, or, when it is the last one, the first episode of the next season in the series'
	 * season list. Order comes from the stored list order, not from episode numbers. Returns null
	 * when the episode or season is unknown, or when the next season has no episodes.
	 */
	public Episode getNextEpisode(int currentEpisodeID) {
		Episode e=getEpisodeByID(currentEpisodeID);

		if(e==null) return null;

		int seasonID=e.getSeasonID();
		Season s=getSeasonByID(seasonID);

		if(s==null) return null;

		Iterator<Episode> episodeIterator=s.getEpisodes().iterator();

		while(episodeIterator.hasNext()) {
			// hasNext is checked after next() has moved past the current entry. Example: with
			// episodes [11, 12, 13] and current 12, 13 is returned. With current 13, hasNext is
			// false, so the loop ends and the season search follows.
			if(episodeIterator.next().getEpisodeID()==currentEpisodeID && episodeIterator.hasNext()) {
				return episodeIterator.next();
			}
		}

		// Last episode of its season: continue with the first episode of the following season
		Series series=getSeriesFromID(e.getSeriesID());
		Iterator<Season> seasonIterator=series.getSeasons().iterator();

		while(seasonIterator.hasNext()) {
			// Only the season right after the current one is tried. If it has no episodes, the
			// later iterations never match again and the method returns null.
			if(seasonIterator.next().getSeasonID()==seasonID && seasonIterator.hasNext()) {
				Season nextSeason=seasonIterator.next();

				if(nextSeason!=null) {
					List<Episode> nseasonEpisodes=nextSeason.getEpisodes();

					if(nseasonEpisodes!=null && nseasonEpisodes.size()>0) {
						return nseasonEpisodes.get(0);
					}
				}
			}
		}

		return null;
	}
	
	/**
	 * Builds a Series with summary fields only, without plot, cast or seasons. Gson gives numbers
	 * as Double, which explains the casts and intValue calls. Every numeric key and the genres
	 * list must be present, or unboxing and iteration throw. The start date is parsed without any
	 * check, so a missing or malformed value raises an exception to the caller.
	 */
	public static Series createSeriesStructureFromJSONNode(LinkedTreeMap<String, Object> seriesObject) throws Throwable {
		// A new formatter is made for each call because SimpleDateFormat instances are not
		// thread-safe, and these static methods may run on any thread.
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy", Locale.US);

		int seriesID=((Double)seriesObject.get("seriesID")).intValue();
		int categoryID=((Double)seriesObject.get("categoryID")).intValue();
		String seriesName=(String)seriesObject.get("seriesName");
		String seriesStartDate=(String)seriesObject.get("seriesStartDate");
		String seriesEndDate=(String)seriesObject.get("seriesEndDate");
		int contentRating=((Double)seriesObject.get("seriesContentRating")).intValue();
		int ranking=((Double)seriesObject.get("seriesRanking")).intValue();
		List<Double> genres=(List<Double>)seriesObject.get("genres");

		Series series=new Series();
		series.setCategoryID(categoryID);
		// A null, empty or blank end date is stored as 0L. For example, "05-03-2019" becomes
		// midnight of 5 March 2019 in the device time zone, as epoch milliseconds.
		series.setSeriesEndDate(seriesEndDate!=null && !seriesEndDate.trim().isEmpty() ?sdf.parse(seriesEndDate).getTime() :0L);
		series.setSeriesID(seriesID);
		series.setSeriesName(seriesName);
		series.setSeriesStartDate(sdf.parse(seriesStartDate).getTime());
		series.setSeriesContentRating(contentRating);
		series.setRanking(ranking);

		// Genre IDs arrive as Doubles and are stored as ints; for example, [3.0, 7.0] becomes [3,
		// 7].
		RealmList<Integer> genresList=new RealmList<>();

		for(Double d:genres) {
			int genreID=d.intValue();

			genresList.add(genreID);
		}

		series.setGenres(genresList);
		
		return series;
	}
	
	/**
	 * Builds a full series with its seasons, episodes and files. Returns null when the seasons
	 * node is missing or empty. Seasons with no episodes node are dropped. A season whose episodes
	 * all lack files is still kept, with the empty list that parseEpisodesNode returns. Dates,
	 * numbers and genres follow the same rules as createSeriesStructureFromJSONNode.
	 */
	public static Series createSeriesFromJSONNode(LinkedTreeMap<String, Object> seriesObject) throws Throwable {
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		
		int seriesID=((Double)seriesObject.get("seriesID")).intValue();
		int categoryID=((Double)seriesObject.get("categoryID")).intValue();
		String seriesName=(String)seriesObject.get("seriesName");
		String seriesPlot=(String)seriesObject.get("seriesPlot");
		String seriesStartDate=(String)seriesObject.get("seriesStartDate");
		String seriesEndDate=(String)seriesObject.get("seriesEndDate");
		int totalEpisodes=((Double)seriesObject.get("totalEpisodes")).intValue();
		String seriesStarCast=(String)seriesObject.get("seriesStarCast");
		String seriesDirector=(String)seriesObject.get("seriesDirector");
		String imdbLink=(String)seriesObject.get("imdbLink");
		String seriesTags=(String)seriesObject.get("seriesTags");
		String imdbRating=(String)seriesObject.get("imdbRating");
		String imdbVotes=(String)seriesObject.get("imdbVotes");
		String seriesFranchise=(String)seriesObject.get("seriesFranchise");
		String seriesRecognition=(String)seriesObject.get("seriesRecognition");
		int isPopular=((Double)seriesObject.get("isPopular")).intValue();
		int likes=((Double)seriesObject.get("likes")).intValue();
		int contentRating=((Double)seriesObject.get("seriesContentRating")).intValue();
		int ranking=((Double)seriesObject.get("seriesRanking")).intValue();

		List<Double> genres=(List<Double>)seriesObject.get("genres");
		
		List<LinkedTreeMap<String, Object>> seasons=(List<LinkedTreeMap<String, Object>>)seriesObject.get("seasons");
		
		if(seasons==null || seasons.size()==0) return null;
		
		RealmList<Season> seasonsList=new RealmList<>();
		
		for(LinkedTreeMap<String, Object> seasonNode:seasons) {
			int seasonID=((Double)seasonNode.get("seasonID")).intValue();
			String seasonName=(String)seasonNode.get("seasonName");
			
			Season season=new Season();
			season.setSeasonID(seasonID);
			season.setSeasonName(seasonName);
			// Seasons and episodes carry their parent IDs so they can be looked up directly, as
			// getNextEpisode does with getSeasonID and getSeriesID.
			season.setSeriesID(seriesID);
			
			List<LinkedTreeMap<String, Object>> episodes=(List<LinkedTreeMap<String, Object>>)seasonNode.get("episodes");
			
			if(episodes!=null && episodes.size()!=0) {
				RealmList<Episode> episodesList=parseEpisodesNode(episodes,seriesID,seasonID);
				
				season.setEpisodes(episodesList);
				
				seasonsList.add(season);
			}
		}

		Series series=new Series();
		series.setCategoryID(categoryID);
		series.setImdbLink(imdbLink);
		series.setImdbRating(imdbRating);
		series.setImdbVotes(imdbVotes);
		series.setSeasons(seasonsList);
		series.setSeriesDirector(seriesDirector);
		series.setSeriesEndDate(seriesEndDate!=null && !seriesEndDate.trim().isEmpty() ?sdf.parse(seriesEndDate).getTime() :0L);
		series.setSeriesFranchise(seriesFranchise);
		series.setSeriesID(seriesID);
		series.setSeriesName(seriesName);
		series.setSeriesPlot(seriesPlot);
		series.setSeriesRecognition(seriesRecognition);
		series.setSeriesStarCast(seriesStarCast);
		series.setSeriesStartDate(sdf.parse(seriesStartDate).getTime());
		series.setSeriesTags(seriesTags);
		series.setTotalEpisodes(totalEpisodes);
		series.setLikes(likes);
		series.setSeriesContentRating(contentRating);
		series.setRanking(ranking);

		RealmList<Integer> genresList=new RealmList<>();

		for(Double d:genres) {
			int genreID=d.intValue();

			genresList.add(genreID);
		}

		series.setGenres(genresList);
		
		return series;
	}
	
	/**
	 * Turns episode maps into Episode objects with their VideoFile lists and stamps each one with
	 * the given series and season IDs. The returned list keeps input order, minus the skipped
	 * episodes. A missing or malformed episodeDate throws ParseException or NullPointerException,
	 * and that aborts the whole series parse.
	 */
	private static RealmList<Episode> parseEpisodesNode(List<LinkedTreeMap<String, Object>> episodes, int seriesID, int seasonID) throws Throwable {
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		RealmList<Episode> episodesList=new RealmList<>();
		
		for(LinkedTreeMap<String, Object> episodeNode:episodes) {
			int episodeID=((Double)episodeNode.get("episodeID")).intValue();
			int episodeNumber=((Double)episodeNode.get("episodeNumber")).intValue();
			String episodeDate=(String)episodeNode.get("episodeDate");
			String episodeTitle=(String)episodeNode.get("episodeTitle");
			String episodePlot=(String)episodeNode.get("episodePlot");
			String episodeStarCast=(String)episodeNode.get("episodeStarCast");
			String episodeDirector=(String)episodeNode.get("episodeDirector");
			String episodeRating=(String)episodeNode.get("episodeRating");
			int likes=((Double)episodeNode.get("likes")).intValue();
			int streamType=((Double)episodeNode.get("streamType")).intValue();
			String hlsURL=(String)episodeNode.get("hlsURL");
			String dashURL=(String)episodeNode.get("dashURL");
			String smoothStreamingURL=(String)episodeNode.get("smoothStreamingURL");
			int episodeRuntime=((Double)episodeNode.get("episodeRuntime")).intValue();
			String videoPath=(String)episodeNode.get("videoPath");
			
			List<LinkedTreeMap<String, Object>> files=(List<LinkedTreeMap<String, Object>>)episodeNode.get("files");

			// Episodes without files are skipped
			if(files==null || files.size()==0) continue;
			
			RealmList<VideoFile> filesList=new RealmList<>();
			
			for(LinkedTreeMap<String, Object> fileNode:files) {
				String fileName=(String)fileNode.get("fileName");
				int videoWidth=((Double)fileNode.get("videoWidth")).intValue();
				int videoHeight=((Double)fileNode.get("videoHeight")).intValue();
				String videoCodec=(String)fileNode.get("videoCodec");
				String audioCodec=(String)fileNode.get("audioCodec");
				int bitRate=((Double)fileNode.get("bitRate")).intValue();
				// Read with longValue so that sizes above the int range survive. A Double holds
				// whole numbers exactly up to 2^53.
				long fileSize=((Double)fileNode.get("fileSize")).longValue();
				
				VideoFile vf=new VideoFile();
				
				vf.setAudioCodec(audioCodec);
				vf.setBitRate(bitRate);
				vf.setFileName(fileName);
				vf.setVideoCodec(videoCodec);
				vf.setVideoHeight(videoHeight);
				vf.setVideoWidth(videoWidth);
				vf.setFileSize(fileSize);
				
				filesList.add(vf);
			}
			
			Episode e=new Episode();
			e.setDashURL(dashURL);
			// The direct URL is not read from the node and is always set to null.
			e.setDirectURL(null);
			e.setEpisodeDate(sdf.parse(episodeDate).getTime());
			e.setEpisodeDirector(episodeDirector);
			e.setEpisodeID(episodeID);
			e.setEpisodeNumber(episodeNumber);
			e.setEpisodePlot(episodePlot);
			e.setEpisodeRating(episodeRating);
			e.setEpisodeStarCast(episodeStarCast);
			e.setEpisodeTitle(episodeTitle);
			e.setFiles(filesList);
			e.setHlsURL(hlsURL);
			e.setLikes(likes);
			e.setSeasonID(seasonID);
			e.setSeriesID(seriesID); 
			e.setSmoothStreamingURL(smoothStreamingURL);
			e.setStreamingType(streamType);
			e.setEpisodeRuntime(episodeRuntime);
			e.setVideoPath(videoPath);

			episodesList.add(e);
		}
		
		return episodesList;
	}
	
	/**
	 * Parses one standalone episode. Unlike parseEpisodesNode, it reads the series and season IDs
	 * from the node itself, and it throws when the files list is missing or empty instead of
	 * skipping the episode.
	 */
	public static Episode createEpisodeFromJSONNode(LinkedTreeMap<String, Object> episodeObject) throws Throwable {
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		int episodeID=((Double)episodeObject.get("episodeID")).intValue();
		int seriesID=((Double)episodeObject.get("seriesID")).intValue();
		int seasonID=((Double)episodeObject.get("seasonID")).intValue();
		int episodeNumber=((Double)episodeObject.get("episodeNumber")).intValue();
		String episodeDate=(String)episodeObject.get("episodeDate");
		String episodeTitle=(String)episodeObject.get("episodeTitle");
		String episodePlot=(String)episodeObject.get("episodePlot");
		String episodeStarCast=(String)episodeObject.get("episodeStarCast");
		String episodeDirector=(String)episodeObject.get("episodeDirector");
		String episodeRating=(String)episodeObject.get("episodeRating");
		int likes=((Double)episodeObject.get("likes")).intValue();
		int streamType=((Double)episodeObject.get("streamType")).intValue();
		String hlsURL=(String)episodeObject.get("hlsURL");
		String dashURL=(String)episodeObject.get("dashURL");
		String smoothStreamingURL=(String)episodeObject.get("smoothStreamingURL");
		int episodeRuntime=((Double)episodeObject.get("episodeRuntime")).intValue();
		String videoPath=(String)episodeObject.get("videoPath");
		
		List<LinkedTreeMap<String, Object>> files=(List<LinkedTreeMap<String, Object>>)episodeObject.get("files");

		if(files==null || files.size()==0) throw new RuntimeException("Missing files node for episode: "+episodeID);
		
		RealmList<VideoFile> filesList=new RealmList<>();
		
		for(LinkedTreeMap<String, Object> fileNode:files) {
			String fileName=(String)fileNode.get("fileName");
			int videoWidth=((Double)fileNode.get("videoWidth")).intValue();
			int videoHeight=((Double)fileNode.get("videoHeight")).intValue();
			String videoCodec=(String)fileNode.get("videoCodec");
			String audioCodec=(String)fileNode.get("audioCodec");
			int bitRate=((Double)fileNode.get("bitRate")).intValue();
			long fileSize=((Double)fileNode.get("fileSize")).longValue();
			
			VideoFile vf=new VideoFile();
			
			vf.setAudioCodec(audioCodec);
			vf.setBitRate(bitRate);
			vf.setFileName(fileName);
			vf.setVideoCodec(videoCodec);
			vf.setVideoHeight(videoHeight);
			vf.setVideoWidth(videoWidth);
			vf.setFileSize(fileSize);
			
			filesList.add(vf);
		}
		
		Episode e=new Episode();
		e.setDashURL(dashURL);
		e.setDirectURL(null);
		e.setEpisodeDate(sdf.parse(episodeDate).getTime());
		e.setEpisodeDirector(episodeDirector);
		e.setEpisodeID(episodeID);
		e.setEpisodeNumber(episodeNumber);
		e.setEpisodePlot(episodePlot);
		e.setEpisodeRating(episodeRating);
		e.setEpisodeStarCast(episodeStarCast);
		e.setEpisodeTitle(episodeTitle);
		e.setFiles(filesList);
		e.setHlsURL(hlsURL);
		e.setLikes(likes);
		e.setSeasonID(seasonID);
		e.setSeriesID(seriesID); 
		e.setSmoothStreamingURL(smoothStreamingURL);
		e.setStreamingType(streamType);
		e.setEpisodeRuntime(episodeRuntime);
		e.setVideoPath(videoPath);
		
		return e;
	}
	
	/**
	 * Returns the series rows for a category and genre with ad rows mixed in. Returns null when
	 * the category has no series or none of them match the genre. The sorted results are split by
	 * MovieUtility.partition using the SHUFFLE_PARTITION_SIZE setting, each part is shuffled on
	 * its own, and the parts are joined back in their original order.
	 */
	public List<SeriesListModel> getSeriesForCategoryAndGenre(int categoryID, int genreID, VideoSortOption...videoSortOptions) {
		try(Realm realm=Realm.getDefaultInstance()) {
			RealmQuery<Series> q=realm.where(Series.class).equalTo("categoryID", categoryID);

			if(videoSortOptions!=null && videoSortOptions.length>0) {
				
				for(VideoSortOption videoSortOption:videoSortOptions) {
					String sortField=videoSortOption.getSortField();
					Sort sortOrder=videoSortOption.getSortOrder();

					// Each option turns the current results into a new query sorted by that
					// option's field and order.
					q=q.findAll().where().sort(sortField,sortOrder);
				}
			}
			// Returns null, not an empty list, when the category holds no series.
			if(q.count()==0L) return null;

			// The genre filter runs in memory on the detached copies and keeps the sorted order.
			List<Series> list=getSeriesForGenreFromList(realm.copyFromRealm(q.findAll()),genreID);
			int size=list.size();

			if(size==0) return null;

			ArrayList<Series> shuffledList=new ArrayList<>(size);

			shuffledList.addAll(list);

			List<Series> shuffledFinalList=new ArrayList<>();
			Iterator<List<Series>> iterator=MovieUtility.partition(shuffledList,MovieUtility.getIntConfig("SHUFFLE_PARTITION_SIZE")).iterator();

			while(iterator.hasNext()) {
				List<Series> shuffleableList=iterator.next();

				Collections.shuffle(shuffleableList);

				shuffledFinalList.addAll(shuffleableList);
			}

			List<SeriesListModel> seriesModelList=new ArrayList<>();
			int counter=1;
			int startIndex=0;
			list=shuffledFinalList;

			// Example: with 9 series, ads follow the 4th and 8th entries, giving 11 rows. With 4
			// or fewer series, the size > 4 test blocks inline ads and a single ad is added after
			// the loop; for example, 3 series give 4 rows.
			while(startIndex<size) {
				Series s=list.get(startIndex);

				SeriesListModel seriesModel=new SeriesListModel();
				seriesModel.viewType=SeriesListModel.VIEW_TYPE_SERIES;
				seriesModel.series=s;

				seriesModelList.add(seriesModel);

				// Insert an ad entry after every fourth series
				if(counter>1 && size>4 && counter%4==0) {
					SeriesListModel seriesModel1=new SeriesListModel();
					seriesModel1.viewType=SeriesListModel.VIEW_TYPE_AD;

					seriesModelList.add(seriesModel1);
				}

				startIndex++;

				counter++;
			}

			if(size<=4) { //ADD AT THE END
				SeriesListModel seriesModel1=new SeriesListModel();
				seriesModel1.viewType=SeriesListModel.VIEW_TYPE_AD;

				seriesModelList.add(seriesModel1);
			}

			return seriesModelList;
		} 
	}
	
	/**
	 * Keeps the series whose genre list contains the ID, in input order. The int is boxed to an
	 * Integer and compared with equals.
	 */
	private List<Series> getSeriesForGenreFromList(List<Series> seriesList, int genre) {
		List<Series> filteredList=new ArrayList<>();
		
		for(Series s:seriesList) {
			RealmList<Integer> genres=s.getGenres();
			
			boolean found=genres.contains(genre);
			
			if(found) filteredList.add(s);
		}
		
		return filteredList;
	}
	
	/**
	 * For each TV category from MovieCategoryManager that has stored series, collects the series
	 * that match the genre and the optional name filter. Categories with no match are left out, so
	 * the result can be empty but is never null.
	 */
	public List<SeriesForGenreModel> getSeriesForGenreForTV(int genreID,String seriesNameFilter,VideoSortOption...videoSortOptions) {
		try(Realm realm=Realm.getDefaultInstance()) {
			List<SeriesForGenreModel> listOfSeriesForGenreModel=new ArrayList<>();

			List<Integer> categoryIDs=new ArrayList<>();
			MovieCategoryManager movieCategoryManager=new MovieCategoryManager(ctx);
			
			List<MovieCategory> list=movieCategoryManager.getMovieCategories("TV");
			
			for(MovieCategory mc:list) {
				int categoryID=mc.getCategoryID();
				// This first pass drops categories with no stored series before any per-category
				// query runs.
				boolean categoryExists=realm.where(Series.class).equalTo("categoryID", categoryID).count()>0;
				
				if(categoryExists) {
					categoryIDs.add(categoryID);
				}
			}

			for(Integer categoryID:categoryIDs) {
				RealmQuery<Series> q=realm.where(Series.class).equalTo("categoryID", categoryID);

				if(seriesNameFilter!=null && !seriesNameFilter.trim().isEmpty()) {
					// Applies a case-insensitive substring match; a null or blank filter applies
					// no name condition.
					q=q.contains("seriesName", seriesNameFilter, Case.INSENSITIVE);
				}

				if(videoSortOptions!=null && videoSortOptions.length>0) {

					for(VideoSortOption videoSortOption:videoSortOptions) {
						String sortField=videoSortOption.getSortField();
						Sort sortOrder=videoSortOption.getSortOrder();

						q=q.findAll().where().sort(sortField,sortOrder);
					}
				}
				List<Series> seriesList=realm.copyFromRealm(q.findAll());
				List<Series> filteredList=new ArrayList<>();

				for(Series s:seriesList) {
					RealmList<Integer> genres=s.getGenres();

					boolean found=genres.contains(genreID);

					if(found) filteredList.add(s);
				}
				
				if(filteredList.size()>0) {
					SeriesForGenreModel seriesForGenreModel=new SeriesForGenreModel();
					seriesForGenreModel.categoryID=categoryID;
					
					// The series within each category are returned in random order.
					Collections.shuffle(filteredList);
					
					seriesForGenreModel.series=filteredList;
					
					listOfSeriesForGenreModel.add(seriesForGenreModel);
				}
			}
			
			return listOfSeriesForGenreModel;
		}
	}
	
	/**
	 * Returns series from the same category, excluding s itself, that share at least one genre
	 * with s, in random order. When SIMILAR_VIDEOS_LIMIT is positive, the result is capped at that
	 * count. Returns an empty list, not null, when nothing matches.
	 */
	public List<Series> getSimilarSeries(Series s) {
		try(Realm realm=Realm.getDefaultInstance()) {
			List<Series> seriesList=new ArrayList<>();

			RealmQuery<Series> q=realm.where(Series.class).equalTo("categoryID", s.getCategoryID()).notEqualTo("seriesID", s.getSeriesID());
			q=q.sort("ranking", Sort.ASCENDING);

			if(q.count()==0L) return seriesList; //NO VIDEOS

			List<Integer> seriesGenres=s.getGenres();
			List<Series> list=realm.copyFromRealm(q.findAll());

			for(Series series:list) {
				List<Integer> videoGenres=series.getGenres();
				boolean genreMatchFound=false;

				Iterator<Integer> itr=seriesGenres.iterator();

				// Example: if s has genres [2, 5] and the candidate has [5, 9], 2 is not found, 5
				// is found, the loop stops, and the candidate is kept.
				while(itr.hasNext()) {
					Integer genre=itr.next();

					boolean found=videoGenres.contains(genre);

					if(found) {
						genreMatchFound=true;
						break; //ALREADY FOUND A MATCH FOR SIMILARITY
					}
				}

				if(genreMatchFound) {
					seriesList.add(series);
				}
			}

			if(seriesList.size()>0) {
				Collections.shuffle(seriesList);

				// Example: with a limit of 10 and 14 matches, the first 10 of the shuffled list
				// are returned as a subList view backed by seriesList.
				if(MovieUtility.getIntConfig("SIMILAR_VIDEOS_LIMIT")>0 && seriesList.size()>MovieUtility.getIntConfig("SIMILAR_VIDEOS_LIMIT")) {
					list=seriesList.subList(0,MovieUtility.getIntConfig("SIMILAR_VIDEOS_LIMIT"));

					return list;
				}
			}

			return seriesList;
		}
	}
	
	/**
	 * Writes the bytes onto the managed series record inside a transaction; unknown IDs are
	 * ignored.
	 */
	public static void setSeriesThumbnail(int seriesID, byte[] imageBytes) {
		try(Realm realm=Realm.getDefaultInstance()) {
			RealmQuery<Series> q=realm.where(Series.class).equalTo("seriesID", seriesID);

			if(q.count()==0) return;

			Series s=q.findFirst();

			realm.executeTransaction(r->{
				s.setThumbnail(imageBytes);
			});
		}
	}
	
	/**
	 * Works like setSeriesThumbnail, for the stored episode record.
	 */
	public static void setEpisodeThumbnail(int episodeID, byte[] imageBytes) {
		try(Realm realm=Realm.getDefaultInstance()) {
			RealmQuery<Episode> q=realm.where(Episode.class).equalTo("episodeID", episodeID);

			if(q.count()==0) return;

			Episode e=q.findFirst();

			realm.executeTransaction(r->{
				e.setThumbnail(imageBytes);
			});
		}
	}
	
	/**
	 * Replaces the files of a stored episode. The record is copied out, given the new list, and
	 * written back with insertOrUpdate, which replaces the record that has the same primary key.
	 * Because the method is static synchronized, calls are serialized on the class. Unknown IDs
	 * are ignored.
	 */
	public static synchronized void updateEpisodeFiles(RealmList<VideoFile> list, int episodeID) {
		try (Realm realm = Realm.getDefaultInstance()) {
		    RealmQuery<Episode> q=realm.where(Episode.class).equalTo("episodeID", episodeID);

		    if(q.count()==0) return;

			Episode episode = q.findFirst();

			Episode e = realm.copyFromRealm(episode);
			e.setFiles(list);

			realm.executeTransaction(r -> {
				r.insertOrUpdate(e);
			});
		}
	}
}
