// Stand-in for the Cast SDK's com.google.android.gms.cast.MediaLoadRequestData: a request to load media on a device.
package com.google.android.gms.cast;

public class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private Boolean autoplay = Boolean.TRUE;

    public MediaInfo getMediaInfo() { return mediaInfo; }

    public Boolean getAutoplay() { return autoplay; }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) { data.mediaInfo = mediaInfo; return this; }

        public Builder setAutoplay(Boolean autoplay) { data.autoplay = autoplay; return this; }

        public MediaLoadRequestData build() { return data; }
    }
}
