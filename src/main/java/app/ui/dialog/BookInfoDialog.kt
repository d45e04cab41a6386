/*
 * Shows a dimmed, untitled popup about one book, with buttons to start reading, report the book's
 * id to a listener, or close. onCreate asks for no title, inflates the layout and styles the
 * window, then runs initViews before bindBookData, because binding writes into the lateinit views
 * and needs them assigned.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.teltavik.read.utils.CoverImageLoader
import com.app.reader.ppxs.R
import com.teltavik.read.ui.read.ReadBookActivity
import com.solbeno.network.db.entity.BookBean
import org.jetbrains.anko.startActivity

class BookInfoDialog(
    private val activity: Activity,
    private val book: BookBean,
    private val chapterIndex: Int
) : Dialog(activity) {

    interface OnBookIdListener {
        fun onBookSelected(bookId: String)
    }

    /**
     * Stays null until setOnBookIdListener is called; join clicks then skip the callback.
     */
    private var listener: OnBookIdListener? = null

    lateinit var titleView: TextView
    lateinit var introView: TextView
    lateinit var authorView: TextView
    lateinit var categoryView: TextView
    lateinit var statusView: TextView
    lateinit var readButton: TextView
    lateinit var joinButton: TextView
    lateinit var closeButton: ImageView
    lateinit var coverView: ImageView

    fun setOnBookIdListener(listener: OnBookIdListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, since Android rejects window features
        // requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_password)

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Together with FLAG_DIM_BEHIND, this darkens the screen behind the dialog at 0.6
            // strength.
            attributes = attributes?.apply {
                dimAmount = 0.6f
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Outside taps no longer close the dialog; the back key can still cancel it.
        setCanceledOnTouchOutside(false)

        initViews()
        bindBookData()
    }

    private fun initViews() {
        titleView = findViewById(R.id.tv_book_title)
        introView = findViewById(R.id.tv_book_intro)
        authorView = findViewById(R.id.tv_book_author)
        categoryView = findViewById(R.id.tv_book_cate_name)
        statusView = findViewById(R.id.tv_book_status1)
        readButton = findViewById(R.id.tvRead)
        joinButton = findViewById(R.id.tvJoin)
        closeButton = findViewById(R.id.iv_dis)
        coverView = findViewById(R.id.iv_book_icon)
    }

    /**
     * Public, but it dereferences the lateinit views, so calling it before onCreate throws
     * UninitializedPropertyAccessException; each call also replaces the three click handlers.
     */
    fun bindBookData() {
        titleView.text = book.name
        introView.text = book.description
        authorView.text = book.book_author
        categoryView.text = book.category
        statusView.text = book.update_status

        CoverImageLoader.loadImage(coverView, book.cover)

        joinButton.text = when (book.is_add) {
            1 -> ""
            else -> ""
        }

        readButton.setOnClickListener { v ->
            onReadClicked(v)
        }

        joinButton.setOnClickListener { v ->
            onJoinClicked(v)
        }

        closeButton.setOnClickListener { v ->
            onCloseClicked(v)
        }
    }

    fun onCloseClicked(view: View) {
        dismiss()
    }

    fun onJoinClicked(view: View) {
        if (joinButton.text == "") {
            joinButton.text = ""
        }
        listener?.onBookSelected(book.book_id.toString())
    }

    fun onReadClicked(view: View) {
        // The extras reach the reader as key/value pairs: the book id as a string, the
        // constructor's chapter index, and a fixed open type of 2.
        activity.startActivity<ReadBookActivity>(
            Pair("bookId", book.book_id.toString()),          // 参数1：book_id
            Pair("chapterIndex", chapterIndex),             // 参数2：章节索引
            Pair("bookOpenType", 2)                         // 参数3：阅读类型
        )
        // The dialog closes after the launch so it is not still showing when the user returns.
        dismiss()
    }
}
