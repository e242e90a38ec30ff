package app.di;

import coroutines.g_2;
import com.jalromex.popjam.a_structure.config.AppModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UiContextProvider implements Provider {
  /**
   * Takes no inputs; returns the g_2 value from AppModule.INSTANCE.provideUIContext.
   */
  public static g_2 provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUIContext());
  }
}
