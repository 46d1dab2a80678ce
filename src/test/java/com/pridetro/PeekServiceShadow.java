package com.pridetro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * The host's part of BroadcastReceiver.peekService (Robolectric's activity manager answers null): as on a device, a
 * receiver gets the binder of a service that is already running, and nothing otherwise. Named in robolectric.properties.
 */
@Implements(BroadcastReceiver.class)
public class PeekServiceShadow extends ShadowBroadcastReceiver {
    @Implementation
    protected IBinder peekService(Context context, Intent service) {
        return AppHost.runningBinder(service);
    }
}
