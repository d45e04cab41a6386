// Stands in for JShare's QQ platform name (not served).
package cn.jiguang.share.qqmodel

object QQ {
    const val Name = "QQ"
}
