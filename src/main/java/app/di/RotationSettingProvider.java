package app.di;

import android.content.Context;
import rotation.RotationSetting;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Rotation setting is built from the given Android Context via AppModule2.
 */
public final class RotationSettingProvider {
    public static RotationSetting provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideRotationSetting(context));
    }
}
