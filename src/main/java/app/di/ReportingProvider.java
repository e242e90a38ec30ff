/*
 * Supplies the AchievementsRepository that UseCaseFactory.createAchievementRepository builds over
 * an AchievementsUseCase; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import achievements.AchievementsRepository;
import app.achievements.AchievementsUseCase;
import dagger.internal.Preconditions;

public final class ReportingProvider {

    public static AchievementsRepository provide(AchievementsUseCase achievementsApiUseCase) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createAchievementRepository(achievementsApiUseCase));
    }
}
