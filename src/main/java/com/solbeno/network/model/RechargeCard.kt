/*
 * Holds a recharge record: ids, type and gold amounts, including gift gold and gift gold used, are
 * Ints, while times, price, order number and vip_days stay Strings, each with no default.
 */
package com.solbeno.network.model

data class RechargeCard(
    var id: Int,
    var type: Int,
    var user_id: Int,
    var title: String,
    var gold: Int,
    var gold_gift: Int,
    var gold_gift_use: Int,
    var gold_gift_expire_time: String,
    var vip_days: String,
    var order_number: String,
    var total_price: String,
    var create_time: String,
    var update_time: String,
    var gold_gift_expire_time_name: String,
    var gold_gift_use_name: String,
    var gold_name: String,
)
