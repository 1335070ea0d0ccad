// Stand-in for Glide's array pool under the name fenlaRa.AdListenerAdapter uses (package arraypool):
// hands every call on to Glide's own LruArrayPool (which is final, so it can't be extended).
package arraypool;

public class LruArrayPool implements ArrayPool {
    private final com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool pool =
            new com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool();

    @Override
    @SuppressWarnings("deprecation")
    public <T> void put(T array, Class<T> arrayClass) {
        pool.put(array, arrayClass);
    }

    @Override
    public <T> void put(T array) {
        pool.put(array);
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return pool.getExact(size, arrayClass);
    }

    @Override
    public void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
