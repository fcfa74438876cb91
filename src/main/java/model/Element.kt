package model

/** A document entry of a playlist file: its category, title, file and tag. */
data class Element(
    @JvmField var category: String = "",
    @JvmField var title: String = "",
    @JvmField var fileName: String = "",
    @JvmField var tag: String = "",
)
