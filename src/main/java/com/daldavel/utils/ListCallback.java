package com.daldavel.utils;

/**
 * Listener of the set-wallpaper popup: the target picked, 0 home screen, 1 lock screen, 2 both.
 */
public interface ListCallback {
    void onItemClick(int target);
}
