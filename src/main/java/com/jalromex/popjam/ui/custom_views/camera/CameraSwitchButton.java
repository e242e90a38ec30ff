/*
 * A compound button that inflates its layout and, on startRotation, spins the arrows image one
 * full turn about its own centre over 1000 ms.
 */
package com.jalromex.popjam.ui.custom_views.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;

public class CameraSwitchButton extends RelativeLayout {
  private ImageView arrowsView = null;
  private Animation rotateAnimation;

  public CameraSwitchButton(Context context) {
    super(context);
    initView();
  }

  public CameraSwitchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public CameraSwitchButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.camera_switch_button, this);
    arrowsView = (ImageView) findViewById(R.id.switch_camera_arrows);
    // Pivot at 0.5 of the view's own width and height, so the arrows spin in place.
    rotateAnimation = new RotateAnimation(0, +360,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(1000);
  }

  /**
   * Reuses the single animation object built in initView each time it is called.
   */
  public void startRotation() {
    arrowsView.startAnimation(rotateAnimation);
  }
}
