/*
 * Holds one process-wide, insertion-ordered map that several screens share.
 */
package com.cyvalio.mflsd.splash.util;

import java.util.LinkedHashMap;

/**
 * One static map shared by all code; entries keep their insertion order.
 */
public abstract class OpenedWallpaperMap {

    /**
     * Raw type: any key and value can go in, so readers must cast what they take out.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}
