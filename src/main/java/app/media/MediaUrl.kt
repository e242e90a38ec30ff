/*
 * Single-property contract for anything that exposes a media URL string.
 */
package app.media

interface MediaUrl {
    val url: String
}
