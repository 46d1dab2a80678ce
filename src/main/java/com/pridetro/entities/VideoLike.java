/*
 * Stores one like as a Realm-persisted, serializable object keyed by a string ID, with an added
 * timestamp and integer references to a movie, series, season, episode, song, album, band or
 * artist. Unlike the rating entity it has a season ID and no value or comments.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class VideoLike extends RealmObject implements Serializable {
	
	/**
	 * Realm needs this required primary key to be a unique, non-null string when the object is
	 * stored, but the constructor leaves it null.
	 */
	@PrimaryKey
	@Required
	private String likeID;
	private long addedDate;
	
	/**
	 * Each reference ID defaults to 0 and changes only through its setter.
	 */
	private int movieID;
	private int seriesID;
	private int seasonID;
	private int episodeID;
	private int songID;
	private int albumID;
	private int bandID;
	private int artistID;
		
	public VideoLike() {
		
		likeID = null;
		addedDate = 0;
		
		movieID = 0;
		seriesID = 0;
		seasonID = 0;
		episodeID = 0;
		songID = 0;
		albumID = 0;
		bandID = 0;
		artistID = 0;
		
	}

	public String getLikeID() {
		return likeID;
	}

	public void setLikeID(String likeID) {
		this.likeID = likeID;
	}
	
	public long getAddedDate() {
		return addedDate;
	}

	public void setAddedDate(long addedDate) {
		this.addedDate = addedDate;
	}
	
	public int getMovieID() {
		return movieID;
	}

	public void setMovieID(int movieID) {
		this.movieID = movieID;
	}

	public int getSeriesID() {
		return seriesID;
	}

	public void setSeriesID(int seriesID) {
		this.seriesID = seriesID;
	}

	public int getSeasonID() {
		return seasonID;
	}

	public void setSeasonID(int seasonID) {
		this.seasonID = seasonID;
	}
	
	public int getEpisodeID() {
		return episodeID;
	}

	public void setEpisodeID(int episodeID) {
		this.episodeID = episodeID;
	}
	
	public int getSongID() {
		return songID;
	}

	public void setSongID(int songID) {
		this.songID = songID;
	}

	public int getAlbumID() {
		return albumID;
	}

	public void setAlbumID(int albumID) {
		this.albumID = albumID;
	}
	
	public int getBandID() {
		return bandID;
	}

	public void setBandID(int bandID) {
		this.bandID = bandID;
	}
	
	public int getArtistID() {
		return artistID;
	}

	public void setArtistID(int artistID) {
		this.artistID = artistID;
	}
	
}
