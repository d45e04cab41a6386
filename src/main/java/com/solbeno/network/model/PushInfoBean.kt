/*
 * Serializable pair of an Int location and an ext string, both required.
 */
package com.solbeno.network.model

import java.io.Serializable

data class PushInfoBean(
    var location: Int,
    var ext: String
) : Serializable
