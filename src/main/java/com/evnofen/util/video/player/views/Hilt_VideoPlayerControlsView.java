/*
 * Supplies a FrameLayout with a Hilt view component and injects its fields from the constructor.
 * The component manager is created lazily and generatedComponent reads through it. inject casts
 * that component to VideoPlayerControlsViewInjector and passes this view, which needs the instance
 * to be a VideoPlayerControlsView.
 */
package com.evnofen.util.video.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for VideoPlayerControlsView (written in place of the generated one): a FrameLayout
 * that injects the view once, from its constructor, through the view component.
 */
public abstract class Hilt_VideoPlayerControlsView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Keeps injection to one pass even if inject is called again.
   */
  private boolean injected;

  Hilt_VideoPlayerControlsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs inside the superclass constructor, so fields are set before a subclass constructor body
    // runs.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoPlayerControlsViewInjector) generatedComponent())
          .injectVideoPlayerControlsView(UnsafeCasts.<VideoPlayerControlsView>unsafeCast(this));
    }
  }
}
