package model

/** A lesson or video entry of a content list (lesson lists, video lists, bookmarks). */
data class Item(
    @JvmField var id: Int = 0,
    @JvmField var title: String? = "",
    @JvmField var subtitle: String? = "",
    @JvmField var path: String? = "",
    @JvmField var group: String = "",
    @JvmField var subgroup: String = "",
    @JvmField var link: String = "",
    @JvmField var fileName: String = "",
)

/** The item list of ListingActivity holds plain items. */
typealias LessonItem = Item
