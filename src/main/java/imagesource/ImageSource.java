/*
 * Describes a keyed image source: getKey identifies it, load takes a callback, and getFuture
 * exposes a ListenableFuture of a string result.
 */
package imagesource;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.common.util.concurrent.ListenableFuture;

@KeepForSdk
public interface ImageSource {
    @KeepForSdk
    public interface ImageSourceCallback {
    }

    @KeepForSdk
    String getKey();

    @KeepForSdk
    ListenableFuture<String> getFuture();

    @KeepForSdk
    void load(ImageSourceCallback imageSourceCallback);
}
