// Stands in for JShare's ShareParams (not served): what to share (type 2 image, 3 web page).
package cn.jiguang.share.android.api

class ShareParams {
    var shareType = 0
    var title: String? = null
    var text: String? = null
    var url: String? = null
    var imageUrl: String? = null
    var imagePath: String? = null
}
