/*
 * Pairs a content URI with a playback position, defaulting to null and zero.
 */
package app.video

import android.net.Uri

data class CurrentVideoState(val contentUri: Uri?=null, val playbackPosition: Int =0)
