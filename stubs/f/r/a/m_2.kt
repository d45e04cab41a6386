// Stands in for a shrunk preference writer (f.r.a.m_2): a string into the app's one preference store.
package f.r.a

import com.common.utils.appPrefs

object m_2 {
    fun m(key: String, value: String) = appPrefs().edit().putString(key, value).apply()
}
