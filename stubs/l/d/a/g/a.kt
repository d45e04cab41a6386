// Stands in for Anko's shrunk AnkoInternals (l.d.a.g.a): start an Activity with pairs as extras.
package l.d.a.g

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object a {
    @JvmStatic
    fun c(ctx: Context, cls: Class<out Activity>, params: Array<out Pair<String?, Any?>?>) {
        val intent = Intent(ctx, cls).putExtras(bundleOf(*params.map { it!!.first!! to it.second }.toTypedArray()))
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}
