/*
 * Describes one stored audio file as a Realm object: its path, codec, bit rate, sample rate, MIME
 * type and size. createFromJSONNode reads these from a Gson-parsed map and assigns them through
 * the realmSet$ accessors. The public getters and setters use the same accessors, so proxy-backed
 * instances read and write the database.
 */
package com.pridetro.entities;

import com.google.gson.internal.LinkedTreeMap;

import io.realm.RealmObject;
import io.realm.annotations.Required;
import io.realm.com_pridetro_entities_MusicFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Music File
 */

public class MusicFile extends RealmObject implements Serializable, com_pridetro_entities_MusicFileRealmProxyInterface
{
    /**
     * Required by Realm on store; the constructor leaves it null, and so does a JSON node without
     * "path", which Realm would reject when the object is saved.
     */
    @Required
    private String  path;
    private String  audioCodec;
    /**
     * Bit rate and sample rate are whole numbers; the factory truncates fractional JSON values, so
     * 44100.0 becomes 44100 and 128.9 becomes 128.
     */
    private int     bitRate;
    private int     sampleRate;
    private String  mimeType;
    /**
     * Size as a long, converted from a JSON Double, which holds every integer exactly up to 2^53.
     */
    private long    fileSize;

    public MusicFile () {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$path        (null);
        realmSet$audioCodec  (null);
        realmSet$bitRate     (0);
        realmSet$sampleRate  (0);
        realmSet$mimeType    (null);
        realmSet$fileSize    (0L);
    }

    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public String getAudioCodec() {
        return realmGet$audioCodec();
    }

    public void setAudioCodec(String audioCodec) {
        realmSet$audioCodec(audioCodec);
    }

    public int getBitRate() {
        return realmGet$bitRate();
    }

    public void setBitRate(int bitRate) {
        realmSet$bitRate(bitRate);
    }

    public int getSampleRate() {
        return realmGet$sampleRate();
    }

    public void setSampleRate(int sampleRate) {
        realmSet$sampleRate(sampleRate);
    }

    public String getMimeType() {
        return realmGet$mimeType();
    }

    public void setMimeType(String mimeType) {
        realmSet$mimeType(mimeType);
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    /**
     * Every numeric key (bitRate, sampleRate, fileSize) must be present and numeric: Gson delivers
     * numbers as Double, so a missing key unboxes null and throws NullPointerException, and a
     * string there throws ClassCastException. Missing string keys just leave null fields.
     */
    public static MusicFile createFromJSONNode(LinkedTreeMap <String, Object> node) {
        String      path        =   (String) node.get("path");
        String      audioCodec  =   (String) node.get("audioCodec");
        int         bitRate     =   ((Double) node.get("bitRate")).intValue();
        int         sampleRate  =   ((Double) node.get("sampleRate")).intValue();
        String      mimeType    =   (String) node.get("mimeType");
        long        fileSize    =   ((Double) node.get("fileSize")).longValue();

        // Assignment order does not matter, since each accessor writes an independent field; the
        // constructor's defaults are all overwritten.
        MusicFile file = new MusicFile();
        file.realmSet$audioCodec(audioCodec);
        file.realmSet$bitRate(bitRate);
        file.realmSet$fileSize(fileSize);
        file.realmSet$sampleRate(sampleRate);
        file.realmSet$mimeType(mimeType);
        file.realmSet$path(path);
        return file;
    }

    @Override
    public String realmGet$audioCodec() {
        return audioCodec;
    }

    @Override
    public int realmGet$bitRate() {
        return bitRate;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public String realmGet$mimeType() {
        return mimeType;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public int realmGet$sampleRate() {
        return sampleRate;
    }

    @Override
    public void realmSet$audioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    @Override
    public void realmSet$bitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    @Override
    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$mimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$sampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
