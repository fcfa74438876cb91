package model

/** A content file still to be loaded, found again by its theme (the file's URL). */
data class PendingItem(@JvmField var theme: String = "")
