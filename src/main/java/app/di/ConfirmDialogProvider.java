/*
 * Obtains a ConfirmDialog from ServicesModule.INSTANCE.provideSystemNotificationsRepository given
 * a Context, throwing if that call returns null.
 */
package app.di;

import android.content.Context;
import app.dialog.ConfirmDialog;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfirmDialogProvider {
  public static ConfirmDialog provide(Context context) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSystemNotificationsRepository(context));
  }
}
