// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastContext: one per application, built from the
// OptionsProvider that the app's manifest names in meta-data; no cast device is available until a session is started
// through its SessionManager.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static final String OPTIONS_PROVIDER = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static final int NO_DEVICES_AVAILABLE = 1, CONNECTED = 4;
    private static CastContext shared;

    private final Context appContext;
    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> stateListeners = new ArrayList<>();

    private CastContext(Context appContext) {
        this.appContext = appContext;
        try {
            Bundle meta = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER);
            if (name == null) throw new IllegalStateException("The manifest has no meta-data " + OPTIONS_PROVIDER);
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            castOptions = provider.getCastOptions(appContext);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext", e);
        }
    }

    /**
     * No main-thread check here, unlike the Cast SDK, whose getSharedInstance throws when called
     * off the main thread.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (shared == null || shared.appContext != app) shared = new CastContext(app);
        return shared;
    }

    public CastOptions getCastOptions() { return castOptions; }

    public SessionManager getSessionManager() { return sessionManager; }

    /** Reports the current cast state to the listener, posted on the main looper. */
    public void addCastStateListener(CastStateListener listener) {
        // The listener hears only this one report; unlike the Cast SDK, later session changes are
        // not passed on to it.
        stateListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (stateListeners.contains(listener))
                listener.onCastStateChanged(sessionManager.getCurrentCastSession() != null ? CONNECTED : NO_DEVICES_AVAILABLE);
        });
    }

    public void removeCastStateListener(CastStateListener listener) { stateListeners.remove(listener); }
}
