/*
 * Resolves the event banner's background and accent colors from the Context once, at construction,
 * and returns them unchanged on every call. The title is instead formatted from a string resource
 * on each call.
 */
package app.feed4

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.mivolor.pj.mobile.R

data class EventBannerViewStateResources(
    private val context: Context
) :
    EventBannerViewState.EventBannerResources {

    @ColorInt
    private val backgroundColor = ContextCompat.getColor(context, R.color.event_banner_background)

    @ColorInt
    private val accentColor = ContextCompat.getColor(context, R.color.event_banner_accent)

    @ColorInt
    override fun getAccentColor() = accentColor

    @ColorInt
    override fun getBackgroundColor() = backgroundColor

    override fun getFormattedTitle(name: String?) = context.getString(R.string.event_banner_title, name)
}
