/*
 * Pairs a thumbnail URL with the original media URL.
 */
package app.media

interface MediaVariants {
    val thumbnail: MediaUrl
    val original: MediaUrl
}
