/*
 * Icon button with two looks chosen through setState. The chat look has the chat icon, the primary
 * background and is clickable. The muted look has the muted icon, the disabled background and is
 * not clickable. Text is centered in every constructor, and the superclass places the left icon
 * next to the text when layout changes.
 */
package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.jalromex.popjam.R;

@Deprecated
public class MCChatButton extends MCIconButton {
    public MCChatButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public MCChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public MCChatButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
    }

    private void applyChatState() {
        // The icon goes in the left compound-drawable slot, which MCIconButton repositions next to
        // the text.
        setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_chat_big), null, null, null);

        setBackgroundResource(R.drawable.primary_button_state);
        setText(getContext().getString(R.string.chat));
        setTextColor(Color.WHITE);
        setClickable(true);

        // Requests a new layout pass so the icon can be placed for the new text width.
        requestLayout();
    }

    private void applyMutedState() {
        setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_muted_big), null, null, null);

        setBackgroundResource(R.drawable.btn_main1_disabled);
        setText(getContext().getString(R.string.muted));
        setTextColor(Color.WHITE);
        setClickable(false);

        requestLayout();
    }

    /**
     * Only 0 (chat) and 1 (muted) have an effect, and any other value leaves the button unchanged.
     * The constants are private, so callers pass the raw ints.
     */
    public final void setState(int state) {
        switch (state) {
            case STATE_CHAT:
                applyChatState();
                break;
            case STATE_MUTED:
                applyMutedState();
                break;
        }
    }

    private static final int STATE_CHAT = 0;
    private static final int STATE_MUTED = 1;

}
