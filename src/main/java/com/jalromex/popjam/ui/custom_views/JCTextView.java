/*
 * Text view that sets its typeface asynchronously through FontLoader. When built from XML it takes
 * the font name from the first attribute in AttrGroups.JC_TEXT_VIEW, falling back to the
 * open_sans_regular string resource, and the loaded typeface is applied on the UI thread when
 * loading succeeds.
 */
package com.jalromex.popjam.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.thrift.UIResponse;

import app.attrs.AttrGroups;

import app.sticker.cache.FontLoader;

import com.google.common.base.Optional;

public class JCTextView extends AppCompatTextView {

	public JCTextView(Context context) {
		// This constructor loads no font, so the view keeps the default typeface until
		// loadTypeface is called.
		super(context);
	}

	private void loadFontFromAttributes(final Context context, final AttributeSet attributeSet) {
		// Skipped in the layout editor preview, where the font loader is not used.
		if(isInEditMode()) {
			return;
		}
		
		TypedArray customFontArray = context.obtainStyledAttributes(attributeSet, AttrGroups.JC_TEXT_VIEW);
		// Index 0 is the first attribute of the group; getString gives null when it is unset,
		// which selects the fallback font.
		Optional<String> fontFileName = Optional.fromNullable(customFontArray.getString(0));
		customFontArray.recycle();
		if(fontFileName.isPresent()) {
			loadTypeface(getContext(), fontFileName.get());
		} else {
			loadTypeface(getContext(), context.getString(R.string.open_sans_regular));
		}
	}
	
	public JCTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadFontFromAttributes(context, attrs);
	}

	public JCTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadFontFromAttributes(context, attrs);
	}

	public void loadTypeface(Context context, String typefaceName) {

		FontLoader.INSTANCE.load(context, typefaceName, new UIResponse<Typeface>() {
			@Override
			protected void callSucceededOnUiThread(Typeface typeface) {
				// Applied whenever loading completes, so it can replace a typeface set on this
				// view in the meantime.
				setTypeface(typeface);
			}

			@Override
			protected void callFailedOnUiThread(Exception caught) {
				// Failure is left to the base response's handling; the view keeps its current
				// typeface.
				super.callFailedOnUiThread(caught);
			}
		});
	}
}
