/*
 * Replaces every space with %20; a null receiver yields null.
 */
package app.util.url

fun String?.encodeSpaces() = this?.replace(" ", "%20")
