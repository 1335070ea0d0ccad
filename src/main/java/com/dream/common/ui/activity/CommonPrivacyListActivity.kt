/*
 * Builds the privacy screen: back closes it, each document row opens WebActivity with the row's
 * own label as the title and a URL from PrivacyManager, and the switch shows and edits the stored
 * personalisation flag.
 */
package com.dream.common.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.cyvalio.mflsd.R
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.privacy.PrivacyManager

/**
 * The privacy documents (user agreement, privacy policy, each opened in WebActivity) and the
 * personalisation switch, stored as "PERSONALIZATION_ENABLED" by OnCheckedChangeDispatcher kind 0.
 */
class CommonPrivacyListActivity : AppCompatActivity() {
    companion object {
        const val initMarker = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_privacy_list)
        // The row handlers call the URL getters only after this has run, because it is called
        // before any row can be tapped.
        PrivacyManager.loadPolicyLinks()
        findViewById<View>(R.id.privacy_back)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.privacy_user_agreement_row)!!.setOnClickListener {
            WebActivity.start(this, getString(R.string.privacy_user_agreement_row), PrivacyManager.userAgreementUrl())
        }
        findViewById<View>(R.id.privacy_policy_row)!!.setOnClickListener {
            WebActivity.start(this, getString(R.string.privacy_policy_row), PrivacyManager.privacyPolicyUrl())
        }
        val switch = findViewById<CompoundButton>(R.id.privacy_personalization_switch)!!
        switch.isChecked = MmkvUtils.getBool("PERSONALIZATION_ENABLED", true)
        // The listener is attached after isChecked is set, so restoring the stored value does not
        // fire it. With nothing stored, the switch starts on.
        switch.setOnCheckedChangeListener(OnCheckedChangeDispatcher(this, 0))
    }
}
