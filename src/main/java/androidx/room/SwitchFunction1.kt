/*
 * Applies one action to the single argument, with the switchId fixed at construction choosing how
 * the argument is cast and handled. Ids 4, 8 to 11, 13 and 15 cast the argument and ignore it,
 * returning Unit like unknown ids. The other ids configure networking, store policy links, copy a
 * support address, build an Intent or format a byte.
 */
package androidx.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View

import com.bumptech.glide.LogUtils
import com.dream.baselib.network.NetworkConfig
import com.dream.baselib.utils.ContextHolder
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import com.cyvalio.mflsd.splash.HomeActivity


import kotlinx.coroutines.loadPrivacyPolicy
import kotlinx.coroutines.putJson

class SwitchFunction1(
    val switchId: Int,
) : Function1<Any?,Any?> {
    override fun invoke(param1: Any?): Any? {
        return when (switchId) {
            3 -> with(param1 as NetworkConfig) {
                // Debug builds use the test host. Appending builds a new list, so interceptors
                // already configured stay ahead of PassThrough.
                baseUrl = if (LogUtils.debugBuild) "http://203.0.113.10:9999/" else "https://app-v1.example/"
                okHttpInterceptors = okHttpInterceptors + NetworkInterceptors.PassThrough()
            }
            4 -> with(param1 as Boolean) {
            }
            5 -> with(param1 as String) {
                val it = this
                LogUtils.logError("NetDataManager", "earningsInfo: $it")
            }
            6 -> with(param1 as PolicyLinksResponse) {
                PrivacyManager.policyLinks = this
                val saved = loadPrivacyPolicy()
                // Persist only when nothing is stored yet or the links changed
                if (saved == null) {
                    putJson(this, "PRIVACY_POLICY")
                } else if (saved != this) {
                    putJson(this, "PRIVACY_POLICY")
                }
                LogUtils.logDebug("NetDataManager", "getPolicyLinks: $this ")
            }
            7 -> with(param1 as String) {
                // The string argument goes unused; the links are reloaded from storage and may be
                // null.
                PrivacyManager.policyLinks = loadPrivacyPolicy()
            }
            8 -> with(param1 as Boolean) {
            }
            9 -> with(param1 as Boolean) {
            }
            10 -> with(param1 as Boolean) {
            }
            11 -> with(param1 as Boolean) {
            }
            12 -> with(param1 as View) {
                val clipboard =
                    ContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("邮箱", "support@app.example")
                clipboard.setPrimaryClip(clip)
                LogUtils.makeToast(ContextHolder.getContext(), 1, "邮箱已复制: support@app.example")
            }
            13 -> with(param1 as Boolean) {
            }
            14 -> with(param1 as Context) {
                // The Intent is returned to the caller, not started here.
                Intent(this, HomeActivity::class.java)
            }
            15 -> with(param1 as View) {
            }
            16 -> {
                // Formats as two lowercase hex digits, reading a negative byte as unsigned, so 10
                // gives "0a" and -1 gives "ff".
                String.format("%02x", param1 as Byte)
            }
            else -> Unit
        }
    }
}
