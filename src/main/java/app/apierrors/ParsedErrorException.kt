package app.apierrors

import app.feeditem.model.FeedItemMeta

/**
 * An API failure whose error body was parsed; carries the parsed error.
 */
class ParsedErrorException(val error: FeedItemMeta) : Exception()
