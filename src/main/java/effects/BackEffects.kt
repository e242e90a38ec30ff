package effects

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * The group screen's back press, bound to the fragment's view: on the Members page back shows the
 * Feed page; elsewhere it completes the groups onboarding and leaves as back would without it.
 */
fun Fragment.bind(isMembersPage: () -> Boolean, onOnboardingComplete: () -> Unit, onShowFeed: () -> Unit) {
    val dispatcher = requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isMembersPage()) {
                onShowFeed()
            } else {
                onOnboardingComplete()
                isEnabled = false
                dispatcher.onBackPressed()
                isEnabled = true
            }
        }
    })
}
