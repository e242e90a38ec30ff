/*
 * Shows a tappable search bar with a search icon and a caption text. The constructor inflates the
 * layout, then init shows the icon and the search_tags_popjammers prompt. setText falls back to a
 * different default prompt when given null or empty text.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.custom.views.JCTextView;

import com.google.common.base.Strings;

public final class SearchActionbarView extends RelativeLayout {
    private final JCTextView textView;
    private final ImageView iconView;
    private final View inputView;

    public SearchActionbarView(final Context context) {
        this(context, null);
    }

    public SearchActionbarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchActionbarView(final Context context, final AttributeSet attrs,
                               final int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.actionbar_search_tags, this, true);
        textView = (JCTextView) findViewById(R.id.mTextView);
        iconView = (ImageView) findViewById(R.id.mTagIcon);
        inputView = findViewById(R.id.mCaptionInput);
        init();
    }

    private void init() {
        showSearchIcon();
        setText(getContext().getString(R.string.search_tags_popjammers));
    }

    private void showSearchIcon() {
        iconView.setImageResource(R.drawable.ico_search);
    }

    public void showDefaultText() {
        textView.setText(getContext().getString(R.string.tap_to_describe_and_tag));
        showSearchIcon();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Overridden so the listener is attached to the inner input view rather than to this
        // layout itself.
        inputView.setOnClickListener(listener);
    }

    public void setText(String text) {
        // Null or empty text shows tap_to_describe_and_tag with the search icon, not the prompt
        // set by init.
        if (Strings.isNullOrEmpty(text)) {
            showDefaultText();
        } else {
            textView.setText(text);
        }
    }

}
