/*
 * Pairs a display label with a field name and a Realm Sort direction, and supplies ready-made
 * defaults and option arrays for bands, albums and artists. It is plain serializable data rather
 * than a Realm object, and equality compares all three parts.
 */
package com.pridetro.entities;

import io.realm.Sort;

import java.io.Serializable;

public class VideoSortOption implements Serializable {

	/**
	 * This is built with the no-arg constructor and filled in by the static block that follows,
	 * which runs during class initialization.
	 */
	public static VideoSortOption DEFAULT_SORT = new VideoSortOption(); // default sort option
	static {
		DEFAULT_SORT.label = "Default";
		DEFAULT_SORT.sortField = "ranking";
		DEFAULT_SORT.sortOrder = Sort.DESCENDING;
	}
	
	
	/**
	 * Each default is a separate instance that equals the first entry of the matching options
	 * array, so comparing them needs equals rather than ==.
	 */
	public static VideoSortOption DEFAULT_ALBUM_SORT = new VideoSortOption("Release Date - Latest First", "albumDate", Sort.DESCENDING); // default sort for albums
	public static VideoSortOption DEFAULT_BAND_SORT = new VideoSortOption("Band Name - Ascending", "bandName", Sort.ASCENDING); // default sort for bands
	public static VideoSortOption DEFAULT_ARTIST_SORT = new VideoSortOption("Artist Name - Ascending", "artistName", Sort.ASCENDING); // default sort for artists
	
	
	/**
	 * Sort options for bands.
	 */
	public static final VideoSortOption[] BAND_SORT_OPTIONS = {
		new VideoSortOption("Band Name - Ascending", "bandName", Sort.ASCENDING),
		new VideoSortOption("Band Name - Descending", "bandName", Sort.DESCENDING),
	};
	
	/**
	 * Sort options for albums.
	 */
	public static final VideoSortOption[] ALBUM_SORT_OPTIONS = {
		new VideoSortOption("Release Date - Latest First", "albumDate", Sort.DESCENDING),
		new VideoSortOption("Release Date - Oldest First", "albumDate", Sort.ASCENDING),
		new VideoSortOption("Album Name - Ascending", "albumName", Sort.ASCENDING),
		new VideoSortOption("Album Name - Descending", "albumName", Sort.DESCENDING),
	};
	
	/**
	 * Sort options for artists.
	 */
	public static final VideoSortOption[] ARTIST_SORT_OPTIONS = {
		new VideoSortOption("Artist Name - Ascending", "artistName", Sort.ASCENDING),
		new VideoSortOption("Artist Name - Descending", "artistName", Sort.DESCENDING),
	};
	
	
	private String label = null;
	private String sortField = null;
	private Sort sortOrder = null;
	
	
	public VideoSortOption() {
	}
	
	public VideoSortOption(String label, String sortField, Sort sortOrder) {
		this.label = label;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
	}

	
	public String getLabel() {
		return label;
	}


	public void setLabel(String label) {
		this.label = label;
	}


	public Sort getSortOrder() {
		return sortOrder;
	}


	public void setSortOrder(Sort sortOrder) {
		this.sortOrder = sortOrder;
	}


	public String getSortField() {
		return sortField;
	}


	public void setSortField(String sortField) {
		this.sortField = sortField;
	}


	/**
	 * Two options match when label and sort field are equal after trimming and ignoring case, and
	 * both hold the same Sort constant. For example, "Band Name - Ascending" with "bandName"
	 * equals " band name - ascending" with "BANDNAME" when both are ASCENDING. A null or foreign
	 * argument gives false, but both objects need a non-null label and sortField.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof VideoSortOption == false) return false;
		
		VideoSortOption videoSortOption = (VideoSortOption) obj;
		
		boolean labelEquals = videoSortOption.label.trim().equalsIgnoreCase(label.trim());
		boolean sortFieldEquals = videoSortOption.sortField.trim().equalsIgnoreCase(sortField.trim());
		boolean sortOrderEquals = videoSortOption.sortOrder == sortOrder;
		
		return labelEquals && sortFieldEquals && sortOrderEquals;
	}
	
}
