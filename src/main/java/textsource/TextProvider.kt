package textsource

/**
 * Supplies one text on request.
 */
interface TextProvider {
    fun getText(): String
}
