// Stand-in for the KS ad adapter classes (package ksadapter) of the ad SDK, not served here.
package ksadapter;

public class NativeAdHolder {
    public void destroy() {
    }
}
