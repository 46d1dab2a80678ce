/*
 * Records one download as a Realm-persisted object keyed by a string ID. It holds a type code, the
 * IDs of the movie, series, season, episode or song it belongs to, a URI string, a completion flag
 * and a list of stream-key index triples. All state goes through plain setters, and a fixed
 * version UID keeps Java serialization stable.
 */
package com.pridetro.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class VideoDownload extends RealmObject implements Serializable {

	private static final long serialVersionUID = 1704459114341903892L;
	
	/**
	 * These are the type codes for downloadType; the constructor sets that field to 0, which
	 * matches none of them until setDownloadType is called.
	 */
	public static final int DOWNLOAD_TYPE_MOVIE = 1;
	public static final int DOWNLOAD_TYPE_EPISODE = 2;
	public static final int DOWNLOAD_TYPE_SONG = 3;
	
	/**
	 * This key must be a unique, non-null string before the object is stored in Realm, since it is
	 * both required and the primary key.
	 */
	@PrimaryKey
	@Required
	private String downloadID;
	private int downloadType;
	
	private int movieID;
	private int seriesID;
	private int seasonID;	
	private int episodeID;
	private int songID;
	
	private String uri;
	private boolean completed;
	
	/**
	 * The list is null until setStreamKeys is called, so users of getStreamKeys must handle a null
	 * result.
	 */
	private RealmList<VideoStreamKeys> streamKeys;
	
	
	public VideoDownload() {
		
		downloadID = null;
		downloadType = 0;
		
		movieID = 0;
		seriesID = 0;
		seasonID = 0;
		episodeID = 0;
		songID = 0;
		
		uri = null;
		completed = false;
		
		streamKeys = null;
		
	}


	public String getDownloadID() {
		return downloadID;
	}


	public void setDownloadID(String downloadID) {
		this.downloadID = downloadID;
	}


	public int getDownloadType() {
		return downloadType;
	}


	public void setDownloadType(int downloadType) {
		this.downloadType = downloadType;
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


	public String getUri() {
		return uri;
	}


	public void setUri(String uri) {
		this.uri = uri;
	}


	public boolean isCompleted() {
		return completed;
	}


	public void setCompleted(boolean completed) {
		this.completed = completed;
	}


	public RealmList<VideoStreamKeys> getStreamKeys() {
		return streamKeys;
	}


	public void setStreamKeys(RealmList<VideoStreamKeys> streamKeys) {
		this.streamKeys = streamKeys;
	}
	
}
