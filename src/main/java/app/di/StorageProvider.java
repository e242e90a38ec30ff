/*
 * Supplies the ConnectivityUtils that AppModule2's companion builds from an Android Context,
 * rejecting a null result with NullPointerException.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import connectivity.ConnectivityUtils;
import dagger.internal.Preconditions;

public final class StorageProvider {

    public static ConnectivityUtils provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideNetworkMonitor(context));
    }
}
