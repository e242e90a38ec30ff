/*
 * Context with no elements: lookups return null, fold returns the initial value untouched, and
 * plus returns the other context, making it the identity for merging.
 */
package coroutines

import java.io.Serializable

public object EmptyCoroutineContext : CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return null
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return initial
    }

    /**
     * This skips the fold that CoroutineContext.plus would run.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return context
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return this
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "EmptyCoroutineContext"
    }

}
