package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;

/**
 * Class that defines the layout of the button that allows
 * the user to switch camera input.
 */
public class CameraSwitchButton extends RelativeLayout{

    /**
     * The {@link ImageView} used to display the arrows.
     */
    private ImageView arrowsView = null;
    /**
     * The animation that rotates the arrows.
     */
    private Animation rotateAnimation;

    /**
     * Inflates the button layout and prepares the arrow animation.
     */
    private void initView() {
        inflate(getContext(), R.layout.camera_switch_button, this);
        arrowsView = (ImageView) findViewById(R.id.switch_camera_arrows);
        // One full turn about the centre of the arrows image, taking one second.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
    }

    /**
     * Starts the rotation animation of the arrow.
     */
    public void startArrowAnimation() {
        // Every constructor calls initView, so the view and the animation are set here.
        arrowsView.startAnimation(rotateAnimation);
    }

    public CameraSwitchButton(Context context) {
        super(context);
        initView();
    }

    public CameraSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CameraSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
