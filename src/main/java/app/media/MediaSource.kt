/*
 * Exposes a Media value for types that carry media.
 */
package app.media

interface MediaSource {
    val media: Media
}
