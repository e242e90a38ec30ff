package intrinsics

import coroutines.Continuation
import coroutines.ContinuationInterceptor
import coroutines.CoroutineContext

/**
 * The low-level steps the coroutine starters are built from.
 */
object CoroutineIntrinsics {

    /** What a suspending block returns when it suspended instead of giving a value. */
    val COROUTINE_SUSPENDED: Any = Any()

    private val UNDECIDED: Any = Any()

    /** The result of a coroutine that has neither returned nor suspended yet. */
    fun undecided(): Any = UNDECIDED

    /** The continuation as the context's interceptor wraps it, or itself without one. */
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> =
        continuation.context[ContinuationInterceptor]?.interceptContinuation(continuation) ?: continuation

    /**
     * A continuation that runs [block] when resumed with Unit, and completes [completion] with
     * its value or failure unless the block suspended.
     */
    fun <T> createUnintercepted(
        block: (Continuation<T>) -> Any?,
        completion: Continuation<T>
    ): Continuation<Unit> = object : Continuation<Unit> {
        override val context: CoroutineContext
            get() = completion.context

        @Suppress("UNCHECKED_CAST")
        override fun resumeWith(result: Result<Unit>) {
            val outcome = try {
                result.getOrThrow()
                block(completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            if (outcome !== COROUTINE_SUSPENDED) {
                completion.resumeWith(Result.success(outcome as T))
            }
        }
    }

    fun <R, T> createUnintercepted(
        block: (R, Continuation<T>) -> Any?,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> = createUnintercepted({ continuation: Continuation<T> -> block(receiver, continuation) }, completion)
}
