/*
 * Base class for the create screen's fragments: every canvas getter reads the drawing controller
 * through the host CreateActivity's tab controller, so each call sees the current canvas.
 */
package com.jalromex.popjam.ui.create;

import com.google.common.base.Optional;

import drawing.DrawingViewController;

import fragments.BaseFragment;

public abstract class CreateActivityFragment extends BaseFragment {
    protected final Optional<DrawingViewController> getCanvasState() {
        return getCreateActivity().getTabController().getCanvasFragment().getDrawingController();
    }

    // The fragments reach the canvas under these names too; all of them are getCanvasState().

    public final Optional<DrawingViewController> getDrawingViewController() {
        return getCanvasState();
    }

    protected final Optional<DrawingViewController> drawingController() {
        return getCanvasState();
    }

    public Optional<DrawingViewController> getDrawingController() {
        return getCanvasState();
    }

    /**
     * The host activity must be a CreateActivity; any other host makes this cast throw
     * ClassCastException.
     */
    protected final CreateActivity getCreateActivity() {
        return (CreateActivity) getBaseActivity();
    }
}
