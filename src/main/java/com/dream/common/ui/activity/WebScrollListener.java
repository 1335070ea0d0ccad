/*
 * Detects from native scroll events when the activity's web view reaches its bottom and calls
 * jsBridge.onBottomReached once per arrival. It uses the activity's bottomReached flag to suppress
 * repeats and bottomDetectionEnabled to gate reporting.
 */
package com.dream.common.ui.activity;

import android.view.View;
import android.webkit.WebView;

import com.dream.common.databinding.ActivityWebCommonBinding;

public final class WebScrollListener implements View.OnScrollChangeListener {
    public final WebActivity activity;

    public WebScrollListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        WebActivityCompanion companion = WebActivity.Companion;
        WebActivity webActivity = this.activity;
        float contentHeight = ((ActivityWebCommonBinding) webActivity.getBinding()).webView.getContentHeight();
        WebView webView = ((ActivityWebCommonBinding) webActivity.getBinding()).webView;
        // Content height is multiplied by the zoom scale before comparing with view pixels:
        // content 2000 at scale 1.5 gives 3000, and an 800-high view counts as at bottom once
        // scrollY reaches 2190.
        int scaledContentHeight = (int) (webView.getScale() * contentHeight);
        // Report the bottom only once until the view scrolls away from it again
        boolean atBottom = ((ActivityWebCommonBinding) webActivity.getBinding()).webView.getHeight() + scrollY >= scaledContentHeight - 10;
        if (atBottom && !webActivity.bottomReached && webActivity.bottomDetectionEnabled) {
            webActivity.bottomReached = true;
            webActivity.jsBridge.onBottomReached();
        } else if (!atBottom) {
            webActivity.bottomReached = false;
        }
    }
}
