/*
 * Builds the WebActivity intent with title and URL extras and starts it. A new-task flag is added
 * when the context is not an Activity, because the platform requires one there.
 */
package com.dream.common.ui.activity

import android.content.Context
import android.content.Intent

/**
 * What WebActivity's companion offers: the extras it reads and how to open it.
 */
open class WebActivityCompanion {
    val EXTRA_TITLE = "title"
    val EXTRA_URL = "url"
    val EXTRA_BOTTOM_DETECTION = "bottom_detection"

    fun start(context: Context, title: String, url: String) {
        val intent = Intent(context, WebActivity::class.java)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_URL, url)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
