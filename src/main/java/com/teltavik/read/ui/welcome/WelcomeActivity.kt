/*
 * The launch screen. If the privacy_agreed flag is stored, it goes straight on. Otherwise it shows
 * the agreement dialog, and only agreeing stores the flag. Going on starts MainActivity, passes
 * any PushInfoBean in the "pushExt" extra to NotificationHelper, and finishes.
 */
package com.teltavik.read.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.popup.PrivacyAgreementDialog
import app.util.notify.NotificationHelper
import com.common.utils.appPrefs
import com.solbeno.network.model.PushInfoBean
import com.teltavik.read.ui.MainActivity

/** Launcher: privacy agreement until agreed, then the main screen (and a push it was opened for). */
class WelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (appPrefs().getBoolean("privacy_agreed", false)) {
            goOn()
            return
        }
        val dialog = PrivacyAgreementDialog(this)
        dialog.setOnClickListener {
            // The flag is saved before goOn, so later launches skip the dialog.
            appPrefs().edit().putBoolean("privacy_agreed", true).apply()
            dialog.dismiss()
            goOn()
        }
        // Cancelling finishes without saving the flag, so the dialog returns on the next launch.
        dialog.setOnCancelListener { finish() }
        dialog.show()
    }

    private fun goOn() {
        startActivity(Intent(this, MainActivity::class.java))
        (intent.getSerializableExtra("pushExt") as? PushInfoBean)?.let { NotificationHelper.handlePushInfo(this, it) }
        // Finishing removes this screen, so back from the main screen does not return here.
        finish()
    }
}
