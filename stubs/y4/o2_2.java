package y4;

/** Stand-in for the player's message: a type and a payload for a target. */
public final class o2_2 {
    public interface Target {
        void handleMessage(int type, Object payload) throws p_2;
    }

    public final Target target;
    public final int type;
    public final Object payload;

    public o2_2(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
