package model

/** An entry of the reading list; its name becomes a menu card title. */
data class SavedItem(
    @JvmField var name: String = "",
    @JvmField var type: String = "",
    @JvmField var value: String = "",
    @JvmField var extra: String = "",
)
