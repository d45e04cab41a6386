/*
 * Passes type to getFenleiHomeList and returns apiData() of the response as a FenleiListBean.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.FenleiListBean

suspend fun getSort(type: Int): FenleiListBean {
    return ServiceCreator.apiService.getFenleiHomeList(type).apiData()
}
