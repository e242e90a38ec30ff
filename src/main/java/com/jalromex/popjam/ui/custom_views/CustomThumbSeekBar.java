/*
 * Seek bar whose thumb is replaced, in every constructor, by a fixed bitmap resource scaled to a
 * 26 dp square.
 */
package com.jalromex.popjam.ui.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jalromex.popjam.R;

import app.util2.DensityUtils;

public class CustomThumbSeekBar extends AppCompatSeekBar {

	public CustomThumbSeekBar(Context context) {
		super(context);
		initThumb();
	}

	public void initThumb() {
		// The int cast drops any fractional pixel from the converted size.
		int size = (int) DensityUtils.dpToPx(26, getContext());
		Bitmap curThumb = BitmapFactory.decodeResource(getResources(), R.drawable.ico_colourselector2);
		// Scaled to a square whatever the source's aspect ratio, with filtering off, so pixels are
		// sampled rather than smoothed.
		Bitmap smallMarker = Bitmap.createScaledBitmap(curThumb, size, size, false);
		setThumb(new BitmapDrawable(getResources(), smallMarker));
	}

	public CustomThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initThumb();
	}

	public CustomThumbSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initThumb();
	}

	private SeekBar.OnSeekBarChangeListener changeListener = null;

}
