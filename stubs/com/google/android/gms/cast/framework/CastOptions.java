// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastOptions: the options the app's OptionsProvider gives.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private String receiverApplicationId;

    public String getReceiverApplicationId() { return receiverApplicationId; }

    public static class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String id) { options.receiverApplicationId = id; return this; }

        /**
         * This setter and the next ignore their argument; the Cast SDK's builder keeps both.
         */
        public Builder setCastMediaOptions(CastMediaOptions o) { return this; }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) { return this; }

        public CastOptions build() { return options; }
    }
}
