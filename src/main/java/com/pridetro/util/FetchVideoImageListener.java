package com.pridetro.util;

public interface FetchVideoImageListener {

    void onImageFetched(byte[] imgData);

    /**
     * Reads e.getMessage(), so a null Throwable throws NullPointerException here.
     */
    default void onError(Throwable e) {
        // Default implementation logs the error
        // Can be overridden by implementing classes if needed
        LogUtil.e("Movies.FetchVideoImageListener.onError", e.getMessage(), e);
    }

}
