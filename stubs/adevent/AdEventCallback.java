// Stand-in for an ad SDK callback type (package adevent), not served here.
package adevent;

public interface AdEventCallback {
    Object createDigest();
}
