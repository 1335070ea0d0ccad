// Stand-in for the Pangle/GroMore ad SDK (com.bytedance), not served here: just the members the code calls.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    /** Loads no feed ad: the listener is never called. */
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
    }

    /**
     * Declares none of the SDK listener's callbacks, such as onError and onFeedAdLoad.
     */
    public interface FeedAdListener {
    }
}
