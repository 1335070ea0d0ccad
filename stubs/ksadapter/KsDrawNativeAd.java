// Stand-in for the KS ad adapter classes (package ksadapter) of the ad SDK, not served here.
package ksadapter;

public class KsDrawNativeAd {
    public DrawAd drawAd;
    public java.lang.ref.WeakReference<android.content.Context> contextRef = new java.lang.ref.WeakReference<>(null);
    public android.view.View adView;
    public android.util.Size adSize = new android.util.Size(0, 0);

    public void notifyRenderSuccess(int width, int height) {
    }

    public interface DrawAd {
        android.view.View getDrawView(android.content.Context context);
    }
}
