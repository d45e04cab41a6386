// Stands in for shrunk ImmersionBar (f.k.a.i_2), handing on to com.gyf.immersionbar.ImmersionBar.
package f.k.a

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

class i_2(private val bar: ImmersionBar) {
    fun L() { bar.transparentStatusBar() }
    fun K(fits: Boolean) { bar.fitsSystemWindows(fits) }
    fun a0(dark: Boolean) { bar.statusBarDarkFont(dark) }
    fun z() = bar.init()

    companion object {
        fun e0(activity: Activity) = i_2(ImmersionBar.with(activity))
    }
}
