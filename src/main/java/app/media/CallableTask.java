/*
 * Runs one of two deferred constructions chosen by kind. Kind 0 builds Signals from a
 * SignalSource's context, options version and collected values, and any other kind wraps a
 * BundleSource's bundle in a BundleSignal. The target must match its kind, or the cast throws
 * ClassCastException.
 */
package app.media;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;

    public CallableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                SignalSource source = (SignalSource) this.target;
                return new Signals(source.context, source.options.version, source.collect());
            }
            default: {
                BundleSource source = (BundleSource) this.target;
                return new BundleSignal(source.bundle);
            }
        }
    }
}
