/*
 * Shows the contact screen. Back finishes it, and every tap on the copy button hands the tapped
 * view to a new SwitchFunction1(12).
 */
package com.dream.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.room.SwitchFunction1
import com.cyvalio.mflsd.R

/**
 * The support e-mail address; the copy button puts it on the clipboard (SwitchFunction1 branch 12).
 */
class ContactUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // Both ids must be in the layout, or !! throws when the screen opens.
        findViewById<View>(R.id.contact_back)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.contact_copy)!!.setOnClickListener { SwitchFunction1(12).invoke(it) }
    }
}
