package app.di;

import javax.inject.Provider;
import nq.b_2;
import vote.DailyChallengeApi;
import vote.GalvoRoApi;
import app.galvoro.GalvoRoRepository;

public final class GalvoRoRepositoryProvider implements Provider {
  /**
   * Combines the vote-of-the-day and daily challenge APIs, in that order, into one
   * GalvoRoRepository.
   */
  public static GalvoRoRepository provide(
      GalvoRoApi galvoRoApi, DailyChallengeApi dailyChallengeApi) {
    return b_2.c(UseCaseFactory.INSTANCE.createChallengeRepository(galvoRoApi, dailyChallengeApi));
  }
}
