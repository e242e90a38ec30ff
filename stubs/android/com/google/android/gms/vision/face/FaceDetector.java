// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve and whose face detector needs Play services on a device. Only what the
// app calls: the builder keeps the settings; the detector is never operational on this host.
package com.google.android.gms.vision.face;

import android.content.Context;
import com.google.android.gms.vision.Detector;

public class FaceDetector extends Detector<Face> {
    public static class Builder {
        public Builder(Context context) {}

        public Builder setTrackingEnabled(boolean trackingEnabled) { return this; }

        public Builder setLandmarkType(int landmarkType) { return this; }

        public Builder setMinFaceSize(float proportionalMinFaceSize) { return this; }

        public Builder setMode(int mode) { return this; }

        public Builder setProminentFaceOnly(boolean prominentFaceOnly) { return this; }

        public FaceDetector build() { return new FaceDetector(); }
    }
}
