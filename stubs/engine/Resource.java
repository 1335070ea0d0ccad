// Stand-in for a Glide-style library type merged into fenlaRa.AdListenerAdapter (package engine).
package engine;

public interface Resource {
}
