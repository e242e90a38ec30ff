/*
 * Context element that wraps continuations and is registered under its companion Key. Its get and
 * minusKey also answer polymorphic keys. Such a key matches when this element's key is the key
 * itself or its root and safeCast accepts this interceptor.
 */
package coroutines

public interface ContinuationInterceptor : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // a polymorphic key matches this interceptor when it can be cast to the key's type
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        return if (ContinuationInterceptor === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        // Plain keys match by identity with the companion, so only ContinuationInterceptor.Key
        // finds or removes this element.
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }

}
