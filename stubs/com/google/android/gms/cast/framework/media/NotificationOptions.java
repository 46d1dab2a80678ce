// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.media.NotificationOptions.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    public static class Builder {
        /**
         * Ignored here; the Cast SDK keeps it.
         */
        public Builder setTargetActivityClassName(String name) { return this; }

        public NotificationOptions build() { return new NotificationOptions(); }
    }
}
