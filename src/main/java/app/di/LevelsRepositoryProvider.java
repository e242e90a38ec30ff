/*
 * Wraps the LevelsApi in a LevelsRepository through UseCaseFactory, and throws
 * NullPointerException if the factory gives back null.
 */
package app.di;

import levels.LevelsRepository;
import levels2.LevelsApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LevelsRepositoryProvider {
    public static LevelsRepository provide(LevelsApi levelsApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createUserLevelsRepository(levelsApi));
    }
}
