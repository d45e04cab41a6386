// Stands in for shrunk Utilcode ScreenUtils (f.e.a.a.v): c() screen width, b() screen height.
package f.e.a.a

import com.blankj.utilcode.util.ScreenUtils

object v {
    fun c(): Int = ScreenUtils.getScreenWidth()
    fun b(): Int = ScreenUtils.getScreenHeight()
}
