package app.di;

import kotlin.coroutines.CoroutineContext;
import com.jalromex.popjam.a_structure.config.AppModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UiContextProvider {
  /**
   * Takes no inputs; returns the CoroutineContext value from AppModule.INSTANCE.provideUIContext.
   */
  public static CoroutineContext provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUIContext());
  }
}
