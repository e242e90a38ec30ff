/*
 * Turns a string-keyed map into JSON text by walking it recursively. Each value is sent by its
 * runtime type to a formatter, each entry becomes a quoted key, a colon and the value, and entries
 * are joined with commas inside braces. Lists are handled the same way inside brackets, and any
 * nested lists or maps recurse back into these methods. Floats and doubles pass through
 * numbers.round first, and values of any other type are left out of the output.
 */
package app.network2

import numbers.round

class JsonEncoder {
    companion object {
        /**
         * Number of decimal places passed to round for Float and Double values, in lists and in
         * entries alike.
         */
        private const val Precision = 2
        private const val OpenCurly = '{'
        private const val ClosedCurly = '}'
        private const val OpenSquare = '['
        private const val ClosedSquare = ']'
        private const val Quote = '"'
    }

    /**
     * The text is wrapped in quotes, with quotes, backslashes and control characters escaped.
     */
    private fun quote(value: String): String {
        return buildString {
            append(Quote)
            for (char in value) {
                when {
                    char == Quote || char == '\\' -> append('\\').append(char)
                    char == '\n' -> append("\\n")
                    char == '\r' -> append("\\r")
                    char == '\t' -> append("\\t")
                    char < ' ' -> append("\\u").append(char.code.toString(16).padStart(4, '0'))
                    else -> append(char)
                }
            }
            append(Quote)
        }
    }

    /**
     * Boolean, Int and Long pass through unchanged; their toString gives the JSON literal, such as
     * true or 42.
     */
    private fun encodeBoolean(value: Boolean): Boolean {
        return value
    }

    private fun encodeInt(value: Int): Int {
        return value
    }

    private fun encodeFloat(value: Float): Float {
        // The rounded value is written with Kotlin's Float toString, so its text follows that
        // formatting rather than a fixed number of digits.
        return value.round(Precision)
    }

    private fun encodeLong(value: Long): Long {
        return value
    }

    private fun encodeDouble(value: Double): Double {
        return value.round(Precision)
    }

    /**
     * Receives elements that are already encoded and joined, so an empty list produces "[]".
     */
    private fun wrapArray(value: String): String {
        return buildString {
            append(OpenSquare)
            append(value)
            append(ClosedSquare)
        }
    }

    /**
     * Encodes each element by type, recursing into nested lists and maps, and joins the results
     * with commas. Elements of any other type, such as a Char, are skipped without a placeholder,
     * so a list of 1, 'x' and 2 gives [1,2].
     */
    private fun encodeList(value: List<*>): String {
        return buildList {
            for (element in value) {
                when (element) {
                    is Boolean -> add(element = encodeBoolean(value = element).toString())
                    is String -> add(element = quote(value = element))
                    is Int -> add(element = encodeInt(value = element).toString())
                    is Float -> add(element = encodeFloat(value = element).toString())
                    is Long -> add(element = encodeLong(value = element).toString())
                    is Double -> add(element = encodeDouble(value = element).toString())
                    is List<*> -> add(element = encodeList(value = element))
                    is Map<*, *> -> {
                        // The cast is unchecked because of generic erasure, so the key and value
                        // types of the nested map are not verified at this point.
                        @Suppress("UNCHECKED_CAST")
                        add(element = encodeMap(map = element as StringMap<Any>))
                    }

                    else -> {}
                }
            }
        }.joinToString(separator = ",").let(::wrapArray)
    }

    /**
     * Receives entries that are already encoded and joined, so an empty map produces "{}".
     */
    private fun wrapObject(value: String): String {
        return buildString {
            append(OpenCurly)
            append(value)
            append(ClosedCurly)
        }
    }

    /**
     * Each entry helper quotes the key and joins it to the encoded value with a colon, so key "a"
     * with Int 5 gives "a":5 and key "b" with "x" gives "b":"x".
     */
    private fun encodeBooleanEntry(key: String, value: Boolean): String {
        return buildList {
            add(quote(value = key))
            add(encodeBoolean(value = value).toString())
        }
            .joinToString(separator = ":")
    }

    private fun encodeStringEntry(key: String, value: String): String {
        return buildList {
            add(quote(value = key))
            add(quote(value = value))
        }
            .joinToString(separator = ":")
    }

    private fun encodeIntEntry(key: String, value: Int): String {
        return buildList {
            add(quote(value = key))
            add(encodeInt(value = value).toString())
        }
            .joinToString(separator = ":")
    }

    private fun encodeFloatEntry(key: String, value: Float): String {
        return buildList {
            add(quote(value = key))
            add(encodeFloat(value = value).toString())
        }
            .joinToString(separator = ":")
    }

    private fun encodeLongEntry(key: String, value: Long): String {
        return buildList {
            add(quote(value = key))
            add(encodeLong(value = value).toString())
        }
            .joinToString(separator = ":")
    }

    private fun encodeDoubleEntry(key: String, value: Double): String {
        return buildList {
            add(quote(value = key))
            add(encodeDouble(value = value).toString())
        }
            .joinToString(separator = ":")
    }

    private fun encodeListEntry(key: String, value: List<*>): String {
        return buildList {
            add(quote(value = key))
            add(encodeList(value = value))
        }
            .joinToString(separator = ":")
    }

    /**
     * Recurses into encodeMap, so a nested map becomes a nested object under its key.
     */
    private fun encodeMapEntry(key: String, value: StringMap<Any>): String {
        return buildList {
            add(quote(value = key))
            add(encodeMap(map = value))
        }
            .joinToString(separator = ":")
    }

    /**
     * The public entry point. Entries appear in the map's own iteration order, and entries of
     * other types are dropped along with their key, so a map of "a" to 1 and "b" to 'x' gives
     * {"a":1}.
     */
    fun encodeMap(map: StringMap<Any>): String {
        return buildList {
            for ((key, value) in map) {
                when (value) {
                    is Boolean -> add(element = encodeBooleanEntry(key = key, value = value))
                    is String -> add(element = encodeStringEntry(key = key, value = value))
                    is Int -> add(element = encodeIntEntry(key = key, value = value))
                    is Float -> add(element = encodeFloatEntry(key = key, value = value))
                    is Long -> add(element = encodeLongEntry(key = key, value = value))
                    is Double -> add(element = encodeDoubleEntry(key = key, value = value))
                    is List<*> -> add(element = encodeListEntry(key = key, value = value))
                    is Map<*, *> -> {
                        // As in encodeList, this unchecked cast does not verify the nested map's
                        // key and value types.
                        @Suppress("UNCHECKED_CAST")
                        add(element = encodeMapEntry(key = key, value = value as StringMap<Any>))
                    }

                    else -> {}
                }
            }
        }.joinToString(separator = ",").let(::wrapObject)
    }
}
