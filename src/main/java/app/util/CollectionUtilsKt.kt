/*
 * Extension helpers that build new maps and lists instead of changing the receiver.
 */
package app.util

fun <K, V> Map<K, V>.copyMap() =
    toMutableMap()

/**
 * An existing key is overwritten.
 */
fun <K, V> Map<K, V>.plusEntry(key: K, value: V) =
    toMutableMap().apply { put(key, value) }.toMap()

fun <A> List<A>.plusElement(value: A): List<A> =
    ArrayList<A>().apply {
        addAll(this@plusElement)
        add(value)
    }.toList()

fun <T> List<T>.replaceIf(newValue: T, block: (T) -> Boolean): List<T> =
    map { if (block(it)) newValue else it }
