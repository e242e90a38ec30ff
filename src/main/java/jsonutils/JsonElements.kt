package jsonutils

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * The element as an object; throws when it is not one.
 */
fun JsonElement.asJsonObject(): JsonObject = jsonObject

/**
 * The primitive's number (whole numbers as Long, others as Double), or null when it holds no number.
 */
fun JsonPrimitive.numberOrNull(): Number? = if (isString) null else longOrNull ?: doubleOrNull

/**
 * The primitive's number; throws when it holds none.
 */
fun JsonPrimitive.number(): Number = numberOrNull() ?: throw NumberFormatException("Not a number: $content")
