// Stand-in for the GroMore feed-ad listener of the ad SDK (not served here); with no ad loaded it is never called.
package gromore.adn.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final Activity activity;
    public final ViewGroup container;
    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> onShow;

    public FeedAdLoadListener(Activity activity, ViewGroup container, kotlin.jvm.functions.Function1<View, kotlin.Unit> onShow) {
        this.activity = activity;
        this.container = container;
        this.onShow = onShow;
    }
}
