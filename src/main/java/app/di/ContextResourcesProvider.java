package app.di;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import resources.ContextResources;

public final class ContextResourcesProvider implements Provider {
  /**
   * Builds ContextResources from the given Context through AppModule2's companion.
   */
  public static ContextResources provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideContextResources(context));
  }
}
