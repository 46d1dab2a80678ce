// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.media.NotificationOptions.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private String targetActivityClassName;

    public String getTargetActivityClassName() { return targetActivityClassName; }

    public static class Builder {
        private final NotificationOptions options = new NotificationOptions();

        public Builder setTargetActivityClassName(String name) { options.targetActivityClassName = name; return this; }

        public NotificationOptions build() { return options; }
    }
}
