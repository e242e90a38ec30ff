package app.di;

import android.content.Context;
import app.dialog.ConfirmDialog;
import javax.inject.Provider;
import nq.b_2;

public final class ConfirmDialogProvider implements Provider {
  /**
   * Builds ConfirmDialog from the given Context via ServicesModule.
   */
  public static ConfirmDialog provide(Context context) {
    return b_2.c(ServicesModule.INSTANCE.provideSystemNotificationsRepository(context));
  }
}
