// Stands in for shrunk Utilcode ActivityUtils (f.e.a.a.a).
package f.e.a.a

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

object a {
    @JvmStatic
    fun h(cls: Class<out Activity>): Boolean = ActivityUtils.isActivityExistsInStack(cls)
}
