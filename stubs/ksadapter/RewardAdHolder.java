// Stand-in for the KS ad adapter classes (package ksadapter) of the ad SDK, not served here.
package ksadapter;

public class RewardAdHolder {
    public RewardVideoAd rewardVideoAd;

    public interface RewardVideoAd {
        void setRewardAdInteractionListener(Object listener);
    }
}
