/*
 * Declares getter and setter pairs for a music file's path, audio codec, MIME type, bit rate,
 * sample rate and file size, so callers reach all six through one type.
 */
package io.realm;

public interface com_pridetro_entities_MusicFileRealmProxyInterface {
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$audioCodec();
    public void realmSet$audioCodec(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public int realmGet$bitRate();
    public void realmSet$bitRate(int value);
    public int realmGet$sampleRate();
    public void realmSet$sampleRate(int value);
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
}
