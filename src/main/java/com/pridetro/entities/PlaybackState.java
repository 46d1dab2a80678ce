package com.pridetro.entities;

/**
 * Represents possible media player states
 */
public enum PlaybackState {
    /**
     * Declaration order sets ordinal(), so reordering these changes ordinal values and
     * comparisons.
     */
    UNINITIALIZED,
    PLAYING,
    PAUSED,
    STOPPED,
    ENDED
}
