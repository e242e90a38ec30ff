package androidx.lifecycle

/**
 * Coroutine scope of this [LifecycleOwner]'s [Lifecycle].
 */
public val LifecycleOwner.handle: LifecycleCoroutineScope
    get() = lifecycle.handle
