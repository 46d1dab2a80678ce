/*
 * Callback for a session call: onResponse must be implemented, while the start and error hooks
 * default to doing nothing.
 */
package com.pridetro.session;

public interface AppSessionEventListener {

    default void onCallInitialized() {
        // do nothing
    }

    void onResponse(byte[] responseData);

    default void onError(Throwable error) {
        // do nothing
    }

}
