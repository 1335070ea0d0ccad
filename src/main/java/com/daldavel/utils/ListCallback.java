package com.daldavel.utils;

/**
 * Listener of the set-wallpaper popup: called when its confirm button is tapped.
 */
public interface ListCallback {
    void onConfirm();
}
