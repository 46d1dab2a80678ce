/*
 * Realm accessor pairs for reading and writing a stored certificate string and its domain.
 */
package io.realm;

public interface com_pridetro_entities_ServerCertificateRealmProxyInterface {
    public String realmGet$certificate();
    public void realmSet$certificate(String value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
}
