package coroutines

import intrinsics.CoroutineIntrinsics

/**
 * Wraps [delegate] so that it is resumed at most once. While the result is undecided a resume is
 * only kept; once the coroutine has suspended, a resume is passed on to [delegate].
 */
internal class SafeContinuation<in T>(
    private val delegate: Continuation<T>,
    initialResult: Any?
) : Continuation<T> {

    private var result: Any? = initialResult

    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        when (this.result) {
            CoroutineIntrinsics.undecided() -> this.result = result
            CoroutineIntrinsics.COROUTINE_SUSPENDED -> {
                this.result = RESUMED
                delegate.resumeWith(result)
            }
            else -> throw IllegalStateException("Already resumed")
        }
    }

    private companion object {
        val RESUMED = Any()
    }
}
