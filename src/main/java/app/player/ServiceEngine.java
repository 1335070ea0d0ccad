/*
 * A base for wallpaper engines: subclasses pass their WallpaperService, and the engine is bound to
 * that service.
 */
package app.player;

import android.service.wallpaper.WallpaperService;

/**
 * WallpaperService.Engine is an inner class: this gives the engines their service as its outer
 * instance, which Kotlin has no syntax for.
 */
public abstract class ServiceEngine extends WallpaperService.Engine {
    public ServiceEngine(WallpaperService service) {
        // A qualified super call that runs Engine's constructor with service as the enclosing
        // instance, so a null service throws NullPointerException.
        service.super();
    }
}
