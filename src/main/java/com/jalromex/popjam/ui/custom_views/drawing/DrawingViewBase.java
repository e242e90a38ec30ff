/*
 * Base class that injects the DrawingView subclass's fields as soon as any constructor runs,
 * through a view component manager created on first use. inject casts the generated component to
 * DrawingViewComponent and passes this view to it. The injected flag makes any later call do
 * nothing.
 */
package com.jalromex.popjam.ui.custom_views.drawing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class DrawingViewBase extends View implements GeneratedComponentManagerHolder {
  /**
   * The internal component manager providing components to this view.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  DrawingViewBase(Context context) {
    super(context);

    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the component manager for this view.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first request, so the component is available while the constructor is still
    // running.
    if (componentManager == null) {
        componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
     if (!injected) {
        // Set before injecting, so a second call, even one made during injection, does nothing.
        injected = true;
        ((DrawingViewComponent) generatedComponent()).inject(((DrawingView) UnsafeCasts.unsafeCast(this)));
     }
  }

  DrawingViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);

    inject();
  }

  DrawingViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    inject();
  }
}
