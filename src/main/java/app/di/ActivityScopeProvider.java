/*
 * Derives a CoroutineScope from an Android Activity via
 * ServicesModule.INSTANCE.provideActivityScope, throwing rather than returning null.
 */
package app.di;

import android.app.Activity;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class ActivityScopeProvider {
  public static CoroutineScope provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideActivityScope(activity));
  }
}
