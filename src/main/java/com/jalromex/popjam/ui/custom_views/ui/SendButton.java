/*
 * Image button that sits between the view and the caller's click listener: it always registers
 * itself as the view's click listener and forwards clicks to whatever listener was last passed in.
 */
package com.jalromex.popjam.ui.custom_views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import util.Optional;

public final class SendButton extends AppCompatImageButton implements View.OnClickListener, View.OnTouchListener {

    private Optional<OnClickListener> clickListener = Optional.absent();

    public SendButton(Context context) {
        this(context, null);
    }

    public SendButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The touch listener returns false, so touches still reach normal click handling.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Passing null keeps the button clickable but makes clicks do nothing.
        super.setOnClickListener(this);
        clickListener = Optional.fromNullable(l);
    }

    @Override
    public void onClick(View view) {
        if (clickListener.isPresent()) {
            clickListener.get().onClick(view);
        }
    }
}
