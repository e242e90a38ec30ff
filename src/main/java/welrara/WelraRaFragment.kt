/*
 * Shows a full-screen dialog that plays a looping Lottie placeholder, then loads the real GIF or
 * Lottie animation from a URL. The placeholder's start callback triggers the load, and the
 * placeholder is hidden once real content appears. The dialog dismisses when the content finishes,
 * fails or is cancelled, or when the user taps it. newInstance writes the arguments that
 * onCreateView reads back.
 */
package welrara

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.mvi.setGone
import app.mvi.setShown
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.mivolor.pj.mobile.common.shared.models.enums.DelightWordType
import com.evnofen.feature.feeditem.FeedItemColorIds
import com.evnofen.feature.feeditem.FeedItemColors
import com.evnofen.feature.feeditem.FeedItemStringIds
import databinding.DelightDialogBinding
import imageloading.asSingleRecord

class WelraRaFragment : DialogFragment() {

    private lateinit var binding: DelightDialogBinding
    /**
     * Assigned in onCreateView before setupLottie, so they are set by the time the placeholder
     * callback reads them in showContent.
     */
    private lateinit var contentType: DelightWordType
    private lateinit var contentUrl: String
    private var placeHolderUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        applyStatusBarColor()
        binding = DelightDialogBinding.inflate(inflater)
        // A missing or non-string type or URL argument throws IllegalArgumentException, while a
        // missing placeholder URL only leaves the field null.
        contentType = DelightWordType.fromKey(
            arguments?.get(CONTENT_TYPE_KEY) as? String ?: throw IllegalArgumentException("CONTENT_TYPE")
        )
        contentUrl = arguments?.get(CONTENT_URL_KEY) as? String ?: throw IllegalArgumentException("CONTENT_URL_KEY")
        placeHolderUrl = arguments?.get(PLACEHOLDER_KEY) as? String

        // Must follow the argument reads, because the placeholder's start callback calls
        // showContent, which uses contentType and contentUrl.
        setupLottie()

        binding.root.setOnClickListener { onRootClick(it) }
        return binding.root
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    override fun getTheme(): Int = FeedItemColorIds.colorId

    private fun applyStatusBarColor() {
        dialog?.window?.statusBarColor =
            ResourcesCompat.getColor(resources, FeedItemColors.statusBarColor, null)
    }

    private fun showContent() {
        // Unknown dismisses at once and loads nothing, so only the placeholder is ever shown.
        when (contentType) {
            DelightWordType.Gif -> loadGif()
            DelightWordType.Lottie -> loadLottie()
            DelightWordType.Unknown -> dismiss()
        }
    }

    private fun loadGif() {
        binding.glideFrame.setShown()
        loadGifContent(contentUrl)
    }

    private fun loadLottie() {
        binding.lottieFrame.setShown()
        loadLottieContent(contentUrl)
    }

    private fun loadGifContent(url: String) {
        // On success the GIF is restarted from frame zero and limited to one loop, and its end
        // callback dismisses the dialog; a failed load dismisses immediately.
        Glide.with(requireContext())
            .asGif()
            .load(url)
            .asSingleRecord(
                onSuccess = { gifDrawable: GifDrawable ->
                    gifDrawable.stop()
                    if (!gifDrawable.isRunning) gifDrawable.startFromFirstFrame()
                    binding.lottiePlaceholder.setGone()
                    gifDrawable.setLoopCount(1)
                    gifDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            dismiss()
                        }
                    })
                },
                onFailed = { dismiss() })
            .into(binding.glideFrame)
    }

    private fun loadLottieContent(url: String) {
        with(binding.lottieFrame) {
            setAnimationFromUrl(url)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                // The placeholder stays visible while the animation downloads and is hidden only
                // once real playback starts.
                override fun onAnimationStart(animation: Animator) {
                    binding.lottiePlaceholder.setGone()
                }

                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                // A cancelled animation closes the dialog just as a finished one does.
                override fun onAnimationCancel(animation: Animator) {
                    dismiss()
                }
            })
            // After the listener, so a cached animation that starts at once is still heard.
            playAnimation()
        }
    }

    private fun setupLottie() {
        with(binding.lottiePlaceholder) {
            // Uses the remote placeholder when a URL was passed, otherwise the bundled animation
            // resource.
            placeHolderUrl?.let {
                setAnimationFromUrl(it)
            } ?: setAnimation(FeedItemStringIds.stringId)
            // Repeats forever, so the placeholder never ends on its own and is hidden by the
            // content listeners instead.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
            // The actual content is loaded once the placeholder starts playing.
            addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    showContent()
                }
            })
        }
    }

    companion object Factory {
        private const val CONTENT_TYPE_KEY = "CONTENT_TYPE"
        private const val CONTENT_URL_KEY = "CONTENT_URL_KEY"
        private const val PLACEHOLDER_KEY = "PLACEHOLDER_KEY"

        /**
         * Stores the arguments under the keys that onCreateView reads; placeholderUrl may be null.
         */
        fun newInstance(
            contentType: DelightWordType,
            delightAnimationUrl: String,
            placeholderUrl: String?
        ): WelraRaFragment {
            return WelraRaFragment().apply {
                arguments = Bundle().apply {
                    // Stores the enum's key string, which onCreateView turns back into the enum
                    // with DelightWordType.fromKey.
                    putString(CONTENT_TYPE_KEY, contentType.key)
                    putString(CONTENT_URL_KEY, delightAnimationUrl)
                    putString(PLACEHOLDER_KEY, placeholderUrl)
                }
            }
        }
    }
}
