/*
 * Stores one user rating as a Realm-persisted, Java-serializable object keyed by a string ID. It
 * holds an added timestamp, integer references to a movie, series, episode, song, album, band or
 * artist, a numeric value and free-text comments. Every field is set through a plain setter that
 * does no checks.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class UserRating extends RealmObject implements Serializable {

	/**
	 * Realm requires this key to be unique and non-null when the object is stored, so it must be
	 * set before writing, because the constructor leaves it null.
	 */
	@PrimaryKey
	@Required
	private String ratingID;
	private long addedDate;
	
	/**
	 * Each reference ID starts at 0 and keeps that value unless its setter is called.
	 */
	private int movieID;
	private int seriesID;
	private int episodeID;
	private int songID;
	private int albumID;
	private int bandID;
	private int artistID;
	
	private int ratingValue;
	private String ratingComments;
	
	
	public UserRating() {
		
		ratingID = null;
		addedDate = 0;
		
		movieID = 0;
		seriesID = 0;
		episodeID = 0;
		songID = 0;
		albumID = 0;
		bandID = 0;
		artistID = 0;
		
		ratingValue = 0;
		ratingComments = null;
		
	}


	public String getRatingID() {
		return ratingID;
	}


	public void setRatingID(String ratingID) {
		this.ratingID = ratingID;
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


	public int getRatingValue() {
		return ratingValue;
	}


	public void setRatingValue(int ratingValue) {
		this.ratingValue = ratingValue;
	}


	public String getRatingComments() {
		return ratingComments;
	}


	public void setRatingComments(String ratingComments) {
		this.ratingComments = ratingComments;
	}
	
}
