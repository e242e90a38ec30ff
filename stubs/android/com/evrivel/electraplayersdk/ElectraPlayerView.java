/*
 * Stand-in for part of the Electra player SDK (com.evrivel.electraplayersdk), an outside library
 * that no registry serves: the first commit carries only its ElectraPlayer class, and this is one
 * of the Java types ElectraPlayer and the app use with it. The SDK's native libraries are not
 * here, so loading ElectraPlayer fails (UnsatisfiedLinkError) wherever the app uses it.
 */
package com.evrivel.electraplayersdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The view a player renders into: a SurfaceView filling a frame that keeps the video's aspect
 * ratio once the player reports it.
 */
public class ElectraPlayerView extends FrameLayout {

    private final SurfaceView surfaceView;
    private ElectraPlayer player;
    private double videoAspectRatio = 0;

    public ElectraPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setPlayer(ElectraPlayer player) {
        this.player = player;
    }

    public void setVideoAspectRatio(double aspectRatio) {
        if (aspectRatio != videoAspectRatio) {
            videoAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoAspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.round(width / videoAspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
