/*
 * Supplies a GifsViewModelContract from a coroutine scope, a CoroutineContext and a GifRepository
 * via ServiceModule.INSTANCE.provideGifsViewModel.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import gifs.GifRepository;
import app.gifs.GifsViewModelContract;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class GifsViewModelProvider {
  /**
   * The scope and CoroutineContext value come first, then the GifRepository, matching provideGifsViewModel's
   * order.
   */
  public static GifsViewModelContract provide(
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext,
      GifRepository gifRepository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
    // injection fails here rather than later.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideGifsViewModel(coroutineScope, coroutineContext, gifRepository));
  }
}
