/*
 * Stores and reads the music catalogue (artists, bands, albums, songs and one dashboard
 * configuration) in the default Realm database. Every method opens its own Realm with
 * try-with-resources, so the instance closes when the method returns; that is why results are
 * always handed back as detached copies made by copyFromRealm, which callers can keep and read
 * after the Realm is closed. Write methods run a synchronous transaction on the calling thread,
 * and several read methods call other public lookups here, each of which opens its own Realm. Most
 * list lookups return null instead of an empty list when nothing matches.
 */
package com.pridetro.managers;

import android.content.Context;
import android.util.Base64;

import com.pridetro.entities.MusicAlbum;
import com.pridetro.entities.MusicArtist;
import com.pridetro.entities.MusicBand;
import com.pridetro.entities.MusicDashboardConfiguration;
import com.pridetro.entities.MusicSong;
import com.pridetro.entities.VideoSortOption;
import com.pridetro.util.LogUtil;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicManager {

	private Context ctx = null;
	
	public MusicManager(Context context)
	{
		ctx = context;
	}
	
	/**
	 * Upserts the whole list in one transaction: objects whose primary key already exists are
	 * overwritten and the rest are added, so a partial list leaves other stored artists untouched.
	 */
	public void synchronizeMusicArtistRecords(final List<MusicArtist> artistObjects)
	{
		try (Realm realm = Realm.getDefaultInstance()) {
			Realm.Transaction transaction = new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.insertOrUpdate(artistObjects);
				}
			};
			LogUtil.d("Movies.MusicManager.saveArtistsList", "Synchronized artists records");
			realm.executeTransaction(transaction);
		}
	}
	
	/**
	 * Selects artists of one category, copies them out, then keeps only those whose genre list
	 * contains genreID, checking each artist in Java. For example, with category 3 holding artists
	 * with genres [1,5] and [2], genreID 5 keeps only the first. Returns null both when the
	 * category is empty and when no artist has the genre; otherwise the list is shuffled, so its
	 * order changes from call to call.
	 */
	public List<MusicArtist> getMusicArtistsForCategoryAndGenre(int artistCategory, int genreID, VideoSortOption... sortOptionsList)
	{
	    List<MusicArtist> artistsResultList = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
		
			RealmQuery<MusicArtist> query = realm.where(MusicArtist.class).equalTo("artistCategory", artistCategory);
			
			if(sortOptionsList != null && sortOptionsList.length > 0)
			{
				for(VideoSortOption sortOption : sortOptionsList)
				{
					String sortField = sortOption.getSortField();
					Sort sortValue = sortOption.getSortOrder();
					// Each option sorts the results of the previous step again, so the options are
					// applied one after another in the order given.
					query = query.findAll().where().sort(sortField, sortValue);
				}
			}
			if(query.count() <= 0)
				return null;
			
			// The copy is needed because the managed results become unreadable once the try block
			// closes the Realm.
			List<MusicArtist> artistResults = realm.copyFromRealm(query.findAll());
			artistsResultList = new ArrayList<MusicArtist>();
			for(MusicArtist movie : artistResults)
			{
				RealmList<Integer> movieGenres = movie.getArtistGenres();
				if(movieGenres.contains(genreID))
					artistsResultList.add(movie);
			}
			if(artistsResultList.size() == 0)
				return null;

			Collections.shuffle(artistsResultList);
		}
		
		return artistsResultList;
	}
	
	/**
	 * Returns a detached copy of the first artist with this id, or null when none is stored.
	 */
	public MusicArtist getMusicArtistByID(int artistID)
	{
		MusicArtist artistObject = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
		
			RealmQuery<MusicArtist> query = realm.where(MusicArtist.class).equalTo("artistID", artistID);
			
			if(query.count() > 0)
			{
				artistObject = realm.copyFromRealm((MusicArtist)query.findFirst());
			}
		}
		
		return artistObject;
	}
	
	/**
	 * Checks that the artist exists before opening a write transaction, so an unknown id returns
	 * without writing anything.
	 */
	public void setMusicArtistThumbnail(int artistID, final byte[] thumbnailBytes)
	{
		try (Realm realm = Realm.getDefaultInstance()) {
			final RealmQuery<MusicArtist> query = realm.where(MusicArtist.class).equalTo("artistID", artistID);
			
			if(query.count() == 0)
				return;
			
			realm.executeTransaction(new Realm.Transaction() {
			
				@Override
				public void execute(Realm realm) {
					// Inside the transaction findFirst yields a managed object, so the setter call
					// is what gets persisted when the transaction commits.
					MusicArtist artistObject = (MusicArtist)query.findFirst();
					artistObject.setThumbnail(thumbnailBytes);
				}
			});
		}
	}
	
	/**
	 * Decodes the text as Base64 with no line breaks expected; Android's decoder throws
	 * IllegalArgumentException on malformed input, and no write happens in that case.
	 */
	public void setMusicArtistThumbnail(int artistID, String thumbnailBase64)
	{
		byte[] thumbdata = Base64.decode(thumbnailBase64, Base64.NO_WRAP);
		setMusicArtistThumbnail(artistID, thumbdata);
	}

	/**
	 * Same upsert-by-primary-key behaviour as the artist synchronisation, applied to bands.
	 */
	public void synchronizeMusicBandRecords(final List<MusicBand> bandObjects)
	{
		try (Realm realm = Realm.getDefaultInstance()) {
			Realm.Transaction transaction = new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.insertOrUpdate(bandObjects);
				}
			};
			LogUtil.d("MoviesMusicManager.saveBandsList", "Synchronized music bands records");
			realm.executeTransaction(transaction);
		}
	}
	
	/**
	 * Detached copy of the first band with this id, or null.
	 */
	public MusicBand getMusicBandByID(int bandID)
	{
		MusicBand bandObject = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
		
			RealmQuery<MusicBand> query = realm.where(MusicBand.class).equalTo("bandID", bandID);
			
			if(query.count() > 0)
			{
				bandObject = realm.copyFromRealm((MusicBand)query.findFirst());
			}
		}
		
		return bandObject;
	}
	
	/**
	 * Same existence check and in-transaction update as the artist thumbnail setter, applied to a
	 * band.
	 */
	public void setMusicBandThumbnail(int bandID, final byte[] thumbnailBytes)
	{
		try (Realm realm = Realm.getDefaultInstance()) {
			final RealmQuery<MusicBand> query = realm.where(MusicBand.class).equalTo("bandID", bandID);
			
			if(query.count() == 0)
				return;
			
			realm.executeTransaction(new Realm.Transaction() {
			
				@Override
				public void execute(Realm realm) {
					MusicBand bandObject = (MusicBand)query.findFirst();
					bandObject.setThumbnail(thumbnailBytes);
				}
			});
		}
	}
	
	public void setMusicBandThumbnail(int bandID, String thumbnailBase64)
	{
		byte[] thumbdata = Base64.decode(thumbnailBase64, Base64.NO_WRAP);
		setMusicBandThumbnail(bandID, thumbdata);
	}
	
	/**
	 * Detached copy of the first song with this id, or null.
	 */
	public MusicSong getMusicSongByID(int songID)
	{
		MusicSong songObject = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
		
			RealmQuery<MusicSong> query = realm.where(MusicSong.class).equalTo("songID", songID);
			
			if(query.count() > 0)
			{
				songObject = realm.copyFromRealm((MusicSong)query.findFirst());
			}
		}
		
		return songObject;
	}
	
	/**
	 * Upserts albums by primary key in a single transaction.
	 */
	public void synchronizeMusicAlbums(final List<MusicAlbum> albumObjects)
	{
		try (Realm realm = Realm.getDefaultInstance()) {
			Realm.Transaction transaction = new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.insertOrUpdate(albumObjects);
				}
			};
			LogUtil.d("Movies.MusicManager.saveAlbumsList", "Synchronized music albums records");
			realm.executeTransaction(transaction);
		}
	}
	
	/**
	 * A non-blank name adds a case-insensitive prefix match on the trimmed name. bandID takes
	 * precedence over artistID: bandID 4 with artistID 7 filters by band 4 only, bandID 0 with
	 * artistID 7 filters by artist 7, and both at 0 or below apply no owner filter. Matches come
	 * newest first by albumDate; null when none match.
	 */
	public List<MusicAlbum> getAlbumListForBandOrArtist(String albumName, int bandID, int artistID)
	{
	    List<MusicAlbum> albumResultList = null;

		try (Realm realm = Realm.getDefaultInstance()) {

			RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class);

			if(albumName != null && !albumName.trim().isEmpty()) {
				query = query.beginsWith("albumName", albumName.trim(), Case.INSENSITIVE);
			}
			if (bandID > 0)
			{
				query = query.equalTo("bandID", bandID);
			}
			else if(artistID > 0)
			{
				query = query.equalTo("artistID", artistID);
			}

			query = query.sort("albumDate", Sort.DESCENDING);


			if(query.count() > 0)
				albumResultList = realm.copyFromRealm(query.findAll());
		}

		return albumResultList;
	}
	
	/**
	 * Detached copy of the first album with this id, or null.
	 */
	public MusicAlbum getMusicAlbumByID(int albumID)
	{
		MusicAlbum albumObject = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
		
			RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class).equalTo("albumID", albumID);
			
			if(query.count() > 0)
			{
				albumObject = realm.copyFromRealm((MusicAlbum)query.findFirst());
			}
		}
		
		return albumObject;
	}
	
	/**
	 * Same existence check and in-transaction update as the other thumbnail setters, applied to an
	 * album.
	 */
	public void setMusicAlbumThumbnail(int albumID, final byte[] thumbnailBytes)
	{
		try (Realm realm = Realm.getDefaultInstance()) {
			final RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class).equalTo("albumID", albumID);
			
			if(query.count() == 0)
				return;
			
			realm.executeTransaction(new Realm.Transaction() {
			
				@Override
				public void execute(Realm realm) {
					MusicAlbum albumObject = (MusicAlbum)query.findFirst();
					albumObject.setThumbnail(thumbnailBytes);
				}
			});
		}
	}
	
	public void setMusicAlbumThumbnail(int albumID, String thumbnailBase64)
	{
		byte[] thumbdata = Base64.decode(thumbnailBase64, Base64.NO_WRAP);
		setMusicAlbumThumbnail(albumID, thumbdata);
	}
	
	/**
	 * Deleting every stored configuration and inserting the new one inside the same transaction
	 * means that after this call only config is stored, and a reader never sees an empty store
	 * between the two steps.
	 */
	public void saveMusicDashboardConfiguration(final MusicDashboardConfiguration config)
	{
		try (Realm realm = Realm.getDefaultInstance()) {

			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.delete(MusicDashboardConfiguration.class);
					realm.insert(config);
				}
			});
		}
	}
	
	/**
	 * Returns a detached copy of the first stored configuration, or null when none has been saved.
	 */
	public MusicDashboardConfiguration getMusicDashboardConfiguration()
	{
		MusicDashboardConfiguration config = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
		
			RealmQuery<MusicDashboardConfiguration> query = realm.where(MusicDashboardConfiguration.class);
	
			if(query.count() > 0)
				config = realm.copyFromRealm((MusicDashboardConfiguration) query.findFirst());
		}
		return config;
	}
	
	/**
	 * True only when a configuration exists and its recommended-album list is non-null and
	 * non-empty.
	 */
	protected boolean musicDashboardDataExists()
	{
		boolean status = false;
		MusicDashboardConfiguration config = getMusicDashboardConfiguration();
		if(config == null)
			return status;
		
		RealmList<Integer> recommendedAlbums = config.getRecommendedAlbums();
		
		if(recommendedAlbums != null && recommendedAlbums.size() != 0)
			status = true;

		return status;
	}
	
	/**
	 * Resolves each recommended album id in stored order through getMusicAlbumByID, which opens
	 * its own Realm per id. An id with no stored album adds a null entry, so the list length
	 * always equals the number of ids.
	 */
	public List<MusicAlbum> getRecommendedAlbums()
	{
	    List<MusicAlbum> recommendedAlbumsObject = null;
	    MusicDashboardConfiguration config = getMusicDashboardConfiguration();
		
		RealmList<Integer> recommendedAlbums = config.getRecommendedAlbums();
		recommendedAlbumsObject = new ArrayList<MusicAlbum>(recommendedAlbums.size());
		
		for(int albumID : recommendedAlbums)
		{
			MusicAlbum albumObject = getMusicAlbumByID(albumID);
			recommendedAlbumsObject.add(albumObject);
		}
		return recommendedAlbumsObject;
	}
	
	/**
	 * Upserts songs by primary key in a single transaction.
	 */
	public void synchronizeMusicSongs(final List<MusicSong> songObjects)
	{
		try (Realm realm = Realm.getDefaultInstance()) {
			Realm.Transaction transaction = new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.insertOrUpdate(songObjects);
				}
			};
			LogUtil.d("Movies.MusicManager.saveSongsList", "Synchronized songs records");
			realm.executeTransaction(transaction);
		}
	}
	
	/**
	 * Collects the songs of every album whose artistID matches, appended album by album in query
	 * order. Returns null when the artist has no albums, but an empty list when the albums exist
	 * and hold no songs.
	 */
	public List<MusicSong> getSongsByArtist(int artistID)
	{
	    List<MusicSong> allSongsList = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
			RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class).equalTo("artistID", artistID);
			
			if(query.count() <= 0)
				return null;
			
			List<MusicAlbum> albumObjects = realm.copyFromRealm(query.findAll());
			allSongsList = new ArrayList<MusicSong>();
			for(MusicAlbum album : albumObjects)
			{
				List<MusicSong> songsForAlbum = album.getAlbumSongs();
				allSongsList.addAll(songsForAlbum);
			}
		}
		
		return allSongsList;
	}
	
	/**
	 * The dotted field queries through the band's artists link, matching any band where at least
	 * one linked artist has this id.
	 */
	public List<MusicBand> getBandsForArtist(int artistID)
	{
		List<MusicBand> bandsResultList = null;

		try (Realm realm = Realm.getDefaultInstance()) {

			RealmQuery<MusicBand> query = realm.where(MusicBand.class).equalTo("artists.artistID", artistID);

			if(query.count() > 0)
			{
				bandsResultList = realm.copyFromRealm(query.findAll());
			}
		}

		return bandsResultList;
	}
	
	/**
	 * Looks up the source album first; an unknown id returns null. Candidates share its category,
	 * exclude the album itself, and are ranked ascending by albumRanking with at most 15 kept;
	 * only those for which hasGenres accepts the source album's genres survive, and the survivors
	 * are shuffled.
	 */
	public List<MusicAlbum> getSimilarAlbums(int albumID)
	{
	    List<MusicAlbum> suggestedAlbums = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
			MusicAlbum albumObject = getMusicAlbumByID(albumID);
			if(albumObject == null)
				return null;
			
			int albumCategory = albumObject.getAlbumCategory();
			RealmList<Integer> movieGenres = albumObject.getAlbumGenres();
			
			RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class)
					.equalTo("albumCategory", albumCategory)
					.notEqualTo("albumID", albumID)
					.sort("albumRanking", Sort.ASCENDING)
					.limit(15);
			
			if(query.count() <= 0)
				return null;
			
			List<MusicAlbum> resultAlbumsList = realm.copyFromRealm(query.findAll());
			
			suggestedAlbums = new ArrayList<MusicAlbum>();
			
			for(MusicAlbum album : resultAlbumsList)
			{
				if(album.hasGenres(movieGenres))
					suggestedAlbums.add(album);
			}
			
			Collections.shuffle(suggestedAlbums);
		}
		
	    return suggestedAlbums;
	}
	
	/**
	 * The link query matches albums whose song list contains a song with this id; the first such
	 * album is returned as a copy, or null.
	 */
	public MusicAlbum getAlbumForSong(int songID)
	{
		MusicAlbum albumObject = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
			RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class)
					.equalTo("albumSongs.songID", songID);
			
			if(query.count() > 0)
			{
				albumObject = realm.copyFromRealm((MusicAlbum)query.findFirst());
			}
		}
		
		return albumObject;
	}
	
	/**
	 * distinct returns one album per category value, so each category appears once in the result;
	 * an empty store gives an empty list, not null.
	 */
	private List<Integer> getMusicAlbumCategories()
	{
	    List<Integer> categoriesArray = new ArrayList<Integer>();
	    
	    try (Realm realm = Realm.getDefaultInstance()) {
			RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class).distinct("albumCategory");
			
			if(query.count() > 0)
			{
				List<MusicAlbum> albumObjects = realm.copyFromRealm(query.findAll());
				for(MusicAlbum album : albumObjects)
				{
					categoriesArray.add(album.getAlbumCategory());
				}
			}
		}
		
		return categoriesArray;
	}
	
	/**
	 * One artist per distinct artistCategory value, reduced to the category numbers.
	 */
	private List<Integer> getMusicArtistCategories()
	{
	    List<Integer> categoriesArray = new ArrayList<Integer>();
	    
	    try (Realm realm = Realm.getDefaultInstance()) {
			RealmQuery<MusicArtist> query = realm.where(MusicArtist.class).distinct("artistCategory");
			
			if(query.count() > 0)
			{
				List<MusicArtist> artistObjects = realm.copyFromRealm(query.findAll());
				for(MusicArtist artist : artistObjects)
				{
					categoriesArray.add(artist.getArtistCategory());
				}
			}
		}
		
		return categoriesArray;
	}
	
	/**
	 * One band per distinct bandCategory value, reduced to the category numbers.
	 */
	private List<Integer> getMusicBandCategories()
	{
	    List<Integer> categoriesArray = new ArrayList<Integer>();
	    
	    try (Realm realm = Realm.getDefaultInstance()) {
			RealmQuery<MusicBand> query = realm.where(MusicBand.class).distinct("bandCategory");
			
			if(query.count() > 0)
			{
				List<MusicBand> bandObjects = realm.copyFromRealm(query.findAll());
				for(MusicBand band : bandObjects)
				{
					categoriesArray.add(band.getBandCategory());
				}
			}
		}
		
		return categoriesArray;
	}
	
	/**
	 * Same category query, sort steps, Java-side genre filter, null-on-empty and shuffle as the
	 * artist version, applied to albums and their album genres.
	 */
	public List<MusicAlbum> getMusicAlbumsForCategoryAndGenre(int albumCategory, int genreID, VideoSortOption... sortOptionsList)
	{
		List<MusicAlbum> musicResultList = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {

			RealmQuery<MusicAlbum> query = realm.where(MusicAlbum.class).equalTo("albumCategory", albumCategory);
			
			if(sortOptionsList != null && sortOptionsList.length > 0)
			{
				for(VideoSortOption sortOption : sortOptionsList)
				{
					String sortField = sortOption.getSortField();
					Sort sortValue = sortOption.getSortOrder();
					query = query.findAll().where().sort(sortField, sortValue);
				}
			}
			
			if(query.count() <= 0)
				return null;
			
			List<MusicAlbum> albumResultList = realm.copyFromRealm(query.findAll());
			musicResultList = new ArrayList<MusicAlbum>();
			for(MusicAlbum album : albumResultList)
			{
				RealmList<Integer> albumGenres = album.getAlbumGenres();
				if(albumGenres.contains(genreID))
					musicResultList.add(album);
			}
			if(musicResultList.size() <= 0)
				return null;

			Collections.shuffle(musicResultList);
		}
		
		return musicResultList;
	}
	
	/**
	 * Same pattern again for bands: category match, optional sorts, keep bands whose genre list
	 * contains genreID, null when none remain, shuffled otherwise.
	 */
	public List<MusicBand> getBandsForCategoryAndGenre(int bandCategory, int genreID, VideoSortOption... sortOptionsList)
	{
	    List<MusicBand> bandResultList = null;
		
		try (Realm realm = Realm.getDefaultInstance()) {
			
			RealmQuery<MusicBand> query = realm.where(MusicBand.class).equalTo("bandCategory", bandCategory);
			
			if(sortOptionsList != null && sortOptionsList.length > 0)
			{
				for(VideoSortOption sortOption : sortOptionsList)
				{
					String sortField = sortOption.getSortField();
					Sort sortValue = sortOption.getSortOrder();
					query = query.findAll().where().sort(sortField, sortValue);
				}
			}
			
			if(query.count() <= 0)
				return null;
			
			List<MusicBand> bands = realm.copyFromRealm(query.findAll());
			bandResultList = new ArrayList<MusicBand>();
			for(MusicBand band : bands)
			{
				RealmList<Integer> bandGenres = band.getBandGenres();
				if(bandGenres.contains(genreID))
					bandResultList.add(band);
			}
			if(bandResultList.size() == 0)
				return null;

			Collections.shuffle(bandResultList);
		}
		
		return bandResultList;
	}
	
	/**
	 * Filters by category and, when a non-blank name is given, by a case-insensitive substring of
	 * the trimmed name; no genre filter is applied. Null when nothing matches, otherwise a
	 * shuffled detached copy.
	 */
	public List<MusicBand> getBandsForCategory(String bandName, int bandCategory, VideoSortOption... sortOptionsList)
	{
	    List<MusicBand> bandResultList;
		
		try (Realm realm = Realm.getDefaultInstance()) {
			
			RealmQuery<MusicBand> query = realm.where(MusicBand.class).equalTo("bandCategory", bandCategory);
			if(bandName != null && !bandName.trim().isEmpty())
			{
				query = query.contains("bandName", bandName.trim(), Case.INSENSITIVE);
			}
			
			if(sortOptionsList != null && sortOptionsList.length > 0)
			{
				for(VideoSortOption sortOption : sortOptionsList)
				{
					String sortField = sortOption.getSortField();
					Sort sortValue = sortOption.getSortOrder();
					query = query.findAll().where().sort(sortField, sortValue);
				}
			}
			
			if(query.count() <= 0)
				return null;
			
			bandResultList = realm.copyFromRealm(query.findAll());
			Collections.shuffle(bandResultList);
		}
		
		return bandResultList;
	}

	/**
	 * True only when albums, bands and artists each number at least 10; for example 10 albums, 12
	 * bands and 9 artists gives false.
	 */
	public boolean checkMinimumRecordThresholds()
	{
		boolean status = false;
		
		try (Realm realm = Realm.getDefaultInstance()) {
		
			RealmQuery<MusicAlbum> albumQuery = realm.where(MusicAlbum.class);
			RealmQuery<MusicBand> bandQuery = realm.where(MusicBand.class);
			RealmQuery<MusicArtist> artistsQuery = realm.where(MusicArtist.class);
			
			if(albumQuery.count() >= 10 && bandQuery.count() >= 10 && artistsQuery.count() >= 10)
				status = true;
		}
		
		return status;
	}

	/**
	 * A blank or null term leaves the query unfiltered, so the first 30 songs by name are
	 * returned. Since a name that begins with the term also contains it, the combined condition
	 * matches any name holding the trimmed term anywhere, ignoring case.
	 */
	public List<MusicSong> getSongListByName(String songNameParam)
	{
		List<MusicSong> songsResultList = null;

		try (Realm realm = Realm.getDefaultInstance()) {

			RealmQuery<MusicSong> query = realm.where(MusicSong.class);

			if(songNameParam != null && !songNameParam.trim().isEmpty())
			{
				query = query.beginsWith("songName", songNameParam.trim(), Case.INSENSITIVE).or()
						.contains("songName", songNameParam.trim(), Case.INSENSITIVE);
			}

			// Sorts ascending by name before capping at 30, so the cap keeps the alphabetically
			// first matches.
			query = query.sort("songName").limit(30);


			if(query.count() > 0)
				songsResultList = realm.copyFromRealm(query.findAll());
		}

		return songsResultList;
	}

}
