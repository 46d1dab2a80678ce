// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.media.CastMediaOptions.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private NotificationOptions notificationOptions;
    private String expandedControllerActivityClassName;

    public NotificationOptions getNotificationOptions() { return notificationOptions; }

    public String getExpandedControllerActivityClassName() { return expandedControllerActivityClassName; }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setNotificationOptions(NotificationOptions o) { options.notificationOptions = o; return this; }

        public Builder setExpandedControllerActivityClassName(String name) {
            options.expandedControllerActivityClassName = name;
            return this;
        }

        public CastMediaOptions build() { return options; }
    }
}
