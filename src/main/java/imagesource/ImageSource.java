package imagesource;

import com.google.android.gms.common.annotation.KeepForSdk;

import m9.l_2;

@KeepForSdk
public interface ImageSource {
    @KeepForSdk
    public interface ImageSourceCallback {
    }

    @KeepForSdk
    String getKey();

    @KeepForSdk
    l_2<String> getFuture();

    @KeepForSdk
    void load(ImageSourceCallback imageSourceCallback);
}
