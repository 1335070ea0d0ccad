// Stand-in for Glide-style library types merged into fenlaRa.AdListenerAdapter (package load).
package load;

public interface Encoder {
    boolean encode(Object data, java.io.File file, TransformOptions options);
}
