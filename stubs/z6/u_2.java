package z6;

/** Stand-in for the player's video renderer listener; v is told of a codec error. a_2 is its event dispatcher. */
public interface u_2 {
    void v(Exception error);

    final class a_2 {
        public final u_2 b;

        public a_2(u_2 b) {
            this.b = b;
        }
    }
}
