package y4;

/** Stand-in for the player; d_2 is its listener, T is told of changed tracks. */
public interface l2_2 {
    interface d_2 {
        void T(Object tracksInfo);
    }
}
