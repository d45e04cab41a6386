// Stands in for a shrunk string-resource helper (f.r.a.q).
package f.r.a

import com.teltavik.read.App

object q {
    @JvmStatic
    fun h(resId: Int): String = App.getAppContext().getString(resId)
}
