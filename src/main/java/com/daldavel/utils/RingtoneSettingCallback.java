/*
 * Callback with the confirm popup's choice as a string code.
 */
package com.daldavel.utils;

/**
 * Result of the ringtone confirm popup: "0" cancelled, "1" confirmed.
 */
public interface RingtoneSettingCallback {
    void onResultCallback(String result);
}
