/*
 * Places an order with a fixed leading 1 plus the given payMethod and paymentId, then returns
 * apiData() as an OrderBean.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.OrderBean

//充值
suspend fun orderPay(payMethod: String, paymentId:String): OrderBean {
    return ServiceCreator.apiService.orderPay(1, payMethod, paymentId).apiData()
}
