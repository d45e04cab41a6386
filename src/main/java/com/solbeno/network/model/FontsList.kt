/*
 * Wraps a mutable list of FontInfo entries as one object.
 */
package com.solbeno.network.model

data class FontsList(
        var list: MutableList<FontInfo>
) {
}
