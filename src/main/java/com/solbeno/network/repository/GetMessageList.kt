/*
 * Fetches the message page for one category id from the shared apiService and returns apiData() of
 * the response.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.MessageContentPage

//信息列表
suspend fun getMessageList(messageCategoryId: Int): MessageContentPage {
    return ServiceCreator.apiService.getMessage(messageCategoryId).apiData()
}
