// Stand-in for the KS ad adapter's bidding wrapper (package bidding), not served here.
package bidding;

public class BiddingAdWrapper {
    public KsAd ksAd;

    public double getCpm() {
        return 0;
    }

    public interface KsAd {
        void sendWinNotification(int price);
    }
}
