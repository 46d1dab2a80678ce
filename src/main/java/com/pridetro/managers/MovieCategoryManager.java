/*
 * Writes and reads MovieCategory records in the default Realm. Synchronization upserts a whole
 * list in one transaction, and the readers return unmanaged copies, sorted by categoryPriority
 * where several are returned, so results stay usable after the Realm is closed. The category named
 * "TV" is listed only when asked for by name.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.MovieCategory;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class MovieCategoryManager
{
	private Context ctx = null;

	public MovieCategoryManager(Context ctx)
	{
		this.ctx = ctx;
	}

	public void synchronizeMovieCategories(List<MovieCategory> movieCategories) throws Throwable
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			// insertOrUpdate adds new categories and overwrites existing ones in a single
			// transaction.
			realm.executeTransaction(realm1 -> realm1.insertOrUpdate(movieCategories));
		}
	}

	public List<MovieCategory> getMovieCategories(String filterText)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			RealmQuery<MovieCategory> realmQuery = realm.where(MovieCategory.class);
			// A trimmed, non-blank filter narrows the query to names starting with it; null or
			// blank keeps every category.
			if((filterText != null) && !filterText.trim().isEmpty())
			{
				realmQuery = realmQuery.beginsWith("categoryName", filterText.trim());
			}

			// A filter of "tv" in any case discards the prefix query and matches exactly "TV".
			if((filterText != null) && filterText.trim().equalsIgnoreCase("TV"))
			{
				List<MovieCategory> movieCategories = null;
				realmQuery = realm.where(MovieCategory.class).equalTo("categoryName", "TV");
				long count = realmQuery.count();
				if(count > 0)
				{
					movieCategories = realm.copyFromRealm(realmQuery.findAll().sort("categoryPriority"));
				}

				return movieCategories;
			}
			else
			{
				List<MovieCategory> movieCategories = null;
				long count = realmQuery.count();
				if(count > 0)
				{
					// Count is taken before "TV" is excluded, so filter "T" matching only TV
					// returns an empty list rather than null.
					movieCategories = realm.copyFromRealm(realmQuery.notEqualTo("categoryName", "TV").findAll().sort("categoryPriority"));
				}

				return movieCategories;
			}
		}
	}

	public MovieCategory getMovieCategoryFromID(int categoryID)
	{
		try(Realm realm = Realm.getDefaultInstance())
		{
			MovieCategory movieCategory = realm.where(MovieCategory.class)
					                              .equalTo("categoryID", categoryID)
					                              .findFirst();
			if(movieCategory != null)
			{
				return realm.copyFromRealm(movieCategory);
			}

			return null;
		}
	}
}
