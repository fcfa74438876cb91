package y4;

/** Stand-in for the player's playback state: i is its track selection, whose d is the tracks info. */
public final class i2_2 {
    public static final class Selection {
        public final Object d;

        public Selection(Object d) {
            this.d = d;
        }
    }

    public final Selection i;

    public i2_2(Selection i) {
        this.i = i;
    }
}
