// Stands in for SmartRefreshLayout (served only for the old support library): the load-more
// listener and the finish calls the code makes.
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var loading = false
        private set
    var noMoreData = false
        private set

    /** Calls [listener] when the RecyclerView child is scrolled to its end, unless loading or out of data. */
    fun setOnLoadMoreListener(listener: (SmartRefreshLayout) -> Unit): SmartRefreshLayout {
        // Needs a RecyclerView among the direct children when the listener is set, since first()
        // throws otherwise, unlike SmartRefreshLayout.
        val rv = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && !noMoreData && !recyclerView.canScrollVertically(1)) {
                    loading = true
                    listener(this@SmartRefreshLayout)
                }
            }
        })
        return this
    }

    /** Finish refresh: the list starts over, so loading more is allowed again. */
    fun finishRefresh(success: Boolean) {
        loading = false
        noMoreData = false
    }

    fun finishLoadMore() {
        loading = false
    }

    fun finishLoadMoreWithNoMoreData() {
        loading = false
        noMoreData = true
    }
}
