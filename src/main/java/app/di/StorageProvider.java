package app.di;

import android.content.Context;

import javax.inject.Provider;

import connectivity.ConnectivityUtils;
import inject.DaggerProviders;

public final class StorageProvider implements Provider {

    /**
     * Supplies ConnectivityUtils from AppModule2, built from the given Android Context.
     */
    public static ConnectivityUtils provide(Context context) {
        return DaggerProviders.wrap(AppModule2.Companion.provideConnectivityUtils(context));
    }
}
