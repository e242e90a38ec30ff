/*
 * Extensions on a Flags parser: parseJson turns any exception into an ApiException, while
 * parseJsonNonEmpty first rejects empty text.
 */
package result

import app.alerts.model.Flags
import app.errors.ApiException
import app.json2.Parser

inline fun Parser<out Flags>.parseJson(json: String): Flags =
    try {
        this.parse(json)
    }
    catch(e : Exception) {
        throw ApiException(json)

    }

inline fun Parser<out Flags>.parseJsonNonEmpty(json: String): Flags {
    if (json.isEmpty() || json == "{}") {
        throw ApiException(json)

    }
    // Parse errors here propagate unwrapped, unlike in parseJson.
    return parse(json)

}
