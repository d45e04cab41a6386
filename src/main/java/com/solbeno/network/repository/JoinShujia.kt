/*
 * Sends bookId, which may be null, to joinShujia as given and returns apiData() as Default.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.Default

//加入书架
suspend fun joinShujia(bookId: String?): Default {
    return ServiceCreator.apiService.joinShujia(bookId).apiData()
}
