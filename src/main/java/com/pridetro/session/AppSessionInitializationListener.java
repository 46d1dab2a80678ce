/*
 * Callback that receives a ready AppSession; error handling is optional and defaults to nothing.
 */
package com.pridetro.session;

public interface AppSessionInitializationListener {

    void onSessionInitialized(AppSession session);

    default void onError(Throwable error) {
        // do nothing
    }

}
