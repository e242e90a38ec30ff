/*
 * Base for context elements that take their key as a constructor argument.
 */
package coroutines

public abstract class AbstractCoroutineContextElement(override val key: CoroutineContext.Key<*>) :
    CoroutineContext.Element {
}
