/*
 * Button that stays invisible until a custom font finishes loading through FontLoader, then
 * applies the typeface and shows itself on the UI thread. All text it is given is shown
 * uppercased. In layout preview (edit mode) the font load is skipped and the button stays visible.
 */
package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.thrift.UIResponse;

import app.sticker.cache.FontLoader;

public class MCButton extends Button {
    protected MCButton(Context context) {
        this(context, null);
    }

    public MCButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            // Hidden so the default font never flashes. If the load never succeeds, the button
            // stays invisible.
            setVisibility(View.INVISIBLE);

            // set custom font
            FontLoader.INSTANCE.loadFont(getContext(),
                    getContext().getString(R.string.oswald_font),
                    new UIResponse<Typeface>() {
                        @Override
                        protected void callSucceededOnUiThread(Typeface typeface) {
                            setTypeface(typeface);
                            setVisibility(View.VISIBLE);
                        }
                    });
        } // End of if isInEditMode()
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored, leaving the previous text in place. toUpperCase uses the default
        // locale.
        if (text != null)
            super.setText(text.toString().toUpperCase(), type);
    }
}
