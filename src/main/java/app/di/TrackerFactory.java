package app.di;

import checks.DaggerProviders;
import javax.inject.Provider;
import app.ranges.RangeUtils;

/**
 * Stateless supplier of RangeUtils from AppModule2.Companion.
 */
public final class TrackerFactory implements Provider<RangeUtils> {
    public static RangeUtils provideRangeUtils() {
        return DaggerProviders.checkNotNull(AppModule2.Companion.provideRangeUtils());
    }

    @Override // javax.inject.Provider
    public RangeUtils get() {
        return provideRangeUtils();
    }
}
