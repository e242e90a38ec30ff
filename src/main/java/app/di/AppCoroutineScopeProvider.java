package app.di;

import com.jalromex.popjam.a_structure.config.AppModule;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import nq.b_2;

public final class AppCoroutineScopeProvider implements Provider {
  /**
   * Takes no inputs; the scope comes entirely from AppModule.INSTANCE.provideScope.
   */
  public static CoroutineScope provide() {
    return b_2.c(AppModule.INSTANCE.provideScope());
  }
}
