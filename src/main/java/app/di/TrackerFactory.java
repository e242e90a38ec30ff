/*
 * Supplies a RangeUtils from AppModule2.Companion.provideRandomSource with no inputs, after a null
 * check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ranges.RangeUtils;

public final class TrackerFactory implements Provider<RangeUtils> {
    /**
     * A null return throws NullPointerException.
     */
    public static RangeUtils provideRangeUtils() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideRandomSource());
    }

    @Override // javax.inject.Provider
    public RangeUtils get() {
        return provideRangeUtils();
    }
}
