/*
 * Forwards the four filter values and the page number to the search endpoint and returns apiData()
 * as a BookStoreContentResult.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.BookStoreContentResult

//搜索书籍
suspend fun getSearchList(
    type: Int,
    cateId: Int,
    wordStatus: Int,
    updateStatus: Int,
    page: Int
): BookStoreContentResult {
    // A fixed 20 is always sent between updateStatus and page, so callers cannot change it.
    return ServiceCreator.apiService.getSearchList(
        type,
        cateId,
        wordStatus,
        updateStatus,
        20,
        page
    ).apiData()
}
