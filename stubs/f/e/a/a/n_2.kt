// Stands in for shrunk Utilcode LogUtils (f.e.a.a.n_2): the app's one logger.
package f.e.a.a

import com.blankj.utilcode.util.LogUtils

object n_2 {
    @JvmStatic
    fun k(msg: String?) = LogUtils.e(msg)
}
