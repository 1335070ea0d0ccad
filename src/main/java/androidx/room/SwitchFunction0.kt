/*
 * Runs one of three actions on a target object; target and switchId are both fixed at
 * construction, and switchId picks the cast and the action. Any other id does nothing and returns
 * Unit.
 */
package androidx.room

import android.content.Intent
import android.os.Bundle

import com.dream.baselib.utils.PreferenceHelper
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.App
import com.cyvalio.splash.ui.ActivityCollect
import com.cyvalio.splash.ui.SplashActivity
import com.cyvalio.splash.ui.SplashProgressCallback




class SwitchFunction0(
    val target: Any,
    val switchId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (switchId) {
            5 -> with(target as App) {
                val context = this
                // The splash screen opens only when the privacy flag is stored as true and the
                // bg_splash_ad key state allows it. NEW_TASK is needed because an Application
                // context has no task of its own.
                if (PreferenceHelper.getBool("privacy_agreed", false) && AdManager.queryKeyState("bg_splash_ad")) {
                    context.startActivity(Intent(context, SplashActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putString("type","Foreground")
                        })
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
            6 -> with(target as ActivityCollect) {
                countSelected()
            }
            7 -> with(target as SplashActivity) {
                progressJob.start()
                // The progress job starts first. If no full-screen ad is shown, navigation home
                // happens at once so the splash screen does not wait.
                if (!AdManager.showFullScreenAd(
                        "splash_ad",
                        this,
                        SplashProgressCallback(this)
                    )
                ) {
                    navigateToHome()
                }
            }
            else -> Unit
        }
    }
}
