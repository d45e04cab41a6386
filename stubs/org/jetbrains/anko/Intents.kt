// Stands in for Anko's Context.startActivity<T>(vararg pairs) (org.jetbrains.anko, not served).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    l.d.a.g.a.c(this, T::class.java, params)
