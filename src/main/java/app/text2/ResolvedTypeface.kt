package app.text2

import android.graphics.Typeface
import androidx.compose.runtime.State

internal class ResolvedTypeface(
    private val resolveResult: State<Any>
) {
    /**
     * Captured once. The typeface getter always returns this snapshot, never a later value.
     */
    private val initialValue: Any? = resolveResult.value

    /**
     * Throws if the captured value is not a Typeface.
     */
    val typeface: Typeface
        get() = initialValue as Typeface

    // Stale once the resolve result no longer holds the very same instance
    fun isStale(): Boolean = resolveResult.value !== initialValue
}
