/*
 * Opens one URL in a WebView with JavaScript on, a bridge object named Android, and a client and
 * scroll listener that both receive this activity. The title and URL come from the intent extras
 * defined in WebActivityCompanion.
 */
package com.dream.common.ui.activity

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import com.bumptech.glide.LogUtils
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityWebCommonBinding

/**
 * Shows one page (a policy document) in a WebView. Reaching the bottom of the page is reported
 * to jsBridge, by the page's injected script (WebPageFinishedClient) or by WebScrollListener.
 */
class WebActivity : BaseActivity<ActivityWebCommonBinding>() {
    companion object : WebActivityCompanion()

    @JvmField
    var bottomReached = false

    @JvmField
    var bottomDetectionEnabled = true

    @JvmField
    val jsBridge = WebJsBridge()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Without the extra, detection stays on. WebActivityCompanion.start never sets this extra,
        // so screens opened that way always have detection on.
        bottomDetectionEnabled = intent.getBooleanExtra(EXTRA_BOTTOM_DETECTION, true)
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE) ?: ""
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        // Page scripts reach the bridge as window.Android, and only methods marked
        // @JavascriptInterface can be called from the page.
        binding.webView.addJavascriptInterface(jsBridge, "Android")
        binding.webView.webViewClient = WebPageFinishedClient(this)
        binding.webView.setOnScrollChangeListener(WebScrollListener(this))
    }

    override fun initData() {
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    inner class WebJsBridge {
        @JavascriptInterface
        fun onBottomReached() {
            LogUtils.logDebug(TAG, "onBottomReached")
        }
    }
}
