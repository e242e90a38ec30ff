package app.model

/**
 * Getters return non-null strings, so callers never need a null check.
 */
interface LabelSource {

    fun getTitle(): String

    fun getSubtitle(): String

    fun getDescription(): String

    fun getFooter(): String

}
