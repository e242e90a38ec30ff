package app.filter

import android.content.Context

/**
 * Held by BaseApplication for the filter packs' images, made on first use with the application
 * context. Nothing calls a member of it yet.
 */
class ImageDecoder(private val context: Context)
