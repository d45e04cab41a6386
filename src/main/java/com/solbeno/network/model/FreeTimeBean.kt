/*
 * Pairs a free_time Long with an is_vip Int, both defaulting to zero.
 */
package com.solbeno.network.model

data class FreeTimeBean(
    var free_time: Long = 0,
    var is_vip: Int = 0
) {
}
