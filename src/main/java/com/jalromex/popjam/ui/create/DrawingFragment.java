/*
 * Fragment hosting a drawing surface that buffers text and a bitmap so values set before its view
 * exists still reach the drawing controller. Setters store the value and forward it at once when a
 * controller is held; onCreateView builds the view, wires surface and container to each other,
 * replays stored values and keeps the new controller. onDestroyView shuts that controller down and
 * drops it, so later setters only buffer until the next view is created.
 */
package com.jalromex.popjam.ui.create;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.custom_views.drawing.DrawingContainer;
import com.jalromex.popjam.ui.custom_views.drawing.DrawingView;

import drawing.DrawingViewController;
import drawing.DrawingViewHost;

import logging.AppLogger;

import com.google.common.base.Optional;

public final class DrawingFragment extends CreateActivityFragment {

	/**
	 * Last text given to setText, replayed onto each newly created view.
	 */
	private Optional<String> textValue = Optional.absent();
	private Optional<DrawingViewController> drawingController = Optional.absent();
	private Optional<Bitmap> pendingBitmap = Optional.absent();
	
	/**
	 * The newest bitmap is kept in pendingBitmap, so a later onCreateView applies it after attaching
	 * the new view's controller; a controller already held gets it at once.
	 */
	public void setBitmap(final Bitmap bitmap) {
		pendingBitmap = Optional.fromNullable(bitmap);
		if(drawingController.isPresent()) {
			drawingController.get().setBitmap(e(), bitmap);
		}
	}

	public void setText(final String text) {
		// Optional.of throws NullPointerException for null text, so a null never reaches the
		// buffer or the controller.
		textValue = Optional.of(text);
		if(drawingController.isPresent()) {
			drawingController.get().setText(e(), textValue.get());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View drawingView = inflater.inflate(R.layout.fragment_drawing, container, false);
		
		final DrawingViewHost drawingViewHost = (DrawingViewHost) drawingView.findViewById(R.id.mDrawingView);
		final DrawingContainer drawingContainer = (DrawingContainer) drawingView.findViewById(R.id.mDrawingContainer);
		// The same view object is used as both DrawingViewHost and DrawingView; the layout's
		// mDrawingView must implement both or this cast throws ClassCastException.
		DrawingView drawingSurface = (DrawingView) drawingViewHost;
		// Surface and container are linked in both directions before the controller is taken, so
		// each can reach the other from here on.
		drawingContainer.setView(drawingSurface);
		drawingSurface.setContainer(drawingContainer);
		
		// Text set while no view existed is pushed to the new view's controller before that
		// controller is stored.
		if (textValue.isPresent()) {
			drawingViewHost.getDrawingViewController().setText(e(), textValue.get());
		}

		if(textValue.isPresent()) {
			drawingViewHost.getDrawingViewController().setText(e(), textValue.get());
		}
		
		drawingController = Optional.of(drawingViewHost.getDrawingViewController());
		drawingController.get().attach(Y0());
		drawingController.get().setContainer(drawingContainer);
		
		if(pendingBitmap.isPresent()) {
			drawingController.get().setBitmap(e(), pendingBitmap.get());
		}
		
		AppLogger.log("onCreateView");
		
		return drawingView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The controller is shut down and then cleared, so setText and setBitmap after this only
		// update the buffers instead of calling a shut-down controller.
		if(getDrawingController().isPresent()) {
			getDrawingController().get().shutdown();
			drawingController = Optional.absent();
		}
	}
	
	public Optional<DrawingViewController> getDrawingController() {
		return drawingController;
	}
}
