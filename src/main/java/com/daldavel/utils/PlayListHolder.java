/*
 * Holds one PlayListUtils given at construction and returns that same instance from getPlayList;
 * it stores nothing else.
 */
package com.daldavel.utils;

public final class PlayListHolder {

    public final PlayListUtils playListUtils;

    public PlayListHolder(PlayListUtils playListUtils) {
        this.playListUtils = playListUtils;
    }

    public PlayListUtils getPlayList() {
        return playListUtils;
    }
}
