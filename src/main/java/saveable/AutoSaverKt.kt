/*
 * Builds Compose Saver objects from save and restore lambdas, and shares one identity saver that
 * is cast to any type.
 */
package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

private val autoSaver = createSaver<Any?, Any>(save = { it }, restore = { it })

/**
 * The identity saver stores values unchanged, so T must already be a type the SaverScope can save.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> getAutoSaver() = autoSaver as Saver<T, Any>

fun <Original, Saveable : Any> createSaver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?,
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    // The lambda parameters shadow these member names, so invoke calls the functions passed in,
    // not these overrides.
    override fun SaverScope.save(value: Original): Saveable? = save.invoke(this, value)

    override fun restore(value: Saveable): Original? = restore.invoke(value)
}
