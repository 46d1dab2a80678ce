/*
 * Writes and reads MovieGenre records in the default Realm: a list is upserted in one transaction
 * and logged, genres can be listed by name prefix, and one genre fetched by ID. Readers return
 * unmanaged copies, usable after the Realm closes.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.MovieGenre;
import com.pridetro.util.LogUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class MovieGenreManager
{
	private Context ctx = null;

	public MovieGenreManager(Context ctx)
	{
		this.ctx = ctx;
	}

	public void synchronizeMovieGenres(List<MovieGenre> movieGenres)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			realm.executeTransaction(realm1 -> realm1.insertOrUpdate(movieGenres));
			LogUtil.d("Movies.MovieGenreManager.synchronizeMovieGenres", "Synchronized movie genres");
		}
	}

	public List<MovieGenre> getGenresList(String filterText)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			RealmQuery<MovieGenre> realmQuery = realm.where(MovieGenre.class);

			if((filterText != null) && !filterText.trim().isEmpty())
			{
				// A trimmed, non-blank filter keeps only genres whose names start with it; null or
				// blank returns every genre.
				realmQuery = realmQuery.beginsWith("genreName", filterText.trim());
			}

			List<MovieGenre> movieGenres = realm.copyFromRealm(realmQuery.findAll());
			return movieGenres;
		}
	}

	public MovieGenre getGenreFromID(int genreID)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			RealmQuery<MovieGenre> realmQuery = realm.where(MovieGenre.class).equalTo("genreID", genreID);
			// The query runs once to test for a match and again to fetch the record to copy; no
			// match returns null.
			if(realmQuery.findFirst() != null)
			{
				return realm.copyFromRealm(realmQuery.findFirst());
			}
			else
			{
				return null;
			}
		}
	}
}
