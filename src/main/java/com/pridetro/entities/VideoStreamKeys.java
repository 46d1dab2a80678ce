/*
 * Holds a period, group and track index triple as a Realm-persisted, serializable object, with
 * public fields, a zeroing no-arg constructor and a three-argument one.
 */
package com.pridetro.entities;

import io.realm.RealmObject;

import java.io.Serializable;

public class VideoStreamKeys extends RealmObject implements Serializable {

	public int periodIndex;
	public int groupIndex;
	public int trackIndex;
		
	public VideoStreamKeys() {
		this.periodIndex = 0;
		this.groupIndex = 0;
		this.trackIndex = 0;
	}


	public VideoStreamKeys(int periodIndex, int groupIndex, int trackIndex) {
		this.periodIndex = periodIndex;
		this.groupIndex = groupIndex;
		this.trackIndex = trackIndex;
	}	
	
}
