/*
 * Owns every fragment of the create screen and switches between them. The constructor adds the
 * canvas and camera to the container and six panels to three layouts in one transaction, then
 * wires the gallery drawer and camera to each other. Each of the four PlaybackCallbacks methods
 * shows the canvas or camera, shows one panel, hides the other five, and sets the matching mode on
 * the canvas controller when it exists: onMuteChanged CAMERA_AND_PHOTOS, onPlay DRAW,
 * onFullscreenChanged STICKER, onClose TEXT.
 */
package com.jalromex.popjam.ui.create;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.requests.eventing.Eventing;

import callback.PlaybackCallbacks;

import drawing.DrawingViewController;

import app.paint2.CameraDrawerFragment;
import app.paint2.ColourPaletteFragment;
import app.paint2.ColourPickerFragment;
import app.paint2.StickerToolBarFragment;
import app.paint2.TextDrawerFragment;
import app.paint2.ToolOptionsFragment;

public final class CreateTabController implements PlaybackCallbacks {
    private final FragmentManager fragmentManager;
    private final DrawingFragment canvasFragment;
    private ColourPaletteFragment toolbarFragment;
    private CameraDrawerFragment galleryFragment;
    private final CameraFragment overlayFragment;
    /**
     * Set only through setGalleryHidden; the constructor's hideGallery goes into the gallery
     * fragment's arguments instead. CreateActivity reads it to work out shouldEnableAudio.
     */
    private boolean galleryHidden;
    private StickerToolBarFragment aboveTabFragment;
    private TextDrawerFragment stickerFragment;
    private ToolOptionsFragment toolFragment;
    private ColourPickerFragment colourPickerFragment;

    /**
     * commit schedules the transaction, so the fragments are not yet attached when the constructor
     * returns.
     */
    public CreateTabController(FragmentManager fragmentManager, boolean hideGallery) {
        this.canvasFragment = new DrawingFragment();
        this.overlayFragment = new CameraFragment();
        this.fragmentManager = fragmentManager;
        Bundle args = buildArguments(hideGallery);
        this.toolbarFragment = new ColourPaletteFragment();
        this.galleryFragment = CameraDrawerFragment.newInstance(args);
        this.aboveTabFragment = new StickerToolBarFragment();
        this.stickerFragment = new TextDrawerFragment();
        this.toolFragment = new ToolOptionsFragment();
        this.colourPickerFragment = new ColourPickerFragment();

        // The camera learns the gallery drawer here, and the drawer gets the camera as its
        // listener after the commit, so the two can call each other.
        overlayFragment.setToolbarFragment(galleryFragment);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, canvasFragment).add(R.id.container, overlayFragment);
        transaction.add(R.id.aboveTab, toolbarFragment).add(R.id.aboveTab, galleryFragment)
                .add(R.id.aboveTab, aboveTabFragment).add(R.id.aboveTab, stickerFragment)
                .add(R.id.toolLayout, toolFragment).add(R.id.colourPickerLayout, colourPickerFragment)
                .commit();

        galleryFragment.setListener(overlayFragment);
    }

    /**
     * Both helpers return whether they closed something, which closeOpenPanels combines.
     */
    private boolean hideAboveTabIfShown() {
        if (isAboveTabShown()) {
            aboveTabFragment.hideStickerKeyboard();
            return true;
        }
        return false;
    }

    private boolean hideStickerPanelIfShown() {
        if (isStickerPanelShown()) {
            stickerFragment.hideOptions();
            return true;
        }
        return false;
    }

    /**
     * true resets the sticker toolbar; false hides the keyboard when the fragment is hidden and
     * shows it otherwise.
     */
    private void toggleAboveTab(boolean hideKeyboard) {
        if (hideKeyboard) {
            aboveTabFragment.resetState();
        } else if (aboveTabFragment.isHidden()) {
            aboveTabFragment.hideStickerKeyboard();
        } else {
            aboveTabFragment.showStickerKeyboard(true);
        }
    }

    /**
     * HIDE_GALLERY_BUTTON is the only argument the gallery drawer gets.
     */
    private Bundle buildArguments(boolean galleryHidden) {
        Bundle args = new Bundle();
        args.putBoolean("HIDE_GALLERY_BUTTON", galleryHidden);
        return args;
    }

    /**
     * Does nothing without a canvas controller. With a photo already on the canvas, the canvas
     * stays visible and the take-photo icon shows; without one, the camera is shown and its button
     * reset, and only that branch commits allowing state loss. openGallery then opens the gallery
     * in either case.
     */
    @Override
    public void onMuteChanged(boolean openGallery) {
        if (canvasFragment.getDrawingController().isPresent()) {
            Eventing.INSTANCE.cameraClicked();
            DrawingViewController controller = canvasFragment.getDrawingController().get();
            canvasFragment.getDrawingController().get().setMode(CreationMode.CAMERA_AND_PHOTOS);
            if (controller.hasPhoto()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(canvasFragment).hide(overlayFragment);
                transaction.hide(toolbarFragment).show(galleryFragment).hide(aboveTabFragment)
                        .hide(stickerFragment).hide(toolFragment).hide(colourPickerFragment)
                        .commit();

                galleryFragment.showTakePhotoIcon();
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(canvasFragment).show(overlayFragment);
                transaction.hide(toolbarFragment).show(galleryFragment).hide(aboveTabFragment)
                        .hide(stickerFragment).hide(toolFragment).hide(colourPickerFragment)
                        .commitAllowingStateLoss();

                galleryFragment.resetTakePhotoButton();
            }

            if (openGallery) {
                galleryFragment.openGallery();
            }
        }
    }

    @Override
    public void onPlay() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(canvasFragment).hide(overlayFragment);
        transaction.show(toolbarFragment).hide(galleryFragment).hide(aboveTabFragment)
                .hide(stickerFragment).hide(toolFragment).hide(colourPickerFragment)
                .commit();

        if (canvasFragment.getDrawingController().isPresent()) {
            canvasFragment.getDrawingController().get().setMode(CreationMode.DRAW);
        }
    }

    /**
     * The sticker keyboard is toggled 100 ms after the transaction is queued; willBeFullscreen
     * true resets the toolbar instead.
     */
    @Override
    public void onFullscreenChanged(boolean willBeFullscreen) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(canvasFragment).hide(overlayFragment);
        transaction.hide(toolbarFragment).hide(galleryFragment).show(aboveTabFragment)
                .hide(stickerFragment).hide(toolFragment).hide(colourPickerFragment)
                .commit();

        new Handler().postDelayed(() -> toggleAboveTab(willBeFullscreen), 100);

        if (canvasFragment.getDrawingController().isPresent()) {
            canvasFragment.getDrawingController().get().setMode(CreationMode.STICKER);
        }
    }

    @Override
    public void onClose() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(canvasFragment).hide(overlayFragment);
        transaction.hide(toolbarFragment).hide(galleryFragment).hide(aboveTabFragment)
                .show(stickerFragment).hide(toolFragment).hide(colourPickerFragment)
                .commit();
        if (canvasFragment.getDrawingController().isPresent()) {
            canvasFragment.getDrawingController().get().setMode(CreationMode.TEXT);
        }
    }

    /**
     * Shows the canvas and hides all six panels, so no tool panel is left open.
     */
    public void showToolPanels() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(canvasFragment).hide(overlayFragment);
        transaction.hide(toolbarFragment).hide(galleryFragment).hide(aboveTabFragment)
                .hide(stickerFragment).hide(toolFragment).hide(colourPickerFragment)
                .commit();
    }

    /**
     * Both helpers run before the ||, so an open keyboard and an open text panel are closed by one
     * call.
     */
    public boolean closeOpenPanels() {
        boolean closedAbove = hideAboveTabIfShown();
        boolean closedSticker = hideStickerPanelIfShown();
        return closedAbove || closedSticker;
    }

    /**
     * Shows the camera fragment over a hidden canvas.
     */
    public void showDrawingOverlay() {
        fragmentManager.beginTransaction().show(overlayFragment).hide(canvasFragment).commit();
    }

    /**
     * Shows the canvas and hides the camera fragment; the photo callbacks below use it.
     */
    public void showCameraOverlay() {
        fragmentManager.beginTransaction().show(canvasFragment).hide(overlayFragment).commit();
    }

    /** The camera fragment's call once its photo is on the canvas: the canvas shows it. */
    public void onPhotoTaken() {
        showCameraOverlay();
    }

    /** The camera drawer's call once a gallery image is picked: the canvas shows it. */
    public void onImagePicked() {
        showCameraOverlay();
    }

    /** The camera fragment's call when a capture is asked for while it is hidden: the camera shows again. */
    public void onPhotoCancelled() {
        showDrawingOverlay();
    }

    public ColourPickerFragment getColourPickerFragment() {
        return colourPickerFragment;
    }

    public DrawingFragment getCanvasFragment() {
        return canvasFragment;
    }

    /** The text drawer's name for the canvas fragment. */
    public DrawingFragment getActiveFragment() {
        return canvasFragment;
    }

    public ColourPaletteFragment getToolbarFragment() {
        return toolbarFragment;
    }

    public boolean getGalleryHidden() {
        return galleryHidden;
    }

    public StickerToolBarFragment getAboveTabFragment() {
        return aboveTabFragment;
    }

    public ToolOptionsFragment getToolFragment() {
        return toolFragment;
    }

    /**
     * Panel state comes from the fragments themselves, not from which fragment the last
     * transaction showed.
     */
    public boolean isAboveTabShown() {
        return aboveTabFragment.isStickerKeyboardVisible();
    }

    public boolean isStickerPanelShown() {
        return stickerFragment.isOptionsVisible();
    }

    /**
     * The destination goes to the text drawer; CreateActivity sets it from CALLED_FROM.
     */
    public void setStickerSource(CreateDestination origin) {
        stickerFragment.setCaller(origin);
    }

    public void setGalleryHidden(boolean galleryHidden) {
        this.galleryHidden = galleryHidden;
    }
}
