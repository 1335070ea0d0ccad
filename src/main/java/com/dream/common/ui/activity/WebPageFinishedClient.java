/*
 * After each page load finishes, injects a script into the activity's web view. The script watches
 * scrolling and calls the page-side Android object's onBottomReached when the page first comes
 * within 10 pixels of its bottom. A window flag set by the script stops a repeat injection on the
 * same page from adding a second listener.
 */
package com.dream.common.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dream.common.databinding.ActivityWebCommonBinding;

public final class WebPageFinishedClient extends WebViewClient {
    public final WebActivity activity;

    public WebPageFinishedClient(WebActivity webActivity) {
        super();
        this.activity = webActivity;
    }

    /**
     * The script checks at most once per animation frame and re-arms only after the page scrolls
     * away from the bottom, so the bridge gets one call per arrival. The evaluation result is
     * discarded because the callback is null.
     */
    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        WebActivityCompanion companion = WebActivity.Companion;
        // Inject a script that tells the Android bridge when the page is scrolled to the bottom
        ((ActivityWebCommonBinding) this.activity.getBinding()).webView.evaluateJavascript("(function() {\n    if (window.__androidScrollInjected__) return;\n    window.__androidScrollInjected__ = true;\n    var isBottomReached = false;\n    var ticking = false;\n    function checkBottom() {\n        var docEl = document.documentElement || {};\n        var body = document.body || {};\n        var scrollTop = window.pageYOffset || docEl.scrollTop || body.scrollTop || 0;\n        var scrollHeight = Math.max(docEl.scrollHeight || 0, body.scrollHeight || 0);\n        var clientHeight = docEl.clientHeight || window.innerHeight || 0;\n        if (scrollTop + clientHeight >= scrollHeight - 10) {\n            if (!isBottomReached) {\n                isBottomReached = true;\n                if (window.Android && Android.onBottomReached) Android.onBottomReached();\n            }\n        } else {\n            isBottomReached = false;\n        }\n        ticking = false;\n    }\n    window.addEventListener('scroll', function() {\n        if (!ticking) {\n            ticking = true;\n            window.requestAnimationFrame(checkBottom);\n        }\n    }, {passive:true});\n})();", null);
    }
}
