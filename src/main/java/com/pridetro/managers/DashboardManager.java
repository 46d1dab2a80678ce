/*
 * Stores one DashboardConfiguration record in the default Realm, holding lists of integer IDs for
 * top and recommended movies and series and for top movie and series categories, and turns it into
 * the ordered rows of a dashboard screen. Each setter runs its own transaction that finds the
 * first record or creates it, then replaces one ID list. getDashboardModels reads those lists
 * together with watch history and music data from the other managers and returns DashboardModel
 * rows. It expects the configuration to exist and reads its lists without null checks;
 * dashboardDataExists reports whether the record and its four top lists are populated.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.R;
import com.pridetro.entities.DashboardConfiguration;
import com.pridetro.entities.Episode;
import com.pridetro.entities.Movie;
import com.pridetro.entities.MovieCategory;
import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicDashboardConfiguration;
import com.pridetro.entities.Series;
import com.pridetro.entities.WatchLaterEntry;
import com.pridetro.entities.WatchedVideo;
import com.pridetro.util.MovieUtility;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashboardManager
{
	/**
	 * Used for string resources and handed to every manager this class creates.
	 */
	private Context ctx = null;

	public DashboardManager(Context ctx)
	{
		this.ctx = ctx;
	}

	/**
	 * True only when a configuration exists, its top movies, top series, top movie categories and
	 * top series categories lists are all non-null and non-empty, and MusicManager reports music
	 * dashboard data; the recommended lists are not checked.
	 */
	public boolean dashboardDataExists()
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			boolean response = false;
			boolean dataCheck = false;
			// Zero records means nothing has been stored yet, so the music check is skipped
			// entirely.
			long count = realm.where(DashboardConfiguration.class).count();
			if(count == 0)
			{
				response = false;
			}
			else
			{
				// Only the first record is read; the setters also create a record only when none
				// is found, so they never add a second one.
				DashboardConfiguration configuration = realm.where(DashboardConfiguration.class).findFirst();
				MusicManager musicManager = new MusicManager(ctx);
				// Evaluated before the condition, so MusicManager is queried even when the movie
				// and series lists are already empty.
				boolean musicDataCheck = musicManager.musicDashboardDataExists();
				if(configuration.getTopMovies() != null && (configuration.getTopMovies().size() > 0) &&
				   (configuration.getTopSeries() != null && (configuration.getTopSeries().size() > 0)) &&
				   (configuration.getTopMoviesCategories() != null && (configuration.getTopMoviesCategories().size() > 0)) &&
				   (configuration.getTopSeriesCategories() != null && (configuration.getTopSeriesCategories().size() > 0)) &&
				   musicDataCheck)
				{
					dataCheck = true;
				}
				else
				{
					dataCheck = false;
				}

				response = dataCheck;
			}

			return response;
		}
	}

	/**
	 * Each of the six setters follows this find-or-create pattern, so they can be called in any
	 * order and the first one called creates the record.
	 */
	public void setTopMovies(RealmList<Integer> topMovies)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			// executeTransaction commits when the lambda returns and cancels the write if it
			// throws.
			realm.executeTransaction(realm12 -> {
				DashboardConfiguration configuration = realm12.where(DashboardConfiguration.class).findFirst();
				if(configuration == null)
				{
					configuration = realm12.createObject(DashboardConfiguration.class);
				}

				// Replaces the whole stored list rather than appending to it.
				configuration.setTopMovies(topMovies);
			});
		}
	}

	/**
	 * Same find-or-create write as setTopMovies, for the top series IDs.
	 */
	public void setTopSeries(RealmList<Integer> topSeries)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			realm.executeTransaction(realm1 -> {
				DashboardConfiguration configuration = realm1.where(DashboardConfiguration.class).findFirst();
				if(configuration == null)
				{
					configuration = realm1.createObject(DashboardConfiguration.class);
				}

				configuration.setTopSeries(topSeries);
			});
		}
	}

	/**
	 * Same pattern; these IDs become the movie category rows of getDashboardModels.
	 */
	public void setTopMoviesCategories(RealmList<Integer> topMoviesCategories)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			realm.executeTransaction(realm13 -> {
				DashboardConfiguration configuration = realm13.where(DashboardConfiguration.class).findFirst();
				if(configuration == null)
				{
					configuration = realm13.createObject(DashboardConfiguration.class);
				}

				configuration.setTopMoviesCategories(topMoviesCategories);
			});
		}
	}

	/**
	 * Same pattern; these IDs become the series category rows of getDashboardModels.
	 */
	public void setTopSeriesCategories(RealmList<Integer> topSeriesCategories)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			realm.executeTransaction(realm14 -> {
				DashboardConfiguration configuration = realm14.where(DashboardConfiguration.class).findFirst();
				if(configuration == null)
				{
					configuration = realm14.createObject(DashboardConfiguration.class);
				}

				configuration.setTopSeriesCategories(topSeriesCategories);
			});
		}
	}

	/**
	 * Same pattern; these IDs fill the recommended videos row.
	 */
	public void setRecommendedMovies(RealmList<Integer> recommendedMovies)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			realm.executeTransaction(realm15 -> {
				DashboardConfiguration configuration = realm15.where(DashboardConfiguration.class).findFirst();
				if(configuration == null)
				{
					configuration = realm15.createObject(DashboardConfiguration.class);
				}

				configuration.setRecommendedMovies(recommendedMovies);
			});
		}
	}

	public void setRecommendedSeries(RealmList<Integer> recommendedSeries)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			realm.executeTransaction(realm16 -> {
				DashboardConfiguration configuration = realm16.where(DashboardConfiguration.class).findFirst();
				if(configuration == null)
				{
					configuration = realm16.createObject(DashboardConfiguration.class);
				}

				configuration.setRecommendedSeries(recommendedSeries);
			});
		}
	}

	/**
	 * Returns the first configuration as a managed object, or null when none exists;
	 * getDashboardModels calls it from inside its own open default instance.
	 */
	private DashboardConfiguration getDashboardConfiguration()
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			DashboardConfiguration configuration = realm.where(DashboardConfiguration.class).findFirst();
			return configuration;
		}
	}

	/**
	 * Row order is fixed: resume watching, recommended videos, recommended albums, one row per top
	 * movie category, then one per top series category. Example: watched movies exist, music has
	 * album IDs, two top movie categories and one top series category give 1 + 1 + 1 + 2 + 1 = 6
	 * rows.
	 */
	public List<DashboardModel> getDashboardModels()
	{
		List<DashboardModel> models = null;

		try(Realm realm = Realm.getDefaultInstance())
		{
			models = new ArrayList<>();

			WatchedVideoManager watchedVideoManager = new WatchedVideoManager(ctx);
			List<WatchedVideo> watchedMovieVideos = watchedVideoManager.getWatchedMovieVideos(true);
			List<WatchedVideo> watchedEpisodeVideos = watchedVideoManager.getWatchedEpisodeVideos(true);
			// The resume row is added only when at least one of the two watched lists has entries.
			if((watchedMovieVideos != null && (watchedMovieVideos.size() > 0)) ||
			   (watchedEpisodeVideos != null && (watchedEpisodeVideos.size() > 0)))
			{
				DashboardModel resumeModel = new DashboardModel();
				resumeModel.setViewType(DashboardModel.VIEW_TYPE_RESUME_WATCHING_VIDEOS);
				resumeModel.setLabel(ctx.getString(R.string.resumeWatchingVideosLabel));

				// Movies come first and episodes after, each group in the order
				// WatchedVideoManager returned it.
				List<WatchedVideo> resumeVideos = new ArrayList<>();
				if(watchedMovieVideos != null && (watchedMovieVideos.size() > 0))
				{
					resumeVideos.addAll(watchedMovieVideos);
				}

				if((watchedEpisodeVideos != null) && (watchedEpisodeVideos.size() > 0))
				{
					resumeVideos.addAll(watchedEpisodeVideos);
				}

				// DashboardModel has no setter for this list; the outer class may write the
				// private field directly.
				resumeModel.watchedVideos = resumeVideos;
				models.add(resumeModel);
			}

			// Every row below reads from this record, so it must exist before this method is
			// called.
			DashboardConfiguration dashboardConfiguration = getDashboardConfiguration();
			MovieManager movieManager = new MovieManager(ctx);
			SeriesManager seriesManager = new SeriesManager(ctx);

			RealmList<Integer> recommendedMovieIDs = dashboardConfiguration.getRecommendedMovies();
			RealmList<Integer> recommendedSeriesIDs = dashboardConfiguration.getRecommendedSeries();

			List<Movie> recommendedMovies = new ArrayList<>();
			List<Series> recommendedSeries = new ArrayList<>();
			// Each stored ID is unboxed and looked up; the lookup result is added without a null
			// check, unlike the album loop below.
			for(int movieID : recommendedMovieIDs)
			{
				Movie movie = movieManager.getMovieFromID(movieID);
				recommendedMovies.add(movie);
			}

			for(int seriesID : recommendedSeriesIDs)
			{
				Series series = seriesManager.getSeriesFromID(seriesID);
				recommendedSeries.add(series);
			}

			// This row is added every time, even when both recommended lists are empty.
			DashboardModel recommendedVideosModel = new DashboardModel();
			recommendedVideosModel.setViewType(DashboardModel.VIEW_TYPE_RECOMMENDED_VIDEOS);
			recommendedVideosModel.setMovies(recommendedMovies);
			recommendedVideosModel.setSeries(recommendedSeries);
			recommendedVideosModel.setLabel(ctx.getString(R.string.recommendedHeaderLabel));
			models.add(recommendedVideosModel);

			MusicManager musicManager = new MusicManager(ctx);
			MusicDashboardConfiguration musicDashboardConfiguration = musicManager.getMusicDashboardConfiguration();
			// The album row is added only when a music configuration exists and has at least one
			// recommended album ID.
			if(musicDashboardConfiguration != null)
			{
				RealmList<Integer> recommendedAlbumIDs = musicDashboardConfiguration.getRecommendedAlbums();
				if(recommendedAlbumIDs != null && (recommendedAlbumIDs.size() > 0))
				{
					// Capacity is the ID count, but IDs whose album is not found are skipped, so
					// the list can be shorter or empty.
					List<MusicAlbum> recommendedAlbums = new ArrayList<>(recommendedAlbumIDs.size());
					for(Integer recommendedAlbumID : recommendedAlbumIDs)
					{
						MusicAlbum musicAlbum = musicManager.getMusicAlbumByID(recommendedAlbumID);
						if(musicAlbum != null)
						{
							recommendedAlbums.add(musicAlbum);
						}
					}

					DashboardModel recommendedAlbumsModel = new DashboardModel();
					recommendedAlbumsModel.albums = recommendedAlbums;
					recommendedAlbumsModel.setViewType(DashboardModel.VIEW_TYPE_RECOMMENDED_ALBUMS);
					recommendedAlbumsModel.setLabel(ctx.getString(R.string.recommendedAlbumsHeaderLabel));
					models.add(recommendedAlbumsModel);
				}
			}

			MovieCategoryManager movieCategoryManager = new MovieCategoryManager(ctx);

			// One row per stored category ID, in stored order, labelled with the category name
			// plus " MOVIES", for example "Drama MOVIES".
			for(Integer movieCategoryID : dashboardConfiguration.getTopMoviesCategories())
			{
				MovieCategory movieCategory = movieCategoryManager.getMovieCategoryFromID(movieCategoryID);
				String categoryName = movieCategory.getCategoryName();

				DashboardModel categoryMovieModel = new DashboardModel(DashboardModel.VIEW_TYPE_MOVIE);
				// Passes this configuration so the movie filter uses the same top movies list as
				// the rows above.
				categoryMovieModel.setMovies(getTopMoviesForCategory(movieCategoryID, dashboardConfiguration));
				categoryMovieModel.setLabel(categoryName + " MOVIES");
				models.add(categoryMovieModel);
			}

			// Series rows look up their categories through the same MovieCategoryManager, so
			// series categories share the MovieCategory table.
			for(Integer movieCategoryID : dashboardConfiguration.getTopSeriesCategories())
			{
				MovieCategory movieCategory = movieCategoryManager.getMovieCategoryFromID(movieCategoryID);
				String categoryName = movieCategory.getCategoryName();

				DashboardModel categorySeriesModel = new DashboardModel(DashboardModel.VIEW_TYPE_SERIES);
				categorySeriesModel.setSeries(getTopSeriesForCategory(movieCategoryID, dashboardConfiguration));
				categorySeriesModel.setLabel(categoryName + " SERIES");
				models.add(categorySeriesModel);
			}

			return models;
		}
	}

	/**
	 * Selects movies of the given category whose IDs are in the configuration's top movies list,
	 * copies them out of Realm, then shuffles them chunk by chunk. The chunks come from
	 * MovieUtility.partition and are joined back in order, so a movie moves only within its own
	 * chunk; if partition cuts consecutive chunks of size 3, seven movies stay in the groups 1-3,
	 * 4-6 and 7.
	 */
	private List<Movie> getTopMoviesForCategory(int categoryID, DashboardConfiguration dashboardConfiguration)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			RealmList<Integer> topMovies = dashboardConfiguration.getTopMovies();
			// Realm's in() takes an array, so the list of IDs is converted first.
			Integer[] topMoviesArray = topMovies.toArray(new Integer[topMovies.size()]);

			// Each findAll().where() starts a new query over the previous results; the query kept
			// here ends with the movieName sort, and the count and findAll below run it.
			RealmQuery<Movie> categoryTopMovies = realm.where(Movie.class)
					                                        .equalTo("categoryID", categoryID)
					                                        .and()
					                                        .in("movieID", topMoviesArray)
					                                        .sort("ranking", Sort.ASCENDING)
					                                        .findAll()
					                                        .where()
					                                        .sort("movieDate", Sort.DESCENDING)
					                                        .findAll()
					                                        .where()
					                                        .sort("movieName", Sort.ASCENDING);
			// count() runs the query once only to size the list; findAll() runs it again to fetch
			// the rows.
			List<Movie> movies = new ArrayList<>((int)categoryTopMovies.count());
			// copyFromRealm gives unmanaged copies, so the returned movies stay readable after
			// this Realm instance is closed.
			movies.addAll(realm.copyFromRealm(categoryTopMovies.findAll()));
			List<Movie> shuffledMovies = new ArrayList<>();

			// Chunk size is read from configuration on every call.
			int shufflePartitionSize = MovieUtility.getIntConfig("SHUFFLE_PARTITION_SIZE");
			List<List<Movie>> movieSubLists = MovieUtility.partition(movies, shufflePartitionSize);
			for(List<Movie> movieSubList : movieSubLists)
			{
				// Shuffles the sublist in place before its items are appended, so the chunks keep
				// their relative order.
				Collections.shuffle(movieSubList);
				shuffledMovies.addAll(movieSubList);
			}

			return shuffledMovies;
		}
	}

	/**
	 * Same selection, copy and chunked shuffle as getTopMoviesForCategory, using the top series
	 * list and the seriesID, seriesStartDate and seriesName fields.
	 */
	private List<Series> getTopSeriesForCategory(int categoryID, DashboardConfiguration dashboardConfiguration)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			RealmList<Integer> topSeries = dashboardConfiguration.getTopSeries();
			Integer[] topSeriesArray = topSeries.toArray(new Integer[topSeries.size()]);

			RealmQuery<Series> categoryTopSeries = realm.where(Series.class)
					                                         .equalTo("categoryID", categoryID)
					                                         .and()
					                                         .in("seriesID", topSeriesArray)
					                                         .sort("ranking", Sort.ASCENDING)
					                                         .findAll()
					                                         .where()
					                                         .sort("seriesStartDate", Sort.DESCENDING)
					                                         .findAll()
					                                         .where()
					                                         .sort("seriesName", Sort.ASCENDING);

			// Sized from one run of the query, then filled from a second run.
			List<Series> seriesList = new ArrayList<>((int)categoryTopSeries.count());
			seriesList.addAll(realm.copyFromRealm(categoryTopSeries.findAll()));
			List<Series> shuffledSeries = new ArrayList<>();
			int shufflePartitionSize = MovieUtility.getIntConfig("SHUFFLE_PARTITION_SIZE");
			List<List<Series>> seriesSubLists = MovieUtility.partition(seriesList, shufflePartitionSize);
			for(List<Series> series : seriesSubLists)
			{
				// Each sublist is shuffled in place and appended in order, so a series moves only
				// inside its own chunk.
				Collections.shuffle(series);
				shuffledSeries.addAll(series);
			}

			return shuffledSeries;
		}
	}

	/**
	 * One dashboard row: viewType tells which of the lists is filled and how the row is shown, and
	 * label is its heading.
	 */
	public static class DashboardModel implements Serializable
	{
		/**
		 * Row types produced by getDashboardModels are MOVIE, SERIES, RESUME_WATCHING_VIDEOS,
		 * RECOMMENDED_VIDEOS and RECOMMENDED_ALBUMS.
		 */
		public static final int VIEW_TYPE_MOVIE = 1;
		public static final int VIEW_TYPE_SERIES = 2;
		public static final int VIEW_TYPE_RESUME_WATCHING_VIDEOS = 4;
		public static final int VIEW_TYPE_AD = 5;
		public static final int VIEW_TYPE_RECOMMENDED_VIDEOS = 6;
		public static final int VIEW_TYPE_RECOMMENDED_ALBUMS = 7;

		/**
		 * Defaults to a movie row, so the no-argument constructor yields a movie row until
		 * setViewType is called.
		 */
		private int viewType = VIEW_TYPE_MOVIE;
		private String label = null;
		private List<Movie> movies = null;
		private List<Series> series = null;
		private List<WatchedVideo> watchedVideos = null;
		private List<Episode> episodes = null;
		private List<WatchLaterEntry> watchLaterEntries = null;
		private List<MusicAlbum> albums = null;

		public DashboardModel()
		{

		}

		public DashboardModel(int viewType)
		{
			this.viewType = viewType;
		}

		public int getViewType()
		{
			return viewType;
		}

		public void setViewType(int viewType)
		{
			this.viewType = viewType;
		}

		public String getLabel()
		{
			return label;
		}

		public void setLabel(String label)
		{
			this.label = label;
		}

		public List<Movie> getMovies()
		{
			return movies;
		}

		public void setMovies(List<Movie> movies)
		{
			this.movies = movies;
		}

		public List<Series> getSeries()
		{
			return series;
		}

		public void setSeries(List<Series> series)
		{
			this.series = series;
		}

		public List<Episode> getEpisodes()
		{
			return episodes;
		}

		public List<WatchedVideo> getWatchedVideos()
		{
			return watchedVideos;
		}

		public List<WatchLaterEntry> getWatchLaterEntries()
		{
			return watchLaterEntries;
		}

		public List<MusicAlbum> getAlbums()
		{
			return albums;
		}
	}
}
