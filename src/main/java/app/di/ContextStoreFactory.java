/*
 * Gets a Resolver from a Context through AppModule2.Companion.provideFileUtils. get() resolves the
 * Context on each call, and the static method null-checks the result.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lookup.Resolver;

public final class ContextStoreFactory implements Provider<Resolver> {
    private final Provider<Context> contextProvider;

    public ContextStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The companion method called is provideFileUtils, and its result is returned typed as
     * Resolver.
     */
    public static Resolver provideResolver(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideFileUtils(context));
    }

    @Override // javax.inject.Provider
    public Resolver get() {
        return provideResolver(this.contextProvider.get());
    }
}
