/*
 * Text field that loads its typeface asynchronously, keeps the keyboard's action key, reports Back
 * releases to an optional keyboard listener, and turns taps on its end compound drawable into a
 * clear callback. setCompoundDrawables records that drawable and onTouchEvent hit-tests it, so the
 * clear area exists only while a right drawable is set.
 */
package com.jalromex.popjam.ui.custom_views.edit_text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import app.attrs.AttrGroups;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.thrift.UIResponse;

import app.sticker.cache.FontLoader;

import callback.KeyboardListener;

import listeners.OnClearListener;

import util.Optional;

public class JCEditText extends AppCompatEditText {

    private OnClearListener clearListener;
    private Optional<KeyboardListener> keyboardListener = Optional.absent();
    private Drawable endDrawable;

    public JCEditText(Context context) {
        super(context);
    }

    public JCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(attrs);
    }

    public JCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(attrs);
    }

    private void setCustomFont(AttributeSet attrs) {
        if (isInEditMode()) return;
        TypedArray array = getContext().obtainStyledAttributes(attrs, AttrGroups.customFont);
        // A missing attribute yields null, hence absent, which selects the open_sans_regular
        // string resource; the array is recycled first since only the name is kept.
        Optional<String> fontName = Optional.fromNullable(array.getString(0));
        array.recycle();
        if (fontName.isPresent()) {
            loadFont(getContext(), fontName.get());
        } else {
            loadFont(getContext(), getContext().getString(R.string.open_sans_regular));
        }
    }

    public void loadFont(Context context, String name) {
        // The typeface is applied only when the success callback runs on the UI thread; until then
        // the text keeps its current typeface.
        FontLoader.INSTANCE.load(context, name, new UIResponse<Typeface>() {
            @Override
            protected void callSucceededOnUiThread(Typeface response) {
                setTypeface(response);
            }
        });
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        final InputConnection ic = super.onCreateInputConnection(editorInfo);
        EditorInfo fullEditorInfo;
        fullEditorInfo = editorInfo;
        // Runs after super has filled editorInfo, so the no-enter-action flag it may set for
        // multi-line fields is cleared and the action key stays visible.
        fullEditorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return ic;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyboardListener.isPresent()) {
                keyboardListener.get().onKeyboardClosed();
            }
            // Returning false lets the Back release continue, so the keyboard still closes.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (endDrawable != null) {
                // A tap on the end drawable is handed to the clear listener instead of the text field
                Rect bounds = endDrawable.getBounds();
                // Example: width 400, tap at (370, 40), bounds (0, 0, 48, 48): x becomes 383, diff
                // 17 (distance from the right edge), shiftedY 27, which is a hit. A tap past the
                // edge gets 13 added back, and a non-positive shifted y falls back to the raw y.
                x += 13;
                int shiftedY = y - 13;
                int diff = getWidth() - x;
                if (diff <= 0) {
                    diff = diff + 13;
                }
                if (shiftedY <= 0) {
                    shiftedY = y;
                }
                if (bounds.contains(diff, shiftedY) && null != clearListener) {
                    clearListener.onClear();
                    // Super is skipped, so the text view's own touch handling never sees this
                    // release.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        endDrawable = right;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter key-downs count as handled and never reach the superclass.
        return keyCode == KeyEvent.KEYCODE_ENTER || super.onKeyDown(keyCode, event);
    }

    public final void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = Optional.fromNullable(keyboardListener);
    }
}
