/*
 * Builds a DeviceOrientationListener through AppModule2.Companion.provideOrientationListener from
 * the Android Context and a RotationSetting.
 */
package app.di;

import android.content.Context;
import javax.inject.Provider;
import orientation.DeviceOrientationListener;
import rotation.RotationSetting;

import dagger.internal.Preconditions;

public final class StorageProviderFactory {
    public static DeviceOrientationListener provide(Context appContext, RotationSetting rotationSetting) {
        // A null listener throws NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideOrientationListener(appContext, rotationSetting));
    }
}
