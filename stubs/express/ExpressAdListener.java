// Stand-in for an ad SDK callback type (package express), not served here.
package express;

public interface ExpressAdListener {
}
