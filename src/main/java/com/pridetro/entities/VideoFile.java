/*
 * Describes one video file as a Realm-persisted, serializable object with its name, dimensions,
 * codec names, bit rate and size. It also checks whether its video codec can be played natively, a
 * check that reads only videoCodec; the other fields are plain values behind accessors.
 */
package com.pridetro.entities;

import io.realm.RealmObject;

import java.io.Serializable;
import java.util.Locale;

public class VideoFile extends RealmObject implements Serializable {

	private static final long serialVersionUID = 5461763158505990915L;
	
	private String fileName;
	
	private int videoWidth;
	private int videoHeight;
	
	private String videoCodec;
	private String audioCodec;
	
	private int bitRate;
	private long fileSize;
	
	public VideoFile() {
		
		fileName = null;
		videoWidth = 0;
		videoHeight = 0;
		videoCodec = null;
		audioCodec = null;
		bitRate = 0;
		fileSize = 0L;
		
	}


	public String getFileName() {
		return fileName;
	}


	public void setFileName(String fileName) {
		this.fileName = fileName;
	}


	public int getVideoWidth() {
		return videoWidth;
	}


	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}


	public int getVideoHeight() {
		return videoHeight;
	}


	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}


	public String getVideoCodec() {
		return videoCodec;
	}


	public void setVideoCodec(String videoCodec) {
		this.videoCodec = videoCodec;
	}


	public String getAudioCodec() {
		return audioCodec;
	}


	public void setAudioCodec(String audioCodec) {
		this.audioCodec = audioCodec;
	}


	public int getBitRate() {
		return bitRate;
	}


	public void setBitRate(int bitRate) {
		this.bitRate = bitRate;
	}


	public long getFileSize() {
		return fileSize;
	}


	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	
	
	/**
	 * Returns false for a null codec, or for one whose trimmed, lower-cased name contains "xvid"
	 * or "theora", and true otherwise. For example, " XviD MPEG-4 " becomes "xvid mpeg-4" and
	 * gives false, while "H264" gives true; Locale.US keeps the case mapping the same on every
	 * device locale.
	 */
	public boolean isNativePlaybackSupported() {
		if (videoCodec == null) return false;
		
		String vCodec = videoCodec.trim().toLowerCase(Locale.US);
		if (vCodec.contains("xvid") || vCodec.contains("theora")) return false;
		
		return true;
	}
	
}
