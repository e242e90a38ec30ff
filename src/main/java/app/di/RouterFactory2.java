/*
 * Supplies the Environment from provideAchievementsEnvironment, the type ApiClientFactory2 takes
 * as achievementsRouter.
 */
package app.di;

import app.network2.Connection;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RouterFactory2 {
    public static Connection.Environment provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAchievementsEnvironment());
    }
}
