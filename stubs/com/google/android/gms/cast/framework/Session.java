// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.Session: a connection to a cast device.
package com.google.android.gms.cast.framework;

public abstract class Session {
    boolean connected;

    public boolean isConnected() { return connected; }
}
