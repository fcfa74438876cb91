/*
 * Lets callers read and rename a card by its title alone, whatever class implements it.
 */
package items

/** A card shown by its title (TopicActivity's topics). */
interface TitledItem {
    var title: String
}
