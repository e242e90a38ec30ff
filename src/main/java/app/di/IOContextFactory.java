package app.di;

import dagger.internal.Preconditions;
import com.jalromex.popjam.a_structure.config.AppModule;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

/**
 * Supplies the CoroutineContext from AppModule.provideIOContext; many factories here take a
 * CoroutineContext.
 */
public final class IOContextFactory implements Provider<CoroutineContext> {
    public static CoroutineContext providesIOContext() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIOContext());
    }

    @Override // javax.inject.Provider
    public CoroutineContext get() {
        return providesIOContext();
    }
}
