/*
 * Places a composable lambda inside classic Android views by wrapping it in a new ComposeView. The
 * view can replace an activity's content, be appended to a RelativeLayout, or be returned for a
 * fragment to use as its view.
 */
package app.paint

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * The view fills the window, and setContentView replaces whatever content the activity showed
 * before.
 */
fun Activity.addComposableToActivity(
    composable: @Composable () -> Unit
) {
            val composeView = ComposeView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setContent {
                    composable()
                }
            }
            setContentView(composeView)
}

fun RelativeLayout.addComposableToLayout(
    composable: @Composable () -> Unit
) {
    // No layout params are set here, so addView falls back to the RelativeLayout's default
    // parameters.
    val composeView = ComposeView(context).apply {
        setContent {
            composable()
        }
    }
    addView(composeView)
}

fun Fragment.getComposableView(
    viewComposeStrategy:ViewCompositionStrategy = ViewCompositionStrategy.Default,
    composable: @Composable () -> Unit
): View {
    // requireContext throws if the fragment is not attached, so call this from onCreateView or
    // later.
    val composeView = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The strategy decides when the composition is disposed. Default disposes it when the view
        // is detached from its window.
        setViewCompositionStrategy(viewComposeStrategy)
        setContent {
            composable()
        }
    }
    return  composeView
}
