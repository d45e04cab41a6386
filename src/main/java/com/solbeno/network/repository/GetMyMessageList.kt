/*
 * Calls getMyMessage with no arguments and returns apiData() of the response as a MessagePage.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.MessagePage

//我的信息列表
suspend fun getMyMessageList(): MessagePage {
    return ServiceCreator.apiService.getMyMessage().apiData()
}
