/*
 * Turns a numeric location code into an activity launch: a book's detail page, an in-app web page,
 * or the welfare screen.
 */
package app.reader.core.helper

import android.content.Context
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.teltavik.read.ui.web.MesWebActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import org.jetbrains.anko.startActivity

class Router {
    companion object {
        // location 1: book locationId's detail, 2: web page url, 3: welfare; as NotificationHelper routes pushes.
        @JvmStatic
        fun navigate(ctx: Context, location: Int, locationId: Int, from: Int, url: String, type: Int) {
            // Any other location value launches nothing.
            when (location) {
                // The book id is passed on as a string, together with from.
                1 -> BookDetailActivity.start(ctx, locationId.toString(), from)
                2 -> ctx.startActivity<MesWebActivity>(Pair(MesWebActivity.KEY_URL, url))
                3 -> ctx.startActivity<WelfareActivity>()
            }
        }
    }
}
