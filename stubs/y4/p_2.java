package y4;

/** Stand-in for the player's playback exception. */
public final class p_2 extends Exception {
    public p_2(String message) {
        super(message);
    }
}
