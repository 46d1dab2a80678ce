/*
 * Realm record that stores one certificate string for each server domain.
 */
package com.pridetro.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ServerCertificate extends RealmObject implements Serializable {

    private static final long serialVersionUID = 5884098004198951363L;

    /**
     * Being the primary key, domain is unique, so saving again for the same domain refers to the
     * same record. It is null until set.
     */
    @PrimaryKey
    private String domain;
    private String certificate;

    public ServerCertificate() {
        setDomain(null);
        setCertificate(null);
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

}
