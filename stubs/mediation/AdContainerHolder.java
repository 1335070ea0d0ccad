// Stand-in for the GroMore mediation holder classes (package mediation) of the ad SDK, not served here.
package mediation;

public class AdContainerHolder {
    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }
}
