/*
 * Runs one of two deferred calls chosen by the kind set in the constructor: kind 0 delivers an
 * o2_2 message through c on a g1, and any other kind passes an Exception to v on the listener held
 * by a z6.u_2.a_2.
 */
package y4;

public final class e1_2 implements Runnable {
    public final int q_2;
    public final Object r;
    public final Object s;

    public e1_2(Object target, Object argument, int kind) {
        this.q_2 = kind;
        this.r = target;
        this.s = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (q_2) {
            case 0: {
                g1 internal = (g1) this.r;
                o2_2 message = (o2_2) this.s;
                try {
                    internal.c(message);
                    return;
                } catch (p_2 e) {
                    y6.q.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // After logging, the p_2 is rethrown wrapped in a RuntimeException, because
                    // run() cannot declare checked exceptions.
                    throw new RuntimeException(e);
                }
            }
            default: {
                z6.u_2.a_2 dispatcher = (z6.u_2.a_2) this.r;
                Exception error = (Exception) this.s;
                z6.u_2 listener = dispatcher.b;
                listener.v(error);
                return;
            }
        }
    }
}
