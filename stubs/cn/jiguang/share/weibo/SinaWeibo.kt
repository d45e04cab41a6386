// Stands in for JShare's Sina Weibo platform name (not served).
package cn.jiguang.share.weibo

object SinaWeibo {
    const val Name = "SinaWeibo"
}
