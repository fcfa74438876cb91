/*
 * Pairs a raw ArrayList with an integer kind; both are fixed at construction.
 */
package app.media;

import java.util.ArrayList;

public final class SignalList {
    public final ArrayList list;
    public final int kind;

    public SignalList(ArrayList list, int kind) {
        this.list = list;
        this.kind = kind;
    }
}
