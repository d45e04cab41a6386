/*
 * Holds notification helpers: one checks whether the app may post notifications, one routes a
 * tapped push message to a screen by its location code, and one opens the system notification
 * settings for this app. handlePushInfo maps location 1 to the book detail screen, 2 to a web page
 * built from ext and 3 to the welfare screen, and ignores any other value.
 * openNotificationSettings picks a settings Intent by Android version and starts it as a new task.
 */
package app.util.notify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.app.reader.ppxs.R
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.web.MesWebActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.solbeno.network.AppCache
import com.solbeno.network.model.PushInfoBean
import org.jetbrains.anko.startActivity

object NotificationHelper {


    /**
     * 检查通知是否已启用
     *
     * @param context 上下文
     * @return true表示通知已启用，false表示通知未启用
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }


    fun handlePushInfo(context: Context, info: PushInfoBean) {
        // ext is used as a screen argument for 1 and as a base URL for 2.
        when (info.location) {
            1 -> {
                //[跳转到书籍详情]
                BookDetailActivity.start(context, info.ext, 0)
            }

            // The parameters are joined with "&" only, so ext must already hold a query string; a
            // null user adds "user_id=null".
            2 -> {
                //[WebView  加载H5]
                context.startActivity<MesWebActivity>(
                    Pair(
                        MesWebActivity.KEY_URL,
                        info.ext + "&product_id=" + context.getString(R.string.PRODUCT_ID) +
                            "&user_id=" + AppCache.user?.user_id
                    )
                )

            }

            3 -> {
                //[跳转到福利专区]

                context.startActivity<WelfareActivity>()
            }

            else -> {

            }
        }
    }


    // 打开通知设置页面
    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        // Each branch targets the newest settings screen its Android version offers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0+
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0+
            // Android 5.0–7.1 use a raw action string with "app_package" and "app_uid" extras.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            // Older versions fall back to the app's details page, found by package URI.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }

        // NEW_TASK is needed because context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
