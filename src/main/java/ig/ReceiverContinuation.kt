/*
 * Runs a suspend block with a receiver, as a continuation whose invokeSuspend is driven by label.
 * The first resume starts the block and passes this object as its continuation. If the block
 * suspends, its result comes back later as the second resume and is returned from there. The
 * suppressions allow extending the internal ContinuationImpl, which holds the given context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ig

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReceiverContinuation<R, T>(
    uCont: Continuation<Any?>?, // unintercepted continuation
    context: CoroutineContext, // base context
    @JvmField val block: suspend R.() -> T,
    receiver: R
) : ContinuationImpl(uCont, context) {
    @JvmField
    val receiver = receiver

    /**
     * 0 before the block starts, 1 while it runs and 2 once it has completed.
     */
    @JvmField
    var label = 0

    /**
     * This is the same two-step machine, but it carries a context that the block's suspending
     * calls can read.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            // Advanced before invoking, so a later resume returns the block's result instead of
            // starting it again.
            label = 1
            result.getOrThrow() // rethrow if started with an exception
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this) // the 'block' returns the result only if it didn't suspend
        }
        1 -> {
            label = 2
            result.getOrThrow() // this is the result if the block had suspended
        }
        else -> error("This coroutine had already completed")
    }
}
