// Stand-in for the shape enum of LetterIconView (com.kishannareshpal, not served); also seen as nb.b_2.
package lettericon;

public enum ShapeType {
    CIRCLE,
    ROUNDED_SQUARE
}
