package app.paint2

import com.google.common.base.Optional

// The creation tool's Kotlin fragments call Guava's Optional.isPresent() and get() under their
// minified names d() and c().

internal fun <T : Any> Optional<T>.d(): Boolean = isPresent

internal fun <T : Any> Optional<T>.c(): T = get()
