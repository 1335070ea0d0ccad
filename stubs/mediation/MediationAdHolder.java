// Stand-in for the GroMore mediation holder classes (package mediation) of the ad SDK, not served here.
package mediation;

public class MediationAdHolder {
    public java.util.function.Function<android.util.SparseArray<Object>, Object> mGMAd;
    public boolean reported;
    public BannerView bannerView;
    public AdHolder adHolder = new AdHolder();
    private double cpm;
    private String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    /** The banner whose price is read. */
    public static class BannerView {
        public int getECPM() {
            return -1;
        }

        public String getECPMLevel() {
            return null;
        }
    }

    public static class AdHolder {
        public Ad ad = new Ad();
    }

    /** The mediation ad told of success or failure. */
    public static class Ad {
        public boolean isClientBidding() {
            return false;
        }

        public boolean isMultiBidding() {
            return false;
        }

        public void notifyAdSuccess(MediationAdHolder holder, java.util.function.Function<android.util.SparseArray<Object>, Object> ad) {
        }

        public void notifyAdFailed(int code, String message) {
        }
    }
}
