/*
 * Stateless function, shared through INSTANCE, that maps an empty ArrayList to null and any other
 * to a SignalList built with 0 as its second argument.
 */
package app.media;

import java.util.ArrayList;

public final class NonEmptyListMapper implements ValueFunction {
    public static final NonEmptyListMapper INSTANCE = new NonEmptyListMapper();

    @Override
    public final Object apply(Object obj) {
        ArrayList list = (ArrayList) obj;
        if (list.isEmpty()) {
            return null;
        }
        return new SignalList(list, 0);
    }
}
