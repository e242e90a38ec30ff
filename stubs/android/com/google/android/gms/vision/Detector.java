// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve and whose face detector needs Play services on a device. Only what the
// app calls. With no detector on this host, no detections are ever delivered.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    /** Would receive the detections of each frame; here it is only released. */
    public interface Processor<T> {
        void release();
    }

    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** False here: the host has no detector, so no frame is ever analysed. */
    public boolean isOperational() {
        return false;
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }
    }
}
