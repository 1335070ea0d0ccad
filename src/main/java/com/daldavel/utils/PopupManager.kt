/*
 * Lets a popup go with its activity, and holds the shared handler and message builder for the top
 * popup.
 */
package com.daldavel.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.PopupWindow

object PopupManager {
    /** Holder of the message popup shown at the top of an activity (BackgroundTaskRunnable 1). */
    class TopPopup {
        /**
         * Null until a popup is shown.
         */
        var popupWindow: PopupWindow? = null

        companion object {
            /**
             * Bound to the main looper, so posted work runs on the UI thread that popups need.
             */
            @JvmStatic
            val mainHandler = Handler(Looper.getMainLooper())

            /** The lines of the message, one per line. */
            @JvmStatic
            fun buildMessage(activity: Activity?, lines: List<String>): String = lines.joinToString("\n")
        }
    }

    /** Dismisses the popup when its activity is destroyed. */
    class PopupLifecycleCallbacks(
        private val popup: PopupWindow?,
        private val kind: Int,
        private val activity: Activity
    ) : Application.ActivityLifecycleCallbacks {
        /**
         * Application callbacks fire for every activity, so only the owner's destruction acts.
         */
        override fun onActivityDestroyed(destroyed: Activity) {
            // The identity check ignores other activities, including a new instance of the same
            // class.
            if (destroyed !== activity) return
            // Dismissing only when showing avoids dismissing a window that is already gone.
            if (popup?.isShowing == true) popup.dismiss()
            // The callback removes itself so the application no longer holds the destroyed
            // activity or popup.
            destroyed.application.unregisterActivityLifecycleCallbacks(this)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
