/*
 * Builds the common PreferenceStore from the Android Application through
 * AppModule.provideCommonPreferences. get() resolves the Application on each call, and the static
 * method null-checks the result.
 */
package app.di;

import android.app.Application;
import dagger.internal.Preconditions;
import com.jalromex.popjam.a_structure.config.AppModule;
import javax.inject.Provider;
import app.preferences2.PreferenceStore;

public final class CommonPreferencesFactory implements Provider<PreferenceStore> {
    private final Provider<Application> applicationProvider;

    public CommonPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Several factories here take a PreferenceStore; this method builds one from an Application. A
     * null result throws NullPointerException.
     */
    public static PreferenceStore provideCommonPreferences(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommonPreferences(application));
    }

    @Override // javax.inject.Provider
    public PreferenceStore get() {
        return provideCommonPreferences(this.applicationProvider.get());
    }
}
