package app.di;

import android.app.Activity;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import nq.b_2;

public final class ActivityScopeProvider implements Provider {
  /**
   * Builds the scope from the given Activity, unlike AppCoroutineScopeProvider, which takes no
   * inputs.
   */
  public static CoroutineScope provide(Activity activity) {
    return b_2.c(ServicesModule.INSTANCE.provideActivityScope(activity));
  }
}
