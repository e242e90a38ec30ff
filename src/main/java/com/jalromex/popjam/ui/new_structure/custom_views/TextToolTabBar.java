/*
 * Tab bar of text tools with keyboard, font, font colour and font background colour buttons. Each
 * constructor inflates text_tabbar and wires every button to its select method. The three style
 * select methods highlight their own button, clear the others, and tell the listener whether that
 * button was already selected before the tap. selectKeyboard clears all four highlights and calls
 * onFinished.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;

import com.google.common.base.Optional;

import callback.ControlsListener;

public final class TextToolTabBar extends RelativeLayout {
    private final ImageView keyboardButton;
    protected final ImageView fontButton;
    private final ImageView fontColourButton;
    private final ImageView fontBgColourButton;

    private Optional<ControlsListener> listener = Optional.absent();

    /**
     * The three constructors repeat the same inflate, lookup and wiring steps, so any change to
     * the buttons has to be made in all three.
     */
    public TextToolTabBar(final Context context) {
        super(context);
        inflateLayout();
        // The lookups come after inflateLayout because the ids exist only once text_tabbar is
        // attached to this view.
        keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
        fontButton = (ImageView) findViewById(R.id.mFontButton);
        fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
        fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);


        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToolTabBar.this.selectKeyboard();
            }
        });

        fontButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFont();
            }
        });

        fontColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFontColour();
            }
        });

        fontBgColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFontBgColour();
            }
        });

    }

    public TextToolTabBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
        fontButton = (ImageView) findViewById(R.id.mFontButton);
        fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
        fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);


        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToolTabBar.this.selectKeyboard();
            }
        });

        fontButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFont();
            }
        });

        fontColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFontColour();
            }
        });

        fontBgColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFontBgColour();
            }
        });

    }

    public TextToolTabBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
        keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
        fontButton = (ImageView) findViewById(R.id.mFontButton);
        fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
        fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);


        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToolTabBar.this.selectKeyboard();
            }
        });

        fontButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFont();
            }
        });

        fontColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFontColour();
            }
        });

        fontBgColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectFontBgColour();
            }
        });

    }

    private void inflateLayout() {
        // Inflated with attachToRoot true, so the buttons become children of this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.text_tabbar, this, true);
    }

    void selectFontBgColour() {
        // Read before the selection changes: the first tap passes false, and a second tap on the
        // already highlighted button passes true.
        final boolean alreadySelected = fontBgColourButton.isSelected();

        keyboardButton.setSelected(false);
        fontButton.setSelected(false);
        fontColourButton.setSelected(false);
        fontBgColourButton.setSelected(true);
        if (listener.isPresent()) {
            // Each style button reports through a different ControlsListener method: background
            // colour uses setSkipEnabled, font setCloseEnabled, font colour setCtaEnabled.
            listener.get().setSkipEnabled(alreadySelected);
        }
    }

    void selectFont() {
        final boolean alreadySelected = fontButton.isSelected();
        keyboardButton.setSelected(false);
        fontButton.setSelected(true);
        fontColourButton.setSelected(false);
        fontBgColourButton.setSelected(false);
        if (listener.isPresent()) {
            // Example: with font already highlighted from an earlier tap this sends
            // setCloseEnabled(true); coming from the colour tab it sends false.
            listener.get().setCloseEnabled(alreadySelected);
        }
    }

    void selectFontColour() {
        final boolean alreadySelected = fontColourButton.isSelected();

        keyboardButton.setSelected(false);
        fontButton.setSelected(false);
        fontColourButton.setSelected(true);
        fontBgColourButton.setSelected(false);
        if (listener.isPresent()) {
            listener.get().setCtaEnabled(alreadySelected);
        }
    }

    void selectKeyboard() {
        // Clears every highlight, including the keyboard button's own, so no tab stays selected
        // after choosing the keyboard.
        keyboardButton.setSelected(false);
        fontButton.setSelected(false);
        fontColourButton.setSelected(false);
        fontBgColourButton.setSelected(false);

        if (listener.isPresent()) {
            // Unlike the style methods, this passes no already-selected flag.
            listener.get().onFinished();
        }
    }

    public void setListener(ControlsListener listener) {
        // Null removes the listener; clicks still update the highlights but notify nobody.
        this.listener = Optional.fromNullable(listener);
    }
}
