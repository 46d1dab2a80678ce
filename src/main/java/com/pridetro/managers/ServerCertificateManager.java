/*
 * Saves server certificates to the default Realm, overwriting those with the same primary key, and
 * reads all of them back as detached copies.
 */
package com.pridetro.managers;

import android.content.Context;

import com.pridetro.entities.ServerCertificate;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class ServerCertificateManager {
	private Context ctx=null;
	
	public ServerCertificateManager(Context context) {
		ctx=context;
	}
	
	public void synchronizeServerCertificates(List<ServerCertificate> certificates) {
		try(Realm realm=Realm.getDefaultInstance()) {
			realm.executeTransaction(r->{
			    r.insertOrUpdate(certificates);
			});
		}
	}
	
	public List<ServerCertificate> getServerCertificates() {
		try(Realm realm=Realm.getDefaultInstance()) {
			RealmQuery<ServerCertificate> q=realm.where(ServerCertificate.class);
			
			
			// Returns null instead of an empty list when no certificates are stored.
			List<ServerCertificate> certificates=q.findAll()!=null && q.findAll().size()>0 ?realm.copyFromRealm(q.findAll()):null;
			
			return certificates;
		}
	}
}
