// Stand-in for Glide-style library types merged into fenlaRa.AdListenerAdapter (package load).
package load;

public class TransformOptions {
}
