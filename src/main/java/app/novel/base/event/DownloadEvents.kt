package app.novel.base.event

// type is the font's name.
class DownloadingEvent(val type: String, val progress: Int)

/**
 * Marks the end of font type's download; success says whether it worked.
 */
class DownloadedEvent(val type: String, val success: Boolean)
