/*
 * Replaces the seek bar's thumb with a bitmap from resources, scaled to a fixed 26 dp square.
 * Every constructor calls initThumb after the superclass setup, so the thumb is in place before
 * the bar is first drawn.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalromex.popjam.R;

import app.util2.DensityUtils;

/**
 * Seekbar with configurable thumb from resources
 */
public class CustomThumbSeekBar extends AppCompatSeekBar {

    public CustomThumbSeekBar(Context context) {
        super(context);
        initThumb();
    }

    private SeekBar.OnSeekBarChangeListener changeListener = null;

    public void initThumb() {
        float scaleFactor = 26.0f;

        // The dp size is converted to whole pixels and used for both the width and the height of
        // the thumb.
        int size = (int) DensityUtils.dpToPx(scaleFactor, getContext());
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), com.jalromex.popjam.R.drawable.ico_colourselector2);
        // The square size ignores the source bitmap's aspect ratio. Passing false turns off
        // filtering, so scaling does not smooth the pixels.
        thumb = Bitmap.createScaledBitmap(thumb, size, size, false);

        setThumb(new BitmapDrawable(getResources(), thumb));
    }

    public CustomThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThumb();
    }

    public CustomThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThumb();
    }

}
