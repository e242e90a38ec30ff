package testing

import java.lang.reflect.Proxy

/**
 * An object of the given interfaces for tests: each named method answers its value, every other one its
 * return type's zero (false, 0, null); equal only to itself.
 */
fun fake(types: Array<Class<*>>, vararg values: Pair<String, Any?>): Any =
    Proxy.newProxyInstance(types[0].classLoader, types) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> values.joinToString()
            else -> values.toMap()[method.name] ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
    }

inline fun <reified T> fake(vararg values: Pair<String, Any?>): T = fake(arrayOf(T::class.java), *values) as T
