/*
 * Immutable share entry with display fields and link; imgUrl may be null.
 */
package app.share

data class ShareBean(
    val name: String,
    val type: String,
    val image: Int,
    val url: String,
    val title: String,
    val des: String,
    val imgUrl: String?
)
