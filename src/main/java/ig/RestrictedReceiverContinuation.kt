/*
 * Runs a receiver block the same way as ReceiverContinuation, but on RestrictedContinuationImpl.
 * That class takes no context argument, so the block runs with the empty coroutine context. The
 * suppressions allow extending that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ig

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class RestrictedReceiverContinuation<R, T>(
    uCont: Continuation<Any?>?, // unintercepted continuation
    @JvmField val block: suspend R.() -> T,
    receiver: R
) : RestrictedContinuationImpl(uCont) {
    @JvmField
    val receiver = receiver

    /**
     * 0 before the block starts, 1 after it has been invoked and 2 once its result has been
     * returned.
     */
    @JvmField
    var label = 0

    /**
     * Resumed at most twice: once to start the block, and once more only if the block suspended.
     * Any further resume throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            // Advanced before the call, so the resume after a suspension lands in branch 1.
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
