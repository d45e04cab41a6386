/*
 * Holds a payment page's VIP item list, gold balance, Int VIP status and expiry time string.
 */
package com.solbeno.network.model

data class PaymentPage(
    //我的支付页
    var list: MutableList<VipItem>,
    var gold: Int,
    var is_vip: Int,
    var vip_expire_time: String,
)
