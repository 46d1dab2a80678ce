// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastOptions: the options the app's OptionsProvider gives.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private String receiverApplicationId;
    private CastMediaOptions castMediaOptions;
    private boolean stopReceiverApplicationWhenEndingSession;

    public String getReceiverApplicationId() { return receiverApplicationId; }

    public CastMediaOptions getCastMediaOptions() { return castMediaOptions; }

    public boolean getStopReceiverApplicationWhenEndingSession() { return stopReceiverApplicationWhenEndingSession; }

    public static class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String id) { options.receiverApplicationId = id; return this; }

        public Builder setCastMediaOptions(CastMediaOptions o) { options.castMediaOptions = o; return this; }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
            options.stopReceiverApplicationWhenEndingSession = stop;
            return this;
        }

        public CastOptions build() { return options; }
    }
}
