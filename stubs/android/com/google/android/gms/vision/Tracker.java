// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve and whose face detector needs Play services on a device. Only what the
// app calls, with the library's behaviour: a tracker's callbacks do nothing unless overridden.
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {}

    public void onUpdate(Detector.Detections<T> detections, T item) {}

    public void onDone() {}
}
