/*
 * Tab bar of the creation screen, with four mode buttons (draw, camera, sticker, text), a send
 * button and an animated loading image that takes send's place. The constructor inflates the
 * layout, wires the mode buttons to onClick, and starts in DRAW with send disabled. A tap on a
 * mode button highlights it through selectTab, then runs the matching select method. That method
 * stores the mode and, if a listener is set, calls one PlaybackCallbacks method on it. setMode
 * runs only the select methods, so the highlight follows it only for DRAW. showLoading and
 * hideLoading swap the loading image and the send button.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalromex.popjam.R;

import com.google.common.base.Preconditions;
import com.google.common.base.Optional;

import com.jalromex.popjam.ui.create.CreationMode;

import callback.PlaybackCallbacks;

public final class CreateTabView extends RelativeLayout
        implements View.OnClickListener {
    private final ImageButton drawButton;
    private final ImageButton cameraButton;
    private final ImageButton stickerButton;
    private final ImageButton textButton;
    private final ImageButton sendButton;
    private final ImageView loadingView;

    private Optional<PlaybackCallbacks> listener = Optional.absent();
    private CreationMode mode = CreationMode.DRAW;

    public CreateTabView(Context context) {
        this(context, null);
    }

    public CreateTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching with true makes the inflated views children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.edit_draw_file_layout, this, true);
        drawButton = (ImageButton) findViewById(R.id.drawButton);
        cameraButton = (ImageButton) findViewById(R.id.cameraButton);
        stickerButton = (ImageButton) findViewById(R.id.stickerButton);
        textButton = (ImageButton) findViewById(R.id.mTextButton);
        sendButton = (ImageButton) findViewById(R.id.sendButton);
        loadingView = (ImageView) findViewById(R.id.mLoading);

        // Throws NullPointerException at construction if the inflated layout lacks any of these
        // ids, rather than on first use.
        Preconditions.checkNotNull(drawButton);
        Preconditions.checkNotNull(cameraButton);
        Preconditions.checkNotNull(stickerButton);
        Preconditions.checkNotNull(textButton);
        Preconditions.checkNotNull(sendButton);
        Preconditions.checkNotNull(loadingView);

        drawButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        // Send starts disabled and changes only through setSendButtonState; it gets no click
        // listener here, and callers reach it through getSendButton.
        sendButton.setEnabled(false);
        drawButton.setSelected(true);

        loadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),
                        getContext().getString(R.string.scanning_for_epicness), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    private void clearSelection() {
        drawButton.setSelected(false);
        cameraButton.setSelected(false);
        stickerButton.setSelected(false);
        textButton.setSelected(false);
    }

    /**
     * All four mode buttons are cleared first, so only the tapped one stays highlighted.
     */
    private void selectTab(View selected) {
        clearSelection();
        setViewToSelected(selected);
    }

    private void setViewToSelected(View view) {
        view.setSelected(true);
    }

    public void hideLoading() {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.INVISIBLE);
        sendButton.setVisibility(View.VISIBLE);
    }

    void selectCameraMode() {
        mode = CreationMode.CAMERA_AND_PHOTOS;
        if (listener.isPresent()) {
            // Each mode notifies the listener through a different callback: camera uses
            // onMuteChanged(false), draw onPlay, sticker onFullscreenChanged(false), text onClose.
            listener.get().onMuteChanged(false);
        }
    }

    void selectDrawMode() {
        mode = CreationMode.DRAW;
        if (listener.isPresent()) {
            listener.get().onPlay();
        }
        // Unlike the other select methods, this one resets the highlight itself, so setMode(DRAW)
        // also moves the selection to the draw button.
        clearSelection();
        drawButton.setSelected(true);
    }

    void selectStickerMode() {
        mode = CreationMode.STICKER;
        if (listener.isPresent()) {
            listener.get().onFullscreenChanged(false);
        }
    }

    void selectTextMode() {
        mode = CreationMode.TEXT;
        if (listener.isPresent()) {
            listener.get().onClose();
        }
    }

    public CreationMode getMode() {
        return mode;
    }

    public ImageButton getSendButton() {
        return sendButton;
    }

    public void showLoading() {
        sendButton.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        final Animation loadingAnim = AnimationUtils
                .loadAnimation(getContext(), R.anim.loading_anim);
        loadingView.startAnimation(loadingAnim);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawButton: {
                selectTab(view);
                selectDrawMode();
                break;
            }
            case R.id.cameraButton: {
                selectTab(view);
                selectCameraMode();
                break;
            }
            case R.id.stickerButton: {
                selectTab(view);
                selectStickerMode();
                break;
            }
            case R.id.mTextButton: {
                selectTab(view);
                selectTextMode();
                break;
            }
            // Any other view id is ignored.
            default: {
                break;
            }
        }
    }

    public void setCreateTabListener(PlaybackCallbacks listener) {
        // Passing null clears the listener; after that, mode changes notify nobody.
        this.listener = Optional.fromNullable(listener);
    }

    public void setMode(CreationMode mode) {
        // Only the mode and the listener call change here; except for DRAW, the highlighted button
        // stays where it was. A null mode throws NullPointerException from the switch.
        switch (mode) {
            case DRAW:
                selectDrawMode();
                break;
            case CAMERA_AND_PHOTOS:
                selectCameraMode();
                break;
            case STICKER:
                selectStickerMode();
                break;
            case TEXT:
                selectTextMode();
                break;
        }
    }

    public void setSendButtonState(boolean enabled) {
        sendButton.setEnabled(enabled);
    }
}
