/*
 * Appends name=value, joined with & if the string already contains ?, else with ?.
 */
package app.mvi

fun String.appendQueryParam(name: String, value: String): String {
    // An empty name or value returns the string unchanged.
    if (name.isEmpty() || value.isEmpty()) return this
    var existingUrl = this
    if (existingUrl.contains("?")) {
        existingUrl += "&"
    } else {
        existingUrl += "?"
    }
    return existingUrl + name + "=" + value
}
