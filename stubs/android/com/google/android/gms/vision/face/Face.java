// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve. Only what the app reads of a detected face.
package com.google.android.gms.vision.face;

import android.graphics.PointF;
import java.util.List;

public class Face {
    private final PointF position;
    private final float width;
    private final float height;
    private final List<Landmark> landmarks;

    public Face(PointF position, float width, float height, List<Landmark> landmarks) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.landmarks = landmarks;
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }
}
