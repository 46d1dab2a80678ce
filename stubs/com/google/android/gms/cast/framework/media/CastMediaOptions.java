// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.media.CastMediaOptions.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    public static class Builder {
        /**
         * Settings are dropped here; the Cast SDK keeps them.
         */
        public Builder setNotificationOptions(NotificationOptions o) { return this; }

        public Builder setExpandedControllerActivityClassName(String name) { return this; }

        public CastMediaOptions build() { return new CastMediaOptions(); }
    }
}
