package com.evnofen.util.video.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The seek bar of the video player's controls: a plain SeekBar that reports drags to one
 * listener as started, progress and ended, and holds its position as currentValue.
 */
class RubberSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    interface OnRubberSeekBarChangeListener {
        fun onSeekStarted(seekBar: RubberSeekBar)
        fun onSeekProgress(seekBar: RubberSeekBar, progress: Int, fromUser: Boolean)
        fun onSeekEnded(seekBar: RubberSeekBar)
    }

    val currentValue: Int
        get() = progress

    fun setCurrentValue(value: Int) {
        progress = value
    }

    fun setOnRubberSeekBarChangeListener(listener: OnRubberSeekBarChangeListener?) {
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
                    it.onSeekProgress(this@RubberSeekBar, progress, fromUser)

                override fun onStartTrackingTouch(seekBar: SeekBar?) = it.onSeekStarted(this@RubberSeekBar)

                override fun onStopTrackingTouch(seekBar: SeekBar?) = it.onSeekEnded(this@RubberSeekBar)
            }
        })
    }
}
