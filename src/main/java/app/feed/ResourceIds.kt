package app.feed

import com.jalromex.popjam.R

/** View ids of the creation tool's group picker rows. */
object ResourceIds {
    const val postTitle = R.id.post_title
}
