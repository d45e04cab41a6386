/*
 * Calls payChapter with one book id and one chapter id and returns apiData() of the reply as
 * Default.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.Default

//购买章节
suspend fun payChapter(bookId: Int, chapterId: Int): Default {
    return ServiceCreator.apiService.payChapter(bookId, chapterId).apiData()
}
