// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve. Only what the app calls: the factory that makes one tracker a face.
package com.google.android.gms.vision;

// Each new item gets its own tracker from the factory, keyed by the item's id.
public class MultiProcessor<T> implements Detector.Processor<T> {
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }

    private final Factory<T> factory;
    private final android.util.SparseArray<Tracker<T>> trackers = new android.util.SparseArray<>();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        android.util.SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(item);
                trackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            tracker.onUpdate(detections, item);
        }
        for (int i = trackers.size() - 1; i >= 0; i--) {
            if (items.get(trackers.keyAt(i)) == null) {
                trackers.valueAt(i).onMissing(detections);
                trackers.valueAt(i).onDone();
                trackers.removeAt(i);
            }
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < trackers.size(); i++) {
            trackers.valueAt(i).onDone();
        }
        trackers.clear();
    }
}
