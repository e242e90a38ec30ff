/*
 * Tab bar for the creation screen: four mode buttons, a send button and a loading spinner inflated
 * from one layout. A tap or setMode stores a CreationMode, keeps exactly one mode button selected
 * and, when a PlaybackCallbacks listener is set, calls the listener method tied to that mode. The
 * send button starts disabled and is swapped with the rotating spinner by showLoading and
 * hideLoading.
 */
package com.jalromex.popjam.ui.custom_views;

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
import com.jalromex.popjam.ui.create.CreationMode;

import callback.PlaybackCallbacks;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

public final class CreateTabView extends RelativeLayout implements View.OnClickListener {

	private final ImageButton drawButton;
	private final ImageButton cameraButton;
	private final ImageButton stickerButton;
	private final ImageButton textButton;
	private final ImageButton sendButton;

	private final ImageView loadingView;
	/**
	 * Absent until setCreateTabListener; selections made before then still update the mode and
	 * buttons but notify no one.
	 */
	private Optional<PlaybackCallbacks> createTabListener = Optional.absent();
	/**
	 * Starts as DRAW although the constructor leaves every tab unselected until a tap or setMode.
	 */
	private CreationMode mode = CreationMode.DRAW;

	/**
	 * Deselect all tabs
	 */
	private void deselectAllTabs() {
		// Only the four mode tabs take part in selection; the send button is never touched here.
		drawButton.setSelected(false);
		cameraButton.setSelected(false);
		stickerButton.setSelected(false);
		textButton.setSelected(false);
	}

	private void selectTab(View button) {
		deselectAllTabs();
		setViewToSelected(button);
	}

	public CreateTabView(Context context) {
		this(context, null);
	}

	public CreateTabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CreateTabView(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);
		// Inflated with attachToRoot true, so the layout's views become children of this view and
		// the findViewById calls below can find them.
		LayoutInflater.from(getContext()).inflate(R.layout.edit_draw_file_layout, this, true);
		drawButton = (ImageButton) findViewById(R.id.drawButton);
		cameraButton = (ImageButton) findViewById(R.id.cameraButton);
		stickerButton = (ImageButton) findViewById(R.id.stickerButton);
		textButton = (ImageButton) findViewById(R.id.mTextButton);
		sendButton = (ImageButton) findViewById(R.id.sendButton);
		loadingView = (ImageView) findViewById(R.id.mLoading);
		// Fails fast with NullPointerException at construction if the layout lacks any of these
		// ids, instead of failing on a later click.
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
		// Send stays disabled until setSendButtonState(true).
		sendButton.setEnabled(false);
		drawButton.setSelected(false);
		loadingView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getContext(), getContext().getString(R.string.scanning_for_epicness), Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void setViewToSelected(View v) {
		v.setSelected(true);
	}

	public ImageButton getSendButton() {
		return sendButton;
	}

	public void setCreateTabListener(PlaybackCallbacks createTabListener) {
		// Optional.of throws on a null listener, and no method clears it, so once set a listener
		// stays for the life of this view.
		this.createTabListener = Optional.of(createTabListener);
	}

	public void setSendButtonState(boolean state) {
		sendButton.setEnabled(state);
	}

	public void showLoading() {

		// INVISIBLE rather than GONE keeps the send button's space, so the bar does not shift
		// while the spinner shows.
		sendButton.setVisibility(INVISIBLE);
		loadingView.setVisibility(VISIBLE);

		Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
		loadingView.startAnimation(rotation);
	}

	public void hideLoading() {

		// The rotation is cleared before hiding; otherwise the running animation would keep the
		// view drawing.
		loadingView.clearAnimation();
		loadingView.setVisibility(INVISIBLE);
		sendButton.setVisibility(VISIBLE);
	}

	void selectCamera(boolean advance) {
		mode = CreationMode.CAMERA_AND_PHOTOS;
		if (createTabListener.isPresent()) {
			// The advance flag is forwarded unchanged: UPLOAD_IMAGE passes true, a camera tap or
			// CAMERA_AND_PHOTOS passes false.
			createTabListener.get().onMuteChanged(advance);
		}
	}

	void selectDraw() {
		mode = CreationMode.DRAW;
		if (createTabListener.isPresent()) {
			createTabListener.get().onPlay();
		}
		// Unlike the other select methods, this one also updates the tab selection itself, so a
		// draw selection marks the draw button even without selectTab.
		deselectAllTabs();
		drawButton.setSelected(true);
	}

	void selectSticker(boolean advance) {
		mode = CreationMode.STICKER;
		if (createTabListener.isPresent()) {
			// GIF passes true and STICKER or a sticker tap passes false; both store STICKER as the
			// mode.
			createTabListener.get().onFullscreenChanged(advance);
		}
	}

	void selectText() {
		mode = CreationMode.TEXT;
		if (createTabListener.isPresent()) {
			createTabListener.get().onClose();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Only the four mode buttons have this listener; any other id falls through with no
		// effect.
		switch (id) {
		case R.id.drawButton:
			selectTab(view);
			selectDraw();
			break;
		case R.id.cameraButton:
			selectTab(view);
			selectCamera(false);
			break;
		case R.id.stickerButton:
			selectTab(view);
			selectSticker(false);
			break;
		case R.id.mTextButton:
			selectTab(view);
			selectText();
			break;
		}
	}

	public CreationMode getMode() {
		return mode;
	}

	public void setMode(CreationMode mode) {
		// Several modes collapse onto others: setMode(GIF) leaves getMode() returning STICKER, and
		// setMode(UPLOAD_IMAGE) leaves CAMERA_AND_PHOTOS. A null mode throws NullPointerException
		// at the switch.
		switch (mode) {
		case CAMERA_AND_PHOTOS:
			selectCamera(false);
			selectTab(cameraButton);
			break;
		case DRAW:
			selectDraw();
			selectTab(drawButton);
			break;
		case GIF:
			selectSticker(true);
			selectTab(stickerButton);
			break;
		case STICKER:
			selectSticker(false);
			selectTab(stickerButton);
			break;
		case TEXT:
			selectText();
			selectTab(textButton);
			break;
		case UPLOAD_IMAGE:
			selectCamera(true);
			selectTab(cameraButton);
			break;
		}
	}

}
