/*
 * A mutable holder for the shown lesson's header; its fields start at 0 and empty strings until
 * assigned.
 */
package model

/** The header data of the lesson being shown. */
class LessonInfo {
    var id: Int = 0
    var title: String = ""
    var subtitle: String = ""
    var path: String = ""
}
