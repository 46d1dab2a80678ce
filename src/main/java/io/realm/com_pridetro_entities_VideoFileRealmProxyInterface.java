/*
 * Realm proxies implement these getter and setter pairs to read and write metadata for one video
 * file. The metadata covers bit rate, file size, file name, frame width and height, and the video
 * and audio codec names.
 */
package io.realm;

public interface com_pridetro_entities_VideoFileRealmProxyInterface {
    public int realmGet$bitRate();
    public void realmSet$bitRate(int value);
    /**
     * fileSize is a long while the other numbers are int, so sizes above the int maximum of
     * 2,147,483,647 still fit.
     */
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$videoWidth();
    public void realmSet$videoWidth(int value);
    public int realmGet$videoHeight();
    public void realmSet$videoHeight(int value);
    public String realmGet$videoCodec();
    public void realmSet$videoCodec(String value);
    public String realmGet$audioCodec();
    public void realmSet$audioCodec(String value);
}
