package app.callback;

import com.cyvalio.mflsd.splash.bean.WallpaperContents;

/**
 * Tap on a wallpaper of a category grid.
 */
public interface SurfaceCallback {
    void setOnItemClickListener(WallpaperContents item);
}
