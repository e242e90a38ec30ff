/*
 * Takes no inputs and returns the CoroutineScope from AppModule.INSTANCE.provideScope, rejecting a
 * null result with an exception.
 */
package app.di;

import com.jalromex.popjam.a_structure.config.AppModule;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class AppCoroutineScopeProvider {
  public static CoroutineScope provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScope());
  }
}
