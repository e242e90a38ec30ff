package app.video

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView

fun IVideoPlayerControllerView.attachView(parent: ViewGroup) {
    //remove any controller views that are already attached
    parent.children.filter { it is IVideoPlayerControllerView }.forEach{
        parent.removeView(it)
    }

    // A controller that is not a View only clears the parent.
    when (this@attachView) {
        //add after removing itself if necessary
        is ViewGroup -> parent.addView(this@attachView)
        is View -> parent.addView(this@attachView)
        else -> Unit
    }

}
