/*
 * Polymorphic key that matches its own identity or its root base key, and uses safeCast to accept
 * or reject an element.
 */
package coroutines

public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

    /**
     * Nested keys share one root, because building on another such key copies its topmostKey.
     */
    private val topmostKey: CoroutineContext.Key<*> = if (baseKey is AbstractCoroutineContextKey<*, *>) {
        baseKey.topmostKey
    } else {
        baseKey
    }

    internal fun isSubKey(key: CoroutineContext.Key<*>): Boolean {
        return key === this || topmostKey === key
    }

    internal fun tryCast(element: CoroutineContext.Element): E? {
        return safeCast(element)
    }


}
