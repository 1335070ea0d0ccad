// Stand-in for Glide-style library types merged into fenlaRa.AdListenerAdapter (package bitmap).
package bitmap;

public class DrawableResource implements engine.Resource {
    public final android.content.res.Resources resources;
    public final engine.Resource resource;

    public DrawableResource(android.content.res.Resources resources, engine.Resource resource) {
        this.resources = resources;
        this.resource = resource;
    }
}
