// Stand-in for Glide's array pool under the name fenlaRa.AdListenerAdapter uses (package arraypool).
package arraypool;

public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
