// Stand-in for the KS ad adapter classes (package ksadapter) of the ad SDK, not served here.
package ksadapter;

public class InterstitialAdHolder {
    public InterstitialAd interstitialAd;

    public interface InterstitialAd {
        void setAdInteractionListener(Object listener);
    }
}
