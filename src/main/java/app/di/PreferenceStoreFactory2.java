/*
 * Supplies a ClipboardWriterApi from AppModule2's companion provideClipboard, built from the
 * Android Context; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import android.content.Context;

import clipboard.ClipboardWriterApi;
import dagger.internal.Preconditions;

public final class PreferenceStoreFactory2 {
  public static ClipboardWriterApi create(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideClipboard(context));
  }
}
