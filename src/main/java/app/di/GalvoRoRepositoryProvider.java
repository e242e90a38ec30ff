package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import vote.DailyChallengeApi;
import vote.GalvoRoApi;
import app.galvoro.GalvoRoRepository;

public final class GalvoRoRepositoryProvider {
  /**
   * Combines the vote-of-the-day and daily challenge APIs, in that order, into one
   * GalvoRoRepository.
   */
  public static GalvoRoRepository provide(
      GalvoRoApi galvoRoApi, DailyChallengeApi dailyChallengeApi) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createChallengeRepository(galvoRoApi, dailyChallengeApi));
  }
}
