// Stands in for JShare's WeChat platform name (not served).
package cn.jiguang.share.wechat

object Wechat {
    const val Name = "Wechat"
}
