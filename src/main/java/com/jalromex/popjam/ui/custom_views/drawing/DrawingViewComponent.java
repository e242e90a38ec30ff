package com.jalromex.popjam.ui.custom_views.drawing;

/**
 * DrawingViewBase casts the result of generatedComponent to this type to inject a DrawingView.
 */
public interface DrawingViewComponent {
    void inject(DrawingView drawingView);
}
