/*
 * Builds a FriendsRepository via createTopFriendsRepository from two friends APIs and two
 * UserListApi instances.
 */
package app.di;

import app.friends.api.UpdateTopFriendsApi;
import app.friends.api.TopFriendsApi;
import app.friends.repository.FriendsRepository;
import javax.inject.Provider;
import follow.usecases.UserListApi;

import dagger.internal.Preconditions;

public final class ComposerFactory {
    /**
     * individualAgBatchApi and secondUserListApi share the UserListApi type, so swapping them
     * still compiles but gives each slot the other API.
     */
    public static FriendsRepository provide(TopFriendsApi individualApi, UpdateTopFriendsApi individualAgApi, UserListApi individualAgBatchApi, UserListApi secondUserListApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createTopFriendsRepository(individualApi, individualAgApi, individualAgBatchApi, secondUserListApi));
    }
}
