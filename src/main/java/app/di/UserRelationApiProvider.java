/*
 * Combines a FollowUserUseCase, a ReportUseCase and a BlockUserApi into a UserRelationApi via
 * UseCaseFactory.INSTANCE.createUserActionRepository.
 */
package app.di;

import app.block.BlockUserApi;
import app.followuser.FollowUserUseCase;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.report.ReportUseCase;
import app.user2.UserRelationApi;

public final class UserRelationApiProvider {
  public static UserRelationApi provide(
      FollowUserUseCase followUserUseCase,
      ReportUseCase reportUseCase,
      BlockUserApi blockUserApi) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createUserActionRepository(
            followUserUseCase, reportUseCase, blockUserApi));
  }
}
