/*
 * Fetches a PayChapterInfoList for one chapter id from payChapterInfo and returns apiData() of the
 * response.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.PayChapterInfoList

//章节详情
suspend fun payChapterInfo(chapterId: Int): PayChapterInfoList {
    return ServiceCreator.apiService.payChapterInfo(chapterId).apiData()
}
