/*
 * Wraps a mutable list of MyMessage entries as one object.
 */
package com.solbeno.network.model

data class MessagePage(
    var list: MutableList<MyMessage>
) {
}
