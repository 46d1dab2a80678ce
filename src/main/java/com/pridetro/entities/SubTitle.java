/*
 * Keeps subtitle metadata as a plain serializable object, not a Realm record, and stores the
 * subtitle bytes as a file on the device. Each file sits under the app's no-backup directory in
 * subtitles/MOV-<movieID> when movieID > 0. Otherwise it goes in subtitles/EPI-<episodeID> when
 * episodeID > 0, or in subtitles itself when neither is positive. setContent creates the folder
 * and file on demand and writes the bytes. getContent and getUri only locate an existing file,
 * returning null when it is absent.
 */
package com.pridetro.entities;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class SubTitle implements Serializable {

    private static final long serialVersionUID = 5165703344797667185L;

    /**
     * Used as the initial language of every new SubTitle.
     */
    public static final String DEFAULT_SUBTITLE_LANGUAGE = "en";

    private String subTitleID = null;
    private String subTitleName = null;

    private int movieID = 0;
    private int episodeID = 0;

    private String subTitleLanguage = DEFAULT_SUBTITLE_LANGUAGE;
    private String fileName = null;

    public String getSubTitleID() {
        return subTitleID;
    }

    public void setSubTitleID(String subTitleID) {
        this.subTitleID = subTitleID;
    }

    public String getSubTitleName() {
        return subTitleName;
    }

    public void setSubTitleName(String subTitleName) {
        this.subTitleName = subTitleName;
    }

    public int getMovieID() {
        return movieID;
    }

    public void setMovieID(int movieID) {
        this.movieID = movieID;
    }

    public int getEpisodeID() {
        return episodeID;
    }

    public void setEpisodeID(int episodeID) {
        this.episodeID = episodeID;
    }

    public String getSubTitleLanguage() {
        return subTitleLanguage;
    }

    public void setSubTitleLanguage(String subTitleLanguage) {
        this.subTitleLanguage = subTitleLanguage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The movie ID is checked first, so with movieID 5 and episodeID 9 the path is
     * subtitles/MOV-5. fileName must be set, because File(parent, null) throws
     * NullPointerException.
     */
    public boolean fileExists(Context context) {
        File filesDir = context.getNoBackupFilesDir();

        File f = new File(filesDir, "subtitles");

        if (movieID > 0) {
            f = new File(f, "MOV-" + movieID);
        } else if (episodeID > 0) {
            f = new File(f, "EPI-" + episodeID);
        }

        if (!f.isDirectory())
            return false;

        File subTitleFile = new File(f, getFileName());

        return subTitleFile.exists();

    }

    /**
     * Builds the same path as fileExists, creating missing folders. It fails with
     * RuntimeException, not IOException, when a folder or the file cannot be created.
     */
    private File createFile(Context context) throws IOException {

        File filesDir = context.getNoBackupFilesDir();

        File f = new File(filesDir, "subtitles");

        if (movieID > 0) {
            f = new File(f, "MOV-" + movieID);
        } else if (episodeID > 0) {
            f = new File(f, "EPI-" + episodeID);
        }

        if (!f.isDirectory()) {
            if (!f.mkdirs()) {
                throw new RuntimeException("Unable to create folder: " + f);
            }
        }

        File subTitleFile = new File(f, getFileName());

        // The result of delete is ignored; if the old file survives, createNewFile returns false
        // and the next check throws.
        if (subTitleFile.exists()) {
            subTitleFile.delete();
        }

        if (!subTitleFile.createNewFile()) {
            throw new RuntimeException("Unable to create file: " + subTitleFile);
        }

        return subTitleFile;
    }

    /**
     * Returns null when either the folder or the file is missing, and never creates anything.
     */
    private File getSubTitleFileForDevice(Context context) {
        File filesDir = context.getNoBackupFilesDir();

        File f = new File(filesDir, "subtitles");

        if (movieID > 0) {
            f = new File(f, "MOV-" + movieID);
        } else if (episodeID > 0) {
            f = new File(f, "EPI-" + episodeID);
        }

        if (!f.isDirectory())
            return null;

        File subTitleFile = new File(f, getFileName());

        if (subTitleFile.exists()) {
            return subTitleFile;
        }

        return null;

    }

    public Uri getUri(Context context) {
        File subTitleFile = getSubTitleFileForDevice(context);

        return (subTitleFile != null) ? Uri.fromFile(subTitleFile) : null;
    }

    /**
     * A FileOutputStream truncates an existing file, so writing again replaces the old subtitle
     * fully rather than appending to it.
     */
    public void setContent(byte[] content, Context context) throws IOException {

        File subTitleFile = getSubTitleFileForDevice(context);

        if (subTitleFile == null)
            subTitleFile = createFile(context);

        try (FileOutputStream fo = new FileOutputStream(subTitleFile)) {
            fo.write(content);
            fo.flush();
        }
    }

    /**
     * Returns null when no stored file exists. Otherwise it reads the whole file into memory.
     */
    public byte[] getContent(Context context) throws IOException {

        File subTitleFile = getSubTitleFileForDevice(context);

        if (subTitleFile == null)
            return null;

        if (!fileExists(context))
            return null;

        try (FileInputStream fi = new FileInputStream(subTitleFile)) {

            byte[] buffer = new byte[4096];
            int len;
            ByteArrayOutputStream result = new ByteArrayOutputStream();

            // Copies in 4096-byte chunks until read returns -1 at end of file, so files of any
            // size are read completely.
            while ((len = fi.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }

            byte[] bytes = result.toByteArray();

            result.close();

            return bytes;
        }

    }
}
