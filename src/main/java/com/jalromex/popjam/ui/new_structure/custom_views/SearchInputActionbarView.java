/*
 * Search input bar that reports its text to a SearchListener. setSearchListener registers this
 * view as the edit text's TextWatcher and KeyboardListener and stores the listener. From then on,
 * onTextChanged sends trimmed text or a clear event, and closing the keyboard dismisses the
 * search. The close icon either empties the text or dismisses. searchListener starts out null, not
 * absent, so setSearchListener must run before the close icon is tapped.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.custom_views.edit_text.JCEditText;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import callback.KeyboardListener;
import search.SearchListener;

public final class SearchInputActionbarView extends RelativeLayout
        implements TextWatcher, KeyboardListener {
    private final JCEditText editText;
    private final ImageView searchIcon;
    private final ImageView closeIcon;
    private final View captionInput;
    private Optional<SearchListener> searchListener;

    public SearchInputActionbarView(final Context context) {
        this(context, null);
    }

    public SearchInputActionbarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchInputActionbarView(final Context context, final AttributeSet attrs,
                                    final int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
        editText = (JCEditText) findViewById(R.id.mTextView);
        searchIcon = (ImageView) findViewById(R.id.mSearchIcon);
        closeIcon = (ImageView) findViewById(R.id.mCloseIcon);
        captionInput = findViewById(R.id.mCaptionInput);

        setupCloseButton();
    }

    private void setupCloseButton() {
        tintIcons();

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the watcher is registered, clearing non-empty text fires onTextChanged with
                // empty text, which hides the icon and calls onSearchCleared; only a tap on an
                // already empty field dismisses.
                if (editText.length() > 0) {
                    editText.setText("");
                } else {
                    if (searchListener.isPresent()) {
                        searchListener.get().onSearchDismissed();
                    }
                }
            }
        });
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar_search, this, true);
    }

    private void tintIcons() {
        // Both icons are tinted with actionbarcolorsecondary in MULTIPLY mode, which scales each
        // icon pixel by that colour.
        searchIcon.setColorFilter(getResources().getColor(R.color.actionbarcolorsecondary),
                PorterDuff.Mode.MULTIPLY);
        closeIcon.setColorFilter(getResources().getColor(R.color.actionbarcolorsecondary),
                PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onKeyboardClosed() {
        if (searchListener.isPresent()) {
            searchListener.get().onSearchDismissed();
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        // Trimmed, so whitespace-only text counts as empty: "  " hides the close icon and reports
        // onSearchCleared, while " cat " reports "cat".
        String text = s.toString().trim();

        if (text.isEmpty()) {
            closeIcon.setVisibility(View.INVISIBLE);
            if (searchListener.isPresent()) {
                searchListener.get().onSearchCleared();
            }
        } else {
            closeIcon.setVisibility(View.VISIBLE);
            if (searchListener.isPresent()) {
                searchListener.get().onSearchTextChanged(text);
            }
        }
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        captionInput.setOnClickListener(listener);
    }

    public void setSearchListener(SearchListener listener) {
        // Watchers are registered here, not in the constructor, so no text or keyboard events are
        // handled until a listener is set; Optional.of throws NullPointerException for null.
        editText.addTextChangedListener(this);
        editText.setKeyboardListener(this);
        this.searchListener = Optional.of(listener);

    }

    public void setText(String text) {
        editText.setText(text);

        if (!Strings.isNullOrEmpty(text)) {
            // Puts the cursor after the last character, e.g. "abc" gives position 3, so typing
            // continues the text.
            editText.setSelection(text.length());
        }
    }
}
