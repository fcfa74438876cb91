package y4;

/** Stand-in for the player's internal playback loop (only message delivery is used here): hands a message to its target. */
public final class g1 {
    public void c(o2_2 message) throws p_2 {
        message.target.handleMessage(message.type, message.payload);
    }
}
