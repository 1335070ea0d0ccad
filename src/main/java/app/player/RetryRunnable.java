/*
 * Retries preparing the engine's video player on the stored surface holder, and does nothing if
 * the surface is not ready when it runs. Both branches of the type switch run the same code, so
 * the type value does not change behaviour.
 */
package app.player;

import android.view.SurfaceHolder;

/**
 * 重试播放
 */
public final class RetryRunnable implements Runnable {
    
    public final int type;
    public final VideoWallpaperEngine engine;
    public final SurfaceHolder holder;
    
    public RetryRunnable(VideoWallpaperEngine engine, SurfaceHolder holder, int type) {
        this.type = type;
        this.engine = engine;
        this.holder = holder;
    }
    
    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Because this runs after a delay, the surface is checked again at run time.
                if (engine.surfaceReady) {
                    engine.preparePlayer(holder);
                }
                return;
            default:
                if (engine.surfaceReady) {
                    engine.preparePlayer(holder);
                }
                return;
        }
    }
}
