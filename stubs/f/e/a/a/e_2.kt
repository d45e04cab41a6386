// Stands in for shrunk Utilcode BarUtils (f.e.a.a.e_2).
package f.e.a.a

import com.blankj.utilcode.util.BarUtils

object e_2 {
    fun b(): Int = BarUtils.getStatusBarHeight()
}
