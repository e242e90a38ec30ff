package app.observe

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] each time the fragment's view comes back to the front (resumes) while [condition]
 * holds. Bound to the view's lifecycle, so it goes with the view.
 */
fun Fragment.observeWhen(condition: () -> Boolean, action: () -> Unit) {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (condition()) action()
        }
    })
}
