// Stands in for Anko's Context.startActivity<T>(vararg pairs) (org.jetbrains.anko, not served): the pairs become extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).putExtras(bundleOf(*params))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
