package com.dream.common.privacy

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bumptech.glide.TaskRunnable
import com.cyvalio.mflsd.R
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.ui.activity.WebActivity
import com.lxj.xpopup.core.CenterPopupView

/**
 * The privacy consent shown on first start: the policy text with links to the user agreement and
 * the privacy policy. Agree remembers the consent under "privacy_agreed" and calls agreeListener;
 * decline ends the app.
 */
class PrivacyXPopup(
    context: Context,
    val agreeListener: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy_consent
    }

    override fun onCreate() {
        PrivacyManager.loadPolicyLinks()
        val userAgreement = context.getString(R.string.privacy_user_agreement)
        val privacyPolicy = context.getString(R.string.privacy_policy)
        val text = context.getString(R.string.privacy_popup_content, userAgreement, privacyPolicy)
        val spannable = SpannableString(text)
        addLink(spannable, text, userAgreement) { PrivacyManager.userAgreementUrl() }
        addLink(spannable, text, privacyPolicy) { PrivacyManager.privacyPolicyUrl() }
        val content = findViewById<TextView>(R.id.privacy_content)!!
        content.text = spannable
        content.movementMethod = LinkMovementMethod.getInstance()

        findViewById<View>(R.id.privacy_agree)!!.setOnClickListener {
            MmkvUtils.put(true, "privacy_agreed")
            dismiss()
            agreeListener.invoke()
        }
        findViewById<View>(R.id.privacy_decline)!!.setOnClickListener {
            dismiss()
            (context as? Activity)?.finishAffinity()
            Handler(Looper.getMainLooper()).post(TaskRunnable(null, 9))
        }
    }

    private fun addLink(spannable: SpannableString, text: String, label: String, url: () -> String) {
        val start = text.indexOf(label)
        if (start < 0) return
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, label, url())
            }
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
