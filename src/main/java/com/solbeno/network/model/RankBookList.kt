/*
 * Holds one page of ranked items along with the total page count.
 */
package com.solbeno.network.model

data class RankBookList(
    val total_page: Int,
    val list: MutableList<RankItem>
)
