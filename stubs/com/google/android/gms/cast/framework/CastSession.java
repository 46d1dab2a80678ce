// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastSession: a session with a cast device,
// whose media client keeps what the app loads.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() { }

    /** As with a device, there is no media client once the session is no longer connected. */
    public RemoteMediaClient getRemoteMediaClient() { return connected ? remoteMediaClient : null; }
}
