/*
 * Auto-fitting text view whose typeface is loaded asynchronously by name. The constructors that
 * receive attributes read a font name from the first entry of the font attribute set, or fall back
 * to a default string resource, and then ask the shared font loader for it. The typeface is set
 * only when the loader reports success on the UI thread. The one-argument constructor loads no
 * font, so the view keeps its default typeface until loadFont is called.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.thrift.UIResponse;

import com.google.common.base.Optional;

import app.sticker.cache.FontLoader;

import me.grantland.widget.AutofitTextView;

import ye.Styleables;

public class JCAutoFitTextView extends AutofitTextView {


    public JCAutoFitTextView(Context context) {
        super(context);
    }

    public JCAutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyFontAttribute(context, attrs);
    }

    public JCAutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyFontAttribute(context, attrs);
    }

    private void applyFontAttribute(final Context context, final AttributeSet attrs) {
        // Skip font loading in the layout editor
        if (isInEditMode()) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.FONT_ATTRS);

        // getString returns null when the attribute is not set; fromNullable turns that into
        // absent, which selects the default font below.
        final Optional<String> holder = Optional.fromNullable(a.getString(0));
        a.recycle();

        if (holder.isPresent()) {
            loadFont(getContext(), holder.get());
        } else {
            loadFont(getContext(), context.getString(R.string.titillium_font));
        }
    }

    public void loadFont(@NonNull final Context context, @NonNull final String font) {
        // Only the success callback changes the view; on failure the base handler runs and the
        // current typeface stays.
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
