/*
 * Lets any row type supply the text a list shows as its title.
 */
package common

/** A list row shown by its title (ListingActivity's sections). */
interface Titled {
    fun getTitle(): String
}
