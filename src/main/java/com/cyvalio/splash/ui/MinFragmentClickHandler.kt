/*
 * Handles a click from MinFragment, with caseIndex fixed at construction choosing the action.
 * Cases 0 to 2 each start a different activity from the fragment's host and then set the
 * fragment's shouldShowAd flag. Any other index shows a long toast instead. The return value is
 * always Unit, whatever param holds.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import android.widget.Toast
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.bumptech.glide.LogUtils

class MinFragmentClickHandler(
    val fragment: MinFragment,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * param is never read; only caseIndex decides what happens.
     */
    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val targetActivity = fragment.requireActivity()
                targetActivity.startActivity(Intent(targetActivity, ActivityCollect::class.java))
                // The flag is set right after startActivity is called.
                fragment.shouldShowAd = true
            }

            1 -> {
                val targetActivity = fragment.requireActivity()
                targetActivity.startActivity(Intent(targetActivity, ContactUsActivity::class.java))
                fragment.shouldShowAd = true
            }

            2 -> {
                val targetActivity = fragment.requireActivity()
                targetActivity.startActivity(Intent(targetActivity, CommonPrivacyListActivity::class.java))
                fragment.shouldShowAd = true
            }

            else -> {
                // Any index outside 0 to 2, negatives included, ends up here and leaves
                // shouldShowAd unchanged.
                LogUtils.makeToast(fragment.requireActivity(), Toast.LENGTH_LONG, "暂无新版本")
            }
        }
        return Unit
    }
}
