// Stands in for JShare's WeChat Moments platform name (not served).
package cn.jiguang.share.wechat

object WechatMoments {
    const val Name = "WechatMoments"
}
