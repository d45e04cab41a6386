/*
 * Requests the payment page for a type through getVipList and returns apiData() of the response.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.PaymentPage

//vip列表
suspend fun getVipList(type: Int): PaymentPage {
    return ServiceCreator.apiService.getVipList(type).apiData()
}
