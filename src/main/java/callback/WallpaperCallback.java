/*
 * A one-method Java interface, so it can be implemented with a lambda.
 */
package callback;

/**
 * Tap on a downloaded wallpaper: its type and type id, as text.
 */
public interface WallpaperCallback {
    void navigationInstall(String type, String typeId);
}
