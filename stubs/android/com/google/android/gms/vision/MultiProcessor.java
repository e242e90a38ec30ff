// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve. Only what the app calls: the factory that makes one tracker a face.
package com.google.android.gms.vision;

// No detections come on this host (the detector is never operational), so the factory makes no tracker.
public class MultiProcessor<T> implements Detector.Processor<T> {
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        public Builder(Factory<T> factory) {}

        public MultiProcessor<T> build() {
            return new MultiProcessor<>();
        }
    }

    private MultiProcessor() {}

    @Override
    public void release() {}
}
