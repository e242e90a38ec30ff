package app.di;

import android.content.Context;
import rotation.RotationSetting;
import nq.b_2;

import javax.inject.Provider;

/**
 * Rotation setting is built from the given Android Context via UtilityModule.
 */
public final class RotationSettingProvider implements Provider {
    public static RotationSetting provide(Context context) {
        return b_2.c(UtilityModule.Companion.provideRotationSetting(context));
    }
}
