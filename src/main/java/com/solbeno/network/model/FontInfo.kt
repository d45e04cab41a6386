/*
 * Describes one font by id, name, size text and url, and is Java-serializable.
 */
package com.solbeno.network.model

import java.io.Serializable

data class FontInfo(
        var id: Int,
        var name: String,
        var size: String,
        var url: String
): Serializable {
}
