/*
 * App-compat text view that loads its typeface by name through the shared font loader. The
 * attribute constructors take the name from the first font attribute, or a default string resource
 * if it is not set. The typeface arrives later on the UI thread and is applied only on success.
 * The one-argument constructor skips this step, so a font must then be set with loadFont.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.thrift.UIResponse;

import com.google.common.base.Optional;

import app.sticker.cache.FontLoader;

import ye.Styleables;

public class JCTextView extends AppCompatTextView {


    public JCTextView(Context context) {
        super(context);
    }

    public JCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttribute(context, attrs);
    }

    public JCTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontAttribute(context, attrs);
    }

    private void applyFontAttribute(final Context context, final AttributeSet attrs) {
        // Skip font loading in the layout editor
        if (isInEditMode()) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.FONT_ATTRS);

        // An unset attribute yields null, which becomes absent and selects the default font.
        final Optional<String> holder = Optional
                .fromNullable(a.getString(0));
        // The array is recycled as soon as the name is read, before the asynchronous load starts.
        a.recycle();

        if (holder.isPresent()) {
            loadFont(getContext(), holder.get());
        } else {
            loadFont(getContext(), context.getString(R.string.titillium_font));
        }
    }

    public void loadFont(@NonNull final Context context, @NonNull final String font) {
        // Failures go to the base handler only, so the view keeps whatever typeface it has.
        FontLoader.INSTANCE.loadFont(context, font, new UIResponse<Typeface>() {
            @Override
            protected void callSucceededOnUiThread(final Typeface fontType) {
                setTypeface(fontType);
            }

            @Override
            protected void callFailedOnUiThread(final Exception e) {
                super.callFailedOnUiThread(e);
            }
        });
    }
}
