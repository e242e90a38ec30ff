package app.media

/**
 * A piece of media as a source hands it out: its image variants.
 */
interface Media {
    val images: MediaVariants
}
