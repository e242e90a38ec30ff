package app.di;

import coroutines.g_2;
import gifs.GifRepository;
import app.gifs.GifsViewModelContract;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class GifsViewModelProvider implements Provider {
  /**
   * The scope and g_2 value come first, then the GifRepository, matching provideGifsFeature's
   * order.
   */
  public static GifsViewModelContract provide(
      CoroutineScope coroutineScope,
      g_2 coroutineContext,
      GifRepository gifRepository) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideGifsFeature(coroutineScope, coroutineContext, gifRepository));
  }
}
