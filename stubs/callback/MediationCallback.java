// Stand-in for an ad SDK callback type (callback.MediationCallback), not served here.
package callback;

public interface MediationCallback {
    Object createDigest();
}
