// Stands in for Anko's shrunk view helpers (l.d.a.e_2): background resource, text colour.
package l.d.a

import android.view.View
import android.widget.TextView

object e_2 {
    fun b(v: View, resId: Int) = v.setBackgroundResource(resId)
    fun c(tv: TextView, color: Int) = tv.setTextColor(color)
}
