package com.melvelin.imageloader;

/**
 * Declares no methods. ImageLoadHandler only checks that one was supplied.
 */
public interface ImageLoadCallback {
}
