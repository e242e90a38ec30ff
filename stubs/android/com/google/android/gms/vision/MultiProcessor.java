// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve. Only what the app calls: the factory that makes one tracker a face.
package com.google.android.gms.vision;

public class MultiProcessor<T> {
    public interface Factory<T> {
        Tracker<T> create(T item);
    }
}
