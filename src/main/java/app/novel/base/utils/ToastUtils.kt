/*
 * Shows a short toast through the utilcode library's ToastUtils.
 */
package app.novel.base.utils

object ToastUtils {
    fun show(msg: String) = com.blankj.utilcode.util.ToastUtils.showShort(msg)
}
