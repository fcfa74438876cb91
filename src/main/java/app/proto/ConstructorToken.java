/*
 * Marker type with a private constructor, taken by the message builder constructors.
 */
package app.proto;

/** Only ever passed as null: nobody outside the message classes can build one. */
public final class ConstructorToken {
    private ConstructorToken() {
    }
}
