package app.di;

import checks.DaggerProviders;
import com.jalromex.popjam.a_structure.config.AppModule;
import dispatch.DispatchContext;
import javax.inject.Provider;

/**
 * Supplies the DispatchContext from AppModule.provideIOContext; many factories here take a
 * DispatchContext.
 */
public final class IOContextFactory implements Provider<DispatchContext> {
    public static DispatchContext providesIOContext() {
        return DaggerProviders.checkNotNull(AppModule.INSTANCE.provideIOContext());
    }

    @Override // javax.inject.Provider
    public DispatchContext get() {
        return providesIOContext();
    }
}
