/*
 * Debounces typing: every edit restarts a timer, and `onTextChanged` is called on the main thread
 * only after the text has stayed unchanged for `delay` milliseconds. `onTextChanged` cancels any
 * pending timer, then `afterTextChanged` schedules a fresh `DelayTask`, whose `handle` posts
 * `notifyTextChanged` to the main looper. With a 500 ms delay, edits at 0 and 300 ms give a single
 * callback at about 800 ms. Detaching cancels a pending task and reattaching reschedules it. The
 * class also handles focus callbacks, a font and drawable read from attributes, and
 * `setTextSilently`.
 */
package com.evnofen.common.views.views.text.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.getColorOrThrow
import app.resources.StyleableIds
import java.util.Timer
import java.util.TimerTask

open class DelayedEditText : AppCompatEditText, TextWatcher {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        addTextChangedListener(this)
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> handleFocusChange(hasFocus) }
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(this)
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> handleFocusChange(hasFocus) }
        applyAttributes(context, attrs)
    }

    constructor(context: Context) : super(context) {
        addTextChangedListener(this)
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus -> handleFocusChange(hasFocus) }
    }

    private var leftDrawable: Drawable? = null
    protected var drawableLeftTint: Int? = null
    private var drawableVisible: Boolean = false
    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var restartOnAttach: Boolean = false
    /**
     * In milliseconds; read when each edit is scheduled, so a change affects only later edits.
     */
    var delay: Long = 500 // delays for timer
    var onTextChanged: (() -> Unit)? = null
    var onGotFocus: (() -> Unit)? = null
    var onLostFocus: (() -> Unit)? = null

    /**
     * The property `onTextChanged` already produces a JVM setter with this signature, so a
     * different JVM name is needed.
     */
    @JvmName("assignOnTextChanged")
    fun setOnTextChanged(action: () -> Unit) { onTextChanged = action }

    @JvmName("assignOnLostFocus")
    fun setOnLostFocus(action: () -> Unit) { onLostFocus = action }

    private fun handleFocusChange(hasFocus: Boolean) {
        when(hasFocus) {
            true -> onGotFocus?.invoke()
            false -> onLostFocus?.invoke()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Creates a new `Timer` thread per edit; the previous one was cancelled in
        // `onTextChanged`.
        timer = Timer()
        timer?.schedule(DelayTask(::handle).also { task = it }, delay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // `cancel()` returns true only if the task had not run yet, so only an unfinished debounce
        // is replayed on reattach.
        restartOnAttach = task?.cancel() == true
        timer?.cancel()
        timer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) {
            restartOnAttach = false
            // Reschedules with the full delay; the argument is unused.
            afterTextChanged(null)
        }
    }

    protected open fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attr = context.obtainStyledAttributes(attrs, StyleableIds.DelayedEditText)
        (0 until attr.indexCount).map { attr.getIndex(it) }.forEach { index ->
            when (index) {
                StyleableIds.DelayedEditText_fontPath -> {
                    val customFont = attr.getString(index)
                    try {
                        this.typeface = Typeface.createFromAsset(context.assets, customFont)
                    } catch (e: Exception) {
                        // A missing or bad font path keeps the current typeface.
                        Log.w("PJ v2", "Could not load font ${customFont}, using default font!")
                    }
                }

                StyleableIds.DelayedEditText_drawableLeft -> {
                    // A value that can't be read leaves the drawable or tint null instead of
                    // throwing.
                    leftDrawable = kotlin.runCatching {
                        attr.getDrawable(index)
                    }.getOrNull()
                }

                StyleableIds.DelayedEditText_drawableLeftTint -> {
                    drawableLeftTint = kotlin.runCatching {
                        attr.getColorOrThrow(index)
                    }.getOrNull()
                }
            }
        }
        attr.recycle()
    }

    fun setTextSilently(text: String) {
        val previousFilters = filters
        // Filters are cleared so they can't change or reject programmatic text. Removing the
        // watcher prevents scheduling, but the `onTextChanged` override still cancels any pending
        // debounce.
        filters = arrayOf()
        removeTextChangedListener(this)
        setText(text)
        addTextChangedListener(this)
        filters = previousFilters
    }

    private fun handle() {
        // Timer tasks run on a background thread, so the callback is moved to the main thread.
        Handler(Looper.getMainLooper()).post(::notifyTextChanged)
    }

    open fun notifyTextChanged() {
        onTextChanged?.invoke()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        timer?.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (leftDrawable != null) {
            val position = IntArray(2)
            getLocationOnScreen(position)
            // When `leftDrawable` is set, touches in the right padding area are dropped. For
            // example, with the view at screen x 100, width 300 and right padding 40, any rawX of
            // 360 or more is ignored.
            if (event?.rawX ?: 0F >= position[0] + width - totalPaddingRight) {
                event?.action = MotionEvent.ACTION_CANCEL
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    fun setDrawableVisible(value: Boolean) {
        drawableVisible = value
        // The left slot keeps its current drawable, retinted when `drawableLeftTint` is set.
        // `leftDrawable` goes in the right slot only while visible, and top and bottom are
        // cleared.
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0]?.apply {
                drawableLeftTint?.let { this.setTint(it) }
            },
            null,
            if (drawableVisible) leftDrawable else null,
            null
        )
    }

    companion object {
    }

    private class DelayTask(private val action: () -> Unit): TimerTask() {
        override fun run() {
            action()
        }
    }
}
