/*
 * Holds state for one ranked book list: the rank filter tabs from the cached init config, the
 * chosen rank type and the paged books. initArguments must run first, because it sets rankType,
 * which refreshBooks and loadMore read with !!. refreshBooks resets to page 1 and replaces the
 * list. loadMore fetches the next page into the same mutable list and publishes it again.
 * loadState reports progress codes to the UI.
 */
package com.teltavik.read.ui.rank

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter
import com.solbeno.network.model.RankItem
import com.solbeno.network.repository.BookRepository
import com.blankj.utilcode.util.LogUtils

class RankFgViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { BookRepository() }

    var filters = MutableLiveData<List<CommenFilter>>()
    var selectedIndex = 0
    private lateinit var mList: MutableList<RankItem>
    var books = MutableLiveData<List<RankItem>>()
    var rankType = MutableLiveData<Int>()
    var type = 1

    var page = 1
    // 3/4: refresh done/failed, 5/6/7: loading more/done/failed, 8: no more pages
    val loadState: MutableLiveData<Int> = MutableLiveData()

    fun initArguments(bund: Bundle) {
        type = bund.getInt("type", 1)

        // -1 means no rank tab was requested. In that case the first filter's id is used, or 0
        // when there are no filters, and selectedIndex stays 0.
        val id = bund.getInt("location_id", -1)
        val sysInitBean = AppCache.sysInitBean

        filters.value = sysInitBean?.commom_config?.rank_type
        if (id == -1) {
            rankType.value = filters.value?.getOrNull(0)?.id ?: 0
        } else {
            // Finds the index of the filter with the requested id so the UI can select that tab.
            // If no filter matches, selectedIndex keeps its previous value while rankType still
            // takes the id.
            for (i in 0..filters.value!!.lastIndex) {
                if (filters.value?.get(i)?.id == id) {
                    selectedIndex = i
                    break
                }
            }
            rankType.value = id
        }
    }

    fun refreshBooks() {
        page = 1
        launch(
            block = {
                val rankList =
                    repository.rankBook(type, rankType.value!!, page, 15)
                mList = rankList.list
                books.value = mList
                loadState.value = 3
            },
            error = {
                LogUtils.e(it.message)
                loadState.value = 4
            },
            isShowDialog = false
        )
    }

    /**
     * page is raised before the request and lowered again in error, so after a failed load it
     * points at the last page that loaded and a retry asks for the same page. State 8 is set only
     * once page exceeds total_page: with total_page 3, loading page 4 gives 8.
     */
    fun loadMore() {
        launch(
            block = {
                loadState.value = 5
                page++
                val rankList = repository.rankBook(type, rankType.value!!, page, 15)

                mList.addAll(rankList.list)

                books.value = mList
                loadState.value = 6
                if (page > rankList.total_page)
                    loadState.value = 8
            },
            error = {
                page--
                loadState.value = 7
            }
        )
    }

}
