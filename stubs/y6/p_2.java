package y6;

/** Stand-in for the player's listener set; a_2 is an event that it hands to each listener through b. */
public final class p_2 {
    private p_2() {
    }

    public interface a_2 {
        void b(Object listener);
    }
}
