package app.di;

import levels.LevelsRepository;
import levels2.LevelsApi;
import nq.b_2;

import javax.inject.Provider;

/**
 * LevelsRepository is built over the injected LevelsApi by UseCaseFactory.
 */
public final class LevelsRepositoryProvider implements Provider {
    public static LevelsRepository provide(LevelsApi levelsApi) {
        return b_2.c(UseCaseFactory.INSTANCE.createUserLevelsRepository(levelsApi));
    }
}
