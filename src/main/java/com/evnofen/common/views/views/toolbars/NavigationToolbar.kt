package com.evnofen.common.views.views.toolbars

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.resources.ArrayAndLayoutRes
import app.resources.DimenIds
import app.resources.IdRes

/**
 * Navigation toolbar built on [Toolbar]. It provides a left button, a title text and an
 * optional accessory image.
 *
 * @param context: Context
 * @param attrs: AttributeSet
 */

open class NavigationToolbar(context: Context, attrs: AttributeSet?)
    : Toolbar(context, attrs) {
    // View
    protected val leftButton: AppCompatImageButton? by lazy {
        findViewById(IdRes.leftButtonId)
    }
    protected val titleTextView: TextView by lazy {
        findViewById(IdRes.titleTextId)
    }
    protected val accessoryImageView: AppCompatImageView? by lazy {
        findViewById(IdRes.accessoryImageId)
    }
    /**
     * Computed once, on the first setTitleText call, and cached for the life of the view. For
     * example, a 1080 px screen with 48 px padding and a 96 px accessory gives 1080 - 96 - 96 =
     * 888.
     */
    private val textMaxWidth: Int by lazy {
        val metrics = DisplayMetrics()
        ContextCompat.getSystemService(context, WindowManager::class.java)?.defaultDisplay?.getMetrics(metrics)
        // Takes the larger of the display width and the view width, so an unreported display width
        // of 0 still leaves the laid-out width.
        val screenWidth = metrics.widthPixels.coerceAtLeast(width)
        val maxWidth = screenWidth - resources.getDimensionPixelSize(DimenIds.horizontalPadding) * 2 - (if (accessoryImageView != null)
            resources.getDimensionPixelSize(DimenIds.accessoryImageWidth) else 0)
        // If padding and accessory exceed the width, this falls back to a fixed default, so the
        // title never gets a negative limit.
        if (maxWidth < 0) resources.getDimensionPixelSize(DimenIds.defaultTitleMaxWidth) else maxWidth
    }

    // Data
    private var leftButtonVisible = false

    init {
        // Inflates only for the layout editor preview. At runtime, the lazy lookups above expect
        // the children to be present already.
        if (isInEditMode) {
            LayoutInflater.from(context)
                .inflate(ArrayAndLayoutRes.navigationToolbarLayout,this, true)
        }
        // Clears the built-in Toolbar title, insets and shadow so that only the custom children
        // show.
        resetToolbarStyle()
    }

    var titleText: String
        get() = titleTextView.text.toString()
        @JvmName("assignTitleText") set(value) = setTitleText(value)

    var isLeftButtonVisible: Boolean
        get() = leftButtonVisible
        @JvmName("assignLeftButtonVisible") set(value) = setLeftButtonVisible(value)

    var leftButtonAction: (View) -> Unit = {}
        @JvmName("assignLeftButtonAction") set(value) {
            field = value
            setLeftButtonAction(value)
        }

    // Public Methods
    /**
     * Responsible for style reset. Clears the title, the content insets and the elevation.
     */
    fun resetToolbarStyle() {
        title = null
        setContentInsetsRelative(0, 0)
        elevation = 0f
    }

    /**
     * Called to set the left button to be visible.
     *
     * @param value: boolean describing if visible
     */
    fun setLeftButtonVisible(value: Boolean) {
        leftButtonVisible = value
        leftButton?.visibility = if (value) {
            VISIBLE
        } else {
            // GONE also frees the button's space, so the title can shift left.
            GONE
        }
    }

    /**
     * Called to set the title text
     *
     * @param text: The text String
     */
    fun setTitleText(text: String) {
        titleTextView.maxWidth = textMaxWidth
        titleTextView.text = text
    }

    /**
     * Called to set the left button click handling.
     *
     * @param action: triggered with the tapped view on left button tap
     */
    fun setLeftButtonAction(action: (View) -> Unit) {
        leftButton?.setOnClickListener(action)
    }
}
