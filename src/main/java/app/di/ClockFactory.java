/*
 * Supplies a SelfieSieve from EventingModule.provideSelfieSieve with no inputs, null-checked
 * before it is returned.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle.SelfieSieve;

public final class ClockFactory implements Provider<SelfieSieve> {
    /**
     * Throws NullPointerException if EventingModule returns null.
     */
    public static SelfieSieve provideSelfieSieve() {
        return Preconditions.checkNotNullFromProvides(EventingModule.INSTANCE.provideSelfieSieve());
    }

    @Override // javax.inject.Provider
    public SelfieSieve get() {
        return provideSelfieSieve();
    }
}
