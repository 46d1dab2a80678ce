// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.media.RemoteMediaClient: keeps what the app loads
// on the cast device and reports each status change to the registered callbacks, posted on the main looper.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo mediaInfo;
    private boolean playing;

    public RemoteMediaClient() { }

    public boolean isPlaying() { return playing; }

    public MediaInfo getMediaInfo() { return mediaInfo; }

    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        playing = !Boolean.FALSE.equals(request.getAutoplay());
        statusUpdated();
    }

    public void stop() {
        playing = false;
        statusUpdated();
    }

    public void registerCallback(Callback callback) { callbacks.add(callback); }

    public void unregisterCallback(Callback callback) { callbacks.remove(callback); }

    private void statusUpdated() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Callback c : new ArrayList<>(callbacks)) c.onStatusUpdated();
        });
    }

    public abstract static class Callback {
        public void onStatusUpdated() { }
    }
}
