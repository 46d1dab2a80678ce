/*
 * Builds the Google Cast settings the framework reads at startup. ExpandedControlsActivity is both
 * where the media notification leads and the full-screen controller. The receiver application ID
 * comes from the string resource castAppID, so the context passed in must be able to resolve it.
 */
package com.pridetro.cast;

import android.content.Context;

import com.pridetro.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context appContext) {
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();
        CastMediaOptions castMediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();
        // Ending a Cast session also stops the receiver application on the Cast device, not only
        // the local session.
        return new CastOptions.Builder()
                .setCastMediaOptions(castMediaOptions)
                .setStopReceiverApplicationWhenEndingSession(true)
                .setReceiverApplicationId(appContext.getString(R.string.castAppID))
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
