/*
 * Wraps one page of ConsumeCard records with overall record and page counts.
 */
package com.solbeno.network.model

data class ConsumeCardList(
    var total_count: Int,
    var total_page: Int,
    var list: MutableList<ConsumeCard>
) {
}
