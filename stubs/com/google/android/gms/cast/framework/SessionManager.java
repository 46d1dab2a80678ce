// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.SessionManager. No cast device is found on this
// host by itself; startSession() plays the part of a person picking a device from the cast button's list.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class SessionManager {
    private final Map<SessionManagerListener<?>, Class<?>> listeners = new LinkedHashMap<>();
    private CastSession current;
    private int started;

    SessionManager() { }

    public CastSession getCurrentCastSession() { return current; }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.put(listener, type);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.remove(listener);
    }

    /** Connects to a picked device: ends any current session, then reports the new one starting and started. */
    public CastSession startSession() {
        endCurrentSession(true);
        CastSession session = new CastSession();
        String sessionId = "session-" + (++started);
        report(session, l -> l.onSessionStarting(session));
        session.connected = true;
        current = session;
        report(session, l -> l.onSessionStarted(session, sessionId));
        return session;
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        report(session, l -> l.onSessionEnding(session));
        if (stopCasting) session.getRemoteMediaClient().stop();
        session.connected = false;
        current = null;
        report(session, l -> l.onSessionEnded(session, 0));
    }

    @SuppressWarnings("unchecked")
    private void report(Session session, Consumer<SessionManagerListener<Session>> call) {
        for (Map.Entry<SessionManagerListener<?>, Class<?>> e : new ArrayList<>(listeners.entrySet()))
            if (e.getValue().isInstance(session)) call.accept((SessionManagerListener<Session>) e.getKey());
    }
}
