/*
 * A tab bar of four image buttons for the text tool: keyboard, font, font colour and background
 * colour. At most one is selected at a time. Each colour or font tab click selects that button,
 * clears the others and, if a listener has been set, calls a different listener method with
 * whether that tab was already selected before the click. The keyboard tab clears every selection
 * and calls the listener's onFinished. All three constructors inflate the layout, then look up and
 * wire the same buttons.
 */
package com.jalromex.popjam.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;

import util.Optional;

import callback.ControlsListener;

public final class TextToolTabBar extends RelativeLayout {

  /**
   * Absent until setListener is called, so every select method checks isPresent before calling the
   * listener.
   */
  private Optional<ControlsListener> listener = Optional.absent();

  private final ImageView keyboardButton;
  protected final ImageView fontButton;
  private final ImageView fontColourButton;
  private final ImageView fontBgColourButton;

  /**
   * The layout must be inflated before findViewById, or the button lookups would find nothing. The
   * button fields are final, so each constructor assigns them itself.
   */
  public TextToolTabBar(Context context) {
    super(context);
    inflateLayout();
    keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
    fontButton = (ImageView) findViewById(R.id.mFontButton);
    fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
    fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);

    keyboardButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectKeyboard();
      }
    });

    fontButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectFont();
      }
    });

    fontColourButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectFontColour();
      }
    });

    fontBgColourButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectBackgroundColour();
      }
    });
  }

  public TextToolTabBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout();
    keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
    fontButton = (ImageView) findViewById(R.id.mFontButton);
    fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
    fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);

    keyboardButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectKeyboard();
      }
    });

    fontButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectFont();
      }
    });

    fontColourButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectFontColour();
      }
    });

    fontBgColourButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectBackgroundColour();
      }
    });
  }

  public TextToolTabBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateLayout();
    keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
    fontButton = (ImageView) findViewById(R.id.mFontButton);
    fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
    fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);

    keyboardButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectKeyboard();
      }
    });

    fontButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectFont();
      }
    });

    fontColourButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectFontColour();
      }
    });

    fontBgColourButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectBackgroundColour();
      }
    });
  }

  /**
   * Inflates into this view with attachToRoot set to true, so the buttons become direct
   * descendants that findViewById can reach.
   */
  private void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.text_tabbar, this, true);
  }

  /**
   * Replaces any earlier listener. There is only ever one.
   */
  public void setListener(ControlsListener listener) {
    this.listener = Optional.of(listener);
  }

  /**
   * The old selection is read before the buttons are changed. A second tap on an already selected
   * tab therefore passes true to setSkipEnabled, and a first tap passes false.
   */
  void selectBackgroundColour() {
    boolean wasSelected = fontBgColourButton.isSelected();
    keyboardButton.setSelected(false);
    fontButton.setSelected(false);
    fontColourButton.setSelected(false);
    fontBgColourButton.setSelected(true);
    if (listener.isPresent()) {
      listener.get().setSkipEnabled(wasSelected);
    }
  }

  /**
   * Same pattern as the background tab, but reports through setCloseEnabled: true only when the
   * font tab was already selected.
   */
  void selectFont() {
    boolean wasSelected = fontButton.isSelected();
    keyboardButton.setSelected(false);
    fontButton.setSelected(true);
    fontColourButton.setSelected(false);
    fontBgColourButton.setSelected(false);
    if (listener.isPresent()) {
      listener.get().setCloseEnabled(wasSelected);
    }
  }

  /**
   * Same pattern, reporting through setCtaEnabled: true only when the font colour tab was already
   * selected.
   */
  void selectFontColour() {
    boolean wasSelected = fontColourButton.isSelected();
    keyboardButton.setSelected(false);
    fontButton.setSelected(false);
    fontColourButton.setSelected(true);
    fontBgColourButton.setSelected(false);
    if (listener.isPresent()) {
      listener.get().setCtaEnabled(wasSelected);
    }
  }

  /**
   * Unlike the other tabs, this one leaves nothing selected and notifies onFinished rather than
   * passing the previous state.
   */
  void selectKeyboard() {
    keyboardButton.setSelected(false);
    fontButton.setSelected(false);
    fontColourButton.setSelected(false);
    fontBgColourButton.setSelected(false);
    if (listener.isPresent()) {
      listener.get().onFinished();
    }
  }
}
