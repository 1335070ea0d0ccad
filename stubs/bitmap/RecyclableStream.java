// Stand-in for Glide-style library types merged into fenlaRa.AdListenerAdapter (package bitmap).
package bitmap;

/** Glide's buffered stream over an array pool; recycle() gives its buffer back. */
public class RecyclableStream extends com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream {
    public RecyclableStream(java.io.InputStream in, arraypool.ArrayPool pool) {
        super(in, pool);
    }

    public void recycle() {
        release();
    }
}
