/*
 * Pairs a file name with a link for downloading that file, stored as a Realm object; both start as
 * null and are read and written through plain accessors.
 */
package com.pridetro.entities;

import io.realm.RealmObject;

import java.io.Serializable;

public class DirectDownload extends RealmObject implements Serializable {

    /**
     * A fixed id lets Java serialization read older serialized copies as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5461763158505990915L;
    private String fileName;
    private String directDownloadLink;

    public DirectDownload() {
        setFileName(null);
        setDirectDownloadLink(null);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDirectDownloadLink() {
        return directDownloadLink;
    }

    public void setDirectDownloadLink(String directDownloadLink) {
        this.directDownloadLink = directDownloadLink;
    }
}
