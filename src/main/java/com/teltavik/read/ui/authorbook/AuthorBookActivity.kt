/*
 * Shows one author's books in a paged list, taking the author name from the launching intent and
 * handing it to AuThorBookVm. The activity loads the first page, then observes books to switch
 * between the list and an empty layout. It also observes loadState to close the refresh layout's
 * load-more footer. Reaching the end of the list calls loadMore through the refresh layout's
 * listener.
 */
package com.teltavik.read.ui.authorbook

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.reader.ppxs.R
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityAuthorBookBinding
import com.teltavik.read.lib.ATH

import com.teltavik.read.utils.setupRefresh
import com.teltavik.read.utils.ext.getViewModel

class AuthorBookActivity : VMBaseActivity<ActivityAuthorBookBinding, AuThorBookVm>() {
    /**
     * Created in initViews, which runs before the books observer that calls setList.
     */
    private lateinit var adapter: AuthorBookAdapter
    override fun getViewBinding(): ActivityAuthorBookBinding {
        return ActivityAuthorBookBinding.inflate(layoutInflater)
    }

    override fun obtainViewModel(): AuThorBookVm {
        return getViewModel(AuThorBookVm::class.java)
    }

    private fun loadBooks() {
        obtainViewModel().loadAuthorBooks()
    }

    private fun loadMoreBooks() {
        obtainViewModel().loadMore()
    }

    private fun initViews() {
        ATH.applyEdgeEffect(binding.rvBooks)
        adapter = AuthorBookAdapter()
        binding.rvBooks.layoutManager = LinearLayoutManager(this)
        binding.rvBooks.adapter = adapter
        binding.titleBar.setOnClickLeftListener {
            finish()
        }
        binding.refreshLayout.setupRefresh().setOnLoadMoreListener {
            loadMoreBooks()
        }
        // authorName is set in onActivityCreated before initViews runs, so the title shows the
        // name from the intent.
        binding.titleBar.setTitle(obtainViewModel().authorName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        obtainViewModel().authorName = intent.getStringExtra("authorName").toString()
        initViews()
        // The load starts before the observers are attached. LiveData hands its latest value to an
        // observer once it becomes active, so a result posted first is still shown.
        loadBooks()
        val vm = obtainViewModel()
        vm.books.observe(this) {
            // An empty or null list hides the list and the right title-bar item and shows the
            // empty container instead. The second launch block in loadAuthorBooks posts an empty
            // list that ends up here.
            if (it.isNullOrEmpty()) {
                binding.titleBar.setRightVisible(false)
                binding.refreshLayout.setVisibility(View.GONE)
                binding.emptyLayout.emptyContainer.setVisibility(View.VISIBLE)
                binding.emptyLayout.emptyButton.setBackgroundResource(R.drawable.shap_orage_status_20)
                binding.emptyLayout.emptyButton.setTextColor(resources.getColor(R.color.white))
            } else {
                binding.emptyLayout.emptyContainer.setVisibility(View.GONE)
                binding.refreshLayout.setVisibility(View.VISIBLE)
                // setList receives the view model's same bookList each time, now holding every
                // page loaded so far.
                adapter.setList(it)
            }
        }

        vm.loadState.observe(this) {
            when (it) {
                2 -> {

                }

                3 -> {
                    binding.refreshLayout.finishRefresh(false)
                }

                4 -> {

                }

                5 -> {

                }

                // State 6 follows every load-more result, so the refresh layout always gets
                // finishLoadMore().
                6 -> {
                    binding.refreshLayout.finishLoadMore()
                }

                7 -> {

                }

                // States 8 and 9 both call finishLoadMoreWithNoMoreData() on the refresh layout.
                8 -> {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                9 -> {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // A load-more call follows the initial load here, not only on user scroll; it waits for
        // the first page.
        loadMoreBooks()
    }
}
