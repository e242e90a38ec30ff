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

import q9.l_2;

/**
 * Setters can be called before or after onCreateView: values set earlier are held in fields and
 * passed to the controller once onCreateView obtains it.
 */
public final class DrawingFragment extends CreateActivityFragment {

	private l_2<String> textValue = l_2.a();
	private l_2<DrawingViewController> drawingController = l_2.a();
	private l_2<Bitmap> pendingBitmap = l_2.a();
	
	/**
	 * If no controller is held yet, the bitmap is kept in pendingBitmap, and onCreateView applies
	 * it after attaching the controller.
	 */
	public void setBitmap(final Bitmap bitmap) {
		if(drawingController.d()) {
			drawingController.c().setBitmap(e(), bitmap);
		} else {
			pendingBitmap = l_2.b(bitmap);
		}
	}

	public void setText(final String text) {
		// The text is stored as well as applied, so a later onCreateView applies it to the new
		// view's controller.
		textValue = l_2.e(text);
		if(drawingController.d()) {
			drawingController.c().setText(e(), textValue.c());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View drawingView = inflater.inflate(R.layout.fragment_drawing, container, false);
		
		final DrawingViewHost drawingViewHost = (DrawingViewHost) drawingView.findViewById(R.id.mDrawingView);
		final DrawingContainer drawingContainer = (DrawingContainer) drawingView.findViewById(R.id.mDrawingContainer);
		DrawingView drawingSurface = (DrawingView) drawingViewHost;
		drawingContainer.setView(drawingSurface);
		drawingSurface.setContainer(drawingContainer);
		
		if (textValue.d()) {
			drawingViewHost.getDrawingViewController().setText(e(), textValue.c());
		}

		if(textValue.d()) {
			drawingViewHost.getDrawingViewController().setText(e(), textValue.c());
		}
		
		// The controller comes from the inflated host, so every onCreateView replaces the one held
		// before.
		drawingController = l_2.e(drawingViewHost.getDrawingViewController());
		drawingController.c().attach(Y0());
		drawingController.c().setContainer(drawingContainer);
		
		// This runs after attach and setContainer, so the controller is fully set up before it
		// receives the bitmap.
		if(pendingBitmap.d()) {
			drawingController.c().setBitmap(e(), pendingBitmap.c());
		}
		
		AppLogger.log("onCreateView");
		
		return drawingView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The controller is only shut down when one was obtained in onCreateView.
		if(getDrawingController().d()) {
			getDrawingController().c().shutdown();
		}
	}
	
	public l_2<DrawingViewController> getDrawingController() {
		return drawingController;
	}
}
