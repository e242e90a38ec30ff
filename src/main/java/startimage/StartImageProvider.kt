/*
 * Answers each start image request at once, on the caller's thread.
 */
package startimage

import app.post2.PostActions

class StartImageProvider : PostActions.Listener.Callback {
    override fun onResult(startImage: (String) -> Unit) {
        startImage.invoke("")
    }
}
